/*
 * Lets the user choose between an online store and a physical store, and opens UpdateStoryActivity
 * with the matching shopType string extra. It closes itself only once that screen returns
 * RESULT_OK.
 */
package com.talvira.sellershop.ui.Activity.LicAttestation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.ui.Activity.ShopEnter.UpdateStoryActivity;
import com.talvira.sellershop.view.TitleToolbar;

public class UpdateStoreActivity extends BaseSSActivity implements View.OnClickListener {
    /**
     * 日志标签
     */
    private static final String TAG = "UpdateStoreActivity";

    private TitleToolbar titleToolbar;

    /**
     * Request code 110 links the launch in onClick to the check in onActivityResult.
     */
    public static final int request_code = 110;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, " onCreate() ");
        setContentView(R.layout.activity_update_store);

        initView();
    }


    private void initView() {

        titleToolbar = findViewById(R.id.update_store_title_bar);
        titleToolbar.setTitle("");
        // 进入-电商
        findViewById(R.id.update_store_online_shop_btn).setOnClickListener(this);
        // 进入-线下
        findViewById(R.id.update_store_physical_store_btn).setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        // Starts as "1", the same value the physical-store button sets, while the online-store
        // button changes it to "2". The value is sent as a string, not a number.
        String shopType = "1";
        int id = view.getId();
        switch (id) {
            case R.id.update_store_online_shop_btn:
                shopType = "2";
                break;
            case R.id.update_store_physical_store_btn:
                shopType = "1";
                break;

        }
        Intent intent = new Intent(UpdateStoreActivity.this, UpdateStoryActivity.class);
        intent.putExtra("shopType", shopType);
        startActivityForResult(intent, request_code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Finishes only when the store screen reports success. Any other result code, such as
        // backing out of that screen, returns the user to this choice screen.
        if (requestCode == request_code && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used; the screen only launches another activity and waits for its
        // result.
        return null;
    }
}
