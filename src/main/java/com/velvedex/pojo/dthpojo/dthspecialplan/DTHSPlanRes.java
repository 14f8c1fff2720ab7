/*
 * Holds the outer envelope of a JSON reply whose "Data" key is an array, which Gson reads into a
 * list of DTHSPlanResData. The remaining four keys are kept as plain strings, and any key absent
 * from the JSON leaves its field null.
 */
package com.velvedex.pojo.dthpojo.dthspecialplan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DTHSPlanRes {
    /**
     * getData returns this list itself rather than a copy, so a caller's changes show up here; a
     * missing or null "Data" gives null, not an empty list.
     */
    @SerializedName("Data")
    private List<DTHSPlanResData> mData;
    @SerializedName("ErrorCode")
    private String mErrorCode;
    @SerializedName("Remarks")
    private String mRemarks;
    @SerializedName("ResponseStatus")
    private String mResponseStatus;
    @SerializedName("Status")
    private String mStatus;

    public List<DTHSPlanResData> getData() {
        return mData;
    }

    public void setData(List<DTHSPlanResData> value) {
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
