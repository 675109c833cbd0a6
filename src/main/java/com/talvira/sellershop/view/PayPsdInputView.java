/*
 * As an EditText subclass it keeps the real text and input handling, while onDraw replaces its
 * look with six bordered cells and one dot per typed digit. onTextChanged redraws on every change.
 * Only when the text grows to six characters does it pick a listener callback, based on
 * comparePassword. setComparePassword(String) fills comparePassword, and
 * setComparePassword(onPasswordListener) installs the listener.
 */
package com.talvira.sellershop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * A 6-digit payment password box: the digits are drawn as dots in six cells. When the sixth digit
 * is typed: with no password to compare, inputFinished(psd); otherwise onEqual(psd) or
 * onDifference(old, new) against the one set by setComparePassword(String).
 */
public class PayPsdInputView extends AppCompatEditText {

    private static final int MAX_COUNT = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private String comparePassword = "";
    private onPasswordListener listener;

    public PayPsdInputView(Context context) {
        this(context, null);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps input at six characters. Text and background are made transparent so only what
        // onDraw paints is seen.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        setTextColor(Color.TRANSPARENT);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#DDDDDD"));
        borderPaint.setStrokeWidth(2);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the EditText's own text and cursor are never drawn. The
        // box and five separators split the width into six equal cells.
        float cell = (float) getWidth() / MAX_COUNT;
        float height = getHeight();
        rect.set(1, 1, getWidth() - 1, height - 1);
        canvas.drawRect(rect, borderPaint);
        for (int i = 1; i < MAX_COUNT; i++) {
            canvas.drawLine(cell * i, 0, cell * i, height, borderPaint);
        }
        int length = getText() == null ? 0 : getText().length();
        // Dot radius is an eighth of the smaller cell side: a 600 x 100 view gives cells 100 wide
        // and a radius of 12.5.
        float radius = Math.min(cell, height) / 8;
        for (int i = 0; i < length; i++) {
            canvas.drawCircle(cell * i + cell / 2, height / 2, radius, dotPaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        // Fires only on growth to six characters. Typing the sixth digit (0 chars replaced by 1)
        // or pasting six digits at once fires it; deleting or replacing a digit in full text does
        // not.
        if (text == null || text.length() != MAX_COUNT || lengthAfter <= lengthBefore || listener == null) {
            return;
        }
        String psd = text.toString();
        // A null or empty compare password means a first entry, which is reported through
        // inputFinished.
        if (comparePassword == null || comparePassword.isEmpty()) {
            listener.inputFinished(psd);
        } else if (comparePassword.equals(psd)) {
            listener.onEqual(psd);
        } else {
            listener.onDifference(comparePassword, psd);
        }
    }

    /**
     * The first entry, which the next full entry is compared with.
     */
    public void setComparePassword(String psd) {
        comparePassword = psd;
    }

    public void setComparePassword(onPasswordListener listener) {
        this.listener = listener;
    }

    public void cleanPsd() {
        // Clearing passes through onTextChanged with length 0, which redraws with no dots and
        // calls no listener.
        setText("");
    }

    public String getPasswordString() {
        return getText() == null ? "" : getText().toString();
    }

    public interface onPasswordListener {
        void onDifference(String oldPsd, String newPsd);

        void onEqual(String psd);

        void inputFinished(String inputPsd);
    }
}
