/*
 * Binds the evaluation month-selection layout so that its only named child, a RecyclerView, is
 * reachable as a field next to the root layout. mapBindings fills a two-slot array using the
 * single id entry, and the constructor casts slot 1 into the list field. With no variables
 * declared, setVariable ignores its input and executeBindings only clears the dirty flag. bind
 * checks the root's layout tag before construction, and the inflate overloads all end in that
 * check or in DataBindingUtil's inflation.
 */
package com.talvira.businesssecretary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talvira.businesssecretary.R;

public  class ActivityBsEvaluateOtherSelectMonthBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlv_bs_evaluate_each_month, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rlvBsEvaluateEachMonth;

    // dirty flag
    private  long mDirtyFlags = -1;

    public ActivityBsEvaluateOtherSelectMonthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 2 is the root slot plus the single id slot; raising it without adding an id would only
        // add an unused slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping, once bind has matched it against this layout's
        // marker.
        this.mboundView0.setTag(null);
        this.rlvBsEvaluateEachMonth = (RecyclerView) bindings[1];

        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Always returns true and ignores the value, whatever id is given.
            return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroes the flags under the lock and applies nothing, which turns hasPendingBindings
            // false.
            mDirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @NonNull
    public static ActivityBsEvaluateOtherSelectMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsEvaluateOtherSelectMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id comes from the sellershop R class while the list id comes from the
        // imported businesssecretary R class.
        return (ActivityBsEvaluateOtherSelectMonthBinding)DataBindingUtil.<ActivityBsEvaluateOtherSelectMonthBinding>inflate(inflater, com.talvira.sellershop.R.layout.activity_bs_evaluate_other_select_month, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBsEvaluateOtherSelectMonthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsEvaluateOtherSelectMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the returned root has no parent
        // until the caller adds it.
        return bind(inflater.inflate(com.talvira.sellershop.R.layout.activity_bs_evaluate_other_select_month, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBsEvaluateOtherSelectMonthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsEvaluateOtherSelectMonthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
    {
        // Any root without this exact tag, including one with no tag at all, throws here.
        if (!"layout/activity_bs_evaluate_other_select_month_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBsEvaluateOtherSelectMonthBinding(bindingComponent, view);
    }
}
