/*
 * Edit screen for an existing member, built on the add-member screen: it reuses that form, hides
 * the password row, shows a delete button, and sets the title and right-hand action to save.
 * initChildData reads the member from the intent and asks the presenter for full details.
 * onAddMemberSuccess(model) fills the form and requests the position, whose level list onSuccess
 * then matches against the stored level. Saving goes from onRightClick to onHandlerMember, which
 * merges typed values with the original ones and sends an update, or closes the screen when
 * nothing changed. Delete and update results each show a toast, and success finishes the activity.
 */
package com.talvira.businesssecretary.management.member;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.utils.TextUtils;
import com.base.baselibrary.Util.ToastUtil;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.databinding.ActivityBsaddMemberBinding;
import com.talvira.businesssecretary.model.BSMemberModel;
import com.talvira.businesssecretary.my.setting.model.BSPositionListViewModel;

import java.util.List;

/**
 * 编辑员工
 */
public class BSEditMembeActivity extends BSAddMemberActivity {

    /**
     * Extras key read in initChildData for the serialized member; also used as the log tag.
     */
    public static final String KEY = "BSEditMembeActivity";
    /**
     * 职位等级
     */
    private int mLevel;
    /**
     * Member taken from the intent; its UserId drives the detail load and the delete. The loaded
     * details never replace it, so onHandlerMember compares the form against this intent copy.
     */
    private BSMemberModel mBSMemberModel;


    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle("编辑员工");
        setRightText(getString(R.string.bs_save));
    }

    @Override
    protected void initChildData() {
        // Subclass hook that runs before the form is adjusted; empty here.
        onEditCreator();
        ((ActivityBsaddMemberBinding) mDataBinding).llPwd.setVisibility(View.GONE);
        ((ActivityBsaddMemberBinding) mDataBinding).delete.setVisibility(View.VISIBLE);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mBSMemberModel = (BSMemberModel) bundle.getSerializable(KEY);
        } else {
            Log.e(KEY, " bundle is null");
        }
        // A missing bundle or member only logs, so the form stays empty and no detail request is
        // made.
        if (mBSMemberModel == null || TextUtils.isEmpty(mBSMemberModel.UserId)) {
            Log.e(KEY, " mBSMemberModel is null or mBSMemberModel.UserId isEmpty ");
        } else {
            // Details come back in onAddMemberSuccess(BSMemberModel); the second argument is
            // passed empty.
            mPresenter.getMemberDetails(mBSMemberModel.UserId, "");
        }
    }

    protected void onEditCreator() {

    }

    @Override
    public void onAddMemberSuccess(BSMemberModel DATA) {
        // Null details leave the form untouched and skip the position request.
        if (DATA == null)
            return;

        // The level is kept as an int so onSuccess can compare it with LevelId; for example, Level
        // "3" gives 3. An empty Level keeps the previous value, which is 0 at first.
        if (!TextUtils.isEmpty(DATA.Level))
            mLevel = Integer.parseInt(DATA.Level);

        mDataBinding.setModels(DATA);
        ((ActivityBsaddMemberBinding) mDataBinding).bsDepartment.setText(DATA.getDeptName());

        /** 获取职位信息
         * 1.通过Id去获取职位名称或者
         * 2.通过职位ID获取职位等级*/
        if (!TextUtils.isEmpty(DATA.PositionId)) {
            // The reply reaches onSuccess, which relies on mLevel having been set just above.
            mPresenter.findPositionDetailsById(DATA.PositionId);
        } else {
            Log.e(KEY, "职位ID不能为空");
        }
    }

    @Override
    public void onClickDelect(View view) {
        // The delete uses the intent member's id, and the outcome returns through
        // onAddMemberSuccess() or onAddMemberFailure.
        if (mBSMemberModel == null || TextUtils.isEmpty(mBSMemberModel.UserId)) {
            Log.e(KEY, " mBSMemberModel is null or mBSMemberModel.UserId isEmpty ");
        } else {
            mPresenter.onDeleteMember(mBSMemberModel.UserId);
        }
    }

    @Override
    public void onAddMemberSuccess() {
        // Reached after a delete succeeds; finishing returns to the previous screen.
        ToastUtil.showShortToast(getApplicationContext(), "删除成功");
        finish();
    }

    @Override
    public void onAddMemberFailure(String message) {
        ToastUtil.showShortToast(getApplicationContext(), "删除失败");
    }

    @Override
    protected void onRightClick() {
        // Clears the inherited password-update flag before running the parent's submit flow. This
        // class's onHandlerMember is the override that turns the form values into an update.
        isUpdatePwd = false;
        super.onAddMember();
    }

    /**
     * 重写添加员工方法
     *
     * @param name
     * @param phone
     * @param reserved
     * @param deptIds
     * @param positionId
     * @param level
     * @param entryDate
     * @param sex
     * @param sharesScore
     * @param salary
     * @param optionScore
     */
    @Override
    protected void onHandlerMember(String name, String phone, String reserved, String deptIds,
                                   String positionId, String level, String entryDate,
                                   String sex, String sharesScore, String salary, String optionScore) {
        // Without the intent member there is no id and no baseline to compare against, so nothing
        // is sent.
        if (mBSMemberModel == null)
            return;
        String userId = mBSMemberModel.UserId;
        String mUserName = mBSMemberModel.UserName;
        String mMobile = mBSMemberModel.Mobile;
        // This local string shadows the int field mLevel; inside this method, mLevel means the
        // original level text.
        String mLevel = mBSMemberModel.Level;
        String PositionId = mBSMemberModel.PositionId;
        String Sex = mBSMemberModel.getSex();
        String EntryDate = mBSMemberModel.EntryDate;
        String SharesScore = mBSMemberModel.getSharesScore();
        String Salary = mBSMemberModel.getSalary();
        String OptionScore = mBSMemberModel.getOptionScore();
        String mDeptId = null;

        // Original department ids are joined with commas; for example, DeptId 3 and 7 give "3,7".
        // With no role list, mDeptId stays null.
        List<BSMemberModel.DeptRolesBean> DeptRoles = mBSMemberModel.DeptRoles;
        if (DeptRoles != null) {
            int count = DeptRoles.size();
            StringBuffer mDeptIds = new StringBuffer();
            for (int i = 0; i < count; i++) {
                mDeptIds.append(DeptRoles.get(i).DeptId);
                if (i < count - 1) {
                    mDeptIds.append(",");
                }
            }
            mDeptId = mDeptIds.toString();
        }

        /**
         * 只要键盘输入的值和原数据中的值不相等，且输入的值不为空、则将输入的值传递给后台
         */
        //二、如果键盘输入的值和原数据中的值相等、则传递原始数据、
        boolean isSame = mUserName.equals(name) && mMobile.equals(phone)
                && mLevel.equals(level) && PositionId.equals(positionId)
                && Sex.equals(sex) && EntryDate.equals(entryDate)
                && SharesScore.equals(sharesScore) && Salary.equals(salary) && OptionScore.equals(optionScore)
                && (TextUtils.isEmpty(deptIds) || deptIds.equals(mDeptId));
        // Every edited field is compared; departments count as unchanged when none were picked.
        // All compared original fields must be non-null.
        if (isSame) {
            // If no field changed, the screen closes without a request.
            finish();
        } else {
            // For each field, a non-empty new value wins and an empty or equal one falls back to
            // the original. deptIds falls back to the joined original ids.
            deptIds = (!TextUtils.isEmpty(deptIds) && !deptIds.equals(mDeptId)) ? deptIds : mDeptId;
            positionId = mBSMemberModel.PositionId.equals(positionId) || TextUtils.isEmpty(positionId) ? PositionId : positionId;
            level = mLevel.equals(level) || TextUtils.isEmpty(level) ? mLevel : level;
            sex = Sex.equals(sex) || TextUtils.isEmpty(sex) ? Sex : sex;
            entryDate = EntryDate.equals(entryDate) || TextUtils.isEmpty(entryDate) ? EntryDate : entryDate;
            sharesScore = (!SharesScore.equals(sharesScore) && !TextUtils.isEmpty(sharesScore)) ? sharesScore : SharesScore;
            // Salary now holds the chosen value, and salary is rebuilt from it below.
            Salary = Salary.equals(salary) || TextUtils.isEmpty(salary) ? Salary : salary;

            salary = "";
            if (!TextUtils.isEmpty(Salary)) {
                // The chosen salary is sent multiplied by 100; for example, "35" becomes "3500".
                // It must parse as an integer. An empty choice sends an empty string.
                int sale = Integer.valueOf(Salary) * 100;
                salary += sale;
            }
            optionScore = (!OptionScore.equals(optionScore) && !TextUtils.isEmpty(optionScore)) ? optionScore : OptionScore;
            // Name and phone are sent as typed, with no fallback to the originals. The result
            // arrives in onUpdateSuccess or onUpdateFailure.
            mPresenter.onUpdateMember(userId, name, phone, deptIds, positionId, level, sex, entryDate, sharesScore,
                    salary, optionScore);
        }
    }

    /**
     * 获取职位详情
     *
     * @param model
     */
    @Override
    public void onSuccess(BSPositionListViewModel model) {
        List<BSPositionListViewModel.LevelConfigListBean> levelConfigList = model.LevelConfigList;
        if (levelConfigList != null) {
            for (BSPositionListViewModel.LevelConfigListBean levelConfigListBean : levelConfigList) {
                // The entry whose LevelId equals the loaded mLevel is shown as the current level.
                // The whole list is then handed to the parent for picking.
                if (levelConfigListBean.LevelId == mLevel)
                    setLeveValue(levelConfigListBean);
            }
            setLevelConfigList(levelConfigList);
        }
    }

    @Override
    public void onGetPositionInfoFailure(String message) {

    }


    @Override
    public void onUpdateSuccess() {
        // Success closes the screen; failure only shows a toast and leaves the form open for
        // another try.
        ToastUtil.showShortToast(getApplicationContext(), "保存成功");
        finish();
    }

    @Override
    public void onUpdateFailure(String message) {
        ToastUtil.showShortToast(getApplicationContext(), "保存失败");
    }

}
