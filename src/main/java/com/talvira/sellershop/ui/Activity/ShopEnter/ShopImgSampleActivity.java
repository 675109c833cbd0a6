/*
 * Shows a sample-photo screen. Confirming returns RESULT_OK to the caller; closing finishes
 * without setting a result, so the caller receives the default cancelled result.
 */
package com.talvira.sellershop.ui.Activity.ShopEnter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talvira.sellershop.R;

public class ShopImgSampleActivity extends AppCompatActivity implements View.OnClickListener {

    private FrameLayout mFlClose;
    private TextView mTvAffirm;

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, ShopImgSampleActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_img_sample);
        initView();
    }

    private void initView() {
        mFlClose = findViewById(R.id.fl_close);
        mFlClose.setOnClickListener(this);
        mTvAffirm = findViewById(R.id.tv_affirm);
        mTvAffirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_close:
                finish();
                break;
            case R.id.tv_affirm:
                // RESULT_OK tells the caller the sample was acknowledged.
                setResult(RESULT_OK);
                finish();
                break;

        }
    }
}
