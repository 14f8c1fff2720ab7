/*
 * Gson model of the master IFSC reply: a Status string and a Data list of MasterIFSCData bank
 * entries, which is null if the key is absent.
 */
package com.velvedex.money_transfer_ez.pojo.master_ifsc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MasterIfsc {

    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("Data")
    private List<MasterIFSCData> data;

    public String getStatus() {
        return status;
    }

    public List<MasterIFSCData> getData() {
        return data;
    }
}
