/*
 * Lists a shop's goods page by page for one of two kinds of promotion and opens the matching setup
 * screen for a chosen item. onCreate reads the intent extras, registers for the close event and
 * builds the list. The adapter is given this activity as its page listener, so swipe-to-refresh,
 * onResume and load-more all come back through nextPage. From there requestSingleShopList posts
 * the filters and hands the result or the failure back to the adapter. single_type picks both the
 * promotion filter sent to the server and which setup screen a tap opens.
 */
package com.talvira.sellershop.ui.Activity.single;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.intent.BindKey;
import com.base.baselibrary.intent.BundleInjection;
import com.luck.picture.lib.rxbus2.RxBus;
import com.talvira.sellershop.R;
import com.talvira.sellershop.SSApplication;
import com.talvira.sellershop.adapter.SingleShopListAdapter;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.SingleShopEvent;
import com.talvira.sellershop.bean.SingleShopListBean;
import com.talvira.sellershop.event.EventAction;
import com.talvira.sellershop.event.core.DataEvent;
import com.talvira.sellershop.event.core.DataListener;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.ui.Activity.freetimesingle.FreeTimeSingleConditionActivity;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.TitleToolbar;
import com.talvira.sellershop.view.refreshlayout.ScrollChildSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is itself the adapter's NextPageListener for page fetches and a DataListener for
 * the close event registered in onCreate.
 */
public class SingleShopListActivity extends BaseSSActivity implements BaseMultiPageAdapter.NextPageListener,DataListener{

    private ScrollChildSwipeRefreshLayout ssrl_single_refresh_layout;
    private RecyclerView rlv_shop;
    private TitleToolbar tb_single_shop;
    private SingleShopListAdapter singleShopListAdapter;
    private List<SingleShopListBean> singleShopListBeanList = new ArrayList<>();
    //   每页显示总数
    private final int page_size = 8;
    public static final String TAG = SingleShopListActivity.class.getSimpleName();

    //    普通商品
    public static String SHOP_NORMAL_TYPE = "0";
    //    点餐商品
    public static String SHOP_FOOD_TYPE = "1";

    private String type;

    /**
     * Filled by BundleInjection.parse in onCreate from the same "singleType" key that openActivity
     * writes; 1 means the group-buy flow and any other value means the flash-sale flow.
     */
    @BindKey(key = "singleType")
    private int single_type;
    public static boolean isSave;

