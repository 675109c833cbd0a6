/*
 * Keeps one scroll offset, totalScrollY, which drags, flings and setCurrentItem all change and
 * which onDraw turns into rows around the middle. A GestureDetector feeds drags into
 * scrollByPixels and starts Scroller flings, which computeScroll replays frame by frame. settle
 * rounds the offset to a whole row, wraps it into the adapter's range and notifies the listener.
 * It runs when a touch ends with no fling, or when a fling finishes.
 */
package com.talvira.sellershop.view.pickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.talvira.sellershop.view.pickerview.adapter.WheelAdapter;
import com.talvira.sellershop.view.pickerview.listener.OnItemSelectedListener;

/**
 * A vertical wheel showing the adapter's items, the selected one in the middle between two
 * divider lines. Dragging or flinging scrolls it; it always settles on an item and then reports
 * that item's index. Cyclic wheels wrap around at the ends.
 */
public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP
    }

    /**
     * The view is this many rows tall. onDraw also paints one partly visible row beyond each edge.
     */
    private static final int VISIBLE_ITEMS = 7;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final Scroller scroller;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop = true;
    private int currentItem;
    private float itemHeight;
    /** Scroll offset in pixels from item 0 being in the middle. */
    private float totalScrollY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        // Row height fixed at 40 dp; offsets, the view's height and the centre band all derive
        // from it.
        itemHeight = 40 * density;
        paintOuter.setTextSize(18 * scaled);
        paintOuter.setColor(0xFFa8a8a8);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextSize(18 * scaled);
        paintCenter.setColor(0xFF2a2a2a);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintDivider.setColor(0xFFd5d5d5);
        paintDivider.setStrokeWidth(density);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Touching down stops a running fling, so the finger takes over at the current
                // offset.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which raises the offset and
                // brings later items to the middle.
                scrollByPixels(distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because an upward fling is negative. The range is unbounded,
                // and the non-cyclic limits are applied step by step in scrollByPixels.
                scroller.fling(0, (int) totalScrollY, 0, (int) -velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        // Jumps without animation and does not notify the listener. The index is not checked
        // against the adapter.
        totalScrollY = currentItem * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void scrollByPixels(float dy) {
        totalScrollY += dy;
        int count = count();
        if (!isLoop && count > 0) {
            // E.g. 5 items of 120 px keep the offset within 0 to 480.
            totalScrollY = Math.max(0, Math.min(totalScrollY, (count - 1) * itemHeight));
        }
        invalidate();
    }

    /** Snaps to the nearest item and reports it. */
    private void settle() {
        int count = count();
        if (count == 0) return;
        // E.g. offset -130 with 120 px rows rounds to index -1 and snaps to -120. With 5 items,
        // ((-1 % 5) + 5) % 5 gives item 4.
        int index = Math.round(totalScrollY / itemHeight);
        totalScrollY = index * itemHeight;
        int selected = ((index % count) + count) % count;
        currentItem = selected;
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(selected);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored; the view is always VISIBLE_ITEMS rows tall.
        setMeasuredDimension(width, (int) (itemHeight * VISIBLE_ITEMS));
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Feeds the scroller's step as a delta so clamping stays in scrollByPixels. The view
            // is redrawn until the fling ends and then settles.
            scrollByPixels(scroller.getCurrY() - totalScrollY);
            if (scroller.isFinished()) {
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // The detector runs first, so an up event that starts a fling leaves the scroller running,
        // and settling waits for computeScroll.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2;
        float bottom = centerY + itemHeight / 2;
        canvas.drawLine(0, top, getWidth(), top, paintDivider);
        canvas.drawLine(0, bottom, getWidth(), bottom, paintDivider);
        if (count == 0) return;
        // E.g. offset 250 with 100 px rows: middle is 2 and offset 50, so item 2 is drawn 50 px
        // above centre and item 3 50 px below.
        int middle = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - middle * itemHeight;
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        // Shifts from a row's centre to its text baseline so the text is centred vertically on y.
        float baseline = (fm.descent - fm.ascent) / 2 - fm.descent;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = middle + i;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            Object item = adapter.getItem(index);
            String text = item == null ? "" : item.toString();
            // Only the row whose centre lies within half a row of the middle gets the darker
            // centre paint.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? paintCenter : paintOuter;
            canvas.drawText(text, getWidth() / 2f, y + baseline, paint);
        }
    }
}
