package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK fix (com.baidu.location.BDLocation): coordinates, the
 * address parts and the result type code.
 */
public class BDLocation {

    /**
     * A fix from the network locator.
     */
    public static final int TypeNetWorkLocation = 161;
    /**
     * The locating server failed, so nothing else in the fix is valid.
     */
    public static final int TypeServerError = 167;

    private int locType = TypeServerError;
    private double latitude;
    private double longitude;
    private String addrStr;
    private String province;
    private String city;
    private String district;

    BDLocation() {
    }

    BDLocation(double latitude, double longitude, String province, String city, String district, String addrStr) {
        this.locType = TypeNetWorkLocation;
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.addrStr = addrStr;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
