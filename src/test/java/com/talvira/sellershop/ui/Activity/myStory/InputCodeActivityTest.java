/*
 * Checks consumer codes typed into the input screen against the backend, then follows the result
 * screen to verify the code and sees the server mark its order as used.
 */
package com.talvira.sellershop.ui.Activity.myStory;

import static com.talvira.sellershop.testing.ShopFlow.started;
import static com.talvira.sellershop.testing.ShopFlow.toastIs;
import static com.talvira.sellershop.testing.ShopFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvira.sellershop.R;
import com.talvira.sellershop.testing.SeedSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

/** A consumer code typed in is checked, shown and verified; the server marks it used. */
@RunWith(RobolectricTestRunner.class)
public class InputCodeActivityTest {

    /**
     * Starts the backend once for the class; code lookups and verification go to it.
     */
    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /**
     * Types the code and presses verify, then returns whatever ShopFlow reports as the started
     * ConsumptionResultActivity intent, which callers assert or build from.
     */
    private static Intent check(InputCodeActivity a, String code) {
        ((EditText) a.findViewById(R.id.input_code_edit)).setText(code);
        a.findViewById(R.id.input_code_verification_btn).performClick();
        return started(ConsumptionResultActivity.class);
    }

    @Test
    public void typedCodeIsVerified() {
        // Seeds a logged-in retail seller whose store owns the test codes.
        SeedSession.retailSeller();
        InputCodeActivity input = Robolectric.buildActivity(InputCodeActivity.class).setup().get();
        Intent result = check(input, "800000000001");
        assertNotNull(result);

        // The result screen is built from the intent the input screen sent, so it shows the
        // server's answer for this code.
        ConsumptionResultActivity shown = Robolectric.buildActivity(ConsumptionResultActivity.class, result).setup().get();
        assertEquals("密码正确，是否消费此劵", ((TextView) shown.findViewById(R.id.consumption_result_tip_tv)).getText().toString());
        assertEquals("绿茶", SeedSession.texts(shown.findViewById(R.id.consumption_result_child_layout), R.id.consumption_result_shop_name_tv).get(0));
        shown.findViewById(R.id.consumption_result_sure_cost_btn).performClick();
        assertTrue(toastIs("成功核销订单"));
        assertTrue(shown.isFinishing());
        // Verifying sets BusinessStatus to 2 on the server's order row for this code.
        assertTrue(SeedSession.table("OrderInfo").contains("\"VerificationCode\":\"800000000001\",\"BusinessStatus\":2"));

        // The same code again now reads as used, and verifying it shows the server's refusal.
        ConsumptionResultActivity again = Robolectric.buildActivity(ConsumptionResultActivity.class, check(input, "800000000001")).setup().get();
        assertEquals("此劵已消费", ((TextView) again.findViewById(R.id.consumption_result_tip_tv)).getText().toString());
        // For a used code the confirm area is gone, yet the test still clicks the hidden button to
        // show that the server itself refuses.
        assertEquals(View.GONE, again.findViewById(R.id.consumption_result_sure_layout).getVisibility());
        assertFalse(again.findViewById(R.id.consumption_result_sure_cost_btn).isShown());
        again.findViewById(R.id.consumption_result_sure_cost_btn).performClick();
        assertTrue(toastIs("该劵码不可核销"));
    }

    @Test
    public void emptyAndUnknownCodes() {
        SeedSession.retailSeller();
        InputCodeActivity input = Robolectric.buildActivity(InputCodeActivity.class).setup().get();
        // Pressing verify with an empty field is refused on the device with a prompt.
        input.findViewById(R.id.input_code_verification_btn).performClick();
        assertTrue(toastIs("请输入示例劵密码"));
        ((EditText) input.findViewById(R.id.input_code_edit)).setText("123");
        input.findViewById(R.id.input_code_verification_btn).performClick();
        assertTrue(toastIs("劵码不存在"));
        // An unknown code shows the server's refusal, and the input screen stays open for another
        // try.
        assertTrue(waitFor(() -> !input.isFinishing()));
    }
}
