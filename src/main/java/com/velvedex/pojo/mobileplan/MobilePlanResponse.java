/*
 * Maps a plan reply: Status and Remarks strings plus a Data object in which each plan tab is a
 * separate JSON array, read into its own list. A tab missing from the reply leaves its getter
 * returning null rather than an empty list, so callers check before iterating.
 */
package com.velvedex.pojo.mobileplan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The plans of one operator and circle, one list per plan tab.
 */
public class MobilePlanResponse {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("Data")
    @Expose
    private Plans data;

    public String getStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public Plans getData() {
        return data;
    }

    public static class Plans {

        @SerializedName("FULLTT")
        @Expose
        private List<TOPUP> fullTT;
        @SerializedName("TOPUP")
        @Expose
        private List<TOPUP> topup;
        /**
         * The keys 3G/4G, RATE CUTTER and 2G hold characters a Java name cannot, so SerializedName
         * carries the JSON key. G adds no fields to TOPUP, so these rows read like any other plan
         * row.
         */
        @SerializedName("3G/4G")
        @Expose
        private List<G> threeG;
        @SerializedName("RATE CUTTER")
        @Expose
        private List<TOPUP> rateCutter;
        @SerializedName("2G")
        @Expose
        private List<G> twoG;
        @SerializedName("SMS")
        @Expose
        private List<TOPUP> sms;
        @SerializedName("COMBO")
        @Expose
        private List<TOPUP> combo;

        public List<TOPUP> getFullTT() {
            return fullTT;
        }

        public List<TOPUP> getTopup() {
            return topup;
        }

        public List<G> getThreeG() {
            return threeG;
        }

        public List<TOPUP> getRateCutter() {
            return rateCutter;
        }

        public List<G> getTwoG() {
            return twoG;
        }

        public List<TOPUP> getSms() {
            return sms;
        }

        public List<TOPUP> getCombo() {
            return combo;
        }
    }
}
