/*
 * Creates a new service order or edits an existing one, chosen by the "action" extra. In edit mode
 * the fields are pre-filled from the passed ServerOrderBean. The service content and person are
 * picked in other screens and come back through onActivityResult into serverContentArray and
 * personBean. The toolbar's right button validates these fields, builds a request map and sends it
 * through requestCreateServerOrder to the create or update endpoint. On success it returns
 * RESULT_OK, closes, and sends a refresh event to the related order list and the order fragment.
 * For role "7" the person is fixed to the user's own waiter record.
 */
package com.talvira.sellershop.ui.Activity.serverOrder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.ServerContentSelectBean;
import com.talvira.sellershop.bean.ServerOrderBean;
import com.talvira.sellershop.bean.WaiterDetailBean;
import com.talvira.sellershop.event.EventAction;
import com.talvira.sellershop.event.core.EventMessage;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.ui.Activity.MembershipCard.SelectMemberListActivity;
import com.talvira.sellershop.ui.Fragment.main.ServerOrderChildFragment;
import com.talvira.sellershop.util.NetTaskRequestUtils;
import com.talvira.sellershop.view.TitleToolbar;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 创建服务单
 */
public class CreateServerOrderActivity extends BaseSSActivity implements View.OnClickListener
{
    private static final String TAG = CreateServerOrderActivity.class.getSimpleName();
    /**
     * Values of the "action" extra; any other value, including the default 0, matches no setup
     * branch in initView.
     */
    public static final int action_create = 1;
    public static final int action_change = 2;

    private static final String key_action = "action";
    private static final String key_bean = "bean";

    private TextView person_tv;
    private TextView content_tv;
    private EditText hand_number_edit;

    /**
     * Request codes that route picker results in onActivityResult.
     */
    private final int request_code_server_content = 110;
    private final int request_code_server_person = 111;

    private int currentAction;
    private ServerOrderBean serverOrderBean;
    /**
     * Selected service items sent as ServiceGoodsList; null until they are picked, or pre-filled
     * in edit mode.
     */
    private ServerContentSelectBean[] serverContentArray;
    /**
     * Set only when the content picker returns a non-empty list; together with personBean and the
     * hand code, it decides whether an edit has changed anything.
     */
    private boolean serverContentChanged;
    /**
     * Null until a person is picked or, for role "7" in create mode, filled from the waiter
     * detail; in edit mode, null means keep the order's original person.
     */
    private SelectMemberListActivity.PersonBean personBean;
    /**
     * Account id of the current person, passed to the member picker.
     */
    private String selectStoreAccountId;

    private String roleType;//角色

    /**
     * @param action createAction
     * @param bean changeAction 才传，createAction 不用传
     */
    public static Intent createIntent(Context context, int action, ServerOrderBean bean)
    {
        // A null bean is stored as a null extra; receiverIntent reads it only for action_change.
        return new Intent(context, CreateServerOrderActivity.class).putExtra(key_action, action)
                .putExtra(key_bean, bean);
    }

    public static Intent createIntent(Context context, int action)
    {
        return createIntent(context, action, null);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_server_order);

        receiverIntent();

