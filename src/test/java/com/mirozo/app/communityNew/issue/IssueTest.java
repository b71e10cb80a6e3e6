/*
 * Publishes articles through the app's editors under Robolectric and checks what lands in the
 * backend's articles store. The helpers open the rich editor from the community tab, tag through
 * the category sheet, pick a stored picture and hold a finger on a word, and the tests combine
 * them. One test records a camera take and checks the published content and media. Others keep a
 * draft and reopen it with its text and tag, and check the short editor's tag rule and the
 * in-venue editor's fields.
 */
package com.mirozo.app.communityNew.issue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.Looks;
import com.mirozo.app.R;
import com.mirozo.app.communityNew.CommunityFragmentNew;
import com.mirozo.app.communityNew.Social;
import com.mirozo.app.communityNew.detail.ArticleDetailActivity;
import com.mirozo.app.courseTrian.Ui;
import com.mirozo.app.event.EventUi;
import com.mirozo.app.referee.me.fightVideo.FightVideoTest;
import com.mirozo.app.utils.sql.ArticleDraftSqlUtil;
import com.mirozo.camerax_lib.ShotActivity;
import com.mirozo.devices.CameraFeed;
import com.sendtion.xrichtext.RichTextEditor;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Publish a rich article with text and a picture; keep and reopen a draft. */
@RunWith(RobolectricTestRunner.class)
public class IssueTest {

    /**
     * The backend is started once for the class, before any test reads its stores.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    /** From the community tab's issue button to the editor. */
    static IssueRichActivityNew openEditor(AppDriver d, CommunityFragmentNew tab) throws Exception {
        // The tab's issue button must be shown before its 发布 word is tapped.
        Ui.waitFor(d, () -> tab.getView().findViewById(R.id.issue_btn).isShown());
        EventUi.tapWord(tab.getView(), "发布");
        // Either the editor opens, or, when a draft is stored, a dialog with 有未完成编辑 appears
        // instead; in that case the result below is null.
        Ui.waitFor(d, () -> d.find(IssueRichActivityNew.class) != null || Ui.dialog() != null && Ui.text(Ui.dialog()).contains("有未完成编辑"));
        d.settle(700);
        return d.find(IssueRichActivityNew.class);
    }

    /** A picture on the device, picked through the editor's photo button. */
    static void addPhoto(AppDriver d, android.app.Activity editor) throws Exception {
        // A 40 by 30 JPEG is written into the public Pictures directory so the picker has a file
        // to offer.
        File pics = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pics.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pics, "target.jpg"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        d.click(editor, R.id.add_photo);
        d.settle(300);
        // The picker is the latest shown AlertDialog; its first list item is chosen and the
        // positive button confirms it.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getListView().performItemClick(picker.getListView().getChildAt(0), 0, 0);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        d.settle(800);
    }

