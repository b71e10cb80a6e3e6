/*
 * Robolectric tests for the screens where a user reviews results: AR and legacy result lists, shot
 * detail, target-paper download, training analysis and the VIP gate. All of them run against one
 * in-process backend that is started once for the class. Before each test, shared preferences log
 * in user 1 with a token the backend issues. Each test seeds or edits rows in the backend's
 * stores, launches an activity through AppDriver and lets it settle for fixed milliseconds. It
 * then taps through to the next screen and checks text, view geometry, texts drawn on a canvas or
 * real pixels, which the NATIVE graphics mode makes available.
 */
package com.mirozo.app.artarget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirozo.app.AppDriver;
import com.mirozo.app.MainActivity;
import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.setting.ATTypeActivity;
import com.mirozo.app.artarget.newTarget.paper.ATPaperListActivity;
import com.mirozo.app.artarget.oldTarget.ArTargetHostageResultActivity;
import com.mirozo.app.artarget.oldTarget.ArTargetJyResultActivity;
import com.mirozo.app.artarget.oldTarget.ArTargetMozambiqueResultActivity;
import com.mirozo.app.artarget.oldTarget.ArTargetResultListActivity;
import com.mirozo.app.artarget.newTarget.result.ATResultActivity;
import com.mirozo.app.artarget.newTarget.result.ATResultBulletDetailActivity;
import com.mirozo.app.artarget.newTarget.result.ATResultListActivity;
import com.mirozo.app.artargetAnalyze.ATAnalyzeActivity;
import com.mirozo.app.artargetAnalyze.AnalyzeAllActivity;
import com.mirozo.app.communityNew.Social;
import com.mirozo.app.courseTrian.Ui;
import com.mirozo.app.event.EventUi;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.vip.VipPayActivity;
import com.mirozo.app.widget.web.WebActivity;
import com.mirozo.server.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** AR results, target papers and training analysis, on the replacement's stored results. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ATReviewTest {
    /**
     * Shared by every test in the class, so rows and VIP changes made by one test are still in the
     * store for the tests that run after it.
     */
    static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The backend is started only once per class rather than once per test.
        backend = AppDriver.startBackend();
    }

    @Before
    public void logIn() {
        // The user id and the token both have to be set, and they must name the same user. The
        // token comes from the backend for id 1, so the screens load user 1's rows; this also
        // undoes a previous test that logged in as another user.
        SharePreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).setUserId(1);
        SharePreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).setToken(backend.issueToken(1));
    }

    static void vip(boolean on) {
        // Edits user 1's stored row directly. A far-future vipExpTime makes the account VIP, and
        // removing the property makes it non-VIP. The change lasts for later tests, so every test
        // that depends on VIP calls this explicitly.
        JsonObject u = backend.store("users").get(1);
        if (on) u.addProperty("vipExpTime", "2099-01-01 00:00:00");
        else u.remove("vipExpTime");
    }

    static String text(Activity a, int id) {
        // Looks the id up from the decor view, so it finds views anywhere in the activity's
        // window.
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        // The id must resolve to a TextView under v; a missing view or a view of another type
        // throws instead of returning text.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void resultListOpensResultWithShotDetail() throws Exception {
        // Borrows the thumbnail of the first stored paper as the result photo, so the result
        // screen has a real image to lay the shot marks over.
        String photo = backend.store("atPapers").all().get(0).get("thumb").getAsString();
        // The shootData value is a JSON array stored as a string, holding one shot at 250,275 on a
        // 500x550 paper. The returned row carries the id assigned by the store, which is checked
        // against the opened screen below.
        JsonObject newest = backend.store("atScores").add(com.google.gson.JsonParser.parseString("{userId:1,targetType:101,targetTypeName:'精度训练',"
                + "targetPaperWidth:500,targetPaperHeight:550,shootAllRing:90,shootScore:90,firstGunTime:1,shootAllTime:1,shootData:'[{\"x\":250,\"y\":275,\"score\":10,\"time\":1000}]'}").getAsJsonObject());
        newest.addProperty("photo", photo);
        // Stamping the current time makes this the newest row, which the test expects to find at
        // list position 0.
        newest.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        AppDriver d = new AppDriver();
        ATResultListActivity list = d.launch(ATResultListActivity.class, new Intent());
        d.settle(1500);
        // Clicks the first list row, which should be the row seeded above.
        ATScoreTest.clickItem(list, R.id.recycler_view, 0);
        // The first row's type title must read AR靶成绩 for a type-101 row.
        assertEquals("AR靶成绩", text(((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0), R.id.target_type_title));
        d.settle(1500);
        ATResultActivity result = d.find(ATResultActivity.class);
        assertNotNull(result);
        // The result screen is opened with the seeded row's id as its "id" extra.
        assertEquals(newest.get("id").getAsLong(), result.getIntent().getLongExtra("id", 0));
        // The shot is marked over the photo, at the photo's size: 250,275 of 500x550 is its centre.
        ViewGroup marks = result.findViewById(R.id.bulletLayout);
        View photoView = result.findViewById(R.id.photo), mark = marks.getChildAt(0);
        // Width and height are joined into one "WxH" string, so a single assertion checks that the
        // marks layer matches the photo's size.
        assertEquals(photoView.getWidth() + "x" + photoView.getHeight(), marks.getWidth() + "x" + marks.getHeight());
        // The tolerance of 2 px allows for integer rounding between the mark's left edge and half
        // of its width.
        assertEquals(marks.getWidth() / 2, mark.getLeft() + mark.getWidth() / 2, 2);
        assertEquals(marks.getHeight() / 2, mark.getTop() + mark.getHeight() / 2, 2);
        // Tapping the photo area is what opens the per-shot detail screen.
        d.click(result, R.id.photo_layout);
        d.settle(1500);
        ATResultBulletDetailActivity detail = d.find(ATResultBulletDetailActivity.class);
        // Tapping the word 说明 should reveal the tips view.
        EventUi.tapWord(detail.getWindow().getDecorView(), "说明");
        d.settle(100);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tips).getVisibility());
    }

    /** A 战窝奴 (type 15) shot in region C is listed as C区 on the shot detail. */
    @Test
    public void shotDetailNamesRegionC() throws Exception {
        // A single shot at 193,275 lands in the middle of the 386x550 paper; the test expects this
        // position to be named region C.
        JsonObject row = backend.store("atScores").add(JsonParser.parseString("{userId:1,targetType:15,targetTypeName:'战窝奴',"
                + "targetPaperWidth:386,targetPaperHeight:550,shootScore:30,firstGunTime:1,shootAllTime:1,shootData:'[{\"x\":193,\"y\":275,\"score\":3,\"time\":1000}]'}").getAsJsonObject());
        row.addProperty("photo", backend.store("atPapers").all().get(0).get("thumb").getAsString());
        row.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        AppDriver d = new AppDriver();
        // Opens the result screen directly by id, without going through the list.
        ATResultActivity result = d.launch(ATResultActivity.class, new Intent().putExtra("id", row.get("id").getAsLong()));
        d.settle(1500);
        d.click(result, R.id.photo_layout);
        d.settle(1500);
        ATResultBulletDetailActivity detail = d.find(ATResultBulletDetailActivity.class);
        assertNotNull(detail);
        // content2 of the first detail row holds the region name of the first shot.
        assertEquals("C区", text(((RecyclerView) detail.findViewById(R.id.recycler_view)).getChildAt(0), R.id.content2));
    }

    /** Old-target results: the legacy list opens the hostage result screen with its mission outcome. */
    @Test
    public void oldHostageResultOpensFromList() throws Exception {
        // Legacy rows use a different shape from atScores: mode, plus modeParam and data, both of
        // which are JSON stored as strings.
        JsonObject row = new JsonObject();
        row.addProperty("userId", 1);
        row.addProperty("mode", 7);
        row.addProperty("modeParam", "{\"targetType\":7,\"targetTypeName\":\"人质靶\",\"sightNum\":2,\"shootScore\":80.5}");
        row.addProperty("data", "[{\"score\":6,\"x\":322,\"y\":280,\"time\":1000}]");
        row.addProperty("createTime", "2024-01-02 10:00:00");
        backend.store("cvScores").add(row);
        AppDriver d = new AppDriver();
        ArTargetResultListActivity list = d.launch(ArTargetResultListActivity.class, new Intent());
        d.settle(1500);
        ATScoreTest.clickItem(list, R.id.recycler_view, 0);
        d.settle(1500);
        ArTargetHostageResultActivity result = d.find(ArTargetHostageResultActivity.class);
        assertNotNull(result);
        // The mode line is built from targetTypeName in modeParam.
        assertEquals("打靶模式：人质靶", text(result, R.id.ar_target_mode));
        // The score 80.5 is shown exactly as it is stored, without rounding.
        assertEquals("80.5", text(result, R.id.end_score_all));
        assertEquals("抓捕匪徒", text(result, R.id.end_mission_result));
    }

    /** Old-target results with no shots or one shot: the legacy list binds them and each result screen opens with its count. */
    @Test
    public void oldResultsWithNoShotOrOneShotOpenFromList() throws Exception {
        // A mode-8 row holding exactly one shot.
        JsonObject one = new JsonObject();
        one.addProperty("userId", 1);
        one.addProperty("mode", 8);
        one.addProperty("modeParam", "{\"targetType\":8,\"targetTypeName\":\"莫桑比克\",\"shootScore\":10}");
        one.addProperty("data", "[{\"score\":10,\"x\":322,\"y\":280,\"time\":1000}]");
        one.addProperty("createTime", "2024-01-03 10:00:00");
        backend.store("cvScores").add(one);
        // A mode-10 row with no data property at all, used for the case with no shots.
        JsonObject none = new JsonObject();
        none.addProperty("userId", 1);
        none.addProperty("mode", 10);
        none.addProperty("modeParam", "{\"targetType\":10,\"targetTypeName\":\"简易\"}");
        none.addProperty("createTime", "2024-01-04 10:00:00");
        backend.store("cvScores").add(none);
        AppDriver d = new AppDriver();
        ArTargetResultListActivity list = d.launch(ArTargetResultListActivity.class, new Intent());
        d.settle(1500);
        // Position 0 is expected to be the 2024-01-04 row without shots, so the list is expected
        // to show the newest row first.
        ATScoreTest.clickItem(list, R.id.recycler_view, 0);
        d.settle(1500);
        ArTargetJyResultActivity empty = d.find(ArTargetJyResultActivity.class);
        assertNotNull(empty);
        // With no shots, the average speed reads 0s rather than failing on an empty shot list.
        assertEquals("平均射速0s", text(empty, R.id.end_average_all));
        ATScoreTest.clickItem(list, R.id.recycler_view, 1);
        d.settle(1500);
        ArTargetMozambiqueResultActivity single = d.find(ArTargetMozambiqueResultActivity.class);
        assertNotNull(single);
        // The one-shot row opens its own result screen with a shot count of 1.
        assertEquals("1", text(single, R.id.end_count_all));
    }

    @Test
    public void paperIsDownloadedAndShared() throws Exception {
        // Downloading a paper is gated on VIP.
        vip(true);
        AppDriver d = new AppDriver();
        ATPaperListActivity papers = d.launch(ATPaperListActivity.class, new Intent());
        d.settle(1500);
        // The title's arrow is text-sized and right beside its words.
        TextView title = papers.findViewById(R.id.actionbar_title);
        // Compound drawable index 2 is the right-hand drawable. Its bounds may be no taller than
        // one line of the title.
        assertTrue(title.getCompoundDrawables()[2].getBounds().height() <= title.getLineHeight());
        // The title may be no wider than its text plus the right compound padding, with 1 px
        // allowed for rounding, so the arrow sits right after the words.
        assertTrue(title.getWidth() <= title.getPaint().measureText("全部靶纸") + title.getCompoundPaddingRight() + 1);
        ATScoreTest.clickItem(papers, R.id.recycler_view, 0);
        d.settle(300);
        // Clicking the first paper opens a dialog; its submit button starts the download.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.submit).performClick();
        RecyclerView rv = papers.findViewById(R.id.recycler_view);
        // Polls up to 30 times at 100 ms each, about 3 s, until the first item's tip reads 已下载.
        // The view holder is looked up again on every pass.
        for (int i = 0; i < 30 && !text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.paper_tip).equals("已下载"); i++) d.settle(100);
        assertEquals("已下载", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.paper_tip));
        // Sharing starts a chooser whose EXTRA_INTENT is the actual send intent.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        // The shared stream URI is read back through the content resolver. A PDF file starts with
        // the four bytes %PDF.
        try (InputStream in = papers.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            byte[] head = new byte[4];
            assertEquals(4, in.read(head));
            assertEquals("%PDF", new String(head, "US-ASCII"));
        }
    }

    @Test
    public void analysisShowsTotalsOfStoredResults() throws Exception {
        vip(true);
        // Counts every user-1 row in atScores, including rows added by earlier tests, so the
        // expected total follows the store rather than a fixed number.
        int games = backend.store("atScores").count(r -> r.get("userId").getAsLong() == 1);
        AppDriver d = new AppDriver();
        ATAnalyzeActivity a = d.launch(ATAnalyzeActivity.class, new Intent());
        d.settle(2000);
        assertEquals("总场数：" + games, text(a, R.id.all_games));
        // The ability shape lies on the chart frame that names its axes.
        assertEquals(ABILITIES, drawnTexts((View) a.findViewById(R.id.ability_view).getParent()));
    }

    /** Ring targets (101-103, by time) upload shootAllRing and no shootScore: the five-day chart and the percentage of 精度胸环靶 count their rings. */
    @Test
    public void analysisCountsTheRingsOfRingTargets() throws Exception {
        // User 2 gets type 102 with 23 rings and user 3 gets type 103 with 22 rings (25 - user).
        // Neither row has a shootScore.
        for (int user = 2; user <= 3; user++) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", user);
            row.addProperty("targetType", 100 + user);
            row.addProperty("shootAllRing", 25 - user);
            row.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            backend.store("atScores").add(row);
        }
        // vip() only edits user 1, so user 2 is made VIP here directly.
        backend.store("users").get(2).addProperty("vipExpTime", "2099-01-01 00:00:00");
        // Logs in as user 2 so that the analysis shows user 2's rounds; the next test's @Before
        // logs user 1 back in.
        SharePreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).setUserId(2);
        SharePreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).setToken(backend.issueToken(2));
        AppDriver d = new AppDriver();
        ATAnalyzeActivity a = d.launch(ATAnalyzeActivity.class, new Intent());
        d.settle(2000);
        // Collects the line chart's texts first and the percentage view's texts after them, in one
        // list.
        List<String> texts = drawnTexts(a.findViewById(R.id.char_line_view));
        texts.addAll(drawnTexts(a.findViewById(R.id.percentage_view)));
        // After the five day labels: the titles, the five days' rings, then the share of users below (user 3's 20 rings, not user 1's 90s).
        assertEquals(List.of("总环数", "近五日数据", "0", "0", "0", "0", "23", "50%"), texts.subList(5, texts.size()));
    }

    /** Train time by mode: the AI tab's modes 1-3 take the 10 s 半身环靶 round (132) and leave out the BD round (10011), the 彩灯靶 tab's mode 10
     *  takes only the electronic rounds, picking 精度射击 its 122 and 132 rounds; the AR screen's 全部模式 is its 训练总时, the 10 s round its row in 半身环靶's colour. */
    @Test
    public void analysisSplitsTrainTimeByMode() throws Exception {
        int me = Ui.signIn("分析甲");
        // Each entry is {store, targetType, trainTime}. Expected sums: 全部模式 31.51 = 10.2 + 10.31 +
        // 1 + 10 (types 122, 4, 10, 132). 彩灯靶 7 is the single cdbScores round. 精度射击 20.2 = 10.2 +
        // 10 (types 122 and 132). The AR screen's 36.51 = 31.51 + the 5 of type 10011.
        String[][] rounds = {{"atScores", "122", "10.2"}, {"atScores", "4", "10.31"}, {"atScores", "10", "1"}, {"atScores", "10011", "5"}, {"cdbScores", "50001", "7"}, {"atScores", "132", "10"}};
        for (String[] r : rounds)
            backend.store(r[0]).add(JsonParser.parseString("{userId:" + me + ",targetType:" + r[1] + ",trainTime:" + r[2] + ",createTime:'2024-01-02 10:00:00'}").getAsJsonObject());
        AppDriver d = new AppDriver();
        AnalyzeAllActivity a = d.launch(AnalyzeAllActivity.class, new Intent());
        d.settle(2000);
        List<String> titles = new ArrayList<>();
        // Reads one train-time title from each fragment, in the order the fragment manager holds
        // them.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) titles.add(text(f.getView(), R.id.train_time_title));
        assertEquals(List.of("全部模式(31.51s)", "彩灯靶(7s)"), titles);
        // Opens the mode picker; the test then picks 精度射击 from the newest dialog.
        a.findViewById(R.id.train_select_layout).performClick();
        d.settle(500);
        assertTrue(EventUi.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "精度射击"));
        d.settle(1000);
        assertEquals("精度射击(20.2s)", text(a, R.id.train_time_title));
        ATAnalyzeActivity an = d.launch(ATAnalyzeActivity.class, new Intent());
        d.settle(2000);
        // The total training time on the AR screen includes the 10011 round that the AI tab's 全部模式
        // leaves out.
        assertEquals("训练总时：36.51s", text(an, R.id.all_train_time));
        assertEquals("全部模式(36.51s)", text(an, R.id.train_time_title));
        View row = ((RecyclerView) an.findViewById(R.id.train_time_recycler)).getChildAt(0), dot = row.findViewById(R.id.img);
        // Draws the row's dot into an offscreen bitmap, so its centre pixel can be compared
        // against the colour resource.
        Bitmap drawn = Bitmap.createBitmap(dot.getWidth(), dot.getHeight(), Bitmap.Config.ARGB_8888);
        dot.draw(new Canvas(drawn));
        assertEquals(an.getColor(R.color.si_TrainTimeColor131_133), drawn.getPixel(dot.getWidth() / 2, dot.getHeight() / 2));
    }

    /** The texts a view draws. */
    static List<String> drawnTexts(View v) {
        List<String> texts = new ArrayList<>();
        // The bitmap only gives the canvas a fixed 720x720 surface; nothing is read from its
        // pixels. Only this four-argument String overload of drawText is recorded, so text drawn
        // through other Canvas text methods does not appear in the list.
        v.draw(new Canvas(Bitmap.createBitmap(720, 720, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    /**
     * Listed in the order the ability chart is expected to draw its axis names.
     */
    static final List<String> ABILITIES = List.of("命中率", "反应", "耐力", "毅力", "速度");

    @Test
    public void analysisWithoutVipLeadsToVipScreen() throws Exception {
        vip(false);
        AppDriver d = new AppDriver();
        ATAnalyzeActivity a = d.launch(ATAnalyzeActivity.class, new Intent());
        d.settle(1500);
        // Without VIP, the analysis screen's join button leads to the VIP payment screen.
        d.click(a, R.id.join_vip);
        d.settle(500);
        assertNotNull(d.find(VipPayActivity.class));
    }

    /** Reaching the target types: AR tab, 'join'; without VIP the VIP screen opens, with VIP the target types. */
    @Test
    public void joinGoesThroughVipGate() throws Exception {
        // Runs once without VIP and once with it, each time with a new AppDriver. VIP is left on
        // afterwards.
        for (boolean on : new boolean[]{false, true}) {
            vip(on);
            AppDriver d = new AppDriver();
            MainActivity main = d.launch(MainActivity.class, new Intent());
            d.settle(1500);
            // The ability chart frame is also checked on the shu_ju page before any tab is
            // switched.
            assertEquals(ABILITIES, drawnTexts((View) main.findViewById(R.id.shu_ju).findViewById(R.id.ability_view).getParent()));
            // The first child of main_tab holds the tab views; child 1 is the AR tab.
            ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(0);
            tabs.getChildAt(1).performClick();
            d.settle(500);
            assertEquals(ABILITIES, drawnTexts((View) main.findViewById(R.id.ability_layout).findViewById(R.id.ability_view).getParent()));
            d.click(main, R.id.join_artarget);
            d.settle(1500);
            // Which activity is on top decides the outcome: the target types with VIP, the VIP
            // screen without it.
            assertEquals(on ? ATTypeActivity.class : VipPayActivity.class, d.top().getClass());
        }
    }

    /** An AR-tab banner whose shared-article link carries a query string opens as a web page, without crashing. */
    @Test
    public void bannerShareLinkWithAQueryOpensWithoutCrashing() throws Exception {
        String url = "https://www.shootingapp.example/share/article/1.html?from=timeline";
        // Reuses the image of an existing type-2 announcement, so the new banner has an image to
        // load.
        String image = backend.store("announcements").first(a -> a.get("type").getAsInt() == 2).get("image").getAsString();
        JsonObject notice = backend.store("announcements").add(JsonParser.parseString("{type:2,title:'分享的文章',image:'" + image + "',url:'" + url + "',createTime:'2024-01-01 10:00:00'}").getAsJsonObject());
        try {
            AppDriver d = new AppDriver();
            ArTargetFragment at = Social.fragment(Social.tab(d, 1), ArTargetFragment.class);
            List<JsonObject> notices = backend.store("announcements").where(a -> a.get("type").getAsInt() == 2);
            // The banner's page is found by the notice's index among the type-2 announcements, and
            // their count is passed along with it.
            Social.tapBannerPage(d, at.getView().findViewById(R.id.banner), notices.size(), notices.indexOf(notice));
            assertEquals(url, d.find(WebActivity.class).getIntent().getStringExtra("url"));
        } finally {
            // Removing the row by its "aid" in finally keeps the set of banners unchanged for
            // later tests, even when an assertion fails.
            backend.store("announcements").remove(notice.get("aid").getAsLong());
        }
    }
}
