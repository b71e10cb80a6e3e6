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
        int me = Social.signIn("读者甲");
        AppDriver d = new AppDriver();
        CommunityFragmentNew tab = Social.fragment(Social.tab(d, 2), CommunityFragmentNew.class);
        Fragment all = tab.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = Social.list(all.getView());
        Ui.waitFor(d, () -> list.getAdapter().getItemCount() > 3);
        assertTrue(Social.tapRow(d, list, "手枪射击的正确握姿"));
        d.settle(300);
        ArticleDetailActivity detail = d.find(ArticleDetailActivity.class);
        assertNotNull(detail);
        RecyclerView rv = Social.list(detail.getWindow().getDecorView());
        Ui.waitFor(d, () -> rv.getAdapter().getItemCount() > 2);
        assertTrue(Social.rows(d, rv).contains("很实用，谢谢分享！"));

        d.click(detail, R.id.article_comment_btn);
        d.settle(200);
        View dialog = Ui.dialog();
        ((EditText) dialog.findViewById(R.id.et_input_message)).setText("学到了");
        dialog.findViewById(R.id.confrim_btn).performClick();
        d.settle(500);
        assertEquals(1, Social.st("comments").count(c -> c.get("userId").getAsInt() == me && c.get("articleId").getAsInt() == 1 && "学到了".equals(c.get("content").getAsString())));
        Ui.waitFor(d, () -> Ui.text(rv).contains("学到了"));

        d.click(detail, R.id.article_praise_img);
        d.settle(500);
        assertEquals(1, Social.st("votes").count(v -> v.get("userId").getAsInt() == me && v.get("articleId").getAsInt() == 1));

        d.click(detail, R.id.actionbar_more);
        d.settle(300);
        assertTrue(Ui.clickText(Ui.dialog(), "收藏"));
        d.settle(500);
        assertEquals(1, Social.st("articleFavorites").count(v -> v.get("userId").getAsInt() == me && v.get("articleId").getAsInt() == 1));

        d.click(detail, R.id.actionbar_attent_btn);
        d.settle(500);
        assertEquals(1, Social.st("follows").count(f -> f.get("userId").getAsInt() == me && f.get("targetUserId").getAsInt() == 1));
        System.out.println(Ui.text(detail));
    }
}
