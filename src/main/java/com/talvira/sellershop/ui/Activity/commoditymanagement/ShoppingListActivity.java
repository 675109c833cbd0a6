/*
 * Goods of one category are listed here in pages of five, and the next page is fetched when the
 * adapter reports the end of the list. openActivity passes the category id and a ShopModelBean;
 * receiverIntent reads them before the first request. currentPage and loadMore carry the paging
 * state between requests, and each successful page is appended to the list the adapter shares.
 */
package com.talvira.sellershop.ui.Activity.commoditymanagement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.ShopAllListAdapter;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.GoodsBean;
import com.talvira.sellershop.bean.ShopModelBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.TitleToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品跟服务界面
 */

public class ShoppingListActivity extends BaseSSActivity {
    private TitleToolbar tb_shop_list;
    private RecyclerView rv_shop_lsit;


    /**
     * Backing list handed to the adapter; it is created in the constructor so initConfig can clear
     * it before the adapter exists.
     */
    private List<GoodsBean> shopListManagerBeanList ;
    private ShopAllListAdapter shopAllListAdapter;


    private static final String TAG = ShoppingListActivity.class.getSimpleName();
    private String id;
    public static final String key_id = "id";

    /**
     * Starts at 1 and only advances after a full page, so a short page is never requested again.
     */
    private int currentPage = 1;
    private final int page_size = 5;
    // 是否还有更多数据
    private boolean loadMore = true;

    private ShopModelBean shopModelBean;

    public static void openActivity(Context thiz,String id ,ShopModelBean shopModelBean) {
        Intent intent = new Intent(thiz, ShoppingListActivity.class);
        intent.putExtra(key_id, id);
        // The ShopModelBean is stored under TAG, the class's simple name, which receiverIntent
        // reads back.
        intent.putExtra(TAG,shopModelBean);
        thiz.startActivity(intent);
    }

    public ShoppingListActivity() {
        shopListManagerBeanList = new ArrayList<>();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_list);
        receiverIntent();
        initView();
        initListener();
        // The first page is requested once the adapter and listeners are in place.
        queryShoppingList();
    }

    private void receiverIntent() {
        id = getIntent().getStringExtra(key_id);
        shopModelBean = (ShopModelBean) getIntent().getSerializableExtra(TAG);

    }

    private void initView() {
        initConfig();
        tb_shop_list = findViewById(R.id.tb_shop_list);
        tb_shop_list.setTitle("商品");
        rv_shop_lsit = findViewById(R.id.rv_shop_lsit);
        rv_shop_lsit.setLayoutManager(new LinearLayoutManager(this));
        rv_shop_lsit.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        shopAllListAdapter = new ShopAllListAdapter(R.layout.item_shop_manager, shopListManagerBeanList);
        rv_shop_lsit.setAdapter(shopAllListAdapter);
    }

    private void initListener() {
        shopAllListAdapter.setOnItemClickListener((adapter, view, position) -> {

        });

        shopAllListAdapter.setOnLoadMoreListener(() -> {
            // 如果loadmore为true
            if (loadMore) {
                // Fetches currentPage, which loadNewData has already advanced past the last full
                // page.
                queryShoppingList();
            } else {
                shopAllListAdapter.loadMoreEnd();
            }
        }, rv_shop_lsit);
    }



    private void queryShoppingList() {
        Map<String, String> param = new HashMap<>();
        param.put("CategoryId", id);
        // IsMenu is "0" when the model's current mode is 2 and "1" otherwise; shopModelBean must
        // be non-null here.
        param.put("IsMenu", shopModelBean.getCurrentModel() == 2 ? 0 + "" : 1 + "");
        param.put("PageIndex", currentPage+"");
        // Sent as the literal "5"; it must match page_size for the full-page test in loadNewData.
        param.put("PageSize", "5");
        OkGoUtil.doPost(TAG, "http://user.api.shop.example/api/Goods/FindGoodsListByCategory", param, new MainPageListener<BaseData<BaseMessage<List<GoodsBean>>>>() {

            @Override
            public void success(BaseData<BaseMessage<List<GoodsBean>>> result) {
                // A null or empty page shows the empty view and stops load-more before the status
                // is looked at.
                if(result.getData().getBusinessData()==null||result.getData().getBusinessData().size()==0){
                    shopAllListAdapter.setEmptyView(createEmpty());
                    shopAllListAdapter.loadMoreEnd();
                }else{
                    // Only status 1 appends the page; any other status shows the server's error
                    // message and leaves the paging state unchanged.
                    if (result.getData().getStatus() == 1) {
                        loadNewData(result.getData().getBusinessData());
                    } else {
                        ToastUtil.showShortToast(getApplicationContext(),result.getData().getErrorMessage());
                    }
                }
            }

            @Override
            public void error(String msg) {
                ToastUtil.showShortToast(getApplicationContext(),msg);
            }

            @Override
            public void start() {
                // The base class's loading indicator is shown at request start and hidden in
                // onFinish.
                onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void onFinish() {
                onHideLoading();
            }
        });
    }

    /**
     * With page_size 5, a page of 5 items moves currentPage from 1 to 2 and keeps load-more open.
     * A page of 3 sets loadMore to false, appends the 3 items and calls loadMoreEnd. A null list
     * only completes the current load.
     */
    private void loadNewData(List<GoodsBean> shopListManagerBeanList) {
        if (shopListManagerBeanList == null) {
            shopAllListAdapter.loadMoreComplete();
            return;
        }
        if (shopListManagerBeanList.size() < page_size) {
            loadMore = false;
            if (shopListManagerBeanList.size() == 0 && shopAllListAdapter.getData().size() == 0) {
                shopAllListAdapter.setEmptyView(createEmpty());
                return;
            }
        }else {
            currentPage ++;
        }
        shopAllListAdapter.addData(shopListManagerBeanList);
        if (loadMore) {
            shopAllListAdapter.loadMoreComplete();
        } else {
            shopAllListAdapter.loadMoreEnd();
        }
    }

    private View createEmpty() {
        // A new empty-state view is inflated on each call.
        View view = View.inflate(ShoppingListActivity.this,
                R.layout.item_empty_story, null);
        TextView empty_content_tv = view.findViewById(R.id.empty_content_tv);
        ImageView empty_content_iv = view.findViewById(R.id.empty_content_iv);
        empty_content_iv.setImageResource(R.mipmap.iv_no_data);
        empty_content_tv.setText("暂无数据");
        return view;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void initConfig() {
        // Resets paging and clears the shared list; it runs before the adapter is built, so the
        // first page starts from a clean state.
        currentPage = 1;
        loadMore = true;
        shopListManagerBeanList.clear();
    }
}
