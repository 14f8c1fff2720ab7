/*
 * Describes one bank entry from the bank-list JSON, filled by Gson through the field annotations.
 * Every field uses a wrapper type, so a key missing from the JSON leaves null rather than zero or
 * false.
 */
package com.velvedex.imoney_pojo.masterbankk;

import com.google.gson.annotations.SerializedName;

public class MasterBankResponseData {

    @SerializedName("Bank_Code")
    private String mBankCode;
    @SerializedName("Bank_ID")
    private String mBankID;
    @SerializedName("BankName")
    private String mBankName;
    @SerializedName("Id")
    private Long mId;
    @SerializedName("IfscCode")
    private String mIfscCode;
    /**
     * Boxed, so a caller comparing it must handle null first, because unboxing a missing value
     * throws NullPointerException.
     */
    @SerializedName("Isverify")
    private Boolean mIsverify;
    /**
     * Typed as Object, so Gson builds whatever the JSON holds: a String, a Double for any number,
     * a map for an object, a list for an array, or null.
     */
    @SerializedName("Param1")
    private Object mParam1;
    @SerializedName("Param2")
    private Object mParam2;

    public String getBankCode() {
        return mBankCode;
    }

    public void setBankCode(String bankCode) {
        mBankCode = bankCode;
    }

    public String getBankID() {
        return mBankID;
    }

    public void setBankID(String bankID) {
        mBankID = bankID;
    }

    public String getBankName() {
        return mBankName;
    }

    public void setBankName(String bankName) {
        mBankName = bankName;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public String getIfscCode() {
        return mIfscCode;
    }

    public void setIfscCode(String ifscCode) {
        mIfscCode = ifscCode;
    }

    public Boolean getIsverify() {
        return mIsverify;
    }

    public void setIsverify(Boolean isverify) {
        mIsverify = isverify;
    }

    public Object getParam1() {
        return mParam1;
    }

    public void setParam1(Object param1) {
        mParam1 = param1;
    }

    public Object getParam2() {
        return mParam2;
    }

    public void setParam2(Object param2) {
        mParam2 = param2;
    }

    /**
     * Converting an entry to text yields only the bank name, which is null when BankName was
     * absent from the reply.
     */
    @Override
    public String toString() {
        return mBankName;
    }
}
