/*
 * Shows text or resource messages through the shared CustomToastView instance, passing 2000 as the
 * duration for short and 3500 for long; empty text or a resource id of 0 is silently skipped.
 */
package com.talvira.lib.utils;

import android.text.TextUtils;
import android.view.View;

import com.talvira.lib.view.CustomToastView;

/**
 * 消息提示类，用来代替Toast
 */

public class ToastUtils {

    public static void show(String msg) {
        showShort(msg);
    }

    public static void show(int resId) {
        showShort(resId);
    }

    public static void showShort(int resId) {
        if (resId != 0)
            CustomToastView.getInstance().showToast(resId, 2000);
    }

    public static void showShort(String msg) {
        if (!TextUtils.isEmpty(msg))
            CustomToastView.getInstance().showToast(msg, 2000);
    }


    public static void showLong(String msg) {
        if (!TextUtils.isEmpty(msg))
            CustomToastView.getInstance().showToast(msg, 3500);
    }

    /**
     * Forwards the view and duration unchanged, without the emptiness check the other overloads
     * apply.
     */
    public static void showToast(View view, int duration) {
        CustomToastView.getInstance().showToast(view, duration);
    }
}
