/*
 * Shows a numeric code one character per outlined box, while the typing goes into a transparent,
 * cursorless EditText stacked over the boxes. Every text change runs showCode, which copies the
 * characters into the boxes and, if a listener is set, reports whether the code is complete.
 * buildBoxes recreates the boxes and the length filter whenever the digit count changes. This
 * keeps the box array, the filter and MAX the same size.
 */
package com.talvira.sellershop.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Verification code input: a row of outlined boxes (6 by default, see setMAX) showing the digits typed
 * into a hidden EditText on top. inputComplete() when all boxes are filled, invalidContent() on
 * every other change.
 */
public class VerifyCodeView extends FrameLayout {

    /**
     * Box count and maximum input length. buildBoxes sizes textViews and the LengthFilter from it,
     * so change it only through setMAX.
     */
    private int MAX = 6;
    private final LinearLayout boxes;
    private final EditText editText;
    private TextView[] textViews;
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        addView(boxes, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        // Added after the boxes, so it lies on top and takes the taps and keyboard input. Its
        // transparent text and background let the boxes show through.
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode();
            }
        });
        buildBoxes();
    }

    private void buildBoxes() {
        // Clears the old boxes so a changed MAX leaves no extra ones behind.
        boxes.removeAllViews();
        textViews = new TextView[MAX];
        for (int i = 0; i < MAX; i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(20);
            tv.setTextColor(Color.BLACK);
            // Each box a plain outline, so the places of the digits show before typing.
            int dp = Math.round(getResources().getDisplayMetrics().density);
            GradientDrawable outline = new GradientDrawable();
            outline.setStroke(dp, Color.GRAY);
            outline.setCornerRadius(4 * dp);
            tv.setBackground(outline);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(4 * dp, 0, 4 * dp, 0);
            boxes.addView(tv, lp);
            textViews[i] = tv;
        }
        // Keeps typed text at most MAX long, so the >= test in showCode is met only at exactly MAX
        // characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX)});
        showCode();
    }

    private void showCode() {
        String content = editText.getText().toString();
        for (int i = 0; i < MAX; i++) {
            // E.g. MAX 6 and text "123": boxes 0–2 show 1, 2 and 3, and boxes 3–5 are cleared.
            textViews[i].setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
        }
        // Null until setInputCompleteListener is called, so the call from the constructor reports
        // nothing. Setting the listener does not report the current state.
        if (inputCompleteListener == null) {
            return;
        }
        if (content.length() >= MAX) {
            inputCompleteListener.inputComplete();
        } else {
            inputCompleteListener.invalidContent();
        }
    }

    /**
     * Number of code digits; the entered text is kept up to the new length.
     */
    public void setMAX(int max) {
        // MAX is set before the truncating setText, whose text change already runs showCode with
        // the smaller count over the old, longer box array. buildBoxes then makes boxes of the new
        // size.
        MAX = max;
        String content = editText.getText().toString();
        if (content.length() > max) {
            editText.setText(content.substring(0, max));
        }
        buildBoxes();
    }

    public String getEditContent() {
        return editText.getText().toString();
    }

    public EditText getEditText() {
        return editText;
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}
