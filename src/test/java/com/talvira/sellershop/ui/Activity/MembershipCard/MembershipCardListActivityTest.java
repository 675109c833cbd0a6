/*
 * Checks the card list against the backend. A store owner sees the seeded card with its number and
 * balance and no add button; the card's recharge button opens the member screen in recharge mode.
 * A clerk sees the add button, which leads through phone entry to opening a card. The third test
 * adds six cards through the app's own HTTP helper, so the server holds seven. It waits until they
 * are all listed and no request is pending, then checks that all seven numbers are distinct.
 */
package com.talvira.sellershop.ui.Activity.MembershipCard;

import static com.talvira.sellershop.testing.ShopFlow.started;
import static com.talvira.sellershop.testing.ShopFlow.toastIs;
import static com.talvira.sellershop.testing.ShopFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.base.baselibrary.okgo.OkGo;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.EntityBaseData;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.testing.SeedSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.BackendProcess;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** The card-sales record from the server, and the member phone that opens a new card. */
@RunWith(RobolectricTestRunner.class)
public class MembershipCardListActivityTest {

    @Before
    public void server() {
        // Runs before every test; each test seeds its session again.
        BackendProcess.start();
    }

    @Test
    public void storeOwnerSeesStoreCards() {
        SeedSession.beautySeller();
        MembershipCardListActivity list = Robolectric.buildActivity(MembershipCardListActivity.class).setup().get();
        RecyclerView cards = list.findViewById(R.id.membership_car_recycler_view);
        assertTrue(waitFor(() -> SeedSession.texts(cards, R.id.item_membership_card_number_tv).size() == 1));
        assertEquals("会员编号：V95001", SeedSession.texts(cards, R.id.item_membership_card_number_tv).get(0));
        assertEquals("账号余额：￥500.0", SeedSession.texts(cards, R.id.item_membership_card_balance_tv).get(0));
        // Hidden for the store owner; the clerk test below uses this button.
        assertEquals(View.GONE, list.findViewById(R.id.membership_car_insert_btn).getVisibility());

        SeedSession.item(cards, 0).findViewById(R.id.item_membership_card_recharge_btn).performClick();
        Intent recharge = started(MemberMessageActivity.class);
        // The card's member number travels in the "order_code" extra.
        assertEquals("V95001", recharge.getStringExtra("order_code"));
        assertEquals(MemberMessageActivity.action_recharge_card, recharge.getIntExtra(MemberMessageActivity.key_action, 0));
    }

    @Test
    public void clerkOpensCardByPhone() {
        SeedSession.beautyClerk();
        MembershipCardListActivity list = Robolectric.buildActivity(MembershipCardListActivity.class).setup().get();
        RecyclerView cards = list.findViewById(R.id.membership_car_recycler_view);
        assertTrue(waitFor(() -> SeedSession.texts(cards, R.id.item_membership_card_number_tv).size() == 1));

        list.findViewById(R.id.membership_car_insert_btn).performClick();
        InputMembershipNumberActivity input = Robolectric.buildActivity(InputMembershipNumberActivity.class,
                started(InputMembershipNumberActivity.class)).setup().get();
        input.findViewById(R.id.input_membership_next_btn).performClick();
        // An empty phone is refused on click with a toast.
        assertTrue(toastIs("请输入完整的手机号"));
        ((EditText) input.findViewById(R.id.input_membership_phone_edit)).setText("1370000");
        // Seven digits keep the button disabled.
        assertTrue(!input.findViewById(R.id.input_membership_next_btn).isEnabled());
        ((EditText) input.findViewById(R.id.input_membership_phone_edit)).setText("13700000009");
        input.findViewById(R.id.input_membership_next_btn).performClick();
        Intent open = started(MemberMessageActivity.class);
        assertEquals("13700000009", open.getStringExtra("phone"));
        assertEquals(MemberMessageActivity.action_open_card, open.getIntExtra(MemberMessageActivity.key_action, 0));
    }

    /** Seven cards fill one page of six and a second page of one; the second page doesn't repeat the first. */
    @Test
    public void loadsTheSecondPageOnce() {
        SeedSession.beautySeller();
        AtomicInteger opened = new AtomicInteger();
        // Phones 13700000100 to 13700000105, all with card type 2.
        for (int i = 0; i < 6; i++) {
            Map<String, String> card = new HashMap<>();
            card.put("VipPhone", "1370000010" + i);
            card.put("VipName", "会员" + i);
            card.put("VipCardTypeId", "2");
            // Posts outside any screen. The listener counts only successes, so any failed post
            // leaves the count below 6 and the wait fails.
            OkGoUtil.doPost("cards", "https://user.api.shop.example/api/VipManage/VipOpen", card, new MainPageListener<EntityBaseData>() {
                public void start() {}
                public void success(EntityBaseData data) { opened.incrementAndGet(); }
                public void error(String e) {}
                public void onFinish() {}
            });
        }
        assertTrue(waitFor(() -> opened.get() == 6));
        MembershipCardListActivity list = Robolectric.buildActivity(MembershipCardListActivity.class).setup().get();
        RecyclerView cards = list.findViewById(R.id.membership_car_recycler_view);
        // The OkHttp dispatcher's counts let the test wait until no request is running or queued,
        // not only until seven rows appear.
        okhttp3.Dispatcher http = OkGo.getInstance().getOkHttpClient().dispatcher();
        BooleanSupplier settled = () -> SeedSession.texts(cards, R.id.item_membership_card_number_tv).size() >= 7
                && http.runningCallsCount() + http.queuedCallsCount() == 0;
        // Each check needs at least seven rows and no HTTP call in flight.
        assertTrue(waitFor(settled));
        // Waiting again requires the settled state to still hold on a later poll.
        assertTrue(waitFor(settled));
        // Runs main-thread work still pending, such as adapter updates from the last reply, before
        // the rows are read.
        ShadowLooper.idleMainLooper();
        List<String> numbers = SeedSession.texts(cards, R.id.item_membership_card_number_tv);
        // A set of 7 shows no number appears twice; the size check on the next line shows there
        // are no extra rows.
        assertEquals(numbers.toString(), 7, new HashSet<>(numbers).size());
        assertEquals(7, numbers.size());
    }
}
