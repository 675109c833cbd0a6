/*
 * Exposes the views of the activity_goto_evaluate_other layout, a RadioGroup with three
 * RadioButtons and a RecyclerView, as fields, and binds no variables. The constructor maps the
 * tree into six slots and queues a single bind. That bind only clears the refresh bit 0x1 under
 * the object lock.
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
 * Binding for the activity_goto_evaluate_other layout used by BSGoToEvaluateWithOtherActivity, in the form the data-binding compiler
 * generates: views with ids as fields.
 */
public class ActivityGotoEvaluateOtherBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        // The radio group, its three buttons and the list are located by id at slots 1 to 5; slot
        // 0 is the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_bs_go_evaluate_level, 1);
        sViewsWithIds.put(R.id.rb_evaluate_same, 2);
        sViewsWithIds.put(R.id.rb_evaluate_up, 3);
        sViewsWithIds.put(R.id.rb_evaluate_down, 4);
        sViewsWithIds.put(R.id.rlv_go_to_evaluate, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RadioButton rbEvaluateDown;
    @NonNull
    public final android.widget.RadioButton rbEvaluateSame;
    @NonNull
    public final android.widget.RadioButton rbEvaluateUp;
    @NonNull
    public final android.widget.RadioGroup rgBsGoEvaluateLevel;
    @NonNull
    public final android.support.v7.widget.RecyclerView rlvGoToEvaluate;

    /**
     * All bits start set; invalidateAll in the constructor replaces them with 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityGotoEvaluateOtherBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots, indices 0 to 5, cover the root and the five views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's mapping tag after lookup.
        this.mboundView0.setTag(null);
        this.rbEvaluateDown = (android.widget.RadioButton) bindings[4];
        this.rbEvaluateSame = (android.widget.RadioButton) bindings[2];
        this.rbEvaluateUp = (android.widget.RadioButton) bindings[3];
        this.rgBsGoEvaluateLevel = (android.widget.RadioGroup) bindings[1];
        this.rlvGoToEvaluate = (android.support.v7.widget.RecyclerView) bindings[5];
        // Lets the binding be retrieved later from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag stands for a full refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, and every id is reported as set without anything
        // being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this always declines a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock marks the bind as done; nothing else needs
            // updating.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityGotoEvaluateOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGotoEvaluateOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only if attachToRoot is
        // true.
        return DataBindingUtil.<ActivityGotoEvaluateOtherBinding>inflate(inflater, R.layout.activity_goto_evaluate_other, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGotoEvaluateOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGotoEvaluateOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the new root, checking its tag.
        return bind(inflater.inflate(R.layout.activity_goto_evaluate_other, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGotoEvaluateOtherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGotoEvaluateOtherBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that is not this layout's root, judged by its tag, causes a RuntimeException.
        if (!"layout/activity_goto_evaluate_other_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGotoEvaluateOtherBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
