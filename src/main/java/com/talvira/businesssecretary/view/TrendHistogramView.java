/*
 * Draws a row of equal-width columns. Each column has a bottom label and a vertical bar whose
 * height is the item's trend relative to the largest trend, with a label above the bar.
 * setTrendMessageList stores the list, clears the cached maximum and requests a redraw. Each
 * onDraw first runs doCalculationTask to derive the maximum, column width, text metrics and bar
 * area from the current size. doDrawTask then lays out every column from the bottom up using those
 * values. Items with a trend of zero or less are drawn as a small dot instead of a bar.
 */
package com.talvira.businesssecretary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.base.baselibrary.Util.DisplayUtil;
import com.base.baselibrary.Util.ViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 趋势柱状图
 */
public class TrendHistogramView extends View {

    private int defaultWidth;
    private int defaultHeight;

    private Paint paint;
    private List<TrendMessage> trendMessageList;
    private int max_trend_progress;
    /**
     * The margin is in raw pixels, not dp. It is kept at both the top and bottom of the layout.
     */
    private int padding = 10;
    /**
     * Each column's width is the view width divided by the number of items.
     */
    private float average_width;
    private float text_height;
    /**
     * The vertical space left for the tallest bar, once the text, gaps and margins are taken out.
     */
    private float trend_height;
    private float interval;
    private int text_size;
    private int paintWidth;

    public TrendHistogramView(Context context) {
        super(context);
        initConfig();
    }

