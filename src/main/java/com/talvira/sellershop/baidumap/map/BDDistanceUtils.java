/*
 * Formats the straight-line distance between two map coordinates as a short string. Distances
 * above 1000 m are shown in kilometres rounded to two decimals, and shorter ones in whole metres.
 * Unit chooses English or Chinese labels.
 */
package com.talvira.sellershop.baidumap.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * @desciption 计算百度地图两点的距离
 */
public class BDDistanceUtils {

    public static String calculationDistance(LatLng curLatLng, LatLng otherLatLng) {
        return calculationDistance(BDDistanceUtils.Unit.en, curLatLng, otherLatLng);
    }

    public static String calculationDistance(BDDistanceUtils.Unit u, LatLng curLatLng, LatLng otherLatLng) {
        StringBuffer stringBuffer = new StringBuffer();
        // 计算两点之间的直线距离，单位：米
        double distance = DistanceUtil.getDistance(curLatLng, otherLatLng);
        // Strictly greater, so exactly 1000 m stays in metres as "1000m". A distance of 2500 m
        // gives 2.5, printed as "2.5km" because the double drops trailing zeros.
        if (distance > 1000) {
            stringBuffer.append(MathUtils.formatDouble2(distance / 1000));
            stringBuffer.append(u == BDDistanceUtils.Unit.en ? "km" : "千米");
        } else {
            stringBuffer.append(MathUtils.formatInt(distance));
            stringBuffer.append(u == BDDistanceUtils.Unit.en ? "m" : "米");
        }
        return stringBuffer.toString();
    }

    public enum Unit {
        en, ch;
    }

    private static final class MathUtils {
        public static double formatDouble2(double d) {
            BigDecimal bg = new BigDecimal(d);
            return bg.setScale(2, RoundingMode.HALF_UP).doubleValue();
        }

        public static int formatInt(double i) {
            // Rounds up, so 999.2 m shows as "1000m" and 0.1 m shows as "1m".
            return (int) Math.ceil(i);
        }
    }
}
