/*
 * Shows a top-level category chooser that shares selection with its host SortManagerActivity. The
 * activity holds the previously selected id and the current bean, and this adapter remembers the
 * position of the marked row. Categories with children show a next arrow and no radio button,
 * while leaf categories show a radio button.
 */
package com.talvira.sellershop.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.SortListBean;
import com.talvira.sellershop.ui.Activity.commoditymanagement.SortManagerActivity;

import java.util.List;

public class SelectOneLevelSortAdapter extends BaseMultiPageAdapter<SortListBean, BaseViewHolder> {

    private int current_select = -1;

    public SelectOneLevelSortAdapter(int layoutResId, @Nullable List<SortListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortListBean item) {
        // The cast requires the row's context to be a SortManagerActivity; any other host throws
        // ClassCastException on bind.
        SortManagerActivity sortManagerActivity = (SortManagerActivity)helper.itemView.getContext();

        TextView sortNameTv = helper.getView(R.id.one_level_sort_name_tv);
        sortNameTv.setText(item.getCateName());

        helper.setText(R.id.one_level_sort_child_sort_size_tv, String.format("下级分类：%d个", item.getNextCategoryNum()));
        helper.setText(R.id.one_level_sort_total_size_tv, String.format("商品数量：%d个", item.getGoodsNum()));

        if (item.getNextCategoryNum() > 0) {
            helper.getView(R.id.select_one_level_sort_next_iv).setVisibility(View.VISIBLE);
            helper.getView(R.id.select_one_level_sort_radio_btn).setVisibility(View.GONE);
            // A category with children cannot stay selected. If it matches the old selection, the
            // activity resets that selection.
            if (sortManagerActivity.getOldSelectId() == item.getId()) {
                sortManagerActivity.resetSelect();
            }
        } else {
            helper.getView(R.id.select_one_level_sort_next_iv).setVisibility(View.GONE);
            ImageView selectBtn = helper.getView(R.id.select_one_level_sort_radio_btn);
            selectBtn.setVisibility(View.VISIBLE);

            // Binding the leaf that matches the old selection restores it: the radio shows as
            // selected, its position is remembered and the bean is handed to the activity.
            if (sortManagerActivity.getOldSelectId() == item.getId()) {
                selectBtn.setSelected(true);
                current_select = helper.getAdapterPosition();
                sortManagerActivity.setCurrentSelectBean(item);
            } else {
                selectBtn.setSelected(false);
            }
        }



    }

    @Override
    protected void initConfig() {
        super.initConfig();
        current_select = -1;
    }

    public void notify(int current_select) {
        // The same position needs no redraw. Otherwise the old row, if any, is redrawn before the
        // new one; for example, moving from 2 to 5 refreshes both rows, and moving from -1 to 5
        // refreshes only row 5.
        if (current_select == this.current_select) {
            return;
        }

        if (this.current_select != -1) {
            notifyItemChanged(this.current_select);
        }
        this.current_select = current_select;
        notifyItemChanged(this.current_select);
    }
}
