/*
 * Holds typed references to the seven views of the activity_bs_my_bouns layout: a root ScrollView,
 * two text views at the top, three TrendHistogramView fields and a see-more text view. Every
 * static inflate and bind path ends in the constructor. The constructor has mapBindings fill a
 * seven-slot array indexed by the numbers in sViewsWithIds, then casts each slot into its field.
 * The layout has no variables, so mDirtyFlags only records that a pass is pending, and
 * executeBindings just clears it.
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
 * Binding for the activity_bs_my_bouns layout used by BSMyBounsActivity, in the form the data-binding compiler
 * generates: views with ids as fields.
 */
public class ActivityBsMyBounsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot index, not an id. Slot 0 is reserved for the tagged root, so
        // numbering starts at 1 and must agree with the casts in the constructor.
        sViewsWithIds.put(R.id.tv_bs_month_bouns_guess, 1);
        sViewsWithIds.put(R.id.tv_bs_year_bouns, 2);
        sViewsWithIds.put(R.id.thv_bs_seven_day, 3);
        sViewsWithIds.put(R.id.thv_one_to_six, 4);
        sViewsWithIds.put(R.id.thv_seven_to_twelve, 5);
        sViewsWithIds.put(R.id.tv_bs_see_more, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final com.talvira.businesssecretary.view.TrendHistogramView thvBsSevenDay;
    @NonNull
    public final com.talvira.businesssecretary.view.TrendHistogramView thvOneToSix;
    @NonNull
    public final com.talvira.businesssecretary.view.TrendHistogramView thvSevenToTwelve;
    @NonNull
    public final android.widget.TextView tvBsMonthBounsGuess;
    @NonNull
    public final android.widget.TextView tvBsSeeMore;
    @NonNull
    public final android.widget.TextView tvBsYearBouns;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public ActivityBsMyBounsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 7 is the array size: one root slot plus six id slots, so it must reach past
        // the highest index, 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Drops the root's layout tag once it has been mapped. setRootTag below then records this
        // binding on the same view, so DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        this.thvBsSevenDay = (com.talvira.businesssecretary.view.TrendHistogramView) bindings[3];
        this.thvOneToSix = (com.talvira.businesssecretary.view.TrendHistogramView) bindings[4];
        this.thvSevenToTwelve = (com.talvira.businesssecretary.view.TrendHistogramView) bindings[5];
        this.tvBsMonthBounsGuess = (android.widget.TextView) bindings[1];
        this.tvBsSeeMore = (android.widget.TextView) bindings[6];
        this.tvBsYearBouns = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout defines; its sole effect is to be nonzero,
                // which makes hasPendingBindings return true.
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
        boolean variableSet = true;
            // Accepts any variable id and stores nothing, returning true in every case.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered zero observable fields, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the same lock invalidateAll uses means a concurrent
            // invalidation is either consumed here or left pending for the next pass, never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBsMyBounsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsMyBounsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBsMyBounsBinding>inflate(inflater, R.layout.activity_bs_my_bouns, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBsMyBounsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsMyBounsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and detached, then routes through bind, so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_bs_my_bouns, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBsMyBounsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsMyBounsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged exactly layout/activity_bs_my_bouns_0 is accepted. Any other view,
        // including one with a null tag, throws with the tag it found, before the constructor's
        // casts can fail.
        if (!"layout/activity_bs_my_bouns_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBsMyBounsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
