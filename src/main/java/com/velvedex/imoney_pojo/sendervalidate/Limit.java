/*
 * Holds the amounts of one remitter_limit entry; it is Serializable so it can travel inside a
 * serialized SenderValiResponse.
 */
package com.velvedex.imoney_pojo.sendervalidate;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Limit implements Serializable {

    /**
     * Amounts arrive as strings, so arithmetic on consumed, remaining or total needs parsing into
     * a number first.
     */
    @SerializedName("consumed")
    private String mConsumed;
    @SerializedName("remaining")
    private String mRemaining;
    @SerializedName("total")
    private String mTotal;

    public String getConsumed() {
        return mConsumed;
    }

    public void setConsumed(String consumed) {
        mConsumed = consumed;
    }

    public String getRemaining() {
        return mRemaining;
    }

    public void setRemaining(String remaining) {
        mRemaining = remaining;
    }

    public String getTotal() {
        return mTotal;
    }

    public void setTotal(String total) {
        mTotal = total;
    }

}
