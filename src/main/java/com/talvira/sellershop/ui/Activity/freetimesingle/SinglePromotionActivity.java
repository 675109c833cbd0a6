/*
 * A menu screen for single-item promotions: the menu flag passed to openActivity is bound back
 * into a field, and two buttons open SingleActivity with that flag and mode 1 or mode 2.
 */
package com.talvira.sellershop.ui.Activity.freetimesingle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.intent.BindKey;
import com.base.baselibrary.intent.BundleInjection;
import com.talvira.sellershop.R;
import com.talvira.sellershop.ui.Activity.single.SingleActivity;

public class SinglePromotionActivity extends BaseSSActivity {

    @BindKey(key = "menu")
    private boolean menu;

    public static void openActivity(Context context, boolean menu) {
        Intent intent = new Intent(context, SinglePromotionActivity.class);
        intent.putExtra("menu",menu);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_promotion);
        // Binds the "menu" extra that openActivity writes into the annotated field, before the
        // click handlers are set up.
        BundleInjection.parse(this);
        initView();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void initView(){
        findViewById(R.id.single_promotion_manager_btn).setOnClickListener(v -> SingleActivity.openActivity(this, menu,1));
        findViewById(R.id.single_promotion_free_time_btn).setOnClickListener(v -> SingleActivity.openActivity(this,menu,2));

    }
}
