/*
 * Glide target that wraps each loaded bitmap in a RoundedBitmapDrawable set to circular, so the
 * ImageView shows it clipped to a circle; a null bitmap goes to the base class to clear the view.
 */
package com.base.baselibrary.glidetransformations;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Glide target that shows the loaded bitmap in the ImageView as a circle.
 */
public class CircleBitmapTarget extends BitmapImageViewTarget {

    public CircleBitmapTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Bitmap resource) {
        if (resource == null) {
            super.setResource(null);
            return;
        }
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getContext().getResources(), resource);
        // The corner radius becomes half the shorter side, so a non-square bitmap also shows as a
        // circle.
        drawable.setCircular(true);
        view.setImageDrawable(drawable);
    }
}
