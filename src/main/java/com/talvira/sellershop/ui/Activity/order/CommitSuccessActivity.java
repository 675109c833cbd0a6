/*
 * Confirmation screen shown after a refund is committed. It sets the title and a right-side "完成"
 * label and wires the two image buttons. Going home opens MainActivity and closes this screen.
 */
package com.talvira.sellershop.ui.Activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.talvira.sellershop.MainActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.view.TitleToolbar;

public class CommitSuccessActivity extends BaseSSActivity {

    private TitleToolbar titleToolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_success);
        initView();
    }

    private void initView() {
        titleToolbar = findViewById(R.id.commit_success_title_bar);
        titleToolbar.setTitle("提交成功");
        titleToolbar.setRightText("完成");

        findViewById(R.id.commit_success_back_home_iv).setOnClickListener(view -> {
            // Finishing right after opening MainActivity removes this confirmation from the back
            // stack, so pressing back from home does not return to it.
            ActivityUtils.openActivity(this, MainActivity.class);
            finish();
        });
        findViewById(R.id.commit_success_see_record_iv).setOnClickListener(view -> {

        });
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
