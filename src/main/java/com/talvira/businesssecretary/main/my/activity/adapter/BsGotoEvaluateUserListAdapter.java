/*
 * Renders groups of people that can be expanded or collapsed, each shown as a name row with an
 * arrow above a container of person entries. On every bind the container is cleared and refilled,
 * inflating one small view per person that shows an avatar image or, when there is none, a text
 * initial from BSStringUtils. The select flag stored on the bean decides whether the group is
 * expanded, and tapping the name flips that flag and updates the views directly. Taps on a person
 * go to the callback set through onChildItemClick.
 */
package com.talvira.businesssecretary.main.my.activity.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.bean.BSEvaluateOtherBean;
import com.talvira.businesssecretary.utils.BSStringUtils;

import java.util.List;

public class BsGotoEvaluateUserListAdapter extends BaseQuickAdapter<BSEvaluateOtherBean, BaseViewHolder> {

    /**
     * Listener for taps on a single person. It is set by the chained setter and called with that
     * person's name and id.
     */
    private onChildItemClick onChildItemClick;

    public BsGotoEvaluateUserListAdapter(int layoutResId, @Nullable List<BSEvaluateOtherBean> data) {
        super(layoutResId, data);
    }

    public BsGotoEvaluateUserListAdapter onChildItemClick(BsGotoEvaluateUserListAdapter.onChildItemClick onChildItemClick) {
        this.onChildItemClick = onChildItemClick;
        return this;
    }

    @Override
    protected void convert(BaseViewHolder helper, BSEvaluateOtherBean item) {
        Context context = helper.itemView.getContext();
        TextView mTextView = helper.getView(R.id.tv_bs_department);
        mTextView.setText(item.getName());
        LinearLayout bsEvaluateUser = helper.getView(R.id.ll_bs_evaluate_user);
        // Holders are recycled, so the person views left from an earlier group must be removed
        // before this group's people are added, or they would pile up.
        bsEvaluateUser.removeAllViews();
        if (item.getPersonBean() != null) {
            for (BSEvaluateOtherBean.PersonBean mPersonBean : item.getPersonBean()) {
                View view = View.inflate(context, R.layout.item_bs_evalate_user_foot, null);
                TextView mIvBsHeadimg = view.findViewById(R.id.tv_bs_headimg);
                Log.i("sdfjh", helper.getAdapterPosition() + " , " + mPersonBean.getName());
                // With an image URL the circular image is loaded and the text initial is hidden.
                // Without one, the initial taken from the person's name is shown instead.
                if (!TextUtils.isEmpty(mPersonBean.getImg())) {
                    ImageView mIvBsHeadimg1 = view.findViewById(R.id.iv_bs_headimg);
                    GlideUtil.showCircle(context,mPersonBean.getImg(),R.mipmap.ic_launcher,mIvBsHeadimg1);
                    mIvBsHeadimg.setVisibility(View.GONE);
                } else {
                    mIvBsHeadimg.setVisibility(View.VISIBLE);
                    mIvBsHeadimg.setText(BSStringUtils.getUserName(mPersonBean.getName()));
                }
                TextView mTvBsName = view.findViewById(R.id.tv_bs_name);
                mTvBsName.setText(mPersonBean.getName());
                bsEvaluateUser.addView(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onChildItemClick.onChildClick(mPersonBean.getName(),mPersonBean.getId());
                    }
                });
            }
        }
        {
            // Restores the expanded or collapsed look from the bean on each bind, because the flag
            // lives on the item and not on the recycled view. Expanded shows the container with
            // the up arrow, and collapsed hides it with the down arrow.
            if (item.getSelect()) {
                bsEvaluateUser.setVisibility(View.VISIBLE);
                mTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.bs_realuate_up), null);
            } else {
                bsEvaluateUser.setVisibility(View.GONE);
                mTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.bs_relase_down), null);
            }
        }

        {
            // The toggle writes the new state to the item first, so a later rebind of this row
            // shows the same state. The views are updated in place without notifying the adapter.
            mTextView.setOnClickListener((view) -> {
                if (item.getSelect()) {
                    item.setSelect(false);
                    bsEvaluateUser.setVisibility(View.GONE);
                    Drawable down = context.getResources().getDrawable(R.mipmap.bs_relase_down);
                    mTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, down, null);
                } else {
                    item.setSelect(true);
                    bsEvaluateUser.setVisibility(View.VISIBLE);
                    Drawable down = context.getResources().getDrawable(R.mipmap.bs_realuate_up);
                    mTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, down, null);
                }
            });
        }
        // Also reports taps on the whole person container through the base adapter's child-click
        // mechanism.
        helper.addOnClickListener(R.id.ll_bs_evaluate_user);
    }

    /**
     * Callback for a tap on one person, receiving that person's name and id.
     */
    public interface onChildItemClick {

        public void onChildClick(String name, String id);
    }
}
