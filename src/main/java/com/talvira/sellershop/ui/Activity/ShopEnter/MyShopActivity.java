/*
 * Shows the seller's not-yet-opened shops as a paged swipe list, where each row can be swiped to
 * delete, tapped to return that shop to the caller, or a new shop started through a type dialog.
 * Paging state (currentPage, loadMore, isGoingTask) is shared by queryShopRequest, loadNewData and
 * the adapter's load-more callback. onCreate and onActivityResult both run the same sequence:
 * initConfig resets the paging state and list, a loading view is shown, then queryShopRequest
 * fetches the first page. Each reply is passed to loadNewData, which appends the rows and decides
 * whether another page may be requested.
 */
package com.talvira.sellershop.ui.Activity.ShopEnter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.base.baselibrary.Util.DisplayUtil;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.ShopListAdapter;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.ShopListBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.dialog.SelectShopTypeDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyShopActivity extends BaseSSActivity implements View.OnClickListener {
    private final String TAG = MyShopActivity.class.getSimpleName();
    private FrameLayout mFlBack;
    private SwipeMenuRecyclerView mListMyShop;
    private TextView mTvBtnFoundShop;
    private SelectShopTypeDialog selectShopTypeDialog;

    //瀑布流相关
    private boolean loadMore = true;
    /**
     * Set true when queryShopRequest starts and false in its onFinish; the load-more callback
     * checks it so a second page request is not sent while one is still pending.
     */
    private boolean isGoingTask = false;
    /**
     * Page size sent to the server; a reply shorter than this marks the last page.
     */
    private final int page_size = 10;
    /**
     * 1-based page index sent as PageIndex; loadNewData advances it only after a full page
     * arrives.
     */
    private int currentPage = 1;
    private ShopListAdapter adapter;
    /**
     * Backing list handed to the adapter; the item click handler reads the tapped shop from it by
     * position.
     */
    private List<ShopListBean> shopListBeanList = new ArrayList<>();
    /**
     * Matched in onActivityResult so that only an OK return from UpdateStoryActivity triggers a
     * reload.
     */
    private final int request_code = 11111;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, MyShopActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shop);
        initView();
        // Must run after initView, because initConfig calls notifyDataSetChanged on the adapter
        // that initView creates.
        initConfig();
        onShowLoading(LoadingType.DEFAULT_LOADING);
        queryShopRequest();
    }

    private void initView() {
        mFlBack = findViewById(R.id.fl_back);
        mFlBack.setOnClickListener(this);
        mListMyShop = findViewById(R.id.list_myShop);
        mTvBtnFoundShop = findViewById(R.id.tv_btn_found_shop);
        mListMyShop.setLayoutManager(new LinearLayoutManager(this));

        mTvBtnFoundShop.setOnClickListener(this);

        //添加右滑删除
        mListMyShop.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            // 各种文字和图标属性设置。
            SwipeMenuItem deleteItem = new SwipeMenuItem(MyShopActivity.this)
                    .setBackgroundColor(Color.RED)
                    .setTextColor(Color.WHITE)
                    .setText("删除")
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(DisplayUtil.dip2px(this, 60));
            rightMenu.addMenuItem(deleteItem);

        });
        // The menu is closed first, then the store id at the clicked position is deleted; the
        // position is passed on so the row can be removed once the server confirms.
        mListMyShop.setSwipeMenuItemClickListener((menuBridge, adapterPosition) -> {
            menuBridge.closeMenu();
            //删除未开通店铺
            deleteShop(adapter.getData().get(adapterPosition).getStoreId(), adapterPosition);
        });


        //瀑布流相关.
        adapter = new ShopListAdapter(R.layout.item_my_shop, shopListBeanList);
        mListMyShop.setAdapter(adapter);
        // While more pages remain, a scroll to the end requests the next page unless one is
        // already in flight; after the last page it marks load-more as ended.
        adapter.setOnLoadMoreListener(() -> {
            if (loadMore) {
                if (!isGoingTask) {
                    queryShopRequest();
                }
            } else {
                adapter.loadMoreEnd();
            }
        }, mListMyShop);//RecyclerView

        // Returns the tapped shop under "shopType" with RESULT_OK and closes this screen.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ShopListBean shopListBean = shopListBeanList.get(position);
            Intent intent = new Intent();
            intent.putExtra("shopType", shopListBean);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * Posts the store id for removal. On status 1 the row at position is removed from the adapter
     * and animated out; any other status shows the server's error message. The success text is
     * also sent through error(), which only shows a toast.
     */
    private void deleteShop(String storeId, final int position) {
        Map<String, String> params = new HashMap<>();
        params.put("StoreId", storeId);

        OkGoUtil.doPost(TAG, "https://user.api.vendor.example/api/SellerServiceApply/RemoveNoOpenStore", params,
                new MainPageListener<BaseData<BaseMessage>>() {
                    @Override
                    public void success(BaseData<BaseMessage> baseMessageBaseData) {
                        if (baseMessageBaseData.getData().getStatus() == 1) {
                            error("删除成功");
                            adapter.getData().remove(position);
                            adapter.notifyItemRemoved(position);
                        } else {
                            error(baseMessageBaseData.getData().getErrorMessage());
                        }
                    }

                    @Override
                    public void error(String msg) {
                        ToastUtil.showShortToast(getApplicationContext(), msg);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void start() {

                    }
                });
    }

    /**
     * Marks a request as in flight and posts the current page index and size. A reply with no data
     * shows the empty view and a toast; otherwise the list goes to loadNewData. On failure the
     * footer is set to its failed state. onFinish hides the loading view and clears isGoingTask.
     */
    public void queryShopRequest() {
        isGoingTask = true;
        Map<String, String> params = new HashMap<>();
        params.put("Status", "2");
        params.put("PageIndex", currentPage + "");
        params.put("PageSize", page_size + "");
        OkGoUtil.doPost(TAG, "https://user.api.vendor.example/api/SellerServiceApply/FindSellerNoneOpenShopList", params,
                new MainPageListener<BaseData<BaseMessage<List<ShopListBean>>>>() {
                    @Override
                    public void success(BaseData<BaseMessage<List<ShopListBean>>> shopListBeanMessageBaseData) {
                        if (shopListBeanMessageBaseData.getData() == null) {
                            adapter.setEmptyView(View.inflate(MyShopActivity.this, R.layout.item_empty_story, null));
                            error("数据为空");
                        } else {
                            loadNewData(shopListBeanMessageBaseData.getData().getBusinessData());
                        }
                    }

                    @Override
                    public void error(String msg) {
                        ToastUtil.showShortToast(getApplicationContext(), msg);
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onFinish() {
                        onHideLoading();
                        isGoingTask = false;
                    }

                    @Override
                    public void start() {

                    }
                });
    }

    /**
     * A null list only ends the load-more spinner and leaves the paging state unchanged. Example
     * with page_size 10: a first reply of 10 items moves currentPage to 2; a second reply of 4
     * sets loadMore false, so the next scroll to the end calls loadMoreEnd instead of fetching. An
     * empty first page also shows the empty view. Items are appended in every non-null case.
     */
    private void loadNewData(List<ShopListBean> businessData) {
        if (businessData == null) {
            adapter.loadMoreComplete();
            return;
        }

        if (businessData.size() < page_size) {
            //第一页如果不够一页就不显示没有更多数据布局
            loadMore = false;
            if (businessData.size() == 0 && adapter.getData().size() == 0) {
                adapter.setEmptyView(View.inflate(MyShopActivity.this, R.layout.item_empty_story, null));
            }
        } else {
            currentPage++;
        }
        adapter.addData(businessData);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.loadMoreComplete();
    }

    /**
     * Returns paging to page 1 with loading allowed and clears the shown list, so a reload after
     * creating a shop starts from an empty list.
     */
    private void initConfig() {
        currentPage = 1;
        loadMore = true;
        isGoingTask = false;
        shopListBeanList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                finish();
                break;
            // The dialog's clicked view decides the shopType extra: "1" for the entity-shop option
            // and "2" for any other. The dialog field is assigned before any click can fire, so
            // the listener can dismiss it.
            case R.id.tv_btn_found_shop:
                selectShopTypeDialog =
                        SelectShopTypeDialog.newInstance().setListener(v12 -> {
                            Intent makeStore = new Intent(MyShopActivity.this, UpdateStoryActivity.class);
                            makeStore.putExtra("shopType", v12.getId() == R.id.shop_type_entity_shop_tv ? "1" : "2");
                            startActivityForResult(makeStore, request_code);
                            selectShopTypeDialog.dismiss();
                        });
                selectShopTypeDialog.show(getSupportFragmentManager(), SelectShopTypeDialog.TAG);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == request_code && resultCode == RESULT_OK) {
            initConfig();
            onShowLoading(LoadingType.DEFAULT_LOADING);
            queryShopRequest();
        }
    }
}
