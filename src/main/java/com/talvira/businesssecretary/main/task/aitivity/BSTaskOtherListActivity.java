/*
 * Lists tasks assigned to one executor, given by the "id" extra, in four tabs with a count on each
 * tab. Each onResume asks the server for the counts per status, and each reply rebuilds the four
 * child fragments, the pager adapter and the tab labels. Statuses 2, 3 and 4 go to the first three
 * tabs and -1 to the last, and any status missing from the reply leaves its count null. When the
 * request fails before any tab exists, the tabs are built without counts. A separate progress
 * dialog is shown and hidden through onShowLoading and onHideLoading.
 */
package com.talvira.businesssecretary.main.task.aitivity;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentManager;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.bean.LoadingType;
import com.base.baselibrary.fragment.DelayLoadFragment;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseTitleActivity;
import com.talvira.businesssecretary.databinding.ActivityBsOtherTaskListBinding;
import com.talvira.businesssecretary.main.task.fragment.BSTaskChildFragment;
import com.talvira.businesssecretary.main.task.model.BsTaskCountModel;
import com.talvira.businesssecretary.my.setting.model.request.BSTaskListRequestModel;
import com.talvira.businesssecretary.network.BSAPIMoudle;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class BSTaskOtherListActivity extends BSBaseTitleActivity<ActivityBsOtherTaskListBinding> {
    private ProgressDialog loadingDialog;

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle("指派任务");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bs_other_task_list;
    }

    @Override
    protected void initView() {

    }

    /**
     * Tab titles in display order; they must line up with the counts array and the fragment list
     * built in onSuccess.
     */
    String[] title = {"即将", "延期", "终止", "全部"};
    /**
     * Role filter sent with the count request and passed to each child fragment.
     */
    private String FindRole = "2";
    private List<BSTaskChildFragment> fragmentList = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // The counts are fetched again on every return to the screen, and each reply rebuilds all
        // tabs.
        queryTaskCount();
    }


    private void queryTaskCount() {
        BSTaskListRequestModel requestModel = new BSTaskListRequestModel();
        requestModel.FindRole = FindRole;
        // The executor whose tasks are counted comes from the "id" extra and may be null when the
        // extra is absent.
        requestModel.ExecutorId = getIntent().getStringExtra("id");

        BSAPIMoudle.getApi().StatisticsNumByStatus(requestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<List<BsTaskCountModel>>() {
                    @Override
                    protected void onSuccess(List<BsTaskCountModel> taskCountModelList) {
                        // Four slots indexed like the title array; a slot stays null when the
                        // reply has no entry for that status, and a later duplicate overwrites an
                        // earlier one.
                        String[] counts = new String[4];
                        for (int i = 0; i < taskCountModelList.size(); i++) {
                            BsTaskCountModel model = taskCountModelList.get(i);
                            if (model.getStatus() == 2) {  //即将
                                counts[0] = "" + model.getCount();
                            } else if (model.getStatus() == 3) {  //延期
                                counts[1] = "" + model.getCount();
                            } else if (model.getStatus() == 4) {   //终止
                                counts[2] = "" + model.getCount();
                            } else if (model.getStatus() == -1) {    //全部
                                counts[3] = "" + model.getCount();
                            }
                        }
                        fragmentList = new ArrayList<>();
                        // The child fragments receive the same status codes in tab order; the last
                        // gets an empty status for the all-tasks tab.
                        fragmentList.add(BSTaskChildFragment.newInstance(FindRole, "2"));
                        fragmentList.add(BSTaskChildFragment.newInstance(FindRole, "3"));
                        fragmentList.add(BSTaskChildFragment.newInstance(FindRole, "4"));
                        fragmentList.add(BSTaskChildFragment.newInstance(FindRole, ""));
                        mDataBinding.bsTaskViewpager.setAdapter(new TabPageAdapter(getSupportFragmentManager(), fragmentList));
                        mDataBinding.bsTaskTabLayout
                                .setSnapOnTabClick(true)
                                .setViewPager(mDataBinding.bsTaskViewpager, title, counts);


                    }

                    // A failure shows the message. Tabs not built yet are built without counts, so
                    // each tab still loads its own list.
                    @Override
                    public void onFailure(String message) {
                        ToastUtil.showShortToast(BSTaskOtherListActivity.this, message);
                        if (mDataBinding.bsTaskTabLayout.getTabCount() == 0) {
                            // Passing an empty list gives four null counts, so the tabs still
                            // appear with their titles and each fragment loads its own list.
                            onSuccess(new ArrayList<BsTaskCountModel>());
                        }
                    }
                });
    }

    /**
     * Adds nothing to the base adapter; it only fixes its fragment type to BSTaskChildFragment.
     */
    private static class TabPageAdapter extends DelayLoadFragment.DelayLoadFragmentAdapter<BSTaskChildFragment> {
        /**
         * 构造函数。
         *
         * @param fragmentManager fragment 管理器。
         * @param fragmentList    fragment 数组。
         */
        public TabPageAdapter(FragmentManager fragmentManager, List<BSTaskChildFragment> fragmentList) {
            super(fragmentManager, fragmentList);
        }
    }

    public void onShowLoading(LoadingType loadingType) {
        switch (loadingType) {
            case DEFAULT_LOADING:
                // One dialog is created when first needed and reused after that; loading types
                // other than DEFAULT_LOADING show nothing.
                if (null == loadingDialog) {
                    loadingDialog = new ProgressDialog(this);
                }
                loadingDialog.setMessage("加载中...");
                loadingDialog.show();
                break;

            default:
                break;
        }
    }

    public void onHideLoading() {
        // Dismisses only a dialog that is showing, and never after the activity is destroyed.
        if ((null != loadingDialog && loadingDialog.isShowing()) && !isDestroyed()) {
            loadingDialog.dismiss();
        }
    }

}
