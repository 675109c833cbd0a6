/*
 * Shows a fan-circle post shared in chat. inflateContentView decodes the message attachment's JSON
 * into a bean and finds the views. bindContentView fills the title and one of three body layouts,
 * and a click opens the post's detail screen by its id. Without a decoded bean, binding only
 * clears the background and clicks do nothing.
 */
package com.talvira.sellershop.im;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.baselibrary.Util.DisplayUtil;
import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.Util.GsonUtil;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.thirdcaller.message.fan.FanMessageAttachment;
import com.netease.nim.uikit.thirdcaller.message.fan.FanMessageViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.FanCircleMessageBean;
import com.talvira.sellershop.ui.Activity.fandom.DynamicDetailsActivity;

/**
 * 粉丝圈自定义消息体
 */
public class FanMessageViewHolderImpl extends FanMessageViewHolder {

    private TextView title_tv;
    private RelativeLayout content_layout;

    private FanCircleMessageBean bean;

    public FanMessageViewHolderImpl (BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        try {
            FanMessageAttachment fanMessageAttachment = (FanMessageAttachment)message.getAttachment();
            // On a cast or parse failure, the exception is printed and bean keeps whatever it held
            // before.
            bean = GsonUtil.toBean(fanMessageAttachment.getContent(), FanCircleMessageBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        title_tv = findViewById(R.id.fan_circle_message_title_tv);
        content_layout = findViewById(R.id.fan_circle_message_content_layout);
    }

    @Override
    protected void bindContentView() {
        // Removes the container's default background behind this card.
        contentContainer.setBackground(null);

        Context mContext = content_layout.getContext();

        if(bean != null){

            title_tv.setText(bean.getTitle());
            // Clearing first keeps a rebind from stacking a second body layout under the title.
            content_layout.removeAllViews();

            // Layout choice: empty content gives the image-only layout; otherwise an empty photo
            // gives the text-only layout; otherwise both are shown. When both are empty, the first
            // branch still wins and an image layout is shown for an empty photo.
            if(TextUtils.isEmpty(bean.getContent())){//只有图片
                View child3 = View.inflate(title_tv.getContext(), R.layout.item_fan_circle_message_child3, null);
                // The image-only layout gets a fixed square, 100 dp on each side, converted to
                // pixels.
                int uWidthPixel = DisplayUtil.dip2px(mContext, 100);
                RelativeLayout.LayoutParams imageLp = new RelativeLayout.LayoutParams(uWidthPixel, uWidthPixel);
                content_layout.addView(child3, imageLp);
                ImageView icon_iv = child3.findViewById(R.id.fan_circle_message_icon_iv);
                GlideUtil.showRoundCorner(icon_iv.getContext(), bean.getPhoto(), 5, icon_iv);

            }else if(TextUtils.isEmpty(bean.getPhoto())){//只有文字
                View child2 = View.inflate(title_tv.getContext(), R.layout.item_fan_circle_message_child2, null);
                content_layout.addView(child2);
                TextView content_tv = child2.findViewById(R.id.fan_circle_message_content_tv);
                content_tv.setText(bean.getContent());
            }else {
                View child1 = View.inflate(title_tv.getContext(), R.layout.item_fan_circle_message_child1, null);
                content_layout.addView(child1);
                ImageView icon_iv = child1.findViewById(R.id.fan_circle_message_icon_iv);
                TextView content_tv = child1.findViewById(R.id.fan_circle_message_content_tv);
                GlideUtil.showRoundCorner(icon_iv.getContext(), bean.getPhoto(), 5, icon_iv);
                content_tv.setText(bean.getContent());
            }

        }
    }

    @Override
    protected void onItemClick() {
        if(bean !=null){
            ((Activity)context).startActivity(DynamicDetailsActivity.createArg(context, bean.getId()));
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.item_fan_cicle_message;
    }
}
