/*
 * Carries the DATA object of a CustomerSearch reply. Gson copies upper-case JSON keys into
 * matching fields covering identity documents, address, contact numbers, balances, KYC state and
 * dates. Each field is a boxed type or a String, so any key absent from the JSON stays null. The
 * getters and setters pass values through unchanged; no field is checked, parsed or derived from
 * another.
 */
package com.velvedex.pojo;

import com.google.gson.annotations.SerializedName;

public class CustomerData {
    /**
     * Flags are Boolean objects, not primitives. An absent key gives null, and a test such as if
     * (getAADHARCARDFLAG()) then throws NullPointerException, whereas
     * Boolean.TRUE.equals(getAADHARCARDFLAG()) returns false.
     */
    @SerializedName("AADHARCARD_FLAG")
    private Boolean mAADHARCARDFLAG;
    @SerializedName("CITY")
    private String mCITY;
    @SerializedName("CUSTDOC_REJECT_FLAG")
    private Boolean mCUSTDOCREJECTFLAG;
    @SerializedName("PANCARD_FLAG")
    private Boolean mPANCARDFLAG;
    /**
     * The document number, status, reason and remarks are kept as received strings. Nothing here
     * checks their format or ties them to PANCARD_FLAG.
     */
    @SerializedName("PANCARD_NO")
    private String mPANCARDNO;
    @SerializedName("PANCARD_REJECT_REASON")
    private String mPANCARDREJECTREASON;
    /**
     * Gson matches the key text PANCARD_REJET_REMARKS exactly, so the annotation must keep this
     * spelling for the value to be read.
     */
    @SerializedName("PANCARD_REJET_REMARKS")
    private String mPANCARDREJETREMARKS;
    @SerializedName("PANCARD_STATUS")
    private String mPANCARDSTATUS;
    /**
     * Kept as a String, so whatever text the reply carries for the code is stored unchanged.
     */
    @SerializedName("PINCODE")
    private String mPINCODE;
    @SerializedName("PREPAID_INSTRUMENTFLAG")
    private Boolean mPREPAIDINSTRUMENTFLAG;
    @SerializedName("PROOF_NUMBER")
    private String mPROOFNUMBER;
    /**
     * These two keys begin SEDNER_, unlike the SENDER_ keys around them. Gson needs the exact key
     * text, and the getter and setter names follow the same spelling.
     */
    @SerializedName("SEDNER_FNAME")
    private String mSEDNERFNAME;
    @SerializedName("SEDNER_GENDER")
    private String mSEDNERGENDER;
    /**
     * Activation, registration and birth dates stay as unparsed strings, so any date comparison or
     * arithmetic needs the caller to parse them in the format the reply uses.
     */
    @SerializedName("SENDER_ACTIVATIONDATE")
    private String mSENDERACTIVATIONDATE;
    @SerializedName("SENDER_ADDRESS1")
    private String mSENDERADDRESS1;
    @SerializedName("SENDER_ADDRESS2")
    private String mSENDERADDRESS2;
    /**
     * Mobile numbers are Longs, so Gson must be able to read the value as a 64-bit integer or
     * parsing the reply fails. Being numbers, they carry no leading zeros, spaces or separators
     * once stored.
     */
    @SerializedName("SENDER_ALTMOBILENO")
    private Long mSENDERALTMOBILENO;
    /**
     * Available and monthly balances are Doubles taken as given, with no rounding or currency
     * handling here. They are null when absent, and unboxing that null throws
     * NullPointerException.
     */
    @SerializedName("SENDER_AVAILBAL")
    private Double mSENDERAVAILBAL;
    @SerializedName("SENDER_CUSTTYPE")
    private String mSENDERCUSTTYPE;
    @SerializedName("SENDER_DOB")
    private String mSENDERDOB;
    @SerializedName("SENDER_EMAIL")
    private String mSENDEREMAIL;
    /**
     * KYC status and type are free strings; this class maps them but defines no allowed values.
     */
    @SerializedName("SENDER_KYCSTATUS")
    private String mSENDERKYCSTATUS;
    @SerializedName("SENDER_KYCTYPE")
    private String mSENDERKYCTYPE;
    @SerializedName("SENDER_LNAME")
    private String mSENDERLNAME;
    /**
     * The extra space in this declaration has no effect; like the alternate number, it is a boxed
     * Long that is null when absent.
     */
    @SerializedName("SENDER_MOBILENO")
    private  Long mSENDERMOBILENO;
    @SerializedName("SENDER_MONTHLYBAL")
    private Double mSENDERMONTHLYBAL;
    @SerializedName("SENDER_REGISTERDATE")
    private String mSENDERREGISTERDATE;
    @SerializedName("SENDER_TITLE")
    private String mSENDERTITLE;
    /**
     * Read as a Boolean flag rather than as a code value, and null when the key is absent.
     */
    @SerializedName("SENDER_VERIFICATIONCODE")
    private Boolean mSENDERVERIFICATIONCODE;
    @SerializedName("STATE")
    private String mSTATE;

