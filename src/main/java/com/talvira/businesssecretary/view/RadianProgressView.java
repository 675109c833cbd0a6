/*
 * Draws a progress gauge as a thick round-capped arc: a full grey-track arc of 136 degrees, then a
 * second arc over it whose sweep is that share of 136 degrees given by progress out of 100. The
 * default size is 212x74 dp. The oval it draws on is much taller than the view, so only the top of
 * the circle shows.
 */
package com.talvira.businesssecretary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselibrary.Util.DisplayUtil;
import com.base.baselibrary.Util.ViewHelper;

public class RadianProgressView extends View {
    /**
     * Default size in pixels, given to ViewHelper.MeasureUtils.measureSize together with each
     * measure spec.
     */
    private int defaultWidth;
    private int defaultHeight;
    private Paint paint;
    private int paintWidth;
    private float progress;

    public RadianProgressView(Context context) {
        super(context);
        initConfig();
    }

    public RadianProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initConfig();
    }

    private void initConfig() {
        paint = ViewHelper.PaintUtils.createPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paintWidth = DisplayUtil.dip2px(getContext(), 6);
        paint.setStrokeWidth(paintWidth);
        defaultWidth = DisplayUtil.dip2px(getContext(), 212);
        defaultHeight = DisplayUtil.dip2px(getContext(), 74);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(ViewHelper.MeasureUtils.measureSize(widthMeasureSpec, defaultWidth),
                ViewHelper.MeasureUtils.measureSize(heightMeasureSpec, defaultHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.parseColor("#EDECEC"));
        // The oval width is the larger of the view width and twice its height. For the default
        // 212x74 at density 1, that is max(212, 148) = 212.
        int tempWidth = getWidth() > getHeight() * 2 ? getWidth() : getHeight() * 2;
        RectF rectF = new RectF();
        rectF.left = 0;
        rectF.right = tempWidth - paintWidth / 2;
        rectF.top = 0 + paintWidth;
        // The bounds make a square oval. With tempWidth 212 and a stroke of 6, right and bottom
        // are 209 and top is 6, so the oval goes well below the view and only its upper part is
        // visible.
        rectF.bottom = rectF.right;
        // The arc starts at 202 degrees, measured clockwise from the 3 o'clock position, and ends
        // at 338 degrees. It is centred on 270 degrees, the top of the oval.
        drawArc(rectF, 202, 136, false, paint, canvas);
        if (progress > 0) {
            paint.setColor(Color.parseColor("#FB8405"));
            // A progress of 30 gives a sweep of 30 / 100 * 136 = 40.8 degrees, starting from the
            // same point as the track.
            drawArc(rectF, 202, progress / 100 * 136, false, paint, canvas);
        }
    }

    private void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint, Canvas canvas) {
        canvas.drawArc(oval, startAngle, sweepAngle, useCenter, paint);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // 重新绘制
        invalidate();
    }

    /**
     * Factory that builds a sample gauge at the default 212x74 dp with progress 30.
     */
    public static class Test {
        public static RadianProgressView testRadianProgressView(Context context) {
            RadianProgressView view = new RadianProgressView(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtil.dip2px(context, 212), DisplayUtil.dip2px(context, 74)));
            view.setProgress(30);
            return view;
        }
    }
}
