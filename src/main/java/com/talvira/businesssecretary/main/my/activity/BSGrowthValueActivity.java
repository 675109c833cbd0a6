/*
 * Shows a user's growth-score screen for the uid passed in the launching intent. onResume asks the
 * presenter for the data, and onSuccess fills the header. It then picks either the
 * dismissal-warning panel (negative rank score) or the raise/promotion panel, and builds the
 * option/shares bar. Each bar is a list of StageStateView.StageState whose percentages are
 * truncated to whole numbers and capped at 100. When a StageStateView reports positions through
 * its listener, the labels are centred on them and then shifted apart if they overlap.
 * isNowNegative is written by setOption and read later inside that listener.
 */
package com.talvira.businesssecretary.main.my.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.base.baselibrary.Util.DisplayUtil;
import com.base.baselibrary.Util.GlideUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPActivity;
import com.talvira.businesssecretary.databinding.ActivityBsgrowthValueBinding;
import com.talvira.businesssecretary.main.my.model.BSGrowthValueInfoModel;
import com.talvira.businesssecretary.main.my.model.BSGrowthValueModel;
import com.talvira.businesssecretary.my.setting.contract.BSMyGrowthValueContract;
import com.talvira.businesssecretary.my.setting.presenter.BSMyGrowthValuePresenter;
import com.talvira.businesssecretary.view.StageStateView;

import java.util.ArrayList;
import java.util.List;

public class BSGrowthValueActivity extends BSBaseMVPActivity<ActivityBsgrowthValueBinding, BSMyGrowthValuePresenter> implements BSMyGrowthValueContract.View {

    /**
     * Written in setOption just before the listener is registered and read when the callback
     * fires, so it always reflects the model from the most recent setOption call.
     */
    private boolean isNowNegative = false; // 是否当前为负数
    private static final String TAG = "BSGrowthValueActivity";

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setImageLeftIcon(R.mipmap.bs_iconfont_down);

