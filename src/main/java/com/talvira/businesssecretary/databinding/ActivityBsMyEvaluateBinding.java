/*
 * Gives typed access to the six views of the activity_bs_my_evaluate layout: a root LinearLayout,
 * a back ImageView, two RadioButtons, a text view and a FrameLayout. Every static inflate or bind
 * path ends in the constructor, which fills a six-slot array through mapBindings and assigns each
 * slot to its field. There are no variables or listeners, so mDirtyFlags only records that a pass
 * is pending, and executeBindings consumes it.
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
 * Binding for the activity_bs_my_evaluate layout used by BSMyEvaluateActivity, in the form the data-binding compiler
 * generates: views with ids as fields.
 */
public class ActivityBsMyEvaluateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are slot indices. The constructor casts bindings[1] through bindings[5] in this
        // same numbering, so any renumbering here must be matched there.
        sViewsWithIds.put(R.id.iv_bs_back, 1);
        sViewsWithIds.put(R.id.rb_evaluate_with_me, 2);
        sViewsWithIds.put(R.id.rb_my_evaluate, 3);
        sViewsWithIds.put(R.id.tv_bs_goto_evaluate, 4);
        sViewsWithIds.put(R.id.fl_fragment_evaluate, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flFragmentEvaluate;
    @NonNull
    public final android.widget.ImageView ivBsBack;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RadioButton rbEvaluateWithMe;
    @NonNull
    public final android.widget.RadioButton rbMyEvaluate;
    @NonNull
    public final android.widget.TextView tvBsGotoEvaluate;

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until the first pass.
     */
    private long mDirtyFlags = -1;

    public ActivityBsMyEvaluateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: index 0 is the tagged root LinearLayout, and 1 to 5 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.flFragmentEvaluate = (android.widget.FrameLayout) bindings[5];
        this.ivBsBack = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, before setRootTag attaches this binding to
        // that view.
        this.mboundView0.setTag(null);
        this.rbEvaluateWithMe = (android.widget.RadioButton) bindings[2];
        this.rbMyEvaluate = (android.widget.RadioButton) bindings[3];
        this.tvBsGotoEvaluate = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only bit defined here; it matters only in being nonzero.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it at once.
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
            // Returns true for every id and value; nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passed a count of 0 observable fields, so nothing is ever observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags under the lock is the whole pass, after which hasPendingBindings
            // reports false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBsMyEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsMyEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBsMyEvaluateBinding>inflate(inflater, R.layout.activity_bs_my_evaluate, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBsMyEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsMyEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the returned binding's root is not attached to any view
        // group.
        return bind(inflater.inflate(R.layout.activity_bs_my_evaluate, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBsMyEvaluateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsMyEvaluateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout fails here with a RuntimeException naming its tag, instead of
        // failing later on a cast.
        if (!"layout/activity_bs_my_evaluate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBsMyEvaluateBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
