/*
 * Gson model of the add-beneficiary reply. Unlike the other Status-bearing models here, its status
 * arrives under ResponseStatus, with Data and Remarks as strings.
 */
package com.velvedex.money_transfer_ez.pojo.addbene_ez;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddBeneEz {

    @Expose
    @SerializedName("ResponseStatus")
    private String responseStatus;
    @Expose
    @SerializedName("Data")
    private String data;
    @Expose
    @SerializedName("Remarks")
    private String remarks;

    public String getResponseStatus() {
        return responseStatus;
    }

    public String getData() {
        return data;
    }

    public String getRemarks() {
        return remarks;
    }
}
