/*
 * Hosts the promotion management screen: a two-tab pager of SingleAllListFragment pages, on-sale
 * items first and off-sale items second, whose tab titles show the item count of each list.
 * single_type (1 or other) picks the toolbar title and the endpoint for the counts, and it is
 * passed to each page and to the shop-list screens. Counts are fetched on every resume and
 * whenever a page reports a change through RefreshTitleCallBack. An RxBus SingleShopEvent, or a
 * return from a screen started with del_request_code, moves to the off-sale tab or reloads it if
 * it is already shown.
 */
package com.talvira.sellershop.ui.Activity.single;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.base.baselibrary.fragment.DelayLoadFragment;
import com.base.baselibrary.intent.BindKey;
import com.base.baselibrary.intent.BundleInjection;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.SingleCountBean;
import com.talvira.sellershop.bean.SingleShopEvent;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.TitleToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//拼单管理列表
public class SingleActivity extends BaseSSActivity implements SingleAllListFragment.RefreshTitleCallBack {

    private static final String TAG = SingleActivity.class.getSimpleName();

    /**
     * Request code SingleManagerImpl uses when it starts the edit screen; onActivityResult matches
     * only this code and ignores the result code.
     */
    public static final int del_request_code = 0x111;

    private TitleToolbar ttb_single;
    private TabLayout tablayout_single;
    private ViewPager vp_single;

    private TextView tv_normal_shop;
    private TextView tv_food_shop;

    private SingleAllListFragmentFragmentPagerAdapter singleAllListFragmentFragmentPagerAdapter;
    private List<DelayLoadFragment> singleAllListFragmentList = new ArrayList<>();

    /**
     * Read from the "menu" extra; only when true is the food-shop entry shown and clickable.
     */
    private boolean menu;
    private TextView show_tip_tv;

    /**
     * Filled by BundleInjection.parse from the "singleType" extra that openActivity writes; it
     * stays 0 if the extra is absent.
     */
    @BindKey(key = "singleType")
    private int single_type;

    public static void openActivity(Context cxt, boolean menu, int single_type) {
        Intent intent = new Intent(cxt, SingleActivity.class);
        intent.putExtra("menu", menu);
        intent.putExtra("singleType", single_type);
        cxt.startActivity(intent);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single);
        // Registration here is paired with the isRegistered check in onDestroy, so eventBus can
        // receive SingleShopEvent for the whole life of the screen.
        RxBus.getDefault().register(this);

