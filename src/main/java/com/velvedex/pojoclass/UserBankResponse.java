/*
 * Gson model with two strings, BankName and Ifsc, each of which is null when its key is absent.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserBankResponse {

    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("Ifsc")
    @Expose
    private String ifsc;

    public String getBankName() {
        return bankName;
    }

    public String getIfsc() {
        return ifsc;
    }
}
