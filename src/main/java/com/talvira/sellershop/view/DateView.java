/*
 * Shows the month cells that MathUtils.mathDay produces, which the caller passes to setDataList.
 * onMeasure sizes the view to as many 44dp rows as the list needs. onDraw places each day number
 * by its index (index % 7 is the column, index / 7 the row), and onTouchEvent maps a tap back to
 * an index the same way. Blank cells have day 0 and a null date, and they are neither drawn nor
 * clickable.
 */
package com.talvira.sellershop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * One month as a 7-column grid (Sunday first). Each cell is a Data; blank cells pad the first
 * week. Tapping an enabled day reports its "yyyy-MM-dd" date to the ClickListener.
 */
public class DateView extends View {

    private static final int COLUMNS = 7;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Data> dataList = new ArrayList<>();
    private ClickListener clickListener;
    private float cellHeight;

    public DateView(Context context) {
        this(context, null);
    }

    public DateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        cellHeight = 44 * density;
        textPaint.setTextSize(15 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDataList(List<Data> dataList) {
        // A null list becomes empty, and any other list is kept as given, not copied. The row
        // count may change, hence requestLayout as well as invalidate.
        this.dataList = dataList == null ? new ArrayList<Data>() : dataList;
        requestLayout();
        invalidate();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private int rows() {
        // Ceiling division: 34 cells give (34 + 6) / 7 = 5 rows, and an empty list gives 0 rows
        // and a zero height.
        return (dataList.size() + COLUMNS - 1) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height always comes from the row count, whatever the height spec asks; width takes the
        // spec's size.
        setMeasuredDimension(width, (int) (rows() * cellHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = (float) getWidth() / COLUMNS;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Baseline offset that centres the glyphs on cy. With ascent -14 and descent 4 it is (4 +
        // 14) / 2 - 4 = 5, so the text spans cy - 9 to cy + 9.
        float offset = (fm.descent - fm.ascent) / 2 - fm.descent;
        for (int i = 0; i < dataList.size(); i++) {
            Data data = dataList.get(i);
            if (data.day <= 0) {
                continue;
            }
            float cx = (i % COLUMNS) * cellWidth + cellWidth / 2;
            float cy = (i / COLUMNS) * cellHeight + cellHeight / 2;
            textPaint.setColor(data.enable ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
            canvas.drawText(String.valueOf(data.day), cx, cy + offset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Consuming ACTION_DOWN is what lets the view receive the matching ACTION_UP.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cellWidth = (float) getWidth() / COLUMNS;
            int column = (int) (event.getX() / cellWidth);
            int row = (int) (event.getY() / cellHeight);
            int index = row * COLUMNS + column;
            // A tap at or past the right edge gives column 7, and a tap below the last row gives
            // an index past the list; both are ignored.
            if (column < COLUMNS && index >= 0 && index < dataList.size()) {
                Data data = dataList.get(index);
                if (data.day > 0 && data.enable && clickListener != null) {
                    clickListener.click(data.date);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface ClickListener {
        void click(String date);
    }

    /**
     * One cell: day of month (0 for a blank cell), its "yyyy-MM-dd" date and whether it can be
     * picked.
     */
    public static class Data {
        public int day;
        public String date;
        public boolean enable;
    }

    public static class MathUtils {

        /**
         * The cells of the month that holds date ("yyyy-MM-dd"). With wholeMonth every day is
         * enabled; without it (the current month) only the days up to date are.
         */
        public static List<Data> mathDay(Context context, String date, boolean wholeMonth) throws Exception {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            // format.parse throws on text it cannot parse, and mathDay passes the exception on.
            calendar.setTime(format.parse(date));
            // Day of month of the given date, read before the calendar moves to the 1st; it is the
            // last enabled day when wholeMonth is false.
            int today = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // Sunday-first blank count: a month whose first day is a Wednesday (DAY_OF_WEEK 4)
            // gets 4 - 1 = 3 blank cells.
            int blanks = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            List<Data> list = new ArrayList<>();
            for (int i = 0; i < blanks; i++) {
                list.add(new Data());
            }
            for (int day = 1; day <= maxDay; day++) {
                // Each date string is formatted from the calendar itself, so it uses the same
                // pattern the input was parsed with.
                calendar.set(Calendar.DAY_OF_MONTH, day);
                Data data = new Data();
                data.day = day;
                data.date = format.format(calendar.getTime());
                data.enable = wholeMonth || day <= today;
                list.add(data);
            }
            return list;
        }
    }
}
