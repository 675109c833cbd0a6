/*
 * Binds a paged list of store activity entries to one row layout with day, month, optional
 * thumbnail and title. Entries that TimeUtil reports as today are labelled 今天. When the previous
 * item has the same month and day, the row clears its date labels, so entries from one day share a
 * single date. getItemViewType sorts items by whether a thumbnail URL is present.
 */
package com.talvira.sellershop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.Util.DataUtils;
import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.Util.TimeUtil;
import com.base.baselibrary.Util.Utils;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.GroupDynamicBean;

import java.util.List;

public class GroupDynamicRVAdapter extends BaseMultiPageAdapter<GroupDynamicBean.StoreDynamicListBean, BaseViewHolder> {

    private Context context;

    public GroupDynamicRVAdapter(Context context, int layoutResId, @Nullable List<GroupDynamicBean.StoreDynamicListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public GroupDynamicRVAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Empties the backing list in place; no notify call is made here.
     */
    public void clear() {
        if (getData() != null) {
            getData().clear();
        }
    }

    @Override
    public int getItemViewType(int position) {
        GroupDynamicBean.StoreDynamicListBean bean = getItem(position);

        // Returns 0 when the item exists and its thumbnail URL is non-null, even if that URL is
        // empty; otherwise returns 1.
        if (bean != null && bean.getThumbnailUrl() != null) {
            return 0;

        } else {
            return 1;
        }
    }

    public int getCount() {
        return getData() != null ? getData().size() : 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupDynamicBean.StoreDynamicListBean bean) {
        // Shadows the field with the item view's context, which exists whichever constructor built
        // the adapter.
        Context context = holder.itemView.getContext();

        TextView tv_date_day = holder.getView(R.id.tv_date_day);
        tv_date_day.setVisibility(View.VISIBLE);
        Utils.setText(tv_date_day, bean.getDay() + "");

        TextView tv_date_month = holder.getView(R.id.tv_date_month);
        Utils.setText(tv_date_month, bean.getMonth() + "月");


        long time = DataUtils.getStringToDate(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
        // Only 今天 is special-cased: it replaces the day number and hides the month. Any other time
        // restores the month's visibility.
        if (TimeUtil.getTimeShowString(time).equals("今天")) {
            tv_date_day.setText("今天");
            tv_date_month.setVisibility(View.GONE);

        } else {
            tv_date_month.setVisibility(View.VISIBLE);
        }


        ImageView imageView = holder.getView(R.id.iv_img);
        int position = holder.getPosition();
        GroupDynamicBean.StoreDynamicListBean bean_up = getItem(position - 1);
        GroupDynamicBean.StoreDynamicListBean bean_now = getItem(position);
        // Runs only when both this and the previous item are non-null. On the same month and day
        // as the row above, the day is hidden and both texts are cleared.
        if (bean_now != null && bean_up != null) {
            if (bean_now.getMonth() == bean_up.getMonth() && bean_now.getDay() == bean_up.getDay()) {
                tv_date_day.setVisibility(View.GONE);
                Utils.setText(tv_date_day, "");
                Utils.setText(tv_date_month, "");
            } else {
                // Rewrites both texts because a recycled holder may still carry the cleared values
                // from a same-day row.
                tv_date_day.setVisibility(View.VISIBLE);
                Utils.setText(tv_date_day, TimeUtil.getTimeShowString(time).equals("今天") ? "今天" : bean.getDay() + "");
                Utils.setText(tv_date_month, bean.getMonth() + "月");
            }
        }

        if (TextUtils.isEmpty(bean.getThumbnailUrl())) {
            imageView.setVisibility(View.GONE);

        } else {
            imageView.setVisibility(View.VISIBLE);
            GlideUtil.showRoundCorner(context, bean.getThumbnailUrl(),
                    R.mipmap.base_default_img, 2, imageView);
        }

        TextView tv_content = holder.getView(R.id.tv_content);
        Utils.setText(tv_content, bean.getTitle());
    }
}
