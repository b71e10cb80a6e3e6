/*
 * Plays the camera side of a multi-camera room. The test opens the room as host over the room
 * server with RoomPeer. It then drives the app as a second account that scans the room's QR code,
 * reports its target paper and hits, and obeys Start, End and CloseRoom from the host. Scanner
 * frames come from FrameSource and camera frames from CameraFeed, so the test sets what the app
 * sees. Target pictures are drawn by ATScoreTest's private photo method, reached through
 * reflection.
 */
package com.mirozo.app.artargetMore.device;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.king.zxing.FrameSource;
import com.king.zxing.util.CodeUtils;
import com.mirozo.app.AppDriver;
import com.mirozo.app.R;
import com.mirozo.app.artarget.ATScoreTest;
import com.mirozo.app.artargetMore.MDRoomTest;
import com.mirozo.app.artargetMore.MDSelectFunActivity;
import com.mirozo.app.artargetMore.RoomPeer;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.devices.CameraFeed;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Method;
import java.io.FileOutputStream;

/** The multi-camera room, the camera side: joining a room from its QR code and following the host, who is played over the room server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MDDeviceTest {
    private final AppDriver d = new AppDriver();

    /** Closes the screens a test left open, so their socket and presenters go with them. */
    @After
    public void closeScreens() throws Exception {
        for (ActivityController<? extends Activity> c : d.live) c.get().finish();
        d.settle(300);
    }

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    @Before
    public void camera() {
        // Permissions, the camera feed and OpenCV are set up before each test, ahead of any screen
        // that uses them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CameraFeed.install();
        OpenCVLoader.initDebug();
    }

    /** The half-body ring sheet (ArUco 1-4) as the camera sees it, with these holes (sheet pixels); drawn by ATScoreTest.photo. */
    static String sheet(String name, int[]... holes) throws Exception {
        // photo is private in ATScoreTest, so it is looked up by its parameter types and opened
        // with setAccessible; it returns the path of the drawn image.
        Method photo = ATScoreTest.class.getDeclaredMethod("photo", int.class, int.class, int.class, int[][].class, String.class);
        photo.setAccessible(true);
        return (String) photo.invoke(null, com.mirozo.cvtarget.R.raw.half_target_table, 386, 550, holes, name);
    }

    static String text(MDDeviceActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aCameraJoinsFromTheRoomsQrCodeAndFollowsTheHost() throws Exception {
        // The owner is VIP and opens the room as host; the second, non-VIP login then makes the
        // app act as the camera's account.
        int owner = MDRoomTest.logIn(true);
        RoomPeer host = new RoomPeer();
        host.ask("CreateRoom", "roomId", owner);
        MDRoomTest.logIn(false);
        File qr = File.createTempFile("room", ".png");
        try (FileOutputStream out = new FileOutputStream(qr)) {
            // The QR code for the owner's room is written to a PNG and shown to the scanner, while
            // the camera is shown a sheet with no holes.
            CodeUtils.createQRCode(HttpTask.getATMDCode(owner), 400).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FrameSource.show(qr.getPath());
        CameraFeed.show(sheet("md-sheet"));

        MDSelectFunActivity fun = d.launch(MDSelectFunActivity.class, new Intent());
        d.click(fun, R.id.md_device);
        d.settle(2500);
        MDDeviceActivity cam = d.find(MDDeviceActivity.class);
        assertNotNull(cam);
        // Waits for the host's DeviceJoin push; the name it carries must match the one the camera
        // screen shows.
        JsonObject joined = host.next("DeviceJoin").getAsJsonObject("data");
        assertEquals("已连接", text(cam, R.id.socket_state));
        assertEquals(joined.get("deviceName").getAsString(), text(cam, R.id.device_name));

        assertEquals("常规靶", text(cam, R.id.device_role));
        d.click(cam, R.id.confirm_btn);
        // Polls up to 40 times at 200 ms, about 8 s in all, so the test waits only until the photo
        // report has come.
        for (int i = 0; i < 40 && !host.has("DevicePhoto"); i++) d.settle(200);
        assertEquals(1234, host.next("DevicePhoto").getAsJsonObject("data").get("targetPaperType").getAsInt());

        // The host's own device id, as sent here, is the owner id followed by _0.
        host.ask("Start", "roomId", owner, "deviceId", owner + "_0");
        d.settle(1500);
        assertEquals(true, text(cam, R.id.count_time).matches("计时：[1-9]\\d*\\.\\d\\ds"));
        // A sheet with one hole at (193, 330) must be reported as a hit with a positive score.
        CameraFeed.show(sheet("md-sheet-1", new int[]{193, 330}));
        for (int i = 0; i < 40 && !host.has("DeviceTarget"); i++) d.settle(200);
        JsonObject hit = host.next("DeviceTarget").getAsJsonObject("data");
        assertEquals(joined.get("deviceId").getAsString(), hit.get("deviceId").getAsString());
        assertEquals(true, hit.getAsJsonObject("score").get("score").getAsDouble() > 0);
        assertEquals("1", text(cam, R.id.shoot_now_bullets));
        host.ask("End", "roomId", owner, "deviceId", owner + "_0");
        // Counts occurrences of score in the saved shootData: split gives one more piece than
        // there are matches, so a single-shot string splits into 2 pieces, giving 1.
        assertEquals(1, AppDriver.backend.store("mdGames").first(g -> g.get("roomId").getAsLong() == owner).getAsJsonArray("list").get(1)
                .getAsJsonObject().get("shootData").getAsString().split("score").length - 1);

        host.ask("CloseRoom", "roomId", owner, "deviceId", owner + "_0");
        d.settle(500);
        // CloseRoom from the host closes the camera screen.
        assertNull(d.find(MDDeviceActivity.class));
        host.close();
    }
}
