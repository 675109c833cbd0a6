/*
 * Shows bonus predictions and three bar charts for the user given by the "uid" intent extra.
 * initData stores that id and picks the "my bonus" title when it matches the logged-in user.
 * onResume asks the presenter for the prediction whenever the id is non-empty. The presenter
 * answers through onMyBounseGuessSuccess, which fills in the labels, builds a daily chart, a
 * January–June chart, and a July–December chart only after June. The "see more" view opens the
 * detail screen with the same uid. Amounts arrive in cents and are divided by 100 before
 * formatting.
 */
package com.talvira.businesssecretary.main.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPActivity;
import com.talvira.businesssecretary.databinding.ActivityBsMyBounsBinding;
import com.talvira.businesssecretary.manger.BSUserManager;
import com.talvira.businesssecretary.my.setting.contract.BSMyBounsContract;
import com.talvira.businesssecretary.my.setting.model.BSMyBounsDetialModel;
import com.talvira.businesssecretary.my.setting.model.BSMyBounsGuessModel;
import com.talvira.businesssecretary.my.setting.presenter.BSMyBounsPresenter;
import com.talvira.businesssecretary.utils.BSMyUtils;
import com.talvira.businesssecretary.view.TrendHistogramView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 描述：我的奖金
 */
public class BSMyBounsActivity extends BSBaseMVPActivity<ActivityBsMyBounsBinding, BSMyBounsPresenter> implements BSMyBounsContract.View {

    /**
     * Read from the intent in initData; while it is empty, onResume sends no request.
     */
    private String userId;
    /**
     * Each chart list is rebuilt on every prediction response, so repeated resumes do not stack
     * bars.
     */
    private List<TrendHistogramView.TrendMessage> trendDayMessageList;
    private List<TrendHistogramView.TrendMessage> trendMonthMessageList;
    private List<TrendHistogramView.TrendMessage> trendLastMonthMessageList;

