/*
 * Seeds coupons straight into the backend's coupons store, then opens the coupon screen and pages
 * through its three tabs. The first two tabs must list a member card and a discount. The third tab
 * redeems a ticket by number and code. Redeeming moves the seeded ticket to the signed-in user
 * only when the number and code match a seeded ticket. A wrong code and an unknown number show the
 * same toast and leave the ticket unchanged.
 */
package com.mirozo.app.me.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.R;
import com.mirozo.app.event.EventUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My coupons (member cards, discounts, tickets redeemed by number and code). */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    /**
     * Builds one coupon for club 1 and adds it to the store. The code is always "K" plus the
     * number, so ticket "T12" redeems with "KT12". Only type 2 gets discount 85; other types get
     * 0. The object returned by add is kept by the test, which reads its userId again after
     * redeeming.
     */
    private static JsonObject coupon(int user, int type, String no, String title) {
        JsonObject c = new JsonObject();
        c.addProperty("clubId", 1);
        c.addProperty("userId", user);
        c.addProperty("no", no);
        c.addProperty("code", "K" + no);
        c.addProperty("type", type);
        c.addProperty("title", title);
        c.addProperty("deduct", "10");
        c.addProperty("discount", type == 2 ? 85 : 0);
        c.addProperty("rules", "全场通用");
        c.addProperty("effectiveTime", "2020-01-01");
        c.addProperty("expiryTime", "2099-12-31");
        return AppDriver.backend.store("coupons").add(c);
    }

    /**
     * Fills both ticket fields before pressing confirm, then settles so the toast and the store
     * change can be asserted right after.
     */
    private static void redeem(AppDriver d, MeCouponActivity a, String no, String code) throws InterruptedException {
        ((EditText) a.findViewById(R.id.ticket_no)).setText(no);
        ((EditText) a.findViewById(R.id.ticket_code)).setText(code);
        d.click(a, R.id.ticket_sure);
        d.settle(800);
    }

    @Test
    public void listsCardsAndDiscountsAndRedeemsOnlyAHeldTicket() throws Exception {
        int user = EventUi.signIn("holder");
        coupon(user, 2, "M1", "年卡会员");
        coupon(user, 1, "P1", "满100减10");
        // userId 0 leaves the ticket without an owner, which the later userId checks compare
        // against.
        JsonObject ticket = coupon(0, 3, "T12", "体验票");
        AppDriver d = new AppDriver();
        MeCouponActivity a = d.launch(MeCouponActivity.class, new Intent());
        EventUi.waitFor(d, () -> EventUi.text(a).contains("年卡会员"));
        assertTrue(EventUi.text(a).contains("年卡会员"));
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(1);
        EventUi.waitFor(d, () -> EventUi.text(a).contains("满100减10"));
        assertTrue(EventUi.text(a).contains("满100减10"));
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(2);
        d.settle(800);
        android.view.View sure = a.findViewById(R.id.ticket_sure);
        // The confirm button's bottom edge must not pass its parent's height.
        assertTrue("确认添加 lies inside the header", sure.getBottom() <= ((android.view.View) sure.getParent()).getHeight());
        redeem(d, a, "T12", "wrong");
        assertEquals("券码无效或已被领取", ShadowToast.getTextOfLatestToast());
        // The wrong code left the same stored object at userId 0.
        assertEquals(0, ticket.get("userId").getAsInt());
        // "T99" was never seeded, so even its matching "K" code is refused with the same toast.
        redeem(d, a, "T99", "KT99");
        assertEquals("券码无效或已被领取", ShadowToast.getTextOfLatestToast());
        redeem(d, a, "T12", "KT12");
        // Only the matching pair moves the ticket to this user, and it then shows in the list.
        assertEquals(user, ticket.get("userId").getAsInt());
        EventUi.waitFor(d, () -> EventUi.text(a).contains("体验票"));
        assertTrue(EventUi.text(a).contains("体验票"));
    }
}
