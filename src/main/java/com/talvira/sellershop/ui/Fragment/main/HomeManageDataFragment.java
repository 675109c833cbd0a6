/*
 * Shows a seller's business totals for one period code, as three header figures and a list of
 * per-channel rows. create puts the code in the arguments, and init reads it together with the
 * project type before building the list. The first display, refreshData or setType sends one POST
 * with the code. A successful reply rebuilds the rows and header text in updateManageList. Tapping
 * a row uses its currentType to open a web page, switch a MainActivity tab or start the card list
 * activity.
 */
package com.talvira.sellershop.ui.Fragment.main;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.fragment.DelayLoadFragment;
import com.talvira.sellershop.MainActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.Web.WebViewActivity;
import com.talvira.sellershop.adapter.HomeManagerAdapter;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.HomeManageDataBean;
import com.talvira.sellershop.bean.HomeManageNewDataBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.ui.Activity.MembershipCard.MembershipCardListActivity;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.NoScrollBarRecyclerView;
import com.talvira.sellershop.view.divider.LinearLayoutManagerDivider;
import com.talvira.sellershop.view.verticaltablayout.util.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 管理数据
 */
public class HomeManageDataFragment extends DelayLoadFragment{

    /**
     * Request tag passed to OkGoUtil.doPost; it is the simple name of HomeManageDataBean, not of
     * this fragment.
     */
    public static final String TAG = HomeManageDataBean.class.getSimpleName();
    /**
     * Bundle key that create writes and getBundleData reads.
     */
    private static final String TYPE = "type";
    /**
     * Period codes for create or setType; requestManageData sends them unchanged as the "Type"
     * parameter.
     */
    public static final String TYPENOW  = "1";
    public static final String TYPEOLD = "2";
    public static final String TYPESEVEN  = "3";

    //采购金额
    private TextView tv_purchase_money;
    //获利
    private TextView tv_leagues;
    //粉丝数量
    private TextView tv_fan_count ;

    /**
     * Current period code, first taken from the arguments and later replaced by setType.
     */
    private String type ;

    /**
     * Rows shown by the adapter; updateManageList swaps in a new list each time and hands it over
     * through setNewData.
     */
    private List<HomeManageNewDataBean> homeManageNewDataBeanList = new ArrayList<>();
    private HomeManagerAdapter homeManagerAdapter;
    /**
     * Read once in getBundleData: 0 selects the catering rows and catering scan-pay page, and any
     * other value selects the footbath rows and page.
     */
    private int project_type;

    /**
     * Only this factory sets the arguments that getBundleData needs, so a fragment built any other
     * way has no arguments to read.
     */
    public static HomeManageDataFragment create(String type){
        HomeManageDataFragment fragment = new HomeManageDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE,type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_home_manage_data;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // 获取控件
        getBundleData();
        initView();
    }

    /**
     * Requests data at once for the new code, even if it equals the current one.
     */
    public void setType(String type){
        this.type = type;
        refreshData();
    }

    private void getBundleData() {
        // getArguments is not null-checked, so the fragment must come from create.
        type = getArguments().getString(TYPE);
        project_type = UserInfoManager.getProjectType();
    }


