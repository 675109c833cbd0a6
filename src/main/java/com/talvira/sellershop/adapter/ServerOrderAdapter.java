/*
 * Binds service order cards: account name with hand code, status, total and membership amounts,
 * one inflated child row per detail item, and an action bar. The pay button's text follows the
 * current mode. Selection is a flag on each bean, flipped by notifySelect. After setListener
 * registers the data observer, every changed or data-set-changed notification runs dataCallBack,
 * which recounts selected orders, sums both amounts with BigDecimal, refills the selected code and
 * bean lists and reports them. The getters return these cached values as of the last recount.
 */
package com.talvira.sellershop.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.ServerOrderBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ServerOrderAdapter extends BaseMultiPageAdapter<ServerOrderBean, BaseViewHolder> {

    /**
     * Modes for the pay button: mode_bind labels it for linking and mode_pay for collecting
     * payment.
     */
    public static final int mode_bind = 1;
    public static final int mode_pay = 2;

    /**
     * Defaults to 0, a mode for which convert leaves the button text unchanged (layout or recycled
     * text).
     */
    private int currentMode;

    private Listener listener;
    /**
     * Service codes of selected orders, cleared and refilled by dataCallBack.
     */
    private List<String> selectServerOrderList = new ArrayList<>();
    private List<ServerOrderBean> selectServerOrderBeanList = new ArrayList<>();

    /**
     * Sums from the last recount; they keep earlier values while no listener is set.
     */
    private double total;
    private double totalMembershipPrice;

    public interface Listener {
        void callback(int count, double total, double totalMembershipPrice);
    }

    public ServerOrderAdapter(int layoutResId, @Nullable List<ServerOrderBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ServerOrderBean item) {

        TextView numberTv = helper.getView(R.id.item_order_number_tv);
        numberTv.setSelected(item.isSelect());
        numberTv.setText(item.getStoreAccountName() + "(手牌号" + item.getHandCode() + ")");

        TextView stateTv = helper.getView(R.id.item_order_state_tv);
        stateTv.setText(item.getStatusText());

        TextView totalTv = helper.getView(R.id.item_order_amount_tv);
        totalTv.setText( "￥"+ item.getTotalAmount());

        TextView vipTotalTv = helper.getView(R.id.item_order_vip_amount_tv);
        vipTotalTv.setText("￥" +item.getTotalMembershipPrice());

        Context context = helper.itemView.getContext();

        TextView btnPayTv = helper.getView(R.id.item_server_order_btn_pay);
        if (currentMode == mode_bind) {
            btnPayTv.setText("关联");
        } else if (currentMode == mode_pay) {
            btnPayTv.setText("收款");
        }

        LinearLayout linearLayout = helper.getView(R.id.item_order_child_layout);
        // Rows are recycled, so child views from the previous order are removed before this
        // order's details are added.
        linearLayout.removeAllViews();
        if (item.getDetailList() != null) {
            for (ServerOrderBean.DetailListBean bean : item.getDetailList()) {
                View view = View.inflate(context, R.layout.item_server_order_child, null);
                ImageView imageView = view.findViewById(R.id.item_order_child_iv);
                GlideUtil.showRoundCorner(context, bean.getGoodsThumb(), 5, imageView);
                TextView nameTv = view.findViewById(R.id.item_order_child_name_tv);
                nameTv.setText(bean.getGoodsName());
                TextView sizeTv = view.findViewById(R.id.item_order_child_size_tv);
                sizeTv.setText("x" + bean.getNumber());
                TextView priceTv = view.findViewById(R.id.item_order_child_price_tv);
                priceTv.setText("￥" + bean.getSalePrice());
                linearLayout.addView(view);
            }
        }

        // Statuses 0–2 show the action bar and 3–5 hide it. Any other status touches neither, so
        // the recycled row keeps its previous state.
        switch (item.getStatus()) {
            case 0:
            case 1:
            case 2: {
                helper.getView(R.id.item_server_order_btn_layout).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_order_line_2).setVisibility(View.VISIBLE);
                // Restores the drawables saved when this view last showed a status 3–5 order.
                Drawable[] saved = (Drawable[]) numberTv.getTag(R.id.item_order_number_tv);
                if (saved != null) numberTv.setCompoundDrawables(saved[0], saved[1], saved[2], saved[3]);
                // The cancel button shows only for statuses 0 and 1.
                helper.getView(R.id.item_server_order_btn_cancel).setVisibility(item.getStatus() >= 2 ? View.GONE : View.VISIBLE);
                helper.addOnClickListener(R.id.item_server_order_btn_cancel)
                        .addOnClickListener(R.id.item_server_order_btn_change)
                        .addOnClickListener(R.id.item_server_order_btn_pay);
            }
            break;
            case 3:
            case 4:
            case 5: {
                // Saves only on the first pass, so the nulls set next never overwrite the saved
                // original drawables.
                if (numberTv.getTag(R.id.item_order_number_tv) == null) numberTv.setTag(R.id.item_order_number_tv, numberTv.getCompoundDrawables());
                numberTv.setCompoundDrawables(null,null,null,null);
                helper.getView(R.id.item_server_order_btn_layout).setVisibility(View.GONE);
                helper.getView(R.id.item_order_line_2).setVisibility(View.GONE);
            }
            break;
        }


    }

    public ServerOrderAdapter setCurrentMode(int currentMode) {
        this.currentMode = currentMode;
        return this;
    }

    public void notifySelect(int position) {
        ServerOrderBean serverOrderBean = getData().get(position);
        serverOrderBean.setSelect(!serverOrderBean.isSelect());
        notifyItemChanged(position);
    }

    /**
     * Goes through the decimal string of each double, so 0.1 + 0.2 returns 0.3 rather than
     * 0.30000000000000004.
     */
    public static double add(double d1, double d2) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.add(b2).doubleValue();
    }

    /**
     * Returns the live list, whose contents are replaced at the next recount.
     */
    public List<String> getCurrentSelect() {
        return selectServerOrderList;
    }

    public ServerOrderAdapter setListener(Listener listener) {
        this.listener = listener;
        // Each call registers one more observer, so calling this twice runs the recount twice per
        // change.
        registerAdapterDataObserver(new DataObserverImpl());
        return this;
    }

    public double getTotal() {
        return total;
    }

    public double getTotalMembershipPrice() {
        return totalMembershipPrice;
    }

    /**
     * Only changed and data-set-changed events trigger a recount; inserts, removals and moves do
     * not.
     */
    private class DataObserverImpl extends RecyclerView.AdapterDataObserver {

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            super.onItemRangeChanged(positionStart, itemCount, payload);
            dataCallBack();
        }

        @Override
        public void onChanged() {
            super.onChanged();
            dataCallBack();
        }

    }

    private void dataCallBack() {
        List<ServerOrderBean> dataList = getData();
        // Returns before resetting anything, so totals and lists keep their previous values while
        // no listener is set.
        if (listener == null) return;
        int count = 0;
        total = 0d;
        totalMembershipPrice = 0d;
        selectServerOrderList.clear();
        selectServerOrderBeanList.clear();
        for (ServerOrderBean bean : dataList) {
            if (bean.isSelect()) {
                count++;
                // Example: selected orders of 12.5 and 30.1 give a total of 42.6 and a count of 2.
                total = add(total, bean.getTotalAmount());
                totalMembershipPrice = add(totalMembershipPrice, bean.getTotalMembershipPrice());
                selectServerOrderList.add(bean.getServiceCode());
                selectServerOrderBeanList.add(bean);
            }
        }
        listener.callback(count, total, totalMembershipPrice);
    }

    public List<ServerOrderBean> getSelectServerOrderBeanList() {
        return selectServerOrderBeanList;
    }
}
