/*
 * Carries the imps and neft values of one remitter_limit entry as raw strings, copied by Gson from
 * the mode object, and is Serializable to match the enclosing response.
 */
package com.velvedex.imoney_pojo.sendervalidate;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Mode implements Serializable {

    @SerializedName("imps")
    private String mImps;
    @SerializedName("neft")
    private String mNeft;

    public String getImps() {
        return mImps;
    }

    public void setImps(String imps) {
        mImps = imps;
    }

    public String getNeft() {
        return mNeft;
    }

    public void setNeft(String neft) {
        mNeft = neft;
    }

}
