/*
 * Maps four period keys of a JSON object to string fields, so each value keeps the exact text it
 * was sent as.
 */
package com.velvedex.pojo.dthpojo.dthoffer;

import com.google.gson.annotations.SerializedName;

public class Rs {
    /**
     * These keys contain spaces, which Java field names cannot, so SerializedName carries the
     * mapping; the "1 YEAR" value is reached through getYEAR and setYEAR.
     */
    @SerializedName("1 MONTHS")
    private String m1MONTHS;
    @SerializedName("3 MONTHS")
    private String m3MONTHS;
    @SerializedName("6 MONTHS")
    private String m6MONTHS;
    @SerializedName("1 YEAR")
    private String mYEAR;

    public String getM3MONTHS() {
        return m3MONTHS;
    }

    public void setM3MONTHS(String value) {
        this.m3MONTHS = value;
    }

    public String getM6MONTHS() {
        return m6MONTHS;
    }

    public void setM6MONTHS(String value) {
        this.m6MONTHS = value;
    }

    public String getM1MONTHS() {
        return m1MONTHS;
    }

    public void setM1MONTHS(String value) {
        this.m1MONTHS = value;
    }

    public String getYEAR() {
        return mYEAR;
    }

    public void setYEAR(String value) {
        this.mYEAR = value;
    }
}
