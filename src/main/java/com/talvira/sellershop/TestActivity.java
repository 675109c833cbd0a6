/*
 * Shows a single DynamicSongsView from activity_test1 and fills it with
 * DynamicSongsView.createTest() data. It has no presenter.
 */
package com.talvira.sellershop;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.talvira.sellershop.view.DynamicSongsView;

public class TestActivity extends BaseSSActivity {

    private DynamicSongsView dynamicSongsView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test1);
        dynamicSongsView = findViewById(R.id.test_dynamic_songsView);
        // Data is added once in onCreate, so the view shows the sample items from its first
        // display.
        dynamicSongsView.addData(DynamicSongsView.createTest());
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
