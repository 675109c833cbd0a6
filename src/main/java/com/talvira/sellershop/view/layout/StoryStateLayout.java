/*
 * Shows a two-option toggle of two text views, one pinned to each side, whose selected flags
 * follow a State value. A tap never changes the state itself: a tap on the unselected option only
 * reports that option to the StateListener, and the display changes only when setState is called.
 * setState rebuilds the children on every call, so it is both the first setup step and each later
 * update.
 */
package com.talvira.sellershop.view.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.baselibrary.Util.DisplayUtil;
import com.talvira.sellershop.R;

public class StoryStateLayout extends RelativeLayout {
    /**
     * The switch in setState handles each value, and the tap handlers compare against them to skip
     * repeat selections.
     */
    public enum State {
        open,
        rest,
    }

    private TextView open_tv;
    private TextView rest_tv;

    /**
     * Last value passed to setState; the tap handlers read it to ignore taps on the option already
     * shown as selected.
     */
    private State state;

    public StoryStateLayout(Context context) {
        super(context);
        this.state = null;
    }

    public StoryStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Both options share one size, 52 by 20 passed through DisplayUtil.dip2px, so the two
        // layout params differ only in their alignment rule.
        int width = DisplayUtil.dip2px(getContext(), 52f);
        int height = DisplayUtil.dip2px(getContext(), 20f);
        this.open_tv = createTextView("营业中");
        LayoutParams openParams = new LayoutParams(width, height);
        // -1 is RelativeLayout.TRUE, pinning this view to the left edge while the rest view uses
        // the right edge.
        openParams.addRule(ALIGN_PARENT_LEFT, -1);
        this.open_tv.setLayoutParams(openParams);
        this.open_tv.setOnClickListener(view -> {
            if (this.state == State.open) {
                return;
            }
            if (listener != null) {
                listener.state(State.open);
            }
        });

        this.rest_tv = createTextView("休息");
        LayoutParams restParams = new LayoutParams(width, height);
        restParams.addRule(ALIGN_PARENT_RIGHT, -1);
        this.rest_tv.setLayoutParams(restParams);
        this.rest_tv.setOnClickListener(view -> {
            if (this.state == State.rest) {
                return;
            }
            if (listener != null) {
                listener.state(State.rest);
            }
        });

        // initView creates the views but does not add them; this call adds both as children and
        // starts in the open state.
        setState(State.open);
    }


    public void setState(State state) {
        this.state = state;
        // Children are cleared and re-added on each call so the selected view is always added last
        // and, as the later child, is drawn above the other where they overlap.
        removeAllViews();
        switch (state) {
            case open:
                this.rest_tv.setSelected(false);
                this.open_tv.setSelected(true);
                addView(this.rest_tv);
                addView(this.open_tv);
                break;
            case rest:
                this.rest_tv.setSelected(true);
                this.open_tv.setSelected(false);
                addView(this.open_tv);
                addView(this.rest_tv);
                break;
        }
    }

    /**
     * Both options get identical styling, so the selected flag set in setState is the only
     * difference between them; how that looks depends on the selector_story_state drawable.
     */
    private TextView createTextView(String text) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(12f);
        tv.setTextColor(Color.parseColor("#ffffff"));
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setBackgroundResource(R.drawable.selector_story_state);
        return tv;
    }

    /**
     * Optional; while it is null, taps change nothing.
     */
    private StateListener listener;

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    public interface StateListener {
        void state(State state);
    }
}
