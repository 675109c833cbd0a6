/*
 * Opens the message tab of the seller's main screen. It waits for the system and service message
 * rows to fill from the server and checks their tips and counts. It then checks that tapping the
 * system row opens a web page whose intent URI mentions systemMessage.
 */
package com.talvira.sellershop.ui.Fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talvira.sellershop.MainActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.Web.WebViewActivity;
import com.talvira.sellershop.testing.ShopFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Test
    public void messageCentreListsServerTypes() {
        MainActivity main = HomeFragmentTest.main();
        // Tab index 3 is the message centre. Its views may not exist yet, so the test waits for
        // the tip view itself first.
        main.setCurrentTab(3);
        ShopFlow.waitFor(() -> main.findViewById(R.id.message_center_system_message_tip_tv) != null);
        TextView systemTip = main.findViewById(R.id.message_center_system_message_tip_tv);
        assertTrue(ShopFlow.waitFor(() -> "欢迎入驻".contentEquals(systemTip.getText())));
        TextView systemSize = main.findViewById(R.id.message_center_system_message_size_tv);
        // One system message gives a visible count of "1".
        assertEquals("1", systemSize.getText().toString());
        assertEquals(View.VISIBLE, systemSize.getVisibility());
        assertEquals("您有新的服务单", ((TextView) main.findViewById(R.id.message_center_service_message_tip_tv)).getText().toString());
        assertEquals("99", ((TextView) main.findViewById(R.id.message_center_service_message_size_tv)).getText().toString());
        ShopFlow.click(main, R.id.message_center_system_message_layout);
        Intent web = ShopFlow.started(WebViewActivity.class);
        // The intent's URI is used as the failure message, so a wrong page address shows up in the
        // report.
        assertTrue(web.toUri(0), web.toUri(0).contains("systemMessage"));
    }
}
