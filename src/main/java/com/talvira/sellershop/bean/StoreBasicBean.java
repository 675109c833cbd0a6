/*
 * Holds a store's basic record in one mutable object: identifiers, shop contact and location,
 * picture references, personal and ID card details, business licence data and display text for
 * region and brand. Every field is read and written only through its getter and setter, with no
 * checks or conversion, so any value, including null, is stored as given. The class is
 * Serializable, so the whole record can be passed on as one object.
 */
package com.talvira.sellershop.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and data serialized before such a change will not deserialize after
 * it.
 */
public class StoreBasicBean implements Serializable {
    /**
     * Public constant holding the class name, usable as a log tag or key; nothing in this class
     * reads it, and as a static field it is not serialized.
     */
    public static final String TAG = "StoreBasicBean";
    /**
     * Three separate identifiers are kept side by side; nothing here relates StoreGuid, ShopId and
     * StoreId to each other.
     */
    private String StoreGuid;
    private String ShopId;
    private String StoreId;
    /**
     * StoreType, BrandType, ShopType and ValidityType are plain ints whose meanings are not
     * defined in this class; an unset one reads as 0.
     */
    private int StoreType;
    private String ShopName;
    private String Address;
    /**
     * Coordinates are kept as strings, so callers must parse them before any arithmetic and handle
     * null or non-numeric text.
     */
    private String Longitude;
    private String Latitude;
    private String ShopPhone;
    private int BrandType;
    /**
     * Each picture comes as a pair, a value and a separate Url field; setting one never updates
     * the other, so callers must keep both in step.
     */
    private String ShopFacePic;
    private String ShopFacePicUrl;
    private int ShopType;
    /**
     * Province, City and Area sit apart from ProvinceText, CityText and AreaText further down; the
     * class does not derive one set from the other.
     */
    private String Province;
    private String City;
    private String Area;
    private String PersonGuid;
    private String LinkMan;
    private String ShopInSidePic;
    private String ShopInSidePicUrl;
    private String Name;
    /**
     * Personal identity fields follow; since the record is Serializable, they travel with any
     * serialized copy of it.
     */
    private String IdentityCard;
    private String IdCardFrontImg;
    private String IdCardFrontImgUrl;
    private String IdCardBackImg;
    private String IdCardBackImgUrl;
    private String BusinessLicenseImg;
    private String BusinessLicenseImgUrl;
    private String RegisterNo;
    private String LicenseName;
    private String LegalName;
    private int ValidityType;
    /**
     * Begin and end dates are unparsed strings; no ordering between them is checked here.
     */
    private String BeginDate;
    private String EndDate;
    private String ApplyNo;
    /**
     * Display text fields for region and brand; they are independent of the Province, City, Area
     * and BrandType values and stay null when never set.
     */
    private String ProvinceText;
    private String CityText;
    private String AreaText;
    private String BrandText;

    public String getProvinceText() {
        return ProvinceText;
    }

    public void setProvinceText(String provinceText) {
        ProvinceText = provinceText;
    }

    public String getCityText() {
        return CityText;
    }

    public void setCityText(String cityText) {
        CityText = cityText;
    }

    public String getAreaText() {
        return AreaText;
    }

    public void setAreaText(String areaText) {
        AreaText = areaText;
    }

    public String getBrandText() {
        return BrandText;
    }

    public void setBrandText(String brandText) {
        BrandText = brandText;
    }

    /**
     * Getters return the stored reference as is, so an unset String field yields null and an unset
     * int field yields 0.
     */
    public String getStoreGuid() {
        return StoreGuid;
    }

    public void setStoreGuid(String storeGuid) {
        StoreGuid = storeGuid;
    }

    public String getShopId() {
        return ShopId;
    }

    public void setShopId(String shopId) {
        ShopId = shopId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public int getStoreType() {
        return StoreType;
    }

    public void setStoreType(int storeType) {
        StoreType = storeType;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getShopPhone() {
        return ShopPhone;
    }

    public void setShopPhone(String shopPhone) {
        ShopPhone = shopPhone;
    }

    public int getBrandType() {
        return BrandType;
    }

    public void setBrandType(int brandType) {
        BrandType = brandType;
    }

    public String getShopFacePic() {
        return ShopFacePic;
    }

    public void setShopFacePic(String shopFacePic) {
        ShopFacePic = shopFacePic;
    }

    public String getShopFacePicUrl() {
        return ShopFacePicUrl;
    }

    public void setShopFacePicUrl(String shopFacePicUrl) {
        ShopFacePicUrl = shopFacePicUrl;
    }

    public int getShopType() {
        return ShopType;
    }

    public void setShopType(int shopType) {
        ShopType = shopType;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getPersonGuid() {
        return PersonGuid;
    }

    public void setPersonGuid(String personGuid) {
        PersonGuid = personGuid;
    }

    public String getLinkMan() {
        return LinkMan;
    }

    public void setLinkMan(String linkMan) {
        LinkMan = linkMan;
    }

    public String getShopInSidePic() {
        return ShopInSidePic;
    }

    public void setShopInSidePic(String shopInSidePic) {
        ShopInSidePic = shopInSidePic;
    }

    public String getShopInSidePicUrl() {
        return ShopInSidePicUrl;
    }

    public void setShopInSidePicUrl(String shopInSidePicUrl) {
        ShopInSidePicUrl = shopInSidePicUrl;
    }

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

    public String getRegisterNo() {
        return RegisterNo;
    }

    public void setRegisterNo(String registerNo) {
        RegisterNo = registerNo;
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

    /**
     * Returns 0 both when never set and when set to 0, so the two cases cannot be told apart here.
     */
    public int getValidityType() {
        return ValidityType;
    }

    public void setValidityType(int validityType) {
        ValidityType = validityType;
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

    /**
     * The setter accepts any string, including null or empty, and overwrites the previous
     * application number.
     */
    public String getApplyNo() {
        return ApplyNo;
    }

    public void setApplyNo(String applyNo) {
        ApplyNo = applyNo;
    }
}