    /**
     * Getters return the stored object itself, so a null from the reply reaches the caller
     * unchanged.
     */
    public Boolean getAADHARCARDFLAG() {
        return mAADHARCARDFLAG;
    }

    public void setAADHARCARDFLAG(Boolean AADHARCARDFLAG) {
        this.mAADHARCARDFLAG = AADHARCARDFLAG;
    }

    public String getCITY() {
        return mCITY;
    }

    public void setCITY(String CITY) {
        this.mCITY = CITY;
    }

    public Boolean getCUSTDOCREJECTFLAG() {
        return mCUSTDOCREJECTFLAG;
    }

    public void setCUSTDOCREJECTFLAG(Boolean CUSTDOCREJECTFLAG) {
        this.mCUSTDOCREJECTFLAG = CUSTDOCREJECTFLAG;
    }

    public Boolean getPANCARDFLAG() {
        return mPANCARDFLAG;
    }

    public void setPANCARDFLAG(Boolean PANCARDFLAG) {
        this.mPANCARDFLAG = PANCARDFLAG;
    }

    public String getPANCARDNO() {
        return mPANCARDNO;
    }

    public void setPANCARDNO(String PANCARDNO) {
        this.mPANCARDNO = PANCARDNO;
    }

    public String getPANCARDREJECTREASON() {
        return mPANCARDREJECTREASON;
    }

    public void setPANCARDREJECTREASON(String PANCARDREJECTREASON) {
        this.mPANCARDREJECTREASON = PANCARDREJECTREASON;
    }

    public String getPANCARDREJETREMARKS() {
        return mPANCARDREJETREMARKS;
    }

    public void setPANCARDREJETREMARKS(String PANCARDREJETREMARKS) {
        this.mPANCARDREJETREMARKS = PANCARDREJETREMARKS;
    }

    public String getPANCARDSTATUS() {
        return mPANCARDSTATUS;
    }

    public void setPANCARDSTATUS(String PANCARDSTATUS) {
        this.mPANCARDSTATUS = PANCARDSTATUS;
    }

    public String getPINCODE() {
        return mPINCODE;
    }

    public void setPINCODE(String PINCODE) {
        this.mPINCODE = PINCODE;
    }

    public Boolean getPREPAIDINSTRUMENTFLAG() {
        return mPREPAIDINSTRUMENTFLAG;
    }

    public void setPREPAIDINSTRUMENTFLAG(Boolean PREPAIDINSTRUMENTFLAG) {
        this.mPREPAIDINSTRUMENTFLAG = PREPAIDINSTRUMENTFLAG;
    }

    public String getPROOFNUMBER() {
        return mPROOFNUMBER;
    }

    public void setPROOFNUMBER(String PROOFNUMBER) {
        this.mPROOFNUMBER = PROOFNUMBER;
    }

    public String getSEDNERFNAME() {
        return mSEDNERFNAME;
    }

    public void setSEDNERFNAME(String SEDNERFNAME) {
        this.mSEDNERFNAME = SEDNERFNAME;
    }

    public String getSEDNERGENDER() {
        return mSEDNERGENDER;
    }

    public void setSEDNERGENDER(String SEDNERGENDER) {
        this.mSEDNERGENDER = SEDNERGENDER;
    }