    /** Holds a finger on the shown word for about ms. */
    static void hold(AppDriver d, android.app.Activity a, String word, long ms, Runnable held) throws Exception {
        View w = EventUi.find(a.getWindow().getDecorView(), word);
        int[] at = new int[2];
        w.getLocationInWindow(at);
        // The touch point is the word's center in window coordinates, where the root view is given
        // the events.
        float x = at[0] + w.getWidth() / 2f, y = at[1] + w.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        w.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        d.settle(ms);
        // held runs while the finger is still down, so it sees the screen's pressed state.
        held.run();
        // The up event keeps the down event's start time t, so both belong to one gesture.
        w.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    static EditText body(IssueRichActivityNew a) {
        // The body field is the first child of the rich editor's first child.
        return (EditText) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.rich_text_editor)).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void publishRichArticleWithPicture() throws Exception {
        int me = Social.signIn("作者乙");
        AppDriver d = new AppDriver();
        CommunityFragmentNew tab = Social.fragment(Social.tab(d, 2), CommunityFragmentNew.class);
        IssueRichActivityNew editor = openEditor(d, tab);
        ((EditText) editor.findViewById(R.id.title)).setText("我的第一次比赛");
        body(editor).setText("十米气手枪，打出了 95 环。");
        d.click(editor, R.id.type_layout);
        d.settle(300);
        // The category sheet is a dialog with its own list; 技巧 is found by scrolling its rows.
        assertTrue(Social.tapRow(d, Social.list(Ui.dialog()), "技巧"));
        Ui.dialog().findViewById(R.id.sure_btn).performClick();
        d.settle(300);
        addPhoto(d, editor);
        // Camera permission and an installed camera feed showing a scene give the shot screen
        // frames to record.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraFeed.install();
        CameraFeed.show(FightVideoTest.scene());
        d.click(editor, R.id.take_photo);
        d.settle(500);
        ShotActivity shot = d.find(ShotActivity.class);
        // over a bright preview 关闭, the hint, 录制中 Ns and the flash button's 闪光灯 read on their half-dark backing
        TextView hint = shot.findViewById(R.id.shot_text);
        Looks.assertFilled(shot.findViewById(R.id.back_btn));
        Looks.assertFilled(hint);
        for (String w : new String[]{"关闭", "轻触拍照，长按录像", "闪光灯"}) Looks.assertReadable((TextView) EventUi.find(shot.getWindow().getDecorView(), w));
        // Holding 拍摄 for 2000 ms records; during the hold the hint must read 录制中, one digit and s,
        // such as 录制中 2s.
        hold(d, shot, "拍摄", 2000, () -> {
            assertTrue(hint.getText().toString().matches("录制中 \\ds"));
            Looks.assertReadable(hint);
        });
        // 使用 accepts the take and returns it to the editor.
        assertTrue(EventUi.clickText(shot.getWindow().getDecorView(), "使用"));
        d.settle(300);
        // take keeps the last editor block that carries a video path.
        RichTextEditor.EditData take = null;
        for (RichTextEditor.EditData e : ((RichTextEditor) editor.findViewById(R.id.rich_text_editor)).buildEditData()) {
            if (e.videoPath != null) take = e;
        }
        // The take's bitmap must be 1920 pixels wide.
        assertEquals(1920, take.bitmap.getWidth());
        d.click(editor, R.id.actionbar_issue);
        Ui.waitFor(d, () -> d.find(ArticleDetailActivity.class) != null);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        JsonObject a = Social.st("articles").first(x -> x.get("userId").getAsInt() == me);
        assertEquals("我的第一次比赛", a.get("title").getAsString());
        // Format 4 marks a rich article; the short editor below stores format 1.
        assertEquals(4, a.get("format").getAsInt());
        // The 技巧 tag is stored as category 12.
        assertEquals(12, a.getAsJsonArray("category").get(0).getAsInt());
        // The content is passed as the message, so a failure shows what was stored.
        assertTrue(a.get("content").getAsString(), a.get("content").getAsString().contains("<p>十米气手枪，打出了 95 环。</p><p><img src='image0'>"));
        // Media are ordered picture first as image0, then the take as video0.
        assertEquals("image0", a.getAsJsonArray("media").get(0).getAsJsonObject().get("name").getAsString());
        JsonObject video = a.getAsJsonArray("media").get(1).getAsJsonObject();
        assertEquals("video0", video.get("name").getAsString());
        // The stored fileSize must equal the recorded file's length on disk.
        assertEquals(new File(take.videoPath).length(), video.get("fileSize").getAsLong());
        ArticleDetailActivity detail = d.find(ArticleDetailActivity.class);
        Ui.waitFor(d, () -> Ui.text(detail).contains("我的第一次比赛"));
        assertTrue(Ui.text(detail).contains("十米气手枪"));

        // back on the community tab, 全部 lists the new article first (below its header), with no pull-to-refresh
        d.click(detail, R.id.actionbar_back);
        d.settle(500);
        // Row 1 is the first article row, below the header.
        assertTrue(Ui.text(Social.row(d, Social.list(tab.getChildFragmentManager().getFragments().get(0).getView()), 1)).contains("我的第一次比赛"));
    }

    /** Leaves the editor keeping its draft, opens the editor again and picks 继续编辑; returns the reopened editor. */
    private static IssueRichActivityNew keepAndReopen(AppDriver d, CommunityFragmentNew tab, IssueRichActivityNew editor) throws Exception {
        d.click(editor, R.id.actionbar_back);
        d.settle(200);
        // 保留 in the back dialog keeps the draft, which the draft table must then hold.
        assertTrue(Ui.clickText(Ui.dialog(), "保留"));
        d.settle(300);
        assertNotNull(ArticleDraftSqlUtil.getArticleDraft(RuntimeEnvironment.getApplication()));

        // With a draft stored, openEditor sees the draft dialog instead of the editor and returns
        // null.
        assertNull(openEditor(d, tab));
        assertTrue(Ui.clickText(Ui.dialog(), "继续编辑"));
        // The long settle gives the reopened editor time to restore the title, body and tag.
        d.settle(1500);
        return d.find(IssueRichActivityNew.class);
    }

    @Test
    public void keepDraftAndReopenIt() throws Exception {
        Social.signIn("作者丙");
        AppDriver d = new AppDriver();
        CommunityFragmentNew tab = Social.fragment(Social.tab(d, 2), CommunityFragmentNew.class);
        IssueRichActivityNew editor = openEditor(d, tab);
        ((EditText) editor.findViewById(R.id.title)).setText("未写完的心得");
        body(editor).setText("第一段");
        IssueRichActivityNew again = keepAndReopen(d, tab, editor);
        assertEquals("未写完的心得", ((EditText) again.findViewById(R.id.title)).getText().toString());
        assertEquals("第一段", body(again).getText().toString());
    }

