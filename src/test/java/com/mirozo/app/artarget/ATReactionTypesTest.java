package com.mirozo.app.artarget;

import static com.mirozo.app.artarget.ATScoreTest.photo;
import static com.mirozo.app.artarget.ATScoreTest.save;
import static com.mirozo.app.artarget.ATScoreTest.text;
import static com.mirozo.app.artarget.ATTargetTypesTest.calibrate;
import static com.mirozo.app.artarget.ATTargetTypesTest.confirm;
import static com.mirozo.app.artarget.ATTargetTypesTest.play;
import static com.mirozo.app.artarget.ATTargetTypesTest.run;
import static com.mirozo.app.artarget.ATTargetTypesTest.shown;
import static com.mirozo.app.artarget.ATTargetTypesTest.startDefault;
import static com.mirozo.app.artarget.ATTargetTypesTest.waitEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.type11_12.ATRhombusActivity;
import com.mirozo.app.artarget.newTarget.type4_5.ATMultiActivity;
import com.mirozo.devices.CameraFeed;
import com.mirozo.server.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.aruco.Aruco;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** Camera scoring of the reaction types 5 (chest targets), 11 and 12 (rhombus sheets). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ATReactionTypesTest {
    static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = ATScoreTest.backend = AppDriver.startBackend();
    }

    @Before
    public void setUp() {
        new ATScoreTest().setUp();
    }

    /** Three chest figures (the template's outline) on a light wall, light holes at the given photo points. */
    static String chests(int[][] holes, String name) {
        Mat m = new Mat(720, 1280, CvType.CV_8UC3, new Scalar(200, 200, 200));
        Scalar dark = new Scalar(40, 40, 40);
        for (int k = 0; k < 3; k++) {
            int cx = 275 + 365 * k;
            Imgproc.circle(m, new Point(cx, 272), 57, dark, -1);
            Imgproc.rectangle(m, new Point(cx - 30, 296), new Point(cx + 30, 356), dark, -1);
            Imgproc.fillConvexPoly(m, new MatOfPoint(new Point(cx - 90, 344), new Point(cx + 90, 344),
                    new Point(cx + 120, 482), new Point(cx - 120, 482)), dark);
        }
        for (int[] h : holes) Imgproc.circle(m, new Point(h[0], h[1]), 8, new Scalar(235, 235, 235), -1);
        return save(m, name);
    }

    /** Chest targets (type 5): figures found by the template's outline, each counts once; a repeat and a miss count as shots only. */
    @Test
    public void chestTargetsCountOnce() throws Exception {
        int[][] holes = {{275, 420}, {640, 420}, {300, 440}, {1005, 420}, {460, 330}};
        AppDriver d = new AppDriver();
        CameraFeed.show(chests(new int[0][], "chests"));
        startDefault(d, 1, 1);
        ATMultiActivity at = d.find(ATMultiActivity.class);
        assertNotNull(at);
        calibrate(d, at);
        String[] shots = new String[holes.length];
        for (int n = 1; n <= holes.length; n++) shots[n - 1] = chests(Arrays.copyOf(holes, n), "chests-" + n);
        play(d, at);
        fire(at, shots);
        waitEnd(at);
        assertEquals("3", text(at, R.id.end_count_all));
        JsonObject row = upload(d, 5, text(at, R.id.end_score_all));
        assertEquals(3, row.get("shootAllCount").getAsInt());
        assertEquals(5, row.get("totalBullets").getAsInt());
    }

    /** A sheet photo of a score table whose lower-left marker is ld (the sheet type reads 1, 2, 3, ld clockwise from lu). */
    static String sheet(int table, int w, int h, int ld, int[][] holes, String name) throws Exception {
        String path = photo(table, w, h, holes, name);
        Mat m = Imgcodecs.imread(path);
        double s = Math.min(640.0 / h, 1200.0 / w);
        int side = (int) Math.round(Math.min(w, h) / 7 * s), x0 = (1280 - (int) Math.round(w * s)) / 2, y0 = 40 + (int) Math.round(h * s) - side;
        Mat mk = new Mat();
        Aruco.drawMarker(Aruco.getPredefinedDictionary(Aruco.DICT_4X4_50), ld, side, mk, 1);
        Imgproc.cvtColor(mk, mk, Imgproc.COLOR_GRAY2BGR);
        mk.copyTo(m.submat(new Rect(x0, y0, side, side)));
        Imgcodecs.imwrite(path, m);
        return path;
    }

    /** Sheet photos with the first 1, 2, ... n of the holes. */
    static String[] shots(int table, int ld, int[][] holes, String name) throws Exception {
        String[] p = new String[holes.length];
        for (int n = 1; n <= holes.length; n++) p[n - 1] = sheet(table, 386, 550, ld, Arrays.copyOf(holes, n), name + "-" + n);
        return p;
    }

    /** Shows the photos one at a time, each shot counted before the next, 0.2 s apart (the services take one hit per 120 ms). */
    static void fire(Activity at, String... shots) throws Exception {
        for (int n = 1; n <= shots.length; n++) {
            CameraFeed.show(shots[n - 1]);
            for (int i = 0; i < 300 && !text(at, R.id.shoot_all_count).equals("" + n); i++) run(10);
            run(200);
        }
    }

    /** Waits for the round's upload of the given type and score; returns it. */
    static JsonObject upload(AppDriver d, int type, String score) throws Exception {
        return ATTargetTypesTest.upload(d, r -> r.get("targetType").getAsInt() == type && r.has("photo")
                && r.get("shootScore").getAsBigDecimal().stripTrailingZeros().toPlainString().equals(score));
    }

    /** Rhombus target (type 11), single-rhombus sheet: two hits within the standard time score 100 less 10 for zone C and 15 for zone D; uploaded with the sheet photo. */
    @Test
    public void rhombusZonePenalties() throws Exception {
        int table = com.mirozo.cvtarget.R.raw.rhombus_table;
        AppDriver d = new AppDriver();
        CameraFeed.show(sheet(table, 386, 550, 17, new int[0][], "rhombus"));
        startDefault(d, 1, 4);
        ATRhombusActivity at = d.find(ATRhombusActivity.class);
        assertNotNull(at);
        String[] shots = shots(table, 17, new int[][]{{144, 120}, {107, 430}}, "rhombus");
        confirm(d, at);
        assertEquals("单菱形靶", text(at, R.id.target_paper_type));
        play(d, at);
        fire(at, shots);
        waitEnd(at);
        assertEquals("2", text(at, R.id.shoot_all_count));
        assertEquals("75", text(at, R.id.end_score_all));
        assertEquals("中等", text(at, R.id.end_mission_result));
        JsonObject row = upload(d, 11, "75");
        assertEquals(2, row.get("shootAllCount").getAsInt());
        assertEquals(2, row.get("targetTimes").getAsInt());
        assertEquals("单菱形靶", row.get("targetPaperName").getAsString());
        BufferedImage img = ImageIO.read(new URL("http://127.0.0.1:" + backend.port() + "/media" + row.get("photo").getAsString()));
        assertEquals(386, img.getWidth());
        assertEquals(550, img.getHeight());
    }

    /** Rhombus limit target (type 12), cover sheet one, round after round: a wall hit costs 30, a hostage hit 30 and zone C 10, a hit off every zone scores 0. */
    @Test
    public void limitTargetWallAndHostage() throws Exception {
        int table = com.mirozo.cvtarget.R.raw.resist_table1;
        int[][] holes = {{193, 150}, {193, 275}, {300, 430}, {193, 470}, {40, 200}, {193, 420}};
        String[] results = {"70", "中等", "60", "及格", "0", "不及格"};
        AppDriver d = new AppDriver();
        CameraFeed.show(sheet(table, 386, 550, 22, new int[0][], "resist"));
        startDefault(d, 1, 5);
        ATRhombusActivity at = d.find(ATRhombusActivity.class);
        assertNotNull(at);
        String[] shots = shots(table, 22, holes, "resist");
        confirm(d, at);
        assertEquals("菱形掩体靶（一）", text(at, R.id.target_paper_type));
        for (int n = 0; n < 3; n++) {
            play(d, at);
            fire(at, shots[2 * n], shots[2 * n + 1]);
            waitEnd(at);
            assertEquals("2", text(at, R.id.shoot_all_count));
            assertEquals(results[2 * n], text(at, R.id.end_score_all));
            assertEquals(results[2 * n + 1], text(at, R.id.end_mission_result));
            upload(d, 12, results[2 * n]);
        }
    }
}
