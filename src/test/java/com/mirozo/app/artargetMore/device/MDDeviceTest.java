package com.mirozo.app.artargetMore.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.king.zxing.FrameSource;
import com.king.zxing.util.CodeUtils;
import com.mirozo.app.AppDriver;
import com.mirozo.app.R;
import com.mirozo.app.artargetMore.MDRoomTest;
import com.mirozo.app.artargetMore.MDSelectFunActivity;
import com.mirozo.app.artargetMore.RoomPeer;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.devices.CameraFeed;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Job 11, the camera side: joining a room from its QR code and following the host, who is played over the room server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MDDeviceTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    @Before
    public void camera() {
        CameraFeed.install();
    }

    static String text(MDDeviceActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aCameraJoinsFromTheRoomsQrCodeAndFollowsTheHost() throws Exception {
        int owner = MDRoomTest.logIn(true);
        RoomPeer host = new RoomPeer();
        host.ask("CreateRoom", "roomId", owner);
        MDRoomTest.logIn(false);
        File qr = File.createTempFile("room", ".png");
        try (FileOutputStream out = new FileOutputStream(qr)) {
            CodeUtils.createQRCode(HttpTask.getATMDCode(owner), 400).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FrameSource.show(qr.getPath());

        AppDriver d = new AppDriver();
        MDSelectFunActivity fun = d.launch(MDSelectFunActivity.class, new Intent());
        d.click(fun, R.id.md_device);
        d.settle(2500);
        MDDeviceActivity cam = d.find(MDDeviceActivity.class);
        assertNotNull(cam);
        JsonObject joined = host.next("DeviceJoin").getAsJsonObject("data");
        assertEquals("已连接", text(cam, R.id.socket_state));
        assertEquals(joined.get("deviceName").getAsString(), text(cam, R.id.device_name));

        host.ask("DeviceRoleStartEnd", "roomId", owner, "deviceId", owner + "_0", "targetDeviceId", joined.get("deviceId").getAsString(), "roleStartEnd", 1);
        d.settle(500);
        assertEquals("开始靶", text(cam, R.id.device_role));

        host.ask("Start", "roomId", owner, "deviceId", owner + "_0");
        d.settle(1500);
        assertEquals(true, text(cam, R.id.count_time).matches("计时：[1-9]\\d*\\.\\d\\ds"));

        host.ask("CloseRoom", "roomId", owner, "deviceId", owner + "_0");
        d.settle(500);
        assertNull(d.find(MDDeviceActivity.class));
        host.close();
    }
}
