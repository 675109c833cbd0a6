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
        // With a focused view, the keyboard is shown or hidden for that view. Without one, the
        // window's decor view is used, so the state is set rather than flipped.
        if (isShow) {
            if (view != null) {
                inputMethodManager.showSoftInput(view, 0);
            } else {
                inputMethodManager.showSoftInput(activity.getWindow().getDecorView(), 0);
            }
        } else {
            if (view != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }

}
