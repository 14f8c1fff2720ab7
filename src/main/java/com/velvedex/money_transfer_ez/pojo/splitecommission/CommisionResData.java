/*
 * Maps one JSON object onto boxed fields through Gson's @SerializedName keys; that object is one
 * row of a CommisionRes "Data" list. Each getter and setter passes its value through unchanged.
 */
package com.velvedex.money_transfer_ez.pojo.splitecommission;

import com.google.gson.annotations.SerializedName;

public class CommisionResData {

    /**
     * Percent and value figures are boxed Doubles. Any of them is null when its key is absent or
     * holds JSON null, and auto-unboxing such a value into a double throws NullPointerException,
     * so guard before arithmetic.
     */
    @SerializedName("CommPer")
    private Double mCommPer;
    @SerializedName("CommVal")
    private Double mCommVal;
    /**
     * Kept as the raw text from the reply; nothing here parses, checks or loads it.
     */
    @SerializedName("ImageUrl")
    private String mImageUrl;
    @SerializedName("OperatorName")
    private String mOperatorName;
    @SerializedName("ServiceChargePer")
    private Double mServiceChargePer;
    @SerializedName("ServiceChargeVal")
    private Double mServiceChargeVal;
    /**
     * The operator and service names are stored exactly as received, so comparisons against them
     * must use the same case and spelling the reply uses.
     */
    @SerializedName("ServiceName")
    private String mServiceName;

    public Double getCommPer() {
        return mCommPer;
    }

    public void setCommPer(Double mCommPer) {
        this.mCommPer = mCommPer;
    }

    public Double getCommVal() {
        return mCommVal;
    }

    public void setCommVal(Double mCommVal) {
        this.mCommVal = mCommVal;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
    }

    public String getOperatorName() {
        return mOperatorName;
    }

    public void setOperatorName(String mOperatorName) {
        this.mOperatorName = mOperatorName;
    }

    public Double getServiceChargePer() {
        return mServiceChargePer;
    }

    public void setServiceChargePer(Double mServiceChargePer) {
        this.mServiceChargePer = mServiceChargePer;
    }

    public Double getServiceChargeVal() {
        return mServiceChargeVal;
    }

    public void setServiceChargeVal(Double mServiceChargeVal) {
        this.mServiceChargeVal = mServiceChargeVal;
    }

    public String getServiceName() {
        return mServiceName;
    }

    public void setServiceName(String mServiceName) {
        this.mServiceName = mServiceName;
    }

}
