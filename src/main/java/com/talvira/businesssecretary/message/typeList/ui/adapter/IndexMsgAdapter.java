package com.talvira.businesssecretary.message.typeList.ui.adapter;

import android.widget.ImageView;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.message.model.bean.TypeListItem;

import java.util.List;

public class IndexMsgAdapter extends BaseQuickAdapter<TypeListItem, BaseViewHolder> {
    public IndexMsgAdapter(int layoutResId, List<TypeListItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeListItem item) {
        ImageView imageView = helper.getView(R.id.imageView);
        helper.setText(R.id.textViewTitle, item.getMessageTypeText());
        // The red dot shows whenever the unread count is nonzero.
        helper.setVisible(R.id.imageView_Point, item.getUnread() != 0);
        int msgType = item.getMessageType();
        // Types outside 1 to 5 load no icon, so a recycled row keeps the image it showed before.
        switch (msgType) {
            case 1:
                Glide.with(mContext).load(R.mipmap.index_msg_type_rw).into(imageView);
                break;
            case 2:
                Glide.with(mContext).load(R.mipmap.index_msg_type_ss).into(imageView);
                break;
            case 3:
                Glide.with(mContext).load(R.mipmap.index_msg_type_error).into(imageView);
                break;
            case 4:
                Glide.with(mContext).load(R.mipmap.index_msg_type_rws).into(imageView);
                break;
            case 5:
                Glide.with(mContext).load(R.mipmap.index_msg_type_ht).into(imageView);
                break;
        }
        helper.setText(R.id.textViewCont, item.getTitle());
        // The divider v_foot is hidden only on the last row and shown on every other row.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            helper.setGone(R.id.v_foot, false);
        } else {
            helper.setGone(R.id.v_foot, true);
        }
    }
}
