/*
 * Shows a paged list of comments and replies that other users left on the signed-in user's
 * articles or comments, and lets the user answer one of them. refreshData loads page 1 into
 * dataList, the same list the inner RecyclerAdapter holds, and onLoadMoreRequested appends later
 * pages using the nextPage and hasNextPage values kept in pageListBean. convert picks each row's
 * wording by comparing articleUserId, parentId, parentUserId and notifyUserId with the stored
 * userId, and hands reply rows to setMessageType1 or setMessageType2. Row taps reach
 * onItemChildClick, which opens the article, media, profile or thread, or builds the reply dialog
 * whose listener sends text through issueComment.
 */
package com.mirozo.app.message;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.MainActivity;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.base.MainApplication;
import com.mirozo.app.communityNew.detail.ArticleCommentDetailActivityNew;
import com.mirozo.app.communityNew.detail.ArticleDetailActivity;
import com.mirozo.app.databinding.ActivityListRefreshBinding;
import com.mirozo.app.http.HttpResultData.Media;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.me.homepage.MeHomePageActivity;
import com.mirozo.app.message.bean.MeCommentBean;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.CustomDialog.InputTextMsgDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.CustomTextView.TextViewFixTouchConsume;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.imageDetail.ImageDetailActivity;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.videoDetail.VideoNewActivity;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

public class ArticleCommentActivity extends MMBaseImmersiveActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener, View.OnClickListener {

    /**
     * View binding for the shared list-with-refresh layout; assigned in onCreate before any other
     * method touches a view.
     */
    private ActivityListRefreshBinding binding;
    private RecyclerAdapter adapter;
    /**
     * Backing list for the adapter; the adapter is constructed with this same instance, so
     * positions passed to click callbacks index straight into it and addData appends to it.
     */
    private List<MeCommentBean> dataList = new ArrayList<>();

    private MMLoadingViewUtil loadingViewUtil;
    /**
     * Signed-in user's id, read once in onCreate; convert and the reply listener compare row ids
     * against it to tell which comments are the user's own.
     */
    private int userId;
    /**
     * Page metadata from the latest successful response; null until the first page arrives, which
     * makes load-more a no-op until then.
     */
    private PageListBean pageListBean;
    private WaitDialogUtil waitDialogUtil;
    /**
     * Created lazily and rebuilt whenever a different row is replied to; its symbol holds the row
     * position it was built for.
     */
    private InputTextMsgDialog inputChildReplyDialog;

    /**
     * Plain launch with no extras; everything the screen needs comes from shared preferences and
     * the server.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ArticleCommentActivity.class);
        context.startActivity(intent);
    }

    /**
     * Order matters here: the adapter and the loading view must both exist before refreshData,
     * because its callbacks use adapter, the swipe layout and loadingViewUtil.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityListRefreshBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // Cached for the life of the screen; a change of account while it is open is not reflected
        // in row rendering or reply routing.
        userId = getSharePreferenceUtil().getUserId();

        waitDialogUtil = new WaitDialogUtil(this);
        initView();
        initRecyclerView();
        // Tapping the error placeholder simply retries the first-page load.
        loadingViewUtil = new MMLoadingViewUtil(this, binding.contentView, new MMLoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });

        refreshData();
    }

    /**
     * Releases the loading helper before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * When MainActivity is no longer tracked by ActivityCollector, the app's launch intent is
     * started first so that leaving this screen does not end on nothing.
     */
    @Override
    public void onBackPressed() {
        if (!ActivityCollector.isActivityExist(MainActivity.class)) {
            final PackageManager packageManager = getPackageManager();
            final Intent intent = packageManager.getLaunchIntentForPackage("com.mirozo.app");
            startActivity(intent);
        }
        super.onBackPressed();
    }

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setVisibility(View.VISIBLE);
        binding.actionbarTitle.setText(resource.getString(R.string.received_comment));

