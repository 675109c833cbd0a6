package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

/**
 * Stand-in for the Baidu geocoder (com.baidu.mapapi.search.geocode.GeoCoder), which asks Baidu's
 * servers. Here both lookups answer from a small built-in table of city centres: geocode finds the
 * city named in the query (preferring an entry whose district is named too), reverseGeoCode finds
 * the nearest table entry within CITY_REACH metres. Anything else answers RESULT_NOT_FOUND.
 * Answers are posted to the main looper, as the SDK delivers them.
 */
public class GeoCoder {

    /**
     * How far from a city centre a point still counts as that city, in metres.
     */
    private static final double CITY_REACH = 50000;

    private static final Place[] PLACES = {
            new Place("北京市", "北京市", "东城区", "北京市东城区东长安街", 39.915119, 116.403963),
            new Place("上海市", "上海市", "黄浦区", "上海市黄浦区人民大道200号", 31.236305, 121.480237),
            new Place("广东省", "广州市", "越秀区", "广东省广州市越秀区府前路1号", 23.135336, 113.271431),
            new Place("广东省", "深圳市", "福田区", "广东省深圳市福田区福中三路", 22.548457, 114.065940),
            new Place("浙江省", "杭州市", "上城区", "浙江省杭州市上城区解放东路18号", 30.250256, 120.216291),
            new Place("四川省", "成都市", "青羊区", "四川省成都市青羊区人民中路一段", 30.663422, 104.072250),
    };

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        if (destroyed || option == null) {
            return false;
        }
        String city = option.mCity == null ? "" : option.mCity;
        String address = option.mAddress == null ? "" : option.mAddress;
        Place found = null;
        // Any address in a listed city gets that city's centre rather than a point for the address
        // itself, as the SDK would return.
        for (Place place : PLACES) {
            boolean cityMatch = (!TextUtils.isEmpty(city) && (city.contains(place.city) || place.city.contains(city)))
                    || address.contains(place.city);
            if (!cityMatch) {
                continue;
            }
            if (address.contains(place.district)) {
                found = place;
                break;
            }
            if (found == null) {
                found = place;
            }
        }
        final GeoCodeResult result;
        if (found == null) {
            result = new GeoCodeResult(null, address);
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result = new GeoCodeResult(new LatLng(found.latitude, found.longitude), address);
        }
        mainThread.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetGeoCodeResult(result);
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null) {
            return false;
        }
        // The option's radius and version are ignored here, and a point farther than CITY_REACH
        // from all six entries gets RESULT_NOT_FOUND, whereas the SDK describes any point it
        // covers.
        LatLng point = option.mLocation;
        Place nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        if (point != null) {
            for (Place place : PLACES) {
                double d = DistanceUtil.getDistance(point, new LatLng(place.latitude, place.longitude));
                if (d < nearestDistance) {
                    nearestDistance = d;
                    nearest = place;
                }
            }
        }
        final ReverseGeoCodeResult result;
        if (nearest == null || nearestDistance > CITY_REACH) {
            result = new ReverseGeoCodeResult(point, null, null);
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            ReverseGeoCodeResult.AddressComponent component = new ReverseGeoCodeResult.AddressComponent();
            component.province = nearest.province;
            component.city = nearest.city;
            component.district = nearest.district;
            result = new ReverseGeoCodeResult(point, nearest.address, component);
        }
        mainThread.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static final class Place {
        final String province;
        final String city;
        final String district;
        final String address;
        final double latitude;
        final double longitude;

        Place(String province, String city, String district, String address, double latitude, double longitude) {
            this.province = province;
            this.city = city;
            this.district = district;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
