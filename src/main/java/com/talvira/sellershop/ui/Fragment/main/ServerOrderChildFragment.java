/*
 * Shows one tab of paged service orders, unpaid or finished depending on the type argument, and
 * lets staff pay, edit or cancel them. init wires a RecyclerView to a ServerOrderAdapter. The
 * adapter asks for pages through nextPage, which posts queryOrderList with the fragment's page
 * size and a status of 0 for the unpaid tab and 1 otherwise. Paying goes through a two-option
 * picker. The payment-code option posts a settlement, shows a waiting dialog and sets isNeedPush;
 * a status check or an EventBus String event then reaches onPushMessage, which acts only while
 * that flag is set. Only the unpaid tab registers for refresh events and wires row selection with
 * running totals.
 */
package com.talvira.sellershop.ui.Fragment.main;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.base.baselibrary.fragment.DelayLoadFragment;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.ServerOrderAdapter;
import com.talvira.sellershop.bean.ServerOrderBean;
import com.talvira.sellershop.bean.ServerOrderPayResultBean;
import com.talvira.sellershop.event.EventAction;
import com.talvira.sellershop.event.core.DataEvent;
import com.talvira.sellershop.event.core.DataListener;
import com.talvira.sellershop.ui.Activity.MembershipCard.InputMembershipNumberActivity;
import com.talvira.sellershop.ui.Activity.serverOrder.CreateServerOrderActivity;
import com.talvira.sellershop.util.NetTaskRequestUtils;
import com.talvira.sellershop.view.PickerWheelViewFactory;
import com.talvira.sellershop.view.dialog.CommonTipDialog;
import com.talvira.sellershop.view.dialog.ServerOrderCommonDialog;
import com.talvira.sellershop.view.divider.LinearLayoutManagerDivider;
import com.talvira.sellershop.view.refreshlayout.ScrollChildSwipeRefreshLayout;
import com.talvira.sellershop.view.verticaltablayout.util.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServerOrderChildFragment extends DelayLoadFragment implements BaseMultiPageAdapter.NextPageListener , DataListener {
    public static final String TAG = "ServerOrderChildFragment";

    /**
     * Tab types passed under type_key; here only type_no_pay changes behaviour, and any other
     * value queries the list with status 1.
     */
    public static final String type_sale = "sale";
    public static final String type_no_pay = "no_pay";
    public static final String type_finish = "finish";
    public static final String type_key = "type";

    private RecyclerView recyclerView;
    private Listener listener;

    /**
     * Used both as the request's PageSize and in openLoadMore, so changing it changes both
     * together.
     */
    private final int page_size = 5;
    /**
     * Backing list handed to the adapter; the click handlers read orders back through getData() by
     * position.
     */
    private List<ServerOrderBean> orderBenList = new ArrayList<>();
    /**
     * Picker options filled in init; index 0 is the payment code and index 1 is entering a
     * membership card number, matching the cases in showPopuwindow.
     */
    private List<String> stringList = new ArrayList<>();

    private ServerOrderAdapter serverOrderAdapter;
    private ServerOrderCommonDialog serverOrderCommonDialog;
    private ScrollChildSwipeRefreshLayout ssrl_single_refresh_layout;


    private RelativeLayout total_layout;
    private TextView total_money_tv;
    private TextView total_size_tv;
    private TextView vip_total_tv;

    private String currentType;
    private String type;

    /**
     * Set when a settlement is created and cleared after the paid dialog, so onPushMessage ignores
     * notifications when no payment is pending.
     */
    private boolean isNeedPush = false;

    private BaseSSActivity activity;

    /**
     * Stores the tab type in the arguments; init reads it back with getArguments(), so instances
     * need to be created through this factory.
     */
    public static ServerOrderChildFragment newInstance(String type){
        ServerOrderChildFragment fragment = new  ServerOrderChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ServerOrderChildFragment.type_key,type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_child_server_order;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        currentType = getArguments().getString(ServerOrderChildFragment.type_key);

        // Only the unpaid tab listens for action_refresh; handleEvent then reloads the list
        // through refreshRequest.
        if(type_no_pay.equals(currentType)) {
            DataEvent.with(this).setTag(TAG)
                    .addAction(EventAction.action_refresh)
                    .register();
        }

        // Every request callback shows and hides the loading overlay through this, so the host
        // activity must extend BaseSSActivity.
        activity = (BaseSSActivity) getActivity();

        stringList.add("收款码");
        stringList.add("输会员卡号");
        recyclerView = findViewById(R.id.order_recycler_view);
        ssrl_single_refresh_layout = findViewById(R.id.ssrl_single_refresh_layout);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new LinearLayoutManagerDivider(getActivity(), LinearLayoutManager.VERTICAL, DisplayUtil.dp2px(getActivity(), 10), Color.parseColor("#f6f6f6")));

        // The adapter gets the empty view and this fragment as its NextPageListener, so its
        // load-more calls come back through nextPage.
        serverOrderAdapter = (ServerOrderAdapter) new ServerOrderAdapter(R.layout.item_server_order, orderBenList)
                .init(createEmpty(), this);
        recyclerView.setAdapter(serverOrderAdapter);
        serverOrderAdapter.openLoadMore(page_size, recyclerView);
        serverOrderAdapter.setCurrentMode(2);

        total_layout = findViewById(R.id.server_order_total_cost_layout);
        total_money_tv = findViewById(R.id.server_order_total_money_tv);
        total_size_tv = findViewById(R.id.server_order_select_size_tv);
        vip_total_tv = findViewById(R.id.server_order_total_vip_money_tv);

        if (currentType.equals(type_no_pay)) {
            // The summary bar is shown only while the selected total is positive; e.g. selectSize
            // 2 with a total of 50 shows 选中(2) and ￥50 with the member total beside it, and
            // clearing the selection hides the bar.
            serverOrderAdapter.setListener((selectSize, total, vip_total) -> {
                if (total > 0){
                    total_layout.setVisibility(View.VISIBLE);
                    total_size_tv.setText(String.format("选中(%d)", selectSize));
                    total_money_tv.setText("￥" + total);
                    vip_total_tv.setText("￥" + vip_total);
                }else{
                    total_layout.setVisibility(View.GONE);
                }
            });

            // On the unpaid tab a row tap toggles that row's selection, which in turn fires the
            // totals callback above.
            serverOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
                serverOrderAdapter.notifySelect(position);
            });
        }

        serverOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.item_server_order_btn_pay:
                    // Wraps the single order's service code in a list so it goes through the same
                    // picker path as the multi-select pay button.
                    ServerOrderBean orderBean = serverOrderAdapter.getData().get(position);
                    List<String> list = new ArrayList<>();
                    list.add(orderBean.getServiceCode());
                    showPopuwindow(list,orderBean.getTotalAmount()+"",orderBean.getTotalMembershipPrice() +"");
                    break;
                case R.id.item_server_order_btn_change:
                    //跳转
                    startActivity(CreateServerOrderActivity.createIntent(getActivity(),
                            2, serverOrderAdapter.getData().get(position)));
                    break;

                case R.id.item_server_order_btn_cancel:
                    // The cancel request is sent only when the right-hand confirm button is
                    // pressed.
                    CommonTipDialog.newInstance().setTitle("确认取消订单")
                            .setContent("服务单取消后,列表不显示")
                            .setLeftBtnText("再看看")
                            .setRightBtnText("确认")
                            .setRightBtnBgAndTextColor(getResources().getDrawable(R.drawable.shape_right_btn_bg),
                                    Color.parseColor("#ffffffff"))
                            .setListener(() ->{
                                // The position is the one captured at the click;
                                // requestCancelServerOrder reads the order at that position when
                                // the user confirms.
                                requestCancelServerOrder(position);
                            })
                            .loadDialog(getActivity());
                    break;
                default:
                    break;
            }
        });

        //init swipe layout
        ssrl_single_refresh_layout.setRefreshColor();
        ssrl_single_refresh_layout.setScrollUpChild(recyclerView);
        // Pull-to-refresh reloads through the adapter; the spinner is turned off in
        // queryOrderList's onFinish.
        ssrl_single_refresh_layout.setOnRefreshListener(() -> {
            serverOrderAdapter.refreshRequest();
        });
        // Pays for all selected orders at once, using the adapter's current selected codes and
        // totals.
        findViewById(R.id.server_order_total_pay_btn).setOnClickListener(view -> {
            showPopuwindow(serverOrderAdapter.getCurrentSelect(),
                    serverOrderAdapter.getTotal() + "",serverOrderAdapter.getTotalMembershipPrice() +"");
        });
    }

    /**
     * Posts the cancel for the order at position. The order object is captured before the request
     * so that on success it can be found again with indexOf, in case the list changed while the
     * request was in flight.
     */
    private void requestCancelServerOrder(int position) {
        Map<String, Object> map = new HashMap();
        final ServerOrderBean cancelBean = serverOrderAdapter.getData().get(position);
        map.put("ServiceCode",cancelBean.getServiceCode());
        NetTaskRequestUtils.create()
                .setUrl("http://order.api.example/api/OrderWaiterManage/CancelOrderWaiter")
                .setBody(map)
                .executeResult(ServerOrderChildFragment.TAG, new NetTaskRequestUtils.OnRequestResultListener<Object>() {
                    @Override
                    public void onSuccess(Object t) {
                        int index = serverOrderAdapter.getData().indexOf(cancelBean);
                        // If a refresh already dropped the order, indexOf returns -1 and nothing
                        // is removed.
                        if (index >= 0) {
                            serverOrderAdapter.remove(index);
                        }
                    }

                    @Override
                    public void onStart() {
                        activity.onShowLoading(LoadingType.DEFAULT_LOADING);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShortToast(getActivity().getApplicationContext(),msg);
                    }

                    @Override
                    public void onFinish() {
                        activity.onHideLoading();
                    }
                });
    }

    /**
     * Option 0 settles the codes with the VIP flag off; option 1 opens the membership card entry
     * screen in mode 3 with the joined codes and the membership price.
     */
    private void showPopuwindow(List<String> list, String total , String membership){
        PickerWheelViewFactory.create(getActivity(),"",stringList,(value, position) ->{
            switch (position){
                case 0://收款码
                    requestSettlementServerOrder(list,false);
                    break;
                case 1://输会员卡号
                    // Joins the codes with ';' and no trailing separator; e.g. [A, B] becomes A;B.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < list.size(); i++) {
                        stringBuffer.append(list.get(i));
                        if (i < list.size() - 1){
                            stringBuffer.append(";");
                        }
                    }
                    startActivity(InputMembershipNumberActivity.createIntent(getActivity(),
                            3,
                            stringBuffer.toString(),
                            membership));
                    break;
            }
        });
    }

    /**
     * 结算服务单
     */
    private void requestSettlementServerOrder(List<String> codes , boolean isVip){
        Map<String,Object> map = new HashMap();
        // Same join as in showPopuwindow: [X, Y, Z] becomes X;Y;Z, and an empty list sends an
        // empty string.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < codes.size(); i++) {
            stringBuffer.append(codes.get(i));
            if (i != codes.size() - 1){
                stringBuffer.append(";");
            }
        }
        map.put("ServiceCodes",stringBuffer);
        // showPopuwindow is the only caller and always passes false here.
        map.put("VipFlag", isVip);
        map.put("ServiceCodeType",1);

        NetTaskRequestUtils.create().setUrl("https://order.api.example/api/OrderWaiterManage/OrderWaitersSettle")
                .setBody(map)
                .executeResult(ServerOrderChildFragment.TAG, new NetTaskRequestUtils.OnRequestResultListener<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Set before the dialog appears so that a payment notification arriving
                        // while it is open is accepted by onPushMessage.
                        isNeedPush = true;
                        // The dialog cannot be dismissed by the user; its refresh button polls the
                        // payment status with the settlement code returned by this request.
                        serverOrderCommonDialog = (ServerOrderCommonDialog) ServerOrderCommonDialog.newInstance()
                                .setTip("二维码已刷新，请提醒客户扫码支付")
                                .setContent("用户正在支付…")
                                .setBtnText("刷新")
                                .setAutoCancel(false)
                                .setListener(() -> {
                                    requestPayResult(s);
                                })
                                .loadDialog(getActivity());
                    }

                    @Override
                    public void onStart() {
                        activity.onShowLoading(LoadingType.DEFAULT_LOADING);
                    }

                    @Override
                    public void onError(String msg) {
                    }

                    @Override
                    public void onFinish() {
                        activity.onHideLoading();
                    }
                });
    }

    /**
     * Polls the settlement status. Status 1 means paid and is routed through onPushMessage so the
     * same flag check and dialog swap apply; any other status leaves the waiting dialog open.
     */
    private void requestPayResult(String s) {
        Map<String,Object> map = new HashMap();
        map.put("SettlementCode",s);
        NetTaskRequestUtils.create()
                .setUrl("https://order.api.example/api/OrderWaiterManage/GetOrderWaitersSettleStatus")
                .setBody(map)
                .executeResult(ServerOrderChildFragment.TAG, new NetTaskRequestUtils.OnRequestResultListener<ServerOrderPayResultBean>() {
                    @Override
                    public void onSuccess(ServerOrderPayResultBean serverOrderPayResultBean) {
                        switch (serverOrderPayResultBean.getStatus()){
                            case 1://已支付
                                onPushMessage(serverOrderPayResultBean.getTotalAmount());
                                break;
                        }
                    }

                    @Override
                    public void onStart() {
                        activity.onShowLoading(LoadingType.DEFAULT_LOADING);
                    }

                    @Override
                    public void onError(String msg) {
                    }

                    @Override
                    public void onFinish() {
                        activity.onHideLoading();
                    }
                });
    }

    @Override
    public void refreshData() {
        // Skips the reload when the fragment is not attached. The parent calls this when it
        // becomes visible again or after an order is created.
        if (getActivity() == null) return;
        serverOrderAdapter.refreshRequest();
    }

    @Override
    public void delayLoadData() {
        // Delayed first load, guarded the same way as refreshData.
        if (getActivity() == null) return;
        serverOrderAdapter.refreshRequest();
    }

    private void queryOrderList(int pageIndex)  {
        Map<String, Object> map = new HashMap();
        map.put("PageSize",page_size);
        map.put("PageIndex",pageIndex);
        // Unpaid tab asks for status 0, every other tab for status 1.
        map.put("Status",currentType.equals(type_no_pay) ? 0 : 1);
        NetTaskRequestUtils.create()
                .setUrl("http://order.api.example/api/OrderWaiterManage/FindOrderWaiterList")
                .setBody(map)
                .executeResult(ServerOrderChildFragment.TAG, new NetTaskRequestUtils.OnRequestResultListener<List<ServerOrderBean>>() {
                    @Override
                    public void onSuccess(List<ServerOrderBean> o) {
                        serverOrderAdapter.handDataToUI(o);
                    }

                    @Override
                    public void onStart() {
                        activity.onShowLoading(LoadingType.DEFAULT_LOADING);
                    }

                    @Override
                    public void onError(String msg) {
                        // Lets the adapter show its failure state for the page.
                        serverOrderAdapter.handErrorToUI();
                    }

                    @Override
                    public void onFinish() {
                        activity.onHideLoading();
                        // Stops the pull-to-refresh spinner whether the page loaded or failed.
                        ssrl_single_refresh_layout.setLoadingIndicator(false);
                    }
                });
    }

    @Override
    public void nextPage(int pageIndex){
        // Called by the adapter when it needs another page; the page index is forwarded unchanged.
        queryOrderList(pageIndex);
    }

    @Override
    public void handleEvent(int action, Bundle bundle) {
        Log.i(TAG," action ");
        // Only action_refresh is registered, so any delivered action reloads; the action and
        // bundle are not read.
        serverOrderAdapter.refreshRequest();
    }

    private void cancelServerOrderCommonDialog() {
        // Dismisses the waiting dialog only if it exists and is showing.
        if (serverOrderCommonDialog != null && serverOrderCommonDialog.isVisible()){
            serverOrderCommonDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG," on resume " );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  onPushMessage(String totalAmount){
        if (!isNeedPush) return;
        cancelServerOrderCommonDialog();
        ServerOrderCommonDialog.newInstance()
                .setTip("用户已经支付成功")
                .setContent("￥" + totalAmount)
                .setBtnText("我知道了")
                .loadDialog(getActivity());
        isNeedPush = false;
    }

    public ServerOrderChildFragment setListener(Listener listener){
        this.listener = listener;
        return this;
    }

    public interface  Listener{
        String getCurrentTpe();
    }

    /**
     * Empty-state view that the adapter shows when the list has no orders.
     */
    private View createEmpty(){
        View view = View.inflate(getActivity(), R.layout.item_empty_story,null);
        TextView content = view.findViewById(R.id.empty_content_tv);
        ImageView imageView = view.findViewById(R.id.empty_content_iv);
        imageView.setImageResource(R.mipmap.empty_no_data);
        content.setText("暂无数据");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the registration in init; only the unpaid tab registered, so only it
        // unregisters.
        if(type_no_pay.equals(currentType)) {
            DataEvent.with(this)
                    .unregister();
        }
    }
}
