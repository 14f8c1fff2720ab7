/*
 * One entry of the "Data" list, read by Gson.
 */
package com.velvedex.pojo.mobile_roffer;

import com.google.gson.annotations.SerializedName;

public class MobileROfferResponse_Data {
    /**
     * The JSON key "rs" is exposed as getAmount and "desc" as getDetails, so the Java names differ
     * from the keys; the amount stays a string.
     */
    @SerializedName("rs")
    private String mAmount;
    @SerializedName("desc")
    private String mDetails;

    public String getAmount() {
        return mAmount;
    }

    public void setAmount(String mAmount) {
        this.mAmount = mAmount;
    }

    public String getDetails() {
        return mDetails;
    }

    public void setDetails(String mDetails) {
        this.mDetails = mDetails;
    }
}
