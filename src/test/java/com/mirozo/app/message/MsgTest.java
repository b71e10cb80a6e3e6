/*
 * Checks the message centre against the backend. Another user's comments and praise, answers to
 * course questions and pushed notices are produced through HttpTask calls or a push broadcast. The
 * tests then read unread badges, list rows and the stored comments and questions. After a
 * server-side change, tests call MainApplication.getMsgCount with the signed-in token and user id
 * and settle, so the badges reflect the new counts before they are read. Opening a list is
 * expected to clear its count, both on the badge and in the backend's unread record.
 */
package com.mirozo.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.MainActivity;
import com.mirozo.app.Looks;
import com.mirozo.app.R;
import com.mirozo.app.base.MainApplication;
import com.mirozo.app.communityNew.CommunityFragmentNew;
import com.mirozo.app.communityNew.Social;
import com.mirozo.app.courseTrian.Ui;
import com.mirozo.app.home.HomeFragment;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.jpush.MyJPushMessageService;
import com.mirozo.app.me.MeFragment;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The message centre: comments, praise and notices with the unread counts on the bells. */
@RunWith(RobolectricTestRunner.class)
public class MsgTest {

    /**
     * Starts the backend once for the class; every test talks to AppDriver.backend and Social's
     * stores.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    /**
     * Drops every outcome of an HttpTask call; the tests wait on the stores instead of on
     * callbacks.
     */
    static final HttpTask.OnResponseListener<BaseResultNewBean> IGNORE = new HttpTask.OnResponseListener<BaseResultNewBean>() {
        @Override
        public void onSuccess(BaseResultNewBean data) {
        }

        @Override
        public void onError(Throwable e, String msg) {
        }

        @Override
        public void onFailure(int code, String msg) {
        }
    };

    /** An article of the signed-in user that another user then comments on and praises through the app's client calls. */
    static void commentedAndPraised(AppDriver d, int author, String other) throws Exception {
        // The article belongs to the author, while the comment and praise are sent with a token
        // issued for the other user, so they count as messages for the author.
        int articleId = article(author, 1, "我的训练日记", "今天练了据枪。");
        int b = user(other);
        String token = AppDriver.backend.issueToken(b);
        HttpTask.issueArticleComment(b, token, articleId, "写得好", 0, 0, IGNORE);
        HttpTask.praiseArticle(b, token, articleId, false, IGNORE);
        // The calls answer asynchronously, so this waits until the other user's vote is stored
        // before counting.
        Ui.waitFor(d, () -> Social.st("votes").count(v -> v.get("userId").getAsInt() == b) == 1);
        SharePreferenceUtil sp = SharePreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        // Refreshes the unread counts with the signed-in user's stored token and id, then settles
        // so the badges update.
        MainApplication.getMsgCount(RuntimeEnvironment.getApplication(), sp.getToken(), sp.getUserId());
        d.settle(500);
    }

    /** A published article of the given author, stored in the replacement; returns its id. */
    static int article(int author, int format, String title, String content) {
        // Adds an article record; format 1 is used for plain articles here, and the
        // picture-article test passes 4 with HTML content.
        JsonObject a = new JsonObject();
        a.addProperty("userId", author);
        a.addProperty("format", format);
        a.addProperty("title", title);
        a.addProperty("content", content);
        a.add("category", new com.google.gson.JsonArray());
        a.add("media", new com.google.gson.JsonArray());
        a.addProperty("createTime", "2024-05-01 10:00:00");
        a.addProperty("censor", 0);
        return Social.st("articles").add(a).get("articleId").getAsInt();
    }

    /** A user stored in the replacement; returns its id. */
    static int user(String name) {
        // Adds a user with only a name and returns the id the store assigned.
        JsonObject u = new JsonObject();
        u.addProperty("userName", name);
        return Social.st("users").add(u).get("userId").getAsInt();
    }

