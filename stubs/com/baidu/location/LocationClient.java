package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Baidu location client (com.baidu.location.LocationClient), which asks the
 * device and Baidu's servers for a fix. Here start() delivers one fix to the registered listeners
 * on the main looper. The fix comes from the Java system properties baidu.location.lat,
 * baidu.location.lng (both needed) and baidu.location.province / city / district / address (used
 * when the option asks for the address); without lat and lng it is a TypeServerError fix.
 */
public class LocationClient {

    private final Context context;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        mainThread.post(() -> {
            if (!started) {
                return;
            }
            BDLocation location = readLocation();
            for (BDAbstractLocationListener listener : listeners) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    private BDLocation readLocation() {
        String lat = System.getProperty("baidu.location.lat");
        String lng = System.getProperty("baidu.location.lng");
        if (lat == null || lng == null) {
            return new BDLocation();
        }
        try {
            boolean address = option != null && option.isNeedAddress();
            return new BDLocation(Double.parseDouble(lat.trim()), Double.parseDouble(lng.trim()),
                    address ? System.getProperty("baidu.location.province") : null,
                    address ? System.getProperty("baidu.location.city") : null,
                    address ? System.getProperty("baidu.location.district") : null,
                    address ? System.getProperty("baidu.location.address") : null);
        } catch (NumberFormatException e) {
            return new BDLocation();
        }
    }
}
