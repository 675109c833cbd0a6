package com.base.baselibrary.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;

import java.util.List;

/**
 * BaseQuickAdapter that pages through a server list. The screen implements NextPageListener and
 * answers every nextPage(page) with handDataToUI(list) or handErrorToUI().
 * <ul>
 * <li>Pages are numbered from 1. refreshRequest() calls initConfig() and asks for page 1;
 * scrolling to the load-more row asks for the page after the last one loaded.</li>
 * <li>Page 1 replaces the adapter's contents (the same list object the adapter was built with);
 * later pages are appended.</li>
 * <li>A page holding fewer than pageSize items is the last one: load more ends (on page 1 the
 * "no more" row is hidden, on later pages it is shown). A full page leaves load more armed.</li>
 * <li>When page 1 is empty the empty view given to init is shown.</li>
 * <li>handErrorToUI() keeps the page count, so the retry (tap on the load-more row) asks for the
 * same page again; when nothing is loaded yet the empty view is shown.</li>
 * </ul>
 */
public abstract class BaseMultiPageAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public static final int FIRST_PAGE = 1;

    private View mPageEmptyView;
    private NextPageListener mNextPageListener;
    private int mPageSize;
    /**
     * Pages loaded so far; the next request asks for mLoadedPage + 1.
     */
    private int mLoadedPage = FIRST_PAGE - 1;

    public BaseMultiPageAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public BaseMultiPageAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseMultiPageAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    /**
     * Resets the paging state; called by refreshRequest before page 1 is asked for. Subclasses
     * reset their own per-list state here and call super.
     */
    protected void initConfig() {
        mLoadedPage = FIRST_PAGE - 1;
    }

    public BaseMultiPageAdapter<T, VH> init(View emptyView, NextPageListener nextPageListener) {
        this.mPageEmptyView = emptyView;
        this.mNextPageListener = nextPageListener;
        return this;
    }

    public void openLoadMore(int pageSize, RecyclerView recyclerView) {
        this.mPageSize = pageSize;
        setOnLoadMoreListener(() -> requestPage(mLoadedPage + 1), recyclerView);
    }

    public void refreshRequest() {
        initConfig();
        requestPage(FIRST_PAGE);
    }

    private void requestPage(int page) {
        if (mNextPageListener != null) {
            mNextPageListener.nextPage(page);
        }
    }

    private boolean isFirstPage() {
        return mLoadedPage < FIRST_PAGE;
    }

    public void handDataToUI(List<T> list) {
        boolean firstPage = isFirstPage();
        if (firstPage) {
            mData.clear();
            mData.addAll(list);
            resetLoadMore();
            notifyDataSetChanged();
            if (list.isEmpty() && mPageEmptyView != null) {
                setEmptyView(mPageEmptyView);
            }
        } else {
            addData(list);
        }
        mLoadedPage++;
        if (list.size() < mPageSize) {
            loadMoreEnd(firstPage);
        } else {
            loadMoreComplete();
        }
    }

    public void handErrorToUI() {
        if (isFirstPage() && mData.isEmpty() && mPageEmptyView != null) {
            setEmptyView(mPageEmptyView);
        }
        loadMoreFail();
    }

    public interface NextPageListener {
        void nextPage(int page);
    }
}
