/*
 * Binds article rows with a title, a text summary, a read count and a rounded cover image, using
 * the plain quick adapter over the given list. HomeTalviRaAllAdapter binds the same fields on a
 * paged base.
 */
package com.talvira.sellershop.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.HomeTalviRaBean;

import java.util.List;

public class HomeTalviRaAdapter extends BaseQuickAdapter<HomeTalviRaBean, BaseViewHolder> {

    public HomeTalviRaAdapter(int layoutResId, @Nullable List<HomeTalviRaBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTalviRaBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Empty content shows a blank text.
        if (!TextUtils.isEmpty(item.getContentTxt())) {
            helper.setText(R.id.tv_content, item.getContentTxt());
        } else {
            helper.setText(R.id.tv_content, "");
        }
        // The read count is followed by a space and the 阅读 suffix.
        helper.setText(R.id.tv_read_count, item.getReadTotalTxt() + " 阅读");

        ImageView imageView = helper.getView(R.id.iv_news);
        // The cover loads with corner radius 4 and falls back to base_default_img.
        GlideUtil.showRoundCorner(mContext, item.getCoverImgUrlStr(),
                R.mipmap.base_default_img, 4, imageView);
    }
}
