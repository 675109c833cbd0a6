/*
 * Click listener that drops any click arriving within time milliseconds (800 by default) of the
 * previous one and passes the rest to singleClick. The timestamp is static in CheckClickUtil, so
 * clicks through any listener that uses it count toward the interval.
 */
package com.talvira.lib.utils.click;

import android.view.View;

/**
 * 描述：防止View连续点击
 */
public abstract class SingleClickEvent implements View.OnClickListener {


    public SingleClickEvent() {
    }

    public SingleClickEvent(long time) {
        this.time = time;
    }

    public SingleClickEvent(Object viewObject) {
        this.viewObject = viewObject;
    }

    protected long time = 800;

    protected Object viewObject;

    @Override
    public void onClick(View v) {
        if (CheckClickUtil.isDoubleClick(time)) {
            return;
        }
        singleClick(v);
    }

    public abstract void singleClick(View v);

}
