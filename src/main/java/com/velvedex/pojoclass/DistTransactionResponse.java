/*
 * Maps a transaction report: StatusCode and Message strings plus a Data array of
 * DistTransactionDetails rows. Each row carries order, timing, status, amount, customer, operator,
 * payment, balance and bank fields as text. The row type is Serializable, so a single row can be
 * written with Java serialization.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DistTransactionResponse {

    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Data")
    @Expose
    private List<DistTransactionDetails> data;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<DistTransactionDetails> getData() {
        return data;
    }

    /**
     * Serializable works here because every field is a String. No serialVersionUID is declared, so
     * the JVM derives one from the class shape, and adding or removing a field makes rows
     * serialized before the change fail to deserialize.
     */
    public static class DistTransactionDetails implements Serializable {

        @SerializedName("OrderId")
        @Expose
        private String orderId;
        @SerializedName("TxnDate")
        @Expose
        private String txnDate;
        @SerializedName("TxnTime")
        @Expose
        private String txnTime;
        @SerializedName("TxnStatus")
        @Expose
        private String txnStatus;
        @SerializedName("TxnAmount")
        @Expose
        private String txnAmount;
        @SerializedName("CustomerNumber")
        @Expose
        private String customerNumber;
        /**
         * The key RTUsername maps to rTUsername, whose getter is getRTUsername. Renaming the field
         * keeps the JSON mapping because SerializedName supplies the key.
         */
        @SerializedName("RTUsername")
        @Expose
        private String rTUsername;
        @SerializedName("OperatorId")
        @Expose
        private String operatorId;
        @SerializedName("PayMode")
        @Expose
        private String payMode;
        @SerializedName("Provider")
        @Expose
        private String provider;
        /**
         * The opening and closing balances are text. A caller comparing them must parse both:
         * "500.00" and "450.00" give a difference of 50.
         */
        @SerializedName("OpeningBalance")
        @Expose
        private String openingBalance;
        @SerializedName("ClosingBalance")
        @Expose
        private String closingBalance;
        /**
         * IfscCode and AccountNo are null for rows whose JSON omits them.
         */
        @SerializedName("IfscCode")
        @Expose
        private String ifscCode;
        @SerializedName("AccountNo")
        @Expose
        private String accountNo;

        public String getOrderId() {
            return orderId;
        }

        public String getTxnDate() {
            return txnDate;
        }

        public String getTxnTime() {
            return txnTime;
        }

        public String getTxnStatus() {
            return txnStatus;
        }

        public String getTxnAmount() {
            return txnAmount;
        }

        public String getCustomerNumber() {
            return customerNumber;
        }

        public String getRTUsername() {
            return rTUsername;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public String getPayMode() {
            return payMode;
        }

        public String getProvider() {
            return provider;
        }

        public String getOpeningBalance() {
            return openingBalance;
        }

        public String getClosingBalance() {
            return closingBalance;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public String getAccountNo() {
            return accountNo;
        }
    }
}
