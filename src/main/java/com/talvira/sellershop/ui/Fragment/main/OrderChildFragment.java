/*
 * Shows one status tab of the seller's order list and loads it in pages of five through a POST
 * request. The adapter gets this fragment as its NextPageListener and asks for pages through
 * nextPage. nextPage builds a query from the tab status, the order type supplied by the Listener,
 * the page index and the page size, then hands the rows or an error back to the adapter.
 * Swipe-to-refresh, refreshData and delayLoadData all restart paging through refreshRequest. The
 * fragment and the adapter share the order list, and tapping a row opens that order's detail page
 * in a web view.
 */
package com.talvira.sellershop.ui.Fragment.main;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.bean.LoadingType;
import com.base.baselibrary.fragment.DelayLoadFragment;
import com.talvira.sellershop.MainActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.Web.WebViewActivity;
import com.talvira.sellershop.adapter.OrderAdapter;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.OrderBen;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.divider.LinearLayoutManagerDivider;
import com.talvira.sellershop.view.refreshlayout.ScrollChildSwipeRefreshLayout;
import com.talvira.sellershop.view.verticaltablayout.util.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 子列表：订单、点餐商品订单、通商品详情线上支付订单、 拼单商品详情订单
 */
public class OrderChildFragment extends DelayLoadFragment implements BaseMultiPageAdapter.NextPageListener {


    /**
     * Bundle key under which newInstance stores the tab status; init reads it back, so instances
     * must be created through newInstance.
     */
    public final static String type_key = "type" ;
    public static final String type_sale = "sale";
    public static final String type_no_pay = "no_pay";
    public static final String type_finish = "finish";

    /**
     * Rows per request; it is sent as PageSize and also passed to openLoadMore, so the adapter and
     * the server use the same page length.
     */
    private final int page_size = 5 ;
    private RecyclerView recyclerView ;
    private ScrollChildSwipeRefreshLayout ssrl_single_refresh_layout ;
    private OrderAdapter orderAdapter ;
    private List<OrderBen> orderBenList = new ArrayList<>() ;
    private String currentType ;
    private String type ;

    public static OrderChildFragment newInstance(String type){
        OrderChildFragment fragment = new OrderChildFragment() ;
        Bundle bundle = new Bundle() ;
        bundle.putString(type_key,type) ;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_child_order;
    }

    private Listener listener ;

    /**
     * Supplies the order-type filter read on every page request; an empty or null value leaves
     * OrderType out of the query.
     */
    public interface Listener{
        String getCurrentTpe() ;
    }

    @Override
    public void nextPage(int nextPageIndex) {
        queryOrderList(nextPageIndex);
    }

    /**
     * Returns this so it can be chained after newInstance; it must be set before the first page
     * request, since queryOrderList calls the listener directly.
     */
    public OrderChildFragment setListener(Listener listener){
        this.listener = listener ;
        return this ;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        currentType = getArguments().getString(type_key) ;
        recyclerView = findViewById(R.id.order_recycler_view);
        ssrl_single_refresh_layout = findViewById(R.id.ssrl_single_refresh_layout) ;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new LinearLayoutManagerDivider(getActivity(), LinearLayoutManager.VERTICAL, DisplayUtil.dp2px(getActivity(), 10), Color.parseColor("#f6f6f6")));
        orderAdapter = new OrderAdapter(R.layout.item_order, orderBenList);
        // Registers the empty-state view and this fragment as the next-page callback, so paging
        // requests arrive in nextPage.
        orderAdapter.init(createEmpty(),this) ;
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.openLoadMore(page_size,recyclerView);

        // The adapter was built on orderBenList, so the click position indexes that same list to
        // find the order code for the detail page.
        orderAdapter.setOnItemClickListener(((adapter, view, position) -> {
            OrderBen orderBen = orderBenList.get(position) ;
            Log.i(TAG," 订单号 " + orderBen.getOrderCode());
            WebViewActivity.toActivity(getActivity(),"http://shop.example/#/order/info?Id=" + orderBen.getOrderCode());
        }));

