/*
 * Gives typed access to the views of the activity_bswork_time layout and routes clicks on two
 * inner LinearLayouts to a BSSetWorkTimeActivity. setHandles, or setVariable with id 2, stores the
 * activity, raises dirty bit 0x1 and requests a rebind. executeBindings swaps the bits out under
 * the object lock. If 0x1 or the refresh bit 0x2 was pending, it attaches listeners that call
 * onWorkTime and onDayWorkTime, or detaches them when no activity is set.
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
 * Binding for the activity_bswork_time layout used by BSSetWorkTimeActivity, in the form the data-binding compiler
 * generates: views with ids as fields, variables handles.
 */
public class ActivityBsworkTimeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        // Only the two TextViews are located by id, at slots 3 and 4; slots 0 to 2 hold the tagged
        // LinearLayouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bs_tv_work_time, 3);
        sViewsWithIds.put(R.id.bs_tv_day, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView bsTvDay;
    @NonNull
    public final android.widget.TextView bsTvWorkTime;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // variables
    @Nullable
    private com.talvira.businesssecretary.main.my.BSSetWorkTimeActivity mHandles;
    // listeners
    private OnClickListenerImpl mHandlesOnWorkTimeAndroidViewViewOnClickListener;
    /**
     * Cached listener instances: they are created lazily in executeBindings and retargeted on each
     * later rebind instead of being reallocated.
     */
    private OnClickListenerImpl1 mHandlesOnDayWorkTimeAndroidViewViewOnClickListener;

    /**
     * All bits start set, and the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityBsworkTimeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots, indices 0 to 4, cover every mapped view of the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bsTvDay = (android.widget.TextView) bindings[4];
        this.bsTvWorkTime = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the mapping tag now that the view has been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        // Queues the first bind so that row listeners are settled even before any setHandles call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites with the full-refresh bit, which both checks in executeBindings
                // include through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a handle change or a full refresh is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This layout's only variable has id 2, and other ids report false. Passing an object that
        // is not a BSSetWorkTimeActivity throws ClassCastException at the cast.
        if (2 == variableId) {
            setHandles((com.talvira.businesssecretary.main.my.BSSetWorkTimeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandles(@Nullable com.talvira.businesssecretary.main.my.BSSetWorkTimeActivity Handles) {
        // The new value is visible before bit 0x1 is raised, so the next bind reads it. Null
        // leaves both rows without a listener after that bind.
        this.mHandles = Handles;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 2, then schedules a rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public com.talvira.businesssecretary.main.my.BSSetWorkTimeActivity getHandles() {
        return mHandles;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear are atomic with respect to the setters, so a concurrent
            // setHandles lands either in this pass or in the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvira.businesssecretary.main.my.BSSetWorkTimeActivity handles = mHandles;
        OnClickListenerImpl handlesOnWorkTimeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlesOnDayWorkTimeAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // With no activity set, both locals remain null and the calls below clear the
                // rows' listeners.
                if (handles != null) {
                    // read handles::onWorkTime
                    handlesOnWorkTimeAndroidViewViewOnClickListener = (((mHandlesOnWorkTimeAndroidViewViewOnClickListener == null) ? (mHandlesOnWorkTimeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlesOnWorkTimeAndroidViewViewOnClickListener).setValue(handles));
                    // read handles::onDayWorkTime
                    handlesOnDayWorkTimeAndroidViewViewOnClickListener = (((mHandlesOnDayWorkTimeAndroidViewViewOnClickListener == null) ? (mHandlesOnDayWorkTimeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlesOnDayWorkTimeAndroidViewViewOnClickListener).setValue(handles));
                }
        }
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so both
        // rows are assigned here.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(handlesOnWorkTimeAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlesOnDayWorkTimeAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityBsworkTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsworkTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root according to attachToRoot and hands back
        // this binding.
        return DataBindingUtil.<ActivityBsworkTimeBinding>inflate(inflater, R.layout.activity_bswork_time, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBsworkTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsworkTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, then bound through bind so its root tag is
        // verified.
        return bind(inflater.inflate(R.layout.activity_bswork_time, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBsworkTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsworkTimeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root view of this layout carries this tag; passing any other view throws
        // RuntimeException with the actual tag in the message.
        if (!"layout/activity_bswork_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBsworkTimeBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.main.my.BSSetWorkTimeActivity value;
        public OnClickListenerImpl setValue(com.talvira.businesssecretary.main.my.BSSetWorkTimeActivity value) {
            this.value = value;
            // Returning null for a null activity means no listener is attached that could hit a
            // null target on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to onWorkTime.
            this.value.onWorkTime(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.main.my.BSSetWorkTimeActivity value;
        public OnClickListenerImpl1 setValue(com.talvira.businesssecretary.main.my.BSSetWorkTimeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to onDayWorkTime.
            this.value.onDayWorkTime(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handles
        flag 1 (0x2L): null
    flag mapping end*/
}
