/*
 * Drives the device-management flows from the electronic-target home screen against a BleDevices
 * set and a backend started once per class. Each test first sets pairings or versions on the
 * devices. open then presses a home button, taps an optional menu row and picks a device from the
 * scan list, and pick and settle push the BLE exchange through. Assertions read both the screens
 * and the devices' own state. JUnit makes a new instance for each test, so every test gets fresh
 * instance fields and new, unpaired devices.
 */
package com.mirozo.app.cdbTarget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirozo.app.AppDriver;
import com.mirozo.app.R;
import com.mirozo.app.cdbTarget.bean.CdbScanResultBean;
import com.mirozo.app.cdbTarget.ble.CdbBleService;
import com.mirozo.app.cdbTarget.cancelMatch.CdbGateWayCancelMatchActivity;
import com.mirozo.app.cdbTarget.match.CdbGrenadeMatchActivity;
import com.mirozo.app.cdbTarget.ota.CdbOtaActivity;
import com.mirozo.app.cdbTarget.reset.CdbResetActivity;
import com.mirozo.app.cdbTarget.setnumber.CdbSetNumberActivity;
import com.mirozo.devices.BleDevices;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Unpair targets, pair grenades, firmware OTA, reset and host number from the electronic-target home. */
@RunWith(RobolectricTestRunner.class)
public class CdbDeviceTest {
    /**
     * Built per test instance; the three devices below are added to it when the instance is
     * constructed, before any test body runs.
     */
    BleDevices ble = new BleDevices();
    BleDevices.Device gw = ble.add(BleDevices.GATEWAY, "QZQ-GW-1");
    BleDevices.Device t1 = ble.add(BleDevices.TARGET, "QZQ-T-1");
    BleDevices.Device t2 = ble.add(BleDevices.TARGET, "QZQ-T-2");
    AppDriver d = new AppDriver();

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    @After
    public void release() {
        // Clears the CdbBleService instance after each test so the next test does not start on it.
        CdbBleService.clearInstance();
    }

    /** Home, the button, the menu row (or none), then the device picked from the scan list and confirmed. */
    void open(int button, int row, BleDevices.Device device) throws Exception {
        CdbSingleTest.logIn();
        CdbMainActivity main = d.launch(CdbMainActivity.class, new Intent());
        d.click(main, button);
        d.settle(300);
        // Callers pass -1 for the OTA button, which goes straight to a scan list; any other row is
        // tapped in the RecyclerView of the latest dialog, so the button must just have shown that
        // dialog.
        if (row >= 0) CdbSingleTest.tapItem(d, (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), row);
        pick(d.top(), device);
    }

    void pick(Activity a, BleDevices.Device device) throws Exception {
        // Advertising once the scan screen is open, then settling 300 ms, lets the scan results
        // fill the list before it is searched.
        ble.advertise();
        d.settle(300);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        List<?> found = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        int at = -1;
        for (int i = 0; i < found.size(); i++) {
            Object o = found.get(i);
            // Some scan lists hold CdbScanResultBean rows and others bare BluetoothDevice rows, so
            // both kinds are unwrapped before the addresses are compared.
            BluetoothDevice b = o instanceof CdbScanResultBean ? ((CdbScanResultBean) o).device : (BluetoothDevice) o;
            // Matching by MAC keeps the pick independent of scan order. With no match, at stays -1
            // and the tap finds no holder, so the test fails; with duplicate matches the last one
            // wins.
            if (b.getAddress().equals(device.mac)) at = i;
        }
        CdbSingleTest.tapItem(d, list, at);
        CdbSingleTest.confirm(d);
        settle();
    }

