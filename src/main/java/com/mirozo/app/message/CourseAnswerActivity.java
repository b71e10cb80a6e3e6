/*
 * Shows a paged list of the answers and replies the current user has received on course questions,
 * with pull-to-refresh and load-more. refreshData fetches page 1 and replaces dataList, while
 * onLoadMoreRequested uses the nextPage and hasNextPage values in pageListBean to append further
 * pages. The inner RecyclerAdapter works on the same dataList, so row positions in the click
 * handlers index it directly. Each row builds its text from the relationship between the cached
 * userId and the article author, parent author and notified user, and includes clickable name
 * spans that open profiles. Tapping reply opens an InputTextMsgDialog whose symbol holds the row
 * position, and the send callback reads that row again to decide whether to call issueQuestion.
 */
package com.mirozo.app.message;

import android.content.Context;
import android.content.Intent;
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
import com.mirozo.app.courseTrian.course.CourseDetailActivity;
import com.mirozo.app.courseTrian.course.CourseQuestionListActivity;
import com.mirozo.app.databinding.ActivityListRefreshBinding;
import com.mirozo.app.http.HttpResultData.Media;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.me.homepage.MeHomePageActivity;
import com.mirozo.app.message.bean.MeAnswerBean;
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

public class CourseAnswerActivity extends MMBaseImmersiveActivity
        implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemLongClickListener,
        View.OnClickListener {
    /**
     * Current user's id, read once in onCreate. Every "is this me" comparison in rendering, reply
     * filtering and the self-reply guard uses it.
     */
    private int userId;

    private ActivityListRefreshBinding binding;
    /**
     * Created lazily and reused while it still points at the same row. Its symbol is the adapter
     * position of the row being replied to.
     */
    private InputTextMsgDialog inputChildReplyDialog;
    private MMLoadingViewUtil loadingViewUtil;
    private WaitDialogUtil waitDialogUtil;
    /**
     * Built on dataList. refreshData hands the same list back through setNewData, so
     * dataList.get(position) matches the row that was clicked.
     */
    private RecyclerAdapter adapter;
    private List<MeAnswerBean> dataList = new ArrayList<>();
    /**
     * Last page received, from refresh or load-more. It is null until the first successful
     * refresh, and onLoadMoreRequested then just completes without a request.
     */
    private PageListBean pageListBean;

    /**
     * Starts the screen with no extras. The user id and token come from shared preferences, not
     * from the intent.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CourseAnswerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityListRefreshBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        waitDialogUtil = new WaitDialogUtil(this);
        // Cached before initRecyclerView and refreshData because the adapter's convert and the
        // reply logic both compare against it.
        userId = getSharePreferenceUtil().getUserId();
        initView();
        initRecyclerView();

        // Created after the RecyclerView is set up and before the first refreshData, because the
        // response callbacks call cancelLoadingDelay or loadErrorDelay on it. Tapping the error
        // view retries the same page-1 load.
        loadingViewUtil = new MMLoadingViewUtil(this, binding.contentView, new MMLoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
        refreshData();
    }

    @Override
    protected void onDestroy() {
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // If MainActivity is not tracked by ActivityCollector (for example, the screen was opened
        // directly), the app's launcher intent is started first, so leaving this screen does not
        // exit the app.
        if (!ActivityCollector.isActivityExist(MainActivity.class)) {
            startActivity(getPackageManager().getLaunchIntentForPackage("com.mirozo.app"));
        }
        super.onBackPressed();
    }

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setVisibility(View.VISIBLE);
        binding.actionbarTitle.setText("收到的回答");
        binding.actionbarBack.setOnClickListener(this);
    }


    /**
     * Loads page 1 and replaces the whole list. It is used on first open, on pull-to-refresh and
     * when the error view is tapped.
     */
    private void refreshData() {

        com.mirozo.app.http.newHttp.HttpTask.getCourseAnswerList(getSharePreferenceUtil().getToken(), getSharePreferenceUtil().getUserId(), 1, new com.mirozo.app.http.newHttp.HttpTask.OnResponseListener<PageListBean<MeAnswerBean>>() {
            @Override
            public void onSuccess(PageListBean<MeAnswerBean> entity) {
                // The techQuestionMessage count is cleared before the existence check, so it is
                // cleared even if the screen has already closed.
                MainApplication.deleteMsgCount(new String[]{"techQuestionMessage"});
                // Every callback returns early unless ActivityCollector still reports nowClass, so
                // no views are touched after the screen is gone.
                if (!ActivityCollector.isActivityExist(nowClass)) return;

                // The list is cleared in place, not replaced, because the adapter holds this same
                // list instance.
                if (dataList.size() > 0) dataList.clear();
                inputChildReplyDialog = null;
                if (entity != null) {
                    pageListBean = entity;
                    if (entity.list != null && entity.list.size() > 0) {
                        dataList.addAll(entity.list);
                    } else {
                        // Both an empty page and a null entity show the "暂无内容" empty view. In the
                        // null case, pageListBean keeps its previous value.
                        adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(CourseAnswerActivity.this, "暂无内容"));
                    }
                } else {
                    adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(CourseAnswerActivity.this, "暂无内容"));
                }
                adapter.setNewData(dataList);
                binding.swipeRefreshLayout.setRefreshing(false);
                // Load-more is turned back on after each refresh, so a list that earlier hit
                // loadMoreEnd can page again once it is reloaded.
                adapter.setEnableLoadMore(true);
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;

                binding.swipeRefreshLayout.setRefreshing(false);
                // On error or failure, the existing rows are left in place and the loading helper
                // switches to its error state.
                loadingViewUtil.loadErrorDelay();
                MyToast.showText(CourseAnswerActivity.this, errorMsg);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;

                binding.swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadErrorDelay();
                MyToast.showText(CourseAnswerActivity.this, msg);
            }
        });
    }

    /**
     * Sets up the list: a vertical layout, a divider decoration in si_stroke colour with sizes
     * converted by mm2px, swipe colours and refresh listener, load-more with a custom footer, and
     * the adapter's click listeners.
     */
    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new VerticalItemDecoration(
                (int) MyUtil.mm2px(resource, 2.0F), resource.getColor(R.color.si_stroke),
                (int) MyUtil.mm2px(resource, 45.0F), (int) MyUtil.mm2px(resource, 45.0F)));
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
     * Chooses how to finish based on pageListBean. If it is null, the footer is just completed. If
     * hasNextPage is false, loadMoreEnd shows the end footer. Otherwise the page in nextPage is
     * requested.
     */
    @Override
    public void onLoadMoreRequested() {
        if (pageListBean == null) {
            adapter.loadMoreComplete();
            return;
        } else if (!pageListBean.hasNextPage) {
            adapter.loadMoreEnd();
            return;
        }
        // Pull-to-refresh is disabled while a page loads, so a refresh cannot clear dataList in
        // the middle of an append. Every callback path that still has the screen turns it back on.
        binding.swipeRefreshLayout.setEnabled(false);

        com.mirozo.app.http.newHttp.HttpTask.getCourseAnswerList(getSharePreferenceUtil().getToken(), getSharePreferenceUtil().getUserId(), pageListBean.nextPage, new com.mirozo.app.http.newHttp.HttpTask.OnResponseListener<PageListBean<MeAnswerBean>>() {
            @Override
            public void onSuccess(PageListBean<MeAnswerBean> entity) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;

                if (entity != null) {
                    // pageListBean is replaced with the new page, so the next request uses its
                    // nextPage and hasNextPage.
                    pageListBean = entity;
                    if (entity.list != null && entity.list.size() > 0) {
                        // addData appends to the adapter's list, which is dataList, so later
                        // position lookups cover the newly added rows.
                        adapter.addData(entity.list);
                        adapter.loadMoreComplete();
                    } else {
                        // A null or empty page ends paging even if the earlier page reported
                        // hasNextPage.
                        adapter.loadMoreEnd();
                    }
                } else {
                    adapter.loadMoreEnd();
                }
                binding.swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;

                binding.swipeRefreshLayout.setRefreshing(false);
                binding.swipeRefreshLayout.setEnabled(true);
                // loadMoreFail leaves pageListBean unchanged, so a retry from the footer asks for
                // the same nextPage again.
                adapter.loadMoreFail();
                MyToast.showText(CourseAnswerActivity.this, errorMsg);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;

                binding.swipeRefreshLayout.setRefreshing(false);
                binding.swipeRefreshLayout.setEnabled(true);
                adapter.loadMoreFail();
                MyToast.showText(CourseAnswerActivity.this, msg);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Sends each child view click by its id. Every branch reads the row at position from dataList.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // The article block opens the course detail for the row's articleId.
        if (id == R.id.article_layout) {
            CourseDetailActivity.startActivity(this, dataList.get(position).articleId);
        } else if (id == R.id.comment_back) {//回复问答
            MeAnswerBean item = dataList.get(position);
            // No reply dialog is opened for the user's own answers.
            if (item.userId == userId) return;

            String hint = "回复“" + item.userName + "”";
            // The dialog is rebuilt only when it is missing or was built for another row.
            // Reopening on the same row reuses the existing instance, hint included.
            if (inputChildReplyDialog == null) {
                initReplyDialog(position, hint);
            } else if (inputChildReplyDialog.getSymbol() != position) {
                initReplyDialog(position, hint);
            }
            inputChildReplyDialog.show();
        } else if (id == R.id.comment_avatar) {//点击头像
            MeHomePageActivity.startActivity(this, dataList.get(position).userId);
        } else if (id == R.id.article_img) {//点击文章图片
            // Rows without media return without doing anything. Only the first media entry is ever
            // opened.
            if (dataList.get(position).articleMediaDTOList == null) {
                return;
            } else if (dataList.get(position).articleMediaDTOList.size() <= 0) {
                return;
            }
            Media media = dataList.get(position).articleMediaDTOList.get(0);
            // An mp4 mime opens the video player. Any other type opens the image viewer with a
            // one-item list starting at index 0.
            if (TextUtils.equals(media.mime, "video/mp4")) {
                VideoNewActivity.startActivity(this, media.getMediaPath(), true);
            } else {
                List<String> list = new ArrayList<>();
                list.add(media.getMediaPath());
                ImageDetailActivity.startActivity(this, 0, list, false);
            }
        } else if (id == R.id.comment_layout) {
            long questionId = 0;
            // A top-level answer (parentId 0) opens its own questionId. A reply opens its
            // parentId. For example, parentId 57 opens question 57 no matter what questionId
            // holds.
            if (dataList.get(position).parentId == 0) {
                //父级
                questionId = dataList.get(position).questionId;
            } else {
                //子集
                questionId = dataList.get(position).parentId;
            }
            CourseQuestionListActivity.startActivity(this, questionId);
        }
    }


    /**
     * Builds a new reply dialog for the row at symbol: "回复" button, review notice, a 200-character
     * limit and the given hint.
     */
    private void initReplyDialog(int symbol, String hint) {
        inputChildReplyDialog = new InputTextMsgDialog(this, R.style.dialog_center);
        inputChildReplyDialog.setBtnText("回复");
        inputChildReplyDialog.setTagText("回复需审核");
        inputChildReplyDialog.setHint(hint);
        inputChildReplyDialog.setSymbol(symbol);
        inputChildReplyDialog.setMaxNumber(200);
        inputChildReplyDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg, InputTextMsgDialog dialog) {
                MyUtil.DLog("bdfgz", "" + dialog.getSymbol());
                // The row is looked up again by the dialog's symbol at send time, not captured
                // when the dialog was built.
                MeAnswerBean replyBean = dataList.get(dialog.getSymbol());
                // 别人文章下只处理子评论
                if (replyBean.articleUserId != userId && replyBean.parentId != 0) {
                    if (replyBean.parentUserId == userId) {
                        //我的评论
                        if (replyBean.notifyUserId == 0) {
                            // Every branch passes the row's parentId as the thread and the row
                            // author's userId as the user to notify.
                            issueQuestion(dialog, replyBean.articleId, msg, replyBean.parentId, replyBean.userId);
                        } else if (replyBean.notifyUserId == userId) {
                            issueQuestion(dialog, replyBean.articleId, msg, replyBean.parentId, replyBean.userId);
                        } else {
                            issueQuestion(dialog, replyBean.articleId, msg, replyBean.parentId, replyBean.userId);
                        }
                    } else if (replyBean.notifyUserId != 0 && replyBean.notifyUserId == userId) {
                        //别人评论，给我回复
                        issueQuestion(dialog, replyBean.articleId, msg, replyBean.parentId, replyBean.userId);
                    }
                } else if (replyBean.articleUserId == userId) {
                    //我的文章
                    if (replyBean.parentId == 0) {
                        issueQuestion(dialog, replyBean.articleId, msg, replyBean.questionId, 0);
                    } else {
                        issueQuestion(dialog, replyBean.articleId, msg, replyBean.parentId, replyBean.userId);
                    }
                }
            }
        });
    }

    /**
     * Posts a reply through HttpTask.issueQuestion with a progress dialog shown. The input dialog
     * is closed only on success, so after an error or failure it stays open.
     */
    public void issueQuestion(InputTextMsgDialog dialog, long articleId, String content, long parentId, int notifyUserId) {
        waitDialogUtil.showProgressDialog("");
        com.mirozo.app.http.newHttp.HttpTask.issueQuestion(
                getSharePreferenceUtil().getToken(),
                userId, articleId, content, parentId, notifyUserId, new com.mirozo.app.http.newHttp.HttpTask.OnResponseListener<BaseResultNewBean>() {
                    @Override
                    public void onSuccess(BaseResultNewBean entity) {
                        if (!ActivityCollector.isActivityExist(nowClass)) return;

                        waitDialogUtil.cancelDialog();
                        dialog.close();
                        // The success toast says the reply is waiting for review. The list is not
                        // refreshed, so the new reply does not appear in it.
                        MyToast.showText(CourseAnswerActivity.this, "发送成功，等待审核");
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) return;

                        waitDialogUtil.cancelDialog();
                        MyToast.showText(CourseAnswerActivity.this, errorMsg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) return;

                        waitDialogUtil.cancelDialog();
                        MyToast.showText(CourseAnswerActivity.this, msg);
                    }
                });
    }

    @Override
    public boolean onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {

        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.actionbar_back) {
            finish();
        }
    }

    /**
     * Binds MeAnswerBean rows into view_comment_history_new. It fills the avatar, name and time,
     * picks the comment wording, wires child clicks, shows the first article media and pulls out a
     * text summary.
     */
    private class RecyclerAdapter extends BaseQuickAdapter<MeAnswerBean, BaseViewHolder> {

        public RecyclerAdapter(List<MeAnswerBean> data) {
            super(R.layout.view_comment_history_new, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MeAnswerBean item) {
            ImageView headImageView = helper.getView(R.id.comment_avatar);
            MyUtil.setAvatarNew(CourseAnswerActivity.this, item.userPhoto, headImageView);
            helper.setText(R.id.comment_user, item.userName);
            helper.setText(R.id.comment_time, MyUtil.formatTime(item.createTime));


            // The wording depends on who owns the article (articleUserId), whether the row is a
            // top-level answer (parentId 0), who wrote the parent (parentUserId) and who was
            // notified (notifyUserId), all compared with the current userId.
            if (item.articleUserId == userId) {
                //我的文章
                if (item.parentId == 0) {
                    //主评论
                    helper.setGone(R.id.father_comment, false);
                    // When the user is the notified person on a top-level answer to their own
                    // article, plain text is used with no clickable span.
                    if (item.notifyUserId == userId) {
                        helper.setText(R.id.comment_content, "回复了“" + item.notifyUserName + "”：" + item.content);
                    } else {
                        TextViewFixTouchConsume contentView = helper.getView(R.id.comment_content);
                        contentView.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
                        SpannableStringBuilder spannable = new SpannableStringBuilder();
                        spannable.append("评论了“你”的文章：" + item.content);
                        // 创建一个 ClickableSpan 对象
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                // 设置链接被点击后的操作
                                MeHomePageActivity.startActivity(CourseAnswerActivity.this, item.articleUserId);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false); // 设置下划线是否显示
                                ds.setColor(getResources().getColor(R.color.colorJump)); // 设置链接文本颜色
                            }
                        };
                        // 设置链接的范围
                        spannable.setSpan(clickableSpan, 3, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        contentView.setText(spannable, TextView.BufferType.SPANNABLE);
                    }
                } else {
                    //子评论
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
                            // In this branch, the link opens parentUserId, because the reply was
                            // aimed at the parent author.
                            setMessageType1(helper, item, "“" + item.parentUserName + "”", item.parentUserId);
                        } else if (item.notifyUserId == userId) {
                            setMessageType2(helper, item, "“你”", item.notifyUserId);
                        } else {
                            setMessageType2(helper, item, "“" + item.notifyUserName + "”", item.notifyUserId);
                        }
                    }
                }
            } else {
                //别人的文章
                helper.setText(R.id.comment_content, item.content);
                helper.setGone(R.id.father_comment, false);
                if (item.parentId != 0) {
                    if (item.parentUserId == userId) {
                        //我的评论
                        if (item.notifyUserId == 0) {
                            setMessageType1(helper, item, "“你”", userId);
                        } else if (item.notifyUserId == userId) {
                            setMessageType2(helper, item, "“你”", userId);
                        } else {
                            setMessageType2(helper, item, "“" + item.notifyUserName + "”", item.notifyUserId);
                        }
                    } else if (item.notifyUserId != 0 && item.notifyUserId == userId) {
                        //别人评论，给我回复
                        setMessageType2(helper, item, "“你”", item.notifyUserId);
                    }
                }
            }

            // Registers the child ids that onItemChildClick handles. article_img is added only
            // when media exists.
            helper.addOnClickListener(R.id.comment_layout);
            helper.addOnClickListener(R.id.comment_back);
            helper.addOnClickListener(R.id.article_layout);
            helper.addOnClickListener(R.id.comment_avatar);
            // Only the first media entry is shown. The play overlay appears when its mime is
            // video/mp4, and both the image and the overlay are hidden when there is no media.
            if (item.articleMediaDTOList != null && item.articleMediaDTOList.size() > 0) {
                Media media = item.articleMediaDTOList.get(0);
                helper.setGone(R.id.article_img, true);
                ImageView miv_photo = helper.getView(R.id.article_img);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.load_default_s)
                        .error(R.mipmap.load_default_s);
                Glide.with(CourseAnswerActivity.this)
                        .load(media.path).apply(options)
                        .into(miv_photo);
                if (TextUtils.equals(media.mime, "video/mp4")) {
                    helper.setGone(R.id.play_video, true);
                } else {
                    helper.setGone(R.id.play_video, false);
                }
                helper.addOnClickListener(R.id.article_img);
            } else {
                helper.setGone(R.id.play_video, false);
                helper.setGone(R.id.article_img, false);
            }
            helper.setText(R.id.article_title, item.articleTitle);

            // 取第一个非图片、非视频段落作为摘要
            TextView contentView = helper.getView(R.id.article_content);
            // Splitting on "</p>" gives segments that each start with "<p>". For example, "<p><img
            // src=a></p><p>Hi</p>" gives "<p><img src=a>" and "<p>Hi". The first is skipped, and
            // substring(3) turns the second into "Hi". If every segment is an image or video,
            // the summary is left empty.
            contentView.setText("");
            String[] paragraphs = item.articleContent.split("</p>");
            for (int i = 0; i < paragraphs.length; i++) {
                if (!paragraphs[i].startsWith("<p><img src=") && !paragraphs[i].startsWith("<p><video src=")) {
                    String paragraphText = paragraphs[i].startsWith("<p>") ? paragraphs[i].substring(3, paragraphs[i].length()) : paragraphs[i];
                    contentView.setText(Html.fromHtml(paragraphText));
                    break;
                }
            }
        }
    }

    private void setMessageType1(BaseViewHolder helper, final MeAnswerBean item, String name, final int userId) {
        TextViewFixTouchConsume contentView = helper.getView(R.id.comment_content);
        contentView.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        String target = "回复了" + name + "：" + item.content;
        spannable.append(target);
        // 创建一个 ClickableSpan 对象
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // 设置链接被点击后的操作
                MeHomePageActivity.startActivity(CourseAnswerActivity.this, userId);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // 设置下划线是否显示
                ds.setColor(getResources().getColor(R.color.colorJump)); // 设置链接文本颜色
            }
        };
        // 设置链接的范围
        int anchor = ("回复了" + name).length();
        spannable.setSpan(clickableSpan, 3, anchor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(spannable, TextView.BufferType.SPANNABLE);

        //以下是父评论
        helper.setGone(R.id.father_comment, true);
        TextViewFixTouchConsume fatherCommentContent = helper.getView(R.id.father_comment);
        fatherCommentContent.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        SpannableStringBuilder fatherSpannable = new SpannableStringBuilder();
        fatherSpannable.append("@" + item.parentUserName);
        // 创建一个 ClickableSpan 对象
        ClickableSpan clickableSpanFather = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // 设置链接被点击后的操作
                MeHomePageActivity.startActivity(CourseAnswerActivity.this, item.parentUserId);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // 设置下划线是否显示
                ds.setColor(getResources().getColor(R.color.colorJump)); // 设置链接文本颜色
            }
        };
