/*
 * Finds the eight id-bearing views of the bs_include_growth_raise_up layout when the binding is
 * built and holds them as final fields, including a StageStateView and a set of LinearLayout and
 * TextView rows. The slot numbers in the static table and the array indexes in the constructor
 * must agree for each field to get its view. The binding has no variables or expressions, so its
 * dirty flag only follows the framework's rebind cycle. Callers create it through inflate or bind
 * and then set the view contents directly.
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
 * Binding for the bs_include_growth_raise_up layout used by BSGrowthValueActivity (as icRaiseUp), in the form the data-binding compiler
 * generates: views with ids as fields.
 */
public class BsIncludeGrowthRaiseUpBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id its index in the bindings array, starting at 1 because index 0 holds the
        // root LinearLayout. The constructor reads the same indexes, so the two lists must be kept
        // in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bs_my_growth_up, 1);
        sViewsWithIds.put(R.id.tv_bs_growth_value_detial, 2);
        sViewsWithIds.put(R.id.ll_bs_inital_or_now, 3);
        sViewsWithIds.put(R.id.ll_bs_up_or_raises, 4);
        sViewsWithIds.put(R.id.tv_bs_up_or_raises_value, 5);
        sViewsWithIds.put(R.id.ll_bs_raises, 6);
        sViewsWithIds.put(R.id.tv_bs_raises_value, 7);
        sViewsWithIds.put(R.id.ssvlist_bs_growth, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llBsInitalOrNow;
    @NonNull
    public final android.widget.LinearLayout llBsMyGrowthUp;
    @NonNull
    public final android.widget.LinearLayout llBsRaises;
    @NonNull
    public final android.widget.LinearLayout llBsUpOrRaises;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.talvira.businesssecretary.view.StageStateView ssvlistBsGrowth;
    @NonNull
    public final android.widget.TextView tvBsGrowthValueDetial;
    @NonNull
    public final android.widget.TextView tvBsRaisesValue;
    @NonNull
    public final android.widget.TextView tvBsUpOrRaisesValue;

    /**
     * Starts as -1, with every bit set, so the binding reads as pending from the moment it exists;
     * invalidateAll in the constructor then sets it to 0x1.
     */
    private long mDirtyFlags = -1;

    public BsIncludeGrowthRaiseUpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size is 9, made of eight ids plus the root. For example, R.id.ssvlist_bs_growth maps
        // to 8, the last slot, and is cast to StageStateView; a table number of 9 or more would
        // fall outside this array.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.llBsInitalOrNow = (android.widget.LinearLayout) bindings[3];
        this.llBsMyGrowthUp = (android.widget.LinearLayout) bindings[1];
        this.llBsRaises = (android.widget.LinearLayout) bindings[6];
        this.llBsUpOrRaises = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root, so a later bind on the same view fails the tag
        // check rather than binding it twice.
        this.mboundView0.setTag(null);
        this.ssvlistBsGrowth = (com.talvira.businesssecretary.view.StageStateView) bindings[8];
        this.tvBsGrowthValueDetial = (android.widget.TextView) bindings[2];
        this.tvBsRaisesValue = (android.widget.TextView) bindings[7];
        this.tvBsUpOrRaisesValue = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Leaves the binding flagged and queues a rebind, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag changes happen under this object's lock, matching executeBindings, which reads and
        // clears the flags under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Any variable id is accepted and ignored; the method always returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means changes to watched observables never trigger rebinding; there are
        // none to watch.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and resets them to 0 in one locked step; the copy is not used
            // further because nothing is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BsIncludeGrowthRaiseUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BsIncludeGrowthRaiseUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which can attach the view to root when attachToRoot is
        // true and returns this binding type.
        return DataBindingUtil.<BsIncludeGrowthRaiseUpBinding>inflate(inflater, R.layout.bs_include_growth_raise_up, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BsIncludeGrowthRaiseUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BsIncludeGrowthRaiseUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root's layout params are not applied; the
        // result still has to pass the tag check in bind.
        return bind(inflater.inflate(R.layout.bs_include_growth_raise_up, null, false), bindingComponent);
    }
    @NonNull
    public static BsIncludeGrowthRaiseUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BsIncludeGrowthRaiseUpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, including a null tag or a view
        // whose tag was cleared by an earlier binding.
        if (!"layout/bs_include_growth_raise_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BsIncludeGrowthRaiseUpBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
