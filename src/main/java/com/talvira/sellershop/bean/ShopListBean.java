/*
 * Describes one shop in a list. It combines display fields (name, address, phone, distance), map
 * coordinates, a shop type and region data, and it is Serializable so a whole entry can be passed
 * between components. Province, City and Area each have a matching Text field beside them, set
 * separately. Every accessor reads or writes its field directly with no validation, so unset
 * strings stay null and unset numbers stay 0.
 */
package com.talvira.sellershop.bean;

import java.io.Serializable;

/**
 *
 * 店铺列表
 */

public class ShopListBean implements Serializable {

    private int FlowId;
    private String ShopName;
    private String Address;
    /**
     * Kept as a String and not computed from Latitude and Longitude; nothing here derives it, so
     * it holds whatever text was assigned.
     */
    private String Distance;
    /**
     * Latitude and Longitude default to 0.0 when never set, which is also a valid coordinate, so
     * callers cannot tell unset from zero by the value alone.
     */
    private double Latitude;
    private double Longitude;
    private String StoreId;


    private String ApplyNo;
    private String Area;
    private String ShopPhone;
    private int ShopType;
    private String Province;
    private String City;
    private String ProvinceText;
    private String CityText;
    private String AreaText;

    public String getProvinceText() {
        return ProvinceText;
    }

    /**
     * The capitalised field name differs from the lower-case parameter, so the bare assignment
     * reaches the field without this; every setter in this class follows the same pattern.
     */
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

    public String getShopPhone() {
        return ShopPhone;
    }

    public void setShopPhone(String shopPhone) {
        ShopPhone = shopPhone;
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

    public String getApplyNo() {
        return ApplyNo;
    }

    public void setApplyNo(String applyNo) {
        ApplyNo = applyNo;
    }

    public int getFlowId() {
        return FlowId;
    }

    public void setFlowId(int flowId) {
        FlowId = flowId;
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

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }
}
