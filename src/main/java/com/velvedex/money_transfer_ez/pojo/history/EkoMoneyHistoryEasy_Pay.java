/*
 * Gson model of the money-history reply: Status and Remarks as strings, and Data as a list of
 * EkoMoneyData rows.
 */
package com.velvedex.money_transfer_ez.pojo.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EkoMoneyHistoryEasy_Pay {

    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("Remarks")
    private String remarks;
    /**
     * Data is null when the JSON lacks the key or sends null, so check it before iterating.
     */
    @Expose
    @SerializedName("Data")
    private List<EkoMoneyData> data;

    public String getStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<EkoMoneyData> getData() {
        return data;
    }
}
