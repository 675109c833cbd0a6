/*
 * Hosts one of two fragments, one for confirming an association and one for confirming a completed
 * order, chosen by the action extra. Callers pass the action, order code, service codes and an
 * OrderWaitersListBean through createIntent. onCreate reads these before the layout is set and the
 * fragment is added. Public getters expose the data, and getOrderWaiters turns each waiter record
 * into an entry with a name, an id, a service code and an amount.
 */
package com.talvira.sellershop.ui.Activity.MembershipCard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.AssociationResultBean;
import com.talvira.sellershop.bean.ServerOrderBean;
import com.talvira.sellershop.ui.Fragment.memberShipCard.AssociationResultFragment;
import com.talvira.sellershop.ui.Fragment.memberShipCard.TransactionDetailFragment;
import com.talvira.sellershop.util.FragmentFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TransactionDetailsActivity extends BaseSSActivity {
    /**
     * action_association adds AssociationResultFragment and action_transaction adds
     * TransactionDetailFragment. Any other value adds no fragment.
     */
    public static final int action_association = 1;
    public static final int action_transaction = 2;
    public static final String key_action = "action";
    public static final String key_order_code = "order_code";
    public static final String key_server_code = "server_code";
    public static final String key_bean = "bean";

    private int currentAction;// 1:确认关联  2：确认成单
    private List<String> serverCodeList;
    private OrderWaitersListBean orderWaitersListBean;
    private String orderCode;//成单订单编号


    /**
     * The code list is copied into a String[] to go into the intent, so a list of two codes
     * becomes a two-element array. serverCodeList must not be null. beans travels as a
     * Serializable extra.
     */
    public static Intent createIntent(Context context, int action, String orderCode, List<String> serverCodeList, OrderWaitersListBean beans) {
        String[] codes = new String[serverCodeList.size()];
        serverCodeList.toArray(codes);
        return new Intent(
                context,
                TransactionDetailsActivity.class)
                .putExtra(key_action, action)
                .putExtra(key_order_code, orderCode)
                .putExtra(key_server_code, codes)
                .putExtra(key_bean, beans);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The intent is read first so that currentAction is set when loadFragmentPage runs.
        receiverIntent();
        setContentView(R.layout.activity_transaction_detail);
        loadFragmentPage();
    }


    private void loadFragmentPage() {
        if (currentAction == action_association) {
            FragmentFactory fragmentFactory = FragmentFactory.create(AssociationResultFragment.class);
            // Adds the fragment into the content container under the factory's tag.
            ActivityUtils.addFragment(
                    getSupportFragmentManager(),
                    R.id.transaction_detail_content_layout,
                    fragmentFactory.getFragmentInstance(),
                    fragmentFactory.getFragmentTag());
        } else if (currentAction == action_transaction) {
            FragmentFactory fragmentFactory = FragmentFactory.create(TransactionDetailFragment.class);

            ActivityUtils.addFragment(
                    getSupportFragmentManager(),
                    R.id.transaction_detail_content_layout,
                    fragmentFactory.getFragmentInstance(),
                    fragmentFactory.getFragmentTag());
        }
    }

    private void receiverIntent() {
        currentAction = getIntent().getIntExtra(key_action, 0);
        orderCode = getIntent().getStringExtra(key_order_code);
        // Arrays.asList wraps the array in a fixed-size list, so set works but add and remove
        // throw.
        serverCodeList = Arrays.asList(getIntent().getStringArrayExtra(key_server_code));
        orderWaitersListBean = (OrderWaitersListBean) getIntent().getSerializableExtra(key_bean);
    }


    public String getOrderCode() {
        return orderCode;
    }

    public List<String> getServerCodeList() {
        return serverCodeList;
    }

    /**
     * Builds one OrderWaitersBean per ServerOrderBean, copying the name, account id and service
     * code. isJiaoFei chooses the total membership price instead of the total amount. The value
     * becomes text by string concatenation, so a total of 120 is stored as "120".
     */
    public List<AssociationResultBean.OrderWaitersBean> getOrderWaiters(boolean isJiaoFei) {
        List<AssociationResultBean.OrderWaitersBean> orderWaiters = new ArrayList<>();
        // Reads the bean that came from the intent. Its list must be non-null for the loop to run.
        for (ServerOrderBean serverOrderBean : orderWaitersListBean.getOrderWaiters()) {
            AssociationResultBean.OrderWaitersBean bean = new AssociationResultBean.OrderWaitersBean();
            bean.setStoreAccountName(serverOrderBean.getStoreAccountName());
            bean.setStoreAccountId(serverOrderBean.getStoreAccountId());
            bean.setServiceCode(serverOrderBean.getServiceCode());
            bean.setAmount((isJiaoFei ? serverOrderBean.getTotalMembershipPrice() : serverOrderBean.getTotalAmount()) + "");
            orderWaiters.add(bean);
        }
        return orderWaiters;
    }


    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    public static class OrderWaitersListBean implements Serializable {
        private List<ServerOrderBean> OrderWaiters;

        public List<ServerOrderBean> getOrderWaiters() {
            return OrderWaiters;
        }

        public void setOrderWaiters(List<ServerOrderBean> orderWaiters) {
            OrderWaiters = orderWaiters;
        }
    }

    /**
     * Wraps a waiter list in the bean that createIntent takes as its last argument.
     */
    public static OrderWaitersListBean create(List<ServerOrderBean> orderWaiters) {
        OrderWaitersListBean bean = new OrderWaitersListBean();
        bean.setOrderWaiters(orderWaiters);
        return bean;
    }
}
