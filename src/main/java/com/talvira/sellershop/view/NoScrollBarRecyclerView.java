/*
 * Turns off both scroll bars in the three-argument constructor. The other two constructors chain
 * into it, so the bars stay hidden whether the view is built in code or inflated from layout XML.
 */
package com.talvira.sellershop.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that shows no scroll bars.
 */
public class NoScrollBarRecyclerView extends RecyclerView {

    public NoScrollBarRecyclerView(Context context) {
        this(context, null);
    }

    public NoScrollBarRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoScrollBarRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }
}
