/*
 * addData copies the caller's list and triggers a redraw. The BaseView draw hook then turns each
 * entry into a point, scaling counts against the largest one so the highest sits on the top edge
 * and zero on the baseline. Points are spaced evenly from left to right and joined with cubicTo.
 * Each point then gets a dot, its count above it and its date label below the baseline.
 */
package com.talvira.sellershop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.base.baselibrary.View.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * A smooth line chart of daily counts (e.g. a group's last seven days): one point per Data, the
 * date under each point and the count above it. The curve is BaseView's cubic helper.
 */
public class DynamicSongsView extends BaseView {

    private List<Data> dataList;

    public DynamicSongsView(Context context) {
        super(context);
    }

    public DynamicSongsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addData(List<Data> list) {
        // Copied, so later changes to the caller's list do not show until addData is called again.
        dataList = list == null ? new ArrayList<Data>() : new ArrayList<>(list);
        invalidate();
    }

    @Override
    protected int getUiHeight() {
        return 200;
    }

    @Override
    protected int getUiWidth() {
        return 0;
    }

    @Override
    protected void initConfig(Paint paint) {
        paint.setColor(Color.parseColor("#FF6A00"));
    }

    @Override
    protected void draw(Paint paint, Canvas canvas) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        int padding = dip2px(20);
        int textSize = sp2px(11);
        float left = padding;
        float right = getWidth() - padding;
        // Padding plus one text height is kept above and below, which leaves room for the count
        // over the top point and the date under the baseline.
        float top = padding + textSize;
        float bottom = getHeight() - padding - textSize;
        int max = 0;
        for (Data data : dataList) {
            max = Math.max(max, data.size);
        }
        // All-zero counts would divide by zero; with max set to 1, every point lands on the
        // baseline.
        if (max == 0) {
            max = 1;
        }
        int count = dataList.size();
        // A single entry has no spacing, so it is centred horizontally instead.
        float step = count > 1 ? (right - left) / (count - 1) : 0;
        List<PointF> points = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            float x = count > 1 ? left + step * i : (left + right) / 2;
            // Linear scale: with the test data (max 45), a count of 45 maps to top, 0 to bottom,
            // and 18 to 40% of the way up.
            float y = bottom - (bottom - top) * dataList.get(i).size / max;
            points.add(new PointF(x, y));
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dip2px(1));
        paint.setColor(Color.parseColor("#E8E8E8"));
        canvas.drawLine(left, bottom, right, bottom, paint);

        paint.setColor(Color.parseColor("#FF6A00"));
        paint.setStrokeWidth(dip2px(2));
        // A curve needs at least two points, so a single entry is drawn as a lone dot.
        if (points.size() > 1) {
            Path path = cubicTo(points);
            canvas.drawPath(path, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            PointF p = points.get(i);
            // The colour is set again on each pass because the date label below switches the paint
            // to grey.
            paint.setColor(Color.parseColor("#FF6A00"));
            canvas.drawCircle(p.x, p.y, dip2px(3), paint);
            canvas.drawText(String.valueOf(dataList.get(i).size), p.x, p.y - dip2px(6), paint);
            paint.setColor(Color.parseColor("#999999"));
            String date = dataList.get(i).date == null ? "" : dataList.get(i).date;
            canvas.drawText(date, p.x, bottom + textSize + dip2px(4), paint);
        }
    }

    /**
     * Seven days of sample counts, for the test screen.
     */
    public static List<Data> createTest() {
        List<Data> list = new ArrayList<>();
        int[] sizes = {12, 30, 18, 45, 26, 38, 20};
        for (int i = 0; i < sizes.length; i++) {
            list.add(new Data().setSize(sizes[i]).setDate("3月" + (i + 1) + "日"));
        }
        return list;
    }

    public static class Data {
        private int size;
        private String date;

        public Data setSize(int size) {
            this.size = size;
            return this;
        }

        public Data setDate(String date) {
            this.date = date;
            return this;
        }

        public int getSize() {
            return size;
        }

        public String getDate() {
            return date;
        }
    }
}
