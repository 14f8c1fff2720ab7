/*
 * Holds a JSON reply as Gson reads it: a nested RDHASHDATA object under "DATA" plus a response
 * code, message and response string. Any key missing from the JSON leaves its field null.
 */
package com.velvedex.pojo.rdhash;

import com.google.gson.annotations.SerializedName;

public class RDHASH {

    @SerializedName("DATA")
    private RDHASHDATA mDATA;
    /**
     * RESP_CODE is numeric and read as a Long, while RESP_MSG and RESPONSE are strings; an absent
     * code stays null, not zero.
     */
    @SerializedName("RESP_CODE")
    private Long mRESPCODE;
    @SerializedName("RESP_MSG")
    private String mRESPMSG;
    @SerializedName("RESPONSE")
    private String mRESPONSE;

    public RDHASHDATA getDATA() {
        return mDATA;
    }

    public void setDATA(RDHASHDATA value) {
        this.mDATA = value;
    }

    public Long getRESPCODE() {
        return mRESPCODE;
    }

    public void setRESPCODE(Long value) {
        this.mRESPCODE = value;
    }

    public String getRESPMSG() {
        return mRESPMSG;
    }

    public void setRESPMSG(String value) {
        this.mRESPMSG = value;
    }

    public String getRESPONSE() {
        return mRESPONSE;
    }

    public void setRESPONSE(String value) {
        this.mRESPONSE = value;
    }
}
