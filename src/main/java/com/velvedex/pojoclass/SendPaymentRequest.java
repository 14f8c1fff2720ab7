/*
 * Collects the values of a payment submission into one object whose fields Gson serializes under
 * the capitalized keys named in the annotations. Every value except the slip is a String,
 * including the amount, date, time and reference numbers, so nothing here parses, formats or
 * validates them and the caller decides each format. Setters simply overwrite, and any field never
 * set stays null, which a default Gson leaves out of the JSON it writes.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import okhttp3.RequestBody;

public class SendPaymentRequest {
    @SerializedName("UserName")
    @Expose
    private String UserName;

    @SerializedName("Password")
    @Expose 
    private String Password;

    /**
     * The amount is a string, so a value such as "1500.50" goes out exactly as set, with no
     * rounding and no check that it is numeric.
     */
    @SerializedName("PaymentAmount")
    @Expose 
    private String PaymentAmount;

    @SerializedName("BankName")
    @Expose 
    private String BankName;

    @SerializedName("PaymentMode")
    @Expose 
    private String PaymentMode;

    @SerializedName("CashType")
    @Expose 
    private String CashType;

    @SerializedName("UserBankName")
    @Expose
    private String UserBankName;

    @SerializedName("BranchName")
    @Expose
    private String BranchName;

    @SerializedName("BranchCode")
    @Expose
    private String BranchCode;

    @SerializedName("ChequeNo")
    @Expose 
    private String ChequeNo;

    @SerializedName("TransactionNo")
    @Expose 
    private String TransactionNo;

    @SerializedName("Location")
    @Expose 
    private String Location;

    /**
     * PaymentDate and PaymentTime are separate strings; nothing here combines them or checks that
     * together they form a valid moment.
     */
    @SerializedName("PaymentDate")
    @Expose 
    private String PaymentDate;

    @SerializedName("PaymentTime")
    @Expose 
    private String PaymentTime;

    @SerializedName("UTRNumber")
    @Expose 
    private String UTRNumber;

    /**
     * TransactionSlip holds an OkHttp RequestBody, a ready-built body with its own content type,
     * rather than text like every other field in this class.
     */
    @SerializedName("TransactionSlip")
    @Expose
    private RequestBody TransactionSlip;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }


    public String getPaymentAmount() {
        return PaymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        PaymentAmount = paymentAmount;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }


    public String getPaymentMode() {
        return PaymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        PaymentMode = paymentMode;
    }

    public String getCashType() {
        return CashType;
    }

    public void setCashType(String cashType) {
        CashType = cashType;
    }

    public String getUserBankName() {
        return UserBankName;
    }

    public void setUserBankName(String userBankName) {
        UserBankName = userBankName;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public String getBranchCode() {
        return BranchCode;
    }

    public void setBranchCode(String branchCode) {
        BranchCode = branchCode;
    }

    public String getChequeNo() {
        return ChequeNo;
    }

    public void setChequeNo(String chequeNo) {
        ChequeNo = chequeNo;
    }

    public String getTransactionNo() {
        return TransactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        TransactionNo = transactionNo;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }



    public String getPaymentDate() {
        return PaymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        PaymentDate = paymentDate;
    }

    public String getPaymentTime() {
        return PaymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        PaymentTime = paymentTime;
    }

    public String getUTRNumber() {
        return UTRNumber;
    }

    /**
     * Unlike the other setters, the parameter shares the field's name, so the assignment needs
     * this to reach the field; without it the parameter would only be assigned to itself and the
     * field would stay unchanged.
     */
    public void setUTRNumber(String UTRNumber) {
        this.UTRNumber = UTRNumber;
    }

    public RequestBody getTransactionSlip() {
        return TransactionSlip;
    }

    public void setTransactionSlip(RequestBody transactionSlip) {
        TransactionSlip = transactionSlip;
    }
}
