/*
 * Gives typed access to the bs_frag_os tree: an included title bar, a count text, a split view and
 * three lazily inflated stubs. It owns a child BsBaseTitleBinding and passes work down to it:
 * invalidation, pending checks, the lifecycle owner and each rebind pass all reach the child after
 * the parent. The child is also watched as observable field 0, so a whole-object change from it
 * marks this binding dirty. The stubs are wrapped in ViewStubProxy objects tied back to this
 * binding.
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
 * Binding for the bs_frag_os layout used by BSBaseOSFragment, in the form the data-binding compiler
 * generates: views with ids as fields, included bs_base_title.
 */
public class BsFragOsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all. The include sits inside the view in slot 0, and its binding, built
        // from R.layout.bs_base_title, goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"bs_base_title"}, new int[] {1}, new int[] {R.layout.bs_base_title});
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 2 to 6, after the root and the include.
        sViewsWithIds.put(R.id.count, 2);
        sViewsWithIds.put(R.id.select_all, 3);
        sViewsWithIds.put(R.id.view_stub_os, 4);
        sViewsWithIds.put(R.id.split, 5);
        sViewsWithIds.put(R.id.view_stub_member, 6);
    }
    // views
    @NonNull
    public final android.widget.TextView count;
    @Nullable
    public final BsBaseTitleBinding includeTitle;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.databinding.ViewStubProxy selectAll;
    @NonNull
    public final android.view.View split;
    @NonNull
    public final android.databinding.ViewStubProxy viewStubMember;
    @NonNull
    public final android.databinding.ViewStubProxy viewStubOs;

    /**
     * Bit 0 is the included title and bit 1 the whole binding, as the flag mapping lists.
     */
    private long mDirtyFlags = -1;

    public BsFragOsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable field, local id 0, used for includeTitle.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.count = (android.widget.TextView) bindings[2];
        this.includeTitle = (BsBaseTitleBinding) bindings[1];
        // Registers the title binding as a child so it is tied to this binding's rebinds.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each ViewStub is wrapped so that the view it inflates later can be bound in the context
        // of this binding.
        this.selectAll = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[3]);
        this.selectAll.setContainingBinding(this);
        this.split = (android.view.View) bindings[5];
        this.viewStubMember = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[6]);
        this.viewStubMember.setContainingBinding(this);
        this.viewStubOs = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[4]);
        this.viewStubOs.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 and drops any bit 0, since a full rebind covers the title too.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so both are rebuilt on the next pass.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title counts even when this binding's own flags are clear.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered, so any other id falls through to
                // false.
                return onChangeIncludeTitle((BsBaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(BsBaseTitleBinding IncludeTitle, int fieldId) {
        // Field id 0 is the whole-object change; other property ids from the title are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title's pending bindings from inside this pass, so one rebind of the parent
        // also refreshes the child.
        executeBindingsOn(includeTitle);
    }

    @NonNull
    public static BsFragOsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BsFragOsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BsFragOsBinding>inflate(inflater, R.layout.bs_frag_os, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BsFragOsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BsFragOsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.bs_frag_os, null, false), bindingComponent);
    }
    @NonNull
    public static BsFragOsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BsFragOsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/bs_frag_os_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BsFragOsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
