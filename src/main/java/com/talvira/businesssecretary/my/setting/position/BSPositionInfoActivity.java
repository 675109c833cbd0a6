/*
 * Reuses the add-position screen to show and edit an existing position passed under KEY3.
 * initBundle, run from the parent's initData, sets the title and, when a position is present,
 * fills the name, the level text and models, then calls handleData so the list and the simple-mode
 * hint match. onRightClick builds the same comma-joined level ids and request beans as the parent
 * but calls editPosition with the position's Id, without the parent's per-level value check. The
 * presenter callbacks here report the edit.
 */
package com.talvira.businesssecretary.my.setting.position;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.base.baselibrary.Util.ToastUtil;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.my.setting.model.BSPositionListViewModel;
import com.talvira.businesssecretary.my.setting.model.request.BSPositionSetRequestModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:职位详情界面
 */
public class BSPositionInfoActivity extends BSAddPositionSetActivity {

    /**
     * The position being shown; null when no bundle or no KEY3 extra was passed, in which case
     * onRightClick just closes.
     */
    private BSPositionListViewModel mBSPositionListViewModel;

    @Override
    public void initBundle() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The title depends on whether any extras were passed.
            setBaseTitle(getString(R.string.bs_position_set));
            mBSPositionListViewModel = (BSPositionListViewModel) bundle.getSerializable(KEY3);
            //设置一些数据
            if (mBSPositionListViewModel != null) {
                setData();
            }
        } else {
            setBaseTitle(getString(R.string.bs_add_position));
        }
    }

    /**
     * 解析传递过来的数据
     */
    private void setData() {
        mDataBinding.text.setVisibility(View.GONE);
        // Prefills the inputs with the stored name and level text.
        mDataBinding.busName.setText(mBSPositionListViewModel.PositionName);
        mDataBinding.bsPositionLevel.setText(mBSPositionListViewModel.Levels);
        final List<BSPositionListViewModel.LevelConfigListBean> levelConfigListBeans = mBSPositionListViewModel.LevelConfigList;
        if (levelConfigListBeans != null && levelConfigListBeans.size() > 0) {
            // Holds the same list as the view model, so values merged by handBean land in that
            // list too.
            models = mBSPositionListViewModel.LevelConfigList;//用来点击提交时候的自动遍历
            handleData();
        }
    }

    @Override
    protected void onRightClick() {
        if (mBSPositionListViewModel==null) {
            finish();
            return;
        }
        //第一步职位名字比较
        final String PositionName = mBSPositionListViewModel.getPositionName();
        mPositionName = mDataBinding.busName.getText().toString();

        //第二步 等级分数比较
         String Levels = mBSPositionListViewModel.Levels;
        //null并且值相等，
        if (models==null&& PositionName.equals(mPositionName)&&bean==null) {
            // Requests closing when the name is unchanged and neither levels nor scores were
            // edited; models is null then, so no request is built below.
            finish();
        }

        //又点击了完成，
        mPositionName = mDataBinding.busName.getText().toString();
        //以逗号拼接的等级id
        StringBuffer LevelStringBuffer = new StringBuffer();
        //层级配置java bean
        List<BSPositionSetRequestModel.LevelConfigListBean> list = new ArrayList<>();
        // Unlike the parent, this skips the check that every level has all three values, and sends
        // nothing when models is null or empty.
        if (models != null && models.size() > 0) {
            int size = models.size();
            for (int i = 0; i < size; i++) {
                LevelStringBuffer.append(models.get(i).LevelId);
                if (i < size - 1) {
                    LevelStringBuffer.append(",");
                }

            }
            //拼装ListBean
            for (BSPositionListViewModel.LevelConfigListBean levelConfigListBean : models) {
                BSPositionSetRequestModel.LevelConfigListBean listBean = new BSPositionSetRequestModel.LevelConfigListBean();
                listBean.LevelId = String.valueOf(levelConfigListBean.LevelId);
                listBean.AddMoney = levelConfigListBean.AddMoney;
                listBean.LeavePosition = levelConfigListBean.LeavePosition;
                listBean.UpPosition = levelConfigListBean.UpPosition;
                list.add(listBean);
            }

            // The position Id tells the presenter which position to update.
            mPresenter.editPosition(mBSPositionListViewModel.Id,mPositionName, LevelStringBuffer.toString(), list);
        }
        Log.e("BSPositionInfoActivity", "::::");//点击完成
    }

    @Override
    public void onAddPositionSuccess() {

            ToastUtil.showShortToast(getApplicationContext(), "编辑成功");
            // Shows the edit-success toast and closes the screen.
            finish();

    }

    @Override
    public void onAddPositionFailure(String errorInfo) {
        ToastUtil.showShortToast(getApplicationContext(), errorInfo);
    }
}
