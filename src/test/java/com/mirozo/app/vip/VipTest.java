/*
 * Drives the VIP screens against a backend that is started once for the class, then checks screen
 * text, toasts and the backend stores. Buying, subscribing and renewing only create orders. An
 * order counts as paid only after the test calls markPaid. Until then the order has no payTime and
 * the user has no vipExpTime. The redeem screen and the channel offers are checked the same way,
 * through toasts, button visibility and whether an order or expiry appears. Each test signs in its
 * own named user and filters the shared stores by that user's id.
 */
package com.mirozo.app.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirozo.app.AppDriver;
import com.mirozo.app.Looks;
import com.mirozo.app.MainActivity;
import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.setting.ATTypeActivity;
import com.mirozo.app.courseTrian.Ui;
import com.mirozo.app.event.EventUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** VIP packages, buy or subscribe (answers unpaid), history, redeem code, channel offer. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    /**
     * Runs once before any test, so every test in the class shares the same backend stores; this
     * is why the checks filter by the signed-in user id.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    /**
     * Returns only this user's VIP orders. The tests treat index 0 as the order just placed: after
     * the renewal, the check expects two orders and index 0 carrying aliPay.
     */
    private static List<JsonObject> orders(int user) {
        return AppDriver.backend.store("vipOrders").where(o -> o.get("userId").getAsInt() == user);
    }

    /**
     * Reads the stored user record. The tests take the presence of vipExpTime as the sign that a
     * membership was granted.
     */
    private static JsonObject user(int id) {
        return AppDriver.backend.store("users").get(id);
    }

    @Test
    public void buyStaysUnpaidAndHistoryShowsOnlyPaidOrders() throws Exception {
        int me = Ui.signIn("会员甲");
        AppDriver d = new AppDriver();
        VipPayActivity pay = d.launch(VipPayActivity.class, new Intent());
        // The page counts as loaded only when both the package text and the non-member status are
        // shown. Checking one alone could pass before the member status has arrived.
        Ui.waitFor(d, () -> Ui.text(pay).contains("季度会员") && Ui.text(pay).contains("您还未开通会员"));
        assertTrue("Alipay, which the order uses, is shown checked", ((RadioButton) pay.findViewById(R.id.ali_pay)).isChecked());
        Looks.assertTitleClear(pay);

        // The service agreement has not been accepted yet, so pay must stop at a toast. The empty
        // order list proves that no request reached the backend.
        d.click(pay, R.id.pay_btn);
        assertEquals("需同意会员服务才可开通", ShadowToast.getTextOfLatestToast());
        assertTrue(orders(me).isEmpty());

        // Tapping bottom_tips accepts the agreement, so the second tap on pay places an Alipay
        // order. Waiting for the aliPay field shows that the payment request was answered, not
        // just that the order row exists.
        d.click(pay, R.id.bottom_tips);
        d.click(pay, R.id.pay_btn);
        Ui.waitFor(d, () -> !orders(me).isEmpty() && orders(me).get(0).has("aliPay"));
        // The extra settle gives any late success handling time to run before the test asserts
        // that the order stayed unpaid. Payment 2 goes with this Alipay order; the WeChat order in
        // the next test stores 3.
        d.settle(1500);
        JsonObject order = orders(me).get(0);
        assertEquals("月度会员", order.get("title").getAsString());
        assertEquals(2, order.get("payment").getAsInt());
        assertFalse(order.has("payTime"));
        assertFalse(user(me).has("vipExpTime"));
        assertNotEquals("付费成功", ShadowToast.getTextOfLatestToast());

        // actionbar_right opens the history. The unpaid order must not be listed there, so the
        // screen shows the empty-history string.
        d.click(pay, R.id.actionbar_right);
        d.settle(200);
        VipPayHistoryActivity history = d.find(VipPayHistoryActivity.class);
        String empty = RuntimeEnvironment.getApplication().getString(R.string.empty_vip_charge_history);
        Ui.waitFor(d, () -> Ui.text(history).contains(empty));
        assertFalse(Ui.text(history).contains("月度会员"));

        // markPaid stands for the payment confirmation. A freshly launched history then lists the
        // package at ￥18, and the pay screen shows the expiry read back from the user's
        // vipExpTime.
        AppDriver.backend.markPaid("vipOrders", order.get("orderId").getAsLong(), 2);
        VipPayHistoryActivity paid = d.launch(VipPayHistoryActivity.class, new Intent());
        Ui.waitFor(d, () -> Ui.text(paid).contains("月度会员"));
        assertTrue(Ui.text(paid).contains("￥18"));
        VipPayActivity member = d.launch(VipPayActivity.class, new Intent());
        Ui.waitFor(d, () -> Ui.text(member).contains("VIP会员"));
        assertTrue(Ui.text(member).contains(user(me).get("vipExpTime").getAsString() + "到期"));
    }

    @Test
    public void weChatAndRenewalOrdersStayUnpaid() throws Exception {
        int me = Ui.signIn("会员乙");
        AppDriver d = new AppDriver();
        VipPayActivity pay = d.launch(VipPayActivity.class, new Intent());
        Ui.waitFor(d, () -> Ui.text(pay).contains("连续包月"));
        d.click(pay, R.id.bottom_tips);

        // Choosing wx_pay switches the order to WeChat, so the order stores payment 3 and a wxPay
        // field.
        d.click(pay, R.id.wx_pay);
        d.click(pay, R.id.pay_btn);
        Ui.waitFor(d, () -> !orders(me).isEmpty() && orders(me).get(0).has("wxPay"));
        d.settle(300);
        assertEquals(3, orders(me).get(0).get("payment").getAsInt());
        assertFalse(orders(me).get(0).has("payTime"));

        // The third package (index 2) is the monthly renewal. Choosing it hides WeChat and shows
        // the renewal layout, so the next order must be Alipay with sign set.
        Ui.clickItem(d, pay.findViewById(R.id.package_recycler_view), 2);
        assertEquals(View.GONE, pay.findViewById(R.id.wx_pay).getVisibility());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.automatic_renewal_layout).getVisibility());
        d.click(pay, R.id.pay_btn);
        // Waiting for size 2 makes sure a second order was placed, rather than the first one being
        // read again.
        Ui.waitFor(d, () -> orders(me).size() == 2 && orders(me).get(0).has("aliPay"));
        d.settle(1500);
        JsonObject renewal = orders(me).get(0);
        assertEquals("连续包月", renewal.get("title").getAsString());
        assertTrue(renewal.get("sign").getAsBoolean());
        assertFalse(renewal.has("payTime"));
        // No sign record exists and no expiry was granted, so the renewal stays a plain unpaid
        // order.
        assertNull(AppDriver.backend.store("vipSigns").first(s -> s.get("userId").getAsInt() == me));
        assertFalse(user(me).has("vipExpTime"));
    }

    @Test
    public void redeemCodeIsRefused() throws Exception {
        int me = Ui.signIn("会员丙");
        AppDriver d = new AppDriver();
        VipGetByCodeActivity redeem = d.launch(VipGetByCodeActivity.class, new Intent());
        Looks.assertFilled(redeem.findViewById(R.id.get_btn));
        Looks.assertTitleClear(redeem);
        // An empty code is refused with a toast before any request is sent. A typed code then
        // brings the server's refusal toast, and the user gets no membership.
        d.click(redeem, R.id.get_btn);
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());

        ((EditText) redeem.findViewById(R.id.edit_text)).setText("VIP7DAYS");
        d.click(redeem, R.id.get_btn);
        Ui.waitFor(d, () -> "激活码无效或已使用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("激活码无效或已使用", ShadowToast.getTextOfLatestToast());
        assertFalse(user(me).has("vipExpTime"));
    }

    @Test
    public void channelOfferOnlyGivesFreePackages() throws Exception {
        int me = Ui.signIn("会员丁");
        AppDriver d = new AppDriver();
        Intent paid = new Intent().putExtra("vip_scan_type", "code_vip").putExtra("vip_code", "CH2024");
        // CH2024 is a priced offer, so the screen reports it as unsupported. NOSUCHCODE is refused
        // as invalid. In both cases open_btn stays hidden and no order is created.
        VipPayChannelActivity offer = d.launch(VipPayChannelActivity.class, paid);
        Ui.waitFor(d, () -> Ui.text(offer).contains("该版本暂不支持"));
        assertEquals(View.GONE, offer.findViewById(R.id.open_btn).getVisibility());

        Intent unknown = new Intent().putExtra("vip_scan_type", "code_vip").putExtra("vip_code", "NOSUCHCODE");
        VipPayChannelActivity none = d.launch(VipPayChannelActivity.class, unknown);
        Ui.waitFor(d, () -> Ui.text(none).contains("兑换码无效"));
        assertEquals(View.GONE, none.findViewById(R.id.open_btn).getVisibility());
        assertTrue(orders(me).isEmpty());

        // A free offer is paid at once and grants its days: 去打靶 opens the AR types, and so does the AR tab's gate.
        AppDriver.backend.store("vipChannels").add(JsonParser.parseString("{channelId:2,packageId:1,code:'FREE30',price:0}").getAsJsonObject());
        // The free channel is added to the store just before launch, with price 0 and package 1.
        // The screen then offers to claim the monthly package.
        VipPayChannelActivity free = d.launch(VipPayChannelActivity.class, new Intent().putExtra("vip_scan_type", "code_vip").putExtra("vip_code", "FREE30"));
        Ui.waitFor(d, () -> Ui.text(free).contains("领取月度会员"));
        d.click(free, R.id.open_btn);
        Ui.waitFor(d, () -> Ui.text(free).contains("您已领取"));
        // The dialog's 去打靶 action must land on the AR type screen.
        EventUi.tapWord(Ui.dialog(), "去打靶");
        d.settle(300);
        assertEquals(ATTypeActivity.class, d.top().getClass());
        MainActivity main = d.launch(MainActivity.class, new Intent());
        d.settle(1500);
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(0)).getChildAt(1).performClick();
        d.click(main, R.id.join_artarget);
        d.settle(1500);
        assertEquals(ATTypeActivity.class, d.top().getClass());
    }
}
