/*
 * Collects a position name and a set of levels, lets the user fill three assessment values per
 * level, and submits the result through the presenter as a new position. The chosen levels arrive
 * in onActivityResult, are stored in models and pushed to the adapter by handleData. Tapping a row
 * opens the assessment screen with that row's bean; the edited bean comes back under KEY2 and
 * handBean merges it into models by LevelId. onRightClick checks the name, that levels exist and
 * that every level has all three values before calling addPosition, and the presenter answers
 * through onAddPositionSuccess or onAddPositionFailure.
 */
package com.talvira.businesssecretary.my.setting.position;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.base.baselibrary.Util.ToastUtil;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPActivity;
import com.talvira.businesssecretary.databinding.ActivityBsaddPositionSetBinding;
import com.talvira.businesssecretary.my.setting.model.BSPositionListViewModel;
import com.talvira.businesssecretary.my.setting.model.request.BSPositionSetRequestModel;
import com.talvira.businesssecretary.my.setting.position.presenter.BSPositionContract;
import com.talvira.businesssecretary.my.setting.position.presenter.BSPositionPresenter;
import com.talvira.businesssecretary.utils.BSGsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for adding a position. The level list comes back from BSPositionLevelActivity (request
 * RESULTCODE) and per-level scores from BSPositionAssessmentSetActivity (request RESULTCODE). Subclasses
 * prefill it through initBundle.
 */
@SuppressLint("LongLogTag")
public class BSAddPositionSetActivity extends BSBaseMVPActivity<ActivityBsaddPositionSetBinding, BSPositionPresenter> implements BSPositionContract.View {
    /**
     * Extra key under which the level list is read back in onActivityResult; also used as the log
     * tag.
     */
    public static final String KEY = "BSAddPositionSetActivity";
    /**
     * Extra key under which BSPositionAssessmentSetActivity returns the edited level bean.
     */
    public static final String KEY2 = "BSAddPositionSet";
    /**
     * Extra key under which BSPositionInfoActivity reads the existing position to show.
     */
    public static final String KEY3 = "BSAdd";
    private BSPositionShowAdapter mBSPositionShowAdapter;
    /**
     * Refreshed from busName by nameIsEmpty, so it holds the current text whenever a submit passes
     * the name check.
     */
    protected String mPositionName;
    //公共生成的数据源
    protected List<BSPositionListViewModel.LevelConfigListBean> models;
    //是否是简单模式
    private boolean isSimple;
    //当初始化数据完成时候的传递过来的item bean
    protected BSPositionListViewModel.LevelConfigListBean bean;

