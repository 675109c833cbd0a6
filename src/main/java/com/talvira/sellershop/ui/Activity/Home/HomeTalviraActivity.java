/*
 * Shows a paged, pull-to-refresh list of articles fetched by POST, and opens an item's detail page
 * in a WebViewActivity when it is tapped. The activity registers itself with the adapter as its
 * NextPageListener, so the adapter asks for pages through nextPage, and the response callbacks
 * hand each result back through handDataToUI or handErrorToUI. A loading overlay is shown for each
 * request, and the refresh spinner is cleared when the request finishes.
 */
package com.talvira.sellershop.ui.Activity.Home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.R;
import com.talvira.sellershop.Web.WebViewActivity;
import com.talvira.sellershop.adapter.HomeTalviRaAllAdapter;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.HomeTalviRaBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.refreshlayout.ScrollChildSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页 ，所有 速位 的list
 */
public class HomeTalviraActivity extends BaseSSActivity implements BaseMultiPageAdapter.NextPageListener {

    private static final String TAG=HomeTalviraActivity.class.getSimpleName();

    private ScrollChildSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Sent as PageSize and also passed to openLoadMore, so the adapter and the server use the same
     * page length.
     */
    private int pageSize=8;
    /**
     * This list is handed to the adapter when it is constructed.
     */
    private List<HomeTalviRaBean> homeTalviRaBeanList =new ArrayList<>();
    private HomeTalviRaAllAdapter homeTalviRaAllAdapter;

    public static void openActivity(Context context){
        Intent intent=new Intent(context,HomeTalviraActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_talvira);

        initView();
    }

    private void initView() {
        swipeRefreshLayout=findViewById(R.id.ssrl_talvira);
        RecyclerView recyclerView=findViewById(R.id.rlv_talvira);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器
        homeTalviRaAllAdapter=new HomeTalviRaAllAdapter(R.layout.item_all_talvira, homeTalviRaBeanList);
        // Registers the empty-state view and this activity as the page listener before any refresh
        // is triggered.
        homeTalviRaAllAdapter.init(createEmpty(), this);
        recyclerView.setAdapter(homeTalviRaAllAdapter);
        homeTalviRaAllAdapter.openLoadMore(pageSize, recyclerView);
        homeTalviRaAllAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转页面
                HomeTalviRaBean item = (HomeTalviRaBean) homeTalviRaAllAdapter.getData().get(position);
                // The item's id becomes the Id query parameter of the detail page.
                WebViewActivity.toActivity(HomeTalviraActivity.this,"http://html.shop.example/#/index/BusinessSchoolDetail?Id="+item.getId());
            }
        });
        //进行刷新
        swipeRefreshLayout.setRefreshColor();
        swipeRefreshLayout.setScrollUpChild(recyclerView);
        // Both pull-to-refresh and the first load go through the adapter's refreshRequest instead
        // of calling requestHomeTalviRaList directly.
        swipeRefreshLayout.setOnRefreshListener(() -> homeTalviRaAllAdapter.refreshRequest());
        // Starts the first load as soon as the list is set up.
        homeTalviRaAllAdapter.refreshRequest();
    }

    @Override
    public void nextPage(int i) {
        requestHomeTalviRaList(i);
    }


    /**
     * 请求 HomeTalviRa List
     *
     * @param i
     */
    private void requestHomeTalviRaList(int i) {

        HashMap<String, String> params = new HashMap<>();
        // i is the page index chosen by the adapter; both values are sent as strings.
        params.put("PageIndex", "" + i);
        params.put("PageSize", "" + pageSize);

        OkGoUtil.doPost(TAG, "http://api.shop.example/api/Article/FindArticleList", params, new MainPageListener<BaseData<BaseMessage<List<HomeTalviRaBean>>>>() {
            @Override
            public void success(BaseData<BaseMessage<List<HomeTalviRaBean>>> baseMessageBaseData) {
                // The response has two status levels: the outer Status must be 200 and the inner
                // business Status must be 1. Failing either one toasts that level's error message
                // and marks the page as failed; for example, an outer 200 with an inner 0 toasts
                // the inner ErrorMessage.
                if (baseMessageBaseData.getStatus() != 200) {
                    ToastUtil.showShortToast(HomeTalviraActivity.this, baseMessageBaseData.getErrorMessage());
                    homeTalviRaAllAdapter.handErrorToUI();
                    return;
                }
                if (baseMessageBaseData.getData().getStatus() == 1) {
                    homeTalviRaAllAdapter.handDataToUI(baseMessageBaseData.getData().getBusinessData());
                } else {
                    ToastUtil.showShortToast(HomeTalviraActivity.this, baseMessageBaseData.getData().getErrorMessage());
                    homeTalviRaAllAdapter.handErrorToUI();
                }
            }

            @Override
            public void error(String msg) {
                ToastUtil.showShortToast(HomeTalviraActivity.this, msg);
                homeTalviRaAllAdapter.handErrorToUI();
            }

            @Override
            public void start() {
                // Shown for every page request, including load-more.
                onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void onFinish() {
                onHideLoading();
                // Stops the pull-to-refresh spinner once the request is done.
                swipeRefreshLayout.setLoadingIndicator(false);
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * 设置没有数据时的数据
     */
    private View createEmpty() {
        // Built without a parent, because the adapter places this view itself as its no-data
        // state.
        View headView = View.inflate(this, R.layout.item_empty_story, null);
        TextView emptyTv = headView.findViewById(R.id.empty_content_tv);
        ImageView emptyIv = headView.findViewById(R.id.empty_content_iv);
        emptyIv.setImageResource(R.mipmap.empty_no_data);
        emptyTv.setText("暂无数据");
        return headView;
    }
}
