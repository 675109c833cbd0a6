/*
 * Wraps the inflated activity_bsgrowth_value view tree so code can reach its header views and
 * three included sub-layouts as typed fields. The constructor maps every tagged or id-bearing view
 * into a ten-slot array, stores each slot and makes this binding the container of the three child
 * bindings, so their changes come back through onFieldChange. Dirty bits in mDirtyFlags, guarded
 * by this object's lock, record what needs rebinding: invalidateAll sets them, hasPendingBindings
 * reads them, and executeBindings clears them and runs each child's pending bindings. No variables
 * are bound, so all rebinding work happens in the included layouts.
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
 * Binding for the activity_bsgrowth_value layout used by BSGrowthValueActivity, in the form the data-binding compiler
 * generates: views with ids as fields, included bs_include_growth_raise_up, bs_include_growth_marching, bs_include_growth_stock.
 */
public class ActivityBsgrowthValueBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: index 0 is the root LinearLayout, 1 to 3 hold the included layouts and 4 to 9
        // the views listed in sViewsWithIds; this count must match the one passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The includes sit under slot 0, and the three parallel arrays line up by position:
        // raise-up goes to slot 1, marching to 2 and stock to 3, each with its own layout
        // resource.
        sIncludes.setIncludes(0, new String[] {"bs_include_growth_raise_up", "bs_include_growth_marching", "bs_include_growth_stock"}, new int[] {1, 2, 3}, new int[] {R.layout.bs_include_growth_raise_up, R.layout.bs_include_growth_marching, R.layout.bs_include_growth_stock});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view found by id to its slot; for example, growth_value lands in
        // bindings[8], which the constructor casts to growthValue.
        sViewsWithIds.put(R.id.iv_bs_headimg, 4);
        sViewsWithIds.put(R.id.tv_bs_username, 5);
        sViewsWithIds.put(R.id.tv_bs_name, 6);
        sViewsWithIds.put(R.id.tv_bs_position, 7);
        sViewsWithIds.put(R.id.growth_value, 8);
        sViewsWithIds.put(R.id.tv_postion_growth_value, 9);
    }
    // views
    @NonNull
    public final android.widget.TextView growthValue;
    @Nullable
    public final BsIncludeGrowthMarchingBinding icMarching;
    @Nullable
    public final BsIncludeGrowthRaiseUpBinding icRaiseUp;
    @Nullable
    public final BsIncludeGrowthStockBinding icStock;
    @NonNull
    public final android.widget.ImageView ivBsHeadimg;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvBsName;
    @NonNull
    public final android.widget.TextView tvBsPosition;
    @NonNull
    public final android.widget.TextView tvBsUsername;
    @NonNull
    public final android.widget.TextView tvPostionGrowthValue;

    /**
     * Starts with every bit set so a binding is pending from creation; the constructor's
     * invalidateAll then narrows it to 0x8.
     */
    private long mDirtyFlags = -1;

    public ActivityBsgrowthValueBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observed local fields, one per included binding, matching the ids
        // 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.growthValue = (android.widget.TextView) bindings[8];
        this.icMarching = (BsIncludeGrowthMarchingBinding) bindings[2];
        // Makes this binding the child's container, so the child's changes are reported back here.
        setContainedBinding(this.icMarching);
        this.icRaiseUp = (BsIncludeGrowthRaiseUpBinding) bindings[1];
        setContainedBinding(this.icRaiseUp);
        this.icStock = (BsIncludeGrowthStockBinding) bindings[3];
        setContainedBinding(this.icStock);
        this.ivBsHeadimg = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked on the root.
        this.mboundView0.setTag(null);
        this.tvBsName = (android.widget.TextView) bindings[6];
        this.tvBsPosition = (android.widget.TextView) bindings[7];
        this.tvBsUsername = (android.widget.TextView) bindings[5];
        this.tvPostionGrowthValue = (android.widget.TextView) bindings[9];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-refresh bit 0x8 instead of adding to them;
                // per-child bits set earlier are dropped because each child is invalidated
                // directly below.
                mDirtyFlags = 0x8L;
        }
        icRaiseUp.invalidateAll();
        icMarching.invalidateAll();
        icStock.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first; if they are clear, each child is asked in turn and the
            // first true answer ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (icRaiseUp.hasPendingBindings()) {
            return true;
        }
        if (icMarching.hasPendingBindings()) {
            return true;
        }
        if (icStock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so the value is not stored and true is
        // returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        icRaiseUp.setLifecycleOwner(lifecycleOwner);
        icMarching.setLifecycleOwner(lifecycleOwner);
        icStock.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which child changed (0 raise-up, 1 marching, 2 stock); any other id
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeIcRaiseUp((BsIncludeGrowthRaiseUpBinding) object, fieldId);
            case 1 :
                return onChangeIcMarching((BsIncludeGrowthMarchingBinding) object, fieldId);
            case 2 :
                return onChangeIcStock((BsIncludeGrowthStockBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcRaiseUp(BsIncludeGrowthRaiseUpBinding IcRaiseUp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcMarching(BsIncludeGrowthMarchingBinding IcMarching, int fieldId) {
        // Only fieldId 0 counts: a change from icMarching with fieldId 0 adds bit 0x2 and returns
        // true, while any other fieldId returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcStock(BsIncludeGrowthStockBinding IcStock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a bit set by another thread during this
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each child runs its own pending bindings, in include order.
        executeBindingsOn(icRaiseUp);
        executeBindingsOn(icMarching);
        executeBindingsOn(icStock);
    }

    @NonNull
    public static ActivityBsgrowthValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsgrowthValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBsgrowthValueBinding>inflate(inflater, R.layout.activity_bsgrowth_value, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBsgrowthValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsgrowthValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.activity_bsgrowth_value, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBsgrowthValueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsgrowthValueBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; any other view, including one with no tag,
        // raises a RuntimeException that names the tag found.
        if (!"layout/activity_bsgrowth_value_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBsgrowthValueBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): icRaiseUp
        flag 1 (0x2L): icMarching
        flag 2 (0x4L): icStock
        flag 3 (0x8L): null
    flag mapping end*/
}
