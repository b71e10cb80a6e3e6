/*
 * Shows one course article: a title header, content rows of text, images, GIFs and videos parsed
 * from HTML, a function row, and paged reader questions, plus bottom-bar actions to ask, favorite,
 * share and jump to the questions. Loading runs as a chain. refreshData fetches the reader's share
 * and VIP status when a token exists, then getCourseDetail fetches the article. Its success builds
 * the rows and only then requests page one of questions. When isNeedShadow reports no access, only
 * about a third of the content is shown, and a recorded share reloads the status and rebuilds the
 * rows.
 */
package com.mirozo.app.courseTrian.course;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.courseTrian.course.adapter.CourseDetailAdapter;
import com.mirozo.app.courseTrian.course.bean.CourseBean;
import com.mirozo.app.courseTrian.course.bean.CourseContentBean;
import com.mirozo.app.courseTrian.course.bean.CourseDetailItemBean;
import com.mirozo.app.courseTrian.course.bean.CourseFunctionBean;
import com.mirozo.app.courseTrian.course.bean.CourseShareBean;
import com.mirozo.app.databinding.ActivityCourseDetailBinding;
import com.mirozo.app.databinding.ViewCourseDetailHeaderBinding;
import com.mirozo.app.eventbus.LoginLgout.Login;
import com.mirozo.app.eventbus.course.OnCourseShare;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.me.homepage.MeHomePageActivity;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.PermissionsUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.vip.VipPayActivity;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.InputTextMsgDialog;
import com.mirozo.app.widget.CustomDialog.bottomDialog.BottomDialog;
import com.mirozo.app.widget.CustomDialog.bottomDialog.BottomDialogBean;
import com.mirozo.app.widget.CustomDialog.shareDialog.BottomShareDialog;
import com.mirozo.app.widget.CustomDialog.shareDialog.ShareUtils;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.edit.EditActivity;
import com.mirozo.app.widget.edit.EditActivityNew;
import com.mirozo.app.widget.imageDetail.ImageDetailActivity;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.videoDetail.VideoNewActivity;
import com.mirozo.app.widget.videoDetail.VideoNewCourseActivity;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;
import com.mirozo.app.widget.widgetUtils.OnDoubleClickListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own listener for button clicks, adapter item and child clicks and long clicks,
 * load-more and pull-to-refresh. Each callback below tells its sources apart by view id, adapter
 * identity or the row's item type.
 */
