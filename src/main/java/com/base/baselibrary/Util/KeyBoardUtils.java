/*
 * Hides or shows the soft keyboard for an activity through InputMethodManager, using the focused
 * view when one exists and the window's decor view otherwise.
 */
package com.base.baselibrary.Util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘管理
 */
public class KeyBoardUtils {

    public static void KeyBoardCancle(Activity context) {
        // peekDecorView returns null when the decor view has not been created yet, and then
        // nothing is hidden.
        View view = context.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void handleKeyBoard(boolean show, Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager im = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (show) {
            if (view != null) {
                im.showSoftInput(view, 0);
            } else {
                im.showSoftInput(activity.getWindow().getDecorView(), 0);
            }
        } else {
            if (view != null) {
                // HIDE_NOT_ALWAYS keeps the keyboard if the user forced it open; the decor-view
                // branch passes 0 and hides it in that case too.
                im.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                im.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }
}
