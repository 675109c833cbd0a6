/*
 * Binds the bs_activity_cinformation layout to two variables: a CInformationActivity that handles
 * five row clicks and a BSCompanyResponseModel whose values fill four text views. Each setter
 * stores its value, raises its own dirty bit (0x1 for handlers, 0x2 for model) and requests a
 * rebind, while invalidateAll raises the refresh bit 0x4. executeBindings swaps the bits out under
 * the object lock and tests two masks. Mask 0x5 decides whether the five listeners are rebuilt and
 * attached, and mask 0x6 decides whether the model's strings are copied into the views. Because of
 * this split, changing one variable leaves the views that depend only on the other untouched.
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
 * Binding for the bs_activity_cinformation layout used by CInformationActivity, in the form the data-binding compiler
 * generates: views with ids as fields, variables handlers, model.
 */
public class BsActivityCinformationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are used.
        sIncludes = null;
        // Only icon and enterprises_area are located by id, at slots 9 and 10; the other nine
        // slots come from binding tags, which is why those views get setTag(null) below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 9);
        sViewsWithIds.put(R.id.enterprises_area, 10);
    }
    // views
    @NonNull
    public final android.widget.EditText enterpriseName;
    @NonNull
    public final android.widget.TextView enterprisesArea;
    @NonNull
    public final android.widget.TextView enterprisesScale;
    @NonNull
    public final android.widget.TextView enterprisesType;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // variables
    @Nullable
    private com.talvira.businesssecretary.minemodel.ui.CInformationActivity mHandlers;
    @Nullable
    private com.talvira.businesssecretary.minemodel.model.BSCompanyResponseModel mModel;
    // listeners
    private OnClickListenerImpl mHandlersOnSelectLogoAndroidViewViewOnClickListener;
    /**
     * Each of the five listener classes forwards to a different handler method. The instances are
     * created the first time they are needed and retargeted on each rebind.
     */
    private OnClickListenerImpl1 mHandlersOnEnterpriseNameAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlersOnEnterpriseTypeAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlersOnEnterpriseScaleAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHandlersOnEnterpriseAreaAndroidViewViewOnClickListener;

    /**
     * All bits start set; the constructor's invalidateAll then sets them to 0x4.
     */
    private long mDirtyFlags = -1;

    public BsActivityCinformationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots, indices 0 to 10: nine tagged views plus the two found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.enterpriseName = (android.widget.EditText) bindings[3];
        // The name field is a bound EditText, so its mapping tag is cleared like those of the
        // other bound views.
        this.enterpriseName.setTag(null);
        // Located by id at slot 10, yet executeBindings still writes the model's province into it.
        this.enterprisesArea = (android.widget.TextView) bindings[10];
        this.enterprisesScale = (android.widget.TextView) bindings[7];
        this.enterprisesScale.setTag(null);
        this.enterprisesType = (android.widget.TextView) bindings[5];
        this.enterprisesType.setTag(null);
        // The icon is only located here; no binding in this class writes to it.
        this.icon = (android.widget.ImageView) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Registers this binding on the root view.
        setRootTag(root);
        // Queues the first bind, which attaches listeners and texts, or clears them if the
        // variables are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The refresh bit 0x4 appears in both 0x5 and 0x6, so one call reruns listener and
                // text binding together.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any of the three bits still pending means a rebind has not yet happened.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 sets the handlers and id 6 sets the model; any other id returns false. An object of
        // the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setHandlers((com.talvira.businesssecretary.minemodel.ui.CInformationActivity) variable);
        }
        else if (6 == variableId) {
            setModel((com.talvira.businesssecretary.minemodel.model.BSCompanyResponseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable com.talvira.businesssecretary.minemodel.ui.CInformationActivity Handlers) {
        // Stored before bit 0x1 is raised, so the bind that sees the bit reads this value. Null
        // detaches all five row listeners.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1, then requests a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.talvira.businesssecretary.minemodel.ui.CInformationActivity getHandlers() {
        return mHandlers;
    }

    public void setModel(@Nullable com.talvira.businesssecretary.minemodel.model.BSCompanyResponseModel Model) {
        // Stored before bit 0x2 is raised. Null blanks the four text views on the next bind.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 6, then requests a rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public com.talvira.businesssecretary.minemodel.model.BSCompanyResponseModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is read as a plain object and not observed, so changes made inside it after
        // setModel show only after another setModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and the clear happen under one lock, so a bit raised by a concurrent setter
            // after this point waits for the next pass.
            mDirtyFlags = 0;
        }
        com.talvira.businesssecretary.minemodel.ui.CInformationActivity handlers = mHandlers;
        com.talvira.businesssecretary.minemodel.model.BSCompanyResponseModel model = mModel;
        OnClickListenerImpl handlersOnSelectLogoAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersOnEnterpriseNameAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlersOnEnterpriseTypeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 handlersOnEnterpriseScaleAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 handlersOnEnterpriseAreaAndroidViewViewOnClickListener = null;
        java.lang.String modelText0 = null;
        java.lang.String modelText1 = null;
        java.lang.String modelText2 = null;
        java.lang.String modelProvince = null;
        // 0x5 is the handlers bit 0x1 plus the refresh bit 0x4. Example: after setModel alone the
        // flags are 0x2, and 0x2 & 0x5 = 0, so the listeners are neither rebuilt nor reassigned
        // and keep their earlier state.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null activity leaves all five listener locals null, and the assignment below
                // then removes every row listener.
                if (handlers != null) {
                    // read handlers::onSelectLogo
                    handlersOnSelectLogoAndroidViewViewOnClickListener = (((mHandlersOnSelectLogoAndroidViewViewOnClickListener == null) ? (mHandlersOnSelectLogoAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnSelectLogoAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onEnterpriseName
                    handlersOnEnterpriseNameAndroidViewViewOnClickListener = (((mHandlersOnEnterpriseNameAndroidViewViewOnClickListener == null) ? (mHandlersOnEnterpriseNameAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersOnEnterpriseNameAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onEnterpriseType
                    handlersOnEnterpriseTypeAndroidViewViewOnClickListener = (((mHandlersOnEnterpriseTypeAndroidViewViewOnClickListener == null) ? (mHandlersOnEnterpriseTypeAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersOnEnterpriseTypeAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onEnterpriseScale
                    handlersOnEnterpriseScaleAndroidViewViewOnClickListener = (((mHandlersOnEnterpriseScaleAndroidViewViewOnClickListener == null) ? (mHandlersOnEnterpriseScaleAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlersOnEnterpriseScaleAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onEnterpriseArea
                    handlersOnEnterpriseAreaAndroidViewViewOnClickListener = (((mHandlersOnEnterpriseAreaAndroidViewViewOnClickListener == null) ? (mHandlersOnEnterpriseAreaAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mHandlersOnEnterpriseAreaAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        // 0x6 is the model bit 0x2 plus the refresh bit 0x4. After setHandlers alone the flags are
        // 0x1, and 0x1 & 0x6 = 0, so the texts stay as they are.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null model all four strings stay null, and the views below receive null
                // text.
                if (model != null) {
                    // Name and IndustryText are read as fields, while the scale text and province
                    // come from getters; whatever they return is shown unchanged.
                    modelText0 = model.Name;
                    modelText1 = model.IndustryText;
                    modelText2 = model.getScaleText();
                    modelProvince = model.getProvince();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The five rows in slots 1, 2, 4, 6 and 8 each get the listener for their own handler
            // method.
            this.mboundView1.setOnClickListener(handlersOnSelectLogoAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlersOnEnterpriseNameAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(handlersOnEnterpriseTypeAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(handlersOnEnterpriseScaleAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(handlersOnEnterpriseAreaAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // enterpriseName is an EditText, so a rebind triggered by bit 0x2 or 0x4 can replace
            // what the user has typed with model.Name.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.enterpriseName, modelText0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.enterprisesType, modelText1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.enterprisesScale, modelText2);
            // The province goes into enterprisesArea, the view located by id at slot 10.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.enterprisesArea, modelProvince);
        }
    }

    @NonNull
    public static BsActivityCinformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BsActivityCinformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaching it only when attachToRoot is
        // true.
        return DataBindingUtil.<BsActivityCinformationBinding>inflate(inflater, R.layout.bs_activity_cinformation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BsActivityCinformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BsActivityCinformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the new root through bind, so its tag is verified.
        return bind(inflater.inflate(R.layout.bs_activity_cinformation, null, false), bindingComponent);
    }
    @NonNull
    public static BsActivityCinformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BsActivityCinformationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root carries this tag, and any other view throws RuntimeException.
        if (!"layout/bs_activity_cinformation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BsActivityCinformationBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.minemodel.ui.CInformationActivity value;
        public OnClickListenerImpl setValue(com.talvira.businesssecretary.minemodel.ui.CInformationActivity value) {
            this.value = value;
            // Returns null for a null activity, so no listener that would throw on click is ever
            // attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to onSelectLogo.
            this.value.onSelectLogo(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.minemodel.ui.CInformationActivity value;
        public OnClickListenerImpl1 setValue(com.talvira.businesssecretary.minemodel.ui.CInformationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to onEnterpriseName.
            this.value.onEnterpriseName(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.minemodel.ui.CInformationActivity value;
        public OnClickListenerImpl2 setValue(com.talvira.businesssecretary.minemodel.ui.CInformationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to onEnterpriseType.
            this.value.onEnterpriseType(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.minemodel.ui.CInformationActivity value;
        public OnClickListenerImpl3 setValue(com.talvira.businesssecretary.minemodel.ui.CInformationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to onEnterpriseScale.
            this.value.onEnterpriseScale(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.minemodel.ui.CInformationActivity value;
        public OnClickListenerImpl4 setValue(com.talvira.businesssecretary.minemodel.ui.CInformationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to onEnterpriseArea.
            this.value.onEnterpriseArea(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
