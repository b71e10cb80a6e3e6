/*
 * Signs in a fresh user, drives the community, article detail and home screens, and checks each
 * action twice: on screen and in the backend stores read through Social.st. Store checks filter by
 * the signed-in user's id, so rows written by other users do not count. Articles are reached from
 * list rows, banner pages or a direct launch with an article_id extra. A helper adds video
 * articles to the store so the play discs can be tested on the detail screen, the community header
 * and the video tab.
 */
package com.mirozo.app.communityNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mirozo.app.AppDriver;
import com.mirozo.app.Looks;
import com.mirozo.app.R;
import com.mirozo.app.communityNew.detail.ArticleDetailActivity;
import com.mirozo.app.courseTrian.Ui;
import com.mirozo.app.event.EventUi;
import com.mirozo.app.home.HomeFragment;
import com.mirozo.app.widget.edit.EditActivityNew;
import com.mirozo.app.widget.videoDetail.VideoNewActivity;
import com.mirozo.app.widget.web.WebActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Browse the community, read an article, comment, praise, collect, follow the author. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    /**
     * The backend is started once for the class; every test reads its stores, so it must be
     * running before the first one.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    @Test
    public void browseReadCommentPraiseCollectFollow() throws Exception {
        // The returned id is what the store counts below filter on.
        int me = Social.signIn("读者甲");
        AppDriver d = new AppDriver();
        // Tab index 2 is the community tab; the first child fragment of that tab holds the list
        // being browsed.
        CommunityFragmentNew tab = Social.fragment(Social.tab(d, 2), CommunityFragmentNew.class);
        Fragment all = tab.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = Social.list(all.getView());
        // Tapping waits until the adapter holds more than three items, so the seeded rows are
        // there to find.
        Ui.waitFor(d, () -> list.getAdapter().getItemCount() > 3);
        assertTrue(Social.tapRow(d, list, "手枪射击的正确握姿"));
        d.settle(300);
        ArticleDetailActivity detail = d.find(ArticleDetailActivity.class);
        assertNotNull(detail);
        // The detail screen's list is looked up from the window's decor view, since the activity
        // has no fragment to ask.
        RecyclerView rv = Social.list(detail.getWindow().getDecorView());
        Ui.waitFor(d, () -> rv.getAdapter().getItemCount() > 2);
        assertTrue(Social.rows(d, rv).contains("很实用，谢谢分享！"));

        d.click(detail, R.id.article_comment_btn);
        d.settle(200);
        // The comment button opens a dialog with an input and a confirm button; the typed text is
        // sent on confirm.
        View dialog = Ui.dialog();
        ((EditText) dialog.findViewById(R.id.et_input_message)).setText("学到了");
        dialog.findViewById(R.id.confrim_btn).performClick();
        d.settle(500);
        // Exactly one stored comment must match this user, article 1 and the typed text, so a
        // double submit would fail here.
        assertEquals(1, Social.st("comments").count(c -> c.get("userId").getAsInt() == me && c.get("articleId").getAsInt() == 1 && "学到了".equals(c.get("content").getAsString())));
        Ui.waitFor(d, () -> Ui.text(rv).contains("学到了"));

        // The praise control is tapped by its word 赞, searched from the root view, rather than by
        // clicking the image id.
        EventUi.tapWord(detail.findViewById(R.id.article_praise_img).getRootView(), "赞");
        d.settle(500);
        assertEquals(1, Social.st("votes").count(v -> v.get("userId").getAsInt() == me && v.get("articleId").getAsInt() == 1));

        assertFalse(Ui.text(detail.findViewById(R.id.actionbar_layout)).contains("更多")); // the 更多 art carries the word
        d.click(detail, R.id.actionbar_more);
        d.settle(300);
        // The more button opens a menu dialog whose 收藏 entry stores a favorite row for this user
        // and article.
        assertTrue(Ui.clickText(Ui.dialog(), "收藏"));
        d.settle(500);
        assertEquals(1, Social.st("articleFavorites").count(v -> v.get("userId").getAsInt() == me && v.get("articleId").getAsInt() == 1));

        d.click(detail, R.id.actionbar_attent_btn);
        d.settle(500);
        // The follow is expected to target user 1, the author of article 1.
        assertEquals(1, Social.st("follows").count(f -> f.get("userId").getAsInt() == me && f.get("targetUserId").getAsInt() == 1));
    }

    @Test
    public void replyUndoPraiseReportShieldAndDeletedArticle() throws Exception {
        int me = Social.signIn("读者乙");
        AppDriver d = new AppDriver();
        // The detail screen is launched directly with the article_id extra instead of going
        // through the list.
        ArticleDetailActivity detail = d.launch(ArticleDetailActivity.class, new Intent().putExtra("article_id", 1));
        RecyclerView rv = Social.list(detail.getWindow().getDecorView());
        Ui.waitFor(d, () -> Ui.text(detail).contains("手枪射击的正确握姿") && rv.getAdapter().getItemCount() > 2);
        // Every row is scrolled through once and the collected text is discarded before the
        // counter is read.
        Social.rows(d, rv);
        // Records user 2's unread articleComment counter. unread gives 0 when user 2 has no
        // counter row or no articleCommentCount key, so a first reply still reads as before + 1,
        // for example 0 then 1.
        int before = Social.unread(2, "articleComment");
        // Tapping an existing comment row opens the same input dialog, this time as a reply to
        // that comment.
        assertTrue(Social.tapRow(d, rv, "很实用，谢谢分享！"));
        ((EditText) Ui.dialog().findViewById(R.id.et_input_message)).setText("同感");
        Ui.dialog().findViewById(R.id.confrim_btn).performClick();
        d.settle(500);
        JsonObject reply = Social.st("comments").first(c -> "同感".equals(c.get("content").getAsString()));
        // parentId 1 ties the reply to the tapped comment.
        assertEquals(1, reply.get("parentId").getAsInt());
        assertEquals(before + 1, Social.unread(2, "articleComment"));

        d.click(detail, R.id.article_praise_img);
        d.settle(500);
        d.click(detail, R.id.article_praise_img);
        d.settle(500);
        // The second tap takes back the first, so a new user ends with no vote rows at all.
        assertEquals(0, Social.st("votes").count(v -> v.get("userId").getAsInt() == me));

        d.click(detail, R.id.actionbar_more);
        d.settle(300);
        assertTrue(Ui.clickText(Ui.dialog(), "举报"));
        d.settle(300);
        EditActivityNew report = d.find(EditActivityNew.class);
        ((EditText) report.findViewById(R.id.edit_text)).setText("内容不实");
        d.click(report, R.id.actionbar_sure);
        d.settle(500);
        // The report text typed on the edit screen is stored as the tip-off's info field.
        assertEquals("内容不实", Social.st("articleTipOffs").first(t -> t.get("userId").getAsInt() == me).get("info").getAsString());
        // The detail screen is finished before the main screen is launched, so the list below
        // belongs to the community tab.
        detail.finish();
        d.settle(200);

        CommunityFragmentNew tab = Social.fragment(Social.tab(d, 2), CommunityFragmentNew.class);
        RecyclerView list = Social.list(tab.getChildFragmentManager().getFragments().get(0).getView());
        Ui.waitFor(d, () -> list.getAdapter().getItemCount() > 3);
        // The row is found by scanning positions from 0; Social.row scrolls each one into view
        // before its text is read.
        int row = 0;
        while (!Ui.text(Social.row(d, list, row)).contains("周末靶场训练记录")) row++;
        // Each row's article_feature button opens a menu whose 屏蔽 entry blocks that article for
        // this user.
        Social.row(d, list, row).findViewById(R.id.article_feature).performClick();
        d.settle(300);
        assertTrue(Ui.clickText(Ui.dialog(), "屏蔽"));
        d.settle(800);
        assertEquals(1, Social.st("articleBlocks").count(b -> b.get("userId").getAsInt() == me && b.get("articleId").getAsInt() == 2));
        // After blocking, the list text must no longer hold the blocked article's title.
        assertFalse(Social.rows(d, list).contains("周末靶场训练记录"));

        // Article 999 is not in the store, and the screen is expected to close itself with a
        // toast.
        ArticleDetailActivity gone = d.launch(ArticleDetailActivity.class, new Intent().putExtra("article_id", 999));
        d.settle(800);
        // The screen counts as gone when it is finishing or when the driver can no longer find a
        // detail screen.
        assertTrue(gone.isFinishing() || d.find(ArticleDetailActivity.class) == null);
        assertEquals("文章已被删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeFeedOpensArticles() throws Exception {
        Social.signIn("首页读者");
        AppDriver d = new AppDriver();
        HomeFragment home = Social.fragment(Social.tab(d, 0), HomeFragment.class);
        RecyclerView feed = Social.list(home.getView());
        Ui.waitFor(d, () -> feed.getAdapter().getItemCount() > 3);
        View ticker = home.getView().findViewById(R.id.mar_text);
        // The ticker must be at least 12sp tall, converted to pixels through the display metrics.
        assertTrue("ranking ticker too small to read", ticker.getHeight() >= android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 12, ticker.getResources().getDisplayMetrics()));
        // the banner pages through the stored home announcements (type 1); the one linking an article opens it
        List<JsonObject> notices = Social.st("announcements").where(a -> a.get("type").getAsInt() == 1);
        // The banner view wraps its pager as its first child.
        ViewPager banner = (ViewPager) ((ViewGroup) home.getView().findViewById(R.id.banner)).getChildAt(0);
        // Waiting for a non-zero width and no pending layout means the page views already have
        // their final left edges for the click loop below.
        Ui.waitFor(d, () -> banner.getAdapter().getCount() == notices.size() && banner.getWidth() > 0 && !banner.isLayoutRequested());
        assertEquals(notices.size(), banner.getAdapter().getCount());
        int linked = 0;
        while (!notices.get(linked).get("url").getAsString().contains("articleId=")) linked++;
        banner.setCurrentItem(linked, false);
        // After a non-smooth setCurrentItem, the page whose left edge equals the pager's scrollX
        // is the one on screen, so only that page is clicked.
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) banner.getChildAt(i).performClick();
        }
        d.settle(300);
        String url = notices.get(linked).get("url").getAsString();
        // The id is the text after articleId=, whose 10 characters are skipped, up to the end of
        // the url; a url ending in articleId=7 gives 7, which must match the opened screen's
        // extra.
        assertEquals(Integer.parseInt(url.substring(url.indexOf("articleId=") + 10)),
                d.find(ArticleDetailActivity.class).getIntent().getIntExtra("article_id", 0));

        assertTrue(Social.tapRow(d, feed, "俱乐部春季联赛报名开始"));
        // The feed row with this title must open article 4.
        assertEquals(4, d.find(ArticleDetailActivity.class).getIntent().getIntExtra("article_id", 0));
    }

    @Test
    public void bannerShareLinkWithAQueryOpensWithoutCrashing() throws Exception {
        Social.signIn("首页读者乙");
        String url = "https://www.app-vendor.example/share/article/1.html?from=timeline";
        // The added notice reuses the image of an existing type-1 notice.
        String image = Social.st("announcements").first(a -> a.get("type").getAsInt() == 1).get("image").getAsString();
        // add returns the stored object, which carries the aid the finally block removes it by.
        JsonObject notice = Social.st("announcements").add(JsonParser.parseString("{type:1,title:'分享的文章',image:'" + image + "',url:'" + url + "',createTime:'2024-01-01 10:00:00'}").getAsJsonObject());
        // The finally block removes the added notice even when an assertion fails, so later tests
        // count the same type-1 notices.
        try {
            AppDriver d = new AppDriver();
            HomeFragment home = Social.fragment(Social.tab(d, 0), HomeFragment.class);
            List<JsonObject> notices = Social.st("announcements").where(a -> a.get("type").getAsInt() == 1);
            // The page index is the notice's position among stored type-1 notices, which the test
            // takes to be the banner's order.
            Social.tapBannerPage(d, home.getView().findViewById(R.id.banner), notices.size(), notices.indexOf(notice));
            // A share link with a query string must open the web screen with the url unchanged.
            assertEquals(url, d.find(WebActivity.class).getIntent().getStringExtra("url"));
        } finally {
            Social.st("announcements").remove(notice.get("aid").getAsLong());
        }
    }

    /** A video article of the coach, short (format 1) or rich (format 4). */
    private static int video(int format, String title, String content) {
        // The title sits in single quotes and the content in double quotes, so the content can
        // hold single-quoted HTML such as the video tag passed for format 4. The result is the
        // articleId the store assigns.
        return Social.st("articles").add(JsonParser.parseString("{userId:1,format:" + format + ",articleType:0,title:'" + title + "',content:\"" + content
                + "\",category:[12],media:[{path:'/seed/lesson.mp4',name:'video0',mime:'video/mp4',thumb:'/seed/article1.png'}],createTime:'2024-01-01 10:00:00',readCount:0,shareCount:0,clubId:0,censor:0,featured:false}").getAsJsonObject()).get("articleId").getAsInt();
    }

    /** Taps the 播放 shown on the video disc (it reads on its backing) and returns the screen it opened. */
    private static android.app.Activity play(AppDriver d, View within) throws Exception {
        // The 播放 label must pass the readability check before it is tapped.
        Looks.assertReadable((TextView) EventUi.find(within, "播放"));
        EventUi.tapWord(within, "播放");
        d.settle(500);
        // The result is whatever screen is on top after the tap.
        return d.top();
    }

    @Test
    public void videoDiscsSayPlay() throws Exception {
        Social.signIn("观众甲");
        AppDriver d = new AppDriver();
        // The rich article's video tag names video0, which matches the media entry's name; the
        // short one has empty content.
        for (int id : new int[]{video(4, "据枪视频", "<p><video src='video0'></video></p>"), video(1, "换弹匣短视频", "")}) {
            ArticleDetailActivity detail = d.launch(ArticleDetailActivity.class, new Intent().putExtra("article_id", id));
            Ui.waitFor(d, () -> EventUi.find(detail.getWindow().getDecorView(), "播放") != null);
            assertEquals(VideoNewActivity.class, play(d, detail.getWindow().getDecorView()).getClass());
            // The player and the detail screen are both closed before the next id, so d.top() in
            // play reports the newly opened screen.
            d.top().finish();
            detail.finish();
        }
        CommunityFragmentNew tab = Social.fragment(Social.tab(d, 2), CommunityFragmentNew.class);
        // The header's video row lives in the first child fragment of the community tab.
        View header = tab.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.video_recycler);
        Ui.waitFor(d, () -> EventUi.find(header, "播放") != null);
        assertEquals(ArticleDetailActivity.class, play(d, header).getClass()); // the header row opens its article
        d.top().finish();
        d.settle(300);
        // The 视频 word switches the tab's pager to the video page.
        EventUi.tapWord(tab.getView(), "视频");
        d.settle(800);
        ViewPager pager = tab.getView().findViewById(R.id.view_pager);
        // The list is taken from the fragment the pager adapter gives for the current page.
        RecyclerView videos = Social.list(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView());
        // no frames are drawn here, so the pager's slide to the tab is stepped by hand
        Ui.waitFor(d, () -> { pager.computeScroll(); return EventUi.find(videos, "播放") != null && pager.getScrollX() == pager.getCurrentItem() * pager.getWidth(); });
        assertEquals(VideoNewActivity.class, play(d, videos).getClass());
    }
}
