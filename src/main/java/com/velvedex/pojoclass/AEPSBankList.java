/*
 * Maps one bank entry read from the BankName and IIN keys. @Expose keeps both fields when Gson is
 * built to skip fields that lack that annotation.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AEPSBankList {

    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("IIN")
    @Expose
    private String iIN;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getIIN() {
        return iIN;
    }

    public void setIIN(String iIN) {
        this.iIN = iIN;
    }

}
