/*
 * Holds the package names of three map apps as constants in the nested MapMessage class, for code
 * that targets those apps.
 */
package com.base.baselibrary.sdk.map;

/**
 * 地图导航-常量定义
 */
public class NavigationUtils {

    public static final class MapMessage {
        public static final String package_gao_de_map    = "com.autonavi.minimap"; // 高德地图
        public static final String package_tencent_map   = "com.tencent.map"; // 腾讯地图
        public static final String package_bai_du_map    = "com.baidu.BaiduMap"; // 百度地图

    }
}
