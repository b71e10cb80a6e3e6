/*
 * Seeds score records directly into the backend's scores store and checks the score history and
 * ranking screens against them. The first test dates three users' scores 60, 10 and 0 days back,
 * so each period tab ranks them differently. The second hides every other user from the ranking to
 * see a board with only two entries. The third holds back io-scheduled work so that a
 * pull-to-refresh lands while a later history page is still loading. The static backend is set
 * once before any test and shared by all.
 */
package com.mirozo.app.me.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.MainActivity;
import com.mirozo.app.R;
import com.mirozo.app.event.EventUi;
import com.mirozo.app.home.RankingActivity;
import com.mirozo.app.login.Steps;
import com.mirozo.app.me.bean.ScoreBean;
import com.mirozo.app.me.homepage.MeHomePageActivity;
import com.mirozo.server.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Score history with level, leaderboard in three periods with the own rank. */
@RunWith(RobolectricTestRunner.class)
public class ScoreRankingTest {
    /**
     * Set by up() before any test runs.
     */
    static Backend backend;

    @BeforeClass
    public static void up() throws Exception {
        backend = AppDriver.startBackend();
    }

    /**
     * Adds one type 9 score dated whole days back; daysAgo 2 subtracts 2 × 86,400,000 =
     * 172,800,000 ms. The long literal keeps the product from overflowing int from daysAgo 25 on.
     */
    private static void score(JsonObject u, int points, int daysAgo, String why) {
        JsonObject s = new JsonObject();
        s.addProperty("userId", u.get("userId").getAsLong());
        s.addProperty("score", points);
        s.addProperty("scoreType", 9);
        s.addProperty("scoreTypeName", why);
        s.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - daysAgo * 86_400_000L)));
        backend.store("scores").add(s);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void scoreHistoryAndLeaderboardPeriods() throws Exception {
        // x scores 900000 sixty days back and y 500000 ten days back. me scores 300000 today and
        // -50 two days back.
        JsonObject x = Steps.newUser("13666060061"), y = Steps.newUser("13666060062"), me = Steps.newUser("13666060063");
        score(x, 900000, 60, "比赛奖励");
        score(y, 500000, 10, "比赛奖励");
        score(me, 300000, 0, "比赛奖励");
        score(me, -50, 2, "违规扣除");

        AppDriver d = new AppDriver();
        MainActivity main = Steps.start(d);
        Steps.logIn(d, main, "13666060063", "123456");

        // Me → score counter: history, newest first, with the level
        Steps.meTab(d, main).findViewById(R.id.user_score_layout).performClick();
        d.settle(1000);
        MeScoreActivity history = d.find(MeScoreActivity.class);
        int total = 300000 - 50 + 5; // with today's check-in made at login
        // The label must end with the full-width colon and 299955, that is 300000 - 50 + 5.
        assertTrue(text(history, R.id.score).endsWith("：" + total));
        assertEquals("Lv10", text(history, R.id.level));
        RecyclerView rows = history.findViewById(R.id.recycler_view);
        // Two of the three rows were seeded here; the third goes with the check-in counted in the
        // total.
        assertEquals(3, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
        history.finish();
        d.settle(200);

        // Home → ranking: all time, month, week
        ((android.view.ViewGroup) ((android.view.ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(0)).getChildAt(0).performClick();
        d.settle(300);
        main.findViewById(R.id.pai_hang).performClick();
        d.settle(1500);
        RankingActivity rank = d.find(RankingActivity.class);
        // All time orders the users by total: x 900000, y 500000, me 299955, so me is third.
        assertEquals(x.get("userName").getAsString(), text(rank, R.id.user_name_1));
        assertEquals(y.get("userName").getAsString(), text(rank, R.id.user_name_2));
        assertEquals(me.get("userName").getAsString(), text(rank, R.id.user_name_3));
        assertEquals("第3名", text(rank, R.id.me_rank_num));

        // select_2 drops x, whose score is 60 days old, so y leads and me is second.
        d.click(rank, R.id.select_2);
        d.settle(1500);
        assertEquals(y.get("userName").getAsString(), text(rank, R.id.user_name_1));
        assertEquals("第2名", text(rank, R.id.me_rank_num));

        d.click(rank, R.id.select_3);
        d.settle(1500);
        assertEquals(me.get("userName").getAsString(), text(rank, R.id.user_name_1));
        assertEquals("第1名", text(rank, R.id.me_rank_num));
        assertEquals("经验：" + com.mirozo.app.utils.MyUtil.formatNumber(300000 - 50 + 5), text(rank, R.id.me_user_score));

        // a top-three avatar opens that user's home page
        d.click(rank, R.id.select_1);
        d.settle(1500);
        d.click(rank, R.id.user_img_1);
        d.settle(1000);
        assertEquals(x.get("userName").getAsString(), text(d.find(MeHomePageActivity.class), R.id.nick_name));
    }

    @Test
    public void aPeriodWithTwoRankedUsersShowsThemOnTop() throws Exception {
        // everyone else keeps out of the ranking, so two users alone are ranked
        List<JsonObject> others = backend.store("users").where(u -> !u.has("showRanking") || u.get("showRanking").getAsBoolean());
        others.forEach(u -> u.addProperty("showRanking", false));
        try {
            JsonObject a = Steps.newUser("13666060064"), b = Steps.newUser("13666060065");
            // Both scores are one day old, so they fall inside the period the screen opens on.
            score(a, 80, 1, "比赛奖励");
            score(b, 60, 1, "比赛奖励");
            AppDriver d = new AppDriver();
            RankingActivity rank = d.launch(RankingActivity.class, new Intent());
            d.settle(1500);
            assertEquals(a.get("userName").getAsString(), text(rank, R.id.user_name_1));
            assertEquals(b.get("userName").getAsString(), text(rank, R.id.user_name_2));
            // With only two ranked users the third name is empty.
            assertEquals("", text(rank, R.id.user_name_3));
        } finally {
            others.forEach(u -> u.addProperty("showRanking", true));
        }
    }

    @Test
    public void aPullWhileTheNextHistoryPageLoadsKeepsEveryEntryOnce() throws Exception {
        int user = EventUi.signIn("paged");
        JsonObject u = backend.store("users").get(user);
        // 45 entries with points 1 to 45, dated 0 to 44 days back.
        for (int i = 0; i < 45; i++) score(u, i + 1, i, "比赛奖励");
        AppDriver d = new AppDriver();
        MeScoreActivity history = d.launch(MeScoreActivity.class, new Intent());
        d.settle(500);
        RecyclerView rows = history.findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // Scrolls to the end on each check so that more pages load, until at least 40 rows are in.
        EventUi.waitFor(d, () -> {
            rows.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getData().size() >= 40;
        });
        // The third page is asked for and is slow; meanwhile the user goes back up and pulls.
        List<Runnable> held = Collections.synchronizedList(new ArrayList<>());
        // From here each io-scheduled task is added to held instead of run. The next page request
        // therefore stays pending until answered by hand. The handler is reset in finally so later
        // code gets normal io.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(held::add));
        try {
            EventUi.waitFor(d, () -> {
                rows.scrollToPosition(adapter.getItemCount() - 1);
                // Exactly one held task means the next-page load was asked for and is waiting.
                return held.size() == 1;
            });
            rows.scrollToPosition(0);
            d.settle(200);
            pullDown(d, history.findViewById(R.id.swipe_refresh_layout));
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // Runs the refresh's held tasks first and the page load last. The stale page therefore
        // arrives after the refresh, which is the race under test.
        for (int i = 1; i < held.size(); i++) EventUi.answer(d, held.get(i));
        EventUi.answer(d, held.get(0));
        EventUi.waitFor(d, () -> {
            rows.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getData().size() >= 45;
        });
        assertEquals(45, adapter.getData().size());
        // Counting distinct scoreId values shows no entry was added twice.
        assertEquals(45, adapter.getData().stream().map(s -> ((ScoreBean) s).scoreId).distinct().count());
    }

    /** A finger drags the list down and lets go; no frames are drawn here, so the spinner's settle animation is ended by hand. */
    private static void pullDown(AppDriver d, ViewGroup swipe) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        // Presses at y 20, moves ten times 40 px apart every 16 ms, and lifts at 20 + 10 × 40 =
        // 420 after 176 ms.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int i = 1; i <= 10; i++)
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 20 + i * 40, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, 420, 0));
        d.settle(300);
        // onAnimationEnd is protected on View, so it is reached by reflection and called on the
        // layout's child at index 1.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(swipe.getChildAt(1));
        d.settle(500);
    }
}
