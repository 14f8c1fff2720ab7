/*
 * Holds one transfer result that Gson decodes from a JSON object. @SerializedName binds each
 * private field to a JSON key, and plain getter/setter pairs read or replace the values with no
 * validation or conversion. Nothing is computed here: the object only carries what the parser or a
 * caller put into it.
 */
package com.velvedex.imoney_pojo.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoneyITrasnferResponseData {

    /**
     * Numeric fields use boxed Integer and Double, so a key that is absent or null in the JSON
     * leaves the field null rather than 0. Unboxing such a getter result into an int or double
     * throws NullPointerException.
     */
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Operator")
    @Expose
    private String operator;
    @SerializedName("Number")
    @Expose
    private String number;
    /**
     * Amount and the service charge below are Double, so decimals are held as binary floating
     * point. For example, adding 0.1 and 0.2 read from these fields does not give exactly 0.3.
     */
    @SerializedName("Amount")
    @Expose
    private Double amount;
    /**
     * Gson matches keys case-sensitively, so the JSON must spell this key exactly as OPTID.
     */
    @SerializedName("OPTID")
    @Expose
    private String oPTID;
    /**
     * The date is kept as the raw JSON string and is never parsed, so whatever format arrives is
     * stored as it is.
     */
    @SerializedName("RechargeDate")
    @Expose
    private String rechargeDate;
    @SerializedName("ServiceId")
    @Expose
    private Integer serviceId;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("ReceiptId")
    @Expose
    private Integer receiptId;
    @SerializedName("ServiceCharge")
    @Expose
    private Double serviceCharge;
    /**
     * From here on the keys are lowercase, unlike the capitalised keys above. A payload that sends
     * Sendername instead would leave this field null.
     */
    @SerializedName("sendername")
    @Expose
    private String sendername;
    @SerializedName("accountno")
    @Expose
    private String accountno;
    @SerializedName("benename")
    @Expose
    private String benename;
    @SerializedName("bankname")
    @Expose
    private String bankname;
    @SerializedName("paytype")
    @Expose
    private String paytype;
    @SerializedName("ifsccode")
    @Expose
    private String ifsccode;

    /**
     * Each getter returns the stored value directly, which is null if the key was missing and no
     * setter has been called.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getOPTID() {
        return oPTID;
    }

    public void setOPTID(String oPTID) {
        this.oPTID = oPTID;
    }

    public String getRechargeDate() {
        return rechargeDate;
    }

    public void setRechargeDate(String rechargeDate) {
        this.rechargeDate = rechargeDate;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getReceiptId() {
        return receiptId;
    }

    public void setReceiptId(Integer receiptId) {
        this.receiptId = receiptId;
    }

    public Double getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(Double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getSendername() {
        return sendername;
    }

    public void setSendername(String sendername) {
        this.sendername = sendername;
    }

    public String getAccountno() {
        return accountno;
    }

    public void setAccountno(String accountno) {
        this.accountno = accountno;
    }

    public String getBenename() {
        return benename;
    }

    public void setBenename(String benename) {
        this.benename = benename;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getIfsccode() {
        return ifsccode;
    }

    public void setIfsccode(String ifsccode) {
        this.ifsccode = ifsccode;
    }

}
