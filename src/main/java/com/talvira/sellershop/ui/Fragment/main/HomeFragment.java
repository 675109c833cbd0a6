/*
 * Builds the merchant home screen: a five-column grid of shortcut tiles, the store name, a notice
 * line, an operating-data tab strip backed by a child fragment, and a short article list.
 * onCreateView sets the status bar colour, wires every view in initView, then fires three
 * independent POST requests whose callbacks fill storyDetailBean, the tiles, the notice and the
 * articles. The tile grid starts empty and is filled only by createData, which the store-detail
 * callback calls on success, on business failure and on error. Tile clicks dispatch on each tile's
 * Type, and the receipt-code handlers read storyDetailBean, which stays null until the store
 * request succeeds. The scan button goes through a runtime camera permission request that resumes
 * in onRequestPermissionsResult.
 */
package com.talvira.sellershop.ui.Fragment.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSFragment;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.base.baselibrary.router.iprovider.BusinessSecretaryProvider;
import com.talvira.sellershop.MainActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.SSApplication;
import com.talvira.sellershop.Web.WebViewActivity;
import com.talvira.sellershop.adapter.HomeTalviRaAdapter;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.HomeNotificationBean;
import com.talvira.sellershop.bean.HomeTalviRaBean;
import com.talvira.sellershop.bean.ShopModelBean;
import com.talvira.sellershop.bean.StoryDetailBean;
import com.talvira.sellershop.download.DownloadProvider;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.ui.Activity.Home.HomeTalviraActivity;
import com.talvira.sellershop.ui.Activity.MembershipCard.MembershipCardListActivity;
import com.talvira.sellershop.ui.Activity.commoditymanagement.CommodityManagementActivity;
import com.talvira.sellershop.ui.Activity.freetimesingle.SinglePromotionActivity;
import com.talvira.sellershop.ui.Activity.myStory.InputCodeActivity;
import com.talvira.sellershop.ui.Activity.myStory.MyWalletActivity;
import com.talvira.sellershop.ui.Activity.myStory.ScanCodeActivity;
import com.talvira.sellershop.ui.Activity.receipt.ReceiptCodeActivity;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.util.PackageUtils;
import com.talvira.sellershop.util.VersionUpdateUtils;
import com.talvira.sellershop.view.dialog.ContactCustomerServiceDialog;
import com.talvira.sellershop.view.divider.LinearLayoutManagerDivider;
import com.talvira.sellershop.view.verticaltablayout.util.DisplayUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页
 */

public class HomeFragment extends BaseSSFragment {

