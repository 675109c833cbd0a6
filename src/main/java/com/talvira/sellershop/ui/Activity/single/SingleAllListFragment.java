/*
 * Shows one page of promotion items, on-sale ("1") or off-sale ("0"), for either promotion type,
 * paged eight at a time. init picks a Single implementation by single_type; that object builds the
 * adapter and maps row clicks to edit, put on sale or take down. The adapter asks for pages
 * through nextPage, which calls requestList; replies go back via handDataToUI or handErrorToUI. A
 * sale change posts to SingleUpOrDown, removes the clicked row, and through the static
 * RefreshTitleCallBack refreshes the tab counts and switches to the tab where the item now is. The
 * owning SingleActivity also drives reloads through refreshData and delayLoadData, and the visible
 * page reloads on a DataEvent refresh.
 */
package com.talvira.sellershop.ui.Activity.single;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.bean.LoadingType;
import com.base.baselibrary.fragment.DelayLoadFragment;
import com.base.baselibrary.intent.BindKey;
import com.base.baselibrary.intent.BundleInjection;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.FreeTimeSingleAllListAdapter;
import com.talvira.sellershop.adapter.SingleAllListAdapter;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.FreeTimeSingleBean;
import com.talvira.sellershop.bean.SingleAllListBean;
import com.talvira.sellershop.event.EventAction;
import com.talvira.sellershop.event.core.DataEvent;
import com.talvira.sellershop.event.core.DataListener;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.ui.Activity.freetimesingle.FreeTimeSingleConditionActivity;
import com.talvira.sellershop.util.NetTaskRequestUtils;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.dialog.CommonTipDialog;
import com.talvira.sellershop.view.refreshlayout.ScrollChildSwipeRefreshLayout;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleAllListFragment extends DelayLoadFragment implements
        BaseMultiPageAdapter.NextPageListener,
        DataListener {

    public static final String TAG = SingleAllListFragment.class.getSimpleName();
    public static final String type_key = "type";
    /**
     * List type values stored under type_key: "1" is the on-sale list, where the row button takes
     * the item down; "0" is the off-sale list, where it opens the edit screen.
     */
    public static final String TYPE_ADD = "1";
    public static final String TYPE_REMOVE = "0";

    private RecyclerView recyclerView;
    private BaseMultiPageAdapter singeAdapter;

    /**
     * Static, so every instance shares the callback passed to the most recent newInstance call;
     * SingleActivity passes itself for both pages.
     */
    private static RefreshTitleCallBack mRefreshTitleCallBack;

    /**
     * Row index from the last item-child click; SingleUpOrDown removes this row once the server
     * confirms.
     */
    private int currentPosition;
    private String currentType;
    private final int page_size = 8;

    /**
     * Set in requestList, so it stays null until the first page request.
     */
    private SingleActivity activity;

    private List<SingleAllListBean> singleAllListBeanList = new ArrayList<>();
    private ScrollChildSwipeRefreshLayout ssrl_single_refresh_layout;

    @BindKey(key = "singleType")
    private int single_type;// 拼单促销 ， 闲时特惠

    public static SingleAllListFragment newInstance(String type, int single_type, RefreshTitleCallBack callBack) {
        mRefreshTitleCallBack = callBack;
        SingleAllListFragment fragment = new SingleAllListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(type_key, type);
        bundle.putInt("singleType", single_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public int getCount() {
        return singeAdapter.getData() != null ? singeAdapter.getData().size() : 0;
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_child_order;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Must run before the single_type check below, which would otherwise always see 0 and
        // choose FreeTimeSingleImpl.
        BundleInjection.parse(this);
        // Registers for action_refresh under TAG; unregistered in onDestroy.
        DataEvent.with(this).setTag(TAG).addAction(EventAction.action_refresh).register();
        currentType = getArguments().getString(type_key);
        ssrl_single_refresh_layout = findViewById(R.id.ssrl_single_refresh_layout);
        recyclerView = findViewById(R.id.order_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // 按促销类型选择实现：1 拼单促销，其他为闲时特惠
        if (single_type == 1) {
            single = new SingleManagerImpl(this);
        } else {
            single = new FreeTimeSingleImpl(this);
        }

        // The strategy creates and keeps its own adapter, so its edit and shelf methods index the
        // same data the list shows.
        singeAdapter = single.createAdapter(currentType);
        // Passes this fragment as the page listener, whose nextPage triggers requestList.
        singeAdapter.init(createEmpty(), this);
        recyclerView.setAdapter(singeAdapter);
        // page_size (8) is both the load-more threshold given here and the PageSize sent in
        // requestList.
        singeAdapter.openLoadMore(page_size, recyclerView);
        singeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Saved before any dialog or request so the row can be removed after an asynchronous
            // success.
            currentPosition = position;
            //编辑  下架  上架
            switch (view.getId()) {
                case R.id.tv_edit_or_down:
                    if (TYPE_ADD.equals(currentType)) {
                        // Confirmation text differs by promotion type; outShelves runs only when
                        // the right button is confirmed.
                        String tips = single_type == 1 ? "下架后，未结束的拼单将自动取消，\n您确定吗？" : "下架后，用户无法查看购买该特惠商品，\n您确定吗？";
                        CommonTipDialog.newInstance()
                                .setContent(tips)
                                .setLeftBtnText("取消")
                                .setRightBtnText("确定")
                                .setListener(() -> single.outShelves(position))
                                .show(getFragmentManager(), TAG);
                    } else {
                        single.edit(position);
                    }
                    break;
                case R.id.tv_up:
                    single.onShelves(position);
                    break;
            }
        });

        ssrl_single_refresh_layout.setRefreshColor();
        ssrl_single_refresh_layout.setScrollUpChild(recyclerView);
        // A pull reloads from the adapter's first page; every request's onFinish turns the
        // indicator off.
        ssrl_single_refresh_layout.setOnRefreshListener(() -> {
            singeAdapter.refreshRequest();
        });


    }

    private Single single;

    /**
     * Direction comes from the page, not the button. On the on-sale page it calls StopSale and the
     * target tab stays 1; on the off-sale page it calls StartSale and the target tab becomes 0.
     * For example, taking an item down on tab 0 removes its row, refreshes both counts and moves
     * the pager to tab 1.
     */
    private void SingleUpOrDown(String id) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("Id", id);
        String url = "";
        int selectPos = 1;
        if (TYPE_ADD.equals(currentType)) {
            //下架
            if (single_type == 1) {
                url = "http://user.shop-api.example/api/FightGroupConfig/StopSale";//拼单
            } else {
                url = "http://user.shop-api.example/api/FreeTimePromotionBus/StopSale";//特惠
            }

        } else {
            //上架
            if (single_type == 1) {
                url = "http://user.shop-api.example/api/FightGroupConfig/StartSale";//拼单
            } else {
                url = "http://user.shop-api.example/api/FreeTimePromotionBus/StartSale";//特惠
            }

            selectPos = 0;
        }

        // Copied to an effectively final local so the anonymous listener can read it.
        int finalSelectPos = selectPos;
        OkGoUtil.doPost(TAG, url, hashMap, new MainPageListener<BaseData<BaseMessage<String>>>() {
            @Override
            public void success(BaseData<BaseMessage<String>> data) {
                // A missing inner message is reported with the outer error text; a non-1 inner
                // status uses the inner error text.
                if (data.getData() == null) {
                    error(data.getErrorMessage());
                } else if (data.getData().getStatus() == 1) {
                    singeAdapter.remove(currentPosition);
                    if (mRefreshTitleCallBack != null) {
                        mRefreshTitleCallBack.refreshTitle();
                        mRefreshTitleCallBack.setCurrentItem(finalSelectPos);
                    }
                } else {
                    error(data.getData().getErrorMessage());
                }
            }

            @Override
            public void error(String msg) {
                // No toast once the fragment is detached, since getActivity() is then null.
                if (getActivity() != null)
                    ToastUtil.showShortToast(getActivity().getApplicationContext(), msg);
            }

            @Override
            public void start() {
                if (activity != null)
                    activity.onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void onFinish() {
                activity.onHideLoading();
                ssrl_single_refresh_layout.setLoadingIndicator(false);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init.
        DataEvent.with(this).unregister();
    }

    @Override
    public void refreshData() {
        // Called by SingleActivity.refreshPageData when this page is the last one and already
        // shown.
        singeAdapter.refreshRequest();
    }

    @Override
    public void delayLoadData() {
        //懒加载
        singeAdapter.refreshRequest();
    }

    @Override
    public void handleEvent(int event, Bundle bundle) {
        // Both pages register for the same action, so only the page the user is viewing reloads.
        if (!getUserVisibleHint()) return;// 不是自己的时候不做 eventbus 事件处理
        if (event == EventAction.action_refresh) {
            //刷新
            singeAdapter.refreshRequest();
        }


    }


    private void requestList(int pageIndex) {
        // Caches the host so the loading callbacks below can show and hide its loading view.
        activity = ((SingleActivity) getActivity());
        Map<String, Object> map = new HashMap<>();
        // Group-buy (type 1) filters by IsOnSale and the other type by IsSale; both send "1" for
        // the on-sale page and "0" otherwise. For example, nextPage(2) on the group-buy off-sale
        // page posts IsOnSale "0", PageIndex "2", PageSize "8".
        String state_key = single_type == 1 ? "IsOnSale" : "IsSale";
        String state_value = single_type == 1 ? (currentType.equals("1") ? "1" : "0") : (currentType.equals("1") ? "1" : "0");
        map.put(state_key, state_value);
        map.put("PageIndex", String.valueOf(pageIndex));
        map.put("PageSize", String.valueOf(page_size));

        if (single_type == 1) {
            OkGoUtil.doPostWithObject(TAG, "http://user.shop-api.example/api/FightGroupConfig/FindList", map, new MainPageListener<BaseData<BaseMessage<List<SingleAllListBean>>>>() {
                @Override
                public void success(BaseData<BaseMessage<List<SingleAllListBean>>> data) {
                    // Both an outer status of 200 and an inner status of 1 are needed before the
                    // list reaches the adapter; anything else goes to error.
                    if (data.getStatus() == 200) {
                        if (data.getData().getStatus() == 1) {
                            singeAdapter.handDataToUI(data.getData().getBusinessData());
                        } else {
                            error(data.getData().getErrorMessage());
                        }
                    } else {
                        error(data.getErrorMessage());
                    }
                }

                @Override
                public void error(String msg) {
                    ToastUtil.showShortToast(getActivity().getApplicationContext(), msg);
                    // Tells the adapter the page failed so its loading state ends.
                    singeAdapter.handErrorToUI();
                }

                @Override
                public void start() {
                    if (activity != null)
                        activity.onShowLoading(LoadingType.DEFAULT_LOADING);
                }

                @Override
                public void onFinish() {
                    activity.onHideLoading();
                    ssrl_single_refresh_layout.setLoadingIndicator(false);
                }
            });

        } else {

            // The free-time list goes through NetTaskRequestUtils, whose typed listener receives
            // the list itself; failures here reach the adapter without a toast.
            NetTaskRequestUtils.create()
                    .setUrl("http://user.shop-api.example/api/FreeTimePromotionBus/FindList")
                    .setBody(map)
                    .executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<List<FreeTimeSingleBean>>() {

                        @Override
                        public void onSuccess(List<FreeTimeSingleBean> data) {
                            singeAdapter.handDataToUI(data);
                        }

                        @Override
                        public void onError(String msg) {
                            singeAdapter.handErrorToUI();
                        }

                        @Override
                        public void onStart() {
                            if (activity != null)
                                activity.onShowLoading(LoadingType.DEFAULT_LOADING);
                        }

                        @Override
                        public void onFinish() {
                            activity.onHideLoading();
                            ssrl_single_refresh_layout.setLoadingIndicator(false);
                        }
                    });
        }
    }


    @Override
    public void nextPage(int s) {
        // Called by the adapter with the page index it wants; requestList does the fetch.
        requestList(s);
    }

    /**
     * Empty-state view the adapter shows when a list has no rows.
     */
    private View createEmpty() {
        View nodata_view = View.inflate(getActivity(), R.layout.item_empty_story, null);
        TextView empty_content_tv = nodata_view.findViewById(R.id.empty_content_tv);
        ImageView empty_content_iv = nodata_view.findViewById(R.id.empty_content_iv);
        empty_content_iv.setImageResource(R.mipmap.empty_no_data);
        empty_content_tv.setText("暂无数据");
        return nodata_view;
    }

    /**
     * Implemented by SingleActivity: refreshTitle reloads the tab counts, and setCurrentItem moves
     * the pager to the given tab.
     */
    public interface RefreshTitleCallBack {
        void refreshTitle();

        void setCurrentItem(int i);
    }

    /**
     * Strategy for one promotion type. It builds the list adapter and turns a row position into an
     * action on that row's item. The fragment is held through a SoftReference, so getFragment
     * returns null once the reference is cleared.
     */
    public static abstract class Single {

        private SoftReference<SingleAllListFragment> softReference;

        public Single(SingleAllListFragment fragment) {
            softReference = new SoftReference<SingleAllListFragment>(fragment);
        }

        public SingleAllListFragment getFragment() {
            return softReference.get();
        }

        public abstract BaseMultiPageAdapter createAdapter(String type);

        abstract void edit(int position);

        abstract void onShelves(int position);

        abstract void outShelves(int position);
    }

    private static class FreeTimeSingleImpl extends SingleAllListFragment.Single {

        private FreeTimeSingleAllListAdapter freeTimeSingleAllListAdapter;

        public FreeTimeSingleImpl(SingleAllListFragment fragment) {
            super(fragment);
        }

        @Override
        public BaseMultiPageAdapter createAdapter(String type) {
            // The adapter is stored so the row methods below read the same data list the
            // RecyclerView shows.
            freeTimeSingleAllListAdapter = new FreeTimeSingleAllListAdapter(R.layout.item_free_time_single_all_list, new ArrayList<>(), type);
            return freeTimeSingleAllListAdapter;
        }

        @Override
        void edit(int position) {
            // Opens the condition screen with the selected bean and operateType 4; it is not
            // started for a result, so SingleActivity.onActivityResult does not fire for it.
            FreeTimeSingleBean freeTimeSingleBean = freeTimeSingleAllListAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", freeTimeSingleBean);
            bundle.putInt("operateType", 4);
            ActivityUtils.openActivity(getFragment().getActivity(), FreeTimeSingleConditionActivity.class, bundle);
        }

        @Override
        void onShelves(int position) {
            FreeTimeSingleBean freeTimeSingleBean = freeTimeSingleAllListAdapter.getData().get(position);
            getFragment().SingleUpOrDown(freeTimeSingleBean.getId());
        }

        @Override
        void outShelves(int position) {
            FreeTimeSingleBean freeTimeSingleBean = freeTimeSingleAllListAdapter.getData().get(position);
            getFragment().SingleUpOrDown(freeTimeSingleBean.getId());
        }
    }

    private static class SingleManagerImpl extends SingleAllListFragment.Single {

        private SingleAllListAdapter singleAllListAdapter;

        public SingleManagerImpl(SingleAllListFragment fragment) {
            super(fragment);
        }

        @Override
        public BaseMultiPageAdapter createAdapter(String type) {
            singleAllListAdapter = new SingleAllListAdapter(R.layout.item_single_all_list, new ArrayList<>(), type);
            return singleAllListAdapter;
        }

        @Override
        void edit(int position) {
            SingleAllListBean singleAllListBean = singleAllListAdapter.getData().get(position);
            // Started for a result with del_request_code, so on return SingleActivity moves to the
            // off-sale tab or reloads it.
            SingleOrderConditionActivity.openActivityForResult(getFragment().getActivity(), singleAllListBean.getId(), SingleActivity.del_request_code);

        }

        @Override
        void onShelves(int position) {
            SingleAllListBean singleAllListBean = singleAllListAdapter.getData().get(position);
            getFragment().SingleUpOrDown(singleAllListBean.getId());
        }

        @Override
        void outShelves(int position) {
            SingleAllListBean singleAllListBean = singleAllListAdapter.getData().get(position);
            getFragment().SingleUpOrDown(singleAllListBean.getId());
        }
    }
}
