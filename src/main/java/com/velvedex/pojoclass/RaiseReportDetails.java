/*
 * One element of TicketReportResponse's Data list. Every field is a String copied from the JSON
 * key named in its annotation, including both dates. Any date parsing or status comparison is left
 * to the caller.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RaiseReportDetails {

    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * Raw server text; this class enforces no format on it.
     */
    @SerializedName("AddDate")
    @Expose
    private String addDate;
    @SerializedName("Subject")
    @Expose
    private String subject;
    @SerializedName("UserName")
    @Expose
    private String userName;
    /**
     * Response and ResponseDate are separate keys, and either can be null on its own.
     */
    @SerializedName("Response")
    @Expose
    private String response;
    @SerializedName("ResponseDate")
    @Expose
    private String responseDate;
    /**
     * The JSON key comes from the annotation, so renaming this Java field does not change what
     * Gson reads.
     */
    @SerializedName("TxnID")
    @Expose
    private String txnID;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getAddDate() {
        return addDate;
    }

    public String getSubject() {
        return subject;
    }

    public String getUserName() {
        return userName;
    }

    public String getResponse() {
        return response;
    }

    public String getResponseDate() {
        return responseDate;
    }

    public String getTxnID() {
        return txnID;
    }
}
