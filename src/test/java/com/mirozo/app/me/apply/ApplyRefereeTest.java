/*
 * Fills the referee application form and submits it twice. The first submission must create one
 * pending "clubs" record with one licence image; the second must be refused. The signed-in user's
 * id ties the record to this applicant through its "applicant" field. RefUi.await polls because
 * submitting finishes, or shows its toast, only after background work. The two launches share one
 * AppDriver and one backend.
 */
package com.mirozo.app.me.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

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

/** Apply to become a referee, with a city and images; a second application is refused. */
@RunWith(RobolectricTestRunner.class)
public class ApplyRefereeTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    @Test
    public void applyWithCityAndImageThenAgainIsRefused() throws Exception {
        // The returned user id is what the stored club's "applicant" field is matched against.
        int me = EventUi.signIn("申请人");
        EventUi.picture("license.jpg");
        AppDriver d = new AppDriver();
        EventUi.cities(d);
        ApplyRefereeActivity apply = d.launch(ApplyRefereeActivity.class, new Intent());
        ((EditText) apply.findViewById(R.id.referee_user)).setText("王五");
        ((EditText) apply.findViewById(R.id.referee_name)).setText("杭州射击会");
        ((EditText) apply.findViewById(R.id.referee_phone)).setText("13712345678");
        RefUi.pickCity(d, apply, R.id.referee_city, "杭州市");
        ((EditText) apply.findViewById(R.id.referee_address)).setText("西湖区1号");
        d.click(apply, R.id.actionbar_apply);
        // With the introduction still empty and no image added, submitting stops at this warning
        // and does not close the screen.
        assertEquals(apply.getString(R.string.edit_referee_warn4), ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.referee_introduction)).setText("室外靶场");
        RefUi.addPicture(d, apply.findViewById(R.id.recycler_view));
        d.click(apply, R.id.actionbar_apply);
        // Closing the screen marks a successful submission, so polling isFinishing waits for the
        // request to complete.
        RefUi.await(d, apply::isFinishing);
        // The record is found by applicant rather than by name, so only this test's application
        // matches.
        JsonObject club = AppDriver.backend.store("clubs").first(c -> c.has("applicant") && c.get("applicant").getAsInt() == me);
        assertEquals("杭州射击会", club.get("clubName").getAsString());
        assertEquals("pending", club.get("status").getAsString());
        // The single picture added through the recycler view is stored as the one licence entry.
        assertEquals(1, club.getAsJsonArray("license").size());

        ApplyRefereeActivity again = d.launch(ApplyRefereeActivity.class, new Intent());
        // Every field, city included, is filled directly. The refusal below therefore comes after
        // the form is complete, not from an empty field.
        for (int id : new int[]{R.id.referee_user, R.id.referee_name, R.id.referee_phone, R.id.referee_city, R.id.referee_address, R.id.referee_introduction})
            ((EditText) again.findViewById(id)).setText("再次");
        d.click(again, R.id.actionbar_apply);
        // The toast is read from the first activity's resources; both activities resolve the same
        // string.
        RefUi.await(d, () -> apply.getString(R.string.already_apply).equals(ShadowToast.getTextOfLatestToast()));
        // The refused attempt must not add a second record for this applicant.
        assertTrue(AppDriver.backend.store("clubs").count(c -> c.has("applicant") && c.get("applicant").getAsInt() == me) == 1);
    }
}
