/*
 * Draws a vertical picker whose items come from a WheelAdapter and whose position is one float,
 * offset, in pixels along the strip of rows. Touch events go to a GestureDetector. Drags move
 * offset directly, flings and taps start the OverScroller, and a release with no animation running
 * starts a short scroll to the nearest row. computeScroll copies the scroller's position into
 * offset each frame; once the scroller has stopped and no finger is down, it snaps offset onto a
 * row and reports that index to the listener if it changed. onDraw places rows around the middle
 * line from offset, fading those farther out.
 */
package com.talvira.businesssecretary.widget.pickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.talvira.businesssecretary.widget.pickerview.adapter.WheelAdapter;
import com.talvira.businesssecretary.widget.pickerview.listener.OnItemSelectedListener;

/**
 * A vertical wheel of text items. The item on the middle line is the selected one; dragging and
 * flinging scroll the wheel, which always comes to rest on an item, and a tap on an item above or
 * below the middle scrolls to it.
 */
public class WheelView extends View {

    /**
     * FILL draws the two divider lines across the whole width; WRAP shortens them to the selected
     * text plus a quarter row height on each side.
     */
    public enum DividerType {
        FILL, WRAP
    }

    /**
     * Rows the measured height holds; onDraw also draws one extra row beyond half this count on
     * each side, so rows cut by the edges are filled.
     */
    private static final int VISIBLE_ITEMS = 7;

    /**
     * Paint for rows away from the middle; its alpha is rewritten for every row drawn.
     */
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    /**
     * Runs flings and tap or settle animations, in the same pixel units as offset.
     */
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private String label;
    private boolean isCenterLabel = true;
    private boolean cyclic;
    private float lineSpacingMultiplier = 1.6f;
    private DividerType dividerType = DividerType.FILL;

