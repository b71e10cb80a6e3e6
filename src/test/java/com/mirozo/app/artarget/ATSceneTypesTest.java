/*
 * Robolectric tests that score scene targets through a simulated camera. Each test first shows a
 * generated sheet photo without holes, picks a mode via ATTargetTypesTest.choose, then confirms
 * and plays. It then shows photos carrying growing sets of holes and polls the activity's counters
 * with run(10) until they catch up. The backend is shared with ATScoreTest, whose setup and
 * helpers this class reuses. Before each test, seen records the highest atScores id, so that
 * uploaded only matches rows this test produced.
 */
package com.mirozo.app.artarget;

import static com.mirozo.app.artarget.ATScoreTest.photo;
import static com.mirozo.app.artarget.ATScoreTest.text;
import static com.mirozo.app.artarget.ATTargetTypesTest.choose;
import static com.mirozo.app.artarget.ATTargetTypesTest.confirm;
import static com.mirozo.app.artarget.ATTargetTypesTest.play;
import static com.mirozo.app.artarget.ATTargetTypesTest.run;
import static com.mirozo.app.artarget.ATTargetTypesTest.waitEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirozo.app.AppDriver;
import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.type14.ATJieChiActivity;
import com.mirozo.app.artarget.newTarget.type15.ATZhanWoNuActivity;
import com.mirozo.app.artarget.newTarget.type191.ATKnnRealActivity;
import com.mirozo.app.artarget.newTarget.type9.ATThreeGangsterActivity;
import com.mirozo.devices.CameraFeed;
import com.mirozo.server.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Camera scoring of the scene targets: road anti-hijack, hijack set, ZhanWoNu and the live-fire chest ring target. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ATSceneTypesTest {
    static Backend backend;
    /**
     * The raw sheet table for the three-gangster target, used to draw every photo in the road
     * anti-hijack tests.
     */
    static final int GANGSTERS = com.mirozo.cvtarget.R.raw.three_gangster_table;

    @BeforeClass
    public static void startBackend() throws Exception {
        // ATScoreTest's static backend is set as well, because its setUp and helpers read that
        // field.
        backend = ATScoreTest.backend = AppDriver.startBackend();
    }

    /**
     * JUnit creates a new instance for each test, so this starts at 0 and is only raised in setUp.
     */
    long seen;

    @Before
    public void setUp() {
        new ATScoreTest().setUp();
        // The highest row id currently in atScores. Rows with a larger id can only come from this
        // test's run.
        for (JsonObject r : backend.store("atScores").all()) seen = Math.max(seen, r.get("id").getAsLong());
    }

    /** The result of this test's run uploaded with its photo. */
    JsonObject uploaded(AppDriver d, int type) throws Exception {
        // A matching row must be newer than seen, have the given target type and carry a photo.
        return ATTargetTypesTest.upload(d, r -> r.get("id").getAsLong() > seen && r.get("targetType").getAsInt() == type && r.has("photo"));
    }

    /** Road anti-hijack: the middle gangster first, then the left and the right one, within 2 s succeed with full points and are uploaded. */
    @Test
    public void roadHijackThreeGangsters() throws Exception {
        int[][] holes = {{345, 240}, {80, 230}, {435, 120}};
        AppDriver d = new AppDriver();
        // Showing a sheet without holes first means that no hole is already on it when the mode
        // starts.
        CameraFeed.show(photo(GANGSTERS, 550, 386, new int[0][], "gang"));
        d.click(choose(d, 2, 1), R.id.next_target);
        d.settle(1500);
        ATThreeGangsterActivity at = d.find(ATThreeGangsterActivity.class);
        assertNotNull(at);
        String[] shots = new String[3];
        // Arrays.copyOf keeps only the first n holes, so each photo adds one hole to those of the
        // one before, as on a single sheet being shot.
        for (int n = 1; n <= 3; n++) shots[n - 1] = photo(GANGSTERS, 550, 386, Arrays.copyOf(holes, n), "gang-" + n);
        confirm(d, at);
        play(d, at);
        for (int n = 1; n <= 3; n++) {
            CameraFeed.show(shots[n - 1]);
            // Waits up to 200 runs of 10 ms for the count to reach n, then moves on to the next
            // photo.
            for (int i = 0; i < 200 && !text(at, R.id.shoot_all_count).equals("" + n); i++) run(10);
        }
        waitEnd(at);
        assertEquals("3", text(at, R.id.shoot_all_count));
        assertEquals("成功", text(at, R.id.end_mission_result));
        assertEquals("100", text(at, R.id.end_score_all));
        JsonObject row = uploaded(d, 9);
        assertEquals(3, row.get("shootAllCount").getAsInt());
        assertEquals(100, row.get("shootScore").getAsInt());
    }

    /** Road anti-hijack failures, round after round on one sheet: a first shot off the middle gangster, a hostage hit after it. */
    @Test
    public void roadHijackFailures() throws Exception {
        // Hole 1 at 80,290 misses the middle gangster; the third hole, 255,120, is the hostage hit
        // that the second round expects.
        int[][] holes = {{80, 290}, {345, 170}, {255, 120}};
        AppDriver d = new AppDriver();
        CameraFeed.show(photo(GANGSTERS, 550, 386, new int[0][], "gang"));
        d.click(choose(d, 2, 1), R.id.next_target);
        d.settle(1500);
        ATThreeGangsterActivity at = d.find(ATThreeGangsterActivity.class);
        String[] shots = new String[3];
        for (int n = 1; n <= 3; n++) shots[n - 1] = photo(GANGSTERS, 550, 386, Arrays.copyOf(holes, n), "gang-fail-" + n);
        confirm(d, at);
        play(d, at);
        CameraFeed.show(shots[0]);
        waitEnd(at);
        // The first round ends on its first shot, because that shot was not on the middle
        // gangster.
        assertEquals("失败（执行失误）", text(at, R.id.end_mission_result));
        play(d, at);
        // Hole 1 is still on this photo, but the new round counts only the new hole, so its count
        // reaches 1.
        CameraFeed.show(shots[1]);
        for (int i = 0; i < 200 && !text(at, R.id.shoot_all_count).equals("1"); i++) run(10);
        CameraFeed.show(shots[2]);
        // The hostage hit ends the round at 2 shots with a score of 0.
        waitEnd(at);
        assertEquals("2", text(at, R.id.shoot_all_count));
        assertEquals("失败（误杀人质）", text(at, R.id.end_mission_result));
        assertEquals("0", text(at, R.id.end_score_all));
    }

    /** A portrait hijack sheet (lefthead table) whose lower-left marker is 30: the markers 1, 2, 3, 30 name sheet type 12330. */
    static String hijack(int[][] holes, String name) throws Exception {
        // Delegates to ATReactionTypesTest.sheet with the lefthead table on a 386x550 sheet,
        // passing 30 as the lower-left marker.
        return ATReactionTypesTest.sheet(com.mirozo.cvtarget.R.raw.jiechi_lefthead_table, 386, 550, 30, holes, name);
    }

    /** Hijack set: the sheet type is read from its markers; the one shot on the gangster's head centre scores its ring, uploaded. */
    @Test
    public void hijackHeadShot() throws Exception {
        AppDriver d = new AppDriver();
        CameraFeed.show(hijack(new int[0][], "jiechi"));
        d.click(choose(d, 2, 5), R.id.next_target);
        d.settle(1500);
        ATJieChiActivity at = d.find(ATJieChiActivity.class);
        assertNotNull(at);
        String shot = hijack(new int[][]{{95, 140}}, "jiechi-1");
        confirm(d, at);
        // The sheet type is shown as 左头靶 after confirm, before any shot is fired.
        assertEquals("左头靶", text(at, R.id.target_paper_type));
        play(d, at);
        CameraFeed.show(shot);
        waitEnd(at);
        // One hit at 95,140 scores 10 rings, which gives 100 points.
        assertEquals("击中部位：10环", text(at, R.id.end_shoot_part));
        assertEquals("100", text(at, R.id.end_score_all));
        JsonObject row = uploaded(d, 14);
        assertEquals(1, row.get("shootAllCount").getAsInt());
        assertEquals("左头靶", row.get("targetPaperName").getAsString());
        assertEquals(100, row.get("shootScore").getAsInt());
    }

    /** Hijack set rules: a hostage hit scores nothing; no shot within the time is a timeout. */
    @Test
    public void hijackHostageAndTimeout() throws Exception {
        AppDriver d = new AppDriver();
        CameraFeed.show(hijack(new int[0][], "jiechi"));
        d.click(choose(d, 2, 5), R.id.next_target);
        d.settle(1500);
        ATJieChiActivity at = d.find(ATJieChiActivity.class);
        // The hole at 193,400 lies on the hostage.
        String shot = hijack(new int[][]{{193, 400}}, "jiechi-hostage");
        confirm(d, at);
        play(d, at);
        CameraFeed.show(shot);
        waitEnd(at);
        assertEquals("击中部位：人质", text(at, R.id.end_shoot_part));
        assertEquals("0", text(at, R.id.end_score_all));
        assertEquals("不及格", text(at, R.id.end_mission_result));
        play(d, at);
        // The second round gets no new hole, because the camera still shows the same photo. The
        // test waits up to 600 runs of 10 ms for the end screen to report a timeout.
        for (int i = 0; i < 600 && !ATTargetTypesTest.shown(at, R.id.end_layout); i++) run(10);
        waitEnd(at);
        assertEquals("射击超时", text(at, R.id.end_score_time));
        assertEquals("0", text(at, R.id.end_score_all));
    }

    /** ZhanWoNu: three shots on head zone A, head zone C and the body end the round with the zone points (35 + 30 + 10), uploaded. */
    @Test
    public void zhanWoNuThreeZones() throws Exception {
        int table = com.mirozo.cvtarget.R.raw.gaoshizaomiao_table;
        // Hole positions in shot order: head zone A, head zone C, body.
        int[][] holes = {{193, 148}, {193, 98}, {193, 400}};
        AppDriver d = new AppDriver();
        CameraFeed.show(photo(table, 386, 550, new int[0][], "wonu"));
        d.click(choose(d, 2, 6), R.id.next_target);
        d.settle(1500);
        ATZhanWoNuActivity at = d.find(ATZhanWoNuActivity.class);
        assertNotNull(at);
        String[] shots = new String[3];
        for (int n = 1; n <= 3; n++) shots[n - 1] = photo(table, 386, 550, Arrays.copyOf(holes, n), "wonu-" + n);
        confirm(d, at);
        play(d, at);
        for (int n = 1; n <= 3; n++) {
            CameraFeed.show(shots[n - 1]);
            for (int i = 0; i < 200 && !text(at, R.id.shoot_all_count).equals("" + n); i++) run(10);
        }
        waitEnd(at);
        assertEquals("3", text(at, R.id.shoot_all_count));
        JsonObject row = uploaded(d, 15);
        assertEquals(3, row.get("shootAllCount").getAsInt());
        // The scores stored per shot are 1, 3 and 4, while the points total is 75, so the per-shot
        // score field is not the points.
        assertEquals("[1,3,4]", scores(row));
        assertEquals("75", text(at, R.id.end_score_all));
        assertEquals(75, row.get("shootScore").getAsInt());
    }

    static String scores(JsonObject row) {
        // Parses shootData, which is a JSON array stored as a string, and collects each shot's
        // score. Removing the spaces makes the list print as "[1,3,4]".
        List<Integer> v = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(row.get("shootData").getAsString()).getAsJsonArray())
            v.add(e.getAsJsonObject().get("score").getAsInt());
        return v.toString().replace(" ", "");
    }

    /** Live-fire chest ring target: only a professional unit's account opens it; its hits are scored by ring as they come. */
    @Test
    public void liveFireOnlyForProfessionalUnits() throws Exception {
        int table = com.mirozo.cvtarget.R.raw.annulus_target_table;
        int[][] holes = {{265, 262}, {250, 400}, {140, 275}};
        AppDriver d = new AppDriver();
        CameraFeed.show(photo(table, 500, 550, new int[0][], "live"));
        // Picks the live-fire mode for an account without the shiDang flag; the app is expected to
        // refuse with a toast.
        Activity mode = choose(d, 2, 3);
        // Polls up to 30 times at 100 ms each until any toast has been shown.
        for (int i = 0; i < 30 && ShadowToast.getTextOfLatestToast() == null; i++) d.settle(100);
        assertEquals("仅限专业单位开通", ShadowToast.getTextOfLatestToast());
        assertNull(d.find(ATKnnRealActivity.class));
        // Sets the flag on the stored user row; finally removes it even if the click fails, so
        // later tests see the account without it.
        backend.store("users").get(1).addProperty("shiDang", true);
        try {
            // Clicks the same mode again, item 3 of the mode list, now that the flag is set.
            ATScoreTest.clickItem(mode, R.id.recycler_view, 3);
            for (int i = 0; i < 30 && d.find(ATKnnRealActivity.class) == null; i++) d.settle(100);
        } finally {
            backend.store("users").get(1).remove("shiDang");
        }
        d.settle(1500);
        ATKnnRealActivity at = d.find(ATKnnRealActivity.class);
        assertNotNull(at);
        confirm(d, at);
        play(d, at);
        for (int n = 1; n <= holes.length; n++) {
            CameraFeed.show(photo(table, 500, 550, Arrays.copyOf(holes, n), "live-" + n));
            // Waits up to 300 runs of 10 ms for each new hole to be counted, and asserts the count
            // after every photo.
            for (int i = 0; i < 300 && !text(at, R.id.target_now_shoot).equals("击发数：" + n); i++) run(10);
            assertEquals("击发数：" + n, text(at, R.id.target_now_shoot));
        }
        // The three hits score 10 + 7 + 6 = 23 rings, one hit each on rings 10, 7 and 6.
        assertEquals("23环", text(at, R.id.target_score_all));
        assertEquals("1次", text(at, R.id.target_score_10));
        assertEquals("1次", text(at, R.id.target_score_7));
        assertEquals("1次", text(at, R.id.target_score_6));
    }
}
