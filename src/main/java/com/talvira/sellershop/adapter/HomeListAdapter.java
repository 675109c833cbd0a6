/*
 * Fills home list rows with fixed title and content text and counts of 888, whatever the item
 * string holds. The first data row gets red and blue icons, and the third hides its bottom view.
 */
package com.talvira.sellershop.adapter;

import android.widget.ImageView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;

public class HomeListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public HomeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Subtracting the header count turns the layout position into a data index, so header rows
        // do not shift which row is restyled. Index 0 gets the coloured icons and index 2 loses
        // view_bottom.
        if (helper.getLayoutPosition() - getHeaderLayoutCount() == 0) {
            helper.setImageResource(R.id.img_browse, R.mipmap.icon_browse_red);
            helper.setImageResource(R.id.img_comments, R.mipmap.icon_comments_blue);
        }
        if (helper.getLayoutPosition() - getHeaderLayoutCount() == 2) {
            helper.setVisible(R.id.view_bottom, false);
        }

        helper.setText(R.id.tv_title, "测试测试测试测试");
        helper.setText(R.id.tv_content, "测试测试测试");
        helper.setText(R.id.tv_browse, "888");
        helper.setText(R.id.tv_comments, "888");

        ImageView imageView = helper.getView(R.id.img_small);
        GlideUtil.show(mContext, "", imageView);

    }
}
