/*
 * Static screen for the shop-entry flow: newInstance builds an empty fragment and onCreateView
 * only inflates fragment_shop_enter_explain, with no arguments or behaviour.
 */
package com.talvira.sellershop.ui.Fragment.ShopEnter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvira.sellershop.R;

public class ShopEnterExplainFragment extends Fragment {

    /**
     * Takes no arguments, so there is no Bundle to lose across recreation.
     */
    public static ShopEnterExplainFragment newInstance() {
        return new ShopEnterExplainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop_enter_explain, container, false);
    }
}
