/*
 * Maps a response envelope with a Data array, parsed element by element into CommisionEarnData,
 * plus a Message text, a numeric StatusCode and a TotalAmount. TotalAmount is not summed from the
 * list; it holds whatever number the JSON sends.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommisionEarn {

    @SerializedName("Data")
    private List<CommisionEarnData> mData;
    @SerializedName("Message")
    private String mMessage;
    /**
     * Long StatusCode, so Gson's reader also accepts a quoted number such as "200" here.
     */
    @SerializedName("StatusCode")
    private Long mStatusCode;
    @SerializedName("TotalAmount")
    private Double mTotalAmount;

    public List<CommisionEarnData> getData() {
        return mData;
    }

    public void setData(List<CommisionEarnData> data) {
        mData = data;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public Long getStatusCode() {
        return mStatusCode;
    }

    public void setStatusCode(Long statusCode) {
        mStatusCode = statusCode;
    }

    public Double getTotalAmount() {
        return mTotalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        mTotalAmount = totalAmount;
    }

}
