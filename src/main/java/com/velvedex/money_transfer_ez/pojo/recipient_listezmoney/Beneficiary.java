/*
 * Gson model of one saved beneficiary: account number, name, bank name, beneficiary code and IFSC.
 * All are strings, set only by parsing and read through getters.
 */
package com.velvedex.money_transfer_ez.pojo.recipient_listezmoney;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so a beneficiary can be put in an Intent or Bundle extra as a whole.
 */
public class Beneficiary implements Serializable {

    @Expose
    @SerializedName("AccountNumber")
    private String accountNumber;
    @Expose
    @SerializedName("BeneficiaryName")
    private String beneficiaryName;
    @Expose
    @SerializedName("BankName")
    private String bankName;
    @Expose
    @SerializedName("BeneficiaryCode")
    private String beneficiaryCode;
    @Expose
    @SerializedName("IFSC")
    private String ifsc;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBeneficiaryCode() {
        return beneficiaryCode;
    }

    /**
     * Returns the value of the JSON key IFSC, which is stored in the lower-case ifsc field.
     */
    public String getIFSC() {
        return ifsc;
    }
}
