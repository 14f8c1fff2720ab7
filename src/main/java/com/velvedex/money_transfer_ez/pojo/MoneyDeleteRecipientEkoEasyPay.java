package com.velvedex.money_transfer_ez.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoneyDeleteRecipientEkoEasyPay {

    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("Remarks")
    private String remarks;

    public String getStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }
}
