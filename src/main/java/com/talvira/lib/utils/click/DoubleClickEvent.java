/*
 * Click listener that calls doubleClick only when a click lands within time milliseconds (800 by
 * default) of the last click recorded in the shared CheckClickUtil timestamp.
 */
package com.talvira.lib.utils.click;

import android.view.View;

public abstract class DoubleClickEvent implements View.OnClickListener {

    protected long time = 800;

    public DoubleClickEvent() {
    }

    public DoubleClickEvent(long time) {
        this.time = time;
    }

    @Override
    public void onClick(View v) {
        if (CheckClickUtil.isDoubleClick(time)) {
            doubleClick(v);
        }
    }

    public abstract void doubleClick(View v);
}
