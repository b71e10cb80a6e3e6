/*
 * Drives the course screens of the app end to end under Robolectric, against one backend started
 * for the whole class, and checks both what each screen shows and what ends up in the backend's
 * stores. Each test signs in a new user through Ui.signIn, opens or walks through activities with
 * an AppDriver, and uses Ui.waitFor until the expected text appears. It then reads stores such as
 * questions, courseFavorites, courseShares and vipOrders, filtered by the signed-in user's id. The
 * tests expect courses 1 to 3 to exist already, and some add their own courses or questions before
 * launching.
 */
package com.mirozo.app.courseTrian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.R;
import com.mirozo.app.courseTrian.course.CourseDetailActivity;
import com.mirozo.app.courseTrian.course.CourseListActivity;
import com.mirozo.app.courseTrian.course.CourseQuestionListActivity;
import com.mirozo.app.courseTrian.course.CourseSearchActivity;
import com.mirozo.app.event.EventUi;
import com.mirozo.app.vip.VipPayActivity;
import com.mirozo.app.widget.edit.EditActivityNew;
import com.mirozo.app.widget.videoDetail.VideoNewActivity;
import com.mirozo.app.widget.videoDetail.VideoNewCourseActivity;
import com.mirozo.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Online courses (categories, list, search, detail, video, questions, collect, share). */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    /**
     * Runs once before any test, so every test in the class shares one backend; rows one test adds
     * stay visible to later tests, which is why store checks filter by the signed-in user's id
     * instead of counting the whole store.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    /**
     * Builds the intent CourseDetailActivity is launched with; the id is put as a long under
     * COURSE_ID, so callers passing an int literal such as 3 still produce a long extra.
     */
    private static Intent course(long id) {
        return new Intent().putExtra("COURSE_ID", id);
    }

    /**
     * Fills and confirms the newest dialog, so the caller must have opened the input dialog just
     * before, for example by tapping course_ask_btn; the 300 ms settle lets the app send the text
     * and react.
     */
    private static void ask(AppDriver d, String text) throws InterruptedException {
        // Ui.dialog gives the decor view of the latest dialog Robolectric recorded, or null if
        // none was shown, in which case the next line throws.
        View dialog = Ui.dialog();
        ((EditText) dialog.findViewById(R.id.et_input_message)).setText(text);
        dialog.findViewById(R.id.confrim_btn).performClick();
        d.settle(300);
    }

    /**
     * Follows one path through the screens: first category, its lesson list, search, the found
     * lesson's detail, asking a question, then collecting the lesson.
     */
    @Test
    public void categoryListSearchDetailAskAndCollect() throws Exception {
        int me = Ui.signIn("学员甲");
        AppDriver d = new AppDriver();
        CourseTrainActivity train = d.launch(CourseTrainActivity.class, new Intent());
        RecyclerView types = train.findViewById(R.id.recycler_view);
        // At least two categories must have loaded before the first one is tapped.
        Ui.waitFor(d, () -> types.getAdapter().getItemCount() >= 2);
        Ui.clickItem(d, types, 0);
        Ui.waitFor(d, () -> Ui.text(d.find(CourseListActivity.class)).contains("第二课"));
        String list = Ui.text(d.find(CourseListActivity.class));
        // The first lesson's title must come before the second's in the joined screen text; the
        // list text is passed as the failure message so a failed order shows what was on screen.
        assertTrue(list, list.indexOf("第一课：安全规则") < list.indexOf("第二课：瞄准基础"));
        // The third lesson belongs to another category and must not be listed here.
        assertFalse(list.contains("第三课"));

        d.click(d.find(CourseListActivity.class), R.id.search_btn);
        d.settle(300);
        CourseSearchActivity search = d.find(CourseSearchActivity.class);
        ((EditText) search.findViewById(R.id.search_edit)).setText("瞄准");
        d.click(search, R.id.search_btn);
        RecyclerView found = search.findViewById(R.id.recycler_view);
        // The search term matches only the second lesson, so exactly one row is expected.
        Ui.waitFor(d, () -> found.getAdapter().getItemCount() == 1);
        Ui.clickItem(d, found, 0);
        Ui.waitFor(d, () -> Ui.text(d.find(CourseDetailActivity.class)).contains("第二课：瞄准基础"));

        CourseDetailActivity detail = d.find(CourseDetailActivity.class);
        d.click(detail, R.id.course_ask_btn);
        ask(d, "准星和缺口怎么对齐？");
        Store questions = AppDriver.backend.store("questions");
        Ui.waitFor(d, () -> Ui.text(detail).contains("准星和缺口怎么对齐？"));
        // The question must be saved under this user and under article 2, the id of the lesson the
        // search opened.
        assertNotNull(questions.first(q -> q.get("userId").getAsInt() == me && q.get("articleId").getAsInt() == 2));
        assertEquals("发送成功，等待审核", ShadowToast.getTextOfLatestToast());

        d.click(detail, R.id.course_collect_img);
        Store favorites = AppDriver.backend.store("courseFavorites");
        // Collecting must create exactly one favourite for this user, and the next line checks it
        // points at article 2.
        Ui.waitFor(d, () -> favorites.count(f -> f.get("userId").getAsInt() == me) == 1);
        assertEquals(2, favorites.first(f -> f.get("userId").getAsInt() == me).get("articleId").getAsInt());
        assertEquals(detail.getString(R.string.collect_success), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Course 3 is locked: the detail shows its title but not its content, its VIP and report links
     * open their screens, and sharing unlocks the content on this page and on a later visit.
     */
    @Test
    public void lockedCourseShowsAThirdUntilShared() throws Exception {
        int me = Ui.signIn("学员乙");
        AppDriver d = new AppDriver();
        CourseDetailActivity detail = d.launch(CourseDetailActivity.class, course(3));
        Ui.waitFor(d, () -> Ui.text(detail).contains("第三课：快速射击"));
        assertFalse(Ui.text(detail).contains("第三课：快速射击的课程内容。"));
        // tapWord sends a touch down and up at the centre of the shown word, so it reaches links
        // that react to touches rather than to performClick.
        EventUi.tapWord(detail.getWindow().getDecorView(), "开通会员");
        d.settle(300);
        assertNotNull(d.find(VipPayActivity.class));
        EventUi.tapWord(detail.getWindow().getDecorView(), "举报");
        d.settle(300);
        assertNotNull(d.find(EditActivityNew.class));

        // Sharing opens a platform dialog; tapping its first entry counts as a share.
        detail.findViewById(R.id.course_share).performClick();
        RecyclerView platforms = Ui.dialog().findViewById(R.id.recycler_view);
        Ui.clickItem(d, platforms, 0);
        Ui.waitFor(d, () -> Ui.text(detail).contains("第三课：快速射击的课程内容。"));
        assertNotNull(AppDriver.backend.store("courseShares").first(s -> s.get("userId").getAsInt() == me));
        // Once shared, the share button is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.course_share).getVisibility());
        CourseDetailActivity again = d.launch(CourseDetailActivity.class, course(3));
        Ui.waitFor(d, () -> Ui.text(again).contains("第三课：快速射击的课程内容。"));
        // Ui.text ends each TextView's text with a newline, so this match means a share label
        // followed directly by a view showing 1.
        assertTrue(Ui.text(again).contains("分享\n1\n"));
    }

    /**
     * Copies course 3 into a new locked course with a question on it, then shares it and checks
     * the question is still listed after the content unlocks.
     */
    @Test
    public void sharingALockedCourseKeepsItsQuestions() throws Exception {
        Store courses = AppDriver.backend.store("courses");
        // deepCopy keeps the edits off the stored course 3; courses.add returns the new row with
        // its articleId assigned by the store.
        JsonObject c = courses.get(3).deepCopy();
        c.addProperty("title", "第四课：移动射击");
        c.addProperty("content", "第四课：移动射击的课程内容。");
        c.addProperty("shareCount", 0);
        long id = courses.add(c).get("articleId").getAsLong();
        JsonObject q = new JsonObject();
        q.addProperty("articleId", id);
        q.addProperty("userId", 1);
        q.addProperty("parentId", 0);
        q.addProperty("content", "移动中怎么稳住准星？");
        q.addProperty("createTime", "2024-01-02 10:00:00");
        AppDriver.backend.store("questions").add(q);
        Ui.signIn("学员庚");
        AppDriver d = new AppDriver();
        CourseDetailActivity detail = d.launch(CourseDetailActivity.class, course(id));
        Ui.waitFor(d, () -> Ui.text(detail).contains("移动中怎么稳住准星？"));
        detail.findViewById(R.id.course_share).performClick();
        Ui.clickItem(d, Ui.dialog().findViewById(R.id.recycler_view), 0);
        Ui.waitFor(d, () -> Ui.text(detail).contains("第四课：移动射击的课程内容。"));
        // The extra settle lets any reload after the unlock finish before the question list is
        // checked again.
        d.settle(500);
        assertTrue(Ui.text(detail).contains("移动中怎么稳住准星？"));
    }

    /**
     * A locked course with one video plays only a preview until a VIP order is paid; paying in the
     * app alone is not enough.
     */
    @Test
    public void lockedVideoStopsAtPreviewUntilVip() throws Exception {
        int me = Ui.signIn("学员丙");
        JsonObject clip = new JsonObject();
        clip.addProperty("path", "/seed/lesson.mp4");
        clip.addProperty("name", "video0");
        clip.addProperty("thumb", "/seed/course1.png");
        JsonArray media = new JsonArray();
        media.add(clip);
        JsonObject c = new JsonObject();
        c.addProperty("subjectId", 2);
        c.addProperty("title", "视频课：换弹匣");
        c.addProperty("content", "<p><video src='video0'></video></p><p>这一课讲解更换弹匣的要领</p>");
        c.add("media", media);
        c.addProperty("openStatus", 0);
        c.addProperty("createTime", "2024-01-01 10:00:00");
        long id = AppDriver.backend.store("courses").add(c).get("articleId").getAsLong();
        // The expected stream URL is the backend's local address and port, then /media, then the
        // clip's path.
        String url = "http://127.0.0.1:" + AppDriver.backend.port() + "/media/seed/lesson.mp4";

        AppDriver d = new AppDriver();
        CourseDetailActivity detail = d.launch(CourseDetailActivity.class, course(id));
        // Waits until the play button inside the list is actually shown, not merely created.
        Ui.waitFor(d, () -> Ui.shown(detail.findViewById(R.id.recycler_view), R.id.video_play) != null);
        assertFalse(Ui.text(detail).contains("这一课讲解更换弹匣的要领"));
        Ui.shown(detail.findViewById(R.id.recycler_view), R.id.video_play).performClick();
        d.settle(200);
        VideoNewCourseActivity player = d.find(VideoNewCourseActivity.class);
        assertNotNull(player);
        // Pretends the player has reached 1500 ms of a 6000 ms video.
        VideoView video = playTo(player.findViewById(R.id.video_player), 1500);
        assertEquals(url, shadowOf(video).getVideoURIString());
        d.settle(600);
        // At 1500 ms the limit overlay is still hidden; at 2100 ms it appears, so the preview ends
        // somewhere between those two positions.
        assertEquals(View.GONE, player.findViewById(R.id.limit_layout).getVisibility());
        playTo(video, 2100);
        Ui.waitFor(d, () -> player.findViewById(R.id.limit_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, player.findViewById(R.id.limit_layout).getVisibility());

        d.click(player, R.id.limit_vip);
        d.settle(300);
        VipPayActivity pay = d.find(VipPayActivity.class);
        Ui.waitFor(d, () -> Ui.text(pay).contains("月度会员"));
        // Taps bottom_tips before pay_btn; the test relies on this order before the order is
        // placed.
        d.click(pay, R.id.bottom_tips);
        d.click(pay, R.id.pay_btn);
        Store orders = AppDriver.backend.store("vipOrders");
        Ui.waitFor(d, () -> orders.first(o -> o.get("userId").getAsInt() == me) != null);
        JsonObject order = orders.first(o -> o.get("userId").getAsInt() == me);
        d.settle(500);
        // The app alone never sets payTime, so the order stays unpaid until the backend marks it.
        assertFalse(order.has("payTime"));
        // Only the billing store marking the order paid lifts the limit.
        AppDriver.backend.markPaid("vipOrders", order.get("orderId").getAsLong(), 2);
        // After payment the relaunched page shows the full content, and play opens
        // VideoNewActivity instead of the limited course player.
        CourseDetailActivity again = d.launch(CourseDetailActivity.class, course(id));
        Ui.waitFor(d, () -> Ui.shown(again.findViewById(R.id.recycler_view), R.id.video_play) != null);
        assertTrue(Ui.text(again).contains("这一课讲解更换弹匣的要领"));
        Ui.shown(again.findViewById(R.id.recycler_view), R.id.video_play).performClick();
        d.settle(200);
        assertEquals(VideoNewActivity.class, d.top().getClass());
    }

    /** The host's media engine: the video of the player is 6 s long and has played to ms. */
    private static VideoView playTo(View v, int ms) {
        // Searches depth first for the first VideoView under v; on a match it sets the shadow's
        // duration to 6000 ms and seeks to ms, otherwise it returns null.
        if (v instanceof VideoView) {
            shadowOf((VideoView) v).setDuration(6000);
            ((VideoView) v).seekTo(ms);
            return (VideoView) v;
        }
        // The ViewGroup test sits in the loop condition, so a leaf that is not a VideoView ends
        // the loop at once and yields null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            VideoView found = playTo(((ViewGroup) v).getChildAt(i), ms);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Seeds a top-level question (parentId 0) on course 1, replies to it in its thread, then
     * deletes the reply through the long-press menu.
     */
    @Test
    public void replyAndDeleteInQuestionThread() throws Exception {
        JsonObject q = new JsonObject();
        q.addProperty("articleId", 1);
        q.addProperty("userId", 1);
        q.addProperty("parentId", 0);
        q.addProperty("content", "安全距离是多少？");
        q.addProperty("createTime", "2024-01-02 10:00:00");
        Store questions = AppDriver.backend.store("questions");
        long qid = questions.add(q).get("questionId").getAsLong();
        int me = Ui.signIn("学员丁");
        AppDriver d = new AppDriver();
        CourseDetailActivity detail = d.launch(CourseDetailActivity.class, course(1));
        Ui.waitFor(d, () -> Ui.text(detail).contains("安全距离是多少？"));
        // Ui.row only scans rows currently attached to the list, so the seeded question must be on
        // screen.
        Ui.row(detail.findViewById(R.id.recycler_view), "安全距离是多少？").performClick();
        d.settle(200);
        CourseQuestionListActivity thread = d.find(CourseQuestionListActivity.class);
        Ui.waitFor(d, () -> Ui.text(thread).contains("安全距离是多少？"));

        d.click(thread, R.id.course_ask_btn);
        ask(d, "至少五米");
        Ui.waitFor(d, () -> Ui.text(thread).contains("至少五米"));
        // The reply is this user's only question, so it is found by user id, and its parentId must
        // be the seeded question's id.
        JsonObject reply = questions.first(x -> x.get("userId").getAsInt() == me);
        assertEquals(qid, reply.get("parentId").getAsLong());

        RecyclerView replies = thread.findViewById(R.id.recycler_view);
        Ui.row(replies, "至少五米").performLongClick();
        d.settle(200);
        // Long press opens a menu with a delete entry; a second dialog then asks for confirmation.
        assertTrue(Ui.clickText(Ui.dialog(), "删除"));
        d.settle(200);
        assertTrue(Ui.clickText(Ui.dialog(), "确定"));
        Ui.waitFor(d, () -> !Ui.text(thread).contains("至少五米"));
        assertFalse(Ui.text(thread).contains("至少五米"));
        // Deleting removes the reply from the store as well as from the screen.
        assertEquals(0, questions.count(x -> x.get("userId").getAsInt() == me));
    }

    /**
     * Two questions asked one after the other on the same page must both appear, and the page must
     * stay open.
     */
    @Test
    public void secondQuestionJoinsTheFirst() throws Exception {
        Ui.signIn("学员己");
        AppDriver d = new AppDriver();
        CourseDetailActivity detail = d.launch(CourseDetailActivity.class, course(1));
        Ui.waitFor(d, () -> Ui.text(detail).contains("第一课：安全规则"));
        for (String text : new String[] {"枪口朝向哪里？", "何时打开保险？"}) {
            d.click(detail, R.id.course_ask_btn);
            ask(d, text);
            Ui.waitFor(d, () -> Ui.text(detail).contains(text));
        }
        assertTrue(Ui.text(detail).contains("枪口朝向哪里？"));
        assertFalse(detail.isFinishing());
    }

    /**
     * Course 999 does not exist, so the detail page shows a deleted-article toast and finishes
     * itself.
     */
    @Test
    public void removedCourseClosesItsPage() throws Exception {
        Ui.signIn("学员戊");
        AppDriver d = new AppDriver();
        CourseDetailActivity detail = d.launch(CourseDetailActivity.class, course(999));
        Ui.waitFor(d, detail::isFinishing);
        assertTrue(detail.isFinishing());
        assertEquals("文章已被删除", ShadowToast.getTextOfLatestToast());
    }
}