    @Test
    public void reopenedDraftKeepsItsTagThroughTheCategorySheet() throws Exception {
        Social.signIn("作者己");
        AppDriver d = new AppDriver();
        CommunityFragmentNew tab = Social.fragment(Social.tab(d, 2), CommunityFragmentNew.class);
        IssueRichActivityNew editor = openEditor(d, tab);
        ((EditText) editor.findViewById(R.id.title)).setText("带标签的草稿");
        tag(d, editor, "技巧");
        IssueRichActivityNew again = keepAndReopen(d, tab, editor);
        com.dl7.tag.TagLayout tags = again.findViewById(R.id.tag_layout);
        // The restored draft shows exactly one tag.
        assertEquals(1, tags.getTagLists().size());
        // opened and confirmed untouched, the sheet keeps the restored tag
        d.click(again, R.id.type_layout);
        d.settle(300);
        Ui.dialog().findViewById(R.id.sure_btn).performClick();
        d.settle(300);
        assertEquals(1, tags.getTagLists().size());
        assertEquals("技巧", tags.getTagLists().get(0).getText().toString());
    }

    /** Picks the tag in the category sheet the screen opens from its type row. */
    static void tag(AppDriver d, android.app.Activity a, String name) throws Exception {
        // The type row opens the category sheet; the named tag is tapped in its list and the
        // sheet's sure button confirms it.
        d.click(a, R.id.type_layout);
        d.settle(300);
        assertTrue(Social.tapRow(d, Social.list(Ui.dialog()), name));
        Ui.dialog().findViewById(R.id.sure_btn).performClick();
        d.settle(300);
    }

    @Test
    public void shortAndInVenueArticlesWithTheirChecks() throws Exception {
        int me = Social.signIn("作者戊");
        AppDriver d = new AppDriver();
        // The community tab is opened first, then the type picker is launched directly.
        Social.tab(d, 2);
        d.settle(500);
        IssueArticleTypeActivityNew type = d.launch(IssueArticleTypeActivityNew.class, new android.content.Intent());
        // issue_short_btn leads to the short editor.
        d.click(type, R.id.issue_short_btn);
        d.settle(300);
        IssueActivityNew shortEditor = d.find(IssueActivityNew.class);
        ((EditText) shortEditor.findViewById(R.id.title)).setText("短评");
        ((EditText) shortEditor.findViewById(R.id.content)).setText("新靶场的灯光很好。");
        d.click(shortEditor, R.id.actionbar_issue);
        d.settle(300);
        // Publishing without a tag is refused with the 标签不能为空 toast, and the tag is added
        // afterwards.
        assertEquals("标签不能为空", ShadowToast.getTextOfLatestToast());
        tag(d, shortEditor, "装备");
        d.click(shortEditor, R.id.actionbar_issue);
        // The short editor closing is the sign that the publish went through.
        Ui.waitFor(d, () -> d.find(IssueActivityNew.class) == null);
        JsonObject a = Social.st("articles").first(x -> x.get("userId").getAsInt() == me);
        assertEquals(1, a.get("format").getAsInt());
        assertEquals("新靶场的灯光很好。", a.get("content").getAsString());
        // The content is stored as typed, without paragraph tags, and the 装备 tag is stored as
        // category 11.
        assertEquals(11, a.getAsJsonArray("category").get(0).getAsInt());

        IssueRichActivityInside inside = d.launch(IssueRichActivityInside.class, new android.content.Intent());
        d.settle(700);
        tag(d, inside, "赛事");
        ((EditText) inside.findViewById(R.id.account_edit)).setText("3");
        ((EditText) inside.findViewById(R.id.title)).setText("馆内比赛快讯");
        addPhoto(d, inside);
        // The publish runs in the background, so the test polls the store until the title shows
        // up.
        d.click(inside, R.id.actionbar_issue);
        Ui.waitFor(d, () -> Social.st("articles").first(x -> "馆内比赛快讯".equals(x.get("title").getAsString())) != null);
        JsonObject venue = Social.st("articles").first(x -> "馆内比赛快讯".equals(x.get("title").getAsString()));
        // The in-venue article is stored under the account entered in account_edit (3), not under
        // the signed-in user, and with censor set to 1.
        assertEquals(3, venue.get("userId").getAsInt());
        assertEquals(1, venue.get("censor").getAsInt());
        // With no body text, the content holds only the picture's paragraph.
        assertEquals("<p><img src='image0'></img></p>", venue.get("content").getAsString());
    }
}
