/*
 * Robolectric tests of the update offer, run against one backend for the whole class. Before every
 * test its android version record is raised to 2.0 and forced, and after every test it is reset to
 * versionCode 1, unforced. The first test accepts the dialog shown at start. It then does the
 * system download service's part itself and checks that the installer intent reaches those bytes
 * through the app's FileProvider. The other two tests start the check from settings: one with
 * force off expects a dialog naming 2.0, and one with storage permission granted expects an
 * installer intent and a saved APK equal to the backend's media file.
 */
package com.mirozo.app.widget.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.MainActivity;
import com.mirozo.app.R;
import com.mirozo.app.login.Steps;
import com.mirozo.app.me.setting.MeSettingActivity;
import com.mirozo.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

/** A newer version on the server is offered at start and from settings; the APK is saved and the installer opened. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * Started once in up and shared by every test, so the edits to its versions store carry over
     * unless newerVersion and sameVersionAgain set them each time.
     */
    static Backend backend;

    @BeforeClass
    public static void up() throws Exception {
        backend = AppDriver.startBackend();
    }

    @Before
    public void newerVersion() {
        // FileProvider keeps its roots per authority for the process, from an earlier test's application
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // The android record is picked by its platform field, and its fields are changed in place
        // in the backend store.
        JsonObject v = backend.store("versions").first(x -> "android".equals(x.get("platform").getAsString()));
        v.addProperty("versionCode", 2);
        v.addProperty("versionName", "2.0");
        v.addProperty("info", "新靶型");
        v.addProperty("force", true);
    }

    /**
     * Only versionCode and force are put back; versionName and info keep the 2.0 values set before
     * the test.
     */
    @After
    public void sameVersionAgain() {
        JsonObject v = backend.store("versions").first(x -> "android".equals(x.get("platform").getAsString()));
        v.addProperty("versionCode", 1);
        v.addProperty("force", false);
    }

    /**
     * Reads the whole response body, and the try-with-resources closes the stream even when the
     * read throws.
     */
    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * Picks the first recorded outside intent that is ACTION_VIEW with a content: URI, so one with
     * a file: URI or no data does not count. When none matches, it fails with the full list so the
     * test shows what was sent instead.
     */
    private static Intent installer(AppDriver d) {
        for (Intent i : d.outside) if (Intent.ACTION_VIEW.equals(i.getAction()) && i.getData() != null
                && "content".equals(i.getData().getScheme())) return i;
        throw new AssertionError("no installer intent in " + d.outside);
    }

    @Test
    public void offeredAtStartDownloadedBySystemAndInstalled() throws Exception {
        AppDriver d = new AppDriver();
        MainActivity main = Steps.start(d);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.content)).getText().toString().contains("2.0"));
        dialog.findViewById(R.id.submit_2).performClick();
        d.settle(300);
        assertEquals("正在下载更新包，请勿关闭软件", ShadowToast.getTextOfLatestToast());

        // the system download service fetches the request into its destination and says so
        Application app = RuntimeEnvironment.getApplication();
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager sdm = shadowOf(dm);
        // Exactly one download must have been queued by the accepted dialog.
        assertEquals(1, sdm.getRequestCount());
        DownloadManager.Request r = null;
        // The request id is not known here, so ids 0 to 99 are probed and the loop stops at the
        // first one that holds a request.
        for (long id = 0; r == null && id < 100; id++) r = sdm.getRequest(id);
        ShadowDownloadManager.ShadowRequest req = shadowOf(r);
        byte[] apk = fetch(req.getUri().toString());
        // The file is written before the completion broadcast so it already exists when the app
        // reacts to it.
        Files.write(new File(req.getDestination().getPath()).toPath(), apk);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        d.settle(300);

        Intent install = installer(d);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Reading the content URI back must give exactly the fetched bytes, which holds only if
        // the FileProvider roots come from this test's application.
        assertEquals("com.mirozo.app.fileprovider", install.getData().getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(apk, in.readAllBytes());
        }
    }

    @Test
    public void checkFromSettingsOffersANonForcedVersion() throws Exception {
        // Force is turned off only for this test and before the app starts; sameVersionAgain sets
        // it false again afterwards.
        backend.store("versions").first(x -> "android".equals(x.get("platform").getAsString())).addProperty("force", false);
        AppDriver d = new AppDriver();
        MainActivity main = Steps.start(d);
        Steps.meTab(d, main).findViewById(R.id.actionbar_setting).performClick();
        d.settle(300);
        d.click(d.find(MeSettingActivity.class), R.id.check_update);
        d.settle(800);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.content)).getText().toString().contains("2.0"));
    }

    @Test
    public void checkFromSettingsDownloadsInApp() throws Exception {
        AppDriver d = new AppDriver();
        MainActivity main = Steps.start(d);
        // With force still true from newerVersion, a dialog appears at start and is dismissed with
        // cancel before settings are opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        Steps.meTab(d, main).findViewById(R.id.actionbar_setting).performClick();
        d.settle(300);
        MeSettingActivity s = d.find(MeSettingActivity.class);
        // The permission is granted before check_update is clicked, so the click already sees it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        d.click(s, R.id.check_update);
        d.settle(800);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_2).performClick();
        d.settle(2000);

        Intent install = installer(d);
        File apk = DownloadUtils.getInstallApkFile(s);
        String url = backend.store("versions").first(x -> "android".equals(x.get("platform").getAsString())).get("url").getAsString();
        assertArrayEquals(fetch("http://127.0.0.1:" + backend.port() + "/media" + url), Files.readAllBytes(apk.toPath()));
        assertNotNull(install.getData());
    }
}
