/*
 * Maps a response with a numeric RESP_CODE, RESPONSE and RESP_MSG texts, and a DATA value whose
 * shape is left open. The field names echo the upper-case keys, but Gson matches on the
 * @SerializedName values.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerRegistrationResponse {

    @SerializedName("RESP_CODE")
    @Expose
    private Integer rESPCODE;
    @SerializedName("RESPONSE")
    @Expose
    private String rESPONSE;
    @SerializedName("RESP_MSG")
    @Expose
    private String rESPMSG;
    /**
     * Typed as Object, so Gson returns a String, Double, List or Map depending on the JSON value
     * sent, and null when the key is absent.
     */
    @SerializedName("DATA")
    @Expose
    private Object dATA;

    public Integer getRESPCODE() {
        return rESPCODE;
    }

    public void setRESPCODE(Integer rESPCODE) {
        this.rESPCODE = rESPCODE;
    }

    public String getRESPONSE() {
        return rESPONSE;
    }

    public void setRESPONSE(String rESPONSE) {
        this.rESPONSE = rESPONSE;
    }

    public String getRESPMSG() {
        return rESPMSG;
    }

    public void setRESPMSG(String rESPMSG) {
        this.rESPMSG = rESPMSG;
    }

    public Object getDATA() {
        return dATA;
    }

    public void setDATA(Object dATA) {
        this.dATA = dATA;
    }

}