        binding.actionbarBack.setOnClickListener(this);
    }


    /**
     * Always requests page 1 and replaces dataList wholesale, so it serves the first load,
     * pull-to-refresh and the error-retry button alike.
     */
    private void refreshData() {
        HttpTask.getCommentBackList(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(), 1,
                new HttpTask.OnResponseListener<PageListBean<MeCommentBean>>() {
                    @Override
                    public void onSuccess(PageListBean<MeCommentBean> result) {
                        // Runs before the existence check, so the articleComment message count is
                        // cleared on any successful response, even if the screen has already
                        // closed.
                        MainApplication.deleteMsgCount(new String[]{"articleComment"});
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        // Clearing and refilling the shared list in place keeps dataList and the
                        // adapter's data the same object.
                        if (dataList.size() > 0) {
                            dataList.clear();
                        }
                        inputChildReplyDialog = null;
                        if (result != null) {
                            pageListBean = result;
                            // An empty or missing list installs the empty-state view; dataList
                            // stays empty and setNewData still runs so stale rows disappear.
                            if (result.list != null && result.list.size() > 0) {
                                dataList.addAll(result.list);
                            } else {
                                adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(ArticleCommentActivity.this, "暂无内容"));
                            }
                        } else {
                            adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(ArticleCommentActivity.this, "暂无内容"));
                        }
                        adapter.setNewData(dataList);
                        binding.swipeRefreshLayout.setRefreshing(false);
                        // Load-more is re-enabled here because a refresh resets paging to the new
                        // pageListBean.
                        adapter.setEnableLoadMore(true);
                        // Hides the loading overlay only after data or the empty view is in place.
                        loadingViewUtil.cancelLoadingDelay();
                    }

                    // Both failure paths behave the same: stop the spinner, show the error state
                    // that offers a retry, and toast the server or network message.
                    @Override
                    public void onError(Throwable throwable, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        binding.swipeRefreshLayout.setRefreshing(false);
                        loadingViewUtil.loadErrorDelay();
                        MyToast.showText(ArticleCommentActivity.this, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        binding.swipeRefreshLayout.setRefreshing(false);
                        loadingViewUtil.loadErrorDelay();
                        MyToast.showText(ArticleCommentActivity.this, msg);
                    }
                });
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(
                new VerticalItemDecoration(
                        (int) MyUtil.mm2px(resource, 2.0f),
                        resource.getColor(R.color.si_stroke),
                        (int) MyUtil.mm2px(resource, 45.0f),
                        (int) MyUtil.mm2px(resource, 45.0f)
                )
        );
        // Pull-to-refresh and the adapter's load-more trigger share one paging state,
        // pageListBean.
        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new RecyclerAdapter(dataList);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemLongClickListener(this);
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * Three cases: no first page yet just ends the load-more spinner, hasNextPage false marks the
     * list finished, otherwise the page named by nextPage is requested.
     */
    @Override
    public void onLoadMoreRequested() {
        if (pageListBean == null) {
            adapter.loadMoreComplete();
            return;
        }
        if (!pageListBean.hasNextPage) {
            adapter.loadMoreEnd();
            return;
        }
        // Pull-to-refresh is blocked while a page is in flight, so refreshData cannot clear
        // dataList in the middle of an append; every callback that gets past the existence check
        // turns it back on.
        binding.swipeRefreshLayout.setEnabled(false);
        HttpTask.getCommentBackList(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(), pageListBean.nextPage,
                new HttpTask.OnResponseListener<PageListBean<MeCommentBean>>() {
                    @Override
                    public void onSuccess(PageListBean<MeCommentBean> result) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        if (result != null) {
                            // Overwriting pageListBean moves the cursor, e.g. after page 2 returns
                            // nextPage 3 the next trigger asks for page 3.
                            pageListBean = result;
                            if (result.list != null && result.list.size() > 0) {
                                adapter.addData(result.list);
                                adapter.loadMoreComplete();
                            } else {
                                // An empty or null page is treated as the end of the list even if
                                // hasNextPage had been true.
                                adapter.loadMoreEnd();
                            }
                        } else {
                            adapter.loadMoreEnd();
                        }
                        binding.swipeRefreshLayout.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable throwable, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        binding.swipeRefreshLayout.setRefreshing(false);
                        binding.swipeRefreshLayout.setEnabled(true);
                        // loadMoreFail lets the adapter show its retry footer; pageListBean is
                        // left unchanged, so a retry asks for the same page.
                        adapter.loadMoreFail();
                        MyToast.showText(ArticleCommentActivity.this, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        binding.swipeRefreshLayout.setRefreshing(false);
                        binding.swipeRefreshLayout.setEnabled(true);
                        adapter.loadMoreFail();
                        MyToast.showText(ArticleCommentActivity.this, msg);
                    }
                });
    }

    /**
     * Whole-row taps do nothing; all navigation hangs on the child views registered in convert.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * position indexes dataList directly, which is valid because the adapter has no header rows
     * and holds the same list.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.article_layout: {
                ArticleDetailActivity.startActivity(this, dataList.get(position).articleId);
                break;
            }
            case R.id.comment_back: {
                // Replying needs a logged-in user with a bound phone number; without a phone,
                // bindPhone is shown with a notice instead of the dialog.
                if (ActivityStartUtil.isLogin(this)) {
                    if (TextUtils.isEmpty(getSharePreferenceUtil().getUserPhone())) {
                        MyUtil.bindPhone(this, "根据国家相关规定，评论文章需绑定手机号");
                    } else {
                        // Hint names the author of the tapped comment, e.g. a row by userName abc
                        // gets the hint built around abc.
                        String hintString = "回复“" + dataList.get(position).userName + "”";
                        if (inputChildReplyDialog == null) {
                            initReplyDialog(position, hintString);
                        } else {
                            // The existing dialog is reused only for the same row; tapping a
                            // different row rebuilds it so the hint and target position change.
                            if (inputChildReplyDialog.getSymbol() != position) {
                                initReplyDialog(position, hintString);
                            }
                        }
                        inputChildReplyDialog.show();
                    }
                }
                break;
            }
            case R.id.comment_avatar: {
                MeHomePageActivity.startActivity(this, dataList.get(position).userId);
                break;
            }
            case R.id.article_img: {
                // Only the first media item is opened, matching the thumbnail that convert shows.
                if (dataList.get(position).articleMediaDTOList != null && dataList.get(position).articleMediaDTOList.size() > 0) {
                    Media media = dataList.get(position).articleMediaDTOList.get(0);
                    // A video/mp4 mime opens the video player; anything else is shown as a
                    // one-image gallery starting at index 0.
                    if (TextUtils.equals(media.mime, "video/mp4")) {
                        VideoNewActivity.startActivity(this, media.getMediaPath(), true);
                    } else {
                        List<String> bigImgList = new ArrayList<>();
                        bigImgList.add(media.getMediaPath());
                        ImageDetailActivity.startActivity(this, 0, bigImgList, false);
                    }
                }
                break;
            }
            // Opens the thread's top comment: a reply with parentId 57 opens comment 57, while a
            // top-level comment (parentId 0) with commentId 12 opens 12.
            case R.id.comment_layout: {
                int commentId = dataList.get(position).parentId;
                if (commentId == 0) {
                    commentId = dataList.get(position).commentId;
                }
                ArticleCommentDetailActivityNew.startActivity(this, commentId);
                break;
            }
            default:
                break;
        }
    }

    /**
     * symbol records the row position; the send listener reads it back through dialog.getSymbol(),
     * so it always targets the row the dialog was last built for. Input is capped at 200
     * characters.
     */
    private void initReplyDialog(final int symbol, String hintString) {
        inputChildReplyDialog = new InputTextMsgDialog(this, R.style.dialog_center);
        inputChildReplyDialog.setBtnText("回复");
        inputChildReplyDialog.setTagText("回复需审核");
        inputChildReplyDialog.setHint(hintString);
        inputChildReplyDialog.setMaxNumber(200);
        inputChildReplyDialog.setSymbol(symbol);
        inputChildReplyDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String content, InputTextMsgDialog dialog) {
                // Routing mirrors the row wording chosen in convert; only the parent and notify
                // arguments passed to issueComment vary.
                MeCommentBean item = dataList.get(dialog.getSymbol());
                if (item.articleUserId == userId) {
                    // A top-level comment on the user's own article is answered under that
                    // comment; the notify id is item.notifyUserId only when that id is the user's
                    // own, otherwise 0.
                    if (item.parentId == 0) {
                        if (item.notifyUserId == userId) {
                            issueComment(dialog, item.articleId, item.commentId, item.notifyUserId, content);
                        } else {
                            issueComment(dialog, item.articleId, item.commentId, 0, content);
                        }
                    } else {
                        // For a reply row (parentId non-zero) every branch answers under parentId
                        // and notifies the row's author, item.userId.
                        if (item.parentUserId == userId) {
                            if (item.notifyUserId == 0) {
                                issueComment(dialog, item.articleId, item.parentId, item.userId, content);
                            } else if (item.notifyUserId == userId) {
                                issueComment(dialog, item.articleId, item.parentId, item.userId, content);
                            } else {
                                issueComment(dialog, item.articleId, item.parentId, item.userId, content);
                            }
                        } else {
                            if (item.notifyUserId == 0) {
                                issueComment(dialog, item.articleId, item.parentId, item.userId, content);
                            } else if (item.notifyUserId == userId) {
                                issueComment(dialog, item.articleId, item.parentId, item.userId, content);
                            } else {
                                issueComment(dialog, item.articleId, item.parentId, item.userId, content);
                            }
                        }
                    }
                } else {
                    // On another user's article a top-level row sends nothing, and a reply row
                    // whose parent is not the user's sends only when notifyUserId equals the
                    // user's id; in those cases the dialog stays open with no request issued.
                    if (item.parentId != 0) {
                        if (item.parentUserId == userId) {
                            if (item.notifyUserId == 0) {
                                issueComment(dialog, item.articleId, item.parentId, item.userId, content);
                            } else if (item.notifyUserId == userId) {
                                issueComment(dialog, item.articleId, item.parentId, item.userId, content);
                            } else {
                                issueComment(dialog, item.articleId, item.parentId, item.userId, content);
                            }
                        } else {
                            if (item.notifyUserId != 0) {
                                if (item.notifyUserId == userId) {
                                    issueComment(dialog, item.articleId, item.parentId, item.userId, content);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows a blocking progress dialog while the comment is posted; parent is the comment id to
     * reply under and notifyUser the user to notify, with 0 meaning none.
     */
    public void issueComment(final InputTextMsgDialog dialog, int articleId, int parent, int notifyUser, String content) {
        waitDialogUtil.showProgressDialog("");
        HttpTask.issueArticleComment(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(), articleId, content, parent, notifyUser,
                new HttpTask.OnResponseListener<BaseResultNewBean>() {

                    @Override
                    public void onSuccess(BaseResultNewBean result) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        waitDialogUtil.cancelDialog();
                        // Only success closes the input dialog; on error it stays open with the
                        // typed text so the user can try again.
                        dialog.close();
                        // New replies are moderated, so success only reports that the text was
                        // sent and awaits review; the list is not reloaded.
                        MyToast.showLongText(ArticleCommentActivity.this, "发送成功，等待审核");
                    }

                    @Override
                    public void onError(Throwable throwable, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(ArticleCommentActivity.this, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(ArticleCommentActivity.this, msg);
                    }
                });
    }

    /**
     * Returning false leaves long presses unconsumed.
     */
    @Override
    public boolean onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Binds MeCommentBean rows to view_comment_history_new; it reads the activity's userId and
     * calls the activity's setMessageType helpers.
     */
    private class RecyclerAdapter extends BaseQuickAdapter<MeCommentBean, BaseViewHolder> {

        public RecyclerAdapter(List<MeCommentBean> data) {
            super(R.layout.view_comment_history_new, data);
        }

        /**
         * Fills the avatar, name and time, then the comment line, then the article preview; the
         * child click ids registered below are the ones onItemChildClick handles.
         */
        @Override
        protected void convert(final BaseViewHolder helper, final MeCommentBean item) {
            ImageView avatarImg = helper.getView(R.id.comment_avatar);
            MyUtil.setAvatarNew(ArticleCommentActivity.this, item.userPhoto, avatarImg);
            helper.setText(R.id.comment_user, item.userName);
            helper.setText(R.id.comment_time, MyUtil.formatTime(item.createTime));
            // First branch: the row is on the user's own article.
            if (item.articleUserId == userId) {
                // Top-level comment: the quoted parent line is hidden because there is nothing
                // above it.
                if (item.parentId == 0) {
                    helper.setGone(R.id.father_comment, false);
                    if (item.notifyUserId == userId) {
                        // notifyUserId equal to the user's id gives plain text naming
                        // notifyUserName, with no clickable span.
                        helper.setText(R.id.comment_content, "回复了“" + item.notifyUserName + "”：" + item.content);
                    } else {
                        TextViewFixTouchConsume backContent = helper.getView(R.id.comment_content);
                        backContent.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        // The span covers indices 3 to 6 of this text, which is the quoted “你”:
                        // three leading characters, then the opening quote, the character and the
                        // closing quote. Tapping it opens the article owner's profile, which in
                        // this branch is the current user.
                        spannableStringBuilder.append("评论了“你”的文章：" + item.content);
                        spannableStringBuilder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                MeHomePageActivity.startActivity(ArticleCommentActivity.this, item.articleUserId);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                                ds.setColor(getResources().getColor(R.color.colorJump));
                            }
                        }, 3, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        backContent.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                    }
                } else {
                    // Reply rows: the name shown and the profile it links to depend on whose
                    // comment was answered (parentUserId) and who was notified (notifyUserId, 0
                    // for nobody).
                    if (item.parentUserId == userId) {
                        if (item.notifyUserId == 0) {
                            setMessageType1(helper, item, "“你”", userId);
                        } else if (item.notifyUserId == userId) {
                            setMessageType2(helper, item, "“你”", userId);
                        } else {
                            setMessageType2(helper, item, "“" + item.notifyUserName + "”", item.notifyUserId);
                        }
                    } else {
                        if (item.notifyUserId == 0) {
                            // A reply under someone else's comment with no notify target names and
                            // links the parent comment's author.
                            setMessageType1(helper, item, "“" + item.parentUserName + "”", item.parentUserId);
                        } else if (item.notifyUserId == userId) {
                            setMessageType2(helper, item, "“你”", item.notifyUserId);
                        } else {
                            setMessageType2(helper, item, "“" + item.notifyUserName + "”", item.notifyUserId);
                        }
                    }
                }
            } else {
                // Rows on another user's article only get comment text when they are replies; a
                // top-level row there has its comment line and parent line cleared.
                helper.setText(R.id.comment_content, "");
                helper.setGone(R.id.father_comment, false);
                if (item.parentId != 0) {
                    if (item.parentUserId == userId) {
                        if (item.notifyUserId == 0) {
                            setMessageType1(helper, item, "“你”", userId);
                        } else if (item.notifyUserId == userId) {
                            setMessageType2(helper, item, "“你”", userId);
                        } else {
                            setMessageType2(helper, item, "“" + item.notifyUserName + "”", item.notifyUserId);
                        }
                    } else {
                        // A reply under someone else's comment gets text only when the notified
                        // user is the current user.
                        if (item.notifyUserId != 0) {
                            if (item.notifyUserId == userId) {
                                setMessageType2(helper, item, "“你”", userId);
                            }
                        }
                    }
                }
            }
            // Registered on every bind so recycled holders keep their click handlers; article_img
            // is added separately only when media exists.
            helper.addOnClickListener(R.id.comment_layout);
            helper.addOnClickListener(R.id.comment_back);
            helper.addOnClickListener(R.id.article_layout);
            helper.addOnClickListener(R.id.comment_avatar);
            if (item.articleMediaDTOList != null && item.articleMediaDTOList.size() > 0) {
                Media media = item.articleMediaDTOList.get(0);
                // Thumbnail comes from the first media item, with the same placeholder shown while
                // loading and on error.
                helper.setGone(R.id.article_img_layout, true);
                ImageView articleImg = helper.getView(R.id.article_img);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.load_default_s)
                        .error(R.mipmap.load_default_s);
                Glide.with(ArticleCommentActivity.this).load(media.getMediaThumb()).apply(options).into(articleImg);
                // The play overlay is shown only for video/mp4 and explicitly hidden otherwise, so
                // recycled rows don't keep a stale icon.
                if (TextUtils.equals(media.mime, "video/mp4")) {
                    helper.setGone(R.id.play_video, true);
                } else {
                    helper.setGone(R.id.play_video, false);
                }
                helper.addOnClickListener(R.id.article_img);
            } else {
                helper.setGone(R.id.play_video, false);
                helper.setGone(R.id.article_img_layout, false);
            }
            helper.setText(R.id.article_title, item.articleTitle);

            TextView articleContent = helper.getView(R.id.article_content);
            // HTML articles show the first text paragraph as a preview; other formats show
            // articleContent unchanged.
            if (item.articleFormat == ValueBean.ARTICLE_FORMAT_HTML && !TextUtils.isEmpty(item.articleContent)) {
                // Show the first paragraph that is not an image or a video
                String[] contentArr = item.articleContent.split("</p>");
                // Example: "<p><img src=x></p><p>Hi</p>" splits into "<p><img src=x>" and "<p>Hi";
                // the first is skipped and the second becomes "Hi". If every segment is media, the
                // text is left empty.
                articleContent.setText("");
                for (int i = 0; i < contentArr.length; i++) {
                    if (contentArr[i].startsWith("<p><img src=") || contentArr[i].startsWith("<p><video src=")) {

                    } else {
                        String paragraph = contentArr[i];
                        // Drops the opening <p> that the split leaves at the front of the segment.
                        String paragraphText = paragraph.startsWith("<p>") ? paragraph.substring(3, paragraph.length()) : paragraph;
                        articleContent.setText(Html.fromHtml(paragraphText));
                        break;
                    }
                }
            } else {
                articleContent.setText(item.articleContent);
            }
        }
    }

    private void setMessageType1(final BaseViewHolder helper, final MeCommentBean item, String name, final int id) {
        TextViewFixTouchConsume backContent = helper.getView(R.id.comment_content);
        backContent.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Text is the three-character reply prefix, the quoted name, a colon and the reply body.
        spannableStringBuilder.append("回复了" + name + "：" + item.content);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                MeHomePageActivity.startActivity(ArticleCommentActivity.this, id);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.colorJump));
            }
        }, 3, ("回复了" + name).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        backContent.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

        // Unlike top-level rows, reply rows always show the quoted parent line.
        helper.setGone(R.id.father_comment, true);
        TextViewFixTouchConsume fatherContent = helper.getView(R.id.father_comment);
        fatherContent.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
        spannableStringBuilder2.append("@" + item.parentUserName);
        spannableStringBuilder2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                MeHomePageActivity.startActivity(ArticleCommentActivity.this, item.parentUserId);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.colorJump));
            }
        }, 0, ("@" + item.parentUserName).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder2.append("：" + item.parentContent);
        fatherContent.setText(spannableStringBuilder2, TextView.BufferType.SPANNABLE);
    }

    /**
     * Builds the same two spans and parent line as setMessageType1; convert calls it when the row
     * has a non-zero notifyUserId.
     */
    private void setMessageType2(final BaseViewHolder helper, final MeCommentBean item, String name, final int id) {
        TextViewFixTouchConsume backContent = helper.getView(R.id.comment_content);
        backContent.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("回复了" + name + "：" + item.content);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                MeHomePageActivity.startActivity(ArticleCommentActivity.this, id);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.colorJump));
            }
        }, 3, ("回复了" + name).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        backContent.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

        helper.setGone(R.id.father_comment, true);
        TextViewFixTouchConsume fatherContent = helper.getView(R.id.father_comment);
        fatherContent.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
        spannableStringBuilder2.append("@" + item.parentUserName);
        spannableStringBuilder2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                MeHomePageActivity.startActivity(ArticleCommentActivity.this, item.parentUserId);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.colorJump));
            }
        }, 0, ("@" + item.parentUserName).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appended after the span is set, so only the @name part is clickable.
        spannableStringBuilder2.append("：" + item.parentContent);
        fatherContent.setText(spannableStringBuilder2, TextView.BufferType.SPANNABLE);
    }
}
