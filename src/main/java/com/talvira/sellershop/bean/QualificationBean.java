/*
 * Holds a merchant's qualification data as plain strings plus one int. The data covers a name and
 * identity card number, front and back identity card images, a validity period, a register number,
 * a business license image, a license name and a legal name. Every field has a getter and a setter
 * that return or store it directly, with no checks or formatting. Unset strings read as null and
 * ValidityType reads as 0.
 */
package com.talvira.sellershop.bean;

/**
 * 类描述：商户资质
 */
public class QualificationBean {
    private String Name;
    private String IdentityCard;
    /**
     * Each image comes as two fields, one plain and one with a Url suffix, and they are set
     * independently. Nothing here derives one from the other, so both must be filled when both are
     * needed.
     */
    private String IdCardFrontImg;
    private String IdCardFrontImgUrl;
    private String IdCardBackImg;
    private String IdCardBackImgUrl;
    /**
     * BeginDate and EndDate are plain strings; no parsing or ordering check happens here, so an
     * end date before a begin date is stored as is.
     */
    private String BeginDate;
    private String EndDate;
    private String RegisterNo;
    private String BusinessLicenseImg;
    private String BusinessLicenseImgUrl;
    private String LicenseName;
    private String LegalName;
    /**
     * ValidityType is an int whose values this class neither defines nor checks.
     */
    private int ValidityType;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getIdentityCard() {
        return IdentityCard;
    }

    public void setIdentityCard(String identityCard) {
        IdentityCard = identityCard;
    }

    public String getIdCardFrontImg() {
        return IdCardFrontImg;
    }

    public void setIdCardFrontImg(String idCardFrontImg) {
        IdCardFrontImg = idCardFrontImg;
    }

    public String getIdCardFrontImgUrl() {
        return IdCardFrontImgUrl;
    }

    public void setIdCardFrontImgUrl(String idCardFrontImgUrl) {
        IdCardFrontImgUrl = idCardFrontImgUrl;
    }

    public String getIdCardBackImg() {
        return IdCardBackImg;
    }

    public void setIdCardBackImg(String idCardBackImg) {
        IdCardBackImg = idCardBackImg;
    }

    public String getIdCardBackImgUrl() {
        return IdCardBackImgUrl;
    }

    public void setIdCardBackImgUrl(String idCardBackImgUrl) {
        IdCardBackImgUrl = idCardBackImgUrl;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getRegisterNo() {
        return RegisterNo;
    }

    public void setRegisterNo(String registerNo) {
        RegisterNo = registerNo;
    }

    public String getBusinessLicenseImg() {
        return BusinessLicenseImg;
    }

    public void setBusinessLicenseImg(String businessLicenseImg) {
        BusinessLicenseImg = businessLicenseImg;
    }

    public String getBusinessLicenseImgUrl() {
        return BusinessLicenseImgUrl;
    }

    public void setBusinessLicenseImgUrl(String businessLicenseImgUrl) {
        BusinessLicenseImgUrl = businessLicenseImgUrl;
    }

    public String getLicenseName() {
        return LicenseName;
    }

    public void setLicenseName(String licenseName) {
        LicenseName = licenseName;
    }

    public String getLegalName() {
        return LegalName;
    }

    public void setLegalName(String legalName) {
        LegalName = legalName;
    }

    public int getValidityType() {
        return ValidityType;
    }

    public void setValidityType(int validityType) {
        ValidityType = validityType;
    }
}
