/*
 * Collects device, network, install and permission details for the running app through a single
 * shared instance. Hardware identifiers (IMEI, SIM serial, MAC) each fall back to a fixed
 * placeholder when missing, and getDeviceId folds the three into one UUID string, or a random one
 * marked with a "self_" prefix when all three are placeholders. The MAC address is cached in
 * preferences after the first non-empty lookup. Location values are not computed here; callers
 * push them in through the setters and read them back later. Permission checks call the hidden
 * AppOpsManager.checkOp through reflection and treat any failure as "not allowed".
 */
package com.talvira.lib.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.talvira.lib.AppEngine;
import com.talvira.lib.cache.PreferencesManager;

import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceInfoUtil {

    /**
     * Created lazily by getInstance; every later call shares this instance and its location
     * fields.
     */
    private static DeviceInfoUtil mUtil;
    /**
     * Only the setters write these, so the getters return "" until a caller has supplied a value.
     */
    private String mLatitude;
    private String mLongitude;

    /**
     * The first call builds the instance and later calls return that same object.
     */
    public static DeviceInfoUtil getInstance() {
        if (mUtil == null) {
            mUtil = new DeviceInfoUtil();
        }
        return mUtil;
    }

    /**
     * 版本号
     * 获取不到时返回空字符串
     */
    public String getOsversion() {
        if (TextUtils.isEmpty(android.os.Build.VERSION.RELEASE)) {
            return "";
        }
        return android.os.Build.VERSION.RELEASE;
    }


    /**
     * 机型名称
     * 获取不到时返回空字符串
     */
    public String getDevicename() {
        if (TextUtils.isEmpty(android.os.Build.MODEL)) {
            return "";
        }
        return android.os.Build.MODEL;
    }

    /**
     * 获取设备厂商
     * 获取不到时返回空字符串
     */
    private String getManufacturer() {
        if (TextUtils.isEmpty(android.os.Build.MANUFACTURER)) {
            return "";
        }
        return android.os.Build.MANUFACTURER;
    }

    /**
     * 是否是小米手机
     * 这里的逻辑是
     * 判断设备厂商是否是小米
     */
    public boolean isXiaoMiDevice() {
        // The comparison ignores case, so "XIAOMI" also matches; an empty manufacturer gives
        // false.
        if ("Xiaomi".equalsIgnoreCase(getManufacturer())) {
            return true;
        }
        return false;
    }

    /**
     * 是否是华为手机
     */
    public boolean isHuaWeiDevice() {
        if ("Huawei".equalsIgnoreCase(getManufacturer())) {
            return true;
        }
        return false;
    }

    /**
     * IMEI
     * 获取失败时返回"0"
     */
    public String getIMEI() {
        // android.permission.READ_PHONE_STATE
        String deviceId = "0";
        try {
            // getMobileDeviceId already turns its own failures into "0"; the preset value covers
            // anything that still escapes.
            deviceId = getMobileDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    /**
     * pad的 DeviceId的获取
     */
    public String getPadDeviceId() {
        return Settings.Secure.getString(AppEngine.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns the telephony device id only when it is exactly 14 or 15 digits, and "0" for a
     * missing id, a failed lookup or any other format.
     */
    public String getMobileDeviceId() {
        String deviceId;
        try {
            TelephonyManager tm = (TelephonyManager) AppEngine.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }

        if (TextUtils.isEmpty(deviceId)) {
            return "0";
        }
        // Example: "35123456789012" (14 digits) is returned unchanged, while an id containing
        // letters such as "A10000123456ab" fails both patterns and yields "0".
        Pattern p_imei_15 = Pattern.compile("^\\d{15}$");
        Pattern p_imei_14 = Pattern.compile("^\\d{14}$");
        if (!p_imei_15.matcher(deviceId).matches() && !p_imei_14.matcher(deviceId).matches()) {
            return "0";
        } else {
            return deviceId;
        }
    }

    /**
     * SIM 卡序列号
     * 获取失败时返回空字符串
     */
    public String getIMSI() {
        String imsi = "";
        // android.permission.READ_PHONE_STATE
        try {

            TelephonyManager tm = (TelephonyManager) AppEngine.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
            // A null or empty SIM serial and any exception both give "", which getDeviceId then
            // maps to "0".
            if (TextUtils.isEmpty(tm.getSimSerialNumber())) {
                return "";
            }
            imsi = tm.getSimSerialNumber();
            return imsi;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Mac 地址
     * 16进制
     */
    public String getMacAddress() {
        // The value from preferences is used as is; a lookup runs only when nothing non-empty is
        // stored, and its result is written back, so later calls skip the lookup.
        String macAddress = PreferencesManager.getString("macAddress", "");
        if (TextUtils.isEmpty(macAddress)) {
            if (Build.VERSION.SDK_INT >= 23)
                macAddress = getMacAddressOnAndroid6();
            else
                macAddress = getMacAddressOnDefault();
            PreferencesManager.putString("macAddress", macAddress);
        }
        Logger.i("easin", "getMacAddress# macAddress=" + macAddress);

        if (TextUtils.isEmpty(macAddress)) {
            // This placeholder is what getDeviceId checks for when it treats the MAC as
            // unavailable.
            return "0:0:0:0:0:0";
        }
        return macAddress;
    }


    public String getMacAddressOnDefault() {
        String result = "";
        // Pre-23 path: reads the MAC from the current Wi-Fi connection info and returns "" when
        // the manager, the info or the address is null or the lookup throws.
        WifiManager wifiManager = (WifiManager) AppEngine.getApplication().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        try {
            if (wifiManager != null
                    && wifiManager.getConnectionInfo() != null
                    && wifiManager.getConnectionInfo().getMacAddress() != null)
                result = wifiManager.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
        }
        return result;
    }

    private String getMacAddressOnAndroid6() {
        String str = "";
        String macSerial = "";
        Process pp = null;
        LineNumberReader input = null;
        try {
            // Runs a shell command and keeps its first output line, trimmed, as the wlan0 address.
            String cmd = "cat /sys/class/net/wlan0/address ";
            pp = Runtime.getRuntime().exec(cmd);
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            input = new LineNumberReader(ir);
            // The loop ends after the first non-null line, or at once when the output is empty.
            while (str != null) {
                str = input.readLine();
                if (str != null) {
                    macSerial = str.trim();// 去空格
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                }
            }
            // The process is destroyed whether or not reading succeeded.
            if (pp != null) {
                pp.destroy();
            }
        }
        if (macSerial == null || "".equals(macSerial)) {
            try {
                // Fallback for an empty wlan0 result: reads the eth0 address file, lowercases it
                // and keeps the first 17 characters, the length of "aa:bb:cc:dd:ee:ff", dropping
                // any trailing newline.
                return loadFileAsString("/sys/class/net/eth0/address").toLowerCase().substring(0, 17);
            } catch (Exception e) {
                e.printStackTrace();
                // A missing file or content shorter than 17 characters ends here with null, which
                // getMacAddress replaces with the placeholder.
                return null;
            }
        }
        return macSerial;
    }


    private String loadFileAsString(String fileName) throws Exception {
        FileReader reader = new FileReader(fileName);
        String text = loadReaderAsString(reader);
        reader.close();
        return text;
    }

    private String loadReaderAsString(Reader reader) throws Exception {
        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[4096];
        // read returns -1 at end of stream, so the loop appends chunks of up to 4096 chars until
        // then.
        int readLength = reader.read(buffer);
        while (readLength >= 0) {
            builder.append(buffer, 0, readLength);
            readLength = reader.read(buffer);
        }
        return builder.toString();
    }

    /**
     * 获取sim供应商
     * 获取不到时返回空字符串
     */
    public String getSimOperatorName() {
        String operatorName = "";
        TelephonyManager tm = (TelephonyManager) AppEngine.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // A null or empty operator name gives "".
        if (TextUtils.isEmpty(tm.getSimOperatorName())) {
            return "";
        }
        try {
            operatorName = tm.getSimOperatorName();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return operatorName;
    }

    /**
     * 获取网络状态
     */
    public String getNetType() {
        String netType = "";
        ConnectivityManager cm = (ConnectivityManager) AppEngine.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();

        // Returns "" when there is no active network, it is not connected, or its type is neither
        // Wi-Fi nor mobile.
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = "wifi";
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                int subType = info.getSubtype();
                // The five listed subtypes count as "2g"; every other mobile subtype, unknown ones
                // included, is reported as "3G/4G".
                switch (subType) {
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_IDEN: {
                        netType = "2g";
                        break;
                    }
                    default: {
                        netType = "3G/4G";
                    }
                }
            }
        }
        return netType;
    }


    /**
     * 设置定位信息
     */
    public void setLocationInfo(String longitude) {
        // Despite the method name, this stores the longitude only; latitude has its own setter.
        this.mLongitude = longitude;
    }

    /**
     * 获取定位
     */
    public String getLocationInfo() {
        String longitude = "";
        // Null and empty both come back as "".
        if (TextUtils.isEmpty(mLongitude)) {
            longitude = "";
        } else {
            longitude = mLongitude;
        }
        Logger.i("", "getLocationInfo# longitude=" + longitude);
        return longitude;
    }

    /**
     * 设置定位latitude信息
     */
    public void setLocationLatitude(String latitude) {
        this.mLatitude = latitude;
    }

    /**
     * 获取定位latitude信息
     */
    public String getLocationLatitude() {
        String latitude = "";
        if (TextUtils.isEmpty(mLatitude)) {
            latitude = "";
        } else {
            latitude = mLatitude;
        }
        Logger.i("", "getLocationInfo# latitude=" + latitude);
        return latitude;
    }

    /**
     * Builds an id from MAC, IMEI and SIM serial after mapping each placeholder or empty value to
     * "0".
     */
    public String getDeviceId() {
        String macAddress = getMacAddress();
        String did;
        String imei, imsi;
        if (TextUtils.isEmpty(macAddress) || "0:0:0:0:0:0".equals(macAddress)) {
            macAddress = "0";
        }
        imei = getIMEI();
        // Fifteen zeros pass getMobileDeviceId's digit check, so they are filtered here as an
        // unusable IMEI.
        if (TextUtils.isEmpty(imei) || "000000000000000".equals(imei)) {
            imei = "0";
        }
        imsi = getIMSI();
        if (TextUtils.isEmpty(imsi)) {
            imsi = "0";
        }
        // With no usable identifier at all, a new random id is generated on every call, so the
        // result is not stable across calls in that case.
        if ("0".equals(macAddress) && "0".equals(imei) && "0".equals(imsi)) {
            did = randomJPID();
        } else {
            try {
                // The MAC hash fills the high 64 bits; the IMEI hash fills the upper half of the
                // low 64 bits and the SIM-serial hash the lower half, masked so a negative hash
                // cannot overwrite the IMEI half. Example: MAC "0" (hash 48), IMEI "0" (hash 48),
                // serial "1" (hash 49) gives "00000000-0000-0030-0000-003000000031".
                did = new UUID(macAddress.hashCode(),
                        ((long) imei.hashCode() << 32) | (imsi.hashCode() & 0xffffffffL)).toString();
            } catch (Exception e) {
                did = randomJPID();
            }
        }

        return did;
    }

    private String randomJPID() {
        // The "self_" prefix sets generated ids apart from those derived from hardware values.
        return "self_" + UUID.randomUUID().toString();
    }

    /**
     * 获取其安装的本地的app列表
     * 设计为JSONArray 格式  [{"packagename","firstinstall","lastupdate"},{"packagename","firstinstall","lastupdate"}]
     */
    public String getInstallAppList() {
        List<PackageInfo> packageInfos = null;
        try {
            // A failed lookup leaves the list null, and the method then returns "[]".
            packageInfos = AppEngine.getApplication().getPackageManager().getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONArray jsonArray = new JSONArray();
        if (packageInfos == null) {
            return jsonArray.toString();
        }
        for (PackageInfo packageInfo : packageInfos) {
            // Skips preinstalled system packages unless they have been updated.
            if (!filterApp(packageInfo.applicationInfo)) {
                continue;
            }
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("packagename", packageInfo.packageName);
                // Install and update times are PackageInfo values in milliseconds since the epoch;
                // a failure while building one entry drops only that entry.
                jsonObject.put("firstinstall", packageInfo.firstInstallTime);
                jsonObject.put("lastupdate", packageInfo.lastUpdateTime);
                jsonArray.put(jsonObject);
            } catch (Exception e) {

            }
        }
        Logger.i("", "appList：" + jsonArray.toString());
        return jsonArray.toString();
    }

    /**
     * True for any app without FLAG_SYSTEM, and for system apps that carry
     * FLAG_UPDATED_SYSTEM_APP.
     */
    private boolean filterApp(ApplicationInfo info) {
        if ((info.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
            return true;
        } else if ((info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断某包名是否存在
     *
     * @param packageName 包名
     */
    public static boolean checkPackage(String packageName) {
        // Null or empty names are rejected before querying the package manager.
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            // Only the existence check matters; a NameNotFoundException means the package is
            // absent.
            AppEngine.getApplication().getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 手机是否root
     */
    public boolean isRoot() {
        boolean bool = false;
        try {
            // Reports root when an su binary exists at either of the two system paths.
            if ((!new File("/system/bin/su").exists()) && (!new File("/system/xbin/su").exists())) {
                bool = false;
            } else {
                bool = true;
            }
            Logger.i("bool = " + bool);
        } catch (Exception e) {

        }
        return bool;
    }

    /**
     * 判断是否有悬浮窗权限
     *
     * @return true 有权限， false为无权限
     */
    public boolean hasAuthorFloatWin() {
        boolean result = false;
        // Before Lollipop the method returns true without checking.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            try {
                AppOpsManager manager = (AppOpsManager) AppEngine.getApplication().getSystemService(Context.APP_OPS_SERVICE);
                // checkOp(int, int, String) is not public API, so it is looked up reflectively;
                // any reflection or invocation failure leaves the result false.
                Method checkOpMethod = manager.getClass().getDeclaredMethod("checkOp", int.class, int.class, String.class);
                int OP_SYSTEM_ALERT_WINDOW = 24;
                if ((Integer) checkOpMethod.invoke(manager, OP_SYSTEM_ALERT_WINDOW, Binder.getCallingUid(),
                        AppEngine.getApplication().getPackageName()) == AppOpsManager.MODE_ALLOWED) {
                    result = true;
                }
            } catch (Exception e) {
            }
            return result;
        } else {
            result = true;
        }
        return result;
    }

    // 反射查看是否打开允许通知
    public boolean isNotificationTurnOn() {
        // Before KitKat the method returns true without checking.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            // 版本过低,默认开启
            return true;
        }
        try {
            AppOpsManager mAppOps = (AppOpsManager) AppEngine.getApplication().getSystemService
                    (Context.APP_OPS_SERVICE);
            Method checkOpMethod = mAppOps.getClass().getDeclaredMethod("checkOp", int.class, int.class,
                    String.class);
            int OP_POST_NOTIFICATION = 11;
            // Only MODE_ALLOWED counts as enabled; ignored, errored or default modes give false.
            return ((Integer) checkOpMethod.invoke(mAppOps, OP_POST_NOTIFICATION, Binder.getCallingUid()
                    , AppEngine.getApplication().getPackageName())) == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the reflective check threw.
        return false;
    }
}
