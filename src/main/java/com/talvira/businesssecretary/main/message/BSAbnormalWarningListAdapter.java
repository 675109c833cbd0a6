/*
 * Binds a warning message to a row showing its title, display-formatted create time, content and
 * an unread marker. The marker is shown for Status 0 and removed for Status 1.
 */
package com.talvira.businesssecretary.main.message;

import android.support.annotation.Nullable;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.businesssecretary.R;

import java.util.List;

public class BSAbnormalWarningListAdapter extends BaseQuickAdapter<BSAbnormalWarningModel, BaseViewHolder> {
    private List<BSAbnormalWarningModel> data;

    public BSAbnormalWarningListAdapter(int layoutResId, @Nullable List<BSAbnormalWarningModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BSAbnormalWarningModel item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // getCreateTime returns the short display form, such as HH:mm for today or a day label,
        // rather than the raw server text.
        helper.setText(R.id.tv_create_time, item.getCreateTime());
        helper.setText(R.id.tv_content, item.getContent());
        int status = item.getStatus();
        if(status ==1){
            helper.setGone(R.id.v_status,false);
        } else if (status ==0) {
            helper.setGone(R.id.v_status,true);
        }
    }
}
