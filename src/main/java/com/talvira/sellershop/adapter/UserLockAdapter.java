/*
 * Binds each UserLockBean to a row by writing its content string into the row's single text view.
 * The layout id and the initial data list, which may be null, go straight to BaseQuickAdapter.
 */
package com.talvira.sellershop.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.UserLockBean;

import java.util.List;

public class UserLockAdapter extends BaseQuickAdapter<UserLockBean, BaseViewHolder> {
    public UserLockAdapter(int layoutResId, @Nullable List<UserLockBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserLockBean item) {
        TextView tv = helper.getView(R.id.item_user_lock_tv);
        tv.setText(item.getContent());
    }
}