        // Must run before initView, which reads single_type to choose the title and to build the
        // pages.
        BundleInjection.parse(this);
        receiverIntent();
        initStatusBar();
        initView();
    }

    private void receiverIntent() {
        Intent intent = getIntent();
        menu = intent.getBooleanExtra("menu", false);
    }

    private void initView() {

        ttb_single = findViewById(R.id.ttb_single);
        ttb_single.setLeftIcon(R.mipmap.bs_back_arrow);
        tablayout_single = findViewById(R.id.tablayout_single);
        vp_single = findViewById(R.id.vp_single);
        tv_normal_shop = findViewById(R.id.tv_normal_shop);
        show_tip_tv = findViewById(R.id.single_tip_text_tv);
        tv_food_shop = findViewById(R.id.tv_food_shop);


        // Type 1 gets its own title; every other value gets the other title and replaces the hint
        // text.
        if (single_type == 1) {
            ttb_single.setTitle("拼单促销");

        } else {
            ttb_single.setTitle("闲时特惠");
            show_tip_tv.setText("选择参与特惠的商品");
        }
        // Page order matters: index 0 is the "1" (on-sale) list and index 1 the "0" (off-sale)
        // list. The count array and the tab titles are indexed the same way, and refreshPageData
        // treats the last page as the off-sale list.
        singleAllListFragmentList.add(SingleAllListFragment.newInstance("1", single_type, this));
        singleAllListFragmentList.add(SingleAllListFragment.newInstance("0", single_type, this));
        singleAllListFragmentFragmentPagerAdapter = new SingleAllListFragmentFragmentPagerAdapter(this, getSupportFragmentManager(), singleAllListFragmentList);
        vp_single.setAdapter(singleAllListFragmentFragmentPagerAdapter);
        // The page listener keeps the tab indicator in step while swiping, and the tab listener
        // turns the pager when a tab is tapped.
        vp_single.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayout_single));
        tablayout_single.setupWithViewPager(vp_single);
        tablayout_single.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vp_single));

        tv_normal_shop.setOnClickListener(v -> SingleShopListActivity.openActivity(this, SingleShopListActivity.SHOP_NORMAL_TYPE, single_type));

        // With menu false the food-shop entry is GONE and gets no click listener.
        if (menu) {
            tv_food_shop.setVisibility(View.VISIBLE);
            tv_food_shop.setOnClickListener(v -> SingleShopListActivity.openActivity(SingleActivity.this, SingleShopListActivity.SHOP_FOOD_TYPE, single_type));
        } else {
            tv_food_shop.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for this request code, including a cancel, triggers a refresh.
        if (requestCode == del_request_code) {
            refreshPageData();
        }
    }

    /**
     * Runs on the main thread because refreshPageData touches the ViewPager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(SingleShopEvent event) {
        refreshPageData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().unregister(this);
        }
    }

    /**
     * Targets the last page, the off-sale list: if it is already shown its data is reloaded;
     * otherwise the pager only switches to it. For example, with two pages size is 1, and from
     * page 0 the call just moves to page 1.
     */
    private void refreshPageData() {
        int currentItem = vp_single.getCurrentItem();
        int size = singleAllListFragmentList.size() - 1;
        Log.i(TAG, " 当前item " + currentItem);
        if (size == currentItem) {
            DelayLoadFragment delayLoadFragment = singleAllListFragmentList.get(size);
            delayLoadFragment.refreshData();
        } else {
            vp_single.setCurrentItem(size);
        }
    }

    @Override
    protected void onResume() {
        // Counts are re-read on every resume, so they also update after returning from another
        // screen.
        super.onResume();
        requestCount();
    }


    private void requestCount() {
        HashMap<String, String> hashMap = new HashMap<>();
        String url = "";
        // Only type 2 selects the free-time statistics endpoint; any other value, including 1,
        // uses the group-buy one. The request body is empty.
        if (single_type == 2) {
            url = "http://user.shop-api.example/api/FreeTimePromotionBus/StatisticsGoodsNum";
        } else {
            url = "http://user.shop-api.example/api/FightGroupConfig/StatisticsGoodsNum";
        }

        OkGoUtil.doPost(TAG, url, hashMap, new MainPageListener<BaseData<BaseMessage<SingleCountBean>>>() {
            @Override
            public void success(BaseData<BaseMessage<SingleCountBean>> data) {
                // A response without data or business data leaves the titles unchanged and shows
                // no message.
                if (data.getData() == null || data.getData().getBusinessData() == null) {
                    return;
                }
                if (data.getData().getStatus() == 1) {
                    SingleCountBean businessData = data.getData().getBusinessData();
                    int startNum = businessData.getStartSaleCount();
                    int stopNum = businessData.getStopSaleCount();
                    if (businessData != null) {
                        // Order must match the pages: the start-sale count goes to tab 0 and the
                        // stop-sale count to tab 1. For example, 5 and 3 give the titles "<tab0>
                        // 5" and "<tab1> 3".
                        int arr[] = {startNum, stopNum};
                        singleAllListFragmentFragmentPagerAdapter.setArrTitleCount(arr);
                        // Notifying the adapter makes the TabLayout bound by setupWithViewPager
                        // reread getPageTitle, which is how the new counts reach the tabs.
                        singleAllListFragmentFragmentPagerAdapter.notifyDataSetChanged();
                    }


                } else {
                    ToastUtil.showShortToast(SingleActivity.this, data.getData().getErrorMessage());
                }
            }

            @Override
            public void error(String msg) {
                ToastUtil.showShortToast(SingleActivity.this, msg);
            }

            @Override
            public void start() {
                onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void onFinish() {
                onHideLoading();
            }
        });


    }

    private void initStatusBar() {
        // setStatusBarColor exists from API 21, and it only takes effect with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, so the flag is added first.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void refreshTitle() {
        // A page calls this after moving an item between lists, so both tab counts are fetched
        // again.
        requestCount();
    }

    @Override
    public void setCurrentItem(int i) {
        // Guards against a call before initView has bound the pager.
        if (vp_single == null) return;
        vp_single.setCurrentItem(i);
    }

    public static class SingleAllListFragmentFragmentPagerAdapter extends DelayLoadFragment.DelayLoadFragmentAdapter<DelayLoadFragment> {
        private String[] mTitle;
        /**
         * title 需要显示的数量
         */
        private int mArrTitleCount[];

        public void setArrTitleCount(int[] arrTitleCount) {
            mArrTitleCount = arrTitleCount;
        }

        /**
         * Needs setArrTitleCount to have been called with an array covering position.
         */
        public int getItemArrTitleCount(int position) {
            return mArrTitleCount[position];
        }

        public SingleAllListFragmentFragmentPagerAdapter(Context cxt, FragmentManager fm, List<DelayLoadFragment> fragments) {
            super(fm, fragments);
            // Tab labels come from a string array indexed by page position, so it needs at least
            // as many entries as there are pages.
            mTitle = cxt.getResources().getStringArray(R.array.commodity_management_tab_Title);
        }

        public void setPageTitle(int[] arr, int position) {
            String title = mTitle[position];
            int affect_num = arr[position];

            SpannableString ss = new SpannableString(title + " " + affect_num);
            notifyDataSetChanged();
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            String title = mTitle[position];

            // Until the first successful count request, mArrTitleCount is null and the plain label
            // is returned. After that, each label gets a space and its count appended.
            if (mArrTitleCount != null && mArrTitleCount.length > 0) {
                int affect_num = mArrTitleCount[position];

                return new SpannableString(title + " " + affect_num);
            } else {
                return title;

            }
        }
    }

}
