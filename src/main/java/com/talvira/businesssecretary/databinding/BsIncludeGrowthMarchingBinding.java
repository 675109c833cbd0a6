/*
 * Finds the seven id-bearing views of the bs_include_growth_marching layout once, when the binding
 * is built, and exposes them as final fields that callers fill in by hand. The static id table
 * decides which array slot each view lands in, and the constructor casts each slot to its widget
 * type. The dirty-flag methods keep the binding lifecycle working without binding any data. Every
 * instance comes from the inflate and bind factories, which end either in DataBindingUtil or in
 * the tag-checked bind.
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
 * Binding for the bs_include_growth_marching layout used by BSGrowthValueActivity (as icMarching), in the form the data-binding compiler
 * generates: views with ids as fields.
 */
public class BsIncludeGrowthMarchingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved
        // for the root, so the ids start at 1. If a number here changes without the matching index
        // in the constructor, the wrong view lands in a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bs_my_marching_up, 1);
        sViewsWithIds.put(R.id.tv_bs_marching, 2);
        sViewsWithIds.put(R.id.ll_bs_inital_or_now, 3);
        sViewsWithIds.put(R.id.tv_bs_marching_now_value, 4);
        sViewsWithIds.put(R.id.ll_bs_marching, 5);
        sViewsWithIds.put(R.id.tv_bs_marching_value, 6);
        sViewsWithIds.put(R.id.rpv_bs_marching, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llBsInitalOrNow;
    @NonNull
    public final android.widget.LinearLayout llBsMarching;
    @NonNull
    public final android.widget.LinearLayout llBsMyMarchingUp;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.talvira.businesssecretary.view.RadianProgressView rpvBsMarching;
    @NonNull
    public final android.widget.TextView tvBsMarching;
    @NonNull
    public final android.widget.TextView tvBsMarchingNowValue;
    @NonNull
    public final android.widget.TextView tvBsMarchingValue;

    /**
     * All bits start set, so the binding counts as dirty even before the constructor calls
     * invalidateAll, which narrows the flags to the single 0x1 bit.
     */
    private long mDirtyFlags = -1;

    public BsIncludeGrowthMarchingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 8 is the seven mapped ids plus the root in slot 0. For example,
        // R.id.tv_bs_marching comes back in bindings[2] and is cast to TextView below, so a view
        // of any other type under that id would throw ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.llBsInitalOrNow = (android.widget.LinearLayout) bindings[3];
        this.llBsMarching = (android.widget.LinearLayout) bindings[5];
        this.llBsMyMarchingUp = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so passing this same view to bind again fails
        // that check instead of creating a second binding.
        this.mboundView0.setTag(null);
        this.rpvBsMarching = (com.talvira.businesssecretary.view.RadianProgressView) bindings[7];
        this.tvBsMarching = (android.widget.TextView) bindings[2];
        this.tvBsMarchingNowValue = (android.widget.TextView) bindings[4];
        this.tvBsMarchingValue = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind; since there are no variables, the later
        // executeBindings only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are only read and written while holding this binding's lock, so invalidateAll
        // and executeBindings cannot lose each other's updates.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Accepts any variable id and value, stores nothing and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending flags; there are no expressions to evaluate, so after
            // this hasPendingBindings returns false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BsIncludeGrowthMarchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BsIncludeGrowthMarchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BsIncludeGrowthMarchingBinding>inflate(inflater, R.layout.bs_include_growth_marching, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BsIncludeGrowthMarchingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BsIncludeGrowthMarchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved against a
        // container, then passes the view through the tag check in bind.
        return bind(inflater.inflate(R.layout.bs_include_growth_marching, null, false), bindingComponent);
    }
    @NonNull
    public static BsIncludeGrowthMarchingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BsIncludeGrowthMarchingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view, a view with a
        // null tag, or one already bound (its tag was cleared) makes bind throw, and the message
        // shows the tag found.
        if (!"layout/bs_include_growth_marching_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BsIncludeGrowthMarchingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
