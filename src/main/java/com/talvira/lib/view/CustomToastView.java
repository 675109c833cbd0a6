/*
 * Shows messages through one lazily built Toast whose custom_toast view is kept and reused, so a
 * new text replaces the one on screen. The String and resource-id variants share that toast, while
 * the View variant builds a fresh Toast each time. Every variant does its work through runOnMain,
 * and toLength turns the millisecond duration into one of Toast's two lengths.
 */
package com.talvira.lib.view;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.base.baselibrary.R;
import com.talvira.lib.AppEngine;

/**
 * One reused Toast with the custom_toast layout, for lib.utils.ToastUtils. A duration over 2000 ms
 * shows a long toast, otherwise a short one. Calls from other threads are posted to the main
 * thread.
 */
public class CustomToastView {

    private static CustomToastView instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Toast toast;
    private TextView textView;

    public static synchronized CustomToastView getInstance() {
        if (instance == null) {
            instance = new CustomToastView();
        }
        return instance;
    }

    public void showToast(int resId, int duration) {
        showToast(AppEngine.getApplication().getString(resId), duration);
    }

    public void showToast(final String msg, final int duration) {
        runOnMain(() -> {
            // Both fields are built together on the first call; later calls only change the text
            // and the duration.
            if (toast == null || textView == null) {
                View v = LayoutInflater.from(AppEngine.getApplication()).inflate(R.layout.custom_toast, null);
                textView = v.findViewById(R.id.tv);
                toast = new Toast(AppEngine.getApplication());
                toast.setGravity(Gravity.BOTTOM, 0, 350);
                toast.setView(v);
            }
            textView.setText(msg);
            toast.setDuration(toLength(duration));
            toast.show();
        });
    }

    public void showToast(final View view, final int duration) {
        runOnMain(() -> {
            Toast t = new Toast(AppEngine.getApplication());
            t.setView(view);
            t.setDuration(toLength(duration));
            t.show();
        });
    }

    private static int toLength(int duration) {
        // Example: 2000 gives LENGTH_SHORT and 2001 gives LENGTH_LONG.
        return duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
    }

    private void runOnMain(Runnable r) {
        // On the main thread the work runs at once; from any other thread it is posted, so the
        // call returns before the toast appears.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }
}
