/*
 * Gson model of a reply with a status code, a message and a Data list of SchemeDetails. Each
 * element pairs a PatternID with a Name. ProfileApiService.UserPatterns returns it.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserPatternsResponse {

    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Data")
    @Expose
    private List<SchemeDetails> data;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<SchemeDetails> getData() {
        return data;
    }

    /**
     * Static, so Gson can create it without an enclosing UserPatternsResponse instance.
     */
    public static class SchemeDetails {

        @SerializedName("PatternID")
        @Expose
        private String patternID;
        @SerializedName("Name")
        @Expose
        private String name;

        /**
         * The ID is a String, so any numeric comparison needs parsing first.
         */
        public String getPatternID() {
            return patternID;
        }

        public String getName() {
            return name;
        }
    }
}
