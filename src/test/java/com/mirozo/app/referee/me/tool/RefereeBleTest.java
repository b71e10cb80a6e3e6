/*
 * Tests the referee's BLE tools against simulated devices from BleDevices. The tools connect to an
 * ammunition box by NFC tag or by QR code, read and rewrite its settings, and rename an armour
 * module. Each test adds devices to ble, advertises them, and drives the screens through d. settle
 * alternates ble.drain with short UI settles so that device replies and follow-up requests can
 * pass back and forth. row lays a RecyclerView out by hand so that its items exist, and
 * connectByQrCode runs the search-then-scan path that two tests share.
 */
package com.mirozo.app.referee.me.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.king.zxing.FrameSource;
import com.king.zxing.util.CodeUtils;
import com.mirozo.app.AppDriver;
import com.mirozo.app.R;
import com.mirozo.app.referee.me.tool.ammunition.ModifyAmmunitionBoxActivity;
import com.mirozo.app.widget.QRcode.ScanRefereeBleQRcodeActivity;
import com.mirozo.app.widget.nfc.NfcRefereeBleActivity;
import com.mirozo.devices.BleDevices;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The referee's ammunition box and armour module over BLE. */
@RunWith(RobolectricTestRunner.class)
public class RefereeBleTest {
    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own BleDevices
     * and AppDriver.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final BleDevices ble = new BleDevices();
    final AppDriver d = new AppDriver();

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    @After
    public void release() {
        // Runs after every test to clear the RBleService instance before the next test starts.
        RBleService.clearInstance();
    }

    void settle() throws Exception {
        // Four rounds of draining the devices and settling the UI let one reply lead to a further
        // request and reply within a single call.
        for (int i = 0; i < 4; i++) {
            ble.drain();
            d.settle(300);
        }
    }