// 设置链接的范围
        int anchorFather = ("@" + item.parentUserName).length();
        fatherSpannable.setSpan(clickableSpanFather, 0, anchorFather, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        fatherSpannable.append("：" + item.parentContent);
        fatherCommentContent.setText(fatherSpannable, TextView.BufferType.SPANNABLE);

    }


    /**
     * Does the same as setMessageType1 but with the six-character "在问答中回复" prefix. It is used when
     * a specific user was notified.
     */
    private void setMessageType2(BaseViewHolder helper, final MeAnswerBean item, String name, final int userId) {
        TextViewFixTouchConsume contentView = helper.getView(R.id.comment_content);
        contentView.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        String target = "在问答中回复" + name + "：" + item.content;
        spannable.append(target);
        // 创建一个 ClickableSpan 对象
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // 设置链接被点击后的操作
                MeHomePageActivity.startActivity(CourseAnswerActivity.this, userId);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // 设置下划线是否显示
                ds.setColor(getResources().getColor(R.color.colorJump)); // 设置链接文本颜色
            }
        };
        // 设置链接的范围
        int anchor = ("在问答中回复" + name).length();
        spannable.setSpan(clickableSpan, 6, anchor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(spannable, TextView.BufferType.SPANNABLE);

        //以下是父评论
        helper.setGone(R.id.father_comment, true);
        TextViewFixTouchConsume fatherCommentContent = helper.getView(R.id.father_comment);
        fatherCommentContent.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        SpannableStringBuilder fatherSpannable = new SpannableStringBuilder();
        fatherSpannable.append("@" + item.parentUserName);
        // 创建一个 ClickableSpan 对象
        ClickableSpan clickableSpanFather = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // 设置链接被点击后的操作
                MeHomePageActivity.startActivity(CourseAnswerActivity.this, item.parentUserId);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // 设置下划线是否显示
                ds.setColor(getResources().getColor(R.color.colorJump)); // 设置链接文本颜色
            }
        };
// 设置链接的范围
        int anchorFather = ("@" + item.parentUserName).length();
        // Same parent line as in setMessageType1: "@" plus parentUserName is linked to
        // parentUserId, and the content follows as plain text.
        fatherSpannable.setSpan(clickableSpanFather, 0, anchorFather, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        fatherSpannable.append("：" + item.parentContent);
        fatherCommentContent.setText(fatherSpannable, TextView.BufferType.SPANNABLE);

    }
}
