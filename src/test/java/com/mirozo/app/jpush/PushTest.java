/*
 * Checks that tapping a push notification opens the screen its message type maps to, and that a
 * logged-out tap opens the login screen instead. tap fakes the host's notification-opened
 * broadcast to MyJPushMessageService, lets the main looper run, and takes the activity intent the
 * app started. screen reduces that intent to a class name. eachTypeOpensItsScreen signs in first
 * so that routing is not diverted to login. loggedOutTapOpensLogin clears the stored token before
 * it taps.
 */
package com.mirozo.app.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.mirozo.app.AppDriver;
import com.mirozo.app.communityNew.Social;
import com.mirozo.app.event.campaign.CampaignDetailNewActivity;
import com.mirozo.app.login.LoginAllActivity;
import com.mirozo.app.me.relationship.MeFansActivity;
import com.mirozo.app.me.goodsOrder.GoodsOrderDetailActivity;
import com.mirozo.app.me.unionOrder.CampaignOrderDetailActivity;
import com.mirozo.app.message.ArticleCommentActivity;
import com.mirozo.app.message.ArticlePraiseActivity;
import com.mirozo.app.message.CourseAnswerActivity;
import com.mirozo.app.message.NoticeMsgActivity;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tapped push notification opens the screen of its message type; logged out, the login screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once before either test; both tests use the same running backend.
        AppDriver.startBackend();
    }

    /** Delivers a tapped notification as the push host does and returns the intent the app started, or null. */
    static Intent tap(int type, String data) {
        Application app = RuntimeEnvironment.getApplication();
        // The explicit class sends the broadcast straight to the receiver. The data is embedded as
        // a JSON string, so its quotes are escaped: type 19 with {"orderId":7} gives extras
        // {"type":19,"data":"{\"orderId\":7}"}.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setClass(app, MyJPushMessageService.class)
                .putExtra("title", "通知").putExtra("extras", "{\"type\":" + type + ",\"data\":\"" + data.replace("\"", "\\\"") + "\"}"));
        // Without draining the looper, the receiver's work and any startActivity would still be
        // queued when the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // This pops the oldest started intent. Each call consumes what its own tap started, so a
        // later tap that starts nothing yields null rather than a stale intent.
        return shadowOf(app).getNextStartedActivity();
    }

    static String screen(int type, String data) {
        Intent i = tap(type, data);
        // Null means the tap started no activity.
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void eachTypeOpensItsScreen() throws Exception {
        Social.signIn("推送用户");
        assertEquals(ArticlePraiseActivity.class.getName(), screen(4, "{\"count\":1}"));
        assertEquals(ArticleCommentActivity.class.getName(), screen(5, "{}"));
        assertEquals(ArticleCommentActivity.class.getName(), screen(7, "{}"));
        Intent fans = tap(3, "{}");
        assertEquals(MeFansActivity.class.getName(), fans.getComponent().getClassName());
        // The fans screen is opened for the signed-in user's own id, read from the same
        // preferences the app stores it in.
        assertEquals(SharePreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).getUserId(), fans.getIntExtra("user_id", 0));
        assertEquals(NoticeMsgActivity.class.getName(), screen(12, "{}"));
        // An unlisted type such as 99 falls back to the notice screen, the same as type 12.
        assertEquals(NoticeMsgActivity.class.getName(), screen(99, "{}"));
        assertEquals(CourseAnswerActivity.class.getName(), screen(40, "{}"));
        Intent order = tap(19, "{\"orderId\":7}");
        assertEquals(GoodsOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The orderId from the data string is passed on as goods_order_id.
        assertEquals(7, order.getIntExtra("goods_order_id", 0));
        assertEquals(CampaignOrderDetailActivity.class.getName(), tap(25, "{\"orderId\":8}").getComponent().getClassName());
        assertEquals(CampaignDetailNewActivity.class.getName(), screen(27, "{\"campaignId\":3}"));
        // referee orders and schedules open only for club staff; team messages open nothing
        assertNull(screen(17, "{\"orderId\":7}"));
        assertNull(screen(24, "{\"campaignId\":3}"));
        assertNull(screen(9, "{}"));
    }

    @Test
    public void loggedOutTapOpensLogin() throws Exception {
        // An empty token counts as logged out. Type 5 and the staff-only type 17 then both lead to
        // login, so the login check comes before per-type routing.
        SharePreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).setToken("");
        assertEquals(LoginAllActivity.class.getName(), screen(5, "{}"));
        assertEquals(LoginAllActivity.class.getName(), screen(17, "{\"orderId\":7}"));
    }
}
