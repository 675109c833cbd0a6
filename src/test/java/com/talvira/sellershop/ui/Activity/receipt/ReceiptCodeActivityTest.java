package com.talvira.sellershop.ui.Activity.receipt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.talvira.sellershop.R;
import com.talvira.sellershop.testing.SeedSession;
import com.talvira.sellershop.testing.ShopFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class ReceiptCodeActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Test
    public void cashierSeesCodeAndStoresVoiceSwitch() {
        SeedSession.beautyClerk();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiptCodeActivity.class)
                .putExtra(ReceiptCodeActivity.STORY_ID_KEY, "20002").putExtra(ReceiptCodeActivity.Cashier_Id_KEY, "80002");
        ReceiptCodeActivity receipt = Robolectric.buildActivity(ReceiptCodeActivity.class, intent).setup().get();
        View save = receipt.findViewById(R.id.tv_bc2wm);
        assertTrue(ShopFlow.waitFor(save::hasOnClickListeners));
        View voice = receipt.findViewById(R.id.receipt_code_voice_show_iv);
        assertTrue(receipt.findViewById(R.id.receipt_code_voice_manager_layout).getVisibility() == View.VISIBLE);
        ShopFlow.settle(500);
        assertFalse(voice.isSelected());
        ShopFlow.click(receipt, R.id.receipt_code_voice_manager_layout);
        assertTrue(ShopFlow.waitFor(() -> SeedSession.table("StoreCashier").contains("\"IsOpenNotity\":true")));
    }

    @Test
    public void ownerHasNoCashierSwitch() {
        SeedSession.retailSeller();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiptCodeActivity.class)
                .putExtra(ReceiptCodeActivity.STORY_ID_KEY, "20001");
        ReceiptCodeActivity receipt = Robolectric.buildActivity(ReceiptCodeActivity.class, intent).setup().get();
        assertTrue(ShopFlow.waitFor(receipt.findViewById(R.id.tv_bc2wm)::hasOnClickListeners));
        assertTrue(receipt.findViewById(R.id.receipt_code_project_layout).getVisibility() == View.GONE);
    }
}
