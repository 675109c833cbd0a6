/*
 * Shows the company's current admins and reloads them from the server on every resume, so changes
 * made on other screens appear on return. The loaded list is cached in BSArchitectureManger. The
 * add button opens BSAdminSetTwoActivtiy, and tapping a row's edit area opens BSEditAdminActivity
 * with that row's BSAdminModel. When the presenter reports a successful removal, the matching rows
 * are dropped and the remaining list is cached again.
 */
package com.talvira.businesssecretary.my.setting.admin;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.base.baselibrary.Util.ToastUtil;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPActivity;
import com.talvira.businesssecretary.databinding.ActivityBsadminSetActivtiyBinding;
import com.talvira.businesssecretary.manger.BSArchitectureManger;
import com.talvira.businesssecretary.my.setting.admin.model.BSAdminModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理员设置
 */

public class BSAdminSetActivtiy extends BSBaseMVPActivity<ActivityBsadminSetActivtiyBinding, BSAdminPresenter>
        implements  BSAdminContract.View{
    public static final String TAG = "BSAdminSetActivtiy";
    private BSAdminAdapter mBSAdminAdapter;
    @Override
    protected BSAdminPresenter getPresenter() {
        return new BSAdminPresenter(BSAdminSetActivtiy.this);
    }



    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle(getString(R.string.bs_enterprise_admin_set));
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsadmin_set_activtiy;
    }

    public void onAddAdmin() {
        startActivity(BSAdminSetTwoActivtiy.class);
    }

    @Override
    protected void initView() {
        if(mBSAdminAdapter==null){
            mBSAdminAdapter = new BSAdminAdapter(null);
        }
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_F5F5F5)));
        mDataBinding.recyclerView.setAdapter(mBSAdminAdapter);
        mBSAdminAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<BSAdminModel> data = mBSAdminAdapter.getData();
            if(data!=null&&data.size()>0) {
                BSAdminModel bsAdminModel = data.get(position);
            }
        });

        mBSAdminAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // Edit taps arrive through the child-click id registered in BSAdminAdapter. The
                // tapped model is passed as a Serializable under the key "bsAdminModel".
                case R.id.ll_bs_edit: {
                    List<BSAdminModel> data = mBSAdminAdapter.getData();
                    if(data!=null&&data.size()>0) {
                        BSAdminModel bsAdminModel = data.get(position);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bsAdminModel",bsAdminModel);
                        startActivity(BSEditAdminActivity.class,bundle);
                    }
                    break;
                }
                default:
                    break;
            }
        });


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        // The list request is issued before super.onResume, and its result arrives asynchronously
        // in onSuccess.
        mPresenter.findAdminList();
        super.onResume();
    }

    @Override
    public void showMessage(String v) {

    }

    @Override
    public void showMessage(int resId) {

    }

    @Override
    public void onSuccess(List<BSAdminModel> data) {
        // A null response is replaced by an empty list, so neither the adapter nor the cache
        // receives null.
        if(data==null){
            data = new ArrayList<>();
        }
        BSArchitectureManger.getInstance().setBSAdmin(data);

        mBSAdminAdapter.setNewData(data);
        // The add button listener is attached only once a load succeeds, so the button does
        // nothing before the first result arrives.
        mDataBinding.llBsAddAdmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddAdmin();
            }
        });
    }

    @Override
    public void onCompanyAdminSetSuccess(String userId) {
        // Rows whose UserId matches the reported ID are removed, and the cache is then rewritten
        // from the adapter's remaining data. The toast text reports a deletion.
        List<BSAdminModel> data = mBSAdminAdapter.getData();
        if(data!=null&&data.size()>0) {
            for (int i = 0; i <data.size() ; i++) {
                if(data.get(i).UserId.equals(userId)){
                    mBSAdminAdapter.remove(i);
                }
            }
            BSArchitectureManger.getInstance().setBSAdmin(mBSAdminAdapter.getData());
        }
        mBSAdminAdapter.notifyDataSetChanged();
        ToastUtil.showShortToast(getApplicationContext(),"删除成功");

    }

    @Override
    public void onCompanyAdminSetFailure(String message) {
        ToastUtil.showShortToast(getApplicationContext(),message);
    }
}
