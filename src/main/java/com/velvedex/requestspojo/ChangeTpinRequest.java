/*
 * Holds a TPIN-change request for Gson serialization: the UserName and Password credentials sit at
 * the top level, and the current, new and confirm TPIN values nest under a "Data" object built
 * from TPINDetails. Callers fill both levels through setters before the object is serialized;
 * @Expose matters only when Gson is set to skip fields without it.
 */
package com.velvedex.requestspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeTpinRequest {

    @SerializedName("UserName")
    @Expose
    private  String UserName;

    @SerializedName("Password")
    @Expose
    private String Password;

    @SerializedName("Data")
    @Expose
    private TPINDetails data;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    /**
     * Static nested class, so it can be created without an outer instance; its JSON keys come from
     * the annotations, not the Java field names.
     */
    public static class TPINDetails {
        @SerializedName("CurrentTPIN")
        @Expose
        private String CurrentTPIN;

        @SerializedName("NewTPIN")
        @Expose
        private String NewTPIN;

        @SerializedName("ConfirmTPIN")
        @Expose
        private String confirmTPIN;

        public String getCurrentTPIN() {
            return CurrentTPIN;
        }
        public void setCurrentTPIN(String currentTPIN) {
            CurrentTPIN = currentTPIN;
        }

        public String getNewTPIN() {
            return NewTPIN;
        }

        public void setNewTPIN(String newTPIN) {
            NewTPIN = newTPIN;
        }

        public String getConfirmTPIN() {
            return confirmTPIN;
        }

        public void setConfirmTPIN(String confirmTPIN) {
            this.confirmTPIN = confirmTPIN;
        }
    }

    public TPINDetails getData() {
        return data;
    }

    public void setData(TPINDetails data) {
        this.data = data;
    }
}
