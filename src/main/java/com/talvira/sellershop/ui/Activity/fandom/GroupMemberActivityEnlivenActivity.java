/*
 * Shows activity statistics for the group whose id arrives in the "groupId" extra: two seven-day
 * charts (member count and speaking count) and a paged weekly activity ranking. Each chart comes
 * from its own request, whose list is converted into chart points on a computation thread and
 * delivered on the main thread. The adapter drives paging: refreshRequest and load-more call
 * nextPage, which requests that page and passes the result or the error back to the adapter.
 */
package com.talvira.sellershop.ui.Activity.fandom;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.base.baselibrary.Util.TimeUtil;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.MemberEnlivenAdapter;
import com.talvira.sellershop.bean.StatisticGroupActivityBean;
import com.talvira.sellershop.bean.StatisticGroupSevenDataBean;
import com.talvira.sellershop.util.NetTaskRequestUtils;
import com.talvira.sellershop.view.DynamicSongsView;
import com.talvira.sellershop.view.EmptyViewUtils;
import com.talvira.sellershop.view.TitleToolbar;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupMemberActivityEnlivenActivity extends BaseSSActivity implements BaseMultiPageAdapter.NextPageListener {

    /**
     * Read from the same "groupId" key that GroupMainActivity uses as key_group_id.
     */
    private String groupId;
    private static final String TAG = GroupMemberActivityEnlivenActivity.class.getSimpleName();
    private MemberEnlivenAdapter memberEnlivenAdapter;
    private DynamicSongsView person_song_view;
    private DynamicSongsView chat_song_view;


    /**
     * Used both as the adapter's load-more page size and as the PageSize request parameter, so the
     * two stay consistent.
     */
    private final int page_size = 8;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member_enliven);
        receiverIntent();
        initView();
        // Both chart requests start before the first ranking page. refreshRequest must come after
        // initView, because initView creates the adapter.
        requestStatisticsGroupSevenData("http://user.shop-api.example/api/FansGroupStatistics/StatisGroupLatelySevenDaysMemberNum",person_song_view);
        requestStatisticsGroupSevenData("http://user.shop-api.example/api/FansGroupStatistics/StatisGroupLatelySevenDaysSpeakNum",chat_song_view);
        memberEnlivenAdapter.refreshRequest();


    }

    private void receiverIntent(){
        groupId = getIntent().getStringExtra("groupId");
    }

    public void initView(){
        TitleToolbar memberEnlivenTitleBar = findViewById(R.id.member_enliven_title_bar);
        memberEnlivenTitleBar.setTitle("群成员活跃度");
        person_song_view = findViewById(R.id.member_enliven_total_person_song_view);
        chat_song_view = findViewById(R.id.member_enliven_chat_person_song_view);


        RecyclerView memberEnlivenRecyclerView = findViewById(R.id.member_enliven_recycler_view);

        memberEnlivenRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets an empty-state view and this activity as its NextPageListener, which is
        // how nextPage gets called.
        memberEnlivenAdapter = ((MemberEnlivenAdapter) new MemberEnlivenAdapter(R.layout.item_member_enliven, new ArrayList<>()).init(EmptyViewUtils.createEmpty(this), this));

        memberEnlivenRecyclerView.setAdapter(memberEnlivenAdapter);
        memberEnlivenAdapter.openLoadMore(page_size,memberEnlivenRecyclerView);

    }

    @Override
    public void nextPage(int page) {
        requestGroupActivity(page);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Sends GroupId, PageIndex (as given by the adapter) and PageSize, with the loading indicator
     * shown for the duration of the request.
     */
    private void requestGroupActivity(int page){
        Map<String, Object> params = new HashMap<>();
        params.put("GroupId",groupId);
        params.put("PageIndex",page);
        params.put("PageSize",page_size);
        NetTaskRequestUtils.create()
                .setUrl("http://user.shop-api.example/api/FansGroupStatistics/StatisGroupWeekActiveRanking")
                .setBody(params)
                .executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<List<StatisticGroupActivityBean>>() {
                    @Override
                    public void onSuccess(List<StatisticGroupActivityBean> result) {
                        memberEnlivenAdapter.handDataToUI(result);
                    }

                    @Override
                    public void onError(String eMsg) {
                        // Errors are handed to the adapter so it can leave its loading state.
                        memberEnlivenAdapter.handErrorToUI();
                    }

                    @Override
                    public void onFinish() {
                        onHideLoading();
                    }

                    @Override
                    public void onStart() {
                        onShowLoading(LoadingType.DEFAULT_LOADING);
                    }
                });

    }
    /**
     * 请求群历史数据
     * @param url 地址
     * @param dynamicSongsView 组件
     */
    private void requestStatisticsGroupSevenData(String url,DynamicSongsView dynamicSongsView){
        // Chart requests have no error handling or loading indicator; on failure the chart is
        // simply left without data.
        Map<String, Object> params = new HashMap<>();
        params.put("GroupId",groupId);
        NetTaskRequestUtils.create()
                .setUrl(url)
                .setBody(params)
                .executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<List<StatisticGroupSevenDataBean>>() {
                    @Override
                    public void onSuccess(List<StatisticGroupSevenDataBean> result) {
                        calculationData(result,dynamicSongsView);
                    }

                    @Override
                    public void onError(String eMsg) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart() {

                    }
                });
    }

    /**
     * 为图表添加数据
     * @param result 请求到的数据原型
     * @param dynamicSongsView 需要传递给哪个控件组装
     */
    private void calculationData(List<StatisticGroupSevenDataBean> result,DynamicSongsView dynamicSongsView){
        // Parses each StatisDate as yyyy-MM-dd. Calendar.MONTH is zero-based, so it adds 1; for
        // example, month index 2 and day 5 become the label "3月5日". Each point pairs that label
        // with getNumber, in the server's order.
        Observable.create((ObservableOnSubscribe<List<DynamicSongsView.Data>>) emitter -> {
            List<DynamicSongsView.Data> list = new ArrayList<>();
            for (StatisticGroupSevenDataBean statisticGroupSevenData:result){
                Calendar c = TimeUtil.simpleFormat("yyyy-MM-dd",statisticGroupSevenData.getStatisDate());
                int month = c.get(Calendar.MONTH)+1;
                int day = c.get(Calendar.DAY_OF_MONTH);
                String date = new StringBuffer().append(month).append("月").append(day).append("日").toString();
                list.add(new DynamicSongsView.Data().setSize(statisticGroupSevenData.getNumber()).setDate(date));
            }
            // The whole list is emitted once. Any exception thrown while building it reaches the
            // error consumer, which shows a toast instead of updating the chart.
            emitter.onNext(list);
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataS -> dynamicSongsView.addData(dataS),
                        error -> ToastUtil.showShortToast(this,"计算出错"));
    }



}
