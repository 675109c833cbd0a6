/*
 * Binds the activity_bsposition_level layout to two variables: handles, a BSPositionLevelActivity
 * whose onClickNothing receives clicks on the inner LinearLayout mboundView1, and models, a
 * LevelConfigListBean whose LevelName is shown in busTitle. Each setter sets its own dirty bit,
 * 0x1 for handles and 0x2 for models, and invalidateAll sets 0x4. executeBindings snapshots the
 * bits and applies the click listener under mask 0x5 and the title under mask 0x6, so changing one
 * variable leaves the other's view untouched. A single OnClickListenerImpl is created lazily and
 * retargeted through setValue on later passes.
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
 * Binding for the activity_bsposition_level layout used by BSPositionLevelActivity, in the form the data-binding compiler
 * generates: views with ids as fields, variables handles, models.
 */
public class ActivityBspositionLevelBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id-only views take slots 3 (select) and 4 (recyclerView); slots 1 and 2 hold
        // mboundView1 and busTitle, which have expressions and are found without this table.
        sViewsWithIds.put(R.id.select, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView busTitle;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.ImageView select;
    // variables
    @Nullable
    private com.talvira.businesssecretary.my.setting.position.BSPositionLevelActivity mHandles;
    @Nullable
    private com.talvira.businesssecretary.my.setting.model.BSPositionListViewModel.LevelConfigListBean mModels;
    // listeners
    private OnClickListenerImpl mHandlesOnClickNothingAndroidViewViewOnClickListener;

    /**
     * Bits: 0x1 handles changed, 0x2 models changed, 0x4 full rebind; -1 keeps the binding pending
     * until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityBspositionLevelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: root, mboundView1, busTitle, select and recyclerView in that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.busTitle = (android.widget.TextView) bindings[2];
        this.busTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.select = (android.widget.ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks 0x5 and 0x6, so one full pass reapplies both the
                // listener and the title.
                mDirtyFlags = 0x4L;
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
        // Id 2 goes to setHandles and id 7 to setModels, matching the ids each setter passes to
        // notifyPropertyChanged; a value of the wrong type throws ClassCastException and any other
        // id returns false.
        if (2 == variableId) {
            setHandles((com.talvira.businesssecretary.my.setting.position.BSPositionLevelActivity) variable);
        }
        else if (7 == variableId) {
            setModels((com.talvira.businesssecretary.my.setting.model.BSPositionListViewModel.LevelConfigListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandles(@Nullable com.talvira.businesssecretary.my.setting.position.BSPositionLevelActivity Handles) {
        // Null is accepted; the next pass then leaves mboundView1 with no listener.
        this.mHandles = Handles;
        synchronized(this) {
            // OR keeps any models or full-rebind bit already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public com.talvira.businesssecretary.my.setting.position.BSPositionLevelActivity getHandles() {
        return mHandles;
    }

    public void setModels(@Nullable com.talvira.businesssecretary.my.setting.model.BSPositionListViewModel.LevelConfigListBean Models) {
        // Null models makes the next pass set busTitle's text to null.
        this.mModels = Models;
        synchronized(this) {
            // Only bit 0x2, so the pass triggered by this setter does not touch the click
            // listener.
            mDirtyFlags |= 0x2L;
        }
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
        // Snapshot and clear together, so a setter called during the pass marks its bit again for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvira.businesssecretary.my.setting.position.BSPositionLevelActivity handles = mHandles;
        com.talvira.businesssecretary.my.setting.model.BSPositionListViewModel.LevelConfigListBean models = mModels;
        // Stays null unless handles is set, and setting a null listener below leaves clicks on
        // mboundView1 with nothing to call.
        OnClickListenerImpl handlesOnClickNothingAndroidViewViewOnClickListener = null;
        java.lang.String modelsText0 = null;
        // Mask 0x5 is the handles bit plus 0x4; e.g. after only setModels the flags are 0x2, and
        // 0x2 & 0x5 = 0, so the listener is neither rebuilt nor reset.
        if ((dirtyFlags & 0x5L) != 0) {
                // The cached listener is created once and pointed at the current handles; setValue
                // returns that same instance because handles is non-null here.
                if (handles != null) {
                    // read handles::onClickNothing
                    handlesOnClickNothingAndroidViewViewOnClickListener = (((mHandlesOnClickNothingAndroidViewViewOnClickListener == null) ? (mHandlesOnClickNothingAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlesOnClickNothingAndroidViewViewOnClickListener).setValue(handles));
                }
        }
        // Mask 0x6 is the models bit plus 0x4; in the same example 0x2 & 0x6 = 2, so LevelName is
        // read again.
        if ((dirtyFlags & 0x6L) != 0) {
                if (models != null) {
                    modelsText0 = models.LevelName;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Uses the same mask as the read above, so the listener computed in this pass is the
            // one installed, null included.
            this.mboundView1.setOnClickListener(handlesOnClickNothingAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The adapter leaves busTitle unchanged when its text already equals LevelName.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.busTitle, modelsText0);
        }
    }

    @NonNull
    public static ActivityBspositionLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBspositionLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only when attachToRoot is true.
        return DataBindingUtil.<ActivityBspositionLevelBinding>inflate(inflater, R.layout.activity_bsposition_level, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBspositionLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBspositionLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_bsposition_level, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBspositionLevelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBspositionLevelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException for a view whose tag is not this layout's root tag, a null tag
        // included.
        if (!"layout/activity_bsposition_level_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBspositionLevelBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.my.setting.position.BSPositionLevelActivity value;
        /**
         * Returns null for a null target, so the caller installs no listener rather than one with
         * nothing to call; a non-null target returns this same instance.
         */
        public OnClickListenerImpl setValue(com.talvira.businesssecretary.my.setting.position.BSPositionLevelActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the activity's onClickNothing; executeBindings only calls
            // setValue with a non-null handles, so an installed instance always has a target.
            this.value.onClickNothing(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handles
        flag 1 (0x2L): models
        flag 2 (0x4L): null
    flag mapping end*/
}
