/*
 * Maps a username lookup reply: StatusCode and Message strings plus a Data object with the matched
 * UserDetails and Username. When Data is absent, getData returns null, so reading the username
 * needs a check at both levels.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FindUsernameResponse {

    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Data")
    @Expose
    private FindUserData data;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public FindUserData getData() {
        return data;
    }

    /**
     * Nested object for Data. Both strings are null when their keys are missing.
     */
    public static class FindUserData {

        @SerializedName("UserDetails")
        @Expose
        private String userDetails;
        @SerializedName("Username")
        @Expose
        private String username;

        public String getUserDetails() {
            return userDetails;
        }

        public String getUsername() {
            return username;
        }
    }
}
