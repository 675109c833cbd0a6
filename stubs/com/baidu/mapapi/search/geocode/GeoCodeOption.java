package com.baidu.mapapi.search.geocode;

/**
 * Stand-in for the Baidu geocode query (com.baidu.mapapi.search.geocode.GeoCodeOption): the city
 * that scopes the search and the address text to look up.
 */
public class GeoCodeOption {
    public String mCity;
    public String mAddress;

    public GeoCodeOption city(String city) {
        this.mCity = city;
        return this;
    }

    public GeoCodeOption address(String address) {
        this.mAddress = address;
        return this;
    }
}
