/*
 * A server reply read by Gson: three status strings and a "Data" list of SchemeData rows. With no
 * setters, only deserialization fills the fields, so any key missing from the JSON gives null from
 * its getter.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserSchemesResponse {

    @SerializedName("ResponseStatus")
    @Expose
    private String responseStatus;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("Data")
    @Expose
    private List<SchemeData> data;

    public String getResponseStatus() {
        return responseStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<SchemeData> getData() {
        return data;
    }
}
