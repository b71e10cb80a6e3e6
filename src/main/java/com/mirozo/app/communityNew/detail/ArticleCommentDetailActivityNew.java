/*
 * Shows one article comment with its replies. The comment itself fills a header view above a paged
 * reply list, and the user can reply to the comment or to any reply, copy a reply, delete their
 * own and open user home pages. onCreate builds the views in a fixed order and then fires two
 * independent requests: refreshCommentDetail fills the header and refreshCommentList loads page
 * one of the replies. The same pair runs again on pull-to-refresh, on the loading view's retry, on
 * a CommentRefresh event and after a reply is sent. Reply rows live in dataList, which the adapter
 * is built over, while pageListBean keeps the paging state that load-more continues from.
 */
package com.mirozo.app.communityNew.detail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.communityNew.bean.ArticleCommentBean;
import com.mirozo.app.databinding.ActivityCommentDetailNewBinding;
import com.mirozo.app.databinding.ViewCommentDetailHeaderBinding;
import com.mirozo.app.eventbus.article.CommentRefresh;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.me.homepage.MeHomePageActivity;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.InputTextMsgDialog;
import com.mirozo.app.widget.CustomDialog.bottomDialog.BottomDialog;
import com.mirozo.app.widget.CustomDialog.bottomDialog.BottomDialogBean;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.CustomTextView.TextViewFixTouchConsume;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 评论详情
public class ArticleCommentDetailActivityNew extends MMBaseImmersiveActivity implements View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemLongClickListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * headerBinding is filled by getHeader during initRecyclerView and must exist before any
     * detail response arrives, because refreshCommentDetail writes straight into it.
     */
    private ActivityCommentDetailNewBinding binding;
    private ViewCommentDetailHeaderBinding headerBinding;

    /**
     * Reply rows shown in the list. The adapter is constructed over this list and
     * refreshCommentList passes it back through setNewData, so the copy, delete, reply and profile
     * handlers use adapter callback positions directly as indices into it.
     */
    private List<ArticleCommentBean> dataList = new ArrayList<>();
    /**
     * Id of the root comment, read from the intent extra in onCreate, or 0 when the extra is
     * absent; both the detail request and the reply-list requests use it.
     */
    private int commentId;
    private ChildCommentRecyclerAdapter commentAdapter;
    /**
     * Paging state of the most recently received page, null until a page arrives;
     * onLoadMoreRequested reads hasNextPage and nextPage from it, and a null response leaves the
     * previous value in place.
     */
    private PageListBean pageListBean;
    /**
     * Root comment from the last successful detail request, null before that; the header click
     * handlers and all three reply dialogs read its fields.
     */
    private ArticleCommentBean dataBean;

    /**
     * Three reply dialogs, each built lazily on first use and then reused: one opened from the
     * header reply button, one from the bottom bar button, and one for replying to a tapped list
     * row.
     */
    private InputTextMsgDialog inputTopReplyDialog;
    private InputTextMsgDialog inputBottomReplyDialog;
    private InputTextMsgDialog inputChildReplyDialog;


    /**
     * Tag key under which onItemLongClick stores the pressed row position on the bottom dialog,
     * read back when a menu entry is chosen.
     */
    private final String COMMENT_POSITION = "comment_position";
    private BottomDialog bottomCommentDialog;
    private WaitDialogUtil waitDialogUtil;
    private MMLoadingViewUtil loadingViewUtil;

    public static final String COMMENT_ID = "comment_id";

    /**
     * Entry point for other screens; the id travels as the COMMENT_ID extra, so callers need not
     * know the key.
     */
    public static void startActivity(Context context, int commentId) {
        Intent intent = new Intent(context, ArticleCommentDetailActivityNew.class);
        intent.putExtra(COMMENT_ID, commentId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityCommentDetailNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Registered before any request so CommentRefresh events posted while this screen lives
        // reach onCommentRefreshUi; onDestroy unregisters.
        EventBus.getDefault().register(this);//Register EventBus
        commentId = getIntent().getIntExtra(COMMENT_ID, 0);

        waitDialogUtil = new WaitDialogUtil(this);
        initView();
        // Wraps contentView with loading and error states, and its retry callback repeats both
        // requests. It must exist before the first requests, because their callbacks call
        // cancelLoadingDelay and loadErrorDelay on it.
        loadingViewUtil = new MMLoadingViewUtil(this, binding.contentView, () -> {
            refreshCommentDetail();
            refreshCommentList();
        });
        // Builds the adapter and the header; this has to precede the requests below, whose
        // callbacks write into headerBinding and commentAdapter.
        initRecyclerView();
        initBottomDialog();

        // The two requests run independently, so the header and the list may finish in either
        // order.
        refreshCommentDetail();
        refreshCommentList();
    }

    // 刷新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentRefreshUi(CommentRefresh event) {
        // Reloads the header and the first page on the main thread whenever a CommentRefresh event
        // is posted, whatever the event carries.
        refreshCommentDetail();
        refreshCommentList();
    }


    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate so the bus no longer delivers events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarTitle.setText("评论详情");
        // The back and bottom reply buttons route to onClick, which dispatches by view id.
        binding.actionbarBack.setOnClickListener(this);
        binding.bottomCommentBtn.setOnClickListener(this);
    }

    private void initRecyclerView() {
        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        commentAdapter = new ChildCommentRecyclerAdapter(dataList);
        // Divider drawn between rows; its sizes are converted from mm units with MyUtil.mm2px
        // before being passed in.
        VerticalItemDecoration verticalItemDecoration = new VerticalItemDecoration((int) MyUtil.mm2px(getResources(), 3), resource.getColor(R.color.si_stroke),
                LinearLayoutManager.VERTICAL, false, (int) MyUtil.mm2px(getResources(), 203),
                (int) MyUtil.mm2px(getResources(), 45));
        binding.recyclerView.addItemDecoration(verticalItemDecoration);
        // Tying load-more to the recycler makes the adapter call onLoadMoreRequested when the list
        // is scrolled to its end.
        commentAdapter.setOnLoadMoreListener(this, binding.recyclerView);
        commentAdapter.setLoadMoreView(new CustomLoadMoreView());

        // The root comment is a header view, not a data row. The item listeners below use their
        // positions directly as dataList indices, and setHeaderAndEmpty keeps the header visible
        // while the empty view is shown.
        commentAdapter.addHeaderView(getHeader());
        commentAdapter.setHeaderAndEmpty(true);
        commentAdapter.setOnItemLongClickListener(this);
        commentAdapter.setOnItemChildClickListener(this);
        commentAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(commentAdapter);
    }

    private View getHeader() {
        // Inflated once per adapter setup; avatar and name taps go to onClick, while the reply
        // button gets its listener only after the detail loads.
        headerBinding = ViewCommentDetailHeaderBinding.inflate(getLayoutInflater());
        headerBinding.commentAvatar.setOnClickListener(this);
        headerBinding.commentUser.setOnClickListener(this);
        return headerBinding.getRoot();
    }

    private void initBottomDialog() {
        // Long-press menu for a reply row, built once; onItemLongClick refills its entries and
        // tags the row position before each show.
        bottomCommentDialog = new BottomDialog(this, new BottomDialog.OnBottomItemClick() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view,
                                    final int position) {
                // Entries are matched by their display name, so these literals must stay identical
                // to the names added in onItemLongClick.
                BottomDialogBean bean = (BottomDialogBean) adapter.getData().get(position);
                // The unboxing cast relies on the tag being set; in this class onItemLongClick
                // sets it before every showDialog call.
                final int commentPosition = (int) bottomCommentDialog.getTag(COMMENT_POSITION);

                if (TextUtils.equals(bean.name, "复制")) {
                    MyUtil.copyToClipboard(ArticleCommentDetailActivityNew.this, dataList.get(commentPosition).content);
                } else if (TextUtils.equals(bean.name, "删除")) {
                    // 删除
                    CustomDialog customDialog = new CustomDialog(ArticleCommentDetailActivityNew.this, R.style.dialog);
                    // Deletion goes through a confirmation dialog, and only its positive button
                    // sends the request; the negative button just lets the dialog close.
                    customDialog.setTitle("提示")
                            .setContent("确定删除这条回复？")
                            .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                                @Override
                                public void onPositiveClick(Dialog dialog) {
                                    //Confirm delete
                                    HttpTask.deleteArticleComment(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(),
                                            dataList.get(commentPosition).commentId, new HttpTask.OnResponseListener<BaseResultNewBean>() {
                                                @Override
                                                public void onSuccess(BaseResultNewBean result) {
                                                    // Every network callback in this class first asks
                                                    // ActivityCollector about nowClass and returns
                                                    // without touching views when that check fails, so a
                                                    // response arriving after the screen has gone does
                                                    // nothing.
                                                    if (!ActivityCollector.isActivityExist(nowClass)) {
                                                        return;
                                                    }
                                                    MyToast.showText(ArticleCommentDetailActivityNew.this, resource.getString(R.string.delete_success));
                                                    // Removes the row locally at the position captured
                                                    // when the menu opened, without reloading; the
                                                    // header's reply count is left as it was.
                                                    adapter.remove(commentPosition);
                                                }

                                                @Override
                                                public void onError(Throwable e, String errorMsg) {
                                                    if (!ActivityCollector.isActivityExist(nowClass)) {
                                                        return;
                                                    }
                                                    MyToast.showText(ArticleCommentDetailActivityNew.this, errorMsg);
                                                }

                                                @Override
                                                public void onFailure(int code, String errorMsg) {
                                                    if (!ActivityCollector.isActivityExist(nowClass)) {
                                                        return;
                                                    }
                                                    MyToast.showText(ArticleCommentDetailActivityNew.this, errorMsg);
                                                }
                                            });
                                    // The confirmation closes right after the request is sent, so
                                    // the outcome is reported only by toast.
                                    dialog.cancel();
                                }
                            })
                            .setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                                @Override
                                public void onNegativeClick(Dialog dialog) {

                                }
                            }).show();
                    // Cancel when touching outside the dialog
                    customDialog.setCancelOutside(true);
                }
            }
        });
    }

    /**
     * Loads the root comment into the header. On success it stores dataBean, fills avatar, name,
     * time, content and reply count, and dismisses the loading overlay; on error or failure the
     * loading view switches to its error state. Every outcome stops the pull-to-refresh spinner.
     */
    private void refreshCommentDetail() {
        // Network request Get comment details
        HttpTask.getArticleComment(commentId, new HttpTask.OnResponseListener<ArticleCommentBean>() {
            @Override
            public void onSuccess(ArticleCommentBean result) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                dataBean = result;
                MyUtil.setAvatarNew(getApplicationContext(), result.userPhoto, headerBinding.commentAvatar);
                headerBinding.commentUser.setText(result.userName);
                headerBinding.commentTime.setText(MyUtil.formatTime(result.createTime));
                headerBinding.commentContent.setText(result.content);

                // Attached here rather than in getHeader, so the header reply button is wired only
                // once dataBean holds a comment.
                headerBinding.commentBtn.setOnClickListener(ArticleCommentDetailActivityNew.this);
                // The label comes from the server's childCount; for example, a count of 5 is shown
                // as 5 followed by the reply suffix.
                headerBinding.commentBtn.setText(result.childCount + "个回复");
                loadingViewUtil.cancelLoadingDelay();
                binding.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                loadingViewUtil.loadErrorDelay();
                binding.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                loadingViewUtil.loadErrorDelay();
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Always requests page 1 and replaces the whole list, so it serves both the first load and
     * every refresh. On success it rebuilds dataList and re-enables load-more; on failure it
     * disables load-more and shows the message.
     */
    private void refreshCommentList() {
        // Request comment list network
        HttpTask.getCommentList(commentId, getSharePreferenceUtil().getUserId(), 1,
                new HttpTask.OnResponseListener<PageListBean<ArticleCommentBean>>() {
                    @Override
                    public void onSuccess(final PageListBean<ArticleCommentBean> pageListBean) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }

                        // Cleared before the null checks, so even a null or empty response leaves
                        // the list empty rather than showing old rows.
                        if (dataList.size() > 0) {
                            dataList.clear();
                        }
                        // Only a non-null response updates the stored paging state; a null one
                        // shows the empty view and keeps the previous pageListBean.
                        if (pageListBean != null) {
                            ArticleCommentDetailActivityNew.this.pageListBean = pageListBean;
                            if (pageListBean.list != null && pageListBean.list.size() > 0) {
                                dataList.addAll(pageListBean.list);
                            } else {
                                // A page with no rows shows the empty view with its no-replies
                                // message beneath the header.
                                commentAdapter.setEmptyView(MyUtil.getMMDefaultEmptyView(ArticleCommentDetailActivityNew.this, "还没有人回复"));
                            }
                        } else {
                            commentAdapter.setEmptyView(MyUtil.getMMDefaultEmptyView(ArticleCommentDetailActivityNew.this, "还没有人回复"));
                        }
                        // Data list
                        commentAdapter.setNewData(dataList);

                        binding.swipeRefreshLayout.setRefreshing(false);
                        // Load-more is switched back on after each successful refresh, because a
                        // failed refresh switches it off.
                        commentAdapter.setEnableLoadMore(true);
                    }


                    @Override
                    public void onFailure(int code, String errorMsg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        binding.swipeRefreshLayout.setRefreshing(false);
                        // With load-more off after a failed first page, no further page requests
                        // start until a later refresh succeeds.
                        commentAdapter.setEnableLoadMore(false);
                        MyToast.showText(ArticleCommentDetailActivityNew.this, errorMsg);
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        binding.swipeRefreshLayout.setRefreshing(false);
                        commentAdapter.setEnableLoadMore(false);
                        MyToast.showText(ArticleCommentDetailActivityNew.this, errorMsg);
                    }
                });
    }

    /**
     * Handles every click listener this class registers, dispatching by view id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.actionbar_back) {
            finish();
        } else if (v.getId() == R.id.comment_btn) {
            // Replying needs a login and a bound phone; without a phone the bind flow opens with
            // its notice and no input dialog appears.
            if (ActivityStartUtil.isLogin(this)) {
                if (TextUtils.isEmpty(getSharePreferenceUtil().getUserPhone())) {
                    MyUtil.bindPhone(this, "根据国家相关规定，评论文章需绑定手机号");
                    return;
                }
                // Built once, so the hint keeps the author name from the first open, while the
                // send listener reads dataBean only at send time.
                if (inputTopReplyDialog == null) {
                    inputTopReplyDialog = new InputTextMsgDialog(ArticleCommentDetailActivityNew.this, R.style.dialog_center);
                    inputTopReplyDialog.setBtnText("回复");
                    inputTopReplyDialog.setTagText("发表评论需审核");
                    // dataBean is filled by the time this runs, because comment_btn receives this
                    // listener only inside a successful detail response.
                    inputTopReplyDialog.setHint("回复“" + dataBean.userName + "”");
                    inputTopReplyDialog.setMaxNumber(200);
                    inputTopReplyDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                        @Override
                        public void onTextSend(String msg, InputTextMsgDialog dialog) {
                            // Send the reply
                            issueComment(dialog, getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(), dataBean.articleId, dataBean.commentId, dataBean.userId, msg);
                        }
                    });
                }
                inputTopReplyDialog.show();
            }
        } else if (v.getId() == R.id.comment_avatar) {
            // Avatar and name both open the root author's home page using the user id from
            // dataBean.
            MeHomePageActivity.startActivity(this, dataBean.userId);
        } else if (v.getId() == R.id.comment_user) {
            MeHomePageActivity.startActivity(this, dataBean.userId);
        } else if (v.getId() == R.id.bottom_comment_btn) {
            // Same login and phone rules as the header button; this dialog also replies to the
            // root comment and notifies its author, but sets no review tag text.
            if (ActivityStartUtil.isLogin(this)) {
                if (TextUtils.isEmpty(getSharePreferenceUtil().getUserPhone())) {
                    MyUtil.bindPhone(this, "根据国家相关规定，评论文章需绑定手机号");
                    return;
                }
                if (inputBottomReplyDialog == null) {
                    inputBottomReplyDialog = new InputTextMsgDialog(ArticleCommentDetailActivityNew.this, R.style.dialog_center);
                    inputBottomReplyDialog.setBtnText("回复");
                    inputBottomReplyDialog.setHint("回复“" + dataBean.userName + "”");
                    inputBottomReplyDialog.setMaxNumber(200);
                    inputBottomReplyDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                        @Override
                        public void onTextSend(String msg, InputTextMsgDialog dialog) {
                            // Send the reply
                            issueComment(dialog, getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(), dataBean.articleId, dataBean.commentId, dataBean.userId, msg);
                        }
                    });
                }
                inputBottomReplyDialog.show();
            }
        }
    }

    /**
     * Appends the next page. Before any page has arrived there is no paging state, so the load is
     * simply marked complete; when hasNextPage is false the footer shows the end state instead.
     */
    @Override
    public void onLoadMoreRequested() {
        if (pageListBean == null) {
            commentAdapter.loadMoreComplete();
            return;
        }
        if (!pageListBean.hasNextPage) {
            commentAdapter.loadMoreEnd();
            return;
        }
        // Pull-to-refresh is disabled while a page loads, so a refresh cannot replace the list
        // mid-append; each callback that reaches the UI re-enables it.
        binding.swipeRefreshLayout.setEnabled(false);
        // Load the next page
        HttpTask.getCommentList(commentId, getSharePreferenceUtil().getUserId(), pageListBean.nextPage,
                new HttpTask.OnResponseListener<PageListBean<ArticleCommentBean>>() {
                    @Override
                    public void onSuccess(PageListBean<ArticleCommentBean> pageListBean) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        if (pageListBean != null) {
                            ArticleCommentDetailActivityNew.this.pageListBean = pageListBean;
                            if (pageListBean.list != null && pageListBean.list.size() > 0) {
                                // Appends after the current rows; for example, 20 loaded rows plus
                                // a 10-row page leave 30, and the footer is reset for the next
                                // load.
                                commentAdapter.addData(pageListBean.list);
                                commentAdapter.loadMoreComplete();
                            } else {
                                // An empty or null page is treated as the end of the list.
                                commentAdapter.loadMoreEnd();
                            }
                        } else {
                            commentAdapter.loadMoreEnd();
                        }
                        binding.swipeRefreshLayout.setEnabled(true);
                    }


                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        // Marking the load as failed puts the footer into its failed state, so the
                        // user can retry from it.
                        commentAdapter.loadMoreFail();
                        MyToast.showText(ArticleCommentDetailActivityNew.this, errorMsg);
                        binding.swipeRefreshLayout.setEnabled(true);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        commentAdapter.loadMoreFail();
                        MyToast.showText(ArticleCommentDetailActivityNew.this, errorMsg);
                        binding.swipeRefreshLayout.setEnabled(true);
                    }
                });
    }

    /**
     * Tapping a reply row opens a reply to that row's author, under the same login and phone rules
     * as the header button.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ActivityStartUtil.isLogin(this)) {
            if (TextUtils.isEmpty(getSharePreferenceUtil().getUserPhone())) {
                MyUtil.bindPhone(this, "根据国家相关规定，评论文章需绑定手机号");
                return;
            }

            String hint;
            // The hint is built from the tapped row's author name at each tap, so it is current
            // even when the dialog is reused.
            hint = "回复“" + dataList.get(position).userName + "”";

            // The child dialog is rebuilt only when the tapped row differs from the index stored
            // in its symbol, so reopening the same row reuses the same dialog object.
            if (inputChildReplyDialog == null) {
                // First open
                initChildReplyDialog(position, hint);
            } else if (inputChildReplyDialog.getSymbol() != position) {
                // A different item: rebuild the dialog for it
                initChildReplyDialog(position, hint);
            }
            inputChildReplyDialog.setHint(hint);
            inputChildReplyDialog.show();
        }
    }

    /**
     * Creates a fresh dialog bound to one row: the row index is kept as its symbol and read back
     * when the text is sent.
     */
    private void initChildReplyDialog(int position, String hint) {
        inputChildReplyDialog = new InputTextMsgDialog(ArticleCommentDetailActivityNew.this, R.style.dialog_center);
        inputChildReplyDialog.setBtnText("回复");
        inputChildReplyDialog.setTagText("发表评论需审核");
        inputChildReplyDialog.setHint(hint);
        inputChildReplyDialog.setSymbol(position);// Remember which item is being replied to
        inputChildReplyDialog.setMaxNumber(200);
        inputChildReplyDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg, InputTextMsgDialog dialog) {
                // Looks up the row by the stored index at send time; the reply still goes under
                // the root comment's articleId and commentId, and only the notified user is taken
                // from the row.
                ArticleCommentBean commentBean = dataList.get(inputChildReplyDialog.getSymbol());
                // Send the reply, notifying the author of the selected item
                issueComment(dialog, getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken()
                        , dataBean.articleId, dataBean.commentId, commentBean.userId, msg);
            }
        });
    }

    /**
     * Sends one reply under the root comment. All callers pass dataBean.commentId as
     * rootCommentId, and notifyUserId picks who is told; a reply to a row written by user 42
     * passes 42. A progress dialog covers the request and is dismissed on every outcome that
     * reaches the UI.
     */
    public void issueComment(final InputTextMsgDialog dialog, int articleUserId, String userToken, int articleId,
                             int rootCommentId, int notifyUserId, String commentMessage) {
        waitDialogUtil.showProgressDialog("");
        HttpTask.issueArticleComment(articleUserId, userToken, articleId, commentMessage, rootCommentId,
                notifyUserId, new HttpTask.OnResponseListener<BaseResultNewBean>() {
                    @Override
                    public void onSuccess(BaseResultNewBean result) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        waitDialogUtil.cancelDialog();
                        // Only success closes the input dialog; on error or failure it stays open
                        // and only a toast is shown.
                        dialog.close();
                        headerBinding.getRoot().setFocusableInTouchMode(false);
                        binding.recyclerView.setFocusableInTouchMode(false);
                        // Reloads the header and the first page so the new count and replies can
                        // appear; the toast tells the user the reply awaits review.
                        refreshCommentDetail();
                        refreshCommentList();
                        MyToast.showLongText(ArticleCommentDetailActivityNew.this, "发送成功，等待审核");
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(ArticleCommentDetailActivityNew.this, errorMsg);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(ArticleCommentDetailActivityNew.this, errorMsg);
                    }
                });
    }

    /**
     * Builds the menu for the pressed row. Copy is always offered, and delete only when the
     * current user id equals the row's userId.
     */
    @Override
    public boolean onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {
        List<BottomDialogBean> bottomDialogBeanList = new ArrayList<>();
        bottomDialogBeanList.add(new BottomDialogBean("复制", "复制评论到剪切板"));
        if (getSharePreferenceUtil().getUserId() == dataList.get(position).userId) {
            // Own comments can be deleted
            bottomDialogBeanList.add(new BottomDialogBean("删除", "删除该评论"));
        }
        // Remember the long-pressed position for the bottom dialog
        bottomCommentDialog.setTag(COMMENT_POSITION, position);
        // The dialog gets a list built for this press, so a previous row's delete entry is not
        // reused.
        bottomCommentDialog.notifyData(bottomDialogBeanList);
        bottomCommentDialog.showDialog();
        return true;
    }

    /**
     * Pull-to-refresh reloads the header and the first page, the same pair used on first load.
     */
    @Override
    public void onRefresh() {
        refreshCommentDetail();
        refreshCommentList();
    }

    /**
     * Taps on a row's avatar or name open that row author's home page; convert registers these two
     * ids as child clicks.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        if (view.getId() == R.id.reply_image) {
            MeHomePageActivity.startActivity(this, dataList.get(position).userId);
        } else if (view.getId() == R.id.reply_name) {
            MeHomePageActivity.startActivity(this, dataList.get(position).userId);
        }
    }

    /**
     * Binds one reply row from item_comment_detail_new: avatar, name and time, then content with
     * an optional clickable reply prefix.
     */
    private class ChildCommentRecyclerAdapter extends BaseQuickAdapter<ArticleCommentBean, BaseViewHolder> {

        public ChildCommentRecyclerAdapter(List<ArticleCommentBean> dataBeanList) {
            super(R.layout.item_comment_detail_new, dataBeanList);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ArticleCommentBean item) {

            ImageView imageView = helper.getView(R.id.reply_image);
            MyUtil.setAvatarNew(getApplicationContext(), item.userPhoto, imageView);
            // addOnClickListener routes taps on these views to onItemChildClick instead of
            // onItemClick.
            helper.addOnClickListener(R.id.reply_image);

            helper.addOnClickListener(R.id.reply_name);
            helper.setText(R.id.reply_name, item.userName);
            helper.setText(R.id.reply_time, MyUtil.formatTime(item.createTime));

            TextViewFixTouchConsume contentTextView = helper.getView(R.id.reply_content);
            // Let clickable spans receive touches
            contentTextView.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());

            // Content is built as an optional prefix plus the text; the prefix and its link appear
            // only when notifyUserId is non-zero.
            SpannableStringBuilder spanCS = new SpannableStringBuilder();
            if (item.notifyUserId != 0) {
                spanCS.append("回复");
                spanCS.append(item.notifyUserName);
                // The clickable range starts at 2, the length of the two-character prefix, and
                // ends at the prefix length plus the name length; a name of Tom gives 2 to 5, so
                // the prefix itself is not part of the link.
                spanCS.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Open the replied user's home page
                        MeHomePageActivity.startActivity(ArticleCommentDetailActivityNew.this, item.notifyUserId);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // super applies the default link style first; turning off the underline
                        // and setting the jump colour then override it.
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(getResources().getColor(R.color.colorJump));
                    }
                }, 2, ("回复" + item.notifyUserName).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanCS.append(":");
            }
            spanCS.append(item.content);
            // BufferType.SPANNABLE keeps the spans on the text, so the link movement method can
            // find the clickable span when it is touched.
            contentTextView.setText(spanCS, TextView.BufferType.SPANNABLE);
        }
    }

}
