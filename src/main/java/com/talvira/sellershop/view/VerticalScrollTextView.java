/*
 * TextView that scrolls its own text vertically by touch and shows a scrollbar, so long text fits
 * in a fixed height; both constructors run the same setup.
 */
package com.talvira.sellershop.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;

public class VerticalScrollTextView extends AppCompatTextView {
    public VerticalScrollTextView(Context context) {
        super(context);
        initVerticalScrollStyle();
    }

    public VerticalScrollTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initVerticalScrollStyle();
    }

    private void initVerticalScrollStyle() {
        this.setVerticalScrollBarEnabled(true);
        setMovementMethod(ScrollingMovementMethod.getInstance());//移动方式->滚动文本
    }
}
