/*
 * Makes a row on the settlement-cycle screen clickable and routes taps to the activity's
 * onClickSettlementCycle. The activity is passed in through setHandlers or setVariable(1, ...),
 * which stores it, sets dirty bit 0x1 under the lock and requests a binding pass. executeBindings
 * then wraps the activity in a cached OnClickListenerImpl and sets it on the inner LinearLayout.
 * When the activity is null, the row's listener is set to null. The TextView bsSettlementCycle is
 * exposed for direct use by code outside this class, and no data is bound to it here.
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
 * Binding for the activity_bsset_settlement_cycle layout used by BSSetSettlementCycleActivity, in the form the data-binding compiler
 * generates: views with ids as fields, variables handlers.
 */
public class ActivityBssetSettlementCycleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The TextView is found by its R.id and placed in slot 2. The root and inner LinearLayouts
        // are found by binding tags in slots 0 and 1.
        sViewsWithIds.put(R.id.bs_settlement_cycle, 2);
    }
    // views
    @NonNull
    public final android.widget.TextView bsSettlementCycle;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    @Nullable
    private com.talvira.businesssecretary.my.setting.BSSetSettlementCycleActivity mHandlers;
    // listeners
    private OnClickListenerImpl mHandlersOnClickSettlementCycleAndroidViewViewOnClickListener;

    /**
     * Starts at -1 and is narrowed to 0x2 by the constructor. Bit 0x1 marks a handler change, bit
     * 0x2 forces a full rebind, and zero means nothing is pending.
     */
    private long mDirtyFlags = -1;

    public ActivityBssetSettlementCycleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // This view gets no setTag(null), because it was matched by id and carries no binding tag
        // to remove.
        this.bsSettlementCycle = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is enough on its own, because executeBindings tests mask 0x3, which
                // includes it.
                mDirtyFlags = 0x2L;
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
        // Id 1 matches the id that setHandlers reports. For any other id the handler stays as it
        // was and false is returned.
        if (1 == variableId) {
            setHandlers((com.talvira.businesssecretary.my.setting.BSSetSettlementCycleActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable com.talvira.businesssecretary.my.setting.BSSetSettlementCycleActivity Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Set under the lock that executeBindings uses when it reads and clears the flags, so
            // the change cannot slip between that read and that reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.talvira.businesssecretary.my.setting.BSSetSettlementCycleActivity getHandlers() {
        return mHandlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared together. Setters that run after this point set new bits and cause
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvira.businesssecretary.my.setting.BSSetSettlementCycleActivity handlers = mHandlers;
        OnClickListenerImpl handlersOnClickSettlementCycleAndroidViewViewOnClickListener = null;
        // Either bit triggers the update. For example, setHandlers(null) leaves the flags at 0x1,
        // and 0x1 & 0x3 = 1, but the branch below is skipped, so the local listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                // Only a non-null handler produces a listener, either the cached instance
                // retargeted through setValue or a new one stored in the field on first use.
                if (handlers != null) {
                    // read handlers::onClickSettlementCycle
                    handlersOnClickSettlementCycleAndroidViewViewOnClickListener = (((mHandlersOnClickSettlementCycleAndroidViewViewOnClickListener == null) ? (mHandlersOnClickSettlementCycleAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnClickSettlementCycleAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When the local is null, this call with null removes any listener set on the row in
            // an earlier pass.
            this.mboundView1.setOnClickListener(handlersOnClickSettlementCycleAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityBssetSettlementCycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBssetSettlementCycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout and returns this binding class for it, attached to
        // root only when attachToRoot is true.
        return DataBindingUtil.<ActivityBssetSettlementCycleBinding>inflate(inflater, R.layout.activity_bsset_settlement_cycle, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBssetSettlementCycleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBssetSettlementCycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs bind's tag check on the new root.
        return bind(inflater.inflate(R.layout.activity_bsset_settlement_cycle, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBssetSettlementCycleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBssetSettlementCycleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not the one for this layout in variant 0 throws a RuntimeException
        // before any cast is attempted.
        if (!"layout/activity_bsset_settlement_cycle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBssetSettlementCycleBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to, replaced on each binding pass through
         * setValue.
         */
        private com.talvira.businesssecretary.my.setting.BSSetSettlementCycleActivity value;
        public OnClickListenerImpl setValue(com.talvira.businesssecretary.my.setting.BSSetSettlementCycleActivity value) {
            this.value = value;
            // Returns this only for a non-null target. Callers that pass null get null, so no
            // listener is set that would dereference a null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the activity. The target is non-null whenever
            // executeBindings set this listener, because setValue returns null otherwise.
            this.value.onClickSettlementCycle(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
