/*
 * Static helpers that read a phone identifier with a chain of fallbacks, format the wlan0 hardware
 * address, read a text asset, build a resource URI and read the app's channel value from manifest
 * meta-data. getPhoneIMEI draws on getMacAddress and getSerialNumber in turn until one gives a
 * non-empty value. Each method works on its own, with no shared state.
 */
package com.talvira.lib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.talvira.lib.AppEngine;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

public class FxhUtils {

    /**
     * Tries the telephony device id, then the MAC address, then the build serial; if all are
     * empty, the hash of a fixed literal is used as a decimal string, so the result is never
     * empty.
     */
    public static String getPhoneIMEI(Context context) {
        String imei = "";
        try {
            TelephonyManager manager = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = manager.getDeviceId();
        } catch (SecurityException e) {
        }
        try {
            if (TextUtils.isEmpty(imei)) {
                imei = getMacAddress(context);
                if (TextUtils.isEmpty(imei)) {
                    imei = getSerialNumber(context);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(imei)) {
            imei = "";
            imei += "weizhaung".hashCode();
        }
        return imei.trim();
    }

    public static String getMacAddress(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
                for (NetworkInterface nif : all) {
                    // On API 23 and above the address comes from the wlan0 interface, formatted as
                    // uppercase hex pairs joined by hyphens.
                    if (nif.getDisplayName().equals("wlan0")) {
                        byte[] macBytes = nif.getHardwareAddress();
                        StringBuilder res1 = new StringBuilder();
                        for (int i = 0; i < macBytes.length; i++) {
                            // Formatter prints a negative byte as its unsigned value, so bytes {2,
                            // 26, -1} become "02-1A-FF"; a hyphen is added after every pair except
                            // the last.
                            res1.append(String.format("%02X%s", macBytes[i], (i < macBytes.length - 1) ? "-" : ""));
                        }
                        return res1.toString();
                    }
                }
            } catch (SocketException ex) {
                ex.printStackTrace();
            }
        }
        // Without a wlan0 interface from above, the value comes from the Wi-Fi connection info and may be null.
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wInfo = wifiManager.getConnectionInfo();
        return wInfo.getMacAddress();
    }

    @SuppressLint("NewApi")
    public static String getSerialNumber(Context context) {
        String SERIAL = "";
        // On every supported API level this takes Build.SERIAL; the context argument is unused.
        if (android.os.Build.VERSION.SDK_INT >= 9) {
            SERIAL = android.os.Build.SERIAL;
        } else {
            SERIAL = "";
        }
        return SERIAL;
    }

    public static String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        //通过管理器打开文件并读取
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
            String line;
            // Lines are joined with no separator, so the line breaks of the asset are lost.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On a read failure any partial content is discarded, so the caller gets "".
            stringBuilder.delete(0, stringBuilder.length());
        }
        return stringBuilder.toString().trim();
    }

    public static Uri resourceIdToUri(Context context, int resourceId) {
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + resourceId);
    }

    public static String getChannel() {
        String channel;
        Context context = AppEngine.getApplication();
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // A missing key returns null without an exception, while missing meta-data throws and
            // leads to the fallback literal below.
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
            //返回一个默认值
            channel = "heyhou";
        }
        return channel;
    }


}
