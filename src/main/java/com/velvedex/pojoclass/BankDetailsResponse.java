/*
 * Maps a response envelope with ResponseCode, Status, Remarks and ErrorCode strings and a Data
 * array of bank rows, each parsed into the nested BanksDown class. The outer keys are capitalized
 * while the row keys are snake_case, such as bank_name and is_down, so the two levels follow
 * different naming in the JSON. Every value, the per-bank flags included, is read as a String,
 * leaving any conversion to callers.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankDetailsResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;
    /**
     * The explicit null matches the default. Gson replaces it only when the Data key is present,
     * so an absent key leaves getData() returning null.
     */
    @SerializedName("Data")
    @Expose
    private List<BanksDown> data = null;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public List<BanksDown> getData() {
        return data;
    }

    public void setData(List<BanksDown> data) {
        this.data = data;
    }

    /**
     * Declared as a non-static inner class, so Java requires an enclosing BankDetailsResponse to
     * construct one directly, as in response.new BanksDown(). A row's fields are independent of
     * the outer object's fields.
     */
    public class BanksDown {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("bank_name")
        @Expose
        private String bankName;
        /**
         * The imps_enabled, aeps_enabled and is_down flags arrive as Strings, not Booleans, so
         * callers compare the text received instead of unboxing, and this class does not fix which
         * values are possible.
         */
        @SerializedName("imps_enabled")
        @Expose
        private String impsEnabled;
        @SerializedName("aeps_enabled")
        @Expose
        private String aepsEnabled;
        @SerializedName("bank_sort_name")
        @Expose
        private String bankSortName;
        /**
         * branch_ifsc and ifsc_alias are separate keys, both kept verbatim; nothing here links one
         * to the other.
         */
        @SerializedName("branch_ifsc")
        @Expose
        private String branchIfsc;
        @SerializedName("ifsc_alias")
        @Expose
        private String ifscAlias;
        @SerializedName("bank_iin")
        @Expose
        private String bankIin;
        @SerializedName("is_down")
        @Expose
        private String isDown;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getImpsEnabled() {
            return impsEnabled;
        }

        public void setImpsEnabled(String impsEnabled) {
            this.impsEnabled = impsEnabled;
        }

        public String getAepsEnabled() {
            return aepsEnabled;
        }

        public void setAepsEnabled(String aepsEnabled) {
            this.aepsEnabled = aepsEnabled;
        }

        public String getBankSortName() {
            return bankSortName;
        }

        public void setBankSortName(String bankSortName) {
            this.bankSortName = bankSortName;
        }

        public String getBranchIfsc() {
            return branchIfsc;
        }

        public void setBranchIfsc(String branchIfsc) {
            this.branchIfsc = branchIfsc;
        }

        public String getIfscAlias() {
            return ifscAlias;
        }

        public void setIfscAlias(String ifscAlias) {
            this.ifscAlias = ifscAlias;
        }

        public String getBankIin() {
            return bankIin;
        }

        public void setBankIin(String bankIin) {
            this.bankIin = bankIin;
        }

        public String getIsDown() {
            return isDown;
        }

        public void setIsDown(String isDown) {
            this.isDown = isDown;
        }

    }
}
