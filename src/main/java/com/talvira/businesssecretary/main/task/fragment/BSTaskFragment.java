/*
 * Top task screen: a pair of radio buttons chooses between tasks the user executes and tasks the
 * user released, and four tabs split them by status. queryTaskCount fetches a count per status for
 * the current role. It then rebuilds the child list fragments, the pager adapter and the tab
 * titles with their counts, and selects the tab held in pos. The query runs again when the role
 * changes, and on resume once tabs exist or after a failed query. pos follows the pager, so a
 * refresh reopens the same tab, while a role switch goes back to the last tab.
 */
package com.talvira.businesssecretary.main.task.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.base.baselibrary.fragment.DelayLoadFragment;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseActivity;
import com.talvira.businesssecretary.base.BSBaseFragment;
import com.talvira.businesssecretary.databinding.BsFragTaskBinding;
import com.talvira.businesssecretary.main.task.aitivity.BSAddTaskActivity;
import com.talvira.businesssecretary.main.task.model.BsTaskCountModel;
import com.talvira.businesssecretary.my.setting.model.request.BSTaskListRequestModel;
import com.talvira.businesssecretary.network.BSAPIMoudle;
import com.talvira.businesssecretary.widget.tablayout.SlidingTabLayout;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class BSTaskFragment extends BSBaseFragment<BsFragTaskBinding> {


    public static BSTaskFragment newInstance(){
        return new BSTaskFragment();
    }

    private RadioGroup radioGroup;
    /**
     * Role buttons; the button that becomes checked sets FindRole and queries again.
     */
    private RadioButton rb_bs_execute_task,rb_bs_release_task;
    private RelativeLayout ll_bs_task;
    private View view_top;
    private SlidingTabLayout tabLayout;
    private ViewPager taskViewPager;

    @Override
    protected int frgLayoutId() {
        return R.layout.bs_frag_task;
    }

    /**
     * Role sent with the count query and handed to every child fragment; starts as "1".
     */
    private String FindRole = "1";
    /**
     * Index of the tab selected after each rebuild; 3 is the last tab, "全部".
     */
    private int pos = 3;//选择第几个
    private boolean isOnResume = false;//是否是onResume刷新的
    /**
     * Set when a count query fails, so the next onResume queries again even though no tabs exist
     * yet.
     */
    private boolean countQueryFailed = false;

    //执行等级排序 2,3,4,-1
    String[] title = {"即将","延期","终止","全部"};

    @Override
    protected void init() {


        radioGroup = findViewById(R.id.rg_bs_task);
        rb_bs_execute_task = findViewById(R.id.rb_bs_execute_task);
        rb_bs_release_task = findViewById(R.id.rb_bs_release_task);
        ll_bs_task = findViewById(R.id.ll_bs_task);
        view_top = findViewById(R.id.view_top);
        tabLayout = findViewById(R.id.bs_task_tab_layout);
        taskViewPager = findViewById(R.id.bs_task_viewpager);
        initLintener();
        getViewHeight(view_top);
        queryTaskCount();
    }

    /**
     * 绘制前按ll_bs_task的位置设置view_top的高度
     *
     * @param view 控件对象
     */
    private void getViewHeight(View view) {
        // Registers a pre-draw listener, so view_top is re-sized against ll_bs_task before every
        // frame.
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view_top.getLayoutParams();
                // The height reaches the vertical middle of ll_bs_task. For example, a top of
                // 200px and a height of 80px give 240px.
                int height = ll_bs_task.getTop() + ll_bs_task.getHeight()/2;
                // Layout params are set only when the height changed, since setting them requests
                // another layout.
                if (layoutParams.height != height) {
                    layoutParams.height = height;
                    view_top.setLayoutParams(layoutParams);
                }
                // Returning true lets the frame draw.
                return true;
            }
        });

    }
    @Override
    public void onResume() {
        super.onResume();
        // Tabs exist only after the first count query succeeds. Until then this skips a second
        // query on top of the one from init, unless that query failed.
        if (tabLayout.getTabCount() != 0 || countQueryFailed) {
            countQueryFailed = false;
            isOnResume = true;
            queryTaskCount();
        }
    }

    /**
     * queryTaskCount 请求任务数量。
     */
    private void queryTaskCount() {
        // The host must be a BSBaseActivity, because the request is bound to that activity's
        // DESTROY event.
        BSBaseActivity mActivity = (BSBaseActivity) getActivity();
        BSTaskListRequestModel taskListRequestModel = new BSTaskListRequestModel();
        // An empty role is left out of the request.
        if (!TextUtils.isEmpty(FindRole)) {
            taskListRequestModel.FindRole = this.FindRole;  //执行和发布者筛选 ，1 执行者，2 发布者
        }
        BSAPIMoudle.getApi().StatisticsNumByStatus(taskListRequestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<List<BsTaskCountModel>>() {

                    @Override
                    protected void onSuccess(List<BsTaskCountModel> bean) {
                        // The slots follow the tab order: statuses 2, 3, 4 and -1 go to indices 0
                        // to 3. A status missing from the response leaves its slot null, and other
                        // statuses are ignored. For example, a single entry with status 3 and
                        // count 7 gives {null, "7", null, null}.
                        String[] strings = new String[4];
                        for (int i = 0 ; i < bean.size() ;i++){
                            BsTaskCountModel bsTaskCountModel = bean.get(i);
                            if (bsTaskCountModel.getStatus() == 2){
                                strings[0] = bsTaskCountModel.getCount() + "";
                            }else if (bsTaskCountModel.getStatus() == 3){
                                strings[1] = bsTaskCountModel.getCount() + "";
                            }else if (bsTaskCountModel.getStatus() == 4){
                                strings[2] = bsTaskCountModel.getCount() + "";
                            }else if (bsTaskCountModel.getStatus() == -1){
                                strings[3] = bsTaskCountModel.getCount() + "";
                            }
                        }
                        // Each success builds new child fragments and a new adapter, and each
                        // newInstance call also sets the role that all child fragments share. The
                        // fourth child passes an empty status to list all tasks.
                        fragmentList = new ArrayList<>();
                        fragmentList.add(BSTaskChildFragment.newInstance(FindRole,"2"));
                        fragmentList.add(BSTaskChildFragment.newInstance(FindRole,"3"));
                        fragmentList.add(BSTaskChildFragment.newInstance(FindRole,"4"));
                        fragmentList.add(BSTaskChildFragment.newInstance(FindRole,""));
                        taskViewPager.setAdapter(new TabPageAdapter(getChildFragmentManager(), fragmentList));

                        tabLayout.setSnapOnTabClick(true)
                                .setViewPager(taskViewPager,title,strings);

                        // Restores the tab kept in pos; after a role switch, that is the last tab.
                        tabLayout.setCurrentTab(pos);
                        isOnResume = false;

                    }

                    // On failure the current tabs and counts are left as they are, and the next
                    // onResume queries again.
                    @Override
                    public void onFailure(String message) {
                        countQueryFailed = true;
                    }
                });
    }

    private void initLintener() {
        // The back button finishes the host activity.
        findViewById(R.id.bs_back).setOnClickListener(view -> mFragmentActivity.finish());
        //点击添加任务
        findViewById(R.id.bs_add_task_iv).setOnClickListener(view -> BSAddTaskActivity.toActivity(getContext()));


        // Checking one button also unchecks the other, which fires with b false and is ignored, so
        // one switch makes one query.
        rb_bs_execute_task.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){
                FindRole = "1";
                pos = 3;
                queryTaskCount();
            }
        });
        rb_bs_release_task.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){
                FindRole = "2";
                pos = 3;
                queryTaskCount();
            }
        });

        taskViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the selected page so the next rebuild reopens it.
                pos = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }




    private List<BSTaskChildFragment> fragmentList  = new ArrayList<>();




    private final String TAG = BSTaskFragment.class.getSimpleName();

    /**
     * Pager adapter over the child fragments; all paging behaviour comes from
     * DelayLoadFragmentAdapter.
     */
    private static class TabPageAdapter extends DelayLoadFragment.DelayLoadFragmentAdapter<BSTaskChildFragment> {

        public TabPageAdapter(FragmentManager fm, List<BSTaskChildFragment> fragments) {
            super(fm, fragments);
        }



    }




}
