/*
 * Gives typed access to the views of the activity_buscreate layout, which include
 * BSLineLinearLayout and BSLineLinearTextView rows, and binds no data. The constructor maps the
 * tree into a seven-slot array, fills the final view fields and queues one bind. executeBindings
 * only clears the single refresh bit 0x1, so hasPendingBindings turns false after that pass until
 * invalidateAll runs again.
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
 * Binding for the activity_buscreate layout used by BSCreateActivity, in the form the data-binding compiler
 * generates: views with ids as fields.
 */
public class ActivityBuscreateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared.
        sIncludes = null;
        // Six views are located by id at slots 1 to 6; slot 0 is the tagged root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.enterprises_name, 1);
        sViewsWithIds.put(R.id.enterprises_type, 2);
        sViewsWithIds.put(R.id.enterprises_scale, 3);
        sViewsWithIds.put(R.id.enterprises_area, 4);
        sViewsWithIds.put(R.id.enterprises_real_name, 5);
        sViewsWithIds.put(R.id.cerate_enterprises, 6);
    }
    // views
    @NonNull
    public final android.widget.TextView cerateEnterprises;
    @NonNull
    public final com.talvira.businesssecretary.widget.BSLineLinearTextView enterprisesArea;
    @NonNull
    public final com.talvira.businesssecretary.widget.BSLineLinearLayout enterprisesName;
    @NonNull
    public final com.talvira.businesssecretary.widget.BSLineLinearLayout enterprisesRealName;
    @NonNull
    public final com.talvira.businesssecretary.widget.BSLineLinearTextView enterprisesScale;
    @NonNull
    public final com.talvira.businesssecretary.widget.BSLineLinearTextView enterprisesType;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits start set until the constructor's invalidateAll reduces them to 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityBuscreateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots, indices 0 to 6, one per mapped view.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cerateEnterprises = (android.widget.TextView) bindings[6];
        this.enterprisesArea = (com.talvira.businesssecretary.widget.BSLineLinearTextView) bindings[4];
        this.enterprisesName = (com.talvira.businesssecretary.widget.BSLineLinearLayout) bindings[1];
        this.enterprisesRealName = (com.talvira.businesssecretary.widget.BSLineLinearLayout) bindings[5];
        this.enterprisesScale = (com.talvira.businesssecretary.widget.BSLineLinearTextView) bindings[3];
        this.enterprisesType = (com.talvira.businesssecretary.widget.BSLineLinearTextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's mapping tag is cleared once the view is found.
        this.mboundView0.setTag(null);
        // Registers this binding on the root view.
        setRootTag(root);
        // Queues a bind whose only effect is to clear the pending flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, and the method returns true
        // whatever id or value it receives.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is taken and zeroed under the lock; there are no views to update, so this
            // pass only resets the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBuscreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBuscreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root through DataBindingUtil, honouring attachToRoot.
        return DataBindingUtil.<ActivityBuscreateBinding>inflate(inflater, R.layout.activity_buscreate, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBuscreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBuscreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs bind on the new root so the layout tag is checked.
        return bind(inflater.inflate(R.layout.activity_buscreate, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBuscreateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBuscreateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including a view with no tag.
        if (!"layout/activity_buscreate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBuscreateBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
