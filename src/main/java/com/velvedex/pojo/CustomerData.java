package com.velvedex.pojo;

import com.google.gson.annotations.SerializedName;

public class CustomerData {
    /**
     * Flags are boxed Boolean. A missing key gives null, not false, so test with
     * Boolean.TRUE.equals(...) rather than unboxing.
     */
    @SerializedName("AADHARCARD_FLAG")
    private Boolean mAADHARCARDFLAG;
    @SerializedName("CITY")
    private String mCITY;
    @SerializedName("CUSTDOC_REJECT_FLAG")
    private Boolean mCUSTDOCREJECTFLAG;
    @SerializedName("PANCARD_FLAG")
    private Boolean mPANCARDFLAG;
    @SerializedName("PANCARD_NO")
    private String mPANCARDNO;
    @SerializedName("PANCARD_REJECT_REASON")
    private String mPANCARDREJECTREASON;
    /**
     * The key is spelled REJET and must stay that way. Gson matches it literally, and any other
     * spelling leaves the field null with no error.
     */
    @SerializedName("PANCARD_REJET_REMARKS")
    private String mPANCARDREJETREMARKS;
    @SerializedName("PANCARD_STATUS")
    private String mPANCARDSTATUS;
    /**
     * PINCODE is kept as text, so leading zeros survive. The mobile numbers below are Long and
     * cannot hold a leading zero.
     */
    @SerializedName("PINCODE")
    private String mPINCODE;
    @SerializedName("PREPAID_INSTRUMENTFLAG")
    private Boolean mPREPAIDINSTRUMENTFLAG;
    @SerializedName("PROOF_NUMBER")
    private String mPROOFNUMBER;
    /**
     * Both SEDNER keys and their getters and setters use this spelling, so a search for SENDER
     * will miss them. The key strings must not be changed.
     */
    @SerializedName("SEDNER_FNAME")
    private String mSEDNERFNAME;
    @SerializedName("SEDNER_GENDER")
    private String mSEDNERGENDER;
    /**
     * Activation, birth and registration dates stay as the raw strings the server sends. No format
     * is parsed or checked here.
     */
    @SerializedName("SENDER_ACTIVATIONDATE")
    private String mSENDERACTIVATIONDATE;
    @SerializedName("SENDER_ADDRESS1")
    private String mSENDERADDRESS1;
    @SerializedName("SENDER_ADDRESS2")
    private String mSENDERADDRESS2;
    /**
     * Gson reads this into a Long. A JSON number with a fraction, or a string that is not a whole
     * number, fails the whole parse with a JsonSyntaxException.
     */
    @SerializedName("SENDER_ALTMOBILENO")
    private Long mSENDERALTMOBILENO;
    /**
     * Balances are boxed Double and stay null when the key is missing, so guard before doing any
     * sums with them.
     */
    @SerializedName("SENDER_AVAILBAL")
    private Double mSENDERAVAILBAL;
    @SerializedName("SENDER_CUSTTYPE")
    private String mSENDERCUSTTYPE;
    @SerializedName("SENDER_DOB")
    private String mSENDERDOB;
    @SerializedName("SENDER_EMAIL")
    private String mSENDEREMAIL;
    @SerializedName("SENDER_KYCSTATUS")
    private String mSENDERKYCSTATUS;
    @SerializedName("SENDER_KYCTYPE")
    private String mSENDERKYCTYPE;
    @SerializedName("SENDER_LNAME")
    private String mSENDERLNAME;
    @SerializedName("SENDER_MOBILENO")
    private  Long mSENDERMOBILENO;
    @SerializedName("SENDER_MONTHLYBAL")
    private Double mSENDERMONTHLYBAL;
    @SerializedName("SENDER_REGISTERDATE")
    private String mSENDERREGISTERDATE;
    @SerializedName("SENDER_TITLE")
    private String mSENDERTITLE;
    /**
     * Only true, false or null can come through here, because the field is a Boolean.
     */
    @SerializedName("SENDER_VERIFICATIONCODE")
    private Boolean mSENDERVERIFICATIONCODE;
    @SerializedName("STATE")
    private String mSTATE;

    public Boolean getAADHARCARDFLAG() {
        return mAADHARCARDFLAG;
    }

    public void setAADHARCARDFLAG(Boolean namAADHARCARDFLAG) {
        this.mAADHARCARDFLAG = namAADHARCARDFLAG;
    }

    public String getCITY() {
        return mCITY;
    }

    public void setCITY(String namCITY) {
        this.mCITY = namCITY;
    }

    public Boolean getCUSTDOCREJECTFLAG() {
        return mCUSTDOCREJECTFLAG;
    }

    public void setCUSTDOCREJECTFLAG(Boolean namCUSTDOCREJECTFLAG) {
        this.mCUSTDOCREJECTFLAG = namCUSTDOCREJECTFLAG;
    }

    public Boolean getPANCARDFLAG() {
        return mPANCARDFLAG;
    }

    public void setPANCARDFLAG(Boolean namPANCARDFLAG) {
        this.mPANCARDFLAG = namPANCARDFLAG;
    }

    public String getPANCARDNO() {
        return mPANCARDNO;
    }

    public void setPANCARDNO(String namPANCARDNO) {
        this.mPANCARDNO = namPANCARDNO;
    }

    public String getPANCARDREJECTREASON() {
        return mPANCARDREJECTREASON;
    }

    public void setPANCARDREJECTREASON(String namPANCARDREJECTREASON) {
        this.mPANCARDREJECTREASON = namPANCARDREJECTREASON;
    }

    public String getPANCARDREJETREMARKS() {
        return mPANCARDREJETREMARKS;
    }

    public void setPANCARDREJETREMARKS(String namPANCARDREJETREMARKS) {
        this.mPANCARDREJETREMARKS = namPANCARDREJETREMARKS;
    }

