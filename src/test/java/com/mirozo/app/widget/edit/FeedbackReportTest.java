/*
 * Robolectric tests that drive the feedback and report screens through AppDriver and then check
 * the records the backend stored. Each test creates its own user with a distinct phone number,
 * logs in and finds its rows by that user's id, so tests sharing the class-wide backend do not
 * pick up each other's records. The feedback test also writes a reply into its stored record and
 * reopens the list to see the answered state and the reply text.
 */
package com.mirozo.app.widget.edit;

import static com.mirozo.app.login.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.Looks;
import com.mirozo.app.MainActivity;
import com.mirozo.app.R;
import com.mirozo.app.courseTrian.course.CourseDetailActivity;
import com.mirozo.app.event.EventUi;
import com.mirozo.app.login.Steps;
import com.mirozo.app.me.homepage.MeHomePageActivity;
import com.mirozo.app.me.relationship.MeFansActivity;
import com.mirozo.app.me.setting.FeedBackDetailActivity;
import com.mirozo.app.me.setting.MeFeedBackActivity;
import com.mirozo.app.me.setting.MeSettingActivity;
import com.mirozo.server.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Post feedback and see the reply; report a user and a course (article reports: CommunityTest). */
@RunWith(RobolectricTestRunner.class)
public class FeedbackReportTest {
    /**
     * Started once for the class; records written by one test stay in its stores for the later
     * ones.
     */
    static Backend backend;

    @BeforeClass
    public static void up() throws Exception {
        backend = AppDriver.startBackend();
    }

