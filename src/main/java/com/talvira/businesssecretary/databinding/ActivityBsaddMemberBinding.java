/*
 * Connects the add-member screen's layout to two variables: a BSAddMemberActivity that receives
 * clicks and a BSMemberModel whose strings fill the form. Setting either variable records a dirty
 * bit and asks for a rebind. executeBindings later takes and clears the bits under the object's
 * lock and re-applies only the affected group: click listeners for the handler bit, texts for the
 * model bit, and both after invalidateAll. Each click goes through a small reusable forwarder that
 * passes the View to one handler method. The static inflate and bind methods are how an instance
 * is obtained from the layout.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.management.member.BSAddMemberActivity;
import com.talvira.businesssecretary.model.BSMemberModel;

/**
 * Holds direct references to the layout's views. The public ones are left for the activity to read
 * or change; the private ones are used only inside this class.
 */
public class ActivityBsaddMemberBinding extends ViewDataBinding {
    /**
     * No included layouts are declared, so mapBindings resolves every view from this layout alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag. Indices 19 through 28 follow the tagged views at 0 through 18, and 29 slots in total
     * are passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bs_department, 19);
        sViewsWithIds.put(R.id.bs_select_level, 20);
        sViewsWithIds.put(R.id.ll_check, 21);
        sViewsWithIds.put(com.talvira.sellershop.R.id.bs_rise_pay_growth_value, 22);
        sViewsWithIds.put(R.id.bs_be_up_position_value, 23);
        sViewsWithIds.put(R.id.bs_warning_leave_position_value, 24);
        sViewsWithIds.put(R.id.bs_growth_text, 25);
        sViewsWithIds.put(R.id.bs_hiredate_time, 26);
        sViewsWithIds.put(R.id.ll_pwd, 27);
        sViewsWithIds.put(R.id.bs_pwd, 28);
    }

    /**
     * Views at slots 19 to 28, such as this one, have no expressions bound here; they are exposed
     * only so outside code can reach them directly.
     */
    @NonNull
    public final TextView bsBeUpPositionValue;
    @NonNull
    public final EditText bsAcquisition;
    @NonNull
    public final ImageView bsClose;
    @NonNull
    public final TextView bsDepartment;
    @NonNull
    public final TextView bsGrowthText;
    @NonNull
    public final ImageView bsGrowthValue;
    @NonNull
    public final TextView bsHiredate;
    @NonNull
    public final ImageView bsHiredateTime;
    @NonNull
    public final EditText bsIphone;
    @NonNull
    public final TextView bsLevel;
    @NonNull
    public final EditText bsName;
    @NonNull
    public final EditText bsOptionScore;
    @NonNull
    public final TextView bsPosition;
    @NonNull
    public final TextView bsRisePayGrowthValue;
    @NonNull
    public final ImageView bsSelectLevel;
    @NonNull
    public final TextView bsSex;
    @NonNull
    public final TextView bsWarningLeavePositionValue;
    /**
     * This class never sets text on this field, unlike bsName, bsIphone and bsSalary, which are
     * filled from the model.
     */
    @NonNull
    public final EditText bsPwd;
    @NonNull
    public final EditText bsSalary;
    @NonNull
    public final TextView delete;
    @NonNull
    public final LinearLayout llCheck;
    @NonNull
    public final LinearLayout llPwd;
    /**
     * Last handler given to setHandlers. It is read once at the start of each executeBindings
     * pass, so a change takes effect on the next pass.
     */
    @Nullable
    private BSAddMemberActivity mHandlers;
    /**
     * Last model given to setModels. Like the handler, it is read once per pass.
     */
    @Nullable
    private BSMemberModel mModels;
    /**
     * Root view at slot 0, passed to setRootTag in the constructor; nothing else is bound to it.
     */
    @NonNull
    private final ScrollView scrollRoot;
    @NonNull
    private final RelativeLayout hiredateRow;
    @NonNull
    private final TextView mailListText;
    @NonNull
    private final LinearLayout sexRow;
    @NonNull
    private final LinearLayout selectDepartmentRow;
    @NonNull
    private final LinearLayout selectPositionRow;
    @NonNull
    private final LinearLayout levelRow;
    /**
     * Cached forwarders, one per handler method. Each is created lazily on the first pass with a
     * non-null handler and reused afterwards by re-pointing it with setValue.
     */
    private OnClickListenerImpl8 mCleanHiredateListener;
    private OnClickListenerImpl1 mDelectListener;
    private OnClickListenerImpl2 mSelectPositionListener;
    private OnClickListenerImpl3 mHiredateListener;
    private OnClickListenerImpl4 mGrowthValueListener;
    private OnClickListenerImpl5 mLevelListener;
    private OnClickListenerImpl mMailListListener;
    private OnClickListenerImpl7 mSelectDepartmentListener;
    private OnClickListenerImpl6 mSexListener;
    /**
     * Dirty bits as listed in the flag mapping below. The constructor's invalidateAll replaces
     * this starting value with 0x4 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Builds the view fields from an inflated root. Callers normally reach it through bind, which
     * checks the root's tag first.
     */
    public ActivityBsaddMemberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills a 29-slot array, placing tagged views by the index in
        // their tag and id-only views through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.bsAcquisition = (EditText) bindings[17];
        // Clearing the tag after mapping removes the binding marker from views that were found by
        // tag; views found through sViewsWithIds are not touched.
        this.bsAcquisition.setTag(null);
        this.bsBeUpPositionValue = (TextView) bindings[23];
        this.bsClose = (ImageView) bindings[13];
        this.bsClose.setTag(null);
        this.bsDepartment = (TextView) bindings[19];
        this.bsGrowthText = (TextView) bindings[25];
        this.bsGrowthValue = (ImageView) bindings[11];
        this.bsGrowthValue.setTag(null);
        this.bsHiredate = (TextView) bindings[12];
        this.bsHiredate.setTag(null);
        this.bsHiredateTime = (ImageView) bindings[26];
        this.bsIphone = (EditText) bindings[3];
        this.bsIphone.setTag(null);
        this.bsLevel = (TextView) bindings[10];
        this.bsLevel.setTag(null);
        this.bsName = (EditText) bindings[1];
        this.bsName.setTag(null);
        this.bsOptionScore = (EditText) bindings[16];
        this.bsOptionScore.setTag(null);
        this.bsPosition = (TextView) bindings[8];
        this.bsPosition.setTag(null);
        this.bsPwd = (EditText) bindings[28];
        this.bsRisePayGrowthValue = (TextView) bindings[22];
        this.bsSalary = (EditText) bindings[15];
        this.bsSalary.setTag(null);
        this.bsSelectLevel = (ImageView) bindings[20];
        this.bsSex = (TextView) bindings[5];
        this.bsSex.setTag(null);
        this.bsWarningLeavePositionValue = (TextView) bindings[24];
        this.delete = (TextView) bindings[18];
        this.delete.setTag(null);
        this.llCheck = (LinearLayout) bindings[21];
        this.llPwd = (LinearLayout) bindings[27];
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.hiredateRow = (RelativeLayout) bindings[14];
        this.hiredateRow.setTag(null);
        this.mailListText = (TextView) bindings[2];
        this.mailListText.setTag(null);
        this.sexRow = (LinearLayout) bindings[4];
        this.sexRow.setTag(null);
        this.selectDepartmentRow = (LinearLayout) bindings[6];
        this.selectDepartmentRow.setTag(null);
        this.selectPositionRow = (LinearLayout) bindings[7];
        this.selectPositionRow.setTag(null);
        this.levelRow = (LinearLayout) bindings[9];
        this.levelRow.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty, so the first pass sets listeners and texts even before any
        // variable is supplied.
        invalidateAll();
    }

    /**
     * Sets only the 0x4 bit, which both masks in executeBindings (0x5 and 0x6) include. One pass
     * then re-applies listeners and texts from whatever variables are held at that moment.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first pass clears the bits, and again after any
     * setter or invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by the same ids that setHandlers and setModels notify with: 1 goes to the
     * handler and 7 to the model. Any other id returns false and changes nothing. A value of the
     * wrong class fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setHandlers((BSAddMemberActivity) variable);
        } else if (7 == variableId) {
            setModels((BSMemberModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the handler, then marks bit 0x1 and requests a rebind; the views get the new
     * listeners only when executeBindings runs. Passing null removes every click listener on that
     * pass.
     */
    public void setHandlers(@Nullable BSAddMemberActivity Handlers) {
        this.mHandlers = Handlers;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding with id 1, the same id setVariable accepts for the
        // handler.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public BSAddMemberActivity getHandlers() {
        return mHandlers;
    }

    /**
     * Marks bit 0x2 only, so the next pass re-sets the nine text fields and leaves the listeners
     * as they are. Passing null empties those fields.
     */
    public void setModels(@Nullable BSMemberModel Models) {
        this.mModels = Models;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public BSMemberModel getModels() {
        return mModels;
    }

    /**
     * Returns false for every change, so nothing observed inside the model triggers a rebind.
     * Edits to a BSMemberModel appear only after setModels is called again or the binding is
     * invalidated.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Works in two phases: it first reads listeners and model strings into locals, then writes
     * them to the views, with each phase gated by the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits in one locked step means a setter that runs during this
        // pass leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelsOptionScore = null;
        String modelsLevelName = null;
        String modelsSharesScore = null;
        // Both variables are copied to locals so the whole pass uses one handler and one model,
        // even if a setter replaces a field meanwhile.
        BSAddMemberActivity handlers = mHandlers;
        OnClickListenerImpl6 handlersOnClickSexAndroidViewViewOnClickListener = null;
        java.lang.String modelsPosition = null;
        java.lang.String modelsMobile = null;
        java.lang.String modelsEntryDate = null;
        java.lang.String modelsSexText = null;
        OnClickListenerImpl7 handlersOnClickSelectDepartmentAndroidViewViewOnClickListener = null;
        java.lang.String modelsUserName = null;
        OnClickListenerImpl handlersOnClickMailListAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 handlersOnClickLevelAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersOnClickDelectAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlersOnClickSelectPositionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 handlersOnClickHiredateAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 handlersOnClickGrowthValueAndroidViewViewOnClickListener = null;
        OnClickListenerImpl8 handlersOnClickCleanHiredateAndroidViewViewOnClickListener = null;
        BSMemberModel models = mModels;
        java.lang.String modelsSalary = null;

        // 0x5 covers the handler bit and the invalidate-all bit. With a null handler no forwarder
        // is read, the locals stay null, and the views below receive null listeners.
        if ((dirtyFlags & 0x5L) != 0) {
                // read handlers
                if (handlers != null) {
                    // read handlers::onClickSex
                    {
                        // Created on first use and then kept, so repeated passes do not allocate
                        // new forwarders.
                        if (this.mSexListener == null) {
                            this.mSexListener = new OnClickListenerImpl6();
                        }
                        // setValue re-points the shared forwarder and returns it, or returns null
                        // when the handler is null.
                        handlersOnClickSexAndroidViewViewOnClickListener = this.mSexListener.setValue(handlers);
                    }
                    // read handlers::onClickSelectDepartment
                    {
                        if (this.mSelectDepartmentListener == null) {
                            this.mSelectDepartmentListener = new OnClickListenerImpl7();
                        }
                        handlersOnClickSelectDepartmentAndroidViewViewOnClickListener = this.mSelectDepartmentListener.setValue(handlers);
                    }
                    // read handlers::onClickMailList
                    {
                        if (this.mMailListListener == null) {
                            this.mMailListListener = new OnClickListenerImpl();
                        }
                        handlersOnClickMailListAndroidViewViewOnClickListener = this.mMailListListener.setValue(handlers);
                    }
                    // read handlers::onClickLevel
                    {
                        if (this.mLevelListener == null) {
                            this.mLevelListener = new OnClickListenerImpl5();
                        }
                        handlersOnClickLevelAndroidViewViewOnClickListener = this.mLevelListener.setValue(handlers);
                    }
                    // read handlers::onClickDelect
                    {
                        if (this.mDelectListener == null) {
                            this.mDelectListener = new OnClickListenerImpl1();
                        }
                        handlersOnClickDelectAndroidViewViewOnClickListener = this.mDelectListener.setValue(handlers);
                    }
                    // read handlers::onClickSelectPosition
                    {
                        if (this.mSelectPositionListener == null) {
                            this.mSelectPositionListener = new OnClickListenerImpl2();
                        }
                        handlersOnClickSelectPositionAndroidViewViewOnClickListener = this.mSelectPositionListener.setValue(handlers);
                    }
                    // read handlers::onClickHiredate
                    {
                        if (this.mHiredateListener == null) {
                            this.mHiredateListener = new OnClickListenerImpl3();
                        }
                        handlersOnClickHiredateAndroidViewViewOnClickListener = this.mHiredateListener.setValue(handlers);
                    }
                    // read handlers::onClickGrowthValue
                    {
                        if (this.mGrowthValueListener == null) {
                            this.mGrowthValueListener = new OnClickListenerImpl4();
                        }
                        handlersOnClickGrowthValueAndroidViewViewOnClickListener = this.mGrowthValueListener.setValue(handlers);
                    }
                    // read handlers::onClickCleanHiredate
                    {
                        if (this.mCleanHiredateListener == null) {
                            this.mCleanHiredateListener = new OnClickListenerImpl8();
                        }
                        handlersOnClickCleanHiredateAndroidViewViewOnClickListener = this.mCleanHiredateListener.setValue(handlers);
                    }
                }
        }
        // 0x6 covers the model bit and invalidate-all. For example, after setModels alone the
        // snapshot is 0x2: 0x2 & 0x5 is 0, so the listener blocks are skipped, and 0x2 & 0x6 is 2,
        // so only the strings are read and set.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null model every string stays null, and all nine fields below are set
                // from null.
                if (models != null) {
                    // read models.OptionScore
                    modelsOptionScore = models.getOptionScore();
                    // read models.levelName
                    modelsLevelName = models.getLevelName();
                    // read models.SharesScore
                    modelsSharesScore = models.getSharesScore();
                    // read models.position
                    modelsPosition = models.getPosition();
                    // read models.mobile
                    modelsMobile = models.getMobile();
                    // read models.entryDate
                    modelsEntryDate = models.getEntryDate();
                    // read models.sexText
                    modelsSexText = models.getSexText();
                    // read models.userName
                    modelsUserName = models.getUserName();
                    // read models.salary
                    modelsSalary = models.getSalary();
                }
        }
        // Nine views get listeners here; a null local removes any listener the view had.
        if ((dirtyFlags & 0x5L) != 0) {
            this.bsClose.setOnClickListener(handlersOnClickCleanHiredateAndroidViewViewOnClickListener);
            this.bsGrowthValue.setOnClickListener(handlersOnClickGrowthValueAndroidViewViewOnClickListener);
            this.delete.setOnClickListener(handlersOnClickDelectAndroidViewViewOnClickListener);
            this.hiredateRow.setOnClickListener(handlersOnClickHiredateAndroidViewViewOnClickListener);
            this.mailListText.setOnClickListener(handlersOnClickMailListAndroidViewViewOnClickListener);
            this.sexRow.setOnClickListener(handlersOnClickSexAndroidViewViewOnClickListener);
            this.selectDepartmentRow.setOnClickListener(handlersOnClickSelectDepartmentAndroidViewViewOnClickListener);
            this.selectPositionRow.setOnClickListener(handlersOnClickSelectPositionAndroidViewViewOnClickListener);
            this.levelRow.setOnClickListener(handlersOnClickLevelAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // bsAcquisition shows getSharesScore and bsOptionScore shows getOptionScore. The
            // binding adapter skips the write when the text already matches, so an unchanged value
            // does not reset an EditText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bsAcquisition, modelsSharesScore);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bsHiredate, modelsEntryDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bsIphone, modelsMobile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bsLevel, modelsLevelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bsName, modelsUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bsOptionScore, modelsOptionScore);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bsPosition, modelsPosition);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bsSalary, modelsSalary);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bsSex, modelsSexText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that clicks are forwarded to; the same forwarder instance is kept across
         * passes.
         */
        private BSAddMemberActivity value;
        /**
         * Sets the target and returns this forwarder, or null when the target is null, so the
         * result can go straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(BSAddMemberActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view to the handler's onClickMailList; only mailListText receives
         * this forwarder.
         */
        @Override
        public void onClick(android.view.View arg0) { 
            value.onClickMailList(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on the delete view to onClickDelect.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private BSAddMemberActivity value;
        public OnClickListenerImpl1 setValue(BSAddMemberActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            value.onClickDelect(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on the bsGrowthValue image to onClickGrowthValue.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private BSAddMemberActivity value;
        public OnClickListenerImpl4 setValue(BSAddMemberActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            value.onClickGrowthValue(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on the sex row to onClickSex.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private BSAddMemberActivity value;
        public OnClickListenerImpl6 setValue(BSAddMemberActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            value.onClickSex(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on the department row to onClickSelectDepartment.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private BSAddMemberActivity value;
        public OnClickListenerImpl7 setValue(BSAddMemberActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            value.onClickSelectDepartment(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on the level row to onClickLevel.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private BSAddMemberActivity value;
        public OnClickListenerImpl5 setValue(BSAddMemberActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            value.onClickLevel(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on the position row to onClickSelectPosition.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private BSAddMemberActivity value;
        public OnClickListenerImpl2 setValue(BSAddMemberActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            value.onClickSelectPosition(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on the bsClose image to onClickCleanHiredate.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private BSAddMemberActivity value;
        public OnClickListenerImpl8 setValue(BSAddMemberActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            value.onClickCleanHiredate(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on the hire-date row to onClickHiredate.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private BSAddMemberActivity value;
        public OnClickListenerImpl3 setValue(BSAddMemberActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            value.onClickHiredate(arg0); 
        }
    }
    /**
     * Uses DataBindingUtil's default component.
     */
    @NonNull
    public static ActivityBsaddMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_bsadd_member against the given parent and attaches it only when
     * attachToRoot is true; DataBindingUtil creates the binding.
     */
    @NonNull
    public static ActivityBsaddMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBsaddMemberBinding)DataBindingUtil.<ActivityBsaddMemberBinding>inflate(inflater, com.talvira.sellershop.R.layout.activity_bsadd_member, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and the default component.
     */
    @NonNull
    public static ActivityBsaddMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then runs the result through bind, so its tag
     * check applies here too.
     */
    @NonNull
    public static ActivityBsaddMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.talvira.sellershop.R.layout.activity_bsadd_member, null, false), bindingComponent);
    }
    /**
     * Binds an existing view using the default component.
     */
    @NonNull
    public static ActivityBsaddMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsaddMemberBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, such as a root from another
        // layout, by throwing a RuntimeException that names the tag found.
        if (!"layout/activity_bsadd_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding; nothing here returns an existing one for the same view.
        return new ActivityBsaddMemberBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): models
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
