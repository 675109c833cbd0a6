/*
 * Derives the row count and each row's type on every call from the data size, the header and
 * footer child counts, the empty-view rules and the load-more flags. For that reason, every change
 * to any of these is followed by a notify call. The header, footer and empty view are each one
 * container view that fills a single row, so adding views inside a container changes only that
 * row. The load-more row is driven by a small state machine: mLoadMoreStatus sets its text and
 * gates new requests, mLoading keeps a request from being sent twice, and mNextLoadEnable turns
 * off after loadMoreEnd.
 */
package com.base.baselibrary.baseRecyclerViewAdapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselibrary.baseRecyclerViewAdapter.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of T: one layout per row (or one per type through a
 * MultiTypeDelegate), bound in convert. Adds an optional header block, footer block, empty view and
 * a load-more row. Row layout order: header block, data rows, footer block, load-more row. While the
 * data is empty and an empty view is set, the empty view is the only row.
 * <p>
 * Load more: after setOnLoadMoreListener, binding the last row while more is enabled and no load is
 * running asks the listener for more (posted to the RecyclerView). The caller answers with
 * loadMoreComplete (more may follow), loadMoreEnd (no more) or loadMoreFail (a tap on the row
 * retries).
 * <p>
 * Positions handed to the click listeners are data positions (header block not counted).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * Types of the fixed rows; if a data row reports one of these values, it is created and bound
     * as that fixed row.
     */
    public static final int HEADER_VIEW = 0x10000111;
    public static final int LOADING_VIEW = 0x10000222;
    public static final int FOOTER_VIEW = 0x10000333;
    public static final int EMPTY_VIEW = 0x10000555;

    /**
     * DEFAULT is idle, with blank text, and may start a request. LOADING means a request was sent,
     * FAIL waits for a tap, and END means no more data.
     */
    private static final int STATUS_DEFAULT = 1;
    private static final int STATUS_LOADING = 2;
    private static final int STATUS_FAIL = 3;
    private static final int STATUS_END = 4;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    /**
     * The list handed to a constructor or setNewData is kept as is, so addData, remove and
     * replaceData change the caller's list in place.
     */
    protected List<T> mData;

    private RecyclerView mRecyclerView;
    private MultiTypeDelegate<T> mMultiTypeDelegate;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private boolean mIsUseEmpty = true;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    /**
     * Whether load more is switched on at all, through setOnLoadMoreListener, resetLoadMore or
     * setEnableLoadMore.
     */
    private boolean mLoadMoreEnable = false;
    /**
     * Turns false after loadMoreEnd, so binding the last row stops sending requests until load
     * more is reset.
     */
    private boolean mNextLoadEnable = false;
    /**
     * True from the moment a request is sent until the caller answers, which keeps a second
     * request from going out.
     */
    private boolean mLoading = false;
    /**
     * With load more ended, true removes the load-more row instead of showing the end text.
     */
    private boolean mLoadEndGone = false;
    private int mLoadMoreStatus = STATUS_DEFAULT;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        // A null list becomes a new ArrayList, so mData is never null afterwards.
        this.mData = data == null ? new ArrayList<T>() : data;
        // 0 means there is no single row layout; layouts then come from a MultiTypeDelegate or
        // from a subclass's onCreateDefViewHolder.
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    // ------------------------------------------------------------------ data

    public List<T> getData() {
        return mData;
    }

    /**
     * The item at a data position, or null when the position is outside the data.
     */
    @Nullable
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * Replaces the list object itself and re-arms load more.
     */
    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        // Only takes effect once a load-more listener is set; without one, the flags keep their
        // values.
        resetLoadMore();
        notifyDataSetChanged();
    }

    /**
     * Keeps the current list object and replaces its contents.
     */
    public void replaceData(Collection<? extends T> data) {
        // When the list passed in is mData itself, clearing first would empty it before addAll
        // copies from it, so the contents are left as they are.
        if (data != mData) {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        // The adapter position is shifted by the header row: appending a fourth item under a
        // header notifies position 3 + 1 = 4.
        notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
        // A count of 1 redraws everything only when the list was empty before, which is when the
        // empty row gives way to data.
        compatibilityDataSizeChanged(1);
    }

    public void addData(int position, T data) {
        mData.add(position, data);
        notifyItemInserted(position + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        // The range starts where the old data ended: 5 items plus 3 new ones gives 8 - 3 = 5, plus
        // one header row = 6.
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }

    public void addData(int position, Collection<? extends T> newData) {
        mData.addAll(position, newData);
        notifyItemRangeInserted(position + getHeaderLayoutCount(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }

    public void remove(int position) {
        mData.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        // Passing 0 redraws everything only when the removal left the list empty, so the empty row
        // can appear.
        compatibilityDataSizeChanged(0);
        // The rows after the removed one move up and are rebound: removing data position 2 of 5
        // leaves 4, so 4 - 2 = 2 rows from position 2 on change.
        notifyItemRangeChanged(internalPosition, mData.size() - position);
    }

    /**
     * When the data goes from empty to filled (or the reverse) the empty row appears or
     * disappears, so the whole list is redrawn.
     */
    private void compatibilityDataSizeChanged(int size) {
        final int dataSize = mData.size();
        // The sizes match only when the list held nothing before the addition: adding 3 items to
        // an empty list gives a size of 3 == 3.
        if (dataSize == size) {
            notifyDataSetChanged();
        }
    }

    // ------------------------------------------------------------------ multi type

    public void setMultiTypeDelegate(MultiTypeDelegate<T> multiTypeDelegate) {
        mMultiTypeDelegate = multiTypeDelegate;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return mMultiTypeDelegate;
    }

    // ------------------------------------------------------------------ listeners

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    @Nullable
    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    // ------------------------------------------------------------------ header / footer

    public int getHeaderLayoutCount() {
        // The whole header block counts as one row, however many views it holds; the footer below
        // follows the same rule.
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() == 0) {
            return 0;
        }
        return 1;
    }

    public int getFooterLayoutCount() {
        if (mFooterLayout == null || mFooterLayout.getChildCount() == 0) {
            return 0;
        }
        return 1;
    }

    public int addHeaderView(View header) {
        return addHeaderView(header, -1);
    }

    public int addHeaderView(View header, int index) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        final int childCount = mHeaderLayout.getChildCount();
        // An index below 0 or past the end appends the view after the current children.
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        mHeaderLayout.addView(header, index);
        // The first child makes the header row appear, so everything is redrawn; later children
        // only grow the row that already exists.
        if (mHeaderLayout.getChildCount() == 1) {
            notifyDataSetChanged();
        }
        return index;
    }

    /**
     * Puts the view in the first header slot, replacing what was there.
     */
    public int setHeaderView(View header) {
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() == 0) {
            return addHeaderView(header, 0);
        }
        // The header row count stays 1, so swapping the child only changes the row's contents and
        // no notify is sent.
        mHeaderLayout.removeViewAt(0);
        mHeaderLayout.addView(header, 0);
        return 0;
    }

    public int addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mFooterLayout.addView(footer);
        if (mFooterLayout.getChildCount() == 1) {
            notifyDataSetChanged();
        }
        // The index of the new view inside the footer block.
        return mFooterLayout.getChildCount() - 1;
    }

    // ------------------------------------------------------------------ empty view

    /**
     * The view is shown as the only row while the data is empty.
     */
    public void setEmptyView(View emptyView) {
        // The container is built once, and its size comes from the first empty view's layout
        // params (MATCH_PARENT when it has none); later empty views do not change it.
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            final RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
            final ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            if (lp != null) {
                layoutParams.width = lp.width;
                layoutParams.height = lp.height;
            }
            mEmptyLayout.setLayoutParams(layoutParams);
        }
        mEmptyLayout.removeAllViews();
        // A view can have only one parent, so it is taken out of any earlier one before it is
        // added here.
        ViewParent parent = emptyView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(emptyView);
        }
        mEmptyLayout.addView(emptyView);
        mIsUseEmpty = true;
        notifyDataSetChanged();
    }

    public View getEmptyView() {
        return mEmptyLayout;
    }

    /**
     * The empty row exists only when a view is set, empty views are in use and the data is empty.
     */
    public int getEmptyViewCount() {
        if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0) {
            return 0;
        }
        if (!mIsUseEmpty) {
            return 0;
        }
        if (mData.size() != 0) {
            return 0;
        }
        return 1;
    }

    // ------------------------------------------------------------------ load more

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = requestLoadMoreListener;
        mRecyclerView = recyclerView;
        // Setting the listener turns load more on and resets its state; the RecyclerView is kept
        // so that requests can be posted to it.
        mNextLoadEnable = true;
        mLoadMoreEnable = true;
        mLoading = false;
        mLoadMoreStatus = STATUS_DEFAULT;
    }

    public int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable) {
            return 0;
        }
        // After loadMoreEnd(true), the row stays gone until load more is reset.
        if (!mNextLoadEnable && mLoadEndGone) {
            return 0;
        }
        // An empty list never shows a load-more row, so it never asks for more by itself.
        if (mData.size() == 0) {
            return 0;
        }
        return 1;
    }

    private int getLoadMoreViewPosition() {
        // The load-more row is always last: one header, 10 data rows and one footer put it at 1 +
        // 10 + 1 = 12.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    public boolean isLoading() {
        return mLoading;
    }

    /**
     * Puts the load-more row back to its idle state with more allowed.
     */
    protected void resetLoadMore() {
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            mLoading = false;
            mLoadEndGone = false;
            mLoadMoreStatus = STATUS_DEFAULT;
        }
    }

    public void loadMoreComplete() {
        // Ignored when no load-more row is shown.
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        // Back to DEFAULT with more allowed, so the next bind of the last row can send the next
        // request.
        mNextLoadEnable = true;
        mLoadMoreStatus = STATUS_DEFAULT;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /**
     * No more data. With gone the load-more row disappears, otherwise it says so.
     */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = false;
        // With gone true, getLoadMoreViewCount now returns 0, which matches the removal notified
        // below.
        mLoadEndGone = gone;
        mLoadMoreStatus = STATUS_END;
        if (gone) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        // mNextLoadEnable stays true, but the FAIL status keeps autoLoadMore from firing until a
        // tap on the row puts it back to DEFAULT.
        mLoadMoreStatus = STATUS_FAIL;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    public void setEnableLoadMore(boolean enable) {
        // Comparing the row count before and after makes the notify match the change: a removal
        // when the row goes and an insertion when it comes.
        int oldLoadMoreCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int newLoadMoreCount = getLoadMoreViewCount();
        if (oldLoadMoreCount == 1) {
            if (newLoadMoreCount == 0) {
                notifyItemRemoved(getLoadMoreViewPosition());
            }
        } else {
            if (newLoadMoreCount == 1) {
                // A row inserted again starts idle, so binding it can send a request.
                mLoadMoreStatus = STATUS_DEFAULT;
                notifyItemInserted(getLoadMoreViewPosition());
            }
        }
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    /**
     * Turns load more off when all rows already fit on screen (the list is not a full page). Checked
     * after the next layout pass; needs a LinearLayoutManager (GridLayoutManager included).
     */
    public void disableLoadMoreIfNotFullPage() {
        if (mRecyclerView == null) {
            return;
        }
        final RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
        setEnableLoadMore(false);
        // Posting waits for the next layout pass, when the visible positions reflect the current
        // rows.
        mRecyclerView.post(() -> {
            int lastVisible = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            int firstVisible = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            // getItemCount no longer includes the load-more row here. With 5 rows all fully
            // visible, first = 0 and last = 4, so 4 + 1 >= 5 means the list is not a full page and
            // load more stays off.
            boolean fullPage = !(firstVisible == 0 && lastVisible + 1 >= getItemCount());
            if (fullPage) {
                setEnableLoadMore(true);
            }
        });
    }

    /**
     * Called on every bind, but sends a request only when the load-more row is shown, the last
     * position is being bound, the status is DEFAULT and more is allowed.
     */
    private void autoLoadMore(int position) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        if (position < getItemCount() - 1) {
            return;
        }
        if (mLoadMoreStatus != STATUS_DEFAULT || !mNextLoadEnable) {
            return;
        }
        // Setting LOADING first stops later binds of the row from asking again before the caller
        // answers.
        mLoadMoreStatus = STATUS_LOADING;
        if (!mLoading) {
            mLoading = true;
            final RequestLoadMoreListener listener = mRequestLoadMoreListener;
            if (mRecyclerView != null) {
                // Posted so that the listener's data changes and notifications run after this
                // bind, outside the RecyclerView's layout pass, where RecyclerView rejects adapter
                // changes.
                mRecyclerView.post(listener::onLoadMoreRequested);
            } else {
                listener.onLoadMoreRequested();
            }
        }
    }

    // ------------------------------------------------------------------ adapter

    @Override
    public int getItemCount() {
        // While it is shown, the empty row replaces everything, including the header and footer.
        if (getEmptyViewCount() == 1) {
            return 1;
        }
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        // With one header, 3 data rows, one footer and load more, position 0 is the header, 1 to 3
        // are data, 4 is the footer and 5 is the load-more row.
        if (getEmptyViewCount() == 1) {
            return EMPTY_VIEW;
        }
        int numHeaders = getHeaderLayoutCount();
        if (position < numHeaders) {
            return HEADER_VIEW;
        }
        int adjPosition = position - numHeaders;
        int dataSize = mData.size();
        if (adjPosition < dataSize) {
            return getDefItemViewType(adjPosition);
        }
        adjPosition = adjPosition - dataSize;
        if (adjPosition < getFooterLayoutCount()) {
            return FOOTER_VIEW;
        }
        return LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        if (mMultiTypeDelegate != null) {
            return mMultiTypeDelegate.getDefItemViewType(mData, position);
        }
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context and inflater are taken again from the parent each time, and getItemView uses
        // them.
        this.mContext = parent.getContext();
        this.mLayoutInflater = LayoutInflater.from(mContext);
        K baseViewHolder;
        switch (viewType) {
            case LOADING_VIEW:
                baseViewHolder = createLoadMoreViewHolder(parent);
                break;
            case HEADER_VIEW:
                // The single container may still sit in an earlier parent, for example a previous
                // holder, so it is detached before it becomes this holder's view.
                baseViewHolder = createBaseViewHolder(detach(mHeaderLayout));
                break;
            case EMPTY_VIEW:
                baseViewHolder = createBaseViewHolder(detach(mEmptyLayout));
                break;
            case FOOTER_VIEW:
                baseViewHolder = createBaseViewHolder(detach(mFooterLayout));
                break;
            default:
                baseViewHolder = onCreateDefViewHolder(parent, viewType);
                // Only data rows get the row click listener.
                bindViewClickListener(baseViewHolder);
        }
        baseViewHolder.setAdapter(this);
        return baseViewHolder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layoutId = mLayoutResId;
        if (mMultiTypeDelegate != null) {
            layoutId = mMultiTypeDelegate.getLayoutId(viewType);
        }
        return createBaseViewHolder(parent, layoutId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(getItemView(layoutResId, parent));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    private static View detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }

    private void bindViewClickListener(final BaseViewHolder baseViewHolder) {
        final View view = baseViewHolder.itemView;
        view.setOnClickListener(v -> {
            if (mOnItemClickListener == null) {
                return;
            }
            int position = baseViewHolder.getLayoutPosition();
            // NO_POSITION appears while the holder is being removed or is not yet laid out, so the
            // click is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The header row is subtracted, so the listener receives the data position.
            mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
        });
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // Runs before the row type is checked, so binding the load-more row as the last position
        // is what starts a request.
        autoLoadMore(position);
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case LOADING_VIEW:
                bindLoadMoreView(holder);
                break;
            case HEADER_VIEW:
            case EMPTY_VIEW:
            case FOOTER_VIEW:
                break;
            default:
                // The header row is subtracted to turn the adapter position into a data position.
                convert(holder, getItem(position - getHeaderLayoutCount()));
                break;
        }
    }

    /**
     * Header, footer, empty and load-more rows span the full width of a grid.
     */
    protected boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Fills the context and inflater before any holder has been created; a RecyclerView
        // already given to setOnLoadMoreListener is kept.
        if (mContext == null) {
            mContext = recyclerView.getContext();
            mLayoutInflater = LayoutInflater.from(mContext);
        }
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // Replaces any span lookup set on this grid before; data rows take one span each.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return isFixedViewType(type) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    // ------------------------------------------------------------------ load-more row

    private K createLoadMoreViewHolder(ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        // 14dp converted to pixels for the current display.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, parent.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(0xFF999999);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        K holder = createBaseViewHolder(textView);
        textView.setOnClickListener(v -> {
            // A tap acts only after a failure. Setting DEFAULT and rebinding the row, which is the
            // last position, lets autoLoadMore send the request again.
            if (mLoadMoreStatus == STATUS_FAIL) {
                mLoadMoreStatus = STATUS_DEFAULT;
                notifyItemChanged(getLoadMoreViewPosition());
            }
        });
        return holder;
    }

    private void bindLoadMoreView(K holder) {
        TextView textView = (TextView) holder.itemView;
        // The idle state shows blank text.
        switch (mLoadMoreStatus) {
            case STATUS_LOADING:
                textView.setText("正在加载中...");
                break;
            case STATUS_FAIL:
                textView.setText("加载失败，请点我重试");
                break;
            case STATUS_END:
                textView.setText("没有更多数据");
                break;
            default:
                textView.setText("");
                break;
        }
    }

    // ------------------------------------------------------------------ listener types

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Same callback as OnItemClickListener, kept under its older name.
     */
    public interface OnRecyclerViewItemClickListener extends OnItemClickListener {
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
