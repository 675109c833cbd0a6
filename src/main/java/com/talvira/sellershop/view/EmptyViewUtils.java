/*
 * createEmpty returns a new TextView on each call, so every adapter gets its own view. The view
 * fills its parent, so the grey 14sp message sits in the middle of the whole empty area.
 */
package com.talvira.sellershop.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The empty-list view of the paging adapters: a centred "暂无数据" text.
 */
public class EmptyViewUtils {

    public static View createEmpty(Context context) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(14);
        textView.setText("暂无数据");
        return textView;
    }
}
