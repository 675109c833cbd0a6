/*
 * Lets the user view and change a department's managers and delete the department. setAdmin lists
 * the members of this department who hold the admin role, taken from BSArchitectureManger's cache.
 * Picking managers happens in BSSelectDepartmentManagerActvitiy, whose result replaces
 * mDisplayManager and sets isSelect. The right-hand button then either submits the comma-joined
 * ids through the presenter or just closes when nothing was picked. Deleting first asks the server
 * whether the department still has children or users, and deletes only when it has neither.
 */
package com.talvira.businesssecretary.management.department;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.base.baselibrary.Util.ToastUtil;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPActivity;
import com.talvira.businesssecretary.databinding.ActivityBsdepartmentSetBinding;
import com.talvira.businesssecretary.management.BSPrivilegeType;
import com.talvira.businesssecretary.manger.BSArchitectureManger;
import com.talvira.businesssecretary.model.BSDepartmentModel;
import com.talvira.businesssecretary.model.BSMemberModel;
import com.talvira.businesssecretary.widget.dialog.BSMemberIsExistDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BSDepartmentSetActivity extends BSBaseMVPActivity<ActivityBsdepartmentSetBinding , BSDepartmentPresenter> implements BSDepartmentConteact.View {

    public static final String KEY = "BSDepartmentSetActivity";
    private BSDepartmentModel mBsDepartmentModel;

    /**
     * Members currently shown as managers: filled by setAdmin, replaced by the picker's result,
     * and sent to the picker as its starting selection.
     */
    private List<BSMemberModel> mDisplayManager = new ArrayList<>();

    /**
     * Copy of the department Id; stays 0 when no model arrived.
     */
    private int mDeptId ;
    //设置管理员
    private static final int SET_MANAGER_CODE = 2406;
    /**
     * Extras key under which the picker returns its selected member list.
     */
    public static final String KEY_SET = "BSDepartmentSet";
    /**
     * Comma-joined user ids and names built by handleData from the latest selection.
     */
    private String mManagerString;
    private String mManagerNameString;
    /**
     * True once a selection has come back; decides whether the right button calls the server.
     */
    private boolean isSelect;


    /**
     * Built in onSetDeptManagerSuccess to look up selected members by UserId.
     */
    private Map<String ,BSMemberModel> hashMap;

    /**
     * Members of this department from BSArchitectureManger; setAdmin reads their roles and
     * onSetDeptManagerSuccess rewrites them.
     */
    private List<BSMemberModel> mBSMemberModels;

    @Override
    protected BSDepartmentPresenter getPresenter() {
        return new BSDepartmentPresenter(this);
    }

    @Override
    protected void setLeftIsTextOrImag() {
        setTextViewStub();
        setBaseTitle(getString(R.string.bs_set_department));
        setRightText(getString(R.string.bs_complete));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsdepartment_set;
    }

    @Override
    protected void initView() {

        mDataBinding.setHandlers(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            mBsDepartmentModel = (BSDepartmentModel) bundle.getSerializable(KEY);
        }else {
            Log.e(KEY, "bundle is null");
        }

        if (mBsDepartmentModel != null){
            mDataBinding.setModel(mBsDepartmentModel);
            mDeptId = mBsDepartmentModel.Id;
        }else {
            Log.e(KEY, "mBsDepartmentModel is null");
        }

        setAdmin();
    }

    private void setAdmin(){
        if (mBsDepartmentModel == null){
            return;
        }
        mBSMemberModels = BSArchitectureManger.getInstance().getBsMemberModel(mBsDepartmentModel.Id);
        // With no cached members, the manager text is left unchanged.
        if (mBSMemberModels != null && mBSMemberModels.size() > 0){
            for (BSMemberModel memberModel: mBSMemberModels){
                List<BSMemberModel.DeptRolesBean> list = memberModel.DeptRoles;
                if (list != null && list.size() > 0){
                    for (BSMemberModel.DeptRolesBean model : list){
                        int id = model.DeptId;
                        int role = model.Role;
                        // A member counts as a manager when one of its DeptRoles is for this
                        // department with Role equal to DEPARTMETADMIN's ordinal, so reordering
                        // BSPrivilegeType changes who matches.
                        if (id == mDeptId && role == BSPrivilegeType.DEPARTMETADMIN.ordinal()){
                            // contains keeps a member from being listed twice when it has more
                            // than one matching role.
                            if (!mDisplayManager.contains(memberModel)){
                                mDisplayManager.add(memberModel);
                            }
                        }
                    }
                }
            }

            // Names are joined with commas and no trailing separator, e.g. "A" and "B" give "A,B".
            StringBuffer name = new StringBuffer("");
            for (int i = 0 ; i < mDisplayManager.size() ; i++){
                name.append(mDisplayManager.get(i).UserName);
                if (i < mDisplayManager.size() - 1){
                    name.append(",");
                }
            }

            mDataBinding.departmentManager.setText(name.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onClickSelectManager(View view){
        if (mBsDepartmentModel != null){
            Bundle bundle = new Bundle();
            bundle.putSerializable(KEY,mBsDepartmentModel);
            // The current managers are passed so the picker can start from them.
            bundle.putSerializable("BSDepartmentM",(Serializable)mDisplayManager);
            Intent intent = new Intent(this,BSSelectDepartmentManagerActvitiy.class);
            intent.putExtras(bundle);
            startActivityForResult(intent,SET_MANAGER_CODE);
        }else {
            Log.e(KEY, "mBsDepartmentModel is null");
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent is ignored and the previous selection kept.
        if (data == null){
            Log.e(KEY, "data is null");
            return;
        }
        if (requestCode == SET_MANAGER_CODE){
            Bundle bundle = data.getExtras();
            if (bundle == null){
                Log.e(KEY, "bundle is null");
                return;
            }else {
                // The returned list replaces the displayed managers outright.
                mDisplayManager = (List<BSMemberModel>) bundle.getSerializable(KEY_SET);
                handleData();
            }

        }

    }

    private void handleData(){
        // Set even when the list comes back empty; both strings are then empty, and the right
        // button submits an empty id list.
        isSelect = true;
        StringBuffer ids = new StringBuffer("");
        StringBuffer names  = new StringBuffer("");
        if (mDisplayManager != null && mDisplayManager.size() > 0){
            int size = mDisplayManager.size();
            // E.g. two members with UserId 7 and 9 give ids "7,9", with names joined the same way.
            for (int i = 0 ; i < mDisplayManager.size() ; i++){
                ids.append(mDisplayManager.get(i).UserId);
                names.append(mDisplayManager.get(i).UserName);
                if (i < size - 1){
                    ids.append(",");
                    names.append(",");
                }
            }
        }
        mManagerString = ids.toString();
        mManagerNameString = names.toString();
        mDataBinding.departmentManager.setText(mManagerNameString);
    }
    public void onClickDelect(View view){
        if (mBsDepartmentModel != null){
            // Delete takes two steps: the presenter first checks for child departments and users,
            // and answers with onExistMember or onNoExistMember.
            mPresenter.onExistsMember(String.valueOf(mBsDepartmentModel.Id));
        }else {
            Log.e(KEY, "mBsDepartmentModel is null");
        }

    }


    /**
     * Called by the presenter when deletion succeeds; the model is handed to
     * setDeleteBSDepartmentModel before the screen closes.
     */
    @Override
    public void onAddDepartSuccess() {
        ToastUtil.showShortToast(getApplicationContext(),"删除成功");
        BSArchitectureManger.getInstance().setDeleteBSDepartmentModel(mBsDepartmentModel);
        finish();
    }

    @Override
    protected void onRightClick() {
        // Without a new selection nothing changed, so the screen reports success and closes
        // without a request.
        if (isSelect){
            mPresenter.setManager(String.valueOf(mDeptId) , mManagerString);
        }else {
            ToastUtil.showShortToast(getApplicationContext() , "设置成功");
            finish();
        }

    }


    @Override
    public void onExistMember() {
        // The department still has children or users, so a dialog is shown instead of deleting.
        BSMemberIsExistDialog.showDialog(this);
    }

    @Override
    public void onNoExistMember() {
        // Reached only through onClickDelect, which checks that the model is set.
        mPresenter.onDelectDepartment(String.valueOf(mBsDepartmentModel.Id));
    }

    @Override
    public void onFailure(String Msg) {
        ToastUtil.showShortToast(getApplicationContext(), "删除失败");
    }

    @Override
    public void onSetDeptManagerSuccess() {
        // After the server accepts, cached roles for this department are rewritten: selected
        // members get Role 2, all others Role 3.
        mDataBinding.departmentManager.setText(mManagerNameString);
        // ConcurrentHashMap rejects null keys, so each selected member needs a UserId here.
        hashMap = new ConcurrentHashMap<String, BSMemberModel>();
        if (mBSMemberModels != null && mBSMemberModels.size() > 0){

            if (mDisplayManager != null && mDisplayManager.size() > 0){
                for (BSMemberModel model : mDisplayManager){
                    hashMap.put(model.UserId , model);
                }
            }

            for (BSMemberModel memberModel : mBSMemberModels){
                if (hashMap.containsKey(memberModel.UserId)){
                    List<BSMemberModel.DeptRolesBean> list = memberModel.DeptRoles;
                    for (BSMemberModel.DeptRolesBean model : list){
                        if (model.DeptId == mDeptId){
                            model.Role = 2;
                        }
                    }
                }else {
                    List<BSMemberModel.DeptRolesBean> list = memberModel.DeptRoles;
                    for (BSMemberModel.DeptRolesBean model : list){
                        if (model.DeptId == mDeptId){
                            model.Role = 3;
                        }
                    }
                }

            }

        }
        ToastUtil.showShortToast(getApplicationContext(),getString(R.string.bs_set_success));
        finish();
    }

    @Override
    public void onSetDeptManagerFailure() {
        // On failure the selection is discarded and the list is rebuilt from the cached roles.
        mDisplayManager = new ArrayList<>();
        setAdmin();
    }

    @Override
    public void showMessage(int message) {

    }

    @Override
    public void showMessage(String message) {

    }
}
