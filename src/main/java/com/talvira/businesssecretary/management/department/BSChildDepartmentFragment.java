/*
 * Fragment that lists one department's sub-departments and members; the department arrives as an
 * argument under KEY. initOS reads that argument, and each onResume sends both list requests for
 * the department's id and sets the title. The presenter callbacks cache the results in
 * BSArchitectureManger under the department id and fill the adapters. The hosting context must
 * implement ChildDepartmentFragmentCallBack, which receives the exit tap; taps on rows open the
 * member, creator or department screens.
 */
package com.talvira.businesssecretary.management.department;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.main.base.BSBaseOSFragment;
import com.talvira.businesssecretary.management.member.BSEditCreatorActivity;
import com.talvira.businesssecretary.management.member.BSEditMembeActivity;
import com.talvira.businesssecretary.manger.BSArchitectureManger;
import com.talvira.businesssecretary.model.BSDepartmentModel;
import com.talvira.businesssecretary.model.BSMemberModel;

import java.util.List;

public class BSChildDepartmentFragment extends BSBaseOSFragment {

    public static final String          KEY              = "BSChildDepartmentFragment";
    private             BSDepartmentModel mBSDepartmentModel;
    private             ChildDepartmentFragmentCallBack mCallback;

    /**
     * Implemented by the host activity; onClose is how the exit button asks the host to close the
     * management screens.
     */
    public interface ChildDepartmentFragmentCallBack {
        void onClose();
    }

    @Override
    protected void onBsAttach(Context context) {
        try {
            // A host that does not implement the callback throws here on attach, not at the first
            // exit tap.
            mCallback =  (ChildDepartmentFragmentCallBack) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnOSFragmentCallBack");
        }
        super.onBsAttach(context);
    }

    @Override
    protected int getBSMemberAdapterLayoutResId() {
        return R.layout.bs_item_edit_member;
    }

    @Override
    protected void onRightClick() {
        // mCallback is set on attach, so this check only matters before attach.
        if (mCallback != null) {
            mCallback.onClose();
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    protected void initOS() {
        setRightText(getString(R.string.exit_management));
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The department is read once here; handlerData uses it on every resume.
            mBSDepartmentModel = (BSDepartmentModel) bundle.getSerializable(KEY);
        } else {
            Log.e(KEY, "bundle is null");
        }
    }

    @SuppressLint("LongLogTag")
    private void handlerData() {
        // With no department no requests are sent and the screen stays empty apart from the
        // logging.
        if (mBSDepartmentModel != null) {
            int deptId = mBSDepartmentModel.Id;
            mPresenter.findDepartmentList(String.valueOf(deptId), "");
            // Uses the same last two arguments as BSManagementFragment: "1" and "1000".
            mPresenter.findCompanyStaffList(String.valueOf(deptId), "", "1", "1000");
            if (!TextUtils.isEmpty(mBSDepartmentModel.Name)) {
                setTtilte(mBSDepartmentModel.Name);
            } else {
                Log.e(KEY, "mBSDepartmentModel.Name is isEmpty");
            }
        } else {
            Log.e(KEY, "mBSDepartmentModel is null");
        }

    }

    @Override
    public void onResume() {
        // Reloading on each resume picks up departments and members added or edited on screens
        // opened from here.
        handlerData();
        super.onResume();
    }


    @Override
    protected void onBSMemberModel(BSMemberModel bsMemberModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BSEditMembeActivity", bsMemberModel);
        // Creator entries open the creator editor and all others open the member editor; both
        // receive the member under the key "BSEditMembeActivity".
        if (bsMemberModel.isCreate()) {
            startActivity(BSEditCreatorActivity.class, bundle);
        } else {
            startActivity(BSEditMembeActivity.class, bundle);
        }
    }

    @Override
    protected void onBSDepartmentModel(BSDepartmentModel bsDepartmentModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BSDepartmentActivity", bsDepartmentModel);
        startActivity(BSDepartmentActivity.class, bundle);
    }

    @Override
    public void onResponseMemberModels(List<BSMemberModel> members) {
        // A null or empty member list is ignored, leaving the rows and count already shown in
        // place.
        if (members != null && members.size() > 0) {
            // Caches the list under this department's Id before showing it; this response only
            // follows a request from handlerData, which is sent only when the department is
            // non-null.
            BSArchitectureManger.getInstance().putNewBSBSMemberModel(mBSDepartmentModel.Id, members);
            setBSMemberModels(members);
            setMemberCount(members.size());
        }
    }

    @Override
    public void onResponseDepartmentModels(List<BSDepartmentModel> departmentModels) {
        // A null or empty list shows the empty view instead and is not cached.
        if (departmentModels != null && departmentModels.size() > 0) {
            BSArchitectureManger.getInstance().putNewBSDepartmentModel(mBSDepartmentModel.Id, departmentModels);
            setBSDepartmentModels(departmentModels);
        } else {
            setEmptyView();
        }
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void showMessage(int resId) {

    }

    @Override
    public void showMessage(String message) {

    }
}
