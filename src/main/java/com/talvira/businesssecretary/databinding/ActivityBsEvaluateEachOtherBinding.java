/*
 * Binds the mutual-evaluation screen's layout to fields for a month label, a radio group with its
 * two buttons, a top row of rank, name and count text views, and a list. Its static table assigns
 * each view id one slot of the array that mapBindings fills, and the constructor casts every slot
 * into its matching field. The layout declares no variables, so setVariable accepts any id and
 * ignores it, and executeBindings only clears the single dirty bit. The inflate overloads and bind
 * produce instances, with bind refusing any root that lacks this layout's tag.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvira.sellershop.R;

public  class ActivityBsEvaluateEachOtherBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_month, 1);
        sViewsWithIds.put(com.talvira.businesssecretary.R.id.rg_bs_evaluate_each, 2);
        sViewsWithIds.put(R.id.rb_evaluate_best, 3);
        sViewsWithIds.put(com.talvira.businesssecretary.R.id.rb_evaluate_low, 4);
        sViewsWithIds.put(com.talvira.businesssecretary.R.id.ll_bs_top, 5);
        sViewsWithIds.put(R.id.tv_rank, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_all_part, 8);
        sViewsWithIds.put(R.id.tv_good_part, 9);
        sViewsWithIds.put(R.id.tv_bad_part, 10);
        sViewsWithIds.put(com.talvira.businesssecretary.R.id.rlv_evaluate_part_list, 11);
    }
    // views
    @NonNull
    public final LinearLayout llBsTop;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RadioButton rbEvaluateBest;
    @NonNull
    public final RadioButton rbEvaluateLow;
    @NonNull
    public final RadioGroup rgBsEvaluateEach;
    @NonNull
    public final RecyclerView rlvEvaluatePartList;
    @NonNull
    public final TextView tvAllPart;
    @NonNull
    public final TextView tvBadPart;
    @NonNull
    public final TextView tvGoodPart;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRank;

    // dirty flag
    private  long mDirtyFlags = -1;

    public ActivityBsEvaluateEachOtherBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 is the root slot plus the eleven id slots; the highest slot index used below is 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Fields are assigned alphabetically, not by slot, so each cast must name the slot from
        // sViewsWithIds: for example tvBadPart is slot 10 and tvGoodPart is slot 9, and swapping
        // them would exchange the two text views.
        this.llBsTop = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout tag after mapping, since bind has already checked it.
        this.mboundView0.setTag(null);
        this.rbEvaluateBest = (RadioButton) bindings[3];
        this.rbEvaluateLow = (RadioButton) bindings[4];
        this.rgBsEvaluateEach = (RadioGroup) bindings[2];
        this.rlvEvaluatePartList = (RecyclerView) bindings[11];
        this.tvAllPart = (TextView) bindings[8];
        this.tvBadPart = (TextView) bindings[10];
        this.tvGoodPart = (TextView) bindings[9];
        this.tvMonth = (TextView) bindings[1];
        this.tvName = (TextView) bindings[7];
        this.tvRank = (TextView) bindings[6];

        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit, because there are no variables that would need bits of
                // their own.
                mDirtyFlags = 0x1L;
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
            // Returns true for every id and discards the value, because no variable is declared;
            // callers cannot use the result to detect a wrong id.
            return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags to zero under the lock, so hasPendingBindings turns false; no view
            // is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observable fields, so no field change is ever handled.
        return false;
    }


    @NonNull
    public static ActivityBsEvaluateEachOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsEvaluateEachOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Unlike the two activity bindings above, this layout id is taken from the imported
        // sellershop R class, the same class the inflate call below uses.
        return (ActivityBsEvaluateEachOtherBinding)DataBindingUtil.<ActivityBsEvaluateEachOtherBinding>inflate(inflater, R.layout.activity_bs_evaluate_each_other, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBsEvaluateEachOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsEvaluateEachOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated detached and without a parent, and bind then checks its tag before
        // building the binding.
        return bind(inflater.inflate(R.layout.activity_bs_evaluate_each_other, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBsEvaluateEachOtherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsEvaluateEachOtherBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
    {
        // A null or foreign tag throws here, so a view from another layout is never cast into
        // these fields.
        if (!"layout/activity_bs_evaluate_each_other_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBsEvaluateEachOtherBinding(bindingComponent, view);
    }
}
