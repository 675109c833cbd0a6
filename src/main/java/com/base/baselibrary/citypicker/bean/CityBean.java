/*
 * Plain holder for one city: id and name strings plus its list of districts, filled through
 * setters and read back through getters, with no checks or defaults.
 */
package com.base.baselibrary.citypicker.bean;

import java.util.ArrayList;

/**
 * A city of the city picker's data: {"name","id","cityList":[districts]}.
 */
public class CityBean {
    private String id;
    private String name;
    /**
     * Null until setCityList is called; getCityList returns this same list object, so callers'
     * changes show here.
     */
    private ArrayList<DistrictBean> cityList;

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

    public ArrayList<DistrictBean> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<DistrictBean> cityList) {
        this.cityList = cityList;
    }
}
