/*
 * Hosts the order screen: three OrderChildFragment pages for the no-pay, finish and sale statuses,
 * held in a ViewPager kept in step with a TabLayout. The fragment owns the order-type filter in
 * type, and every child reads it through one shared Listener whenever it requests a page. The
 * filter popup can set type, and so can the host activity through the Listener interface, whose
 * pending value getType takes and then signals with changeModify. A second popup on the title
 * lists entries from ServerOrderFragment; id "2" is forwarded to proxyImpl, and that entry is
 * removed when the project type is 0.
 */
package com.talvira.sellershop.ui.Fragment.main;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.base.baselibrary.fragment.DelayLoadFragment;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.PopuwindowBean;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.ui.Fragment.BaseCommonFragment;
import com.talvira.sellershop.view.popupwindow.OrderPopuwindow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 订单界面
 */
public class OrderFragment extends BaseCommonFragment {

    public static final String TAG = "OrderFragment" ;
    /**
     * Filter entries for the filter popup; each id becomes the OrderType sent by the child pages,
     * and the empty id for the all entry makes them omit it.
     */
    public static final String order_all_text = "全部" ;
    public static final String order_all_id = "" ;

    public static final String order_online_text = "普通商品订单" ;
    public static final String order_online_id = "1" ;

    public static final String order_single_text = "拼单商品订单" ;
    public static final String order_single_id = "7" ;

    public static final String order_shop_text = "点餐商品订单" ;
    public static final String order_shop_id = "3" ;

    private ViewPager viewPager ;
    private List<OrderChildFragment> fragmentList = new ArrayList<>() ;
    private OrderPopuwindow orderPopuwindow ;
    private String type ;
    private int project_type;

    private TextView tv_my_order ;
    private List<PopuwindowBean> popOrderBeanList = new ArrayList<>() ;
    /**
     * Shared by all three pages; because it calls getType on each request, a pending value from
     * the activity is picked up by whichever page loads first.
     */
    private OrderChildFragment.Listener listener = () -> {
        return getType() ;
    } ;

    public static OrderFragment newInstance() {return new OrderFragment();}

    private Listener callback ;

    private ThreeFragment.ProxyListener proxyImpl ;

    public OrderFragment setProxyImpl(ThreeFragment.ProxyListener proxyImpl){
        this.proxyImpl = proxyImpl ;
        return this ;
    }

