/*
 * Collects a new member's details on one form and submits them through BSMemberPresenter. Text
 * fields are typed in directly, while sex and hire date come from pickers, and department,
 * position and level come from other screens started with startActivityForResult. onActivityResult
 * stores what those screens return in the fields model, viewModel and levelConfigListBean, and
 * onAddMember later turns them into the ids it sends. Submission is split in two: onAddMember
 * checks the form fields, then onHandlerMember checks the password and ids, scales the salary and
 * calls the presenter. When the presenter reports success, onAddMemberSuccess either closes the
 * screen or clears the form, depending on isSaveAndAdd.
 */
package com.talvira.businesssecretary.management.member;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.permission.Action;
import com.base.baselibrary.permission.AndPermission;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPActivity;
import com.talvira.businesssecretary.databinding.ActivityBsaddMemberBinding;
import com.talvira.businesssecretary.management.department.selectdepartment.BSSelectDepartmentActvitiy;
import com.talvira.businesssecretary.model.BSDepartmentModel;
import com.talvira.businesssecretary.model.BSMemberModel;
import com.talvira.businesssecretary.model.BSMemberModel.DeptRolesBean;
import com.talvira.businesssecretary.model.OperationPowerResponseModel;
import com.talvira.businesssecretary.my.setting.model.BSPositionListViewModel;
import com.talvira.businesssecretary.my.setting.model.BSPositionListViewModel.LevelConfigListBean;
import com.talvira.businesssecretary.my.setting.position.BSSelectPositionLevelActivity;
import com.talvira.businesssecretary.my.setting.position.BSSelelctPositionActivity;
import com.talvira.businesssecretary.utils.BSKeyBoardUtils;
import com.talvira.businesssecretary.utils.CityPickerUtils;
import com.talvira.businesssecretary.utils.PhoneContactUtils;
import com.talvira.businesssecretary.widget.pickerview.listener.OnOptionsSelectListener;
import com.talvira.businesssecretary.widget.pickerview.listener.OnTimeSelectListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 成员管理---添加成员
 */
