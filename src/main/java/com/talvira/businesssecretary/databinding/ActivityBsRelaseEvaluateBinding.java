/*
 * Wraps the activity_bs_relase_evaluate layout and exposes a rating bar, an EditText and three
 * TextViews as public fields. The owning screen reads input through them and attaches its own
 * handlers. The inflate and bind factories lead to the constructor, which fills the fields from
 * mapBindings by the slots set up in the static block. There are no variables or expressions, so
 * invalidateAll, hasPendingBindings and executeBindings only raise, test and clear one dirty bit.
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
 * Binding for the activity_bs_relase_evaluate layout used by BSRelaseEvaluateActivity, in the form the data-binding compiler
 * generates: views with ids as fields.
 */
public class ActivityBsRelaseEvaluateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot in the bindings array that the constructor reads. Slot 0 is the
        // tagged root, so the ids run from 1 to 5.
        sViewsWithIds.put(R.id.arb_bs_star_relase, 1);
        sViewsWithIds.put(R.id.tv_bs_part, 2);
        sViewsWithIds.put(R.id.et_bs_rvaluate, 3);
        sViewsWithIds.put(R.id.tv_bs_etcount, 4);
        sViewsWithIds.put(R.id.tv_bs_submit_evaluate, 5);
    }
    // views
    @NonNull
    public final com.talvira.businesssecretary.view.BSRatingBar arbBsStarRelase;
    @NonNull
    public final android.widget.EditText etBsRvaluate;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvBsEtcount;
    @NonNull
    public final android.widget.TextView tvBsPart;
    @NonNull
    public final android.widget.TextView tvBsSubmitEvaluate;

    /**
     * -1 sets every bit, so a pending bind is reported until executeBindings first runs.
     */
    private long mDirtyFlags = -1;

    public ActivityBsRelaseEvaluateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root plus the five id-mapped views. Adding an id means adding it to the map
        // and raising this count, so that the count covers the new slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.arbBsStarRelase = (com.talvira.businesssecretary.view.BSRatingBar) bindings[1];
        this.etBsRvaluate = (android.widget.EditText) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's generated marker tag once the root is captured.
        this.mboundView0.setTag(null);
        this.tvBsEtcount = (android.widget.TextView) bindings[4];
        this.tvBsPart = (android.widget.TextView) bindings[2];
        this.tvBsSubmitEvaluate = (android.widget.TextView) bindings[5];
        // Stores this binding on the root so it can be looked up again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        boolean variableSet = true;
            // The layout declares no variables here, and both the id and the value are ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is bound, so taking and clearing the flag is the whole pass, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBsRelaseEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsRelaseEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBsRelaseEvaluateBinding>inflate(inflater, R.layout.activity_bs_relase_evaluate, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBsRelaseEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsRelaseEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the new root.
        return bind(inflater.inflate(R.layout.activity_bs_relase_evaluate, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBsRelaseEvaluateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsRelaseEvaluateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's generated tag, such as one from another layout, ends in a
        // RuntimeException, so the wrong views are never cast into these fields.
        if (!"layout/activity_bs_relase_evaluate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBsRelaseEvaluateBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
