/*
 * Edit-member form whose working parts are a level picker and a hire-date picker with a clear
 * control. Picking a date writes it to the date field and to mBsHiredate, while clearing empties
 * both. Each path calls setHiredateTimeVisibility so the date icon and the clear icon swap to
 * match. initView sets this activity as the binding's handlers, which is how the onClick methods
 * are reached.
 */
package com.talvira.businesssecretary.management.member;

import android.text.TextUtils;
import android.view.View;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseTitleActivity;
import com.talvira.businesssecretary.databinding.ActivityBseditMemberBinding;
import com.talvira.businesssecretary.utils.CityPickerUtils;
import com.talvira.businesssecretary.widget.pickerview.listener.OnOptionsSelectListener;
import com.talvira.businesssecretary.widget.pickerview.listener.OnTimeSelectListener;

import java.util.Date;
import java.util.List;

/**
 * 编辑成员
 */
public class BSEditMemberActivity extends BSBaseTitleActivity<ActivityBseditMemberBinding> {

    /**
     * Last chosen hire-date text, or null after clearing; it decides which icon is shown.
     */
    private String mBsHiredate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsedit_member;
    }

    public void onClickSelelctDepartment(View view) {

    }

    @Override
    protected void setLeftIsTextOrImag() {

    }

    @Override
    protected void initView() {
        mDataBinding.setHandlers(this);
    }

    @Override
    protected void initData() {

    }

    public void onClickLevel(View view) {
        // The same list both builds the picker and resolves the chosen index, so options1 maps
        // straight to its entry.
        final  List<String> data = CityPickerUtils.listData();
        CityPickerUtils.levelPickerView(data, this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mDataBinding.bsLevel.setText(data.get(options1));
            }
        });
    }

    public void onClickHiredate(View view) {
        CityPickerUtils.timePickerView(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mDataBinding.bsHiredate.setText(CityPickerUtils.getTime(date));
                mBsHiredate = mDataBinding.bsHiredate.getText().toString();
                setHiredateTimeVisibility();
            }

        });
    }

    public void onClickCleanHiredate(View view){
        mDataBinding.bsHiredate.setText("");
        mBsHiredate = null;
        setHiredateTimeVisibility();
    }

    /**
     * An empty date shows the date icon and hides the clear button; a set date does the reverse.
     */
    public void setHiredateTimeVisibility(){
        if(TextUtils.isEmpty(mBsHiredate)){
            mDataBinding.bsHiredateTime.setVisibility(View.VISIBLE);
            mDataBinding.bsClose.setVisibility(View.GONE);
        }else {
            mDataBinding.bsHiredateTime.setVisibility(View.GONE);
            mDataBinding.bsClose.setVisibility(View.VISIBLE);
        }
    }
}
