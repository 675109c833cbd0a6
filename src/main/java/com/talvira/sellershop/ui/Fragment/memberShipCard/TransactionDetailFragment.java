/*
 * Inflates the transaction detail layout and does no setup at init, so everything it shows comes
 * from the layout itself.
 */
package com.talvira.sellershop.ui.Fragment.memberShipCard;

import android.os.Bundle;

import com.talvira.sellershop.R;
import com.talvira.sellershop.ui.Fragment.BaseCommonFragment;

/**
 * 交易详情
 */
public class TransactionDetailFragment extends BaseCommonFragment {


    @Override
    public int getLayout() {
        return R.layout.fragment_transaction_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }
}