    /**
     * shopType is SHOP_NORMAL_TYPE or SHOP_FOOD_TYPE and ends up in the "type" extra; type ends up
     * in "singleType".
     */
    public static void openActivity(SingleActivity activity,String shopType,int type){
        Intent intent = new Intent(activity,SingleShopListActivity.class);
        intent.putExtra("singleType",type);
        intent.putExtra("type",shopType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_select_shop);
        // Must run before anything reads single_type, which only gets its value here.
        BundleInjection.parse(this);
        // EventAction.action_finish: event that closes this screen
        DataEvent.with(this).addAction(EventAction.action_finish).setTag(TAG).register();
        // Has to come before initView, because initTitleToolbar compares type and would fail if it
        // were still null.
        receiverIntent();
        initView();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void receiverIntent() {
        type = getIntent().getStringExtra("type");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this is the call that loads the first page; later it
        // reloads the list after returning from a setup screen.
        if (singleShopListAdapter!=null){
            singleShopListAdapter.refreshRequest();
        }
    }

    private void initView() {
        tb_single_shop = findViewById(R.id.tb_single_shop);
        ssrl_single_refresh_layout = findViewById(R.id.ssrl_single_refresh_layout);
        initTitleToolbar();
        rlv_shop = findViewById(R.id.rlv_shop);
       rlv_shop.setLayoutManager(new LinearLayoutManager(this));
        // init receives the empty-state view and this activity as the NextPageListener that the
        // adapter calls for pages.
        singleShopListAdapter = (SingleShopListAdapter) new SingleShopListAdapter(R.layout.item_single_shop_list,singleShopListBeanList).init(createEmpty(),this);
        rlv_shop.setAdapter(singleShopListAdapter);
        //        设置可自动加载更多
        singleShopListAdapter.openLoadMore(page_size,rlv_shop);
        singleShopListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        singleShopListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which may hold more than the first
                // page once load-more has appended to it.
                SingleShopListBean singleShopListBean = singleShopListAdapter.getData().get(position);
                switch(view.getId()){
                    case R.id.tv_shop_setting:

                        // Example: single_type 1 opens the group-buy condition screen with the
                        // item itself; 2 sends the item as "antherBean" with operateType 3 to the
                        // free-time condition screen.
                        if(single_type == 1){
                            SingleOrderConditionActivity.openActivity(SingleShopListActivity.this,singleShopListBean);

                        }else{
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("antherBean", singleShopListBean);
                            bundle.putInt("operateType", 3);
                            ActivityUtils.openActivity(SingleShopListActivity.this, FreeTimeSingleConditionActivity.class,bundle);
                        }
                        break;
                }
            }
        });
        ssrl_single_refresh_layout.setRefreshColor();
        // Lets the refresh layout ask the list whether it can still scroll up, so the pull gesture
        // only starts at the top.
        ssrl_single_refresh_layout.setScrollUpChild(rlv_shop);
        ssrl_single_refresh_layout.setOnRefreshListener(() -> {
            singleShopListAdapter.refreshRequest();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the event hub no longer delivers
        // action_finish to a destroyed activity.
        DataEvent.with(this).unregister();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes come from SingleOrderConditionActivity; only that pair broadcasts a
        // SingleShopEvent on RxBus to other subscribers.
        if(requestCode == SingleOrderConditionActivity.START && resultCode == SingleOrderConditionActivity.END){
            RxBus.getDefault().post(new SingleShopEvent());
        }
    }

    private void initTitleToolbar() {

        // Any type other than "0" gets the food-ordering title, matching the IsMenu choice in
        // requestSingleShopList.
        if(type.equals(SHOP_NORMAL_TYPE)){
            tb_single_shop.setTitle("普通商品");
        }else{
            tb_single_shop.setTitle("点餐商品");

        }
        tb_single_shop.setLeftIcon(R.mipmap.bs_back_arrow);
    }




    @Override
    public void nextPage(int page) {
        requestSingleShopList(page);
    }

    /**
     * Example: type "0", single_type 1, page 2 sends IsMenu "0", PageIndex "2", ActivityType "0",
     * PageSize "8". Any other type sends IsMenu "1".
     */
    private void requestSingleShopList(int page){
        Map<String, String> map = new HashMap<>();
        if(type.equals(SHOP_NORMAL_TYPE)){
            map.put("IsMenu",SHOP_NORMAL_TYPE);
        }else{
            map.put("IsMenu",SHOP_FOOD_TYPE);
        }

//        当前页码
        map.put("PageIndex",String.valueOf(page));
//        0:普拼团1:限时秒杀
        map.put("ActivityType",single_type==1?"0":"1");
        map.put("PageSize",String.valueOf(page_size));

        OkGoUtil.doPost(TAG, "http://user.api.example/api/FightGroupConfig/FindGoodsList", map, new MainPageListener<BaseData<BaseMessage<List<SingleShopListBean>>>>() {
            @Override
            public void start() {

            }

            @Override
            public void success(BaseData<BaseMessage<List<SingleShopListBean>>> data) {
                // Two layers must both succeed: the outer status 200 and then the inner status 1;
                // either failure goes through error with the message from its own layer.
                if(data.getStatus()==200){
                    if(data.getData().getStatus()==1){
                        List<SingleShopListBean> businessData = data.getData().getBusinessData();

                        // The adapter decides from this list whether to show the empty view,
                        // replace the data or append a page.
                        singleShopListAdapter.handDataToUI(businessData);
                    }else{
                        // Calls the listener's own error so a business failure gets the same toast
                        // and adapter error state as a network failure.
                        error(data.getData().getErrorMessage());
                    }
                }else{
                    error(data.getErrorMessage());
                }

            }

            @Override
            public void error(String error) {
                // Uses the application context, which stays valid even if the activity has already
                // finished when the callback arrives.
                ToastUtil.showShortToast(SSApplication.getInstance(),error);
                singleShopListAdapter.handErrorToUI();
            }

            @Override
            public void onFinish() {
                // Runs after both success and error, so the pull-to-refresh spinner always stops.
                ssrl_single_refresh_layout.setLoadingIndicator(false);
            }
        });

    }

    private View createEmpty() {
        View view = View.inflate(this, R.layout.item_empty_story, null);
        TextView emptyContentTv = view.findViewById(R.id.empty_content_tv);
        ImageView emptyContentIv = view.findViewById(R.id.empty_content_iv);
        emptyContentIv.setImageResource(R.mipmap.empty_no_data);
        emptyContentTv.setText("暂无数据");

        return view;
    }

    @Override
    public void handleEvent(int key, Bundle bundle) {
        // Only action_finish is handled; any other key is ignored.
        switch (key){
            case EventAction.action_finish:
                finish();
                break;
        }
    }
}
