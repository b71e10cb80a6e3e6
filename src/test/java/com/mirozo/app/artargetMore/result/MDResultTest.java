/*
 * Checks the multi-camera result screens on games played entirely over the room server. playGame
 * opens a room as host with RoomPeer, joins one camera, plays a round and ends it so the backend
 * saves the game. From the room menu the test then opens the result list, one game from it, a
 * device tab in that game, and that device's bullet list. At each step it reads adapters and
 * labels.
 */
package com.mirozo.app.artargetMore.result;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirozo.app.AppDriver;
import com.mirozo.app.R;
import com.mirozo.app.artargetMore.MDRoomTest;
import com.mirozo.app.artargetMore.MDSelectFunActivity;
import com.mirozo.app.artargetMore.RoomPeer;
import com.mirozo.app.artargetMore.result.adapter.ParamBean;
import com.mirozo.app.widget.CustomTabLayout.TabLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Multi-camera results: the saved games, one game, and one device's bullets. */
@RunWith(RobolectricTestRunner.class)
public class MDResultTest {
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

    /** A round in the user's room: a host and a camera device on a ten-ring paper, one hit and one miss. */
    static void playGame(int user) throws Exception {
        // Both peers are closed at the end, after End has been answered and the game saved.
        RoomPeer host = new RoomPeer(), cam = new RoomPeer();
        host.ask("CreateRoom", "roomId", user);
        // No deviceId is given, so the server assigns one in the reply.
        String id = cam.ask("DeviceJoin", "roomId", user).getAsJsonObject("data").get("deviceId").getAsString();
        RoomPeer.uploadPaper(user, id, 1238);
        host.ask("Start", "roomId", user, "deviceId", user + "_0");
        // One hit of 9.5 at 1 s, then one miss with score 0 at 3.5 s.
        cam.ask("DeviceTarget", "roomId", user, "deviceId", id, "score", 9.5, "x", 470, "y", 260, "tableX", 960, "tableY", 540, "time", 1000);
        cam.ask("DeviceTarget", "roomId", user, "deviceId", id, "score", 0, "x", 20, "y", 30, "tableX", 960, "tableY", 540, "time", 3500);
        host.ask("End", "roomId", user, "deviceId", user + "_0");
        host.close();
        cam.close();
    }

    static int rows(Activity a) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter()).getData().size();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void resultListOpensAGameAndThenADevicesBullets() throws Exception {
        // A game by another account is played first, so the list must show only the logged-in
        // user's single game.
        playGame(MDRoomTest.logIn(false));
        int user = MDRoomTest.logIn(false);
        playGame(user);
        MDSelectFunActivity fun = d.launch(MDSelectFunActivity.class, new Intent());
        d.click(fun, R.id.md_result);
        d.settle(1500);
        MDResultListActivity list = d.find(MDResultListActivity.class);
        assertEquals(1, rows(list));

        ((RecyclerView) list.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        d.settle(1500);
        MDResultActivity game = d.find(MDResultActivity.class);
        TabLayout tabs = game.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("设备1", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        d.settle(800);
        View device = null;
        // Takes the view of the MDResultFragment that the fragment manager holds after the tab
        // switch.
        for (Fragment f : game.getSupportFragmentManager().getFragments()) if (f instanceof MDResultFragment) device = f.getView();
        // For this one-hit, two-shot round, the first two parameters read 1 and 2.
        assertEquals("1", text(device, R.id.param_content_1));
        assertEquals("2", text(device, R.id.param_content_2));

        device.findViewById(R.id.photo_layout).performClick();
        d.settle(1500);
        // The bullet list has one row per shot, the miss included.
        assertEquals(2, rows(d.find(MDResultBulletDetailActivity.class)));
    }

    /** 平均射速 is the mean gap between shots: shots at 1, 2 and 4 s give (4 - 1) / 2 = 1.5 s. */
    @Test
    public void averageShootingRateIsTheMeanGapBetweenShots() throws Exception {
        int user = MDRoomTest.logIn(false);
        RoomPeer host = new RoomPeer(), cam = new RoomPeer();
        host.ask("CreateRoom", "roomId", user);
        String id = cam.ask("DeviceJoin", "roomId", user).getAsJsonObject("data").get("deviceId").getAsString();
        RoomPeer.uploadPaper(user, id, 1238);
        host.ask("Start", "roomId", user, "deviceId", user + "_0");
        // Shot times are in milliseconds, while the rate label shows seconds.
        for (int time : new int[]{1000, 2000, 4000})
            cam.ask("DeviceTarget", "roomId", user, "deviceId", id, "score", 9.5, "x", 470, "y", 260, "tableX", 960, "tableY", 540, "time", time);
        host.ask("End", "roomId", user, "deviceId", user + "_0");
        host.close();
        cam.close();
        MDSelectFunActivity fun = d.launch(MDSelectFunActivity.class, new Intent());
        d.click(fun, R.id.md_result);
        d.settle(1500);
        ((RecyclerView) d.find(MDResultListActivity.class).findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        d.settle(1500);
        MDResultActivity game = d.find(MDResultActivity.class);
        ((TabLayout) game.findViewById(R.id.tab_layout)).getTabAt(1).select();
        d.settle(800);
        String rate = null;
        // Scans every row of the result fragment's parameter list for the 平均射速 title and keeps its
        // content.
        for (Fragment f : game.getSupportFragmentManager().getFragments())
            if (f instanceof MDResultFragment)
                for (Object row : ((BaseQuickAdapter<?, ?>) ((RecyclerView) f.getView().findViewById(R.id.param_recycler_view)).getAdapter()).getData())
                    if (((ParamBean) row).title.equals("平均射速")) rate = ((ParamBean) row).content;
        assertEquals("1.5s", rate);
    }

    /** A device's bullets opened when no loaded game holds that device (as after a process restore) show an empty list. */
    @Test
    public void bulletsOfADeviceNotInTheLoadedGameShowNone() throws Exception {
        // The extra names a device id that no game holds, and no game was loaded before this
        // screen opened.
        MDResultBulletDetailActivity bullets = d.launch(MDResultBulletDetailActivity.class, new Intent().putExtra("md_device_id", "none"));
        d.settle(500);
        assertEquals(0, rows(bullets));
    }
}
