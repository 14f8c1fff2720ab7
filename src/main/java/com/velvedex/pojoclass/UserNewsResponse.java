/*
 * Gson model of a reply whose Data is one String rather than a list, as it is in most other
 * replies here.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserNewsResponse {

    @SerializedName("ResponseStatus")
    @Expose
    private String responseStatus;
    @SerializedName("Data")
    @Expose
    private String data;

    public String getResponseStatus() {
        return responseStatus;
    }

    public String getData() {
        return data;
    }
}
