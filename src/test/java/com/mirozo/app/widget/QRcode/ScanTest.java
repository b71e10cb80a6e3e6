/*
 * Feeds QR codes to the scanner screens through a temporary PNG handed to FrameSource, and NDEF
 * intents to the NFC screens. The tests then check where the app goes: the next started activity,
 * toasts, the screen finishing, backend stores, or EventBus events. Scan links are built from the
 * app.web.url property plus a scan_type value and its parameters. scan() reports only the activity
 * that was started, so refused codes are checked through the latest toast.
 */
package com.mirozo.app.widget.QRcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.king.zxing.FrameSource;
import com.king.zxing.util.CodeUtils;
import com.mirozo.app.AppDriver;
import com.mirozo.app.artargetMore.device.MDDeviceActivity;
import com.mirozo.app.communityNew.issue.IssueRichActivityInside;
import com.mirozo.app.eventbus.ble.OnBleGet;
import com.mirozo.app.event.EventUi;
import com.mirozo.app.referee.me.goods.goodsOrder.RGoodsOrderDetailActivity;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.vip.VipPayChannelActivity;
import com.mirozo.app.widget.nfc.NfcBleActivity;
import com.mirozo.app.widget.nfc.NfcHomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The scanner and NFC hub send each code where it belongs. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    private static String site;

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
        // Base of the links the app builds. The tests append a scan_type value and its parameters,
        // for example "login_web&key=WEB42".
        site = System.getProperty("app.web.url") + "/wx?scan_type=";
    }

    /** Holds a QR code of the text in front of the camera. */
    private static void show(String text) throws Exception {
        // Renders the text as a 400-pixel QR bitmap, writes it as a PNG to a temp file, and hands
        // the file path to FrameSource.
        File f = File.createTempFile("qrcode", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            CodeUtils.createQRCode(text, 400).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FrameSource.show(f.getPath());
    }

    /** Opens the scanner, shows it the code and returns the screen the app starts (null if none). */
    private static Class<?> scan(String text) throws Exception {
        AppDriver d = new AppDriver();
        ScanHomeQRcodeActivity scanner = d.launch(ScanHomeQRcodeActivity.class, new Intent());
        show(text);
        // Idles the main looper so the decode result and any activity start are processed before
        // the next started activity is read. A refused code starts nothing, so scan() returns
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    @Test
    public void webLoginCodeConfirmsTheWebSession() throws Exception {
        int user = EventUi.signIn("web");
        AppDriver d = new AppDriver();
        ScanHomeQRcodeActivity scanner = d.launch(ScanHomeQRcodeActivity.class, new Intent());
        // A login_web code makes the scanner finish and leaves a webLogins record. That record's
        // qrCode equals the key and its userId is the signed-in user.
        show(site + "login_web&key=WEB42");
        EventUi.waitFor(d, scanner::isFinishing);
        assertTrue(scanner.isFinishing());
        JsonObject login = AppDriver.backend.store("webLogins").first(w -> "WEB42".equals(w.get("qrCode").getAsString()));
        assertEquals(user, login.get("userId").getAsInt());
    }

    @Test
    public void codesLeadWhereTheySendAndUnknownOnesAreRefused() throws Exception {
        EventUi.signIn("scanner");
        // The vip code leads to the channel screen, the /md link with a room id to the device
        // screen, and issue_inside to the rich issue screen. An unknown type and plain text both
        // get the unrecognised toast. fight_hp outside a fight gets its own toast.
        assertEquals(VipPayChannelActivity.class, scan(site + "code_vip&vc=CH2024&vs=1&vp=1"));
        assertEquals(MDDeviceActivity.class, scan(System.getProperty("app.web.url") + "/md?atmdRoomId=7"));
        assertEquals(IssueRichActivityInside.class, scan(site + "issue_inside"));
        assertNull(scan(site + "no_such_type"));
        assertEquals("暂无法识别该二维码", ShadowToast.getTextOfLatestToast());
        assertNull(scan("plain words"));
        assertEquals("暂无法识别该二维码", ShadowToast.getTextOfLatestToast());
        assertNull(scan(site + "fight_hp&hp=100"));
        assertEquals("该二维码只能在开战时使用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clubStaffVerifiesAPaidGoodsOrderOnlyWithItsCode() throws Exception {
        // The order is added without an id or code; the test then reads both from the same object
        // after the add. It later sees finishTime appear on that object too.
        JsonObject order = new JsonObject();
        order.addProperty("userId", 1);
        order.addProperty("clubId", 1);
        order.add("goods", new com.google.gson.JsonArray());
        order.addProperty("paidPrice", 59.0);
        order.addProperty("createTime", "2026-01-01 10:00:00");
        AppDriver.backend.store("goodsOrders").add(order);
        int id = order.get("orderId").getAsInt();
        AppDriver.backend.markPaid("goodsOrders", id, 3);
        EventUi.use(3);
        // The wrong code is chosen to differ from the real one: a real code of 00000000 scans as
        // 11111111, and any other real code scans as 00000000.
        assertNull(scan(MyUtil.getOrderCode(id, "00000000".equals(order.get("code").getAsString()) ? "11111111" : "00000000")));
        AppDriver d = new AppDriver();
        EventUi.waitFor(d, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("核销码无效", ShadowToast.getTextOfLatestToast());
        // The wrong code leaves the order unverified. Scanning the real code then opens the order
        // detail screen and sets finishTime.
        assertTrue(!order.has("finishTime"));
        ScanHomeQRcodeActivity scanner = d.launch(ScanHomeQRcodeActivity.class, new Intent());
        show(MyUtil.getOrderCode(id, order.get("code").getAsString()));
        EventUi.waitFor(d, () -> d.find(RGoodsOrderDetailActivity.class) != null);
        assertTrue(order.has("finishTime"));
    }

    @Test
    public void userWithoutAClubIsToldSoAndScansOn() throws Exception {
        EventUi.signIn("no club");
        AppDriver d = new AppDriver();
        d.launch(ScanHomeQRcodeActivity.class, new Intent());
        // A user who belongs to no club gets a toast for a goods order code, but the scanner stays
        // usable. The next code still opens its screen.
        show(MyUtil.getOrderCode(1, "00000000"));
        d.settle(300);
        assertEquals("未加入俱乐部", ShadowToast.getTextOfLatestToast());
        show(site + "issue_inside");
        EventUi.waitFor(d, () -> d.find(IssueRichActivityInside.class) != null);
        assertNotNull(d.find(IssueRichActivityInside.class));
    }

    @Test
    public void nfcTagWithAWebLoginLinkConfirmsTheSession() throws Exception {
        int user = EventUi.signIn("tag");
        ActivityController<NfcHomeActivity> nfc = org.robolectric.Robolectric.buildActivity(NfcHomeActivity.class, new Intent()).setup();
        Intent tag = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES,
                new NdefMessage[]{new NdefMessage(NdefRecord.createUri(site + "login_web&key=TAG7"))});
        // The NFC hub reads a URI record as it would a scanned link, so a login_web tag confirms
        // the session for the signed-in user. An empty message array then ends in the
        // parse-failure toast.
        nfc.newIntent(tag);
        AppDriver d = new AppDriver();
        EventUi.waitFor(d, () -> AppDriver.backend.store("webLogins").first(w -> "TAG7".equals(w.get("qrCode").getAsString())) != null);
        JsonObject login = AppDriver.backend.store("webLogins").first(w -> "TAG7".equals(w.get("qrCode").getAsString()));
        assertEquals(user, login.get("userId").getAsInt());
        nfc.newIntent(new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[0]));
        assertEquals("解析失败", ShadowToast.getTextOfLatestToast());
    }

    /** Keeps the device names that the connect screens hand on. */
    public static class BleNames {
        /**
         * Collects the bleName of each OnBleGet event in arrival order. The test therefore expects
         * the tag's name before the code's name.
         */
        final List<String> names = new ArrayList<>();

        @Subscribe
        public void onBleGet(OnBleGet e) {
            names.add(e.bleName);
        }
    }

    @Test
    public void bluetoothNameOnATagOrInACodeIsHandedOn() throws Exception {
        BleNames got = new BleNames();
        // Registered on the default EventBus. The finally block unregisters it, so a failed
        // assertion does not leave the subscriber collecting events in later tests.
        EventBus.getDefault().register(got);
        try {
            ActivityController<NfcBleActivity> nfc = org.robolectric.Robolectric.buildActivity(NfcBleActivity.class, new Intent()).setup();
            nfc.newIntent(new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES,
                    new NdefMessage[]{new NdefMessage(NdefRecord.createUri(site + "ble_name&bleName=ARMOR07"))}));
            // The BLE NFC screen finishes after handing on the name from the tag. The BLE scanner
            // then does the same for a QR code carrying ble_name.
            assertTrue(nfc.get().isFinishing());
            AppDriver d = new AppDriver();
            ScanBleQRcodeActivity scanner = d.launch(ScanBleQRcodeActivity.class, new Intent());
            show(site + "ble_name&bleName=ARMOR08");
            EventUi.waitFor(d, scanner::isFinishing);
            assertEquals(Arrays.asList("ARMOR07", "ARMOR08"), got.names);
        } finally {
            EventBus.getDefault().unregister(got);
        }
    }
}
