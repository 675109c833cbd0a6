/*
 * Binds the person-editing screen's layout to fields that expose its icon, three text views and
 * its root layout. A static id-to-slot table drives mapBindings, and the constructor casts each
 * slot into its field, then schedules a first rebind. The handles activity is the single variable,
 * settable by id 2 or directly; no view expression uses it, so executeBindings only resets the
 * dirty flags. Creation goes through the inflate overloads or bind, and bind first requires the
 * root to carry this layout's tag.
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

import com.talvira.businesssecretary.my.setting.person.BSEditPersonActivity;

public  class ActivityBsEditPersonBinding extends ViewDataBinding {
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
    private BSEditPersonActivity mHandles;

    // dirty flag
    private  long mDirtyFlags = -1;

    public ActivityBsEditPersonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array length of 5 matches the root slot plus the four ids listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[1];
        this.imageTx = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag from the root once mapping is done, so the marker used by bind is not
        // left on the view.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[3];
        this.tvPostionName = (TextView) bindings[4];

        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding ever sets; any nonzero value is enough for
                // hasPendingBindings to return true.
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
        // Accepts only id 2 and casts the value to the person activity; any other id leaves the
        // binding unchanged and returns false.
        if (2 == variableId) {
            setHandles((BSEditPersonActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandles(@Nullable BSEditPersonActivity Handles) {
        // Stores the reference without marking anything dirty, because no bound view depends on
        // it.
        this.mHandles = Handles;
    }
    @Nullable
    public BSEditPersonActivity getHandles() {
        return mHandles;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the flags under the lock so a concurrent invalidateAll is not lost;
            // no view is updated from them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered in the super call, there is nothing to observe, so this
        // always returns false.
        return false;
    }


    @NonNull
    public static ActivityBsEditPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsEditPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflation here and may attach the result to root when
        // attachToRoot is true.
        return (ActivityBsEditPersonBinding)DataBindingUtil.<ActivityBsEditPersonBinding>inflate(inflater, com.talvira.sellershop.R.layout.activity_bs_edit_person, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBsEditPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsEditPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.talvira.sellershop.R.layout.activity_bs_edit_person, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBsEditPersonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsEditPersonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
    {
        // equals is called on the literal, so a null tag fails the check and throws rather than
        // throwing NullPointerException.
        if (!"layout/activity_bs_edit_person_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBsEditPersonBinding(bindingComponent, view);
    }
}