        ssrl_single_refresh_layout.setRefreshColor();
        ssrl_single_refresh_layout.setScrollUpChild(recyclerView);
        // Pulling down restarts paging through the adapter, the same path that refreshData takes.
        ssrl_single_refresh_layout.setOnRefreshListener(() -> {
            orderAdapter.refreshRequest();
        });
    }


    @Override
    public void refreshData() {
        Log.i(TAG, " refreshData ");
        // queryOrderList needs the activity as a MainActivity for its loading dialog, so no
        // refresh is started while the fragment is detached.
        if (getActivity() == null) {
            return;
        }
        orderAdapter.refreshRequest();
    }


    /**
     * Deferred load hook from DelayLoadFragment; it uses the same detached guard and refresh path
     * as refreshData.
     */
    @Override
    public void delayLoadData() {
        Log.i(TAG," delayLoadData ");
        if(getActivity() == null){
            return ;
        }
        orderAdapter.refreshRequest();
    }


    private final String TAG = OrderChildFragment.class.getSimpleName() ;
    private void queryOrderList(int nextPageIndex) {
        MainActivity mainActivity = (MainActivity) getActivity() ;
        // Maps the tab to the status parameter: no_pay gives "1", finish gives "2", and sale or
        // any other value gives "3".
        String orderStatus = "" ;
        if(currentType.equals(type_no_pay)){
            orderStatus = "1" ;
        }else if(currentType.equals(type_finish)){
            orderStatus = "2" ;
        }else{
            orderStatus = "3" ;
        }
        Map<String,String> map = new HashMap<>() ;
        map.put("OrderStatus",orderStatus) ;
        // Example: if the parent's filter is "3", the request carries OrderType=3 and PageSize=5.
        // If the filter is the empty "all" id, OrderType is omitted.
        if(!TextUtils.isEmpty(listener.getCurrentTpe())){
            map.put("OrderType",listener.getCurrentTpe()) ;
        }
        map.put("PageIndex",String.valueOf(nextPageIndex)) ;
        map.put("PageSize",String.valueOf(page_size)) ;

        OkGoUtil.doPost(TAG, "http://order.api.example/api/OrderInfo/FindOrderOnlineList", map, new MainPageListener<BaseData<BaseMessage<List<OrderBen>>>>() {
            @Override
            public void success(BaseData<BaseMessage<List<OrderBen>>> response) {
                // Two levels of status must pass before rows reach the adapter: the outer response
                // must be 200 and the inner message must be 1. Either failure goes through
                // error(), with the message from the level that failed.
                if(response.getStatus() == 200){
                    BaseMessage baseMessage = response.getData() ;
                    if(baseMessage.getStatus() == 1){
                        // getBusinessData is read through the raw BaseMessage type, so the result
                        // is cast back to a list of orders.
                        orderAdapter.handDataToUI((List<OrderBen>) baseMessage.getBusinessData());
                    }else{
                        error(response.getData().getErrorMessage());
                    }
                }else{
                    error(response.getErrorMessage());
                }
            }

            @Override
            public void error(String error) {
                // Shows the message as a toast and tells the adapter that the page failed.
                ToastUtil.showShortToast(mainActivity.getApplicationContext(),error);
                orderAdapter.handErrorToUI();
            }

            @Override
            public void start() {
                mainActivity.onShowLoading(LoadingType.DEFAULT_LOADING );
            }

            @Override
            public void onFinish() {
                // Hides the activity's loading dialog and stops the swipe spinner that a
                // pull-to-refresh leaves running.
                mainActivity.onHideLoading();
                ssrl_single_refresh_layout.setLoadingIndicator(false);
            }
        }) ;
    }


    /**
     * Builds the placeholder that the adapter shows when the list has no rows; it is inflated
     * without a parent so the adapter can place it.
     */
    private View createEmpty() {
        View view = View.inflate(getActivity(), R.layout.item_empty_story, null);
        TextView empty_content_tv = view.findViewById(R.id.empty_content_tv);
        ImageView iv_empty = view.findViewById(R.id.empty_content_iv);
        iv_empty.setImageResource(R.mipmap.empty_no_data);
        empty_content_tv.setText("暂无数据");
        return view;
    }


}