    /** The host hands the tag the phone touched to the foreground NFC screen. */
    void touchTag(String link) throws Exception {
        // Wraps the link as an NDEF URI record, the form in which ACTION_NDEF_DISCOVERED intents
        // carry a tag.
        NdefMessage tag = new NdefMessage(NdefRecord.createUri(Uri.parse(link)));
        // NEW_TASK is needed to start an activity from the Application context. SINGLE_TOP makes
        // an NFC screen already on top receive the tag as a new intent instead of being started a
        // second time.
        app.startActivity(new Intent(app, NfcRefereeBleActivity.class).setAction(NfcAdapter.ACTION_NDEF_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[]{tag})
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        settle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static View row(RecyclerView list, int position) {
        // Robolectric does not lay views out by itself, so the list is measured at 1080 wide and
        // up to 1920 high and then laid out; without this, findViewHolderForAdapterPosition finds
        // no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /** Searches, and with no NFC on this phone shows the camera scanner the box's QR code. */
    ModifyAmmunitionBoxActivity connectByQrCode(String name) throws Exception {
        // With the NFC feature left off, the scan button must lead to the QR scanner rather than
        // the NFC screen.
        RefereeBleConnectActivity search = d.launch(RefereeBleConnectActivity.class, new Intent());
        ble.advertise();
        d.settle(300);
        d.click(search, R.id.scan_btn);
        d.settle(300);
        assertNotNull(d.find(ScanRefereeBleQRcodeActivity.class));
        File code = File.createTempFile("qrcode", ".png");
        try (FileOutputStream out = new FileOutputStream(code)) {
            // The QR link's bleName parameter names the device to connect to.
            CodeUtils.createQRCode("http://127.0.0.1/ble?scan_type=ble_name&bleName=" + name, 400).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FrameSource.show(code.getPath());
        settle();
        return d.find(ModifyAmmunitionBoxActivity.class);
    }

    @Test
    public void ammunitionBoxFoundByItsTagIsReadAndRewritten() throws Exception {
        BleDevices.Device box = ble.add(BleDevices.AMMO_BOX, "A-001");
        // Turning on the NFC feature and the adapter makes the scan button open
        // NfcRefereeBleActivity, where the tag is then touched.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        RefereeBleConnectActivity search = d.launch(RefereeBleConnectActivity.class, new Intent());
        ble.advertise();
        d.settle(300);
        d.click(search, R.id.scan_btn);
        d.settle(300);
        assertNotNull(d.find(NfcRefereeBleActivity.class));
        touchTag("http://127.0.0.1/ble?scan_type=ble_name&bleName=A-001");

        ModifyAmmunitionBoxActivity edit = d.find(ModifyAmmunitionBoxActivity.class);
        assertNotNull(edit);
        // After connecting, the screen shows the box's name and the two counts it read: 10 and 14.
        assertEquals("已连接，战甲名：A-001", text(edit, R.id.ble_name));
        assertEquals("10", text(edit, R.id.ammunition_bullet_count));
        assertEquals("14", text(edit, R.id.gun_bullet_count));

        tap(edit.findViewById(R.id.gun_type_recycler), 3);   // rifle: 30 rounds
        assertEquals("30", text(edit, R.id.gun_bullet_count));
        d.click(edit, R.id.set_ammunition);
        settle();
        // 0x33 is the character '3', matching row 3 tapped above, in the same encoding in which
        // the not-set test writes 0x30 for '0'; byte 12 holds the 30 rounds plus 0x10.
        assertEquals(0x33, box.box[1]);
        assertEquals(0x10 + 30, box.box[12]);
        // A successful write ends with a dialog whose message is 修改成功.
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("修改成功", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void ammunitionBoxIsConnectedByItsQrCode() throws Exception {
        ble.add(BleDevices.AMMO_BOX, "A-002");
        ModifyAmmunitionBoxActivity edit = connectByQrCode("A-002");
        assertNotNull(edit);
        assertEquals("已连接，战甲名：A-002", text(edit, R.id.ble_name));
    }

    @Test
    public void ammunitionBoxSettingOfZeroShowsAsNotSet() throws Exception {
        BleDevices.Device box = ble.add(BleDevices.AMMO_BOX, "A-003");
        box.box[1] = 0x30;   // gun type '0': not set
        ModifyAmmunitionBoxActivity edit = connectByQrCode("A-003");
        assertNotNull(edit);
        // When the box reports gun type '0', row 0 of the gun type list must show the image made
        // from ammunition_btn_d.
        ImageView notSet = row(edit.findViewById(R.id.gun_type_recycler), 0).findViewById(R.id.select_img);
        assertEquals(R.mipmap.ammunition_btn_d, shadowOf(notSet.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void armourModuleIsRenamedAndBadTagsAreRefused() throws Exception {
        BleDevices.Device armour = ble.add(BleDevices.ARMOUR, "B-100");
        ModifyBleActivity modify = d.launch(ModifyBleActivity.class, new Intent());
        // Before any device is connected, confirming is refused with the 蓝牙未连接 toast.
        d.click(modify, R.id.sure_password);
        assertEquals("蓝牙未连接", ShadowToast.getTextOfLatestToast());
        ble.advertise();
        d.settle(300);
        // Tapping the advertised module in row 0 connects it, and its name then shows as
        // 蓝牙名：B-100.
        tap(modify.findViewById(R.id.recycler_view), 0);
        settle();
        assertEquals("蓝牙名：B-100", text(modify, R.id.ble_name));
        // An empty name is refused; B-200 is then written to the simulated module's name.
        d.click(modify, R.id.sure_password);
        assertEquals("蓝牙名不可修改为空", ShadowToast.getTextOfLatestToast());
        ((EditText) modify.findViewById(R.id.password_edit)).setText("B-200");
        d.click(modify, R.id.sure_password);
        settle();
        assertEquals("B-200", armour.name);

        // A tag whose link is a club link rather than a BLE link is refused with the 解析出错 toast.
        d.launch(NfcRefereeBleActivity.class, new Intent());
        touchTag("http://127.0.0.1/club?scan_type=club&id=1");
        assertEquals("解析出错", ShadowToast.getTextOfLatestToast());
    }
}
