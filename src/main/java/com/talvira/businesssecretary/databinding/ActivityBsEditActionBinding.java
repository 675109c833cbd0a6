/*
 * Wraps the view tree of activity_bs_edit_action: a title EditText and a delete TextView, and
 * holds one variable, handles, typed as BSEditActionActivity. The inflate and bind overloads lead
 * to bind, which checks the root tag and calls the constructor. The constructor collects three
 * views and invalidates. setVariable accepts only id 2, passing it to setHandles. executeBindings
 * resets the dirty bits without writing any view, as no view in this layout takes a value from
 * handles.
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
 * Binding for the activity_bs_edit_action layout used by BSEditActionActivity, in the form the data-binding compiler
 * generates: views with ids as fields, variables handles.
 */
public class ActivityBsEditActionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title field goes to slot 1 and the delete text to slot 2; the root takes slot 0.
        sViewsWithIds.put(R.id.et_bs_action_title, 1);
        sViewsWithIds.put(R.id.tv_bs_delete_action, 2);
    }
    // views
    @NonNull
    public final android.widget.EditText etBsActionTitle;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvBsDeleteAction;
    // variables
    @Nullable
    private com.talvira.businesssecretary.main.my.activity.BSEditActionActivity mHandles;

    /**
     * Starts fully set, then the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityBsEditActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots, matching the root and the two ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etBsActionTitle = (android.widget.EditText) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's lookup tag after collection.
        this.mboundView0.setTag(null);
        this.tvBsDeleteAction = (android.widget.TextView) bindings[2];
        // Keeps this binding on the root so the view can lead back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; 0x1 is kept for handles.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending as long as any bit survives.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 maps to handles; passing an object of another type throws ClassCastException in the
        // cast.
        if (2 == variableId) {
            setHandles((com.talvira.businesssecretary.main.my.activity.BSEditActionActivity) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandles(@Nullable com.talvira.businesssecretary.main.my.activity.BSEditActionActivity Handles) {
        // Keeps the reference only; no flag is raised and executeBindings does not read it.
        this.mHandles = Handles;
    }
    @Nullable
    public com.talvira.businesssecretary.main.my.activity.BSEditActionActivity getHandles() {
        return mHandles;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing in this layout is observed, so this always answers false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are moved out and zeroed inside the lock, so a concurrent invalidateAll is
            // either consumed in this pass or kept for the next.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBsEditActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsEditActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout via DataBindingUtil, which honours the parent and attach flag.
        return DataBindingUtil.<ActivityBsEditActionBinding>inflate(inflater, R.layout.activity_bs_edit_action, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBsEditActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsEditActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then handed to bind.
        return bind(inflater.inflate(R.layout.activity_bs_edit_action, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBsEditActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsEditActionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view lacking this layout's tag, null tag included, is refused with an exception.
        if (!"layout/activity_bs_edit_action_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBsEditActionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handles
        flag 1 (0x2L): null
    flag mapping end*/
}
