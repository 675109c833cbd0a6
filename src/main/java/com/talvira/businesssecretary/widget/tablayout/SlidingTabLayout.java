/*
 * Shows one equal-width TextView tab per title inside a horizontal scroll view and keeps the row
 * in step with a ViewPager it listens to. A tab tap changes the pager's page. The pager's
 * onPageScrolled and onPageSelected calls then move currentTab, scroll the row and recolour the
 * tabs. onDraw paints a short bar under the current tab, sliding it toward the next tab by the
 * pager's scroll fraction. setCurrentTab needs setViewPager to have run first.
 */
package com.talvira.businesssecretary.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs bound to a ViewPager, with an underline under the selected tab. Each tab shows
 * its title and, when given, its count as "title(count)". Tapping a tab selects its page; the
 * selected tab follows page changes.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The bar is a fixed 2 dp high and 20 dp wide, centred on the tab rather than matching its
     * width.
     */
    private final int indicatorHeight;
    private final int indicatorWidth;

    private ViewPager viewPager;
    private boolean snapOnTabClick;
    private int currentTab;
    /**
     * Fraction of the way from currentTab toward the next page, from onPageScrolled.
     */
    private float currentPositionOffset;

    private int textSelectColor = Color.parseColor("#1B82D1");
    private int textUnselectColor = Color.parseColor("#848484");

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lets the container stretch to the view's width so the weighted tabs share it.
        setFillViewport(true);
        // onDraw paints the indicator, so drawing must be on.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(2);
        indicatorWidth = dp(20);
        indicatorPaint.setColor(textSelectColor);
    }

    /**
     * true: a tab tap jumps straight to the page instead of scrolling to it.
     */
    public SlidingTabLayout setSnapOnTabClick(boolean snapOnTabClick) {
        this.snapOnTabClick = snapOnTabClick;
        return this;
    }

    /**
     * Binds the pager and rebuilds the tabs from the titles; counts[i] (may be null) is shown next
     * to titles[i].
     */
    public void setViewPager(ViewPager vp, String[] titles, String[] counts) {
        if (viewPager != null) {
            // Unhooks the old pager so only one pager drives the tabs.
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = vp;
        viewPager.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            // If counts is shorter than titles, the remaining tabs have no count; "Inbox" with
            // count "3" becomes "Inbox(3)".
            String count = counts != null && i < counts.length ? counts[i] : null;
            addTab(i, count == null ? titles[i] : titles[i] + "(" + count + ")");
        }
        // Clamped to the tab range; with no titles it becomes 0, and onDraw then finds no tab and
        // draws nothing.
        currentTab = Math.max(0, Math.min(viewPager.getCurrentItem(), titles.length - 1));
        currentPositionOffset = 0;
        updateTabStyles(currentTab);
        invalidate();
    }

    private void addTab(final int position, String text) {
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setPadding(dp(10), 0, dp(10), 0);
        tab.setOnClickListener(v -> {
            // Tapping the current page does nothing; otherwise the pager animates unless
            // snapOnTabClick is set.
            if (viewPager.getCurrentItem() != position) {
                viewPager.setCurrentItem(position, !snapOnTabClick);
            }
        });
        // Zero width with weight 1 gives every tab the same share of the row.
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    public void setCurrentTab(int currentTab) {
        // Not clamped; an index with no tab leaves the indicator undrawn.
        this.currentTab = currentTab;
        viewPager.setCurrentItem(currentTab, !snapOnTabClick);
        updateTabStyles(currentTab);
        invalidate();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    private void updateTabStyles(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == selected ? textSelectColor : textUnselectColor);
        }
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        // Centres the tab in the view, moved on by the scroll fraction. Example: tab left 300,
        // width 100, offset 0.5, view width 400 gives 300 + 50 - 150 = 200.
        int target = tab.getLeft() + (int) (currentPositionOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a swipe, position is the left page, so the bar slides from it toward position +
        // 1.
        currentTab = position;
        currentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        // Text colours change only when a page is selected, not during the swipe.
        updateTabStyles(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (currentPositionOffset > 0 && next != null) {
            // Example: tab 0 to 100, next tab 100 to 200, offset 0.25 gives 25 to 125 and a bar
            // centred at 75.
            left += currentPositionOffset * (next.getLeft() - left);
            right += currentPositionOffset * (next.getRight() - right);
        }
        float center = (left + right) / 2f;
        // The bar sits on the bottom edge, above the bottom padding.
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(center - indicatorWidth / 2f, bottom - indicatorHeight, center + indicatorWidth / 2f, bottom, indicatorPaint);
    }

    private int dp(int value) {
        // Fractions of a pixel are dropped by the int cast.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
