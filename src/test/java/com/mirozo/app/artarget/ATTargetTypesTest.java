package com.mirozo.app.artarget;

import static com.mirozo.app.artarget.ATScoreTest.cells;
import static com.mirozo.app.artarget.ATScoreTest.clickItem;
import static com.mirozo.app.artarget.ATScoreTest.photo;
import static com.mirozo.app.artarget.ATScoreTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.bean.ATParamBean;
import com.mirozo.app.artarget.newTarget.setting.ATSettingCusActivity;
import com.mirozo.app.artarget.newTarget.setting.ATTypeActivity;
import com.mirozo.app.artarget.newTarget.type10.ATJyActivity;
import com.mirozo.app.artarget.newTarget.type122_125.ATTenAnnulusActivity;
import com.mirozo.app.artarget.newTarget.type13.ATBottleActivity;
import com.mirozo.app.artarget.newTarget.type131_133.ATHalfActivity;
import com.mirozo.app.artarget.newTarget.type4_5.ATMultiActivity;
import com.mirozo.app.artarget.newTarget.type6.ATRandomActivity;
import com.mirozo.app.artarget.newTarget.type7.ATHostageActivity;
import com.mirozo.app.artarget.newTarget.type8.ATMozambiqueActivity;
import com.mirozo.app.widget.tapeView.TapeVerticalView;
import com.mirozo.devices.CameraFeed;
import com.mirozo.server.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.function.Predicate;

