/*
 * Sheet anchored to the bottom of the screen, offering two shop types and a cancel option. The
 * single listener from the caller is attached to both shop-type options, so it can tell them apart
 * only by view id. Neither option dismisses the dialog here, while cancel only dismisses.
 */
package com.talvira.sellershop.view.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.base.baselibrary.Util.DisplayUtil;
import com.base.baselibrary.base.BaseFragmentDialog;
import com.talvira.sellershop.R;

public class SelectShopTypeDialog extends BaseFragmentDialog {

    public static final String TAG = "SelectShopTypeDialog";

    public static SelectShopTypeDialog newInstance(){
        return new SelectShopTypeDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_shop_type;
    }

    @Override
    protected int getDialogWidth() {
        // The width is 375 dp converted to pixels through DisplayUtil.dip2px, not the screen
        // width.
        return DisplayUtil.dip2px(getContext(),375f);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        findViewById(R.id.shop_type_entity_shop_tv).setOnClickListener(listener);
        findViewById(R.id.shop_type_online_shop_tv).setOnClickListener(listener);
        findViewById(R.id.shop_type_cancel_tv).setOnClickListener(v->dismiss());
    }

    private View.OnClickListener listener;
    public SelectShopTypeDialog setListener(View.OnClickListener listener){
        this.listener = listener;
        return this;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }
}
