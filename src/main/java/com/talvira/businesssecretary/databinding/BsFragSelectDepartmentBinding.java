/*
 * Gives typed access to the bs_frag_select_department tree: a name text, a stub, a RecyclerView
 * and a create text under a LinearLayout root. One tree walk fills five slots, the stub is wrapped
 * in a ViewStubProxy linked back to this binding, and the binding is marked dirty. Nothing is
 * bound to data, so a rebind pass only clears the flags. The inflate and bind overloads differ
 * only in parent, attachment and component.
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
 * Binding for the bs_frag_select_department layout used by BSBaseSelectDepartmentFragment, in the form the data-binding compiler
 * generates: views with ids as fields.
 */
public class BsFragSelectDepartmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 4, for example R.id.recyclerView in slot 3, and slot 0 belongs to
        // the root.
        sViewsWithIds.put(R.id.cp_name, 1);
        sViewsWithIds.put(R.id.view_stub, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.create, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView cpName;
    @NonNull
    public final android.widget.TextView create;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.databinding.ViewStubProxy viewStub;

    private long mDirtyFlags = -1;

    public BsFragSelectDepartmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus four ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cpName = (android.widget.TextView) bindings[1];
        this.create = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        // The stub may be inflated later or never, so it is held through a proxy rather than as a
        // view, and the proxy knows its containing binding.
        this.viewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[2]);
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them, so afterwards only bit 0 is set,
                // whatever was there before.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true between a constructor or invalidateAll call and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No value is stored; every call reports true.
        boolean variableSet = true;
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
            // The flags are read and zeroed together under the lock, so a parallel invalidateAll
            // is either seen before this or applied after it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BsFragSelectDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BsFragSelectDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BsFragSelectDepartmentBinding>inflate(inflater, R.layout.bs_frag_select_department, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BsFragSelectDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default component from DataBindingUtil; the overload that takes a
        // component lets a caller supply its own.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BsFragSelectDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached, then checked and bound by bind().
        return bind(inflater.inflate(R.layout.bs_frag_select_department, null, false), bindingComponent);
    }
    @NonNull
    public static BsFragSelectDepartmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BsFragSelectDepartmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/bs_frag_select_department_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BsFragSelectDepartmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
