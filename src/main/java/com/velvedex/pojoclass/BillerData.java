/*
 * One biller: a name plus a minimum and a maximum length held as ints. A missing length key leaves
 * that int at 0 rather than null, so callers cannot tell it from a sent 0.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillerData {

    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("MinLenght")
    @Expose
    private int minLenght;
    @SerializedName("MaxLength")
    @Expose
    private int maxLength;

    public String getName() {
        return name;
    }

    public int getMinLenght() {
        return minLenght;
    }

    public int getMaxLength() {
        return maxLength;
    }
}
