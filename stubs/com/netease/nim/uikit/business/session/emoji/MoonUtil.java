/*
 * Stand-in for the NetEase IM UIKit's MoonUtil. The UIKit's emoji images are not part of this
 * build, so emoji tags stay as text: the value is set on the TextView as it is.
 */
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class MoonUtil {

    public static void identifyFaceExpressionAndATags(Context context, View textView, String value, int align) {
        if (textView instanceof TextView) {
            ((TextView) textView).setText(value);
        }
    }
}
