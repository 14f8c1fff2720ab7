/*
 * Gson model of a reply that holds a status code, a message and a list of PaymentLoadData rows.
 * Each value is read through a getter and is null when its JSON key is absent.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentLoadResponse {

    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Data")
    @Expose
    private List<PaymentLoadData> data;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<PaymentLoadData> getData() {
        return data;
    }
}
