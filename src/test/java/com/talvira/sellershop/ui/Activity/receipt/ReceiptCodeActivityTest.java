/*
 * Checks the receipt QR-code screen in two roles. A cashier sees the voice-notice switch, and
 * toggling it is stored on the server's cashier record. An owner has no cashier section, and
 * saving writes a PNG that decodes to the store's pay URL.
 */
package com.talvira.sellershop.ui.Activity.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.talvira.sellershop.R;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.testing.AppFlow;
import com.talvira.sellershop.testing.SeedSession;
import com.talvira.sellershop.testing.ShopFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class ReceiptCodeActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Test
    public void cashierSeesCodeAndStoresVoiceSwitch() {
        // The cashier id extra is what puts the screen in cashier mode for store 20002.
        SeedSession.beautyClerk();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiptCodeActivity.class)
                .putExtra(ReceiptCodeActivity.STORY_ID_KEY, "20002").putExtra(ReceiptCodeActivity.Cashier_Id_KEY, "80002");
        ReceiptCodeActivity receipt = Robolectric.buildActivity(ReceiptCodeActivity.class, intent).setup().get();
        View save = receipt.findViewById(R.id.tv_bc2wm);
        // The save button gets its listener only after the code data has loaded, so this is the
        // load signal.
        assertTrue(ShopFlow.waitFor(save::hasOnClickListeners));
        View voice = receipt.findViewById(R.id.receipt_code_voice_show_iv);
        assertTrue(receipt.findViewById(R.id.receipt_code_voice_manager_layout).getVisibility() == View.VISIBLE);
        // Lets the initial load settle; the switch starts unselected because the seeded cashier
        // has notices off.
        ShopFlow.settle(500);
        assertFalse(voice.isSelected());
        ShopFlow.click(receipt, R.id.receipt_code_voice_manager_layout);
        // One tap turns notices on; the server row now holds IsOpenNotity true.
        assertTrue(ShopFlow.waitFor(() -> SeedSession.table("StoreCashier").contains("\"IsOpenNotity\":true")));
    }

    /** The owner's code has no cashier switch; 保存 writes a PNG QR code of the store's pay address. */
    @Test
    public void ownerSavesPayCodeWithoutCashierSwitch() throws Exception {
        SeedSession.retailSeller();
        // Grants runtime permissions so saving the image to storage is not blocked by a request
        // dialog.
        AppFlow.grantAll();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiptCodeActivity.class)
                .putExtra(ReceiptCodeActivity.STORY_ID_KEY, "20001");
        ReceiptCodeActivity receipt = Robolectric.buildActivity(ReceiptCodeActivity.class, intent).setup().get();
        assertTrue(ShopFlow.waitFor(receipt.findViewById(R.id.tv_bc2wm)::hasOnClickListeners));
        // Without a cashier id, the cashier section stays hidden.
        assertTrue(receipt.findViewById(R.id.receipt_code_project_layout).getVisibility() == View.GONE);
        ShopFlow.click(receipt, R.id.tv_bc2wm);
        AppFlow.waitFor(() -> "保存成功".equals(AppFlow.lastToast()));
        // Reads the saved file back and hands its ARGB pixels to ZXing. The decoded text must be
        // the pay URL for store 20001.
        BufferedImage png = ImageIO.read(new File(UserInfoManager.getReceiptCodeImgPath()));
        int w = png.getWidth();
        int h = png.getHeight();
        LuminanceSource pixels = new RGBLuminanceSource(w, h, png.getRGB(0, 0, w, h, null, 0, w));
        assertEquals("https://h5.example/#/pay?StoreId=20001",
                new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(pixels))).getText());
    }
}
