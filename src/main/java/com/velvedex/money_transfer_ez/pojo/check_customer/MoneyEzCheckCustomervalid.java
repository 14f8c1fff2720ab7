/*
 * Gson model of the login-details reply; Remarks is its only field, so other JSON keys are
 * ignored.
 */
package com.velvedex.money_transfer_ez.pojo.check_customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoneyEzCheckCustomervalid {

    @Expose
    @SerializedName("Remarks")
    private String remarks;

    public String getRemarks() {
        return remarks;
    }
}
