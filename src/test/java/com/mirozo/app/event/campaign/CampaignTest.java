/*
 * Drives the campaign booking screens end to end under Robolectric against the in-process backend
 * that AppDriver starts once for the class. The tests read and edit the backend's stores directly
 * to set up or check state. Most tests go through bookTomorrow to reach the order screen with
 * tomorrow picked, then press pay and follow the app to the pay screen or the order detail. Store
 * rows come back as live JsonObjects: a row fetched once shows later changes the backend makes,
 * and an edit to it takes effect in the backend's next answer.
 */
package com.mirozo.app.event.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.Looks;
import com.mirozo.app.R;
import com.mirozo.app.event.EventUi;
import com.mirozo.app.me.unionOrder.CampaignOrderDetailActivity;
import com.mirozo.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Book a campaign (detail, day and count, order, pay screen, order detail). */
@RunWith(RobolectricTestRunner.class)
public class CampaignTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Started once for the class; each test signs in under its own name, and its orders are
        // then picked out by the returned user id.
        AppDriver.startBackend();
    }

    @Test
    public void bookTomorrowForTwoAndPayStaysUnpaid() throws Exception {
        int user = EventUi.signIn("booker");
        AppDriver d = new AppDriver();
        bookTomorrow(d);
        CampaignPutOrderActivity put = d.find(CampaignPutOrderActivity.class);
        assertNotNull(put);
        // 199 is the day's unit price, so waiting for it means the order screen has loaded the
        // schedule before the count is changed.
        EventUi.waitFor(d, () -> EventUi.text(put).contains("199"));
        // One tap on the increase word raises the count from 1 to 2, which the stored order's num
        // then shows.
        EventUi.tapWord(put.getWindow().getDecorView(), "增加");
        d.settle(100);
        d.click(put, R.id.pay_btn);
        EventUi.waitFor(d, () -> d.find(CampaignOrderPayActivity.class) != null);
        Store orders = AppDriver.backend.store("campaignOrders");
        // The order row is kept and read again after each pay attempt, relying on it being the
        // live stored object that the backend updates.
        JsonObject order = orders.first(x -> x.get("userId").getAsInt() == user);
        assertEquals(2, order.get("num").getAsInt());
        CampaignOrderPayActivity pay = d.find(CampaignOrderPayActivity.class);
        d.settle(500);
        // Two places at 199 each: 2 x 199 = 398 must show on the pay screen.
        assertTrue(EventUi.text(pay).contains("398"));
        // WeChat pay does not complete here: no payTime appears on the order and the pay screen
        // stays open.
        d.click(pay, R.id.wx_pay_btn);
        d.click(pay, R.id.pay_btn);
        d.settle(1000);
        assertFalse(order.has("payTime"));
        assertNotNull(d.find(CampaignOrderPayActivity.class));
        // Coin pay with the new user's balance fails with the insufficient-coins toast and still
        // leaves the order unpaid.
        d.click(pay, R.id.coin_pay_btn);
        d.click(pay, R.id.pay_btn);
        d.settle(1000);
        assertEquals("金币余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(order.has("payTime"));
        // Putting 500 into the user's rmb field lets the same coin pay go through on the next
        // press, with no need to pick the method again.
        JsonObject me = AppDriver.backend.store("users").get(user);
        me.addProperty("rmb", "500");
        d.click(pay, R.id.pay_btn);
        EventUi.waitFor(d, () -> d.find(CampaignOrderDetailActivity.class) != null);
        assertTrue(order.has("payTime"));
        // 500 - 398 = 102 is left, so the charge came out of rmb; the field, set as a string, now
        // reads back as a number.
        assertEquals(102.0, me.get("rmb").getAsDouble(), 0.001);
        CampaignOrderDetailActivity shown = d.find(CampaignOrderDetailActivity.class);
        // The detail fills in after it opens, so the campaign title is awaited before the club
        // name is checked.
        EventUi.waitFor(d, () -> EventUi.text(shown).contains("周末射击体验"));
        assertTrue(EventUi.text(shown).contains("北京飞靶俱乐部"));
    }

    /** Five places reach the group size: the day's 199 x 5 shown before the order is charged, the rebate comes once the group is formed. */
    @Test
    public void groupSizedOrderIsChargedTheDaysUnitPrice() throws Exception {
        EventUi.signIn("group");
        AppDriver d = new AppDriver();
        bookTomorrow(d);
        CampaignPutOrderActivity put = d.find(CampaignPutOrderActivity.class);
        EventUi.waitFor(d, () -> EventUi.text(put).contains("199"));
        for (int i = 1; i < 5; i++) d.click(put, R.id.add_btn);
        assertTrue(EventUi.text(put), EventUi.text(put).contains("995"));
        d.click(put, R.id.pay_btn);
        EventUi.waitFor(d, () -> d.find(CampaignOrderPayActivity.class) != null);
        d.settle(500);
        String pay = EventUi.text(d.find(CampaignOrderPayActivity.class));
        assertTrue(pay, pay.contains("995"));
    }

    /** Under the finger the picked day keeps the picked colour. */
    @Test
    public void pickedDayKeepsItsColourWhilePressed() throws Exception {
        EventUi.signIn("presser");
        AppDriver d = new AppDriver();
        CampaignDetailNewActivity detail = d.launch(CampaignDetailNewActivity.class, new Intent().putExtra("campaign_id", 1));
        EventUi.waitFor(d, () -> EventUi.text(detail).contains("周末射击体验"));
        d.click(detail, R.id.header_tomorrow_layout);
        d.settle(300);
        View day = detail.findViewById(R.id.header_tomorrow_layout);
        // One timestamp serves as both the down time and the event time of the synthetic press at
        // the centre of the day cell.
        long t = SystemClock.uptimeMillis();
        day.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, day.getWidth() / 2f, day.getHeight() / 2f, 0));
        // With the finger still down, the cell's fill must equal the picked colour,
        // colorOtherText2.
        assertEquals(detail.getColor(R.color.colorOtherText2), Looks.fill(day));
    }

    /** A tap on the order's 返现 tag leaves its colour behind the white word. */
    @Test
    public void rebateTagKeepsItsColourWhenTapped() throws Exception {
        int user = EventUi.signIn("tapper");
        AppDriver d = new AppDriver();
        bookTomorrow(d);
        CampaignPutOrderActivity put = d.find(CampaignPutOrderActivity.class);
        EventUi.waitFor(d, () -> EventUi.text(put).contains("199"));
        d.click(put, R.id.pay_btn);
        EventUi.waitFor(d, () -> d.find(CampaignOrderPayActivity.class) != null);
        // Pressing pay already stored the order, so its id is read from the store and the detail
        // screen is opened directly without paying.
        int order = AppDriver.backend.store("campaignOrders").first(x -> x.get("userId").getAsInt() == user).get("orderId").getAsInt();
        CampaignOrderDetailActivity shown = d.launch(CampaignOrderDetailActivity.class, new Intent().putExtra("campaign_order_id", order));
        EventUi.waitFor(d, () -> EventUi.find(shown.getWindow().getDecorView(), "返现") != null);
        // The extra settle lets the detail finish loading and drawing before the tag is tapped, so
        // the colour read afterwards reflects the tap.
        d.settle(1000);
        EventUi.tapWord(shown.getWindow().getDecorView(), "返现");
        assertEquals(shown.getColor(R.color.colorLabel1), Looks.fill(shown.findViewById(R.id.preferential_tag)));
    }

    /** Opens the detail, picks tomorrow and taps the header's book button. */
    private static CampaignDetailNewActivity bookTomorrow(AppDriver d) throws InterruptedException {
        CampaignDetailNewActivity detail = d.launch(CampaignDetailNewActivity.class, new Intent().putExtra("campaign_id", 1));
        EventUi.waitFor(d, () -> EventUi.text(detail).contains("周末射击体验"));
        d.click(detail, R.id.header_tomorrow_layout);
        d.settle(300);
        // The header's book button opens the order screen only for a user who may book; for club
        // staff it shows a toast instead.
        d.click(detail, R.id.header_campaign_buy);
        d.settle(300);
        return detail;
    }

    @Test
    public void clubStaffCannotBookAndPlacesAreCheckedAgainBeforeTheOrder() throws Exception {
        // User 3 is signed in through EventUi.use; for this user the book button shows the staff
        // toast and no order screen opens.
        EventUi.use(3);
        AppDriver d = new AppDriver();
        bookTomorrow(d);
        assertEquals("教官不可下单", ShadowToast.getTextOfLatestToast());
        assertNull(d.find(CampaignPutOrderActivity.class));

        // Signing in another user on the same driver carries on with an account that may book.
        int user = EventUi.signIn("late");
        bookTomorrow(d);
        CampaignPutOrderActivity put = d.find(CampaignPutOrderActivity.class);
        EventUi.waitFor(d, () -> EventUi.text(put).contains("199"));
        // 25 increases run past the places left; the count view then holds the cap, and the latest
        // toast must name that same number.
        for (int i = 0; i < 25; i++) d.click(put, R.id.add_btn);
        String left = ((TextView) put.findViewById(R.id.select_num_view)).getText().toString();
        assertEquals("数量不能超过" + left, ShadowToast.getTextOfLatestToast());
        // The day's schedule row is matched by campaign 1 and the date that the detail passed to
        // the order screen as campaign_select_day.
        JsonObject day = AppDriver.backend.store("schedules").first(x -> x.get("campaignId").getAsInt() == 1
                && x.get("scheduleDate").getAsString().equals(put.getIntent().getStringExtra("campaign_select_day")));
        // Another user's one-place order on the same schedule takes a place after the order screen
        // has already counted what is left.
        JsonObject other = new JsonObject();
        other.addProperty("userId", 1);
        other.addProperty("campaignId", 1);
        other.addProperty("clubId", 1);
        other.addProperty("scheduleId", day.get("scheduleId").getAsInt());
        other.addProperty("scheduleDate", day.get("scheduleDate").getAsString());
        other.addProperty("num", 1);
        other.addProperty("createTime", "2026-01-01 10:00:00");
        AppDriver.backend.store("campaignOrders").add(other);
        d.click(put, R.id.pay_btn);
        d.settle(1000);
        // Pay counts the places again: the cap is now one lower (20 left would become 19), the
        // toast names the new cap, and no order is stored for this user.
        assertEquals("数量不能超过" + (Integer.parseInt(left) - 1), ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.backend.store("campaignOrders").first(x -> x.get("userId").getAsInt() == user));
    }
}
