/*
 * Shows the payment details of the order held by the hosting TransactionDetailsActivity and lets
 * the user confirm the link between service orders and that payment. On init it requests the
 * unsplit waiter settlement detail for the order code, then fills four text views and appends the
 * host's waiter rows to a list. Pressing the confirm button posts the host's service code list
 * with the same order code. On success it sends a finish event to RelatedServerOrderListActivity
 * and closes its own activity. Both requests show and hide the host's loading indicator around the
 * call.
 */
package com.talvira.sellershop.ui.Fragment.memberShipCard;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.AssociationResultAdapter;
import com.talvira.sellershop.bean.AssociationResultBean;
import com.talvira.sellershop.event.EventAction;
import com.talvira.sellershop.event.core.EventMessage;
import com.talvira.sellershop.ui.Activity.MembershipCard.TransactionDetailsActivity;
import com.talvira.sellershop.ui.Activity.serverOrder.RelatedServerOrderListActivity;
import com.talvira.sellershop.ui.Fragment.BaseCommonFragment;
import com.talvira.sellershop.util.NetTaskRequestUtils;
import com.talvira.sellershop.view.TitleToolbar;

import java.util.ArrayList;
import java.util.HashMap;

public class AssociationResultFragment extends BaseCommonFragment {

    /**
     * Passed as the request tag for both network calls.
     */
    private static final String TAG="AssociationResultFragment";

    private TextView total_tv,pay_time_tv,pay_type_tv,total_price_tv;
    private RecyclerView recyclerView;
    private AssociationResultAdapter associationResultAdapter;
    /**
     * Host activity cast during init; it supplies the order code, the service codes, the waiter
     * rows and the loading indicator.
     */
    private TransactionDetailsActivity activity;

    @Override
    public void init(Bundle savedInstanceState) {
        // Throws ClassCastException if the fragment sits in any other activity, and must run first
        // because the request below reads the order code from it.
        activity = (TransactionDetailsActivity) getBindActivity();
        // The views that loadData fills are looked up after this call, so the success callback
        // must run after init has finished.
        requestAssociationResult();
        TitleToolbar titleBar=findViewById(R.id.transaction_detail_title_bar);
        titleBar.setTitle("交易详情");
        total_tv=findViewById(R.id.transaction_detail_money_tv);
        pay_time_tv=findViewById(R.id.transaction_detail_pay_time_tv);
        pay_type_tv=findViewById(R.id.transaction_detail_order_type_tv);
        recyclerView=findViewById(R.id.transaction_detail_recycler_view);
        total_price_tv=findViewById(R.id.transaction_detail_total_money_tv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        // The adapter starts with an empty list; rows arrive only through addData in loadData.
        associationResultAdapter=new AssociationResultAdapter(R.layout.item_association_result,new ArrayList<>());
        recyclerView.setAdapter(associationResultAdapter);

        // Confirming sends the binding request; nothing else happens on click.
        findViewById(R.id.transaction_detail_sure_btn).setOnClickListener(v ->
            requestBindServerOrder()
        );
    }

    /**
     * 确定绑定服务单
     */
    private void requestBindServerOrder() {
        // The body pairs the service code list chosen in the host with the order being paid.
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("ServiceCodeList",activity.getServerCodeList());
        hashMap.put("OrderCode",activity.getOrderCode());
        String url = "http://order.api.example/api/OrderWaiterManage/RelationPayOrder";
        NetTaskRequestUtils.create().setUrl(url).setBody(hashMap).executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.showShortToast(getContext().getApplicationContext(),"分配服务单成功");
                // Tells RelatedServerOrderListActivity, addressed by its TAG, to close, then
                // finishes this fragment's own activity.
                EventMessage.create().setAction(EventAction.action_finish).setReceivers(RelatedServerOrderListActivity.TAG).notifyEvent();
                getActivity().finish();
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onStart() {
                // onStart and onFinish bracket the call with the host's default loading indicator.
                activity.onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void onFinish() {
                activity.onHideLoading();
            }
        });
    }

    // 请求分配结果
    private void requestAssociationResult(){
        // OrderCode is the only field sent; the server returns amounts, payment time and payment
        // type for that order.
        HashMap<String, Object> hashMap=new HashMap<>();
        hashMap.put("OrderCode",activity.getOrderCode());
        String url="http://order.api.example/api/OrderWaiterManage/GetOrderWaiterSettleUnSplitDetailInfo";
        NetTaskRequestUtils.create().setUrl(url).setBody(hashMap).executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<AssociationResultBean>() {
            @Override
            public void onSuccess(AssociationResultBean data) {
                loadData(data);
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onStart() {
                activity.onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void onFinish() {
                activity.onHideLoading();
            }
        });
    }

    private void loadData(AssociationResultBean associationResultBean) {
        // StringBuffer.append turns each value into text, so a null amount shows as "￥null".
        total_tv.setText(new StringBuffer().append("￥").append(associationResultBean.getAmount()));
        total_price_tv.setText(new StringBuffer().append("总金额：￥").append(associationResultBean.getTotalAmount()));
        pay_time_tv.setText(new StringBuffer().append("支付时间:      ").append(associationResultBean.getPayTime()));
        pay_type_tv.setText(new StringBuffer().append("支付类型:      ").append(associationResultBean.getPaymentTypeText()));

        // Compares the payment type as a string: "3" gives true and getOrderWaiters(true), while
        // any other value, null included, gives false.
        boolean isAverage = "3".equals(associationResultBean.getPaymentType());
        // Appends the host's waiter rows to whatever the adapter already holds, so a second call
        // would add duplicate rows.
        associationResultAdapter.addData(activity.getOrderWaiters(isAverage));
    }

    @Override
    public int getLayout() {
        return  R.layout.fragment_association_result;
    }
}
