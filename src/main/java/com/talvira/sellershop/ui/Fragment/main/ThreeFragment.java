/*
 * Shows one of two order pages inside this tab, picked once from the project type when the
 * fragment is initialised. The private ProxyImpl creates and caches the child fragment and swaps
 * it in through the child fragment manager. It also receives hide and show changes from this
 * fragment and passes them on to the child that is visible. init must run before onHiddenChanged,
 * because it creates the proxy that handles those changes. onDestroyView drops the proxy, so a
 * fresh init is needed before the tab is used again.
 */
package com.talvira.sellershop.ui.Fragment.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.talvira.sellershop.R;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.ui.Fragment.BaseCommonFragment;

import java.util.List;

public class ThreeFragment extends BaseCommonFragment {
    public static final String TAG = "ThreeFragment";

    /**
     * Set in initView and true only when the project type equals 1; it decides which child page is
     * shown.
     */
    private boolean isServerOder;
    private ProxyListener proxyImpl;


    @Override
    public void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // Project type 1 selects ServerOrderFragment; any other value, 0 for example, selects
        // OrderFragment.
        isServerOder = UserInfoManager.getProjectType() == 1;
        proxyImpl = new ProxyImpl();
        proxyImpl.showIndicationPage(isServerOder);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes the tab's hidden state on to the visible child, so the child can react to the tab
        // being hidden or shown.
        proxyImpl.handStatsBar(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the proxy's cached children and then the proxy itself; the child fragments stay
        // in the child fragment manager.
        proxyImpl.destroy();
        proxyImpl = null;
    }

    /**
     * Keeps at most one instance of each child page and hands itself to the child through
     * setProxyImpl, so the child can call back into this proxy.
     */
    private class ProxyImpl implements ProxyListener {
        private OrderFragment orderFragment;
        private ServerOrderFragment serverOrderFragment;
        @Override
        public void showIndicationPage(boolean isServerOrder) {
            if (isServerOrder) {
                switchPage(createServerOrderFragment());
            } else {
                switchPage(createOrderFragment());
            }
        }

        @Override
        public void handStatsBar(boolean hidden) {
            // The order page is checked first, and only one child receives the change, even if
            // both somehow report visible.
            if (orderFragment != null && orderFragment.isVisible()) {
                orderFragment.onHiddenChanged(hidden);
            } else if(serverOrderFragment != null && serverOrderFragment.isVisible()){
                serverOrderFragment.onHiddenChanged(hidden);
            }
        }

        @Override
        public void destroy() {
            orderFragment = null;
            serverOrderFragment = null;
        }

        // 创建服务订单的fragment
        private ServerOrderFragment createServerOrderFragment(){
            // Reuses the cached instance, so a second switch shows the existing fragment instead
            // of adding a duplicate.
            if (serverOrderFragment == null) {
                serverOrderFragment = ServerOrderFragment.newInstance().setProxyImpl(ProxyImpl.this);
            }
            return serverOrderFragment;
        }

        // 创建订单的fragment
        private OrderFragment createOrderFragment(){
            // Same lazy caching as the server order page; setProxyImpl's return value is what gets
            // stored.
            if (orderFragment == null) {
                OrderFragment newInstance = OrderFragment.newInstance();
                orderFragment = newInstance.setProxyImpl(ProxyImpl.this);
            }
            return orderFragment;
        }

        // 切换页面
        private void switchPage(Fragment fragment) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransition = fragmentManager.beginTransaction();
            try {
                List<Fragment> fragments = fragmentManager.getFragments();
                // Hides every fragment the child manager holds, so after the commit only the
                // target fragment is visible.
                for (Fragment lastFragment : fragments) {
                    fragmentTransition.hide(lastFragment);
                }

                // An added fragment is just shown again; a new one is added into the tab's content
                // layout, tagged with its simple class name, for example "OrderFragment".
                if (fragment.isAdded()) {
                    fragmentTransition.show(fragment);
                } else {
                    fragmentTransition.add(R.id.three_tab_content_layout, fragment, fragment.getClass()
                            .getSimpleName());
                }
                // commitAllowingStateLoss lets the switch go through even after the host state is
                // saved; such a change may not survive a state restore.
                fragmentTransition.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Contract between this tab and its child pages: choose a page, forward hidden changes, and
     * release cached children.
     */
    public interface ProxyListener {
        void showIndicationPage(boolean isServerOrder);

        void handStatsBar(boolean hidden);

        void destroy();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_three_tab;
    }
}
