/*
 * Maps a refund reply: Status and Remarks strings plus a Data object carrying one transaction id,
 * each read from the key in its SerializedName.
 */
package com.velvedex.money_transfer_ez.pojo.refund_otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefundOTPEasy_Pay {

    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("Remarks")
    private String remarks;
    @Expose
    @SerializedName("Data")
    private RefundData data;

    public String getStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public RefundData getData() {
        return data;
    }

    /**
     * Data holds only Tid, read as a String. Both Data and Tid stay null when their keys are
     * missing, so check both before use.
     */
    public static class RefundData {

        @Expose
        @SerializedName("Tid")
        private String tid;

        public String getTid() {
            return tid;
        }
    }
}
