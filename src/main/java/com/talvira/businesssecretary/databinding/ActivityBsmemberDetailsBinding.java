/*
 * Connects the member details screen's views to a BSMemberModel and to click handlers on a
 * BSMemberDetailsActivity. The constructor pulls 23 views out of the inflated layout by slot
 * index, then calls invalidateAll to mark everything dirty and request a rebind. setMember and
 * setHandlers each store their value, set one dirty bit and request a rebind. executeBindings
 * later takes and clears the bits under the lock and updates only the views that depend on them:
 * six texts from the member, five click listeners from the handlers. Static inflate and bind
 * methods create instances, and bind rejects a root whose tag does not name this layout.
 */
package com.talvira.businesssecretary.databinding;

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
import com.talvira.businesssecretary.management.member.BSMemberDetailsActivity;
import com.talvira.businesssecretary.model.BSMemberModel;

public class ActivityBsmemberDetailsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Places the views listed here, found by resource id, into slots 12 through 22 of the
        // bindings array; slots 0 to 11 are filled without this table, and those are the views
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bom, 12);
        sViewsWithIds.put(com.talvira.sellershop.R.id.bs_chat_btn, 13);
        sViewsWithIds.put(R.id.v_add_task, 14);
        sViewsWithIds.put(com.talvira.sellershop.R.id.bs_add_task, 15);
        sViewsWithIds.put(R.id.v_evaluation_ta, 16);
        sViewsWithIds.put(com.talvira.sellershop.R.id.bs_evaluation_ta, 17);
        sViewsWithIds.put(com.talvira.sellershop.R.id.iv_image, 18);
        sViewsWithIds.put(com.talvira.sellershop.R.id.tv_image, 19);
        sViewsWithIds.put(R.id.image_zw, 20);
        sViewsWithIds.put(R.id.tv_reward, 21);
        sViewsWithIds.put(R.id.bs_department, 22);
    }
    @NonNull
    public final TextView bsAddTask;
    @NonNull
    public final TextView bsChatBtn;
    @NonNull
    public final TextView bsDepartment;
    @NonNull
    public final TextView bsEvaluationTa;
    /**
     * Shows member.getPosition() after each member-driven bind.
     */
    @NonNull
    public final TextView bsPosition2;
    // views
    @NonNull
    public final ImageView imageZw;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final LinearLayout llBom;
    @NonNull
    public final LinearLayout llCallPhone;
    @NonNull
    public final LinearLayout llCreateTask;
    @NonNull
    public final LinearLayout llMutualEvalu;
    /**
     * The root of the layout, held in slot 0; it gets no listener or text of its own.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Unnamed container in slot 3 that receives the growth-score click listener.
     */
    @NonNull
    private final LinearLayout mboundView3;
    /**
     * Unnamed container in slot 5 that receives the reward click listener.
     */
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView tvCreateTask;
    @NonNull
    public final TextView tvGrowthScore;
    @NonNull
    public final TextView tvImage;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final TextView tvMutualEvalu;
    @NonNull
    public final TextView tvReward;
    @NonNull
    public final View vAddTask;
    @NonNull
    public final View vEvaluationTa;
    // variables
    @Nullable
    private BSMemberModel mMember;
    /**
     * Target of all five forwarding listeners; each listener calls one of its onClick methods.
     */
    @Nullable
    private BSMemberDetailsActivity mHandlers;
    /**
     * Listener instances cached across binds: each is created the first time a bind sees non-null
     * handlers, and later binds only retarget it through setValue.
     */
    private OnClickListenerImpl mHandlersOnClickCallPhoneAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlersOnClickMutualEvaluAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlersOnClickRewardAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlersOnClickCreateTaskAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHandlersOnClickGrowthScoreAndroidViewViewOnClickListener;

    /**
     * Pending-change bits, as the flag mapping at the end lists them: 0x1 member, 0x2 handlers,
     * 0x4 full refresh. The all-ones start value never reaches a bind, because the constructor's
     * invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBsmemberDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects 23 views into slots 0 to 22; each cast below must match the view type found at
        // that slot, otherwise a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.bsAddTask = (TextView) bindings[15];
        this.bsChatBtn = (TextView) bindings[13];
        this.bsDepartment = (TextView) bindings[22];
        this.bsEvaluationTa = (TextView) bindings[17];
        this.bsPosition2 = (TextView) bindings[2];
        // Only the views from slots 0 to 11 have their tag cleared after lookup; the id-mapped
        // views from slot 12 on keep theirs.
        this.bsPosition2.setTag(null);
        this.imageZw = (ImageView) bindings[20];
        this.ivImage = (ImageView) bindings[18];
        this.llBom = (LinearLayout) bindings[12];
        this.llCallPhone = (LinearLayout) bindings[6];
        this.llCallPhone.setTag(null);
        this.llCreateTask = (LinearLayout) bindings[8];
        this.llCreateTask.setTag(null);
        this.llMutualEvalu = (LinearLayout) bindings[10];
        this.llMutualEvalu.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        this.tvCreateTask = (TextView) bindings[9];
        this.tvCreateTask.setTag(null);
        this.tvGrowthScore = (TextView) bindings[4];
        this.tvGrowthScore.setTag(null);
        this.tvImage = (TextView) bindings[19];
        this.tvMobile = (TextView) bindings[7];
        this.tvMobile.setTag(null);
        this.tvMutualEvalu = (TextView) bindings[11];
        this.tvMutualEvalu.setTag(null);
        this.tvReward = (TextView) bindings[21];
        this.vAddTask = (View) bindings[14];
        this.vEvaluationTa = (View) bindings[16];
        setRootTag(root);
        // Queues the first bind, so executeBindings runs once with every dependent view included
        // even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of ORing, since 0x4 alone refreshes everything: 0x4 & 0x5 = 0x4
                // and 0x4 & 0x6 = 0x4, so both sections of executeBindings run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock the setters write under, so a bit set on another thread is
            // seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setMember((BSMemberModel) variable);
        }
        else if (1 == variableId) {
            setHandlers((BSMemberDetailsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x1, so the next bind refreshes only the six texts. It reports
     * id 5 to property observers and queues a rebind; a null member is accepted and clears the
     * texts to null strings.
     */
    public void setMember(@Nullable BSMemberModel Member) {
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public BSMemberModel getMember() {
        return mMember;
    }
    /**
     * Sets bit 0x2, so the next bind rebuilds only the click listeners; passing null removes all
     * five listeners at that bind.
     */
    public void setHandlers(@Nullable BSMemberDetailsActivity Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public BSMemberDetailsActivity getHandlers() {
        return mHandlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the bits in one locked step: a setter that runs while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String memberMobile = null;
        java.lang.String memberCreateTask = null;
        java.lang.String memberPosition = null;
        java.lang.String memberMutualEvalu = null;
        BSMemberModel member = mMember;
        java.lang.String memberGrowthScore = null;
        com.talvira.businesssecretary.management.member.BSMemberDetailsActivity handlers = mHandlers;
        java.lang.String memberUserName = null;

        // 0x5 covers a member change or a full refresh. With a null member all six strings stay
        // null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (member != null) {
                    // read member.mobile
                    memberMobile = member.getMobile();
                    // read member.createTask
                    memberCreateTask = member.getCreateTask();
                    // read member.Position
                    memberPosition = member.getPosition();
                    // read member.mutualEvalu
                    memberMutualEvalu = member.getMutualEvalu();
                    // read member.growthScore
                    memberGrowthScore = member.getGrowthScore();
                    // read member.userName
                    memberUserName = member.getUserName();
                }
        }
        OnClickListenerImpl handlersOnClickCallPhoneAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersOnClickMutualEvaluAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlersOnClickRewardAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 handlersOnClickCreateTaskAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 handlersOnClickGrowthScoreAndroidViewViewOnClickListener = null;

        // 0x6 covers a handlers change or a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {



                if (handlers != null) {
                    // read handlers::onClickCallPhone
                    handlersOnClickCallPhoneAndroidViewViewOnClickListener = (((mHandlersOnClickCallPhoneAndroidViewViewOnClickListener == null) ? (mHandlersOnClickCallPhoneAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnClickCallPhoneAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickMutualEvalu
                    handlersOnClickMutualEvaluAndroidViewViewOnClickListener = (((mHandlersOnClickMutualEvaluAndroidViewViewOnClickListener == null) ? (mHandlersOnClickMutualEvaluAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersOnClickMutualEvaluAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickReward
                    handlersOnClickRewardAndroidViewViewOnClickListener = (((mHandlersOnClickRewardAndroidViewViewOnClickListener == null) ? (mHandlersOnClickRewardAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersOnClickRewardAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickCreateTask
                    handlersOnClickCreateTaskAndroidViewViewOnClickListener = (((mHandlersOnClickCreateTaskAndroidViewViewOnClickListener == null) ? (mHandlersOnClickCreateTaskAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlersOnClickCreateTaskAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickGrowthScore
                    handlersOnClickGrowthScoreAndroidViewViewOnClickListener = (((mHandlersOnClickGrowthScoreAndroidViewViewOnClickListener == null) ? (mHandlersOnClickGrowthScoreAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mHandlersOnClickGrowthScoreAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        // Outside the null check, so a null member still overwrites the texts from the previous
        // member.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.bsPosition2, memberPosition);
            TextViewBindingAdapter.setText(this.name, memberUserName);
            TextViewBindingAdapter.setText(this.tvCreateTask, memberCreateTask);
            TextViewBindingAdapter.setText(this.tvGrowthScore, memberGrowthScore);
            TextViewBindingAdapter.setText(this.tvMobile, memberMobile);
            TextViewBindingAdapter.setText(this.tvMutualEvalu, memberMutualEvalu);
        }
        // When handlers is null, every local listener is still null, so each view loses its click
        // listener.
        if ((dirtyFlags & 0x6L) != 0) {

            this.llCallPhone.setOnClickListener(handlersOnClickCallPhoneAndroidViewViewOnClickListener);
            this.llCreateTask.setOnClickListener(handlersOnClickCreateTaskAndroidViewViewOnClickListener);
            this.llMutualEvalu.setOnClickListener(handlersOnClickMutualEvaluAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlersOnClickGrowthScoreAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(handlersOnClickRewardAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BSMemberDetailsActivity value;
        public OnClickListenerImpl setValue(BSMemberDetailsActivity value) {
            this.value = value;
            // Returning null for a null target lets the caller hand the result straight to
            // setOnClickListener as no listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickCallPhone(arg0); 
        }
    }
    /**
     * Forwards a click to onClickMutualEvalu, used by llMutualEvalu.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private BSMemberDetailsActivity value;
        public OnClickListenerImpl1 setValue(BSMemberDetailsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickMutualEvalu(arg0); 
        }
    }
    /**
     * Forwards a click to onClickReward, used by the slot-5 container.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private BSMemberDetailsActivity value;
        public OnClickListenerImpl2 setValue(BSMemberDetailsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickReward(arg0); 
        }
    }
    /**
     * Forwards a click to onClickCreateTask, used by llCreateTask.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private BSMemberDetailsActivity value;
        public OnClickListenerImpl3 setValue(BSMemberDetailsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickCreateTask(arg0); 
        }
    }
    /**
     * Forwards a click to onClickGrowthScore, used by the slot-3 container.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private BSMemberDetailsActivity value;
        public OnClickListenerImpl4 setValue(BSMemberDetailsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickGrowthScore(arg0); 
        }
    }

    @NonNull
    public static ActivityBsmemberDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsmemberDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBsmemberDetailsBinding)DataBindingUtil.<ActivityBsmemberDetailsBinding>inflate(inflater, com.talvira.sellershop.R.layout.activity_bsmember_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBsmemberDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsmemberDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.talvira.sellershop.R.layout.activity_bsmember_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBsmemberDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsmemberDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_bsmember_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBsmemberDetailsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): handlers
        flag 2 (0x4L): null
    flag mapping end*/
}
