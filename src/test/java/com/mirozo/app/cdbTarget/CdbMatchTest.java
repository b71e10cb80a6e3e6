/*
 * Pairs a new target to a gateway's network through the two pairing screens. The gateway is picked
 * from CdbGatewayMatchActivity's scan list, which leads to CdbTargetMatchActivity, where an
 * unpaired target is picked. Each pick advertises, taps row 0, confirms and then runs four
 * drain-and-settle rounds, so the exchange completes before the screen and the devices are
 * checked.
 */
package com.mirozo.app.cdbTarget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.mirozo.app.AppDriver;
import com.mirozo.app.R;
import com.mirozo.app.cdbTarget.ble.CdbBleService;
import com.mirozo.app.cdbTarget.match.CdbGatewayMatchActivity;
import com.mirozo.app.cdbTarget.match.CdbTargetMatchActivity;
import com.mirozo.devices.BleDevices;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pair targets to the gateway's network. */
@RunWith(RobolectricTestRunner.class)
public class CdbMatchTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    @After
    public void release() {
        // Clears the CdbBleService instance after each test so the next test does not start on it.
        CdbBleService.clearInstance();
    }

    @Test
    public void targetIsPairedToTheGatewayPicked() throws Exception {
        BleDevices ble = new BleDevices();
        BleDevices.Device gw = ble.add(BleDevices.GATEWAY, "QZQ-GW-1");
        BleDevices.Device old = ble.add(BleDevices.TARGET, "QZQ-T-1");
        BleDevices.Device fresh = ble.add(BleDevices.TARGET, "QZQ-T-2");
        // old is paired beforehand, so the target screen must open with a count of 1 and must not
        // offer old again.
        ble.pair(gw, old);
        AppDriver d = new AppDriver();
        CdbGatewayMatchActivity gateways = d.launch(CdbGatewayMatchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CdbGatewayMatchActivity.class).putExtra(CdbGatewayMatchActivity.MATCH_DEVICE_TYPE, 2));
        // Advertising after launch is what fills the gateway scan list that row 0 is tapped from.
        ble.advertise();
        CdbSingleTest.tapItem(d, gateways, R.id.recycler_view, 0);
        CdbSingleTest.confirm(d);
        for (int i = 0; i < 4; i++) {
            ble.drain();
            d.settle(300);
        }
        CdbTargetMatchActivity targets = d.find(CdbTargetMatchActivity.class);
        assertNotNull(targets);
        assertEquals("已配网靶机：1", ((TextView) targets.findViewById(R.id.connect_num)).getText().toString());

        // Only the unpaired target is offered; it gets the next free address on the network.
        ble.advertise();
        CdbSingleTest.tapItem(d, targets, R.id.recycler_view, 0);
        CdbSingleTest.confirm(d);
        for (int i = 0; i < 4; i++) {
            ble.drain();
            d.settle(300);
        }
        assertTrue(fresh.paired());
        // fresh must get address 3 and become the gateway's second target member, while itself
        // staying unlinked.
        assertEquals(3, fresh.address);
        assertEquals(2, gw.members(BleDevices.TARGET).size());
        assertFalse(fresh.linked());
        assertEquals("已配网靶机：2", ((TextView) targets.findViewById(R.id.connect_num)).getText().toString());
    }
}
