/*
 * Holds the parsed body of a bank-list reply. Gson maps each annotated JSON key onto its private
 * field by reflection, so parsing does not need the setters. The Data array becomes one
 * MasterBankResponseData per bank, and the remaining keys carry status text beside it.
 */
package com.velvedex.imoney_pojo.masterbankk;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MasterBankResponse {

    /**
     * Stays null when the Data key is missing or null, so check it before iterating; an empty JSON
     * array gives an empty list instead.
     */
    @SerializedName("Data")
    private List<MasterBankResponseData> mData;
    @SerializedName("ErrorCode")
    private String mErrorCode;
    @SerializedName("Remarks")
    private String mRemarks;
    @SerializedName("ResponseStatus")
    private String mResponseStatus;
    @SerializedName("Status")
    private String mStatus;

    public List<MasterBankResponseData> getData() {
        return mData;
    }

    public void setData(List<MasterBankResponseData> data) {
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