    /**
     * Row pitch in pixels from updateItemHeight, at least 1 so divisions by it are never by zero.
     */
    private float itemHeight;
    /**
     * Scroll offset in pixels; item i is on the middle line when offset == i * itemHeight.
     */
    private float offset;
    /**
     * Index last passed to the listener, or -1 so the first resting position after setAdapter is
     * reported.
     */
    private int lastReportedIndex = -1;
    /**
     * True while a finger is down; computeScroll neither snaps nor reports during a drag.
     */
    private boolean touching;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        // Divider lines are one density-independent pixel thick.
        paintDivider.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        // Also sets itemHeight; with no adapter yet getCurrentItem is 0, so offset becomes 0.
        setTextSize(18);
        setTextColorOut(0xFFA8A8A8);
        setTextColorCenter(0xFF2A2A2A);
        setDividerColor(0xFFD5D5D5);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops any running fling or scroll, so the finger takes over at the
                // current offset.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which raises offset and moves
                // rows upward; a non-cyclic wheel stops at its first and last item.
                offset = clampOffset(offset + distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A cyclic wheel gets bounds far out of reach, so in practice only velocity ends
                // its fling.
                int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                int max = cyclic ? Integer.MAX_VALUE / 2 : (int) maxOffset();
                // velocityY is negated because an upward fling is negative but must raise offset.
                scroller.fling(0, (int) offset, 0, (int) -velocityY, 0, 0, min, max);
                // The fling ends exactly on an item.
                int end = scroller.getFinalY();
                // Example: itemHeight 40 and a natural end of 1234 give 1234 / 40 = 30.85, rounded
                // to row 31, so the fling ends at 1240.
                scroller.setFinalY(Math.round(Math.round(end / itemHeight) * itemHeight));
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Rows between the middle line and the tap. Example: height 560, itemHeight 80,
                // tap at y 420 gives (420 - 280) / 80 = 1.75, so two rows down.
                int steps = Math.round((e.getY() - getHeight() / 2f) / itemHeight);
                smoothScrollTo(Math.round(offset / itemHeight) + steps);
                return true;
            }
        });
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A new adapter starts at item 0, and with lastReportedIndex at -1 that item is reported
        // once the wheel is redrawn at rest.
        offset = 0;
        lastReportedIndex = -1;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public final void setCurrentItem(int index) {
        // Stops a fling so computeScroll does not overwrite the offset set here.
        scroller.forceFinished(true);
        int count = getItemsCount();
        if (count == 0) {
            offset = 0;
        } else {
            // Out-of-range indices are clamped to the first or last item.
            offset = Math.max(0, Math.min(count - 1, index)) * itemHeight;
        }
        // Marks the item as already reported, so a programmatic selection does not call the
        // listener.
        lastReportedIndex = getCurrentItem();
        invalidate();
    }

    /**
     * The index of the item on the middle line, 0 when the wheel is empty.
     */
    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Nearest row to offset, wrapped into range so cyclic offsets below zero or past the list
        // still map to an item.
        return wrap(Math.round(offset / itemHeight), count);
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public final void setTextSize(float sizeSp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, getResources().getDisplayMetrics());
        // Read before itemHeight changes, so the same item stays on the middle line afterwards.
        int current = getCurrentItem();
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        updateItemHeight();
        offset = current * itemHeight;
        requestLayout();
    }

    public void setTextColorOut(int color) {
        paintOuter.setColor(color);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // Zero and negative multipliers are ignored.
        if (lineSpacingMultiplier > 0) {
            int current = getCurrentItem();
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            updateItemHeight();
            offset = current * itemHeight;
            requestLayout();
        }
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.isCenterLabel = isCenterLabel;
    }

    private void updateItemHeight() {
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        // Example: ascent -40 and descent 10 give 50 px of text; times 1.6 that is 80 px per row.
        itemHeight = Math.max(1f, textHeight * lineSpacingMultiplier);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float maxOffset() {
        // Offset of the last item; 0 for an empty or one-item wheel.
        return Math.max(0, getItemsCount() - 1) * itemHeight;
    }

    private float clampOffset(float value) {
        if (cyclic) {
            return value;
        }
        return Math.max(0, Math.min(maxOffset(), value));
    }

    private static int wrap(int index, int count) {
        // Java's % keeps the sign of the dividend, so negative indices are shifted up: wrap(-1, 5)
        // is -1 + 5 = 4.
        int i = index % count;
        return i < 0 ? i + count : i;
    }

    private String itemText(int index) {
        Object item = adapter.getItem(index);
        String text = item == null ? "" : item.toString();
        // When the label is not drawn beside the centre row, it is appended to every row's text.
        if (!isCenterLabel && label != null) {
            text = text + label;
        }
        return text;
    }

    private void smoothScrollTo(int position) {
        if (!cyclic) {
            // An empty wheel clamps to 0. A cyclic wheel may target positions past the list, which
            // getCurrentItem wraps.
            position = Math.max(0, Math.min(getItemsCount() - 1, position));
        }
        int target = Math.round(position * itemHeight);
        scroller.forceFinished(true);
        // 200 ms animation from the current offset to the target row.
        scroller.startScroll(0, (int) offset, 0, target - (int) offset, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel refuses touches so they fall through to the parent.
        if (getItemsCount() == 0) {
            return false;
        }
        // Stops parents such as scroll containers from taking the drag from the wheel.
        getParent().requestDisallowInterceptTouchEvent(true);
        int action = event.getActionMasked();
        touching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        boolean handled = gestureDetector.onTouchEvent(event);
        // A release with no fling or tap scroll running settles on the nearest row; if onFling or
        // onSingleTapUp has just started the scroller, that animation is left to finish.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            smoothScrollTo(Math.round(offset / itemHeight));
        }
        return handled || action == MotionEvent.ACTION_UP;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // In a non-cyclic wheel the position is clamped, so an overshoot cannot show rows past
            // the ends.
            offset = clampOffset(scroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (!touching && getItemsCount() > 0) {
            // At rest the wheel sits exactly on an item, and that item is reported once.
            offset = Math.round(offset / itemHeight) * itemHeight;
            int current = getCurrentItem();
            if (current != lastReportedIndex) {
                lastReportedIndex = current;
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(current);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Seven rows tall plus vertical padding; the width is the suggested minimum unless the
        // parent's spec decides.
        int height = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        int width = getSuggestedMinimumWidth();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;

        if (count > 0) {
            // Example: offset 2.5 rows gives first = 2 - 3 - 1 = -2 and last = 3 + 3 + 1 = 7.
            int first = (int) Math.floor(offset / itemHeight) - VISIBLE_ITEMS / 2 - 1;
            int last = (int) Math.ceil(offset / itemHeight) + VISIBLE_ITEMS / 2 + 1;
            Paint.FontMetrics fm = paintCenter.getFontMetrics();
            // Shifts the baseline so the text's vertical middle sits on y (ascent is negative).
            float baselineShift = -(fm.ascent + fm.descent) / 2f;
            for (int i = first; i <= last; i++) {
                // In a non-cyclic wheel, rows before 0 or past the end are left blank.
                if (!cyclic && (i < 0 || i >= count)) {
                    continue;
                }
                int index = cyclic ? wrap(i, count) : i;
                // Centre of row i; rows before the one at offset get smaller y.
                float y = centerY + i * itemHeight - offset;
                float distance = Math.abs(y - centerY);
                // Rows more than half the view plus one row from the middle are off screen and
                // skipped.
                if (distance > centerY + itemHeight) {
                    continue;
                }
                String text = itemText(index);
                // Only the row whose centre is within half a row of the middle line uses the
                // centre paint.
                if (distance < itemHeight / 2f) {
                    canvas.drawText(text, centerX, y + baselineShift, paintCenter);
                    if (isCenterLabel && label != null && label.length() > 0) {
                        paintCenter.getTextBounds(text, 0, text.length(), textBounds);
                        // The label is drawn left-aligned 6 px right of the centred text, then the
                        // alignment is restored for later rows.
                        paintCenter.setTextAlign(Paint.Align.LEFT);
                        canvas.drawText(label, centerX + textBounds.width() / 2f + 6, y + baselineShift, paintCenter);
                        paintCenter.setTextAlign(Paint.Align.CENTER);
                    }
                } else {
                    // Items fade out towards the top and bottom edges.
                    float fraction = Math.min(1f, distance / (centerY == 0 ? 1 : centerY));
                    paintOuter.setAlpha((int) (255 * (1f - 0.7f * fraction)));
                    canvas.drawText(text, centerX, y + baselineShift, paintOuter);
                }
            }
        }

        float left = 0;
        float right = getWidth();
        // WRAP lines are kept inside the view; with no items the lines span the full width.
        if (dividerType == DividerType.WRAP && count > 0) {
            String text = itemText(getCurrentItem());
            float textWidth = paintCenter.measureText(text);
            left = Math.max(0, centerX - textWidth / 2f - itemHeight / 4f);
            right = Math.min(getWidth(), centerX + textWidth / 2f + itemHeight / 4f);
        }
        // The two lines mark the top and bottom of the middle row.
        canvas.drawLine(left, top, right, top, paintDivider);
        canvas.drawLine(left, bottom, right, bottom, paintDivider);
    }
}
