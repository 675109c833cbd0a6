/*
 * Wraps the view tree of activity_bs_bouns_detial: three TextViews for month, year-and-month and
 * detail, and the RecyclerView bsRecyclerViewDetial. There are no variables and no expressions. So
 * after the constructor collects the five views and invalidates, executeBindings has nothing to
 * apply beyond resetting the flags. The static overloads inflate or bind and all go through the
 * tag check in bind or through DataBindingUtil.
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
 * Binding for the activity_bs_bouns_detial layout used by BSMyBounsDetialActivity, in the form the data-binding compiler
 * generates: views with ids as fields.
 */
public class ActivityBsBounsDetialBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the layout order: month text 1, year-and-month 2, detail text 3, list 4;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.tv_bs_bouns_month, 1);
        sViewsWithIds.put(R.id.tv_year_and_month, 2);
        sViewsWithIds.put(R.id.tv_bouns_detial, 3);
        sViewsWithIds.put(R.id.bs_recycler_view_detial, 4);
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView bsRecyclerViewDetial;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvBounsDetial;
    @NonNull
    public final android.widget.TextView tvBsBounsMonth;
    @NonNull
    public final android.widget.TextView tvYearAndMonth;

    /**
     * Every bit is set until invalidateAll in the constructor sets 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityBsBounsDetialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four id'd views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bsRecyclerViewDetial = (android.support.v7.widget.RecyclerView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's lookup tag is cleared once the view has been collected.
        this.mboundView0.setTag(null);
        this.tvBounsDetial = (android.widget.TextView) bindings[3];
        this.tvBsBounsMonth = (android.widget.TextView) bindings[1];
        this.tvYearAndMonth = (android.widget.TextView) bindings[2];
        // Attaches this binding to the root view so the library can look it up from there.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the only bit this binding uses, meaning a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; any id with any value yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapped out under the same lock invalidateAll takes, so a concurrent invalidation is
            // either taken in this pass or left for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBsBounsDetialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsBounsDetialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The library inflates into the optional parent and returns the matching binding.
        return DataBindingUtil.<ActivityBsBounsDetialBinding>inflate(inflater, R.layout.activity_bs_bouns_detial, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBsBounsDetialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsBounsDetialBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached and without a parent's layout params, then bound.
        return bind(inflater.inflate(R.layout.activity_bs_bouns_detial, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBsBounsDetialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsBounsDetialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's first-variant tag, null included, by
        // throwing RuntimeException.
        if (!"layout/activity_bs_bouns_detial_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBsBounsDetialBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
