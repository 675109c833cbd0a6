/*
 * Binds top-level industry entries into item_ent_type rows and styles each row from its isSelect
 * flag. A selected row shows the indicator, puts its container into the selected state and draws
 * its title bold in the darker color. Other rows hide the indicator and use normal weight and the
 * lighter color.
 */
package com.talvira.businesssecretary.create.type;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.model.IndustryModel;

import java.util.List;

public class BSEntTypeItemAdapter extends BaseQuickAdapter<IndustryModel, BaseViewHolder> {


    public BSEntTypeItemAdapter(@Nullable List<IndustryModel> data) {
        super(R.layout.item_ent_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndustryModel item) {
        helper.setVisible(R.id.item_indicate, item.isSelect);//选中指示
        //选中背景
        FrameLayout mLinearLayout = helper.getView(R.id.item_ll);
        mLinearLayout.setSelected(item.isSelect);

        TextView title = helper.getView(R.id.item_title);
        // An empty or null name sets "" so a recycled row does not keep the previous title.
        if (!TextUtils.isEmpty(item.Name)) {
            title.setText(item.Name);
        } else {
            title.setText("");
        }
        // Both branches set color and typeface, because a recycled view may carry the other style.
        if (item.isSelect) {
            title.setTextColor(mContext.getResources().getColor(R.color.color_2E2E2E));
            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }


    }


}
