/*
 * Edit field that keeps the caret at the end of its text and consumes any touch-down arriving
 * within 500 ms of the previous one.
 */
package com.base.baselibrary.View;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyEditText extends AppCompatEditText {
    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Any selection change, including a tap inside the text, becomes a caret at the end.
        setSelection(getText().length());
    }

    private long lastTime = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long time = System.currentTimeMillis();
            // lastTime also updates on consumed downs. With downs at 0, 300 and 900 ms, the 300 ms
            // down is consumed and the 900 ms down passes.
            if (time - lastTime < 500L) {
                lastTime = time;
                return true;
            } else {
                lastTime = time;
            }
        }

        return super.onTouchEvent(event);
    }
}
