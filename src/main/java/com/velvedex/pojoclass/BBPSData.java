/*
 * One category row: its name as text and its id as a boxed Integer, which stays null when
 * Categoryid is absent.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BBPSData {

    @SerializedName("Categoryname")
    @Expose
    private String categoryname;
    @SerializedName("Categoryid")
    @Expose
    private Integer categoryid;

    public String getCategoryname() {
        return categoryname;
    }

    public Integer getCategoryid() {
        return categoryid;
    }
}
