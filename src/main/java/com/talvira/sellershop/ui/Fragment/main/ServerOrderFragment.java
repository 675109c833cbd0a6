/*
 * Hosts the service order screen: a tab strip synced with a ViewPager over two
 * ServerOrderChildFragment pages (unpaid and finished) and a button that opens order creation.
 * When the creation screen returns RESULT_OK, and whenever this fragment is shown again, the
 * visible page reloads through refreshData. In mode_default the title opens a dropdown whose order
 * entry switches views through proxyImpl; in any other mode a back button finishes the activity.
 * setCurrentMode and setProxyImpl need to be called before init runs, because init reads
 * currentMode and the dropdown calls proxyImpl.
 */
package com.talvira.sellershop.ui.Fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.fragment.DelayLoadFragment;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.PopuwindowBean;
import com.talvira.sellershop.ui.Activity.serverOrder.CreateServerOrderActivity;
import com.talvira.sellershop.ui.Fragment.BaseCommonFragment;
import com.talvira.sellershop.view.popupwindow.OrderPopuwindow;

import java.util.ArrayList;
import java.util.List;

public class ServerOrderFragment extends BaseCommonFragment {
    public static final String TAG = "ServerOrderFragment";

    /**
     * mode_default shows the type dropdown on the title; any other value shows the back button.
     */
    public static final int mode_default = 1;
    public static final int mode_t = 2;

    /**
     * Ids given to the dropdown items by createTypeList and matched in its selection callback.
     */
    public static final String type_order = "1";//我的订单
    public static final String type_server_order = "2";//服务单
    public static final String type_order_text  = "我的订单";
    public static final String type_server_order_text  = "服务单";

    private TextView tv_my_order;
    private ViewPager viewPager;
    private OrderPopuwindow orderPopuwindow;
    private ThreeFragment.ProxyListener proxyImpl;

    private int currentMode = mode_default;

    /**
     * Index in this list equals the ViewPager page index, which onHiddenChanged and
     * onActivityResult rely on.
     */
    private List<ServerOrderChildFragment> fragmentList = new ArrayList<>();

    private final int request_code_create = 1;

    public static ServerOrderFragment newInstance() {
        return new ServerOrderFragment();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On API 21 and later, showing the fragment again sets a white status bar and reloads the
        // visible page.
        if (!hidden && Build.VERSION.SDK_INT >= 21) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));

            // viewPager is null until init has run, so there is nothing to refresh before that.
            if (viewPager != null){
                int currentItem = viewPager.getCurrentItem();
                fragmentList.get(currentItem).refreshData();
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_server_order;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }

        TabLayout tabLayout = findViewById(R.id.order_tab_layout);
        viewPager = findViewById(R.id.order_viewpager);
        tv_my_order = findViewById(R.id.tv_my_order);
        tv_my_order.setText("服务单");

        // Order of adds sets the tab order: page 0 is unpaid, page 1 is finished.
        fragmentList.add(ServerOrderChildFragment.newInstance(ServerOrderChildFragment.type_no_pay));
        fragmentList.add(ServerOrderChildFragment.newInstance(ServerOrderChildFragment.type_finish));

        viewPager.setAdapter(new TabPageAdapter(getChildFragmentManager(), fragmentList));
        // The two listeners keep the tabs and the pager in step in both directions.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        // Opens creation in mode 1; the result comes back in onActivityResult under
        // request_code_create.
        findViewById(R.id.server_order_create_btn).setOnClickListener(view -> {
            startActivityForResult(CreateServerOrderActivity.createIntent(getContext(),
                    1), request_code_create);
        });

        if (currentMode == mode_default) {
            getRightDrawable(R.mipmap.black_down);
            tv_my_order.setOnClickListener(view -> {
                // Flips the arrow to point up while the dropdown is open.
                getRightDrawable(R.mipmap.black_up);
                orderPopuwindow = OrderPopuwindow.create(getContext(),tv_my_order,createTypeList(),(bean, typeId) ->{
                    switch (typeId){
                        // Picking the service order entry keeps the current view, so nothing
                        // happens.
                        case type_server_order:
                            break;
                        case type_order:
                            // Needs proxyImpl to have been set through setProxyImpl.
                            proxyImpl.showIndicationPage(false);
                            break;
                    }
                }).setChangeIcon(true);
            });
        }else{
            ((ImageView)findViewById(R.id.server_order_back_iv)).setVisibility(View.VISIBLE);
            findViewById(R.id.server_order_back_layout).setOnClickListener(view -> {
                getActivity().finish();
            });
        }
    }

    public ServerOrderFragment setCurrentMode(int currentMode) {
        this.currentMode = currentMode;
        return this;
    }

    public ServerOrderFragment setProxyImpl(ThreeFragment.ProxyListener proxyImpl){
        this.proxyImpl = proxyImpl;
        return this;
    }

    /**
     * The order entry comes first and the service order entry is marked as selected, since this
     * screen is the service order view.
     */
    public static List<PopuwindowBean> createTypeList(){
        List<PopuwindowBean> list = new ArrayList<>();
        list.add(new PopuwindowBean().setTitle(type_order_text)
                .setId(type_order)
                .setSelect(false));
        list.add(new PopuwindowBean().setTitle(type_server_order_text)
                .setId(type_server_order)
                .setSelect(true));
        return list;
    }

    /**
     * setBounds is needed because setCompoundDrawables draws using the drawable's existing bounds;
     * here they are its intrinsic minimum size.
     */
    private void getRightDrawable(int drawableId) {
        //获取图片
        Drawable drawable = getActivity().getResources().getDrawable(drawableId);
        //按钮的图标大小
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        //这个控件默认有上下左右四个变量，我们要将图片放在文字的右边就在图标参数上使用右边的参数
        //然后左上右下的图片非必填参数，我们这里不需要就传个null
        tv_my_order.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful create reloads, and only the page currently shown.
        if (requestCode == request_code_create) {
            if (resultCode == Activity.RESULT_OK) {
                if (viewPager != null){
                    int currentItem = viewPager.getCurrentItem();
                    fragmentList.get(currentItem).refreshData();
                }
            }
        }
    }

    /**
     * Pages come from the list passed in, so the page count is fixed by fragmentList.
     */
    private static class TabPageAdapter extends DelayLoadFragment.DelayLoadFragmentAdapter<ServerOrderChildFragment> {

        public TabPageAdapter(FragmentManager fm, List<ServerOrderChildFragment> fragmentList) {
            super(fm, fragmentList);
        }
    }
}
