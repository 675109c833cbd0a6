/*
 * Holds the views of the child-department screen and wires two TextViews to a
 * BSChildDepartmentActivity handler: one click goes to onClickDepartmentalSet and the other to
 * onClickAddMember. The constructor maps the inflated tree into fields and marks a full rebind as
 * pending. setHandlers stores the handler and sets bit 0x1, and requestRebind leads to
 * executeBindings. That pass takes and clears the bits and, if either bit is set, points both
 * TextViews at two cached listener objects retargeted to the current handler. The inflate
 * overloads either call bind or pass the layout id to DataBindingUtil.inflate, and bind checks the
 * root's layout tag first.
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
 * Binding for the activity_bschild_department layout used by BSChildDepartmentActivity, in the form the data-binding compiler
 * generates: views with ids as fields, variables handlers.
 */
public class ActivityBschildDepartmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ll_container is the only id-mapped view, at slot 3. Slots 0 to 2, the root and the two
        // clickable TextViews, have no entry and are found by their tags.
        sViewsWithIds.put(R.id.ll_container, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Private because it is reached only through its click binding; no other code in this class
     * touches it.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private com.talvira.businesssecretary.management.department.BSChildDepartmentActivity mHandlers;
    // listeners
    private OnClickListenerImpl mHandlersOnClickDepartmentalSetAndroidViewViewOnClickListener;
    /**
     * Both listener fields start null and are each created once on the first pass with a non-null
     * handler, then reused on later passes.
     */
    private OnClickListenerImpl1 mHandlersOnClickAddMemberAndroidViewViewOnClickListener;

    /**
     * Bit 0x1 means the handler changed and 0x2 means a full rebind. The initial -1 is replaced
     * with 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityBschildDepartmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 slots, indexes 0 to 3, cover the root, the two TextViews and ll_container.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llContainer = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // The root and both TextViews were found by tag, so their tags are cleared; llContainer
        // keeps its own.
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Queues the first pass, so both TextViews get a listener, or null if no handler has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (1 == variableId) {
            // Id 1 is the handlers variable, and other ids return false. A value of the wrong type
            // makes the cast throw ClassCastException.
            setHandlers((com.talvira.businesssecretary.management.department.BSChildDepartmentActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable com.talvira.businesssecretary.management.department.BSChildDepartmentActivity Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // OR-ing keeps a pending 0x2. After construction plus setHandlers the flags are 0x3,
            // and a single pass covers both bits.
            mDirtyFlags |= 0x1L;
        }
        // Signals property 1, the handlers variable, to any observers of this binding before the
        // rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.talvira.businesssecretary.management.department.BSChildDepartmentActivity getHandlers() {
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
            // Taking and clearing under one lock means a flag set concurrently after this point is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvira.businesssecretary.management.department.BSChildDepartmentActivity handlers = mHandlers;
        OnClickListenerImpl handlersOnClickDepartmentalSetAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersOnClickAddMemberAndroidViewViewOnClickListener = null;
        // Mask 0x3 matches either bit, so a new handler and a full invalidate both rebuild the two
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null handler leaves both locals null, and the calls below then remove any
                // earlier click listeners from both TextViews.
                if (handlers != null) {
                    // read handlers::onClickDepartmentalSet
                    handlersOnClickDepartmentalSetAndroidViewViewOnClickListener = (((mHandlersOnClickDepartmentalSetAndroidViewViewOnClickListener == null) ? (mHandlersOnClickDepartmentalSetAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnClickDepartmentalSetAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickAddMember
                    handlersOnClickAddMemberAndroidViewViewOnClickListener = (((mHandlersOnClickAddMemberAndroidViewViewOnClickListener == null) ? (mHandlersOnClickAddMemberAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersOnClickAddMemberAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        // Both TextViews are always updated together, since each depends only on the handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(handlersOnClickDepartmentalSetAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlersOnClickAddMemberAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityBschildDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBschildDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBschildDepartmentBinding>inflate(inflater, R.layout.activity_bschild_department, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBschildDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBschildDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind so the tag check runs.
        return bind(inflater.inflate(R.layout.activity_bschild_department, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBschildDepartmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBschildDepartmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Any other view, including one with no
        // tag, gets a RuntimeException that names the tag it found.
        if (!"layout/activity_bschild_department_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBschildDepartmentBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.management.department.BSChildDepartmentActivity value;
        public OnClickListenerImpl setValue(com.talvira.businesssecretary.management.department.BSChildDepartmentActivity value) {
            this.value = value;
            // Returning null for a null handler lets executeBindings pass null straight to
            // setOnClickListener; otherwise this same instance comes back retargeted.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the handler's onClickDepartmentalSet.
            this.value.onClickDepartmentalSet(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.management.department.BSChildDepartmentActivity value;
        public OnClickListenerImpl1 setValue(com.talvira.businesssecretary.management.department.BSChildDepartmentActivity value) {
            this.value = value;
            // Same contract as OnClickListenerImpl.setValue: null in gives null out, and any other
            // value returns this instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the handler's onClickAddMember.
            this.value.onClickAddMember(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
