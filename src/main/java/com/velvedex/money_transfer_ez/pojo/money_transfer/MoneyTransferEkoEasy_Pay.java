package com.velvedex.money_transfer_ez.pojo.money_transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoneyTransferEkoEasy_Pay {

    @Expose
    @SerializedName("ResponseStatus")
    private String responseStatus;
    @Expose
    @SerializedName("Remarks")
    private String remarks;
    @Expose
    @SerializedName("Status")
    private String status;

    public String getResponseStatus() {
        return responseStatus;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStatus() {
        return status;
    }
}
