/*
 * Lets the user pick one staff member from a list and returns the choice as a serializable
 * PersonBean. The mode from the intent decides what loads: only mode_server_person sets the titles
 * and requests the waiter list, and other modes leave the list empty. An optional preselected
 * store account id is passed to the adapter. Tapping a row sets RESULT_OK with the bean under
 * key_bean and finishes, for a caller that started this activity for a result.
 */
package com.talvira.sellershop.ui.Activity.MembershipCard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.SelectMemberListAdapter;
import com.talvira.sellershop.bean.MemberListBean;
import com.talvira.sellershop.util.NetTaskRequestUtils;
import com.talvira.sellershop.view.TitleToolbar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectMemberListActivity extends BaseSSActivity {
    /**
     * Of the mode constants, only mode_server_person changes behaviour in this class.
     */
    public static final int mode_select_scale = 1;
    public static final int mode_select_open_card = 2;
    public static final int mode_server_person = 3;
    private static final String TAG = "SelectMemberListActivity";
    private int currentMode;
    public static final String key_mode = "mode";
    public static final String key_bean = "bean";
    public static final String key_select_id = "selectId";
    private SelectMemberListAdapter personAdapter;
    private String selectStoreAccountId;


    public static Intent createIntent(Context context, int mode) {
        // Same as the three-argument version with no preselected account.
        return createIntent(context, mode, null);
    }


    public static Intent createIntent(Context context, int mode, String selectStoreAccountId) {
        Intent intent = new Intent(context, SelectMemberListActivity.class);
        intent.putExtra(key_mode, mode);
        // A null or empty id is left out of the intent, so receiverIntent reads null for it.
        if (!TextUtils.isEmpty(selectStoreAccountId))
            intent.putExtra(key_select_id, selectStoreAccountId);
        return intent;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_member_list);
        receiverIntent();
        initView();
        loadRequest();

    }


    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void initView() {
        RecyclerView recyclerView = findViewById(R.id.select_member_list_recycler_view);
        recyclerView.addItemDecoration(
                new DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        );
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        personAdapter = new SelectMemberListAdapter(R.layout.item_select_member_list, new ArrayList<>());
        recyclerView.setAdapter(personAdapter);
        // Set right after the adapter is created. The id is null when the caller gave none.
        personAdapter.setSelectStoreAccountId(selectStoreAccountId);
        personAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Copies the tapped row's name, work type and store account id into a PersonBean,
            // which travels as a Serializable extra under key_bean.
            MemberListBean bean = (MemberListBean) personAdapter.getData().get(position);
            Intent intent = new Intent();
            PersonBean personBean = new PersonBean();
            personBean.name = bean.getName();
            personBean.workType = bean.getWorkType();
            personBean.storeAccount = bean.getStoreAccountId();
            intent.putExtra(key_bean, personBean);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private void loadRequest() {
        // Only this mode changes the title and tip and loads data. For any other mode, including
        // the default 0, the screen keeps its layout text and an empty list.
        if (currentMode == mode_server_person) {
            TitleToolbar titleToolbar = findViewById(R.id.select_member_list_title_bar);
            titleToolbar.setTitle("选择");
            TextView title = findViewById(R.id.select_member_list_contract_tip_tv);
            title.setText("服务人员");
            requestServerPersonList();
        }
    }


    /**
     * Fetches one page of up to 200 waiters (PageIndex 1, PageSize 200) and requests no further
     * pages.
     */
    private void requestServerPersonList() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("PageIndex", "1");
        maps.put("PageSize", "200");
        NetTaskRequestUtils.create()
                .setUrl("http://user.api.example/api/StoreWaiterManage/FindWaiterList")
                .setBody(maps)
                .executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<List<MemberListBean>>() {
                    @Override
                    public void onSuccess(List<MemberListBean> res) {
                        // addData appends to the adapter's list. Since the list starts empty and
                        // this runs once per onCreate, one call fills it.
                        personAdapter.addData(res);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShortToast(SelectMemberListActivity.this.getApplicationContext(), msg);
                    }

                    @Override
                    public void onStart() {
                        onShowLoading(LoadingType.DEFAULT_LOADING);
                    }

                    @Override
                    public void onFinish() {
                        onHideLoading();
                    }
                });
    }

    private void receiverIntent() {
        // A missing mode reads as 0, which matches no mode constant.
        currentMode = getIntent().getIntExtra(key_mode, 0);
        selectStoreAccountId = getIntent().getStringExtra(key_select_id);
    }


    /**
     * The result payload. It is Serializable so it can be put into an Intent extra. storeAccount
     * holds the selected store account id.
     */
    public static class PersonBean implements Serializable {
        public String name;
        public int workType;
        public String storeAccount;
    }

}
