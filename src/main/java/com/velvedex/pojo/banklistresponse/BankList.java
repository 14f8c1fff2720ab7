/*
 * Wraps the bank list reply: Data is read as a list of BankListData in JSON order, alongside
 * Message and StatusCode.
 */
package com.velvedex.pojo.banklistresponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankList {

    @SerializedName("Data")
    private List<BankListData> mData;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("StatusCode")
    private Long mStatusCode;

    public List<BankListData> getData() {
        return mData;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getData.
     */
    public void setData(List<BankListData> Data) {
        mData = Data;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String Message) {
        mMessage = Message;
    }

    public Long getStatusCode() {
        return mStatusCode;
    }

    public void setStatusCode(Long StatusCode) {
        mStatusCode = StatusCode;
    }

}
