package com.mirozo.app.artarget;

import static com.mirozo.app.artarget.ATScoreTest.photo;
import static com.mirozo.app.artarget.ATScoreTest.text;
import static com.mirozo.app.artarget.ATTargetTypesTest.choose;
import static com.mirozo.app.artarget.ATTargetTypesTest.confirm;
import static com.mirozo.app.artarget.ATTargetTypesTest.play;
import static com.mirozo.app.artarget.ATTargetTypesTest.run;
import static com.mirozo.app.artarget.ATTargetTypesTest.shown;
import static com.mirozo.app.artarget.ATTargetTypesTest.startDefault;
import static com.mirozo.app.artarget.ATTargetTypesTest.waitEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.type10001_10006.ATBdActivity;
import com.mirozo.app.artarget.newTarget.type10011.ATGroupHeadActivity;
import com.mirozo.devices.CameraFeed;
import com.mirozo.server.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** Camera scoring of the BD (来稿测试) types: ring-scored and hit-counted sheets, and the combined head target. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ATBdTypesTest {
    static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = ATScoreTest.backend = AppDriver.startBackend();
    }

    @Before
    public void setUp() {
        new ATScoreTest().setUp();
    }

    /** Chooses a BD card with custom rules (seconds, shots) and returns its camera screen once the sheet is confirmed and the round is on. */
    static <T extends Activity> T start(AppDriver d, int card, int seconds, int shots, Class<T> cls) throws Exception {
        Activity setting = choose(d, 3, card);
        d.click(setting, R.id.custom_radio);
        ((EditText) setting.findViewById(R.id.time_edit)).setText("" + seconds);
        ((EditText) setting.findViewById(R.id.bullet_num_edit)).setText("" + shots);
        d.click(setting, R.id.join_target);
        d.settle(300);
        d.click(setting, R.id.next_target);
        d.settle(1500);
        T at = d.find(cls);
        assertNotNull(at);
        confirm(d, at);
        play(d, at);
        return at;
    }

    /** Shows the sheet with the first 1..n holes, each time waiting for the shot count to follow. */
    static void shoot(Activity at, int table, int w, int h, int[][] holes, String name) throws Exception {
        for (int n = 1; n <= holes.length; n++) {
            CameraFeed.show(photo(table, w, h, Arrays.copyOf(holes, n), name + "-" + n));
            for (int i = 0; i < 300 && !text(at, R.id.shoot_now_count).equals("" + n); i++) run(10);
            assertEquals("" + n, text(at, R.id.shoot_now_count));
        }
    }

    /** The uploaded result of the type with the given time limit, with its photo. */
    static JsonObject upload(AppDriver d, int type, int seconds) throws Exception {
        JsonObject row = ATTargetTypesTest.upload(d, r -> r.get("targetType").getAsInt() == type && r.get("targetSecond").getAsInt() == seconds && r.has("photo"));
        // BD rows carry no identifyType, which other classes' searches of this shared store read.
        backend.store("atScores").remove(row.get("id").getAsLong());
        return row;
    }

    /** Head target (10001): rings 4-10 summed and counted per ring; the full shot count ends the round and is uploaded. */
    @Test
    public void headTargetRings() throws Exception {
        int table = com.mirozo.cvtarget.R.raw.bd_head_table;
        AppDriver d = new AppDriver();
        CameraFeed.show(photo(table, 550, 386, new int[0][], "bd-head"));
        ATBdActivity at = start(d, 0, 60, 3, ATBdActivity.class);
        shoot(at, table, 550, 386, new int[][]{{275, 193}, {357, 193}, {275, 323}}, "bd-head");
        assertEquals("5环", text(at, R.id.shoot_now_ring));
        waitEnd(at);
        assertEquals("23", text(at, R.id.end_count_all));
        assertEquals("1", text(at, R.id.end_score_10));
        assertEquals("1", text(at, R.id.end_score_8));
        assertEquals("1", text(at, R.id.end_score_5));
        ATTargetTypesTest.markedOnSheet(at, new int[][]{{275, 193}, {357, 193}, {275, 323}}, 550, 386);
        JsonObject row = upload(d, 10001, 60);
        assertEquals(23, row.get("shootAllRing").getAsInt());
        assertEquals(3, row.get("totalBullets").getAsInt());
    }

    /** Thorax target (10003): a colour zone is a hit, the figure outside its zones (3) and the paper are not. */
    @Test
    public void thoraxCountsZoneHits() throws Exception {
        int table = com.mirozo.cvtarget.R.raw.bd_base_color_thorax_table;
        AppDriver d = new AppDriver();
        CameraFeed.show(photo(table, 386, 550, new int[0][], "bd-thorax"));
        ATBdActivity at = start(d, 2, 60, 4, ATBdActivity.class);
        shoot(at, table, 386, 550, new int[][]{{193, 300}, {193, 450}, {250, 300}, {40, 100}}, "bd-thorax");
        waitEnd(at);
        assertEquals("2", text(at, R.id.shoot_now_ring));
        assertEquals("2", text(at, R.id.end_count_all));
        assertEquals("4", text(at, R.id.end_count_max));
        JsonObject row = upload(d, 10003, 60);
        assertEquals(2, row.get("shootAllCount").getAsInt());
        assertEquals(4, row.get("totalBullets").getAsInt());
    }

    /** Combined head target (10011): each head counts once, 25 points a hit, rated by hits; uploaded with its score. */
    @Test
    public void groupHeadsCountOnce() throws Exception {
        int table = com.mirozo.cvtarget.R.raw.group_head_target_table;
        AppDriver d = new AppDriver();
        CameraFeed.show(photo(table, 1100, 386, new int[0][], "heads"));
        startDefault(d, 3, 5);
        ATGroupHeadActivity at = d.find(ATGroupHeadActivity.class);
        assertNotNull(at);
        confirm(d, at);
        play(d, at);
        shoot(at, table, 1100, 386, new int[][]{{130, 193}, {340, 193}, {135, 230}, {550, 193}}, "heads");
        waitEnd(at);
        assertEquals("75", text(at, R.id.end_score_all));
        assertEquals("良好", text(at, R.id.end_mission_result));
        JsonObject row = upload(d, 10011, 10);
        assertEquals(3, row.get("shootAllCount").getAsInt());
        assertEquals(4, row.get("totalBullets").getAsInt());
        assertEquals(75, row.get("shootScore").getAsInt());
    }

    /** The time limit ends a round short of its shots: the hits so far are shown and uploaded (SPD target 10005: any zone is a hit; combined heads: 25 a hit, rated). */
    @Test
    public void timeLimitEndsRound() throws Exception {
        int spd = com.mirozo.cvtarget.R.raw.spd_table, heads = com.mirozo.cvtarget.R.raw.group_head_target_table;
        AppDriver d = new AppDriver();
        CameraFeed.show(photo(spd, 386, 550, new int[0][], "spd"));
        ATBdActivity bd = start(d, 6, 6, 10, ATBdActivity.class);
        shoot(bd, spd, 386, 550, new int[][]{{110, 140}, {193, 190}, {276, 410}}, "spd");
        for (int i = 0; i < 800 && !shown(bd, R.id.end_layout); i++) run(10);
        assertEquals("2", text(bd, R.id.end_count_all));
        assertEquals("3", text(bd, R.id.end_count_max));
        JsonObject row = upload(d, 10005, 6);
        assertEquals(2, row.get("shootAllCount").getAsInt());
        assertEquals(3, row.get("totalBullets").getAsInt());
        d = new AppDriver();
        CameraFeed.show(photo(heads, 1100, 386, new int[0][], "heads"));
        ATGroupHeadActivity at = start(d, 5, 6, 4, ATGroupHeadActivity.class);
        shoot(at, heads, 1100, 386, new int[][]{{760, 193}, {970, 193}}, "heads-t");
        for (int i = 0; i < 800 && !shown(at, R.id.end_layout); i++) run(10);
        assertEquals("50", text(at, R.id.end_score_all));
        assertEquals("及格", text(at, R.id.end_mission_result));
        assertEquals("射击时间6秒", text(at, R.id.end_score_time));
        assertEquals(50, upload(d, 10011, 6).get("shootScore").getAsInt());
    }
}
