/*
 * Binds second-level category rows in a picker hosted by SortManagerActivity. Each row shows the
 * category name and goods count, plus either an arrow (the category has children) or a radio image
 * (it has none). convert reads the activity's saved selected id on every bind: a matching leaf row
 * is marked selected and handed back through setCurrentSelectBean, while a matching parent row
 * makes the activity reset its selection. notify(position) only asks the old and new rows to
 * rebind, so the activity's saved id must already be updated when it is called.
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

/**
 * 二级分类适配器
 */
public class SelectTwoLevelSortAdapter extends BaseMultiPageAdapter<SortListBean, BaseViewHolder> {


    /**
     * Adapter position of the row shown as selected, or -1 for none; set both in convert and in
     * notify.
     */
    private int current_select = -1;

    public SelectTwoLevelSortAdapter(int layoutResId, @Nullable List<SortListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortListBean item) {
        // The cast throws ClassCastException if the list's context is not a SortManagerActivity.
        SortManagerActivity sortManagerActivity = (SortManagerActivity) helper.itemView.getContext();

        TextView textView = helper.getView(R.id.one_level_sort_name_tv);
        textView.setText(item.getCateName());

        helper.setText(R.id.one_level_sort_total_size_tv, String.format("商品数量：%d个", item.getGoodsNum()));

        if (item.getNextCategoryNum() > 0) {
            View view = helper.getView(R.id.select_one_level_sort_next_iv);
            view.setVisibility(View.VISIBLE);
            View selectImageView = helper.getView(R.id.select_two_level_sort_radio_btn);
            selectImageView.setVisibility(View.GONE);
            // Categories with children cannot be chosen here, so a saved id that points at one is
            // cleared.
            if (sortManagerActivity.getOldSelectId() == item.getId()) {
                sortManagerActivity.resetSelect();
            }
        } else {
            View view = helper.getView(R.id.select_one_level_sort_next_iv);
            view.setVisibility(View.GONE);
            ImageView selectImageView = helper.getView(R.id.select_two_level_sort_radio_btn);
            selectImageView.setVisibility(View.VISIBLE);

            if (sortManagerActivity.getOldSelectId() == item.getId()) {
                selectImageView.setSelected(true);
                // Records where the match was drawn so a later notify can refresh this row when
                // the selection moves.
                current_select = helper.getAdapterPosition();
                sortManagerActivity.setCurrentSelectBean(item);
            } else {
                selectImageView.setSelected(false);
            }
        }
    }

    @Override
    protected void initConfig() {
        super.initConfig();
        // Back to -1, so the next notify refreshes only the new position.
        current_select = -1;
    }

    /**
     * 刷新
     *
     * @param position
     */
    public void notify(int position) {
        // Example: with current_select 2, notify(5) refreshes rows 2 and 5 and stores 5, and
        // notify(5) again does nothing.
        if (position == current_select) return;
        if (current_select != -1) {
            notifyItemChanged(current_select);
        }
        current_select = position;
        notifyItemChanged(current_select);
    }
}