    private void initView() {
        tv_purchase_money = findViewById(R.id.tv_purchase_money);
        tv_leagues = findViewById(R.id.tv_leagues);
        tv_fan_count = findViewById(R.id.tv_fan_count);
        NoScrollBarRecyclerView rlv_order = findViewById(R.id.rlv_order);
        rlv_order.setLayoutManager(new LinearLayoutManager(getContext()));
        // One-dp light grey line between rows.
        rlv_order.addItemDecoration(new LinearLayoutManagerDivider(getActivity(),LinearLayoutManager.VERTICAL, DisplayUtil.dp2px(getActivity(), 1.0F), Color.parseColor("#E8E8E8")));
        homeManagerAdapter = new HomeManagerAdapter(R.layout.item_home_manager_data, homeManageNewDataBeanList);
        rlv_order.setAdapter(homeManagerAdapter);
        // The cast needs the host activity to be MainActivity; otherwise it throws
        // ClassCastException when the list is set up.
        MainActivity mainActivity = (MainActivity) getBindActivity();
        homeManagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's own data, so the position matches the list last passed
                // to setNewData.
                HomeManageNewDataBean homeManageNewDataBean = (HomeManageNewDataBean) homeManagerAdapter.getData().get(position);
                // Types come from updateManageList: 1 scan pay, 2 online, 3 ordering, 4 group
                // order, 6 card sales, 7 service orders. Type 5, the customer row, falls to
                // default and does nothing.
                switch (homeManageNewDataBean.getCurrentType()){
                    case 1 :
                        //线下支付
                        //扫码收款
                        if (project_type == 0){
                            WebViewActivity.toActivity(getContext(), "https://h5.seller.example/#/mine/qrcode/payBill ");
                        }else {
                            WebViewActivity.toActivity(getContext(), "https://h5.seller.example#/mine/footbath");
                        }
                        break;
                    case 2:
                        //线上订单
                        mainActivity.setOrderArg("1");
                        mainActivity.setCurrentTab(2);
                        break;
                    case 3:
                        //点餐
                        mainActivity.setOrderArg("3");
                        mainActivity.setCurrentTab(2);
                        break;
                    case 4:
                        //拼单
                        mainActivity.setOrderArg("7");
                        mainActivity.setCurrentTab(2);
                        break;
                    case 6:
                        //卡卷
                        ActivityUtils.openActivity(getActivity(), MembershipCardListActivity.class);
                        break;
                    case 7:
                        //服务单
                        mainActivity.setCurrentTab(2);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void refreshData() {
        requestManageData();
    }

    //第一次展现数据
    @Override
    public void delayLoadData() {
        refreshData();
    }

    /**
     * 数据管理数据
     */
    private void requestManageData() {
        // The period code is the only request parameter.
        Map<String, String> mParams = new HashMap<>();
        mParams.put("Type", type);
        OkGoUtil.doPost(TAG, "https://order-api.seller.example/api/BusinessData/FindBusinessDataTotal",mParams,new MainPageListener<BaseData<BaseMessage<HomeManageDataBean>>>(){

            @Override
            public void success(BaseData<BaseMessage<HomeManageDataBean>> response) {
                // Two checks in turn: outer status must be 200 and inner status must be 1. Each
                // failure shows that level's error message, and only a reply passing both updates
                // the screen.
                if (response.getStatus() != 200){
                    ToastUtil.showShortToast(getContext(),response.getErrorMessage());
                }else {
                    BaseMessage<HomeManageDataBean> baseMessage = response.getData();
                    if (baseMessage.getStatus()!= 1){
                        ToastUtil.showShortToast(getContext(), baseMessage.getErrorMessage());
                    }else {
                        HomeManageDataBean homeManageDataBean = response.getData().getBusinessData();
                        updateManageList(homeManageDataBean);
                    }
                }
            }

            @Override
            public void error(String errorMsg) {
                ToastUtil.showShortToast(getContext(),errorMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void start() {
            }
        });
    }

    private void updateManageList(HomeManageDataBean homeManageDataBean) {
        // A fresh list keeps rows from piling up on repeated loads.
        homeManageNewDataBeanList = new ArrayList<>();
        // Each row gets a title plus two value/label pairs; numbers become text by string
        // concatenation.
        homeManageNewDataBeanList.add(createItemData("扫码支付",homeManageDataBean.getOffLine().getOrderCount()+"","订单数",homeManageDataBean.getOffLine().getMoney()+"","实收金额").setCurrentType(1));
        // Project type 0 gives five rows (scan pay, online, group order, ordering, customers),
        // with group order above ordering. Any other value gives four rows (scan pay, card sales,
        // service orders, customers).
        if (project_type == 0){
            //餐饮
            homeManageNewDataBeanList.add(createItemData("线上订单",homeManageDataBean.getOnLine().getOrderCount()+"","订单数",homeManageDataBean.getOnLine().getMoney()+"","实收金额").setCurrentType(2));
            homeManageNewDataBeanList.add(createItemData("拼单",homeManageDataBean.getPd().getOrderCount()+"","订单数",homeManageDataBean.getPd().getMoney()+"","实收金额").setCurrentType(4));
            homeManageNewDataBeanList.add(createItemData("点餐",homeManageDataBean.getDc().getOrderCount()+"","订单数",homeManageDataBean.getDc().getMoney()+"","实收金额").setCurrentType(3));
        }else {
            //足浴
            homeManageNewDataBeanList.add(createItemData("售卡金额",homeManageDataBean.getVipCard().getCardCount()+"","订单数",homeManageDataBean.getVipCard().getTotalMoney()+"","实收金额").setCurrentType(6));
            homeManageNewDataBeanList.add(createItemData("服务单",homeManageDataBean.getOrderWaiter().getOrderCount()+"","订单数",homeManageDataBean.getOrderWaiter().getTotalMoney()+"","实收金额").setCurrentType(7));
        }
        // Always the last row; here the first value is consuming customers and the second is new
        // customers, not order count and amount.
        homeManageNewDataBeanList.add(createItemData("顾客动态",homeManageDataBean.getUserData().getCunsomeCount()+"","消费顾客数",homeManageDataBean.getUserData().getNewCount()+"","新增顾客数").setCurrentType(5));
        tv_purchase_money.setText(homeManageDataBean.getIncomeTotal()+"");
        tv_leagues.setText(homeManageDataBean.getRrofitTotal() +"");
        tv_fan_count.setText(homeManageDataBean.getFans()+"");
        // Must run after the three setText calls because it measures the text just set.
        setTextSize();
        homeManagerAdapter.setNewData(homeManageNewDataBeanList);
    }

    //设置文字size
    private void setTextSize(){
        String purchaseMoney = tv_purchase_money.getText().toString().trim();
        String leagues = tv_leagues.getText().toString().trim();
        String fanCount = tv_fan_count.getText().toString().trim();
        // If any of the three texts is longer than 8 characters, all three use 18dp, otherwise
        // 24dp, so the header stays one size. Example: "123456.78" is 9 characters, so all three
        // become 18dp.
        if (purchaseMoney.length() > 8 || leagues.length() > 8 || fanCount.length() > 8){
            //其中有一个大于8就调整文字大小
            tv_purchase_money.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18f);
            tv_leagues.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18f);
            tv_fan_count.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18f);
        }else {
            tv_purchase_money.setTextSize(TypedValue.COMPLEX_UNIT_DIP,24f);
            tv_leagues.setTextSize(TypedValue.COMPLEX_UNIT_DIP,24f);
            tv_fan_count.setTextSize(TypedValue.COMPLEX_UNIT_DIP,24f);
        }
    }

    /**
     * Fills only the title and the two value/label pairs; callers chain setCurrentType on the
     * result.
     */
    private HomeManageNewDataBean createItemData(String title,String oneNumber,String oneDesc,String twoNumber,String twoDesc){
        HomeManageNewDataBean homeManageNewDataBean = new HomeManageNewDataBean()
                .setTitle(title)
                .setOneCount(oneNumber)
                .setOneTitle(oneDesc)
                .setTwoCount(twoNumber)
                .setTwoTitle(twoDesc);
        return homeManageNewDataBean;
    }
}
