/*
 * Holds a Gson-mapped reply. Its "Data" array becomes a list of CommisionResData rows, next to a
 * message, a status code kept as text and a Double total. The accessors only read and write the
 * fields, with no checks or conversion.
 */
package com.velvedex.money_transfer_ez.pojo.splitecommission;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommisionRes {

    /**
     * Gson fills this from the JSON array under "Data". It stays null when the key is absent, so
     * check for null before iterating.
     */
    @SerializedName("Data")
    private List<CommisionResData> mData;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("StatusCode")
    private String mStatusCode;
    @SerializedName("TotalAmount")
    private Double mTotalAmount;

    public List<CommisionResData> getData() {
        return mData;
    }

    public void setData(List<CommisionResData> mData) {
        this.mData = mData;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public String getStatusCode() {
        return mStatusCode;
    }

    public void setStatusCode(String mStatusCode) {
        this.mStatusCode = mStatusCode;
    }

    public Double getTotalAmount() {
        return mTotalAmount;
    }

    public void setTotalAmount(Double mTotalAmount) {
        this.mTotalAmount = mTotalAmount;
    }

}
