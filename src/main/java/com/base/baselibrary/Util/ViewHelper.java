package com.base.baselibrary.Util;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

/**
 * Helpers for the custom views: unit conversion, measuring against a default size, and paints.
 */
public class ViewHelper {

    public static class DisplayUtil {

        public static int dip2px(Context context, float dpValue) {
            return com.base.baselibrary.Util.DisplayUtil.dip2px(context, dpValue);
        }

        public static int sp2px(Context context, float spValue) {
            return com.base.baselibrary.Util.DisplayUtil.sp2px(context, spValue);
        }
    }

    public static class MeasureUtils {

        /**
         * EXACTLY takes the spec's size, AT_MOST the smaller of the two, UNSPECIFIED the default
         * (both in pixels).
         */
        public static int measureSize(int measureSpec, int defaultSize) {
            int size = defaultSize;
            int mode = View.MeasureSpec.getMode(measureSpec);
            int specSize = View.MeasureSpec.getSize(measureSpec);
            if (mode == View.MeasureSpec.EXACTLY) {
                size = specSize;
            } else if (mode == View.MeasureSpec.AT_MOST) {
                size = Math.min(defaultSize, specSize);
            }
            return size;
        }
    }

    public static class PaintUtils {

        /** An anti-aliased, dithered paint. */
        public static Paint createPaint() {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            return paint;
        }
    }
}
