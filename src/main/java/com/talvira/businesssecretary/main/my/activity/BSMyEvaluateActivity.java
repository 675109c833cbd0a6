/*
 * Hosts two evaluation tabs and swaps the matching fragment into fl_fragment_evaluate whenever a
 * radio button becomes checked. The optional CoverUserId intent extra sets the mode. When it is
 * present, the second tab is titled for another person's evaluations and the go-to-evaluate button
 * is hidden. When it is absent, the button shows on the first tab. The same id is handed to the
 * second tab's fragment as an argument.
 */
package com.talvira.businesssecretary.main.my.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseNoTiltleActivity;
import com.talvira.businesssecretary.databinding.ActivityBsMyEvaluateBinding;

public class BSMyEvaluateActivity extends BSBaseNoTiltleActivity<ActivityBsMyEvaluateBinding> {
    private FragmentManager mFragmentManager;
    /**
     * Null or empty means the screen is about the current user; it is read from the intent in
     * initData and checked again on every tab switch.
     */
    private String coverUserId;

    @Override
    public void onError(String errorInfo) {

    }

    @Override
    protected void initView() {
        mDataBinding.ivBsBack.setOnClickListener(v -> finish());
        getMyEvaluateFragment();
        mDataBinding.tvBsGotoEvaluate.setOnClickListener( v -> startActivity(BSGoToEvaluateWithOtherActivity.class));
    }

    @Override
    protected void initData() {
        coverUserId = getIntent().getStringExtra("CoverUserId");
        String evaluate_title = "评价我的";
        if (!TextUtils.isEmpty(coverUserId)){
            //CoverUserId不为空的时候,别人评价我的
            evaluate_title = "他人评价的";
            mDataBinding.tvBsGotoEvaluate.setVisibility(View.GONE);
        }
        else {
            mDataBinding.tvBsGotoEvaluate.setVisibility(View.VISIBLE);
        }
        mDataBinding.rbEvaluateWithMe.setText(evaluate_title);

        // Each listener acts only when its button becomes checked, so every switch builds a fresh
        // fragment rather than reusing the earlier one.
        mDataBinding.rbMyEvaluate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                getMyEvaluateFragment();
            }
        });
        mDataBinding.rbEvaluateWithMe.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                getEvaluateWithMeFragment(coverUserId);
            }
        });
    }

    private void getMyEvaluateFragment(){
        // Button visibility is set per tab: this tab shows it only for the user's own evaluations
        // and the other tab always hides it.
        mDataBinding.tvBsGotoEvaluate.setVisibility(TextUtils.isEmpty(coverUserId) ? View.VISIBLE : View.GONE);
        mFragmentManager = getSupportFragmentManager();
        BSMyEvaluateFragment bsMyEvaluateFragment = new BSMyEvaluateFragment();
        // Each replace is pushed to the back stack, but onBackPressed finishes the activity
        // directly, so back never steps through those entries.
        mFragmentManager.beginTransaction().addToBackStack(null).replace(R.id.fl_fragment_evaluate,bsMyEvaluateFragment).commit();
    }

    private void getEvaluateWithMeFragment(String coverUserId){
        mDataBinding.tvBsGotoEvaluate.setVisibility(View.GONE);
        mFragmentManager = getSupportFragmentManager();
        BSEvaluateWithMeFragment bsMyEvaluateFragment = new BSEvaluateWithMeFragment();
        Bundle b = new Bundle();
        b.putString("CoverUserId", coverUserId);
        bsMyEvaluateFragment.setArguments(b);
        mFragmentManager.beginTransaction().addToBackStack(null).replace(R.id.fl_fragment_evaluate,bsMyEvaluateFragment).commit();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bs_my_evaluate;
    }
}