    public String getPANCARDSTATUS() {
        return mPANCARDSTATUS;
    }

    public void setPANCARDSTATUS(String namPANCARDSTATUS) {
        this.mPANCARDSTATUS = namPANCARDSTATUS;
    }

    public String getPINCODE() {
        return mPINCODE;
    }

    public void setPINCODE(String namPINCODE) {
        this.mPINCODE = namPINCODE;
    }

    public Boolean getPREPAIDINSTRUMENTFLAG() {
        return mPREPAIDINSTRUMENTFLAG;
    }

    public void setPREPAIDINSTRUMENTFLAG(Boolean namPREPAIDINSTRUMENTFLAG) {
        this.mPREPAIDINSTRUMENTFLAG = namPREPAIDINSTRUMENTFLAG;
    }

    public String getPROOFNUMBER() {
        return mPROOFNUMBER;
    }

    public void setPROOFNUMBER(String namPROOFNUMBER) {
        this.mPROOFNUMBER = namPROOFNUMBER;
    }

    public String getSEDNERFNAME() {
        return mSEDNERFNAME;
    }

    public void setSEDNERFNAME(String namSEDNERFNAME) {
        this.mSEDNERFNAME = namSEDNERFNAME;
    }

    public String getSEDNERGENDER() {
        return mSEDNERGENDER;
    }

    public void setSEDNERGENDER(String namSEDNERGENDER) {
        this.mSEDNERGENDER = namSEDNERGENDER;
    }

    public String getSENDERACTIVATIONDATE() {
        return mSENDERACTIVATIONDATE;
    }

    public void setSENDERACTIVATIONDATE(String namSENDERACTIVATIONDATE) {
        this.mSENDERACTIVATIONDATE = namSENDERACTIVATIONDATE;
    }

    public String getSENDERADDRESS1() {
        return mSENDERADDRESS1;
    }

    public void setSENDERADDRESS1(String namSENDERADDRESS1) {
        this.mSENDERADDRESS1 = namSENDERADDRESS1;
    }

    public String getSENDERADDRESS2() {
        return mSENDERADDRESS2;
    }

    public void setSENDERADDRESS2(String namSENDERADDRESS2) {
        this.mSENDERADDRESS2 = namSENDERADDRESS2;
    }

    public Long getSENDERALTMOBILENO() {
        return mSENDERALTMOBILENO;
    }

    public void setSENDERALTMOBILENO(Long namSENDERALTMOBILENO) {
        this.mSENDERALTMOBILENO = namSENDERALTMOBILENO;
    }

    public Double getSENDERAVAILBAL() {
        return mSENDERAVAILBAL;
    }

    public void setSENDERAVAILBAL(Double namSENDERAVAILBAL) {
        this.mSENDERAVAILBAL = namSENDERAVAILBAL;
    }

    public String getSENDERCUSTTYPE() {
        return mSENDERCUSTTYPE;
    }

    public void setSENDERCUSTTYPE(String namSENDERCUSTTYPE) {
        this.mSENDERCUSTTYPE = namSENDERCUSTTYPE;
    }

    public String getSENDERDOB() {
        return mSENDERDOB;
    }

    public void setSENDERDOB(String namSENDERDOB) {
        this.mSENDERDOB = namSENDERDOB;
    }

    public String getSENDEREMAIL() {
        return mSENDEREMAIL;
    }

    public void setSENDEREMAIL(String namSENDEREMAIL) {
        this.mSENDEREMAIL = namSENDEREMAIL;
    }

    public String getSENDERKYCSTATUS() {
        return mSENDERKYCSTATUS;
    }

    public void setSENDERKYCSTATUS(String namSENDERKYCSTATUS) {
        this.mSENDERKYCSTATUS = namSENDERKYCSTATUS;
    }

    public String getSENDERKYCTYPE() {
        return mSENDERKYCTYPE;
    }

    public void setSENDERKYCTYPE(String namSENDERKYCTYPE) {
        this.mSENDERKYCTYPE = namSENDERKYCTYPE;
    }

    public String getSENDERLNAME() {
        return mSENDERLNAME;
    }

    public void setSENDERLNAME(String namSENDERLNAME) {
        this.mSENDERLNAME = namSENDERLNAME;
    }

    public Long getSENDERMOBILENO() {
        return mSENDERMOBILENO;
    }

    public void setSENDERMOBILENO(Long namSENDERMOBILENO) {
        this.mSENDERMOBILENO = namSENDERMOBILENO;
    }

    public Double getSENDERMONTHLYBAL() {
        return mSENDERMONTHLYBAL;
    }

    public void setSENDERMONTHLYBAL(Double namSENDERMONTHLYBAL) {
        this.mSENDERMONTHLYBAL = namSENDERMONTHLYBAL;
    }

    public String getSENDERREGISTERDATE() {
        return mSENDERREGISTERDATE;
    }

    public void setSENDERREGISTERDATE(String namSENDERREGISTERDATE) {
        this.mSENDERREGISTERDATE = namSENDERREGISTERDATE;
    }

    public String getSENDERTITLE() {
        return mSENDERTITLE;
    }

    public void setSENDERTITLE(String namSENDERTITLE) {
        this.mSENDERTITLE = namSENDERTITLE;
    }

    public Boolean getSENDERVERIFICATIONCODE() {
        return mSENDERVERIFICATIONCODE;
    }

    public void setSENDERVERIFICATIONCODE(Boolean namSENDERVERIFICATIONCODE) {
        this.mSENDERVERIFICATIONCODE = namSENDERVERIFICATIONCODE;
    }

    public String getSTATE() {
        return mSTATE;
    }

    public void setSTATE(String namSTATE) {
        this.mSTATE = namSTATE;
    }

}
