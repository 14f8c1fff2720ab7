/*
 * Holds the outer envelope of a JSON reply whose "Data" array Gson reads into a list of
 * MobileROfferResponse_Data, alongside error code, remarks, response status and status strings.
 * Fields whose keys are absent from the JSON stay null.
 */
package com.velvedex.pojo.mobile_roffer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MobileROfferResponse {

    /**
     * The getter hands out this list itself, so callers that change it change this object too; an
     * empty JSON array gives an empty list, while a missing key gives null.
     */
    @SerializedName("Data")
    private List<MobileROfferResponse_Data> mData;
    @SerializedName("ErrorCode")
    private String mErrorCode;
    @SerializedName("Remarks")
    private String mRemarks;
    @SerializedName("ResponseStatus")
    private String mResponseStatus;
    /**
     * Kept as text, so any comparison against expected values is a string comparison, not a
     * numeric one.
     */
    @SerializedName("Status")
    private String mStatus;

    public List<MobileROfferResponse_Data> getData() {
        return mData;
    }

    public void setData(List<MobileROfferResponse_Data> mData) {
        this.mData = mData;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(String mErrorCode) {
        this.mErrorCode = mErrorCode;
    }

    public String getRemarks() {
        return mRemarks;
    }

    public void setRemarks(String mRemarks) {
        this.mRemarks = mRemarks;
    }

    public String getResponseStatus() {
        return mResponseStatus;
    }

    public void setResponseStatus(String mResponseStatus) {
        this.mResponseStatus = mResponseStatus;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }
}
