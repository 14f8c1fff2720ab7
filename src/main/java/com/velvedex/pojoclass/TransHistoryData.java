/*
 * One row of RechargeHistory's Data list. Every amount, balance, date and number arrives as a
 * String, so arithmetic first needs parsing, and null means the key was absent. An amount sent as
 * 199.5 stays exactly the text "199.5", with no rounding. Implementing Serializable lets a row
 * travel wherever Java serialization is used.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM computes one from the class shape; adding or removing a
 * field changes it and breaks reading older serialized rows.
 */
public class TransHistoryData implements Serializable {

    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("OptID")
    @Expose
    private String optID;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("RechargeDate")
    @Expose
    private String rechargeDate;
    @SerializedName("OperatorName")
    @Expose
    private String operatorName;
    @SerializedName("Number")
    @Expose
    private String number;
    @SerializedName("RechargeMode")
    @Expose
    private String rechargeMode;
    @SerializedName("Image")
    @Expose
    private String image;
    /**
     * OpeningBalance and Balance are separate strings; no difference between them is computed
     * here.
     */
    @SerializedName("OpeningBalance")
    @Expose
    private String openingBalance;
    @SerializedName("Balance")
    @Expose
    private String balance;
    /**
     * IfscCode and AccountNo are plain text, so leading zeros are kept.
     */
    @SerializedName("IfscCode")
    @Expose
    private String ifscCode;
    @SerializedName("AccountNo")
    @Expose
    private String accountNo;
    @SerializedName("PayType")
    @Expose
    private String payType;

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getOptID() {
        return optID;
    }

    public String getStatus() {
        return status;
    }

    public String getRechargeDate() {
        return rechargeDate;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getNumber() {
        return number;
    }

    public String getRechargeMode() {
        return rechargeMode;
    }

    public String getImage() {
        return image;
    }

    public String getOpeningBalance() {
        return openingBalance;
    }

    public String getBalance() {
        return balance;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getPayType() {
        return payType;
    }
}
