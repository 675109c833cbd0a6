package com.base.baselibrary.Util;

/**
 * 图片缩放计算工具
 */
public class BitmapScaleUtils {

    /**
     * 计算要进行采样的采样率
     *
     * @param maxWidth     限制宽
     * @param maxHeight    限制高
     * @param bitmapWidth  原图宽
     * @param bitmapHeight 原图高
     * @return int
     */
    public static int calculateBitmapScaleValue(int maxWidth, int maxHeight, int bitmapWidth, int bitmapHeight) {

        // 限制宽高都未知时不缩放
        if (maxWidth == 0 && maxHeight == 0) {
            return 1;
        }

        return findBestSampleSize(bitmapWidth, bitmapHeight,
                getResizedDimension(maxWidth, maxHeight, bitmapWidth, bitmapHeight),
                getResizedDimension(maxHeight, maxWidth, bitmapHeight, bitmapWidth)
        );
    }

    private static int findBestSampleSize(int actualWidth, int actualHeight, int desiredWidth, int desiredHeight) {
        double wr = (double) actualWidth / desiredWidth;
        double hr = (double) actualHeight / desiredHeight;
        double ratio = Math.min(wr, hr);
        float n = 1.0f;
        while ((n * 2) <= ratio) {
            n *= 2;
        }
        return (int) n;
    }

    private static int getResizedDimension(int maxPrimary, int maxSecondary, int actualPrimary, int actualSecondary) {
        // If no dominant value at all, just return the actual.
        if ((maxPrimary == 0) && (maxSecondary == 0)) {
            return actualPrimary;
        }

        // If primary is unspecified, scale primary to match secondary's scaling ratio.
        if (maxPrimary == 0) {
            double ratio = (double) maxSecondary / (double) actualSecondary;
            return (int) (actualPrimary * ratio);
        }

        if (maxSecondary == 0) {
            return maxPrimary;
        }

        double ratio = (double) actualSecondary / (double) actualPrimary;
        int resized = maxPrimary;
        if (resized * ratio > maxSecondary) {
            resized = (int) (maxSecondary / ratio);
        }
        return resized;
    }
}
