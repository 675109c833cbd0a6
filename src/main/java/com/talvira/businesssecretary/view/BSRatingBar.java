/*
 * Draws five stars sized from screen density and fills the first selectedNumber of them.
 * setSelectedNumber is the only writer of that count and clamps it to 0..5. When a listener is set
 * and the view is enabled, touches map the x position to a star index, update the count and report
 * only real changes. Without a listener, touch handling falls through to View.
 */
package com.talvira.businesssecretary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars. setSelectedNumber fills the first n stars; once an OnStarChangeListener is
 * set, touching a star selects up to it and reports (stars, index of the touched star).
 */
public class BSRatingBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * Star size and gap in pixels, fixed at construction from the density.
     */
    private final int starSize;
    private final int starSpace;
    private final int selectedColor = Color.parseColor("#FFB400");
    private final int normalColor = Color.parseColor("#DDDDDD");

    private int selectedNumber;
    private OnStarChangeListener onStarChangeListener;

    public interface OnStarChangeListener {
        void OnStarChanged(float mark, int curIndex);
    }

    public BSRatingBar(Context context) {
        this(context, null);
    }

    public BSRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BSRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to px with rounding: at density 2, 16 dp gives (int) 32.5 = 32 px and 6 dp
        // gives (int) 12.5 = 12 px.
        starSize = (int) (16 * density + 0.5f);
        starSpace = (int) (6 * density + 0.5f);
        paint.setStyle(Paint.Style.FILL);
    }

    public void onStarChangeListener(OnStarChangeListener listener) {
        this.onStarChangeListener = listener;
    }

    public void setSelectedNumber(int number) {
        // Clamps, so -3 stores 0 and 9 stores 5; invalidate redraws with the new fill.
        selectedNumber = Math.max(0, Math.min(STAR_COUNT, number));
        invalidate();
    }

    public int getSelectedNumber() {
        return selectedNumber;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars plus four gaps: with 32 px stars and 12 px gaps the wanted width is 160 + 48
        // = 208 px plus padding. resolveSize lets the parent's spec limit or override this.
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpace;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centres the row vertically inside the padded area when the view is taller than one star.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - starSize) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starSpace);
            // Stars with an index below selectedNumber get the selected colour, so a count of 3
            // fills stars 0, 1 and 2.
            paint.setColor(i < selectedNumber ? selectedColor : normalColor);
            buildStar(left + starSize / 2f, top + starSize / 2f, starSize / 2f);
            canvas.drawPath(starPath, paint);
        }
    }

    /**
     * Five-pointed star around (cx, cy); the inner points sit at 0.4 of the outer radius.
     */
    private void buildStar(float cx, float cy, float radius) {
        starPath.reset();
        float inner = radius * 0.4f;
        // Ten vertices alternate between the outer and inner radius, 36 degrees apart. Starting at
        // -90 degrees puts the first point straight up.
        for (int i = 0; i < 10; i++) {
            float r = i % 2 == 0 ? radius : inner;
            double angle = Math.toRadians(-90 + i * 36);
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onStarChangeListener == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Each star covers its own width plus the gap after it. With 44 px steps and no
                // padding, x = 100 gives (int) 2.27 = 2, which selects three stars. The clamp
                // keeps touches past either end on the first or last star.
                int index = (int) ((event.getX() - getPaddingLeft()) / (starSize + starSpace));
                index = Math.max(0, Math.min(STAR_COUNT - 1, index));
                // Reports only when the count changes, so dragging within one star or lifting on
                // it does not call the listener again.
                if (index + 1 != selectedNumber) {
                    setSelectedNumber(index + 1);
                    onStarChangeListener.OnStarChanged(selectedNumber, index);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                // Returns true for every event once a listener is set, including actions not
                // handled above, so the view keeps receiving the rest of the gesture.
                return true;
            default:
                return true;
        }
    }
}