public class CourseDetailActivity extends MMBaseImmersiveActivity implements
        View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemLongClickListener,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemChildLongClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    private ActivityCourseDetailBinding binding;
    private ViewCourseDetailHeaderBinding headerBinding;

    /**
     * Progress dialog shown while a question is sent or a QR code is read; each request's
     * callbacks close it again.
     */
    private WaitDialogUtil waitDialogUtil;
    /**
     * Wraps contentLayout with loading, error and retry states for the whole page; released in
     * onDestroy.
     */
    private MMLoadingViewUtil loadingViewUtil;
    private CourseDetailAdapter recyclerAdapter;
    /**
     * Every row of the list in order: content rows, one function row, then question rows. The
     * adapter is built on this same list, so the adapter's addData and remove change it, and
     * handlers index it with the positions the adapter reports.
     */
    private List<CourseDetailItemBean> dataList = new ArrayList<>();

    /**
     * Three reusable bottom menus: article actions from the more button, image actions on a long
     * press of an image, and copy or delete on a long press of a question. Their entries are set
     * with notifyData just before each showDialog.
     */
    private BottomDialog bottomDialog;
    private BottomDialog bottomImgDialog;
    private BottomDialog bottomCommentDialog;
    /**
     * Share target picker; whichever position is chosen goes to shareClick.
     */
    private BottomShareDialog bottomShareDialog;

    /**
     * Most recent page of questions, read by onLoadMoreRequested for hasNextPage and nextPage;
     * while it is null, load-more just completes without a request.
     */
    private PageListBean pageListBean;

    /**
     * Id from the COURSE_ID extra, 0 if the extra is missing; sent with every request on this
     * page.
     */
    private long courseId;
    /**
     * Article from the last successful detail load, null before that. The more menu, favoriting
     * and sharing read its fields, so their controls stay unclickable until handleCourseOther
     * enables them.
     */
    private CourseBean courseDetail;
    /**
     * Share and VIP status of the current reader; an empty bean when there is no token. It feeds
     * isNeedShadow and the function row flags.
     */
    private CourseShareBean courseShare;

    /**
     * Index in dataList of the first question row, equal to the number of content rows plus the
     * function row. It is set at the end of handleCourseContent and used to drop old questions and
     * to scroll to them.
     */
    private int questionStart;

    /**
     * 启动方法
     *
     * @param aId
     */
    public static void startActivity(Context context, long aId) {
        // Puts the id under the COURSE_ID key that onCreate reads back with getLongExtra.
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("COURSE_ID", aId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        // The binding must exist before initView and initRecyclerView, which both read its views.
        binding = ActivityCourseDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        courseId = getIntent().getLongExtra("COURSE_ID", 0);

        waitDialogUtil = new WaitDialogUtil(this);
        // Registered here and unregistered in onDestroy, so login, logout and share events reach
        // onLogin and OnCourseShare only while the page exists.
        EventBus.getDefault().register(this);

        initView();
        initBottomView();
        initRecyclerView();
        // Built after the recycler view is set up so it can wrap contentLayout; its retry action
        // reruns the full refreshData chain.
        loadingViewUtil = new MMLoadingViewUtil(this, binding.contentLayout, () -> {
            refreshData();
        });
        // Gives the loading state its own bar, whose click closes the page, since the normal
        // action bar may not be usable before the article loads.
        loadingViewUtil.setImmersiveBar(view -> {
            finish();
        }, "教学详情");
        // First load; the same chain runs again on retry, on pull-to-refresh and after any login
        // or logout event.
        refreshData();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 1006 is the one showNeedPermissionDialog uses, so only the storage
            // request is handled here.
            if (requestCode == 1006) {//存储权限回调
                // A single denied entry is enough to offer the settings page; grants of the other
                // entries do not change that.
                boolean getAllsuccess = true;
                for (int i : grantResults) {
                    if (i == PackageManager.PERMISSION_DENIED) {
                        getAllsuccess = false;
                    }
                }
                if (!getAllsuccess) {
                    showGetPermissionDialog();
                }
            }
        }
        // Every request code is still passed on to the base class after the storage check.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 去获取权限
     */
    private void showGetPermissionDialog() {
        // Shown after a denial. The confirm action opens this app's system details page through a
        // package: URI, where the permission can be granted by hand; the cancel action does
        // nothing.
        MyUtil.showPermissionDialog(this, "您已拒绝了该功能所需权限的授权，如需继续使用该功能可前往应用权限设置页面重新授权再使用该功能。",
                "前往授权",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
    }

    /**
     * 显示存储权限弹窗
     */
    private void showNeedPermissionDialog() {
        // Explains the storage need before asking. Only the confirm action sends the request, with
        // code 1006 so that the result lands in onRequestPermissionsResult.
        MyUtil.showPermissionDialog(this, "当前功能需要获取“手机存储权限”，用于保存图片，需要授权才能正常使用，是否授权？",
                "授权",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new PermissionsUtil().requestAllPermission(CourseDetailActivity.this, 1006,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate; the loading view helper is released only if it
        // was created.
        EventBus.getDefault().unregister(this);
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 登录和登出
     *
     * @param login
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(Login login) {
        // Login and logout both change the token and user id, so the whole page is reloaded to
        // refetch the share status, the article and the questions.
        refreshData();
    }

    /**
     * 教学详情的分享
     *
     * @param onCourseShare
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCourseShare(OnCourseShare onCourseShare) {
        // Lets other parts of the program open this page's share flow through an event, with the
        // same login prompt as the bar button.
        shareCourse();
    }

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);

        binding.actionbarBack.setOnClickListener(this);
        binding.actionbarMore.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so setClickable(false) has to come after it.
        // These buttons stay disabled until handleCourseOther turns them on, because their
        // handlers read courseDetail.
        binding.actionbarMore.setClickable(false);
        binding.courseAskBtn.setOnClickListener(this);
        binding.courseQuestionImg.setOnClickListener(this);
        binding.courseCollectImg.setOnClickListener(this);
        binding.courseShareImg.setOnClickListener(this);
        binding.courseAskBtn.setClickable(false);
        binding.courseQuestionImg.setClickable(false);
        binding.courseCollectImg.setClickable(false);
        binding.courseShareImg.setClickable(false);

        // A double tap on the action bar jumps the list back to its first position.
        binding.actionbarLayout.setOnTouchListener(new OnDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {
            @Override
            public void onDoubleClick() {
                binding.recyclerView.scrollToPosition(0);
            }
        }));
    }

    private void initBottomView() {
        bottomDialog = new BottomDialog(this, new BottomDialog.OnBottomItemClick() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Entries are matched by their displayed name, so these strings must equal the
                // ones onClick builds for this menu.
                BottomDialogBean dialogBean = (BottomDialogBean) adapter.getData().get(position);
                // Both the favorite and the unfavorite entry call collectCourse, which takes the
                // direction from courseDetail.userFavoriteStatus.
                if (TextUtils.equals(dialogBean.name, "收藏") || TextUtils.equals(dialogBean.name, "取消收藏")) {
                    collectCourse();//收藏
                } else if (TextUtils.equals(dialogBean.name, "举报")) {
                    // Reporting needs a login; the course id goes in the bundle under
                    // report_course together with the report edit type.
                    if (ActivityStartUtil.isLogin(CourseDetailActivity.this)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("editType", EditActivity.EDIT_COURSE_REPORT);
                        bundle.putLong("report_course", courseId);
                        ActivityStartUtil.startEditActivity(CourseDetailActivity.this, bundle);
                    }
                }
            }
        });

        bottomImgDialog = new BottomDialog(this, new BottomDialog.OnBottomItemClick() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //保存图片
                BottomDialogBean dialogBean = (BottomDialogBean) adapter.getData().get(position);
                // The image path comes from the MEDIA_PATH tag that onItemChildLongClick set
                // before this menu was shown.
                if (TextUtils.equals(dialogBean.name, "保存图片")) {
                    // Without storage permission no download starts. The explanation dialog asks
                    // first, and the user has to pick save again once it is granted.
                    if (new PermissionsUtil().checkPermissions(CourseDetailActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        MyUtil.downloadImg(CourseDetailActivity.this, (String) bottomImgDialog.getTag(MEDIA_PATH));
                    } else {
                        showNeedPermissionDialog();
                    }
                } else if (TextUtils.equals(dialogBean.name, "识别图中二维码")) {
                    //识别二维码
                    waitDialogUtil.showProgressDialog("");
                    // The progress dialog shown just above is closed in both callbacks. A
                    // non-empty result is opened as a web page, and an empty one only gets a
                    // toast.
                    MyUtil.getQRcode(CourseDetailActivity.this, (String) bottomImgDialog.getTag(MEDIA_PATH), new MyUtil.NotifyQRimageListener() {
                        @Override
                        public void onSuccess(String result) {
                            waitDialogUtil.cancelDialog();
                            if (!TextUtils.isEmpty(result)) {
                                ActivityStartUtil.startWebViewActivity(CourseDetailActivity.this, result, "");
                            } else {
                                MyToast.showText(CourseDetailActivity.this, "未识别出二维码");
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            waitDialogUtil.cancelDialog();
                            MyToast.showText(CourseDetailActivity.this, msg);
                        }
                    });
                }
            }
        });

        bottomCommentDialog = new BottomDialog(this, new BottomDialog.OnBottomItemClick() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BottomDialogBean dialogBean = (BottomDialogBean) adapter.getData().get(position);
                // Position stored by onItemLongClick when this menu was opened; it is used as an
                // index into dataList.
                int commentPosition = (int) bottomCommentDialog.getTag(COMMENT_POSITION);
                if (TextUtils.equals(dialogBean.name, "复制")) {
                    //复制
                    MyUtil.copyToClipboard(CourseDetailActivity.this, dataList.get(commentPosition).questionBean.content);
                } else if (TextUtils.equals(dialogBean.name, "删除")) {
                    //删除该提问
                    CustomDialog dialog = new CustomDialog(CourseDetailActivity.this, R.style.dialog);
                    // Deleting asks for confirmation first; the question id is read from dataList
                    // at the moment confirm is pressed.
                    dialog.setTitle("提示").setContent("确定删除这条提问？").
                            setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                                @Override
                                public void onPositiveClick(Dialog dialog) {
                                    // Sent with the token and user id. The confirm dialog is
                                    // cancelled right after the request is sent, without waiting
                                    // for the reply.
                                    HttpTask.deleteQuestion(
                                            getSharePreferenceUtil().getToken(),
                                            getSharePreferenceUtil().getUserId(),
                                            dataList.get(commentPosition).questionBean.questionId,
                                            new HttpTask.OnResponseListener<BaseResultNewBean>() {
                                                @Override
                                                public void onSuccess(BaseResultNewBean result) {
                                                    // Each callback returns early once the page is gone,
                                                    // so no toast or list change touches a finished
                                                    // activity; the same guard repeats in most callbacks
                                                    // below.
                                                    if (!ActivityCollector.isActivityExist(nowClass)) {
                                                        return;
                                                    }
                                                    MyToast.showText(CourseDetailActivity.this,
                                                            resource.getString(R.string.delete_success));
                                                    // Removes the row through the adapter, which also
                                                    // removes it from the shared dataList.
                                                    recyclerAdapter.remove(commentPosition);
                                                }

                                                @Override
                                                public void onError(Throwable e, String msg) {
                                                    if (!ActivityCollector.isActivityExist(nowClass)) {
                                                        return;
                                                    }
                                                    MyToast.showText(CourseDetailActivity.this, msg);
                                                }

                                                @Override
                                                public void onFailure(int status, String msg) {
                                                    if (!ActivityCollector.isActivityExist(nowClass)) {
                                                        return;
                                                    }
                                                    MyToast.showText(CourseDetailActivity.this, msg);
                                                }
                                            });
                                    dialog.cancel();
                                }
                            }).setNegativeButton("取消",
                            new CustomDialog.OnNegativeListener() {
                                @Override
                                public void onNegativeClick(Dialog dialog) {
                                }
                            }).show();
                    dialog.setCancelOutside(true);
                }
            }
        });

        // Any target the user picks is passed by position to shareClick.
        bottomShareDialog = new BottomShareDialog(this, false, new BottomShareDialog.OnBottomItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                shareClick(position);
            }
        });

    }

    /**
     * Ask dialog for the bottom ask button; created on first use and kept for reuse.
     */
    private InputTextMsgDialog inputCommentMsgDialog;

    private void initRecyclerView() {
        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Receives the screen width and the user id as read when the adapter is created.
        recyclerAdapter = new CourseDetailAdapter(dataList, screenWidth, getSharePreferenceUtil().getUserId());
        // The header holds the article title, and setHeaderAndEmpty keeps it visible together with
        // any empty view.
        recyclerAdapter.addHeaderView(getHeaderView());
        recyclerAdapter.setHeaderAndEmpty(true);
        binding.recyclerView.setAdapter(recyclerAdapter);

        recyclerAdapter.setOnItemClickListener(this);
        recyclerAdapter.setOnItemLongClickListener(this);
        recyclerAdapter.setOnItemChildClickListener(this);
        recyclerAdapter.setOnItemChildLongClickListener(this);
        // Load-more is tied to the recycler view; getCourseQuestionList switches it off while page
        // one loads.
        recyclerAdapter.setOnLoadMoreListener(this, binding.recyclerView);
        recyclerAdapter.setLoadMoreView(new CustomLoadMoreView());
    }

    private View getHeaderView() {
        // The binding is kept so handleCourseOther and issueQuestion can reach the header later.
        headerBinding = ViewCourseDetailHeaderBinding.inflate(getLayoutInflater());
        return headerBinding.getRoot();
    }

    /**
     * Builds the footer shown when a course has no questions; its button goes to the empty_go
     * branch of onClick. A new view is inflated on each call, so callers add it only when no
     * footer exists yet.
     */
    public View getCourseQuestionEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.view_course_question_empty, null);
        view.findViewById(R.id.empty_go).setOnClickListener(this);
        return view;
    }

    /**
     * 获取数据
     */
    private void refreshData() {
        // Without a token there is no share status to fetch, so an empty CourseShareBean is stored
        // and the detail load starts at once. Otherwise the status must arrive first, because
        // handleCourseContent reads it.
        if (TextUtils.isEmpty(getSharePreferenceUtil().getToken())) {
            courseShare = new CourseShareBean();
            getCourseDetail();
        } else {
            HttpTask.getCourseShareDetail(
                    getSharePreferenceUtil().getToken(),
                    getSharePreferenceUtil().getUserId(),
                    courseId,
                    new HttpTask.OnResponseListener<CourseShareBean>() {
                        @Override
                        public void onSuccess(CourseShareBean courseShareBean) {
                            // Stored before getCourseDetail, so the rows built after it use this
                            // status.
                            courseShare = courseShareBean;
                            getCourseDetail();
                        }

                        @Override
                        public void onError(Throwable e, String msg) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            // Stops the refresh spinner and switches the page to its error view
                            // with retry.
                            binding.swipeRefreshLayout.setRefreshing(false);
                            MyToast.showText(CourseDetailActivity.this, msg);
                            loadingViewUtil.loadErrorDelay();
                        }

                        @Override
                        public void onFailure(int status, String msg) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            // A 404 means the article no longer exists, so the user gets a toast
                            // and the page closes instead of showing the error view.
                            if (status == 404) {
                                MyToast.showText(CourseDetailActivity.this, "文章已被删除");
                                CourseDetailActivity.this.finish();
                            } else {

                                binding.swipeRefreshLayout.setRefreshing(false);
                                MyToast.showText(CourseDetailActivity.this, msg);
                                loadingViewUtil.loadErrorDelay();
                            }
                        }
                    });
        }
    }

    private void getCourseDetail() {
        // The detail request needs only the user id, not the token.
        HttpTask.getCourseDetail(
                getSharePreferenceUtil().getUserId(),
                courseId,
                new HttpTask.OnResponseListener<CourseBean>() {
                    @Override
                    public void onSuccess(final CourseBean courseBean) {
                        // After this guard the header and bar are filled first, then the content
                        // rows, which set courseDetail and questionStart. Only then is page one of
                        // questions requested, since it depends on questionStart.
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        //处理文章其他属性
                        handleCourseOther(courseBean);
                        //处理文章内容
                        handleCourseContent(courseBean);
                        //获取文章问题
                        getCourseQuestionList();
                        binding.swipeRefreshLayout.setRefreshing(false);
                        // Hides the loading view once the content is in place.
                        loadingViewUtil.cancelLoadingDelay();
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        binding.swipeRefreshLayout.setRefreshing(false);
                        MyToast.showText(CourseDetailActivity.this, msg);
                        loadingViewUtil.loadErrorDelay();
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        if (status == 404) {
                            MyToast.showText(CourseDetailActivity.this, "文章已被删除");
                            CourseDetailActivity.this.finish();
                        } else {
                            binding.swipeRefreshLayout.setRefreshing(false);
                            MyToast.showText(CourseDetailActivity.this, msg);
                            loadingViewUtil.loadErrorDelay();
                        }
                    }
                });
    }

    private boolean isNeedShadow() {
        // Decides whether content is cut for this reader. With no article yet it returns true, and
        // openStatus 1 gives false whatever the share status. Otherwise a missing share status
        // gives true, and false comes only when the VIP or the share has not timed out, so true
        // means both have timed out.
        if (courseDetail == null) {
            return true;
        }
        if (courseDetail.openStatus == 1) {
            return false;
        }
        if (courseShare == null) {
            return true;
        }
        if (!courseShare.isTimeOutVip() || !courseShare.isTimeOutShare()) {
            return false;
        }
        return true;
    }

    /**
     * Tag keys under which the long-press handlers store data on the bottom menus; the menus'
     * click handlers read them back.
     */
    private final String MEDIA_PATH = "mediaPath";
    private final String COMMENT_POSITION = "comment_position";

    /**
     * Paths shown by the image viewer in content order: image and GIF media paths plus each
     * video's thumbnail. onItemChildClick looks up the tapped image's index in this list.
     */
    private List<String> mediaStringList = new ArrayList<>();

    /**
     * 处理文章内容
     *
     * @param courseBean
     */
    private void handleCourseContent(CourseBean courseBean) {
        // The article is kept before parsing because isNeedShadow reads courseDetail. Both lists
        // are rebuilt from scratch, which also drops any question rows from an earlier load.
        courseDetail = courseBean;
        mediaStringList.clear();
        dataList.clear();
        List<CourseDetailItemBean> tempList = new ArrayList<>();
        //处理富文本
        if (!TextUtils.isEmpty(courseDetail.content)) {
            // Paragraphs are split on the closing tag: "<p>Hi</p><p><img src='a.png'/></p>" gives
            // "<p>Hi" and "<p><img src='a.png'/>". String.split drops a trailing empty piece, and
            // text after the last closing tag becomes a text row of its own.
            String[] contentPs = courseDetail.content.split("</p>");
            for (int i = 0; i < contentPs.length; i++) {
                MyUtil.DLog("rhaegre", contentPs[i]);
                // Image pieces are split on single quotes, so the media name is the second piece:
                // in "<p><img src='a.png'/>" it is a.png. That name is looked up among
                // courseDetail.media, and with no media list the piece adds no row.
                if (contentPs[i].startsWith("<p><img src=")) {
                    String[] images = contentPs[i].split("'");
                    if (courseDetail.media == null) {//加载失败
                    } else {
                        // A name starting with gif makes GIF rows, and any other name makes image
                        // rows. Each media entry with a matching name adds a row, so two entries
                        // with the same name add two rows.
                        if (images[1].startsWith("gif")) {//是gif图片
                            for (int j = 0; j < courseDetail.media.size(); j++) {
                                if (TextUtils.equals(images[1], courseDetail.media.get(j).name)) {
                                    CourseDetailItemBean itemBean = new CourseDetailItemBean();
                                    itemBean.itemType = CourseDetailItemBean.ITEM_TYPE_DETAIL_CONTENT;
                                    CourseContentBean courseContentBean = new CourseContentBean();
                                    courseContentBean.richType = CourseContentBean.DETAIL_RICH_GIF;
                                    courseContentBean.richContent = courseBean.media.get(j).path;
                                    courseContentBean.thumb = courseBean.media.get(j).thumb;
                                    itemBean.contentBean = courseContentBean;
                                    tempList.add(itemBean);
                                    //添加到媒体图片
                                    mediaStringList.add(ImageVideoUtils.getMediaPath(courseBean.media.get(j).path));
                                }
                            }
                        } else {//不是gif图片
                            for (int j = 0; j < courseDetail.media.size(); j++) {
                                if (TextUtils.equals(images[1], courseDetail.media.get(j).name)) {
                                    CourseDetailItemBean itemBean = new CourseDetailItemBean();
                                    itemBean.itemType = CourseDetailItemBean.ITEM_TYPE_DETAIL_CONTENT;
                                    CourseContentBean courseContentBean = new CourseContentBean();
                                    courseContentBean.richType = CourseContentBean.DETAIL_RICH_IMAGE;
                                    courseContentBean.richContent = courseBean.media.get(j).path;
                                    courseContentBean.thumb = courseBean.media.get(j).thumb;
                                    itemBean.contentBean = courseContentBean;
                                    tempList.add(itemBean);
                                    //添加到媒体图片
                                    mediaStringList.add(ImageVideoUtils.getMediaPath(courseBean.media.get(j).path));
                                }
                            }
                        }
                    }
                } else if (contentPs[i].startsWith("<p><video src=")) {
                    // Video pieces use the same quote split and name lookup, but the thumbnail
                    // rather than the video path goes into mediaStringList.
                    String[] videos = contentPs[i].split("'");
                    if (courseDetail.media == null) {//加载失败
                    } else {
                        for (int j = 0; j < courseDetail.media.size(); j++) {
                            if (TextUtils.equals(videos[1], courseDetail.media.get(j).name)) {
                                CourseDetailItemBean itemBean = new CourseDetailItemBean();
                                itemBean.itemType = CourseDetailItemBean.ITEM_TYPE_DETAIL_CONTENT;
                                CourseContentBean courseContentBean = new CourseContentBean();
                                courseContentBean.richType = CourseContentBean.DETAIL_RICH_VIDEO;
                                courseContentBean.richContent = courseBean.media.get(j).path;
                                courseContentBean.thumb = courseBean.media.get(j).thumb;
                                itemBean.contentBean = courseContentBean;
                                tempList.add(itemBean);
                                //添加到媒体图片
                                mediaStringList.add(courseBean.media.get(j).thumb);
                            }
                        }
                    }
                } else {//文字段落
                    // Every other piece becomes a text row with only the opening tag removed, so
                    // other inline markup stays in richContent.
                    CourseDetailItemBean itemBean = new CourseDetailItemBean();
                    itemBean.itemType = CourseDetailItemBean.ITEM_TYPE_DETAIL_CONTENT;
                    CourseContentBean courseContentBean = new CourseContentBean();
                    courseContentBean.richType = CourseContentBean.DETAIL_RICH_TEXT;
                    courseContentBean.richContent = contentPs[i].replace("<p>", "");
                    itemBean.contentBean = courseContentBean;
                    tempList.add(itemBean);
                }
            }
        }

        // When cut, content is kept up to a third of its size, counting text by characters and
        // each media row as 1.
        if (isNeedShadow()) {
            //计算总字数，文字按长度计，媒体按1计
            int textNum = 0;
            for (int i = 0; i < tempList.size(); i++) {
                CourseContentBean contentBean = tempList.get(i).contentBean;
                if (contentBean != null) {
                    if (contentBean.richType == CourseContentBean.DETAIL_RICH_TEXT) {
                        textNum += contentBean.richContent.length();
                    } else {
                        textNum += 1;
                    }
                }
            }
            //设置需要截取的字数
            int cutTextNum = (int) (textNum / 3);

            //开始截取字数
            int textLength = 0;
            // Rows are added while the running total stays within the cut, and the first row to
            // pass it is still added and ends the loop. With texts of 40, 50 and 60 the total is
            // 150 and the cut 50. The first row (40) is kept whole, and the second raises the
            // total to 90, so it is trimmed to 50 − (90 − 50) = 10 characters.
            for (int i = 0; i < tempList.size(); i++) {
                CourseDetailItemBean itemBean = tempList.get(i);
                CourseContentBean contentBean = itemBean.contentBean;
                if (contentBean != null) {
                    if (contentBean.richType == CourseContentBean.DETAIL_RICH_TEXT) {
                        textLength += contentBean.richContent.length();
                    } else {
                        textLength += 1;
                    }
                    if (textLength <= cutTextNum) {
                        dataList.add(itemBean);
                    } else {
                        // A media row that passes the cut is added whole, since only text can be
                        // shortened. With 30 characters of text, then an image, and a cut of 30,
                        // the text (total 30) and then the image (total 31) are kept.
                        if (contentBean.richType == CourseContentBean.DETAIL_RICH_TEXT) {
                            contentBean.richContent = contentBean.richContent.substring(0, cutTextNum - (textLength - contentBean.richContent.length()));
                        }
                        dataList.add(itemBean);
                        break;
                    }
                }
            }

            // The last kept row is flagged as cut, whatever its type; with no content rows nothing
            // is flagged.
            if (dataList.size() > 0) {
                CourseDetailItemBean itemBean = dataList.get(dataList.size() - 1);
                CourseContentBean contentBean = itemBean.contentBean;
                if (contentBean != null) {
                    contentBean.isCut = true;
                }
            }
        } else {
            dataList.addAll(tempList);
        }

        //设置文章功能
        CourseDetailItemBean functionItem = new CourseDetailItemBean();
        // One function row follows the content whether it was cut or not.
        functionItem.itemType = CourseDetailItemBean.ITEM_TYPE_DETAIL_FUNCTION;
        CourseFunctionBean functionBean = new CourseFunctionBean();
        functionBean.createTime = courseBean.createTime;
        functionBean.questionNum = courseBean.questions;
        // Function row flags: with no share status, an open article, or a VIP that has not timed
        // out, both stay off. Otherwise the VIP offer shows, and the share offer shows too only
        // once the share has also timed out.
        if (courseShare == null) {
            functionBean.showShare = false;
            functionBean.showVip = false;
        } else {
            if (courseDetail.openStatus == 1) {
                functionBean.showShare = false;
                functionBean.showVip = false;
            } else {
                if (!courseShare.isTimeOutVip()) {
                    functionBean.showShare = false;
                    functionBean.showVip = false;
                } else {
                    functionBean.showVip = true;
                    if (!courseShare.isTimeOutShare()) {
                        functionBean.showShare = false;
                    } else {
                        functionBean.showShare = true;
                    }
                }
            }
        }
        functionItem.functionBean = functionBean;
        // The function row is added last, so dataList.size() right after it is the index of the
        // first question.
        dataList.add(functionItem);

        //问题列表的起始位置
        questionStart = dataList.size();

        //更新列表
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * 处理文章其他属性
     *
     * @param courseBean
     */
    private void handleCourseOther(CourseBean courseBean) {
        // Fills the title and the three bottom counters and sets the favorite icon from the
        // reader's state. Only then are the bar buttons made clickable.
        headerBinding.articleTitle.setText(courseBean.title);
        binding.courseShareText.setText(String.valueOf(courseBean.shareCount));
        binding.courseCollectText.setText(String.valueOf(courseBean.favorites));
        binding.courseQuestionText.setText(String.valueOf(courseBean.questions));
        if (courseBean.userFavoriteStatus) {
            binding.courseCollectImg.setImageResource(R.mipmap.course_detail_collect_img_d);
        } else {
            binding.courseCollectImg.setImageResource(R.mipmap.course_detail_collect_img);
        }
        binding.actionbarMore.setClickable(true);
        binding.courseAskBtn.setClickable(true);
        binding.courseQuestionImg.setClickable(true);
        binding.courseCollectImg.setClickable(true);
        binding.courseShareImg.setClickable(true);
    }

    private void getCourseQuestionList() {
        // Load-more is off while page one loads and back on in every callback that runs while the
        // page exists, so a scroll cannot start a later page at the same time.
        recyclerAdapter.setEnableLoadMore(false);
        // Always asks for page 1; later pages come from onLoadMoreRequested.
        HttpTask.getCourseQuestionListInCourse(
                courseId,
                1,
                new HttpTask.OnResponseListener<PageListBean<CourseDetailItemBean>>() {
                    @Override
                    public void onSuccess(PageListBean<CourseDetailItemBean> questionBeans) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        //设置数据
                        if (dataList.size() > questionStart) {
                            // Old questions are removed only when rows exist past questionStart.
                            // Right after handleCourseContent there are none, but after a question
                            // is sent there may be some.
                            removeQuestionList(dataList);
                        }

                        if (questionBeans != null) {
                            // Stored so load-more continues from this page.
                            pageListBean = questionBeans;
                            if (questionBeans.list != null && questionBeans.list.size() > 0) {
                                recyclerAdapter.addData(questionBeans.list);
                                // When there are questions the empty footer is removed. When there
                                // are none it is added only if no footer exists, so repeated loads
                                // do not stack footers.
                                recyclerAdapter.removeAllFooterView();
                            } else {
                                if (recyclerAdapter.getFooterLayout() == null) {
                                    recyclerAdapter.addFooterView(getCourseQuestionEmptyView());
                                }
                            }
                        } else {
                            if (recyclerAdapter.getFooterLayout() == null) {
                                recyclerAdapter.addFooterView(getCourseQuestionEmptyView());
                            }
                        }

                        recyclerAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        recyclerAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }

                        recyclerAdapter.setEnableLoadMore(true);
                    }
                });
    }

    private void removeQuestionList(List<CourseDetailItemBean> datalist) {
        // Walks the shared list with an explicit iterator, because removing inside a for-each loop
        // would throw ConcurrentModificationException. Every row whose getItemType() is 3 is
        // dropped, then the whole adapter is redrawn.
        Iterator<CourseDetailItemBean> it = datalist.iterator();
        while (true) {
            if (it.hasNext()) {
                int type = it.next().getItemType();
                //移除问题条目
                if (type == 3) {
                    it.remove();
                }
            } else {
                break;
            }
        }
        recyclerAdapter.notifyDataSetChanged();
    }

    private void shareClick(int pos) {
        // Any position except 5 starts a share; position 5 does nothing here.
        if (pos != 5) {
            String thumbPath = null;
            // The thumbnail comes from the first media entry's path, turned into a thumbnail path
            // and then a full media path; with no media it stays null.
            if (courseDetail.media != null && courseDetail.media.size() > 0) {
                thumbPath = ImageVideoUtils.getThumbPath(courseDetail.media.get(0).path);
                thumbPath = ImageVideoUtils.getMediaPath(thumbPath);
            } else {
                thumbPath = null;
            }

            // Builds the share text by removing every match of the tag pattern from the raw
            // content and trimming, so "<p>Hi</p>" becomes "Hi".
            Pattern pattern = Pattern.compile("<(\\S*?)[^>]*>.*?|<.*? \\/>");
            Matcher matcher = pattern.matcher(courseDetail.content);
            String description = matcher.replaceAll("").trim();

            // Shares the title, the stripped text, the thumbnail and the course share URL to the
            // chosen target.
            ShareUtils.Share(this, pos, courseDetail.title,
                    description, thumbPath, HttpTask.getShareCourseUrl(courseId),
                    new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            MyUtil.DLog("ShareUtils", "onStart");
                            // Reports the share one second after sharing starts, on the main
                            // thread, whatever the outcome; the other callbacks only log.
                            final Handler handler = new Handler(CourseDetailActivity.this.getMainLooper());
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setCourseShare();
                                }
                            }, 1000);
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            MyUtil.DLog("ShareUtils", "onResult");
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            MyUtil.DLog("ShareUtils", "onError");
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            MyUtil.DLog("ShareUtils", "onCancel");
                        }
                    });
        }
    }

    /**
     * 分享以后调用该方法
     */
    private void setCourseShare() {
        // Only logged-in readers report shares; without a token nothing is sent and the share
        // status is not reloaded.
        if (TextUtils.isEmpty(getSharePreferenceUtil().getToken())) {
            return;
        }
        HttpTask.setCourseShare(
                getSharePreferenceUtil().getToken(),
                getSharePreferenceUtil().getUserId(),
                courseId,
                new HttpTask.OnResponseListener<BaseResultNewBean>() {
                    @Override
                    public void onSuccess(BaseResultNewBean result) {
                        // A recorded share may change access, so the status is fetched again.
                        refreshCourseShare();
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                    }
                });

    }

    /**
     * 分享之后再次查看文章是否可以浏览
     */
    private void refreshCourseShare() {
        HttpTask.getCourseShareDetail(
                getSharePreferenceUtil().getToken(),
                getSharePreferenceUtil().getUserId(),
                courseId,
                new HttpTask.OnResponseListener<CourseShareBean>() {
                    @Override
                    public void onSuccess(CourseShareBean courseShareBean) {
                        // The new status is stored first, then the rows are rebuilt from the kept
                        // courseDetail. That resets dataList and questionStart, so the questions
                        // are reloaded after it.
                        courseShare = courseShareBean;
                        handleCourseContent(courseDetail);
                        getCourseQuestionList();
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id, including the button inside the empty-questions footer.
        int i = v.getId();
        if (i == R.id.actionbar_back) {
            finish();
        } else if (i == R.id.actionbar_more) {
            // The more menu needs a login. Its first entry depends on the current favorite state,
            // and the report entry always follows it.
            if (!ActivityStartUtil.isLogin(this)) {
                return;
            }
            List<BottomDialogBean> bottomDialogBeans = new ArrayList<>();
            bottomDialogBeans.clear();
            if (courseDetail.userFavoriteStatus) {
                bottomDialogBeans.add(new BottomDialogBean("取消收藏", "点击取消收藏"));
            } else {
                bottomDialogBeans.add(new BottomDialogBean("收藏", "点击收藏"));
            }
            bottomDialogBeans.add(new BottomDialogBean("举报", "举报不良文章"));
            bottomDialog.notifyData(bottomDialogBeans);
            bottomDialog.showDialog();
        } else if (i == R.id.course_ask_btn) {
            if (!ActivityStartUtil.isLogin(this)) {
                return;
            }
            // Asking needs a bound phone number; without one the user is sent to bind it and no
            // dialog opens.
            if (TextUtils.isEmpty(getSharePreferenceUtil().getUserPhone())) {
                MyUtil.bindPhone(this, "根据国家相关规定，回答提问需绑定手机号");
            } else {
                // Built once and then reshown; input is capped at 200 characters, and the send
                // action passes 0 for both answer and comment id.
                if (inputCommentMsgDialog == null) {
                    inputCommentMsgDialog = new InputTextMsgDialog(CourseDetailActivity.this, R.style.dialog_center);
                    inputCommentMsgDialog.setBtnText("提问");
                    inputCommentMsgDialog.setTagText("提问需审核");
                    inputCommentMsgDialog.setHint("提出你的疑问...");
                    inputCommentMsgDialog.setMaxNumber(200);
                    inputCommentMsgDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                        @Override
                        public void onTextSend(String msg, InputTextMsgDialog dialog) {
                            issueQuestion(dialog, courseId, msg, 0, 0);
                        }
                    });
                }
                inputCommentMsgDialog.show();
            }
        } else if (i == R.id.course_question_img) {
            // The list header takes adapter position 0, so scrolling to position questionStart
            // brings the function row just above the first question to the top.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
            linearLayoutManager.scrollToPositionWithOffset(questionStart, 0);
        } else if (i == R.id.course_collect_img) {
            collectCourse();
        } else if (i == R.id.course_share_img) {
            shareCourse();
        } else if (i == R.id.empty_go) {
            //提问
            if (!ActivityStartUtil.isLogin(this)) {
                return;
            }
            // The empty view's button repeats the ask flow with the same login and phone checks,
            // but with its own lazily built dialog.
            if (TextUtils.isEmpty(getSharePreferenceUtil().getUserPhone())) {
                MyUtil.bindPhone(this, "根据国家相关规定，提问需绑定手机号");
            } else {
                if (inputCommentMsg2Dialog == null) {
                    inputCommentMsg2Dialog = new InputTextMsgDialog(CourseDetailActivity.this, R.style.dialog_center);
                    inputCommentMsg2Dialog.setBtnText("提问");
                    inputCommentMsg2Dialog.setTagText("提问需审核");
                    inputCommentMsg2Dialog.setHint("提出你的疑问...");
                    inputCommentMsg2Dialog.setMaxNumber(200);
                    inputCommentMsg2Dialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                        @Override
                        public void onTextSend(String msg, InputTextMsgDialog dialog) {
                            issueQuestion(dialog, courseId, msg, 0, 0);
                        }
                    });
                }
                inputCommentMsg2Dialog.show();
            }
        }
    }

    /**
     * Ask dialog for the empty-view button, kept apart from inputCommentMsgDialog.
     */
    private InputTextMsgDialog inputCommentMsg2Dialog;

    public void shareCourse() {
        // Without a token the user is told that unlocking the full text by sharing needs a login.
        // They may log in first or share anyway, and in the second case setCourseShare later sends
        // nothing.
        if (TextUtils.isEmpty(getSharePreferenceUtil().getToken())) {
            final CustomDialog dialog = new CustomDialog(this);
            dialog.setCancelOutside(true);
            dialog.setTitle("提示");
            dialog.setContent("通过分享阅读全文需要先登录", true);
            dialog.setPositiveButton("去登录", new CustomDialog.OnPositiveListener() {
                @Override
                public void onPositiveClick(Dialog dialog) {
                    // Opens the picker only when isLogin reports a login.
                    if (ActivityStartUtil.isLogin(CourseDetailActivity.this)) {
                        bottomShareDialog.show();
                    }
                    dialog.cancel();
                }
            });
            dialog.setNegativeButton("仍要分享", new CustomDialog.OnNegativeListener() {
                @Override
                public void onNegativeClick(Dialog dialog) {
                    bottomShareDialog.show();
                }
            });
            dialog.show();
        } else {
            bottomShareDialog.show();
        }
    }

    /**
     * 提交问题
     *
     * @param dialog
     * @param courseId
     * @param aMsg
     * @param answerId
     * @param commentId
     */
    public void issueQuestion(final InputTextMsgDialog dialog, long courseId, String aMsg, int answerId, int commentId) {
        // Shows progress until a callback closes it; both callers pass 0 for answerId and
        // commentId.
        waitDialogUtil.showProgressDialog("");
        HttpTask.issueQuestion(
                getSharePreferenceUtil().getToken(),
                getSharePreferenceUtil().getUserId(),
                courseId,
                aMsg,
                answerId,
                commentId,
                new HttpTask.OnResponseListener<BaseResultNewBean>() {
                    @Override
                    public void onSuccess(BaseResultNewBean result) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        // On success the input dialog closes, focus is taken off the header and
                        // list, and page 1 of questions is reloaded.
                        waitDialogUtil.cancelDialog();
                        //通知弹窗问题发布完成
                        dialog.close();
                        //消除焦点
                        headerBinding.getRoot().setFocusableInTouchMode(false);
                        binding.recyclerView.setFocusableInTouchMode(false);
                        //刷新问题
                        getCourseQuestionList();
                        MyToast.showText(CourseDetailActivity.this, "发送成功，等待审核");
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(CourseDetailActivity.this, msg);
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(CourseDetailActivity.this, msg);
                    }
                });
    }

    /**
     * 收藏文章
     */
    private void collectCourse() {
        // Needs a login. The current favorite flag is sent so the request knows which way to
        // toggle, and the local state flips only on success.
        if (!ActivityStartUtil.isLogin(this)) {
            return;
        }
        HttpTask.collectCourse(
                getSharePreferenceUtil().getToken(),
                getSharePreferenceUtil().getUserId(),
                courseId,
                courseDetail.userFavoriteStatus,
                new HttpTask.OnResponseListener<BaseResultNewBean>() {
                    @Override
                    public void onSuccess(BaseResultNewBean result) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        // The flag, icon and counter flip together: a favorited article with 12
                        // favorites shows 11 afterwards, and an unfavorited one with 12 shows 13.
                        if (courseDetail.userFavoriteStatus) {
                            courseDetail.userFavoriteStatus = false;
                            binding.courseCollectImg.setImageResource(R.mipmap.course_detail_collect_img);
                            courseDetail.favorites--;
                            binding.courseCollectText.setText(String.valueOf(courseDetail.favorites));
                            MyToast.showText(CourseDetailActivity.this, resource.getString(R.string.delete_collect_success));
                        } else {
                            courseDetail.userFavoriteStatus = true;
                            binding.courseCollectImg.setImageResource(R.mipmap.course_detail_collect_img_d);
                            courseDetail.favorites++;
                            binding.courseCollectText.setText(String.valueOf(courseDetail.favorites));
                            MyToast.showText(CourseDetailActivity.this, resource.getString(R.string.collect_success));
                        }
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        MyToast.showText(CourseDetailActivity.this, msg);
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        MyToast.showText(CourseDetailActivity.this, msg);
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only question rows react to a tap, opening that question's own page; events from other
        // adapters are ignored.
        if (adapter == recyclerAdapter) {
            if (dataList.get(position).itemType == CourseDetailItemBean.ITEM_TYPE_QUESTION) {
                CourseQuestionListActivity.startActivity(this, dataList.get(position).questionBean.questionId);
            }
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
        if (adapter == recyclerAdapter) {
            // A long press on a question always offers copy, and offers delete only when the
            // question's userId equals the current user id. The row position is stored on the menu
            // for its handler.
            if (dataList.get(position).itemType == CourseDetailItemBean.ITEM_TYPE_QUESTION) {
                List<BottomDialogBean> bottomDialogBeans = new ArrayList<>();
                bottomDialogBeans.add(new BottomDialogBean("复制", "复制问题到剪切板"));
                if (dataList.get(position).questionBean != null && getSharePreferenceUtil().getUserId() == dataList.get(position).questionBean.userId) {
                    bottomDialogBeans.add(new BottomDialogBean("删除", "删除该提问"));
                }
                bottomCommentDialog.setTag(COMMENT_POSITION, position);
                bottomCommentDialog.notifyData(bottomDialogBeans);
                bottomCommentDialog.showDialog();
            }
        }
        // Returns true for every long press so the event counts as handled, even for rows that
        // show no menu.
        return true;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Dispatches first by the row's item type and then by the tapped child view.
        switch (dataList.get(position).itemType) {
            case CourseDetailItemBean.ITEM_TYPE_DETAIL_CONTENT://富文本
                int contentViewId = view.getId();
                if (contentViewId == R.id.image_view) {
                    // Finds the tapped image's index in mediaStringList by comparing media paths.
                    // The last match wins, and 0 is used if none matches; the viewer then opens on
                    // that index over the whole list.
                    int currentPosition = 0;
                    for (int j = 0; j < mediaStringList.size(); j++) {
                        if (TextUtils.equals(ImageVideoUtils.getMediaPath(dataList.get(position).contentBean.richContent), mediaStringList.get(j))) {
                            currentPosition = j;
                        }
                    }
                    //图片展示
                    ImageDetailActivity.startActivity(this, currentPosition, mediaStringList, true);
                } else if (contentViewId == R.id.gif_view) {
                    int currentPosition = 0;
                    for (int j = 0; j < mediaStringList.size(); j++) {
                        if (TextUtils.equals(ImageVideoUtils.getMediaPath(dataList.get(position).contentBean.richContent), mediaStringList.get(j))) {
                            currentPosition = j;
                        }
                    }
                    //图片展示
                    ImageDetailActivity.startActivity(this, currentPosition, mediaStringList, true);
                } else if (contentViewId == R.id.video_play) {
                    //播放视频
                    if (isNeedShadow()) {
                        // Readers who get cut content open the video in VideoNewCourseActivity,
                        // and all others open it in VideoNewActivity.
                        VideoNewCourseActivity.startActivity(this,
                                ImageVideoUtils.getMediaPath(dataList.get(position).contentBean.richContent),
                                true);
                        break;
                    } else {
                        VideoNewActivity.startActivity(this,
                                ImageVideoUtils.getMediaPath(dataList.get(position).contentBean.richContent),
                                true);
                        break;
                    }
                }
                break;
            case CourseDetailItemBean.ITEM_TYPE_DETAIL_FUNCTION://文章功能
                int id = view.getId();
                // Function row buttons: share runs the same flow as the bar button, VIP opens the
                // payment page after login, and report opens EditActivityNew with the same bundle
                // the more menu builds.
                if (id == R.id.course_share) {
                    shareCourse();
                } else if (id == R.id.course_vip) {
                    if (!ActivityStartUtil.isLogin(this)) {
                        return;
                    }
                    VipPayActivity.startActivity(this);
                } else if (id == R.id.course_report) {
                    if (!ActivityStartUtil.isLogin(this)) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("editType", EditActivity.EDIT_COURSE_REPORT);
                    bundle.putLong("report_course", courseId);
                    EditActivityNew.startActivity(this, bundle);
                }
                break;
            case CourseDetailItemBean.ITEM_TYPE_QUESTION://问题
                int questionViewId = view.getId();
                // Only a question's avatar reacts, opening the asker's home page.
                if (questionViewId == R.id.course_question_avatar) {
                    MeHomePageActivity.startActivity(this, dataList.get(position).questionBean.userId);
                }
                break;
        }
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == recyclerAdapter) {
            if (dataList.get(position).itemType == CourseDetailItemBean.ITEM_TYPE_DETAIL_CONTENT) {
                int id = view.getId();
                // Images offer save and QR reading, while GIFs offer only save. The media path is
                // stored on the menu under MEDIA_PATH for its handler.
                if (id == R.id.image_view) {
                    List<BottomDialogBean> bottomDialogBeans = new ArrayList<>();
                    bottomDialogBeans.add(new BottomDialogBean("保存图片", ""));
                    bottomDialogBeans.add(new BottomDialogBean("识别图中二维码", ""));

                    bottomImgDialog.setTag(MEDIA_PATH, ImageVideoUtils.getMediaPath(dataList.get(position).contentBean.richContent));
                    bottomImgDialog.notifyData(bottomDialogBeans);
                    bottomImgDialog.showDialog();
                } else if (id == R.id.gif_view) {
                    List<BottomDialogBean> bottomDialogBeans = new ArrayList<>();
                    bottomDialogBeans.add(new BottomDialogBean("保存图片", ""));
                    bottomImgDialog.setTag(MEDIA_PATH, ImageVideoUtils.getMediaPath(dataList.get(position).contentBean.richContent));
                    bottomImgDialog.notifyData(bottomDialogBeans);
                    bottomImgDialog.showDialog();
                }
            }
        }
        return true;
    }

    @Override
    public void onLoadMoreRequested() {
        // Before page one has arrived there is nothing to continue, so the request is marked
        // complete without a fetch.
        if (pageListBean == null) {
            recyclerAdapter.loadMoreComplete();
            return;
        }
        // A page with hasNextPage false ends load-more instead of fetching.
        if (!pageListBean.hasNextPage) {
            recyclerAdapter.loadMoreEnd();
        } else {
            // Pull-to-refresh is off until the page arrives, so a refresh cannot replace the
            // questions mid-append.
            binding.swipeRefreshLayout.setEnabled(false);
            // Requests the page number that the previous page reported as next.
            HttpTask.getCourseQuestionListInCourse(
                    courseId,
                    pageListBean.nextPage,
                    new HttpTask.OnResponseListener<PageListBean<CourseDetailItemBean>>() {
                        @Override
                        public void onSuccess(PageListBean<CourseDetailItemBean> questionBeans) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            // The new page replaces pageListBean so the next request uses its
                            // nextPage; a missing or empty page ends load-more.
                            if (questionBeans != null) {
                                pageListBean = questionBeans;
                                if (questionBeans.list != null && questionBeans.list.size() > 0) {
                                    recyclerAdapter.addData(questionBeans.list);
                                    recyclerAdapter.loadMoreComplete();
                                } else {
                                    recyclerAdapter.loadMoreEnd();
                                }
                            } else {
                                recyclerAdapter.loadMoreEnd();
                            }
                            binding.swipeRefreshLayout.setEnabled(true);
                        }

                        @Override
                        public void onError(Throwable e, String msg) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            binding.swipeRefreshLayout.setEnabled(true);
                            // On failure the load-more view shows its failed state, and
                            // pull-to-refresh is turned back on.
                            recyclerAdapter.loadMoreFail();
                            MyToast.showText(CourseDetailActivity.this, msg);
                        }

                        @Override
                        public void onFailure(int status, String msg) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            binding.swipeRefreshLayout.setEnabled(true);
                            recyclerAdapter.loadMoreFail();
                            MyToast.showText(CourseDetailActivity.this, msg);
                        }
                    });
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads everything, from the share status to page one of questions.
        refreshData();
    }
}
