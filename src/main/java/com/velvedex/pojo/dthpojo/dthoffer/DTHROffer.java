/*
 * Holds the outer envelope of a JSON reply as Gson reads it: one nested data object plus four
 * strings for error code, remarks and status. Each field is filled from the key named in its
 * SerializedName, and a key missing from the JSON leaves its field null.
 */
package com.velvedex.pojo.dthpojo.dthoffer;

import com.google.gson.annotations.SerializedName;

public class DTHROffer {
    /**
     * This key maps to a single object, unlike the list read from "Data" in DTHSPlanRes, so a JSON
     * array here would make Gson stop with a parse error.
     */
    @SerializedName("Data")
    private DTHROfferData mData;
    @SerializedName("ErrorCode")
    private String mErrorCode;
    @SerializedName("Remarks")
    private String mRemarks;
    @SerializedName("ResponseStatus")
    private String mResponseStatus;
    @SerializedName("Status")
    private String mStatus;

    public DTHROfferData getData() {
        return mData;
    }

    public void setData(DTHROfferData value) {
        this.mData = value;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(String value) {
        this.mErrorCode = value;
    }

    public String getRemarks() {
        return mRemarks;
    }

    public void setRemarks(String value) {
        this.mRemarks = value;
    }

    public String getResponseStatus() {
        return mResponseStatus;
    }

    public void setResponseStatus(String value) {
        this.mResponseStatus = value;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String value) {
        this.mStatus = value;
    }
}
