/*
 * Covers two flows from the Me tab against one shared backend. The first edits one's own profile:
 * nickname, avatar, city and gender. The second manages follows and blocks from the fans and
 * following lists. Each test creates fresh users, seeds relations directly into the backend
 * stores, drives the screens, and then checks both sides. It reads the backend through the
 * JsonObject that newUser returns and the follows and blocks stores. It also reads what the
 * screens show. The static backend is set once before any test and is used for its port and
 * stores.
 */
package com.mirozo.app.me.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.Looks;
import com.mirozo.app.MainActivity;
import com.mirozo.app.R;
import com.mirozo.app.login.Steps;
import com.mirozo.app.me.homepage.MeHomePageActivity;
import com.mirozo.app.me.relationship.MeAttentActivity;
import com.mirozo.app.me.relationship.MeFansActivity;
import com.mirozo.server.Backend;
import com.zaaach.citypicker.CityPickerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

/** Edit the profile, home pages, follow/unfollow, unblock, following and fans lists. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Set by up() before any test runs.
     */
    static Backend backend;

    @BeforeClass
    public static void up() throws Exception {
        backend = AppDriver.startBackend();
    }

    /**
     * Casts the view to TextView, so the id must name a text view.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row without a bound holder, so the row
     * must already be laid out.
     */
    private static void clickRow(RecyclerView rv, int position) {
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void editProfileWithAvatarAndCityThenOwnHomePage() throws Exception {
        // This object is asserted after each edit to see what the backend stored.
        JsonObject u = Steps.newUser("13666060041");
        File pics = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Writes a 32 by 32 JPEG into the public Pictures folder so the avatar chooser finds an
        // image; the width 32 is checked again after the upload.
        pics.mkdirs();
        File jpg = new File(pics, "me.jpg");
        ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        // Location permissions are granted before the city picker opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

        AppDriver d = new AppDriver();
        MainActivity main = Steps.start(d);
        Steps.logIn(d, main, "13666060041", "123456");
        Steps.meTab(d, main).findViewById(R.id.edit_msg).performClick();
        d.settle(800);
        ModifyMeInformationActivity edit = d.find(ModifyMeInformationActivity.class);

        d.click(edit, R.id.nick_name_layout);
        // Right after the click, the nickname dialog is the latest dialog shown.
        Dialog nick = ShadowDialog.getLatestDialog();
        ((EditText) nick.findViewById(R.id.content)).setText("神枪手");
        nick.findViewById(R.id.sure_btn).performClick();
        d.settle(800);
        assertEquals("神枪手", u.get("userName").getAsString());

        d.click(edit, R.id.avatar_layout);
        // Chooses the first item in the avatar dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        d.settle(1000);
        String path = u.get("userPhoto").getAsString();
        // Fetches the uploaded image from the local backend at /media plus the stored path; a
        // width of 32 shows the written file arrived.
        try (InputStream in = new URL("http://127.0.0.1:" + backend.port() + "/media" + path).openStream()) {
            assertEquals(32, ImageIO.read(in).getWidth());
        }

        d.click(edit, R.id.city_layout);
        d.settle(300);
        CityPickerActivity picker = d.find(CityPickerActivity.class);
        // The picker's list is taken as the first child of the content view.
        ListView cities = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        int row = -1;
        // Scans every row and keeps the last one containing "杭州"; if none matches, row stays -1.
        for (int i = 0; i < cities.getCount(); i++) if (cities.getItemAtPosition(i).toString().contains("杭州")) row = i;
        cities.performItemClick(null, row, row);
        d.settle(800);
        assertEquals("浙江杭州市", u.get("city").getAsString());
        assertEquals("浙江杭州市", text(edit, R.id.city));

        d.click(edit, R.id.gender_layout);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        d.settle(800);
        assertEquals(1, u.get("sex").getAsInt());
        // Finishing the edit screen returns to the main screen, where the Me tab is read again.
        edit.finish();
        d.settle(300);

        // the Me tab and the own home page show the new name
        View me = Steps.meTab(d, main);
        assertEquals("神枪手", ((TextView) me.findViewById(R.id.user_name)).getText().toString());
        me.findViewById(R.id.user_photo).performClick();
        d.settle(800);
        MeHomePageActivity home = d.find(MeHomePageActivity.class);
        assertEquals("神枪手", text(home, R.id.nick_name));
        assertEquals("浙江杭州市", text(home, R.id.city));
        // The modify button shows only on one's own page, which this page is.
        assertEquals(View.VISIBLE, home.findViewById(R.id.modify_btn).getVisibility());
    }

    @Test
    public void followBackFromFansThenUnfollowAndUnblock() throws Exception {
        // a is the user who signs in; b and c are seeded as a's fans, and a also blocks c.
        JsonObject a = Steps.newUser("13666060051");
        JsonObject b = Steps.newUser("13666060052");
        JsonObject c = Steps.newUser("13666060053");
        long ai = a.get("userId").getAsLong(), bi = b.get("userId").getAsLong(), ci = c.get("userId").getAsLong();
        for (long fan : new long[]{bi, ci}) {
            JsonObject f = new JsonObject();
            f.addProperty("userId", fan);
            f.addProperty("targetUserId", ai);
            f.addProperty("followTime", "2024-01-01 10:00:00");
            backend.store("follows").add(f);
        }
        JsonObject block = new JsonObject();
        block.addProperty("userId", ai);
        block.addProperty("targetUserId", ci);
        backend.store("blocks").add(block);

        AppDriver d = new AppDriver();
        MainActivity main = Steps.start(d);
        Steps.logIn(d, main, "13666060051", "123456");
        View me = Steps.meTab(d, main);
        // The counter reads "2" from the two seeded follows.
        assertEquals("2", ((TextView) me.findViewById(R.id.user_fans)).getText().toString());
        me.findViewById(R.id.user_fans_layout).performClick();
        d.settle(1000);
        MeFansActivity fans = d.find(MeFansActivity.class);
        RecyclerView list = fans.findViewById(R.id.recycler_view);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());

        // c (newest fan, first row) is blocked: only the unblock button shows
        clickRow(list, 0);
        d.settle(1000);
        MeHomePageActivity page = d.find(MeHomePageActivity.class);
        // On a blocked user's page the follow button is gone. Pressing unblock removes a's block
        // record and brings the follow button back.
        assertEquals(View.VISIBLE, page.findViewById(R.id.black_btn).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.attent_btn).getVisibility());
        d.click(page, R.id.black_btn);
        d.settle(1000);
        // first returns null once no block by a remains.
        assertNull(backend.store("blocks").first(x -> x.get("userId").getAsLong() == ai));
        assertEquals(View.VISIBLE, page.findViewById(R.id.attent_btn).getVisibility());
        page.finish();
        d.settle(200);

        // b: follow back, the pair becomes mutual
        clickRow(list, 1);
        d.settle(1000);
        page = d.find(MeHomePageActivity.class);
        assertEquals(b.get("userName").getAsString(), text(page, R.id.nick_name));
        // Following back adds an a-to-b record, and the button switches to the each_attent text.
        d.click(page, R.id.attent_btn);
        d.settle(1000);
        assertNotNull(backend.store("follows").first(x -> x.get("userId").getAsLong() == ai && x.get("targetUserId").getAsLong() == bi));
        assertEquals(page.getString(R.string.each_attent), text(page, R.id.attent_btn));
        Looks.assertReadable(page.findViewById(R.id.attent_btn));
        page.finish();
        fans.finish();
        d.settle(300);

        // The following list now holds only b, because a followed no one else.
        Steps.meTab(d, main).findViewById(R.id.user_attent_layout).performClick();
        d.settle(1000);
        MeAttentActivity following = d.find(MeAttentActivity.class);
        RecyclerView fl = following.findViewById(R.id.recycler_view);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) fl.getAdapter()).getData().size());
        clickRow(fl, 0);
        d.settle(1000);
        page = d.find(MeHomePageActivity.class);
        // Pressing follow on someone already followed opens a confirm dialog. Its submit removes
        // the a-to-b record and resets the button to the attent text.
        d.click(page, R.id.attent_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        d.settle(1000);
        assertNull(backend.store("follows").first(x -> x.get("userId").getAsLong() == ai && x.get("targetUserId").getAsLong() == bi));
        assertEquals(page.getString(R.string.attent), text(page, R.id.attent_btn));
    }
}
