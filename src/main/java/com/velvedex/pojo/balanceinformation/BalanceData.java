/*
 * Holds the Data block of a balance reply as Gson reads it. Each field is bound to the JSON key
 * named in its @SerializedName, and every value, amounts included, is kept as a String. The
 * accessors copy values in and out unchanged, so a key absent from the reply stays null. Being
 * Serializable lets a BalanceInformation that holds it be Java-serialized whole.
 */
package com.velvedex.pojo.balanceinformation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson fills these private fields by reflection, so parsing does not go through the setters.
 */
public class BalanceData implements Serializable {

    /**
     * Only the annotation string is matched against the reply, letter case included. The Java
     * field name plays no part, so renaming a field is harmless but editing the string breaks the
     * binding.
     */
    @SerializedName("Aadhar")
    private String mAadhar;
    @SerializedName("AccountTypeActual")
    private String mAccountTypeActual;
    /**
     * Gson also accepts a bare JSON number for a String field and keeps its literal text, so
     * 1250.50 arrives as "1250.50"; parse it before doing arithmetic.
     */
    @SerializedName("BalanceAmountActual")
    private String mBalanceAmountActual;
    @SerializedName("CurrancyCode")
    private String mCurrancyCode;
    @SerializedName("CurrancyCodeActual")
    private String mCurrancyCodeActual;
    @SerializedName("CurrancyCodeLedger")
    private String mCurrancyCodeLedger;
    @SerializedName("IIN")
    private String mIIN;
    @SerializedName("RRN")
    private String mRRN;
    @SerializedName("RetailerTxnId")
    private String mRetailerTxnId;
    @SerializedName("STAN")
    private String mSTAN;
    @SerializedName("Status")
    private String mStatus;
    @SerializedName("TerminalId")
    private String mTerminalId;
    @SerializedName("TxnAmount")
    private String mTxnAmount;
    /**
     * This key alone starts lower-case and is matched as txnDate; the date is kept as raw text
     * with no format check.
     */
    @SerializedName("txnDate")
    private String mTxnDate;

    public String getAadhar() {
        return mAadhar;
    }

    public void setAadhar(String Aadhar) {
        mAadhar = Aadhar;
    }

    public String getAccountTypeActual() {
        return mAccountTypeActual;
    }

    public void setAccountTypeActual(String AccountTypeActual) {
        mAccountTypeActual = AccountTypeActual;
    }

    public String getBalanceAmountActual() {
        return mBalanceAmountActual;
    }

    public void setBalanceAmountActual(String BalanceAmountActual) {
        mBalanceAmountActual = BalanceAmountActual;
    }

    public String getCurrancyCode() {
        return mCurrancyCode;
    }

    public void setCurrancyCode(String CurrancyCode) {
        mCurrancyCode = CurrancyCode;
    }

    public String getCurrancyCodeActual() {
        return mCurrancyCodeActual;
    }

    public void setCurrancyCodeActual(String CurrancyCodeActual) {
        mCurrancyCodeActual = CurrancyCodeActual;
    }

    public String getCurrancyCodeLedger() {
        return mCurrancyCodeLedger;
    }

    public void setCurrancyCodeLedger(String CurrancyCodeLedger) {
        mCurrancyCodeLedger = CurrancyCodeLedger;
    }

    public String getIIN() {
        return mIIN;
    }

    public void setIIN(String IIN) {
        mIIN = IIN;
    }

    public String getRRN() {
        return mRRN;
    }

    public void setRRN(String RRN) {
        mRRN = RRN;
    }

    public String getRetailerTxnId() {
        return mRetailerTxnId;
    }

    public void setRetailerTxnId(String RetailerTxnId) {
        mRetailerTxnId = RetailerTxnId;
    }

    public String getSTAN() {
        return mSTAN;
    }

    public void setSTAN(String STAN) {
        mSTAN = STAN;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String Status) {
        mStatus = Status;
    }

    public String getTerminalId() {
        return mTerminalId;
    }

    public void setTerminalId(String TerminalId) {
        mTerminalId = TerminalId;
    }

    public String getTxnAmount() {
        return mTxnAmount;
    }

    public void setTxnAmount(String TxnAmount) {
        mTxnAmount = TxnAmount;
    }

    public String getTxnDate() {
        return mTxnDate;
    }

    public void setTxnDate(String txnDate) {
        mTxnDate = txnDate;
    }

}
