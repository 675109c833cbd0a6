/*
 * Keeps a column of QTabViews in a LinearLayout inside a vertical ScrollView and records the
 * checked one in mSelectedTab. Only setTabAdapter builds tabs. Every later change, whether from a
 * click or a call, goes through setTabSelected, which unchecks the old view, checks the new one
 * and then informs the listeners.
 */
package com.talvira.sellershop.view.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.talvira.sellershop.view.verticaltablayout.adapter.TabAdapter;
import com.talvira.sellershop.view.verticaltablayout.widget.QTabView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrollable vertical column of tabs with single selection. setTabAdapter builds one QTabView
 * per adapter position (title and background resource) and checks the first one without telling
 * the listeners; a click on another tab checks it and calls onTabSelected, a click on the checked
 * tab calls onTabReselected.
 */
public class VerticalTabLayout extends ScrollView {

    private final LinearLayout mTabStrip;
    private final List<OnTabSelectedListener> mTabSelectedListeners = new ArrayList<>();
    private QTabView mSelectedTab;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setVerticalScrollBarEnabled(false);
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(LinearLayout.VERTICAL);
        // Wrap-content height lets the column grow past the viewport and scroll; fillViewport
        // stretches it when it is shorter.
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabAdapter(TabAdapter adapter) {
        // Old tabs and the selection are dropped first, so a null adapter leaves an empty column.
        mTabStrip.removeAllViews();
        mSelectedTab = null;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            QTabView tabView = new QTabView(getContext());
            tabView.setTitle(adapter.getTitle(i));
            int background = adapter.getBackground(i);
            // A resource of 0 keeps the view's default background.
            if (background != 0) {
                tabView.setBackgroundResource(background);
            }
            addTab(tabView);
        }
    }

    private void addTab(final QTabView tabView) {
        mTabStrip.addView(tabView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Only the first tab added after a reset is checked, and no listener is told about it.
        if (mSelectedTab == null) {
            tabView.setChecked(true);
            mSelectedTab = tabView;
        }
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at click time rather than captured, so it follows the
                // view's current place in the strip.
                setTabSelected(mTabStrip.indexOfChild(tabView));
            }
        });
    }

    public QTabView getTabAt(int position) {
        // getChildAt gives null out of range, which setTabSelected treats as a no-op; the cast
        // holds because only QTabViews are added.
        return (QTabView) mTabStrip.getChildAt(position);
    }

    public void setTabSelected(int position) {
        QTabView tab = getTabAt(position);
        if (tab == null) {
            return;
        }
        if (tab == mSelectedTab) {
            // The listeners are copied before the calls, so one of them may add or remove
            // listeners during its callback.
            for (OnTabSelectedListener listener : new ArrayList<>(mTabSelectedListeners)) {
                listener.onTabReselected(tab, position);
            }
            return;
        }
        // The old tab is only unchecked; the listener interface has no unselect callback.
        if (mSelectedTab != null) {
            mSelectedTab.setChecked(false);
        }
        tab.setChecked(true);
        mSelectedTab = tab;
        for (OnTabSelectedListener listener : new ArrayList<>(mTabSelectedListeners)) {
            listener.onTabSelected(tab, position);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // Null and duplicate listeners are ignored.
        if (listener != null && !mTabSelectedListeners.contains(listener)) {
            mTabSelectedListeners.add(listener);
        }
    }

    public interface OnTabSelectedListener {

        void onTabSelected(QTabView tab, int position);

        void onTabReselected(QTabView tab, int position);
    }
}
