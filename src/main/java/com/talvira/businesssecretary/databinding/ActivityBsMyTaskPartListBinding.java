/*
 * Gives typed access to the activity_bs_my_task_part_list layout: a root LinearLayout holding a
 * RecyclerView and a text view, both found by id. It also carries a handles variable of type
 * BSMyTaskActionActicity, which setVariable accepts under id 2 and setHandles stores. No view is
 * bound to handles, so executeBindings only clears mDirtyFlags. Full invalidation uses bit 0x2, as
 * listed in the flag mapping.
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
 * Binding for the activity_bs_my_task_part_list layout used by BSMyTaskActionActicity, in the form the data-binding compiler
 * generates: views with ids as fields, variables handles.
 */
public class ActivityBsMyTaskPartListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // RecyclerView in slot 1 and text view in slot 2; the constructor casts those same
        // indices.
        sViewsWithIds.put(R.id.rlv_task_action, 1);
        sViewsWithIds.put(R.id.tv_re_defult, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rlvTaskAction;
    @NonNull
    public final android.widget.TextView tvReDefult;
    // variables
    @Nullable
    private com.talvira.businesssecretary.main.my.activity.BSMyTaskActionActicity mHandles;

    /**
     * All bits are set initially, so the binding reports pending work from the start.
     */
    private long mDirtyFlags = -1;

    public ActivityBsMyTaskPartListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the tagged root plus the two id slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout tag once it is mapped; setRootTag then ties this binding to
        // the view.
        this.mboundView0.setTag(null);
        this.rlvTaskAction = (android.support.v7.widget.RecyclerView) bindings[1];
        this.tvReDefult = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all flag; bit 0x1 belongs to handles.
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
        // A value of the wrong type fails at the cast with ClassCastException; ids other than 2
        // return false.
        if (2 == variableId) {
            setHandles((com.talvira.businesssecretary.main.my.activity.BSMyTaskActionActicity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandles(@Nullable com.talvira.businesssecretary.main.my.activity.BSMyTaskActionActicity Handles) {
        // Stores the reference only, with no dirty bit and no rebind.
        this.mHandles = Handles;
    }
    @Nullable
    public com.talvira.businesssecretary.main.my.activity.BSMyTaskActionActicity getHandles() {
        return mHandles;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were passed to super, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock ends the pass; hasPendingBindings then
            // stays false until the next invalidation.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBsMyTaskPartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsMyTaskPartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBsMyTaskPartListBinding>inflate(inflater, R.layout.activity_bs_my_task_part_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBsMyTaskPartListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsMyTaskPartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and not attached; bind then checks the tag.
        return bind(inflater.inflate(R.layout.activity_bs_my_task_part_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBsMyTaskPartListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsMyTaskPartListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException with the tag it found when the view does not carry this layout's
        // root tag.
        if (!"layout/activity_bs_my_task_part_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBsMyTaskPartListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handles
        flag 1 (0x2L): null
    flag mapping end*/
}
