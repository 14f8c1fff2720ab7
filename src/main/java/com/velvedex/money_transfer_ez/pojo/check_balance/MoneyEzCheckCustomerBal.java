/*
 * Gson model of the balance-check reply: only Remarks and Data, both strings. Any other key in the
 * JSON, such as a status, is dropped.
 */
package com.velvedex.money_transfer_ez.pojo.check_balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoneyEzCheckCustomerBal {

    @Expose
    @SerializedName("Remarks")
    private String remarks;
    @Expose
    @SerializedName("Data")
    private String data;

    public String getRemarks() {
        return remarks;
    }

    public String getData() {
        return data;
    }
}