public class BSAddMemberActivity
        extends BSBaseMVPActivity<ActivityBsaddMemberBinding, BSMemberPresenter>
        implements BSMemberConteact.View {
    /**
     * Used both as the extras key for the department passed in and as the log tag.
     */
    public static final String KEY = "BSAddMemberActivity";
    /**
     * Set to true by onRightClick before submitting; onAddMemberSuccess finishes the screen when
     * it is true and calls reset when it is false.
     */
    private boolean isSaveAndAdd;//是保存还是保存并添加
    /**
     * 初始密码是否初始化
     */
    protected boolean isUpdatePwd = true;
    /**
     * Starts as the id of the department passed in; onAddMember replaces it with the comma-joined
     * ids in model when model is non-empty, e.g. ids 3 and 7 give "3,7".
     */
    protected String mDeptId = null;
    /**
     * Mirrors the hire-date text so setHiredateTimeVisibility can choose which icon to show.
     */
    private String mBsHiredate;
    /**
     * 1-based index of the picked sex option as a string, e.g. the first entry gives "1"; null
     * until a sex is picked.
     */
    private String mSex;
    /**
     * Departments chosen for the member; seeded on first open of the department screen, then
     * replaced by each result from it.
     */
    private List<BSDepartmentModel> model;
    /**
     * Position from the position screen, or one built by setLevelConfigList; supplies the position
     * id and the list of levels to choose from.
     */
    private BSPositionListViewModel viewModel;
    /**
     * Level chosen for the current position; cleared whenever a new position arrives, so a level
     * from the previous position is never sent.
     */
    private LevelConfigListBean levelConfigListBean;
    public BSDepartmentModel bsDepartmentModel;
    public DeptRolesBean mDeptRoles;

    @Override
    protected BSMemberPresenter getPresenter() {
        return new BSMemberPresenter(this);
    }

    //是否设置标题右侧菜单
    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle(getString(R.string.bs_add_member));
        setRightText(getString(R.string.bs_save));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsadd_member;
    }

    //添加到哪个部门
    @Override
    protected void initData() {
        // Reads the department under KEY; its name is shown and its id stored only when the name
        // is non-empty, and initChildData runs last so it can rely on these fields.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bsDepartmentModel = (BSDepartmentModel) bundle.getSerializable(KEY);
        } else {
            Log.e(KEY, "bundle is null");
        }
        if (bsDepartmentModel != null) {
            String name = bsDepartmentModel.Name;
            if (!TextUtils.isEmpty(name)) {
                mDataBinding.bsDepartment.setText(name);
                mDeptId = String.valueOf(bsDepartmentModel.Id);
            }
        }
        initChildData();
    }

    @Override
    protected void onRightClick() {
        // Sets the save mode before onAddMember, because the presenter's success callback reads
        // it.
        super.onRightClick();
        isSaveAndAdd = true;
        onAddMember();
    }

    /**
     * Empty hook that runs at the end of initData.
     */
    protected void initChildData() {
    }

    //选择职位
    public void onClickSelectPosition(View view) {
        closeKeyBoard();
        Intent intent = new Intent(this, BSSelelctPositionActivity.class);
        // BSSelelctPositionActivity.RESULTCODE must match the position case in onActivityResult.
        startActivityForResult(intent, BSSelelctPositionActivity.RESULTCODE);
    }

    //选择职级
    public void onClickLevel(View view) {
        // A level needs a position first, so this only shows a toast while the position text is
        // empty.
        closeKeyBoard();
        String positionName = mDataBinding.bsPosition.getText().toString();
        if (TextUtils.isEmpty(positionName)) {
            ToastUtil.showShortToast(getApplicationContext(), getString(R.string.bsPosition_error));
        } else {
            // With a position whose level list is empty, no screen opens; with no position object
            // at all, the level screen opens without a list.
            if (viewModel != null) {
                List<LevelConfigListBean> levelConfigListBeanList = viewModel.LevelConfigList;
                if (levelConfigListBeanList != null && levelConfigListBeanList.size() > 0) {
                    //有职级配置，跳转到职级配置页面
                    Intent intent = new Intent(BSAddMemberActivity.this, BSSelectPositionLevelActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BSSelectPositionLevelActivity", (Serializable) levelConfigListBeanList);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, BSSelectPositionLevelActivity.RESULTCODE);
                }
            } else {
                //没有职级配置，直接跳转到职级设置页面
                Intent intent = new Intent(BSAddMemberActivity.this, BSSelectPositionLevelActivity.class);
                startActivityForResult(intent, BSSelectPositionLevelActivity.RESULTCODE);
            }
        }
    }

    //选择员工入职日期
    public void onClickHiredate(View view) {
        closeKeyBoard();
        // The picked date is written to the field and copied into mBsHiredate, so the icons switch
        // to the clear button.
        CityPickerUtils.timePickerView(BSAddMemberActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mDataBinding.bsHiredate.setText(CityPickerUtils.getTime(date));
                mBsHiredate = mDataBinding.bsHiredate.getText().toString();
                setHiredateTimeVisibility();
            }
        });
    }

    /**
     * Hides the keyboard for the four text fields before a picker or another screen opens.
     */
    private void closeKeyBoard() {
        BSKeyBoardUtils.closeKeybord(mDataBinding.bsIphone, getApplicationContext());
        BSKeyBoardUtils.closeKeybord(mDataBinding.bsPwd, getApplicationContext());
        BSKeyBoardUtils.closeKeybord(mDataBinding.bsName, getApplicationContext());
        BSKeyBoardUtils.closeKeybord(mDataBinding.bsAcquisition, getApplicationContext());
    }

    //作用quxiao员工入职日期
    public void onClickCleanHiredate(View view) {
        // Clears both the shown date and mBsHiredate, so the date icon returns.
        mDataBinding.bsHiredate.setText("");
        mBsHiredate = null;
        setHiredateTimeVisibility();
    }

    public void onClickGrowthValue(View view) {
        Log.e("onClickGrowth", "测试点击事件");
    }

    public void onClickDelect(View view) {

    }

    //作用从手机通讯录添加
    public void onClickMailList(View view) {
        closeKeyBoard();
        // On grant, opens the contacts app with request code 135, which is handled in
        // onActivityResult; on denial, opens BSSelectMemberActivity instead.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.READ_CONTACTS", "android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        PhoneContactUtils.openContactApp(BSAddMemberActivity.this, 135);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {

                        startActivity(BSSelectMemberActivity.class);
                    }
                })
                .start();
    }

    //作用选择性别
    public void onClickSex(View view) {
        closeKeyBoard();

        final List<String> data = CityPickerUtils.listSexData();
        CityPickerUtils.levelPickerView(data, BSAddMemberActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is a 0-based index into data, so adding 1 gives the code stored in
                // mSex, e.g. index 1 becomes "2".
                String optionsText = data.get(options1);
                mDataBinding.bsSex.setText(optionsText);
                mSex = "" + (options1 + 1);
            }
        });
    }

    //选择部门
    public void onClickSelectDepartment(View view) {
        closeKeyBoard();
        // The list is built only once, holding the starting department, so the selection screen
        // opens with it preselected; later opens pass the last returned list.
        if (model == null) {
            model = new ArrayList<>();
            if (bsDepartmentModel != null) {
                model.add(bsDepartmentModel);
            }
        }
        Intent intent = new Intent(this, BSSelectDepartmentActvitiy.class);
        Bundle bundle = new Bundle();
        if (model != null) {
            bundle.putSerializable("BSSelectDepartmentActvitiy", (Serializable) model);
        }
        intent.putExtras(bundle);
        startActivityForResult(intent, BSSelectDepartmentActvitiy.RESULTCODE);
    }

    //作用每个选择跳转页面的返回处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The branch is chosen by requestCode alone and resultCode is never checked; an empty
        // result Intent stops here for every case.
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            Log.e(KEY, "data is null");
            return;
        }
        Bundle bundle;
        StringBuffer buffer;
        int listSize;
        switch (requestCode) {
            case 135:
                if (data == null) return;
                // contacts[0] fills the name and contacts[1] the phone, with spaces removed, e.g.
                // "123 4567" becomes "1234567"; a null number becomes empty text.
                String[] contacts = PhoneContactUtils.handleContactData(this, data.getData());
                mDataBinding.bsName.setText(contacts[0]);
                String number = contacts[1] == null ? "" : contacts[1].replace(" ", "");
                mDataBinding.bsIphone.setText(number);
                break;
            case BSSelelctPositionActivity.RESULTCODE://选择完职位的回调
                bundle = data.getExtras();
                if (bundle == null) {
                    Log.e(KEY, "bundle1 is null");
                    return;
                }
                // A new position clears any earlier level, because levels belong to a position.
                viewModel = (BSPositionListViewModel) bundle.getSerializable("BSSelelctPositionActivity");
                levelConfigListBean = null;
                mDataBinding.bsLevel.setText("");
                if (viewModel != null) {
                    mDataBinding.bsPosition.setText(viewModel.getPositionName());
                    List<LevelConfigListBean> levelConfigList = viewModel.LevelConfigList;
                    // With no levels, the level text gets a placeholder so onAddMember's level
                    // check passes, and levelId stays "0".
                    if (levelConfigList == null || levelConfigList.size() == 0) {
                        mDataBinding.bsLevel.setText(getString(R.string.bs_nothing));
                        //处理职级配置数据成功后，根据条件来设置职级配置数据是否可见
                        mDataBinding.llCheck.setVisibility(View.GONE);
                        return;
                    } else if (levelConfigList.size() == 1) {
                        // 判断是否设置成长值
                        if (levelConfigList.get(0).LevelId == 0) {
                            mDataBinding.bsLevel.setText(getString(R.string.bs_nothing));
                            //处理职级配置数据成功后，根据条件来设置职级配置数据是否可见
                            mDataBinding.llCheck.setVisibility(View.GONE);
                            return;
                        }
                    } else {
                        mDataBinding.bsLevel.setText("");//别忘了，要把之前选的职级清空
                        Log.e(KEY, "请设置职位等级");
                    }
                } else {
                    Log.e(KEY, "viewModel is null");
                }
                break;
            case BSSelectPositionLevelActivity.RESULTCODE://选择完职级的回调
                bundle = data.getExtras();
                if (bundle == null) {
                    Log.e(KEY, "bundle2 is null");
                    return;
                }
                // The returned level is kept for onAddMember's levelId and its values are shown by
                // setLeveValue.
                levelConfigListBean = (LevelConfigListBean) bundle.getSerializable("BSSelectPositionLevel");
                if (levelConfigListBean != null) {
                    mDataBinding.bsLevel.setText(levelConfigListBean.getLevelName());
                    setLeveValue(levelConfigListBean);
                } else {
                    Log.e(KEY, "levelConfigListBean is null");
                }
                break;
            case BSSelectDepartmentActvitiy.RESULTCODE://选择完部门的回调
                bundle = data.getExtras();
                if (bundle == null) {
                    Log.e(KEY, "bundle is null");
                    return;
                }
                // The return key "BSSelectDepart" differs from the key used when opening the
                // screen.
                model = (List<BSDepartmentModel>) bundle.getSerializable("BSSelectDepart");
                if (model != null && model.size() > 0) {
                    buffer = new StringBuffer();
                    listSize = model.size();
                    // Names are joined with commas, e.g. "Sales,HR"; an empty or missing list
                    // clears the text, which makes onAddMember reject the form.
                    for (int i = 0; i < listSize; i++) {
                        buffer.append(model.get(i).Name);
                        if (i < listSize - 1) {
                            buffer.append(",");
                        }
                    }
                    mDataBinding.bsDepartment.setText(buffer.toString());
                } else {
                    mDataBinding.bsDepartment.setText("");
                }
                break;
        }
    }

    @Override
    protected void initView() {
        // Binds this activity as the layout's click handler, which is how the onClick methods are
        // reached.
        mDataBinding.setHandlers(this);
        setHiredateTimeVisibility();
    }

    /**
     * Checks the fields in this order and stops with a toast at the first failure: name, phone
     * (exactly 11 characters), sex, department, position, level, hire date, salary, option score
     * and acquisition. The password is read here but checked in onHandlerMember.
     */
    protected void onAddMember() {
        String bsName = mDataBinding.bsName.getText().toString();
        if (TextUtils.isEmpty(bsName)) {
            ToastUtil.showShortToast(getApplicationContext(), getString(R.string.bs_empty_name));
            return;
        }
        String number = mDataBinding.bsIphone.getText().toString();
        if (TextUtils.isEmpty(number)) {
            ToastUtil.showShortToast(getApplicationContext(), getString(R.string.bs_empty_iphone));
            return;
        }
        if (number.length() != 11) {
            ToastUtil.showShortToast(getApplicationContext(), getString(R.string.bs_error_iphone));
            return;
        }
        String sex = mDataBinding.bsSex.getText().toString();
        if (TextUtils.isEmpty(sex)) {
            ToastUtil.showShortToast(getApplicationContext(), getString(R.string.bs_empty_sex));
            return;
        }
        String deptName = mDataBinding.bsDepartment.getText().toString();
        if (TextUtils.isEmpty(deptName)) {
            ToastUtil.showShortToast(getApplicationContext(), getString(R.string.bs_empty_bsDepartment));
            return;
        }

        String positionName = mDataBinding.bsPosition.getText().toString();
        if (TextUtils.isEmpty(positionName)) {
            ToastUtil.showShortToast(getApplicationContext(), getString(R.string.bs_empty_bsPosition));
            return;
        }

        String levelName = mDataBinding.bsLevel.getText().toString();
        if (TextUtils.isEmpty(levelName)) {
            ToastUtil.showShortToast(getApplicationContext(), getString(R.string.bs_empty_level));
            return;
        }
        String pwd = mDataBinding.bsPwd.getText().toString();
        String hiredate = mDataBinding.bsHiredate.getText().toString();
        if (TextUtils.isEmpty(hiredate)) {
            ToastUtil.showShortToast(getApplicationContext(), getString(R.string.bs_empty_hiredate));
            return;
        }
        String salary = mDataBinding.bsSalary.getText().toString();
        if (TextUtils.isEmpty(salary)) {
            ToastUtil.showShortToast(getApplicationContext(), getString(R.string.bs_empty_salary));
            return;
        }
        String optionscore = mDataBinding.bsOptionScore.getText().toString();
        if (TextUtils.isEmpty(optionscore)) {
            ToastUtil.showShortToast(getApplicationContext(), getString(R.string.bs_empty_optionscore));
            return;
        }
        String acquisition = mDataBinding.bsAcquisition.getText().toString();
        if (TextUtils.isEmpty(acquisition)) {
            ToastUtil.showShortToast(getApplicationContext(), getString(R.string.bs_empty_bsAcquisition));
            return;
        }
        // Defaults used when no position is chosen: positionId stays null, which onHandlerMember
        // rejects, and levelId stays "0".
        String positionId = null;
        String levelId = "0";
        if (model != null && model.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            int listSize = model.size();
            for (int i = 0; i < model.size(); i++) {
                buffer.append(model.get(i).Id);
                if (i < listSize - 1) {
                    buffer.append(",");
                }
            }
            mDeptId = buffer.toString();
        }
        // levelId is taken from the chosen level only when the position has a non-empty Id, so a
        // level without a position id is sent as "0".
        if (viewModel != null) {
            positionId = viewModel.Id;
            if (!TextUtils.isEmpty(positionId) && levelConfigListBean != null) {
                levelId = String.valueOf(levelConfigListBean.LevelId);
            }
        }
        onHandlerMember(bsName, number, pwd, mDeptId, positionId, levelId, hiredate, mSex, acquisition, salary, optionscore);
    }

    /**
     * Requires a password of at least 6 characters. A missing department or position id is only
     * logged and ends the call without feedback to the user.
     */
    protected void onHandlerMember(String bsName, String phone, String pwd, String deptId, String positionId, String levelId, String hiredate, String mSex, String acquisition,
                                   String salary,/*工资*/String score/*期权分值*/) {
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showShortToast(getApplicationContext(), getString(R.string.bs_empty_pwd));
            return;
        } else if (pwd.length() < 6) {
            ToastUtil.showShortToast(getApplicationContext(), getString(R.string.bs_error_pwd));
            return;
        }

        if (TextUtils.isEmpty(deptId)) {
            Log.e(KEY, "deptId is null");
            return;
        }
        if (TextUtils.isEmpty(positionId)) {
            Log.e(KEY, "positionId is null");
            return;
        }
        if (!TextUtils.isEmpty(salary)) {
            // The salary must be whole-number text, since Integer.valueOf throws
            // NumberFormatException otherwise; e.g. "35" becomes "3500".
            salary = "" + (Integer.valueOf(salary) * 100);//翻100倍
        }
        mPresenter.onAddMember(bsName, phone, pwd, deptId, positionId, String.valueOf(levelId), hiredate, mSex, acquisition, salary, score);
    }

    /**
     * Clears name, phone, position, level, hire date and password and restores their hints; sex,
     * department, salary, option score, acquisition and the stored selection fields are left as
     * they are.
     */
    private void reset() {
        setEditTextHint(mDataBinding.bsName);
        setEditTextHint(mDataBinding.bsIphone);
        setTextHint(mDataBinding.bsPosition, getString(R.string.bs_must_mandatory));
        setTextHint(mDataBinding.bsLevel, getString(R.string.bs_must_mandatory));
        setTextHint(mDataBinding.bsHiredate, getString(R.string.bs_selective_fill));
        mDataBinding.bsPwd.setText("");
        mDataBinding.bsPwd.setHint(getString(R.string.bs_pwd_hint));
        mDataBinding.bsLevel.setText("");
    }

    public void setTextHint(TextView textView, String str) {
        textView.setText("");
        textView.setHint(str);
    }

    public void setEditTextHint(EditText editText) {
        editText.setText("");
        editText.setHint(getString(R.string.bs_must_fill));
    }

    public void setHiredateTimeVisibility() {
        // With no date, the date icon shows and the clear button hides; with a date set, the two
        // swap.
        if (TextUtils.isEmpty(mBsHiredate)) {
            mDataBinding.bsHiredateTime.setVisibility(View.VISIBLE);
            mDataBinding.bsClose.setVisibility(View.GONE);
        } else {
            mDataBinding.bsHiredateTime.setVisibility(View.GONE);
            mDataBinding.bsClose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAddMemberSuccess() {
        // isSaveAndAdd is set only by onRightClick, so a submit that arrives there closes the
        // screen, while any other submit clears the form for the next member.
        if (isSaveAndAdd) {
            finish();
        } else {
            reset();
        }
    }

    @Override
    public void onAddMemberFailure(String errorMessage) {

    }

    /**
     * Shows the level detail block and fills three lines, each as label:value.
     */
    protected void setLeveValue(LevelConfigListBean bean) {
        //处理职级配置数据成功后，根据条件来设置职级配置数据是否可见
        mDataBinding.llCheck.setVisibility(View.VISIBLE);

        mDataBinding.bsRisePayGrowthValue.setText(getStringValue(bean.AddMoney, getString(R.string.bs_rise_pay_growth_value)));
        mDataBinding.bsBeUpPositionValue.setText(getStringValue(bean.UpPosition, getString(R.string.bs_rise_up_position_value)));
        mDataBinding.bsWarningLeavePositionValue.setText(getStringValue(bean.LeavePosition, getString(R.string.bs_rise_leave_position_value)));
    }

    protected void setLevelConfigList(List<LevelConfigListBean> levelConfigListBeanList) {
        // Replaces any chosen position with a fresh model holding only this level list, which
        // onClickLevel then offers.
        viewModel = new BSPositionListViewModel();
        viewModel.LevelConfigList = levelConfigListBeanList;
    }

    @Override
    public void onSuccess(BSPositionListViewModel model) {

    }

    @Override
    public void onGetPositionInfoFailure(String msgError) {

    }

    @Override
    public void onUpdateSuccess() {

    }

    @Override
    public void onUpdateFailure(String msgError) {

    }

    @Override
    public void onCheckOperationPowerSuccess(OperationPowerResponseModel model) {

    }

    @Override
    public void onAddMemberSuccess(BSMemberModel memberModel) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showMessage(int errorCode) {

    }

    /**
     * Puts the label before the value with a colon, e.g. label "Rise" and value "5" give "Rise:5";
     * the helpers below use the same format with fixed labels.
     */
    public String getStringValue(String value, String label) {
        return label + ":" + value;
    }

    public String getInitValue(String str) {
        return getString(R.string.bs_initial_growth_value) + ":" + str;
    }

    public String getAddMoney(String str) {
        return getString(R.string.bs_rise_pay_growth_value) + ":" + str;
    }

    public String getDownMoney(String str) {
        return getString(R.string.bs_cut_pay_growth_value) + ":" + str;
    }

    public String getDownMoneyEarl(String str) {
        return getString(R.string.bs_warning_pay_growth_value) + ":" + str;
    }

    public String getUpPosition(String str) {
        return getString(R.string.bs_be_promoted_growth_value) + ":" + str;
    }

    public String getDownPostition(String str) {
        return getString(R.string.bs_demotion_growth_value) + ":" + str;
    }

    public String getDownPostitionEarly(String str) {
        return getString(R.string.bs_demotion_warning_pay_growth_value) + ":" + str;
    }
}
