/*
 * Shows the persons held in BSArchitectureManger and offers a way into the member picker. onResume
 * hands the manager's admin list to onSuccess, so returning from BSPersonSelectActivtiy, which
 * writes that list with setBSAdmin, shows the new picks without a network call. An empty list
 * shows the llBsTop view; otherwise it is hidden.
 */
package com.talvira.businesssecretary.my.setting.person;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseTitleActivity;
import com.talvira.businesssecretary.databinding.ActivityBspersonSetTwoBinding;
import com.talvira.businesssecretary.manger.BSArchitectureManger;
import com.talvira.businesssecretary.my.setting.admin.model.BSAdminModel;

import java.util.ArrayList;
import java.util.List;

public class BSPersonSetTwoActivtiy extends BSBaseTitleActivity<ActivityBspersonSetTwoBinding> {

    public static final String TAG = BSPersonSetTwoActivtiy.class.getSimpleName();
    private BSPersonTwoAdapter mBSPersonAdapter;

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle(getString(R.string.bs_enterprise_person_set));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsperson_set_two;
    }

    @Override
    protected void initData() {

    }

    public void onAddPerson(){
        startActivity(BSPersonSelectActivtiy.class);
    }

    @Override
    protected void initView() {
        if (mBSPersonAdapter == null) {
            mBSPersonAdapter = new BSPersonTwoAdapter(null);
        }
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2,
                getResources().getColor(R.color.color_F5F5F5)));
        mDataBinding.recyclerView.setAdapter(mBSPersonAdapter);
        mBSPersonAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<BSAdminModel> data = mBSPersonAdapter.getData();
            if (data != null && data.size() >0){
                BSAdminModel bsAdminModel = data.get(position);
            }
        });
    }

    @Override
    protected void onResume() {
        // The manager is the only data source here; this screen has no presenter.
        onSuccess(BSArchitectureManger.getInstance().getBsAdminModel());
        super.onResume();
    }

    public void onSuccess(List<BSAdminModel> models) {
        // A null list becomes an empty one and is written back, so later reads from the manager
        // get a list.
        if (models == null){
            models = new ArrayList<>();
        }
        BSArchitectureManger.getInstance().setBSAdmin(models);
        mBSPersonAdapter.setNewData(models);
        // The item count after setNewData decides whether the empty-state view appears, e.g. zero
        // persons shows llBsTop.
        if (mBSPersonAdapter.getItemCount() == 0){
            mDataBinding.llBsTop.setVisibility(View.VISIBLE);
        }else {
            mDataBinding.llBsTop.setVisibility(View.GONE);
        }
        // The listener is reattached on each resume; the add row always opens the picker.
        mDataBinding.llBsAddPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddPerson();
            }
        });
    }
}
