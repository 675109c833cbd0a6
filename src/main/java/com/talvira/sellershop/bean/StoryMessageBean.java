/*
 * Collects what a shop application form gathers: referee details, the chosen shop picture path,
 * display names for region, brand and operating mode, and the submitted values such as address,
 * coordinates, phone, operating mode and brand type. Fields are declared between their accessors
 * rather than at the top, which has no effect in Java. Every setter stores its argument as given
 * and every getter returns it unchanged, and the object is Serializable so the whole form can be
 * handed on as one value.
 */
package com.talvira.sellershop.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the set of fields changes the derived one and stops
 * previously serialized forms from being read back.
 */
public class StoryMessageBean implements Serializable {

    /**
     * RefereeUserPhone (string, optional): 推荐人的手机号 ,
     * RefereeFlag (number, optional): 推荐人标识(2：营销 3：合伙人)
     */

    private int RefereeFlag;

    /**
     * Referee phone, name and ID are stored in separate fields; nothing checks that they describe
     * the same person.
     */
    private String RefereeUserPhone;

    private String RefereeName;

    public String getRefereeName() {
        return RefereeName;
    }

    public void setRefereeName(String refereeName) {
        RefereeName = refereeName;
    }



    /**
     * Per the field note, 2 marks a marketing referee and 3 a partner; 0 is returned when the flag
     * was never set.
     */
    public int getRefereeFlag() {
        return RefereeFlag;
    }

    public void setRefereeFlag(int refereeFlag) {
        RefereeFlag = refereeFlag;
    }

    public String getRefereeUserPhone() {
        return RefereeUserPhone;
    }

    public void setRefereeUserPhone(String refereeUserPhone) {
        RefereeUserPhone = refereeUserPhone;
    }


    /**
     * 用户选择店铺图片路径
     */
    private String ShopFacePicURL;

    /**
     * ShopFacePicURL holds the path of the picture the user picked, separate from ShopFacePic
     * below; setting one leaves the other untouched.
     */
    public String getShopFacePicURL() {
        return ShopFacePicURL;
    }

    public void setShopFacePicURL(String shopFacePicURL) {
        ShopFacePicURL = shopFacePicURL;
    }

    /*
    申请店铺填报用字段
     */
    /**
     * ProvinceText (string, optional): 省份名称 ,
     * CityText (string, optional): 城市名称 ,
     * AreaText (string, optional): 地址名称 ,
     * BrandTypeText (string, optional): 品牌名称 ,
     * OpenTypeText (string, optional): 经营方式名称 ,
     */
    private String ProvinceText;

    private String CityText;

    private String AreaText;

    private String BrandTypeText;

    /**
     * The text fields hold names shown on the form and are independent of the Province, City,
     * Area, BrandType and OpenType values they sit beside.
     */
    private String OpenTypeText;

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

    public String getBrandTypeText() {
        return BrandTypeText;
    }

    public void setBrandTypeText(String brandTypeText) {
        BrandTypeText = brandTypeText;
    }

    public String getOpenTypeText() {
        return OpenTypeText;
    }

    public void setOpenTypeText(String openTypeText) {
        OpenTypeText = openTypeText;
    }

    /**
     * 申请单ID
     */
    private String ApplyNo;
    /**
     * 门店名称 
     */
    private String ShopName;
    /**
     * 门店地址 
     */
    private String Address;
    /**
     * 省份 
     */
    private String Province;
    /**
     * 城市 
     */
    private String City;
    /**
     * 地区 
     */
    private String Area;
    /**
     * 经度 
     */
    private String Longitude;
    /**
     * 纬度 
     */
    private String Latitude;
    /**
     * 门店电话 
     */
    private String ShopPhone;
    /**
     * 推荐人ID 
     */
    private String RefereeUserId;
    /**
     * 经营方式: 普通门店:1  连锁:2  总店:3 
     */
    private int OpenType;
    /**
     * 品牌类型 
     */
    private int BrandType;
    /**
     * 店面展示 
     */
    private String ShopFacePic;

    public String getApplyNo() {
        return ApplyNo;
    }

    public void setApplyNo(String applyNo) {
        ApplyNo = applyNo;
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

    /**
     * Coordinates are strings; callers parse them and must handle null or non-numeric text.
     */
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

    public String getRefereeUserId() {
        return RefereeUserId;
    }

    public void setRefereeUserId(String refereeUserId) {
        RefereeUserId = refereeUserId;
    }

    /**
     * OpenType follows its field note: 1 ordinary store, 2 chain, 3 head store; 0 means it was
     * never set.
     */
    public int getOpenType() {
        return OpenType;
    }

    public void setOpenType(int openType) {
        OpenType = openType;
    }

    /**
     * BrandType is an int here while BrandTypeText carries its name; keep both set together.
     */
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
}
