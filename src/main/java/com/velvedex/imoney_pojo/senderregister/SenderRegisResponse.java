/*
 * Top-level envelope of a sender-registration reply as parsed by Gson. Data nests a
 * SenderRegisResponseData whose remitter holds the sender's record, and the other keys report the
 * outcome.
 */
package com.velvedex.imoney_pojo.senderregister;

import com.google.gson.annotations.SerializedName;

public class SenderRegisResponse {

    @SerializedName("Data")
    private SenderRegisResponseData mData;
    /**
     * Gson reads a JSON number or numeric string into this Long; any other text makes parsing of
     * the whole response fail.
     */
    @SerializedName("ErrorCode")
    private Long mErrorCode;
    @SerializedName("Remarks")
    private String mRemarks;
    @SerializedName("ResponseCode")
    private Long mResponseCode;
    @SerializedName("Status")
    private String mStatus;

    public SenderRegisResponseData getData() {
        return mData;
    }

    public void setData(SenderRegisResponseData data) {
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
