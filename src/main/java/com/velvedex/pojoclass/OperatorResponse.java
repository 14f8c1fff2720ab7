/*
 * Maps an operator list reply: Status and Remarks strings plus a Data array whose rows are
 * ConstantClass.Datum. Every field is null when its key is missing.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velvedex.ConstantClass;

import java.util.List;

public class OperatorResponse {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("Data")
    @Expose
    private List<ConstantClass.Datum> data;

    public String getStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ConstantClass.Datum> getData() {
        return data;
    }
}
