/*
 * Top-level customer search reply: Gson puts the DATA block into a DATA object, reads RESP_CODE as
 * a Long and keeps RESP_MSG as text.
 */
package com.velvedex.pojo.customerinfo;

import com.google.gson.annotations.SerializedName;

public class SearchCustomer {

    @SerializedName("DATA")
    private DATA mDATA;
    @SerializedName("RESP_CODE")
    private Long mRESPCODE;
    @SerializedName("RESP_MSG")
    private String mRESPMSG;

    public DATA getDATA() {
        return mDATA;
    }

    /**
     * A reply without DATA leaves this null, so check getDATA before reading customer fields.
     */
    public void setDATA(DATA DATA) {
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

}
