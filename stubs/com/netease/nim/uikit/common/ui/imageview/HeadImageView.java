/*
 * Stand-in for the NetEase IM UIKit's HeadImageView: an ImageView showing an account's avatar
 * (loaded with Glide from the UIKit user info; no avatar leaves it empty).
 */
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class HeadImageView extends ImageView {

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadBuddyAvatar(String account) {
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
        String avatar = userInfo == null ? null : userInfo.getAvatar();
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(getContext().getApplicationContext()).load(avatar).into(this);
        }
    }

    public void resetImageView() {
        setImageBitmap(null);
    }
}
