package com.talvira.sellershop.util;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/***
 * 键盘控制
 */
public class KeyBoardUtils {

    /**
     * 强制隐藏或启动键盘
     * @param isShow
     * @param activity
     */
    public static void handleKeyBoard(boolean isShow,Activity activity) {
        // No-op without an activity or input method service.
        if (activity == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // With a focused view, the keyboard is shown or hidden for that view. Without one,
        // toggleSoftInput is used, which flips the current state instead of setting it.
        if (isShow) {
            if (view != null) {
                inputMethodManager.showSoftInput(view, 0);
            } else {
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                        0);
            }
        } else {
            if (view != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                        0);
            }
        }
    }

}
