/*
 * Shows the seller's own store page. It fetches the store's detail with a POST and fills in the
 * shop picture, level and name. The fetch runs on first init, on pull-to-refresh, when the
 * fragment is shown again after being hidden, and when the store-info screen started from here
 * returns. Clicks on the page's rows go through one onClick switch, which opens native screens or
 * web pages in WebViewActivity. The fetched detail is held in storyDetailBean, and loadStoryData
 * reads it right after each successful fetch.
 */
package com.talvira.sellershop.ui.Fragment.main;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.Util.ToastUtil;
import com.talvira.sellershop.R;
import com.talvira.sellershop.Web.WebViewActivity;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.StoryDetailBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.ui.Activity.Setting.SettingActivity;
import com.talvira.sellershop.ui.Activity.myStory.MyWalletActivity;
import com.talvira.sellershop.ui.Activity.myStory.ScanCodeActivity;
import com.talvira.sellershop.ui.Activity.myStory.StoryMessageActivity;
import com.talvira.sellershop.ui.Fragment.BaseCommonFragment;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.refreshlayout.ScrollChildSwipeRefreshLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的店铺
 */
public class MyStoryFragment extends BaseCommonFragment implements View.OnClickListener {

    public static final String TAG = MyStoryFragment.class.getSimpleName();

    /**
     * Matched in onRequestPermissionsResult, where a grant opens the scan screen and a refusal
     * shows a toast.
     */
    private final int camera_request_code = 111; //相机权限回调请求码
    /**
     * Request code passed when StoryMessageActivity is started, so that onActivityResult can
     * recognise its return and reload the store detail.
     */
    private final int request_person = 112; //修改店铺信息

    private ScrollChildSwipeRefreshLayout myStoryRefreshLayout;

    /**
     * Last store detail that came back with status 1; it stays null until the first successful
     * fetch and is replaced on each later one.
     */
    private StoryDetailBean storyDetailBean;

    @Override
    public int getLayout() {
        return R.layout.fragment_my_story;
    }

