/*
 * Request body for ProfileApiService.UserRegistration, which returns UserRegistrationResponse. The
 * top level carries UserName and Password, and Data carries the new user's details. Every field is
 * a String and is set by a setter, since the object is only written. Under Gson's defaults a field
 * still null is left out of the JSON, so optional parts such as MiddleName can be skipped by not
 * calling their setter. No value is checked here; any validation is left to the caller or the
 * server.
 */
package com.velvedex.requestspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRegistrationRequest {

    @SerializedName("UserName")
    @Expose
    private String UserName;

    @SerializedName("Password")
    @Expose
    private String Password;

    /**
     * Without setData the JSON has no "Data" key at all.
     */
    @SerializedName("Data")
    @Expose
    private UserDetails Data;

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setData(UserDetails data) {
        Data = data;
    }

    /**
     * Static, so it can be created on its own and passed to setData.
     */
    public static class UserDetails {

        /**
         * A free-form string; no set of allowed user types is enforced here.
         */
        @SerializedName("UserType")
        @Expose
        private String UserType;

        @SerializedName("FirstName")
        @Expose
        private String FirstName;

        @SerializedName("MiddleName")
        @Expose
        private String MiddleName;

        @SerializedName("LastName")
        @Expose
        private String LastName;

        @SerializedName("FirmName")
        @Expose
        private String FirmName;

        /**
         * PanCardNo, ContactNo and AadharNo are kept as text, so a value such as "0123456789"
         * keeps its leading zero, which a numeric type would drop.
         */
        @SerializedName("PanCardNo")
        @Expose
        private String PanCardNo;

        @SerializedName("ContactNo")
        @Expose
        private String ContactNo;

        @SerializedName("EmailID")
        @Expose
        private String EmailID;

        @SerializedName("AadharNo")
        @Expose
        private String AadharNo;

        @SerializedName("ShopAddress")
        @Expose
        private String ShopAddress;

        @SerializedName("PermanentAddress")
        @Expose
        private String PermanentAddress;

        /**
         * A String, so "012345" is sent with its leading zero.
         */
        @SerializedName("PinCode")
        @Expose
        private String PinCode;

        @SerializedName("StateName")
        @Expose
        private String StateName;

        @SerializedName("CityName")
        @Expose
        private String CityName;

        /**
         * BankName, AccountNo and IFSCCode are each sent as given, and nothing here checks that
         * they agree with each other.
         */
        @SerializedName("BankName")
        @Expose
        private String BankName;

        @SerializedName("AccountNo")
        @Expose
        private String AccountNo;

        /**
         * The JSON key is "IFSCCode", all capitals, and differs from the "IfscCode" key that
         * TransHistoryData reads.
         */
        @SerializedName("IFSCCode")
        @Expose
        private String IFSCCode;

        /**
         * A plain string with no link to any other type in this class.
         */
        @SerializedName("Pattern")
        @Expose
        private String Pattern;

        public void setUserType(String userType) {
            UserType = userType;
        }

        public void setFirstName(String firstName) {
            FirstName = firstName;
        }

        public void setMiddleName(String middleName) {
            MiddleName = middleName;
        }

        public void setLastName(String lastName) {
            LastName = lastName;
        }

        public void setFirmName(String firmName) {
            FirmName = firmName;
        }

        public void setPanCardNo(String panCardNo) {
            PanCardNo = panCardNo;
        }

        public void setContactNo(String contactNo) {
            ContactNo = contactNo;
        }

        public void setEmailID(String emailID) {
            EmailID = emailID;
        }

        public void setAadharNo(String aadharNo) {
            AadharNo = aadharNo;
        }

        public void setShopAddress(String shopAddress) {
            ShopAddress = shopAddress;
        }

        public void setPermanentAddress(String permanentAddress) {
            PermanentAddress = permanentAddress;
        }

        public void setPinCode(String pinCode) {
            PinCode = pinCode;
        }

        public void setStateName(String stateName) {
            StateName = stateName;
        }

        public void setCityName(String cityName) {
            CityName = cityName;
        }

        public void setBankName(String bankName) {
            BankName = bankName;
        }

        public void setAccountNo(String accountNo) {
            AccountNo = accountNo;
        }

        public void setIFSCCode(String iFSCCode) {
            IFSCCode = iFSCCode;
        }

        public void setPattern(String pattern) {
            Pattern = pattern;
        }
    }
}
