/*
 * Holds the views of the staff-selection screen with no data variables: the root LinearLayout and
 * an inner LinearLayout exposed as llContainer for other code to fill. The binding pass only
 * clears the dirty flag, and setVariable stores nothing. As a result, the class mainly gives typed
 * access to the container once a view has been created through inflate or checked through bind.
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
 * Binding for the activity_bstask_select_staff layout used by BSTaskSelectStaffActivity, in the form the data-binding compiler
 * generates: views with ids as fields.
 */
public class ActivityBstaskSelectStaffBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container is found by its R.id and placed in slot 1. The root is found by its
        // binding tag in slot 0.
        sViewsWithIds.put(R.id.ll_container, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Has one meaningful bit, 0x1, which means a full rebind. It starts at -1 and the
     * constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityBstaskSelectStaffBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots are filled. Only the root has its tag cleared, because llContainer was matched
        // by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llContainer = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests a pass that does nothing beyond resetting the flags, after which
        // hasPendingBindings returns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        boolean variableSet = true;
            // With no variables, nothing is stored for any id, and true is returned whatever id is
            // passed.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is bound here, so zeroing the flags is the whole effect of the pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBstaskSelectStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBstaskSelectStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout and returns this class, attached to root only when
        // attachToRoot is true.
        return DataBindingUtil.<ActivityBstaskSelectStaffBinding>inflate(inflater, R.layout.activity_bstask_select_staff, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBstaskSelectStaffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBstaskSelectStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs the same tag check that bind applies.
        return bind(inflater.inflate(R.layout.activity_bstask_select_staff, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBstaskSelectStaffBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBstaskSelectStaffBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root not tagged for this layout in variant 0 throws a RuntimeException before the
        // constructor casts the slots to LinearLayout.
        if (!"layout/activity_bstask_select_staff_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBstaskSelectStaffBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
