package com.baidu.mapapi.map;

import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map controller (com.baidu.mapapi.map.BaiduMap). No tiles are drawn; it
 * keeps the map status (centre and zoom), applies status updates, and pans the centre when the
 * owning MapView is dragged, passing each touch event to the registered touch listener.
 */
public class BaiduMap {

    /**
     * Touch events on the map view, as the SDK's BaiduMap.OnMapTouchListener.
     */
    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    /**
     * The SDK's default centre (Tiananmen, Beijing) and a city-level zoom.
     */
    private MapStatus mapStatus = new MapStatus(new LatLng(39.915119, 116.403963), 12f);
    private final UiSettings uiSettings = new UiSettings();
    private OnMapTouchListener onMapTouchListener;
    private float lastX;
    private float lastY;

    BaiduMap() {
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null) {
            mapStatus = update.applyTo(mapStatus);
        }
    }

    /**
     * Without animation frames to show, the change is applied at once.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        this.onMapTouchListener = listener;
    }

    /**
     * Called by MapView for each touch: a drag moves the centre the opposite way to the finger,
     * at about 2^(18 - zoom) metres per pixel, as Baidu's zoom levels do.
     */
    void dispatchTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                lastX = event.getX();
                lastY = event.getY();
                if (dx != 0 || dy != 0) {
                    double metresPerPixel = Math.pow(2, 18 - mapStatus.zoom);
                    LatLng target = mapStatus.target;
                    double lat = target.latitude + dy * metresPerPixel / 111320.0;
                    double lng = target.longitude
                            - dx * metresPerPixel / (111320.0 * Math.cos(Math.toRadians(target.latitude)));
                    mapStatus = new MapStatus(new LatLng(lat, lng), mapStatus.zoom);
                }
                break;
            default:
                break;
        }
        if (onMapTouchListener != null) {
            onMapTouchListener.onTouch(event);
        }
    }
}
