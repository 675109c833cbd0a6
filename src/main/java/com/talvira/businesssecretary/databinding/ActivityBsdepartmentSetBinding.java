/*
 * Connects the activity_bsdepartment_set layout to a BSDepartmentSetActivity and a
 * BSDepartmentModel. Two clickable views call onClickSelectManager and onClickDelect on the
 * activity, and one text view shows the model's name. Each setter raises its own dirty bit (0x1
 * for handlers, 0x2 for model) and requests a rebind, while invalidateAll sets 0x4.
 * executeBindings takes and clears the bits under the object's lock, then tests two masks so that
 * only the part whose input changed is redone: 0x5 for the listeners and 0x6 for the name. The
 * static inflate and bind methods create instances after checking the root's layout tag.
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
 * Binding for the activity_bsdepartment_set layout used by BSDepartmentSetActivity, in the form the data-binding compiler
 * generates: views with ids as fields, variables handlers, model.
 */
public class ActivityBsdepartmentSetBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only department_manager is found by id, in slot 4; slots 0 to 3 are the root, the name
        // text view and the two clickable views.
        sViewsWithIds.put(R.id.department_manager, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView departmentManager;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private com.talvira.businesssecretary.management.department.BSDepartmentSetActivity mHandlers;
    @Nullable
    private com.talvira.businesssecretary.model.BSDepartmentModel mModel;
    // listeners
    private OnClickListenerImpl mHandlersOnClickSelectManagerAndroidViewViewOnClickListener;
    /**
     * Listener objects are created once and reused; each rebind just calls setValue on them.
     */
    private OnClickListenerImpl1 mHandlersOnClickDelectAndroidViewViewOnClickListener;

    /**
     * Starts with all bits set, until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    public ActivityBsdepartmentSetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots, 0 to 4; departmentManager, found by id, is the one view whose tag is not
        // cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.departmentManager = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both the 0x5 and 0x6 masks, so a full invalidate redoes the
                // listeners and the name text together.
                mDirtyFlags = 0x4L;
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
        // Variable id 1 sets the handlers and id 6 the model; any other id returns false.
        if (1 == variableId) {
            setHandlers((com.talvira.businesssecretary.management.department.BSDepartmentSetActivity) variable);
        }
        else if (6 == variableId) {
            setModel((com.talvira.businesssecretary.model.BSDepartmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable com.talvira.businesssecretary.management.department.BSDepartmentSetActivity Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // The bind is only requested here; views change when executeBindings runs.
        super.requestRebind();
    }
    @Nullable
    public com.talvira.businesssecretary.management.department.BSDepartmentSetActivity getHandlers() {
        return mHandlers;
    }

    public void setModel(@Nullable com.talvira.businesssecretary.model.BSDepartmentModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Raising only 0x2 means a model change alone skips the listener block. With dirty
            // flags 0x2, 0x2 & 0x5 is 0 while 0x2 & 0x6 is 2, so only the name text is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public com.talvira.businesssecretary.model.BSDepartmentModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this binding does not watch the model itself; a
        // later name change shows only after setModel or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and zero under the lock, so a setter running meanwhile keeps its bit for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvira.businesssecretary.management.department.BSDepartmentSetActivity handlers = mHandlers;
        // Both variables are read once into locals so the whole pass uses the same pair.
        com.talvira.businesssecretary.model.BSDepartmentModel model = mModel;
        OnClickListenerImpl handlersOnClickSelectManagerAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersOnClickDelectAndroidViewViewOnClickListener = null;
        java.lang.String modelText0 = null;
        if ((dirtyFlags & 0x5L) != 0) {
                // A null activity leaves both listener locals null, which removes the click
                // listeners below.
                if (handlers != null) {
                    // read handlers::onClickSelectManager
                    handlersOnClickSelectManagerAndroidViewViewOnClickListener = (((mHandlersOnClickSelectManagerAndroidViewViewOnClickListener == null) ? (mHandlersOnClickSelectManagerAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnClickSelectManagerAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickDelect
                    handlersOnClickDelectAndroidViewViewOnClickListener = (((mHandlersOnClickDelectAndroidViewViewOnClickListener == null) ? (mHandlersOnClickDelectAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersOnClickDelectAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null model leaves modelText0 null, so the name text is set to null.
                if (model != null) {
                    modelText0 = model.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // mboundView2 goes to onClickSelectManager and mboundView3 to onClickDelect.
            this.mboundView2.setOnClickListener(handlersOnClickSelectManagerAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlersOnClickDelectAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelText0);
        }
    }

    @NonNull
    public static ActivityBsdepartmentSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsdepartmentSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBsdepartmentSetBinding>inflate(inflater, R.layout.activity_bsdepartment_set, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBsdepartmentSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsdepartmentSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given; bind checks the layout tag before constructing.
        return bind(inflater.inflate(R.layout.activity_bsdepartment_set, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBsdepartmentSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsdepartmentSetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_bsdepartment_set_0; any other tag, or none,
        // throws with the tag found.
        if (!"layout/activity_bsdepartment_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBsdepartmentSetBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.management.department.BSDepartmentSetActivity value;
        public OnClickListenerImpl setValue(com.talvira.businesssecretary.management.department.BSDepartmentSetActivity value) {
            this.value = value;
            // Null in gives null out, so no listener that would fail on click is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSelectManager(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.management.department.BSDepartmentSetActivity value;
        public OnClickListenerImpl1 setValue(com.talvira.businesssecretary.management.department.BSDepartmentSetActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set before this listener is installed, since setValue(null) returns null
            // instead of this.
            this.value.onClickDelect(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