        // The "type" extra doubles as the screen title; an absent or empty extra falls back to the
        // default title.
        String title = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(title)) {
            setBaseTitle(title);
        } else {
            setBaseTitle("我的成长值");
        }
        setRightText("明细");
        setRightTextColor(getResources().getColor(R.color.color_FFFFFFFF));
        setBaseTitleColor(getResources().getColor(R.color.color_FFFFFFFF));
        setTitleBackgroundColor(getResources().getColor(R.color.color_1B82D1));
    }

    @Override
    protected void onRightClick() {
        // 明细
        Bundle bundle = new Bundle();
        // The uid this screen was opened with is forwarded unchanged, so the detail screen shows
        // the same user.
        String uid = getIntent().getStringExtra("uid");
        bundle.putString("uid", uid);
        startActivity(BSGrowthValueInfoActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsgrowth_value;
    }

    @Override
    protected BSMyGrowthValuePresenter getPresenter() {
        return new BSMyGrowthValuePresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The status bar uses the same colour as the title background; the ImmersionBar instance
        // created here is released in onDestroy.
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_1B82D1)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String uid = getIntent().getStringExtra("uid");
        // Fetching here rather than in initData reloads the scores on every resume, including when
        // returning from the detail screen.
        mPresenter.findGrowthValue(uid);
    }

    @Override
    public void showMessage(String errorMeg) {

    }

    @Override
    public void showMessage(int resId) {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onGrowthValueSuccess(BSGrowthValueInfoModel model) {

    }

    @Override
    public void onSuccess(BSGrowthValueModel model) {
        // A null result is ignored and whatever the views already show stays in place.
        if (model == null) {
            return;
        }
        mDataBinding.growthValue.setText(model.TotalGrowthScore + "");
        // Only one of avatar image and name text is visible: with no image URL, the user name is
        // shown in the avatar's place.
        if (!TextUtils.isEmpty(model.UserImg)) {
            mDataBinding.ivBsHeadimg.setVisibility(View.VISIBLE);
            mDataBinding.tvBsUsername.setVisibility(View.GONE);
            GlideUtil.showCircle(this, model.UserImg, R.mipmap.ic_launcher, mDataBinding.ivBsHeadimg);
        } else {
            mDataBinding.ivBsHeadimg.setVisibility(View.GONE);
            mDataBinding.tvBsUsername.setVisibility(View.VISIBLE);
            mDataBinding.tvBsUsername.setText(model.UserName);
        }
        mDataBinding.tvBsName.setText(model.UserName);
        mDataBinding.tvBsPosition.setText(model.Position + "");
        mDataBinding.tvPostionGrowthValue.setText(model.RankGrowthScore + "");

        // Only the rank score decides the panel, so a rank score of exactly 0 takes the positive
        // branch.
        if (model.RankGrowthScore < 0) {
            setNegativeGrowing(model);
        } else {
            setPositiveGrowing(model);
        }

        setOption(model);
    }

    public void setOption(BSGrowthValueModel model) {
        List<StageStateView.StageState> states = new ArrayList<>();

        // 负数时
        if (model.RankGrowthScore < 0) {
            isNowNegative = true;
            // Both branches compute the same truncated percentage, e.g. total 350 of shares 1000
            // gives 35. With SharesScore 0 the float division yields Infinity, which casts to
            // Integer.MAX_VALUE and is capped to 100, or NaN when the total is also 0, which casts
            // to 0.
            float nowProgress = (int) (((float) model.TotalGrowthScore) / model.SharesScore * 100);
            states.add(new StageStateView.StageState()
                    .setType(StageStateView.StageState.type_progress)
                    .setShowText(model.TotalGrowthScore+"")
                    .setColor(Color.parseColor("#FB8405"))
                    .setProgress(nowProgress > 100 ? 100 : nowProgress));
        }
        // 正数时
        else {
            isNowNegative = false;
            float nowProgress = (int) (((float) model.TotalGrowthScore) / model.SharesScore * 100);
            states.add(new StageStateView.StageState()
                    .setType(StageStateView.StageState.type_progress)
                    .setShowText(model.TotalGrowthScore+"")
                    .setColor(Color.parseColor("#FB8405"))
                    .setProgress(nowProgress > 100 ? 100 : nowProgress));
        }

        String text = "距获得期权还差<font color=\"#FB8405\">" + model.OptionScoreStillNeed + "</font>成长值， " +
                "距获得股权还差<font color=\"#FB8405\">" + model.SharesScoreStillNeed + "</font>成长值";

        mDataBinding.icStock.tvBsStockValueDetial.setText(Html.fromHtml(text));

        // The option threshold as a share of the shares threshold, e.g. 600 of 1000 gives 60; it
        // is only used when OptionScore is non-zero.
        float optionProgress = (int) (((float) model.OptionScore / model.SharesScore) * 100);

        // An unset option score (0) places the option stage at a fixed 70 percent.
        if (model.OptionScore == 0) {
            states.add(new StageStateView.StageState()
                    .setType(StageStateView.StageState.type_raise)
                    .setColor(Color.parseColor("#EDECEC"))
                    .setProgress(70));
        } else {
            states.add(new StageStateView.StageState()
                    .setType(StageStateView.StageState.type_raise)
                    .setColor(Color.parseColor("#EDECEC"))
                    .setProgress(optionProgress > 100 ? 100 : optionProgress));
        }

        // The last stage always spans the full bar, since the shares score is the top of this
        // scale.
        states.add(new StageStateView.StageState()
                .setType(StageStateView.StageState.type_appreciation)
                .setColor(Color.parseColor("#EDECEC"))
                .setProgress(100));

        mDataBinding.icStock.ssvlistBsStock.isNowNegative(isNowNegative)
                .setProgressList(states)
                .setListener(array -> {

                    // Each array value is cast to Integer and used as the x position that a label
                    // is centred on. Index 0 and 1 both map to the current-value label, and
                    // isNowNegative decides which index places it. Index 2 is the option label and
                    // index 3 is the shares label.
                    for (int i = 0; i < array.size(); i++) {
                        LinearLayout linearLayout = null;
                        Log.i("adfdsf", array.get(i) + "");
                        // Skipping the unused index keeps the current-value label from being
                        // positioned twice.
                        if (i == 0) {
                            if (isNowNegative) {
                                continue;
                            } else {
                                linearLayout = mDataBinding.icStock.llBsInitalOrNow;
                            }
                        } else if (i == 1) {
                            if (!isNowNegative) {
                                continue;
                            } else {
                                linearLayout = mDataBinding.icStock.llBsInitalOrNow;
                            }
                        } else if (i == 2) { // 期权
                            linearLayout = mDataBinding.icStock.llBsOption;
                            if (model.OptionScore == 0) {
                                // A zero score means the threshold is unset, so a placeholder text
                                // replaces the number.
                                mDataBinding.icStock.tvBsOptionValue.setText("未设置");
                            } else {
                                mDataBinding.icStock.tvBsOptionValue.setText(model.OptionScore + "");
                            }

                        } else if (i == 3) { // 股权（成长值最大值）
                            linearLayout = mDataBinding.icStock.llBsStockMax;

                            if (model.SharesScore == 0) {
                                mDataBinding.icStock.tvBsStockMaxValue.setText("未设置");
                            } else {
                                mDataBinding.icStock.tvBsStockMaxValue.setText(model.SharesScore + "");
                            }

                        }
                        // Labels are positioned only after the view reports positions, since the
                        // label widths used for centring come from the laid-out views.
                        setMarginLeft((Integer) array.get(i), linearLayout);
                    }

                    // Runs only after every label has its margin, because the overlap checks
                    // compare final margins. The option label is pushed right of the current
                    // label, then the option label is moved left of the shares label if they still
                    // collide.
                    setTrueMarginLeft(mDataBinding.icStock.llBsInitalOrNow, mDataBinding.icStock.llBsOption, 0);
                    setTrueMarginLeft(mDataBinding.icStock.llBsStockMax, mDataBinding.icStock.llBsOption, 1);

                });
    }

    /**
     * Shows the dismissal-warning panel instead of the raise panel, sets the rank-score and
     * dismissal-threshold texts and the warning sentence, and then places the two labels at the
     * bar's ends.
     */
    public void setNegativeGrowing(BSGrowthValueModel model) {
        mDataBinding.icRaiseUp.llBsMyGrowthUp.setVisibility(View.GONE);
        mDataBinding.icMarching.llBsMyMarchingUp.setVisibility(View.VISIBLE);

        // A dismissal threshold of 0 is treated as unset and shown as placeholder text.
        if (model.LeavePositionScore == 0) {
            mDataBinding.icMarching.tvBsMarchingValue.setText("未设置");
        } else {
            mDataBinding.icMarching.tvBsMarchingValue.setText(model.LeavePositionScore + "");
        }

        mDataBinding.icMarching.tvBsMarchingNowValue.setText(model.RankGrowthScore + "");

        String text = "再扣<font color=\"#FB8405\">" + model.LeavePositionScoreStillNeed + "</font>成长值<br/>" +
                "将可能被辞退";

        mDataBinding.icMarching.tvBsMarching.setText(Html.fromHtml(text));

        // Uses absolute values because both scores are negative here, e.g. rank -30 against
        // threshold -100 gives 30. A threshold of 0 gives Infinity, since the rank is non-zero in
        // this branch, and is capped at 100.
        float rpvBsMarchingProgress = (int) (Math.abs(model.RankGrowthScore) / ((float) Math.abs(model.LeavePositionScore)) * 100);
        mDataBinding.icMarching.rpvBsMarching.setProgress(rpvBsMarchingProgress > 100 ? 100 : rpvBsMarchingProgress);

        RelativeLayout.LayoutParams flLp = (RelativeLayout.LayoutParams) mDataBinding.icMarching.llBsInitalOrNow.getLayoutParams();
        // Centres the current-value label on the bar's left edge, e.g. bar left 40 and label width
        // 60 gives margin 10. Before the first layout pass getLeft and getWidth return 0, so the
        // margin is then 0.
        flLp.leftMargin = (int) (mDataBinding.icMarching.rpvBsMarching.getLeft() - (mDataBinding.icMarching.llBsInitalOrNow.getWidth()) / 2.0f);

        Log.i(TAG, " rpvBsMarching " + mDataBinding.icMarching.rpvBsMarching.getLeft() + " " + flLp.leftMargin);

        mDataBinding.icMarching.llBsInitalOrNow.requestLayout();


        // 头部
        RelativeLayout.LayoutParams flRight = (RelativeLayout.LayoutParams) mDataBinding.icMarching.llBsMarching.getLayoutParams();

        // Centres the threshold label 6dp inside the bar's right end, e.g. left 40, width 300, 6dp
        // as 18px and label width 60 gives 40 + (300 - 18 - 30) = 292.
        flRight.leftMargin = (int) (mDataBinding.icMarching.rpvBsMarching.getLeft() + (mDataBinding.icMarching.rpvBsMarching.getWidth() - DisplayUtil.dip2px(this, 6) - (mDataBinding.icMarching.llBsMarching.getWidth()) / 2.0f));

        Log.i(TAG, " rpvBsMarching " + mDataBinding.icMarching.rpvBsMarching.getRight() + " " + flRight.rightMargin);

        mDataBinding.icMarching.llBsMarching.requestLayout();
    }

    /**
     * Shows the raise/promotion panel and builds its stage bar on the promotion-threshold scale:
     * current rank score, then the raise threshold, then a full final stage.
     */
    private void setPositiveGrowing(BSGrowthValueModel model) {
        mDataBinding.icRaiseUp.llBsMyGrowthUp.setVisibility(View.VISIBLE);
        mDataBinding.icMarching.llBsMyMarchingUp.setVisibility(View.GONE);

        List<StageStateView.StageState> states = new ArrayList<>();

        String text = "距加薪还差<font color=\"#FB8405\">" + model.AddMnoeyScoreStillNeed + "</font>成长值， " +
                " 距升职还差<font color=\"#FB8405\">" + model.UpPositionScoreStillNeed + "</font>成长值";


        mDataBinding.icRaiseUp.tvBsGrowthValueDetial.setText(Html.fromHtml(text));

        // Rank score as a truncated share of the promotion threshold, e.g. 120 of 400 gives 30. A
        // promotion threshold of 0 gives Infinity or NaN, which end up as 100 or 0.
        float nowProgress = (int) (((float) model.RankGrowthScore) / model.UpPositionScore * 100);

        states.add(new StageStateView.StageState()
                .setType(StageStateView.StageState.type_progress)
                .setShowText(model.RankGrowthScore + "")
                .setColor(Color.parseColor("#FB8405"))
                .setProgress(nowProgress > 100 ? 100 : nowProgress));

        // If either the raise or the promotion threshold is 0, the raise stage sits at a fixed 70
        // percent and the raise text shows the placeholder. The listener later rewrites that text
        // from AddMnoeyScore alone, so a non-zero raise score is still displayed.
        if (model.AddMnoeyScore == 0 || model.UpPositionScore == 0) {
            mDataBinding.icRaiseUp.tvBsRaisesValue.setText("未设置");
            states.add(new StageStateView.StageState()
                    .setType(StageStateView.StageState.type_raise)
                    .setColor(Color.parseColor("#EDECEC"))
                    .setProgress(70));
        } else {
            float raiseProgress = (int) (((float) model.AddMnoeyScore / model.UpPositionScore) * 100);
            states.add(new StageStateView.StageState()
                    .setType(StageStateView.StageState.type_raise)
                    .setColor(Color.parseColor("#EDECEC"))
                    .setProgress(raiseProgress > 100 ? 100 : raiseProgress));
        }

        states.add(new StageStateView.StageState()
                .setType(StageStateView.StageState.type_appreciation)
                .setColor(Color.parseColor("#EDECEC"))
                .setProgress(100));

        mDataBinding.icRaiseUp.ssvlistBsGrowth.setProgressList(states).setListener(array -> {

            for (int i = 0; i < array.size(); i++) {
                LinearLayout linearLayout = null;
                // This bar has only one current-value label, taken from index 0; index 1 is always
                // skipped.
                if (i == 0) {
                    linearLayout = mDataBinding.icRaiseUp.llBsInitalOrNow;
                } else if (i == 1) {
                    continue;
                } else if (i == 2) { // 加薪
                    linearLayout = mDataBinding.icRaiseUp.llBsRaises;
                    if (model.AddMnoeyScore == 0) {
                        mDataBinding.icRaiseUp.tvBsRaisesValue.setText("未设置");
                    } else {
                        mDataBinding.icRaiseUp.tvBsRaisesValue.setText(model.AddMnoeyScore + "");
                    }
                } else if (i == 3) { // 升职
                    linearLayout = mDataBinding.icRaiseUp.llBsUpOrRaises;

                    if (model.UpPositionScore == 0) {
                        mDataBinding.icRaiseUp.tvBsUpOrRaisesValue.setText("未设置");
                    } else {
                        mDataBinding.icRaiseUp.tvBsUpOrRaisesValue.setText(model.UpPositionScore + "");
                    }

                }
                setMarginLeft((Integer) array.get(i), linearLayout);
            }

            // 标签距离太近时错开
            setTrueMarginLeft(mDataBinding.icRaiseUp.llBsInitalOrNow, mDataBinding.icRaiseUp.llBsUpOrRaises, 0);
            // Order matters: the promotion label is first pushed right of the current label, then
            // the raise label is moved left of the promotion label's final position.
            setTrueMarginLeft(mDataBinding.icRaiseUp.llBsUpOrRaises, mDataBinding.icRaiseUp.llBsRaises, 1);

        });
    }

    // distance 0 是把 right 往右边挪，1 是往左边挪
    private void setTrueMarginLeft(LinearLayout left, LinearLayout right, int distance) {
        RelativeLayout.LayoutParams flLp = (RelativeLayout.LayoutParams) left.getLayoutParams();
        RelativeLayout.LayoutParams flLpRight = (RelativeLayout.LayoutParams) right.getLayoutParams();

        int leftMargin = flLp.leftMargin;
        int rightMargin = flLpRight.leftMargin;

        // Labels count as overlapping when their left margins are closer than the moved label's
        // width. For example, left margin 100, right margin 130 and width 60 give a gap of 30,
        // which is under 60. Mode 0 then moves the right label to 130 + 60 + 5 = 195, and mode 1
        // moves it to 100 - 60 - 5 = 35.
        if (Math.abs(leftMargin - rightMargin) < right.getWidth()) {
            if (distance == 0)
                flLpRight.leftMargin = rightMargin + right.getWidth() + 5;
            else
                flLpRight.leftMargin = leftMargin - right.getWidth() - 5;

            right.requestLayout();
        }
    }

    /**
     * Centres a label on the reported x position, e.g. position 200 and width 80 gives left margin
     * 160. An unmeasured view has width 0, so its margin equals the position.
     */
    private void setMarginLeft(int leftValue, LinearLayout linearLayout) {
        RelativeLayout.LayoutParams flLp = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();

        flLp.leftMargin = (int) (leftValue - (linearLayout.getWidth()) / 2.0f);
        linearLayout.requestLayout();
        Log.i(TAG, " testStageStateView " + leftValue + " " + flLp.leftMargin);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state set up in initView for this activity.
        ImmersionBar.with(this).destroy();
    }
}
