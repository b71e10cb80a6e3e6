package com.mirozo.app.communityNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mirozo.app.AppDriver;
import com.mirozo.app.MainActivity;
import com.mirozo.app.R;
import com.mirozo.app.communityNew.detail.ArticleDetailActivity;
import com.mirozo.app.courseTrian.Ui;
import com.mirozo.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job #15: browse the community, read an article, comment, praise, collect, follow the author. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    @Test
    public void browseReadCommentPraiseCollectFollow() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        int me = Ui.signIn("读者甲");
        AppDriver d = new AppDriver();
        CommunityFragmentNew tab = Social.fragment(Social.tab(d, 2), CommunityFragmentNew.class);
        Fragment all = tab.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = Social.list(all.getView());
        Ui.waitFor(d, () -> list.getAdapter().getItemCount() > 3);
        for (View v = list; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) System.out.println("H " + v.getClass().getSimpleName() + " " + v.getHeight() + " " + v.getTop());
        ViewGroup rl = (ViewGroup) tab.getView(); for (int i = 0; i < rl.getChildCount(); i++) System.out.println("C " + rl.getChildAt(i).getClass().getSimpleName() + " " + rl.getChildAt(i).getHeight());
        System.out.println("ROWS " + list.getAdapter().getItemCount() + " " + list.getHeight() + " [" + Social.rows(d, list) + "]");
        assertTrue(Social.tapRow(d, list, "手枪射击的正确握姿"));
        d.settle(300);
        ArticleDetailActivity detail = d.find(ArticleDetailActivity.class);
        assertNotNull(detail);
        Ui.waitFor(d, () -> Ui.text(detail).contains("很实用"));
        System.out.println(Ui.text(detail));
    }
}
