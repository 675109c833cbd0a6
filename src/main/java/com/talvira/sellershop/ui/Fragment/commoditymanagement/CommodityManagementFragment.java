/*
 * Shows one page of goods for a single sale state (on sale or taken off) and lets the seller
 * toggle sale, edit or delete each item. Loading is paged: the adapter calls nextPage, FindList
 * posts the page request, and the reply goes back to the adapter through handDataToUI or
 * handErrorToUI. Pull-to-refresh, refreshData and delayLoadData all go through
 * adapter.refreshRequest. Each item action records the row in currentPosition, posts to the
 * server, and on a status of 1 removes that row and notifies the static RefreshTitleCallBack. The
 * activity field is only set inside FindList, so the edit action relies on a list load having run
 * first.
 */
package com.talvira.sellershop.ui.Fragment.commoditymanagement;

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
import com.talvira.sellershop.adapter.CommodityManagementAdapter;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.GoodsBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.ui.Activity.commoditymanagement.AddGoodsActivity;
import com.talvira.sellershop.ui.Activity.commoditymanagement.CommodityManagementActivity;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.dialog.DeleteSortDialog;
import com.talvira.sellershop.view.refreshlayout.ScrollChildSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommodityManagementFragment extends DelayLoadFragment implements BaseMultiPageAdapter.NextPageListener {

    /**
     * Passed to the host activity's startActivityForResult, so the edit result is delivered to the
     * activity, not to this fragment.
     */
    public static int requestCode_CommodityManagementFragment = 0x111;
    /**
     * 已加入
     */
    public static final String type_it_has_been_added_to = "it_has_been_added_to";
    /**
     * 已下架
     */
    public static final String type_has_been_removed = "has_been_removed";

    /**
     * Bundle key under which newInstance stores the tab type; init reads it back into currentType.
     */
    public static final String type_key = "type";

    private CommodityManagementAdapter commodityManagementAdapter;
    private CommodityManagementActivity activity;
    /**
     * Backing list handed to the adapter; the item click listener reads rows from it by position.
     */
    private List<GoodsBean> orderBenList = new ArrayList<>();
    private RecyclerView recyclerView;
    private ScrollChildSwipeRefreshLayout ssrl_single_refresh_layout;

    private String currentType;
    /**
     * Static, so it is shared by every instance: each newInstance call replaces it, and all tabs
     * then report to the callback passed most recently.
     */
    private static RefreshTitleCallBack mRefreshTitleCallBack;
    /**
     * Row index saved when an action is clicked; the Remove and StartSaleOrStopSale success
     * callbacks remove this row, so a later click before a reply arrives changes which row is
     * removed.
     */
    private int currentPosition;
    private final String TAG = CommodityManagementFragment.class.getSimpleName();

    /**
     * Used both as the adapter's load-more threshold and as the PageSize sent to FindList, so each
     * request asks for 8 items.
     */
    private final int page_size = 8;

    public static CommodityManagementFragment newInstance(String type, RefreshTitleCallBack refreshTitleCallBack) {
        mRefreshTitleCallBack = refreshTitleCallBack;
        CommodityManagementFragment fragment = new CommodityManagementFragment();
        Bundle bundle = new Bundle();
        bundle.putString(type_key, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Gives 0 before init has created the adapter, or while it has no data list.
     */
    public int getCount() {
        if (commodityManagementAdapter != null && commodityManagementAdapter.getData() != null) {
            return commodityManagementAdapter.getData().size();
        }
        return 0;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_child_order;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Reads arguments with no null check, so the fragment must be created through newInstance.
        currentType = getArguments().getString(type_key);

        recyclerView = findViewById(R.id.order_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ssrl_single_refresh_layout = findViewById(R.id.ssrl_single_refresh_layout);
        // init wires in the empty view and this fragment as the NextPageListener; the cast is
        // needed because init returns the base adapter type.
        commodityManagementAdapter = (CommodityManagementAdapter) new CommodityManagementAdapter(R.layout.item_commodity_management, orderBenList, currentType)
                .init(createEmpty(), this);

        recyclerView.setAdapter(commodityManagementAdapter);
        commodityManagementAdapter.openLoadMore(page_size, recyclerView);

        //short Click
        commodityManagementAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsBean goodsBean = orderBenList.get(position);
        });

        //item click
        commodityManagementAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_specification:

                        break;
                    // In the on-sale tab, taking an item off sale first asks for confirmation; in
                    // the removed tab, putting it on sale happens at once. Both paths end in
                    // saleOrStopSale with the clicked position.
                    case R.id.ll_been_removed_or_added_to://已下架或已加入的上下架操作
                        currentPosition = position;
                        if (type_it_has_been_added_to.equals(currentType)) {
                            DeleteSortDialog.newInstance()
                                    .setListener(v -> {
                                        saleOrStopSale(position);
                                    })
                                    .setContextText("确认下架选中的商品?")
                                    .loadDialog(getActivity());
                        } else {
                            saleOrStopSale(position);
                        }
                        break;
                    // Editing is only allowed for items that are off sale; in the on-sale tab a
                    // toast asks the user to take the item off sale first.
                    case R.id.ll_edit://编辑，只有已下架时才能编辑
                        if (type_it_has_been_added_to.equals(currentType)) {
                            ToastUtil.showShortToast(getActivity(), getString(R.string.it_has_been_added_to_please_to_removed_and_edit));
                            return;
                        }
                        GoodsBean goodsBean = commodityManagementAdapter.getItem(position);
                        // Uses activity.getShopModelBean(), and the activity field is set only in
                        // FindList, so this needs a list load to have run.
                        getActivity().startActivityForResult(
                                AddGoodsActivity.createIntent(getContext(), "form_edit", goodsBean, activity.getShopModelBean()),
                                requestCode_CommodityManagementFragment);
                        break;
                    // Deleting follows the same rule as editing: it is refused with a toast for
                    // items still on sale.
                    case R.id.ll_del: //删除，只有已下架才能删除
                        if (type_it_has_been_added_to.equals(currentType)) {
                            ToastUtil.showShortToast(getActivity(), getString(R.string.it_has_been_added_to_please_to_removed_and_del));
                            return;
                        }
                        DeleteSortDialog.newInstance()
                                .setListener(v -> {
                                    // Position is stored only when the dialog is confirmed, so
                                    // cancelling leaves currentPosition unchanged.
                                    currentPosition = position;
                                    GoodsBean item = commodityManagementAdapter.getItem(position);
                                    if (item != null) {
                                        String id = item.getId();
                                        if (!TextUtils.isEmpty(id))
                                            Remove(id);
                                    }
                                })
                                .setContextText(getString(R.string.are_you_sure_to_delete_the_selected_item))
                                .loadDialog(getActivity());
                        break;
                }
            }
        });

        //refresh
        ssrl_single_refresh_layout.setRefreshColor();
        ssrl_single_refresh_layout.setScrollUpChild(recyclerView);
        // A pull gesture restarts paging through the adapter, which calls nextPage and so FindList
        // again.
        ssrl_single_refresh_layout.setOnRefreshListener(() -> commodityManagementAdapter.refreshRequest());
    }

    /**
     * An item that is null or has an empty id is skipped silently, with no request and no toast.
     */
    private void saleOrStopSale(int position) {
        GoodsBean item = commodityManagementAdapter.getItem(position);
        if (item != null) {
            String id = item.getId();
            if (!TextUtils.isEmpty(id))
                StartSaleOrStopSale(item.getIsOnSale(), id);
        }
    }

    /**
     * 下架删除
     */
    private void Remove(String goodsId) {//GoodsId
        // Posts the GoodsId to the Remove endpoint. On an inner status of 1 it removes the row at
        // currentPosition and asks the callback to refresh the title; any other status shows the
        // server's error message.
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("GoodsId", goodsId);
        OkGoUtil.doPost(TAG, "https://api.shop.example/api/Goods/Remove", requestBody, new MainPageListener<BaseData<BaseMessage<String>>>() {
            @Override
            public void success(BaseData<BaseMessage<String>> bean) {
                if (bean.getData().getStatus() == 1) {//删除成功
                    commodityManagementAdapter.remove(currentPosition);
                    if (mRefreshTitleCallBack != null) {
                        mRefreshTitleCallBack.refreshTitle();
                    }
                } else
                    ToastUtil.showShortToast(getActivity().getApplicationContext(), bean.getData().getErrorMessage());
            }

            @Override
            public void error(String errorMsg) {
                ToastUtil.showShortToast(getActivity().getApplicationContext(), errorMsg);
            }

            @Override
            public void start() {
                // The null check covers the case where FindList has not yet set activity.
                if (activity != null) {
                    activity.onShowLoading(LoadingType.DEFAULT_LOADING);
                }
            }

            @Override
            public void onFinish() {
                activity.onHideLoading();
            }
        });
    }

    /**
     * 上下架,与当前是否已下架和未加入要对应
     * 当前是已下架并点击下架，或者当前是未加入并点击加入
     *
     * @param isOnSale 是否已上架
     */
    private void StartSaleOrStopSale(int isOnSale, String goodsId) {//StartSale GoodsId
        if (currentType.equals(type_it_has_been_added_to)) {
            //下架
        } else if (currentType.equals(type_has_been_removed)) {
            //上架
        }
        // The endpoint depends on the item's own flag: if getIsOnSale() equals
        // CommodityManagementAdapter.IsOnSale_1 the request goes to StartSale, and for any other
        // value it goes to StopSale. The tab type does not affect the choice.
        String url = isOnSale == CommodityManagementAdapter.IsOnSale_1
                ? "https://api.shop.example/api/Goods/StartSale"
                : "https://api.shop.example/api/Goods/StopSale";
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("GoodsId", goodsId);
        OkGoUtil.doPost(TAG, url, requestBody, new MainPageListener<BaseData<BaseMessage<String>>>() {
            @Override
            public void success(BaseData<BaseMessage<String>> bean) {
                // On success the row leaves this tab, the title is refreshed, and setCurrentItem
                // receives the flag the item had before the toggle; any other status is sent to
                // error, which shows a toast.
                if (bean.getData().getStatus() == 1) {
                    commodityManagementAdapter.remove(currentPosition);
                    if (mRefreshTitleCallBack != null) {
                        mRefreshTitleCallBack.refreshTitle();
                        mRefreshTitleCallBack.setCurrentItem(isOnSale);
                    }
                } else
                    error(bean.getData().getErrorMessage());
            }

            @Override
            public void error(String errorMsg) {
                ToastUtil.showShortToast(getActivity().getApplicationContext(), errorMsg);
            }

            @Override
            public void start() {
                if (activity != null) {
                    activity.onShowLoading(LoadingType.DEFAULT_LOADING);
                }
            }

            @Override
            public void onFinish() {
                activity.onHideLoading();
            }
        });
    }

    /**
     * Both refresh hooks do the same thing: they restart paging from the adapter.
     */
    @Override
    public void refreshData() {
        commodityManagementAdapter.refreshRequest();
    }

    @Override
    public void delayLoadData() {
        commodityManagementAdapter.refreshRequest();
    }

    private void FindList(int currentPage) {
        // activity is assigned here on each page load, so FindList must run before the edit action
        // or any callback that dereferences it.
        activity = (CommodityManagementActivity) getActivity();
        String isOnSale;
        // The tab type maps to the IsOnSale filter: "1" for the on-sale tab and "0" for any other
        // type.
        if (currentType.equals(type_it_has_been_added_to)) {
            isOnSale = "1";
        } else {
            isOnSale = "0";
        }
        Map requestBody = new HashMap<>();
        requestBody.put("IsOnSale", isOnSale);
        requestBody.put("CategoryId", activity.getCategoryId() + "");
        // Model 2 sends IsMenu 0 (goods) and any other model sends 1 (menu). For example, page 2
        // of the removed tab in model 2 sends IsOnSale "0", IsMenu "0", PageIndex "2" and PageSize
        // "8".
        requestBody.put("IsMenu", (activity.getShopModelBean().getCurrentModel() == 2 ? 0 : 1) + "");// 0商品 1菜单
        requestBody.put("PageIndex", String.valueOf(currentPage));
        requestBody.put("PageSize", String.valueOf(page_size));

        OkGoUtil.doPost(TAG, "https://api.shop.example/api/Goods/FindList", requestBody, new MainPageListener<BaseData<BaseMessage<List<GoodsBean>>>>() {
            @Override
            public void success(BaseData<BaseMessage<List<GoodsBean>>> bean) {
                // There are two levels of status: the outer status must be 200 and the inner one
                // 1. Failing either check goes to error, which shows a toast and puts the adapter
                // into its error state.
                if (bean.getStatus() == 200) {
                    if (bean.getData().getStatus() == 1) {
                        commodityManagementAdapter.handDataToUI(bean.getData().getBusinessData());
                    } else error(bean.getData().getErrorMessage());
                } else error(bean.getErrorMessage());
            }

            @Override
            public void error(String errorMsg) {
                ToastUtil.showShortToast(getActivity().getApplicationContext(), errorMsg);
                commodityManagementAdapter.handErrorToUI();
            }

            @Override
            public void start() {
                if (activity != null) {
                    activity.onShowLoading(LoadingType.DEFAULT_LOADING);
                }
            }

            @Override
            public void onFinish() {
                activity.onHideLoading();
                ssrl_single_refresh_layout.setLoadingIndicator(false);
            }
        });
    }

    @Override
    public void nextPage(int currentPage) {
        FindList(currentPage);
    }

    /**
     * @return emptyView
     */
    private View createEmpty() {
        View errorView = View.inflate(getActivity(), R.layout.item_empty_story, null);
        TextView empty_content_tv = errorView.findViewById(R.id.empty_content_tv);
        ImageView empty_content_iv = errorView.findViewById(R.id.empty_content_iv);
        empty_content_iv.setImageResource(R.mipmap.empty_no_data);
        empty_content_tv.setText("暂无数据");
        return errorView;
    }

    /**
     * 刷新标题左右的回调
     */
    public interface RefreshTitleCallBack {
        /**
         * 刷新标题左右
         */
        void refreshTitle();

        /**
         * Receives the isOnSale value the toggled item had before its sale state was changed.
         */
        void setCurrentItem(int isOnSale);
    }
}