/** Camera scoring of the other target types: each scored by its own rule from the camera's frames. */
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

    /** Chooses the target type, keeps its default rules and goes on to its camera screen. */
    static void startDefault(AppDriver d, int mode, int type) throws Exception {
        Activity setting = choose(d, mode, type);
        d.click(setting, R.id.default_radio);
        d.click(setting, R.id.join_target);
        d.settle(300);
        d.click(setting, R.id.next_target);
        d.settle(1500);
    }

    /** Waits for the sheet to be found, confirms it and taps the shot region to start a round. */
    static void confirm(AppDriver d, Activity at) throws Exception {
        for (int i = 0; i < 40 && at.findViewById(R.id.confirm_bg).getVisibility() != View.VISIBLE; i++) d.settle(200);
        d.click(at, R.id.confirm_btn);
        d.settle(3500);
        assertEquals(View.VISIBLE, at.findViewById(R.id.shot_region).getVisibility());
    }

    /** Takes the calibration picture of the bare target and confirms it. */
    static void calibrate(AppDriver d, Activity at) throws Exception {
        d.click(at, R.id.correct_btn);
        for (int i = 0; i < 40 && !shown(at, R.id.judge_analyze_layout); i++) d.settle(200);
        assertEquals("已获取校准图", text(at, R.id.correct_text));
        d.click(at, R.id.start_analyze);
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

    /** Waits for the upload that p picks in the replacement's store; returns it. */
    static JsonObject upload(AppDriver d, Predicate<JsonObject> p) throws InterruptedException {
        JsonObject row = null;
        for (int i = 0; i < 30 && row == null; i++) {
            d.settle(100);
            row = AppDriver.backend.store("atScores").first(p);
        }
        assertNotNull(row);
        return row;
    }

    static void waitEnd(Activity at) throws Exception {
        for (int i = 0; i < 300 && !shown(at, R.id.end_layout); i++) run(10);
        assertTrue(shown(at, R.id.end_layout));
    }

    /** The end panel marks each hole (x, y of a w x h sheet) at its place on the sheet picture it shows. */
    static void markedOnSheet(Activity at, int[][] holes, int w, int h) throws Exception {
        ImageView sheet = at.findViewById(R.id.end_score_img);
        ViewGroup marks = at.findViewById(R.id.end_bulletLayout);
        for (int i = 0; i < 100 && marks.getChildCount() < holes.length; i++) run(10);
        run(100);
        RectF shown = new RectF(sheet.getDrawable().getBounds());
        sheet.getImageMatrix().mapRect(shown);
        shown.offset(sheet.getLeft() - marks.getLeft(), sheet.getTop() - marks.getTop());
        assertEquals(holes.length, marks.getChildCount());
        for (int k = 0; k < holes.length; k++) {
            View m = marks.getChildAt(k);
            assertEquals(holes[k][0] / (float) w, (m.getLeft() + m.getWidth() / 2f - shown.left) / shown.width(), 0.03);
            assertEquals(holes[k][1] / (float) h, (m.getTop() + m.getHeight() / 2f - shown.top) / shown.height(), 0.03);
        }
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
        markedOnSheet(at, new int[][]{kill ? new int[]{280, 125} : new int[]{322, 280}}, 386, 550);
        JsonObject row = upload(d, r -> r.get("targetType").getAsInt() == 7 && r.has("photo") && r.get("shootScore").getAsDouble() > 0);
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
        int o = 386 + ATScoreTest.GAP;
        int[][] holes = {{193, 300}, {o + 110, 300}, {2 * o + 276, 300}, {3 * o + 193, 300}, {o + 276, 300}};
        String[] shots = prisonWallShots(holes, "jy");
        AppDriver d = new AppDriver();
        ATJyActivity at = openPrisonWall(d);
        for (int n = 1; n <= 4; n++) {
            CameraFeed.show(shots[n]);
            for (int i = 0; i < 300 && !text(at, R.id.shot_count_all).equals("" + n); i++) run(10);
        }
        waitEnd(at);
        assertEquals("4", text(at, R.id.shot_count_all));
        JsonObject row = upload(d, r -> r.get("targetType").getAsInt() == 10 && r.has("photo"));
        assertEquals(4, row.get("targetTimes").getAsInt());
        assertEquals(4, row.get("shootAllCount").getAsInt());
        assertEquals(text(at, R.id.end_score_all), row.get("shootScore").getAsBigDecimal().stripTrailingZeros().toPlainString());
        play(d, at);
        CameraFeed.show(shots[5]);
        waitEnd(at);
        assertEquals("1", text(at, R.id.shot_count_all));
        assertEquals("0", text(at, R.id.end_score_all));
        assertEquals("不及格", text(at, R.id.end_result_all));
    }

    /** Prison wall target: a miss on a sheet, a hit on it, then a second hit on it; the second hit counts as a miss. */
    @Test
    public void prisonWallRepeatHitAfterMiss() throws Exception {
        int o = 386 + ATScoreTest.GAP;
        int[][] holes = {{60, 300}, {193, 300}, {193, 240}, {o + 110, 300}, {2 * o + 276, 300}};
        String[] shots = prisonWallShots(holes, "jyr");
        AppDriver d = new AppDriver();
        ATJyActivity at = openPrisonWall(d);
        for (int n = 1; n <= 5; n++) {
            CameraFeed.show(shots[n]);
            for (int i = 0; i < 300 && !text(at, R.id.shot_count_all).equals("" + n); i++) run(10);
        }
        waitEnd(at);
        assertEquals("5", text(at, R.id.shot_count_all));
        JsonObject row = upload(d, r -> r.get("targetType").getAsInt() == 10 && r.has("photo") && r.get("totalBullets").getAsInt() == 5);
        assertEquals(3, row.get("shootAllCount").getAsInt());
    }

    /** Shows and returns photos of the four prison-wall sheets (a table each): [0] bare, [n] with the first n holes. */
    private static String[] prisonWallShots(int[][] holes, String name) throws Exception {
        int[][] sheets = new int[4][];
        int[] tables = {com.mirozo.cvtarget.R.raw.jy_target_table1, com.mirozo.cvtarget.R.raw.jy_target_table2,
                com.mirozo.cvtarget.R.raw.jy_target_table3, com.mirozo.cvtarget.R.raw.jy_target_table4};
        for (int k = 0; k < 4; k++) sheets[k] = cells(tables[k]);
        String[] shots = new String[holes.length + 1];
        for (int n = 0; n <= holes.length; n++) shots[n] = photo(sheets, 386, 550, 2, java.util.Arrays.copyOf(holes, n), name + "-" + n);
        CameraFeed.show(shots[0]);
        return shots;
    }

    /** Joins the four sheets in the prison-wall settings and returns its screen, confirmed and playing. */
    private static ATJyActivity openPrisonWall(AppDriver d) throws Exception {
        Activity setting = choose(d, 2, 2);
        d.click(setting, R.id.join_target);
        d.settle(300);
        d.click(setting, R.id.next_target);
        d.settle(1500);
        ATJyActivity at = d.find(ATJyActivity.class);
        assertNotNull(at);
        confirm(d, at);
        play(d, at);
        return at;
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

    /** Half-body ring target: rings 5-10 and the figure 4; a hit off the figure counts as a shot, not as a hit; the 5 s timer ends the match round. */
    @Test
    public void halfBodyRingsAndFigure() throws Exception {
        int table = com.mirozo.cvtarget.R.raw.half_target_table;
        int[][] holes = {{193, 330}, {193, 130}, {30, 300}};
        AppDriver d = new AppDriver();
        CameraFeed.show(photo(table, 386, 550, new int[0][], "half"));
        startDefault(d, 0, 3);
        ATHalfActivity at = d.find(ATHalfActivity.class);
        assertNotNull(at);
        confirm(d, at);
        play(d, at);
        for (int n = 1; n <= holes.length; n++) {
            CameraFeed.show(photo(table, 386, 550, java.util.Arrays.copyOf(holes, n), "half-" + n));
            for (int i = 0; i < 300 && !text(at, R.id.target_now_shoot).equals("击发数：" + n); i++) run(10);
            assertEquals("击发数：" + n, text(at, R.id.target_now_shoot));
        }
        for (int i = 0; i < 1000 && !shown(at, R.id.end_layout); i++) run(10);
        assertTrue(shown(at, R.id.end_layout));
        assertEquals("14", text(at, R.id.end_score_all));
        assertEquals("2", text(at, R.id.end_count_all));
        assertEquals("1", text(at, R.id.end_score_4));
        JsonObject row = upload(d, r -> r.get("targetType").getAsInt() == 131 && r.has("photo"));
        assertEquals(14, row.get("shootAllRing").getAsInt());
        assertEquals(2, row.get("shootAllCount").getAsInt());
    }

    /** Three steel plates on posts (the template's outline) on a light wall, light holes at the given photo points. */
    static String plates(int[][] holes, String name) {
        org.opencv.core.Mat m = new org.opencv.core.Mat(720, 1280, org.opencv.core.CvType.CV_8UC3, new org.opencv.core.Scalar(200, 200, 200));
        for (int k = 0; k < 3; k++) {
            org.opencv.imgproc.Imgproc.circle(m, new org.opencv.core.Point(275 + 365 * k, 330), 60, new org.opencv.core.Scalar(40, 40, 40), -1);
            org.opencv.imgproc.Imgproc.rectangle(m, new org.opencv.core.Point(262 + 365 * k, 381), new org.opencv.core.Point(288 + 365 * k, 463), new org.opencv.core.Scalar(40, 40, 40), -1);
        }
        for (int[] h : holes) org.opencv.imgproc.Imgproc.circle(m, new org.opencv.core.Point(h[0], h[1]), 8, new org.opencv.core.Scalar(235, 235, 235), -1);
        return ATScoreTest.save(m, name);
    }

    /** Steel plates (type 4): plates found by the template's outline, each counts once; a repeat and a miss count as shots only. */
    @Test
    public void steelPlatesCountOnce() throws Exception {
        int[][] holes = {{275, 330}, {640, 330}, {250, 300}, {1005, 330}, {460, 330}};
        AppDriver d = new AppDriver();
        CameraFeed.show(plates(new int[0][], "plates"));
        startDefault(d, 1, 0);
        ATMultiActivity at = d.find(ATMultiActivity.class);
        assertNotNull(at);
        calibrate(d, at);
        play(d, at);
        for (int n = 1; n <= holes.length; n++) {
            run(200); // shots a moment apart: a hit within 120 ms of the last one is not taken
            CameraFeed.show(plates(java.util.Arrays.copyOf(holes, n), "plates-" + n));
            for (int i = 0; i < 300 && !text(at, R.id.shoot_all_count).equals("" + n); i++) run(10);
            assertEquals("" + n, text(at, R.id.shoot_all_count));
        }
        waitEnd(at);
        assertEquals("3", text(at, R.id.end_count_all));
        JsonObject row = upload(d, r -> r.get("targetType").getAsInt() == 4 && r.has("photo"));
        assertEquals(3, row.get("shootAllCount").getAsInt());
        assertEquals(5, row.get("totalBullets").getAsInt());
        assertEquals(text(at, R.id.end_score_all), row.get("shootScore").getAsBigDecimal().stripTrailingZeros().toPlainString());
    }

    /** Bottle target: a bottle hit twice counts once, the table is no bottle; the shot count ends the match round, uploaded with its score. */
    @Test
    public void bottlesHitOnce() throws Exception {
        int table = com.mirozo.cvtarget.R.raw.bottle_target_table;
        int[][] holes = {{95, 200}, {97, 170}, {185, 200}, {275, 200}, {275, 300}};
        AppDriver d = new AppDriver();
        CameraFeed.show(photo(table, 550, 386, new int[0][], "bottle"));
        startDefault(d, 2, 4);
        ATBottleActivity at = d.find(ATBottleActivity.class);
        assertNotNull(at);
        confirm(d, at);
        play(d, at);
        for (int n = 1; n <= holes.length; n++) {
            CameraFeed.show(photo(table, 550, 386, java.util.Arrays.copyOf(holes, n), "bottle-" + n));
            for (int i = 0; i < 300 && !text(at, R.id.target_now_shoot).equals("击发数：" + n + "/5"); i++) run(10);
            assertEquals("击发数：" + n + "/5", text(at, R.id.target_now_shoot));
        }
        waitEnd(at);
        assertEquals("5", text(at, R.id.end_target_times));
        assertEquals("3", text(at, R.id.end_shoot_count));
        for (int id : new int[]{R.id.end_score_time, R.id.end_average_all}) {
            ViewGroup row = (ViewGroup) at.findViewById(id).getParent();
            assertEquals(id == R.id.end_score_time ? "用时" : "平均射速", ((android.widget.TextView) row.getChildAt(0)).getText().toString());
        }
        JsonObject row = upload(d, r -> r.get("targetType").getAsInt() == 13 && r.has("photo"));
        assertEquals(3, row.get("shootAllCount").getAsInt());
        assertEquals(text(at, R.id.end_score), row.get("shootScore").getAsBigDecimal().stripTrailingZeros().toPlainString());
    }

    /** Mozambique drill: two torso-centre hits, then the head centre, within 2.5 s succeed and are uploaded. */
    @Test
    public void mozambiqueDrill() throws Exception {
        int table = com.mirozo.cvtarget.R.raw.mozambique_target_table;
        AppDriver d = new AppDriver();
        CameraFeed.show(photo(table, 386, 550, new int[0][], "moz"));
        startDefault(d, 1, 3);
        ATMozambiqueActivity at = d.find(ATMozambiqueActivity.class);
        assertNotNull(at);
        String torso = photo(table, 386, 550, new int[][]{{175, 320}, {215, 370}}, "moz-2");
        String head = photo(table, 386, 550, new int[][]{{175, 320}, {215, 370}, {205, 115}}, "moz-3");
        confirm(d, at);
        play(d, at);
        CameraFeed.show(torso);
        for (int i = 0; i < 200 && !text(at, R.id.shoot_all_count).equals("2"); i++) run(10);
        CameraFeed.show(head);
        waitEnd(at);
        assertEquals("3", text(at, R.id.shoot_all_count));
        assertEquals("成功", text(at, R.id.end_mission_result));
        JsonObject row = upload(d, r -> r.get("targetType").getAsInt() == 8 && r.has("photo"));
        assertEquals(3, row.get("shootAllCount").getAsInt());
        assertEquals(text(at, R.id.end_score_all), row.get("shootScore").getAsBigDecimal().stripTrailingZeros().toPlainString());
    }

    /** Five colour discs (green, red, blue, purple, yellow) on a light wall, light holes at the given photo points. */
    static String discs(java.util.List<int[]> holes, String name) {
        org.opencv.core.Mat m = new org.opencv.core.Mat(720, 1280, org.opencv.core.CvType.CV_8UC3, new org.opencv.core.Scalar(200, 200, 200));
        double[][] bgr = {{0, 200, 0}, {0, 0, 220}, {220, 0, 0}, {128, 0, 128}, {0, 186, 255}};
        for (int k = 0; k < 5; k++) {
            org.opencv.imgproc.Imgproc.circle(m, new org.opencv.core.Point(200 + 220 * k, 360), 70, new org.opencv.core.Scalar(bgr[k]), -1);
        }
        for (int[] h : holes) org.opencv.imgproc.Imgproc.circle(m, new org.opencv.core.Point(h[0], h[1]), 8, new org.opencv.core.Scalar(240, 240, 240), -1);
        return ATScoreTest.save(m, name);
    }

    /** Random colour target: the colours are hit in the announced order; a hit off the order scores nothing and does not advance it. */
    @Test
    public void randomColoursInOrder() throws Exception {
        java.util.List<int[]> holes = new java.util.ArrayList<>();
        AppDriver d = new AppDriver();
        CameraFeed.show(discs(holes, "discs"));
        startDefault(d, 1, 2);
        ATRandomActivity at = d.find(ATRandomActivity.class);
        assertNotNull(at);
        d.click(at, R.id.correct_btn);
        for (int i = 0; i < 40 && !shown(at, R.id.judge_analyze_layout); i++) d.settle(200);
        d.click(at, R.id.start_analyze);
        for (int i = 0; i < 30 && !shown(at, R.id.shot_region); i++) d.settle(100);
        d.click(at, R.id.shot_region);
        String names = "绿红蓝紫黄", order = "";
        for (int i = 0; i < 800 && !shown(at, R.id.count_down_text_layout); i++) {
            run(10);
            String c = text(at, R.id.color_tips_text);
            if (shown(at, R.id.color_tips_bg) && !order.endsWith(c)) order += c;
        }
        for (char c : names.toCharArray()) if (order.indexOf(c) < 0) order += c;
        for (int i = 0; i < 800 && shown(at, R.id.count_down_text_layout); i++) run(10);
        run(150);
        int last = names.indexOf(order.charAt(4));
        holes.add(new int[]{200 + 220 * last, 320});
        for (int n = 0; n < 5; n++) holes.add(new int[]{200 + 220 * names.indexOf(order.charAt(n)), 370});
        for (int n = 1; n <= 6; n++) {
            run(200);
            CameraFeed.show(discs(holes.subList(0, n), "discs-" + n));
            for (int i = 0; i < 300 && !text(at, R.id.shoot_all_count).equals("" + n); i++) run(10);
            assertEquals("" + n, text(at, R.id.shoot_all_count));
        }
        waitEnd(at);
        assertEquals("6", text(at, R.id.end_count_all));
        JsonObject row = upload(d, r -> r.get("targetType").getAsInt() == 6 && r.has("photo"));
        assertEquals(5, row.get("shootAllCount").getAsInt());
        assertEquals(text(at, R.id.end_score_all), row.get("shootScore").getAsBigDecimal().stripTrailingZeros().toPlainString());
    }

    /** Confirming the sheet shows the hold-still tip only while the sheet is checked (half-body ring target). */
    @Test
    public void holdStillTipGoesAfterConfirm() throws Exception {
        AppDriver d = new AppDriver();
        CameraFeed.show(photo(com.mirozo.cvtarget.R.raw.half_target_table, 386, 550, new int[0][], "half"));
        startDefault(d, 0, 3);
        ATHalfActivity at = d.find(ATHalfActivity.class);
        assertNotNull(at);
        confirm(d, at);
        assertFalse(shown(at, R.id.keep_stable_tip));
    }

    /** The exposure tape (half-body ring target): a drag of 1.3 ticks, let go where the finger stopped, snaps to 1 tick from 0. */
    @Test
    public void exposureTapeSnapsToTheTickDraggedTo() throws Exception {
        AppDriver d = new AppDriver();
        CameraFeed.show(photo(com.mirozo.cvtarget.R.raw.half_target_table, 386, 550, new int[0][], "half"));
        startDefault(d, 0, 3);
        ATHalfActivity at = d.find(ATHalfActivity.class);
        for (int i = 0; i < 40 && !shown(at, R.id.tape_layout); i++) d.settle(200);
        assertTrue(shown(at, R.id.tape_layout));
        TapeVerticalView tape = at.findViewById(R.id.tape_view);
        float y = 100, moved = 100 - 1.3f * 10 * at.getResources().getDisplayMetrics().density;
        tape.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        tape.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_MOVE, 10, moved, 0));
        tape.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 10, moved, 0));
        assertEquals(1, tape.getValue(), 0);
    }

    /** Custom rules screen (no caller; opened by intent): a default rule of unlimited time and 10 shots starts; custom time and shots show the custom practice rule. */
    @Test
    public void customRulesScreenStarts() throws Exception {
        AppDriver d = new AppDriver();
        Activity setting = d.launch(ATSettingCusActivity.class, new Intent().putExtra("ATParamBean", rules(13, 10)));
        d.click(setting, R.id.default_radio);
        d.click(setting, R.id.join_target);
        assertTrue(shown(setting, R.id.start_dialog_layout));
        setting = d.launch(ATSettingCusActivity.class, new Intent().putExtra("ATParamBean", rules(0, 0)));
        d.click(setting, R.id.custom_radio);
        ((EditText) setting.findViewById(R.id.time_edit)).setText("60");
        ((EditText) setting.findViewById(R.id.bullet_num_edit)).setText("10");
        d.click(setting, R.id.join_target);
        assertEquals(setting.getString(R.string.ai_target_cs_annulus_practice_custom, "60", 10), text(setting, R.id.rule_text));
    }

    /** A mode's stored rules: unlimited time and the given shots (0: unlimited). */
    static ATParamBean rules(int type, int shots) {
        ATParamBean bean = new ATParamBean();
        bean.setTargetType(type);
        bean.setTargetSecond(BigDecimal.ZERO);
        bean.setTargetTimes(shots);
        return bean;
    }
}
