/*
 * Draws one vertical tab whose look comes from a TabTitle and a checked flag. setTitle and
 * setChecked both store their input and call refreshState. refreshState applies the colour and
 * text size for the current state and invalidates. onDraw paints the left bar only while checked.
 */
package com.talvira.sellershop.view.verticaltablayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talvira.sellershop.view.verticaltablayout.util.DisplayUtil;

/**
 * One tab of a VerticalTabLayout: the title text centred, drawn in the title's selected or normal
 * colour and size, with an indicator bar in the title's indicator colour along the left edge
 * while checked.
 */
public class QTabView extends FrameLayout implements ITabView {

    private final TextView mTitleView;
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorWidth;
    private TabTitle mTabTitle;
    private boolean mChecked;

    public QTabView(Context context) {
        super(context);
        // FrameLayout skips onDraw by default; this turns it on so the bar can be drawn.
        setWillNotDraw(false);
        setMinimumHeight(DisplayUtil.dp2px(context, 50));
        int pad = DisplayUtil.dp2px(context, 8);
        setPadding(pad, 0, pad, 0);
        // 3 dp bar width in pixels.
        mIndicatorWidth = DisplayUtil.dp2px(context, 3);
        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // A default TabTitle is set at once, so refreshState never reads a null mTabTitle.
        setTitle(new TabTitle.Builder().build());
    }

    @Override
    public QTabView setTitle(TabTitle title) {
        mTabTitle = title;
        mTitleView.setText(title.getContent());
        refreshState();
        return this;
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        // setSelected keeps selector backgrounds in step with the checked flag.
        setSelected(checked);
        refreshState();
    }

    private void refreshState() {
        mTitleView.setTextColor(mChecked ? mTabTitle.getColorSelected() : mTabTitle.getColorNormal());
        // With a single argument, setTextSize takes the value in sp.
        mTitleView.setTextSize(mChecked ? mTabTitle.getTextSizeSelected() : mTabTitle.getTextSizeNormal());
        mIndicatorPaint.setColor(mTabTitle.getIndicatorColor());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mChecked) {
            // The bar starts at x 0, inside the left padding, and covers the full height; onDraw
            // runs after the background and before the title is drawn.
            canvas.drawRect(0, 0, mIndicatorWidth, getHeight(), mIndicatorPaint);
        }
    }
}
