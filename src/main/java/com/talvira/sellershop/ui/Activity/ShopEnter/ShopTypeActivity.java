/*
 * Picks a shop category from a two-level list. The flat list of entries from the server is sorted
 * and split off the main thread: entries whose parent value is "-1" become tabs in a vertical tab
 * layout, and each other entry is grouped under the tab whose id equals its parent value. The
 * right-hand list shows the selected tab's children. Tapping a child, or selecting a tab that has
 * no children, returns its name and typeId through setResult and closes the screen. The pending
 * request is cancelled by TAG in onDestroy.
 */
package com.talvira.sellershop.ui.Activity.ShopEnter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.base.baselibrary.okgo.OkGo;
import com.talvira.sellershop.R;
import com.talvira.sellershop.Web.WebViewActivity;
import com.talvira.sellershop.adapter.ShopTypeAdapter;
import com.talvira.sellershop.adapter.ShopTypeTableAdapter;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.CommonBaseMessage;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.TitleToolbar;
import com.talvira.sellershop.view.verticaltablayout.VerticalTabLayout;
import com.talvira.sellershop.view.verticaltablayout.adapter.TabAdapter;
import com.talvira.sellershop.view.verticaltablayout.widget.QTabView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 店铺分类选择
 */
public class ShopTypeActivity extends BaseSSActivity {
    /**
     * Tag attached to the network request so onDestroy can cancel it.
     */
    final String TAG = ShopTypeActivity.class.getSimpleName();
    private TitleToolbar mToolbar;
    private VerticalTabLayout tablayout;
    private RecyclerView mRclMain;

    private ShopTypeAdapter adapter;
    private TabAdapter tabAdapter;

    /**
     * Starts empty; the adapter's contents are later replaced through changeData with the selected
     * tab's children.
     */
    private List<CommonBaseMessage> businessDataBeanList = new ArrayList<>();
    /**
     * Filled by executeTask on a computation thread, then read on the main thread by the tab
     * listener and the subscriber.
     */
    private List<TabBean> tabBeanList = new ArrayList<>();

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, ShopTypeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_type);
        initView();
        initEvent();
        queryShopTypeRequest();
    }

    private void queryShopTypeRequest() {
        Map<String, String> params = new HashMap<>();
        params.put("CodeType", "11");

        // start shows the loading view and onFinish hides it. A null reply or missing data is
        // reported through error(), which only shows a toast.
        OkGoUtil.doPost(TAG, "http://user.api.vendor.example/api/CommonData/FindBasicsData", params,
                new MainPageListener<BaseData<BaseMessage<List<CommonBaseMessage>>>>() {
                    @Override
                    public void success(BaseData<BaseMessage<List<CommonBaseMessage>>> baseMessageBaseData) {
                        if (baseMessageBaseData == null || baseMessageBaseData.getData() == null) {
                            error("数据为空，发生异常");
                        } else {
                            executeTask(baseMessageBaseData.getData().getBusinessData());
                        }
                    }

                    @Override
                    public void error(String msg) {
                        ToastUtil.showShortToast(getApplicationContext(), msg);
                    }

                    @Override
                    public void start() {
                        onShowLoading(LoadingType.DEFAULT_LOADING);
                    }

                    @Override
                    public void onFinish() {
                        onHideLoading();
                    }
                });
    }

    /**
     * Sorts and groups the entries on Schedulers.computation() and builds the adapters on the main
     * thread. Anything thrown inside the create block reaches the error callback, which shows a
     * toast.
     */
    private void executeTask(List<CommonBaseMessage> businessData) {
        Observable.create((ObservableEmitter<List<TabBean>> emitter) -> {
            // Sorts in place by numeric parent value, ascending. Example: parent values "3", "-1",
            // "1" become "-1", "1", "3". If either value does not parse, the pair is treated as
            // equal.
            Collections.sort(businessData, (o1, o2) -> {
                try {
                    Integer i0 = Integer.valueOf(o1.getParentValue());
                    Integer i1 = Integer.valueOf(o2.getParentValue());
                    return i0 - i1;
                } catch (Exception e) {
                    return 0;
                }
            });

            // The iterator's remove takes top-level entries out of businessData during the loop
            // without a concurrent-modification error. Only child entries are left for grouping.
            for (Iterator<CommonBaseMessage> it = businessData.iterator(); it.hasNext(); ) {
                CommonBaseMessage next = it.next();
                if ("-1".equals(next.getParentValue())) {
                    TabBean tabBean = new TabBean();
                    tabBean.id = next.getValue();
                    tabBean.tempId = next.getParentValue();
                    tabBean.name = next.getText();
                    tabBean.dataBeanList = new ArrayList<>();
                    tabBeanList.add(tabBean);
                    it.remove();
                }
            }

            // Each tab collects every remaining entry whose parent value equals the tab's id; a
            // tab with id "5" gets all entries with parent "5". Entries whose parent is not a tab
            // id are not shown.
            for (TabBean tabBean : tabBeanList) {
                String tempId = tabBean.id;
                for (CommonBaseMessage b : businessData) {
                    if (tempId.equals(b.getParentValue())) {
                        tabBean.dataBeanList.add(b);
                    }
                }
            }

            emitter.onNext(tabBeanList);
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tabBeanList -> {
                    // On the main thread, installs the tab adapter and fills the right-hand list
                    // with the first tab's children.
                    tabAdapter = new ShopTypeTableAdapter(tabBeanList);
                    tablayout.setTabAdapter(tabAdapter);
                    adapter.changeData(tabBeanList.get(0).dataBeanList);
                }, throwable -> ToastUtil.showShortToast(getApplicationContext(), "商品排序发生异常"));
    }

    private void initView() {
        mToolbar = findViewById(R.id.toolbar);
        tablayout = findViewById(R.id.VTabLayout);
        mRclMain = findViewById(R.id.rcl_main);
        mRclMain.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopTypeAdapter(R.layout.item_type_shop, businessDataBeanList);
        mRclMain.setAdapter(adapter);

        // Selecting a tab swaps the right-hand list to that tab's children. A tab with no children
        // is itself the choice, and its name and id are returned at once.
        tablayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(QTabView tab, int position) {
                adapter.changeData(tabBeanList.get(position).dataBeanList);
                if (tabBeanList.get(position).dataBeanList.size() == 0) {
                    setResult(tabBeanList.get(position).name, tabBeanList.get(position).id);
                }
            }

            @Override
            public void onTabReselected(QTabView tab, int position) {

            }
        });

        // Returns the tapped child's text and value.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            List<CommonBaseMessage> data = (List<CommonBaseMessage>) adapter.getData();
            setResult(data.get(position).getText(), data.get(position).getValue());
        });

        // The toolbar's right button opens a page in WebViewActivity.
        mToolbar.setOnRightClickListener(() -> WebViewActivity.toActivity(this, "http://pages.vendor.example/#/mine/chart"));
    }

    /**
     * A two-string overload that wraps Activity.setResult: it puts "name" and "typeId" into the
     * result intent with RESULT_OK, then finishes.
     */
    private void setResult(String name, String id) {
        Intent i = new Intent();
        i.putExtra("name", name);
        i.putExtra("typeId", id);
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still tagged with TAG when the screen goes away.
        OkGo.getInstance().cancelTag(TAG);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * One tab of the tree. id is the entry's value and is matched against the children's parent
     * values. tempId stores the entry's own parent value, and dataBeanList holds the grouped
     * children.
     */
    public static class TabBean {
        public String tempId;//暂存当前的父类Id
        public String id;
        public String name;
        public List<CommonBaseMessage> dataBeanList;
    }
}
