/*
 * Maps a balance reply: a Status string and a Data object read into BalanceData. Either is null
 * when its key is missing.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBalance {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Data")
    @Expose
    private BalanceData data;

    public String getStatus() {
        return status;
    }

    public BalanceData getData() {
        return data;
    }
}
