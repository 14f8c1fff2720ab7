/*
 * Maps one user record from JSON: a reference number, a full name, login fields, contact details,
 * a registration date, a scheme name, a Boolean UserStatus, a KYC status text and a balance. Gson
 * fills each field from its @SerializedName key, and the class holds no logic beyond get and set.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChildUsersResponse {

    /**
     * Integer reference number, so a JSON value outside the int range or with a fractional part
     * stops Gson's parse with an error.
     */
    @SerializedName("RefNumber")
    @Expose
    private Integer refNumber;
    @SerializedName("FullName")
    @Expose
    private String fullName;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("Password")
    @Expose
    private String password;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("EmailID")
    @Expose
    private String emailID;
    @SerializedName("RegisteredDate")
    @Expose
    private String registeredDate;
    @SerializedName("SchemeName")
    @Expose
    private String schemeName;
    /**
     * UserStatus is a Boolean that can be null, true or false, while KYCStatus is whatever text
     * the server sends, so the two need different checks.
     */
    @SerializedName("UserStatus")
    @Expose
    private Boolean userStatus;
    @SerializedName("KYCStatus")
    @Expose
    private String kYCStatus;
    /**
     * Double balance, so JSON 1250.75 parses as written, but arithmetic on it follows binary
     * floating point, where 0.1 + 0.2 gives 0.30000000000000004. A missing key leaves it null.
     */
    @SerializedName("Balance")
    @Expose
    private Double balance;

    public Integer getRefNumber() {
        return refNumber;
    }

    public void setRefNumber(Integer refNumber) {
        this.refNumber = refNumber;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getEmailID() {
        return emailID;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public String getRegisteredDate() {
        return registeredDate;
    }

    public void setRegisteredDate(String registeredDate) {
        this.registeredDate = registeredDate;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public Boolean getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(Boolean userStatus) {
        this.userStatus = userStatus;
    }

    public String getKYCStatus() {
        return kYCStatus;
    }

    public void setKYCStatus(String kYCStatus) {
        this.kYCStatus = kYCStatus;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

}