    public TrendHistogramView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initConfig();
    }

    private void initConfig() {
        paint = ViewHelper.PaintUtils.createPaint();
        //默认宽度为375
        defaultWidth = DisplayUtil.dip2px(getContext(),375);
        //默认高度为171
        defaultHeight = DisplayUtil.dip2px(getContext(),171);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(
                ViewHelper.MeasureUtils.measureSize(widthMeasureSpec, defaultWidth),
                ViewHelper.MeasureUtils.measureSize(heightMeasureSpec, defaultHeight));
    }

    /**
     * The calculation must run before drawing on each frame, because the bar sizes depend on the
     * current height and width.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (trendMessageList == null) return;
        //计算最大值和尺寸
        doCalculationTask();
        //绘制趋势柱和文案
        doDrawTask(canvas);
    }

    /**
     * Columns are centred at (i + 0.5) * average_width. For example, a 750px view with 7 items
     * gives about 107.1px per column, so the first column is centred at about 53.6px.
     */
    private void doDrawTask(Canvas canvas) {
        if (trendMessageList == null && trendMessageList.isEmpty()) return;
        try {
            int height = getHeight();
            for (int i = 0; i < trendMessageList.size(); i++) {
                paint.reset();
                paint.setAntiAlias(true);
                TrendMessage message = trendMessageList.get(i);
                //所开始的X坐标(画的中心X)
                float currentX = i * average_width + average_width / 2;
                //绘制底部文案
                Rect rect = new Rect();
                int color_text = message.color_text;
                // Both label strings must be non-null because their length is read. A null label
                // throws, and the try block then skips the rest of the frame.
                String bottom_show_text = message.bottom_show_text;
                paint.setTextSize(text_size);
                paint.setColor(color_text);
                paint.getTextBounds(bottom_show_text, 0, bottom_show_text.length(), rect);
                // Subtracting the bounds' centreX centres the text on the column. The baseline
                // sits padding above the bottom edge.
                canvas.drawText(bottom_show_text,
                        currentX - rect.centerX(), height - padding, paint);
                //绘制趋势柱
                if (message.trend > 0) {
                    // The bar is scaled against the largest trend. For example, a trend of 60 with
                    // a maximum of 100 gives a bar 0.6 times trend_height.
                    float currentHeight = (((float) message.trend) / ((float) max_trend_progress)) * trend_height;
                    //顶部绘制趋势文案
                    String top_show_text = message.top_show_text;
                    paint.getTextBounds(top_show_text, 0, top_show_text.length(), rect);
                    // The label's baseline sits one interval above the bar top. For the tallest
                    // bar this works out to padding + text_height, which keeps the label inside
                    // the top margin.
                    canvas.drawText(top_show_text,
                            currentX - rect.centerX(),
                            height - padding - currentHeight - text_height - interval * 2,
                            paint);
                    //绘制趋势
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    paintWidth = DisplayUtil.dip2px(getContext(),6);
                    paint.setStrokeWidth(paintWidth);
                    paint.setColor(message.color_trend_bg);
                    // The bar runs from one interval above the bottom label up by currentHeight.
                    // The round cap extends both ends by half the 6dp stroke.
                    canvas.drawLine(currentX, height - padding - interval - text_height - currentHeight,
                            currentX, height - padding - interval - text_height, paint);
                } else {
                    // For a trend of zero or less, the top label is positioned as if the bar were
                    // one 6dp dot tall.
                    float circleDiameter = ViewHelper.DisplayUtil.dip2px(getContext(), 6);
                    //顶部绘制趋势文案
                    String top_show_text = message.top_show_text;
                    paint.getTextBounds(top_show_text, 0, top_show_text.length(), rect);
                    canvas.drawText(top_show_text,
                            currentX - rect.centerX(),
                            height - padding - circleDiameter - text_height - interval * 2,
                            paint);
                    //趋势为0时绘制圆点
                    paint.setColor(message.color_trend_bg);
                    float circleX = currentX;
                    // The dot's bottom edge sits where a bar's bottom would be.
                    float circleY = height - padding - text_height - interval - circleDiameter / 2;
                    canvas.drawCircle(circleX, circleY, circleDiameter / 2, paint);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Computes the layout values shared by all columns. text_height is measured from the first
     * item's top label and is used for every label.
     */
    private void doCalculationTask() {
        if (trendMessageList == null)
            return;
        if (trendMessageList.isEmpty())
            return;
        try {
            //找出最大值
            for (TrendMessage message : trendMessageList) {
                if (message == null) continue;
                if (message.trend > max_trend_progress) {
                    max_trend_progress = message.trend;
                }
            }
            //计算每项宽度
            average_width = ((float) getWidth() / (float) trendMessageList.size());
            //标题文字大小
            text_size = ViewHelper.DisplayUtil.sp2px(getContext(), 10);
            //计算顶部文字的高度
            paint.setTextSize(text_size);
            String top_show_text = trendMessageList.get(0).top_show_text;
            Rect rect = new Rect();
            paint.getTextBounds(top_show_text, 0, top_show_text.length(), rect);
            text_height = rect.height();
            interval = ViewHelper.DisplayUtil.dip2px(getContext(), 9);
            // Take, for example, a height of 500, text_height 30, interval 27 and padding 10. Then
            // 500 - 60 - 54 - 20 gives a bar area of 366.
            trend_height = getHeight() - text_height * 2 - interval * 2 - padding * 2;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called whenever a new list is set. Clearing the maximum lets the new list's largest trend be
     * found from scratch.
     */
    private void resetRelease() {
        max_trend_progress = 0;
        text_height = 0;
        text_size = 0;
        average_width = 0;
        text_height = 0;
    }

    public TrendHistogramView setTrendMessageList(List<TrendMessage> trendMessageList) {
        // The list is stored by reference, not copied. A null list makes onDraw return without
        // drawing.
        this.trendMessageList = trendMessageList;
        //重置参数
        resetRelease();
        invalidate();
        return this;
    }

    /**
     * One column's data, built through chained setters.
     */
    public static class TrendMessage {
        //顶部文案
        private String top_show_text;
        //底部文案
        private String bottom_show_text;
        //趋势大小
        private int trend;
        //趋势背景
        private int color_trend_bg;

        //默认文字颜色
        private int color_text = Color.parseColor("#2E2E2E");

        public TrendMessage setTopText(String top_show_text) {
            this.top_show_text = top_show_text;
            return this;
        }

        public TrendMessage setBottomText(String bottom_show_text) {
            this.bottom_show_text = bottom_show_text;
            return this;
        }

        public TrendMessage setTrend(int trend) {
            this.trend = trend;
            return this;
        }

        public TrendMessage setColorTrendBG(int color_trend_bg) {
            this.color_trend_bg = color_trend_bg;
            return this;
        }

        public static TrendMessage create() {
            return new TrendMessage();
        }
    }

    public static class Test {
        public static TrendHistogramView testTrendHistogramView(Context context) {
            // Seven columns are created. The trend of 100 sets the full bar height, and the two
            // zero trends are drawn as gray dots. A top label's text is independent of its trend
            // value.
            TrendHistogramView trendHistogramView = new TrendHistogramView(context);
            List<TrendMessage> trendMessageList = new ArrayList<>();
            trendMessageList.add(TrendMessage.create()
                    .setTrend(60)
                    .setTopText("￥60")
                    .setBottomText("1日")
                    .setColorTrendBG(Color.parseColor("#1B82D1")));
            trendMessageList.add(TrendMessage.create()
                    .setTrend(70)
                    .setTopText("￥70")
                    .setBottomText("2日")
                    .setColorTrendBG(Color.parseColor("#1B82D1")));
            trendMessageList.add(TrendMessage.create()
                    .setTrend(60)
                    .setTopText("￥60")
                    .setBottomText("3日")
                    .setColorTrendBG(Color.parseColor("#1B82D1")));
            trendMessageList.add(TrendMessage.create()
                    .setTrend(100)
                    .setTopText("￥100")
                    .setBottomText("4日")
                    .setColorTrendBG(Color.parseColor("#1B82D1")));
            trendMessageList.add(TrendMessage.create()
                    .setTrend(0)
                    .setTopText("￥0")
                    .setBottomText("5日")
                    .setColorTrendBG(Color.parseColor("#EDECEC")));
            trendMessageList.add(TrendMessage.create()
                    .setTrend(30)
                    .setTopText("￥-30")
                    .setBottomText("6日哈哈")
                    .setColorTrendBG(Color.parseColor("#FB8405")));
            trendMessageList.add(TrendMessage.create()
                    .setTrend(0)
                    .setTopText("￥0")
                    .setBottomText("7月")
                    .setColorTrendBG(Color.parseColor("#EDECEC")));
            trendHistogramView.setTrendMessageList(trendMessageList);
            return trendHistogramView;
        }
    }
}
