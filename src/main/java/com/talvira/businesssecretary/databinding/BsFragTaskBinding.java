/*
 * Gives typed access to the bs_frag_task tree: a RelativeLayout, back and add images, a radio
 * group with execute and release buttons, a sliding tab strip, a ViewPager and a top view, all
 * under a ConstraintLayout root. The constructor maps nine ids in one walk, casts each to its
 * field and flags a rebind. That rebind only zeroes the flags, since no data is bound. The tab
 * strip's class comes from the app's own widget package, so changing that view to another type in
 * the layout makes the constructor's cast fail.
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
 * Binding for the bs_frag_task layout used by BSTaskFragment, in the form the data-binding compiler
 * generates: views with ids as fields.
 */
public class BsFragTaskBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nine ids fill slots 1 to 9; R.id.bs_task_viewpager, for instance, is slot 9 and becomes
        // bsTaskViewpager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bs_task, 1);
        sViewsWithIds.put(R.id.bs_back, 2);
        sViewsWithIds.put(R.id.rg_bs_task, 3);
        sViewsWithIds.put(R.id.rb_bs_execute_task, 4);
        sViewsWithIds.put(R.id.rb_bs_release_task, 5);
        sViewsWithIds.put(R.id.bs_add_task_iv, 6);
        sViewsWithIds.put(R.id.view_top, 7);
        sViewsWithIds.put(R.id.bs_task_tab_layout, 8);
        sViewsWithIds.put(R.id.bs_task_viewpager, 9);
    }
    // views
    @NonNull
    public final android.widget.ImageView bsAddTaskIv;
    @NonNull
    public final android.widget.ImageView bsBack;
    @NonNull
    public final com.talvira.businesssecretary.widget.tablayout.SlidingTabLayout bsTaskTabLayout;
    @NonNull
    public final android.support.v4.view.ViewPager bsTaskViewpager;
    @NonNull
    public final android.widget.RelativeLayout llBsTask;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.RadioButton rbBsExecuteTask;
    @NonNull
    public final android.widget.RadioButton rbBsReleaseTask;
    @NonNull
    public final android.widget.RadioGroup rgBsTask;
    @NonNull
    public final android.view.View viewTop;

    /**
     * All bits are set at first, so the binding is pending from the moment it exists.
     */
    private long mDirtyFlags = -1;

    public BsFragTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: slot 0 for the ConstraintLayout root plus nine ids. A new id above slot 9
        // needs this count raised.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bsAddTaskIv = (android.widget.ImageView) bindings[6];
        this.bsBack = (android.widget.ImageView) bindings[2];
        // The casts are not checked at compile time, so if the view in slot 8 is not a
        // SlidingTabLayout, construction throws ClassCastException.
        this.bsTaskTabLayout = (com.talvira.businesssecretary.widget.tablayout.SlidingTabLayout) bindings[8];
        this.bsTaskViewpager = (android.support.v4.view.ViewPager) bindings[9];
        this.llBsTask = (android.widget.RelativeLayout) bindings[1];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // With the root's tag gone, handing this view to bind() again throws.
        this.mboundView0.setTag(null);
        this.rbBsExecuteTask = (android.widget.RadioButton) bindings[4];
        this.rbBsReleaseTask = (android.widget.RadioButton) bindings[5];
        this.rgBsTask = (android.widget.RadioGroup) bindings[3];
        this.viewTop = (android.view.View) bindings[7];
        setRootTag(root);
        // Flags the first rebind, which is scheduled rather than run here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            // Stores nothing and returns true whatever the id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields given to super, no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags is the whole pass, after which hasPendingBindings is false.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BsFragTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BsFragTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which builds this binding for the layout and adds the
        // view to root only if attachToRoot is true.
        return DataBindingUtil.<BsFragTaskBinding>inflate(inflater, R.layout.bs_frag_task, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BsFragTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BsFragTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.bs_frag_task, null, false), bindingComponent);
    }
    @NonNull
    public static BsFragTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BsFragTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose plain tag is not this layout's marker, null included, is rejected, with
        // the tag in the message.
        if (!"layout/bs_frag_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BsFragTaskBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