    void settle() throws Exception {
        // Four rounds of draining the devices and settling 300 ms each, about 1.2 s in all, so
        // that exchanges spanning several steps after a confirm can finish.
        for (int i = 0; i < 4; i++) {
            ble.drain();
            d.settle(300);
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads the standard message view, so the latest dialog must be one that contains
        // android.R.id.message.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void targetIsUnpairedFromTheGateway() throws Exception {
        // With both targets paired, the cancel-match list opens at a count of 2. Removing row 0
        // must unpair t1 alone and drop both the list and the count to 1.
        ble.pair(gw, t1);
        ble.pair(gw, t2);
        open(R.id.match, 1, gw);
        CdbGateWayCancelMatchActivity list = d.find(CdbGateWayCancelMatchActivity.class);
        assertNotNull(list);
        assertEquals("数量：2", text(list, R.id.connect_num));
        CdbSingleTest.tapItem(d, list, R.id.recycler_view, 0);
        CdbSingleTest.confirm(d);
        settle();
        assertEquals("解除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(t1.paired());
        assertTrue(t2.paired());
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("数量：1", text(list, R.id.connect_num));
    }

    @Test
    public void grenadeIsPairedAfterTheLastGrenadeAddress() throws Exception {
        // The grenade starts unpaired; picking it on the grenade-match screen must give it address
        // 100 and make it the gateway's only grenade member.
        BleDevices.Device g = ble.add(BleDevices.GRENADE, "QZQ-G-1");
        open(R.id.match, 2, gw);
        CdbGrenadeMatchActivity grenades = d.find(CdbGrenadeMatchActivity.class);
        assertNotNull(grenades);
        pick(grenades, g);
        assertEquals("配网成功", message());
        assertTrue(g.paired());
        assertEquals(100, g.address);
        assertEquals(1, gw.members(BleDevices.GRENADE).size());
    }

    @Test
    public void gatewayFirmwareIsUpdatedFromTheServedImage() throws Exception {
        // 1.0.0 is below the served 1.1.1, so the update is offered.
        gw.version = new int[]{1, 0, 0};
        open(R.id.ota, -1, gw);
        CdbOtaActivity ota = d.find(CdbOtaActivity.class);
        assertNotNull(ota);
        assertEquals("当前版本：Ver1.0.0", text(ota, R.id.version));
        assertEquals("检测到最新版本：Ver 1.1.1", text(ota, R.id.online_version));
        d.click(ota, R.id.download);
        // Polls for up to 20 settle rounds of about 1.2 s each, stopping as soon as the progress
        // text reads done.
        for (int i = 0; i < 20 && !"更新完成".equals(text(ota, R.id.progress_text)); i++) settle();
        assertEquals("更新完成", text(ota, R.id.progress_text));
        // The device must end up holding exactly the bytes of the served image.
        assertArrayEquals(new byte[]{1, 0, 0, 0}, gw.firmware);
    }

    @Test
    public void grenadeFirmwareIsUpdatedFromTheServedImage() throws Exception {
        BleDevices.Device g = ble.add(BleDevices.GRENADE, "QZQ-G-1");
        g.version = new int[]{1, 0, 0};
        open(R.id.ota, -1, g);
        CdbOtaActivity ota = d.find(CdbOtaActivity.class);
        // The same OTA screen serves grenades, with its title following the kind of device picked.
        assertEquals("升级手雷", text(ota, R.id.actionbar_title));
        d.click(ota, R.id.download);
        for (int i = 0; i < 20 && !"更新完成".equals(text(ota, R.id.progress_text)); i++) settle();
        assertEquals("更新完成", text(ota, R.id.progress_text));
        assertArrayEquals(new byte[]{1, 0, 0, 0}, g.firmware);
    }

    /** A gateway on 1.0.12 is older than the served 1.1.1, so the update is offered. */
    @Test
    public void twoDigitVersionPartsCompareAsNumbers() throws Exception {
        gw.version = new int[]{1, 0, 12};
        open(R.id.ota, -1, gw);
        CdbOtaActivity ota = d.find(CdbOtaActivity.class);
        assertEquals("当前版本：Ver1.0.12", text(ota, R.id.version));
        assertEquals("检测到最新版本：Ver 1.1.1", text(ota, R.id.online_version));
        // The visible ota_layout shows the update is offered; the version line must also print the
        // third part as 12.
        assertEquals(View.VISIBLE, ota.findViewById(R.id.ota_layout).getVisibility());
    }

    @Test
    public void targetResetLeavesTheNetworkAndHostNumberIsSet() throws Exception {
        ble.pair(gw, t1);
        // Row 0 of the more-settings menu, picked with a target, opens the reset screen, and
        // resetting must take t1 off the network.
        open(R.id.more_setting, 0, t1);
        CdbResetActivity reset = d.find(CdbResetActivity.class);
        assertEquals("靶机复位", text(reset, R.id.actionbar_title));
        d.click(reset, R.id.reset);
        settle();
        assertFalse(t1.paired());
        assertEquals("复位成功", text(reset, R.id.reset));

        // Row 1, picked with the gateway, opens the number screen. 101 is refused with a toast,
        // then 7 is accepted, and the device's number and the end of its name both become 7.
        open(R.id.more_setting, 1, gw);
        CdbSetNumberActivity number = d.find(CdbSetNumberActivity.class);
        assertEquals("编号：1", text(number, R.id.number));
        ((EditText) number.findViewById(R.id.number_edit)).setText("101");
        d.click(number, R.id.set_number);
        assertEquals("编号不能大于100", ShadowToast.getTextOfLatestToast());
        ((EditText) number.findViewById(R.id.number_edit)).setText("7");
        d.click(number, R.id.set_number);
        settle();
        assertEquals("编号已设置成功", message());
        assertEquals(7, gw.number);
        assertEquals("QZQ-GW-7", gw.name);
    }

    @Test
    public void offlineTargetsCurrentFirmwareAndOldHostsAreRefused() throws Exception {
        ble.pair(gw, t1);
        // t1 stays paired but is switched off, so the unpair tap must be refused and the pairing
        // kept.
        t1.on = false;
        open(R.id.match, 1, gw);
        CdbGateWayCancelMatchActivity list = d.find(CdbGateWayCancelMatchActivity.class);
        CdbSingleTest.tapItem(d, list, R.id.recycler_view, 0);
        assertEquals("靶机不在线", ShadowToast.getTextOfLatestToast());
        assertTrue(t1.paired());
        // Leaves the screen before the next open.
        d.click(list, R.id.actionbar_back);

        // With the gateway's version left as constructed, the screen must report it as current and
        // hide the update panel.
        open(R.id.ota, -1, gw);
        CdbOtaActivity ota = d.find(CdbOtaActivity.class);
        assertEquals("当前已是最新版本", text(ota, R.id.online_version));
        assertEquals(View.GONE, ota.findViewById(R.id.ota_layout).getVisibility());
        d.click(ota, R.id.actionbar_back);

        // 1.1.0 is below the served 1.1.1, so the more-settings menu must refuse this host with a
        // dialog.
        gw.version = new int[]{1, 1, 0};
        open(R.id.more_setting, 1, gw);
        assertEquals("主机版本过低，请更新至最新版本再使用", message());
    }
}
