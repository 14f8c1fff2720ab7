/*
 * Maps one payment-request record from JSON: who submitted it, bank and payment mode, amount,
 * dates and times, transaction references, a slip value and two status strings. The amount and
 * reference number are boxed Integers, the dates and times are Strings left unparsed, and several
 * keys are typed as Object. Gson fills each field from the key named in its @SerializedName, and
 * the class only stores and returns those values.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChildPaymentRequestResponse {

    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("PaymentMode")
    @Expose
    private String paymentMode;
    @SerializedName("CashType")
    @Expose
    private String cashType;
    /**
     * Integer, not Double. JSON 150 or 150.0 parses to 150, but a fractional amount such as 150.5
     * makes Gson reject the record, and a missing key leaves the field null.
     */
    @SerializedName("PaymentAmount")
    @Expose
    private Integer paymentAmount;
    /**
     * Typed as Object, so Gson chooses the runtime type from the JSON value: a string arrives as
     * String, a number as Double, an object as a Map, and null or a missing key as null. Callers
     * must check the type before casting, and the same holds for BranchName, BranchCode, ChequeNo,
     * Location and UTRNumber.
     */
    @SerializedName("UserBankName")
    @Expose
    private Object userBankName;
    @SerializedName("BranchName")
    @Expose
    private Object branchName;
    @SerializedName("BranchCode")
    @Expose
    private Object branchCode;
    @SerializedName("ChequeNo")
    @Expose
    private Object chequeNo;
    @SerializedName("TransactionNo")
    @Expose
    private String transactionNo;
    @SerializedName("Location")
    @Expose
    private Object location;
    /**
     * PaymentDate, AddDate and PaymentTime stay as the raw strings sent. No format is assumed
     * here, so sorting or comparing them needs parsing first.
     */
    @SerializedName("PaymentDate")
    @Expose
    private String paymentDate;
    @SerializedName("AddDate")
    @Expose
    private String addDate;
    @SerializedName("PaymentTime")
    @Expose
    private String paymentTime;
    @SerializedName("UTRNumber")
    @Expose
    private Object uTRNumber;
    @SerializedName("TransactionSlip")
    @Expose
    private String transactionSlip;
    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * HtmlStatus is a separate key beside Status; the class keeps both verbatim and never derives
     * one from the other.
     */
    @SerializedName("HtmlStatus")
    @Expose
    private String htmlStatus;
    /**
     * Boxed Integer, so a reference number above 2147483647, or one with a fractional part, makes
     * Gson fail the whole parse rather than truncate it.
     */
    @SerializedName("ReferenceNumber")
    @Expose
    private Integer referenceNumber;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getCashType() {
        return cashType;
    }

    public void setCashType(String cashType) {
        this.cashType = cashType;
    }

    public Integer getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(Integer paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public Object getUserBankName() {
        return userBankName;
    }

    public void setUserBankName(Object userBankName) {
        this.userBankName = userBankName;
    }

    public Object getBranchName() {
        return branchName;
    }

    public void setBranchName(Object branchName) {
        this.branchName = branchName;
    }

    public Object getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(Object branchCode) {
        this.branchCode = branchCode;
    }

    public Object getChequeNo() {
        return chequeNo;
    }

    public void setChequeNo(Object chequeNo) {
        this.chequeNo = chequeNo;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public Object getLocation() {
        return location;
    }

    public void setLocation(Object location) {
        this.location = location;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public Object getUTRNumber() {
        return uTRNumber;
    }

    public void setUTRNumber(Object uTRNumber) {
        this.uTRNumber = uTRNumber;
    }

    public String getTransactionSlip() {
        return transactionSlip;
    }

    public void setTransactionSlip(String transactionSlip) {
        this.transactionSlip = transactionSlip;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHtmlStatus() {
        return htmlStatus;
    }

    public void setHtmlStatus(String htmlStatus) {
        this.htmlStatus = htmlStatus;
    }

    public Integer getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(Integer referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

}