    @Override
    protected BSMyBounsPresenter getPresenter() {
        return new BSMyBounsPresenter(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setLeftIsTextOrImag() {
        this.setImagViewStub();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bs_my_bouns;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The request runs on every resume, so the figures are refreshed each time the screen
        // returns to the foreground.
        if (!TextUtils.isEmpty(userId))
            mPresenter.getMyBounsGuess("", userId);
    }

    @Override
    protected void initData() {
        String title = getString(R.string.bs_bonus);
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra("uid");
            String uid = BSUserManager.getInstance().userId;
            // The title becomes "my bonus" only when the viewed uid equals the logged-in user's
            // id; otherwise it is the generic bonus title.
            title = (!TextUtils.isEmpty(uid) && uid.equals(userId))
                    ? getString(R.string.bs_my_bonus) : getString(R.string.bs_bonus);
        }
        setBaseTitle(title);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mDataBinding.tvBsSeeMore.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("uid", getIntent().getStringExtra("uid"));
            startActivity(BSMyBounsDetialActivity.class, bundle);
        });

    }

    @Override
    public void onMyBounseGuessSuccess(BSMyBounsGuessModel bsMyBounseGuessModel) {
        // Amounts are in cents; for example MonthPrediction 12345 is passed to DecimalFormat as
        // 123.45 and shown with a "prediction" suffix.
        mDataBinding.tvBsMonthBounsGuess.setText("本月奖金：" + BSMyUtils.DecimalFormat(Float.valueOf(bsMyBounseGuessModel.MonthPrediction) / 100) + "元（预测）");
        mDataBinding.tvBsYearBouns.setText("年终奖：" + BSMyUtils.DecimalFormat(Float.valueOf(bsMyBounseGuessModel.YearPrediction) / 100) + "元（预测）");
        trendDayMessageList = new ArrayList<>();
        // 取日列表中最后一天的日期
        String dateStr = bsMyBounseGuessModel.DayList.get(bsMyBounseGuessModel.DayList.size() - 1).Date + "";
        String lastDay = BSMyUtils.getMonthLastFay();
        if (dateStr.equals(lastDay)) {//如果是当前月最后一天，则本月奖金不再显示为预测
            mDataBinding.tvBsMonthBounsGuess.setText("本月奖金：" + BSMyUtils.DecimalFormat(Float.valueOf(bsMyBounseGuessModel.MonthPrediction) / 100) + "元");
        }

        // One bar per DayList entry, in list order, labelled with its date and "日".
        for (int i = 0; i < bsMyBounseGuessModel.DayList.size(); i++) {
            getSevenListChild(trendDayMessageList, bsMyBounseGuessModel.DayList.get(i).Reward, bsMyBounseGuessModel.DayList.get(i).Date + "日");
        }
        mDataBinding.thvBsSevenDay.setTrendMessageList(trendDayMessageList);

        trendMonthMessageList = new ArrayList<>();
        // Indices 0 to 5 of MonthList feed the first half-year chart, so the list needs at least
        // six entries.
        for (int i = 0; i < 6; i++) {// 1-6月

            getSevenListChild(trendMonthMessageList, bsMyBounseGuessModel.MonthList.get(i).Reward, bsMyBounseGuessModel.MonthList.get(i).Date + "月");
        }
        mDataBinding.thvOneToSix.setTrendMessageList(trendMonthMessageList);


        // Calendar.MONTH is zero-based, so August gives 7 + 1 = 8, which is greater than 6 and
        // shows a second chart built from indices 6 to 11; up to June, the chart's visibility is
        // left as it is.
        int mouthCurrent = Calendar.getInstance().get(Calendar.MONTH) + 1;
        if (mouthCurrent > 6) {
            mDataBinding.thvSevenToTwelve.setVisibility(View.VISIBLE);
            trendLastMonthMessageList = new ArrayList<>();
            for (int i = 6; i < 12; i++) {
                getSevenListChild(trendLastMonthMessageList, bsMyBounseGuessModel.MonthList.get(i).Reward, bsMyBounseGuessModel.MonthList.get(i).Date + "月");
            }
            mDataBinding.thvSevenToTwelve.setTrendMessageList(trendLastMonthMessageList);
        }


    }

    /**
     * Left empty; this screen only requests the prediction, not the details.
     */
    @Override
    public void onMyBounsDetialSuccess(BSMyBounsDetialModel bsMyBounseUpTime) {
    }

    /**
     * 按奖金正负添加一条柱状图数据
     *
     * @param trendDayMessageList 目标列表
     * @param moneh               奖金（分）
     * @param str                 底部文字
     */
    private void getSevenListChild(List<TrendHistogramView.TrendMessage> trendDayMessageList, int moneh, String str) {
        // The sign of the amount picks one of three bar background colours; the raw cent value is
        // used as the bar height, and the top label shows it divided by 100.
        if (moneh < 0) {
            trendDayMessageList.add(TrendHistogramView.TrendMessage.create()
                    .setTrend(moneh)
                    .setTopText("¥" + BSMyUtils.DecimalFormat(Float.valueOf(moneh) / 100))
                    .setBottomText(str)
                    .setColorTrendBG(Color.parseColor("#FB8405")));
        } else if (moneh == 0) {
            trendDayMessageList.add(TrendHistogramView.TrendMessage.create()
                    .setTrend(moneh)
                    .setTopText("¥" + BSMyUtils.DecimalFormat(Float.valueOf(moneh) / 100))
                    .setBottomText(str)
                    .setColorTrendBG(Color.parseColor("#EDECEC")));
        } else {
            trendDayMessageList.add(TrendHistogramView.TrendMessage.create()
                    .setTrend(moneh)
                    .setTopText("¥" + BSMyUtils.DecimalFormat(Float.valueOf(moneh) / 100))
                    .setBottomText(str)
                    .setColorTrendBG(Color.parseColor("#1B82D1")));

        }
    }

    /**
     * Messages and errors from the presenter are ignored on this screen.
     */
    @Override
    public void showMessage(int messageId) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onError(String message) {

    }
}
