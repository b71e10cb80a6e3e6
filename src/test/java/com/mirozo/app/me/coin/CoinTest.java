/*
 * Drives the coin screen against the backend and checks that a recharge records an order but never
 * credits money. The balance reads "0" before the recharge. The order has no payTime, and the
 * user's stored rmb stays "0". The recharge history shows its empty text and not the order's trade
 * number. Each check depends on the click before it, so the steps must stay in this order.
 */
package com.mirozo.app.me.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.Looks;
import com.mirozo.app.R;
import com.mirozo.app.courseTrian.Ui;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** Coin balance, recharge (answers unpaid), recharge history. */
@RunWith(RobolectricTestRunner.class)
public class CoinTest {

    /**
     * Starts the backend once for the class; signIn and every store read below depend on it.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    @Test
    public void rechargeStaysUnpaidAndBalanceAndHistoryStay() throws Exception {
        int me = Ui.signIn("充值用户");
        AppDriver d = new AppDriver();
        MeCoinActivity coin = d.launch(MeCoinActivity.class, new Intent());
        // Waits for both the option text and a filled balance, so the assert on "0" does not read
        // an empty view.
        Ui.waitFor(d, () -> Ui.text(coin).contains("300金币") && ((TextView) coin.findViewById(R.id.coin_over)).length() > 0);
        Looks.assertTitleClear(coin);
        assertEquals("0", ((TextView) coin.findViewById(R.id.coin_over)).getText().toString());

        // Picks the item at position 1 before pressing recharge; the "30.00" asserted on the order
        // comes from that choice.
        Ui.clickItem(d, coin.findViewById(R.id.recycler_view), 1);
        d.click(coin, R.id.coin_btn);
        // Exactly one order for this user with the payment field shows the button press reached
        // the backend once.
        Ui.waitFor(d, () -> AppDriver.backend.store("coinOrders").count(o -> o.get("userId").getAsInt() == me && o.has("aliPay")) == 1);
        d.settle(1500);
        JsonObject order = AppDriver.backend.store("coinOrders").first(o -> o.get("userId").getAsInt() == me);
        assertEquals("30.00", order.get("rmb").getAsString());
        assertEquals(2, order.get("payment").getAsInt());
        assertFalse(order.has("payTime"));
        assertEquals("0", AppDriver.backend.store("users").get(me).get("rmb").getAsString());

        d.click(coin, R.id.actionbar_right);
        d.settle(200);
        CoinHistoryListActivity history = d.find(CoinHistoryListActivity.class);
        String empty = RuntimeEnvironment.getApplication().getString(R.string.empty_history_recharge);
        Ui.waitFor(d, () -> Ui.text(history).contains(empty));
        assertTrue(Ui.text(history).contains(empty));
        assertFalse(Ui.text(history).contains(order.get("outTradeNo").getAsString()));
    }
}
