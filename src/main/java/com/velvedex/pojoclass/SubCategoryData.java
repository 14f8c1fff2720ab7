/*
 * Maps one JSON object with the keys "Billerid", "Billername", "Billercode", "Imageurl",
 * "Validateallow", "Partialallow" and "CategoryId" onto fields through Gson, with plain accessors
 * that neither check nor convert values.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubCategoryData {

    @SerializedName("Billerid")
    @Expose
    private Integer billerid;
    @SerializedName("Billername")
    @Expose
    private String billername;
    @SerializedName("Billercode")
    @Expose
    private String billercode;
    @SerializedName("Imageurl")
    @Expose
    private String imageurl;

    /**
     * Validateallow and Partialallow are Boolean objects with three states: true, false, or null
     * when the key is absent. Using a null result directly in an if test unboxes it and throws
     * NullPointerException, so a caller can compare with Boolean.TRUE.equals instead to treat null
     * as false.
     */
    @SerializedName("Validateallow")
    @Expose
    private Boolean validateallow;

    @SerializedName("Partialallow")
    @Expose
    private Boolean partialallow;


    /**
     * CategoryId uses a camel-case JSON key, while the other keys here capitalize only the first
     * letter, so the annotation string must keep this exact spelling for Gson to match it.
     */
    @SerializedName("CategoryId")
    @Expose
    private Integer categoryId;

    /**
     * 
     * @return
     *     The billerid
     */
    public Integer getBillerid() {
        return billerid;
    }

    /**
     * 
     * @param billerid
     *     The Billerid
     */
    public void setBillerid(Integer billerid) {
        this.billerid = billerid;
    }

    /**
     * 
     * @return
     *     The billername
     */
    public String getBillername() {
        return billername;
    }

    /**
     * 
     * @param billername
     *     The Billername
     */
    public void setBillername(String billername) {
        this.billername = billername;
    }

    /**
     * 
     * @return
     *     The billercode
     */
    public String getBillercode() {
        return billercode;
    }

    /**
     * 
     * @param billercode
     *     The Billercode
     */
    public void setBillercode(String billercode) {
        this.billercode = billercode;
    }

    /**
     * 
     * @return
     *     The imageurl
     */
    public String getImageurl() {
        return imageurl;
    }

    /**
     * 
     * @param imageurl
     *     The Imageurl
     */
    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public Boolean getValidateallow() {
        return validateallow;
    }

    public void setValidateallow(Boolean validateallow) {
        this.validateallow = validateallow;
    }

    public Boolean getPartialallow() {
        return partialallow;
    }

    public void setPartialallow(Boolean partialallow) {
        this.partialallow = partialallow;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }
}
