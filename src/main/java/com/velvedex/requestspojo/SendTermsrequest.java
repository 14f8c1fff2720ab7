/*
 * Request body for LoginApiAervices.AcceptTermCondition: credentials, an acceptance flag and a
 * device number string.
 */
package com.velvedex.requestspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendTermsrequest {

    @SerializedName("UserName")
    @Expose
    private String UserName;

    @SerializedName("Password")
    @Expose
    private String Password;

    /**
     * Accept is a primitive boolean, so it is always written to the JSON, as false when setAccept
     * was never called.
     */
    @SerializedName("Accept")
    @Expose
    private boolean Accept;

    @SerializedName("IMEINo")
    @Expose
    private String IMEINo;

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setAccept(boolean accept) {
        Accept = accept;
    }

    public void setIMEINo(String iMEINo) {
        IMEINo = iMEINo;
    }
}
