/*
 * Lists service goods in one of two layouts, chosen by compareType: a positive waiter minute gives
 * the multi layout, which adds a time label and a collapsible summary. Selection and quantity are
 * stored on each GoodsBean. notifySelect and notifySelectStateChange change them, refresh the row
 * and call handleCallBack, which sums quantity times price over all selected items and reports the
 * total to the Listener. The summary's expanded state is kept in an identity set inside the
 * adapter, so it survives rebinding but not replacement of the bean objects.
 */
package com.talvira.sellershop.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselibrary.adapter.BaseMultiItemAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.GoodsBean;
import com.talvira.sellershop.util.DoubleUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class ServerContentListAdapter extends BaseMultiItemAdapter<GoodsBean> {

    /**
     * Receives the recomputed total; it may stay null, and then totals are computed but not
     * delivered.
     */
    private Listener listener;

    /**
     * Identity-based, so two beans that are equal by equals() still expand separately; beans no
     * longer in the list are never removed from it.
     */
    private final Set<GoodsBean> expandedItems = Collections.newSetFromMap(new IdentityHashMap<>());

    /**
     * View type ids returned by compareType and bound to layouts in the constructor.
     */
    public interface Type {
        int tpe_single = 1;
        int type_multi = 2;
    }

    public interface Listener {
        void callBack(double total);
    }

    public ServerContentListAdapter(@Nullable List<GoodsBean> data) {
        super(data);
        bindTypeLayout(Type.tpe_single, R.layout.item_server_content_list_single);
        bindTypeLayout(Type.type_multi, R.layout.item_server_content_list_multi);
    }


    @Override
    protected void convertMultiItem(BaseViewHolder helper, int type, GoodsBean item) {
        // Any other type binds nothing.
        switch (type) {
            case Type.tpe_single: {
                loadSinglePage(helper, item);
                break;
            }
            case Type.type_multi: {
                loadMultiPage(helper, item);
                break;
            }
        }
    }

    private void loadSinglePage(BaseViewHolder helper, GoodsBean item) {
        TextView textView = helper.getView(R.id.server_content_list_single_name_tv);
        textView.setText(item.getGoodsName());

        TextView priceTv = helper.getView(R.id.server_content_list_single_price_tv);
        priceTv.setText("￥" + item.getSalePrice());

        TextView numberTv = helper.getView(R.id.server_content_list_single_number_tv);
        numberTv.setText("" + item.getCurrentQuantity());

        // Registers the minus and plus buttons so the host's child-click handler receives their
        // taps.
        helper.addOnClickListener(R.id.server_content_list_single_reduce_iv)
                .addOnClickListener(R.id.server_content_list_single_plus_iv);

        ImageView imageView = helper.getView(R.id.server_content_list_single_select_iv);
        imageView.setSelected(item.isSelect());
    }

    private void loadMultiPage(BaseViewHolder helper, GoodsBean item) {
        // The multi layout reuses the single layout's view ids for the shared fields.
        TextView textView = helper.getView(R.id.server_content_list_single_name_tv);
        textView.setText(item.getGoodsName());

        TextView waiterMinuteTv = helper.getView(R.id.server_content_list_single_time_tv);
        waiterMinuteTv.setText(item.getWaiterMinute() + "分钟");

        TextView priceTv = helper.getView(R.id.server_content_list_single_price_tv);
        priceTv.setText("￥" + item.getSalePrice());

        TextView numberTv = helper.getView(R.id.server_content_list_single_number_tv);
        numberTv.setText("" + item.getCurrentQuantity());

        helper.addOnClickListener(R.id.server_content_list_single_reduce_iv)
                .addOnClickListener(R.id.server_content_list_single_plus_iv);

        ImageView imageView = helper.getView(R.id.server_content_list_single_select_iv);
        imageView.setSelected(item.isSelect());

        LinearLayout linearLayout = helper.getView(R.id.server_content_list_multi_show_tip_layout);
        // The tip layout's first child is expected to be the TextView holding the summary.
        TextView textView1 = (TextView) linearLayout.getChildAt(0);
        textView1.setText(item.getSummary());

        TextView textView2 = helper.getView(R.id.server_content_list_multi_show_tip_tv);
        // The expanded state is kept per item in the adapter, not in the bean. Rebinding
        // replaces the previous click listener, because a view holds one.
        boolean expanded = expandedItems.contains(item);
        textView2.setSelected(expanded);
        linearLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
        textView2.setOnClickListener(v -> {
            // The layout's current visibility decides the toggle direction, and the set is updated
            // to match.
            boolean isSelect = linearLayout.getVisibility() == View.VISIBLE;
            if (isSelect) expandedItems.remove(item); else expandedItems.add(item);
            textView2.setSelected(!isSelect);
            linearLayout.setVisibility(isSelect ? View.GONE : View.VISIBLE);
        });
    }


    /**
     * Changes quantity only for selected items, and a decrease never goes below 1: an unselected
     * item, or a decrease at quantity 1, returns with no refresh and no callback.
     */
    public void notifySelectStateChange(boolean add, int position) {
        GoodsBean goodsBean = getData().get(position);
        if (!goodsBean.isSelect()) return;
        int currentQuantity = goodsBean.getCurrentQuantity();
        if (add) {
            goodsBean.setCurrentQuantity(currentQuantity + 1);
            notifyItemChanged(position);
            handleCallBack();
        } else {
            if (currentQuantity > 1) {
                goodsBean.setCurrentQuantity(currentQuantity - 1);
                notifyItemChanged(position);
                handleCallBack();
            }
        }
    }

    /**
     * Flips selection and keeps the quantity, so reselecting restores the earlier count in the
     * total.
     */
    public void notifySelect(int position) {
        GoodsBean goodsBean = getData().get(position);
        goodsBean.setSelect(!goodsBean.isSelect());
        notifyItemChanged(position);
        handleCallBack();
    }

    /**
     * Recomputes over the whole list rather than adjusting by one row.
     */
    public void handleCallBack() {
        List<GoodsBean> goodsBeanList = getData();
        double total = 0d;
        for (GoodsBean bean : goodsBeanList) {
            if (bean.isSelect()) {
                // Example: selected rows of 2 × 30.5 and 1 × 10 give 71.0. The price goes through
                // Double.valueOf, which throws NumberFormatException on non-numeric text.
                total = DoubleUtils.add(bean.getCurrentQuantity() * Double.valueOf(bean.getSalePrice()), total);
            }
        }
        if (listener != null) {
            listener.callBack(total);
        }
    }

    @Override
    protected int compareType(GoodsBean item) {
        // Zero or negative waiter minutes fall back to the single layout.
        return item.getWaiterMinute() > 0 ? Type.type_multi : Type.tpe_single;
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }


    /**
     * Builds a new list on each call, in data order.
     */
    public List<GoodsBean> queryCurrentSelect() {
        List<GoodsBean> list = new ArrayList<>();
        List<GoodsBean> goodsBeanList = getData();
        for (GoodsBean bean : goodsBeanList) {
            if (bean.isSelect()) {
                list.add(bean);
            }
        }
        return list;
    }


}
