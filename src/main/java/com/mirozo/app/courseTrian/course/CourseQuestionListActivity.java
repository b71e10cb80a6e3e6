/*
 * Shows one course question with its paginated replies, and lets a signed-in user with a bound
 * phone post replies and copy or delete their own. The question detail fills a header view inside
 * the RecyclerView adapter, while the replies fill dataList. Both requests are fired together on
 * create, on retry from the loading helper, and on pull-to-refresh. Paging state lives in
 * pageListBean: a refresh always asks for page 1 and replaces dataList, and load-more asks for
 * nextPage and appends. Every network callback first checks that the activity still exists before
 * touching views. userId and token are read from shared preferences and re-read on a login event.
 */
package com.mirozo.app.courseTrian.course;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.courseTrian.course.adapter.CourseQuestionReplyListAdapter;
import com.mirozo.app.courseTrian.course.bean.CourseQuestionBean;
import com.mirozo.app.databinding.ActivityCourseQuestionListBinding;
import com.mirozo.app.databinding.ViewCourseQuestionDetailBinding;
import com.mirozo.app.eventbus.LoginLgout.Login;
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
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own listener for refresh, load-more, row clicks, row child clicks, long
 * presses and plain view clicks. Each handler below works out what to do from the view id or the
 * list position.
 */
public class CourseQuestionListActivity extends MMBaseImmersiveActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener{
    private ActivityCourseQuestionListBinding binding;

    /**
     * Comes from the intent extra and is sent with both the detail request and the reply-list
     * request; it is 0 when the extra is missing.
     */
    private long questionId;
    /**
     * Compared with each bean's userId to label the viewer's own question and to decide which
     * replies can be answered or deleted.
     */
    private int userId;
    private String token;

    //loading帮助类
    private MMLoadingViewUtil loadingViewUtil;

    /**
     * Inflated in getHeaderView during initRecyclerView, so it exists before any detail response
     * writes into it.
     */
    private ViewCourseQuestionDetailBinding headerBinding;

    private WaitDialogUtil waitDialogUtil;

    private InputTextMsgDialog inputBottomReplyDialog;//底部回复弹窗
    /**
     * Rebuilt whenever a different row is tapped; the tapped position is kept in the dialog's
     * symbol.
     */
    private InputTextMsgDialog inputChildReplyDialog;//回复回复弹窗

    /**
     * Stays null until the detail request succeeds; the ask button only gets its click listener at
     * that point, so the reply dialog can read it.
     */
    private CourseQuestionBean courseQuestionBean;//文章问答详情
    private BottomDialog bottomCommentDialog;//评论底部对话框
    /**
     * Key under which the long-pressed row index is stored on the bottom dialog, to be read back
     * when a menu item is chosen.
     */
    private final String COMMENT_POSITION = "comment_position";

    /**
     * This same list object is given to the adapter in its constructor and again in setNewData, so
     * clearing or filling it here changes the rows shown.
     */
    private List<CourseQuestionBean> dataList = new ArrayList<>();
    private CourseQuestionReplyListAdapter questionAdapter;
    /**
     * Null until the first reply page arrives; load-more finishes at once while it is null.
     */
    private PageListBean pageListBean;//分页

    /**
     * The extra key must match the one read in onCreate, or questionId falls back to 0.
     */
    public static void startActivity(Context context, long questionId) {
        Intent intent = new Intent(context, CourseQuestionListActivity.class);
        intent.putExtra("COURSE_QUESTION_ID", questionId);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityCourseQuestionListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        questionId = getIntent().getLongExtra("COURSE_QUESTION_ID", 0L);
        // Read before initRecyclerView because the adapter receives userId when it is constructed.
        userId = getSharePreferenceUtil().getUserId();
        token = getSharePreferenceUtil().getToken();

        // Registered before any request is made, and unregistered in onDestroy so the bus holds no
        // reference after the activity closes.
        EventBus.getDefault().register(this);
        this.waitDialogUtil = new WaitDialogUtil(this);

        initView();
        initRecyclerView();
        initBottomDialog();

        // The retry action re-issues both requests, the same pair used on first load and on
        // refresh.
        loadingViewUtil = new MMLoadingViewUtil(this, binding.contentView, () -> {
            refreshQuestionDetail();
            refreshQuestionReplyList();
        });

        // The two requests run independently: the detail result drives the loading and error view,
        // and the list result drives the refresh spinner and the empty view.
        refreshQuestionDetail();
        refreshQuestionReplyList();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }


