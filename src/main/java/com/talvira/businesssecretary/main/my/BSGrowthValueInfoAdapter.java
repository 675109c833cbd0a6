/*
 * Binds growth-value list rows, choosing one of two row layouts for each item. An item with a
 * non-empty Date becomes a month header drawn with bs_item_growth_month; any other item is a score
 * entry drawn with bs_item_growth_value. The type picked in the delegate decides which handler
 * convert calls, so both places must use the same Type constants.
 */
package com.talvira.businesssecretary.main.my;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.base.baselibrary.baseRecyclerViewAdapter.util.MultiTypeDelegate;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.main.my.model.BSGrowthValueListModel;

import java.util.List;

public class BSGrowthValueInfoAdapter extends BaseQuickAdapter<BSGrowthValueListModel, BaseViewHolder> {

    private static final class Type {

        public static final int month = 1;// 月
        public static final int allList = 2;// 所有列表
    }

    public BSGrowthValueInfoAdapter(@Nullable List<BSGrowthValueListModel> data) {
        super(R.layout.bs_item_growth_value, data);
        // Runs in the constructor so the type delegate and its layouts are registered before any
        // row is bound.
        setAnyLayout();
    }

    /**
     * 设置多种条目类型
     */
    private void setAnyLayout() {
        setMultiTypeDelegate(new MultiTypeDelegate<BSGrowthValueListModel>() {
            @Override
            protected int getItemType(BSGrowthValueListModel growthValueModel) {

                // A null or empty Date makes the item a score entry, so only items carrying Date
                // text become headers.
                return !TextUtils.isEmpty(growthValueModel.Date)
                        ? Type.month : Type.allList;
            }
        });

        //根据返回的item类型,绑定不同的布局
        getMultiTypeDelegate()
                .registerItemType(Type.month, R.layout.bs_item_growth_month)
                .registerItemType(Type.allList, R.layout.bs_item_growth_value);

    }

    @Override
    protected void convert(BaseViewHolder holder, BSGrowthValueListModel item) {

        switch (holder.getItemViewType()) {
            case Type.month:
                handleMonth(holder, item);
                break;
            case Type.allList:
                handleAllList(holder, item);
                break;
            // An unregistered type leaves the row unbound.
            default:
        }

    }

    /**
     * 所有数据列表
     *
     * @param holder 实列类
     * @param item   数据类
     */
    private void handleAllList(BaseViewHolder holder, BSGrowthValueListModel item) {
        holder.setText(R.id.name, item.Title);
        holder.setText(R.id.time, item.CreateDate);
        // The score is shown with a leading plus sign, so 5 becomes "+5".
        holder.setText(R.id.score, "+" + item.ScoringBusiness);
    }

    /**
     * 月份列表
     *
     * @param holder 实列类
     * @param item   数据
     */
    private void handleMonth(BaseViewHolder holder, BSGrowthValueListModel item) {
        holder.setText(R.id.tv_gro_monthyear, item.Date);

        // Only the header at adapter position 0 sets tv_year_and_month (setGone's flag means
        // visible); other header rows leave it as it is.
        if (holder.getAdapterPosition() == 0) {
            holder.setGone(R.id.tv_year_and_month, true);
        }
        // Every header row registers this child view for clicks, whether or not the label was
        // shown above; taps reach the adapter's child-click listener.
        holder.addOnClickListener(R.id.tv_year_and_month);
    }


}
