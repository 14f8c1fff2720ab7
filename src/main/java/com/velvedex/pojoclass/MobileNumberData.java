/*
 * Holds one record that Gson maps from a JSON object with capitalized keys such as "Id", "Number"
 * and "Amount" onto camel-case fields, and writes back under the same keys when serialized. Each
 * field has a plain getter and setter with no checks or conversion, so the object carries exactly
 * what was parsed or last set. Every field is a boxed number or a String, so a key missing from
 * the JSON leaves that field null, and a caller that unboxes a getter result into an int must test
 * for null first.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobileNumberData {

    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("OperatorName")
    @Expose
    private String operatorName;
    @SerializedName("Number")
    @Expose
    private String number;
    /**
     * Amount and the balance, cost and charge fields below are Integer, so Gson reads a JSON value
     * of 10.0 as 10 but fails with a parse error on 10.5 instead of rounding it; a numeric string
     * such as "10" is still accepted.
     */
    @SerializedName("Amount")
    @Expose
    private Integer amount;
    @SerializedName("OpeningBalance")
    @Expose
    private Integer openingBalance;
    @SerializedName("Balance")
    @Expose
    private Integer balance;
    @SerializedName("Cost")
    @Expose
    private Integer cost;
    @SerializedName("ChargePer")
    @Expose
    private Integer chargePer;
    @SerializedName("RechargeMode")
    @Expose
    private String rechargeMode;
    /**
     * The date stays a raw string with no parsing, so its format is whatever the JSON carried, and
     * any sorting done on it is textual rather than by time.
     */
    @SerializedName("RechargeDate")
    @Expose
    private String rechargeDate;
    @SerializedName("OptID")
    @Expose
    private String optID;
    @SerializedName("Image")
    @Expose
    private String image;

    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("Param2")
    @Expose
    private String param2;

    @SerializedName("PayType")
    @Expose
    private String payType;
    
    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The Id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The operatorName
     */
    public String getOperatorName() {
        return operatorName;
    }

    /**
     * 
     * @param operatorName
     *     The OperatorName
     */
    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    /**
     * 
     * @return
     *     The number
     */
    public String getNumber() {
        return number;
    }

    /**
     * 
     * @param number
     *     The Number
     */
    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * 
     * @return
     *     The amount
     */
    public Integer getAmount() {
        return amount;
    }

    /**
     * 
     * @param amount
     *     The Amount
     */
    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    /**
     * 
     * @return
     *     The openingBalance
     */
    public Integer getOpeningBalance() {
        return openingBalance;
    }

    /**
     * 
     * @param openingBalance
     *     The OpeningBalance
     */
    public void setOpeningBalance(Integer openingBalance) {
        this.openingBalance = openingBalance;
    }

    /**
     * 
     * @return
     *     The balance
     */
    public Integer getBalance() {
        return balance;
    }

    /**
     * 
     * @param balance
     *     The Balance
     */
    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    /**
     * 
     * @return
     *     The cost
     */
    public Integer getCost() {
        return cost;
    }

    /**
     * 
     * @param cost
     *     The Cost
     */
    public void setCost(Integer cost) {
        this.cost = cost;
    }

    /**
     * 
     * @return
     *     The chargePer
     */
    public Integer getChargePer() {
        return chargePer;
    }

    /**
     * 
     * @param chargePer
     *     The ChargePer
     */
    public void setChargePer(Integer chargePer) {
        this.chargePer = chargePer;
    }

    /**
     * 
     * @return
     *     The rechargeMode
     */
    public String getRechargeMode() {
        return rechargeMode;
    }

    /**
     * 
     * @param rechargeMode
     *     The RechargeMode
     */
    public void setRechargeMode(String rechargeMode) {
        this.rechargeMode = rechargeMode;
    }

    /**
     * 
     * @return
     *     The rechargeDate
     */
    public String getRechargeDate() {
        return rechargeDate;
    }

    /**
     * 
     * @param rechargeDate
     *     The RechargeDate
     */
    public void setRechargeDate(String rechargeDate) {
        this.rechargeDate = rechargeDate;
    }

    /**
     * 
     * @return
     *     The optID
     */
    public String getOptID() {
        return optID;
    }

    /**
     * 
     * @param optID
     *     The OptID
     */
    public void setOptID(String optID) {
        this.optID = optID;
    }

    /**
     * 
     * @return
     *     The image
     */
    public String getImage() {
        return image;
    }

    /**
     * 
     * @param image
     *     The Image
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Status, Param2 and PayType work like the accessors above: the string is returned as parsed,
     * may be null when its key was absent, and any comparison against an expected value is
     * case-sensitive.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