    /**
     * Runs on the main thread, so later replies and deletes send the new credentials; the adapter
     * keeps the userId it was built with.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(Login status){
        //登录成功，修改数据
        userId = getSharePreferenceUtil().getUserId();
        token = getSharePreferenceUtil().getToken();
    }

    private void initView() {
        binding.actionbarLayout.setBackgroundColor(resource.getColor(R.color.white));
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.actionbarTitle.setText("问答详情");

        binding.contentTopBg.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider spacing and insets are given in mm and converted to pixels for the current
        // screen.
        binding.recyclerView.addItemDecoration(new VerticalItemDecoration((int) MyUtil.mm2px(getResources(), 3), resource.getColor(R.color.si_stroke), 1, false, (int) MyUtil.mm2px(getResources(), 203), (int) MyUtil.mm2px(getResources(), 45)));

        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        questionAdapter = new CourseQuestionReplyListAdapter(dataList, userId);
        questionAdapter.setHeaderView(getHeaderView());
        // Keeps the question header visible above the empty view when there are no replies.
        questionAdapter.setHeaderAndEmpty(true);
        questionAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more is tied to the RecyclerView and calls onLoadMoreRequested when the list is
        // scrolled near its end.
        questionAdapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.recyclerView.setAdapter(questionAdapter);
        questionAdapter.setOnItemClickListener(this);
        questionAdapter.setOnItemChildClickListener(this);
        questionAdapter.setOnItemLongClickListener(this);
    }

    private View getHeaderView() {
        headerBinding = ViewCourseQuestionDetailBinding.inflate(getLayoutInflater());

        // The avatar click is routed to onClick through its question_avatar id.
        headerBinding.questionAvatar.setOnClickListener(this);

        return headerBinding.getRoot();
    }

    private void initBottomDialog() {
        // Built once and reused: onItemLongClick fills in its items and the row position each time
        // it opens.
        bottomCommentDialog = new BottomDialog(CourseQuestionListActivity.this, new BottomDialog.OnBottomItemClick() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BottomDialogBean bottomDialogBean = (BottomDialogBean) adapter.getData().get(position);
                // The position stored in onItemLongClick; it indexes dataList for both copy and
                // delete.
                int commentPosition = (int) bottomCommentDialog.getTag(COMMENT_POSITION);
                if (TextUtils.equals(bottomDialogBean.name, "复制")) {
                    MyUtil.copyToClipboard(CourseQuestionListActivity.this, dataList.get(commentPosition).content);
                } else if (TextUtils.equals(bottomDialogBean.name, "删除")) {
                    CustomDialog customDialog = new CustomDialog(CourseQuestionListActivity.this,R.style.dialog);
                    customDialog.setTitle("提示").setContent("确定删除这条回复？").setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                        @Override
                        public void onPositiveClick(Dialog dialog) {
                            // The delete request takes the reply's own questionId, not the id of
                            // the question shown in the header.
                            HttpTask.deleteQuestion(token, userId, dataList.get(commentPosition).questionId, new HttpTask.OnResponseListener<BaseResultNewBean>() {
                                @Override
                                public void onSuccess(BaseResultNewBean baseResultBean) {
                                    if (!ActivityCollector.isActivityExist(nowClass)){
                                        return;
                                    }
                                    MyToast.showText(CourseQuestionListActivity.this, resource.getString(R.string.delete_success));
                                    // Only the local row is removed on success; the list is not
                                    // reloaded from the server.
                                    questionAdapter.remove(commentPosition);
                                }

                                @Override
                                public void onError(Throwable e, String ret) {
                                    if (!ActivityCollector.isActivityExist(nowClass)){
                                        return;
                                    }
                                    MyToast.showText(CourseQuestionListActivity.this, ret);
                                }

                                @Override
                                public void onFailure(int errorCode, String ret) {
                                    if (!ActivityCollector.isActivityExist(nowClass)){
                                        return;
                                    }
                                    MyToast.showText(CourseQuestionListActivity.this, ret);
                                }
                            });

                            // The confirm dialog closes as soon as the request is sent, without
                            // waiting for the result.
                            dialog.cancel();
                        }
                    }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                        @Override
                        public void onNegativeClick(Dialog dialog) {

                        }
                    }).show();

                    customDialog.setCancelOutside(true);
                }
            }
        });
    }

    private void refreshQuestionDetail(){
        // Fills the header and clears the loading view; a null bean, an error or a failure all end
        // in the error view with its retry action.
        HttpTask.getCourseQuestionDetail(questionId, new HttpTask.OnResponseListener<CourseQuestionBean>() {
            @Override
            public void onSuccess(CourseQuestionBean bean) {
                if (!ActivityCollector.isActivityExist(nowClass)){
                    return;
                }
                if (bean != null) {
                    courseQuestionBean = bean;
                    MyUtil.setAvatarNew(CourseQuestionListActivity.this, bean.userPhoto, headerBinding.questionAvatar);
                    // The viewer's own question gets the "(我)" prefix, e.g. userId 7 and
                    // bean.userId 7 gives "(我)" + name.
                    headerBinding.questionName.setText(userId == bean.userId ? "(我)" + bean.userName : bean.userName);
                    headerBinding.questionTime.setText(MyUtil.formatTime(bean.createTime));
                    headerBinding.questionContent.setText(bean.content);
                    headerBinding.questionAnswerCount.setText("共" + bean.childCount + "条回答");
                    // The ask button is made clickable only now, once courseQuestionBean is set.
                    binding.courseAskBtn.setOnClickListener(CourseQuestionListActivity.this);

                    loadingViewUtil.cancelLoadingDelay();
                } else {
                    loadingViewUtil.loadErrorDelay();
                }
            }

            @Override
            public void onError(Throwable e, String ret) {
                if (!ActivityCollector.isActivityExist(nowClass)){
                    return;
                }
                loadingViewUtil.loadErrorDelay();
            }

            @Override
            public void onFailure(int errorCode, String ret) {
                if (!ActivityCollector.isActivityExist(nowClass)){
                    return;
                }
                loadingViewUtil.loadErrorDelay();
            }
        });
    }

    private void refreshQuestionReplyList(){
        // Always asks for page 1, so it serves as first load, pull-to-refresh and the reload after
        // a reply is posted.
        HttpTask.getCourseQuestionReplyList(questionId, 1, new HttpTask.OnResponseListener<PageListBean<CourseQuestionBean>>() {
            @Override
            public void onSuccess(PageListBean<CourseQuestionBean> bean) {
                if (!ActivityCollector.isActivityExist(nowClass)){
                    return;
                }
                // The list is cleared before bean is checked, so a null response also empties the
                // list before the empty view is set.
                if (dataList.size() > 0)
                    dataList.clear();
                if (bean != null) {
                    // Stores the paging cursor that onLoadMoreRequested reads for hasNextPage and
                    // nextPage.
                    pageListBean = bean;
                    if (bean.list!=null && bean.list.size() > 0){
                        dataList.addAll(bean.list);
                    }else{
                        //显示空页面
                        questionAdapter.setEmptyView(MyUtil.getMMDefaultEmptyView(CourseQuestionListActivity.this, "还没有人进行回答"));
                    }
                } else {
                    //显示空页面
                    questionAdapter.setEmptyView(MyUtil.getMMDefaultEmptyView(CourseQuestionListActivity.this, "还没有人进行回答"));
                }
                //展示数据
                questionAdapter.setNewData(dataList);

                binding.swipeRefreshLayout.setRefreshing(false);
                // Re-enables load-more, which a failed refresh turns off.
                questionAdapter.setEnableLoadMore(true);
            }

            @Override
            public void onError(Throwable e, String ret) {
                if (!ActivityCollector.isActivityExist(nowClass)){
                    return;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
                // Load-more stays off until a later refresh succeeds, so no next page is asked for
                // from a failed state.
                questionAdapter.setEnableLoadMore(false);
                MyToast.showText(CourseQuestionListActivity.this, ret);
            }

            @Override
            public void onFailure(int errorCode, String ret) {
                if (!ActivityCollector.isActivityExist(nowClass)){
                    return;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
                questionAdapter.setEnableLoadMore(false);
                MyToast.showText(CourseQuestionListActivity.this, ret);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by id across the back button, the ask button and the header avatar.
        if (v.getId() == R.id.actionbar_back) {
            finish();
        } else if (v.getId() == R.id.course_ask_btn) {
            //问答
            if (ActivityStartUtil.isLogin(this)) {
                // A signed-in user with no bound phone is sent to phone binding instead of the
                // reply dialog.
                String phone = getSharePreferenceUtil().getUserPhone();
                if (TextUtils.isEmpty(phone)) {
                    MyUtil.bindPhone(CourseQuestionListActivity.this, "根据国家相关规定，回答提问需绑定手机号");
                } else {
                    //开启问答
                    if (inputBottomReplyDialog == null) {
                        // Created on first use and then reused, so its hint keeps the question
                        // author's name from that first open.
                        inputBottomReplyDialog = new InputTextMsgDialog(CourseQuestionListActivity.this, R.style.dialog_center);
                        inputBottomReplyDialog.setBtnText("回复");
                        inputBottomReplyDialog.setTagText("回复需审核");
                        inputBottomReplyDialog.setHint("回复“" + courseQuestionBean.userName + "”");
                        inputBottomReplyDialog.setMaxNumber(200);
                        // Top-level replies use the question's id as parent and 0 as notifyUser.
                        inputBottomReplyDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                            @Override
                            public void onTextSend(String msg, InputTextMsgDialog dialog) {
                                //回复问答
                                issueQuestion(dialog, courseQuestionBean.articleId, msg, courseQuestionBean.questionId, 0);
                            }
                        });
                    }
                    inputBottomReplyDialog.show();
                }
            }
        } else if (v.getId() == R.id.question_avatar) {
            // Uses courseQuestionBean.userId, which is set only after the detail has loaded.
            MeHomePageActivity.startActivity(CourseQuestionListActivity.this, courseQuestionBean.userId);
        }
    }

    @Override
    public void onRefresh() {
        refreshQuestionDetail();
        refreshQuestionReplyList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //回复
        if (ActivityStartUtil.isLogin(this)) {
            String phone = getSharePreferenceUtil().getUserPhone();
            if (TextUtils.isEmpty(phone)) {
                MyUtil.bindPhone(CourseQuestionListActivity.this, "根据国家相关规定，回答提问需绑定手机号");
            } else {
                if (dataList.get(position).userId != userId) {
                    //回复
                    String hint = "回复“" + dataList.get(position).userName + "”";
                    if (inputChildReplyDialog == null) {
                        initChildReplyDialog(position, hint);
                    } else {
                        // Reuses the dialog only when it was built for the same row. For example,
                        // tapping row 2 and then row 5 rebuilds it, so the hint and the target
                        // match row 5.
                        if (inputChildReplyDialog.getSymbol() != position) {
                            initChildReplyDialog(position, hint);
                        }
                    }
                    inputChildReplyDialog.setHint(hint);
                    inputChildReplyDialog.show();
                }
            }
        }
    }

    /**
     * Replaces any earlier child dialog, so only the latest tapped row has a live dialog.
     */
    private void initChildReplyDialog(int position, String hint) {
        inputChildReplyDialog = new InputTextMsgDialog(CourseQuestionListActivity.this, R.style.dialog_center);
        inputChildReplyDialog.setBtnText("回复");
        inputChildReplyDialog.setTagText("回复需审核");
        inputChildReplyDialog.setHint(hint);
        inputChildReplyDialog.setSymbol(position);
        inputChildReplyDialog.setMaxNumber(200);
        inputChildReplyDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg, InputTextMsgDialog dialog) {
                //回复问答
                CourseQuestionBean bean = dataList.get(dialog.getSymbol());
                // The parent is still the question's id; the reply author's userId is passed as
                // notifyUser.
                issueQuestion(dialog, courseQuestionBean.articleId, msg, courseQuestionBean.questionId, bean.userId);
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the avatar child view reacts; it opens that reply author's home page.
        if (view.getId() == R.id.course_question_avatar) {
            MeHomePageActivity.startActivity(CourseQuestionListActivity.this, dataList.get(position).userId);
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        List<BottomDialogBean> bottomDialogBeans = new ArrayList<>();
        bottomDialogBeans.add(new BottomDialogBean("复制", "复制回复到剪切板"));
        if (getSharePreferenceUtil().getUserId() == dataList.get(position).userId) {
            bottomDialogBeans.add(new BottomDialogBean("删除", "删除该评论"));
        }
        // The tag and the item list must be set before showDialog, because the item handler reads
        // the position back from this tag.
        bottomCommentDialog.setTag(COMMENT_POSITION, position);
        bottomCommentDialog.notifyData(bottomDialogBeans);
        bottomCommentDialog.showDialog();
        // Returns true, so the long press is consumed and the row's reply tap does not follow.
        return true;
    }

    /**
     * Shows a wait dialog and posts a reply; on success it closes the input dialog and reloads
     * page 1.
     */
    public void issueQuestion(InputTextMsgDialog dialog, long articleId, String content, long parent, int notifyUser) {
        waitDialogUtil.showProgressDialog("");
        HttpTask.issueQuestion(token, userId, articleId, content, parent, notifyUser, new HttpTask.OnResponseListener<BaseResultNewBean>() {
            @Override
            public void onSuccess(BaseResultNewBean baseResultBean) {
                if (!ActivityCollector.isActivityExist(nowClass)){
                    return;
                }
                waitDialogUtil.cancelDialog();
                dialog.close();
                // Turns off focus-in-touch on the header and the list after the input dialog
                // closes.
                headerBinding.getRoot().setFocusableInTouchMode(false);
                binding.recyclerView.setFocusableInTouchMode(false);
                // Reloads the replies from page 1 and resets the paging cursor; the toast says the
                // new reply is still under review.
                refreshQuestionReplyList();
                MyToast.showText(CourseQuestionListActivity.this, "发送成功，等待审核");
            }

            @Override
            public void onError(Throwable e, String ret) {
                if (!ActivityCollector.isActivityExist(nowClass)){
                    return;
                }
                // On error or failure the input dialog stays open, so the typed text is not lost.
                waitDialogUtil.cancelDialog();
                MyToast.showText(CourseQuestionListActivity.this, ret);
            }

            @Override
            public void onFailure(int errorCode, String ret) {
                if (!ActivityCollector.isActivityExist(nowClass)){
                    return;
                }
                waitDialogUtil.cancelDialog();
                MyToast.showText(CourseQuestionListActivity.this, ret);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        if (pageListBean == null) {
            questionAdapter.loadMoreComplete();
            return;
        }

        if (!pageListBean.hasNextPage){
            questionAdapter.loadMoreEnd();
            return;
        }

        // Pull-to-refresh is turned off while a page is being fetched and turned back on in every
        // callback that reaches the activity.
        binding.swipeRefreshLayout.setEnabled(false);
        HttpTask.getCourseQuestionReplyList(this.questionId, pageListBean.nextPage, new HttpTask.OnResponseListener<PageListBean<CourseQuestionBean>>() {
            @Override
            public void onSuccess(PageListBean<CourseQuestionBean> bean) {
                if (!ActivityCollector.isActivityExist(nowClass)){
                    return;
                }
                // A null bean or an empty page ends paging; a non-empty page is appended through
                // addData and paging continues.
                if (bean != null) {
                    pageListBean = bean;
                    if (bean.list!=null && bean.list.size() > 0){
                        questionAdapter.addData(bean.list);
                        questionAdapter.loadMoreComplete();
                    }else{
                        questionAdapter.loadMoreEnd();
                    }
                } else {
                    questionAdapter.loadMoreEnd();
                }

                binding.swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable e, String ret) {
                if (!ActivityCollector.isActivityExist(nowClass)){
                    return;
                }
                binding.swipeRefreshLayout.setEnabled(true);
                // Marks this load as failed so the adapter can retry the same page, since
                // pageListBean is left unchanged.
                questionAdapter.loadMoreFail();
                MyToast.showText(CourseQuestionListActivity.this, ret);
            }

            @Override
            public void onFailure(int errorCode, String ret) {
                if (!ActivityCollector.isActivityExist(nowClass)){
                    return;
                }
                binding.swipeRefreshLayout.setEnabled(true);
                questionAdapter.loadMoreFail();
                MyToast.showText(CourseQuestionListActivity.this, ret);
            }
        });
    }
}
