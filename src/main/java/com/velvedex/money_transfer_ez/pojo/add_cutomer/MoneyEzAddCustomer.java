/*
 * Gson model of the add-customer reply. The JSON keys Status, Remarks, Data and ErrorCode map onto
 * private fields, which are read only through getters.
 */
package com.velvedex.money_transfer_ez.pojo.add_cutomer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoneyEzAddCustomer {

    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("Remarks")
    private String remarks;
    /**
     * Data is read as a plain string, so a JSON object under that key does not fit this field.
     */
    @Expose
    @SerializedName("Data")
    private String data;
    @Expose
    @SerializedName("ErrorCode")
    private String errorCode;

    public String getStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
