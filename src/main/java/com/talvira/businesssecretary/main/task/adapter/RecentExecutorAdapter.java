/*
 * Binds rows of recent executors to a layout chosen by the caller. Each row shows the executor's
 * full user name and an IconImageView avatar. When the item has no head image, the avatar shows a
 * text badge made from the name's last two characters. When it has one, the avatar shows that
 * image.
 */
package com.talvira.businesssecretary.main.task.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.main.task.model.ExecutorBean;
import com.talvira.businesssecretary.view.IconImageView;

import java.util.List;

public class RecentExecutorAdapter extends BaseQuickAdapter<ExecutorBean, BaseViewHolder> {


    public RecentExecutorAdapter(int layoutResId, @Nullable List<ExecutorBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExecutorBean item) {

        String executorName = item.getUserName();
        TextView name = helper.getView(R.id.item_recent_executor_name_tv);
        // The full name is set before it is shortened, so only the badge gets the truncated form.
        name.setText(executorName);

        IconImageView icon = helper.getView(R.id.item_recent_executor_icon_iv);
        if (TextUtils.isEmpty(item.getHeadImg())) {
            // Names of two characters or fewer are used whole; "ABCD" becomes "CD".
            if (executorName.length() > 2) {
                executorName = executorName.substring(executorName.length() - 2, executorName.length());
            }
            icon.showIcon(IconImageView.IconType.text_bg, executorName);
        } else {
            icon.showIcon(IconImageView.IconType.image, item.getHeadImg());
        }
    }
}
