/*
 * Holds the sender's profile from a sender-validation reply: contact and address details, KYC
 * fields and limit figures, all as strings filled by Gson from the annotated keys. It shares its
 * simple name with the senderregister Remitter, which carries only id and is_verified, so the
 * import decides which one a caller gets. It is Serializable like the other types under
 * SenderValiResponse.
 */
package com.velvedex.imoney_pojo.sendervalidate;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Remitter implements Serializable {

    @SerializedName("address")
    private String mAddress;
    @SerializedName("city")
    private String mCity;
    /**
     * Limit amounts here are text; parse consumedlimit, remaininglimit and perm_txn_limit before
     * doing arithmetic, and expect null where a key is missing.
     */
    @SerializedName("consumedlimit")
    private String mConsumedlimit;
    @SerializedName("id")
    private String mId;
    /**
     * A String in this class, whereas the registration Remitter reads the same key into a Long, so
     * code moving the value between them must convert it.
     */
    @SerializedName("is_verified")
    private String mIsVerified;
    /**
     * kycdocs and kycstatus are passed through unchanged; no meaning for their values is fixed
     * here.
     */
    @SerializedName("kycdocs")
    private String mKycdocs;
    @SerializedName("kycstatus")
    private String mKycstatus;
    @SerializedName("mobile")
    private String mMobile;
    @SerializedName("name")
    private String mName;
    @SerializedName("perm_txn_limit")
    private String mPermTxnLimit;
    @SerializedName("pincode")
    private String mPincode;
    @SerializedName("remaininglimit")
    private String mRemaininglimit;
    @SerializedName("state")
    private String mState;

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getConsumedlimit() {
        return mConsumedlimit;
    }

    public void setConsumedlimit(String consumedlimit) {
        mConsumedlimit = consumedlimit;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getIsVerified() {
        return mIsVerified;
    }

    public void setIsVerified(String isVerified) {
        mIsVerified = isVerified;
    }

    public String getKycdocs() {
        return mKycdocs;
    }

    public void setKycdocs(String kycdocs) {
        mKycdocs = kycdocs;
    }

    public String getKycstatus() {
        return mKycstatus;
    }

    public void setKycstatus(String kycstatus) {
        mKycstatus = kycstatus;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getPermTxnLimit() {
        return mPermTxnLimit;
    }

    public void setPermTxnLimit(String permTxnLimit) {
        mPermTxnLimit = permTxnLimit;
    }

    public String getPincode() {
        return mPincode;
    }

    public void setPincode(String pincode) {
        mPincode = pincode;
    }

    public String getRemaininglimit() {
        return mRemaininglimit;
    }

    public void setRemaininglimit(String remaininglimit) {
        mRemaininglimit = remaininglimit;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        mState = state;
    }

}