    /**
     * The presenter gets this activity as its View, so its results come back to
     * onAddPositionSuccess and onAddPositionFailure.
     */
    @Override
    protected BSPositionPresenter getPresenter() {
        return new BSPositionPresenter(this);
    }

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle("添加职位");
        setRightText(getString(R.string.bs_complete));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsadd_position_set;
    }

    /**
     * Makes this activity the handler object of the data-binding layout, which is how the public
     * onClick methods below are reached.
     */
    @Override
    protected void initView() {
        //初始化handle
        mDataBinding.setHandls(this);
    }

    /**
     * 点击完成按钮
     */
    @Override
    protected void onRightClick() {
        // Besides validating, this call stores the current name in mPositionName, which the
        // request below sends.
        if (nameIsEmpty()) {
            return;
        }

        //以逗号拼接的等级id
        StringBuffer LevelStringBuffer = new StringBuffer();
        //层级配置java bean
        List<BSPositionSetRequestModel.LevelConfigListBean> list = new ArrayList<>();
        // Joins level ids without a trailing comma, e.g. LevelIds 3, 5, 8 give "3,5,8".
        if (models != null && models.size() > 0) {
            int size = models.size();
            for (int i = 0; i < size; i++) {
                LevelStringBuffer.append(models.get(i).LevelId);
                if (i < size - 1) {
                    LevelStringBuffer.append(",");
                }

            }
            //拼装ListBean
            for (BSPositionListViewModel.LevelConfigListBean levelConfigListBean : models) {
                BSPositionSetRequestModel.LevelConfigListBean listBean = new BSPositionSetRequestModel.LevelConfigListBean();
                // The request model takes the id as a String, so the numeric LevelId is converted
                // here.
                listBean.LevelId = String.valueOf(levelConfigListBean.LevelId);
                listBean.AddMoney = levelConfigListBean.AddMoney;
                listBean.LeavePosition = levelConfigListBean.LeavePosition;
                listBean.UpPosition = levelConfigListBean.UpPosition;
                list.add(listBean);
            }
            //检查是否填写考核值
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // One level missing any of its three values blocks the whole submit. A level
                    // only has values once the assessment screen has returned and handBean has
                    // copied them in.
                    if (TextUtils.isEmpty(list.get(i).AddMoney)
                            || TextUtils.isEmpty(list.get(i).LeavePosition)
                            || TextUtils.isEmpty(list.get(i).UpPosition)
                    ) {
                        ToastUtil.showShortToast(this,"请您设置职位考核分");
                        return;
                    }
                }
            }

            // The result arrives asynchronously through onAddPositionSuccess or
            // onAddPositionFailure.
            mPresenter.addPosition(mPositionName, LevelStringBuffer.toString(), list);
        } else {
            // Reached when no level list has come back yet, or it came back empty.
            ToastUtil.showShortToast(getApplicationContext(), "请设置职位等级");
            Log.e(KEY, "models is null");
        }
    }

    /**
     * Returns true and shows a toast when the name is empty; whitespace-only text is not empty to
     * TextUtils.isEmpty and passes.
     */
    private boolean nameIsEmpty() {
        mPositionName = mDataBinding.busName.getText().toString();
        if (TextUtils.isEmpty(mPositionName)) {
            ToastUtil.showShortToast(getApplicationContext(), "请输入职位名称");
            return true;
        } else {
            return false;
        }

    }

    @Override
    protected void initData() {
        // The adapter starts with no data; setNewData fills it once levels are known.
        if (mBSPositionShowAdapter == null) {
            mBSPositionShowAdapter = new BSPositionShowAdapter(null);
        }
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.recyclerView.addItemDecoration(new RecycleViewDivider(this, 0, 2, getResources().getColor(R.color.color_F5F5F5)));
        mDataBinding.recyclerView.setAdapter(mBSPositionShowAdapter);
        mDataBinding.recyclerView.setNestedScrollingEnabled(false);

        //从上级activity中获取其值
        initBundle();
    }

    @Override
    protected void initEvent() {
        // A child click on a row opens the assessment screen for that row index.
        mBSPositionShowAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            startActivityForResult(position);
        });
    }

    /**
     * 开启Asse中的activity
     *
     * @param position
     */
    private void startActivityForResult(int position) {
        // Without rows there is no bean to edit, so nothing opens.
        List<BSPositionListViewModel.LevelConfigListBean> adapterData = mBSPositionShowAdapter.getData();
        if (adapterData == null || adapterData.size() <= 0) {
            return;
        }
        // The bean goes out as a Serializable extra; the edits come back as a separate result and
        // are merged by LevelId in handBean.
        final BSPositionListViewModel.LevelConfigListBean levelConfigListBean = adapterData.get(position);
        Intent intent = new Intent(this, BSPositionAssessmentSetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(BSPositionAssessmentSetActivity.KEY, levelConfigListBean);
        intent.putExtras(bundle);
        // This request code selects the BSPositionAssessmentSetActivity case in onActivityResult.
        startActivityForResult(intent, BSPositionAssessmentSetActivity.RESULTCODE);
    }

    /**
     * 点击职位等级
     *
     * @param view
     */
    public void onClickPositionLevel(View view) {
        mPositionName = mDataBinding.busName.getText().toString();
        // The level picker opens only once a position name has been entered.
        if (nameIsEmpty()) {
            return;
        }
        Intent intent = new Intent(this, BSPositionLevelActivity.class);
        // The picker receives the current comma-joined level names shown in bsPositionLevel.
        intent.putExtra("name", mDataBinding.bsPositionLevel.getText().toString().trim());
        // BSPositionLevelActivity.RESULTCODE must match the case label in onActivityResult.
        startActivityForResult(intent, BSPositionLevelActivity.RESULTCODE);
    }

    /**
     * 设置职位考核分值
     *
     * @param view
     */
    public void onSetPositionAssessmentScore(View view) {
        //发现名称或者职位等级为空，不允许跳转
        if (nameIsEmpty()) return;
        // Without a level list there is no row to edit.
        if (models == null || models.size() == 0) {
            ToastUtil.showShortToast(getApplicationContext(), "请设置职位等级");
            return;
        }
        // Outside simple mode this click does nothing; each level is then edited by tapping its
        // row.
        if (!isSimple) return;
        // Goes through the overridable method so subclasses can change what opens.
        onSetPositionAssessmentScore();
    }

    /**
     * 设置职位考核分
     */
    protected void onSetPositionAssessmentScore() {
        // In simple mode the first row, whose LevelId is 0, is the one edited.
        startActivityForResult(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen returns no data, so it changes nothing here.
        if (data == null) return;
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //设置职位等级回调
                case BSPositionLevelActivity.RESULTCODE:
                    final Bundle bundle = data.getExtras();
                    if (bundle == null) return;
                    // Replaces the whole level list with the one the picker returned.
                    models = (List<BSPositionListViewModel.LevelConfigListBean>) bundle.getSerializable(KEY);
                    // An empty selection hides the list and shows the placeholder text, then
                    // returns before handleData, so the adapter rows and isSimple stay as they
                    // were.
                    if (models == null || models.size() <= 0) {
                        mDataBinding.recyclerView.setVisibility(View.GONE);
                        mDataBinding.text.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        // Shows the level names comma-joined, e.g. names A and B give "A,B".
                        StringBuffer stringBuffer = new StringBuffer();
                        int size = models.size();
                        for (int i = 0; i < size; i++) {
                            stringBuffer.append(models.get(i).LevelName);
                            if (i < size - 1) {
                                stringBuffer.append(",");
                            }
                        }
                        mDataBinding.bsPositionLevel.setText(stringBuffer.toString());
                        mDataBinding.text.setVisibility(View.GONE);
                        mDataBinding.recyclerView.setVisibility(View.VISIBLE);
                    }
                    // Sets simple mode from the first level and loads the list into the adapter.
                    handleData();
                    return;
                case BSPositionAssessmentSetActivity.RESULTCODE:
                    final Bundle extras = data.getExtras();
                    if (extras == null) return;
                    // Kept in a field; BSPositionInfoActivity checks it to tell whether scores
                    // were edited.
                    bean = (BSPositionListViewModel.LevelConfigListBean) extras.getSerializable(KEY2);
                    if (bean != null) {
                        handBean();
                    }
                    // Logs the bean as JSON, including when it is null.
                    Log.e("SetActivity", BSGsonUtils.GsonString(bean));
                    break;
            }
        }

    }

    /**
     * Copies the returned name and three values onto every level in models with the same LevelId
     * and sets isInput on it; the adapter is then told to redraw.
     */
    private void handBean() {
        if (models != null && models.size() > 0) {
            for (BSPositionListViewModel.LevelConfigListBean model : models) {
                if (bean.LevelId == model.LevelId) {
                    model.LevelName = bean.LevelName;
                    model.AddMoney = bean.AddMoney;
                    model.LeavePosition = bean.LeavePosition;
                    model.UpPosition = bean.UpPosition;
                    model.isInput = true;
                }
            }
        }
        if(mBSPositionShowAdapter!=null)
            mBSPositionShowAdapter.notifyDataSetChanged();
    }

    /**
     * 对于返回数据来处理，判断是否为简单模式
     */
    protected void handleData() {
        //第一个等级的LevelId为0时为简单模式
        if (models.get(0).LevelId == 0) {
            // Simple mode shows the hint and lets onSetPositionAssessmentScore open the editor for
            // the first level.
            isSimple = true;
            mDataBinding.llHint.setVisibility(View.VISIBLE);
        } else {
            isSimple = false;
            mDataBinding.llHint.setVisibility(View.GONE);
        }
        setNewData(models);
    }

    /**
     * 插入数据
     *
     * @param models
     */
    protected void setNewData(List<BSPositionListViewModel.LevelConfigListBean> models) {
        // Replaces the adapter data with the given list, then redraws.
        mBSPositionShowAdapter.setNewData(models);
        mBSPositionShowAdapter.notifyDataSetChanged();
    }

    /**
     * The position-list result from the shared contract is not used on this screen.
     */
    @Override
    public void onSuccess(List<BSPositionListViewModel> list) {

    }

    @Override
    public void onAddPositionSuccess() {
        ToastUtil.showShortToast(getApplicationContext(), "添加成功");
        // Closes the screen after a successful add.
        finish();
    }

    @Override
    public void onAddPositionFailure(String errorInfo) {
        ToastUtil.showShortToast(getApplicationContext(), errorInfo);

    }

    @Override
    public void showMessage(int resid) {

    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * Hook run at the end of initData, after the adapter is attached; empty here, overridden to
     * prefill an existing position.
     */
    public void initBundle() {
    }

}
