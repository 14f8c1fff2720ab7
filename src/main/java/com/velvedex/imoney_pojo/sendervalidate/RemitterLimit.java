package com.velvedex.imoney_pojo.sendervalidate;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Groups one remitter_limit entry: code and status strings, a nested Limit of amounts and a Mode
 * of transfer values, each parsed by Gson from its own JSON object.
 */
public class RemitterLimit implements Serializable {

    @SerializedName("code")
    private String mCode;
    /**
     * Null when the limit key is absent, so guard before calling getters on it.
     */
    @SerializedName("limit")
    private Limit mLimit;
    @SerializedName("mode")
    private Mode mMode;
    @SerializedName("status")
    private String mStatus;

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public Limit getLimit() {
        return mLimit;
    }

    public void setLimit(Limit limit) {
        mLimit = limit;
    }

    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
