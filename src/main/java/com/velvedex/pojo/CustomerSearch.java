/*
 * Wraps a customer lookup reply: Gson reads RESP_CODE and RESP_MSG, and parses the DATA object
 * into CustomerData.
 */
package com.velvedex.pojo;

import com.google.gson.annotations.SerializedName;

public class CustomerSearch {
    /**
     * Null when DATA is absent or JSON null, so check for null before reading any customer fields.
     */
    @SerializedName("DATA")
    private CustomerData mDATA;
    /**
     * Boxed Long, so compare it with equals rather than ==, which tests identity outside the
     * cached -128 to 127 range.
     */
    @SerializedName("RESP_CODE")
    private Long mRESPCODE;
    @SerializedName("RESP_MSG")
    private String mRESPMSG;

    public CustomerData getDATA() {
        return mDATA;
    }

    public void setDATA(CustomerData DATA) {
        this.mDATA = DATA;
    }

    public Long getRESPCODE() {
        return mRESPCODE;
    }

    public void setRESPCODE(Long RESPCODE) {
        this.mRESPCODE = RESPCODE;
    }

    public String getRESPMSG() {
        return mRESPMSG;
    }

    public void setRESPMSG(String RESPMSG) {
        this.mRESPMSG = RESPMSG;
    }

}
