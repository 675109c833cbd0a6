/*
 * Binds a list of evaluations received, each row with an avatar, a name, a date, a comment, a
 * signed score and a star bar set to the star count.
 */
package com.talvira.businesssecretary.main.my.activity.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.my.setting.model.BSMyEvaluateListModel;
import com.talvira.businesssecretary.utils.BSStringUtils;
import com.talvira.businesssecretary.view.BSRatingBar;

import java.util.List;

public class BsMyEvaluateListAdapter extends BaseQuickAdapter<BSMyEvaluateListModel, BaseViewHolder> {

    public BsMyEvaluateListAdapter(int layoutResId, @Nullable List<BSMyEvaluateListModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BSMyEvaluateListModel item) {
        // Each branch sets both the image and the initial text, so a recycled row never keeps the
        // other branch's avatar. With an image URL the initial is cleared, and without one the
        // image is cleared and the name's initial is shown.
        if (!TextUtils.isEmpty(item.HeadImg)) {
            ImageView mIvBsHeadimg = helper.getView(R.id.iv_bs_headimg);
            GlideUtil.showCircle(mContext,item.HeadImg,R.mipmap.ic_launcher,mIvBsHeadimg);
            helper.setText(R.id.tv_bs_headimg, "");
        } else {
            ((ImageView) helper.getView(R.id.iv_bs_headimg)).setImageDrawable(null);
            helper.setText(R.id.tv_bs_headimg, BSStringUtils.getUserName(item.UserName));
        }
        helper.setText(R.id.tv_bs_name, "" + item.UserName);
        helper.setText(R.id.tv_bs_day, item.CreateTime);
        helper.setText(R.id.tv_bs_evaluate_detial, item.Comment);
        // The score is the star count minus 3, with a plus sign from 3 stars upward. So 5 stars
        // show "+2" and 3 stars show "+0", while 1 star shows "-2", its minus sign coming from the
        // number itself.
        helper.setText(R.id.tv_bs_part, (item.Star >= 3 ? "+" : "") + (item.Star - 3));
        BSRatingBar mStar = helper.getView(R.id.arb_bs_star);
        mStar.setSelectedNumber(item.Star);
    }
}
