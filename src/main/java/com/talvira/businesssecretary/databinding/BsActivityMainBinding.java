/*
 * Gives typed access to the views of the bs_activity_main tree: a frame container and a radio
 * group holding four radio buttons. The constructor walks the tree once through mapBindings, casts
 * each slot to its field and marks the binding dirty. Every inflate overload ends in
 * DataBindingUtil.inflate or in bind(), which checks the root tag before constructing. Nothing is
 * bound to data, so a rebind pass only clears the dirty flags.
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
 * Binding for the bs_activity_main layout used by BSMainActivity, in the form the data-binding compiler
 * generates: views with ids as fields.
 */
public class BsActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot in the array mapBindings fills, and slot 0 is kept for the root;
        // R.id.rb_bs_task, for example, lands in slot 5 and is cast to rbBsTask.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fra_container, 1);
        sViewsWithIds.put(R.id.rg_main, 2);
        sViewsWithIds.put(R.id.rb_bs_msg, 3);
        sViewsWithIds.put(R.id.rb_bs_os, 4);
        sViewsWithIds.put(R.id.rb_bs_task, 5);
        sViewsWithIds.put(R.id.rb_bs_my, 6);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout fraContainer;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RadioButton rbBsMsg;
    @NonNull
    public final android.widget.RadioButton rbBsMy;
    @NonNull
    public final android.widget.RadioButton rbBsOs;
    @NonNull
    public final android.widget.RadioButton rbBsTask;
    @NonNull
    public final android.widget.RadioGroup rgMain;

    /**
     * Starts with all bits set, so the binding is pending from construction until executeBindings
     * zeroes it.
     */
    private long mDirtyFlags = -1;

    public BsActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six ids above, the highest being 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.fraContainer = (android.widget.FrameLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag means a later bind() on this same view fails its tag
        // check and throws.
        this.mboundView0.setTag(null);
        this.rbBsMsg = (android.widget.RadioButton) bindings[3];
        this.rbBsMy = (android.widget.RadioButton) bindings[6];
        this.rbBsOs = (android.widget.RadioButton) bindings[4];
        this.rbBsTask = (android.widget.RadioButton) bindings[5];
        this.rgMain = (android.widget.RadioGroup) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 stands for the whole binding, per the flag mapping below.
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
        // The value is not kept, and true comes back for any variableId.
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
            // Copying and zeroing the flags under the lock that invalidateAll uses means an
            // invalidation arriving meanwhile sets them again rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BsActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BsActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BsActivityMainBinding>inflate(inflater, R.layout.bs_activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BsActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BsActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, root layout attributes that need a parent are not applied, and the view
        // goes through the same tag check as bind().
        return bind(inflater.inflate(R.layout.bs_activity_main, null, false), bindingComponent);
    }
    @NonNull
    public static BsActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BsActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/bs_activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BsActivityMainBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
