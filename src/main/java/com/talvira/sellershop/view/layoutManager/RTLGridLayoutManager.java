/*
 * A GridLayoutManager whose constructors pass straight through and which always reports a
 * right-to-left layout, so its spans are filled from the right.
 */
package com.talvira.sellershop.view.layoutManager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public class RTLGridLayoutManager extends GridLayoutManager {

    public RTLGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public RTLGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public RTLGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Returns true whatever the layout direction of the RecyclerView or device.
     */
    @Override
    protected boolean isLayoutRTL() {
        return true;
    }
}
