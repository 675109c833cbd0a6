/*
 * Shows the member-selection screen in its no-contact-permission state. It sets a text title,
 * inflates the permission stub when the view is built, and colours two fixed character ranges of
 * the hint text. initData loads nothing.
 */
package com.talvira.businesssecretary.management.member;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.ViewStub;
import android.widget.TextView;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseTitleActivity;
import com.talvira.businesssecretary.databinding.ActivityBsselectMemberBinding;

public class BSSelectMemberActivity extends BSBaseTitleActivity<ActivityBsselectMemberBinding> {
    private TextView mBsNoContactHint;
    private TextView mBsSetting;

    /**
     * setTextViewStub runs before the title is set, which suggests the title is written into the
     * text-style title stub it prepares.
     */
    @Override
    protected void setLeftIsTextOrImag() {
        setTextViewStub();
        setBaseTitle(getString(R.string.bs_select_member));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsselect_member;
    }

    @Override
    protected void initView() {
        // The screen always starts in the no-permission layout, because initView unconditionally
        // inflates that stub.
        setNoPermissions();
    }

    @Override
    protected void initData() {
    }

    private void setNoPermissions(){
        // Both views are looked up only after inflate(), since they do not exist in the hierarchy
        // until the ViewStub is replaced.
        ViewStub viewStub = mDataBinding.bsNoContactPermission.getViewStub();
        viewStub.inflate();
        mBsNoContactHint = findViewById(R.id.bs_no_contact_hint);
        mBsSetting = findViewById(R.id.bs_setting);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.bs_no_contact_hint));
        // Two separate span objects are needed because setting the same span object again on a
        // Spannable moves it rather than adding a second range.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_1B82D1));
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.color_1B82D1));
        // The offsets are fixed, so the hint string must be at least 53 characters long or setSpan
        // throws IndexOutOfBoundsException. SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from
        // spreading to text inserted at either edge.
        spannableStringBuilder.setSpan(foregroundColorSpan,0,7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan1,46,53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBsNoContactHint.setText(spannableStringBuilder);
        mBsSetting.setOnClickListener((v) -> {

        });
    }


}
