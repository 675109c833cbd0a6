/*
 * A seller's goods screen with two tabs in a ViewPager, on sale and off sale, each backed by a
 * CommodityManagementFragment. The ShopModelBean comes from the intent extras, or from
 * ShopModelBean.create() when there are none. Its current model picks the toolbar title and the
 * IsMenu flag sent to the server. On each resume, and whenever a fragment calls refreshTitle, it
 * posts for the on-sale and off-sale counts and hands them to the pager adapter, which appends
 * each count to its tab title. A result coming back from the add-goods screen or from a fragment's
 * screen with the agreed result code makes refreshPageData jump to, or reload, the last tab.
 */
package com.talvira.sellershop.ui.Activity.commoditymanagement;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.base.baselibrary.fragment.DelayLoadFragment;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.CommodityManagementAdapter;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.ShopModelBean;
import com.talvira.sellershop.bean.StatisticsGoodsNumBen;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.ui.Fragment.commoditymanagement.CommodityManagementFragment;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.TitleToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品管理界面
 */
public class CommodityManagementActivity extends BaseSSActivity  implements CommodityManagementFragment.RefreshTitleCallBack {
    /**
     * Serves as the log tag, the request tag passed to OkGoUtil, and the Bundle key under which
     * createArg stores the ShopModelBean.
     */
    private final static String TAG = CommodityManagementActivity.class.getSimpleName();
    private TitleToolbar titleToolbar;
    private Button btnAddGoods;
    private ShopModelBean shopModelBean;
    public static int requestCode_CommodityManagementActivity = 369;
    /**
     * 0x0181 is 385 in decimal. onActivityResult accepts a refresh only when the returning screen
     * sets this result code.
     */
    public static int resultCode_CommodityManagementActivity = 0x0181;
    private List<CommodityManagementFragment> commodityManagementFragments = new ArrayList<>();
    private CommodityManagementFragmentPagerAdapter commodityManagementFragmentPagerAdapter;

