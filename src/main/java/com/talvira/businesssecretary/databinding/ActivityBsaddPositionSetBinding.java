/*
 * Wraps the activity_bsadd_position_set layout and exposes the name input, the level text, the
 * hint row, a text view and a RecyclerView as public fields. Two tagged rows in the layout get
 * their clicks routed to a BSAddPositionSetActivity, held as the handls variable. The inflate and
 * bind factories reach the constructor, which fills the fields from mapBindings and calls
 * invalidateAll. setHandls stores the activity, sets bit 0x1, notifies property 4 and queues a
 * rebind. executeBindings then swaps the flags out under the lock, creates or reuses the two
 * listeners, points them at the activity and sets them on the rows. mDirtyFlags is shared by the
 * setter, invalidateAll and executeBindings, and each of them touches it only inside
 * synchronized(this).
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
 * Binding for the activity_bsadd_position_set layout used by BSAddPositionSetActivity, in the form the data-binding compiler
 * generates: views with ids as fields, variables handls.
 */
public class ActivityBsaddPositionSetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids start at slot 3 because slots 0 to 2 hold the tagged root and the two clickable
        // rows, which are found by tag and not by id.
        sViewsWithIds.put(R.id.bus_name, 3);
        sViewsWithIds.put(R.id.bs_position_level, 4);
        sViewsWithIds.put(R.id.ll_hint, 5);
        sViewsWithIds.put(R.id.text, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    // views
    @NonNull
    public final android.widget.TextView bsPositionLevel;
    @NonNull
    public final android.widget.EditText busName;
    @NonNull
    public final android.widget.LinearLayout llHint;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView text;
    // variables
    @Nullable
    private com.talvira.businesssecretary.my.setting.position.BSAddPositionSetActivity mHandls;
    // listeners
    private OnClickListenerImpl mHandlsOnClickPositionLevelAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on the first bind that has a non-null handls value and is
     * reused after that; only its target is replaced.
     */
    private OnClickListenerImpl1 mHandlsOnSetPositionAssessmentScoreAndroidViewViewOnClickListener;

    /**
     * Starts with every bit set, so hasPendingBindings is true from construction.
     */
    private long mDirtyFlags = -1;

    public ActivityBsaddPositionSetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots: 3 tagged views plus the 5 id-mapped ones. Adding a view means raising this
        // count as well as adding its id to the map.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bsPositionLevel = (android.widget.TextView) bindings[4];
        this.busName = (android.widget.EditText) bindings[3];
        this.llHint = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the generated marker tags on the three tagged views once they are captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.text = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. The 0x2 bit alone still passes the 0x3 test below, so
                // both listeners are reapplied.
                mDirtyFlags = 0x2L;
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
        // 4 is the only variable id this binding accepts; any other id returns false and nothing
        // is stored.
        if (4 == variableId) {
            setHandls((com.talvira.businesssecretary.my.setting.position.BSAddPositionSetActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandls(@Nullable com.talvira.businesssecretary.my.setting.position.BSAddPositionSetActivity Handls) {
        this.mHandls = Handls;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that property 4 changed, before the rebind is queued.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public com.talvira.businesssecretary.my.setting.position.BSAddPositionSetActivity getHandls() {
        return mHandls;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are swapped out under the lock. A setHandls call made during the bind sets
            // new bits and gets its own pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        com.talvira.businesssecretary.my.setting.position.BSAddPositionSetActivity handls = mHandls;
        OnClickListenerImpl handlsOnClickPositionLevelAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlsOnSetPositionAssessmentScoreAndroidViewViewOnClickListener = null;
        // Example: after the first pass the flags are 0. A later setHandls makes them 0x1, and 0x1
        // & 0x3 = 1, so the listeners are rebuilt. With the flags still at 0, the block is
        // skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                // When handls is null, both locals stay null and the rows below get null
                // listeners, which removes their click handling.
                if (handls != null) {
                    // read handls::onClickPositionLevel
                    handlsOnClickPositionLevelAndroidViewViewOnClickListener = (((mHandlsOnClickPositionLevelAndroidViewViewOnClickListener == null) ? (mHandlsOnClickPositionLevelAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlsOnClickPositionLevelAndroidViewViewOnClickListener).setValue(handls));
                    // read handls::onSetPositionAssessmentScore
                    handlsOnSetPositionAssessmentScoreAndroidViewViewOnClickListener = (((mHandlsOnSetPositionAssessmentScoreAndroidViewViewOnClickListener == null) ? (mHandlsOnSetPositionAssessmentScoreAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlsOnSetPositionAssessmentScoreAndroidViewViewOnClickListener).setValue(handls));
                }
        }
        // Both rows are updated whenever either bit is set, so setting handls to null clears
        // listeners that an earlier pass installed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(handlsOnClickPositionLevelAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlsOnSetPositionAssessmentScoreAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityBsaddPositionSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsaddPositionSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBsaddPositionSetBinding>inflate(inflater, R.layout.activity_bsadd_position_set, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBsaddPositionSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsaddPositionSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the new root.
        return bind(inflater.inflate(R.layout.activity_bsadd_position_set, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBsaddPositionSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsaddPositionSetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's generated tag ends in a RuntimeException instead of being
        // cast into these fields.
        if (!"layout/activity_bsadd_position_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBsaddPositionSetBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.my.setting.position.BSAddPositionSetActivity value;
        public OnClickListenerImpl setValue(com.talvira.businesssecretary.my.setting.position.BSAddPositionSetActivity value) {
            this.value = value;
            // Returning null for a null target lets executeBindings pass the result straight to
            // setOnClickListener and clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked row on to the activity's position-level handler. executeBindings
            // only hands this listener out after setValue has received a non-null target.
            this.value.onClickPositionLevel(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.my.setting.position.BSAddPositionSetActivity value;
        public OnClickListenerImpl1 setValue(com.talvira.businesssecretary.my.setting.position.BSAddPositionSetActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked row on to the activity's assessment-score handler, on the same
            // terms as the listener above.
            this.value.onSetPositionAssessmentScore(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handls
        flag 1 (0x2L): null
    flag mapping end*/
}
