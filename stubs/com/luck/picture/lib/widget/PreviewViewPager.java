package com.luck.picture.lib.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Stand-in for PictureSelector's preview pager (com.luck.picture.lib.widget.PreviewViewPager): a
 * support ViewPager (the library's version only swallows a multi-touch crash of PhotoView).
 */
public class PreviewViewPager extends ViewPager {

    public PreviewViewPager(Context context) {
        super(context);
    }

    public PreviewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
