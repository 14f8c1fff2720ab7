/*
 * One bank entry from the list reply, holding its BankName and IIN as strings.
 */
package com.velvedex.pojo.banklistresponse;

import com.google.gson.annotations.SerializedName;

public class BankListData {

    @SerializedName("BankName")
    private String mBankName;
    @SerializedName("IIN")
    private String mIIN;

    public String getBankName() {
        return mBankName;
    }

    public void setBankName(String BankName) {
        mBankName = BankName;
    }

    public String getIIN() {
        return mIIN;
    }

    public void setIIN(String IIN) {
        mIIN = IIN;
    }

    /**
     * Shows the object as its bank name alone; without a BankName it returns null.
     */
    @Override
    public String toString() {
        return mBankName;
    }
}
