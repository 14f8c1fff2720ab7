/*
 * Wraps the remitter object inside a registration reply's Data, so the path from the envelope is
 * getData().getRemitter().
 */
package com.velvedex.imoney_pojo.senderregister;

import com.google.gson.annotations.SerializedName;

public class SenderRegisResponseData {

    @SerializedName("remitter")
    private Remitter mRemitter;

    public Remitter getRemitter() {
        return mRemitter;
    }

    public void setRemitter(Remitter remitter) {
        mRemitter = remitter;
    }

}
