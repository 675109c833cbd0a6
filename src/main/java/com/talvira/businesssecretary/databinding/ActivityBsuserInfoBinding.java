/*
 * Holds references to the views of the activity_bsuser_info layout and wires two row clicks to a
 * BSUserInfoActivity. The constructor maps the inflated tree into an array once, keeps the views
 * in final fields and schedules a first bind. setHandlers, or setVariable with id 1, stores the
 * activity, raises dirty bit 0x1 and requests a rebind. executeBindings then copies and clears the
 * bits under the object lock. When bit 0x1 or the full-refresh bit 0x2 is set, it points the click
 * listeners of the two inner LinearLayouts at onClickSelector and onClickSelectSex.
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
 * Binding for the activity_bsuser_info layout used by BSUserInfoActivity, in the form the data-binding compiler
 * generates: views with ids as fields, variables handlers.
 */
public class ActivityBsuserInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array: views found by id take slots 3 to
        // 7, and the three tagged LinearLayouts fill slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.image_tx, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.sex, 6);
        sViewsWithIds.put(R.id.phone, 7);
    }
    // views
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView imageTx;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView phone;
    @NonNull
    public final android.widget.TextView sex;
    // variables
    @Nullable
    private com.talvira.businesssecretary.main.my.BSUserInfoActivity mHandlers;
    // listeners
    private OnClickListenerImpl mHandlersOnClickSelectorAndroidViewViewOnClickListener;
    /**
     * Both listener objects are created the first time executeBindings needs them and are then
     * reused; each rebind only swaps the activity they forward to.
     */
    private OnClickListenerImpl1 mHandlersOnClickSelectSexAndroidViewViewOnClickListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2
     * straight away.
     */
    private long mDirtyFlags = -1;

    public ActivityBsuserInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills an array of 8 slots, indices 0 to 7, one per bound or
        // id-carrying view.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.icon = (android.widget.ImageView) bindings[3];
        this.imageTx = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that served only to locate this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.name = (android.widget.TextView) bindings[5];
        this.phone = (android.widget.TextView) bindings[7];
        this.sex = (android.widget.TextView) bindings[6];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first executeBindings, so both rows get their listeners set, to null if
        // setHandlers was never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x2 means refresh everything and the 0x3 mask
                // in executeBindings already covers any pending handler bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over, for the handler or for a full refresh, has not yet been consumed
            // by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 belongs to this layout, and any other id returns false. A value of
        // the wrong type fails the cast with ClassCastException.
        if (1 == variableId) {
            setHandlers((com.talvira.businesssecretary.main.my.BSUserInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable com.talvira.businesssecretary.main.my.BSUserInfoActivity Handlers) {
        // The field is written before the bit is raised, so the rebind that sees 0x1 reads this
        // value. Null is accepted and detaches both listeners on the next bind.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 1 changed, then schedules a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.talvira.businesssecretary.main.my.BSUserInfoActivity getHandlers() {
        return mHandlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a bit that a setter raises after
            // this point stays in mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvira.businesssecretary.main.my.BSUserInfoActivity handlers = mHandlers;
        OnClickListenerImpl handlersOnClickSelectorAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersOnClickSelectSexAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // If handlers is null, both listener locals stay null, and the calls below remove
                // any listeners set earlier.
                if (handlers != null) {
                    // read handlers::onClickSelector
                    handlersOnClickSelectorAndroidViewViewOnClickListener = (((mHandlersOnClickSelectorAndroidViewViewOnClickListener == null) ? (mHandlersOnClickSelectorAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnClickSelectorAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickSelectSex
                    handlersOnClickSelectSexAndroidViewViewOnClickListener = (((mHandlersOnClickSelectSexAndroidViewViewOnClickListener == null) ? (mHandlersOnClickSelectSexAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersOnClickSelectSexAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        // Uses the same mask as above. After setHandlers the flags are 0x1, and 0x1 & 0x3 = 0x1,
        // so both listeners are reassigned; a pass with flags 0 skips this.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(handlersOnClickSelectorAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlersOnClickSelectSexAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityBsuserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsuserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attached or not according to
        // attachToRoot, and returns the binding for it.
        return DataBindingUtil.<ActivityBsuserInfoBinding>inflate(inflater, R.layout.activity_bsuser_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBsuserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsuserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the new root to bind, so the tag check runs on it.
        return bind(inflater.inflate(R.layout.activity_bsuser_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBsuserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsuserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's root tag; any other view, including
        // one with a null tag, throws.
        if (!"layout/activity_bsuser_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBsuserInfoBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.main.my.BSUserInfoActivity value;
        public OnClickListenerImpl setValue(com.talvira.businesssecretary.main.my.BSUserInfoActivity value) {
            this.value = value;
            // Returns null for a null activity, so setOnClickListener receives null instead of a
            // listener that would throw when clicked.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the activity's handler.
            this.value.onClickSelector(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.main.my.BSUserInfoActivity value;
        public OnClickListenerImpl1 setValue(com.talvira.businesssecretary.main.my.BSUserInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onClickSelectSex; value is non-null whenever
            // executeBindings has attached this listener.
            this.value.onClickSelectSex(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
