/*
 * Binds the activity_bsposition_assessment_set layout to one LevelConfigListBean held in models:
 * its AddMoney text fills bsRisePayGrowthValue and its UpPosition text fills
 * bsRiseUpPositionValue, while name and bsRiseLeavePositionValue are only exposed as views.
 * setModels, directly or through setVariable with id 7, stores the bean, sets dirty bit 0x1 and
 * schedules a rebind, and invalidateAll sets bit 0x2. executeBindings copies and clears the bits
 * under a lock and rewrites both EditText texts when either bit is set. The static inflate and
 * bind factories create the binding after checking the root view's layout tag.
 */
package com.talvira.businesssecretary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvira.businesssecretary.R;

/**
 * Binding for the activity_bsposition_assessment_set layout used by BSPositionAssessmentSetActivity, in the form the data-binding compiler
 * generates: views with ids as fields, variables models.
 */
public class ActivityBspositionAssessmentSetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without expressions are listed: name at slot 3 and
        // bs_rise_leave_position_value at slot 4; the two EditTexts bound to models occupy slots 1
        // and 2 and are located by mapBindings without this table.
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.bs_rise_leave_position_value, 4);
    }
    // views
    @NonNull
    public final android.widget.EditText bsRiseLeavePositionValue;
    @NonNull
    public final android.widget.EditText bsRisePayGrowthValue;
    @NonNull
    public final android.widget.EditText bsRiseUpPositionValue;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView name;
    // variables
    @Nullable
    private com.talvira.businesssecretary.my.setting.model.BSPositionListViewModel.LevelConfigListBean mModels;

    /**
     * Bit 0x1 marks models as changed and bit 0x2 forces a full rebind; the initial -1 keeps the
     * binding pending until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityBspositionAssessmentSetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is the root, 1 and 2 the bound EditTexts, 3 and 4 the id-only views from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bsRiseLeavePositionValue = (android.widget.EditText) bindings[4];
        this.bsRisePayGrowthValue = (android.widget.EditText) bindings[1];
        // The bound views and the root have their plain tags cleared once mapped; the id-only
        // views at slots 3 and 4 are left as they are.
        this.bsRisePayGrowthValue.setTag(null);
        this.bsRiseUpPositionValue = (android.widget.EditText) bindings[2];
        this.bsRiseUpPositionValue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which lies inside the mask 0x3 tested in
                // executeBindings, so both texts are refreshed even if models never changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the same id setModels passes to notifyPropertyChanged; passing another type
        // under it throws ClassCastException, and any other id returns false without changing
        // anything.
        if (7 == variableId) {
            setModels((com.talvira.businesssecretary.my.setting.model.BSPositionListViewModel.LevelConfigListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModels(@Nullable com.talvira.businesssecretary.my.setting.model.BSPositionListViewModel.LevelConfigListBean Models) {
        // May be null; a null bean makes the next pass write null into both EditTexts.
        this.mModels = Models;
        synchronized(this) {
            // OR keeps a pending 0x2 bit, so after invalidateAll followed by setModels the flags
            // are 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that variable 7 changed, then schedules the pass that
        // applies the new texts.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public com.talvira.businesssecretary.my.setting.model.BSPositionListViewModel.LevelConfigListBean getModels() {
        return mModels;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together so a setModels call during the pass sets 0x1
            // again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so both texts come from the same bean during this pass.
        com.talvira.businesssecretary.my.setting.model.BSPositionListViewModel.LevelConfigListBean models = mModels;
        java.lang.String modelsText0 = null;
        java.lang.String modelsText1 = null;
        // Mask 0x3 covers both bits; e.g. after setModels alone the flags are 0x1, and 0x1 & 0x3 =
        // 1, so both strings are read.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean both strings stay null and reach setText as null.
                if (models != null) {
                    modelsText0 = models.AddMoney;
                    modelsText1 = models.UpPosition;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter skips the update when the EditText already holds equal text, so a
            // repeated value does not reset what is shown.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bsRisePayGrowthValue, modelsText0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bsRiseUpPositionValue, modelsText1);
        }
    }

    @NonNull
    public static ActivityBspositionAssessmentSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBspositionAssessmentSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root through DataBindingUtil, attaching only when attachToRoot is true.
        return DataBindingUtil.<ActivityBspositionAssessmentSetBinding>inflate(inflater, R.layout.activity_bsposition_assessment_set, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBspositionAssessmentSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBspositionAssessmentSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching; the new view then passes through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_bsposition_assessment_set, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBspositionAssessmentSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBspositionAssessmentSetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any view whose tag is not this layout's root tag, a null tag
        // included.
        if (!"layout/activity_bsposition_assessment_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBspositionAssessmentSetBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): models
        flag 1 (0x2L): null
    flag mapping end*/
}
