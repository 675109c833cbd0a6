/*
 * Binds NIM UI kit team members to rows that show an avatar and a display name. convert resets the
 * HeadImageView before loading the account's avatar, so a reused row does not keep another
 * member's picture. It then asks TeamHelper for the name. The private helpers turn an avatar URL
 * into a square crop thumbnail URL and load it as a circle through GlideUtil.
 */
package com.talvira.sellershop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.Util.Utils;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.team.adapter.TeamMemberAdapter;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.nos.model.NosThumbParam;
import com.netease.nimlib.sdk.nos.util.NosThumbImageUtil;
import com.talvira.sellershop.R;

public class GroupMemberAdapter extends BaseMultiPageAdapter<TeamMemberAdapter.TeamMemberItem, BaseViewHolder> {

    private static final int DEFAULT_AVATAR_RES_ID = R.drawable.nim_avatar_default;
    public static int IsOnSale_1;
    public static int IsOnSale_0;


    /**
     * Read from resources through NimUIKit.getContext() when the class first loads, so that
     * context must be available by then.
     */
    public static final int DEFAULT_AVATAR_THUMB_SIZE = (int) NimUIKit.getContext().getResources().getDimension(R.dimen.avatar_max_size);

    public GroupMemberAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Empties the data list in place, with no notify call.
     */
    public void clear() {
        if (getData() != null) {
            getData().clear();
        }
    }

    public int getCount() {
        return getData() != null ? getData().size() : 0;
    }


    @Override
    protected void convert(BaseViewHolder holder, TeamMemberAdapter.TeamMemberItem item) {
        Context context = holder.itemView.getContext();

        HeadImageView iv_img = holder.getView(R.id.iv_img);
        iv_img.resetImageView();
        iv_img.loadBuddyAvatar(item.getAccount());

        String teamName = TeamHelper.getDisplayNameWithoutMe(Utils.isEmpty(item.getTid()),
                Utils.isEmpty(item.getAccount()));
        TextView tv_name = holder.getView(R.id.tv_name);
        Utils.setText(tv_name, teamName);
    }

    private void judgeLoadImage(String url, int defResId, int thumbSize, ImageView iv_img) {
        // An empty URL is passed to loadImage unchanged. Only non-empty URLs are rewritten into a
        // thumbnail URL first.
        if (TextUtils.isEmpty(url)) {
            loadImage(url, defResId, thumbSize, iv_img);

        } else {
            url = makeAvatarThumbNosUrl(url, thumbSize);
            loadImage(url, defResId, thumbSize, iv_img);
        }
    }

    private static String makeAvatarThumbNosUrl(String url, int thumbSize) {
        if (TextUtils.isEmpty(url)) {
            return url;
        } else {
            // A thumbSize of 0 or less keeps the original URL. For example, thumbSize 120 asks
            // NosThumbImageUtil for a 120 by 120 crop thumbnail.
            return thumbSize > 0 ? NosThumbImageUtil.makeImageThumbUrl(url, NosThumbParam.ThumbType.Crop, thumbSize, thumbSize) : url;
        }
    }

    /**
     *
     * @param url   图片地址
     * @param defResId  默认资源图片
     * @param thumbSize 尺寸大小
     */
    private void loadImage(String url, int defResId, int thumbSize, ImageView iv_img) {
        // Draws url as a circle, with defResId as the default image.
        GlideUtil.showCircle(mContext, url, defResId, iv_img);
    }
}
