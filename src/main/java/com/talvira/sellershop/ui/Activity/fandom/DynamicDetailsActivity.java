/*
 * Shows one store dynamic post, fetched by the id in the launching intent, and lets the user
 * delete it. onCreate reads the id, styles the status bar, binds views and the image adapter, then
 * calls initData, which requests the detail only when the id is non-empty. A successful fetch
 * fills the header, text, read count, photos and an optional recommended-goods block. A failed
 * fetch swaps in the "no dynamic" layout and hides the delete button. Deletion goes through a
 * confirm dialog and a POST; on success a result code is set and the screen closes.
 */
package com.talvira.sellershop.ui.Activity.fandom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.Util.Utils;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.DynamicDetialImgAdapter;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.DynamicBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.ui.Activity.single.SingleAllListFragment;
import com.talvira.sellershop.ui.Fragment.fandom.GroupDynamicFragment;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.TitleToolbar;
import com.talvira.sellershop.view.dialog.CommonTipDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicDetailsActivity extends BaseSSActivity {
    private TitleToolbar titleToolbar;
    private NestedScrollView nsv_have_dynamic;
    private RelativeLayout ll_no_dynamic_detial;
    private RecyclerView rlv_img;
    private ImageView iv_icon, iv_goods;
    private TextView tv_name, tv_time, tv_title, tv_content, tv_read_count, tv_recommand_name, tv_recommand_price;
    private DynamicDetialImgAdapter dynamicDetialImgAdapter;
    /**
     * Starts as an empty list so the adapter has data before the fetch completes; refreshUI
     * replaces it with the fetched list.
     */
    private List<DynamicBean.PhotoListBean> photoList = new ArrayList<>();
    private String id;
    private final String TAG = SingleAllListFragment.class.getSimpleName();
    /**
     * Intent extra key that carries the post id, shared by createArg and receiverIntent.
     */
    public static final String key_dynamic = "dynamic";
    private RelativeLayout rl_recommand_goods;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_details);
        receiverIntent();
        // Runs before the views are bound and only changes window flags and color, so it does not
        // depend on the layout's views.
        initStatusBar();
        initView();
        initEvent();
        initData();
    }

    private void receiverIntent() {
        Intent intent = getIntent();
        id = intent.getStringExtra(key_dynamic);
    }

    /**
     * Returns an intent for the caller to start. Because delete reports success through setResult,
     * the caller must start it for a result to learn that the post was removed.
     */
    public static Intent createArg(Context context, String dynamicId) {
        return new Intent(context, DynamicDetailsActivity.class).putExtra(key_dynamic, dynamicId);
    }

    private void initTitleToolBar() {
        titleToolbar = findViewById(R.id.ttb);
        titleToolbar.setTitle("动态详情");
        titleToolbar.setLeftIcon(R.mipmap.bs_back_arrow);
        titleToolbar.setRightText("删除");
        // The right button opens a confirm dialog styled with a custom right-button background and
        // white text. Only confirming calls delete.
        titleToolbar.setOnRightClickListener(() -> CommonTipDialog.newInstance()
                .setContent("确认删除吗？")
                .setLeftBtnText("取消")
                .setRightBtnText("删除")
                .setRightBtnBgAndTextColor(getResources().getDrawable(R.drawable.shape_right_btn_bg), Color.parseColor("#ffffffff"))
                .setListener(() -> delete())
                .show(getSupportFragmentManager(), TAG));
    }

    private void delete() {
        Map<String, String> params = new HashMap<>();
        params.put("Id", id);
        // Sends the post id under the key "Id" to the remove endpoint.
        OkGoUtil.doPost(TAG, "http://user.api.example/api/StoreDynamic/Remove", params, new MainPageListener<BaseData<BaseMessage<String>>>() {
            @Override
            public void start() {

            }

            @Override
            public void success(BaseData<BaseMessage<String>> t) {
                // Success needs two checks: an outer status of 200 and an inner business status of
                // 1. Failing either one toasts that level's error message, and the screen stays
                // open.
                if (t.getStatus() == 200) {
                    if (t.getData().getStatus() == 1) {
                        setResult(GroupDynamicFragment.resultCode);
                        finish();
                    }else {
                        error(t.getData().getErrorMessage());
                    }
                } else {
                    error(t.getErrorMessage());
                }
            }

            @Override
            public void error(String message) {
                ToastUtil.showShortToast(DynamicDetailsActivity.this, message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void initView() {
        initTitleToolBar();
        findViewById();
    }

    @Override
    protected void initData() {
        // With a missing or empty id no request is sent, and the layout stays as inflated.
        if (!TextUtils.isEmpty(id)) {
            FindDetail(this, id);
        }
    }

    /**
     * 加载空页面
     */
    private View createEmpty(Context context) {
        View emptyView = View.inflate(context, R.layout.item_empty_story, null);
        TextView contentTv = emptyView.findViewById(R.id.empty_content_tv);
        ImageView contentIv = emptyView.findViewById(R.id.empty_content_iv);
        contentIv.setImageResource(R.mipmap.empty_no_data);
        contentTv.setText("暂无数据");
        return emptyView;
    }

    private void findViewById() {
        iv_icon = findViewById(R.id.iv_icon);
        tv_name = findViewById(R.id.tv_name);
        nsv_have_dynamic = findViewById(R.id.nsv_have_dynamic);
        ll_no_dynamic_detial = findViewById(R.id.ll_no_dynamic_detial);
        tv_time = findViewById(R.id.tv_time);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_read_count = findViewById(R.id.tv_read_count);
        rlv_img = findViewById(R.id.rlv_img);
        rl_recommand_goods = findViewById(R.id.rl_recommand_goods);
        iv_goods = findViewById(R.id.iv_goods);
        tv_recommand_name = findViewById(R.id.tv_recommand_name);
        tv_recommand_price = findViewById(R.id.tv_recommand_price);
        rlv_img.setLayoutManager(new LinearLayoutManager(this));
        dynamicDetialImgAdapter = new DynamicDetialImgAdapter(R.layout.item_dynamic_details_img, photoList);
        rlv_img.setAdapter(dynamicDetialImgAdapter);
    }

    private void refreshUI(DynamicBean data) {
        // Replaces the field and hands the same list to the adapter, so the image list shows
        // exactly the fetched photos.
        photoList = data.getPhotoList();
        dynamicDetialImgAdapter.setNewData(photoList);
        GlideUtil.showCircle(this, data.getHeadImg(), R.mipmap.base_default_headimg, iv_icon);
        Utils.tvSetText(tv_name, data.getStoreName());

        String createTime = data.getCreateTime();
        if (!TextUtils.isEmpty(createTime)) {
            // createTime must match "yyyy-MM-dd HH:mm:ss". A parse failure is only printed and
            // leaves tv_time unchanged.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = null;
            try {
                date = format.parse(createTime);
                // The bean turns the parsed date into relative wording, which replaces a raw
                // timestamp.
                String difference = data.distanceOfTimeInWords(date);
                Utils.tvSetText(tv_time, difference);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        Utils.setText(tv_title,data.getTitle());
        // An empty content leaves tv_content with whatever text it already had.
        if (!TextUtils.isEmpty(data.getContent())) {
            tv_content.setText(data.getContent());
        }
        Utils.tvSetText(tv_read_count,data.getBrowseNumber());

        // The goods block is shown only when a goods name exists, e.g. a sale price of 12.5 is
        // shown as "¥12.5"; otherwise the block is hidden.
        if (!TextUtils.isEmpty(data.getGoodsName())){
            rl_recommand_goods.setVisibility(View.VISIBLE);
            tv_recommand_name.setText(data.getGoodsName());
            tv_recommand_price.setText("¥"+data.getSalePrice());
            GlideUtil.show(this,data.getGoodsThumb(),R.mipmap.base_default_img,iv_goods);
        }else {
            rl_recommand_goods.setVisibility(View.GONE);
        }

    }

    /**
     * 获取动态详情
     */
    private void FindDetail(Context context, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("Id", id);
        OkGoUtil.doPost(TAG, "http://user.api.example/api/StoreDynamic/FindDetail", params, new MainPageListener<BaseData<BaseMessage<DynamicBean>>>() {
            @Override
            public void success(BaseData<BaseMessage<DynamicBean>> t) {
                // Same two-level check as delete. If the outer and inner checks pass but the
                // message or its business data is null, nothing on screen changes.
                if (t.getStatus() == 200) {
                    if (t.getData().getStatus() == 1) {
                        BaseMessage<DynamicBean> dynamicBeanBaseMessage = t.getData();
                        if (dynamicBeanBaseMessage != null) {
                            DynamicBean dynamicBean = dynamicBeanBaseMessage.getBusinessData();
                            if (dynamicBean != null) {
                                refreshUI(dynamicBean);
                            }
                        }
                    } else {
                        error(t.getData().getErrorMessage());
                        // Swapping to the not-found layout also hides the delete button, so a post
                        // that could not be loaded cannot be deleted from here.
                        ll_no_dynamic_detial.setVisibility(View.VISIBLE);
                        titleToolbar.setRightVisible(View.GONE);
                        nsv_have_dynamic.setVisibility(View.GONE);
                    }
                } else {
                    ll_no_dynamic_detial.setVisibility(View.VISIBLE);
                    titleToolbar.setRightVisible(View.GONE);
                    nsv_have_dynamic.setVisibility(View.GONE);
                    error(t.getErrorMessage());
                }
            }

            @Override
            public void error(String message) {
                ToastUtil.showShortToast(context, message);
            }

            @Override
            public void start() {
                // The loading indicator is shown when the request starts and hidden in onFinish.
                onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void onFinish() {
                onHideLoading();
            }
        });
    }

    /**
     * 沉浸式状态栏
     */
    private void initStatusBar() {
        // Status-bar coloring needs API 21 or later. On older devices this step is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }
    }
}
