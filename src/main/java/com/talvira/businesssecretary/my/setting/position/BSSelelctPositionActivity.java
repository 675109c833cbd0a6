/*
 * Reuses the position list screen, with its loading, add button and reload on resume, but gives it
 * a different title. A tapped position is returned to the caller instead of opening the detail
 * screen.
 */
package com.talvira.businesssecretary.my.setting.position;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.my.setting.model.BSPositionListViewModel;

/**
 * 选择职位
 */

public class BSSelelctPositionActivity extends BSPositionSetActivity {
    public static final int RESULTCODE = 1865;
    public static final String TAG = "BSSelelctPositionActivity";

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle(getString(R.string.bs_position_select));
        setRightText(getString(R.string.bs_add));
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onStartActivity(BSPositionListViewModel viewModel) {
        if (viewModel == null) {
            Log.e(TAG, "viewModel is null");
            finish();
        }

        // The tapped model is put in the extras under TAG and returned with RESULTCODE 1865, not
        // RESULT_OK. The screen then closes.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TAG, viewModel);
        intent.putExtras(bundle);
        setResult(RESULTCODE, intent);
        finish();
    }

}
