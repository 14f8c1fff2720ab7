/*
 * Maps a statement reply: StatusCode and Message strings plus a Data array, each element read into
 * a StatementsDetails row. Every row value, including the amount, the closing balance and the
 * separate date and time, stays text as sent, so any sum or sort must parse it first.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DistStatementsResponse {

    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Data")
    @Expose
    private List<StatementsDetails> data;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<StatementsDetails> getData() {
        return data;
    }

    /**
     * One statement line. Each field maps the JSON key named in its SerializedName and is null
     * when that key is missing, so display code should guard every getter.
     */
    public static class StatementsDetails {

        @SerializedName("OrderId")
        @Expose
        private String orderId;
        @SerializedName("TxnType")
        @Expose
        private String txnType;
        @SerializedName("TxnStatus")
        @Expose
        private String txnStatus;
        @SerializedName("TxnDate")
        @Expose
        private String txnDate;
        @SerializedName("TxnTime")
        @Expose
        private String txnTime;
        /**
         * Amount and ClosingBal are Strings. Gson also accepts a JSON number here and keeps its
         * text, so 150.5 becomes "150.5".
         */
        @SerializedName("Amount")
        @Expose
        private String amount;
        @SerializedName("ClosingBal")
        @Expose
        private String closingBal;
        @SerializedName("NarrationText")
        @Expose
        private String narrationText;
        @SerializedName("UserDetails")
        @Expose
        private String userDetails;

        public String getOrderId() {
            return orderId;
        }

        public String getTxnType() {
            return txnType;
        }

        public String getTxnStatus() {
            return txnStatus;
        }

        public String getTxnDate() {
            return txnDate;
        }

        public String getTxnTime() {
            return txnTime;
        }

        public String getAmount() {
            return amount;
        }

        public String getClosingBal() {
            return closingBal;
        }

        public String getNarrationText() {
            return narrationText;
        }

        public String getUserDetails() {
            return userDetails;
        }
    }
}
