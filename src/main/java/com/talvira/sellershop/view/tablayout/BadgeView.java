package com.talvira.sellershop.view.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talvira.sellershop.view.verticaltablayout.util.DisplayUtil;

/**
 * A small red badge (a TextView) placed over the top-right corner of a target view; with no text it
 * is a plain dot. It starts hidden; show()
 * and hide() toggle it. A FrameLayout target takes the badge as a child; any other target is
 * wrapped, in its parent's slot and with its layout params, in a FrameLayout that also holds
 * the badge.
 */
public class BadgeView extends TextView {

    private static final int BADGE_COLOR = Color.parseColor("#CCFF0000");

    private int badgeMarginH;
    private int badgeMarginV;

    public BadgeView(Context context, View target) {
        super(context);
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        int pad = DisplayUtil.dp2px(context, 5);
        int padV = DisplayUtil.dp2px(context, 1);
        setPadding(pad, padV, pad, padV);
        setBackground(ovalDrawable());
        int margin = DisplayUtil.dp2px(context, 5);
        badgeMarginH = margin;
        badgeMarginV = margin;
        setVisibility(View.GONE);
        applyTo(target);
    }

    private void applyTo(View target) {
        FrameLayout container;
        if (target instanceof FrameLayout) {
            container = (FrameLayout) target;
        } else {
            ViewGroup parent = (ViewGroup) target.getParent();
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            container = new FrameLayout(getContext());
            parent.addView(container, index, lp);
            container.addView(target, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        container.addView(this, badgeLayoutParams());
    }

    private FrameLayout.LayoutParams badgeLayoutParams() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END);
        lp.setMargins(0, badgeMarginV, badgeMarginH, 0);
        lp.setMarginEnd(badgeMarginH);
        return lp;
    }

    private ShapeDrawable ovalDrawable() {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(BADGE_COLOR);
        return drawable;
    }

    /**
     * Without text the badge is a round dot as wide as its widest padding, not an empty line of text.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (TextUtils.isEmpty(getText())) {
            int size = Math.max(getPaddingLeft() + getPaddingRight(), getPaddingTop() + getPaddingBottom());
            setMeasuredDimension(size, size);
        }
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * Same margin (dp) from the target's top and right edges.
     */
    public void setBadgeMargin(int badgeMargin) {
        setBadgeMargin(badgeMargin, badgeMargin);
    }

    /**
     * Margins in dp: horizontal from the right edge, vertical from the top edge.
     */
    public void setBadgeMargin(int horizontal, int vertical) {
        badgeMarginH = DisplayUtil.dp2px(getContext(), horizontal);
        badgeMarginV = DisplayUtil.dp2px(getContext(), vertical);
        setLayoutParams(badgeLayoutParams());
    }

    /**
     * Makes the badge a round dot: an oval of the badge colour with padding {@code dip} on every
     * side, so an empty badge is a circle of 2 * dip across.
     */
    public void setOvalShape(int dip) {
        int pad = DisplayUtil.dp2px(getContext(), dip);
        setPadding(pad, pad, pad, pad);
        setBackground(ovalDrawable());
    }
}
