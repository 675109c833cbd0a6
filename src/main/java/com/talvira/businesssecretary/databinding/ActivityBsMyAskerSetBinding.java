/*
 * Binds the two clickable rows of activity_bs_my_asker_set to methods of the handles variable, a
 * BSAskerSetActicity. Setting handles raises bit 0x1 and asks for a rebind. executeBindings then
 * wraps the current handles in two cached listener objects and sets them on mboundView1 and
 * mboundView2. A click on the first row calls onAskRankWeek and on the second onRankPart, each
 * with the clicked view. With handles null, both rows get a null listener.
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
 * Binding for the activity_bs_my_asker_set layout used by BSAskerSetActicity, in the form the data-binding compiler
 * generates: views with ids as fields, variables handles.
 */
public class ActivityBsMyAskerSetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Left empty because none of the views has an id; mapBindings finds the three
        // LinearLayouts through their binding tags alone.
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // variables
    @Nullable
    private com.talvira.businesssecretary.main.my.activity.BSAskerSetActicity mHandles;
    // listeners
    private OnClickListenerImpl mHandlesOnAskRankWeekAndroidViewViewOnClickListener;
    /**
     * Both listener fields are created on first need and reused on later rebinds; only their
     * target is swapped through setValue.
     */
    private OnClickListenerImpl1 mHandlesOnRankPartAndroidViewViewOnClickListener;

    /**
     * All bits set until the constructor's invalidateAll writes 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityBsMyAskerSetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: root 0 and the two clickable rows 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Each bound view's lookup tag is cleared after it is collected.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Leaves this binding on the root so it can be reached from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) forces the listener pass in executeBindings even before handles is
                // set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either the handles bit or the full-rebind bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the one setHandles also announces; an object of another type fails the cast.
        if (2 == variableId) {
            setHandles((com.talvira.businesssecretary.main.my.activity.BSAskerSetActicity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandles(@Nullable com.talvira.businesssecretary.main.my.activity.BSAskerSetActicity Handles) {
        this.mHandles = Handles;
        synchronized(this) {
            // Marks handles changed; 0x1 falls inside the 0x3 mask checked in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners under the same id 2 that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public com.talvira.businesssecretary.main.my.activity.BSAskerSetActicity getHandles() {
        return mHandles;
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
        com.talvira.businesssecretary.main.my.activity.BSAskerSetActicity handles = mHandles;
        OnClickListenerImpl handlesOnAskRankWeekAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlesOnRankPartAndroidViewViewOnClickListener = null;
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so
        // listeners are recomputed; later, setHandles alone gives 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
                // With handles null both listener locals stay null, so the rows below lose any
                // earlier click listener.
                if (handles != null) {
                    // read handles::onAskRankWeek
                    handlesOnAskRankWeekAndroidViewViewOnClickListener = (((mHandlesOnAskRankWeekAndroidViewViewOnClickListener == null) ? (mHandlesOnAskRankWeekAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlesOnAskRankWeekAndroidViewViewOnClickListener).setValue(handles));
                    // read handles::onRankPart
                    handlesOnRankPartAndroidViewViewOnClickListener = (((mHandlesOnRankPartAndroidViewViewOnClickListener == null) ? (mHandlesOnRankPartAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlesOnRankPartAndroidViewViewOnClickListener).setValue(handles));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Reapplied on every pass that passed the mask, so a new handles replaces the old
            // target.
            this.mboundView1.setOnClickListener(handlesOnAskRankWeekAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlesOnRankPartAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityBsMyAskerSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsMyAskerSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the given parent and attach choice and builds this
        // binding.
        return DataBindingUtil.<ActivityBsMyAskerSetBinding>inflate(inflater, R.layout.activity_bs_my_asker_set, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBsMyAskerSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsMyAskerSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached, with no parent params, then bound.
        return bind(inflater.inflate(R.layout.activity_bs_my_asker_set, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBsMyAskerSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsMyAskerSetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag; a null tag also fails.
        if (!"layout/activity_bs_my_asker_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBsMyAskerSetBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity the click is forwarded to; replaced on each rebind.
         */
        private com.talvira.businesssecretary.main.my.activity.BSAskerSetActicity value;
        public OnClickListenerImpl setValue(com.talvira.businesssecretary.main.my.activity.BSAskerSetActicity value) {
            this.value = value;
            // Returning null for a null target lets the caller set no listener at all instead of
            // one that would call into null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's onAskRankWeek.
            this.value.onAskRankWeek(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.main.my.activity.BSAskerSetActicity value;
        public OnClickListenerImpl1 setValue(com.talvira.businesssecretary.main.my.activity.BSAskerSetActicity value) {
            this.value = value;
            // Same contract as OnClickListenerImpl.setValue: null in, null out.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's onRankPart.
            this.value.onRankPart(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handles
        flag 1 (0x2L): null
    flag mapping end*/
}
