/*
 * Shows a row of tabs that mirrors a ViewPager's pages and keeps the two in step.
 * setupWithViewPager makes three links: a page-change listener that selects the tab of the settled
 * page, a tab listener that turns the pager, and a data-set observer that re-runs
 * populateFromPagerAdapter when the adapter changes. Every selection goes through selectTab. It
 * swaps the selected state of the two TabViews, scrolls the new tab towards the centre, redraws
 * the strip's underline and then tells the listeners. Within this class, mTabs and the strip's
 * children are added and cleared together, so a tab's position is also its child index in
 * mTabStrip.
 */
package com.talvira.sellershop.view.tablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvira.sellershop.view.verticaltablayout.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal tab strip in the manner of the design TabLayout: one tab per ViewPager page, titled
 * with the adapter's page title, single selection with an underline under the selected tab.
 * The tab views sit in the LinearLayout {@code mTabStrip} (read by name by GroupMainActivity).
 */
public class XTabLayout extends HorizontalScrollView {

    /**
     * ARGB colours: the first is for a selected tab's title and the underline, the second for the
     * title of every other tab.
     */
    private static final int COLOR_SELECTED = 0xff198aea;
    private static final int COLOR_NORMAL = 0xff666666;

    /**
     * Created in the constructor and the only direct child of this scroll view; it holds one
     * TabView per entry of mTabs.
     */
    private final SlidingTabStrip mTabStrip;
    /**
     * Tabs in position order. A Tab's position is fixed when it is made, so a rebuild replaces the
     * Tab objects rather than renumbering them.
     */
    private final List<Tab> mTabs = new ArrayList<>();
    /**
     * selectTab calls these from the last registered to the first.
     */
    private final List<OnTabSelectedListener> mSelectedListeners = new ArrayList<>();
    /**
     * Null when no tab is selected, for example after removeAllTabs; getSelectedTabPosition then
     * reports INVALID_POSITION.
     */
    private Tab mSelectedTab;

