package com.talvira.sellershop.view.verticaltablayout.util;

import android.content.Context;

/**
 * dp to pixels; the conversion is the base library's DisplayUtil.
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        return com.base.baselibrary.Util.DisplayUtil.dip2px(context, dp);
    }
}
