/*
 * Shows one level of the company organization tree: the sub-departments and staff of a single
 * department, which it reads from its arguments. onResume first asks the presenter for the
 * department list, and each department response or failure then triggers the staff request, so
 * members load after departments. Both results are cached in the BSArchitectureManger singleton
 * under the current department id before they are shown. Clicks on departments, and left clicks,
 * go to the host context, which must implement OnOSFragmentCallBack. Clicks on members and on the
 * right button open activities.
 */
package com.talvira.businesssecretary.main.os;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.main.base.BSBaseOSFragment;
import com.talvira.businesssecretary.management.BSManagementActivity;
import com.talvira.businesssecretary.management.BSPrivilegeType;
import com.talvira.businesssecretary.management.department.BSDepartmentActivity;
import com.talvira.businesssecretary.management.member.BSAddMemberActivity;
import com.talvira.businesssecretary.management.member.BSMemberDetailsActivity;
import com.talvira.businesssecretary.manger.BSArchitectureManger;
import com.talvira.businesssecretary.manger.BSUserManager;
import com.talvira.businesssecretary.model.BSDepartmentModel;
import com.talvira.businesssecretary.model.BSMemberModel;
import com.talvira.businesssecretary.utils.BSBundleUtils;

import java.util.ArrayList;
import java.util.List;

public class BSOSFragment extends BSBaseOSFragment {

    private OnOSFragmentCallBack mCallback;
    /**
     * Id of the department shown; -1 (and 0) stand for the company root.
     */
    private int mDeptIds;
    /**
     * Starts as the model from the arguments and is replaced by the level-0 entry of a department
     * response.
     */
    private BSDepartmentModel bsDepartmentModel;
    public static final String TAG = "BSOSFragment";
    public interface OnOSFragmentCallBack {
        void onLeftClick();
        void onOSFragment(BSDepartmentModel model);
    }
    @Override
    public void onLeftClick() {
        if (mCallback != null) {
            mCallback.onLeftClick();
        }
    }

    @Override
    protected void onBsAttach(Context context) {
        try {
            // Attaching to a context that does not implement the callback fails at once with an
            // explanatory ClassCastException, instead of failing later at the first click.
            mCallback = (OnOSFragmentCallBack) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnOSFragmentCallBack");
        }
        super.onBsAttach(context);
    }

    @Override
    protected void onBSMemberModel(BSMemberModel model) {
        // The clicked member's PrivilegeType is compared with enum ordinals: founder or admin
        // opens the add-member screen for the current department, and any other type opens that
        // member's details.
        if (model.PrivilegeType == BSPrivilegeType.FOUNDER.ordinal() ||
                model.PrivilegeType == BSPrivilegeType.ADMIN.ordinal()) {
            startActivity(BSAddMemberActivity.class, BSBundleUtils.getAddMemberBundle(bsDepartmentModel));
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable(BSMemberDetailsActivity.class.getSimpleName(), model);
            startActivity(BSMemberDetailsActivity.class, bundle);
        }
    }

    @Override
    protected void onBSDepartmentModel(BSDepartmentModel model) {
        if (mCallback != null) {
            mCallback.onOSFragment(model);
        }
    }

    @Override
    public void onResponseMemberModels(List<BSMemberModel> models) {
        if (models == null) {
            models = new ArrayList<>();
        }
        // Only a non-empty member list is cached for this department id.
        if (models != null && models.size() > 0) {
            // 缓存位置，将员工数据放入的缓存
            BSArchitectureManger.getInstance().putNewBSBSMemberModel(mDeptIds, models);
        }
        // Company admins get an extra add-member item at the end of the list.
        if (BSUserManager.isCpAdmin()) {
            models.add(BSArchitectureManger.getInstance().getAddBSMemberModel());// 增加底部添加控件
        }
        setBSMemberModels(models);
        // For an ADMIN or FOUNDER identity one is subtracted for the appended item: 5 staff give a
        // 6-item list and a count of 5. An empty list for other users leaves the count unchanged.
        if (models.size() >= 1) {// 设置公司员工人数
            if (BSUserManager.checkUserIdentityByUserId() == BSPrivilegeType.ADMIN ||
                    BSUserManager.checkUserIdentityByUserId() == BSPrivilegeType.FOUNDER) {
                setMemberCount(models.size() - 1);
            } else {
                setMemberCount(models.size());
            }
        }
    }

    @Override
    public void onResponseDepartmentModels(List<BSDepartmentModel> bsDepartmentModels) {
        // Staff are requested before the empty check, so members still load when a department has
        // no sub-departments.
        findCompanyStaffList();
        // 判空
        if (bsDepartmentModels == null || bsDepartmentModels.size() <= 0) {
            setEmptyView();
            Log.e(TAG, "bsDepartmentModels is null or size=0");
            return;
        }
        // 判断是否是根节点
        for (int i = bsDepartmentModels.size() - 1; i >= 0; i--) {
            BSDepartmentModel model = bsDepartmentModels.get(i);
            if (model.Level == 0) {
                bsDepartmentModel = model;
                bsDepartmentModels.remove(i);
            }
        }
        // 部门缓存
        BSArchitectureManger.getInstance().putNewBSDepartmentModel(mDeptIds, bsDepartmentModels);
        setBSDepartmentModels(bsDepartmentModels);
    }

    @Override
    public void onResume() {
        // Refreshes on every resume, including when returning from an opened activity, so edits
        // made there show up.
        initNetWorkData();
        super.onResume();
    }

    private void findCompanyStaffList() {
        // The staff request uses 0 for the root; the department request sends the id as it is.
        int id = mDeptIds == -1 ? 0 : mDeptIds;
        mPresenter.findCompanyStaffList(String.valueOf(id), "", "1", "1000");
    }

    @Override
    public void onFailure(String message) {
        // A failed department request still goes on to load the staff.
        findCompanyStaffList();
    }

    @Override
    protected void onRightClick() {
        Bundle bundle = new Bundle();
        // At the root, the whole-company management screen is opened; any deeper level opens that
        // department's screen.
        if (mDeptIds == 0 || mDeptIds == -1) {
            bundle.putSerializable("member_key", bsDepartmentModel);
            startActivity(BSManagementActivity.class, bundle);
        } else {
            bundle.putSerializable(BSDepartmentActivity.class.getSimpleName(), bsDepartmentModel);
            startActivity(BSDepartmentActivity.class, bundle);
        }
    }

    @Override
    protected void initOS() {
        // The management label appears only for company admins.
        if (BSUserManager.isCpAdmin()) {
            setRightText(getString(R.string.bs_management));
        }
        initData();
    }

    private void initData() {
        Bundle b = getArguments();
        if (b != null) {
            bsDepartmentModel = (BSDepartmentModel) b.getSerializable(BSOSFragment.class.getSimpleName());
            if (bsDepartmentModel != null) {
                mDeptIds = bsDepartmentModel.Id;
                setTtilte(bsDepartmentModel.getName());
            }
            Log.e("showMessage", mDeptIds + "");
            // These values go into the shared singleton, so each level that is initialized
            // overwrites the id and name set by the previous one.
            BSArchitectureManger.getInstance().setDeptId(mDeptIds);
            BSArchitectureManger.getInstance().setDepName(bsDepartmentModel.Name);
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showMessage(int messageId) {

    }

    public void initNetWorkData() {
        mPresenter.findDepartmentList(String.valueOf(mDeptIds), "");
    }


}
