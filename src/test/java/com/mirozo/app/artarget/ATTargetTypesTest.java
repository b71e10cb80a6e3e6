package com.mirozo.app.artarget;

import static com.mirozo.app.artarget.ATScoreTest.cells;
import static com.mirozo.app.artarget.ATScoreTest.clickItem;
import static com.mirozo.app.artarget.ATScoreTest.photo;
import static com.mirozo.app.artarget.ATScoreTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.setting.ATTypeActivity;
import com.mirozo.app.artarget.newTarget.type10.ATJyActivity;
import com.mirozo.app.artarget.newTarget.type122_125.ATTenAnnulusActivity;
import com.mirozo.app.artarget.newTarget.type7.ATHostageActivity;
import com.mirozo.devices.CameraFeed;
import com.mirozo.server.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** Job #7 for the other target types: each scored by its own rule from the camera's frames. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ATTargetTypesTest {
    static Backend backend;
    static final int HOSTAGE = com.mirozo.cvtarget.R.raw.hostage_target_table;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = ATScoreTest.backend = AppDriver.startBackend();
    }

    @Before
    public void setUp() {
        new ATScoreTest().setUp();
    }

    /** AR types screen: mode card, then the target card; returns the settings screen. */
    static Activity choose(AppDriver d, int mode, int type) throws Exception {
        d.launch(ATTypeActivity.class, new Intent());
        d.settle(300);
        clickItem(d.top(), R.id.recycler_view, mode);
        d.settle(500);
        clickItem(d.top(), R.id.recycler_view, type);
        d.settle(500);
        return d.top();
    }

    /** Waits for the sheet to be found, confirms it and taps the shot region to start a round. */
    static void confirm(AppDriver d, Activity at) throws Exception {
        for (int i = 0; i < 40 && at.findViewById(R.id.confirm_bg).getVisibility() != View.VISIBLE; i++) d.settle(200);
        d.click(at, R.id.confirm_btn);
        d.settle(3500);
        assertEquals(View.VISIBLE, at.findViewById(R.id.shot_region).getVisibility());
    }

    /** Runs the main looper with its clock close to the wall clock (timed rounds). */
    static void run(long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Taps the shot region and waits through the 3-2-1 countdown until the round is on. */
    static void play(AppDriver d, Activity at) throws Exception {
        for (int i = 0; i < 30 && !shown(at, R.id.shot_region); i++) d.settle(100);
        d.click(at, R.id.shot_region);
        for (int i = 0; i < 800 && !shown(at, R.id.count_down_text_layout); i++) run(10);
        for (int i = 0; i < 800 && shown(at, R.id.count_down_text_layout); i++) run(10);
        run(150);
    }

    /** Starts a hostage round; returns the announced mission. */
    static String hostageRound(AppDriver d, ATHostageActivity at) throws Exception {
        play(d, at);
        return text(at, R.id.mission_type);
    }

    static void waitEnd(Activity at) throws Exception {
        for (int i = 0; i < 300 && !shown(at, R.id.end_layout); i++) run(10);
        assertTrue(shown(at, R.id.end_layout));
    }

    /** Hostage target (zone table): the shot that fits the announced mission succeeds and is uploaded. */
    @Test
    public void hostageMissionHitSucceeds() throws Exception {
        AppDriver d = new AppDriver();
        CameraFeed.show(photo(HOSTAGE, 386, 550, new int[0][], "hostage"));
        d.click(choose(d, 2, 0), R.id.next_target);
        d.settle(1500);
        ATHostageActivity at = d.find(ATHostageActivity.class);
        assertNotNull(at);
        String killShot = photo(HOSTAGE, 386, 550, new int[][]{{280, 125}}, "hostage-kill");
        String arrestShot = photo(HOSTAGE, 386, 550, new int[][]{{322, 280}}, "hostage-arrest");
        confirm(d, at);
        boolean kill = hostageRound(d, at).equals("击毙");
        CameraFeed.show(kill ? killShot : arrestShot);
        waitEnd(at);
        assertEquals(kill ? "成功（击毙匪徒）" : "成功（抓捕匪徒）", text(at, R.id.end_mission_result));
        JsonObject row = null;
        for (int i = 0; i < 30 && row == null; i++) {
            d.settle(100);
            row = backend.store("atScores").first(r -> r.get("targetType").getAsInt() == 7 && r.has("photo") && r.get("shootScore").getAsDouble() > 0);
        }
        assertNotNull(row);
        assertEquals(text(at, R.id.end_score_all), row.get("shootScore").getAsBigDecimal().stripTrailingZeros().toPlainString());
    }

    /** Hostage rules, round after round on one sheet: a hostage hit, a hit off every zone, no shot before the time is up. */
    @Test
    public void hostageFailures() throws Exception {
        AppDriver d = new AppDriver();
        CameraFeed.show(photo(HOSTAGE, 386, 550, new int[0][], "hostage"));
        d.click(choose(d, 2, 0), R.id.next_target);
        d.settle(1500);
        ATHostageActivity at = d.find(ATHostageActivity.class);
        String[] shots = {photo(HOSTAGE, 386, 550, new int[][]{{160, 350}}, "hostage-miss-1"),
                photo(HOSTAGE, 386, 550, new int[][]{{160, 350}, {30, 200}}, "hostage-miss-2")};
        confirm(d, at);
        String[] results = {"失败（误杀人质）", "失败（场面失控）", "失败（射击超时）"};
        for (int n = 0; n < 3; n++) {
            hostageRound(d, at);
            if (n < 2) CameraFeed.show(shots[n]);
            waitEnd(at);
            assertEquals(results[n], text(at, R.id.end_mission_result));
            assertEquals("0", text(at, R.id.end_score_all));
        }
        assertEquals("射击超时", text(at, R.id.end_score_time));
    }

    /** Prison wall target on four sheets (a table each): a hit on every sheet ends the round and is uploaded; a hit on an invalid figure voids the next round. */
    @Test
    public void prisonWallFourSheets() throws Exception {
        int[][] sheets = new int[4][];
        int[] tables = {com.mirozo.cvtarget.R.raw.jy_target_table1, com.mirozo.cvtarget.R.raw.jy_target_table2,
                com.mirozo.cvtarget.R.raw.jy_target_table3, com.mirozo.cvtarget.R.raw.jy_target_table4};
        for (int k = 0; k < 4; k++) sheets[k] = cells(tables[k]);
        int o = 386 + ATScoreTest.GAP;
        int[][] holes = {{193, 300}, {o + 110, 300}, {2 * o + 276, 300}, {3 * o + 193, 300}, {o + 276, 300}};
        String[] shots = new String[5];
        for (int n = 1; n <= 5; n++) shots[n - 1] = photo(sheets, 386, 550, 2, java.util.Arrays.copyOf(holes, n), "jy-" + n);
        AppDriver d = new AppDriver();
        CameraFeed.show(photo(sheets, 386, 550, 2, new int[0][], "jy"));
        Activity setting = choose(d, 2, 2);
        d.click(setting, R.id.join_target);
        d.settle(300);
        d.click(setting, R.id.next_target);
        d.settle(1500);
        ATJyActivity at = d.find(ATJyActivity.class);
        assertNotNull(at);
        confirm(d, at);
        play(d, at);
        for (int n = 1; n <= 4; n++) {
            CameraFeed.show(shots[n - 1]);
            for (int i = 0; i < 300 && !text(at, R.id.shot_count_all).equals("" + n); i++) run(10);
        }
        waitEnd(at);
        assertEquals("4", text(at, R.id.shot_count_all));
        JsonObject row = null;
        for (int i = 0; i < 30 && row == null; i++) {
            d.settle(100);
            row = backend.store("atScores").first(r -> r.get("targetType").getAsInt() == 10 && r.has("photo"));
        }
        assertNotNull(row);
        assertEquals(4, row.get("targetTimes").getAsInt());
        assertEquals(4, row.get("shootAllCount").getAsInt());
        assertEquals(text(at, R.id.end_score_all), row.get("shootScore").getAsBigDecimal().stripTrailingZeros().toPlainString());
        play(d, at);
        CameraFeed.show(shots[4]);
        waitEnd(at);
        assertEquals("1", text(at, R.id.shot_count_all));
        assertEquals("0", text(at, R.id.end_score_all));
        assertEquals("不及格", text(at, R.id.end_result_all));
    }

    /** 10 m air pistol target: decimal rings from the centre outwards, custom shot count and time. */
    @Test
    public void tenRingTargetScoresDecimals() throws Exception {
        int[] rings = new int[800 * 800];
        for (int i = 0; i < rings.length; i++) {
            double mm = Math.hypot(i % 800 - 400, i / 800 - 400) * 77.75 / 380;
            rings[i] = mm > 77.75 ? 0 : mm <= 5.75 ? 10 : 10 - (int) ((mm - 5.75) / 8);
        }
        int[][] holes = {{400, 400}, {500, 400}};
        AppDriver d = new AppDriver();
        CameraFeed.show(photo(new int[][]{rings}, 800, 800, 1, new int[0][], "ten"));
        Activity setting = choose(d, 0, 1);
        d.click(setting, R.id.custom_radio);
        ((EditText) setting.findViewById(R.id.time_edit)).setText("60");
        ((EditText) setting.findViewById(R.id.bullet_num_edit)).setText("2");
        d.click(setting, R.id.join_target);
        d.settle(300);
        d.click(setting, R.id.next_target);
        d.settle(1500);
        ATTenAnnulusActivity at = d.find(ATTenAnnulusActivity.class);
        assertNotNull(at);
        confirm(d, at);
        d.click(at, R.id.shot_region);
        d.settle(4000);
        for (int n = 1; n <= 2; n++) {
            CameraFeed.show(photo(new int[][]{rings}, 800, 800, 1, java.util.Arrays.copyOf(holes, n), "ten-" + n));
            d.settle(1500);
        }
        for (int i = 0; i < 40 && !shown(at, R.id.end_layout); i++) d.settle(200);
        assertTrue(shown(at, R.id.end_layout));
        assertEquals("2", text(at, R.id.end_count_all));
        assertEquals("19.3", text(at, R.id.end_score_all));
    }
}