    /**
     * Throws ClassCastException when the view with that id is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The row must already be laid out and bound, otherwise findViewHolderForAdapterPosition gives
     * null and this throws NullPointerException.
     */
    private static void clickRow(RecyclerView rv, int position) {
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Goes from the me tab to settings and then to the feedback list; the settle times give each
     * screen and the list's load time to finish.
     */
    private static MeFeedBackActivity openFeedback(AppDriver d, MainActivity main) throws Exception {
        Steps.meTab(d, main).findViewById(R.id.actionbar_setting).performClick();
        d.settle(300);
        d.click(d.find(MeSettingActivity.class), R.id.feed_back);
        d.settle(1000);
        return d.find(MeFeedBackActivity.class);
    }

    @Test
    public void feedbackPostedThenReplySeen() throws Exception {
        JsonObject u = Steps.newUser("13666060071");
        long id = u.get("userId").getAsLong();
        AppDriver d = new AppDriver();
        MainActivity main = Steps.start(d);
        Steps.logIn(d, main, "13666060071", "123456");
        MeFeedBackActivity list = openFeedback(d, main);

        d.click(list, R.id.fence_btn);
        d.settle(300);
        EditActivityNew edit = d.find(EditActivityNew.class);
        // Submitting with empty text must leave the editor open, which the next assertion checks.
        d.click(edit, R.id.actionbar_sure);
        assertNotNull(d.find(EditActivityNew.class));
        type(edit, R.id.edit_text, "靶纸识别偏左");
        d.click(edit, R.id.actionbar_sure);
        d.settle(800);
        // After a non-empty submit the editor is closed and the backend holds one feedback row for
        // this user with the typed content.
        assertNull(d.find(EditActivityNew.class));
        JsonObject f = backend.store("feedbacks").first(x -> x.get("userId").getAsLong() == id);
        assertEquals("靶纸识别偏左", f.get("content").getAsString());

        // the service answers; the list opened again shows it handled, the detail the reply
        f.addProperty("reply", "已修复");
        f.addProperty("replyTime", "2024-05-01 12:00:00");
        // The open list was loaded before the reply existed, so it is finished and opened again
        // from settings to load anew.
        list.finish();
        d.settle(200);
        d.click(d.find(MeSettingActivity.class), R.id.feed_back);
        d.settle(1000);
        RecyclerView rows = d.find(MeFeedBackActivity.class).findViewById(R.id.recycler_view);
        // Row 0 is this user's only feedback, and its state label must read as handled once a
        // reply is stored.
        assertEquals("已处理", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.state)).getText().toString());
        clickRow(rows, 0);
        d.settle(300);
        FeedBackDetailActivity detail = d.find(FeedBackDetailActivity.class);
        assertEquals("已修复", text(detail, R.id.result));
        assertEquals("靶纸识别偏左", text(detail, R.id.content));
    }

    @Test
    public void reportUserFromHomePage() throws Exception {
        JsonObject me = Steps.newUser("13666060081"), other = Steps.newUser("13666060082");
        // A follow from the other user to me, so the other user is the single row in my fans list.
        JsonObject follow = new JsonObject();
        follow.addProperty("userId", other.get("userId").getAsLong());
        follow.addProperty("targetUserId", me.get("userId").getAsLong());
        backend.store("follows").add(follow);
        AppDriver d = new AppDriver();
        MainActivity main = Steps.start(d);
        Steps.logIn(d, main, "13666060081", "123456");
        Steps.meTab(d, main).findViewById(R.id.user_fans_layout).performClick();
        d.settle(1000);
        clickRow(d.find(MeFansActivity.class).findViewById(R.id.recycler_view), 0);
        d.settle(1000);
        MeHomePageActivity page = d.find(MeHomePageActivity.class);
        d.click(page, R.id.actionbar_more);
        d.settle(300);
        Dialog menu = ShadowDialog.getLatestDialog();
        RecyclerView items = menu.findViewById(R.id.recycler_view);
        // The first menu entry must be the user report item before it is clicked.
        assertEquals("举报用户", ((TextView) items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_name)).getText().toString());
        clickRow(items, 0);
        d.settle(300);
        EditActivityNew edit = d.find(EditActivityNew.class);
        type(edit, R.id.edit_text, "发布广告");
        d.click(edit, R.id.actionbar_sure);
        d.settle(800);
        assertNull(d.find(EditActivityNew.class));
        // The report is found by the reported user's id and must name me as the reporter and carry
        // the typed reason.
        JsonObject t = backend.store("userTipOffs").first(x -> x.get("targetUserId").getAsLong() == other.get("userId").getAsLong());
        assertEquals(me.get("userId").getAsLong(), t.get("userId").getAsLong());
        assertEquals("发布广告", t.get("info").getAsString());
    }

    @Test
    public void reportCourseFromItsMenu() throws Exception {
        JsonObject me = Steps.newUser("13666060091");
        AppDriver d = new AppDriver();
        MainActivity main = Steps.start(d);
        Steps.logIn(d, main, "13666060091", "123456");
        // The course screen is launched directly with course id 1, which the stored report must
        // later carry as articleId.
        CourseDetailActivity course = d.launch(CourseDetailActivity.class, new Intent().putExtra("COURSE_ID", 1L));
        d.settle(1500);
        d.click(course, R.id.actionbar_more);
        d.settle(300);
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // For a course the report entry is the second menu item (position 1), not the first.
        assertEquals("举报", ((TextView) items.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_name)).getText().toString());
        clickRow(items, 1);
        d.settle(300);
        // Course reports open EditActivity, not the EditActivityNew used for feedback and user
        // reports.
        EditActivity edit = d.find(EditActivity.class);
        type(edit, R.id.edit_text, "内容抄袭");
        Looks.assertReadable(edit.findViewById(R.id.actionbar_sure));
        // The sure button is first checked with Looks.assertReadable, and the report is then
        // submitted by tapping the word 提交 in the window.
        EventUi.tapWord(edit.getWindow().getDecorView(), "提交");
        d.settle(800);
        assertNull(d.find(EditActivity.class));
        // The row is found by my user id; articleId 1 shows the course id was sent under that
        // field.
        JsonObject t = backend.store("courseTipOffs").first(x -> x.get("userId").getAsLong() == me.get("userId").getAsLong());
        assertEquals(1, t.get("articleId").getAsLong());
        assertEquals("内容抄袭", t.get("info").getAsString());
    }
}
