/*
 * Shows four score strings from a task config model in four TextViews and links four clickable
 * rows to the task-score activity's click methods. Two variables, the activity (handlers, id 1)
 * and the model (id 6), each own a dirty bit, and a third bit forces a full rebind. Each setter
 * stores its value, sets its bit under the lock and requests a pass. executeBindings then
 * refreshes only the group whose own bit or the full-rebind bit is set. Each row has its own
 * listener class that calls one activity method, and listener instances are cached in fields and
 * retargeted on each pass.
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
 * Binding for the activity_bstask_score layout used by BSTaskScoreActivity, in the form the data-binding compiler
 * generates: views with ids as fields, variables handlers, model.
 */
public class ActivityBstaskScoreBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Left empty: all nine views, rows and TextViews alike, are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    public final android.widget.TextView bsTaskAdvanceBonus;
    @NonNull
    public final android.widget.TextView bsTaskBasicScore;
    @NonNull
    public final android.widget.TextView bsTaskOvertimeDeduction;
    @NonNull
    public final android.widget.TextView bsTaskUpperLimitScore;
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
    // variables
    @Nullable
    private com.talvira.businesssecretary.my.setting.BSTaskScoreActivity mHandlers;
    @Nullable
    private com.talvira.businesssecretary.my.setting.model.BSTaskConfigModel mModel;
    // listeners
    private OnClickListenerImpl mHandlersOnClickTaskBasicScoreAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlersOnClickTaskUpperLimitScoreAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlersOnClickTaskOvertimeDeductionScoreAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlersOnClickTaskAdvanceBonusScoreAndroidViewViewOnClickListener;

    /**
     * Starts at -1 and is narrowed to 0x4 by the constructor. Bit 0x1 marks the handler, 0x2 the
     * model and 0x4 a full rebind, and zero means nothing is pending.
     */
    private long mDirtyFlags = -1;

    public ActivityBstaskScoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The nine slots pair each clickable row with the TextView in the next slot: row 1 with
        // the basic score (2), row 3 with the upper limit (4), row 5 with the overtime deduction
        // (6), and row 7 with the advance bonus (8). Slot 0 is the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bsTaskAdvanceBonus = (android.widget.TextView) bindings[8];
        // Each tag is cleared after lookup, because these views were matched by binding tag, and
        // the same applies to every view below.
        this.bsTaskAdvanceBonus.setTag(null);
        this.bsTaskBasicScore = (android.widget.TextView) bindings[2];
        this.bsTaskBasicScore.setTag(null);
        this.bsTaskOvertimeDeduction = (android.widget.TextView) bindings[6];
        this.bsTaskOvertimeDeduction.setTag(null);
        this.bsTaskUpperLimitScore = (android.widget.TextView) bindings[4];
        this.bsTaskUpperLimitScore.setTag(null);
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet it covers both groups, because the masks in
                // executeBindings, 0x5 and 0x6, both include it.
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
        // Ids 1 and 6 match the ids that setHandlers and setModel pass to notifyPropertyChanged.
        // Any other id leaves both variables unchanged and returns false.
        if (1 == variableId) {
            setHandlers((com.talvira.businesssecretary.my.setting.BSTaskScoreActivity) variable);
        }
        else if (6 == variableId) {
            setModel((com.talvira.businesssecretary.my.setting.model.BSTaskConfigModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable com.talvira.businesssecretary.my.setting.BSTaskScoreActivity Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // This is the handler bit. The lock matches the one executeBindings holds while it
            // swaps the flags out, so the bit is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.talvira.businesssecretary.my.setting.BSTaskScoreActivity getHandlers() {
        return mHandlers;
    }

    public void setModel(@Nullable com.talvira.businesssecretary.my.setting.model.BSTaskConfigModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // This is the model bit. Setting it alone refreshes only the four TextViews and leaves
            // the row listeners as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public com.talvira.businesssecretary.my.setting.model.BSTaskConfigModel getModel() {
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
            // The flags are read and zeroed in one locked step. Bits set by setters after this
            // point lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvira.businesssecretary.my.setting.BSTaskScoreActivity handlers = mHandlers;
        com.talvira.businesssecretary.my.setting.model.BSTaskConfigModel model = mModel;
        OnClickListenerImpl handlersOnClickTaskBasicScoreAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersOnClickTaskUpperLimitScoreAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlersOnClickTaskOvertimeDeductionScoreAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 handlersOnClickTaskAdvanceBonusScoreAndroidViewViewOnClickListener = null;
        java.lang.String modelText0 = null;
        java.lang.String modelText1 = null;
        java.lang.String modelText2 = null;
        java.lang.String modelText3 = null;
        // Mask 0x5 is the handler bit plus the full bit. For example, setModel alone gives flags
        // 0x2, and 0x2 & 0x5 = 0, so the listeners are neither read nor reset, while 0x2 & 0x6 = 2
        // refreshes the texts.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null handler leaves all four listener locals null, so the rows lose their
                // listeners in the block below.
                if (handlers != null) {
                    // read handlers::onClickTaskBasicScore
                    handlersOnClickTaskBasicScoreAndroidViewViewOnClickListener = (((mHandlersOnClickTaskBasicScoreAndroidViewViewOnClickListener == null) ? (mHandlersOnClickTaskBasicScoreAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnClickTaskBasicScoreAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickTaskUpperLimitScore
                    handlersOnClickTaskUpperLimitScoreAndroidViewViewOnClickListener = (((mHandlersOnClickTaskUpperLimitScoreAndroidViewViewOnClickListener == null) ? (mHandlersOnClickTaskUpperLimitScoreAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersOnClickTaskUpperLimitScoreAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickTaskOvertimeDeductionScore
                    handlersOnClickTaskOvertimeDeductionScoreAndroidViewViewOnClickListener = (((mHandlersOnClickTaskOvertimeDeductionScoreAndroidViewViewOnClickListener == null) ? (mHandlersOnClickTaskOvertimeDeductionScoreAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersOnClickTaskOvertimeDeductionScoreAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickTaskAdvanceBonusScore
                    handlersOnClickTaskAdvanceBonusScoreAndroidViewViewOnClickListener = (((mHandlersOnClickTaskAdvanceBonusScoreAndroidViewViewOnClickListener == null) ? (mHandlersOnClickTaskAdvanceBonusScoreAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlersOnClickTaskAdvanceBonusScoreAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        // Mask 0x6 is the model bit plus the full bit, so a handler-only change (0x1 & 0x6 = 0)
        // leaves the texts unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null model all four strings stay null, and the TextViews show no text.
                if (model != null) {
                    // The base score goes to bsTaskBasicScore, the range score to the upper-limit
                    // view, the overtime score to the overtime-deduction view and the advance
                    // score to the advance-bonus view, in the order of the setText calls below.
                    modelText0 = model.getBaseScore();
                    modelText1 = model.getRangeScore();
                    modelText2 = model.getOvertimeScore();
                    modelText3 = model.getAdvanceScore();
                }
        }
        // The listeners and the texts are applied under separate gates, so a change to one
        // variable never touches the other group's views.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setOnClickListener(handlersOnClickTaskBasicScoreAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlersOnClickTaskUpperLimitScoreAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(handlersOnClickTaskOvertimeDeductionScoreAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(handlersOnClickTaskAdvanceBonusScoreAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bsTaskBasicScore, modelText0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bsTaskUpperLimitScore, modelText1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bsTaskOvertimeDeduction, modelText2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bsTaskAdvanceBonus, modelText3);
        }
    }

    @NonNull
    public static ActivityBstaskScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBstaskScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout and returns this binding class, attaching it to
        // root only when attachToRoot is true.
        return DataBindingUtil.<ActivityBstaskScoreBinding>inflate(inflater, R.layout.activity_bstask_score, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBstaskScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBstaskScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root is not attached, and then checks its tag through
        // bind.
        return bind(inflater.inflate(R.layout.activity_bstask_score, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBstaskScoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBstaskScoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view tagged for any other layout, or for another variant, throws a RuntimeException
        // instead of being cast slot by slot.
        if (!"layout/activity_bstask_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBstaskScoreBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that the basic-score row's clicks are sent to, set on each binding pass.
         */
        private com.talvira.businesssecretary.my.setting.BSTaskScoreActivity value;
        public OnClickListenerImpl setValue(com.talvira.businesssecretary.my.setting.BSTaskScoreActivity value) {
            this.value = value;
            // Yields null for a null target, so executeBindings never sets a listener without a
            // target. The three classes below follow the same rule.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the clicked row view to the activity's basic-score handler.
            this.value.onClickTaskBasicScore(arg0);
        }
    }
    /**
     * Same pattern as the class above, but it calls the upper-limit handler and is set on row 3.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.my.setting.BSTaskScoreActivity value;
        public OnClickListenerImpl1 setValue(com.talvira.businesssecretary.my.setting.BSTaskScoreActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickTaskUpperLimitScore(arg0);
        }
    }
    /**
     * Same pattern, calling the overtime-deduction handler, and set on row 5.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.my.setting.BSTaskScoreActivity value;
        public OnClickListenerImpl2 setValue(com.talvira.businesssecretary.my.setting.BSTaskScoreActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickTaskOvertimeDeductionScore(arg0);
        }
    }
    /**
     * Same pattern, calling the advance-bonus handler, and set on row 7.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.talvira.businesssecretary.my.setting.BSTaskScoreActivity value;
        public OnClickListenerImpl3 setValue(com.talvira.businesssecretary.my.setting.BSTaskScoreActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickTaskAdvanceBonusScore(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
