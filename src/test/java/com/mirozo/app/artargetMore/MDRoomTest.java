/*
 * Drives the host side of a multi-camera room through the app while the test plays the camera
 * devices over the room server with RoomPeer, then checks what the host screen shows and what the
 * backend saves. The backend starts once per class. Each test logs in a fresh account through
 * logIn, and that user id is also the room id in every peer request. Tests reach the host screen
 * through openRoom and read its grid and labels with cards and text. closeScreens finishes every
 * launched activity so one test's room connections do not carry into the next.
 */
package com.mirozo.app.artargetMore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.king.zxing.util.CodeUtils;
import com.mirozo.app.AppDriver;
import com.mirozo.app.R;
import com.mirozo.app.artargetMore.bean.MDDeviceBean;
import com.mirozo.app.artargetMore.host.MDHostActivity;
import com.mirozo.app.artargetMore.view.MDBulletLayout;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.vip.VipPayActivity;
import com.mirozo.server.Backend;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Hosting a multi-camera room, with camera devices played over the room server. */
@RunWith(RobolectricTestRunner.class)
public class MDRoomTest {
    /**
     * A new driver for each test instance; its live list collects the activity controllers the
     * test launched, and closeScreens walks that list.
     */
    private final AppDriver d = new AppDriver();

    /** Closes the screens a test left open, so their socket and presenters go with them. */
    @After
    public void closeScreens() throws Exception {
        for (ActivityController<? extends Activity> c : d.live) c.get().finish();
        // Gives the finished screens time to run their teardown before the next test starts.
        d.settle(300);
    }

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    /** A fresh account logged in as the app's login leaves it (token and user id stored), VIP when asked. */
    public static int logIn(boolean vip) {
        Backend b = AppDriver.backend;
        JsonObject u = new JsonObject();
        u.addProperty("userName", "靶场主");
        u.addProperty("sex", 0);
        // The store assigns the userId, which the tests then also use as the room id.
        int id = (int) b.store("users").add(u).get("userId").getAsLong();
        if (vip) {
            JsonObject order = new JsonObject();
            order.addProperty("userId", id);
            order.addProperty("days", 30);
            // Marking a 30-day order for this user as paid makes the account VIP before the app
            // ever checks.
            b.markPaid("vipOrders", b.store("vipOrders").add(order).get("orderId").getAsLong(), 3);
        }
        SharePreferenceUtil sp = SharePreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        // Token and user id go into the app's preferences, so screens launched after this call act
        // as this account; a later logIn call replaces them.
        sp.setToken(b.issueToken(id));
        sp.setUserId(id);
        return id;
    }

