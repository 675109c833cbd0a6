/*
 * Binds the admin-editing screen's layout to Java fields so the activity can reach its icon, its
 * text views and its root layout without repeated view lookups. The static id table tells
 * mapBindings which array slot each view id fills, and the constructor then casts those slots into
 * the fields. One variable, the handles activity, can be stored through setVariable or setHandles,
 * but executeBindings only clears the dirty flags and writes nothing to any view. Instances come
 * from the inflate overloads or from bind, which refuses a root whose tag is not this layout's
 * marker.
 */
package com.talvira.businesssecretary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvira.businesssecretary.my.setting.admin.BSEditAdminActivity;

public  class ActivityBsEditAdminBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(com.talvira.sellershop.R.id.image_tx, 2);
        sViewsWithIds.put(com.talvira.sellershop.R.id.name, 3);
        sViewsWithIds.put(com.talvira.sellershop.R.id.tv_postion_name, 4);
    }
    // views
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView imageTx;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView tvPostionName;
    // variables
    @Nullable
    private BSEditAdminActivity mHandles;

    // dirty flag
    private  long mDirtyFlags = -1;

    public ActivityBsEditAdminBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 5 covers slot 0 for the root plus the four id slots from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[1];
        this.imageTx = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping, so the layout marker that bind checked is no longer
        // on the view.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[3];
        this.tvPostionName = (TextView) bindings[4];

        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only id accepted, and a value of another type throws
        // ClassCastException on this cast. Any other id returns false, which tells the caller that
        // the variable does not belong to this layout.
        if (2 == variableId) {
            setHandles((BSEditAdminActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandles(@Nullable BSEditAdminActivity Handles) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, because
        // executeBindings reads nothing from it.
        this.mHandles = Handles;
    }
    @Nullable
    public BSEditAdminActivity getHandles() {
        return mHandles;
    }

    @Override
    protected void executeBindings() {
        // Copies the pending flags and resets them to zero under the lock, so hasPendingBindings
        // becomes false; nothing is applied from the copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observable fields, so there is never a field change to react
        // to here.
        return false;
    }


    @NonNull
    public static ActivityBsEditAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsEditAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBsEditAdminBinding)DataBindingUtil.<ActivityBsEditAdminBinding>inflate(inflater, com.talvira.sellershop.R.layout.activity_bs_edit_admin, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBsEditAdminBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsEditAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the new root to bind, which
        // checks its layout tag.
        return bind(inflater.inflate(com.talvira.sellershop.R.layout.activity_bs_edit_admin, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBsEditAdminBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsEditAdminBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
    {
        // A view with no tag or with another layout's tag, such as
        // "layout/activity_bs_edit_person_0", fails this check and throws instead of being cast
        // into the wrong fields.
        if (!"layout/activity_bs_edit_admin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBsEditAdminBinding(bindingComponent, view);
    }
}
