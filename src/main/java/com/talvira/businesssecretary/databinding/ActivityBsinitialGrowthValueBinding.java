/*
 * Connects the activity_bsinitial_growth_value screen to two inputs: a
 * BSInitialGrowthValueActivity whose click methods handle taps on five rows, and a
 * BSGrowthValueConfigViewModel whose five strings fill the matching text views. A setter stores
 * its variable, sets that variable's dirty bit and requests a rebind. executeBindings then takes
 * and clears the bits under this object's lock and updates only the parts those bits cover. Clicks
 * go through five small listener classes, each cached in a field and pointed at the current
 * activity, so rebinding reuses one object per row. Texts are read only during a rebind, so later
 * changes inside the model appear only after setModel or invalidateAll is called again.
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
 * Binding for the activity_bsinitial_growth_value layout used by BSInitialGrowthValueActivity, in the form the data-binding compiler
 * generates: views with ids as fields, variables handlers, model.
 */
public class ActivityBsinitialGrowthValueBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The map stays empty: every view this binding uses is located by mapBindings from its
        // binding tag, not by id.
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    public final android.widget.TextView bsDowngradeWarningValue;
    @NonNull
    public final android.widget.TextView bsIntermediateInitialValue;
    @NonNull
    public final android.widget.TextView bsPrimaryInitialValue;
    @NonNull
    public final android.widget.TextView bsSeniorInitialValue;
    @NonNull
    public final android.widget.TextView bsUpgradeWarningValue;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // variables
    @Nullable
    private com.talvira.businesssecretary.my.setting.BSInitialGrowthValueActivity mHandlers;
    /**
     * Source of the five displayed strings; if it is null, each text view receives a null text on
     * the next rebind.
     */
    @Nullable
    private com.talvira.businesssecretary.my.setting.model.BSGrowthValueConfigViewModel mModel;
    // listeners
    private OnClickListenerImpl mHandlersOnClickPrimaryInitialValueAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlersOnClickIntermediateInitialValueAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlersOnClickSeniorInitialValueAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlersOnClickDegradationWarningValueAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHandlersOnClickUpgradeWarningValueAndroidViewViewOnClickListener;

    /**
     * All bits are set at creation; the constructor's invalidateAll then replaces this with 0x4.
     */
    private long mDirtyFlags = -1;

    public ActivityBsinitialGrowthValueBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields: neither variable is watched for changes to its own contents.
        super(bindingComponent, root, 0);
        // Eleven slots: 0 is the root, odd slots 1 to 9 are the clickable row layouts and even
        // slots 2 to 10 the text views, in the order primary, intermediate, senior, downgrade
        // warning, upgrade warning.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.bsDowngradeWarningValue = (android.widget.TextView) bindings[8];
        // Clears the tag that mapBindings used to locate this view; the same is done for every
        // mapped view below.
        this.bsDowngradeWarningValue.setTag(null);
        this.bsIntermediateInitialValue = (android.widget.TextView) bindings[4];
        this.bsIntermediateInitialValue.setTag(null);
        this.bsPrimaryInitialValue = (android.widget.TextView) bindings[2];
        this.bsPrimaryInitialValue.setTag(null);
        this.bsSeniorInitialValue = (android.widget.TextView) bindings[6];
        this.bsSeniorInitialValue.setTag(null);
        this.bsUpgradeWarningValue = (android.widget.TextView) bindings[10];
        this.bsUpgradeWarningValue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full refresh: it is inside both masks used in
                // executeBindings, so the listeners and the texts are all redone.
                mDirtyFlags = 0x4L;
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
        // Ids 1 and 6 select handlers and model. The value is cast, so a wrong type throws
        // ClassCastException. Any other id returns false without storing anything.
        if (1 == variableId) {
            setHandlers((com.talvira.businesssecretary.my.setting.BSInitialGrowthValueActivity) variable);
        }
        else if (6 == variableId) {
            setModel((com.talvira.businesssecretary.my.setting.model.BSGrowthValueConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable com.talvira.businesssecretary.my.setting.BSInitialGrowthValueActivity Handlers) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same id that setVariable uses for handlers, then
        // schedules a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.talvira.businesssecretary.my.setting.BSInitialGrowthValueActivity getHandlers() {
        return mHandlers;
    }

    public void setModel(@Nullable com.talvira.businesssecretary.my.setting.model.BSGrowthValueConfigViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 refreshes only the texts: 0x2 & 0x6 is nonzero but 0x2 & 0x5 is zero, so the
            // listeners are left as they were.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public com.talvira.businesssecretary.my.setting.model.BSGrowthValueConfigViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a setter that runs during this
            // pass adds its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied to locals once, so the whole pass works from a single handlers
        // and model pair even if a setter runs meanwhile.
        com.talvira.businesssecretary.my.setting.BSInitialGrowthValueActivity handlers = mHandlers;
        com.talvira.businesssecretary.my.setting.model.BSGrowthValueConfigViewModel model = mModel;
        OnClickListenerImpl handlersOnClickPrimaryInitialValueAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersOnClickIntermediateInitialValueAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlersOnClickSeniorInitialValueAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 handlersOnClickDegradationWarningValueAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 handlersOnClickUpgradeWarningValueAndroidViewViewOnClickListener = null;
        java.lang.String modelText0 = null;
        java.lang.String modelText1 = null;
        java.lang.String modelText2 = null;
        java.lang.String modelText3 = null;
        java.lang.String modelText4 = null;
        // 0x5 combines the handlers bit 0x1 with the full-refresh bit 0x4. For example, after
        // construction the flags are 0x4, and 0x4 & 0x5 = 0x4, so the listeners are built.
        if ((dirtyFlags & 0x5L) != 0) {
                // With no handlers the five locals stay null, and the setOnClickListener calls
                // below then remove any earlier listeners.
                if (handlers != null) {
                    // read handlers::onClickPrimaryInitialValue
                    handlersOnClickPrimaryInitialValueAndroidViewViewOnClickListener = (((mHandlersOnClickPrimaryInitialValueAndroidViewViewOnClickListener == null) ? (mHandlersOnClickPrimaryInitialValueAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnClickPrimaryInitialValueAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickIntermediateInitialValue
                    handlersOnClickIntermediateInitialValueAndroidViewViewOnClickListener = (((mHandlersOnClickIntermediateInitialValueAndroidViewViewOnClickListener == null) ? (mHandlersOnClickIntermediateInitialValueAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersOnClickIntermediateInitialValueAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickSeniorInitialValue
                    handlersOnClickSeniorInitialValueAndroidViewViewOnClickListener = (((mHandlersOnClickSeniorInitialValueAndroidViewViewOnClickListener == null) ? (mHandlersOnClickSeniorInitialValueAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersOnClickSeniorInitialValueAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickDegradationWarningValue
                    handlersOnClickDegradationWarningValueAndroidViewViewOnClickListener = (((mHandlersOnClickDegradationWarningValueAndroidViewViewOnClickListener == null) ? (mHandlersOnClickDegradationWarningValueAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlersOnClickDegradationWarningValueAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickUpgradeWarningValue
                    handlersOnClickUpgradeWarningValueAndroidViewViewOnClickListener = (((mHandlersOnClickUpgradeWarningValueAndroidViewViewOnClickListener == null) ? (mHandlersOnClickUpgradeWarningValueAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mHandlersOnClickUpgradeWarningValueAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        // 0x6 combines the model bit 0x2 with 0x4. After setHandlers alone the flags are 0x1, and
        // 0x1 & 0x6 = 0, so the texts are not read again.
        if ((dirtyFlags & 0x6L) != 0) {
                if (model != null) {
                    // Getters pair with views by position: getPrimary to the primary text,
                    // getMiddle to intermediate, getSenior to senior, getDowngrade to the
                    // downgrade warning and getUpgrade to the upgrade warning.
                    modelText0 = model.getPrimary();
                    modelText1 = model.getMiddle();
                    modelText2 = model.getSenior();
                    modelText3 = model.getDowngrade();
                    modelText4 = model.getUpgrade();
                }
        }
        // Views are updated only after all values are read, using the same masks as the reads
        // above.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setOnClickListener(handlersOnClickPrimaryInitialValueAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlersOnClickIntermediateInitialValueAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(handlersOnClickSeniorInitialValueAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(handlersOnClickDegradationWarningValueAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(handlersOnClickUpgradeWarningValueAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null model all five texts are still null here and are passed to the adapter
            // as null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bsPrimaryInitialValue, modelText0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bsIntermediateInitialValue, modelText1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bsSeniorInitialValue, modelText2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bsDowngradeWarningValue, modelText3);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bsUpgradeWarningValue, modelText4);
        }
    }

    @NonNull
    public static ActivityBsinitialGrowthValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsinitialGrowthValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBsinitialGrowthValueBinding>inflate(inflater, R.layout.activity_bsinitial_growth_value, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBsinitialGrowthValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsinitialGrowthValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_bsinitial_growth_value, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBsinitialGrowthValueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsinitialGrowthValueBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's root tag is rejected with a RuntimeException that names the
        // tag it had.
        if (!"layout/activity_bsinitial_growth_value_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBsinitialGrowthValueBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.my.setting.BSInitialGrowthValueActivity value;
        public OnClickListenerImpl setValue(com.talvira.businesssecretary.my.setting.BSInitialGrowthValueActivity value) {
            this.value = value;
            // Returns null for a null activity, so the caller ends up with no listener rather than
            // one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls whichever activity the last setValue stored; the row keeps this same object,
            // so a later setValue retargets the row at once.
            this.value.onClickPrimaryInitialValue(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.my.setting.BSInitialGrowthValueActivity value;
        public OnClickListenerImpl1 setValue(com.talvira.businesssecretary.my.setting.BSInitialGrowthValueActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickIntermediateInitialValue(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.my.setting.BSInitialGrowthValueActivity value;
        public OnClickListenerImpl2 setValue(com.talvira.businesssecretary.my.setting.BSInitialGrowthValueActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSeniorInitialValue(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.my.setting.BSInitialGrowthValueActivity value;
        public OnClickListenerImpl3 setValue(com.talvira.businesssecretary.my.setting.BSInitialGrowthValueActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickDegradationWarningValue(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.my.setting.BSInitialGrowthValueActivity value;
        public OnClickListenerImpl4 setValue(com.talvira.businesssecretary.my.setting.BSInitialGrowthValueActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickUpgradeWarningValue(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
