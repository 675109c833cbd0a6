/*
 * Lists the company's current persons and leads to adding or editing them. Each onResume asks the
 * presenter for the list; onSuccess stores it in BSArchitectureManger, shows it and wires the add
 * row to the second setting screen. Tapping a row's edit control opens BSEditPersonActivity with
 * that BSAdminModel. onCompanyPersonSetSuccess treats the given UserId as removed, dropping its
 * row and resyncing the manager.
 */
package com.talvira.businesssecretary.my.setting.person;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.base.baselibrary.Util.ToastUtil;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPActivity;
import com.talvira.businesssecretary.databinding.ActivityBspersonSetActivtiyBinding;
import com.talvira.businesssecretary.manger.BSArchitectureManger;
import com.talvira.businesssecretary.my.setting.admin.model.BSAdminModel;

import java.util.ArrayList;
import java.util.List;

public class BSPersonSetActivtiy extends BSBaseMVPActivity<ActivityBspersonSetActivtiyBinding,BSPersonPresenter> implements BSPersonContract.View {

    public static final String TAG = BSPersonSetActivtiy.class.getSimpleName();
    private BSPersonAdapter mBSPersonAdapter;

    @Override
    protected BSPersonPresenter getPresenter() {
        return new BSPersonPresenter(this);
    }

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle(getString(R.string.bs_enterprise_person_set));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsperson_set_activtiy;
    }

    @Override
    protected void initData() {

    }

    public void onAddPerson(){
        startActivity(BSPersonSetTwoActivtiy.class);
    }

    @Override
    protected void initView() {
        if (mBSPersonAdapter == null) {
            mBSPersonAdapter = new BSPersonAdapter(null);
        }
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Two-pixel divider in color_F5F5F5 between rows.
        mDataBinding.recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2,
                getResources().getColor(R.color.color_F5F5F5)));
        mDataBinding.recyclerView.setAdapter(mBSPersonAdapter);
        mBSPersonAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<BSAdminModel> data = mBSPersonAdapter.getData();
            if (data != null && data.size() >0){
                BSAdminModel bsAdminModel = data.get(position);
            }
        });
        mBSPersonAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                // Only the edit control is handled; the row's model is passed as a Serializable
                // under the key "bsAdminModel".
                case R.id.ll_bs_edit:
                    List<BSAdminModel> data = mBSPersonAdapter.getData();
                    if (data != null && data.size() >0){
                        BSAdminModel bsAdminModel = data.get(position);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bsAdminModel",bsAdminModel);
                        startActivity(BSEditPersonActivity.class,bundle);
                    }
                    break;
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloading on every resume makes changes from the add or edit screens appear when the
        // user comes back.
        mPresenter.findPersonList();
        super.onResume();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showMessage(int message) {

    }

    @Override
    public void onSuccess(List<BSAdminModel> models) {
        // A null result becomes an empty list, so neither the manager nor the adapter receives
        // null.
        if (models == null){
            models = new ArrayList<>();
        }
        BSArchitectureManger.getInstance().setBSAdmin(models);
        mBSPersonAdapter.setNewData(models);
        mBSPersonAdapter.notifyDataSetChanged();
        // The add row responds only after a list has loaded, since its listener is set here rather
        // than in initView.
        mDataBinding.llBsAddPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddPerson();
            }
        });
    }

    @Override
    public void onCompanyPersonSetSuccess(String UserId) {
        // Removes the row whose UserId matches, then pushes the remaining adapter data back into
        // the manager. The adapter refresh and the success toast happen even when the list was
        // already empty.
        List<BSAdminModel> data = mBSPersonAdapter.getData();
        if (data != null && data.size() >0){
            for(int ii = 0 ; ii<data.size() ; ii++){
                if (data.get(ii).UserId.equals(UserId)){
                    mBSPersonAdapter.remove(ii);
                }
            }
            BSArchitectureManger.getInstance().setBSAdmin(mBSPersonAdapter.getData());
        }
        mBSPersonAdapter.notifyDataSetChanged();
        ToastUtil.showShortToast(getApplicationContext(),"删除成功");
    }

    @Override
    public void onCompanyPersonSetFailure(String code) {
        ToastUtil.showShortToast(getApplicationContext(),code);
    }
}
