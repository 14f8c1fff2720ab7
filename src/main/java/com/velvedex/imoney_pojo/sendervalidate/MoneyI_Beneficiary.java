/*
 * Represents one element of the beneficiary array in a sender-validation reply. Gson fills it
 * through the annotations, and every field is a String, so values such as the id or last success
 * date stay as text and an absent key leaves null. It is Serializable, which lets a list of these
 * sit inside a serialized SenderValiResponseData.
 */
package com.velvedex.imoney_pojo.sendervalidate;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MoneyI_Beneficiary implements Serializable {

    /**
     * Held as a string, so an account number sent as JSON text keeps any leading zeros through
     * parsing.
     */
    @SerializedName("account")
    private String mAccount;
    @SerializedName("bank")
    private String mBank;
    @SerializedName("id")
    private String mId;
    @SerializedName("ifsc")
    private String mIfsc;
    @SerializedName("imps")
    private String mImps;
    /**
     * The three last_success fields come from separate keys and are not tied together here, so any
     * one of them can be null while the others are set.
     */
    @SerializedName("last_success_date")
    private String mLastSuccessDate;
    @SerializedName("last_success_imps")
    private String mLastSuccessImps;
    @SerializedName("last_success_name")
    private String mLastSuccessName;
    @SerializedName("mobile")
    private String mMobile;
    @SerializedName("name")
    private String mName;
    /**
     * Kept as the raw string the server sends; nothing in this class interprets it.
     */
    @SerializedName("status")
    private String mStatus;

    public String getAccount() {
        return mAccount;
    }

    public void setAccount(String account) {
        mAccount = account;
    }

    public String getBank() {
        return mBank;
    }

    public void setBank(String bank) {
        mBank = bank;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getIfsc() {
        return mIfsc;
    }

    public void setIfsc(String ifsc) {
        mIfsc = ifsc;
    }

    public String getImps() {
        return mImps;
    }

    public void setImps(String imps) {
        mImps = imps;
    }

    public String getLastSuccessDate() {
        return mLastSuccessDate;
    }

    public void setLastSuccessDate(String lastSuccessDate) {
        mLastSuccessDate = lastSuccessDate;
    }

    public String getLastSuccessImps() {
        return mLastSuccessImps;
    }

    public void setLastSuccessImps(String lastSuccessImps) {
        mLastSuccessImps = lastSuccessImps;
    }

    public String getLastSuccessName() {
        return mLastSuccessName;
    }

    public void setLastSuccessName(String lastSuccessName) {
        mLastSuccessName = lastSuccessName;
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

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
