/*
 * Covers attaching a video to a club fight. One test picks an existing file from the gallery; the
 * other records through the camera screen, which is fed a generated picture. Both seed a fight,
 * open it through openFight and wait for the toast "上传完成". Each then finds the fightVideos row
 * whose fight id matches the seeded one.
 */
package com.mirozo.app.referee.me.fightVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.Looks;
import com.mirozo.app.R;
import com.mirozo.app.event.EventUi;
import com.mirozo.app.referee.RefUi;
import com.mirozo.camerax_lib.ShotVideoHorizontalActivity;
import com.mirozo.devices.CameraFeed;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

/** A referee attaches a video to a club fight, with upload progress. */
@RunWith(RobolectricTestRunner.class)
public class FightVideoTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    /**
     * Stores a fight for club 1 and returns that same object. The tests later read its "fight" id
     * from it, so they rely on the store writing the id onto this object.
     */
    static JsonObject fight() {
        JsonObject fight = new JsonObject();
        fight.addProperty("clubId", 1);
        fight.addProperty("status", 2);
        fight.addProperty("fightTypeId", 1);
        fight.addProperty("user", 1);
        fight.addProperty("duration", 30);
        fight.addProperty("createTime", "2026-01-01 10:00:00");
        AppDriver.backend.store("fights").add(fight);
        return fight;
    }

    /** Opens the fight list, taps the first fight and picks the word in its dialog (相册 or 拍摄). */
    static AppDriver openFight(String source) throws Exception {
        AppDriver d = new AppDriver();
        RefereeFightListActivity list = d.launch(RefereeFightListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        RefUi.await(d, () -> rows.getChildCount() > 0);
        assertTrue(EventUi.text(rows).contains("射击教练"));
        rows.getChildAt(0).performClick();
        d.settle(200);
        // The driver is returned on whichever screen the chosen source opens, after 500 ms.
        EventUi.clickText(RefUi.dialog().getWindow().getDecorView(), source);
        d.settle(500);
        return d;
    }

    @Test
    public void pickVideoForRunningFightAndUpload() throws Exception {
        RefUi.staff("录像员");
        JsonObject fight = fight();
        // 4096 zero bytes saved as Movies/fight.mp4 give the selector a file to list; the stored
        // video path must end with that name.
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(movies, "fight.mp4"))) {
            out.write(new byte[4096]);
        }

        AppDriver d = openFight("相册");
        RefUi.pick(d);
        RefUi.await(d, () -> "上传完成".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject video = AppDriver.backend.store("fightVideos").first(v -> v.get("fight").getAsLong() == fight.get("fight").getAsLong());
        assertTrue(video.get("path").getAsString().endsWith("fight.mp4"));
    }

    /** A picture for the camera to see: a target board on a green wall. */
    public static String scene() throws Exception {
        // In the 320×180 frame, the white disc (diameter 120 at 100,30) and the black disc
        // (diameter 50 at 135,65) are both centred on 160,90, the frame's centre.
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(60, 140, 70));
        g.fillRect(0, 0, 320, 180);
        g.setColor(Color.WHITE);
        g.fillOval(100, 30, 120, 120);
        g.setColor(Color.BLACK);
        g.fillOval(135, 65, 50, 50);
        g.dispose();
        // Written as a temporary PNG; the path is what CameraFeed.show receives.
        File file = File.createTempFile("scene", ".png");
        ImageIO.write(img, "png", file);
        return file.getPath();
    }

    @Test
    public void shootVideoForFightAndUpload() throws Exception {
        RefUi.staff("摄像员");
        JsonObject fight = fight();
        // The camera permission is granted before the camera screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraFeed.install();
        CameraFeed.show(scene());

        AppDriver d = openFight("拍摄");
        View screen = d.find(ShotVideoHorizontalActivity.class).getWindow().getDecorView();
        // a take stopped at once has no frame in it
        assertTrue(EventUi.clickText(screen, "录像"));
        // Two taps on "录像" with no settle between stop a take that holds no frames, which must end
        // with the toast "录像失败".
        assertTrue(EventUi.clickText(screen, "录像"));
        assertEquals("录像失败", ShadowToast.getTextOfLatestToast());
        d.settle(300);
        assertTrue(EventUi.clickText(screen, "录像"));
        // Two seconds of recording keep the timer within 00:00 to 00:09, the pattern checked
        // below.
        d.settle(2000);
        // the running timer is backed, so it reads over a bright preview
        TextView timer = screen.findViewById(R.id.shot_text);
        assertTrue(timer.getText().toString().matches("00:0\\d"));
        Looks.assertFilled(timer);
        Looks.assertReadable(timer);
        assertTrue(EventUi.clickText(screen, "录像"));
        // The first good take is stopped and deleted. A second take is recorded, stopped and kept
        // with "使用", and its stored path must end in VID_ followed by digits and .mp4.
        assertTrue(EventUi.clickText(screen, "删除"));
        assertTrue(EventUi.clickText(screen, "录像"));
        d.settle(2000);
        assertTrue(EventUi.clickText(screen, "录像"));
        assertTrue(EventUi.clickText(screen, "使用"));
        RefUi.await(d, () -> "上传完成".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject video = AppDriver.backend.store("fightVideos").first(v -> v.get("fight").getAsLong() == fight.get("fight").getAsLong());
        assertTrue(video.get("path").getAsString().matches(".*VID_\\d+\\.mp4"));
    }
}
