/*
 * Renders one order card per OrderBen: its product lines, a tag for the order type, the order
 * code, the total amount and the status text. Product lines are not a nested RecyclerView; they
 * are inflated into a LinearLayout on every bind, so the bind cost grows with the number of
 * products in an order.
 */
package com.talvira.sellershop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.OrderBen;
import com.talvira.sellershop.bean.OrderBen.OrdersOnLineApiRequestDetailListBean;

import java.util.List;

public class OrderAdapter extends BaseMultiPageAdapter<OrderBen, BaseViewHolder> {

    public OrderAdapter(int layoutResId, @Nullable List<OrderBen> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBen item) {
        Context context = helper.itemView.getContext();
        LinearLayout linearLayout = helper.getView(R.id.item_order_child_layout);
        // The container is recycled together with the holder. Without clearing it, a reused row
        // would keep the previous order's product lines and append the new ones after them.
        linearLayout.removeAllViews();
        // A null detail list leaves the container empty.
        if (item.getOrdersOnLineApiRequestDetailList() != null) {
            for (OrdersOnLineApiRequestDetailListBean ordersOnLineApiRequestDetailListBean : item.getOrdersOnLineApiRequestDetailList()) {
                // The child is inflated with a null parent, so the layout_* attributes on its XML
                // root are not applied against the container.
                View childView = View.inflate(context, R.layout.item_order_child, null);

                ImageView imageView = childView.findViewById(R.id.item_order_child_iv);
                GlideUtil.showRoundCorner( context, ordersOnLineApiRequestDetailListBean.getProductImg(), 5, imageView);

                TextView titleTv = childView.findViewById(R.id.item_order_child_name_tv);
                titleTv.setText(ordersOnLineApiRequestDetailListBean.getProductName());

                TextView priceTv = childView.findViewById(R.id.item_order_child_price_tv);
                priceTv.setText("￥" + ordersOnLineApiRequestDetailListBean.getPrice());

                TextView sizeTv = childView.findViewById(R.id.item_order_child_size_tv);
                sizeTv.setText("x" + ordersOnLineApiRequestDetailListBean.getPurchaseQuantity());

                linearLayout.addView(childView);
            }
        }

        TextView orderNumberTv = helper.getView(R.id.item_order_number_tv);

        TextView orderTypeTv = helper.getView(R.id.tv_order_type);
        // The order type is turned into a string and compared with the codes handled below.
        String type = item.getOrderType() +"";
        if(TextUtils.isEmpty(type) ){
            orderTypeTv.setVisibility(View.GONE);
        }else {

            // Codes 3, 7 and 8 each set their own label and show the tag. Every other code hides
            // the tag, so a recycled row never shows a leftover label.
            if("3".equals(type)){
                orderTypeTv.setText("点餐");
                orderTypeTv.setVisibility(View.VISIBLE);
            }else if("7".equals(type)){
                orderTypeTv.setText("拼单");
                orderTypeTv.setVisibility(View.VISIBLE);
            }else if("8".equals(type)){
                orderTypeTv.setText("特惠");
                orderTypeTv.setVisibility(View.VISIBLE);
            }else {
                orderTypeTv.setVisibility(View.GONE);
            }
        }

        orderNumberTv.setText("订单编号: " + item.getOrderCode());

        TextView amountTv = helper.getView(R.id.item_order_amount_tv);
        // The amount appears after a yuan sign, in the value's default string form.
        amountTv.setText("￥" + item.getAmount());

        TextView stateTv = helper.getView(R.id.item_order_state_tv);

        stateTv.setText(item.getOrderStatusText());
    }
}
