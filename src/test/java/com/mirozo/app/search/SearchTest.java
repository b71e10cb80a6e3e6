/*
 * Drives SearchActivity, whose pager holds a user page at index 0 and an article page at index 1,
 * and checks the results and each page's search history. page selects a page and returns its
 * fragment's view. search types a key, presses the search button and waits for results. The tests
 * check that history shows right after the first search, that it survives relaunching the screen,
 * and that it can be cleared. A last check confirms that no history is kept once the user id is
 * set to 0.
 */
package com.mirozo.app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mirozo.app.AppDriver;
import com.mirozo.app.R;
import com.mirozo.app.communityNew.CommunityFragmentNew;
import com.mirozo.app.communityNew.Social;
import com.mirozo.app.communityNew.detail.ArticleDetailActivity;
import com.mirozo.app.courseTrian.Ui;
import com.mirozo.app.event.EventUi;
import com.mirozo.app.me.homepage.MeHomePageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search users and articles, with the search history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    private static View page(SearchActivity a, int index) {
        ViewPager pager = a.findViewById(R.id.view_pager);
        // Selects the page before fetching its fragment from the adapter, so the page being worked
        // on is also the one shown.
        pager.setCurrentItem(index);
        return ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, index)).getView();
    }

    private static RecyclerView search(AppDriver d, View page, String key) throws Exception {
        ((EditText) page.findViewById(R.id.search_edit)).setText(key);
        page.findViewById(R.id.search_btn).performClick();
        RecyclerView rv = Social.list(page);
        // Returns only once the result list holds more than one item, so callers read loaded
        // results.
        Ui.waitFor(d, () -> rv.getAdapter().getItemCount() > 1);
        return rv;
    }

    @Test
    public void searchArticlesAndUsersWithHistory() throws Exception {
        Social.signIn("搜索者");
        AppDriver d = new AppDriver();
        // Opens search from the community screen, which is the bottom tab at index 2, by tapping
        // the word 搜索.
        CommunityFragmentNew tab = Social.fragment(Social.tab(d, 2), CommunityFragmentNew.class);
        EventUi.tapWord(tab.getView(), "搜索");
        d.settle(500);
        SearchActivity s = d.find(SearchActivity.class);
        View articles = page(s, 1);
        // The article search for 握姿 must list the grip article and not the one about goggles;
        // tapping the grip article opens ArticleDetailActivity.
        RecyclerView rv = search(d, articles, "握姿");
        String found = Social.rows(d, rv);
        assertTrue(found, found.contains("手枪射击的正确握姿"));
        assertTrue(!found.contains("护目镜"));
        assertTrue(Social.tapRow(d, rv, "手枪射击的正确握姿"));
        assertNotNull(d.find(ArticleDetailActivity.class));

        View users = page(s, 0);
        // The user search for 靶场 finds 靶场达人, and tapping that row opens MeHomePageActivity with
        // user_id 2.
        RecyclerView people = search(d, users, "靶场");
        assertTrue(Social.tapRow(d, people, "靶场达人"));
        assertEquals(2, d.find(MeHomePageActivity.class).getIntent().getIntExtra("user_id", 0));

        // Relaunching with the same intent must show the saved history. 握姿 appears on the article
        // page, and tapping it searches again. 靶场 appears on the user page.
        SearchActivity again = d.launch(SearchActivity.class, s.getIntent());
        d.settle(300);
        View history = page(again, 1);
        assertTrue(Ui.text(history.findViewById(R.id.tag_layout)).contains("握姿"));
        assertTrue(Ui.clickText(history.findViewById(R.id.tag_layout), "握姿"));
        RecyclerView rv2 = Social.list(history);
        Ui.waitFor(d, () -> rv2.getAdapter().getItemCount() > 1);
        assertTrue(Social.rows(d, rv2).contains("手枪射击的正确握姿"));
        assertTrue(Ui.text(page(again, 0).findViewById(R.id.tag_layout)).contains("靶场"));
    }

    @Test
    public void firstSearchShowsItsHistoryAtOnce() throws Exception {
        Social.signIn("新搜索者");
        AppDriver d = new AppDriver();
        // Launched directly with search_type 1, each page must show its history right after its
        // first search, with no relaunch needed.
        SearchActivity s = d.launch(SearchActivity.class, new android.content.Intent().putExtra("search_type", 1));
        d.settle(300);
        View users = page(s, 0);
        search(d, users, "靶场");
        assertEquals(View.VISIBLE, users.findViewById(R.id.history_layout).getVisibility());
        assertTrue(Ui.text(users.findViewById(R.id.tag_layout)).contains("靶场"));
        View articles = page(s, 1);
        search(d, articles, "握姿");
        assertEquals(View.VISIBLE, articles.findViewById(R.id.history_layout).getVisibility());
        assertTrue(Ui.text(articles.findViewById(R.id.tag_layout)).contains("握姿"));
    }

    @Test
    public void cleanHistoryAndNoHistoryWhenLoggedOut() throws Exception {
        Social.signIn("清理者");
        AppDriver d = new AppDriver();
        SearchActivity s = d.launch(SearchActivity.class, new android.content.Intent().putExtra("search_type", 1));
        search(d, page(s, 1), "护目镜");
        // Cleaning the history and then searching with an empty key must leave no history tags
        // when the screen is launched again.
        page(s, 1).findViewById(R.id.clean_history).performClick();
        ((EditText) page(s, 1).findViewById(R.id.search_edit)).setText("");
        page(s, 1).findViewById(R.id.search_btn).performClick();
        d.settle(300);
        SearchActivity again = d.launch(SearchActivity.class, s.getIntent());
        d.settle(300);
        assertEquals(0, ((com.dl7.tag.TagLayout) page(again, 1).findViewById(R.id.tag_layout)).getTagLists().size());

        // With the user id set to 0, search still returns results, but the article page keeps no
        // history tag.
        com.mirozo.app.utils.sharepreference.SharePreferenceUtil.getInstance(s).setUserId(0);
        SearchActivity guest = d.launch(SearchActivity.class, s.getIntent());
        d.settle(300);
        assertTrue(Social.rows(d, search(d, page(guest, 1), "握姿")).contains("手枪射击的正确握姿"));
        assertEquals(0, ((com.dl7.tag.TagLayout) page(guest, 1).findViewById(R.id.tag_layout)).getTagLists().size());
    }
}
