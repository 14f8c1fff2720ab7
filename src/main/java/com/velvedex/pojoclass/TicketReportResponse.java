package com.velvedex.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a report reply: a Message string plus a Data list of RaiseReportDetails rows.
 */
public class TicketReportResponse {

    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Data")
    @Expose
    private List<RaiseReportDetails> data;

    public String getMessage() {
        return message;
    }

    public List<RaiseReportDetails> getData() {
        return data;
    }
}