    /**
     * Passed as the first argument of every OkGoUtil and VersionUpdateUtils call in this fragment.
     */
    private static final String TAG = "HomeFragment";
    /**
     * Matched in onRequestPermissionsResult to recognise the camera request; results for any other
     * code are ignored there.
     */
    private final int camera_request_code = 111;
    private View rootView;
    private TextView name_tv;    //门店名称
    private HomeAdapter homeAdapter;
    /**
     * Backing list owned by homeAdapter; createData replaces its contents in place rather than the
     * reference, so the adapter and the click handler, which indexes it by position, always see
     * the same list.
     */
    private List<Data> dataList = new ArrayList<>();
    private HomeTalviRaAdapter homeTalviRaAdapter;
    /**
     * Article list handed to homeTalviRaAdapter; empty until requestHomeTalviRaList returns a
     * non-empty page.
     */
    private List<HomeTalviRaBean> homeTalviRaBeanList = new ArrayList<>();
    /**
     * Store detail from the last successful store request; null before that, so the receipt code
     * handlers check it before reading.
     */
    private StoryDetailBean storyDetailBean;
    private TextView tv_notification;
    /**
     * Electronic-menu flag copied from the store detail; false until that request succeeds, and
     * passed on by the group-buy tile.
     */
    private boolean menu;
    private TabLayout tabLayout;    //经营数据
    /**
     * Child fragment created once by loadOperatingDataUI; tab selection only changes its type
     * instead of replacing it.
     */
    private HomeManageDataFragment homeManageDataFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Runs before inflation and uses getActivity(), which is attached by the time onCreateView
        // is called.
        setStatusBar();
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        initView();
        // Requests start only after initView, because their callbacks write into name_tv,
        // tv_notification and the adapters created there.
        requestHomeData();
        return rootView;
    }

    //初始化状态
    private void initView() {
        name_tv = rootView.findViewById(R.id.home_story_name_tv);
        RecyclerView recyclerView = rootView.findViewById(R.id.home_recycler_view);
        // Five columns; createData adds six or seven tiles, so the grid shows two rows either way.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        homeAdapter = new HomeAdapter(R.layout.item_home, dataList);
        recyclerView.setAdapter(homeAdapter);
        tv_notification = rootView.findViewById(R.id.tv_notification);
        tabLayout = rootView.findViewById(R.id.tab_home);
        // Tab positions map to type strings: position 0 gives "1", 1 gives "2", and any other
        // position gives "3", so a tab at position 2 sets "3".
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    homeManageDataFragment.setType("1");
                } else if (tab.getPosition() == 1) {
                    homeManageDataFragment.setType("2");
                } else {
                    homeManageDataFragment.setType("3");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Creates the child fragment with type "1" so the first tab's data shows before any tab is
        // picked; onTabSelected depends on homeManageDataFragment already existing.
        loadOperatingDataUI("1");

        RecyclerView recyclerTalviRaView = rootView.findViewById(R.id.rlv_talvira);    //速微商学
        recyclerTalviRaView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerTalviRaView.addItemDecoration(new LinearLayoutManagerDivider(getActivity(), LinearLayoutManager.VERTICAL, DisplayUtil.dp2px(getActivity(), 1.0F), Color.parseColor("#E8E8E8")));
        homeTalviRaAdapter = new HomeTalviRaAdapter(R.layout.item_home_talvira, homeTalviRaBeanList);
        recyclerTalviRaView.setAdapter(homeTalviRaAdapter);
        rootView.findViewById(R.id.tv_see_more).setOnClickListener(v -> {
            HomeTalviraActivity.openActivity(getContext());
        });
        homeTalviRaAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Reads the tapped item from the adapter's current data and opens its detail page in
            // the web view, keyed by the item id.
            HomeTalviRaBean homeTalviRaBean = (HomeTalviRaBean) homeTalviRaAdapter.getData().get(position);
            WebViewActivity.toActivity(getContext(), "http://portal.merchant.example/#/index/BusinessSchoolDetail?Id=" + homeTalviRaBean.getId());
        });

        homeAdapter.setOnItemClickListener((adapter, view, position) -> {

            // position indexes dataList, which matches the grid because createData refills this
            // same list before notifying the adapter.
            Data data = dataList.get(position);
            switch (data.type) {

                case wallet:
                    ActivityUtils.openActivity(getActivity(), MyWalletActivity.class);
                    break;
                case receipt_code:
                    //收款码
                    Bundle bundle = new Bundle();
                    // Without store detail the bundle goes out empty; with it, the store id is
                    // always sent and the cashier id only when the user is not the store owner.
                    if (storyDetailBean != null) {
                        bundle.putString("story_id", storyDetailBean.getStoreId());
                        boolean storeOwnership = storyDetailBean.isIsStoreOwnership();
                        if (!storeOwnership) {
                            bundle.putString("CashierId", storyDetailBean.getCashierId());
                        }
                    }
                    ActivityUtils.openActivity(getActivity(), ReceiptCodeActivity.class, bundle);
                    break;
                case ad:
                    //广告互投
                    WebViewActivity.toActivity(getActivity(), "http://portal.merchant.example/#/index/ad");
                    break;
                case fan_circle:
                    //粉丝圈
                    MainActivity mainActivity = (MainActivity) getActivity();
                    // Switches the host activity to tab index 1 instead of opening a new screen;
                    // the cast requires the host to be MainActivity.
                    mainActivity.setCurrentTab(1);
                    break;
                case coupon:
                    //优惠券
                    WebViewActivity.toActivity(getActivity(), "http://portal.merchant.example/#/mine/coupon");
                    break;
                case red_envelope:
                    //红包活动
                    WebViewActivity.toActivity(getActivity(), "http://portal.merchant.example/#/mine/redpacket");
                    break;
                case shop_manager:    //商品管理
                    // Opens commodity management in model 2; the electronic-menu tile uses model 1
                    // plus the store's menu category id.
                    ActivityUtils.openActivity(getActivity(), CommodityManagementActivity.class, CommodityManagementActivity.createArg(ShopModelBean.create().setCurrentModel(2)));
                    break;
                case store_manager:    //门店管理
                    WebViewActivity.toActivity(getActivity(), "http://portal.merchant.example/#/index/shop");
                    break;
                case evaluation_manager: //评价管理
                    WebViewActivity.toActivity(getActivity(), "http://portal.merchant.example/#/mine/comment");
                    break;
                case electronic_menu: //电子菜单
                    // This tile is only added when a successful store response reports a menu, and
                    // that same callback assigns storyDetailBean before any tap can happen.
                    ActivityUtils.openActivity(getActivity(), CommodityManagementActivity.class, CommodityManagementActivity.createArg(ShopModelBean.create().setCurrentModel(1).setCategoryId(storyDetailBean.getMenuCategoryId())));
                    break;
                case customer_service:    //联系客服
                    SSApplication instance = SSApplication.getInstance();
                    // Uses a fixed default number when the application's baseConfigBean is null.
                    String tel = instance.baseConfigBean == null ? "0000-00000000" : instance.baseConfigBean.getCustomerServiceTelPhone();
                    ContactCustomerServiceDialog.showDialog(getActivity(), tel);
                    break;
                case secret:        //商业秘书
                    try {
                        // Looks up the business secretary service by ARouter path; a failed
                        // lookup, cast or call is caught and only printed, so the tap then does
                        // nothing.
                        BusinessSecretaryProvider provider = (BusinessSecretaryProvider) ARouter.getInstance().build("/businessSecretary/data").navigation();
                        provider.openBusinessSecretary(getActivity(), 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case su_wei_life:        //速微生活
                    try {
                        // Launches the other app by package name when it is installed; otherwise
                        // asks the version service for a download URL and starts the download.
                        boolean install = PackageUtils.isInstall(getActivity(), "com.talvira.lift");
                        if (install) {
                            Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.talvira.lift");
                            startActivity(intent);
                        } else {
                            queryDownloadUrl();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case single:            //拼单
                    // Passes the menu flag, which stays false until the store request succeeds.
                    SinglePromotionActivity.openActivity(getActivity(), menu);
                    break;
                case card:
                    ActivityUtils.openActivity(getActivity(), MembershipCardListActivity.class);
                    break;
                default:
                    break;
            }
        });

        rootView.findViewById(R.id.home_input_code_layout).setOnClickListener(v -> {
            ActivityUtils.openActivity(getActivity(), InputCodeActivity.class);
        });

        rootView.findViewById(R.id.home_scan_code_layout).setOnClickListener(v -> {
            // Without camera permission this requests it and stops; the scanner is then opened
            // from onRequestPermissionsResult once permission is granted.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, camera_request_code);
                return;
            }
            ActivityUtils.openActivity(getActivity(), ScanCodeActivity.class);
        });

        rootView.findViewById(R.id.home_input_pay_layout).setOnClickListener(v -> {

            // Builds the same bundle as the receipt code tile: store id when detail exists,
            // cashier id only for non-owners.
            Bundle bundle = new Bundle();
            if (storyDetailBean != null) {
                bundle.putString("story_id", storyDetailBean.getStoreId());
                boolean storeOwnership = storyDetailBean.isIsStoreOwnership();
                if (!storeOwnership) {
                    bundle.putString("CashierId", storyDetailBean.getCashierId());
                }
            }
            ActivityUtils.openActivity(getActivity(), ReceiptCodeActivity.class, bundle);

        });

        //速微客服
        rootView.findViewById(R.id.img_story_chat).setOnClickListener(v -> {
            WebViewActivity.toActivity(getActivity(), "http://portal.merchant.example/#/mine/chart");
        });

        rootView.findViewById(R.id.home_input_account_balances_layout).setOnClickListener(v -> {
            WebViewActivity.toActivity(getActivity(), "http://portal.merchant.example/#/mine/money/account");
        });

    }

    private void requestHomeData() {

        // Three independent requests; nothing here orders their callbacks, so each one updates
        // only its own views.
        requestStoryDetail();
        requestNotificationTip();
        requestHomeTalviRaList();
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter; the fragment makes its own network calls through OkGoUtil.
        return null;
    }

    private void requestHomeTalviRaList() {

        HashMap<String, String> map = new HashMap<>();
        // Requests the first page of five articles as a preview; the see-more link opens the full
        // list screen.
        map.put("PageIndex", "1");
        map.put("PageSize", "5");
        OkGoUtil.doPost(TAG, "http://service.merchant.example/api/Article/FindArticleList", map, new MainPageListener<BaseData<BaseMessage<List<HomeTalviRaBean>>>>() {
            @Override
            public void start() {

            }

            @Override
            public void success(BaseData<BaseMessage<List<HomeTalviRaBean>>> data) {

                // Two status levels: the outer envelope must be 200 and the inner message 1;
                // either failure toasts its own error message and leaves the list unchanged.
                if (data.getStatus() != 200) {
                    ToastUtil.showShortToast(getContext(), data.getErrorMessage());
                    return;
                }
                if (data.getData().getStatus() != 1) {
                    ToastUtil.showShortToast(getContext(), data.getData().getErrorMessage());
                    return;
                }
                updateHomeTalviraList(data.getData().getBusinessData());
            }

            @Override
            public void error(String errorMessage) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void updateHomeTalviraList(List<HomeTalviRaBean> businessData) {

        // An empty page installs a new empty view and leaves the adapter's data untouched; a
        // non-empty page replaces the data through setNewData.
        if (businessData.size() == 0) {

            homeTalviRaAdapter.notifyDataSetChanged();
            homeTalviRaAdapter.setEmptyView(createEmpty());
            return;
        }

        homeTalviRaAdapter.setNewData(businessData);
    }

    private View createEmpty() {
        // Builds a fresh empty-state view with the no-data image and text on each call.
        View emptyView = View.inflate(getActivity(), R.layout.item_empty_story, null);
        TextView empty_content_tv = emptyView.findViewById(R.id.empty_content_tv);
        ImageView empty_content_iv = emptyView.findViewById(R.id.empty_content_iv);
        empty_content_iv.setImageResource(R.mipmap.empty_no_data);
        empty_content_tv.setText("暂无数据");
        return emptyView;
    }

    private void requestNotificationTip() {

        HashMap<String, String> map = new HashMap<>();
        // Sent with an empty parameter map.
        OkGoUtil.doPost(TAG, "http://service.merchant.example/api/NoticeInfo/FindFirstNoticeInfoApiDetails", map, new MainPageListener<BaseData<BaseMessage<HomeNotificationBean>>>() {
            @Override
            public void start() {

            }

            @Override
            public void success(BaseData<BaseMessage<HomeNotificationBean>> data) {
                updateNotification(data.getData().getBusinessData());
            }

            @Override
            public void error(String errorMessage) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void updateNotification(HomeNotificationBean businessData) {

        // Shows the notice title and makes the text open that notice's detail page by id; each
        // response replaces the previous click listener.
        tv_notification.setText(businessData.getTitle());
        tv_notification.setOnClickListener(v -> WebViewActivity.toActivity(getContext(), "http://portal.merchant.example/#/index/NoticeDetail?Id=" + businessData.getId()));

    }

    /**
     * 初始化门店信息
     */
    private void requestStoryDetail() {

        HashMap<String, String> map = new HashMap<>();
        // Sent with an empty parameter map; the response decides the store name, the tiles and the
        // menu flag.
        OkGoUtil.doPost(TAG, "http://service.merchant.example/api/Store/FindShopStoreDetails", map, new MainPageListener<BaseData<BaseMessage<StoryDetailBean>>>() {
            @Override
            public void start() {

            }

            @Override
            public void success(BaseData<BaseMessage<StoryDetailBean>> data) {

                // A missing body or inner message goes through the same error path as a failed
                // request, so the tile grid is still built, without the menu tile.
                if (data == null || data.getData() == null) {

                    error("解析失败");
                    return;
                }
                // Status 1 is success: the store name is shown, the grid is built with or without
                // the menu tile, and the menu flag is stored both in UserInfoManager and in the
                // field.
                if (data.getData().getStatus() == 1) {
                    name_tv.setText(data.getData().getBusinessData().getStoreName());
                    //请求成功
                    createData(data.getData().getBusinessData().isMenu());
                    menu = data.getData().getBusinessData().isMenu();
                    UserInfoManager.saveIsMenu(menu);
                    storyDetailBean = data.getData().getBusinessData();


                } else {
                    ToastUtil.showShortToast(getActivity().getApplicationContext(), data.getData().getErrorMessage());
                    // On business failure the grid is built without the electronic-menu tile, and
                    // storyDetailBean keeps whatever value it already had.
                    createData(false);
                }
            }

            @Override
            public void error(String errorMessage) {

                ToastUtil.showShortToast(getActivity().getApplicationContext(), errorMessage);
                createData(false);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void loadOperatingDataUI(String type) {
        // Uses the child fragment manager so the data fragment belongs to this fragment and lives
        // in the ll_home_manage_data container.
        FragmentManager fm = getChildFragmentManager();
        homeManageDataFragment = HomeManageDataFragment.create(type);
        try {
            // replace removes any fragment already in the container; committing with state loss
            // avoids the exception after state is saved, and any other exception is printed and
            // ignored.
            fm.beginTransaction().replace(R.id.ll_home_manage_data, homeManageDataFragment, HomeManageDataFragment.TAG).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Reapplies the status bar colour only when the fragment becomes visible; hiding leaves
        // the colour unchanged.
        if (!hidden) {
            setStatusBar();
        }
    }

    //设置状态栏的颜色
    private void setStatusBar() {
        // setStatusBarColor exists only from API 21 onwards, so older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#198AEA"));
        }
    }

    /**
     * @param isMenu 是否有电子菜单
     */
    private void createData(boolean isMenu) {
        // Builds a local list first, then copies it into the field so homeAdapter's list reference
        // never changes.
        List<Data> dataList = new ArrayList<>();
        dataList.add(Data.create().setImageId(R.mipmap.home_store_manager).setName("门店管理").setType(Type.store_manager));
        dataList.add(Data.create().setImageId(R.mipmap.home_shop_manager).setName("商品管理").setType(Type.shop_manager));

        // Project type 1 puts the membership card tile in the third slot, and any other value the
        // fan circle tile; with type 1 and a menu the order is store, goods, card, menu, group
        // buy, ad, coupon, giving seven tiles.
        int projectType = UserInfoManager.getProjectType();
        isExist = projectType == 1;

        if (isExist) {
            dataList.add(Data.create().setImageId(R.mipmap.home_card).setName("会员卡").setType(Type.card));
        } else {
            dataList.add(Data.create().setImageId(R.mipmap.home_fan_circle).setName("粉丝圈").setType(Type.fan_circle));
        }


        if (isMenu) {
            dataList.add(Data.create().setImageId(R.mipmap.home_electronic_menu).setName("电子菜单").setType(Type.electronic_menu));
        }
        dataList.add(Data.create().setImageId(R.mipmap.single).setName("拼单促销").setType(Type.single));
        dataList.add(Data.create().setImageId(R.mipmap.home_ad).setName("广告互投").setType(Type.ad));
        dataList.add(Data.create().setImageId(R.mipmap.home_coupon).setName("优惠券").setType(Type.coupon));

        // Clear plus addAll keeps homeAdapter bound to the same list, and notifyDataSetChanged
        // then redraws every tile.
        this.dataList.clear();
        this.dataList.addAll(dataList);
        homeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == camera_request_code) {

            // An empty grantResults, as when the request is interrupted, counts as denied and
            // shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ActivityUtils.openActivity(getActivity(), ScanCodeActivity.class);
            } else {
                ToastUtil.showShortToast(getContext().getApplicationContext(), "拍照权限被拒绝，无法扫码");
            }
        }
    }

    private enum Type {

        /**
         * Tile kinds switched on in the click handler; a value with no case, such as def, falls to
         * the default branch and does nothing.
         */
        def, shop_manager, store_manager, fan_circle, electronic_menu, single, ad, coupon, red_envelope, wallet, receipt_code, evaluation_manager, customer_service, secret, su_wei_life,card;


    }
    /**
     * Result of the last project-type check in createData; true only when the project type is 1.
     */
    private boolean isExist;

    /**
     * Grid adapter that binds one Data per cell, showing its icon and label.
     */
    private static class HomeAdapter extends BaseQuickAdapter<Data, BaseViewHolder> {

        public HomeAdapter(int layoutResId, @Nullable List<Data> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Data item) {

            ImageView imageView = helper.getView(R.id.item_home_show_iv);
            TextView textView = helper.getView(R.id.item_home_show_tv);
            // A tile with an empty or null name hides both icon and label, leaving a blank cell in
            // the grid.
            if (TextUtils.isEmpty(item.name)) {
                imageView.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
                imageView.setImageResource(item.imageId);
                textView.setText(item.name);
            }
        }
    }

    /**
     * Tile model with chained setters, so each tile is built in one expression starting from
     * create().
     */
    private static class Data {

        public String name;
        public int imageId;
        public Type type;

        public static Data create() {

            return new Data();
        }

        public Data setName(String name) {
            this.name = name;
            return this;
        }

        public Data setImageId(int imageId) {
            this.imageId = imageId;
            return this;
        }

        public Data setType(Type type) {
            this.type = type;
            return this;
        }
    }

    private void queryDownloadUrl() {

        // Sends fixed version arguments and uses only the download URL from the callback, starting
        // the download whatever isForce or hasNew report.
        VersionUpdateUtils.checkVersion(TAG, "https://service.merchant.example/api/AppVersion/CheckAppVersion", "1.0.0", "1", "0", (isForce, hasNew, downloadUrl, versionName, updateInfo) -> {

            download(downloadUrl);
        });
    }

    private void download(String downloadUrl) {

        ToastUtil.showShortToast(getContext().getApplicationContext(), "开始下载速微生活");
        // Saves the package under one fixed file name in the app's external downloads folder, so
        // every download targets the same path.
        DownloadProvider.startSystemDownload(downloadUrl, "速微生活", getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "left.apk");
    }

}
