/*
 * Wraps a transaction history reply: Gson fills the status, codes and remarks as strings and
 * decodes the Data array into a list of MoneyIHistoryResponseData entries.
 */
package com.velvedex.imoney_pojo.transhistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MoneyIHistoryResponse {

    @SerializedName("Data")
    private List<MoneyIHistoryResponseData> mData;
    @SerializedName("ErrorCode")
    private String mErrorCode;
    @SerializedName("Remarks")
    private String mRemarks;
    @SerializedName("ResponseCode")
    private String mResponseCode;
    @SerializedName("Status")
    private String mStatus;

    public List<MoneyIHistoryResponseData> getData() {
        return mData;
    }

    /**
     * Stores the given list reference without copying it, so later changes to that list show
     * through getData.
     */
    public void setData(List<MoneyIHistoryResponseData> mData) {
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

    public String getResponseCode() {
        return mResponseCode;
    }

    public void setResponseCode(String mResponseCode) {
        this.mResponseCode = mResponseCode;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

}