    public String getSENDERACTIVATIONDATE() {
        return mSENDERACTIVATIONDATE;
    }

    public void setSENDERACTIVATIONDATE(String SENDERACTIVATIONDATE) {
        this.mSENDERACTIVATIONDATE = SENDERACTIVATIONDATE;
    }

    public String getSENDERADDRESS1() {
        return mSENDERADDRESS1;
    }

    public void setSENDERADDRESS1(String SENDERADDRESS1) {
        this.mSENDERADDRESS1 = SENDERADDRESS1;
    }

    public String getSENDERADDRESS2() {
        return mSENDERADDRESS2;
    }

    public void setSENDERADDRESS2(String SENDERADDRESS2) {
        this.mSENDERADDRESS2 = SENDERADDRESS2;
    }

    public Long getSENDERALTMOBILENO() {
        return mSENDERALTMOBILENO;
    }

    public void setSENDERALTMOBILENO(Long SENDERALTMOBILENO) {
        this.mSENDERALTMOBILENO = SENDERALTMOBILENO;
    }

    public Double getSENDERAVAILBAL() {
        return mSENDERAVAILBAL;
    }

    public void setSENDERAVAILBAL(Double SENDERAVAILBAL) {
        this.mSENDERAVAILBAL = SENDERAVAILBAL;
    }

    public String getSENDERCUSTTYPE() {
        return mSENDERCUSTTYPE;
    }

    public void setSENDERCUSTTYPE(String SENDERCUSTTYPE) {
        this.mSENDERCUSTTYPE = SENDERCUSTTYPE;
    }

    public String getSENDERDOB() {
        return mSENDERDOB;
    }

    public void setSENDERDOB(String SENDERDOB) {
        this.mSENDERDOB = SENDERDOB;
    }

    public String getSENDEREMAIL() {
        return mSENDEREMAIL;
    }

    public void setSENDEREMAIL(String SENDEREMAIL) {
        this.mSENDEREMAIL = SENDEREMAIL;
    }

    public String getSENDERKYCSTATUS() {
        return mSENDERKYCSTATUS;
    }

    public void setSENDERKYCSTATUS(String SENDERKYCSTATUS) {
        this.mSENDERKYCSTATUS = SENDERKYCSTATUS;
    }

    public String getSENDERKYCTYPE() {
        return mSENDERKYCTYPE;
    }

    public void setSENDERKYCTYPE(String SENDERKYCTYPE) {
        this.mSENDERKYCTYPE = SENDERKYCTYPE;
    }

    public String getSENDERLNAME() {
        return mSENDERLNAME;
    }

    public void setSENDERLNAME(String SENDERLNAME) {
        this.mSENDERLNAME = SENDERLNAME;
    }

    public Long getSENDERMOBILENO() {
        return mSENDERMOBILENO;
    }

    public void setSENDERMOBILENO(Long SENDERMOBILENO) {
        this.mSENDERMOBILENO = SENDERMOBILENO;
    }

    public Double getSENDERMONTHLYBAL() {
        return mSENDERMONTHLYBAL;
    }

    public void setSENDERMONTHLYBAL(Double SENDERMONTHLYBAL) {
        this.mSENDERMONTHLYBAL = SENDERMONTHLYBAL;
    }

    public String getSENDERREGISTERDATE() {
        return mSENDERREGISTERDATE;
    }

    public void setSENDERREGISTERDATE(String SENDERREGISTERDATE) {
        this.mSENDERREGISTERDATE = SENDERREGISTERDATE;
    }

    public String getSENDERTITLE() {
        return mSENDERTITLE;
    }

    public void setSENDERTITLE(String SENDERTITLE) {
        this.mSENDERTITLE = SENDERTITLE;
    }

    public Boolean getSENDERVERIFICATIONCODE() {
        return mSENDERVERIFICATIONCODE;
    }

    public void setSENDERVERIFICATIONCODE(Boolean SENDERVERIFICATIONCODE) {
        this.mSENDERVERIFICATIONCODE = SENDERVERIFICATIONCODE;
    }

    public String getSTATE() {
        return mSTATE;
    }

    public void setSTATE(String STATE) {
        this.mSTATE = STATE;
    }

}