    /** A custom push message as the push host delivers it. */
    static void push(int type, String title, String data) {
        // The message JSON is built by joining strings, so title must contain no double quotes and
        // data must already be a JSON value such as {} or {"articleId":3}. The intent targets
        // MyJPushMessageService directly with the push library's message action.
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE").setClass(app, MyJPushMessageService.class)
                .putExtra("message", "{\"type\":" + type + ",\"title\":\"" + title + "\",\"time\":\"2024-05-02 09:00:00\",\"data\":" + data + "}"));
    }

    /**
     * Returns the count text only while the view is visible, so an empty string means no badge is
     * shown.
     */
    static String badge(View v, int id) {
        TextView t = v.findViewById(id);
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "";
    }

    @Test
    public void bellsListsAndReply() throws Exception {
        int me = Social.signIn("被评论的作者");
        AppDriver d = new AppDriver();
        // Tab 2 of MainActivity holds CommunityFragmentNew, whose bell is read first.
        MainActivity main = Social.tab(d, 2);
        CommunityFragmentNew tab = Social.fragment(main, CommunityFragmentNew.class);
        commentedAndPraised(d, me, "评论者");
        // One comment plus one praise gives "2"; the home tab's bell must show the same total.
        assertEquals("2", badge(tab.getView(), R.id.actionbar_msg_count));
        assertEquals("2", badge(Social.fragment(main, HomeFragment.class).getView(), R.id.actionbar_msg_count));
        Looks.assertFilled(Social.fragment(main, HomeFragment.class).getView().findViewById(R.id.actionbar_msg_count));
        View meTab = Social.fragment(main, MeFragment.class).getView();
        Looks.assertFilled(meTab.findViewById(R.id.actionbar_msg_count));
        Looks.assertFilled(meTab.findViewById(R.id.fans_msg_count));

        tab.getView().findViewById(R.id.actionbar_notice).performClick();
        d.settle(300);
        MsgActivity msg = d.find(MsgActivity.class);
        // Inside MsgActivity the total splits into 1 comment and 1 praise.
        assertEquals("1", badge(msg.getWindow().getDecorView(), R.id.comment_count));
        assertEquals("1", badge(msg.getWindow().getDecorView(), R.id.praise_count));
        Looks.assertFilled(msg.findViewById(R.id.comment_count));
        Looks.assertFilled(msg.findViewById(R.id.praise_count));

        d.click(msg, R.id.comment_layout);
        d.settle(300);
        ArticleCommentActivity comments = d.find(ArticleCommentActivity.class);
        RecyclerView rv = Social.list(comments.getWindow().getDecorView());
        Ui.waitFor(d, () -> rv.getAdapter().getItemCount() > 0);
        String rows = Social.rows(d, rv);
        assertTrue(rows, rows.contains("写得好") && rows.contains("评论者") && rows.contains("我的训练日记"));
        View commented = Social.row(d, rv, 0);
        Looks.assertReadable(commented.findViewById(R.id.article_title));
        d.settle(300);
        // Opening the comment list clears both the comment badge and the stored unread count.
        assertEquals("", badge(msg.getWindow().getDecorView(), R.id.comment_count));
        assertEquals(0, Social.unread(me, "articleComment"));
        // comment_back on the row opens an input dialog; the reply is stored under the signed-in
        // user with the first comment as its parentId.
        Social.row(d, rv, 0).findViewById(R.id.comment_back).performClick();
        d.settle(200);
        ((EditText) Ui.dialog().findViewById(R.id.et_input_message)).setText("谢谢支持");
        Ui.dialog().findViewById(R.id.confrim_btn).performClick();
        d.settle(500);
        JsonObject reply = Social.st("comments").first(c -> "谢谢支持".equals(c.get("content").getAsString()));
        JsonObject first = Social.st("comments").first(c -> "写得好".equals(c.get("content").getAsString()));
        assertEquals(me, reply.get("userId").getAsInt());
        assertEquals(first.get("commentId").getAsInt(), reply.get("parentId").getAsInt());
        comments.finish();
        d.settle(200);

        JsonObject article = Social.st("articles").first(a -> a.get("userId").getAsInt() == me);
        JsonObject u = new JsonObject();
        u.addProperty("userName", "点赞者");
        // A second user's praise brings the praise list to two likes.
        int liker = Social.st("users").add(u).get("userId").getAsInt();
        HttpTask.praiseArticle(liker, AppDriver.backend.issueToken(liker), article.get("articleId").getAsInt(), false, IGNORE);
        Ui.waitFor(d, () -> Social.st("votes").count(v -> v.get("userId").getAsInt() == liker) == 1);
        d.click(msg, R.id.praise_layout);
        d.settle(300);
        RecyclerView praise = Social.list(d.find(ArticlePraiseActivity.class).getWindow().getDecorView());
        Ui.waitFor(d, () -> praise.getAdapter().getItemCount() > 0);
        String liked = Social.rows(d, praise);
        assertTrue(liked, liked.contains("评论者") && liked.contains("点赞者"));
        // Two likes, then the load-more footer's end state: the page after the last is empty.
        assertEquals(3, praise.getAdapter().getItemCount());
        assertTrue(Ui.text(Social.row(d, praise, 2)).contains("没有更多了"));
        Looks.assertReadable(Social.row(d, praise, 0).findViewById(R.id.article_title));
        assertEquals("", badge(msg.getWindow().getDecorView(), R.id.praise_count));
        // With both lists opened, the community bell shows no badge.
        assertEquals("", badge(tab.getView(), R.id.actionbar_msg_count));
        d.find(ArticlePraiseActivity.class).finish();
        d.settle(200);

        Application app = RuntimeEnvironment.getApplication();
        // A type 12 push must appear in the notice list.
        push(12, "你已加入射击俱乐部", "{}");
        d.settle(300);
        d.click(msg, R.id.notice_layout);
        d.settle(300);
        RecyclerView notices = Social.list(d.find(NoticeMsgActivity.class).getWindow().getDecorView());
        Ui.waitFor(d, () -> notices.getAdapter().getItemCount() > 0);
        assertTrue(Social.rows(d, notices).contains("你已加入射击俱乐部"));
    }

    @Test
    public void praiseOfAPictureArticleShowsItsClosingText() throws Exception {
        int me = Social.signIn("图文作者");
        AppDriver d = new AppDriver();
        // The content is HTML holding an image followed by one character, and the praise row must
        // show only that closing text.
        int articleId = article(me, 4, "靶场图集", "<p><img src='/a.jpg'></img></p>好");
        int liker = user("图集点赞者");
        HttpTask.praiseArticle(liker, AppDriver.backend.issueToken(liker), articleId, false, IGNORE);
        Ui.waitFor(d, () -> Social.st("votes").count(v -> v.get("userId").getAsInt() == liker) == 1);
        ArticlePraiseActivity praise = d.launch(ArticlePraiseActivity.class, new Intent());
        RecyclerView rv = Social.list(praise.getWindow().getDecorView());
        Ui.waitFor(d, () -> rv.getAdapter().getItemCount() > 0);
        TextView excerpt = Social.row(d, rv, 0).findViewById(R.id.article_content);
        assertEquals("好", excerpt.getText().toString());
    }

    @Test
    public void pushedNoticesAreListedAndOpenTheirArticleOrCourse() throws Exception {
        Social.signIn("审核通知用户");
        AppDriver d = new AppDriver();
        // Types 45 and 46 are notices; type 5 must not appear among them and must leave
        // articleCommentCount at 0.
        push(45, "你的评论已通过审核", "{\"articleId\":3}");
        push(46, "你的提问已通过审核", "{\"articleId\":2}");
        push(5, "有人评论了你", "{}");
        d.settle(300);
        assertEquals(0, MainApplication.getMsgCountBean().articleCommentCount);
        NoticeMsgActivity notices = d.launch(NoticeMsgActivity.class, new Intent());
        RecyclerView rv = Social.list(notices.getWindow().getDecorView());
        Ui.waitFor(d, () -> rv.getAdapter().getItemCount() > 0);
        String rows = Social.rows(d, rv);
        // Both pushes carry the same time, yet the one sent later is listed first.
        assertTrue(rows, rows.indexOf("你的提问已通过审核") < rows.indexOf("你的评论已通过审核"));
        assertTrue(!rows.contains("有人评论了你"));
        assertTrue(Social.tapRow(d, rv, "你的提问已通过审核"));
        // The question notice opens CourseDetailActivity with its articleId as COURSE_ID (2),
        // while the comment notice opens ArticleDetailActivity with article_id 3.
        assertEquals(2, d.find(com.mirozo.app.courseTrian.course.CourseDetailActivity.class).getIntent().getLongExtra("COURSE_ID", 0));
        assertTrue(Social.tapRow(d, rv, "你的评论已通过审核"));
        assertEquals(3, d.find(com.mirozo.app.communityNew.detail.ArticleDetailActivity.class).getIntent().getIntExtra("article_id", 0));
    }

    @Test
    public void answersToMyCourseQuestion() throws Exception {
        int me = Social.signIn("提问者");
        AppDriver d = new AppDriver();
        SharePreferenceUtil sp = SharePreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        // The arguments are token, user, course 1, content, parent id and the user to notify; 0
        // for both marks a new question.
        HttpTask.issueQuestion(sp.getToken(), me, 1, "扳机行程怎么练？", 0, 0, IGNORE);
        Ui.waitFor(d, () -> Social.st("questions").first(q -> q.get("userId").getAsInt() == me) != null);
        long question = Social.st("questions").first(q -> q.get("userId").getAsInt() == me).get("questionId").getAsLong();
        // User 1 answers under the question and notifies the asker, which must raise the asker's
        // unread count to 1.
        HttpTask.issueQuestion(AppDriver.backend.issueToken(1), 1, 1, "先空枪慢压。", question, me, IGNORE);
        Ui.waitFor(d, () -> Social.unread(me, "techQuestionMessage") == 1);
        MainApplication.getMsgCount(RuntimeEnvironment.getApplication(), sp.getToken(), me);
        d.settle(300);
        MsgActivity msg = d.launch(MsgActivity.class, new Intent());
        assertEquals("1", badge(msg.getWindow().getDecorView(), R.id.answer_count));
        d.click(msg, R.id.answer_layout);
        d.settle(300);
        RecyclerView rv = Social.list(d.find(CourseAnswerActivity.class).getWindow().getDecorView());
        Ui.waitFor(d, () -> rv.getAdapter().getItemCount() > 0);
        String rows = Social.rows(d, rv);
        assertTrue(rows, rows.contains("先空枪慢压。") && rows.contains("第一课：安全规则"));
        d.settle(300);
        // Opening the answer list clears both the badge and the stored unread count.
        assertEquals("", badge(msg.getWindow().getDecorView(), R.id.answer_count));
        assertEquals(0, Social.unread(me, "techQuestionMessage"));
    }

    /** An answer under the user's own course is replied to from the list: the reply goes under its question. */
    @Test
    public void replyToAnAnswerOnMyOwnCourse() throws Exception {
        int me = Social.signIn("课程作者");
        AppDriver d = new AppDriver();
        HttpTask.issueQuestion(SharePreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).getToken(), me, 1, "靶纸怎么贴？", 0, 0, IGNORE);
        Ui.waitFor(d, () -> Social.st("questions").first(q -> q.get("userId").getAsInt() == me) != null);
        long question = Social.st("questions").first(q -> q.get("userId").getAsInt() == me).get("questionId").getAsLong();
        HttpTask.issueQuestion(AppDriver.backend.issueToken(1), 1, 1, "用磁贴固定。", question, me, IGNORE);
        Ui.waitFor(d, () -> Social.st("questions").first(q -> "用磁贴固定。".equals(q.get("content").getAsString())) != null);
        // The course is the user's own, as the server tells in the row's articleUserId.
        Social.st("questions").first(q -> "用磁贴固定。".equals(q.get("content").getAsString())).addProperty("articleUserId", me);
        CourseAnswerActivity answers = d.launch(CourseAnswerActivity.class, new Intent());
        RecyclerView rv = Social.list(answers.getWindow().getDecorView());
        Ui.waitFor(d, () -> rv.getAdapter().getItemCount() > 0);
        Social.row(d, rv, 0).findViewById(R.id.comment_back).performClick();
        d.settle(200);
        ((EditText) Ui.dialog().findViewById(R.id.et_input_message)).setText("谢谢解答");
        Ui.dialog().findViewById(R.id.confrim_btn).performClick();
        Ui.waitFor(d, () -> Social.st("questions").first(q -> "谢谢解答".equals(q.get("content").getAsString())) != null);
        JsonObject reply = Social.st("questions").first(q -> "谢谢解答".equals(q.get("content").getAsString()));
        // The reply goes under the original question and notifies user 1, the one who answered.
        assertEquals(question, reply.get("parentId").getAsLong());
        assertEquals(1, reply.get("notifyUserId").getAsInt());
    }
}
