/*
 * Carries the fields of a request body that Gson turns into JSON, with each field written under
 * the key named in its @SerializedName. Renaming a Java field leaves the wire format unchanged,
 * but editing an annotation value changes the key sent. Nothing here validates or combines values:
 * callers fill the fields through the setters and hand the object to Gson.
 */
package com.velvedex.pojo.withdrawcashrequest;

import com.google.gson.annotations.SerializedName;

public class WithdrawcasgRequest {

    @SerializedName("AadharNumber")
    private String mAadhar;
    /**
     * Boxed Double rather than double, so an amount that was never set stays null and Gson's
     * default settings omit the Amount key instead of sending 0.0.
     */
    @SerializedName("Amount")
    private Double mAmount;
    @SerializedName("BiometricData")
    private String mBiomatricData;
    @SerializedName("IIN")
    private String mIIN;
    /**
     * Boxed Boolean, so null means not set, and with Gson defaults the IsAgree key is then left
     * out rather than sent as false.
     */
    @SerializedName("IsAgree")
    private Boolean mIsAgree;
    @SerializedName("MobileNumber")
    private String mMobileNumber;


    public String getmAadhar() {
        return mAadhar;
    }

    public void setmAadhar(String mAadhar) {
        this.mAadhar = mAadhar;
    }

    @SerializedName("UserName")
    private String UserName;
    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    @SerializedName("Password")
    private String Password;
    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public Double getmAmount() {
        return mAmount;
    }

    public void setmAmount(Double mAmount) {
        this.mAmount = mAmount;
    }

    public String getmBiomatricData() {
        return mBiomatricData;
    }

    public void setmBiomatricData(String mBiomatricData) {
        this.mBiomatricData = mBiomatricData;
    }

    public String getmIIN() {
        return mIIN;
    }

    public void setmIIN(String mIIN) {
        this.mIIN = mIIN;
    }

    public Boolean getmIsAgree() {
        return mIsAgree;
    }

    public void setmIsAgree(Boolean mIsAgree) {
        this.mIsAgree = mIsAgree;
    }

    public String getmMobileNumber() {
        return mMobileNumber;
    }

    public void setmMobileNumber(String mMobileNumber) {
        this.mMobileNumber = mMobileNumber;
    }

}
