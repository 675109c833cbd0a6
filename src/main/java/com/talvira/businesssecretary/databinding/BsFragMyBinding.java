/*
 * Binds the "my" profile screen: five text views show strings read from a user-center view model,
 * seven clickable areas forward clicks to methods of a fragment, and a title layout is included.
 * Setting either variable through setHandlers, setModels or setVariable ORs a bit into a shared
 * dirty mask and requests a rebind. executeBindings later reads and clears that mask under this
 * object's lock and refreshes only the views whose input changed. Click listeners are small
 * reusable objects that hold the current fragment and forward each click to one of its methods.
 * The included title binding is invalidated, observed and rebound together with this one.
 */
package com.talvira.businesssecretary.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.main.my.BSMyFragment;
import com.talvira.businesssecretary.main.my.model.BSUserCenterViewModel;

public class BsFragMyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView bsTvBonus;
    @NonNull
    public final TextView bsTvGrowth;
    @NonNull
    public final TextView bsTvPhone;
    @NonNull
    public final TextView bsTvSalary;
    @NonNull
    public final TextView cpName;
    @NonNull
    public final LinearLayout growthValue;
    @NonNull
    public final ImageView icon;
    @Nullable
    public final BsBaseTitleBinding includeTitle;
    @NonNull
    public final LinearLayout llBsBonus;
    @NonNull
    public final LinearLayout llBsSalary;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView tvPostion;
    // variables
    @Nullable
    private BSMyFragment mHandlers;
    @Nullable
    private BSUserCenterViewModel mModels;
    // listeners
    private OnClickListenerImpl mHandlersOnMyBonusAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlersOnClickInfoAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlersOnEvaluationAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlersOnRankingAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHandlersOnMySalaryAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mHandlersOnCenterAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mHandlersOnGrowthValueAndroidViewViewOnClickListener;

    /**
     * Starts with all bits set, and the constructor's invalidateAll then narrows it to 0x8, a bit
     * that both masks tested in executeBindings include.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the root, slots 1 to 12 are views driven by expressions, 13 is the included
        // title, and 14 to 16 are views reached only by id (icon, salary text, bonus text), making
        // 17 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[] {"bs_base_title"}, new int[] {13}, new int[] {R.layout.bs_base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(android.support.v4.R.id.icon, 14);
        sViewsWithIds.put(R.id.bs_tv_salary, 15);
        sViewsWithIds.put(R.id.bs_tv_bonus, 16);
    }

    public BsFragMyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observed local field, the included title binding.
        super(bindingComponent, root, 1);
        // Fills 17 slots; every cast below depends on the slot numbers declared in the static
        // block.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.bsTvBonus = (TextView) bindings[16];
        this.bsTvGrowth = (TextView) bindings[7];
        // Only views driven by expressions have their tag cleared; the id-only views at slots 14
        // to 16 are just cast and stored.
        this.bsTvGrowth.setTag(null);
        this.bsTvPhone = (TextView) bindings[5];
        this.bsTvPhone.setTag(null);
        this.bsTvSalary = (TextView) bindings[15];
        this.cpName = (TextView) bindings[3];
        this.cpName.setTag(null);
        this.growthValue = (LinearLayout) bindings[6];
        this.growthValue.setTag(null);
        this.icon = (ImageView) bindings[14];
        this.includeTitle = (BsBaseTitleBinding) bindings[13];
        // Registers the title as a child binding so that its pending state is tracked together
        // with this one.
        setContainedBinding(this.includeTitle);
        this.llBsBonus = (LinearLayout) bindings[9];
        this.llBsBonus.setTag(null);
        this.llBsSalary = (LinearLayout) bindings[8];
        this.llBsSalary.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        this.tvPostion = (TextView) bindings[4];
        this.tvPostion.setTag(null);
        setRootTag(root);
        // The first pass fills every text and listener, because invalidateAll sets 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks tested in executeBindings, 0xa and 0xc, so this single
                // bit refreshes the texts and the listeners together.
                mDirtyFlags = 0x8L;
        }
        // The included binding has its own flags and must be invalidated on its own.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the title's 0x1, means work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, because the title binding guards its own state.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 selects the fragment and id 7 the view model, and any other id returns false.
        // Passing a value of the wrong type for either id throws ClassCastException at the cast.
        if (1 == variableId) {
            setHandlers((BSMyFragment) variable);
        }
        else if (7 == variableId) {
            setModels((BSUserCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted, and the next pass then removes all seven click listeners.
     */
    public void setHandlers(@Nullable BSMyFragment Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Bit 0x2 makes the next pass rebuild and reapply only the click listeners: 0x2 & 0xa
            // is nonzero, while 0x2 & 0xc is 0.
            mDirtyFlags |= 0x2L;
        }
        // Notifies callbacks registered on this binding about property id 1, then asks for a
        // rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public BSMyFragment getHandlers() {
        return mHandlers;
    }

    /**
     * Null is accepted, and the next pass then passes null to all five text views.
     */
    public void setModels(@Nullable BSUserCenterViewModel Models) {
        this.mModels = Models;
        synchronized(this) {
            // Bit 0x4 refreshes only the five texts. The model itself is not observed, so changes
            // made inside it show only after setModels or invalidateAll is called again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public BSUserCenterViewModel getModels() {
        return mModels;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData observed by the title binding follows the same lifecycle
        // owner.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title binding, is handled; other ids return false and request no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((BsBaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(BsBaseTitleBinding IncludeTitle, int fieldId) {
        switch (fieldId) {
            // Sets bit 0x1, which is in neither 0xa nor 0xc, so a title-only change skips this
            // layout's texts and listeners and only reaches executeBindingsOn.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelsCompanyName = null;
        java.lang.String modelsGrowValue = null;
        // The variables are read once into locals, and the rest of the pass works from these
        // locals.
        com.talvira.businesssecretary.main.my.BSMyFragment handlers = mHandlers;
        java.lang.String modelsPosition = null;
        java.lang.String modelsMobile = null;
        com.talvira.businesssecretary.main.my.model.BSUserCenterViewModel models = mModels;
        java.lang.String modelsUserName = null;
        OnClickListenerImpl handlersOnMyBonusListener = null;
        OnClickListenerImpl1 handlersOnClickInfoListener = null;
        OnClickListenerImpl2 handlersOnEvaluationListener = null;
        OnClickListenerImpl3 handlersOnRankingListener = null;
        OnClickListenerImpl4 handlersOnMySalaryListener = null;
        OnClickListenerImpl5 handlersOnCenterListener = null;
        OnClickListenerImpl6 handlersOnGrowthValueListener = null;

        // 0xa is the handlers bit 0x2 plus the full-refresh bit 0x8. For example, after setModels
        // alone the mask is 0x4, and 0x4 & 0xa is 0, so the listeners are left alone.
        if ((dirtyFlags & 0xaL) != 0) {
                // With a null fragment every listener local stays null, and all seven views lose
                // their listener below.
                if (handlers != null) {
                    // listener objects are created once and reused with the current handlers
                    handlersOnMyBonusListener = (((mHandlersOnMyBonusAndroidViewViewOnClickListener == null) ? (mHandlersOnMyBonusAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnMyBonusAndroidViewViewOnClickListener).setValue(handlers));
                    handlersOnClickInfoListener = (((mHandlersOnClickInfoAndroidViewViewOnClickListener == null) ? (mHandlersOnClickInfoAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersOnClickInfoAndroidViewViewOnClickListener).setValue(handlers));
                    handlersOnEvaluationListener = (((mHandlersOnEvaluationAndroidViewViewOnClickListener == null) ? (mHandlersOnEvaluationAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersOnEvaluationAndroidViewViewOnClickListener).setValue(handlers));
                    handlersOnRankingListener = (((mHandlersOnRankingAndroidViewViewOnClickListener == null) ? (mHandlersOnRankingAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlersOnRankingAndroidViewViewOnClickListener).setValue(handlers));
                    handlersOnMySalaryListener = (((mHandlersOnMySalaryAndroidViewViewOnClickListener == null) ? (mHandlersOnMySalaryAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mHandlersOnMySalaryAndroidViewViewOnClickListener).setValue(handlers));
                    handlersOnCenterListener = (((mHandlersOnCenterAndroidViewViewOnClickListener == null) ? (mHandlersOnCenterAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mHandlersOnCenterAndroidViewViewOnClickListener).setValue(handlers));
                    handlersOnGrowthValueListener = (((mHandlersOnGrowthValueAndroidViewViewOnClickListener == null) ? (mHandlersOnGrowthValueAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mHandlersOnGrowthValueAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        // 0xc is the models bit 0x4 plus 0x8; with a null model all five strings stay null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (models != null) {
                    // read models.companyName
                    modelsCompanyName = models.getCompanyName();
                    // read models.growValue
                    modelsGrowValue = models.getGrowValue();
                    // read models.position
                    modelsPosition = models.getPosition();
                    // read models.mobile
                    modelsMobile = models.getMobile();
                    // read models.userName
                    modelsUserName = models.getUserName();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // TextViewBindingAdapter.setText leaves a view unchanged when the new text equals the
            // current one.
            TextViewBindingAdapter.setText(this.bsTvGrowth, modelsGrowValue);
            TextViewBindingAdapter.setText(this.bsTvPhone, modelsMobile);
            TextViewBindingAdapter.setText(this.cpName, modelsCompanyName);
            TextViewBindingAdapter.setText(this.name, modelsUserName);
            TextViewBindingAdapter.setText(this.tvPostion, modelsPosition);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Pairs each area with a fragment method: growthValue goes to onGrowthValue, llBsBonus
            // to onMyBonus, llBsSalary to onMySalary, slot 1 to onClickInfo, slot 10 to
            // onEvaluation, slot 11 to onRanking and slot 12 to onCenter.
            this.growthValue.setOnClickListener(handlersOnGrowthValueListener);
            this.llBsBonus.setOnClickListener(handlersOnMyBonusListener);
            this.llBsSalary.setOnClickListener(handlersOnMySalaryListener);
            this.mboundView1.setOnClickListener(handlersOnClickInfoListener);
            this.mboundView10.setOnClickListener(handlersOnEvaluationListener);
            this.mboundView11.setOnClickListener(handlersOnRankingListener);
            this.mboundView12.setOnClickListener(handlersOnCenterListener);
        }
        // The title binding runs on every pass, whatever bits this layout had set.
        executeBindingsOn(includeTitle);
    }

    @NonNull
    public static BsFragMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BsFragMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding that matches it.
        return DataBindingUtil.<BsFragMyBinding>inflate(inflater, com.talvira.sellershop.R.layout.bs_frag_my, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BsFragMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BsFragMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching; the caller must add the view to a
        // hierarchy.
        return bind(inflater.inflate(com.talvira.sellershop.R.layout.bs_frag_my, null, false), bindingComponent);
    }

    @NonNull
    public static BsFragMyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BsFragMyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must still carry this layout's marker tag; otherwise this throws instead of
        // binding the wrong tree.
        if (!"layout/bs_frag_my_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BsFragMyBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BSMyFragment value;
        /**
         * Returns null for a null fragment, so setOnClickListener receives null and the view gets
         * no listener; otherwise it returns this object.
         */
        public OnClickListenerImpl setValue(BSMyFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is not rechecked, because executeBindings calls setValue only with a non-null
            // fragment before attaching this listener.
            this.value.onMyBonus(arg0); 
        }
    }
    /**
     * Same pattern as the listener above, but it forwards clicks to onClickInfo.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private BSMyFragment value;
        public OnClickListenerImpl1 setValue(BSMyFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickInfo(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onEvaluation.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private BSMyFragment value;
        public OnClickListenerImpl2 setValue(BSMyFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEvaluation(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onRanking.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private BSMyFragment value;
        public OnClickListenerImpl3 setValue(BSMyFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRanking(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onMySalary.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private BSMyFragment value;
        public OnClickListenerImpl4 setValue(BSMyFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMySalary(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onCenter.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private BSMyFragment value;
        public OnClickListenerImpl5 setValue(BSMyFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCenter(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onGrowthValue.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private BSMyFragment value;
        public OnClickListenerImpl6 setValue(BSMyFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGrowthValue(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): handlers
        flag 2 (0x4L): models
        flag 3 (0x8L): null
    flag mapping end*/
}
