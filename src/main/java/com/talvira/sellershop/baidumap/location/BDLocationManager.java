/*
 * Wraps the Baidu LocationClient in a process-wide singleton that stores the latest address,
 * region and coordinates and passes each fix on to registered listeners. init must run before
 * startLocation, which does nothing without a client. stopLocation drops the client, so a later
 * start needs another init. Fixes arrive in InternalLocationListener, which writes the singleton's
 * fields and then posts the listener calls to the main thread.
 */
package com.talvira.sellershop.baidumap.location;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BDLocationManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and the Baidu option
     * is built only once.
     */
    private static BDLocationManager instance = new BDLocationManager();
    /**
     * Guards locationClient in init, startLocation and stopLocation, so creating, starting and
     * tearing down the client cannot interleave.
     */
    private final Object lock = new Object();
    private LocationClient locationClient = null;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private LocationClientOption locationClientOption;
    private String address;
    private String province;
    private String city;
    private String district;
    private double latitude;
    private double longitude;

    public String getProvince() {
        return province==null?"":province;
    }
    public String getDistrict() {
        return district==null? "":district;
    }
    /**
     * A copy-on-write list lets listeners be added or removed while the main-thread loop iterates
     * over a snapshot.
     */
    private List<LocationListener> listenerList = new CopyOnWriteArrayList<>();
    private InternalLocationListener internalLocationListener = new InternalLocationListener();

    public static BDLocationManager getInstance() {
        return instance;
    }

    private BDLocationManager() {
        locationClientOption = LocationConfig.createOption();
    }

    /**
     * Creates a client only if none exists, so repeated calls keep the first client and its
     * listener registration.
     */
    public void init(Application app) {
        synchronized (lock) {
            if (locationClient == null) {
                locationClient = new LocationClient(app);
                locationClient.setLocOption(locationClientOption);
                locationClient.registerLocationListener(internalLocationListener);
            }

        }
    }

    public void addListener(LocationListener listener) {
        if (listener == null) return;
        listenerList.add(listener);
    }

    public void removeListener(LocationListener listener) {
        if (listener == null) return;
        listenerList.remove(listener);
    }

    public void startLocation() {
        synchronized (lock) {
            if (locationClient != null && !locationClient.isStarted()) {
                locationClient.start();
            }

        }
    }

    /**
     * Also unregisters the internal listener and clears the client, so after a stop the manager
     * acts as uninitialized until init runs again.
     */
    public void stopLocation() {
        synchronized (lock) {
            if (locationClient != null && locationClient.isStarted()) {
                locationClient.stop();
                locationClient.unRegisterLocationListener(internalLocationListener);
                locationClient = null;
            }
        }
    }

    public double getLatitude() {
        return latitude;
    }
    public double getLongitude() {
        return longitude;
    }
    public String getAddress() {
        return address;
    }
    /**
     * Unlike getProvince and getDistrict, this returns null until a fix has set the field.
     */
    public String getCity() { return this.city;}

    /**
     * Static, so it reaches all state through the instance field. Listener calls are posted to
     * mainThread, so listeners always run on the main looper whatever thread delivers the SDK
     * callback.
     */
    private static class InternalLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.i("百度定位","地图定位监听器"+location.getLocType());
            if (location == null) return;

            // A server error leaves the stored fields untouched, so the getters keep the previous
            // fix; every other location type overwrites them.
            if (location.getLocType() != BDLocation.TypeServerError) {
                instance.address = location.getAddrStr();
                instance.province = location.getProvince();
                instance.city = location.getCity();
                instance.district = location.getDistrict();
                instance.longitude = location.getLongitude();
                instance.latitude = location.getLatitude();
                Log.i("百度定位","地图定位监听器"+location.getLatitude()+" "+location.getLongitude()+" "+location.getAddrStr());
                // With no listeners the fields are still updated, but no main-thread post is made.
                if (instance.listenerList.size() == 0) return;
                instance.mainThread.post(() -> {
                    for (LocationListener item : instance.listenerList) {
                        if (item != null) {
                            // Listeners receive the values straight from this location object
                            // rather than from the stored fields.
                            item.result(location,
                                    location.getLatitude(),
                                    location.getLongitude(),
                                    location.getCity(),
                                    location.getAddrStr());
                        }
                    }
                });
            }
        }
    }

    private static final class LocationConfig {
        public static final String CoorType_BD09MC = "bd09";
        public static final String CoorType_GCJ02 = "gcj02";
        public static final String CoorType_BD09LL = "bd09ll";

        /**
         * Asks for high-accuracy mode with GPS, BD09LL coordinates, an address and a location
         * description. The 5000 ms scan span requests a new fix about every five seconds while the
         * client is started.
         */
        public static LocationClientOption createOption() {
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度
            option.setCoorType(CoorType_BD09LL);
            option.setScanSpan(5000);
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setOpenGps(true);
            return option;
        }
    }

    /**
     * Helpers for the runtime permission flow. requestLocationPermission asks for what is missing,
     * and handleLocationPermissionResult takes the answer and starts locating on success.
     */
    public static final class LocationPermission {
        public static final int request_location_code = 1111111;
        public static final int result_ok = 110;
        public static final int result_failure = 111;
        public interface LocationPermissionResultListener {
            void result(int resultCode);
        }

        /**
         * When nothing is missing, locating starts at once. Otherwise the request is made only
         * from an Activity on M or later, and any other context does nothing.
         */
        public static void requestLocationPermission(Context context) {
            String[] perm = getLocationPermission(context);
            if (perm == null){
                BDLocationManager.getInstance().startLocation();
            }
            else{
                if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ((Activity) context).requestPermissions(perm, request_location_code);
                }
            }

        }

        public static void handleLocationPermissionResult(int requestCode, String[] permissions, int[] grantResults, LocationPermissionResultListener listener) {
            // Results for other request codes are ignored, so this works only for the
            // request_location_code used when asking.
            if (requestCode != request_location_code) return;
            boolean accessPermissionValid = grantResults != null && grantResults.length > 0;
            // A single denied entry fails the whole request. An empty grantResults counts as
            // denied.
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    accessPermissionValid = false;
                    break;
                } else accessPermissionValid = true;
            }

            if (accessPermissionValid) {
                BDLocationManager.getInstance().startLocation();
            }
            // The listener gets result_ok (110) when every entry was granted and result_failure
            // (111) otherwise, after any start has already been triggered.
            if (listener != null) {
                listener.result(accessPermissionValid ? result_ok : result_failure);
            }
        }


        /**
         * Returns only the missing fine and coarse permissions, or null when both are held or the
         * SDK level is below M.
         */
        public static String[] getLocationPermission(Context context) {
            String[] perm = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                List<String> permList = new ArrayList<>();
                if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    permList.add( Manifest.permission.ACCESS_FINE_LOCATION);
                }
                if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    permList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                }
                // Builds an array only when something is missing, which lets callers treat null as
                // fully granted.
                if (permList.size() > 0) {
                    perm = new String[permList.size()];
                    permList.toArray(perm);
                }
            }
            return perm;
        }
    }

    /**
     * Called on the main thread for each fix that is not a server error, with coordinates in
     * BD09LL as configured.
     */
    public interface LocationListener {
        void result(BDLocation bdLocation, double latitude, double longitude, String city, String address);
    }
}
