/*
 * Drives the team screens under Robolectric through AppDriver and then checks what those screens
 * wrote into the backend's JSON stores. The first test takes a captain through creating a team in
 * NoTeamActivity and CreateTeamActivity. A second user, on a second driver, then finds the team by
 * city and applies, and the captain finally dismisses it. The other tests add teams and members
 * straight to the stores with team and member, then open OtherTeamActivity, MoreMemberActivity and
 * AddMemberActivity. Rows are found by their text and climbed to the RecyclerView's direct child
 * so that buttons inside them can be pressed. EventUi.use is called before acting again as a user
 * signed in earlier.
 */
package com.mirozo.app.me.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.Looks;
import com.mirozo.app.R;
import com.mirozo.app.event.EventUi;
import com.mirozo.server.Store;
import com.zaaach.citypicker.CityPickerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Teams (find, create, apply, dismiss). */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {

    /**
     * Starts the backend once, before any test in the class, because every test reads and writes
     * the stores of AppDriver.backend.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    /**
     * Taps the view showing the given text in the most recently shown dialog, failing with that
     * text as the message when nothing matches, then settles the driver. Because it always looks
     * at the latest dialog, a confirmation must already have been opened by the previous tap
     * before this is called for it.
     */
    private static void dialogText(AppDriver d, String text) throws InterruptedException {
        assertTrue(text, EventUi.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
        d.settle(500);
    }

    /** In the open city picker, taps the first city (Beijing) past the nationwide row if there is one. */
    private static void pickFirstCity(AppDriver d) throws InterruptedException {
        // The picker's city list is taken as the first child of the activity's content view.
        ListView cities = (ListView) ((ViewGroup) d.find(CityPickerActivity.class).findViewById(android.R.id.content)).getChildAt(0);
        // Settling first lets the list lay out its children before getChildAt reads them.
        d.settle(100);
        // When the first item is the nationwide entry, position 1 is the first real city,
        // otherwise position 0; using the same index for the child view holds only while the list
        // is scrolled to its top.
        int at = "全国".equals(cities.getItemAtPosition(0)) ? 1 : 0;
        cities.performItemClick(cities.getChildAt(at), at, at);
        d.settle(300);
    }

    @Test
    public void createFindApplyAndDismiss() throws Exception {
        AppDriver d = new AppDriver();
        EventUi.cities(d);
        // The captain's id is kept to compare with the adminUserId stored on the new team.
        int captain = EventUi.signIn("captain");
        NoTeamActivity none = d.launch(NoTeamActivity.class, new Intent());
        d.settle(500);
        d.click(none, R.id.create_team);
        d.settle(300);
        CreateTeamActivity create = d.find(CreateTeamActivity.class);
        ((EditText) create.findViewById(R.id.edit_team_name)).setText("猎鹰队");
        ((EditText) create.findViewById(R.id.edit_team_msg)).setText("周末训练");
        d.click(create, R.id.edit_team_locate);
        d.settle(300);
        pickFirstCity(d);
        // The picked city fills the locate field as province and city joined into one string, and
        // the same string is later expected in the team's city field.
        assertEquals("北京北京市", ((EditText) create.findViewById(R.id.edit_team_locate)).getText().toString());
        // The named picture is queued for the image picker that take_img opens; EventUi.pickFirst
        // chooses it, so the stored team must carry a non-null teamPhoto.
        EventUi.picture("team.jpg");
        d.click(create, R.id.take_img);
        EventUi.pickFirst(d);
        Looks.assertFilled(create.findViewById(R.id.team_btn));
        Looks.assertTitleClear(create);
        d.click(create, R.id.team_btn);
        // Submitting leads to MeTeamActivity, and waitFor polls the driver until that activity
        // exists.
        EventUi.waitFor(d, () -> d.find(MeTeamActivity.class) != null);
        Store teams = AppDriver.backend.store("teams");
        // Looks the team up by its name, since the store assigned its id.
        JsonObject team = teams.first(t -> "猎鹰队".equals(t.get("teamName").getAsString()));
        assertEquals(captain, team.get("adminUserId").getAsInt());
        assertEquals("北京北京市", team.get("city").getAsString());
        assertTrue(team.has("teamPhoto") && !team.get("teamPhoto").isJsonNull());
        MeTeamActivity mine = d.find(MeTeamActivity.class);
        EventUi.waitFor(d, () -> EventUi.text(mine).contains("猎鹰队"));

        int joiner = EventUi.signIn("joiner");
        // A separate driver keeps the joiner's screens apart from the captain's MeTeamActivity,
        // which is used again at the end.
        AppDriver d2 = new AppDriver();
        NoTeamActivity find = d2.launch(NoTeamActivity.class, new Intent());
        d2.settle(300);
        // city_change_btn opens the same city picker; after Beijing is picked, the list must show
        // the new team.
        d2.click(find, R.id.city_change_btn);
        d2.settle(300);
        pickFirstCity(d2);
        EventUi.waitFor(d2, () -> EventUi.text(find).contains("猎鹰队"));
        RecyclerView list = find.findViewById(R.id.recycler_view);
        // EventUi.find returns the view holding the text, which may be nested, so parents are
        // climbed until the parent is the list itself, giving the row that holds apply_btn.
        View row = EventUi.find(list, "猎鹰队");
        while (row.getParent() != list) row = (View) row.getParent();
        row.findViewById(R.id.apply_btn).performClick();
        d2.settle(300);
        ApplyTeamActivity apply = d2.find(ApplyTeamActivity.class);
        ((EditText) apply.findViewById(R.id.apply_msg)).setText("想加入");
        d2.click(apply, R.id.actionbar_right);
        // The longer settle gives the application request time to reach the teamMembers store
        // before it is read.
        d2.settle(800);
        JsonObject request = AppDriver.backend.store("teamMembers").first(m -> m.get("userId").getAsInt() == joiner);
        assertNotNull(request);
        assertEquals("想加入", request.get("applyText").getAsString());
        // The request must point at the team created above, so the whole chain of create, find and
        // apply is tied together.
        assertEquals(team.get("teamId"), request.get("teamId"));

        // Switches back to the captain before the first driver's MeTeamActivity acts again.
        EventUi.use(captain);
        d.click(mine, R.id.actionbar_right);
        d.settle(300);
        // The menu choice opens a confirmation, which dialogText then confirms in the newer
        // dialog.
        dialogText(d, "解散战队");
        dialogText(d, "确定");
        // After dismissal the teams store no longer holds a record under the team's id.
        assertNull(teams.get(team.get("teamId").getAsLong()));
    }

    /** A team in Beijing led by the captain, stored in the replacement; returns its id. */
    private static int team(int captain, String name) {
        // Adds the team directly to the store; the id comes from the stored object returned by
        // add.
        JsonObject team = new JsonObject();
        team.addProperty("adminUserId", captain);
        team.addProperty("teamName", name);
        team.addProperty("city", "北京北京市");
        team.addProperty("createTime", "2026-01-01 10:00:00");
        return AppDriver.backend.store("teams").add(team).get("teamId").getAsInt();
    }

    /**
     * Adds a membership with both pass times set, unlike the invite checked at the end, which has
     * no userPassTime. admin is the teamAdmin level: 2 for the captain and 0 for a plain mate
     * here, and 1 after the promotion the last test asserts. The returned stored object is read
     * again after the app has changed it.
     */
    private static JsonObject member(int team, int user, int admin) {
        JsonObject m = new JsonObject();
        m.addProperty("teamId", team);
        m.addProperty("userId", user);
        m.addProperty("teamAdmin", admin);
        m.addProperty("userPassTime", "2026-01-01 10:00:00");
        m.addProperty("adminPassTime", "2026-01-01 10:00:00");
        return AppDriver.backend.store("teamMembers").add(m);
    }

    /**
     * Waits until the text shows in the list, then climbs from the matching view to the list's
     * direct child, so the caller gets the whole row.
     */
    private static View rowOf(AppDriver d, RecyclerView list, String name) throws InterruptedException {
        EventUi.waitFor(d, () -> EventUi.find(list, name) != null);
        View row = EventUi.find(list, name);
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }

    @Test
    public void otherTeamOpensAMemberAndLetsAClubMemberJoin() throws Exception {
        int captain = EventUi.signIn("hawk leader");
        int teamId = team(captain, "苍鹰队");
        member(teamId, captain, 2);
        int visitor = EventUi.signIn("club shooter");
        // The visitor's users record gets clubId 1 before OtherTeamActivity launches, so the
        // screen loads with that club set.
        AppDriver.backend.store("users").get(visitor).addProperty("clubId", 1);
        EventUi.use(visitor);
        AppDriver d = new AppDriver();
        OtherTeamActivity other = d.launch(OtherTeamActivity.class, new Intent().putExtra("team_id", teamId));
        RecyclerView list = other.findViewById(R.id.recycler_view);
        View cell = rowOf(d, list, "hawk leader");
        // team_btn is checked only once it can be found, since the screen fills in after loading.
        EventUi.waitFor(d, () -> other.findViewById(R.id.team_btn) != null);
        assertEquals(View.VISIBLE, other.findViewById(R.id.team_btn).getVisibility());

        // Tapping a member's picture must open MeHomePageActivity with that member's id as the
        // user_id extra.
        cell.findViewById(R.id.member_img).performClick();
        d.settle(300);
        assertEquals(captain, d.find(com.mirozo.app.me.homepage.MeHomePageActivity.class).getIntent().getIntExtra("user_id", 0));
    }

    @Test
    public void captainPromotesRemovesAndInvitesMembers() throws Exception {
        int captain = EventUi.signIn("leader");
        int mate = EventUi.signIn("mate");
        int friend = EventUi.signIn("friend of the team");
        int teamId = team(captain, "雷霆队");
        member(teamId, captain, 2);
        JsonObject mine = member(teamId, mate, 0);
        EventUi.use(captain);
        AppDriver d = new AppDriver();
        // teamAdminType 2 opens the member list with the captain's level, the same value stored
        // for the captain above.
        MoreMemberActivity members = d.launch(MoreMemberActivity.class, new Intent().putExtra("team_id", teamId).putExtra("teamAdminType", 2));
        RecyclerView list = members.findViewById(R.id.recycler_view);
        // A tap on the mate's row opens the action dialog; promoting then confirming must raise
        // the mate's teamAdmin from 0 to 1 in the stored object.
        rowOf(d, list, "mate").performClick();
        d.settle(300);
        dialogText(d, "设为副队长");
        dialogText(d, "确定");
        assertEquals(1, mine.get("teamAdmin").getAsInt());
        rowOf(d, list, "mate").performClick();
        d.settle(300);
        // Removing the mate deletes the membership, so no teamMembers record for the mate remains.
        dialogText(d, "踢出战队");
        dialogText(d, "确定");
        assertNull(AppDriver.backend.store("teamMembers").first(m -> m.get("userId").getAsInt() == mate));

        AddMemberActivity add = d.launch(AddMemberActivity.class, new Intent().putExtra("team_id", teamId));
        ((EditText) add.findViewById(R.id.search_edit_text)).setText("friend of the team");
        // The search runs on the typed name, and attent_btn on the matching result sends the
        // invite.
        d.click(add, R.id.search_btn);
        RecyclerView found = add.findViewById(R.id.search_recyclerView);
        rowOf(d, found, "friend of the team").findViewById(R.id.attent_btn).performClick();
        d.settle(800);
        JsonObject invite = AppDriver.backend.store("teamMembers").first(m -> m.get("userId").getAsInt() == friend);
        assertEquals(captain, invite.get("inviterId").getAsInt());
        // An invite records the captain as inviterId and has no userPassTime, unlike the members
        // added with member.
        assertTrue(!invite.has("userPassTime"));
    }
}
