/*
 * Maps a response envelope whose Data key holds a JSON array, next to ErrorCode, Remarks,
 * ResponseStatus and Status strings. Gson reads the generic type of the list field, so each array
 * element becomes a BBPSData.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BBPSCategory {

    /**
     * Null, not empty, when the Data key is missing, because Gson leaves the field unset; check
     * for null before iterating.
     */
    @SerializedName("Data")
    private List<BBPSData> mData;
    @SerializedName("ErrorCode")
    private String mErrorCode;
    @SerializedName("Remarks")
    private String mRemarks;
    @SerializedName("ResponseStatus")
    private String mResponseStatus;
    @SerializedName("Status")
    private String mStatus;

    public List<BBPSData> getData() {
        return mData;
    }

    public void setData(List<BBPSData> data) {
        mData = data;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(String errorCode) {
        mErrorCode = errorCode;
    }

    public String getRemarks() {
        return mRemarks;
    }

    public void setRemarks(String remarks) {
        mRemarks = remarks;
    }

    public String getResponseStatus() {
        return mResponseStatus;
    }

    public void setResponseStatus(String responseStatus) {
        mResponseStatus = responseStatus;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
