/*
 * Wraps Glide loads into an ImageView behind one guard: each method returns without loading when
 * the context or the source is null. Plain loads use gray color drawables, or a caller resource
 * used as placeholder, error and fallback. Other variants add a rounded-corner bitmap transform
 * whose radius goes through DisplayUtil.dip2px, or load as a bitmap with circle cropping into a
 * CircleBitmapTarget.
 */
package com.base.baselibrary.Util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.base.baselibrary.glidetransformations.CircleBitmapTarget;
import com.base.baselibrary.glidetransformations.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide封装
 */
public class GlideUtil {

    /**
     * Shared by the three-argument show: a gray ColorDrawable shows while loading and when the
     * load fails.
     */
    public static RequestOptions options = new RequestOptions().
            placeholder(new ColorDrawable(Color.GRAY))
            .error(new ColorDrawable(Color.GRAY));

    /**
     * 加载图片显示
     *
     * @param context   上下文
     * @param url       图片地址
     * @param imageView 图片控件
     */
    public static void show(Context context, Object url, ImageView imageView) {
        if (context == null || url == null) {
            return;
        }

        Glide.with(context).load(url).apply(options).into(imageView);

    }

    public static void show(Context context, Object url, int resId, ImageView imageView) {
        if (context == null || url == null) {
            return;
        }


        RequestOptions options1 = new RequestOptions().error(resId);
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(resId).error(resId).fallback(resId)).into(imageView);

    }

    /**
     * 加载图片显示带有圆角
     *
     * @param context   上下文
     * @param url       图片地址
     * @param imageView 图片控件
     */
    public static void showRoundCorner(Context context, Object url, float roundCorner, ImageView imageView) {
        if (context == null || url == null) {
            return;
        }

        // The float radius passes through DisplayUtil.dip2px before reaching the transformation,
        // with 0 as the second argument and CornerType.ALL.
        RequestOptions mOptions = RequestOptions.bitmapTransform(new RoundedCornersTransformation(DisplayUtil.dip2px(context, roundCorner), 0, RoundedCornersTransformation.CornerType.ALL));

        Glide.with(context).load(url).apply(mOptions).into(imageView);

    }

    /**
     * 加载图片显示带有圆角
     *
     * @param context   上下文
     * @param url       图片地址
     * @param imageView 图片控件
     */
    public static void showRoundCorner(Context context, Object url, int defaultImg, float roundCorner, ImageView imageView) {
        if (context == null || url == null) {
            return;
        }

        RequestOptions mOptions = RequestOptions.bitmapTransform(new RoundedCornersTransformation(DisplayUtil.dip2px(context, roundCorner), 0, RoundedCornersTransformation.CornerType.ALL));

        // The two apply calls merge: the first sets the default image for placeholder, error and
        // fallback, and the second adds the rounded-corner transform.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(defaultImg).error(defaultImg).fallback(defaultImg)).apply(mOptions).into(imageView);


    }

    /**
     * 加载圆形图片显示
     *
     * @param context   上下文
     * @param url       图片地址
     * @param imageView 图片控件
     */
    public static void showCircle(Context context, Object url, int defaultImg, ImageView imageView) {
        if (context == null || url == null) {
            return;
        }

        // asBitmap makes the request decode to a Bitmap so it can go to CircleBitmapTarget, which
        // wraps the ImageView instead of into(imageView).
        Glide.with(context).asBitmap().load(url).apply(new RequestOptions().placeholder(defaultImg).error(defaultImg).fallback(defaultImg)).apply(RequestOptions.circleCropTransform()).into(new CircleBitmapTarget(imageView));

    }
}
