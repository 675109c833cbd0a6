/*
 * Binds the activity_bsset_select layout to a BSCompanyManagerViewModel and a BSSetSelectActivity.
 * The constructor pulls 25 views out of the inflated tree. setModel and setHandlers store a
 * variable, set a dirty bit and request a rebind. executeBindings later copies three model strings
 * into TextViews and attaches nine click listeners that forward to the activity. The bits in
 * mDirtyFlags are shared state guarded by synchronized(this), and executeBindings redoes only the
 * model part (mask 0x5) or the handler part (mask 0x6) as those bits require.
 */
package com.talvira.businesssecretary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvira.businesssecretary.R;

public class ActivityBssetSelectBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts are used, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that the layout marks only by id get fixed slots 13 through 24 in the bindings
        // array, after the tagged views in slots 0 through 12; the constructor reads these slots
        // by the same numbers, so both places must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutCompat, 13);
        sViewsWithIds.put(R.id.iv_company, 14);
        sViewsWithIds.put(R.id.bs_tv_person, 15);
        sViewsWithIds.put(R.id.iv_bs_person, 16);
        sViewsWithIds.put(R.id.bs_tv_manager, 17);
        sViewsWithIds.put(R.id.iv_bs_admin, 18);
        sViewsWithIds.put(R.id.bs_tv_position, 19);
        sViewsWithIds.put(R.id.iv_position, 20);
        sViewsWithIds.put(R.id.iv_shake_down, 21);
        sViewsWithIds.put(R.id.iv_level, 22);
        sViewsWithIds.put(R.id.bs_tv_work_time, 23);
        sViewsWithIds.put(R.id.iv_time, 24);
    }
    // views
    @NonNull
    public final android.widget.TextView bsTvLevel;
    @NonNull
    public final android.widget.TextView bsTvManager;
    @NonNull
    public final android.widget.TextView bsTvPerson;
    @NonNull
    public final android.widget.TextView bsTvPosition;
    @NonNull
    public final android.widget.TextView bsTvShakeDown;
    @NonNull
    public final android.widget.TextView bsTvWorkTime;
    @NonNull
    public final android.widget.ImageView ivBsAdmin;
    @NonNull
    public final android.widget.ImageView ivBsPerson;
    @NonNull
    public final android.widget.ImageView ivCompany;
    @NonNull
    public final android.widget.ImageView ivLevel;
    @NonNull
    public final android.widget.ImageView ivPosition;
    @NonNull
    public final android.widget.ImageView ivShakeDown;
    @NonNull
    public final android.widget.ImageView ivTime;
    @NonNull
    public final android.support.v7.widget.LinearLayoutCompat linearLayoutCompat;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.FrameLayout mboundView11;
    @NonNull
    private final android.widget.FrameLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    public final android.widget.TextView tvBsCompanyname;
    // variables
    private com.talvira.businesssecretary.my.setting.BSSetSelectActivity mHandlers;
    /**
     * Read only inside executeBindings, through a local copy taken at the start of the pass.
     */
    private com.talvira.businesssecretary.my.setting.model.BSCompanyManagerViewModel mModel;
    /**
     * Each cached listener is created on the first pass with non-null handlers and reused on later
     * passes, with only its target replaced through setValue.
     */
    private OnClickListenerImpl mHandlersOnEnterpriseInfoAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlersOnEnterprisePositionAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlersOnClickSetGrowthValueAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlersOnClickSetManagerAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHandlersOnClickSetTaskAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mHandlersOnWorkTimeAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mHandlersOnEnterprisePersonAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mHandlersOnShakeDownAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mHandlersOnClickSetLevelAndroidViewViewOnClickListener;

    /**
     * Expects a root inflated from this layout; the superclass is told there are zero observed
     * fields, which is why onFieldChange has nothing to handle.
     */
    public ActivityBssetSelectBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 25 is the total number of slots, indices 0 to 24, covering both the tagged views and the
        // views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.bsTvLevel = (android.widget.TextView) bindings[9];
        // Clearing the tag removes the lookup marker from views found through layout tags; views
        // found through sViewsWithIds, such as bsTvManager in slot 17, are not touched.
        this.bsTvLevel.setTag(null);
        this.bsTvManager = (android.widget.TextView) bindings[17];
        this.bsTvPerson = (android.widget.TextView) bindings[15];
        this.bsTvPosition = (android.widget.TextView) bindings[19];
        this.bsTvShakeDown = (android.widget.TextView) bindings[7];
        this.bsTvShakeDown.setTag(null);
        this.bsTvWorkTime = (android.widget.TextView) bindings[23];
        this.ivBsAdmin = (android.widget.ImageView) bindings[18];
        this.ivBsPerson = (android.widget.ImageView) bindings[16];
        this.ivCompany = (android.widget.ImageView) bindings[14];
        this.ivLevel = (android.widget.ImageView) bindings[22];
        this.ivPosition = (android.widget.ImageView) bindings[20];
        this.ivShakeDown = (android.widget.ImageView) bindings[21];
        this.ivTime = (android.widget.ImageView) bindings[24];
        this.linearLayoutCompat = (android.support.v7.widget.LinearLayoutCompat) bindings[13];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvBsCompanyname = (android.widget.TextView) bindings[2];
        this.tvBsCompanyname.setTag(null);
        setRootTag(root);
        // Forces the first full bind, so the views show the current variables even if neither
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any pending bits with bit 2 alone, which is
                // enough because 0x4 & 0x5 and 0x4 & 0x6 are both non-zero, so both halves of
                // executeBindings run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True right after construction, because the constructor leaves 0x4 set until the
            // first pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 6 and 1 are the same numbers these setters pass to notifyPropertyChanged. An
        // object of the wrong type fails the cast with ClassCastException, and an unknown id
        // leaves all state unchanged and returns false.
        if (6 == variableId) {
            setModel((com.talvira.businesssecretary.my.setting.model.BSCompanyManagerViewModel) variable);
        }
        else if (1 == variableId) {
            setHandlers((com.talvira.businesssecretary.my.setting.BSSetSelectActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.talvira.businesssecretary.my.setting.model.BSCompanyManagerViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0 alone reruns only the text part on the next pass, because 0x1 & 0x6 is zero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // requestRebind schedules a later pass rather than binding at once, so several setter
        // calls before that pass merge into one run with their bits ORed together.
        super.requestRebind();
    }
    @Nullable
    public com.talvira.businesssecretary.my.setting.model.BSCompanyManagerViewModel getModel() {
        return mModel;
    }

    public void setHandlers(@Nullable com.talvira.businesssecretary.my.setting.BSSetSelectActivity Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Bit 1 alone reruns only the listener part, because 0x2 & 0x5 is zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.talvira.businesssecretary.my.setting.BSSetSelectActivity getHandlers() {
        return mHandlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered; the model's fields are read
        // directly, so later changes to them reach the views only after setModel or invalidateAll
        // is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs while this pass is
            // binding sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCompanyName = null;
        java.lang.String modelProbationPeriod = null;
        com.talvira.businesssecretary.my.setting.model.BSCompanyManagerViewModel model = mModel;
        java.lang.String modelCheckCycle = null;
        OnClickListenerImpl1 handlersOnEnterprisePositionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl8 handlersOnClickSetLevelAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 handlersOnClickSetTaskAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlersOnClickSetGrowthValueAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 handlersOnClickSetManagerAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 handlersOnShakeDownAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 handlersOnEnterprisePersonAndroidViewViewOnClickListener = null;
        com.talvira.businesssecretary.my.setting.BSSetSelectActivity handlers = mHandlers;
        OnClickListenerImpl5 handlersOnWorkTimeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl handlersOnEnterpriseInfoAndroidViewViewOnClickListener = null;

        // Runs when the model bit or the full-invalidate bit is set; for example, after only
        // setHandlers, dirtyFlags is 0x2 and 0x2 & 0x5 is 0, so the texts are left as they were.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves all three strings null, so the text block below writes null
                // into the three views and clears them.
                if (model != null) {
                    // read model.CompanyName
                    modelCompanyName = model.CompanyName;
                    // read model.ProbationPeriod
                    modelProbationPeriod = model.ProbationPeriod;
                    // read model.CheckCycle
                    modelCheckCycle = model.CheckCycle;
                }
        }
        // Runs when the handlers bit or the full-invalidate bit is set, for example 0x2 & 0x6 =
        // 0x2.
        if ((dirtyFlags & 0x6L) != 0) {



                // Null handlers leave every listener local null, so the block below removes the
                // click listeners from all nine containers.
                if (handlers != null) {
                    // read handlers::onEnterpriseInfo
                    handlersOnEnterpriseInfoAndroidViewViewOnClickListener = (mHandlersOnEnterpriseInfoAndroidViewViewOnClickListener == null) ? (mHandlersOnEnterpriseInfoAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnEnterpriseInfoAndroidViewViewOnClickListener;
                    // setValue points the listener at the current activity and returns the
                    // listener itself here, since handlers is known to be non-null.
                    handlersOnEnterpriseInfoAndroidViewViewOnClickListener = handlersOnEnterpriseInfoAndroidViewViewOnClickListener.setValue(handlers);
                    // read handlers::onEnterprisePosition
                    handlersOnEnterprisePositionAndroidViewViewOnClickListener = (mHandlersOnEnterprisePositionAndroidViewViewOnClickListener == null) ? (mHandlersOnEnterprisePositionAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersOnEnterprisePositionAndroidViewViewOnClickListener;
                    handlersOnEnterprisePositionAndroidViewViewOnClickListener = handlersOnEnterprisePositionAndroidViewViewOnClickListener.setValue(handlers);
                    // read handlers::onClickSetGrowthValue
                    handlersOnClickSetGrowthValueAndroidViewViewOnClickListener = (mHandlersOnClickSetGrowthValueAndroidViewViewOnClickListener == null) ? (mHandlersOnClickSetGrowthValueAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersOnClickSetGrowthValueAndroidViewViewOnClickListener;
                    handlersOnClickSetGrowthValueAndroidViewViewOnClickListener = handlersOnClickSetGrowthValueAndroidViewViewOnClickListener.setValue(handlers);
                    // read handlers::onClickSetManager
                    handlersOnClickSetManagerAndroidViewViewOnClickListener = (mHandlersOnClickSetManagerAndroidViewViewOnClickListener == null) ? (mHandlersOnClickSetManagerAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlersOnClickSetManagerAndroidViewViewOnClickListener;
                    handlersOnClickSetManagerAndroidViewViewOnClickListener = handlersOnClickSetManagerAndroidViewViewOnClickListener.setValue(handlers);
                    // read handlers::onClickSetTask
                    handlersOnClickSetTaskAndroidViewViewOnClickListener = (mHandlersOnClickSetTaskAndroidViewViewOnClickListener == null) ? (mHandlersOnClickSetTaskAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mHandlersOnClickSetTaskAndroidViewViewOnClickListener;
                    handlersOnClickSetTaskAndroidViewViewOnClickListener = handlersOnClickSetTaskAndroidViewViewOnClickListener.setValue(handlers);
                    // read handlers::onWorkTime
                    handlersOnWorkTimeAndroidViewViewOnClickListener = (mHandlersOnWorkTimeAndroidViewViewOnClickListener == null) ? (mHandlersOnWorkTimeAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mHandlersOnWorkTimeAndroidViewViewOnClickListener;
                    handlersOnWorkTimeAndroidViewViewOnClickListener = handlersOnWorkTimeAndroidViewViewOnClickListener.setValue(handlers);
                    // read handlers::onEnterprisePerson
                    handlersOnEnterprisePersonAndroidViewViewOnClickListener = (mHandlersOnEnterprisePersonAndroidViewViewOnClickListener == null) ? (mHandlersOnEnterprisePersonAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mHandlersOnEnterprisePersonAndroidViewViewOnClickListener;
                    handlersOnEnterprisePersonAndroidViewViewOnClickListener = handlersOnEnterprisePersonAndroidViewViewOnClickListener.setValue(handlers);
                    // read handlers::onShakeDown
                    handlersOnShakeDownAndroidViewViewOnClickListener = (mHandlersOnShakeDownAndroidViewViewOnClickListener == null) ? (mHandlersOnShakeDownAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mHandlersOnShakeDownAndroidViewViewOnClickListener;
                    handlersOnShakeDownAndroidViewViewOnClickListener = handlersOnShakeDownAndroidViewViewOnClickListener.setValue(handlers);
                    // read handlers::onClickSetLevel
                    handlersOnClickSetLevelAndroidViewViewOnClickListener = (mHandlersOnClickSetLevelAndroidViewViewOnClickListener == null) ? (mHandlersOnClickSetLevelAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mHandlersOnClickSetLevelAndroidViewViewOnClickListener;
                    handlersOnClickSetLevelAndroidViewViewOnClickListener = handlersOnClickSetLevelAndroidViewViewOnClickListener.setValue(handlers);
                }
        }
        // Same mask as the read block above, so the views are written only in the passes where the
        // strings were re-read.
        if ((dirtyFlags & 0x5L) != 0) {

            // Model field to view pairing: CheckCycle goes to bsTvLevel, ProbationPeriod to
            // bsTvShakeDown and CompanyName to tvBsCompanyname.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bsTvLevel, modelCheckCycle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bsTvShakeDown, modelProbationPeriod);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBsCompanyname, modelCompanyName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Container to handler pairing: view 1 onEnterpriseInfo, 10 onWorkTime, 11
            // onClickSetGrowthValue, 12 onClickSetTask, 3 onEnterprisePerson, 4 onClickSetManager,
            // 5 onEnterprisePosition, 6 onShakeDown, 8 onClickSetLevel.
            this.mboundView1.setOnClickListener(handlersOnEnterpriseInfoAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(handlersOnWorkTimeAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(handlersOnClickSetGrowthValueAndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(handlersOnClickSetTaskAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlersOnEnterprisePersonAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(handlersOnClickSetManagerAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(handlersOnEnterprisePositionAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(handlersOnShakeDownAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(handlersOnClickSetLevelAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityBssetSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBssetSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the binding for this layout and adds the new view to root
        // when attachToRoot is true.
        return (ActivityBssetSelectBinding) DataBindingUtil.inflate(inflater, com.talvira.sellershop.R.layout.activity_bsset_select, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBssetSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, through the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBssetSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the layout tag check below
        // applies to this path too.
        return bind(inflater.inflate(com.talvira.sellershop.R.layout.activity_bsset_select, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBssetSelectBinding bind(@NonNull View view) {
        // Wraps an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBssetSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag identifies the root of this layout; the root of another layout, or an untagged
        // view whose tag is null, fails the equals check and throws instead of being mapped with
        // the wrong slots.
        if (!"layout/activity_bsset_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBssetSelectBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are sent to; it is replaced on every handler rebind.
         */
        private com.talvira.businesssecretary.my.setting.BSSetSelectActivity value;
        /**
         * Returns null when given null, so the caller attaches no listener at all and onClick
         * never runs with a null target.
         */
        public OnClickListenerImpl setValue(com.talvira.businesssecretary.my.setting.BSSetSelectActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to onEnterpriseInfo on the activity.
            this.value.onEnterpriseInfo(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, routing clicks to onEnterprisePosition.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.my.setting.BSSetSelectActivity value;
        public OnClickListenerImpl1 setValue(com.talvira.businesssecretary.my.setting.BSSetSelectActivity value) {
            this.value = value;
            // A null result here means view 5 would get no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEnterprisePosition(arg0); 
        }
    }
    /**
     * Same pattern, routing clicks to onClickSetGrowthValue; it is attached to view 11.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.my.setting.BSSetSelectActivity value;
        public OnClickListenerImpl2 setValue(com.talvira.businesssecretary.my.setting.BSSetSelectActivity value) {
            this.value = value;
            // Null in gives null out, so view 11 is left without a listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSetGrowthValue(arg0); 
        }
    }
    /**
     * Same pattern, routing clicks to onClickSetManager; it is attached to view 4.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.my.setting.BSSetSelectActivity value;
        public OnClickListenerImpl3 setValue(com.talvira.businesssecretary.my.setting.BSSetSelectActivity value) {
            this.value = value;
            // Null in gives null out, so view 4 is left without a listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSetManager(arg0); 
        }
    }
    /**
     * Same pattern, routing clicks to onClickSetTask; it is attached to view 12.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.my.setting.BSSetSelectActivity value;
        public OnClickListenerImpl4 setValue(com.talvira.businesssecretary.my.setting.BSSetSelectActivity value) {
            this.value = value;
            // Null in gives null out, so view 12 is left without a listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSetTask(arg0); 
        }
    }
    /**
     * Same pattern, routing clicks to onWorkTime; it is attached to view 10.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.my.setting.BSSetSelectActivity value;
        public OnClickListenerImpl5 setValue(com.talvira.businesssecretary.my.setting.BSSetSelectActivity value) {
            this.value = value;
            // Null in gives null out, so view 10 is left without a listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onWorkTime(arg0); 
        }
    }
    /**
     * Same pattern, routing clicks to onEnterprisePerson; it is attached to view 3.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.my.setting.BSSetSelectActivity value;
        public OnClickListenerImpl6 setValue(com.talvira.businesssecretary.my.setting.BSSetSelectActivity value) {
            this.value = value;
            // Null in gives null out, so view 3 is left without a listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEnterprisePerson(arg0); 
        }
    }
    /**
     * Same pattern, routing clicks to onShakeDown; it is attached to view 6.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.my.setting.BSSetSelectActivity value;
        public OnClickListenerImpl7 setValue(com.talvira.businesssecretary.my.setting.BSSetSelectActivity value) {
            this.value = value;
            // Null in gives null out, so view 6 is left without a listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShakeDown(arg0); 
        }
    }
    /**
     * Same pattern, routing clicks to onClickSetLevel; it is attached to view 8.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.my.setting.BSSetSelectActivity value;
        public OnClickListenerImpl8 setValue(com.talvira.businesssecretary.my.setting.BSSetSelectActivity value) {
            this.value = value;
            // Null in gives null out, so view 8 is left without a listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onClickSetLevel on the activity.
            this.value.onClickSetLevel(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): handlers
        flag 2 (0x4L): null
    flag mapping end*/
}
