/*
 * Maps a login reply: StatusCode and Message strings plus a UserData object with the KYC status,
 * terms flag, username, password, user type, parent id and balance. UserData is null when the key
 * is absent, so callers check it before reading any user value.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("UserData")
    @Expose
    private UserData userData;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public UserData getUserData() {
        return userData;
    }

    public static class UserData {

        @SerializedName("KYCStatus")
        @Expose
        private String kYCStatus;
        /**
         * IsTerms is a boxed Boolean. A missing key leaves it null, and testing it directly in an
         * if statement then throws NullPointerException.
         */
        @SerializedName("IsTerms")
        @Expose
        private Boolean isTerms;
        @SerializedName("Username")
        @Expose
        private String username;
        @SerializedName("Password")
        @Expose
        private String password;
        @SerializedName("Usertype")
        @Expose
        private String usertype;
        @SerializedName("ParentID")
        @Expose
        private String parentID;
        /**
         * Balance is a boxed Double, for example 1520.5 read from the JSON number. It is null when
         * absent, so unboxing needs a check first.
         */
        @SerializedName("Balance")
        @Expose
        private Double balance;

        public String getKYCStatus() {
            return kYCStatus;
        }

        public Boolean getIsTerms() {
            return isTerms;
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }

        public String getUsertype() {
            return usertype;
        }

        public String getParentID() {
            return parentID;
        }

        public Double getBalance() {
            return balance;
        }
    }
}
