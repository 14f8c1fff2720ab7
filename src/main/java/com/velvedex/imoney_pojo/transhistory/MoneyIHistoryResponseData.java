/*
 * Holds one entry of the transaction history list. Each of the fourteen JSON keys is bound to a
 * String field through @SerializedName, and plain getter/setter pairs read or replace the values
 * without conversion.
 */
package com.velvedex.imoney_pojo.transhistory;

import com.google.gson.annotations.SerializedName;

public class MoneyIHistoryResponseData {
    @SerializedName("Accountname")
    private String mAccountname;
    @SerializedName("Accountno")
    private String mAccountno;
    /**
     * Amount is a String here, unlike the Double in the transfer data. Gson reads a JSON number
     * into it as text, so 250.5 becomes "250.5", and callers must parse it before doing
     * arithmetic.
     */
    @SerializedName("Amount")
    private String mAmount;
    @SerializedName("Bankname")
    private String mBankname;
    @SerializedName("IFSC")
    private String mIFSC;
    @SerializedName("Number")
    private String mNumber;
    @SerializedName("OperatorName")
    private String mOperatorName;
    /**
     * This key is spelled OptID, while the transfer data uses OPTID. Because keys match
     * case-sensitively, each class reads only its own spelling.
     */
    @SerializedName("OptID")
    private String mOptID;
    /**
     * Any key missing from an entry leaves its field null, so getters such as getReason may return
     * null.
     */
    @SerializedName("Reason")
    private String mReason;
    @SerializedName("Sendername")
    private String mSendername;
    @SerializedName("Status")
    private String mStatus;
    /**
     * Date, id and type are all kept as raw strings and never parsed or checked, so comparing two
     * mTrxndate values compares text, not time.
     */
    @SerializedName("Trxndate")
    private String mTrxndate;
    @SerializedName("Trxnid")
    private String mTrxnid;
    @SerializedName("Trxntype")
    private String mTrxntype;

    public String getAccountname() {
        return mAccountname;
    }

    public void setAccountname(String mAccountname) {
        this.mAccountname = mAccountname;
    }

    public String getAccountno() {
        return mAccountno;
    }

    public void setAccountno(String mAccountno) {
        this.mAccountno = mAccountno;
    }

    public String getAmount() {
        return mAmount;
    }

    public void setAmount(String mAmount) {
        this.mAmount = mAmount;
    }

    public String getBankname() {
        return mBankname;
    }

    public void setBankname(String mBankname) {
        this.mBankname = mBankname;
    }

    public String getIFSC() {
        return mIFSC;
    }

    public void setIFSC(String mIFSC) {
        this.mIFSC = mIFSC;
    }

    public String getNumber() {
        return mNumber;
    }

    public void setNumber(String mNumber) {
        this.mNumber = mNumber;
    }

    public String getOperatorName() {
        return mOperatorName;
    }

    public void setOperatorName(String mOperatorName) {
        this.mOperatorName = mOperatorName;
    }

    public String getOptID() {
        return mOptID;
    }

    public void setOptID(String mOptID) {
        this.mOptID = mOptID;
    }

    public String getReason() {
        return mReason;
    }

    public void setReason(String mReason) {
        this.mReason = mReason;
    }

    public String getSendername() {
        return mSendername;
    }

    public void setSendername(String mSendername) {
        this.mSendername = mSendername;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public String getTrxndate() {
        return mTrxndate;
    }

    public void setTrxndate(String mTrxndate) {
        this.mTrxndate = mTrxndate;
    }

    public String getTrxnid() {
        return mTrxnid;
    }

    public void setTrxnid(String mTrxnid) {
        this.mTrxnid = mTrxnid;
    }

    public String getTrxntype() {
        return mTrxntype;
    }

    public void setTrxntype(String mTrxntype) {
        this.mTrxntype = mTrxntype;
    }

}
