/*
 * Shows a growth-value history that mixes two row layouts in one list. A row whose Date is
 * non-empty is a month header, and any other row is a score entry. The constructor installs a type
 * delegate that maps each row to one of the two Type codes and registers a layout for each code.
 * convert then dispatches on the holder's view type to the matching bind method.
 */
package com.talvira.businesssecretary.main.my.activity.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.base.baselibrary.baseRecyclerViewAdapter.util.MultiTypeDelegate;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.main.my.model.BSGrowthValueListModel;

import java.util.List;

public class BSGrowthValueInfoAdapter extends BaseQuickAdapter<BSGrowthValueListModel, BaseViewHolder> {
    public BSGrowthValueInfoAdapter(@Nullable List<BSGrowthValueListModel> data) {
        super(R.layout.bs_item_growth_value, data);
        setAnyLayout();
    }

    private void setAnyLayout() {
        setMultiTypeDelegate(new MultiTypeDelegate<BSGrowthValueListModel>() {
            @Override
            protected int getItemType(BSGrowthValueListModel bsGrowthValueListModel) {
                int type;
                // TextUtils.isEmpty counts both null and "" as empty, so a row with no Date gets
                // the score-entry layout.
                if (!TextUtils.isEmpty(bsGrowthValueListModel.Date)) {
                    type = Type.month;
                }
                else {
                    type = Type.allList;
                }
                return type;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(Type.month, R.layout.bs_item_growth_month)
                .registerItemType(Type.allList, R.layout.bs_item_growth_value);
    }

    @Override
    protected void convert(BaseViewHolder helper, BSGrowthValueListModel item) {
        switch (helper.getItemViewType()) {
            case Type.month:
                handleMonth(helper, item);
                break;
            case Type.allList:
                handleAllList(helper, item);
                break;
        }
    }

    private void handleAllList(BaseViewHolder helper, BSGrowthValueListModel item){
        helper.setText(R.id.name, item.Title);
        helper.setText(R.id.time, item.CreateDate);
       // Tag "1" shows the score as it is. Any other tag puts a plus sign in front, so a Score of
       // 5 shows as "5" or "+5".
       if (item.Tag.equals("1")){
           helper.setText(R.id.score, ""+item.Score);
       }else{
           helper.setText(R.id.score, "+"+item.Score);
       }
    }

    private void handleMonth(BaseViewHolder helper, BSGrowthValueListModel item){

        helper.setText(R.id.tv_gro_monthyear, item.Date);
        // Only the header at adapter position 0 hides tv_year_and_month. The click listener below
        // is registered on every header, whatever its position.
        if(helper.getAdapterPosition() == 0){
            helper.setGone(R.id.tv_year_and_month, true);
        }
        helper.addOnClickListener(R.id.tv_year_and_month);
    }

    /**
     * These codes are returned by the delegate and matched in convert. Each one must be registered
     * with a layout in setAnyLayout to be drawn.
     */
    private static final class Type {
        public static final int month = 1;
        public static final int allList = 2;
    }
}
