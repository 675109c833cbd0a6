/*
 * Company record as loaded for the company information screen. Most fields are public and are read
 * directly, for example by CInformationActivity when it compares edits. Province, City, Area,
 * Scale and IndustryCode hold codes, while the Name and Text fields hold display text. getProvince
 * builds the region label from the three names only.
 */
package com.talvira.businesssecretary.minemodel.model;

public class BSCompanyResponseModel {
    public String CompanyId;
    public String Name;
    public String CompanyNO;
    public String Province;
    public String City;
    public String Area;
    public String Address;
    public String IndustryCode;
    public String Scale;
    public String ProvinceName;
    public String CityName;
    public String AreaName;
    public String IndustryText;
    public String TrueName;
    public String CreateDate;
    public String Logo;
    /**
     * ScaleText is the only private field and is reached through its getter and setter.
     */
    private String ScaleText;
    public String Creator;

    public String getProvince() {
        // Joins the display names, not the codes. A null part is skipped:
        // ProvinceName "A", CityName null and AreaName "C" give "AC".
        return new StringBuffer().append(ProvinceName == null ? "" : ProvinceName).append(CityName == null ? "" : CityName).append(AreaName == null ? "" : AreaName).toString();
    }

    public String getScaleText() {
        return ScaleText;
    }

    public void setScaleText(String scaleText) {
        ScaleText = scaleText;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }
}
