/*
 * Gathers the payload of a sender-validation reply: one remitter plus lists of beneficiaries and
 * limit entries, all built by Gson from the Data object.
 */
package com.velvedex.imoney_pojo.sendervalidate;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SenderValiResponseData implements Serializable {

    /**
     * Gson fills list fields with an ArrayList, which is serializable; a missing or null key
     * leaves null rather than an empty list.
     */
    @SerializedName("beneficiary")
    private List<MoneyI_Beneficiary> mBeneficiary;
    @SerializedName("remitter")
    private Remitter mRemitter;
    @SerializedName("remitter_limit")
    private List<RemitterLimit> mRemitterLimit;

    public List<MoneyI_Beneficiary> getBeneficiary() {
        return mBeneficiary;
    }

    public void setBeneficiary(List<MoneyI_Beneficiary> beneficiary) {
        mBeneficiary = beneficiary;
    }

    public Remitter getRemitter() {
        return mRemitter;
    }

    public void setRemitter(Remitter remitter) {
        mRemitter = remitter;
    }

    public List<RemitterLimit> getRemitterLimit() {
        return mRemitterLimit;
    }

    public void setRemitterLimit(List<RemitterLimit> remitterLimit) {
        mRemitterLimit = remitterLimit;
    }

}
