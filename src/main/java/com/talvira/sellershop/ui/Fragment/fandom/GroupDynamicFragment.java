/*
 * Shows a paged list of store dynamics grouped under year header rows, with pull-to-refresh,
 * load-more and tap-through to a detail screen. init builds the RecyclerView, the adapter and the
 * refresh layout. The adapter asks for pages through nextPage, which posts a request in FindList.
 * On success, reLoadDataAndShow flattens each year group into an optional header row plus one row
 * per dynamic. groupDynamicAllBeanAndYear holds every row built since the last page-1 load, so a
 * year header is not repeated when a later page continues the same year.
 */
package com.talvira.sellershop.ui.Fragment.fandom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.bean.LoadingType;
import com.base.baselibrary.fragment.DelayLoadFragment;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.GroupDynamicAdapter;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.GroupDynamicAllBean;
import com.talvira.sellershop.bean.GroupDynamicBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.ui.Activity.fandom.DynamicDetailsActivity;
import com.talvira.sellershop.ui.Activity.fandom.GroupMainActivity;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.NotFootDividerItemDecoration;
import com.talvira.sellershop.view.refreshlayout.ScrollChildSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupDynamicFragment extends DelayLoadFragment implements BaseMultiPageAdapter.NextPageListener {
    private final String TAG = GroupDynamicFragment.class.getSimpleName();
    private RecyclerView recyclerView;
    private ScrollChildSwipeRefreshLayout ssrl_single_refresh_layout;
    private GroupDynamicAdapter groupDynamicAdapter;
    /**
     * Rows accumulated across pages since the last page-1 load; reLoadDataAndShow scans it only to
     * see which year headers already exist.
     */
    List<GroupDynamicAllBean> groupDynamicAllBeanAndYear = new ArrayList<>();
    /**
     * Sent as PageSize in each request and also given to the adapter's load-more setup, so both
     * use the same page length.
     */
    public static final int page_size = 8;
    /**
     * Paired with resultCode: onActivityResult reloads the list only when both values match.
     */
    public static final int requestCode = 0x110;
    public static final int resultCode = 0x210;

    @Override
    public int getLayout() {
        return R.layout.fragment_group_dynamic;
    }

    public static GroupDynamicFragment newInstance() {
        return new GroupDynamicFragment();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initRV();
    }

    private void initRV() {
        ssrl_single_refresh_layout = findViewById(R.id.ssrl_single_refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        NotFootDividerItemDecoration itemDecoration = new NotFootDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.rv_line));
        recyclerView.addItemDecoration(itemDecoration);
        // Registers this fragment as the NextPageListener, so the adapter's page requests arrive
        // in nextPage, and attaches the no-data view.
        groupDynamicAdapter = (GroupDynamicAdapter) new GroupDynamicAdapter(R.layout.item_group_dynamic).init(createEmpty(), this);
        recyclerView.setAdapter(groupDynamicAdapter);
        groupDynamicAdapter.openLoadMore(page_size, recyclerView);
        groupDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions index the flattened list, which mixes year header rows and dynamic
                // rows.
                GroupDynamicAllBean groupDynamicBean = groupDynamicAdapter.getData().get(position);
                // Year header rows have a year set and are not clickable
                if (TextUtils.isEmpty(groupDynamicBean.getDynamicYear())) {
                    // Opens the detail screen for the row's id and records the tapped position.
                    startActivityForResult(DynamicDetailsActivity.createArg(getContext(), groupDynamicBean.getId()), requestCode);
                    setCurrentPosition(position);
                }
            }
        });

        ssrl_single_refresh_layout.setRefreshColor();
        ssrl_single_refresh_layout.setScrollUpChild(recyclerView);
        // Clears the spinner before the adapter's refreshRequest reloads the list.
        ssrl_single_refresh_layout.setOnRefreshListener(() -> {
            ssrl_single_refresh_layout.setLoadingIndicator(false);
            groupDynamicAdapter.refreshRequest();
        });
    }

    private int currentPosition;

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public void refreshData() {
        // Guarded because the adapter is created only in init.
        if (groupDynamicAdapter != null) groupDynamicAdapter.refreshRequest();
    }

    @Override
    public void delayLoadData() {
        if (groupDynamicAdapter != null) groupDynamicAdapter.refreshRequest();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match: for example request 0x110 with result 0x210 reloads, while
        // request 0x110 with any other result does nothing.
        if (requestCode == GroupDynamicFragment.requestCode && resultCode == GroupDynamicFragment.resultCode) refreshData();
    }

    @Override
    public void nextPage(int nextPage) {
        // The page number chosen by the adapter goes straight into the request's PageIndex.
        FindList(getActivity(), nextPage);
    }

    private View createEmpty() {
        View view = View.inflate(getActivity(), R.layout.item_empty_story, null);
        TextView empty_content_tv = view.findViewById(R.id.empty_content_tv);
        ImageView empty_content_iv = view.findViewById(R.id.empty_content_iv);
        empty_content_iv.setImageResource(R.mipmap.empty_no_data);
        empty_content_tv.setText("暂无数据");
        return view;
    }

    /**
     * Posts PageIndex and PageSize as form fields. The response has two status levels: the outer
     * status must be 200 and the inner status must be 1. A failure at either level goes to error
     * with that level's message, which shows a toast and lets the adapter show its error state.
     */
    private void FindList(Context context, int nextPage) {
        Map<String, String> map = new HashMap<>();
        map.put("PageIndex", String.valueOf(nextPage));
        map.put("PageSize", String.valueOf(page_size));
        OkGoUtil.doPost(TAG, "http://user.api.example/api/StoreDynamic/FindList", map, new MainPageListener<BaseData<BaseMessage<List<GroupDynamicBean>>>>() {
            @Override
            public void success(BaseData<BaseMessage<List<GroupDynamicBean>>> data) {
                if (data.getStatus() == 200) {
                    if (data.getData().getStatus() == 1) {
                        reLoadDataAndShow(data.getData().getBusinessData(), nextPage);
                    } else {
                        error(data.getData().getErrorMessage());
                    }
                } else {
                    error(data.getErrorMessage());
                }
            }

            @Override
            public void error(String msg) {
                ToastUtil.showShortToast(context, msg);
                groupDynamicAdapter.handErrorToUI();
            }

            @Override
            public void start() {
                // Shows the blocking loading indicator only for page 1, so loading more rows does
                // not cover the list. The cast assumes the host is a GroupMainActivity.
                GroupMainActivity bindActivity = (GroupMainActivity) getBindActivity();
                if (bindActivity != null && nextPage == 1) {
                    bindActivity.onShowLoading(LoadingType.DEFAULT_LOADING);
                }
            }

            @Override
            public void onFinish() {
                // Hides the indicator on every finish, whether or not page 1 showed it.
                GroupMainActivity bindActivity = (GroupMainActivity) getBindActivity();
                if (bindActivity != null) {
                    bindActivity.onHideLoading();
                }
            }
        });
    }

    private void reLoadDataAndShow(List<GroupDynamicBean> data, int nextPage) {
        // A first-page load starts the accumulated rows over, so year headers are emitted again
        // from scratch.
        if (nextPage == 1) groupDynamicAllBeanAndYear.clear();
        List<GroupDynamicAllBean> target = new ArrayList<>();
        for (GroupDynamicBean bean : data) {
            // Created for each group but added only when its year has no header yet.
            GroupDynamicAllBean yearBean = new GroupDynamicAllBean();
            // Add a year header only if this year has not been shown yet
            boolean need_add_year = true;
            // Any earlier row with the same non-empty year suppresses the header. For example,
            // page 1 ends with year A and page 2 starts with year A: page 2 adds no header and its
            // rows follow page 1's under the existing one.
            if (groupDynamicAllBeanAndYear.size() > 0) {
                for (GroupDynamicAllBean groupDynamicAllBean : groupDynamicAllBeanAndYear) {
                    if (!TextUtils.isEmpty(groupDynamicAllBean.getDynamicYear()) && groupDynamicAllBean.getDynamicYear().equals(bean.getDynamicYear())) {
                        need_add_year = false;
                    }
                }
            }
            if (need_add_year) {
                // The same header object goes into this page's rows and into the accumulated list;
                // setDynamicYear returns the bean, which allows the chained add.
                target.add(yearBean.setDynamicYear(bean.getDynamicYear()));
                groupDynamicAllBeanAndYear.add(yearBean.setDynamicYear(bean.getDynamicYear()));
            }
            // Dynamic rows leave dynamicYear unset, which the click handler uses to tell them
            // apart from headers.
            for (GroupDynamicBean.StoreDynamicListBean storeDynamicListBean : bean.getStoreDynamicList()) {
                GroupDynamicAllBean all = new GroupDynamicAllBean();
                // Copies the dynamic's fields into one row object, which is added here and again
                // to the accumulated list below.
                target.add(all.setTitle(storeDynamicListBean.getTitle()).setCreateTime(storeDynamicListBean.getCreateTime()).setDay(storeDynamicListBean.getDay()).setId(storeDynamicListBean.getId()).setMonth(storeDynamicListBean.getMonth()).setThumbnailUrl(storeDynamicListBean.getThumbnailUrl()).setYear(storeDynamicListBean.getYear()));
                groupDynamicAllBeanAndYear.add(all.setTitle(storeDynamicListBean.getTitle()).setCreateTime(storeDynamicListBean.getCreateTime()).setDay(storeDynamicListBean.getDay()).setId(storeDynamicListBean.getId()).setMonth(storeDynamicListBean.getMonth()).setThumbnailUrl(storeDynamicListBean.getThumbnailUrl()).setYear(storeDynamicListBean.getYear()));
            }
        }
        // Only this page's newly built rows are passed to the adapter, not the accumulated list.
        groupDynamicAdapter.handDataToUI(target);
    }
}
