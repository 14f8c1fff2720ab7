/*
 * Maps one transaction row: amount, commission, the balances under old_bal and new_bal, a number,
 * operator and user name, date and time, mode, service and a Long Trxnid. Most keys are
 * capitalized while the two balance keys are snake_case, and each @SerializedName fixes the exact
 * spelling Gson reads.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.SerializedName;

public class CommisionEarnData {

    @SerializedName("Amount")
    private Double mAmount;
    @SerializedName("Commission")
    private Double mCommission;
    /**
     * Typed as Object, so Gson chooses the runtime type from the JSON: a string gives String, a
     * number Double, an object a Map, and null or a missing key leaves null.
     */
    @SerializedName("Image")
    private Object mImage;
    /**
     * old_bal, new_bal and Amount are stored independently and never checked against one another,
     * so a row with 500.0, 400.0 and 100.0 is kept exactly as sent, with no relation enforced.
     */
    @SerializedName("new_bal")
    private Double mNewBal;
    @SerializedName("Number")
    private String mNumber;
    @SerializedName("old_bal")
    private Double mOldBal;
    @SerializedName("OperatorName")
    private String mOperatorName;
    @SerializedName("RTUsername")
    private String mRTUsername;
    @SerializedName("RechDate")
    private String mRechDate;
    @SerializedName("RechTime")
    private String mRechTime;
    @SerializedName("RechargeMode")
    private String mRechargeMode;
    @SerializedName("ServiceName")
    private String mServiceName;
    /**
     * Long Trxnid holds ids up to 9223372036854775807; a larger or fractional JSON value makes
     * Gson reject the record.
     */
    @SerializedName("Trxnid")
    private Long mTrxnid;

    public Double getAmount() {
        return mAmount;
    }

    public void setAmount(Double amount) {
        mAmount = amount;
    }

    public Double getCommission() {
        return mCommission;
    }

    public void setCommission(Double commission) {
        mCommission = commission;
    }

    public Object getImage() {
        return mImage;
    }

    public void setImage(Object image) {
        mImage = image;
    }

    public Double getNewBal() {
        return mNewBal;
    }

    public void setNewBal(Double newBal) {
        mNewBal = newBal;
    }

    public String getNumber() {
        return mNumber;
    }

    public void setNumber(String number) {
        mNumber = number;
    }

    public Double getOldBal() {
        return mOldBal;
    }

    public void setOldBal(Double oldBal) {
        mOldBal = oldBal;
    }

    public String getOperatorName() {
        return mOperatorName;
    }

    public void setOperatorName(String operatorName) {
        mOperatorName = operatorName;
    }

    public String getRTUsername() {
        return mRTUsername;
    }

    public void setRTUsername(String rTUsername) {
        mRTUsername = rTUsername;
    }

    public String getRechDate() {
        return mRechDate;
    }

    public void setRechDate(String rechDate) {
        mRechDate = rechDate;
    }

    public String getRechTime() {
        return mRechTime;
    }

    public void setRechTime(String rechTime) {
        mRechTime = rechTime;
    }

    public String getRechargeMode() {
        return mRechargeMode;
    }

    public void setRechargeMode(String rechargeMode) {
        mRechargeMode = rechargeMode;
    }

    public String getServiceName() {
        return mServiceName;
    }

    public void setServiceName(String serviceName) {
        mServiceName = serviceName;
    }

    public Long getTrxnid() {
        return mTrxnid;
    }

    public void setTrxnid(Long trxnid) {
        mTrxnid = trxnid;
    }

}
