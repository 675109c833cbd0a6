/*
 * Connects the activity_bsedit_member layout to a BSEditMemberActivity so that four views forward
 * their clicks to it: two linear layouts, a relative layout and the bsClose image. The constructor
 * takes eight slots from mapBindings, where three views found by id fill slots 5 to 7, and then
 * marks the binding dirty. setHandlers stores the activity, raises bit 0x1 and requests a rebind.
 * executeBindings takes and clears the dirty bits under the object's lock and, when 0x1 or the
 * invalidate bit 0x2 is set, installs four reused listeners that each call one method of the
 * activity. The static inflate and bind methods create instances after checking the root's layout
 * tag.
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
 * Binding for the activity_bsedit_member layout used by BSEditMemberActivity, in the form the data-binding compiler
 * generates: views with ids as fields, variables handlers.
 */
public class ActivityBseditMemberBinding extends ViewDataBinding {
    /**
     * Null because there are no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bs_level, 5);
        sViewsWithIds.put(R.id.bs_hiredate, 6);
        // bs_level, bs_hiredate and bs_hiredate_time are found by id into slots 5, 6 and 7; slots
        // 0 to 4 are the root, the three clickable layouts and bsClose.
        sViewsWithIds.put(R.id.bs_hiredate_time, 7);
    }
    // views
    @NonNull
    public final android.widget.ImageView bsClose;
    @NonNull
    public final android.widget.TextView bsHiredate;
    @NonNull
    public final android.widget.ImageView bsHiredateTime;
    @NonNull
    public final android.widget.TextView bsLevel;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    // variables
    @Nullable
    private com.talvira.businesssecretary.management.member.BSEditMemberActivity mHandlers;
    // listeners
    private OnClickListenerImpl mHandlersOnClickSelelctDepartmentAndroidViewViewOnClickListener;
    /**
     * The four listener objects are created on first need and reused across rebinds; setValue
     * swaps their target.
     */
    private OnClickListenerImpl1 mHandlersOnClickLevelAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlersOnClickHiredateAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlersOnClickCleanHiredateAndroidViewViewOnClickListener;

    /**
     * All bits are set until invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityBseditMemberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots, indexes 0 to 7, the highest being bs_hiredate_time at 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bsClose = (android.widget.ImageView) bindings[4];
        // bsClose is public but not in sViewsWithIds; like the other views that get listeners, its
        // tag is cleared after capture, while the id-found views at 5 to 7 keep theirs.
        this.bsClose.setTag(null);
        this.bsHiredate = (android.widget.TextView) bindings[6];
        this.bsHiredateTime = (android.widget.ImageView) bindings[7];
        this.bsLevel = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit no variable owns; it lies in the 0x3 mask, so the first bind
                // installs listeners, or null ones when no handlers have been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any dirty bit remains; there are no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; other ids return false.
        if (1 == variableId) {
            setHandlers((com.talvira.businesssecretary.management.member.BSEditMemberActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable com.talvira.businesssecretary.management.member.BSEditMemberActivity Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // OR preserves bits already pending, such as the 0x2 from invalidateAll when
            // setHandlers runs before the first bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // The rebind is only scheduled; the listeners change when executeBindings runs.
        super.requestRebind();
    }
    @Nullable
    public com.talvira.businesssecretary.management.member.BSEditMemberActivity getHandlers() {
        return mHandlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to super means no observable field is registered, so nothing here reacts to
        // changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and zero under one lock so a concurrent setter's bit survives to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Handlers are read once into a local so the whole pass uses one value.
        com.talvira.businesssecretary.management.member.BSEditMemberActivity handlers = mHandlers;
        OnClickListenerImpl handlersOnClickSelelctDepartmentAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersOnClickLevelAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlersOnClickHiredateAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 handlersOnClickCleanHiredateAndroidViewViewOnClickListener = null;
        // Example: setHandlers with an activity after the first bind leaves dirty flags 0x1; 0x1 &
        // 0x3 is 1, so all four listeners are rebound to it.
        if ((dirtyFlags & 0x3L) != 0) {
                // With null handlers no setValue runs and all four locals stay null.
                if (handlers != null) {
                    // read handlers::onClickSelelctDepartment
                    handlersOnClickSelelctDepartmentAndroidViewViewOnClickListener = (((mHandlersOnClickSelelctDepartmentAndroidViewViewOnClickListener == null) ? (mHandlersOnClickSelelctDepartmentAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnClickSelelctDepartmentAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickLevel
                    handlersOnClickLevelAndroidViewViewOnClickListener = (((mHandlersOnClickLevelAndroidViewViewOnClickListener == null) ? (mHandlersOnClickLevelAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersOnClickLevelAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickHiredate
                    handlersOnClickHiredateAndroidViewViewOnClickListener = (((mHandlersOnClickHiredateAndroidViewViewOnClickListener == null) ? (mHandlersOnClickHiredateAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersOnClickHiredateAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickCleanHiredate
                    handlersOnClickCleanHiredateAndroidViewViewOnClickListener = (((mHandlersOnClickCleanHiredateAndroidViewViewOnClickListener == null) ? (mHandlersOnClickCleanHiredateAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlersOnClickCleanHiredateAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // mboundView1 calls onClickSelelctDepartment, mboundView2 onClickLevel, mboundView3
            // onClickHiredate and bsClose onClickCleanHiredate; bsHiredate, bsHiredateTime and
            // bsLevel get no listener here.
            this.mboundView1.setOnClickListener(handlersOnClickSelelctDepartmentAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlersOnClickLevelAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlersOnClickHiredateAndroidViewViewOnClickListener);
            this.bsClose.setOnClickListener(handlersOnClickCleanHiredateAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityBseditMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBseditMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates, optionally attaching to root, and returns the matching
        // binding.
        return DataBindingUtil.<ActivityBseditMemberBinding>inflate(inflater, R.layout.activity_bsedit_member, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBseditMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBseditMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind.
        return bind(inflater.inflate(R.layout.activity_bsedit_member, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBseditMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBseditMemberBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must be tagged layout/activity_bsedit_member_0; any other tag, or none, throws
        // with the tag found.
        if (!"layout/activity_bsedit_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBseditMemberBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.management.member.BSEditMemberActivity value;
        public OnClickListenerImpl setValue(com.talvira.businesssecretary.management.member.BSEditMemberActivity value) {
            this.value = value;
            // Null in gives null out, so the view gets no listener instead of one that would fail.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the activity stored by the last non-null setValue.
            this.value.onClickSelelctDepartment(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.management.member.BSEditMemberActivity value;
        public OnClickListenerImpl1 setValue(com.talvira.businesssecretary.management.member.BSEditMemberActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Each listener class differs only in the activity method it calls; value is non-null
            // while installed.
            this.value.onClickLevel(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.management.member.BSEditMemberActivity value;
        public OnClickListenerImpl2 setValue(com.talvira.businesssecretary.management.member.BSEditMemberActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached from the mboundView3 relative layout.
            this.value.onClickHiredate(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.management.member.BSEditMemberActivity value;
        public OnClickListenerImpl3 setValue(com.talvira.businesssecretary.management.member.BSEditMemberActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached from bsClose, the image view, unlike the others, which are layouts.
            this.value.onClickCleanHiredate(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
