/*
 * Shows the admin list already cached in BSArchitectureManger without making a network call. It
 * refreshes on each resume, so selections confirmed in BSAdminSelectActivtiy appear on return. A
 * top hint area is shown only when the list is empty, and the add button opens
 * BSAdminSelectActivtiy.
 */
package com.talvira.businesssecretary.my.setting.admin;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseTitleActivity;
import com.talvira.businesssecretary.databinding.ActivityBsadminSetTwoBinding;
import com.talvira.businesssecretary.manger.BSArchitectureManger;
import com.talvira.businesssecretary.my.setting.admin.model.BSAdminModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理员设置
 */

public class BSAdminSetTwoActivtiy extends BSBaseTitleActivity<ActivityBsadminSetTwoBinding> {
    public static final String TAG = "BSAdminSetActivtiy";
    private BSAdminTwoAdapter mBSAdminAdapter;


    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle(getString(R.string.bs_enterprise_admin_set));
    }

    @Override
    protected int getLayoutId() { return R.layout.activity_bsadmin_set_two;  }

    public void onAddAdmin() {
        startActivity(BSAdminSelectActivtiy.class);
    }

    @Override
    protected void initView() {
        if(mBSAdminAdapter==null){
            mBSAdminAdapter = new BSAdminTwoAdapter(null);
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

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        // Reads the list written either by the select screen's setMemberModel or by
        // BSAdminSetActivtiy.onSuccess.
        onSuccess(BSArchitectureManger.getInstance().getBsAdminModel());
        super.onResume();
    }

    public void onSuccess(List<BSAdminModel> data) {
        if(data==null){
            data = new ArrayList<>();
        }
        // A null cache becomes an empty list, and that list is stored back, so later reads see an
        // empty list instead of null.
        BSArchitectureManger.getInstance().setBSAdmin(data);

        mBSAdminAdapter.setNewData(data);
        // An empty list (0 items) shows llBsTop, while any entries (e.g. 2 items) hide it.
        if(mBSAdminAdapter.getItemCount()==0){
            mDataBinding.llBsTop.setVisibility(View.VISIBLE);
        }else{
            mDataBinding.llBsTop.setVisibility(View.GONE);
        }
        // The listener is set again on every resume, and each call replaces the previous one.
        mDataBinding.llBsAddAdmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddAdmin();
            }
        });
    }


}
