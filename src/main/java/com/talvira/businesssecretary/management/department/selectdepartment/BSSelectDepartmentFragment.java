/*
 * Shows one level of the department tree for picking departments. On each resume it asks the
 * presenter for the children of the department passed in its arguments, and the answer arrives in
 * onResponseDepartmentModels. The level-0 entry is taken out of that list and kept as the current
 * department. The remaining entries copy their selected state from the hosting activity's
 * horizontal adapter before they are displayed. User actions raised by the base class are
 * forwarded to the activity through the callback interface, which the activity must implement or
 * attaching fails.
 */
package com.talvira.businesssecretary.management.department.selectdepartment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.talvira.businesssecretary.management.department.BSAddDepartmentActivity;
import com.talvira.businesssecretary.manger.BSUserManager;
import com.talvira.businesssecretary.model.BSDepartmentModel;
import com.talvira.businesssecretary.model.BSMemberModel;
import com.talvira.businesssecretary.utils.BSBundleUtils;

import java.util.List;

public class BSSelectDepartmentFragment extends BSBaseSelectDepartmentFragment {
    public static final String TAG="BSSelectDepartmentFragment";
    private OnBSSelectDepartmentFragmentCallBack mCallback;
    /**
     * Id of the department whose children are listed, read from the arguments; it stays 0 when
     * none were given.
     */
    private int mDeptIds;
    /**
     * Set from the arguments in initFragment, then replaced by the level-0 entry of each response.
     */
    private BSDepartmentModel bsDepartmentModel;

    public BSDepartmentModel getBSDepartmentModel() {
        return bsDepartmentModel;
    }

    /**
     * Implemented by the host activity: one method receives a department to open next, the other a
     * department whose selection changed.
     */
    public interface OnBSSelectDepartmentFragmentCallBack{
        void onNextDepartmentModel(BSDepartmentModel departmentModel);
        void onBSDepartmentModel(BSDepartmentModel departmentModel);
    }

    @Override
    protected void onBsAttach(Context activity) {
        try {
            mCallback = (OnBSSelectDepartmentFragmentCallBack) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnOSFragmentCallBack");
        }
        super.onBsAttach(activity);
    }

    @Override
    public void onResponseDepartmentModels(List<BSDepartmentModel> data) {
        if (data != null && data.size() > 0) {
            // Walking backwards keeps removal from shifting entries not yet visited; with levels
            // [0,1,0] index 2 is removed first, then index 0, so the entry from index 0 is the one
            // kept.
            for (int i = data.size()-1; i >= 0; i--) {
                BSDepartmentModel model = data.get(i);
                if (model.Level == 0) {
                    bsDepartmentModel = data.get(i);
                    data.remove(i);
                }
            }
        }

        // Selection is restored only under BSSelectDepartmentActvitiy; under any other host the
        // entries keep their own isSelect values.
        if (mFragmentActivity instanceof BSSelectDepartmentActvitiy) {
            BSSelectDepartmentActvitiy bsSelectCpActvitiy = (BSSelectDepartmentActvitiy) mFragmentActivity;
            BSSelectDepartmentHorizontalAdapter adapter = bsSelectCpActvitiy.getAdapter();
            List<BSDepartmentModel> models = adapter.getData();

            update(data, models);
        }

        setBSDepartmentModels(data);
    }

    /**
     * Compares every listed entry with every chosen one and copies isSelect where the ids match.
     * When the listed department is one of the user's parent ids and the kept level-0 department
     * is among the chosen ones, showView is called with its name. The list is redrawn even when
     * either input is empty.
     */
    public void update(List<BSDepartmentModel> data, List<BSDepartmentModel> models) {
        if (models != null && models.size() > 0 && data != null && data.size() > 0 ) {
            for (BSDepartmentModel departmentModel : data) {
                for (BSDepartmentModel model : models) {
                    if (mDeptIds == BSUserManager.getParentId()||mDeptIds==BSUserManager.getParentId2()) {
                        if (bsDepartmentModel != null) {
                            if (bsDepartmentModel.Id == model.Id) {
                                showView(bsDepartmentModel.Name,true);
                            }
                        }
                    }
                    if (departmentModel.Id == model.Id) {
                        departmentModel.isSelect = model.isSelect;
                    }
                }
            }
        }
        notifyDataSetChanged(data);
    }

    @Override
    public void onResponseMemberModels(List<BSMemberModel> data) {}

    @Override
    public void onFailure(String message) {}

    @Override
    public void showMessage(String message) {}

    @Override
    public void showMessage(int resId) {}

    @SuppressLint("LongLogTag")
    @Override
    protected void initFragment() {

        Bundle bundle = getArguments();
        if (bundle!=null){
            bsDepartmentModel = (BSDepartmentModel) bundle.getSerializable("BSSelectDepartmentFragment");
            if (bsDepartmentModel!=null) {
                mDeptIds = bsDepartmentModel.Id;
            }else{
                Log.e(TAG, "departmentModel is null");
            }
            Log.e("showMessage",""+mDeptIds);
        }else{
            Log.e(TAG, "bundle is null");
        }
    }

    @Override
    protected void onCreateDepartment() {
        // Without a current department there is no parent to create under, so the add screen is
        // not opened.
        if (bsDepartmentModel==null) {
            return;
        }
        startActivity(BSAddDepartmentActivity.class, BSBundleUtils.getAddDepartmentBundle(bsDepartmentModel.Id, bsDepartmentModel.Name,bsDepartmentModel.Level));

    }

    @Override
    protected void onNextDepartmentModel(BSDepartmentModel departmentModel) {
        if (mCallback!=null){
            mCallback.onNextDepartmentModel(departmentModel);
        }
    }


    @Override
    protected void onBSDepartmentModel(BSDepartmentModel departmentModel) {
        if (mCallback!=null){
            mCallback.onBSDepartmentModel(departmentModel);
        }
    }

    /**
     * Stores the new state on the current department and passes that department to the activity.
     */
    @Override
    protected void onSelectCp(boolean isSelect) {
        if (bsDepartmentModel!=null){
            bsDepartmentModel.isSelect = isSelect;
            onBSDepartmentModel(bsDepartmentModel);
        }else{
            Log.e("bsDepartmentModel", "bsDepartmentModel is null");
        }

    }

    @Override
    public void onResume() {
        // The list is fetched again on every resume, so it is reloaded whenever the screen returns
        // to the foreground, for example after the add-department screen closes.
        setNav(BSUserManager.getNav().toString());
        initData();
        super.onResume();
    }

    private void initData() {
        mPresenter.findDepartmentList(String.valueOf(mDeptIds),"");
    }
}
