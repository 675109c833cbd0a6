/*
 * Logs elapsed milliseconds since a start mark set by openRecord, with recordEvent printing each
 * checkpoint and optionally moving the mark to now.
 */
package com.base.baselibrary.Util;

import android.util.Log;

/**
 * 测试界面加载时间
 */
public class LaunchTimeUtils {

    private static final String TAG = LaunchTimeUtils.class.getSimpleName();

    private static long startTime;

    /**
     * Starts true, so recordEvent logs even without openRecord; startTime is then still 0 and the
     * logged value is the raw current time.
     */
    private static volatile boolean hasLog = true;

    /**
     * 记录时间
     *
     * @param hasLog 是否开启记录
     */
    public static void openRecord(boolean hasLog) {
        LaunchTimeUtils.hasLog = hasLog;
        if (LaunchTimeUtils.hasLog) {
            startTime = System.currentTimeMillis();
        }
    }

    /**
     * 记录一个节点
     *
     * @param infoOrTag tag信息
     */
    public static void recordEvent(String infoOrTag) {
        recordEvent(infoOrTag, false);
    }

    /**
     * 记录一个节点
     *
     * @param infoOrTag   tag信息
     * @param needRestart 是否从该节点开始计时
     */
    public static void recordEvent(String infoOrTag, boolean needRestart) {
        if (hasLog) {
            long endTime = System.currentTimeMillis();
            Log.i(TAG, infoOrTag + (endTime - startTime));
            // E.g. start at 1000, events at 1300 and 1500: without restart they log 300 and 500;
            // with restart on the first, the second logs 200.
            startTime = needRestart ? endTime : startTime;
        }
    }
}
