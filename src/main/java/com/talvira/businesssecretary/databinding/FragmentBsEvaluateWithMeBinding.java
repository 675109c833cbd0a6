/*
 * Finds the five id-bearing views of the fragment_bs_evaluate_with_me layout (three TextViews and
 * two RecyclerViews) when the binding is built and holds them as final fields for callers to fill.
 * The static id table and the constructor's array indexes together decide which view each field
 * gets. No variables or expressions are bound, so the dirty flags only move through the
 * framework's rebind cycle. Callers get instances from inflate or bind.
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
 * Binding for the fragment_bs_evaluate_with_me layout used by BSEvaluateWithMeFragment, in the form the data-binding compiler
 * generates: views with ids as fields.
 */
public class FragmentBsEvaluateWithMeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 5 in table order, with slot 0 reserved for the root; the two
        // RecyclerViews take the last two, 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bs_evaluate_with_me_monthyear, 1);
        sViewsWithIds.put(R.id.tv_bs_evaluate_with_me_day, 2);
        sViewsWithIds.put(R.id.tv_evaluate_count, 3);
        sViewsWithIds.put(R.id.rlv_evaluate_with_me_part, 4);
        sViewsWithIds.put(R.id.rlv_evaluate_with_me, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rlvEvaluateWithMe;
    @NonNull
    public final android.support.v7.widget.RecyclerView rlvEvaluateWithMePart;
    @NonNull
    public final android.widget.TextView tvBsEvaluateWithMeDay;
    @NonNull
    public final android.widget.TextView tvBsEvaluateWithMeMonthyear;
    @NonNull
    public final android.widget.TextView tvEvaluateCount;

    /**
     * Starts with every bit set, so the binding reads as pending from creation until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public FragmentBsEvaluateWithMeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots, five ids plus the root. For example, R.id.rlv_evaluate_with_me maps to 5 and
        // is cast to RecyclerView below, while slot 4 holds rlv_evaluate_with_me_part; swapping
        // these indexes would swap the two list fields.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // With the layout tag cleared, this root fails the tag check if bind is called on it
        // again.
        this.mboundView0.setTag(null);
        this.rlvEvaluateWithMe = (android.support.v7.widget.RecyclerView) bindings[5];
        this.rlvEvaluateWithMePart = (android.support.v7.widget.RecyclerView) bindings[4];
        this.tvBsEvaluateWithMeDay = (android.widget.TextView) bindings[2];
        this.tvBsEvaluateWithMeMonthyear = (android.widget.TextView) bindings[1];
        this.tvEvaluateCount = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Flags the binding as dirty and queues a rebind, which only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes happen under this object's lock so they cannot interleave with the read-and-clear
        // in executeBindings.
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
        // Any variable id is accepted and ignored, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings return false until the next
            // invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentBsEvaluateWithMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBsEvaluateWithMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates the layout, optionally attaches it to root,
        // and returns this binding type.
        return DataBindingUtil.<FragmentBsEvaluateWithMeBinding>inflate(inflater, R.layout.fragment_bs_evaluate_with_me, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBsEvaluateWithMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBsEvaluateWithMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root's layout params are not resolved; the new view must still
        // pass the tag check.
        return bind(inflater.inflate(R.layout.fragment_bs_evaluate_with_me, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentBsEvaluateWithMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBsEvaluateWithMeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view lacking this layout's root tag, such as a view with a null tag or
        // one an earlier binding has already cleared.
        if (!"layout/fragment_bs_evaluate_with_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBsEvaluateWithMeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
