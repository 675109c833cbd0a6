package com.talvira.sellershop.view.refreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * A SwipeRefreshLayout whose "can scroll up" test is made on a chosen child (e.g. a RecyclerView
 * deeper in the layout), so pull-to-refresh starts only when that child is at its top.
 */
public class ScrollChildSwipeRefreshLayout extends SwipeRefreshLayout {

    private View mScrollUpChild;

    public ScrollChildSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ScrollChildSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canChildScrollUp() {
        if (mScrollUpChild != null) {
            return mScrollUpChild.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }

    public void setScrollUpChild(View view) {
        mScrollUpChild = view;
    }

    /**
     * Shows or hides the refresh spinner; posted so it also works before the first layout.
     */
    public void setLoadingIndicator(final boolean active) {
        post(() -> setRefreshing(active));
    }

    /**
     * The spinner's colour scheme.
     */
    public void setRefreshColor() {
        setColorSchemeColors(Color.parseColor("#FF6A00"), Color.parseColor("#FFA200"), Color.parseColor("#FF4A00"));
    }
}
