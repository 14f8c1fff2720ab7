/*
 * Holds one plan row with price, description, validity and last-update text, each read from its
 * lower-case JSON key and kept as a String.
 */
package com.velvedex.pojo.mobileplan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TOPUP {

    /**
     * The price is kept as text, so a caller needing a number must parse it and handle a
     * non-numeric value.
     */
    @Expose
    @SerializedName("rs")
    private String rs;
    @Expose
    @SerializedName("desc")
    private String desc;
    @Expose
    @SerializedName("validity")
    private String validity;
    /**
     * The key last_update maps to the camel-case field lastUpdate.
     */
    @Expose
    @SerializedName("last_update")
    private String lastUpdate;

    public String getRs() {
        return rs;
    }

    public String getDesc() {
        return desc;
    }

    public String getValidity() {
        return validity;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }
}
