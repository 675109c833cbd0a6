/*
 * Reuses the member edit screen for the creator: it sets a fixed title, and its onEditCreator hook
 * makes the phone field unfocusable so the creator's number can't be edited.
 */
package com.talvira.businesssecretary.management.member;

import com.talvira.businesssecretary.R;

/**
 * 编辑创建人
 */
public class BSEditCreatorActivity extends BSEditMembeActivity {


    //是否设置标题右侧菜单
    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle("编辑创建人");
        setRightText(getString(R.string.bs_save));
    }

    @Override
    protected void onEditCreator() {
        //创建人的号码不可以编辑
        mDataBinding.bsIphone.setFocusable(false);
    }
}
