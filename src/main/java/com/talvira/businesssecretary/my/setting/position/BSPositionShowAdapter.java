/*
 * Binds level beans to rows that show the level name, a tappable selector, and a hint with three
 * growth values. Only levels other than LevelId 0 get the selector and the name. The hint appears
 * only when all three values are present.
 */
package com.talvira.businesssecretary.my.setting.position;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.my.setting.model.BSPositionListViewModel;

import java.util.List;

public class BSPositionShowAdapter extends BaseQuickAdapter<BSPositionListViewModel.LevelConfigListBean, BaseViewHolder> {


    public BSPositionShowAdapter(@Nullable List<BSPositionListViewModel.LevelConfigListBean> data) {
        super(R.layout.bs_item_position_assessment_score, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BSPositionListViewModel.LevelConfigListBean item) {
        if (item.LevelId == 0) {
            // setGone with false removes the selector from the layout for the LevelId 0 entry. For
            // that entry the name text is not set either.
            helper.setGone(R.id.selelct, false);
        } else {
            helper.setVisible(R.id.selelct, true);
            // Registers the selector for the adapter's child-click callback, not the row click.
            helper.addOnClickListener(R.id.selelct);
            helper.setText(R.id.bs_position_name, item.LevelName);
        }
        // If any one of the three strings is null or empty, the whole hint row is removed.
        if (TextUtils.isEmpty(item.AddMoney)
                || TextUtils.isEmpty(item.UpPosition)
                || TextUtils.isEmpty(item.LeavePosition)) {
            helper.setGone(R.id.ll_hint, false);
        } else {
            helper.setVisible(R.id.ll_hint, true);
            // Each value goes through Integer.valueOf, which normalises it (for example, "007" is
            // shown as "7"). A non-numeric value throws NumberFormatException during binding.
            helper.setText(R.id.bs_rise_pay_growth_value, getAddMoney("" + Integer.valueOf(item.AddMoney)));
            helper.setText(R.id.bs_be_promoted_growth_value, getUpPosition("" + Integer.valueOf(item.UpPosition)));
            helper.setText(R.id.bs_departure_warning_value, getLeavePosition("" + Integer.valueOf(item.LeavePosition)));
        }
    }

    /**
     * Builds "label:value" from a string resource. The two helpers below follow the same pattern.
     */
    private String getLeavePosition(String departureWarningValue) {
        return mContext.getString(R.string.bs_rise_leave_position_value) + ":" + departureWarningValue;
    }

    private String getUpPosition(String beBePromotedGrowthValue) {
        return mContext.getString(R.string.bs_rise_up_position_value) + ":" + beBePromotedGrowthValue;
    }

    public String getAddMoney(String risePayGrowthValue) {
        return mContext.getString(R.string.bs_rise_pay_growth_value) + ":" + risePayGrowthValue;
    }
}
