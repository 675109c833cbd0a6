package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu reverse-geocode query
 * (com.baidu.mapapi.search.geocode.ReverseGeoCodeOption): the point to describe, the search
 * radius in metres and the result format version.
 */
public class ReverseGeoCodeOption {
    LatLng mLocation;
    int mRadius = 1000;
    int mNewVersion;

    public ReverseGeoCodeOption location(LatLng location) {
        this.mLocation = location;
        return this;
    }

    public ReverseGeoCodeOption radius(int radius) {
        this.mRadius = radius;
        return this;
    }

    public ReverseGeoCodeOption newVersion(int newVersion) {
        this.mNewVersion = newVersion;
        return this;
    }
}
