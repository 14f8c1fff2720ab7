/*
 * Maps a bill fetch reply: StatusCode and Message strings plus a single Data object, not an array,
 * that holds the bill's fields. Data is null when absent, so callers check it before reading any
 * bill value.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBillResponse {

    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Data")
    @Expose
    private BillData data;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public BillData getData() {
        return data;
    }

    /**
     * Holds the customer name, bill and due dates, due amount, bill number and reference id, all
     * as the text the server sent. The dates are not parsed and the amount is not numeric.
     */
    public static class BillData {

        @SerializedName("Customername")
        @Expose
        private String customername;
        @SerializedName("Billdate")
        @Expose
        private String billdate;
        @SerializedName("Duedate")
        @Expose
        private String duedate;
        /**
         * A due amount such as 1250.00 is held as the string "1250.00".
         */
        @SerializedName("Dueamount")
        @Expose
        private String dueamount;
        @SerializedName("Billnumber")
        @Expose
        private String billnumber;
        @SerializedName("ReferenceId")
        @Expose
        private String referenceId;

        public String getCustomername() {
            return customername;
        }

        public String getBilldate() {
            return billdate;
        }

        public String getDuedate() {
            return duedate;
        }

        public String getDueamount() {
            return dueamount;
        }

        public String getBillnumber() {
            return billnumber;
        }

        public String getReferenceId() {
            return referenceId;
        }
    }
}
