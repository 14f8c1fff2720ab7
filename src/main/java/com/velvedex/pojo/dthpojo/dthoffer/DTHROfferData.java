/*
 * Inner object of the offer reply, pairing a Records object with a numeric status.
 */
package com.velvedex.pojo.dthpojo.dthoffer;

import com.google.gson.annotations.SerializedName;

public class DTHROfferData {
    @SerializedName("records")
    private Records mRecords;
    /**
     * Lowercase "status" is read as a Long, unlike the outer "Status" string, and stays null
     * rather than zero when absent.
     */
    @SerializedName("status")
    private Long mStatus;

    public Records getRecords() {
        return mRecords;
    }

    public void setRecords(Records value) {
        this.mRecords = value;
    }

    public Long getStatus() {
        return mStatus;
    }

    public void setStatus(Long value) {
        this.mStatus = value;
    }
}
