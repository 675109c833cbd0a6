/*
 * Draws a horizontal, multi-segment progress bar. Each StageState is a line from a shared start
 * point to a position proportional to its progress, and a downward-pointing bitmap marks one node,
 * optionally with a text label. setProgressList sorts the entries by type and triggers a redraw.
 * onDraw paints the entries in reverse order, collects their end points, decorates those points,
 * and then reports each point's x position in window coordinates to the Listener.
 */
package com.talvira.businesssecretary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.base.baselibrary.Util.BitmapScaleUtils;
import com.base.baselibrary.Util.DisplayUtil;
import com.base.baselibrary.Util.ViewHelper;
import com.talvira.businesssecretary.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description: 阶段状态进度条
 */
public class StageStateView extends View {

    private final static String TAG = StageStateView.class.getSimpleName();
    /**
     * The width default is 251dp. The height default is derived from the marker bitmap in
     * initConfig. Both are handed to measureSize in onMeasure.
     */
    private int defaultWidth;
    private int defaultHeight;

    private int paintWidth;
    /**
     * This is half of 9dp, and it is the radius of the gray rings drawn around the nodes. The line
     * is centred this far above the bottom edge, so the rings fit inside the view.
     */
    private float gray_circle_radius;
    /**
     * This marker bitmap is decoded once, at construction. Its width sets the horizontal inset of
     * the line, and its height sets the space reserved above the line.
     */
    private Bitmap progress_bitmap;

    private Paint paint;

    /**
     * The caller's own list, sorted in place by setProgressList. It stays null until a non-empty
     * list is supplied, and onDraw draws nothing while it is null.
     */
    private List<StageState> progressList;
    private List<Point> pointList;
    /**
     * When true, the marker is pinned to the left edge and its node gets an extra gray ring. The
     * flag is read only during the next draw.
     */
    private boolean isNowNegative = false;

    /**
     * Receives one x coordinate per node after every draw. Key 0 is the shared start point, and
     * key k is the end of entry k-1. All values include the view's window x offset from left().
     */
    public interface Listener {
        void paddingLeft(SparseArray<Integer> padding);
    }

    private Listener listener;

    public StageStateView(Context context) {
        super(context);
        initConfig();
    }

