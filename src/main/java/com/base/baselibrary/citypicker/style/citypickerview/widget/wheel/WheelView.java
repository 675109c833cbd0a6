package com.base.baselibrary.citypicker.style.citypickerview.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.base.baselibrary.citypicker.style.citypickerview.widget.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel. It shows visibleItems rows from its adapter with the current item in
 * the middle row, between two lines. Dragging moves the rows; each time a row crosses the middle the
 * current item steps by one and the changing listeners hear (old, new). Releasing snaps to the
 * nearest row; tapping a row above or below the middle selects it. A cyclic wheel wraps around at
 * both ends, a non-cyclic one stops at the first and last item.
 */
public class WheelView extends ViewGroup {

    private static final int[] SHADOWS_COLORS = new int[]{0xEEFFFFFF, 0xAAFFFFFF, 0x00FFFFFF};

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = 5;
    private boolean isCyclic = false;
    private boolean drawShadows = true;
    private int lineColor = 0xFFC7C7C7;

    private int itemHeight = 0;
    /**
     * How far the rows are dragged from their rest place; positive is downwards.
     */
    private int scrollingOffset = 0;
    private float lastTouchY;
    private float downY;
    private boolean moved;
    private final int touchSlop;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        setWillNotDraw(false);
    }

    // ------------------------------------------------------------------ settings

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        int count = getItemsCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        scrollingOffset = 0;
        // Rows of the old adapter may have another layout, so none are reused.
        removeAllViews();
        rebuildItems();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuildItems();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        rebuildItems();
    }

    public boolean isCyclic() {
        return isCyclic;
    }

    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
        invalidate();
    }

    public void setLineColorStr(String lineColor) {
        this.lineColor = Color.parseColor(lineColor);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to index (wrapped on a cyclic wheel, ignored outside the items otherwise).
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (isCyclic) {
                index = ((index % count) + count) % count;
            } else {
                return;
            }
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            rebuildItems();
            notifyChangingListeners(old, currentItem);
        }
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    // ------------------------------------------------------------------ rows

    /**
     * Rows from currentItem - half to currentItem + half, one more than visible on each side so a
     * drag never shows a gap.
     */
    private void rebuildItems() {
        View[] old = new View[getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = getChildAt(i);
        }
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        int half = visibleItems / 2 + 1;
        int k = 0;
        for (int index = currentItem - half; index <= currentItem + half; index++, k++) {
            View convert = k < old.length ? old[k] : null;
            addView(getItemView(index, convert));
        }
        requestLayout();
        invalidate();
    }

    private View getItemView(int index, View convertView) {
        int count = getItemsCount();
        View view = null;
        if (count > 0) {
            if (isCyclic) {
                view = viewAdapter.getItem(((index % count) + count) % count, convertView, this);
            } else if (index >= 0 && index < count) {
                view = viewAdapter.getItem(index, convertView, this);
            }
        }
        if (view == null) {
            view = viewAdapter.getEmptyItem(convertView, this);
        }
        if (view == null) {
            view = new View(getContext());
        }
        return view;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int childWidthSpec = widthMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int maxHeight = 0;
        int maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
        }
        if (maxHeight == 0) {
            maxHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
        }
        itemHeight = maxHeight;

        int width = widthMode == MeasureSpec.UNSPECIFIED ? maxWidth : widthSize;
        int height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        setMeasuredDimension(width, height);
    }

    private int getCenterTop() {
        return (getHeight() - itemHeight) / 2;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int centerTop = getCenterTop();
        int half = visibleItems / 2 + 1;
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            int top = centerTop + (k - half) * itemHeight + scrollingOffset + (itemHeight - child.getMeasuredHeight()) / 2;
            child.layout(0, top, width, top + child.getMeasuredHeight());
        }
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                downY = lastTouchY;
                moved = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (Math.abs(y - downY) > touchSlop) {
                    moved = true;
                }
                if (moved) {
                    int dy = (int) (y - lastTouchY);
                    scrollRows(dy);
                    lastTouchY += dy;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!moved && event.getAction() == MotionEvent.ACTION_UP && itemHeight > 0) {
                    int rel = (int) Math.floor((event.getY() - getCenterTop()) / itemHeight);
                    scrollingOffset = 0;
                    if (rel != 0) {
                        setCurrentItem(currentItem + rel);
                    }
                } else if (itemHeight > 0) {
                    if (scrollingOffset > itemHeight / 2) {
                        stepTo(currentItem - 1);
                    } else if (scrollingOffset < -itemHeight / 2) {
                        stepTo(currentItem + 1);
                    }
                    scrollingOffset = 0;
                }
                requestLayout();
                break;
        }
        return true;
    }

    private boolean canStepTo(int index) {
        return isCyclic || (index >= 0 && index < getItemsCount());
    }

    private void stepTo(int index) {
        if (canStepTo(index)) {
            setCurrentItem(index);
        }
    }

    private void scrollRows(int dy) {
        if (itemHeight <= 0) {
            return;
        }
        scrollingOffset += dy;
        while (scrollingOffset >= itemHeight) {
            if (!canStepTo(currentItem - 1)) {
                break;
            }
            scrollingOffset -= itemHeight;
            setCurrentItem(currentItem - 1);
        }
        while (scrollingOffset <= -itemHeight) {
            if (!canStepTo(currentItem + 1)) {
                break;
            }
            scrollingOffset += itemHeight;
            setCurrentItem(currentItem + 1);
        }
        if (!isCyclic) {
            if (currentItem == 0 && scrollingOffset > 0) {
                scrollingOffset = 0;
            }
            if (currentItem == getItemsCount() - 1 && scrollingOffset < 0) {
                scrollingOffset = 0;
            }
        }
        requestLayout();
        invalidate();
    }

    // ------------------------------------------------------------------ drawing

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (itemHeight <= 0) {
            return;
        }
        int centerTop = getCenterTop();
        if (drawShadows) {
            if (topShadow == null) {
                topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, SHADOWS_COLORS);
                bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, SHADOWS_COLORS);
            }
            topShadow.setBounds(0, 0, getWidth(), centerTop);
            topShadow.draw(canvas);
            bottomShadow.setBounds(0, centerTop + itemHeight, getWidth(), getHeight());
            bottomShadow.draw(canvas);
        }
        linePaint.setColor(lineColor);
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
    }
}
