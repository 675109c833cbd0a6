package com.base.baselibrary.citypicker.bean;

import java.util.ArrayList;

/**
 * A province of the city picker's data: {"name","id","cityList":[cities]}, the JSON shape that
 * CityUtils.conversionCity / BSCityUtils build from the server's region tree.
 */
public class ProvinceBean {
    private String id;
    private String name;
    private ArrayList<CityBean> cityList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<CityBean> cityList) {
        this.cityList = cityList;
    }
}
