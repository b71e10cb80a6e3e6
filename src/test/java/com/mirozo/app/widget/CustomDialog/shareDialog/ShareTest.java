/*
 * Opens the article, campaign, club and course detail screens in turn and runs the same share flow
 * on each. share() launches a screen with its id extra and waits for a known title. It then opens
 * the share sheet, expects five targets and picks the second one. The sheet must close while the
 * screen stays open. For the article, the test also checks that the share count and the share
 * records stay at zero.
 */
package com.mirozo.app.widget.CustomDialog.shareDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.mirozo.app.AppDriver;
import com.mirozo.app.R;
import com.mirozo.app.communityNew.Social;
import com.mirozo.app.communityNew.detail.ArticleDetailActivity;
import com.mirozo.app.courseTrian.Ui;
import com.mirozo.app.courseTrian.course.CourseDetailActivity;
import com.mirozo.app.event.campaign.CampaignDetailNewActivity;
import com.mirozo.app.event.club.ClubPageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The share sheet of an article, campaign, club and course; the share ends as the user backing out. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    /** Opens the screen, taps its share button once the page has loaded, picks Moments in the sheet; returns the screen. */
    private static Activity share(AppDriver d, Class<? extends Activity> cls, Intent intent, int button, String loaded) throws Exception {
        Activity a = d.launch(cls, intent);
        Ui.waitFor(d, () -> Ui.text(a).contains(loaded));
        d.click(a, button);
        d.settle(300);
        // The share sheet is taken as the dialog shown most recently after the tap. The class name
        // is used as the assertion message, so a failure names the screen.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(cls.getSimpleName(), sheet.isShowing());
        RecyclerView targets = Social.list(sheet.getWindow().getDecorView());
        assertEquals(5, targets.getAdapter().getItemCount());
        // Picking row 1 (the second target) must close the sheet. The screen itself must not be
        // finishing, since the share ends as the user backing out.
        Social.row(d, targets, 1).performClick();
        d.settle(300);
        assertFalse(sheet.isShowing());
        assertFalse(a.isFinishing());
        return a;
    }

    @Test
    public void shareSheetsOfArticleCampaignClubCourse() throws Exception {
        Social.signIn("分享者");
        AppDriver d = new AppDriver();
        share(d, ArticleDetailActivity.class, new Intent().putExtra("article_id", 2), R.id.article_share_img, "周末靶场训练记录");
        // A share the user backs out of is not counted: the article keeps a shareCount of 0, and
        // no article share record exists.
        assertEquals(0, Social.st("articles").get(2).get("shareCount").getAsInt());
        assertEquals(0, Social.st("articleShares").count(s -> true));
        share(d, CampaignDetailNewActivity.class, new Intent().putExtra("campaign_id", 1), R.id.share_btn, "周末射击体验");
        share(d, ClubPageActivity.class, new Intent().putExtra("club_id", 1), R.id.share_btn, "北京飞靶俱乐部");
        share(d, CourseDetailActivity.class, new Intent().putExtra("COURSE_ID", 1L), R.id.course_share_img, "第一课：安全规则");
    }
}
