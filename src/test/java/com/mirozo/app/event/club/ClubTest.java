/*
 * Covers the club side of the app: the city-filtered club list and its header for the user's
 * current fight, the club page with coaches, maps and the collect toggle, the watch-fight dialog
 * and web page, and the map editor and viewer. Tests seed the backend's stores with rows built by
 * row, then drive the screens and check both what is shown and what the stores hold afterwards.
 * spotOnMap measures where a map point lands on the picture, so a point placed in the editor can
 * be compared with the same point in the viewer however each screen fits the picture.
 */
package com.mirozo.app.event.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.R;
import com.mirozo.app.event.EventUi;
import com.mirozo.app.event.club.newMap.ClubEditFightMapActivity;
import com.mirozo.app.event.club.newMap.ClubFightMapActivity;
import com.mirozo.app.event.club.newMap.ClubFightMapSelectActivity;
import com.mirozo.app.widget.web.WatchFightWebActivity;
import com.zaaach.citypicker.CityPickerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/** Clubs by city, the club page (collect, coaches), and watching a club's live fight. */
@RunWith(RobolectricTestRunner.class)
public class ClubTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    /**
     * Builds a row from alternating key and value arguments: Number values become numeric
     * properties and every other value is cast to String, so any other type fails with
     * ClassCastException and an odd argument count runs past the end of the array.
     */
    private static JsonObject row(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Number) o.addProperty((String) kv[i], (Number) kv[i + 1]);
            else o.addProperty((String) kv[i], (String) kv[i + 1]);
        }
        return o;
    }

    /**
     * Opens the city picker from the list's locate action and clicks each row whose text ends with
     * the wanted city; the locate label must then read that city, which shows the list switched to
     * it.
     */
    private static void pickCity(AppDriver d, ClubListActivity list, String city) throws InterruptedException {
        d.click(list, R.id.actionbar_locate);
        d.settle(300);
        // The picker's list is taken as the first child of its content view.
        ListView cities = (ListView) ((ViewGroup) d.find(CityPickerActivity.class).findViewById(android.R.id.content)).getChildAt(0);
        d.settle(100);
        for (int i = 0; i < cities.getCount(); i++) {
            if (String.valueOf(cities.getItemAtPosition(i)).endsWith(city)) cities.performItemClick(cities.getChildAt(i), i, i);
        }
        d.settle(800);
        assertEquals(city, ((android.widget.TextView) list.findViewById(R.id.actionbar_locate)).getText().toString());
    }

    @Test
    public void fightClubsOfThePickedCityAndTheirLiveFightPage() throws Exception {
        // The new club is in Shanghai; latitude and longitude go in as strings, and add returns
        // the stored row with its clubId filled in.
        JsonObject club = AppDriver.backend.store("clubs").add(row("clubName", "上海激战馆", "city", "上海市", "deviceType", 2,
                "clubType", 1, "addr", "上海市浦东新区", "tel", "021-1234", "latitude", "31.2", "longitude", "121.5"));
        int clubId = club.get("clubId").getAsInt();
        // A fight with status 2 is shown as live; the id the store gives it in the fight field is
        // what the web page URL must end with.
        JsonObject fight = AppDriver.backend.store("fights").add(row("clubId", clubId, "status", 2, "fightTypeId", 1, "user", 1,
                "createTime", "2026-12-16 10:00:00"));
        EventUi.signIn("watcher");
        AppDriver d = new AppDriver();
        // City data for the picker is prepared through EventUi before the list opens.
        EventUi.cities(d);
        ClubListActivity list = d.launch(ClubListActivity.class, new Intent());
        d.settle(500);
        // Picking Beijing first proves the filter: the Shanghai club must be absent there and
        // appear only after Shanghai is picked.
        pickCity(d, list, "北京市");
        assertNull(EventUi.find(list.getWindow().getDecorView(), "上海激战馆"));
        pickCity(d, list, "上海市");
        EventUi.waitFor(d, () -> EventUi.find(list.getWindow().getDecorView(), "上海激战馆") != null);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The name sits deep inside a row, so the loop below climbs parents to the RecyclerView's
        // direct child, whose watch_fight button belongs to that club.
        View row = EventUi.find(rows, "上海激战馆");
        while (row.getParent() != rows) row = (View) row.getParent();
        row.findViewById(R.id.watch_fight).performClick();
        d.settle(800);
        // The watch button opens a dialog, not an activity, so it is reached as ShadowDialog's
        // latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView fights = dialog.findViewById(R.id.recycler_view);
        // The dialog lists the club's fights; the first row must show the text 射击教练.
        assertTrue(EventUi.text(fights).contains("射击教练"));
        fights.findViewHolderForAdapterPosition(0).itemView.performClick();
        d.settle(500);
        WatchFightWebActivity web = d.find(WatchFightWebActivity.class);
        assertNotNull(web);
        WebView page = web.findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("fight=" + fight.get("fight").getAsInt()));
        // The page's JavaScript interface registered as watch_fight_click is fetched from the
        // WebView shadow, and its onClubCampaignClick is called by reflection as the page's script
        // would call it.
        Object bridge = shadowOf(page).getJavascriptInterface("watch_fight_click");
        Method jump = bridge.getClass().getMethod("onClubCampaignClick");
        // setAccessible lets invoke run even when the bridge's class itself is not public.
        jump.setAccessible(true);
        jump.invoke(bridge);
        d.settle(500);
        // That call must open the club page of the watched club.
        ClubPageActivity clubPage = d.find(ClubPageActivity.class);
        assertNotNull(clubPage);
        EventUi.waitFor(d, () -> EventUi.text(clubPage).contains("上海激战馆"));
    }

    /** Scrolling the watch-fight list to its end again and again shows each of the club's fights once. */
    @Test
    public void watchFightListShowsEachFightOnce() throws Exception {
        // The club gets 45 live fights for the dialog to list.
        int clubId = AppDriver.backend.store("clubs").add(row("clubName", "广州战术馆", "city", "广州市", "clubType", 1))
                .get("clubId").getAsInt();
        for (int i = 0; i < 45; i++) {
            AppDriver.backend.store("fights").add(row("clubId", clubId, "status", 2, "fightTypeId", 1, "user", 1,
                    "createTime", "2026-12-16 10:00:00"));
        }
        EventUi.signIn("viewer");
        AppDriver d = new AppDriver();
        ClubPageActivity page = d.launch(ClubPageActivity.class, new Intent().putExtra("club_id", clubId));
        d.settle(500);
        // The club page's own watch_fight button opens the same fight dialog as the list row's.
        d.click(page, R.id.watch_fight);
        d.settle(800);
        RecyclerView fights = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // Scrolling to the last row five times gives the list every chance to ask for further
        // pages; the adapter must then hold exactly 45 rows, so no page was skipped or loaded
        // twice.
        for (int i = 0; i < 5; i++) {
            fights.scrollToPosition(fights.getAdapter().getItemCount() - 1);
            d.settle(500);
        }
        // BaseQuickAdapter's data is the loaded list, so its size counts fetched rows, not the
        // ones on screen.
        assertEquals(45, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) fights.getAdapter()).getData().size());
    }

    /** Where the label's corner lies on the shown map picture, as fractions of the picture's shown width and height. */
    private static float[] spotOnMap(android.app.Activity a, String label) {
        ImageView img = a.findViewById(R.id.map_img);
        Drawable pic = img.getDrawable();
        // The drawable's bounds mapped through the image matrix give where the picture is drawn
        // inside the view's padded content area.
        RectF shown = new RectF(pic.getBounds());
        img.getImageMatrix().mapRect(shown);
        int[] at = new int[2];
        img.getLocationInWindow(at);
        // Adding the view's window position and padding moves that rectangle into window
        // coordinates, the same space getLocationInWindow gives for the dot.
        shown.offset(at[0] + img.getPaddingLeft(), at[1] + img.getPaddingTop());
        View dot = EventUi.find(a.findViewById(R.id.effective_map), label);
        dot.getLocationInWindow(at);
        // Example: a picture drawn from left 100 with width 400 and the dot's corner at 340 gives
        // (340 - 100) / 400 = 0.6.
        return new float[]{(at[0] - shown.left) / shown.width(), (at[1] - shown.top) / shown.height()};
    }

    @Test
    public void clubPageShowsCoachesAndCollects() throws Exception {
        int user = EventUi.signIn("fan");
        // Club 1 gets a map with one point, whose x and y are stored as strings.
        JsonObject map = AppDriver.backend.store("clubMaps").add(row("club", 1, "mapName", "丛林", "mapPhoto", "/seed/club1.png"));
        com.google.gson.JsonArray points = new com.google.gson.JsonArray();
        points.add(row("pointName", "红方基地", "x", "0.1", "y", "0.2", "fightTypeId", 1));
        map.add("mapPoints", points);
        AppDriver d = new AppDriver();
        ClubPageActivity page = d.launch(ClubPageActivity.class, new Intent().putExtra("club_id", 1));
        // The club name, a campaign title and the coach role text come from different pages of the
        // club page, so all three are awaited.
        EventUi.waitFor(d, () -> EventUi.text(page).contains("北京飞靶俱乐部") && EventUi.text(page).contains("周末射击体验")
                && EventUi.text(page).contains("俱乐部主理人"));
        // every page of the club reported its load, so the loading overlay goes
        EventUi.waitFor(d, () -> page.findViewById(R.id.loading_view).getVisibility() == View.GONE);
        assertEquals(View.GONE, page.findViewById(R.id.loading_view).getVisibility());
        String shown = EventUi.text(page);
        assertTrue(shown.contains("俱乐部主理人"));
        assertTrue(shown.contains("周末射击体验"));
        // The maps strip is found through its heading, the view showing the club_map string, whose
        // parent holds the horizontal list.
        View maps = EventUi.find(page.getWindow().getDecorView(), page.getString(R.string.club_map));
        RecyclerView strip = ((View) maps.getParent()).findViewById(R.id.horizontal_recyclerview);
        EventUi.waitFor(d, () -> strip.getChildCount() > 0);
        // The last card in the strip is clicked, expected to be the map just added.
        strip.getChildAt(strip.getChildCount() - 1).performClick();
        d.settle(300);
        ClubFightMapActivity shownMap = d.find(ClubFightMapActivity.class);
        EventUi.waitFor(d, () -> EventUi.text(shownMap).contains("红方基地"));
        assertTrue(EventUi.text(shownMap).contains("红方基地"));
        // a point tapped on the map in the editor lies on the same spot of the map in the viewer
        d.launch(ClubEditFightMapActivity.class,
                new Intent().putExtra("club_map_id", map.get("mapId").getAsInt()).putExtra("fight_type_id", 4));
        // The editor opened above gets the stored map id and fight_type_id 4; it is ready only
        // once the real picture has replaced the square placeholder.
        EventUi.waitFor(d, () -> {
            Drawable pic = ((ImageView) d.find(ClubEditFightMapActivity.class).findViewById(R.id.map_img)).getDrawable();
            return pic != null && pic.getIntrinsicWidth() != pic.getIntrinsicHeight(); // the 4:3 picture, not the placeholder
        });
        ClubEditFightMapActivity editor = d.find(ClubEditFightMapActivity.class);
        View area = editor.findViewById(R.id.effective_map);
        // A touch at 60% across and 25% down the effective_map area places a point labelled A; its
        // spot is then measured on the picture, since the area and the picture need not line up.
        area.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, area.getWidth() * 0.6f, area.getHeight() * 0.25f, 0));
        d.settle(100);
        float[] placed = spotOnMap(editor, "A");
        d.click(editor, R.id.actionbar_save);
        // Saving closes the editor and returns to the viewer, which must then draw the A point.
        EventUi.waitFor(d, () -> d.find(ClubEditFightMapActivity.class) == null
                && EventUi.find(d.find(ClubFightMapActivity.class).findViewById(R.id.effective_map), "A") != null);
        d.settle(300);
        float[] seen = spotOnMap(d.find(ClubFightMapActivity.class), "A");
        // The test passes only if A sits within 0.03 of the same picture fraction in both screens,
        // in each direction.
        assertEquals(placed[0], seen[0], 0.03);
        assertEquals(placed[1], seen[1], 0.03);
        // The first collect tap stores a favourite row for this user and club 1 and the second
        // removes it, so the action toggles.
        d.click(page, R.id.actionbar_collect);
        d.settle(800);
        assertNotNull(AppDriver.backend.store("clubFavorites").first(f -> f.get("userId").getAsInt() == user && f.get("clubId").getAsInt() == 1));
        d.click(page, R.id.actionbar_collect);
        d.settle(800);
        assertNull(AppDriver.backend.store("clubFavorites").first(f -> f.get("userId").getAsInt() == user && f.get("clubId").getAsInt() == 1));
    }

    /** A fight that ended leaves the list's header; the user's next fight shows there again on the next refresh. */
    @Test
    public void nextFightShowsInTheListHeaderAfterTheLastOneEnded() throws Exception {
        int user = EventUi.signIn("player");
        // Status 2 on the signed-in user's own fight makes the list show it in the fight_item
        // header.
        JsonObject fight = AppDriver.backend.store("fights").add(row("clubId", 1, "status", 2, "fightTypeId", 1, "user", user,
                "createTime", "2026-12-16 10:00:00"));
        AppDriver d = new AppDriver();
        ClubListActivity list = d.launch(ClubListActivity.class, new Intent());
        EventUi.waitFor(d, () -> list.findViewById(R.id.fight_item) != null && list.findViewById(R.id.fight_item).isShown());
        // The store row is set to status 3 directly, so the header is stale when tapped; the tap
        // asks the backend, toasts that the fight ended and hides the header.
        fight.addProperty("status", 3);
        list.findViewById(R.id.fight_item).performClick();
        d.settle(800);
        assertEquals("对局已结束", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, list.findViewById(R.id.fight_item).getVisibility());
        // A second live fight for the same user, of another type, may show in the header only
        // after the list refreshes.
        AppDriver.backend.store("fights").add(row("clubId", 1, "status", 2, "fightTypeId", 2, "user", user,
                "createTime", "2026-12-17 10:00:00"));
        // onRefresh is called directly rather than through a swipe.
        list.onRefresh();
        EventUi.waitFor(d, () -> list.findViewById(R.id.fight_item).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.findViewById(R.id.fight_item).getVisibility());
    }

    /** A map that does not load (removed meanwhile): both map screens say so, and saving or confirming keeps the screen up. */
    @Test
    public void mapScreensStayUpWhenTheirMapDoesNotLoad() throws Exception {
        EventUi.signIn("mapper");
        AppDriver d = new AppDriver();
        // Map id 99999 has no row in clubMaps, so the load fails and both screens show the
        // map-missing toast.
        Intent gone = new Intent().putExtra("club_map_id", 99999).putExtra("fight_type_id", 4);
        ClubEditFightMapActivity editor = d.launch(ClubEditFightMapActivity.class, gone);
        d.settle(800);
        assertEquals("地图不存在", ShadowToast.getTextOfLatestToast());
        View area = editor.findViewById(R.id.effective_map);
        // A touch on the editor area comes before saving; saving must still refuse with the
        // map-not-loaded toast and keep the editor open.
        area.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, area.getWidth() * 0.5f, area.getHeight() * 0.5f, 0));
        d.settle(100);
        d.click(editor, R.id.actionbar_save);
        d.settle(300);
        assertEquals("地图未加载", ShadowToast.getTextOfLatestToast());
        assertNotNull(d.find(ClubEditFightMapActivity.class));

        // The picker gets a copy of the same intent, so it asks for the same missing map.
        ClubFightMapSelectActivity picker = d.launch(ClubFightMapSelectActivity.class, new Intent(gone));
        d.settle(800);
        assertEquals("地图不存在", ShadowToast.getTextOfLatestToast());
        // Choosing the effective option and confirming must leave effective_layout shown and the
        // picker open.
        d.click(picker, R.id.effective_btn);
        d.click(picker, R.id.actionbar_sure);
        d.settle(300);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.effective_layout).getVisibility());
        assertNotNull(d.find(ClubFightMapSelectActivity.class));
    }
}
