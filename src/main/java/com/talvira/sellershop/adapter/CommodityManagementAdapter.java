/*
 * Renders a pageable list of goods for a management screen: thumbnail, on-sale status, name, price
 * and one action button. The button's label depends on the list kind fixed at construction in
 * currentType, which is read on every bind. All text goes through the private setText helper. The
 * action views are registered for child clicks, so the hosting screen handles shelving, editing
 * and deleting.
 */
package com.talvira.sellershop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.GoodsBean;

import java.util.List;

public class CommodityManagementAdapter extends BaseMultiPageAdapter<GoodsBean, BaseViewHolder> {
    private String currentType;
    public static int IsOnSale_0;
    public static int IsOnSale_1;
    /**
     * The label is kept across binds. When currentType matches neither known value it is never
     * assigned, so every row shows an empty label, because setText turns null into an empty
     * string.
     */
    private String beenRemovedOrAddedToText;

    public CommodityManagementAdapter(int layoutResId, @Nullable List<GoodsBean> data, String currentType) {
        super(layoutResId, data);
        this.currentType = currentType;
    }

    /**
     * Empties the backing list in place and sends no change notification.
     */
    public void clear() {
        if (getData()!=null){
            getData().clear();
        }
    }

    /**
     * Null or empty values and the literal text "null" all become an empty string, and a null view
     * is skipped.
     */
    private void setText(TextView textView, String value) {
        if (textView != null) {
            if (TextUtils.isEmpty(value)) value = "";
            textView.setText("null".equals(value) ? "" : value);
        }
    }

    public int getCount() {
        return getData() != null ? getData().size() : 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        final Context context = helper.itemView.getContext();
        ImageView iv_icon = helper.getView(R.id.shop_manager_iv_icon);
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView tv_good_name = helper.getView(R.id.tv_good_name);
        TextView tv_amount = helper.getView(R.id.tv_amount);
        TextView tv_specification = helper.getView(R.id.tv_specification);
        LinearLayout ll_bom = helper.getView(R.id.ll_bom);
        LinearLayout ll_been_removed_or_added_to = helper.getView(R.id.ll_been_removed_or_added_to);
        TextView tv_been_removed_or_added_to = helper.getView(R.id.tv_been_removed_or_added_to);
        LinearLayout ll_edit = helper.getView(R.id.ll_edit);
        LinearLayout ll_del = helper.getView(R.id.ll_del);

        GlideUtil.show(context, item.getGoodsThumb(), R.mipmap.ic_launcher, iv_icon);

        int isOnSale = item.getIsOnSale();
        // Status shows 已下架 only when the item's flag equals the static IsOnSale_1; any other value
        // shows 已上架.
        setText(tv_status, IsOnSale_1 == isOnSale ? "已下架" : "已上架");
        setText(tv_good_name, item.getGoodsName());
        setText(tv_amount, "￥" + item.getSalePrice());
        if ("it_has_been_added_to".equals(currentType)) {
            beenRemovedOrAddedToText = "下架";
        } else if ("has_been_removed".equals(currentType)) {
            beenRemovedOrAddedToText = "上架";
        }
        setText(tv_been_removed_or_added_to, beenRemovedOrAddedToText);
        // Registering these ids routes taps on the spec, shelf, edit and delete views to the
        // adapter's child-click listener rather than to a whole-row click.
        helper.addOnClickListener(R.id.tv_specification)
                .addOnClickListener(R.id.ll_been_removed_or_added_to)
                .addOnClickListener(R.id.ll_edit)
                .addOnClickListener(R.id.ll_del);
    }
}
