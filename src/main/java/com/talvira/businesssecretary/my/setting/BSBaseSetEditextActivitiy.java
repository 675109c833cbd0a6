/*
 * Screen with one text field, set up from a BaseEditModel passed in the launch extras, that hands
 * the typed text back to the caller. initView reads the model, registers the activity as the
 * field's TextWatcher so the clear button shows only while there is text, and applies the title
 * and hints. When the back image is tapped with non-empty text, that text goes into the model's
 * content and the model is returned with RESULT_CODE under RESULT_KEY. With empty text or no
 * model, control passes to the base back handling and no result is set.
 */
package com.talvira.businesssecretary.my.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseTitleActivity;
import com.talvira.businesssecretary.databinding.ActivityBsbaseSetEditextActivitiyBinding;

/**
 * @Description: Single text field editor that returns the entered value to the calling Activity
 */
public class BSBaseSetEditextActivitiy extends BSBaseTitleActivity<ActivityBsbaseSetEditextActivitiyBinding> implements TextWatcher{

    /**
     * Result code the caller checks in onActivityResult, together with its own request code.
     */
    public static final int RESULT_CODE = 0x2681;
    /**
     * Extras key under which the caller passes the BaseEditModel in.
     */
    public static final String KEY = "BSBaseSetEditextActivitiy";
    /**
     * Extras key under which the edited model is sent back.
     */
    public static final String RESULT_KEY = "resultkeyeditextactivitiy222";
    /**
     * Model received from the caller; it is null when no extras were supplied, and then no title,
     * hints or result are applied.
     */
    private BaseEditModel mBaseEditModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsbase_set_editext_activitiy;
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            mBaseEditModel = (BaseEditModel)extras.getSerializable(KEY);
        }

        mDataBinding.bsEdit.addTextChangedListener(this);
        // Clearing the field fires onTextChanged, which hides this button again.
        mDataBinding.bsEditClose.setOnClickListener((v)->{
            mDataBinding.bsEdit.setText("");
        });
        setValue();
    }

    /**
     * Title, edit hint and text hint are each applied only when non-empty, so the layout's own
     * defaults stay in place otherwise.
     */
    private void setValue() {
        if(mBaseEditModel!=null){
            String title = mBaseEditModel.title;
            String editHint = mBaseEditModel.editHint;
            String textHint = mBaseEditModel.textHint;

            if(!TextUtils.isEmpty(title)){
                setBaseTitle(title);
            }

            if(!TextUtils.isEmpty(editHint)){
                mDataBinding.bsEdit.setHint(editHint);
            }

            if(!TextUtils.isEmpty(textHint)){
                mDataBinding.bsHint.setText(textHint);
            }
        }
    }

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onLeftImgClick() {
        if(mBaseEditModel!=null){
            String editString = mDataBinding.bsEdit.getText().toString();
            // Returning here skips setResult, so the caller gets no result and keeps its earlier
            // value.
            if(TextUtils.isEmpty(editString)){
                super.onLeftImgClick();
                return;
            }else{
                mBaseEditModel.content = editString;
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The same model comes back with its content filled in, so its type still tells the
            // caller which field was edited.
            bundle.putSerializable(RESULT_KEY,mBaseEditModel);
            intent.putExtras(bundle);
            setResult(RESULT_CODE,intent);

        }
        super.onLeftImgClick();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextUtils.isEmpty treats both null and a zero-length sequence as empty.
        if(!TextUtils.isEmpty(s)){
            mDataBinding.bsEditClose.setVisibility(View.VISIBLE);
        }else{
            mDataBinding.bsEditClose.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
