/*
 * Wraps a balance reply: Gson binds Data to a BalanceData, Message to a String and StatusCode to a
 * Long, and the accessors pass these through unchanged.
 */
package com.velvedex.pojo.balanceinformation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BalanceInformation implements Serializable {

    @SerializedName("Data")
    private BalanceData mData;
    @SerializedName("Message")
    private String mMessage;
    /**
     * This is a boxed Long, so a missing StatusCode gives null, and unboxing it into a long would
     * throw.
     */
    @SerializedName("StatusCode")
    private Long mStatusCode;

    public BalanceData getData() {
        return mData;
    }

    public void setData(BalanceData Data) {
        mData = Data;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String Message) {
        mMessage = Message;
    }

    public Long getStatusCode() {
        return mStatusCode;
    }

    public void setStatusCode(Long StatusCode) {
        mStatusCode = StatusCode;
    }

}
