/*
 * Lists enterprise-scale choices and returns the tapped one to the caller. initData asks the
 * presenter for the "CompanyScale" dictionary data, and onResponse keeps the list and hands it to
 * the adapter. A tap packs the chosen BSStaffModel into a Bundle under
 * BSCreateActivity.ENTYPE_NAME and finishes with RESULT_OK. The remaining View callbacks are left
 * empty.
 */
package com.talvira.businesssecretary.create;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPActivity;
import com.talvira.businesssecretary.databinding.ActivityBsselectStaffBinding;
import com.talvira.businesssecretary.minemodel.model.BSCompanyResponseModel;
import com.talvira.businesssecretary.model.BSStaffModel;

import java.util.List;

public class BSSelectStaffActivity extends BSBaseMVPActivity<ActivityBsselectStaffBinding, BSCreatePresenter> implements BSCreateConteact.View {
    @Override
    protected BSCreatePresenter getPresenter() {
        return new BSCreatePresenter(this);
    }

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsselect_staff;
    }

    private static String TAG = BSSelectStaffActivity.class.getSimpleName();
    private static final String COMPANYSCALE = "CompanyScale"; //规模的Code
    private BSSelectStaffAdapter mBSSelectStaffAdapter;
    /**
     * BSCreateActivity passes this as the request code and matches it in onActivityResult.
     */
    public static final int RESULTCODE = 150;

    @Override
    protected void initView() {
        setBaseTitle(getString(R.string.enterprises_scale));
        setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows, which arrive later through onResponse.
        if (mBSSelectStaffAdapter == null)
            mBSSelectStaffAdapter = new BSSelectStaffAdapter(null);
        mDataBinding.recyclerView.setAdapter(mBSSelectStaffAdapter);
        mDataBinding.recyclerView.addItemDecoration(new RecycleViewDivider(this
                , LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_F5F5F5)));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        /*返回Recyclerview item的点击事件*/
        mBSSelectStaffAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if (mBsStaffModels != null && mBsStaffModels.size() > 0) {
                Intent intent = new Intent();
                BSStaffModel bsStaffModel = mBsStaffModels.get(position);

                Bundle bundle = new Bundle();
                bundle.putSerializable(BSCreateActivity.ENTYPE_NAME, bsStaffModel);

                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Set only by a non-empty response.
     */
    private List<BSStaffModel> mBsStaffModels;

    @Override
    protected void initData() {
        mPresenter.findDictionaryData(COMPANYSCALE);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showMessage(int typeId) {

    }

    @Override
    public void onResponse(List<BSStaffModel> bsStaffModels) {
        // A null or empty response leaves the earlier list and the adapter unchanged.
        if (bsStaffModels != null && bsStaffModels.size() > 0) {
            mBsStaffModels = bsStaffModels;
            mBSSelectStaffAdapter.setNewData(bsStaffModels);
            mBSSelectStaffAdapter.notifyDataSetChanged();
        }else{
            Log.e(TAG,"bsStaffModels is or size==0");
        }
    }

    @Override
    public void onSuccess(BSCompanyResponseModel bsCompanyResponseModels) {

    }

    @Override
    public void onDataConversionFailure() {

    }

    @Override
    public void setOnProvinceBean(String cityData) {

    }

    @Override
    public void onCreateSuccess() {

    }

    @Override
    public void onCreateFailures(String msg) {

    }
}