    /**
     * If the activity does not implement Listener, the cast fails and the exception is swallowed,
     * leaving callback null. The screen then shows the default title, and only the filter popup
     * sets type.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try{
            callback = (Listener) activity ;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * When the fragment is shown again, it restores the white status bar and reloads the visible
     * page; viewPager is null until init has run, hence the check.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
            if(viewPager!=null){
                int currentItem = viewPager.getCurrentItem() ;
                fragmentList.get(currentItem).refreshData();
            }

        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }
        initData() ;

        TabLayout tabLayout = findViewById(R.id.order_tab_layout);
        viewPager = findViewById(R.id.order_viewpager);
        tv_my_order = findViewById(R.id.tv_my_order) ;

        String title = "" ;
        // Title from the activity's argument: "1" gives the normal-goods title, "3" the
        // food-ordering title, and any other value, including "7", the group-buy title. The flag
        // is not cleared here; getType handles it on the first page request.
        if(callback!=null && callback.isModify()){
            type = callback.queryArg();
            if ("1".equals(type)) {
                title = order_online_text ;
            }else if("3".equals(type)){
                title =  order_shop_text;
            }else{
                title =  order_single_text ;
            }
        }else{
            title = "我的订单" ;
        }
        tv_my_order.setText(title);

        // Down arrow at rest; it switches to the up arrow when the title popup opens.
        getRightDrawable(R.mipmap.black_down) ;
        // List order is page order: index 0 is no-pay, 1 is finish and 2 is sale. onHiddenChanged
        // and the filter handler both index this list with viewPager's current item.
        OrderChildFragment noPayFragment = OrderChildFragment.newInstance(OrderChildFragment.type_no_pay).setListener(listener) ;
        fragmentList.add(noPayFragment) ;
        fragmentList.add(OrderChildFragment.newInstance(OrderChildFragment.type_finish).setListener(listener)) ;
        fragmentList.add(OrderChildFragment.newInstance(OrderChildFragment.type_sale).setListener(listener)) ;
        // The two listeners keep swiping and tab taps in step in both directions.
        viewPager.setAdapter(new TabPageAdapter(getChildFragmentManager(), fragmentList));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        // Filtered once here, before the click handler captures it, so every title popup shows the
        // same filtered list.
        List<PopuwindowBean> tempDataBeanList = ServerOrderFragment.createTypeList() ;
        filterBean(tempDataBeanList) ;
        tv_my_order.setOnClickListener((v)->{
            canCurrentPopuwindow();
            getRightDrawable(R.mipmap.black_up);
            // Id "1" does nothing and "2" asks proxyImpl to show its indication page, so
            // setProxyImpl must have been called first; any other id is ignored.
            orderPopuwindow = OrderPopuwindow.create(getContext(),tv_my_order,tempDataBeanList, (name,id)->{
                switch (id){
                    case "1":
                        break ;
                    case "2":
                        proxyImpl.showIndicationPage(true);
                        break ;
                }
            }).setChangeIcon(true) ;
        });

        findViewById(R.id.order_filter_btn).setOnClickListener((v)->{
            canCurrentPopuwindow();
            // Stores the chosen id in type and reloads only the visible page, whose request reads
            // the value back through the listener. Example: choosing the food-ordering entry sets
            // "3", and that page reloads with OrderType=3, while the other pages keep their rows
            // until they next reload.
            orderPopuwindow = OrderPopuwindow.create(getContext(),tv_my_order,popOrderBeanList, true,(name,type)-> {
                this.type = type ;
                int currentPage = viewPager.getCurrentItem() ;
                OrderChildFragment fragment = (OrderChildFragment) fragmentList.get(currentPage) ;
                fragment.refreshData();
            }) ;
        });
    }

    /**
     * When project_type is 0, removes every entry whose id is "2". Removal goes through the
     * iterator so the list can shrink during the loop without a ConcurrentModificationException.
     */
    private void filterBean(List<PopuwindowBean> tempDataBeanList) {
        if(project_type == 0){
            Iterator iterator = tempDataBeanList.iterator() ;
            while (iterator.hasNext()){
                PopuwindowBean popuwindowBean = (PopuwindowBean) iterator.next() ;
                if("2".equals(popuwindowBean.getId())){
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Dismisses any popup still showing, so opening another never stacks two.
     */
    private void canCurrentPopuwindow() {
        if (orderPopuwindow != null) {
            if (orderPopuwindow.isShowing()) {
                orderPopuwindow.dismiss();
            }
        }
    }

    /**
     * Builds the four filter entries with the all entry preselected and loads project_type; init
     * calls it before filterBean, which reads that value.
     */
    private void initData() {
        popOrderBeanList.add(new PopuwindowBean().setTitle(order_all_text).setId(order_all_id).setSelect(true)) ;
        popOrderBeanList.add(new PopuwindowBean().setTitle(order_online_text).setId(order_online_id).setSelect(false)) ;
        popOrderBeanList.add(new PopuwindowBean().setTitle(order_shop_text).setId(order_shop_id).setSelect(false)) ;
        popOrderBeanList.add(new PopuwindowBean().setTitle(order_single_text).setId(order_single_id).setSelect(false)) ;
        project_type = UserInfoManager.getProjectType();
    }

    /**
     * Returns the current filter. If the activity reports a pending change, its argument replaces
     * type, the title is updated with the same mapping as init, and changeModify is called before
     * returning.
     */
    public String getType() {
        if(callback!=null && callback.isModify()){
            type = callback.queryArg();
            String title = "" ;
            if ("1".equals(type)) {
                title = order_online_text ;
            }else if("3".equals(type)){
                title = order_shop_text ;
            }else{
                title = order_single_text ;
            }
            tv_my_order.setText(title);
            callback.changeModify();
        }
        return type ;
    }


    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are set to its minimum
     * size first; without that the arrow would have zero size.
     */
    private void getRightDrawable(int rigthDrawableId){
        Drawable myorderDrawable = getActivity().getResources().getDrawable(rigthDrawableId);
        myorderDrawable.setBounds(0, 0, myorderDrawable.getMinimumWidth(), myorderDrawable.getMinimumHeight());
        tv_my_order.setCompoundDrawables(null, null, myorderDrawable, null);
    }

    /**
     * Binds the child pages to the ViewPager through the base delayed-load adapter.
     */
    private static class TabPageAdapter extends DelayLoadFragment.DelayLoadFragmentAdapter<OrderChildFragment> {

        public TabPageAdapter(FragmentManager fm, List<OrderChildFragment> fragmentList) {
            super(fm, fragmentList);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_order;
    }

    /**
     * Implemented by the host activity: isModify reports a pending order type, queryArg returns
     * it, and getType calls changeModify after applying it.
     */
    public interface Listener{
        void changeModify() ;
        boolean isModify() ;
        String queryArg();
    }

}
