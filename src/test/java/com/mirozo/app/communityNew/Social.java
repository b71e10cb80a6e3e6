package com.mirozo.app.communityNew;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mirozo.app.AppDriver;
import com.mirozo.app.MainActivity;
import com.mirozo.app.R;
import com.mirozo.app.courseTrian.Ui;
import com.mirozo.app.utils.sql.ArticleDraftSqlUtil;
import com.mirozo.app.utils.sql.NoticeJsonSqlUtil;
import com.mirozo.server.Store;

import org.robolectric.RuntimeEnvironment;

/** Steps the community, message, search and push tests share. */
public final class Social {
    private Social() {
    }

    /** A new user signed in on this device as the app's login leaves it: token, id, phone, and the user's draft and notice tables. */
    public static int signIn(String name) {
        int id = Ui.signIn(name);
        NoticeJsonSqlUtil.createNoticeTable(RuntimeEnvironment.getApplication());
        ArticleDraftSqlUtil.createArticleDraft(RuntimeEnvironment.getApplication());
        return id;
    }

    /** The backend's unread counter of the user, e.g. articleComment. */
    public static int unread(int userId, String key) {
        com.google.gson.JsonObject c = st("msgCounts").get(userId);
        return c == null || !c.has(key + "Count") ? 0 : c.get(key + "Count").getAsInt();
    }

    public static Store st(String name) {
        return AppDriver.backend.store(name);
    }

    /** Opens MainActivity and taps the tab at the index; returns MainActivity. */
    public static MainActivity tab(AppDriver d, int index) throws Exception {
        MainActivity main = d.launch(MainActivity.class, new Intent());
        d.settle(500);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(0);
        tabs.getChildAt(index).performClick();
        d.settle(500);
        return main;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Waits until the banner view's pager holds all its pages and is laid out, turns to the page and taps it. */
    public static void tapBannerPage(AppDriver d, View bannerView, int pages, int page) throws InterruptedException {
        androidx.viewpager.widget.ViewPager banner = (androidx.viewpager.widget.ViewPager) ((ViewGroup) bannerView).getChildAt(0);
        Ui.waitFor(d, () -> banner.getAdapter() != null && banner.getAdapter().getCount() == pages && banner.getWidth() > 0 && !banner.isLayoutRequested());
        banner.setCurrentItem(page, false);
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) banner.getChildAt(i).performClick();
        }
        d.settle(300);
    }

    /** Scrolls the list row by row until a row shows the text, then taps that text (or the row). */
    public static boolean tapRow(AppDriver d, RecyclerView rv, String text) throws InterruptedException {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            d.settle(60);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h == null || !Ui.text(h.itemView).contains(text)) continue;
            if (!Ui.clickText(h.itemView, text)) h.itemView.performClick();
            d.settle(300);
            return true;
        }
        return false;
    }

    /** Text of every row of the list, scrolled through. */
    public static String rows(AppDriver d, RecyclerView rv) throws InterruptedException {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            d.settle(30);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null) sb.append(Ui.text(h.itemView));
        }
        return sb.toString();
    }

    /** The row at the adapter position, scrolled into view. */
    public static View row(AppDriver d, RecyclerView rv, int position) throws InterruptedException {
        rv.scrollToPosition(position);
        d.settle(100);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static RecyclerView list(View root) {
        return root.findViewById(R.id.recycler_view);
    }
}
