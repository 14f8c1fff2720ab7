/*
 * Reads the upper-case DATA key into a nested type that adds nothing to CustomerData, so it
 * carries CustomerData's fields.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velvedex.pojo.CustomerData;

public class CustomerSreachResponse {

    @SerializedName("DATA")
    @Expose
    private CUSTOMER_DATA dATA;

    public CUSTOMER_DATA getDATA() {
        return dATA;
    }

    public static class CUSTOMER_DATA extends CustomerData {
    }
}
