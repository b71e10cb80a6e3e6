/*
 * Exercises club administration as a staff user of club 2: editing club details, uploading a map,
 * adding a sub-account and saving the club QR code. It also checks that an account name already in
 * use is refused. Each step acts on the screens, then reads the clubs, clubMaps or users store, or
 * the latest toast, to confirm the outcome.
 */
package com.mirozo.app.referee.me.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.king.zxing.util.CodeUtils;
import com.mirozo.app.AppDriver;
import com.mirozo.app.R;
import com.mirozo.app.event.EventUi;
import com.mirozo.app.event.club.map.ClubMapListActivity;
import com.mirozo.app.event.club.map.ClubUploadMapActivity;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.referee.RefUi;
import com.mirozo.app.referee.me.RefereeQrcodeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Club admin (club data, a map, sub-accounts, the club QR saved). */
@RunWith(RobolectricTestRunner.class)
public class ClubAdminTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    @Test
    public void editClubAddSubAccountAndSaveQr() throws Exception {
        // Club 2 is used throughout; its edit screen must load with the phone already stored in
        // the backend before any edit is made.
        int me = RefUi.staff("馆主", 2);
        EventUi.picture("map.jpg");
        AppDriver d = new AppDriver();
        EventUi.cities(d);
        EditClubActivity edit = d.launch(EditClubActivity.class, new Intent());
        RefUi.await(d, () -> EventUi.text(edit).contains("0755-6666888"));
        d.click(edit, R.id.club_phone);
        RefUi.edit(d, "0755-1234567");
        d.click(edit, R.id.club_introduction);
        RefUi.edit(d, "新装修的室内靶场");
        // The stored city is only asserted to end with "杭州市", the same endsWith match that
        // RefUi.pickCity uses.
        RefUi.pickCity(d, edit, R.id.club_city, "杭州市");
        d.click(edit, R.id.edit_club_map);
        d.settle(300);
        ClubMapListActivity maps = d.find(ClubMapListActivity.class);
        d.click(maps, R.id.actionbar_text);
        d.settle(300);
        ClubUploadMapActivity upload = d.find(ClubUploadMapActivity.class);
        d.click(upload, R.id.select_map);
        d.settle(200);
        RefUi.pick(d);
        ((EditText) upload.findViewById(R.id.map_name)).setText("丛林战场");
        d.click(upload, R.id.upload_map);
        // The upload screen finishing is the signal to read clubMaps, where the map for club 2
        // must carry the typed name.
        RefUi.await(d, upload::isFinishing);
        assertEquals("丛林战场", AppDriver.backend.store("clubMaps").first(m -> m.get("club").getAsInt() == 2).get("mapName").getAsString());
        // The club is saved only after the map round-trip, so tel, description and city are all
        // checked from this one save.
        d.click(edit, R.id.actionbar_save);
        RefUi.await(d, edit::isFinishing);
        JsonObject club = AppDriver.backend.store("clubs").get(2);
        assertEquals("0755-1234567", club.get("tel").getAsString());
        assertEquals("新装修的室内靶场", club.get("description").getAsString());
        assertTrue(club.get("city").getAsString().endsWith("杭州市"));

        AppDriver.backend.store("users").get(me).addProperty("clubOwner", true);
        AddRefereeAccountActivity add = d.launch(AddRefereeAccountActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.user_account)).setText("judge2");
        ((EditText) add.findViewById(R.id.user_password)).setText("654321");
        ((EditText) add.findViewById(R.id.user_name)).setText("副裁判");
        ((EditText) add.findViewById(R.id.user_mobile)).setText("13911112222");
        d.click(add, R.id.club_fight);
        d.click(add, R.id.sure_btn);
        // The sub-account's id is not known in advance, so it is found by account; it must inherit
        // club 2 from the signed-in owner.
        RefUi.await(d, () -> AppDriver.backend.store("users").first(u -> u.has("account") && "judge2".equals(u.get("account").getAsString())) != null);
        JsonObject sub = AppDriver.backend.store("users").first(u -> u.has("account") && "judge2".equals(u.get("account").getAsString()));
        assertEquals(2, sub.get("clubId").getAsInt());

        RefereeQrcodeActivity qr = d.launch(RefereeQrcodeActivity.class, new Intent());
        d.click(qr, R.id.actionbar_download);
        // The toast carries the saved file's path. The text from the first '/' onward is decoded
        // as a QR code, which must equal RetrofitHttpTask.getRefereeCode for this user and club 2.
        RefUi.await(d, () -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("/"));
        String toast = ShadowToast.getTextOfLatestToast();
        String path = toast.substring(toast.indexOf('/'));
        assertEquals(RetrofitHttpTask.getRefereeCode(me, 2), CodeUtils.parseCode(path));
    }

    @Test
    public void aTakenSubAccountNameIsToldToTheOwner() throws Exception {
        RefUi.staff("馆主乙", 2);
        // A user with account judge9 is stored first, so adding the same account must be refused
        // with the toast "该账号已注册".
        JsonObject taken = new JsonObject();
        taken.addProperty("account", "judge9");
        AppDriver.backend.store("users").add(taken);
        AppDriver d = new AppDriver();
        AddRefereeAccountActivity add = d.launch(AddRefereeAccountActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.user_account)).setText("judge9");
        ((EditText) add.findViewById(R.id.user_password)).setText("654321");
        ((EditText) add.findViewById(R.id.user_name)).setText("重名裁判");
        ((EditText) add.findViewById(R.id.user_mobile)).setText("13911113333");
        d.click(add, R.id.sure_btn);
        RefUi.await(d, () -> "该账号已注册".equals(ShadowToast.getTextOfLatestToast()));
    }
}