    /**
     * Runs when the host toggles this fragment's visibility. On becoming visible it re-applies
     * this page's status bar colour, because a sibling fragment sets its own colour, and then
     * reloads the store detail.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getActivity().getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#198AEA"));

                queryStoryDetail();
            }
        }
    }

    /**
     * The views and listeners are bound before the first fetch, because the fetch callbacks touch
     * myStoryRefreshLayout and the shop views.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#198AEA"));
        }

        findViewById(R.id.my_story_set_iv).setOnClickListener(this);
        myStoryRefreshLayout = findViewById(R.id.my_story_refresh_layout);
        myStoryRefreshLayout.setColorSchemeResources(R.color.colorMain);
        // Pull-to-refresh re-runs the same fetch, and the spinner is stopped in that request's
        // onFinish.
        myStoryRefreshLayout.setOnRefreshListener(() -> queryStoryDetail());

        findViewById(R.id.my_story_wallet_layout).setOnClickListener(this);

        findViewById(R.id.my_story_level_tv).setOnClickListener(this);
        findViewById(R.id.my_story_lock_powder_user_layout).setOnClickListener(this);
        findViewById(R.id.my_story_evaluation_layout).setOnClickListener(this);
        findViewById(R.id.my_story_attention_layout).setOnClickListener(this);
        findViewById(R.id.my_story_bg_tv1).setOnClickListener(this);
        findViewById(R.id.my_story_user_introduce_layout).setOnClickListener(this);
        findViewById(R.id.my_story_chat_service_layout).setOnClickListener(this);

        queryStoryDetail();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //门店信息修改请求回调
        if (requestCode == request_person) {
            queryStoryDetail();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_story_wallet_layout:
                ActivityUtils.openActivity(getActivity(), MyWalletActivity.class);

                break;
            // The level, fans, comment, follow and chat rows each open a fixed web page; only the
            // guide row passes an extra false to WebViewActivity.
            case R.id.my_story_level_tv:
                WebViewActivity.toActivity(getActivity(), "http://shop-web.example/#/mine/shoplevel");
                break;
            case R.id.my_story_lock_powder_user_layout:
                WebViewActivity.toActivity(getActivity(), "http://shop-web.example/#/mine/fans");
                break;
            case R.id.my_story_evaluation_layout:
                WebViewActivity.toActivity(getActivity(), "http://shop-web.example/#/mine/comment");
                break;
            case R.id.my_story_attention_layout:
                WebViewActivity.toActivity(getActivity(), "http://shop-web.example/#/mine/fans/follow");
                break;
            case R.id.my_story_set_iv:
                SettingActivity.toActivity(getContext());
                break;
            // Started for result with request_person, so returning from it refreshes this page.
            case R.id.my_story_bg_tv1:
                //门店信息
                startActivityForResult(new Intent(getContext(), StoryMessageActivity.class), request_person);
                break;
            case R.id.my_story_user_introduce_layout:
                WebViewActivity.toActivity(getActivity(), "http://shop-web.example/#/guide/shop", false);
                break;
            case R.id.my_story_chat_service_layout:
                WebViewActivity.toActivity(getActivity(), "http://shop-web.example/#/mine/chart");
                break;


        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is read, and an empty array takes the same denial path as a
        // refusal.
        if (requestCode == camera_request_code) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ActivityUtils.openActivity(getActivity(), ScanCodeActivity.class);

            } else {
                ToastUtil.showShortToast(getContext().getApplicationContext(), "拍照权限被拒绝，无法扫码");
            }
        }
    }

    /**
     * 门店信息详情
     */
    private void queryStoryDetail() {
        // The body map stays empty, and TAG is passed to OkGoUtil along with the request.
        Map<String, String> jsonMap = new HashMap<>();

        OkGoUtil.doPost(TAG, "http://user-api.example/api/Store/FindShopStoreDetails", jsonMap, new MainPageListener<BaseData<BaseMessage<StoryDetailBean>>>() {
            @Override
            public void success(BaseData<BaseMessage<StoryDetailBean>> bean) {

                // A null wrapper or payload is routed to error with a parse-failure toast instead
                // of being dereferenced.
                if (bean == null || bean.getData() == null) {
                    error("解析失败");
                    return;
                }

                // Status 1 marks success. Any other status shows the server's error message and
                // leaves the previously loaded detail on screen.
                if (bean.getData().getStatus() == 1) {
                    storyDetailBean = bean.getData().getBusinessData();
                    loadStoryData();

                } else {
                    ToastUtil.showShortToast(getActivity().getApplicationContext(), bean.getData().getErrorMessage());
                }

            }

            @Override
            public void error(String msg) {
                ToastUtil.showShortToast(getActivity().getApplicationContext(), msg);
            }

            @Override
            public void start() {
            }

            @Override
            public void onFinish() {
                // Clears the pull-to-refresh spinner when the request finishes.
                myStoryRefreshLayout.setLoadingIndicator(false);
            }
        });
    }

    /**
     * double 保留两位小数
     */
    private double formatDouble(double d) {
        // Truncates toward zero at two decimals, so 12.349 gives 12.34 and -1.239 gives -1.23. new
        // BigDecimal(d) uses the exact binary value, so 0.29, which is stored just below itself,
        // yields 0.28.
        BigDecimal bg = new BigDecimal(d).setScale(2, RoundingMode.DOWN);
        return bg.doubleValue();
    }

    /**
     * 加载店铺数据
     */
    private void loadStoryData() {

        // Called only after storyDetailBean was set from a status-1 response. The shop picture is
        // drawn as a circle, with R.mipmap.defalut_story as the fallback image.
        ImageView imageView = findViewById(R.id.my_story_story_icon_iv);
        GlideUtil.showCircle(getActivity(), storyDetailBean.getShopFacePic(), R.mipmap.defalut_story, imageView);
        ((TextView) findViewById(R.id.my_story_level_tv)).setText(storyDetailBean.getStoreLevel());
        ((TextView) findViewById(R.id.my_story_name_tv)).setText(storyDetailBean.getStoreName());


    }
}
