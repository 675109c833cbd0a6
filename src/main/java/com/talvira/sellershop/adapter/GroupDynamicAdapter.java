/*
 * Feeds a paged RecyclerView list of group activity entries in two row kinds: a year header for
 * items whose dynamicYear is non-empty, and an entry row for all others. The constructor installs
 * a MultiTypeDelegate that picks the kind for each item and maps each kind to its layout. convert
 * then routes each holder by view type to convertYear or convertList. Entry rows show day and
 * month, swap in 今天 or 昨天 for recent times, and hide the day when the row above shares its month
 * and day.
 */
package com.talvira.sellershop.adapter;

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
import com.base.baselibrary.baseRecyclerViewAdapter.util.MultiTypeDelegate;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.GroupDynamicAllBean;

public class GroupDynamicAdapter extends BaseMultiPageAdapter<GroupDynamicAllBean, BaseViewHolder> {

    /**
     * View type ids. Each is registered with its own layout in setMoreLayout, and convert switches
     * on the same values.
     */
    private static final class Type {
        public static final int aloneYear = 1;
        public static final int allList = 2;
    }

    public GroupDynamicAdapter(int layoutResId) {
        super(layoutResId);
        // Must run before any binding, since convert depends on view types being one of the ids
        // registered there.
        setMoreLayout();
    }

    /**
     * new出布局
     */
    private void setMoreLayout() {
        setMultiTypeDelegate(new MultiTypeDelegate<GroupDynamicAllBean>() {
            @Override
            protected int getItemType(GroupDynamicAllBean bean) {
                int type;
                // Only the year field decides the kind: any non-empty value makes a header row,
                // which draws nothing but the year.
                if (!TextUtils.isEmpty(bean.getDynamicYear())) {
                    type = Type.aloneYear;

                } else {
                    type = Type.allList;
                }
                return type;
            }
        });

        getMultiTypeDelegate()
                .registerItemType(Type.aloneYear, R.layout.item_group_dynamic)
                .registerItemType(Type.allList, R.layout.item_group_dynamic_rv);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupDynamicAllBean bean) {
        switch (holder.getItemViewType()) {
            case Type.aloneYear:
                convertYear(holder, bean);
                break;

            case Type.allList:
                convertList(holder, bean);
                break;
        }
    }

    private void convertList(BaseViewHolder holder, GroupDynamicAllBean bean) {
        TextView tv_date_day = holder.getView(R.id.tv_date_day);
        TextView tv_date_month = holder.getView(R.id.tv_date_month);

        // createTime must follow the yyyy-MM-dd HH:mm:ss pattern. The parsed millis feed
        // TimeUtil's relative label.
        long time = DataUtils.getStringToDate(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
        Utils.setText(tv_date_day, bean.getDay() + "");
        Utils.setText(tv_date_month, bean.getMonth() + "月");

        if (TimeUtil.getTimeShowString(time).equals("今天")) {
            tv_date_month.setVisibility(View.GONE);
            tv_date_day.setText("今天");

        } else if (TimeUtil.getTimeShowString(time).equals("昨天")) {
            tv_date_month.setVisibility(View.GONE);
            tv_date_day.setText("昨天");

        } else {
            // Other times make the month visible again, since a reused view may have hidden it.
            tv_date_month.setVisibility(View.VISIBLE);
        }

        ImageView imageView = holder.getView(R.id.iv_img);
        int position = holder.getPosition();
        GroupDynamicAllBean bean_up = getItem(position - 1);
        GroupDynamicAllBean bean_now = getItem(position);
        // Reset first, because a recycled holder may still be GONE from an earlier same-day row.
        // The day is hidden only when this and the previous item both exist and share getMonth()
        // and getDay().
        tv_date_day.setVisibility(View.VISIBLE);
        if (bean_now != null && bean_up != null) {
            if (bean_now.getMonth() == bean_up.getMonth() && bean_now.getDay() == bean_up.getDay()) {
                tv_date_day.setVisibility(View.GONE);
                Utils.setText(tv_date_day, "");
                Utils.setText(tv_date_month, "");
            } else {
                tv_date_day.setVisibility(View.VISIBLE);
            }
        }

        // Rows without a thumbnail collapse the image. Others load it with corner radius 2 and
        // base_default_img as the fallback.
        if (TextUtils.isEmpty(bean.getThumbnailUrl())) {
            imageView.setVisibility(View.GONE);

        } else {
            imageView.setVisibility(View.VISIBLE);
            GlideUtil.showRoundCorner(mContext, bean.getThumbnailUrl(),
                    R.mipmap.base_default_img, 2, imageView);
        }

        TextView tv_content = holder.getView(R.id.tv_content);
        Utils.setText(tv_content, bean.getTitle());
    }

    private void convertYear(BaseViewHolder holder, GroupDynamicAllBean bean) {
        TextView tv_date_year = holder.getView(R.id.tv_date_year);
        Utils.setText(tv_date_year, bean.getDynamicYear() + "年");
    }
}
