/*
 * Displays the store's details. On creation it posts a details request and shows a loading
 * indicator from start to finish. On status 1 it keeps the returned bean and fills the avatar,
 * name, store id, level and owning shop views. Clicks open web pages for the owning shop and store
 * level, or open StoryPictureActivity with the current picture URL and store id. When that screen
 * returns RESULT_OK under request code 100, the details are fetched again and GetCommonDataService
 * is started.
 */
package com.talvira.sellershop.ui.Activity.myStory;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.R;
import com.talvira.sellershop.Web.WebViewActivity;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.StoryDetailBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.ui.service.GetCommonDataService;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.TitleToolbar;
import com.talvira.sellershop.view.refreshlayout.ScrollChildSwipeRefreshLayout;

import java.util.HashMap;
import java.util.Map;

public class StoryMessageActivity extends BaseSSActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private final String TAG = StoryMessageActivity.class.getSimpleName();
    private TitleToolbar titleToolbar;
    private TextView name_tv, story_id_tv, own_story_tv, story_level_tv;
    private ImageView icon_iv;
    private ScrollChildSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Null until the first successful reply. The picture-manager click checks it and sends an
     * empty bundle when it is still null.
     */
    private StoryDetailBean storyDetailBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_message);
        // loadStoryData writes to view fields that initView assigns, so it relies on the reply
        // arriving after initView has run.
        queryStoryDetail();
        initView();
    }

    private void initView() {
        titleToolbar = findViewById(R.id.story_message_title_bar);
        titleToolbar.setTitle("门店信息");
        icon_iv = findViewById(R.id.story_message_icon_iv);
        name_tv = findViewById(R.id.story_message_name_tv);
        story_id_tv = findViewById(R.id.story_message_story_id_tv);
        own_story_tv = findViewById(R.id.story_message_own_story_tv);
        story_level_tv = findViewById(R.id.story_message_story_level_tv);
        swipeRefreshLayout = findViewById(R.id.story_message_swipe_refresh_layout);
        // The activity handles pull-to-refresh itself, in onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);

        own_story_tv.setOnClickListener(this);
        findViewById(R.id.story_message_see_story_layout).setOnClickListener(this);
        findViewById(R.id.story_message_story_level_layout).setOnClickListener(this);
        findViewById(R.id.story_message_picture_manager).setOnClickListener(this);
    }

    private void queryStoryDetail() {
        Map<String, String> map = new HashMap<>();
        OkGoUtil.doPost(TAG, "http://user.api.example/api/Store/FindShopStoreDetails", map, new MainPageListener<BaseData<BaseMessage<StoryDetailBean>>>() {
            @Override
            public void success(BaseData<BaseMessage<StoryDetailBean>> data) {
                // A null reply goes through error, while a non-1 status shows the server message
                // directly. Either way, any views already filled keep their values.
                if (data != null && data.getData() != null) {
                    BaseMessage<StoryDetailBean> baseMessage = data.getData();
                    if (baseMessage.getStatus() == 1) {
                        storyDetailBean = baseMessage.getBusinessData();
                        loadStoryData();
                    } else {
                        ToastUtil.showShortToast(getApplicationContext(), baseMessage.getErrorMessage());
                    }

                } else {
                    error("解析失败");
                }
            }

            @Override
            public void error(String message) {
                ToastUtil.showShortToast(getApplicationContext(), message);
            }

            @Override
            public void start() {
                // start and onFinish bracket the request, so the loading overlay covers the whole
                // call, including failures.
                onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void onFinish() {
                onHideLoading();
            }
        });
    }

    private void loadStoryData() {
        // The face picture is drawn as a circle, with the default store image used as the
        // placeholder.
        GlideUtil.showCircle(this, storyDetailBean.getShopFacePic(), R.mipmap.defalut_story, icon_iv);
        name_tv.setText(storyDetailBean.getStoreName());
        story_id_tv.setText(storyDetailBean.getStoreId());
        story_level_tv.setText(storyDetailBean.getStoreLevel());
        own_story_tv.setText(storyDetailBean.getShopName());
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The owning-shop text and the see-store row fall through to the same web page.
            case R.id.story_message_own_story_tv:
            case R.id.story_message_see_story_layout:
                WebViewActivity.toActivity(this, "http://shophtml.example/#/mine/shop/affbus");
                break;
            case R.id.story_message_story_level_layout:
                WebViewActivity.toActivity(this, "http://shophtml.example/#/mine/shoplevel");
                break;
            case R.id.story_message_picture_manager:
                Bundle bundle = new Bundle();
                // Before details have loaded, both keys are left out and StoryPictureActivity
                // reads null for the URL and the store id.
                if (storyDetailBean != null) {
                    bundle.putString(StoryPictureActivity.ICON_KEY, storyDetailBean.getShopFacePic());
                    bundle.putString(StoryPictureActivity.STORY_ID_KEY, storyDetailBean.getStoreId());
                }
                Intent intent = new Intent(this, StoryPictureActivity.class);
                intent.putExtras(bundle);
                // The request code must match the check in onActivityResult, or a successful
                // picture change will not trigger a reload.
                startActivityForResult(intent, request_change_shop_face);
                break;
        }
    }


    @Override
    public void onRefresh() {
        // This only hides the refresh indicator; no request is made here.
        swipeRefreshLayout.setLoadingIndicator(false);
    }

    /**
     * An instance field, so it already holds 100 when onClick uses it, even though it is declared
     * further down.
     */
    private final int request_change_shop_face = 100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // StoryPictureActivity sets RESULT_OK only after the server accepts a new picture. A
        // cancelled or failed change leaves this screen as it is.
        if (requestCode == request_change_shop_face && resultCode == RESULT_OK) {
            queryStoryDetail();
            GetCommonDataService.startService(this);// 更新门店信息
        }
    }
}
