package com.mirozo.app.me.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.Looks;
import com.mirozo.app.R;
import com.mirozo.app.communityNew.Social;
import com.mirozo.app.courseTrian.Ui;
import com.mirozo.app.me.collection.CollectCourseFragment;
import com.mirozo.app.me.collection.MeCollectionActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Job #17: my articles (published, in review, private; delete) and my collections (articles, courses). */
@RunWith(RobolectricTestRunner.class)
public class MeArticleTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    private static void article(int user, String title, int censor) {
        JsonObject a = new JsonObject();
        a.addProperty("userId", user);
        a.addProperty("format", 1);
        a.addProperty("title", title);
        a.addProperty("content", title + "。");
        a.add("category", new com.google.gson.JsonArray());
        a.add("media", new com.google.gson.JsonArray());
        a.addProperty("createTime", "2024-05-01 10:00:00");
        a.addProperty("censor", censor);
        Social.st("articles").add(a);
    }

    /** The list on the pager's page at the index, after the page is shown. */
    private static RecyclerView page(AppDriver d, FragmentActivity a, int index) throws Exception {
        ViewPager pager = a.findViewById(R.id.view_pager);
        pager.setCurrentItem(index);
        d.settle(300);
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        RecyclerView rv = Social.list(f.getView());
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
        Social.row(d, rv, 0).findViewById(R.id.article_feature).performClick();
        d.settle(200);
        assertTrue(Ui.clickText(Ui.dialog(), "确定"));
        d.settle(500);
        assertEquals(0, Social.st("articles").count(x -> "已发布的文章".equals(x.get("title").getAsString())));
        assertFalse(Social.rows(d, rv).contains("已发布的文章"));
    }

    @Test
    public void myCollectionsListAndRemove() throws Exception {
        int me = Social.signIn("收藏者");
        JsonObject f = new JsonObject();
        f.addProperty("userId", me);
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
        Looks.assertReadable(Social.row(d, courses, 0).findViewById(R.id.title));

        articles = page(d, a, 0);
        Social.row(d, articles, 0).findViewById(R.id.article_feature).performClick();
        d.settle(200);
        assertTrue(Ui.clickText(Ui.dialog(), "确定"));
        d.settle(500);
        assertEquals(0, Social.st("articleFavorites").count(x -> x.get("userId").getAsInt() == me));
    }
}
