/*
 * Binds the message screen's layout, which is a root LinearLayout holding an included title layout
 * and a RecyclerView, and which has no data variables of its own. The constructor maps the
 * inflated view tree into an array by slot index, registers the nested title binding, and then
 * marks everything dirty so that a first rebind runs. Dirty state lives in one long bitmask
 * guarded by this object's monitor. invalidateAll and the title-change callback set bits in it,
 * and each executeBindings pass clears it and forwards to the included title binding.
 */
package com.talvira.businesssecretary.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

public class BsFragMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final BsBaseTitleBinding includeTitle;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;

    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the root view, the included title goes to slot 1, and the RecyclerView, found
        // by id, goes to slot 2, which makes three slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"bs_base_title"}, new int[] {1}, new int[] {R.layout.bs_base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.base.baselibrary.R.id.recyclerView, 2);
    }

    public BsFragMessageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of observed local fields. There is one, the included
        // title binding, which onFieldChange receives as localFieldId 0.
        super(bindingComponent, root, 1);
        // Walks the root once and fills a three-entry array at the slots declared in the static
        // block; the casts below depend on those slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.includeTitle = (BsBaseTitleBinding) bindings[1];
        // Registers the title as a child binding so that its pending changes and rebinds are
        // tracked together with this one.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind() checked; setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        // Schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, so bit 0x2 (full refresh) replaces
                // any single-field bits already set.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including the 0x1 set when the title reports a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, because the title binding guards its own state.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so nothing is stored; the method returns true for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData observed by the title binding follows the same lifecycle
        // owner.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title binding, is handled; any other id returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((BsBaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(BsBaseTitleBinding IncludeTitle, int fieldId) {
        switch (fieldId) {
            // For field id 0 this sets bit 0x1 and returns true, which asks the base class for a
            // rebind; other field ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set while bindings run are kept for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work per pass is running the title binding's pending bindings.
        executeBindingsOn(includeTitle);
    }

    @NonNull
    public static BsFragMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BsFragMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding that matches it.
        return DataBindingUtil.<BsFragMessageBinding>inflate(inflater, com.talvira.sellershop.R.layout.bs_frag_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BsFragMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BsFragMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates and binds the result; the
        // caller must add the view to a hierarchy.
        return bind(inflater.inflate(com.talvira.sellershop.R.layout.bs_frag_message, null, false), bindingComponent);
    }

    @NonNull
    public static BsFragMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BsFragMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must still carry this layout's marker tag; a view from another layout, or one
        // whose tag an earlier bind cleared, throws here.
        if (!"layout/bs_frag_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BsFragMessageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