    /** From the room menu, the host button opens the host screen (after the VIP check). */
    static MDHostActivity openRoom(AppDriver d) throws Exception {
        MDSelectFunActivity fun = d.launch(MDSelectFunActivity.class, new Intent());
        d.click(fun, R.id.md_host);
        d.settle(1500);
        // Null when the host screen never opened, as for an account without VIP.
        return d.find(MDHostActivity.class);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The devices the host's grid shows. */
    @SuppressWarnings("unchecked")
    static List<MDDeviceBean> cards(MDHostActivity host) {
        // The adapter's data list is read directly, one entry per device card, so its size is the
        // number of devices shown.
        return ((BaseQuickAdapter<MDDeviceBean, ?>) ((RecyclerView) host.findViewById(R.id.recycler_view)).getAdapter()).getData();
    }

    @Test
    public void hostSeesDevicesJoinTheirHitsTotalsAndTimerAndTheGameIsSaved() throws Exception {
        int user = logIn(true);
        MDHostActivity host = openRoom(d);
        assertNotNull(host);
        // Before any device joins, the label reads 已连接 and the grid is empty.
        assertEquals("已连接", text(host, R.id.socket_state));
        assertEquals(0, cards(host).size());
        d.click(host, R.id.room_code_btn);
        d.settle(100);
        // The code panel's screenshot is decoded as a QR code and must carry the same room code
        // that HttpTask builds for this user.
        assertEquals(HttpTask.getATMDCode(user), CodeUtils.parseCode(AppDriver.screenshot(host, "MDHostActivity_code").getPath()));
        d.click(host, R.id.close_code_btn);

        RoomPeer cam = new RoomPeer();
        // Joining with an empty deviceId gets an id assigned in the reply's data.
        String cam1 = cam.ask("DeviceJoin", "roomId", user, "deviceId", "").getAsJsonObject("data").get("deviceId").getAsString();
        d.settle(500);
        assertEquals(1, cards(host).size());
        RoomPeer.uploadPaper(user, cam1, 1238);
        d.settle(500);
        // The uploaded paper type reaches the host's card for that device.
        assertEquals(1238, cards(host).get(0).targetPaperType);

        d.click(host, R.id.start_btn);
        d.settle(3000);
        assertEquals("Start", cam.next("Start").get("cmd").getAsString());
        assertEquals("Accept", cam.ask("DeviceTarget", "roomId", user, "deviceId", cam1, "score", 9.5, "x", 400, "y", 390,
                "tableX", 800, "tableY", 800, "time", 1200).get("cmd").getAsString());
        // A score of 0 is a miss: it counts as fired but not as on target, hence 1 hit of 2 shots
        // below.
        cam.ask("DeviceTarget", "roomId", user, "deviceId", cam1, "score", 0, "x", 120, "y", 760, "tableX", 800, "tableY", 800, "time", 2100);
        d.settle(500);
        assertEquals("总上靶数：1", text(host, R.id.shoot_all_count));
        assertEquals("总击发数：2", text(host, R.id.shoot_all_bullet));
        // The timer must be running: a whole number of seconds with no leading zero, then two
        // decimals.
        assertTrue(text(host, R.id.count_time), text(host, R.id.count_time).matches("计时：[1-9]\\d*\\.\\d\\ds"));
        MDBulletLayout marks = ((RecyclerView) host.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.bulletLayout);
        int shown = 0;
        // Counts marks lying inside the layout's bounds; both shots, including the miss at (120,
        // 760), must fall within the 800 by 800 table.
        for (int i = 0; i < marks.getChildCount(); i++) if (marks.getChildAt(i).getTop() >= 0 && marks.getChildAt(i).getBottom() <= marks.getHeight()) shown++;
        assertEquals(2, shown);

        // A second press of the same button ends the round; the camera then gets End and the game
        // is saved.
        d.click(host, R.id.start_btn);
        d.settle(800);
        cam.next("End");
        JsonObject game = AppDriver.backend.store("mdGames").first(g -> g.get("roomId").getAsLong() == user);
        JsonArray list = game.getAsJsonArray("list");
        // The saved game holds two rows, and the camera's row is the second, carrying its paper
        // type and its shots.
        assertEquals(2, list.size());
        JsonObject row = list.get(1).getAsJsonObject();
        assertEquals(cam1, row.get("deviceId").getAsString());
        assertEquals(1238, row.get("paperType").getAsInt());
        // shootData is stored as a JSON string, so it is parsed again to count the shots.
        JsonArray shots = JsonParser.parseString(row.get("shootData").getAsString()).getAsJsonArray();
        assertEquals(2, shots.size());
        assertEquals(9.5, shots.get(0).getAsJsonObject().get("score").getAsDouble(), 0);
        cam.close();
    }

    @Test
    public void withoutVipTheHostButtonOffersVipInstead() throws Exception {
        logIn(false);
        // Without VIP the host screen does not open; the VIP payment screen opens in its place.
        assertNull(openRoom(d));
        assertNotNull(d.find(VipPayActivity.class));
    }

    @Test
    public void kickedDevicesAndAClosedRoomAreToldAndShutOut() throws Exception {
        int user = logIn(true);
        MDHostActivity host = openRoom(d);
        RoomPeer a = new RoomPeer(), b = new RoomPeer();
        // A target sent straight after joining, before any Start, is refused with Error.
        assertEquals("Error", a.ask("DeviceTarget", "roomId", user, "deviceId", a.ask("DeviceJoin", "roomId", user)
                .getAsJsonObject("data").get("deviceId").getAsString(), "score", 8).get("cmd").getAsString());
        String idB = b.ask("DeviceJoin", "roomId", user).getAsJsonObject("data").get("deviceId").getAsString();
        d.settle(500);
        assertEquals(2, cards(host).size());

        ((RecyclerView) host.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(1).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        d.settle(500);
        // The removed device is told by a RemoveDevice push carrying its own id, and a later
        // GetRoom from it answers Closed.
        assertEquals(idB, b.next("RemoveDevice").getAsJsonObject("data").get("deviceId").getAsString());
        assertEquals("Closed", b.ask("GetRoom", "roomId", user, "deviceId", idB).get("cmd").getAsString());
        assertEquals(1, cards(host).size());

        // Backing out of the host screen asks for confirmation; submitting it closes the room and
        // pushes CloseRoom to the remaining device.
        host.onBackPressed();
        Dialog close = ShadowDialog.getLatestDialog();
        close.findViewById(R.id.submit).performClick();
        d.settle(500);
        a.next("CloseRoom");
        assertNull(d.find(MDHostActivity.class));
        // Once the room is closed, new joins are refused with Error.
        assertEquals("Error", new RoomPeer().ask("DeviceJoin", "roomId", user).get("cmd").getAsString());
        a.close();
        b.close();
    }
}
