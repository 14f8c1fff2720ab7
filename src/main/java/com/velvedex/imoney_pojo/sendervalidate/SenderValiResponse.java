/*
 * Top-level envelope of a sender-validation reply as mapped by Gson. Data nests the remitter, its
 * beneficiaries and its limit entries, and the other keys report the outcome. It implements
 * Serializable, as does every type reachable from it in this package, so the whole parsed tree can
 * be written with Java serialization.
 */
package com.velvedex.imoney_pojo.sendervalidate;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SenderValiResponse implements Serializable {

    @SerializedName("Data")
    private SenderValiResponseData mData;
    /**
     * ErrorCode and ResponseCode are Longs here, while ErrorCode is a String in the bank-list
     * envelope; a non-numeric value makes Gson parsing fail.
     */
    @SerializedName("ErrorCode")
    private Long mErrorCode;
    @SerializedName("Remarks")
    private String mRemarks;
    @SerializedName("ResponseCode")
    private Long mResponseCode;
    @SerializedName("Status")
    private String mStatus;

    public SenderValiResponseData getData() {
        return mData;
    }

    public void setData(SenderValiResponseData data) {
        mData = data;
    }

    public Long getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(Long errorCode) {
        mErrorCode = errorCode;
    }

    public String getRemarks() {
        return mRemarks;
    }

    public void setRemarks(String remarks) {
        mRemarks = remarks;
    }

    public Long getResponseCode() {
        return mResponseCode;
    }

    public void setResponseCode(Long responseCode) {
        mResponseCode = responseCode;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