    private ViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * Stores the bean under TAG, the same key receiverArg reads it back with. ShopModelBean must
     * therefore be Serializable.
     */
    public static Bundle createArg(ShopModelBean mShopModelBean) {
        Bundle args = new Bundle();
        args.putSerializable(CommodityManagementActivity.TAG, mShopModelBean);
        return args;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_management);
        receiverArg();
        initStatusBar();
        initView();
        initEvent();
        initData();
    }

    private void receiverArg() {
        Intent intent = getIntent();
        // getExtras returns null when the intent has no extras at all. In that case a default bean
        // is created, so the later getCurrentModel calls have an object to read.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            shopModelBean = (ShopModelBean) bundle.getSerializable(TAG);
        } else {
            shopModelBean = ShopModelBean.create();
        }
    }


    /**
     * Delegates to the bean, so it is usable only after receiverArg has run in onCreate.
     */
    public int getCategoryId() {
        return shopModelBean.getCategoryId();
    }

    /**
     * 设置沉降顶部statusBar
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }
    }

    public ShopModelBean getShopModelBean() {
        return shopModelBean;
    }

    private void initTitleToolBar() {
        titleToolbar = findViewById(R.id.ttb);
        // A model value of 2 gives the goods-management title. Any other value gives the
        // electronic-menu title; the same test drives the IsMenu parameter in StatisticsGoodsNum.
        if (shopModelBean.getCurrentModel() == 2) {
            titleToolbar.setTitle("商品管理");

        } else {
            titleToolbar.setTitle("电子菜单");

        }

        titleToolbar.setLeftIcon(R.mipmap.bs_back_arrow);
        titleToolbar.setRightText(getString(R.string.classification_management));
        titleToolbar.setRightTextColor(Color.parseColor("#1B1D2C"));
        titleToolbar.setOnRightClickListener(() -> {
            startActivity(SortManagerActivity.createArg(CommodityManagementActivity.this, 13, shopModelBean));
        });
    }

    private void initView() {
        initTitleToolBar();
        btnAddGoods = findViewById(R.id.btn_add_goods);
        viewPager = findViewById(R.id.vp);
        // Keeps up to two pages on each side of the current one, which covers both fragments, so
        // neither is torn down when the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        tabLayout = findViewById(R.id.tablayout);

        // 已上架、已下架
        commodityManagementFragments.add(CommodityManagementFragment.newInstance("it_has_been_added_to", this));
        commodityManagementFragments.add(CommodityManagementFragment.newInstance("has_been_removed", this));

        commodityManagementFragmentPagerAdapter = new CommodityManagementFragmentPagerAdapter(this, getSupportFragmentManager(), commodityManagementFragments);

        viewPager.setAdapter(commodityManagementFragmentPagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // setupWithViewPager builds the tabs from the adapter's getPageTitle, so the counts appear
        // once the adapter is notified of a change.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        btnAddGoods.setOnClickListener(v -> {
                    // The result returns under request code 369 and is handled in
                    // onActivityResult.
                    startActivityForResult(AddGoodsActivity.createIntent(CommodityManagementActivity.this, "form_add", shopModelBean), requestCode_CommodityManagementActivity);
                }
        );
    }

    @Override
    public void refreshTitle() {

        StatisticsGoodsNum();
    }

    @Override
    public void setCurrentItem(int CurrentItem) {
        int item;
        if ( CommodityManagementAdapter.IsOnSale_1== CurrentItem) {
            item = 0;
        }else{
            item = 1;
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(item);
        }
    }




    public CommodityManagementFragmentPagerAdapter getCommodityManagementFragmentPagerAdapter() {
        return commodityManagementFragmentPagerAdapter;
    }

    @Override
    protected void initEvent() {
        super.initEvent();

    }

    @Override
    protected void initData() {
        super.initData();


    }

    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 加载数据数量统计
         */
        StatisticsGoodsNum();
    }

    /**
     * 加载数据数量统计
     */
    private void StatisticsGoodsNum() {
        Map<String, String> params = new HashMap<>();
        // The string concatenation turns the int into text: model 2 sends IsMenu="0", and every
        // other model sends "1".
        params.put("IsMenu", (shopModelBean.getCurrentModel() == 2 ? 0 : 1) + "");
        OkGoUtil.doPost(
                TAG,
                "http://api.example/api/Goods/StatisticsGoodsNum", params,
                new MainPageListener<BaseData<BaseMessage<StatisticsGoodsNumBen>>>() {
                    @Override
                    public void success(BaseData<BaseMessage<StatisticsGoodsNumBen>> result) {
                        // A response with no payload returns silently, so the tab titles keep
                        // their previous counts.
                        if ((result.getData() == null) || (result.getData().getBusinessData() == null)) {
                            return;
                        }

                        // Status 1 means success. Any other status shows the server's error
                        // message as a toast, and the titles are left unchanged.
                        if (result.getData().getStatus() == 1) {
                            StatisticsGoodsNumBen businessData = result.getData().getBusinessData();
                            int startSaleCount = businessData.getStartSaleCount();
                            int stopSaleCount = businessData.getStopSaleCount();
                            if (businessData != null) {
                                // The order matches the fragment list, started-sale count first
                                // and stopped-sale count second, because getPageTitle indexes the
                                // array by page position.
                                int[] mArrTitleCount = new int[]{
                                        startSaleCount,
                                        stopSaleCount};
                                commodityManagementFragmentPagerAdapter.setmArrTitleCount(mArrTitleCount);
                                // Notifying the adapter makes the TabLayout, which observes it
                                // through setupWithViewPager, re-read every page title.
                                commodityManagementFragmentPagerAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.showShortToast(CommodityManagementActivity.this,
                                    result.getData().getErrorMessage());
                        }
                    }

                    @Override
                    public void error(String errorMsg) {
                        ToastUtil.showShortToast(CommodityManagementActivity.this,
                                errorMsg);
                    }

                    @Override
                    public void start() {
                        // The loading indicator is shown when the request starts and hidden in
                        // onFinish, whether the request succeeds or fails.
                        CommodityManagementActivity.this.onShowLoading(LoadingType.DEFAULT_LOADING);
                    }

                    @Override
                    public void onFinish() {
                        CommodityManagementActivity.this.onHideLoading();
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two sources trigger a refresh: screens opened from a fragment and the add-goods screen
        // opened here. Both must return resultCode_CommodityManagementActivity.
        if (requestCode == CommodityManagementFragment.requestCode_CommodityManagementFragment) {
            if (resultCode == resultCode_CommodityManagementActivity) {

                refreshPageData();

            }
        } else if (requestCode == requestCode_CommodityManagementActivity) {
            if (resultCode == resultCode_CommodityManagementActivity) {
                refreshPageData();

            }
        }

    }

    /**
     * With two fragments, maxPage is 1. If the pager is already on page 1, that fragment's
     * refreshData reloads it. If it is on page 0, the pager only switches to page 1 and
     * refreshData is not called here.
     */
    private void refreshPageData() {
        int currentItem = viewPager.getCurrentItem();
        int maxPage = commodityManagementFragments.size() - 1;

        Log.i(TAG, " 当前item " + currentItem);
        int targetItem = 0;
        if (maxPage == currentItem) {
            targetItem = maxPage;
            CommodityManagementFragment commodityManagementFragment = commodityManagementFragments.get(targetItem);
            commodityManagementFragment.refreshData();
        } else {
            viewPager.setCurrentItem(maxPage);
        }


    }


    @Override
    public BasePresenter initPresenter() {
        // No presenter is supplied for this screen.
        return null;
    }

    /**
     * 商品管理FragmentPagerAdapter
     */
    public static class CommodityManagementFragmentPagerAdapter
            extends DelayLoadFragment.DelayLoadFragmentAdapter<CommodityManagementFragment> {
        private String[] mTitle;
        /**
         * Stays null until the first successful statistics response. Until then getPageTitle falls
         * back to the bare title.
         */
        private int[] mArrTitleCount;

        public void setmArrTitleCount(int[] mArrTitleCount) {
            this.mArrTitleCount = mArrTitleCount;
        }

        public int getItemArrTitleCount(int position) {

            // Has no null or bounds check, so it may only be called after setmArrTitleCount and
            // with position 0 or 1.
            return mArrTitleCount[position];
        }

        public CommodityManagementFragmentPagerAdapter(Context context,
                                                       FragmentManager fragmentManager,
                                                       List<CommodityManagementFragment> fragments) {
            super(fragmentManager, fragments);
            // The tab titles come from a string array resource, one entry per fragment position.
            this.mTitle = context.getResources().getStringArray(R.array.commodity_management_tab_Title);

        }

        public void setPageTitle(int[] arrTitleCount, int position) {
            String titleCN = mTitle[position];
            int count = arrTitleCount[position];
            SpannableString titl =
                    new SpannableString(titleCN + " " + count);
            notifyDataSetChanged();
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            String titleCN = mTitle[position];

            // A null or empty count array yields the plain title. Otherwise a title "X" with a
            // count of 5 becomes "X 5".
            if (mArrTitleCount == null || mArrTitleCount.length <= 0) {
                return titleCN;
            }
            int count = mArrTitleCount[position];

            SpannableString spannableString =
                    new SpannableString(titleCN + " " + count);

            return spannableString;
        }
    }

}
