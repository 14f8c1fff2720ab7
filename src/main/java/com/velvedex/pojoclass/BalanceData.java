/*
 * Maps a JSON object carrying a user name and two balances. Both balances are kept as the strings
 * sent, so callers must parse them before doing any arithmetic.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceData {

    /**
     * The field name equals its key, but the annotation still fixes the key if the field is
     * renamed.
     */
    @SerializedName("AEPSBalance")
    @Expose
    private String AEPSBalance;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("MainBalance")
    @Expose
    private String mainBalance;

    public String getAEPSBalance() {
        return AEPSBalance;
    }

    public void setAEPSBalance(String aEPSBalance) {
        AEPSBalance = aEPSBalance;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMainBalance() {
        return mainBalance;
    }

    public void setMainBalance(String mainBalance) {
        this.mainBalance = mainBalance;
    }
}
