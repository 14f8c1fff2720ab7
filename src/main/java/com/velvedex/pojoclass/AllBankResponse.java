/*
 * Maps one bank record from JSON: its name, its IFSC code and three Boolean flags under the
 * IsDown, IsImpsAllow and IsNeftAllow keys. Every field carries @Expose, so all of them survive a
 * Gson instance that excludes fields without it.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllBankResponse {

    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("IfscCode")
    @Expose
    private String ifscCode;
    /**
     * These boxed Boolean flags stay null when their key is absent from the JSON. A caller that
     * unboxes one, as in if (getIsDown()), throws NullPointerException for such a record.
     */
    @SerializedName("IsDown")
    @Expose
    private Boolean isDown;
    @SerializedName("IsImpsAllow")
    @Expose
    private Boolean isImpsAllow;
    @SerializedName("IsNeftAllow")
    @Expose
    private Boolean isNeftAllow;

    /**
     * No args constructor for use in serialization
     *
     */
    public AllBankResponse() {
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public Boolean getIsDown() {
        return isDown;
    }

    public void setIsDown(Boolean isDown) {
        this.isDown = isDown;
    }

    public Boolean getIsImpsAllow() {
        return isImpsAllow;
    }

    public void setIsImpsAllow(Boolean isImpsAllow) {
        this.isImpsAllow = isImpsAllow;
    }

    public Boolean getIsNeftAllow() {
        return isNeftAllow;
    }

    public void setIsNeftAllow(Boolean isNeftAllow) {
        this.isNeftAllow = isNeftAllow;
    }

}
