/*
 * Shows two strings from a growth-value config view model in the two TextViews under a
 * LinearLayout root. A model handed in through setModels or setVariable(7, ...) is stored, a dirty
 * bit is set under the object lock, and a later binding pass is requested. executeBindings then
 * takes and clears the dirty bits in one locked step, reads getMutualCycle and getUnitGrowthScore
 * from the model, and writes them to the two TextViews. The static inflate and bind methods create
 * instances, and every path goes through bind's check of the root tag.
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
 * Binding for the activity_bsset_mutual_evalu layout used by BSSetMutualEvaluActivity, in the form the data-binding compiler
 * generates: views with ids as fields, variables models.
 */
public class ActivityBssetMutualEvaluBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The map is left empty, so all three views are located by their binding tags rather than
        // by an R.id.
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private com.talvira.businesssecretary.my.setting.model.BSGrowthValueConfigViewModel mModels;

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2. Bit 0x1
     * means the model changed, bit 0x2 forces a full rebind, and zero means nothing is pending.
     */
    private long mDirtyFlags = -1;

    public ActivityBssetMutualEvaluBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root and fills three slots: 0 is the root LinearLayout,
        // and 1 and 2 are the TextViews for the cycle and the score text. Each tag is then set to
        // null so the binding markers no longer sit on the views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Queues the first pass so the TextViews reflect the model as it stands, which is null
        // until setModels is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, because executeBindings tests mask 0x3 and so bit
                // 0x2 alone already refreshes everything the model bit would.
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
        // Id 7 is the same id that setModels reports through notifyPropertyChanged. Any other id
        // changes nothing and returns false, so the caller can tell that the variable does not
        // belong to this layout.
        if (7 == variableId) {
            setModels((com.talvira.businesssecretary.my.setting.model.BSGrowthValueConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModels(@Nullable com.talvira.businesssecretary.my.setting.model.BSGrowthValueConfigViewModel Models) {
        this.mModels = Models;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change made here is never lost between that read and that reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public com.talvira.businesssecretary.my.setting.model.BSGrowthValueConfigViewModel getModels() {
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
            // Copying and zeroing happen together. A setter that runs after this point sets fresh
            // bits, and those bits lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvira.businesssecretary.my.setting.model.BSGrowthValueConfigViewModel models = mModels;
        java.lang.String modelsText0 = null;
        java.lang.String modelsText1 = null;
        // Mask 0x3 matches either bit. For example, after construction the flags are 0x2, and 0x2
        // & 0x3 = 2, so both texts are written. With a null model both strings stay null and the
        // TextViews show no text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (models != null) {
                    modelsText0 = models.getMutualCycle();
                    modelsText1 = models.getUnitGrowthScore();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelsText0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelsText1);
        }
    }

    @NonNull
    public static ActivityBssetMutualEvaluBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBssetMutualEvaluBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout id and returns this binding type for it, attaching
        // the result to root only when attachToRoot is true.
        return DataBindingUtil.<ActivityBssetMutualEvaluBinding>inflate(inflater, R.layout.activity_bsset_mutual_evalu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBssetMutualEvaluBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBssetMutualEvaluBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, and then passes the result
        // through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_bsset_mutual_evalu, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBssetMutualEvaluBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBssetMutualEvaluBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout in variant 0 is accepted. Any other view throws a
        // RuntimeException, which keeps the index-based casts in the constructor valid.
        if (!"layout/activity_bsset_mutual_evalu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBssetMutualEvaluBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): models
        flag 1 (0x2L): null
    flag mapping end*/
}