    public StageStateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initConfig();
    }

    private void initConfig() {
        paint = ViewHelper.PaintUtils.createPaint();
        //进度条的厚度
        paintWidth = DisplayUtil.dip2px(getContext(),6);
        //默认宽度
        defaultWidth = DisplayUtil.dip2px(getContext(),251);
        gray_circle_radius = DisplayUtil.dip2px(getContext(),9)/2f;
        progress_bitmap = createBitmap();
        // The view is as tall as the marker bitmap plus the ring diameter. The marker sits above
        // the line and the ring hangs below its centre.
        defaultHeight = (int) (progress_bitmap.getHeight() + 2 * gray_circle_radius);
    }

    /**
     * Decodes the marker bitmap in two passes. The first pass reads only the source bounds, and
     * these pick a sample size for a target of about 17x21dp. The second pass decodes the
     * downsampled pixels. The final size therefore depends on the sampling.
     */
    private Bitmap createBitmap() {
        int width = DisplayUtil.dip2px(getContext(),17);
        int height = DisplayUtil.dip2px(getContext(),21);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.mipmap.bs_current_progress, options);
        int srcHeight = options.outHeight;
        int srcWidth = options.outWidth;
        int inSimpleSize = BitmapScaleUtils.calculateBitmapScaleValue(width, height, srcWidth, srcHeight);
        options.inSampleSize = inSimpleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(getResources(), R.mipmap.bs_current_progress, options);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both sizes come from measureSize, which is given this view's defaults for the spec.
        setMeasuredDimension(
                ViewHelper.MeasureUtils.measureSize(widthMeasureSpec, defaultWidth),
                ViewHelper.MeasureUtils.measureSize(heightMeasureSpec, defaultHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //最大宽度
        float maxWidth = getWidth();
        //最大高度
        float viewHeight = getHeight();

        try {
            Log.i(TAG," "+DisplayUtil.dip2px(getContext(),62));

            // With no entries, nothing is drawn and the listener is not called.
            if (progressList == null || progressList.size() <= 0) {
                return;
            }

            // This maps node index to absolute x position and is filled while the lines are drawn.
            SparseArray<Integer> positions = new SparseArray<>();
            int paddingLeft = left();

            // This local list shadows the field of the same name. It is rebuilt on every draw.
            List<Point> pointList = new ArrayList<>();
            String show_text = null;
            //需要倒着画
            for (int i = progressList.size() - 1; i >= 0; i--) {
                // The loop runs from the last entry to the first. Entries drawn later paint over
                // earlier ones, so the first entry's line ends up on top of the longer lines
                // beneath it.
                StageState state = progressList.get(i);
                // 绘制线
                {
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(paintWidth);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    paint.setColor(state.color);
                    // The half width uses integer division. All lines share this start x and
                    // differ only in where they end.
                    float startX = 0 + progress_bitmap.getWidth() / 2;
                    float startY = viewHeight - gray_circle_radius;
                    // The drawable span is the view width minus one bitmap width. For example,
                    // with a 700px view and a 50px bitmap, startX is 25, and progress 60 ends at
                    // 25 + 650 * 0.6 = 415.
                    float endX = startX + (maxWidth - progress_bitmap.getWidth()) * (state.progress / 100f);
                    float endY = startY;
                    canvas.drawLine(startX, startY, endX, endY, paint);
                }
                //绘制圆
                {
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.parseColor("#ffffff"));
                    float startX = 0 + progress_bitmap.getWidth() / 2;
                    float circleY = viewHeight - gray_circle_radius;
                    float endX = startX + (maxWidth - progress_bitmap.getWidth()) * (state.progress / 100f);
                    float circleRadius = paintWidth / 2f;

                    // Entries other than type_progress get a white dot at their end. The first
                    // entry drawn also gets one at the start, offset by the dot radius. A
                    // type_progress entry gets no dot; instead it supplies the label text shown
                    // next to the marker.
                    if (state.type != StageState.type_progress) {
                        //白色点
                        if (i == progressList.size() - 1) {
                            canvas.drawCircle(startX + circleRadius, circleY, circleRadius, paint);//起点白色底部圆
                        }
                        canvas.drawCircle(endX, circleY, circleRadius, paint);
                    } else {
                        //进度条的点
                        show_text = state.show_text;
                    }
                    // End points are appended in reverse entry order, and the start point comes
                    // last. With three entries the list is: end of entry 2, end of entry 1, end of
                    // entry 0, start.
                    pointList.add(new Point((int)endX, (int)circleY));
                    // The key is shifted by one so that key 0 can hold the start point.
                    positions.put(i + 1, (int) (paddingLeft + endX));
                    if (i == 0) {
                        positions.put(0, (int) (paddingLeft + startX));
                        pointList.add(new Point((int)startX, (int)circleY));
                    }
                }

            }

            //绘制节点
            for (int i = 0; i < pointList.size(); i++) {
                // Index 2 is the end of entry size-3. For three entries this is the first entry
                // after sorting by type. With two entries it is the start point, and with one
                // entry no marker is drawn.
                Point point = pointList.get(i);
                //索引为2的点绘制当前进度图标
                if (i == 2) {
                    paint.reset();
                    paint.setAntiAlias(true);
                    // The marker is centred on the node, but clamped inside the view. For example,
                    // a 50px bitmap at node x 10 gives left 0. At x 690 in a 700px view it gives
                    // left 650.
                    float currentLeft = point.x - progress_bitmap.getWidth() / 2;
                    if (currentLeft < 0) {
                        currentLeft = 0;
                    } else if (point.x + progress_bitmap.getWidth() / 2 > maxWidth) {
                        currentLeft = maxWidth - progress_bitmap.getWidth();
                    } else {
                        currentLeft = point.x - progress_bitmap.getWidth() / 2;
                    }
                    // The bitmap's bottom edge rests on the top edge of the line.
                    float currentTop = point.y - paintWidth / 2 - progress_bitmap.getHeight();
                    // In negative mode the marker is drawn at x 0, and the node is ringed like the
                    // other nodes. currentLeft is reset so the label is positioned from the left
                    // edge.
                    if (isNowNegative) {
                        canvas.drawBitmap(progress_bitmap, 0, currentTop, paint);
                        //绘制新的白色点
                        paint.reset();
                        paint.setAntiAlias(true);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeCap(Paint.Cap.ROUND);
                        paint.setColor(Color.parseColor("#EDECEC"));
                        paint.setStrokeWidth((int) (gray_circle_radius - paintWidth / 2));
                        canvas.drawCircle(point.x, point.y, paintWidth / 2 + 2, paint);
                        currentLeft = 0;
                    } else {
                        canvas.drawBitmap(progress_bitmap, currentLeft, currentTop, paint);
                    }
                    //绘制显示文案
                    if (TextUtils.isEmpty(show_text)) {
                        // Only the text is skipped when it is empty; later rings and the listener
                        // call still run.
                        continue;
                    }
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(Color.parseColor("#ff2e2e2e"));
                    // The label is a 9sp dark gray text. Its bounds decide which side of the
                    // marker it fits on.
                    paint.setTextSize(DisplayUtil.sp2px(getContext(), 9));
                    Rect rect = new Rect();
                    paint.getTextBounds(show_text, 0, show_text.length(), rect);
                    // The baseline sits 5px below the vertical middle of the marker.
                    float height = currentTop + (progress_bitmap.getHeight() / 2) + 5;
                    // The label goes to the right of the marker unless it would overflow the view
                    // width. In that case it is placed 5px to the left of the marker.
                    if (currentLeft + progress_bitmap.getWidth() + rect.width() + 5 > maxWidth) {
                        //显示在左侧
                        canvas.drawText(show_text, currentLeft - 5 - rect.width(), height, paint);
                    } else {
                        //显示在右侧
                        canvas.drawText(show_text, currentLeft + progress_bitmap.getWidth() + 5, height, paint);
                    }
                } else {
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    paint.setColor(Color.parseColor("#EDECEC"));
                    // These are integer sizes. For example, if dip2px gives 18 for paintWidth and
                    // 27 for the 9dp diameter, the stroke is (int)(13.5 - 9) = 4 and the radius is
                    // 9 + 2 = 11. The ring's outer edge is then 13, close to gray_circle_radius.
                    paint.setStrokeWidth((int) (gray_circle_radius - paintWidth / 2));
                    canvas.drawCircle(point.x, point.y, paintWidth / 2 + 2, paint);
                }
            }

            // This call repeats on every redraw, not just when the data changes.
            if (listener != null) {
                listener.paddingLeft(positions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns this view's x position in its window. It is added to every reported node position.
     */
    private int left() {
        int[] position = new int[2];
        this.getLocationInWindow(position);
        return position[0];
    }

    public StageStateView setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only the flag is stored here; no redraw is requested.
     */
    public StageStateView isNowNegative(boolean isNowNegative) {
        this.isNowNegative = isNowNegative;
        return this;
    }

    public StageStateView setProgressList(List<StageState> progressList) {
        // A null or empty list is ignored, and the previously set list stays in effect.
        if (progressList == null || progressList.size() <= 0) return this;
        this.progressList = progressList;
        // The caller's list is sorted in ascending order of type. The sort is stable, so entries
        // with equal types keep their given order.
        Collections.sort(progressList, (o1, o2) -> o1.type - o2.type);
        invalidate();
        return this;
    }

    /**
     * One bar segment, built through chained setters. Type defaults to 0, which sorts before all
     * three named constants.
     */
    public static class StageState {

        /**
         * 百分比交易
         */
        public static final int type_progress = 1;

        /**
         * 涨幅
         */
        public static final int type_raise = 2;

        /**
         * 升值
         */
        public static final int type_appreciation = 3;

        /**
         * A percentage of the drawable span, where 100 reaches the right inset.
         */
        private float progress;
        private int color;
        private int type;
        private String show_text;

        public StageState setShowText(String show_text) {
            this.show_text = show_text;
            return this;
        }

        public StageState setColor(int color) {
            this.color = color;
            return this;
        }

        public StageState setType(int type) {
            this.type = type;
            return this;
        }

        public StageState setProgress(float progress) {
            this.progress = progress;
            return this;
        }
    }

    public static class Test {
        public static StageStateView testStageStateView(Context context) {
            StageStateView stageStateView = new StageStateView(context);
            /*
               注意：线是倒着画的
             */
            List<StageState> progressList = new ArrayList<>();
            // All three entries keep type 0, so they stay in this order, none supplies label text,
            // and each gets a white end dot. The 100% gray line is drawn first, and the 30% orange
            // line is painted over it last.
            progressList.add(new StageState()
                    .setColor(Color.parseColor("#FB8405"))
                    .setProgress(30f));
            progressList.add(new StageState()
                    .setColor(Color.parseColor("#FFD6AA"))
                    .setProgress(60f));
            progressList.add(new StageState()
                    .setColor(Color.parseColor("#EDECEC"))
                    .setProgress(100f));
            stageStateView.setProgressList(progressList)
                    .setListener((padding) -> {
                        for (int i = 0; i < padding.size(); i++) {
                        }
                    });
            return stageStateView;
        }
    }
}
