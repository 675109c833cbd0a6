/*
 * Shows a purchased-goods card in chat. inflateContentView decodes the attachment JSON into a bean
 * and finds the image, name and price views, and bindContentView fills them.
 */
package com.talvira.sellershop.im;

import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.Util.GsonUtil;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.thirdcaller.message.shop.ShopMessageAttachment;
import com.netease.nim.uikit.thirdcaller.message.shop.ShopMessageViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.ShopBuyBean;

/**
 * 购买商品的消息界面
 */
public class ShopMessageViewHolderImpl extends ShopMessageViewHolder {

    private ShopBuyBean bean;

    private ImageView icon_iv;
    private TextView name_tv;
    private TextView price_tv;

    public ShopMessageViewHolderImpl (BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        try {
            ShopMessageAttachment buyMessageAttachment = (ShopMessageAttachment)message.getAttachment();
            // On a cast or parse failure, the exception is printed and bean keeps its earlier
            // value.
            bean = GsonUtil.toBean(buyMessageAttachment.getContent(), ShopBuyBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        icon_iv = findViewById(R.id.shop_buy_icon_iv);
        name_tv = findViewById(R.id.shop_buy_name_tv);
        price_tv = findViewById(R.id.shop_buy_price_tv);
    }

    @Override
    protected void bindContentView() {
        contentContainer.setBackground(null);
        // With no bean, the views keep their layout defaults. Otherwise the thumbnail is loaded
        // with rounded corners, and the price is shown with a ¥ prefix joined by string
        // concatenation.
        if (bean == null) return;

        //商品主图
        GlideUtil.showRoundCorner(icon_iv.getContext(),bean.getGoodsThumb(), 5, icon_iv);
        //商品名称
        name_tv.setText(bean.getGoodsName());
        //商品价格
        price_tv.setText("¥" + bean.getSalePrice());
    }

    @Override
    protected int getContentResId() {
        return R.layout.item_shop_buy_message;
    }
}
