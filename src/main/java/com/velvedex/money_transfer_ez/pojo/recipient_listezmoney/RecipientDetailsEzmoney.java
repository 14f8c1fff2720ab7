/*
 * Maps a recipient list reply, a Status string beside a Data object whose Beneficiary array holds
 * the recipients, with Gson filling each field from the key in its SerializedName.
 */
package com.velvedex.money_transfer_ez.pojo.recipient_listezmoney;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecipientDetailsEzmoney {

    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("Data")
    private RecipientData data;

    public String getStatus() {
        return status;
    }

    public RecipientData getData() {
        return data;
    }

    /**
     * Nested Data object. Its list is null when Beneficiary is absent from the reply, so check it
     * before iterating.
     */
    public static class RecipientData {

        @Expose
        @SerializedName("Beneficiary")
        private List<Beneficiary> beneficiary;

        public List<Beneficiary> getBeneficiary() {
            return beneficiary;
        }
    }
}
