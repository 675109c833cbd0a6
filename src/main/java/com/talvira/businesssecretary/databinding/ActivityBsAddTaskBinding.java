/*
 * Wraps the view tree of activity_bs_add_task: an edit box, the staff, end-time and remind rows
 * with their texts, and a SwitchView. It also holds one variable, handles, typed as
 * BSAddTaskActivity. Each inflate or bind overload funnels into the tag check in bind and then the
 * constructor, which collects the ten views and invalidates. setVariable routes id 2 to
 * setHandles. executeBindings clears the dirty bits and touches no view, since the layout's views
 * take no values from handles.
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
 * Binding for the activity_bs_add_task layout used by BSAddTaskActivity, in the form the data-binding compiler
 * generates: views with ids as fields, variables handles.
 */
public class ActivityBsAddTaskBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 hold the id'd views in layout order, for example tv_bs_task_name in slot 4,
        // which the constructor casts into tvBsTaskName.
        sViewsWithIds.put(R.id.ll_edit, 1);
        sViewsWithIds.put(R.id.edit_task_content, 2);
        sViewsWithIds.put(R.id.lay_task_staff, 3);
        sViewsWithIds.put(R.id.tv_bs_task_name, 4);
        sViewsWithIds.put(R.id.ll_bs_task_endtime, 5);
        sViewsWithIds.put(R.id.tv_bs_task_endtime, 6);
        sViewsWithIds.put(R.id.ll_bs_task_remind, 7);
        sViewsWithIds.put(R.id.tv_bs_task_remind, 8);
        sViewsWithIds.put(R.id.swv_task_question, 9);
    }
    // views
    @NonNull
    public final android.widget.EditText editTaskContent;
    @NonNull
    public final android.widget.LinearLayout layTaskStaff;
    @NonNull
    public final android.widget.LinearLayout llBsTaskEndtime;
    @NonNull
    public final android.widget.LinearLayout llBsTaskRemind;
    @NonNull
    public final android.widget.LinearLayout llEdit;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final ch.ielse.view.SwitchView swvTaskQuestion;
    @NonNull
    public final android.widget.TextView tvBsTaskEndtime;
    @NonNull
    public final android.widget.TextView tvBsTaskName;
    @NonNull
    public final android.widget.TextView tvBsTaskRemind;
    // variables
    @Nullable
    private com.talvira.businesssecretary.main.task.aitivity.BSAddTaskActivity mHandles;

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityBsAddTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root at 0 plus the nine ids from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.editTaskContent = (android.widget.EditText) bindings[2];
        this.layTaskStaff = (android.widget.LinearLayout) bindings[3];
        this.llBsTaskEndtime = (android.widget.LinearLayout) bindings[5];
        this.llBsTaskRemind = (android.widget.LinearLayout) bindings[7];
        this.llEdit = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's lookup tag after the view has been collected.
        this.mboundView0.setTag(null);
        this.swvTaskQuestion = (ch.ielse.view.SwitchView) bindings[9];
        this.tvBsTaskEndtime = (android.widget.TextView) bindings[6];
        this.tvBsTaskName = (android.widget.TextView) bindings[4];
        this.tvBsTaskRemind = (android.widget.TextView) bindings[8];
        // Stores the binding on the root so it can be fetched from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind; bit 0x1 belongs to handles.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, from invalidateAll or from an earlier change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the one this binding maps to handles; a value of another type fails the cast
        // with ClassCastException.
        if (2 == variableId) {
            setHandles((com.talvira.businesssecretary.main.task.aitivity.BSAddTaskActivity) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable is not in this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandles(@Nullable com.talvira.businesssecretary.main.task.aitivity.BSAddTaskActivity Handles) {
        // Only stores the reference; executeBindings never reads it, so setting it changes no
        // view.
        this.mHandles = Handles;
    }
    @Nullable
    public com.talvira.businesssecretary.main.task.aitivity.BSAddTaskActivity getHandles() {
        return mHandles;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no change notice leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock keeps a concurrent invalidateAll from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBsAddTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsAddTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which can attach to the given parent and builds the
        // binding.
        return DataBindingUtil.<ActivityBsAddTaskBinding>inflate(inflater, R.layout.activity_bs_add_task, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBsAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsAddTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the view is neither attached nor sized by a container's params.
        return bind(inflater.inflate(R.layout.activity_bs_add_task, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBsAddTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsAddTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from activity_bs_add_task has another tag, or none, and is rejected
        // with an exception.
        if (!"layout/activity_bs_add_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBsAddTaskBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handles
        flag 1 (0x2L): null
    flag mapping end*/
}
