/*
 * Scores four camera target types by showing drawn photos through CameraFeed, reading the
 * on-screen labels, then finding the row the backend received. Helpers from ATScoreTest (sheet
 * photos with holes, save, text) and ATTargetTypesTest (choose, confirm, calibrate, play, run,
 * waitEnd, upload) do the clicking and waiting. The backend is started once for the class and also
 * handed to ATScoreTest, and each test reruns ATScoreTest's own setup. Tests show an empty sheet
 * first, then frames with the first 1..n holes, waiting for the shot count to follow before the
 * next frame, so each frame adds exactly one shot.
 */
package com.mirozo.app.artarget;

import static com.mirozo.app.artarget.ATScoreTest.cells;
import static com.mirozo.app.artarget.ATScoreTest.photo;
import static com.mirozo.app.artarget.ATScoreTest.save;
import static com.mirozo.app.artarget.ATScoreTest.text;
import static com.mirozo.app.artarget.ATTargetTypesTest.choose;
import static com.mirozo.app.artarget.ATTargetTypesTest.calibrate;
import static com.mirozo.app.artarget.ATTargetTypesTest.confirm;
import static com.mirozo.app.artarget.ATTargetTypesTest.play;
import static com.mirozo.app.artarget.ATTargetTypesTest.run;
import static com.mirozo.app.artarget.ATTargetTypesTest.shown;
import static com.mirozo.app.artarget.ATTargetTypesTest.startDefault;
import static com.mirozo.app.artarget.ATTargetTypesTest.upload;
import static com.mirozo.app.artarget.ATTargetTypesTest.waitEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.type10.ATJyCusActivity;
import com.mirozo.app.artarget.newTarget.type101_103.ATAccuracyActivity;
import com.mirozo.app.artarget.newTarget.type141.ATCsAnnulusActivity;
import com.mirozo.app.artarget.newTarget.type151.ATKnnTwoAccuracyActivity;
import com.mirozo.devices.CameraFeed;
import com.mirozo.server.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.net.URL;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** Camera scoring of the side target (141), the custom prison wall, the chest ring target without KNN and the two-ring laser target (151). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ATAccuracyTypesTest {
    static Backend backend;
    /**
     * Score table of the side target; its photos are drawn 386 x 550 in table pixels.
     */
    static final int CS = com.mirozo.cvtarget.R.raw.cs_annulus_table;

    @BeforeClass
    public static void startBackend() throws Exception {
        // ATScoreTest's static code then sees the same backend this class started.
        backend = ATScoreTest.backend = AppDriver.startBackend();
    }

    @Before
    public void setUp() {
        new ATScoreTest().setUp();
    }

    /** Runs the main looper until the shot count reads want, its clock at a third of the wall clock (timed scores). */
    static void waitShots(Activity at, int id, String want) throws InterruptedException {
        // At most 300 passes, about 3 s of looper time and 9 s of sleep; the closing assert
        // reports the label actually shown if it never arrives.
        for (int i = 0; i < 300 && !text(at, id).equals(want); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(30);
        }
        assertEquals(want, text(at, id));
    }

    /** Side target: five shots within 2 s score 100, less 2 for each ring short of 50; uploaded with its photo. */
    @Test
    public void sideTargetScoresTimeAndRings() throws Exception {
        // Hole points in table pixels of the 386 x 550 sheet.
        int[][] holes = {{205, 263}, {160, 275}, {193, 220}, {270, 275}, {193, 370}};
        AppDriver d = new AppDriver();
        CameraFeed.show(photo(CS, 386, 550, new int[0][], "cs"));
        startDefault(d, 0, 4);
        ATCsAnnulusActivity at = d.find(ATCsAnnulusActivity.class);
        assertNotNull(at);
        confirm(d, at);
        play(d, at);
        for (int n = 1; n <= holes.length; n++) {
            // Arrays.copyOf keeps the first n holes, so each frame differs from the last by one
            // new hole.
            CameraFeed.show(photo(CS, 386, 550, Arrays.copyOf(holes, n), "cs-" + n));
            waitShots(at, R.id.target_now_shoot, "击发数：" + n + "/5");
        }
        waitEnd(at);
        // Worked: 50 possible rings less 40 hit is 10 short, so 100 - 2 × 10 = 80.
        assertEquals("40", text(at, R.id.end_ring_all));
        assertEquals("80", text(at, R.id.end_score_all));
        assertEquals("1", text(at, R.id.end_score_6));
        // The 5-shot count tells this round's row apart from the 1-shot timeout round in the same
        // store.
        JsonObject row = upload(d, r -> r.get("targetType").getAsInt() == 141 && r.has("photo") && r.get("shootAllCount").getAsInt() == 5);
        assertEquals(80, row.get("shootScore").getAsDouble(), 0);
        assertEquals(40, row.get("shootAllRing").getAsInt());
    }

    /** Side target: a round that runs out of its 3 s scores 0 whatever it hit, and is uploaded so. */
    @Test
    public void sideTargetTimeOutScoresZero() throws Exception {
        AppDriver d = new AppDriver();
        CameraFeed.show(photo(CS, 386, 550, new int[0][], "cs"));
        startDefault(d, 0, 4);
        ATCsAnnulusActivity at = d.find(ATCsAnnulusActivity.class);
        confirm(d, at);
        play(d, at);
        CameraFeed.show(photo(CS, 386, 550, new int[][]{{217, 299}}, "cs-9"));
        waitShots(at, R.id.target_now_shoot, "击发数：1/5");
        // No further frame comes, so only the 3 s limit can end the round; the loop waits up to
        // 300 × 10 ms for the end layout.
        for (int i = 0; i < 300 && !shown(at, R.id.end_layout); i++) run(10);
        waitEnd(at);
        // The score falls to 0 although the 9 rings still count.
        assertEquals("3s", text(at, R.id.end_score_time));
        assertEquals("9", text(at, R.id.end_ring_all));
        assertEquals("0", text(at, R.id.end_score_all));
        JsonObject row = upload(d, r -> r.get("targetType").getAsInt() == 141 && r.has("photo") && r.get("shootAllCount").getAsInt() == 1);
        assertEquals(0, row.get("shootScore").getAsDouble(), 0);
    }

    /** Prison wall with custom rules: the round ends at the chosen shot count, each sheet's hits, misses and invalid hits listed; not recorded. */
    @Test
    public void customPrisonWallCountsPerSheet() throws Exception {
        // One cell table per sheet, indexed as the four sheets appear in the result list.
        int[][] sheets = new int[4][];
        int[] tables = {com.mirozo.cvtarget.R.raw.jy_target_table1, com.mirozo.cvtarget.R.raw.jy_target_table2,
                com.mirozo.cvtarget.R.raw.jy_target_table3, com.mirozo.cvtarget.R.raw.jy_target_table4};
        for (int k = 0; k < 4; k++) sheets[k] = cells(tables[k]);
        // Horizontal offset of the next sheet in the photo, so x = 170, o + 276 and 2o + 193 fall
        // on the first, second and third sheets.
        int o = 386 + ATScoreTest.GAP;
        int[][] holes = {{170, 250}, {o + 276, 250}, {2 * o + 193, 480}};
        AppDriver d = new AppDriver();
        CameraFeed.show(photo(sheets, 386, 550, 2, new int[0][], "jyc"));
        // Custom rules follow: a 60 s limit and a 3-shot round.
        Activity setting = choose(d, 2, 2);
        d.click(setting, R.id.custom_radio);
        ((EditText) setting.findViewById(R.id.time_edit)).setText("60");
        ((EditText) setting.findViewById(R.id.bullet_num_edit)).setText("3");
        d.click(setting, R.id.join_target);
        d.settle(300);
        d.click(setting, R.id.next_target);
        d.settle(1500);
        ATJyCusActivity at = d.find(ATJyCusActivity.class);
        assertNotNull(at);
        // Counted before play so the end check shows the custom round added no row.
        int stored = backend.store("atScores").all().size();
        confirm(d, at);
        play(d, at);
        for (int n = 1; n <= holes.length; n++) {
            CameraFeed.show(photo(sheets, 386, 550, 2, Arrays.copyOf(holes, n), "jyc-" + n));
            // Waits on the total-count label, then checks the per-round label against the 3-shot
            // limit.
            for (int i = 0; i < 300 && !text(at, R.id.shot_count_all).equals("" + n); i++) run(10);
            assertEquals("击发数：" + n + "/3", text(at, R.id.target_now_shoot));
        }
        waitEnd(at);
        RecyclerView rv = at.findViewById(R.id.result_score_recycler);
        assertEquals(Arrays.asList("背面爬墙靶：上靶1，脱靶0，无效区域0", "侧面爬墙靶：上靶0，脱靶1，无效区域1",
                "侧面跑步靶：上靶0，脱靶1，无效区域0", "翻墙靶：上靶0，脱靶0，无效区域0"), ((BaseQuickAdapter) rv.getAdapter()).getData());
        // Gives any upload time to land, so an unchanged count is not just a late row.
        d.settle(1000);
        assertEquals(stored, backend.store("atScores").all().size());
    }

    /** A ring target (rings 10 to 5 drawn as lines) on a light wall, dark holes at (dx, dy) in outer-ring radii. */
    static String rings(double[][] holes, String name) {
        // Circles of radius 50, 100 … 300 px around (640, 360); a hole is placed 300 px per unit,
        // so the outer circle is radius 1.
        Mat m = new Mat(720, 1280, CvType.CV_8UC3, new Scalar(235, 235, 235));
        for (int k = 1; k <= 6; k++) Imgproc.circle(m, new Point(640, 360), 50 * k, new Scalar(40, 40, 40), 3);
        for (double[] h : holes) Imgproc.circle(m, new Point(640 + 300 * h[0], 360 + 300 * h[1]), 8, new Scalar(30, 30, 30), -1);
        return save(m, name);
    }

    /** Chest ring target with the KNN switch off: rings found in the frame, hits by frame difference, the 5 s round uploaded. */
    @Test
    public void chestRingWithoutKnn() throws Exception {
        // Worked: (0, 0) sits inside the 50 px circle, ring 10; 0.25 is 75 px, between 50 and 100,
        // ring 9; -0.42 is 126 px, between 100 and 150, ring 8; total 27 with one 8.
        double[][] holes = {{0, 0}, {0.25, 0}, {0, -0.42}};
        AppDriver d = new AppDriver();
        CameraFeed.show(rings(new double[0][], "acc"));
        Activity setting = choose(d, 0, 0);
        d.click(setting, R.id.i_switch_btn);
        d.click(setting, R.id.default_radio);
        d.click(setting, R.id.join_target);
        d.settle(300);
        d.click(setting, R.id.next_target);
        d.settle(1500);
        ATAccuracyActivity at = d.find(ATAccuracyActivity.class);
        assertNotNull(at);
        calibrate(d, at);
        play(d, at);
        for (int n = 1; n <= holes.length; n++) {
            // Keeps frames apart in looper time; fire in ATReactionTypesTest notes the services
            // take one hit per 120 ms.
            run(200);
            CameraFeed.show(rings(Arrays.copyOf(holes, n), "acc-" + n));
            waitShots(at, R.id.target_now_shoot, "击发数：" + n);
        }
        // Default rules end this round on its clock, waited for up to 500 × 10 ms.
        for (int i = 0; i < 500 && !shown(at, R.id.end_layout); i++) run(10);
        waitEnd(at);
        assertEquals("27", text(at, R.id.end_score_all));
        assertEquals("1", text(at, R.id.end_score_8));
        // The identify type, type 101 and the 27-ring total together single out this round's row.
        JsonObject row = upload(d, r -> r.has("photo") && r.has("identifyType") && r.get("identifyType").getAsInt() == 1 && r.get("targetType").getAsInt() == 101
                && r.get("shootAllRing").getAsInt() == 27);
        assertEquals(3, row.get("shootAllCount").getAsInt());
        // ImageIO.read returns null for data it cannot decode, so this checks the backend serves a
        // real image at the uploaded photo path.
        assertNotNull(ImageIO.read(new URL("http://127.0.0.1:" + backend.port() + "/media" + row.get("photo").getAsString())));
    }

    /** The photo of the two-ring sheet (a drawn sheet photo of 1100 x 386 table pixels) with a laser spot, a bright dot, at table point (x, y). */
    static String laser(String sheet, int x, int y, String name) {
        Mat m = Imgcodecs.imread(sheet);
        // The 1100-wide table is taken as drawn 1200 px wide at (40, 40): table (275, 193) maps to
        // photo (340, 250.5).
        double s = 1200.0 / 1100;
        Imgproc.circle(m, new Point(40 + x * s, 40 + y * s), 6, new Scalar(255, 255, 255), -1);
        return save(m, name);
    }

    /** Two-ring laser target (opened by intent): a hit in the left ten counts in the ring tally and the ring total. */
    @Test
    public void twoRingTargetTalliesRings() throws Exception {
        AppDriver d = new AppDriver();
        String sheet = photo(com.mirozo.cvtarget.R.raw.annulus_two_target_table, 1100, 386, new int[0][], "two");
        CameraFeed.show(sheet);
        // Launched straight from an intent carrying the type-151 rules, skipping the card chooser.
        ATKnnTwoAccuracyActivity at = d.launch(ATKnnTwoAccuracyActivity.class, new Intent().putExtra("ATParamBean", ATTargetTypesTest.rules(151, 5)));
        confirm(d, at);
        play(d, at);
        // (275, 193) is the middle of the left half of the 1100 x 386 sheet.
        CameraFeed.show(laser(sheet, 275, 193, "two-10"));
        // Polls only the left count's prefix, then checks the whole label, so a wrong right count
        // fails with the label shown.
        for (int i = 0; i < 300 && !text(at, R.id.target_now_shoot).startsWith("左：1"); i++) run(10);
        assertEquals("左：1   右：0", text(at, R.id.target_now_shoot));
        assertEquals("1次", text(at, R.id.target_score_10));
        assertEquals("10环", text(at, R.id.target_score_all));
    }
}
