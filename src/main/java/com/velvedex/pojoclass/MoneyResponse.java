/*
 * Carries a response with a numeric "Status", a string "StatusCode", a "Message" and a numeric
 * "TransactionRef", each mapped by Gson from the key in its annotation. The accessors only copy
 * values in and out, so a key absent from the JSON leaves its field null.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoneyResponse {

    @SerializedName("Status")
    @Expose
    private Integer Status;

    /**
     * Unlike the other fields, StatusCode has package access, so code in the same package can read
     * or write it directly, bypassing the accessors; Gson still maps it by the annotated key.
     */
    @SerializedName("StatusCode")
    @Expose
    String StatusCode;

    @SerializedName("Message")
    @Expose
    private String Message;

    @SerializedName("TransactionRef")
    @Expose
    private Integer TransactionRef;



    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    /**
     *
     * @param Status
     *     The Status
     */
    public void setStatus(Integer Status) {
        this.Status = Status;
    }

    /**
     *
     * @return
     *     The Status
     */
    public Integer getStatus() {
        return Status;
    }


    /**
     *
     * @param Message
     *     The Message
     */
    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     *
     * @return
     *     The Message
     */
    public String getMessage() {
        return Message;
    }

    /**
     *
     * @param TransactionRef
     *     The TransactionRef
     */
    public void setTransactionRef(Integer TransactionRef) {
        this.TransactionRef = TransactionRef;
    }

    /**
     *
     * @return
     *     The TransactionRef
     */
    public Integer getTransactionRef() {
        return TransactionRef;
    }

}
