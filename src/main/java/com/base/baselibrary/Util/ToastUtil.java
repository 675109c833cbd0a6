/*
 * Shows short or long toast messages in a custom layout, reusing one Toast and its TextView, which
 * are built on first display. The resource-id and plain-string overloads both lead into the
 * three-argument method. That method drops a null context or empty text, then displays directly on
 * the main thread or posts the display there from any other thread.
 */
package com.base.baselibrary.Util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.base.baselibrary.R;

/**
 * @desc toast工具类
 */
public class ToastUtil {

    private static final String TAG = "ToastUtil";
    /**
     * Bound to the main looper so calls from background threads can post their display work to the
     * UI thread.
     */
    private static final Handler mainThread = new Handler(Looper.getMainLooper());
    /**
     * Created lazily in showView and reused; contentView is the tv TextView inside its inflated
     * layout.
     */
    private static Toast mToastShort;
    private static TextView contentView;

    /**
     * 显示短Toast的封装
     *
     * @param context 上下文
     * @param resId   toast要显示的资源id
     */
    public static void showShortToast(final Context context, int resId) {
        try {
            // A null context or unknown resId throws here and is only logged.
            showShortToast(context, context.getResources().getString(resId));
        } catch (Exception e) {
            Log.e(TAG, "showShortToast  context.getResources().getString(resId) >>  catch (Exception e) {" + e.getMessage());
        }
    }

    /**
     * 显示toast
     *
     * @param context 上下文
     * @param msg     需要显示的字符串
     */
    public static void showShortToast(final Context context, final String msg) {
        showShortToast(context, msg, false);
    }

    /**
     * 显示toast
     *
     * @param context 上下文
     * @param msg     需要显示的字符串
     */
    public static void showShortToast(final Context context, final String msg, boolean isLong) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            showView(context, msg, isLong);
        } else {
            mainThread.post(() ->
                    showView(context, msg, isLong));
        }
    }

    private static void showView(Context context, String msg, boolean isLong) {
        try {
            if (mToastShort == null) {
                // Uses the application context because this toast is cached statically beyond any
                // one call.
                mToastShort = new Toast(context.getApplicationContext());
                mToastShort.setDuration(Toast.LENGTH_SHORT);
                mToastShort.setGravity(Gravity.BOTTOM, 0, 350);
                View v = LayoutInflater.from(context.getApplicationContext()).inflate(R
                        .layout.custom_toast, null);

                contentView = v.findViewById(R.id.tv);
                mToastShort.setView(v);
            }
            // The text "null", in any letter case, is swapped for a fixed fallback message.
            contentView.setText("null".equalsIgnoreCase(msg) ? "服务器出了点小差,请稍后再试!" : msg);
            // Set on every call because the shared toast keeps whatever duration the previous call
            // left.
            mToastShort.setDuration(isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            mToastShort.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
