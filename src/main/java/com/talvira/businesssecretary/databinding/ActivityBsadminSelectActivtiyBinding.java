/*
 * Holds the views of the admin-select screen and wires the confirm TextView's click to a
 * BSAdminSelectActivtiy handler. The constructor maps the inflated view tree into fields and marks
 * a full rebind as pending. setHandlers stores the handler and sets dirty bit 0x1. executeBindings
 * runs after requestRebind; it takes and clears the bits and, when bit 0x1 or 0x2 is set, points
 * the confirm click at a reused OnClickListenerImpl that holds the handler. The inflate overloads
 * either call bind or pass the layout id to DataBindingUtil.inflate, and bind checks the root's
 * layout tag before constructing.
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
 * Binding for the activity_bsadmin_select_activtiy layout used by BSAdminSelectActivtiy, in the form the data-binding compiler
 * generates: views with ids as fields, variables handlers.
 */
public class ActivityBsadminSelectActivtiyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-bearing view to its slot in the bindings array: ll_root to 2 and
        // recyclerView_display to 3. Slots 0 and 1, the root FrameLayout and confirm, have no
        // entry here, so mapBindings finds them through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_root, 2);
        sViewsWithIds.put(R.id.recyclerView_display, 3);
    }
    // views
    @NonNull
    public final android.widget.TextView confirm;
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewDisplay;
    // variables
    @Nullable
    private com.talvira.businesssecretary.my.setting.admin.BSAdminSelectActivtiy mHandlers;
    // listeners
    private OnClickListenerImpl mHandlersOnClickConfirmAndroidViewViewOnClickListener;

    /**
     * Bit set of pending work: 0x1 means the handler changed and 0x2 means a full rebind. It
     * starts at -1, with all bits set, but the constructor's invalidateAll call replaces that with
     * 0x2 before any pass runs.
     */
    private long mDirtyFlags = -1;

    public ActivityBsadminSelectActivtiyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 is the number of slots, indexes 0 to 3, that the casts below read.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.confirm = (android.widget.TextView) bindings[1];
        // The lookup tag is cleared only on the slots found by tag; id-mapped views such as llRoot
        // keep theirs.
        this.confirm.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerViewDisplay = (android.support.v7.widget.RecyclerView) bindings[3];
        setRootTag(root);
        // Schedules the first pass, so confirm's listener is set even if setHandlers is never
        // called. With no handler, that listener is null.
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
        // Id 1 is the handlers variable, and any other id returns false. A value of another type
        // makes the cast throw ClassCastException.
        if (1 == variableId) {
            setHandlers((com.talvira.businesssecretary.my.setting.admin.BSAdminSelectActivtiy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable com.talvira.businesssecretary.my.setting.admin.BSAdminSelectActivtiy Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll. A fresh binding goes from 0x2 to 0x3,
            // and one pass handles both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.talvira.businesssecretary.my.setting.admin.BSAdminSelectActivtiy getHandlers() {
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
            // Taking and clearing the flags in one locked step keeps any flag another thread sets
            // after this point for the next pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvira.businesssecretary.my.setting.admin.BSAdminSelectActivtiy handlers = mHandlers;
        OnClickListenerImpl handlersOnClickConfirmAndroidViewViewOnClickListener = null;
        // Mask 0x3 covers both flags, so either a new handler or a full invalidate rebuilds the
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler the local stays null, and the setOnClickListener call below
                // then removes confirm's earlier listener.
                if (handlers != null) {
                    // read handlers::onClickConfirm
                    handlersOnClickConfirmAndroidViewViewOnClickListener = (((mHandlersOnClickConfirmAndroidViewViewOnClickListener == null) ? (mHandlersOnClickConfirmAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnClickConfirmAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.confirm.setOnClickListener(handlersOnClickConfirmAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityBsadminSelectActivtiyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsadminSelectActivtiyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBsadminSelectActivtiyBinding>inflate(inflater, R.layout.activity_bsadmin_select_activtiy, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBsadminSelectActivtiyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsadminSelectActivtiyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind so the tag check runs.
        return bind(inflater.inflate(R.layout.activity_bsadmin_select_activtiy, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBsadminSelectActivtiyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsadminSelectActivtiyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Any other view, including one with no
        // tag, gets a RuntimeException that names the tag it found.
        if (!"layout/activity_bsadmin_select_activtiy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBsadminSelectActivtiyBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.my.setting.admin.BSAdminSelectActivtiy value;
        public OnClickListenerImpl setValue(com.talvira.businesssecretary.my.setting.admin.BSAdminSelectActivtiy value) {
            this.value = value;
            // Returning null for a null handler lets executeBindings pass null straight to
            // setOnClickListener. One instance is reused across passes, and only its target
            // changes.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickConfirm(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
