/*
 * Request body that Gson serializes: top-level credentials plus a nested Data object of scheme
 * parameters. Only setters exist, because the object is only written. The capitalized field names
 * do not matter, since each SerializedName fixes the JSON key. Under Gson's defaults any field
 * still null is left out of the output.
 */
package com.velvedex.requestspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateSchemeRequest {

    @SerializedName("UserName")
    @Expose
    private String UserName;

    @SerializedName("Password")
    @Expose
    private String Password;

    @SerializedName("Data")
    @Expose
    private SchemeParameters Data;

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setData(SchemeParameters data) {
        Data = data;
    }

    /**
     * Static, so it can be created without an enclosing request.
     */
    public static class SchemeParameters {

        @SerializedName("SchemeName")
        @Expose
        private String SchemeName;

        @SerializedName("Description")
        @Expose
        private String Description;

        /**
         * Amount is a String, so setAmount("500") is sent as "Amount":"500", a JSON string and not
         * a number. No check that it is numeric happens here.
         */
        @SerializedName("Amount")
        @Expose
        private String Amount;

        @SerializedName("SchemeType")
        @Expose
        private String SchemeType;

        @SerializedName("ReferenceNo")
        @Expose
        private String ReferenceNo;

        public void setSchemeName(String schemeName) {
            SchemeName = schemeName;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public void setAmount(String amount) {
            Amount = amount;
        }

        public void setSchemeType(String schemeType) {
            SchemeType = schemeType;
        }

        public void setReferenceNo(String referenceNo) {
            ReferenceNo = referenceNo;
        }
    }
}
