/*
 * Gson model of one money-transfer history row from the Data list of EkoMoneyHistoryEasy_Pay.
 * Every JSON key lands in a string field that is read only through a getter, and nothing is set
 * after parsing.
 */
package com.velvedex.money_transfer_ez.pojo.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets a row travel as an Intent or Bundle extra. With no serialVersionUID declared,
 * adding or renaming a field changes the computed id, and older serialized rows no longer read
 * back.
 */
public class EkoMoneyData implements Serializable {

    /**
     * Amount stays a string, as every field here does; converting it to a number, and handling a
     * blank or malformed value, is left to the reader.
     */
    @Expose
    @SerializedName("Amount")
    private String amount;
    @Expose
    @SerializedName("AddDate")
    private String addDate;
    @Expose
    @SerializedName("AckNo")
    private String ackNo;
    @Expose
    @SerializedName("RemitterCode")
    private String remitterCode;
    @Expose
    @SerializedName("BeneficiaryCode")
    private String beneficiaryCode;
    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    @Expose
    @SerializedName("URL")
    private String url;
    @Expose
    @SerializedName("Param1")
    private String param1;
    @Expose
    @SerializedName("Param2")
    private String param2;
    @Expose
    @SerializedName("Param5")
    private String param5;
    @Expose
    @SerializedName("ResponseMsg")
    private String responseMsg;
    @Expose
    @SerializedName("TranRefNo")
    private String tranRefNo;

    public String getAmount() {
        return amount;
    }

    public String getAddDate() {
        return addDate;
    }

    public String getAckNo() {
        return ackNo;
    }

    public String getRemitterCode() {
        return remitterCode;
    }

    public String getBeneficiaryCode() {
        return beneficiaryCode;
    }

    public String getStatus() {
        return status;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getURL() {
        return url;
    }

    public String getParam1() {
        return param1;
    }

    public String getParam2() {
        return param2;
    }

    public String getParam5() {
        return param5;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public String getTranRefNo() {
        return tranRefNo;
    }
}
