/*
 * Connects the person selection screen's layout to a BSPersonSelectActivtiy, so that tapping the
 * confirm view calls its onClickConfirm. The constructor maps four views and calls invalidateAll,
 * which sets the refresh bit and requests a rebind; setHandlers sets bit 0x1 and also requests
 * one. executeBindings takes and clears the bits under the lock. If either bit was set, it
 * attaches a cached forwarding listener to the confirm view, or removes the listener when no
 * handler is set.
 */
package com.talvira.businesssecretary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselibrary.R;
import com.talvira.businesssecretary.my.setting.person.BSPersonSelectActivtiy;

public class ActivityBspersonSelectBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // llRoot and recyclerViewDisplay are placed by resource id into slots 2 and 3; slots 0 and
        // 1, the root and confirm, are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.ll_root, 2);
        sViewsWithIds.put(com.talvira.businesssecretary.R.id.recyclerView_display, 3);
    }
    // views
    @NonNull
    public final TextView confirm;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerViewDisplay;
    // variables
    @Nullable
    private BSPersonSelectActivtiy mHandlers;
    /**
     * Created on the first bind with non-null handlers and then only retargeted.
     */
    private OnClickListenerImpl mHandlersOnClickConfirmAndroidViewViewOnClickListener;

    /**
     * Bit 0x1 marks a handlers change and 0x2 a full refresh; the all-ones start value is replaced
     * by 0x2 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBspersonSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.confirm = (TextView) bindings[1];
        this.confirm.setTag(null);
        this.llRoot = (LinearLayout) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerViewDisplay = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 & 0x3 = 0x2, so a full refresh still rebuilds the confirm listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            setHandlers((BSPersonSelectActivtiy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and queues a rebind; passing null removes the confirm listener at the next
     * bind.
     */
    public void setHandlers(@Nullable BSPersonSelectActivtiy Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public BSPersonSelectActivtiy getHandlers() {
        return mHandlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a change made during binding sets new bits for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvira.businesssecretary.my.setting.person.BSPersonSelectActivtiy handlers = mHandlers;
        OnClickListenerImpl handlersOnClickConfirmAndroidViewViewOnClickListener = null;

        // 0x3 covers a handlers change or a full refresh; the second, identical test then applies
        // the result.
        if ((dirtyFlags & 0x3L) != 0) {



                if (handlers != null) {
                    // read handlers::onClickConfirm
                    handlersOnClickConfirmAndroidViewViewOnClickListener = (((mHandlersOnClickConfirmAndroidViewViewOnClickListener == null) ? (mHandlersOnClickConfirmAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnClickConfirmAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener here removes any listener set by an earlier bind.
            this.confirm.setOnClickListener(handlersOnClickConfirmAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BSPersonSelectActivtiy value;
        public OnClickListenerImpl setValue(BSPersonSelectActivtiy value) {
            this.value = value;
            // Returning null for a null target makes setOnClickListener clear the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickConfirm(arg0); 
        }
    }

    @NonNull
    public static ActivityBspersonSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBspersonSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBspersonSelectBinding)DataBindingUtil.<ActivityBspersonSelectBinding>inflate(inflater, com.talvira.sellershop.R.layout.activity_bsperson_select, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBspersonSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBspersonSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.talvira.sellershop.R.layout.activity_bsperson_select, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBspersonSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBspersonSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/activity_bsperson_select_0"; any other tag, including
        // null, raises a RuntimeException naming the tag found.
        if (!"layout/activity_bsperson_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBspersonSelectBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
