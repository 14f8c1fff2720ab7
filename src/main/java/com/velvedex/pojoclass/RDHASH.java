/*
 * Wraps a response whose "DATA" key holds a nested object that Gson parses into RDHASHDATA,
 * alongside a numeric response code, a message and a response string. None of its fields carry
 * @Expose, so a Gson instance built to require that annotation would skip every one of them.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.SerializedName;

public class RDHASH {

    @SerializedName("DATA")
    private RDHASHDATA mDATA;
    @SerializedName("RESP_CODE")
    private Long mRESPCODE;
    @SerializedName("RESP_MSG")
    private String mRESPMSG;
    @SerializedName("RESPONSE")
    private String mRESPONSE;

    public RDHASHDATA getDATA() {
        return mDATA;
    }

    public void setDATA(RDHASHDATA DATA) {
        mDATA = DATA;
    }

    public Long getRESPCODE() {
        return mRESPCODE;
    }

    public void setRESPCODE(Long RESPCODE) {
        mRESPCODE = RESPCODE;
    }

    public String getRESPMSG() {
        return mRESPMSG;
    }

    public void setRESPMSG(String RESPMSG) {
        mRESPMSG = RESPMSG;
    }

    public String getRESPONSE() {
        return mRESPONSE;
    }

    public void setRESPONSE(String RESPONSE) {
        mRESPONSE = RESPONSE;
    }

}
