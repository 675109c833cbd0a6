/*
 * Checks that the wallet shows the balance loaded from the server, and that tapping the
 * receipt-code row opens that screen for the seller's store.
 */
package com.talvira.sellershop.ui.Activity.myStory;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.talvira.sellershop.R;
import com.talvira.sellershop.testing.SeedSession;
import com.talvira.sellershop.testing.ShopFlow;
import com.talvira.sellershop.ui.Activity.receipt.ReceiptCodeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Test
    public void showsServerBalanceAndOpensReceiptCode() {
        SeedSession.retailSeller();
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView balance = wallet.findViewById(R.id.my_wallet_balance_tv);
        // The balance arrives asynchronously; "￥" marks that the server value has replaced the
        // initial text.
        ShopFlow.waitFor(() -> balance.getText().toString().startsWith("￥"));
        assertEquals("￥1288.66", balance.getText().toString());
        ShopFlow.click(wallet, R.id.my_wallet_receipt_code_layout);
        Intent receipt = ShopFlow.started(ReceiptCodeActivity.class);
        // 20001 is the seeded seller's store id, passed on to the receipt screen.
        assertEquals("20001", receipt.getStringExtra(ReceiptCodeActivity.STORY_ID_KEY));
    }
}
