/*
 * Binds the fragment_bstask_select_staff layout and carries one variable, a click listener that it
 * applies to the group row. It exposes the group row and two stub proxies, one for the department
 * section and one for the member section. The listener can be set through setOnClick or through
 * setVariable with id 8; either way a dirty bit is recorded and a pass is scheduled.
 * executeBindings then reads and clears the flags and hands the current listener to the row.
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
 * Binding for the fragment_bstask_select_staff layout used by BSTaskSelectStaffFragment, in the form the data-binding compiler
 * generates: views with ids as fields, variables onClick.
 */
public class FragmentBstaskSelectStaffBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two stubs are found by id, in slots 2 and 3. The group row in slot 1 is found
        // through its tag instead, which is why the constructor clears its tag along with the
        // root's.
        sViewsWithIds.put(R.id.view_stub_department, 2);
        sViewsWithIds.put(R.id.view_stub_member, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout layFromGroup;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.databinding.ViewStubProxy viewStubDepartment;
    @NonNull
    public final android.databinding.ViewStubProxy viewStubMember;
    // variables
    @Nullable
    private android.view.View.OnClickListener mOnClick;

    /**
     * All bits are set at the start, so both the listener bit and the full-rebind bit count as
     * dirty before the first pass.
     */
    private long mDirtyFlags = -1;

    public FragmentBstaskSelectStaffBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layFromGroup = (android.widget.LinearLayout) bindings[1];
        this.layFromGroup.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each stub is wrapped in a proxy, and setContainingBinding ties the proxy to this
        // binding, whose binding component is used when the stub is later inflated and bound.
        this.viewStubDepartment = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[2]);
        this.viewStubDepartment.setContainingBinding(this);
        this.viewStubMember = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[3]);
        this.viewStubMember.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag; because executeBindings tests the mask 0x3, it also
                // makes the listener be applied again.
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
        // 8 is the id this binding uses for the onClick variable, the same id passed to
        // notifyPropertyChanged in setOnClick. Any other id returns false and the value is
        // dropped. A value under id 8 that is not a listener throws ClassCastException.
        if (8 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // The field is written before the flag is set, so a pass that sees the flag also sees the
        // new listener. Null is accepted, and the next pass then removes the row's listener.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change observers of this binding that variable 8 changed;
        // requestRebind then schedules the pass that applies it.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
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
            mDirtyFlags = 0;
        }
        // Read once into a local, so the row gets one consistent value even if setOnClick runs
        // during this pass.
        android.view.View.OnClickListener onClick = mOnClick;
        // Example: after setOnClick alone the flags are 0x1, and after invalidateAll alone they
        // are 0x2. Either value meets the mask 0x3, so the row gets the listener; flags of 0 skip
        // this step.
        if ((dirtyFlags & 0x3L) != 0) {
            this.layFromGroup.setOnClickListener(onClick);
        }
    }

    @NonNull
    public static FragmentBstaskSelectStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBstaskSelectStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentBstaskSelectStaffBinding>inflate(inflater, R.layout.fragment_bstask_select_staff, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBstaskSelectStaffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBstaskSelectStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_bstask_select_staff, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentBstaskSelectStaffBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBstaskSelectStaffBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's root tag; a mismatch throws a RuntimeException and no
        // binding is built.
        if (!"layout/fragment_bstask_select_staff_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBstaskSelectStaffBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
