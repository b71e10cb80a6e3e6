/*
 * Exercises the My Articles and My Collections screens. Both are view pagers whose pages hold
 * lists loaded from the backend. article seeds articles directly into the backend store, with a
 * censor value that decides which page lists them. page switches the pager and waits until that
 * page's list has rows and has stopped refreshing. shown reads the adapter's data in display
 * order. longPress fakes a held touch. The last test removes two rows quickly, one after the
 * other, and checks by article id that exactly the chosen rows were removed.
 */
package com.mirozo.app.me.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.Looks;
import com.mirozo.app.R;
import com.mirozo.app.communityNew.Social;
import com.mirozo.app.communityNew.bean.ArticleItemBean;
import com.mirozo.app.communityNew.detail.ArticleDetailActivity;
import com.mirozo.app.courseTrian.Ui;
import com.mirozo.app.me.collection.CollectCourseFragment;
import com.mirozo.app.me.collection.MeCollectionActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;


/** My articles (published, in review, private; delete) and my collections (articles, courses). */
@RunWith(RobolectricTestRunner.class)
public class MeArticleTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    /**
     * In myArticlesByStateAndDelete, censor 0 lists on page 0 (published), 1 on page 1 (in review)
     * and 2 on page 2 (private).
     */
    private static JsonObject article(int user, String title, int censor) {
        JsonObject a = new JsonObject();
        a.addProperty("userId", user);
        a.addProperty("format", 1);
        a.addProperty("title", title);
        a.addProperty("content", title + "。");
        a.add("category", new com.google.gson.JsonArray());
        a.add("media", new com.google.gson.JsonArray());
        a.addProperty("createTime", "2024-05-01 10:00:00");
        a.addProperty("censor", censor);
        // The returned record carries the articleId the store assigned; the last test reads it to
        // add favorites.
        return Social.st("articles").add(a);
    }

    /** The list on the pager's page at the index, after the page is shown. */
    private static RecyclerView page(AppDriver d, FragmentActivity a, int index) throws Exception {
        ViewPager pager = a.findViewById(R.id.view_pager);
        pager.setCurrentItem(index);
        d.settle(300);
        // Once the page has been shown, this returns the pager's existing fragment for that index,
        // so its view holds the list shown on screen.
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        RecyclerView rv = Social.list(f.getView());
        // The wait needs at least one row, so a page expected to be empty cannot be read through
        // this helper.
        Ui.waitFor(d, () -> rv.getAdapter().getItemCount() > 0 && !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) f.getView().findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        return rv;
    }

    @Test
    public void myArticlesByStateAndDelete() throws Exception {
        int me = Social.signIn("作者丁");
        article(me, "已发布的文章", 0);
        article(me, "审核中的文章", 1);
        article(me, "仅自己可见的文章", 2);
        AppDriver d = new AppDriver();
        MeArticleActivity a = d.launch(MeArticleActivity.class, new Intent());
        String published = Social.rows(d, page(d, a, 0));
        assertTrue(published, published.contains("已发布的文章"));
        assertFalse(published.contains("审核中的文章"));
        assertTrue(Social.rows(d, page(d, a, 1)).contains("审核中的文章"));
        assertTrue(Social.rows(d, page(d, a, 2)).contains("仅自己可见的文章"));

        RecyclerView rv = page(d, a, 0);
        // The row's feature button asks for confirmation; confirming deletes the article both in
        // the backend and in the list.
        Social.row(d, rv, 0).findViewById(R.id.article_feature).performClick();
        d.settle(200);
        assertTrue(Ui.clickText(Ui.dialog(), "确定"));
        d.settle(500);
        // Counting by title shows that the record is gone from the backend, not just hidden from
        // the list.
        assertEquals(0, Social.st("articles").count(x -> "已发布的文章".equals(x.get("title").getAsString())));
        assertFalse(Social.rows(d, rv).contains("已发布的文章"));
    }

    @Test
    public void myCollectionsListAndRemove() throws Exception {
        int me = Social.signIn("收藏者");
        JsonObject f = new JsonObject();
        f.addProperty("userId", me);
        // Article 3 and course 2 are records the backend already holds; their titles are what the
        // lists are expected to show.
        f.addProperty("articleId", 3);
        Social.st("articleFavorites").add(f);
        JsonObject c = new JsonObject();
        c.addProperty("userId", me);
        c.addProperty("articleId", 2);
        Social.st("courseFavorites").add(c);
        AppDriver d = new AppDriver();
        MeCollectionActivity a = d.launch(MeCollectionActivity.class, new Intent());
        RecyclerView articles = page(d, a, 0);
        assertTrue(Social.rows(d, articles).contains("新手如何挑选护目镜"));
        RecyclerView courses = page(d, a, 1);
        assertTrue(Social.rows(d, courses).contains("第二课：瞄准基础"));
        // The course title in the first row must be readable.
        Looks.assertReadable(Social.row(d, courses, 0).findViewById(R.id.title));

        articles = page(d, a, 0);
        Social.row(d, articles, 0).findViewById(R.id.article_feature).performClick();
        d.settle(200);
        assertTrue(Ui.clickText(Ui.dialog(), "确定"));
        d.settle(500);
        // Removing from the collection deletes the user's favorite record, not the article itself.
        assertEquals(0, Social.st("articleFavorites").count(x -> x.get("userId").getAsInt() == me));
    }

    /** The article shown in the list's row at the position. */
    private static ArticleItemBean shown(RecyclerView rv, int position) {
        // getData is in display order, so the position matches the row on screen.
        return (ArticleItemBean) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(position);
    }

    /** A finger held on the view past the long-press time, then lifted. */
    private static void longPress(View v) {
        long down = SystemClock.uptimeMillis();
        v.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Running the main looper past the long-press timeout, plus 100 ms, lets the view's
        // pending long-press callback fire before the finger is lifted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        v.onTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** Two rows removed one after the other, the second asked before the first is answered: each removes the row chosen. */
    @Test
    public void removingTwoRowsInARowRemovesTheChosenOnes() throws Exception {
        int me = Social.signIn("作者戊");
        for (String t : new String[]{"甲篇", "乙篇", "丙篇"}) article(me, t, 0);
        AppDriver d = new AppDriver();
        MeArticleActivity mine = d.launch(MeArticleActivity.class, new Intent());
        RecyclerView rv = page(d, mine, 0);
        // Ids are taken before any removal, because positions shift once a row goes.
        int first = shown(rv, 0).articleId, second = shown(rv, 1).articleId, third = shown(rv, 2).articleId;
        // The second row's button is captured now, while it still sits at position 1.
        View secondFeature = Social.row(d, rv, 1).findViewById(R.id.article_feature);
        Social.row(d, rv, 0).findViewById(R.id.article_feature).performClick();
        d.settle(200);
        assertTrue(Ui.clickText(Ui.dialog(), "确定"));
        // This is clicked right after the first confirmation, before the first removal has
        // settled. It must still remove the second article, not the row that moves into its place.
        secondFeature.performClick();
        d.settle(800);
        assertTrue(Ui.clickText(Ui.dialog(), "确定"));
        d.settle(800);
        assertNull(Social.st("articles").get(first));
        assertNull(Social.st("articles").get(second));
        assertNotNull(Social.st("articles").get(third));
        // Only the third article is left in the adapter's data, and it now sits at position 0.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
        assertEquals(third, shown(rv, 0).articleId);

        // A second user collects three of the author's articles; the same two-removal sequence is
        // then repeated on the collection list.
        int fan = Social.signIn("收藏者己");
        for (String t : new String[]{"丁篇", "戊篇", "己篇"}) {
            JsonObject f = new JsonObject();
            f.addProperty("userId", fan);
            f.addProperty("articleId", article(me, t, 0).get("articleId").getAsInt());
            Social.st("articleFavorites").add(f);
        }
        MeCollectionActivity collection = d.launch(MeCollectionActivity.class, new Intent());
        rv = page(d, collection, 0);
        // Only the third row's id is needed; the remaining favorites are compared against it
        // alone.
        third = shown(rv, 2).articleId;
        secondFeature = Social.row(d, rv, 1).findViewById(R.id.article_feature);
        // The long press goes to the row itself rather than to its feature button.
        longPress(Social.row(d, rv, 0));
        d.settle(300);
        // the long press asks to remove the row and opens nothing else
        assertNull(d.find(ArticleDetailActivity.class));
        // Confirms the removal that the long press asked for.
        assertTrue(Ui.clickText(Ui.dialog(), "确定"));
        secondFeature.performClick();
        d.settle(800);
        assertTrue(Ui.clickText(Ui.dialog(), "确定"));
        d.settle(800);
        // The fan must have exactly one favorite left, the third article, shown as "[id]".
        assertEquals("[" + third + "]", Social.st("articleFavorites").where(x -> x.get("userId").getAsInt() == fan)
                .stream().map(x -> x.get("articleId").getAsInt()).collect(java.util.stream.Collectors.toList()).toString());
        assertEquals(1, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
        assertEquals(third, shown(rv, 0).articleId);
    }
}
