package com.base.baselibrary.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Lets visible fragments handle the back key before their activity does.
 */
public class FragmentHandler {

    public static class BackHandler {

        /**
         * True when a visible fragment of the activity implementing Callback consumed the back
         * key.
         */
        public static boolean intercept(Activity activity) {
            if (!(activity instanceof FragmentActivity)) {
                return false;
            }
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment != null && fragment.isVisible() && fragment instanceof Callback
                        && ((Callback) fragment).handleIntercept()) {
                    return true;
                }
            }
            return false;
        }

        public interface Callback {

            boolean handleIntercept();
        }
    }
}
