/*
 * Drives the Bluetooth printing screen on Robolectric's Bluetooth shadows. A discovery broadcast
 * supplies a printer, the test connects it from the list, and it checks the bytes BtService
 * records as printed. A separate case checks PrintUtil's picture conversion for a height that is
 * not a whole number of bands. Another closes the screen while the adapter is still off.
 */
package com.mirozo.app.base.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.helper.printer.BtService;
import com.mirozo.app.AppDriver;
import com.mirozo.app.R;
import com.mirozo.app.utils.PrintUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.Charset;
import java.time.Duration;

/** Printing on the Bluetooth receipt printer: found by a scan, connected from the list, a test line printed. */
@RunWith(RobolectricTestRunner.class)
public class ArPrintTest {

    @Test
    public void scanConnectAndPrint() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // The adapter is on for this test, unlike the last test, which switches it off.
        adapter.enable();
        AppDriver d = new AppDriver();
        ArPrintActivity print = d.launch(ArPrintActivity.class, new Intent());
        d.click(print, R.id.print);
        // Printing before any printer is connected sends no bytes.
        assertEquals(0, BtService.printed().length);
        d.click(print, R.id.scan);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("BT-58");
        // A named remote device and an ACTION_FOUND broadcast act as the scan's discovery of a
        // printer.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        d.settle(300);
        RecyclerView devices = print.findViewById(R.id.recycler_view);
        devices.getChildAt(0).performClick();
        d.settle(300);
        assertEquals("BT-58", ((TextView) print.findViewById(R.id.device_name)).getText().toString());
        d.click(print, R.id.print);
        // The printed bytes are decoded as GBK and must contain the test line.
        assertTrue(new String(BtService.printed(), Charset.forName("GBK")).contains("123456789\n"));
    }

    /** A 58 mm width picture whose height leaves a last band of one pixel row still gets that band. */
    @Test
    public void pictureWithAPartialLastBandIsConverted() {
        byte[] data = PrintUtil.draw2PxPoint(Bitmap.createBitmap(384, 25, Bitmap.Config.ARGB_8888));
        // With 3 bytes per column a band covers 24 rows, so 25 rows make two bands, the second
        // only one row high. The index adds 3 leading bytes to two bands of 5 + 384 * 3 + 1 bytes
        // each, then steps back one to the second band's last byte. That byte must be the line
        // feed 0x0A.
        assertEquals(0x0A, data[3 + 2 * (5 + 384 * 3 + 1) - 1]);
    }

    /** Leaving the screen while the adapter is still being switched on. */
    @Test
    public void screenClosedWhileBluetoothOpens() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().disable();
        AppDriver d = new AppDriver();
        ArPrintActivity print = d.launch(ArPrintActivity.class, new Intent());
        print.finish();
        d.settle(100);
        // Runs two seconds of main-looper time so anything the screen scheduled runs after it was
        // finished; the activity must then be destroyed without a crash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(print.isDestroyed());
    }
}
