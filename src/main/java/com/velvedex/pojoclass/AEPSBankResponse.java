/*
 * Wraps a Data JSON array of AEPSBankList rows. The list is null when the key is missing.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AEPSBankResponse {

    @SerializedName("Data")
    @Expose
    private List<AEPSBankList> data;

    public List<AEPSBankList> getData() {
        return data;
    }
}