    /**
     * State of the current pager link. setupWithViewPager detaches the old listener and observer
     * through these before linking a new pager, so one pager change does not fire twice.
     */
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    /**
     * Created on first need and reused by every later setupWithViewPager call.
     */
    private DataSetObserver mPagerAdapterObserver;
    private TabLayoutOnPageChangeListener mPageChangeListener;
    private ViewPagerOnTabSelectedListener mCurrentVpSelectedListener;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // fillViewport lets the strip stretch to the visible width when the tabs are narrower, and
        // that gives the weight-1 tabs equal shares.
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTabStrip = new SlidingTabStrip(context);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Duplicates are skipped, so no listener is called twice for one change; contains compares
     * with equals.
     */
    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!mSelectedListeners.contains(listener)) {
            mSelectedListeners.add(listener);
        }
    }

    /**
     * An index out of range gives null instead of throwing.
     */
    public Tab getTabAt(int index) {
        return (index < 0 || index >= mTabs.size()) ? null : mTabs.get(index);
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public int getSelectedTabPosition() {
        return mSelectedTab != null ? mSelectedTab.getPosition() : Tab.INVALID_POSITION;
    }

    /**
     * Builds one tab per page of the pager's adapter, keeps the titles in step with the adapter,
     * and links selection both ways (page change selects the tab, tab selection turns the page).
     */
    public void setupWithViewPager(ViewPager viewPager) {
        // Unhooks the previous pager first; without this the old pager would still select tabs
        // here after a switch.
        if (mViewPager != null) {
            if (mPageChangeListener != null) {
                mViewPager.removeOnPageChangeListener(mPageChangeListener);
            }
            if (mPagerAdapter != null && mPagerAdapterObserver != null) {
                mPagerAdapter.unregisterDataSetObserver(mPagerAdapterObserver);
            }
        }
        // The old tab-to-pager listener is removed even when no pager was set, so tab clicks never
        // turn a pager that is no longer linked.
        if (mCurrentVpSelectedListener != null) {
            mSelectedListeners.remove(mCurrentVpSelectedListener);
            mCurrentVpSelectedListener = null;
        }
        mViewPager = viewPager;
        mPagerAdapter = null;
        // Passing null unlinks the pager and empties the strip.
        if (viewPager == null) {
            removeAllTabs();
            return;
        }
        if (mPageChangeListener == null) {
            mPageChangeListener = new TabLayoutOnPageChangeListener(this);
        }
        viewPager.addOnPageChangeListener(mPageChangeListener);
        // A new listener for each pager, because it holds the pager it turns.
        mCurrentVpSelectedListener = new ViewPagerOnTabSelectedListener(viewPager);
        addOnTabSelectedListener(mCurrentVpSelectedListener);

        // The adapter is read once here; a later setAdapter on the pager is not followed unless
        // this method runs again.
        mPagerAdapter = viewPager.getAdapter();
        if (mPagerAdapter != null) {
            if (mPagerAdapterObserver == null) {
                mPagerAdapterObserver = new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        populateFromPagerAdapter();
                    }

                    @Override
                    public void onInvalidated() {
                        populateFromPagerAdapter();
                    }
                };
            }
            mPagerAdapter.registerDataSetObserver(mPagerAdapterObserver);
        }
        // Also runs with a null adapter, and that empties the tabs.
        populateFromPagerAdapter();
    }

    /**
     * With the same page count the existing tabs only get their titles renewed, so views attached
     * to them (badges, layout params) stay; a changed count rebuilds the tabs.
     */
    private void populateFromPagerAdapter() {
        if (mPagerAdapter == null) {
            removeAllTabs();
            return;
        }
        int count = mPagerAdapter.getCount();
        if (count == mTabs.size()) {
            for (int i = 0; i < count; i++) {
                mTabs.get(i).setText(mPagerAdapter.getPageTitle(i));
            }
        } else {
            // Example: with 3 tabs and an adapter now holding 4, all four tabs are new objects and
            // mSelectedTab is null. The check below then selects the pager's current item, and
            // listeners get onTabSelected with no onTabUnselected before it.
            removeAllTabs();
            for (int i = 0; i < count; i++) {
                addTab(mPagerAdapter.getPageTitle(i));
            }
        }
        // Brings the selection in line with the pager; with a count of 0 nothing is selected, and
        // the size check skips a current item that has no tab.
        if (mViewPager != null && count > 0) {
            int current = mViewPager.getCurrentItem();
            if (current != getSelectedTabPosition() && current < mTabs.size()) {
                selectTab(mTabs.get(current));
            }
        }
    }

    private void addTab(CharSequence text) {
        // The position is the index the tab is about to get in both mTabs and the strip.
        Tab tab = new Tab(this, mTabs.size());
        // The view must exist before setText, which does nothing on a Tab without a view.
        tab.mView = new TabView(getContext(), tab);
        tab.setText(text);
        mTabs.add(tab);
        // Width 0 with weight 1 shares the stretched strip's width equally; for example, four tabs
        // across 1080 px take 270 px each.
        mTabStrip.addView(tab.mView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }

    private void removeAllTabs() {
        // Clears the selection without calling onTabUnselected; the invalidate removes the
        // underline, because draw then finds no selected position.
        mTabStrip.removeAllViews();
        mTabs.clear();
        mSelectedTab = null;
        mTabStrip.invalidate();
    }

    void selectTab(Tab tab) {
        Tab current = mSelectedTab;
        // Picking the tab that is already selected only reports reselection; picking null while
        // nothing is selected does nothing.
        if (current == tab) {
            if (current != null) {
                for (int i = mSelectedListeners.size() - 1; i >= 0; i--) {
                    mSelectedListeners.get(i).onTabReselected(tab);
                }
            }
            return;
        }
        // mSelectedTab is set before any listener runs. So when a listener turns the pager,
        // onPageSelected finds this position already selected and does not call back in.
        mSelectedTab = tab;
        if (current != null) {
            current.mView.setSelectedState(false);
        }
        if (tab != null) {
            tab.mView.setSelectedState(true);
            requestChildFocusScroll(tab);
        }
        mTabStrip.invalidate();
        // Order: the old tab's onTabUnselected goes to every listener first, then the new tab's
        // onTabSelected.
        if (current != null) {
            for (int i = mSelectedListeners.size() - 1; i >= 0; i--) {
                mSelectedListeners.get(i).onTabUnselected(current);
            }
        }
        if (tab != null) {
            for (int i = mSelectedListeners.size() - 1; i >= 0; i--) {
                mSelectedListeners.get(i).onTabSelected(tab);
            }
        }
    }

    private void requestChildFocusScroll(Tab tab) {
        // Uses the tab's position as the child index; if the strip has no such child, nothing
        // scrolls.
        View child = mTabStrip.getChildAt(tab.getPosition());
        if (child != null) {
            // Centres the tab. With a view 1000 px wide and a tab at left 600 with width 200, x =
            // 600 - (1000 - 200) / 2 = 200. smoothScrollTo keeps x inside the scroll range, so a
            // negative x near the start becomes 0.
            smoothScrollTo(child.getLeft() - (getWidth() - child.getWidth()) / 2, 0);
        }
    }

    /**
     * One tab: its position and view.
     */
    public static class Tab {
        public static final int INVALID_POSITION = -1;

        private final XTabLayout mParent;
        /**
         * Fixed at creation; it matches the strip index only while this Tab is still in mTabs.
         */
        private final int mPosition;
        private TabView mView;

        Tab(XTabLayout parent, int position) {
            mParent = parent;
            mPosition = position;
        }

        public View getView() {
            return mView;
        }

        public int getPosition() {
            return mPosition;
        }

        /**
         * Returns this for chaining.
         */
        public Tab setText(CharSequence text) {
            if (mView != null) {
                mView.mTextView.setText(text);
            }
            return this;
        }

        /**
         * Goes through selectTab, so selecting the current tab again gives onTabReselected.
         */
        public void select() {
            mParent.selectTab(this);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * Selects the tab of the page the ViewPager settles on.
     */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final XTabLayout mTabLayout;

        public TabLayoutOnPageChangeListener(XTabLayout tabLayout) {
            mTabLayout = tabLayout;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The position check stops a loop when a tab selection caused the page change; the
            // count check skips pages that have no tab.
            if (mTabLayout.getSelectedTabPosition() != position && position < mTabLayout.getTabCount()) {
                mTabLayout.selectTab(mTabLayout.getTabAt(position));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Turns the ViewPager to the page of the selected tab.
     */
    public static class ViewPagerOnTabSelectedListener implements OnTabSelectedListener {
        private final ViewPager mViewPager;

        public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
            mViewPager = viewPager;
        }

        @Override
        public void onTabSelected(Tab tab) {
            // Skipped when the pager is already on that page, as happens when the selection came
            // from a page change.
            if (mViewPager.getCurrentItem() != tab.getPosition()) {
                mViewPager.setCurrentItem(tab.getPosition());
            }
        }

        @Override
        public void onTabUnselected(Tab tab) {
        }

        @Override
        public void onTabReselected(Tab tab) {
        }
    }

    /**
     * The view of one tab: a centred title; a click selects the tab.
     */
    private static class TabView extends FrameLayout {
        private final TextView mTextView;

        TabView(Context context, final Tab tab) {
            super(context);
            setMinimumHeight(DisplayUtil.dp2px(context, 48));
            mTextView = new TextView(context);
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setSingleLine(true);
            mTextView.setTextSize(15);
            mTextView.setTextColor(COLOR_NORMAL);
            addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tab.select();
                }
            });
        }

        /**
         * setSelected keeps state-based drawables in step with the title colour.
         */
        void setSelectedState(boolean selected) {
            setSelected(selected);
            mTextView.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    /**
     * Row holding the tab views; draws the underline under the selected tab's slot.
     */
    private class SlidingTabStrip extends LinearLayout {
        private final Paint mIndicatorPaint = new Paint();
        private final int mIndicatorHeight;

        SlidingTabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            // A ViewGroup skips its own drawing by default; without this call the underline would
            // not be painted.
            setWillNotDraw(false);
            mIndicatorPaint.setColor(COLOR_SELECTED);
            // 2 dp converted to pixels.
            mIndicatorHeight = DisplayUtil.dp2px(context, 2);
        }

        @Override
        public void draw(Canvas canvas) {
            // The children are drawn first, so the underline lies on top of the tab views.
            super.draw(canvas);
            int position = getSelectedTabPosition();
            View child = position >= 0 ? getChildAt(position) : null;
            // A width of 0 means the tab has not been laid out yet, so nothing is drawn; otherwise
            // the bar spans the child's left to right edge along the strip's bottom.
            if (child != null && child.getWidth() > 0) {
                canvas.drawRect(child.getLeft(), getHeight() - mIndicatorHeight, child.getRight(), getHeight(), mIndicatorPaint);
            }
        }
    }
}
