/*
 * Transparent host activity whose only job is to show the task-start dialog for a TaskMessageBean
 * passed in the "taskMessageBean" extra. The window is made full screen and title-less before
 * super.onCreate, and then the data is read. A missing bundle or bean closes the activity at once.
 * The dialog is shown as a tagged fragment, and it is not added again when a fragment with that
 * tag already exists.
 */
package com.talvira.businesssecretary.main.task.aitivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;

import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.TaskMessageBean;
import com.base.baselibrary.hook.ActivityHook;
import com.talvira.businesssecretary.view.dialog.BsShowTaskStartDialog;

public class BSTaskDialogActivity extends BaseSSActivity {

    private TaskMessageBean taskMessageBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features are requested before super.onCreate, the point after which they can no
        // longer be changed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // 竖屏的横屏适配
        ActivityHook.hookOrientation(this);

        super.onCreate(savedInstanceState);

        initDataAndLoadDialog();
    }

    private void initDataAndLoadDialog() {

        Bundle bundle = getIntent().getExtras();
        // Without extras or the bean there is nothing to show, so the activity finishes instead of
        // leaving an empty window.
        if (bundle == null) {
            finish();
            return;
        }
        taskMessageBean = (TaskMessageBean) bundle.getSerializable("taskMessageBean");
        if (taskMessageBean == null) {
            finish();
            return;
        }


        loadDialog();
    }

    private void loadDialog() {
        // When the fragment manager already holds this tag, such as a dialog restored after
        // recreation, no second copy is shown.
        if (getSupportFragmentManager().findFragmentByTag(BsShowTaskStartDialog.TAG) != null) {
            return;
        }
        BsShowTaskStartDialog bsShowTaskStartDialog = BsShowTaskStartDialog.newInstance(taskMessageBean);
        bsShowTaskStartDialog.show(getSupportFragmentManager(), BsShowTaskStartDialog.TAG);
    }


    @Override
    public BasePresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }
}
