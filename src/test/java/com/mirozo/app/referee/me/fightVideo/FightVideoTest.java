package com.mirozo.app.referee.me.fightVideo;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.R;
import com.mirozo.app.event.EventUi;
import com.mirozo.app.referee.RefUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Job #40: a referee attaches a video to a club fight, with upload progress. */
@RunWith(RobolectricTestRunner.class)
public class FightVideoTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    @Test
    public void pickVideoForRunningFightAndUpload() throws Exception {
        RefUi.staff("录像员");
        JsonObject fight = new JsonObject();
        fight.addProperty("clubId", 1);
        fight.addProperty("status", 2);
        fight.addProperty("fightTypeId", 1);
        fight.addProperty("duration", 30);
        fight.addProperty("createTime", "2026-01-01 10:00:00");
        AppDriver.backend.store("fights").add(fight);
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(movies, "fight.mp4"))) {
            out.write(new byte[4096]);
        }

        AppDriver d = new AppDriver();
        RefereeFightListActivity list = d.launch(RefereeFightListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        RefUi.await(d, () -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        d.settle(200);
        EventUi.clickText(RefUi.dialog().getWindow().getDecorView(), "相册");
        d.settle(200);
        RefUi.pick(d);
        RefUi.await(d, () -> "上传完成".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject video = AppDriver.backend.store("fightVideos").first(v -> v.get("fight").getAsLong() == fight.get("fight").getAsLong());
        assertTrue(video.get("path").getAsString().endsWith("fight.mp4"));
    }
}