        initView();
    }

    private void receiverIntent()
    {
        // A missing extra gives 0.
        currentAction = getIntent().getIntExtra(key_action, 0);
        if (currentAction == action_change)
        {
            serverOrderBean = (ServerOrderBean) getIntent().getSerializableExtra(key_bean);
        }

        roleType = UserInfoManager.getUserType();
    }

    private void initView()
    {
        TitleToolbar title = findViewById(R.id.create_server_order_title_bar);
        person_tv = findViewById(R.id.create_server_order_service_person_tv);
        content_tv = findViewById(R.id.create_server_order_service_content_tv);
        hand_number_edit = findViewById(R.id.create_server_order_hand_number_edit);

        findViewById(R.id.create_server_order_service_content_layout).setOnClickListener(this);
        findViewById(R.id.create_server_order_service_person_layout).setOnClickListener(this);

        switch (currentAction)
        {
            case action_create:
                title.setRightText("保存");
                title.setTitle("创建服务单");

                if ("7".equals(roleType))
                {
                    //查询员工详情
                    queryClerkDetail();
                }

                break;

            case action_change:
                title.setRightText("保存");
                title.setTitle("修改服务单");

                hand_number_edit.setText(serverOrderBean.getHandCode());
                person_tv.setText(serverOrderBean.getStoreAccountName());
                selectStoreAccountId = serverOrderBean.getStoreAccountId();

                // Each detail line becomes a ServerContentSelectBean, with numeric fields turned
                // into strings and the list order kept, so an edit that leaves content alone
                // resends the original items.
                serverContentArray = new ServerContentSelectBean[serverOrderBean.getDetailList().size()];
                for (int i = 0; i < serverOrderBean.getDetailList().size(); i++)
                {
                    ServerOrderBean.DetailListBean detailListBean = serverOrderBean.getDetailList().get(i);

                    serverContentArray[i] = new ServerContentSelectBean().setName(detailListBean.getGoodsName())
                            .setNumber(detailListBean.getNumber() + "")
                            .setGoodsId(detailListBean.getGoodsId() + "")
                            .setGoodsItemId(detailListBean.getGoodItemId() + "")
                            .setGoodsWaiterId(detailListBean.getGoodsWaiterId() + "");
                }

                showServerContent();
                break;

        }

        // Create mode checks the person, then the content, then the hand code, and stops with a
        // toast at the first one that is missing.
        title.setOnRightClickListener(() -> {

            if (currentAction == action_create)
            {
                if (personBean == null)
                {
                    ToastUtil.showShortToast(getApplicationContext(), "请选择服务人员");
                    return;
                }
                if (serverContentArray == null)
                {
                    ToastUtil.showShortToast(getApplicationContext(), "请选择服务内容");
                    return;
                }
                if (TextUtils.isEmpty(hand_number_edit.getText().toString()))
                {
                    ToastUtil.showShortToast(getApplicationContext(), "请填写手牌号");
                    return;
                }

                Map<String, Object> map = new HashMap<>();
                map.put("HandCode", hand_number_edit.getText().toString());
                map.put("StoreAccount", personBean.storeAccount);
                map.put("Name", personBean.name);
                map.put("WorkType", personBean.workType);
                map.put("ServiceGoodsList", Arrays.asList(serverContentArray));
                requestCreateServerOrder(map);
            }
            else
            {
                // Nothing has changed when no new content or person was picked and the hand code
                // equals the original; in that case no request is sent.
                if (!serverContentChanged && personBean == null &&
                        serverOrderBean.getHandCode().equals(hand_number_edit.getText().toString()))
                {
                    ToastUtil.showShortToast(getApplicationContext(), "请先修改，再保存");
                }
                else
                {
                    Map<String, Object> map = new HashMap<>();
                    map.put("HandCode", hand_number_edit.getText().toString());

                    if (personBean != null)
                    {
                        map.put("StoreAccount", personBean.storeAccount);
                        map.put("Name", personBean.name);
                        map.put("WorkType", personBean.workType);
                    }
                    else
                    {
                        // Falls back to the order's original person fields when no new person was
                        // picked.
                        map.put("StoreAccount", serverOrderBean.getStoreAccountId());
                        map.put("Name", serverOrderBean.getStoreAccountName());
                        map.put("WorkType", serverOrderBean.getWorkType());
                    }

                    // ServiceCode identifies which existing order the update applies to.
                    map.put("ServiceCode", serverOrderBean.getServiceCode());
                    map.put("ServiceGoodsList", Arrays.asList(serverContentArray));
                    requestCreateServerOrder(map);
                }
            }
        });
    }

    /**
     * 查询员工详情（员工账号信息），如果用户是店员，服务员默认选中自己
     */
    private void queryClerkDetail()
    {
        Map<String, Object> map = new HashMap<>();
        // The logged-in cashier id is sent as the account to look up.
        map.put("StoreAccount", UserInfoManager.getCashierId());

        NetTaskRequestUtils.create()
                .setUrl("http://user.api.example/api/StoreWaiterManage/FindWaiterDetail")
                .setBody(map)
                .executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<WaiterDetailBean>()
                {
                    @Override public void onSuccess(WaiterDetailBean bean)
                    {
                        // Builds the same PersonBean shape that the member picker returns, so
                        // saving treats an auto-filled clerk like a picked person.
                        personBean = new SelectMemberListActivity.PersonBean();
                        personBean.name = bean.getName();
                        personBean.storeAccount = bean.getStoreAccountId();
                        personBean.workType = bean.getWorkType();

                        person_tv.setText(personBean.name);
                        selectStoreAccountId = personBean.storeAccount;
                    }

                    @Override public void onError(String message)
                    {
                    }

                    @Override public void onStart()
                    {

                    }

                    @Override public void onFinish()
                    {

                    }
                });
    }

    @Override public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.create_server_order_service_content_layout:
                //跳转服务内容选择界面
                startActivityForResult(ServerContentListActivity.createIntent(this, serverContentArray),
                        request_code_server_content);
                break;
            case R.id.create_server_order_service_person_layout:
                //跳转服务人员选择界面
                if (roleType.equals("7"))
                {
                    ToastUtil.showShortToast(getApplicationContext(), "店员默认选择自己，不可选其他服务人员");
                }
                else
                {
                    startActivityForResult(SelectMemberListActivity.createIntent(this, 3,
                            selectStoreAccountId), request_code_server_person);
                }
                break;
        }
    }

    /**
     * No presenter is used; requests go through NetTaskRequestUtils directly.
     */
    @Override public BasePresenter initPresenter()
    {
        return null;
    }

    /**
     * 创建服务单
     * 修改服务单
     */
    private void requestCreateServerOrder(Map<String, Object> map)
    {
        // The endpoint follows currentAction; the map built in the save listener carries
        // ServiceCode only for updates.
        NetTaskRequestUtils.create()
                .setUrl(currentAction == action_create
                        ? "http://order.api.example/api/OrderWaiterManage/CreateOrderWaiter"
                        : "http://order.api.example/api/OrderWaiterManage/UpdateOrderWaiter")
                .setBody(map)
                .executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<Object>()
                {
                    @Override public void onSuccess(Object bean)
                    {
                        ToastUtil.showShortToast(getApplicationContext(), "创建成功");
                        // setResult must come before finish to reach the caller; the event is
                        // still sent because finish only schedules the close.
                        setResult(RESULT_OK);
                        finish();
                        EventMessage.create()
                                .setAction(EventAction.action_refresh)
                                .setReceivers(RelatedServerOrderListActivity.TAG, ServerOrderChildFragment.TAG)
                                .notifyEvent();
                    }

                    @Override public void onStart()
                    {
                        onShowLoading(LoadingType.DEFAULT_LOADING);
                    }

                    @Override public void onFinish()
                    {
                        onHideLoading();
                    }

                    // Errors do nothing here; the form stays open, so save can be tapped again.
                    @Override public void onError(String message)
                    {

                    }
                });
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case request_code_server_content:
                if (resultCode == RESULT_OK)
                {
                    // An empty or missing array keeps the previous selection and leaves
                    // serverContentChanged as it was.
                    Parcelable[] array = data.getParcelableArrayExtra(ServerContentListActivity.TAG);
                    if (array != null && array.length > 0)
                    {
                        serverContentArray = new ServerContentSelectBean[array.length];
                        serverContentChanged = true;
                        for (int i = 0; i < array.length; i++)
                        {
                            serverContentArray[i] = (ServerContentSelectBean) array[i];
                        }
                        showServerContent();
                    }
                }
                break;
            case request_code_server_person:
                if (resultCode == RESULT_OK)
                {
                    // The picker returns its PersonBean as a serializable "bean" extra;
                    // selectStoreAccountId follows it so the next picker launch gets the new id.
                    personBean = (SelectMemberListActivity.PersonBean) data.getSerializableExtra("bean");
                    person_tv.setText(personBean.name);
                    selectStoreAccountId = personBean.storeAccount;
                }
                break;

        }
    }

    /**
     * 展示服务内容
     */
    private void showServerContent()
    {
        // There is nothing to show before content is picked or pre-filled.
        if (serverContentArray == null)
        {
            return;
        }

        // Joins the names with "、" and adds none after the last one; for example, A, B and C give
        // "A、B、C".
        StringBuffer stringBuffer = new StringBuffer();
        int i = 0;
        for (ServerContentSelectBean selectBean : serverContentArray)
        {
            stringBuffer.append(selectBean.getName());
            if (i < serverContentArray.length - 1)
            {
                stringBuffer.append("、");
            }
            i++;
        }
        content_tv.setText(stringBuffer);
    }
}
