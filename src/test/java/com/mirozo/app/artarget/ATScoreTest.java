/*
 * Drives the target scoring flow end to end under Robolectric against a local backend. OpenCV
 * draws synthetic camera frames of a score-table sheet, and CameraFeed shows them while the test
 * walks the type, mode and settings screens. It then checks the live shot count, the end panel,
 * the uploaded row and the uploaded photo. ATTargetTypesTest reuses the static helpers, the
 * backend field and setUp. The backend must start once per class before setUp issues a token, and
 * OpenCV must be loaded before any frame is drawn.
 */
package com.mirozo.app.artarget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.setting.ATTypeActivity;
import com.mirozo.app.artarget.newTarget.type101_103knn.ATKnnAccuracyActivity;
import com.mirozo.app.event.EventUi;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.devices.CameraFeed;
import com.mirozo.server.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.opencv.aruco.Aruco;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;

/** Score a paper target with the camera. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ATScoreTest {
    /**
     * Assigned once per class in startBackend, or by ATTargetTypesTest when that class runs; setUp
     * and the photo download read it.
     */
    static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CameraFeed.install();
        // The app runs as user 1 with a token the backend issued for user 1, which is why the
        // uploaded row is expected to carry userId 1.
        SharePreferenceUtil.getInstance(app).setUserId(1);
        SharePreferenceUtil.getInstance(app).setToken(backend.issueToken(1));
        // Loads OpenCV's native code; Mat, Aruco and Imgproc calls in photo depend on it.
        OpenCVLoader.initDebug();
    }

    /** A photo of the sheet of a score table (cells painted by value, ring lines, ArUco markers at the corners), holes given in table pixels. */
    static String photo(int tableRes, int w, int h, int[][] holes, String name) throws Exception {
        return photo(new int[][]{cells(tableRes)}, w, h, 1, holes, name);
    }

    static int[] cells(int tableRes) {
        // The raw table is comma-separated values, one per sheet pixel in row-major order, so it
        // must hold at least w*h entries for the size later passed to photo.
        String[] cells = MyUtil.getInputStreamString(RuntimeEnvironment.getApplication().getResources().openRawResource(tableRes)).split(",");
        int[] v = new int[cells.length];
        for (int i = 0; i < v.length; i++) v[i] = val(cells, i);
        return v;
    }

    /**
     * Pixels of background between sheets in a strip; callers offset holes on sheet k by
     * k*(w+GAP).
     */
    static final int GAP = 60;

    /** Sheets side by side, GAP apart; sheet k shows cells[k] with the markers first+4k .. first+4k+3 (lu, ru, rd, ld); holes in table pixels of the strip. */
    static String photo(int[][] cells, int w, int h, int first, int[][] holes, String name) throws Exception {
        // Strip width, e.g. four 386-wide sheets give 4*446-60 = 1724; markers are a seventh of
        // the shorter side, 55 px for 386x550.
        int sw = cells.length * (w + GAP) - GAP, side = Math.min(w, h) / 7;
        Mat sheet = new Mat(h, sw, CvType.CV_8UC3, new Scalar(250, 250, 250));
        for (int k = 0; k < cells.length; k++) {
            int[] c = cells[k];
            byte[] px = new byte[w * h * 3];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int v = c[y * w + x];
                    // A pixel whose value differs from its right or lower neighbour lies on a
                    // border between values and is drawn as a dark line.
                    boolean edge = (x + 1 < w && c[y * w + x + 1] != v) || (y + 1 < h && c[(y + 1) * w + x] != v);
                    // Grey by value: 0 stays near-white at 250, 1 gives 228, 10 gives 120, lines
                    // are 30.
                    int g = edge ? 30 : v == 0 ? 250 : 240 - 12 * v;
                    px[(y * w + x) * 3] = px[(y * w + x) * 3 + 1] = px[(y * w + x) * 3 + 2] = (byte) g;
                }
            }
            // The submat shares memory with sheet, so put writes straight into the strip.
            Mat one = sheet.submat(new Rect(k * (w + GAP), 0, w, h));
            one.put(0, 0, px);
            // Corner order lu, ru, rd, ld matches marker ids first+4k+0..3.
            int[][] at = {{0, 0}, {w - side, 0}, {w - side, h - side}, {0, h - side}};
            for (int i = 0; i < 4; i++) {
                Mat m = new Mat();
                Aruco.drawMarker(Aruco.getPredefinedDictionary(Aruco.DICT_4X4_50), first + 4 * k + i, side, m, 1);
                Imgproc.cvtColor(m, m, Imgproc.COLOR_GRAY2BGR);
                m.copyTo(one.submat(new Rect(at[i][0], at[i][1], side, side)));
            }
        }
        // Fits the strip inside 1200x640 of a 1280x720 frame; for 500x550, s = min(640/550,
        // 1200/500) ≈ 1.164, giving 582x640 at x0 = 349, y0 = 40.
        double s = Math.min(640.0 / h, 1200.0 / sw);
        int pw = (int) Math.round(sw * s), ph = (int) Math.round(h * s), x0 = (1280 - pw) / 2, y0 = 40;
        Mat photo = new Mat(720, 1280, CvType.CV_8UC3, new Scalar(190, 190, 190));
        Mat scaled = new Mat();
        Imgproc.resize(sheet, scaled, new Size(pw, ph), 0, 0, Imgproc.INTER_AREA);
        scaled.copyTo(photo.submat(new Rect(x0, y0, pw, ph)));
        for (int[] hole : holes) {
            // Holes are mapped from table pixels with the same scale and offset, then drawn as
            // filled dark discs of radius 8 photo pixels.
            Imgproc.circle(photo, new Point(x0 + hole[0] * s, y0 + hole[1] * s), 8, new Scalar(35, 35, 35), -1);
        }
        return save(photo, name);
    }

    /** Writes a drawn camera frame to target/camera/name.png and returns its path. */
    static String save(Mat frame, String name) {
        // The path is relative to the working directory; the second round of the ring test reloads
        // these files by name.
        File f = new File("target/camera", name + ".png");
        f.getParentFile().mkdirs();
        Imgcodecs.imwrite(f.getPath(), frame);
        return f.getAbsolutePath();
    }

    static int val(String[] cells, int i) {
        try {
            return Integer.parseInt(cells[i].trim());
        } catch (Exception e) {
            // Any cell that fails to parse, such as a blank one, becomes 0 and is painted as
            // background.
            return 0;
        }
    }

    static void clickItem(Activity a, int recyclerId, int position) {
        RecyclerView rv = a.findViewById(recyclerId);
        // Measuring and laying out the list gives it a size so items get view holders; the
        // position must fall inside the 2000x1000 area or no holder is found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 2000, 1000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void scoresHolesOnChestRingTarget() throws Exception {
        // Hole centres in pixels of the 500x550 table.
        int[][] holes = {{250, 275}, {250, 160}, {370, 275}};
        int table = com.mirozo.cvtarget.R.raw.annulus_target_table;
        AppDriver d = new AppDriver();
        // A bare sheet first, so the sheet can be found and confirmed before any hole appears.
        String sheet = photo(table, 500, 550, new int[0][], "ring");
        CameraFeed.show(sheet);
        ATTypeActivity type = d.launch(ATTypeActivity.class, new Intent());
        d.settle(300);
        clickItem(type, R.id.recycler_view, 0);
        d.settle(500);
        // the mode cards, shown in landscape, are wide enough to read and tap
        RecyclerView modes = d.top().findViewById(R.id.recycler_view);
        for (int i = 0; i < modes.getChildCount(); i++) {
            assertTrue(modes.getChildAt(i).getWidth() >= MyUtil.dip2px(d.top(), 48));
        }
        clickItem(d.top(), R.id.recycler_view, 0);
        d.settle(500);
        d.click(d.top(), R.id.default_radio);
        d.click(d.top(), R.id.join_target);
        d.settle(300);
        d.click(d.top(), R.id.next_target);
        d.settle(1500);
        ATKnnAccuracyActivity at = d.find(ATKnnAccuracyActivity.class);
        assertNotNull(at);
        // Polls up to 40 times at 200 ms for the sheet to be detected.
        for (int i = 0; i < 40 && at.findViewById(R.id.confirm_bg).getVisibility() != View.VISIBLE; i++) d.settle(200);
        assertEquals(View.VISIBLE, at.findViewById(R.id.confirm_bg).getVisibility());
        // a landscape window, with the parameter panel beside the preview, not over it
        View window = at.getWindow().getDecorView();
        assertTrue(window.getWidth() > window.getHeight());
        assertTrue(at.findViewById(R.id.param_layout).getLeft() >= at.findViewById(R.id.textureView).getRight());
        d.click(at, R.id.confirm_btn);
        d.settle(3500);
        assertEquals(View.VISIBLE, at.findViewById(R.id.shot_region).getVisibility());
        d.click(at, R.id.shot_region);
        d.settle(4000);
        for (int n = 1; n <= holes.length; n++) {
            // Frame n shows the first n holes, so each frame adds exactly one new hole and the
            // count must step to n.
            CameraFeed.show(photo(table, 500, 550, java.util.Arrays.copyOf(holes, n), "ring-" + n));
            for (int i = 0; i < 30 && !text(at, R.id.target_now_shoot).equals("击发数：" + n); i++) d.settle(100);
            assertEquals("击发数：" + n, text(at, R.id.target_now_shoot));
        }
        for (int i = 0; i < 60 && at.findViewById(R.id.end_layout).getVisibility() != View.VISIBLE; i++) d.settle(200);
        assertEquals(View.VISIBLE, at.findViewById(R.id.end_layout).getVisibility());
        // The expected rings are one 10 and two 7s: 10 + 7 + 7 = 24.
        assertEquals("24", text(at, R.id.end_score_all));
        assertEquals("1", text(at, R.id.end_score_10));
        assertEquals("2", text(at, R.id.end_score_7));
        ATTargetTypesTest.markedOnSheet(at, holes, 500, 550);
        // Picks the type-101 row that has a photo and identifyType 2.
        JsonObject row = ATTargetTypesTest.upload(d, r -> r.get("targetType").getAsInt() == 101 && r.has("photo")
                    && r.has("identifyType") && r.get("identifyType").getAsInt() == 2);
        assertEquals(1, row.get("userId").getAsInt());
        assertEquals(3, row.get("shootAllCount").getAsInt());
        assertEquals(24, row.get("shootAllRing").getAsInt());
        // The photo is served under /media on the backend port; its size must equal the 500x550
        // table, not the 1280x720 frame.
        BufferedImage img = ImageIO.read(new URL("http://127.0.0.1:" + backend.port() + "/media" + row.get("photo").getAsString()));
        assertEquals(500, img.getWidth());
        assertEquals(550, img.getHeight());
        // A fresh sheet in the same place: a hole where the last sheet had one is a new hit.
        EventUi.tapWord(at.findViewById(R.id.end_layout), "关闭");
        d.settle(100);
        assertEquals(View.GONE, at.findViewById(R.id.end_layout).getVisibility());
        // After the panel closes, the bare sheet is shown again before the new round; the same
        // hole frames are then replayed and must count from 1 again.
        CameraFeed.show(sheet);
        d.settle(3000);
        d.click(at, R.id.shot_region);
        d.settle(4000);
        for (int n = 1; n <= holes.length; n++) {
            CameraFeed.show(new File("target/camera/ring-" + n + ".png").getAbsolutePath());
            for (int i = 0; i < 30 && !text(at, R.id.target_now_shoot).equals("击发数：" + n); i++) d.settle(100);
            assertEquals("击发数：" + n, text(at, R.id.target_now_shoot));
        }
        for (int i = 0; i < 60 && at.findViewById(R.id.end_layout).getVisibility() != View.VISIBLE; i++) d.settle(200);
        // Choosing exit on the end panel must finish the scoring screen.
        EventUi.tapWord(at.findViewById(R.id.end_layout), "退出");
        d.settle(100);
        assertTrue(at.isFinishing());
    }

    static String text(Activity a, int id) {
        // The id must name a TextView, or the cast fails.
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }
}
