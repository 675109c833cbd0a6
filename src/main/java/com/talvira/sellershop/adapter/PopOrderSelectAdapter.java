/*
 * Shows a popup list of order filter options. The selected option shows a check drawable on the
 * right and, optionally, a position-based icon on the left. Selection lives in each
 * PopuwindowBean. The adapter also keeps currPostion, set by the caller, and beforePosition,
 * captured while the selected row binds. notifyItem redraws just those two rows.
 */
package com.talvira.sellershop.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.PopuwindowBean;

import java.util.List;

public class PopOrderSelectAdapter extends BaseQuickAdapter<PopuwindowBean, BaseViewHolder> {
    private int currPostion = 0;
    /**
     * Set in convert to the value currPostion has when a selected bean is bound.
     */
    private int beforePosition;

    public void setCurrPostion(int currPostion) {
        this.currPostion = currPostion;
    }
    private boolean isShowLeftIcon ;
    public PopOrderSelectAdapter(boolean isShowLeftIcon, int layoutResId, @Nullable List<PopuwindowBean> data) {
        super(layoutResId, data);
        this.isShowLeftIcon = isShowLeftIcon;

    }

    public int getBeforePosition() {
        return beforePosition;
    }

    /**
     * Call setCurrPostion before this method so that the newly current row is the one redrawn
     * together with the stored previous row.
     */
    public void notifyItem(){
        notifyItemChanged(currPostion);
        notifyItemChanged(beforePosition);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopuwindowBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        Drawable drawableSelect = mContext.getResources().getDrawable(R.mipmap.order_select);
        Drawable drawableLeftIcon = null;
        if(isShowLeftIcon){
            // Left icons depend only on position: positions 0, 1 and 2 each have their own icon,
            // and every later row shares a fourth icon.
            if (helper.getAdapterPosition() == 0){
                drawableLeftIcon = mContext.getResources().getDrawable(R.mipmap.order_all);
            }else if (helper.getAdapterPosition() == 1){
                drawableLeftIcon =mContext.getResources().getDrawable(R.mipmap.order_normal);
            }else if (helper.getAdapterPosition() == 2){
                drawableLeftIcon = mContext.getResources().getDrawable(R.mipmap.order_food);
            }else {
                drawableLeftIcon = mContext.getResources().getDrawable(R.mipmap.order_action);
            }
            drawableLeftIcon.setBounds(0, 0, drawableLeftIcon.getMinimumWidth(),
                    drawableLeftIcon.getMinimumHeight());
        }

        // Both branches pass the left icon, which stays null when isShowLeftIcon is false, so the
        // only difference is the right-hand check mark.
        if (item.isSelect()) {
            beforePosition = currPostion;
            drawableSelect.setBounds(0, 0, drawableSelect.getMinimumWidth(),
                    drawableSelect.getMinimumHeight());
            tv_title.setCompoundDrawables(drawableLeftIcon, null, drawableSelect, null);
        } else {
            //用代码设置setCompoundDrawables时，一定要调用setBounds方法，否则图片不会显示。
            tv_title.setCompoundDrawables(drawableLeftIcon, null, null, null);
        }
        tv_title.setText(item.getTitle());
    }
}
