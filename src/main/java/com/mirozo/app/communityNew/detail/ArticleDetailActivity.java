/*
 * Shows one community article and its comment thread in a single RecyclerView. refreshData starts
 * the article, like-state and collect-state requests in parallel. refreshArticle flattens the
 * article into typed rows, and refreshCommentList then appends comment rows from index
 * commentStart on. Bottom sheets, a share sheet and several InputTextMsgDialog instances drive
 * collecting, deleting, reporting, image saving, QR scanning, sharing and posting through
 * issueComment. Follow state for the author is kept in attentBean and shown on two buttons at
 * once. Network callbacks check ActivityCollector before touching any view.
 */
package com.mirozo.app.communityNew.detail;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.communityNew.adapter.ArticleDetailAdapterNew;
import com.mirozo.app.communityNew.bean.ArticleCommentBean;
import com.mirozo.app.communityNew.bean.ArticleContentRichBean;
import com.mirozo.app.communityNew.bean.ArticleContentShortBean;
import com.mirozo.app.communityNew.bean.ArticleDetailItemBean;
import com.mirozo.app.communityNew.bean.ArticleDetailNewBean;
import com.mirozo.app.communityNew.bean.ArticleFunctionBean;
import com.mirozo.app.communityNew.bean.ArticleShareAddBean;
import com.mirozo.app.communityNew.dialog.ArticleShareRewardDialog;
import com.mirozo.app.communityNew.dialog.GuideShareDialog;
import com.mirozo.app.databinding.ActivityArticleDetailNewBinding;
import com.mirozo.app.databinding.ArticleDetailHeaderBinding;
import com.mirozo.app.eventbus.article.CommentRefresh;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.me.bean.AttentBean;
import com.mirozo.app.me.homepage.MeHomePageActivity;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.PermissionsUtil;
import com.mirozo.app.utils.ValueBean;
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
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.videoDetail.VideoNewActivity;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;
import com.mirozo.app.widget.widgetUtils.OnDoubleClickListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click, long-click, load-more and pull-to-refresh listener. Rows in dataList use
 * itemType 1 for plain-text content, 2 for one piece of HTML content, 3 for the function row
 * (create time and comment count) and 4 for a comment. The click handlers below branch on these
 * values, so a new row type must be added to every such switch and if-chain.
 */
public class ArticleDetailActivity extends MMBaseImmersiveActivity implements View.OnClickListener
        , BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemChildLongClickListener
        , BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private ActivityArticleDetailNewBinding binding;
    private ArticleDetailHeaderBinding headerBinding;
    private ArticleDetailAdapterNew recyclerAdapter;
    /**
     * Rows rendered by recyclerAdapter. Handlers call dataList.get(position) with positions the
     * adapter reports, and adapter calls such as addData and remove are expected to change this
     * same list. Both rely on the adapter working directly on this list.
     */
    private List<ArticleDetailItemBean> dataList = new ArrayList<>();


    /**
     * Follow relation between the viewer and the author. Only getAttent and attentClick set it,
     * and getAttent runs only when the viewer is not the author. getAttentType treats a missing
     * value as not following.
     */
    private AttentBean attentBean;
    /**
     * Last article loaded by refreshData. It is null until the first successful load, and the
     * share sheet, the more menu and the profile buttons all read it.
     */
    private ArticleDetailNewBean articleDetail;
    /**
     * Last comment page received. onLoadMoreRequested reads hasNextPage and nextPage from it, and
     * the scroll listener uses hasNextPage to decide whether the share guide may appear.
     */
    private PageListBean pageListBean;
    private int articleId;
    /**
     * Whether the viewer has collected the article, as far as this screen knows. It is set by the
     * check in refreshData and by the collect toggle, and it chooses which label the more menu
     * offers.
     */
    private boolean isCollect;
    /**
     * Three bottom sheets built once in initBottomView: comment actions (copy or delete), the
     * article menu (collect, delete, report), and image actions (save, scan QR).
     */
    private BottomDialog bottomCommentDialog, bottomDialog, bottomImgDialog;
    /**
     * Tag keys used with BottomDialog. A long-press handler stores the target (an image path or a
     * dataList index) under the key. The sheet's item handler reads it back later, because the
     * sheets are built before any target is known.
     */
    private final String MEDIA_PATH = "mediaPath", COMMENT_POSITION = "comment_position";
    private WaitDialogUtil waitDialogUtil;
    private GuideShareDialog guideShareDialog;
    private BottomShareDialog bottomShareDialog;
    private MMLoadingViewUtil loadingViewUtil;
    /**
     * The main reply dialog is reused while it points at the same comment position. The child
     * reply dialog is rebuilt on every tap. The two top-level comment dialogs are created lazily:
     * one for the bottom-bar button and one for the empty-view button.
     */
    private InputTextMsgDialog inputMainReplyDialog, inputChildReplyDialog, inputCommentMsgDialog, inputCommentMsg2Dialog;
    /**
     * Sent to praiseArticle as the current like state, and flipped only after the server accepts
     * the change.
     */
    private boolean isPraise = false;

    /**
     * Puts the id under "article_id", the same key onCreate reads. A launch without that extra
     * makes onCreate use 0 as the id.
     */
    public static void startActivity(Context context, int articleId) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("article_id", articleId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityArticleDetailNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        articleId = getIntent().getIntExtra("article_id", 0);

        // The order here matters. headerBinding is created inside initRecyclerView (through
        // getHeaderView), and loadingViewUtil is built after the list. refreshData runs last
        // because its callbacks write to both.
        waitDialogUtil = new WaitDialogUtil(this);
        // Paired with the unregister in onDestroy. Without it, onCommentRefreshUi would never
        // receive CommentRefresh posts.
        EventBus.getDefault().register(this);
        initView();
        initBottomView();
        initRecyclerView();
        // The callback lets the loading view's retry action run refreshData again after a failed
        // load.
        loadingViewUtil = new MMLoadingViewUtil(this, binding.contentLayout, () -> refreshData());

        // The back action on the loading view's bar closes the screen, so the user can leave while
        // the article is still loading or after an error.
        loadingViewUtil.setImmersiveBar(view -> finish(), "文章详情");
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentRefreshUi(CommentRefresh event) {
        headerBinding.getRoot().setFocusableInTouchMode(false);
        binding.recyclerView.setFocusableInTouchMode(false);
        refreshCommentList();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1006 is handled, which is the same value as
        // REQUEST_PERMISSION_STORAGE_CODE sent from showNeedPermissionDialog. One denied entry is
        // enough to show the settings dialog. An empty grantResults array leaves the flag true, so
        // no dialog appears. super is always called at the end.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestCode == REQUEST_PERMISSION_STORAGE_CODE) {
                boolean permissionFlag = true;
                for (int i : grantResults) {
                    if (i == PackageManager.PERMISSION_DENIED) {
                        permissionFlag = false;
                    }
                }
                if (!permissionFlag) {
                    showGetPermissionDialog();
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * The positive button opens this app's details page in system settings through a "package:"
     * URI built from getPackageName. The negative button only closes the dialog.
     */
    private void showGetPermissionDialog() {
        MyUtil.showPermissionDialog(this, "您已拒绝了该功能所需权限的授权，如需继续使用该功能可前往应用权限设置页面重新授权再使用该功能。", "前往授权", new DialogInterface.OnClickListener() {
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
     * Also checked in onRequestPermissionsResult, where a denial of the storage request leads to
     * the settings dialog.
     */
    private final int REQUEST_PERMISSION_STORAGE_CODE = 1006;
    /**
     * Explains the need before the system prompt and then requests only WRITE_EXTERNAL_STORAGE.
     * Nothing here retries the image save after a grant, so the user has to choose save again.
     */
    private void showNeedPermissionDialog() {
        MyUtil.showPermissionDialog(this, "当前功能需要获取“手机存储权限”，用于保存图片，需要授权才能正常使用，是否授权？", "授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PermissionsUtil permissionsUtil = new PermissionsUtil();
                permissionsUtil.requestAllPermission(ArticleDetailActivity.this, REQUEST_PERMISSION_STORAGE_CODE,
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
        // Unregisters from EventBus before the activity goes away, so no CommentRefresh is
        // delivered to views that no longer exist.
        EventBus.getDefault().unregister(this);
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Gallery passed to ImageDetailActivity. For text articles it holds every media path. For HTML
     * articles it holds image and gif paths plus video thumbnails, in the order they appear in the
     * content. The index lookup in onItemChildClick depends on this order.
     */
    private List<String> mediaStringList = new ArrayList<>();
    /**
     * Turns an article into rows. The content rows depend on format, then one function row is
     * added, and commentStart is fixed at the next index. After that the header, the action bar,
     * the counters and the tags are filled. Any comment rows already present are dropped by the
     * clear, and refreshCommentList must run afterwards to add them back.
     */
    private void refreshArticle(ArticleDetailNewBean result) {
        MyUtil.DLog("rhaegre", "" + result.media.size());
        articleDetail = result;
        // Both lists are rebuilt from nothing on every load, so a pull-to-refresh never keeps
        // stale content rows or gallery entries.
        mediaStringList.clear();
        dataList.clear();
        // A text article becomes a single type-1 row that carries the whole text and media list.
        // Every media path is added to the gallery, so a tap at index i in that row maps to
        // mediaStringList index i.
        if (result.format == ValueBean.ARTICLE_FORMAT_TEXT) {
            ArticleDetailItemBean bean = new ArticleDetailItemBean();
            bean.itemType = ArticleDetailItemBean.ITEM_TYPE_DETAIL_SHORT;
            ArticleContentShortBean detailBean = new ArticleContentShortBean();
            detailBean.shortContent = result.content;
            detailBean.shortMedia = result.media;

            bean.contentShortBean = detailBean;
            dataList.add(bean);

            for (int i = 0; i < result.media.size(); i++) {
                mediaStringList.add(result.media.get(i).getMediaPath());
            }
        } else if (result.format == ValueBean.ARTICLE_FORMAT_JSON) {
            // JSON content is not rendered
        } else if (result.format == ValueBean.ARTICLE_FORMAT_HTML) {
            // HTML is cut on "</p>". For example, "<p>Hi</p><p><img src='a.jpg'></p>" gives
            // "<p>Hi" and "<p><img src='a.jpg'>". Java's split drops trailing empty pieces, so
            // content that ends with "</p>" adds no empty row at the end.
            if (!TextUtils.isEmpty(articleDetail.content)) {
                String[] temp = articleDetail.content.split("</p>");
                for (int a = 0; a < temp.length; a++) {
                    MyUtil.DLog("rhaegre", temp[a]);
                    // The media name is taken from the text between the first pair of single
                    // quotes. "<p><img src='a.jpg'>" splits on the quote into "<p><img src=",
                    // "a.jpg" and ">", so the name is "a.jpg". Names that start with "gif" become
                    // richType 3 and other names richType 1. A row is added for each media entry
                    // whose name equals it: none when nothing matches, and more than one when
                    // several match.
                    if (temp[a].startsWith("<p><img src=")) {
                        String[] imgStrings = temp[a].split("'");
                        if (imgStrings[1].startsWith("gif")) {
                            for (int i = 0; i < articleDetail.media.size(); i++) {
                                if (TextUtils.equals(imgStrings[1], articleDetail.media.get(i).name)) {
                                    ArticleDetailItemBean bean = new ArticleDetailItemBean();
                                    bean.itemType = ArticleDetailItemBean.ITEM_TYPE_DETAIL_RICH;
                                    ArticleContentRichBean detailBean = new ArticleContentRichBean();
                                    detailBean.richType = ArticleContentRichBean.DETAIL_RICH_GIF;
                                    detailBean.richContent = result.media.get(i).getMediaPath();
                                    detailBean.thumb = result.media.get(i).getMediaThumb();
                                    bean.contentRichBean = detailBean;

                                    dataList.add(bean);
                                    mediaStringList.add(detailBean.richContent);
                                }
                            }
                        } else {
                            for (int i = 0; i < articleDetail.media.size(); i++) {
                                if (TextUtils.equals(imgStrings[1], articleDetail.media.get(i).name)) {
                                    ArticleDetailItemBean bean = new ArticleDetailItemBean();
                                    bean.itemType = ArticleDetailItemBean.ITEM_TYPE_DETAIL_RICH;
                                    ArticleContentRichBean detailBean = new ArticleContentRichBean();
                                    detailBean.richType = ArticleContentRichBean.DETAIL_RICH_IMAGE;
                                    detailBean.richContent = result.media.get(i).getMediaPath();
                                    detailBean.thumb = result.media.get(i).getMediaThumb();
                                    bean.contentRichBean = detailBean;
                                    dataList.add(bean);
                                    mediaStringList.add(detailBean.richContent);
                                }
                            }
                        }
                    } else if (temp[a].startsWith("<p><video src=")) {
                        String[] videoStrings = temp[a].split("'");
                        for (int i = 0; i < articleDetail.media.size(); i++) {
                            if (TextUtils.equals(videoStrings[1], articleDetail.media.get(i).name)) {
                                ArticleDetailItemBean bean = new ArticleDetailItemBean();
                                bean.itemType = ArticleDetailItemBean.ITEM_TYPE_DETAIL_RICH;
                                ArticleContentRichBean detailBean = new ArticleContentRichBean();
                                detailBean.richType = ArticleContentRichBean.DETAIL_RICH_VIDEO;
                                detailBean.richContent = result.media.get(i).getMediaPath();
                                detailBean.thumb = result.media.get(i).getMediaThumb();
                                bean.contentRichBean = detailBean;
                                dataList.add(bean);
                                mediaStringList.add(result.media.get(i).getMediaThumb());
                            }
                        }
                    } else {
                        ArticleDetailItemBean bean = new ArticleDetailItemBean();
                        bean.itemType = ArticleDetailItemBean.ITEM_TYPE_DETAIL_RICH;
                        ArticleContentRichBean detailBean = new ArticleContentRichBean();
                        detailBean.richType = ArticleContentRichBean.DETAIL_RICH_TEXT;
                        detailBean.richContent = temp[a].replace("<p>", "");
                        bean.contentRichBean = detailBean;
                        dataList.add(bean);
                    }
                }
            }
        }

        // The function row is added for every format, including JSON, which produces no content
        // rows of its own. It always sits directly before the comments.
        ArticleDetailItemBean bean = new ArticleDetailItemBean();
        bean.itemType = ArticleDetailItemBean.ITEM_TYPE_DETAIL_BOTTOM;
        ArticleFunctionBean tempBean = new ArticleFunctionBean();
        tempBean.createTime = result.createTime;
        tempBean.bottomCommentNum = result.commentCount;
        bean.functionBean = tempBean;
        dataList.add(bean);

        // Index of the first comment row. A text article has one content row plus the function
        // row, so commentStart is 2. refreshCommentList compares dataList.size() with this value,
        // and the comment icon scrolls to it.
        commentStart = dataList.size();
        recyclerAdapter.notifyDataSetChanged();

        // The author appears twice, in the collapsed action-bar block and in the list header, so
        // the name and avatar are set on both.
        binding.authorNickname.setText(result.userName);
        headerBinding.levelText.setText(result.level);
        // The level text is always set, but the level image changes only when level is non-empty.
        // For an empty level the image view keeps whatever it showed before.
        if (!TextUtils.isEmpty(result.level)) {
            headerBinding.levelImg.setImageResource(MyUtil.getLevelImg(result.level));
        }
        MyUtil.setAvatarNew(getApplicationContext(), result.userPhoto, binding.authorAvatar);
        headerBinding.articleNickname.setText(result.userName);
        MyUtil.setAvatar(getApplicationContext(), result.userPhoto, headerBinding.articleAvatar);
        headerBinding.articleTitle.setText(result.title);

        // Counts go through MyUtil.formatNumber. Later, recordShareArticle raises the share count
        // locally without reloading the article.
        binding.articleCommentText.setText("" + MyUtil.formatNumber(result.commentCount));
        binding.articlePraiseText.setText("" + MyUtil.formatNumber(result.upvoteCount));
        binding.articleShareText.setText("" + MyUtil.formatNumber(result.shareCount));
        headerBinding.articleBrowse.setText("浏览量：" + MyUtil.formatNumber(result.readCount));

        // The tags are cleared first, so a pull-to-refresh does not add the same categories twice.
        // A null categoryList leaves the tag row empty.
        headerBinding.tagLayout.cleanTags();
        if (result.categoryList != null) {
            for (int i = 0; i < result.categoryList.size(); i++) {
                headerBinding.tagLayout.addTag(result.categoryList.get(i));
            }
        }

        // Turns the bottom bar back on. initView disabled it because handlers behind it, such as
        // the share sheet, read articleDetail.
        binding.articleCommentBtn.setClickable(true);
        binding.articleCommentImg.setClickable(true);
        binding.articlePraiseImg.setClickable(true);
        binding.articleShareImg.setClickable(true);
    }

    /**
     * Starts three independent requests: the article, whether it is liked, and whether it is
     * collected. They can finish in any order. Only the article response drives the loading view,
     * the refresh spinner and the comment load.
     */
    private void refreshData() {
        HttpTask.getArticleDetail(articleId,  getSharePreferenceUtil().getUserId(),new HttpTask.OnResponseListener<ArticleDetailNewBean>() {
            @Override
            public void onSuccess(final ArticleDetailNewBean result) {

                // Every callback returns early when the activity is no longer in
                // ActivityCollector, so a response that arrives after the screen has closed does
                // not touch its views.
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                // The order is required. refreshArticle clears dataList and sets commentStart, and
                // refreshCommentList then uses both to decide whether to append comments or
                // replace them.
                refreshArticle(result);
                refreshCommentList();

                // When the viewer is the author, both follow buttons are hidden and getAttent is
                // skipped, so attentBean stays unset for the viewer's own articles.
                if (getSharePreferenceUtil().getUserId() == result.userId) {
                    headerBinding.attentBtn.setVisibility(View.GONE);
                    binding.actionbarAttentBtn.setVisibility(View.GONE);
                } else {
                    headerBinding.attentBtn.setVisibility(View.VISIBLE);
                    binding.actionbarAttentBtn.setVisibility(View.VISIBLE);
                    getAttent();
                }

                binding.swipeRefreshLayout.setRefreshing(false);
                // A successful load ends the pull-to-refresh spinner and dismisses the loading
                // overlay.
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String msg) {

                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(ArticleDetailActivity.this, msg);
                loadingViewUtil.loadErrorDelay();
            }

            @Override
            public void onFailure(int status, String msg) {

                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                // A 404 closes the screen with a toast. Any other failure, like onError, shows the
                // error state, whose retry calls refreshData.
                if (status == 404) {
                    MyToast.showText(ArticleDetailActivity.this, "文章已被删除");
                    finish();
                } else {
                    binding.swipeRefreshLayout.setRefreshing(false);
                    MyToast.showText(ArticleDetailActivity.this, msg);
                    loadingViewUtil.loadErrorDelay();
                }
            }
        });

        // The code treats onSuccess as "liked" (filled icon) and onFailure as "not liked". Both
        // branches act only when a token is present, so a logged-out viewer keeps the default
        // false and the original icon.
        HttpTask.isPraise(getSharePreferenceUtil().getUserId(),   getSharePreferenceUtil().getToken(), articleId, new HttpTask.OnResponseListener<BaseResultNewBean>() {
            @Override
            public void onSuccess(BaseResultNewBean result) {

                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                if (!TextUtils.isEmpty(getSharePreferenceUtil().getToken())) {
                    isPraise = true;
                    binding.articlePraiseImg.setImageDrawable(resource.getDrawable(R.mipmap.article_detail_praise_img_d));
                }
            }

            @Override
            public void onError(Throwable e, String msg) {

                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                MyToast.showText(ArticleDetailActivity.this, msg);
            }

            @Override
            public void onFailure(int status, String msg) {

                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                if (!TextUtils.isEmpty(getSharePreferenceUtil().getToken())) {
                    isPraise = false;
                    binding.articlePraiseImg.setImageDrawable(resource.getDrawable(R.mipmap.article_detail_praise_img_u));
                }
            }
        });

        // onSuccess marks the article as collected and onFailure marks it as not collected.
        // onError only performs the existence check and leaves isCollect unchanged.
        HttpTask.isCollectArticle(getSharePreferenceUtil().getUserId(),   getSharePreferenceUtil().getToken(), articleId, new HttpTask.OnResponseListener<BaseResultNewBean>() {
            @Override
            public void onSuccess(BaseResultNewBean objects) {

                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                isCollect = true;
            }

            @Override
            public void onError(Throwable e, String msg) {

                ActivityCollector.isActivityExist(nowClass);
            }

            @Override
            public void onFailure(int status, String msg) {

                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                isCollect = false;
            }
        });
    }

    private void getAttent() {
        // Reads articleDetail.userId, so it must be called only after refreshArticle has stored
        // the article, as refreshData does.
        HttpTask.isAttent(getSharePreferenceUtil().getUserId(), articleDetail.userId, new HttpTask.OnResponseListener<AttentBean>() {
            @Override
            public void onSuccess(AttentBean attent) {
                // The success path stores the server's relation, and the button styles follow it.
                // onError only shows a toast and leaves attentBean and the buttons as they were.
                attentBean = attent;
                setAttentBtnState(attentBean.followType);
            }

            @Override
            public void onError(Throwable e, String msg) {

                MyToast.showText(ArticleDetailActivity.this, msg);
            }

            @Override
            public void onFailure(int status, String msg) {

                // When the lookup fails, the relation defaults to NO_RELATION, so the buttons
                // offer to follow and getAttentType has an object to read.
                attentBean = new AttentBean();
                attentBean.followType = ActivityStartUtil.NO_RELATION;
                setAttentBtnState(attentBean.followType);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the full load. The spinner stops in the article request's
        // success, error or non-404 failure callbacks.
        refreshData();
    }

    /**
     * Index in dataList where comment rows start, set only by refreshArticle. Rows before it are
     * content plus the function row; rows from it on are type-4 comments.
     */
    private int commentStart;

    /**
     * Uses the iterator's own remove, so the list can shrink during the walk without a
     * ConcurrentModificationException. Every type-4 row is removed wherever it sits.
     */
    private void removeComment(List<ArticleDetailItemBean> list) {
        Iterator<ArticleDetailItemBean> sListIterator = list.iterator();
        while(sListIterator.hasNext()) {
            ArticleDetailItemBean sub = sListIterator.next();
            if (sub.getItemType() == ArticleDetailItemBean.ITEM_TYPE_COMMENT) {
                sListIterator.remove();
            }
        }
    }
    /**
     * Always fetches page 1. It replaces pageListBean, so the next load-more continues from page
     * 1's nextPage even when later pages were already shown.
     */
    private void refreshCommentList() {
        HttpTask.getCommentListInArticle(articleId, getSharePreferenceUtil().getUserId(), 1, new HttpTask.OnResponseListener<PageListBean<ArticleDetailItemBean>>() {

            @Override
            public void onSuccess(PageListBean<ArticleDetailItemBean> pageListBean) {

                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                if (pageListBean != null) {
                    ArticleDetailActivity.this.pageListBean = pageListBean;
                    if (pageListBean.list != null && pageListBean.list.size() > 0) {
                        // A non-empty page means the "no comments" footer is no longer needed.
                        recyclerAdapter.removeAllFooterView();
                        // If comment rows are already present, they are all removed and the fresh
                        // page 1 is added. With commentStart 2 and 12 rows, the 10 old comments go
                        // and the new page takes their place, and any comments from later pages
                        // are discarded. If no comments are present, the page is simply appended.
                        if (dataList.size() > commentStart) {
                            //已经加载过list了
                            removeComment(dataList);
                            dataList.addAll(pageListBean.list);
                            recyclerAdapter.setNewData(dataList);
                        } else {
                            recyclerAdapter.addData(pageListBean.list);
                        }
                    } else {
                        // The empty footer is added only when there is no footer yet, so repeated
                        // refreshes never stack several. This branch does not remove comment rows
                        // that are already shown.
                        if (recyclerAdapter.getFooterLayout() == null) {
                            recyclerAdapter.addFooterView(getArticleEmptyView());
                        }
                    }
                } else {
                    if (recyclerAdapter.getFooterLayout() == null) {
                        recyclerAdapter.addFooterView(getArticleEmptyView());
                    }
                }
                // Load-more was off since initRecyclerView. It is switched on after page 1
                // answers, whatever the result, so paging never starts before the first page.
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


    private void initView() {
        // Pads the action bar for the immersive status bar, so its buttons sit below the system
        // bar.
        setImmersiveBar(binding.actionbarLayout);
        binding.authorAvatar.setOnClickListener(this);
        binding.authorNickname.setOnClickListener(this);
        binding.actionbarBack.setOnClickListener(this);
        binding.actionbarMore.setOnClickListener(this);
        binding.actionbarAttentBtn.setOnClickListener(this);

        binding.articleCommentBtn.setOnClickListener(this);
        binding.articleCommentImg.setOnClickListener(this);
        binding.articlePraiseImg.setOnClickListener(this);
        binding.articleShareImg.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so these calls must come after it. The
        // buttons stay off until refreshArticle has stored the article.
        binding.articleCommentBtn.setClickable(false);
        binding.articleCommentImg.setClickable(false);
        binding.articlePraiseImg.setClickable(false);
        binding.articleShareImg.setClickable(false);
        // A double tap on the action bar jumps the list back to the header. The listener is a
        // touch listener that detects the double tap itself.
        binding.actionbarLayout.setOnTouchListener(new OnDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {
            @Override
            public void onDoubleClick() {
                binding.recyclerView.scrollToPosition(0);
            }
        }));
    }


    private void initBottomView() {
        // Items are matched by their label text, so these strings must match exactly the labels
        // built in onClick.
        bottomDialog = new BottomDialog(this, new BottomDialog.OnBottomItemClick() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                BottomDialogBean bean = (BottomDialogBean) adapter.getData().get(position);
                // The toggle ignores isCollect and asks the server again. If the check succeeds,
                // collectArticle is sent with true and the article is marked not collected. If it
                // fails, collectArticle is sent with false and the article is marked collected. A
                // network error on the check only shows a toast.
                if (TextUtils.equals(bean.name, "收藏") || TextUtils.equals(bean.name, "取消收藏")) {
                    if (ActivityStartUtil.isLogin(ArticleDetailActivity.this)) {
                        HttpTask.isCollectArticle(getSharePreferenceUtil().getUserId(),   getSharePreferenceUtil().getToken(), articleId, new HttpTask.OnResponseListener<BaseResultNewBean>() {
                            @Override
                            public void onSuccess(BaseResultNewBean objects) {

                                if (!ActivityCollector.isActivityExist(nowClass)) {
                                    return;
                                }
                                HttpTask.collectArticle(getSharePreferenceUtil().getUserId(),   getSharePreferenceUtil().getToken(), articleId, true, new HttpTask.OnResponseListener<BaseResultNewBean>() {
                                    @Override
                                    public void onSuccess(BaseResultNewBean result) {

                                        if (!ActivityCollector.isActivityExist(nowClass)) {
                                            return;
                                        }
                                        isCollect = false;
                                        MyToast.showText(ArticleDetailActivity.this, resource.getString(R.string.delete_collect_success));
                                    }

                                    @Override
                                    public void onError(Throwable e, String msg) {

                                        if (!ActivityCollector.isActivityExist(nowClass)) {
                                            return;
                                        }
                                        MyToast.showText(ArticleDetailActivity.this, msg);
                                    }

                                    @Override
                                    public void onFailure(int status, String msg) {

                                        if (!ActivityCollector.isActivityExist(nowClass)) {
                                            return;
                                        }
                                        MyToast.showText(ArticleDetailActivity.this, msg);
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e, String msg) {

                                if (!ActivityCollector.isActivityExist(nowClass)) {
                                    return;
                                }
                                MyToast.showText(ArticleDetailActivity.this, msg);
                            }

                            @Override
                            public void onFailure(int status, String msg) {

                                if (!ActivityCollector.isActivityExist(nowClass)) {
                                    return;
                                }
                                HttpTask.collectArticle(getSharePreferenceUtil().getUserId(),   getSharePreferenceUtil().getToken(), articleId, false, new HttpTask.OnResponseListener<BaseResultNewBean>() {
                                    @Override
                                    public void onSuccess(BaseResultNewBean result) {

                                        if (!ActivityCollector.isActivityExist(nowClass)) {
                                            return;
                                        }
                                        isCollect = true;
                                        MyToast.showText(ArticleDetailActivity.this, resource.getString(R.string.collect_success));
                                    }

                                    @Override
                                    public void onError(Throwable e, String msg) {

                                        if (!ActivityCollector.isActivityExist(nowClass)) {
                                            return;
                                        }
                                        MyToast.showText(ArticleDetailActivity.this, msg);
                                    }

                                    @Override
                                    public void onFailure(int status, String msg) {

                                        if (!ActivityCollector.isActivityExist(nowClass)) {
                                            return;
                                        }
                                        MyToast.showText(ArticleDetailActivity.this, msg);
                                    }
                                });
                            }
                        });
                    }
                } else if (TextUtils.equals(bean.name, "删除")) {
                    if (ActivityStartUtil.isLogin(ArticleDetailActivity.this)) {
                        // Delete is offered only when the viewer's id equals the author's id. This
                        // check repeats the one that builds the menu, and it asks for
                        // confirmation. On success the screen closes, and the toast is still
                        // shown, using this activity as context.
                        if (getSharePreferenceUtil().getUserId() == articleDetail.userId) {
                            CustomDialog dialog = new CustomDialog(ArticleDetailActivity.this, R.style.dialog);
                            dialog.setTitle("提示")
                                    .setContent("确定删除文章？")
                                    .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                                        @Override
                                        public void onPositiveClick(Dialog dialog) {

                                            HttpTask.deleteArticle(getSharePreferenceUtil().getUserId(),   getSharePreferenceUtil().getToken(), articleId, new HttpTask.OnResponseListener<BaseResultNewBean>() {
                                                @Override
                                                public void onSuccess(BaseResultNewBean result) {

                                                    if (!ActivityCollector.isActivityExist(nowClass)) {
                                                        return;
                                                    }
                                                    finish();
                                                    MyToast.showText(ArticleDetailActivity.this, resource.getString(R.string.delete_success));

                                                }

                                                @Override
                                                public void onError(Throwable e, String msg) {

                                                    if (!ActivityCollector.isActivityExist(nowClass)) {
                                                        return;
                                                    }
                                                    MyToast.showText(ArticleDetailActivity.this, msg);
                                                }

                                                @Override
                                                public void onFailure(int status, String msg) {

                                                    if (!ActivityCollector.isActivityExist(nowClass)) {
                                                        return;
                                                    }
                                                    MyToast.showText(ArticleDetailActivity.this, msg);
                                                }
                                            });
                                            // The confirmation dialog closes as soon as the
                                            // request is sent, without waiting for the result.
                                            // Errors appear as toasts only.
                                            dialog.cancel();
                                        }
                                    }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                                @Override
                                public void onNegativeClick(Dialog dialog) {

                                }
                            }).show();
                            dialog.setCancelOutside(true);
                        }
                    }
                } else if (TextUtils.equals(bean.name, "举报")) {
                    if (ActivityStartUtil.isLogin(ArticleDetailActivity.this)) {
                        // Opens the report editor with EDIT_REPORT and the article id under
                        // "report_article". The function row's article_report button builds the
                        // same bundle.
                        Bundle bundle = new Bundle();
                        bundle.putInt("editType", EditActivity.EDIT_REPORT);
                        bundle.putInt("report_article", articleId);
                        EditActivityNew.startActivity(ArticleDetailActivity.this, bundle);
                    }
                }
            }
        });

        // The image sheet acts on the path stored under MEDIA_PATH by the long-press handler that
        // opened it.
        bottomImgDialog = new BottomDialog(this, new BottomDialog.OnBottomItemClick() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                BottomDialogBean bean = (BottomDialogBean) adapter.getData().get(position);
                if (TextUtils.equals(bean.name, "保存图片")) {
                    PermissionsUtil permissionsUtil = new PermissionsUtil();
                    // The save needs WRITE_EXTERNAL_STORAGE. If it is missing, the explanation
                    // dialog is shown instead of downloading.
                    if (permissionsUtil.checkPermissions(ArticleDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        MyUtil.downloadImg(ArticleDetailActivity.this, (String) bottomImgDialog.getTag(MEDIA_PATH));
                    } else {
                        showNeedPermissionDialog();
                    }
                } else if (TextUtils.equals(bean.name, "识别图中二维码")) {
                    // A progress dialog covers the decode, and both callbacks dismiss it. A
                    // non-empty result opens in the web view with an empty title. An empty result
                    // produces a toast.
                    waitDialogUtil.showProgressDialog("");
                    MyUtil.getQRcode(ArticleDetailActivity.this, (String) bottomImgDialog.getTag(MEDIA_PATH), new MyUtil.NotifyQRimageListener() {
                        @Override
                        public void onSuccess(String string) {

                            waitDialogUtil.cancelDialog();
                            if (!TextUtils.isEmpty(string)) {
                                ActivityStartUtil.startWebViewActivity(ArticleDetailActivity.this, string, "");
                            } else {
                                MyToast.showText(ArticleDetailActivity.this, "未识别出二维码");
                            }
                        }

                        @Override
                        public void onFailure(String string) {

                            waitDialogUtil.cancelDialog();
                            MyToast.showText(ArticleDetailActivity.this, string);
                        }
                    });
                }
            }
        });

        bottomCommentDialog = new BottomDialog(this, new BottomDialog.OnBottomItemClick() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                BottomDialogBean bean = (BottomDialogBean) adapter.getData().get(position);
                // A dataList index stored by onItemChildLongClick. It is read when the item is
                // tapped, and the delete callbacks below capture it.
                final int commentPosition = (int) bottomCommentDialog.getTag(COMMENT_POSITION);
                if (TextUtils.equals(bean.name, "复制")) {
                    // Copies the raw comment text from the row at the stored index.
                    MyUtil.copyToClipboard(ArticleDetailActivity.this, dataList.get(commentPosition).commentBean.content);
                } else if (TextUtils.equals(bean.name, "删除")) {
                    CustomDialog dialog = new CustomDialog(ArticleDetailActivity.this, R.style.dialog);
                    dialog.setTitle("提示")
                            .setContent("确定删除这条评论？")
                            .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                                @Override
                                public void onPositiveClick(Dialog dialog) {

                                    // Deletes by commentId after a confirmation. On success,
                                    // recyclerAdapter.remove drops that single row without a
                                    // reload. Because comments always sit after commentStart,
                                    // commentStart does not need to change.
                                    HttpTask.deleteArticleComment(getSharePreferenceUtil().getUserId(),   getSharePreferenceUtil().getToken(), dataList.get(commentPosition).commentBean.commentId, new HttpTask.OnResponseListener<BaseResultNewBean>() {

                                        @Override
                                        public void onSuccess(BaseResultNewBean result) {

                                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                                return;
                                            }
                                            MyToast.showText(ArticleDetailActivity.this, resource.getString(R.string.delete_success));
                                            recyclerAdapter.remove(commentPosition);
                                        }

                                        @Override
                                        public void onError(Throwable e, String msg) {

                                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                                return;
                                            }

                                            MyToast.showText(ArticleDetailActivity.this, msg);
                                        }

                                        @Override
                                        public void onFailure(int status, String msg) {

                                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                                return;
                                            }

                                            MyToast.showText(ArticleDetailActivity.this, msg);
                                        }
                                    });
                                    dialog.cancel();
                                }
                            }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                        @Override
                        public void onNegativeClick(Dialog dialog) {

                        }
                    }).show();
                    dialog.setCancelOutside(true);
                }
            }
        });

        // The sheet position is passed straight to ShareUtils.Share as its platform choice, and
        // position 5 is ignored here. The thumbnail is the first media item's thumb, or null when
        // there is no media. Text articles share their content as description, HTML articles their
        // tag-stripped content, and other formats an empty description.
        bottomShareDialog = new BottomShareDialog(this, false, new BottomShareDialog.OnBottomItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (position != 5) {
                    String thumb = null;
                    if (articleDetail.media != null && articleDetail.media.size() > 0) {
                        thumb = articleDetail.media.get(0).getMediaThumb();
                    }
                    String desc = "";
                    if (articleDetail.format == ValueBean.ARTICLE_FORMAT_TEXT) {
                        desc = articleDetail.content;
                    } else if (articleDetail.format == ValueBean.ARTICLE_FORMAT_HTML) {

                        // Strips markup. "<p>Hi<br /></p>" matches "<p>", "<br />" and "</p>"
                        // through the first alternative, which leaves "Hi", and the result is then
                        // trimmed.
                        desc = Pattern.compile("<(\\S*?)[^>]*>.*?|<.*? />").matcher(articleDetail.content).replaceAll("").trim();
                    }
                    ShareUtils.Share(ArticleDetailActivity.this, position, articleDetail.title, desc, thumb, HttpTask.getShareArticleUrl(articleId), shareListener);
                }
            }
        });
    }

    /**
     * Only a completed share counts. onResult records it on the server, onError shows the
     * throwable's message, and start and cancel do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            recordShareArticle();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            MyToast.showText(ArticleDetailActivity.this, throwable.getMessage().toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI, so shares that return through another app's
        // activity can reach shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void recordShareArticle() {
        // Runs after every completed share. On success the share count rises by one locally and is
        // shown again without reloading.
        HttpTask.recordShareArticle(getSharePreferenceUtil().getUserId(),   getSharePreferenceUtil().getToken(), articleId, new HttpTask.OnResponseListener<ArticleShareAddBean>() {
            @Override
            public void onSuccess(ArticleShareAddBean articleShareAddBean) {
                articleDetail.shareCount ++;
                binding.articleShareText.setText(""  + MyUtil.formatNumber(articleDetail.shareCount));

                // type 1 shows the reward remark as a long toast, any type above 1 shows it in
                // ArticleShareRewardDialog, and 0 or below shows nothing. Errors and failures are
                // silent.
                if (articleShareAddBean.type > 0) {
                    if (articleShareAddBean.type == 1){
                        MyToast.showLongText(ArticleDetailActivity.this, "获得" + articleShareAddBean.remark);
                    } else {
                        ArticleShareRewardDialog dialog = new ArticleShareRewardDialog(ArticleDetailActivity.this, R.style.dialog);
                        dialog.setContent(articleShareAddBean.remark);
                        dialog.show();
                    }
                }
            }

            @Override
            public void onError(Throwable e, String msg) {

            }

            @Override
            public void onFailure(int status, String msg) {

            }
        });
    }


    private void initRecyclerView() {
        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // screenWidth comes from the base activity and is passed so the adapter can size media
        // rows.
        recyclerAdapter = new ArticleDetailAdapterNew(dataList, screenWidth);
        // Building the header also creates headerBinding. setHeaderAndEmpty(true) keeps the header
        // visible when the adapter shows its empty state.
        recyclerAdapter.addHeaderView(getHeaderView());
        recyclerAdapter.setHeaderAndEmpty(true);
        binding.recyclerView.setAdapter(recyclerAdapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The share guide appears each time scrolling stops at the very bottom while the
                // last comment page is loaded. It is created on first use and shown again later
                // only if it is not already showing. Its button closes the guide and opens the
                // share sheet.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (pageListBean != null && !pageListBean.hasNextPage && !recyclerView.canScrollVertically(1)) {
                        if (guideShareDialog == null) {
                            guideShareDialog = new GuideShareDialog(ArticleDetailActivity.this, R.style.dialog);
                            guideShareDialog.setListener(new GuideShareDialog.DialogListener() {
                                @Override
                                public void shareClick(Dialog dialog) {
                                    if (bottomShareDialog != null) {
                                        bottomShareDialog.show();
                                    }
                                    dialog.cancel();
                                }
                            });
                            guideShareDialog.show();
                        } else {
                            if (!guideShareDialog.isShowing()) {
                                guideShareDialog.show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Once the scroll distance passes the header's author block height, the compact
                // author block replaces the action-bar title. Scrolling back up restores the
                // title.
                if (getDistance() - headerBinding.headerAuthorLayout.getHeight() > 0) {
                    binding.simpleAuthorLayout.setVisibility(View.VISIBLE);
                    binding.actionbarTitle.setVisibility(View.GONE);
                } else {
                    binding.simpleAuthorLayout.setVisibility(View.GONE);
                    binding.actionbarTitle.setVisibility(View.VISIBLE);
                }
            }
        });
        recyclerAdapter.setOnItemClickListener(this);
        recyclerAdapter.setOnItemChildClickListener(this);
        recyclerAdapter.setOnItemChildLongClickListener(this);

        recyclerAdapter.setOnLoadMoreListener(this, binding.recyclerView);
        recyclerAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Paging stays off until refreshCommentList has answered for page 1.
        recyclerAdapter.setEnableLoadMore(false);

        recyclerAdapter.setUseListener(new ArticleDetailAdapterNew.UseListener() {
            @Override
            public void shortImgClick(View view, int position) {
                // Short-format images report their index within the media list. The gallery opens
                // at the same index, which matches mediaStringList for text articles.
                ImageDetailActivity.startActivity(ArticleDetailActivity.this, position, mediaStringList, true);
            }

            @Override
            public void shortImgLongClickClick(View view, String path) {
                List<BottomDialogBean> list = new ArrayList<>();
                list.add(new BottomDialogBean("保存图片", ""));
                list.add(new BottomDialogBean("识别图中二维码", ""));
                bottomImgDialog.setTag(MEDIA_PATH, path);
                bottomImgDialog.notifyData(list);
                bottomImgDialog.showDialog();
            }

            @Override
            public void shortPlayVideo(String path) {
                // Short-format videos open directly by the path the adapter passes, without going
                // through the gallery.
                VideoNewActivity.startActivity(ArticleDetailActivity.this, path, true);
            }

            @Override
            public void commentChildListClick(ArticleCommentBean bean, final int position) {
                // A reply to a child comment requires login and then a bound phone. The hint names
                // the child's author, and the dialog is rebuilt for the exact child that was
                // tapped.
                if (ActivityStartUtil.isLogin(ArticleDetailActivity.this)) {
                    if (TextUtils.isEmpty(getSharePreferenceUtil().getUserPhone())) {
                        MyUtil.bindPhone(ArticleDetailActivity.this, "根据国家相关规定，评论文章需绑定手机号");
                    } else {
                        String hintReply = "回复“" + bean.child.get(position).userName + "”";
                        initChildReplyDialog(bean, position, hintReply);
                        inputChildReplyDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Built fresh for every tap. The send handler captures bean and position, so it posts with the
     * parent's commentId as commentId and the tapped child's userId as replyId.
     */
    private void initChildReplyDialog(ArticleCommentBean bean, int position, String hintReply){
        inputChildReplyDialog = new InputTextMsgDialog(ArticleDetailActivity.this, R.style.dialog_center);
        inputChildReplyDialog.setBtnText("回复");
        inputChildReplyDialog.setTagText("回复评论需审核");
        inputChildReplyDialog.setHint(hintReply);
        inputChildReplyDialog.setMaxNumber(200);

        inputChildReplyDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg, InputTextMsgDialog dialog) {
                issueComment(dialog, getSharePreferenceUtil().getUserId(),   getSharePreferenceUtil().getToken(), articleId, bean.commentId, bean.child.get(position).userId,msg);
            }
        });
    }

    /**
     * Inflates the header once and sets this activity as click listener for the follow button and
     * the avatar. It must run before anything touches headerBinding.
     */
    private View getHeaderView() {
        headerBinding = ArticleDetailHeaderBinding.inflate(getLayoutInflater());
        headerBinding.attentBtn.setOnClickListener(this);
        headerBinding.articleAvatar.setOnClickListener(this);
        return headerBinding.getRoot();
    }

    /**
     * Inflates a new view on every call. refreshCommentList adds it only when no footer exists.
     * Its empty_go button is handled in onClick as a top-level comment.
     */
    public View getArticleEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.view_course_question_empty, null);
        RoundTextView emptyGo = view.findViewById(R.id.empty_go);
        emptyGo.setText("立即评论");
        emptyGo.setOnClickListener(this);
        TextView emptyText = view.findViewById(R.id.empty_text);
        emptyText.setText("当前还没有评论");
        return view;
    }

    /**
     * Estimates how far the list has scrolled by treating every earlier item as having the height
     * of the first visible child. With the first visible position 2, a height of 300 and a
     * decorated bottom of 100, it returns 3 × 300 − 100 = 800.
     */
    private int getDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        View firstVisibleChildView = binding.recyclerView.getChildAt(0);
        int itemHeight = firstVisibleChildView.getHeight();
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = layoutManager.getItemCount();
        int itemTotalHeight = (firstItemPosition + 1) * itemHeight - layoutManager.getDecoratedBottom(firstVisibleChildView);
        int height = binding.recyclerView.getHeight();
        return itemTotalHeight;
    }



    @Override
    public void onClick(View view) {
        // Dispatches on view id for the action bar, the header, the bottom bar and the empty view,
        // all of which use this activity as their listener.
        int id = view.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.actionbar_more) {
            if (ActivityStartUtil.isLogin(ArticleDetailActivity.this)) {
                // The menu is rebuilt on every open. It offers collect or uncollect according to
                // isCollect, delete only to the author, and report always. The labels must match
                // the checks in initBottomView.
                List<BottomDialogBean> list = new ArrayList<>();
                list.clear();
                if (isCollect) {
                    list.add(new BottomDialogBean("取消收藏", "点击取消收藏"));
                } else {
                    list.add(new BottomDialogBean("收藏", "点击收藏"));
                }
                if (getSharePreferenceUtil().getUserId() == articleDetail.userId) {
                    list.add(new BottomDialogBean("删除", "点击删除文章"));
                }
                list.add(new BottomDialogBean("举报", "举报不良文章"));
                bottomDialog.notifyData(list);
                bottomDialog.showDialog();
            }
        } else if (id == R.id.author_avatar) {
            MeHomePageActivity.startActivity(ArticleDetailActivity.this, articleDetail.userId);
        } else if (id == R.id.author_nickname) {
        } else if (id == R.id.actionbar_attent_btn) {
            // Both follow buttons, in the action bar and in the header, go through attentClickType
            // after a login check.
            if (ActivityStartUtil.isLogin(ArticleDetailActivity.this)) {
                attentClickType();
            }
        } else if (id == R.id.article_avatar) {
            MeHomePageActivity.startActivity(ArticleDetailActivity.this, articleDetail.userId);
        } else if (id == R.id.attent_btn) {
            if (ActivityStartUtil.isLogin(ArticleDetailActivity.this)) {
                attentClickType();
            }
        } else if (id == R.id.article_comment_btn) {
            // A top-level comment requires login and then a bound phone. The dialog is created
            // once and reused, and commentId 0 and replyId 0 mark the post as top-level.
            if (ActivityStartUtil.isLogin(ArticleDetailActivity.this)) {
                if (TextUtils.isEmpty(getSharePreferenceUtil().getUserPhone())) {
                    MyUtil.bindPhone(this, "根据国家相关规定，评论文章需绑定手机号");
                } else {
                    if (inputCommentMsgDialog == null) {
                        inputCommentMsgDialog = new InputTextMsgDialog(ArticleDetailActivity.this, R.style.dialog_center);
                        inputCommentMsgDialog.setBtnText("评论");
                        inputCommentMsgDialog.setHint("发表你的评论...");
                        inputCommentMsgDialog.setTagText("发表评论需审核");
                        inputCommentMsgDialog.setMaxNumber(200);

                        inputCommentMsgDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                            @Override
                            public void onTextSend(String msg, InputTextMsgDialog dialog) {
                                issueComment(dialog, getSharePreferenceUtil().getUserId(),   getSharePreferenceUtil().getToken(), articleId, 0, 0, msg);
                            }
                        });
                    }
                    inputCommentMsgDialog.show();
                }
            }
        } else if (id == R.id.article_comment_img) {
            // Scrolls so that layout position commentStart sits at the top with no offset.
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(commentStart, 0);
        } else if (id == R.id.article_praise_img) {
            if (ActivityStartUtil.isLogin(ArticleDetailActivity.this)) {
                // Sends the current like state, and on success flips isPraise and swaps the icon
                // to match. Failures leave both unchanged and show a toast.
                HttpTask.praiseArticle(getSharePreferenceUtil().getUserId(),   getSharePreferenceUtil().getToken(), articleId, isPraise, new HttpTask.OnResponseListener<BaseResultNewBean>() {
                    @Override
                    public void onSuccess(BaseResultNewBean result) {

                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        isPraise = !isPraise;
                        if (isPraise) {
                            binding.articlePraiseImg.setImageDrawable(resource.getDrawable(R.mipmap.article_detail_praise_img_d ));
                        } else {
                            binding.articlePraiseImg.setImageDrawable(resource.getDrawable(R.mipmap.article_detail_praise_img_u ));
                        }
                    }

                    @Override
                    public void onError(Throwable e, String msg) {

                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        MyToast.showText(ArticleDetailActivity.this, msg);
                    }

                    @Override
                    public void onFailure(int status, String msg) {

                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        MyToast.showText(ArticleDetailActivity.this, msg);
                    }
                });
            }
        } else if (id == R.id.article_share_img) {

            // Opens the same share sheet the bottom-of-list guide uses.
            if (bottomShareDialog != null) {
                bottomShareDialog.show();
            }
        } else if (id == R.id.empty_go) {
            // Same flow as the bottom-bar comment button, but with its own lazily built dialog,
            // inputCommentMsg2Dialog.
            if (ActivityStartUtil.isLogin(ArticleDetailActivity.this)) {
                if (TextUtils.isEmpty(getSharePreferenceUtil().getUserPhone())) {
                    MyUtil.bindPhone(this, "根据国家相关规定，评论文章需绑定手机号");
                } else {
                    if (inputCommentMsg2Dialog == null) {
                        inputCommentMsg2Dialog = new InputTextMsgDialog(ArticleDetailActivity.this, R.style.dialog_center);
                        inputCommentMsg2Dialog.setBtnText("评论");
                        inputCommentMsg2Dialog.setHint("发表你的评论...");
                        inputCommentMsg2Dialog.setTagText("发表评论需审核");
                        inputCommentMsg2Dialog.setMaxNumber(200);

                        inputCommentMsg2Dialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                            @Override
                            public void onTextSend(String msg, InputTextMsgDialog dialog) {
                                issueComment(dialog, getSharePreferenceUtil().getUserId(),   getSharePreferenceUtil().getToken(), articleId, 0, 0, msg);
                            }
                        });
                    }
                    inputCommentMsg2Dialog.show();
                }

            }
        }
    }

    /**
     * Shared by all four input dialogs. commentId 0 with replyId 0 posts a top-level comment. The
     * progress dialog stays until a callback arrives. On success the input dialog closes, comment
     * page 1 reloads and a pending-review toast appears. Errors and failures leave the input
     * dialog open and show the message.
     */
    public void issueComment(final InputTextMsgDialog dialog, int userId, String token, int articleId, int commentId, int replyId, String msg) {
        waitDialogUtil.showProgressDialog("");
        HttpTask.issueArticleComment(userId, token, articleId, msg, commentId, replyId, new HttpTask.OnResponseListener<BaseResultNewBean>() {
            @Override
            public void onSuccess(BaseResultNewBean result) {

                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                waitDialogUtil.cancelDialog();
                dialog.close();
                headerBinding.getRoot().setFocusableInTouchMode(false);
                binding.recyclerView.setFocusableInTouchMode(false);
                refreshCommentList();
                MyToast.showLongText(ArticleDetailActivity.this, "发送成功，等待审核");
            }

            @Override
            public void onError(Throwable e, String msg) {

                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                waitDialogUtil.cancelDialog();
                MyToast.showText(ArticleDetailActivity.this, msg);
            }

            @Override
            public void onFailure(int status, String msg) {

                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                waitDialogUtil.cancelDialog();
                MyToast.showText(ArticleDetailActivity.this, msg);
            }
        });
    }

    private void attentClickType() {
        // Unfollowing, which applies when getAttentType is true, needs a confirmation. Following
        // goes through immediately.
        if (getAttentType()) {
            CustomDialog dialog = new CustomDialog(this, R.style.dialog);
            dialog.setTitle("提示")
                    .setContent("确认取消关注？")
                    .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                        @Override
                        public void onPositiveClick(Dialog dialog) {

                            attentClick();
                            dialog.cancel();
                        }
                    }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                @Override
                public void onNegativeClick(Dialog dialog) {

                }
            }).show();
            dialog.setCancelOutside(true);
        } else {
            attentClick();
        }
    }

    private void attentClick() {
        // Sends getAttentType() as the current state, so the server toggles from it. A null result
        // is treated as NO_RELATION. Errors show the message and leave the buttons unchanged.
        HttpTask.attent(getSharePreferenceUtil().getToken(), getSharePreferenceUtil().getUserId(), articleDetail.userId, getAttentType(), new HttpTask.OnResponseListener<AttentBean>() {
            @Override
            public void onSuccess(AttentBean result) {

                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                if (attentBean == null) {
                    attentBean = new AttentBean();
                }
                if (result == null) {
                    attentBean.followType = ActivityStartUtil.NO_RELATION;
                } else {
                    attentBean.followType = result.followType;
                }
                setAttentBtnState(attentBean.followType);
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                MyToast.showText(ArticleDetailActivity.this, msg);
            }

            @Override
            public void onFailure(int status, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                MyToast.showText(ArticleDetailActivity.this, msg);
            }
        });
    }

    private boolean getAttentType() {
        // Returns true only for START_MY_ATTENT and START_MY_FRIENDS. NO_RELATION, START_MY_FANS
        // and any other value count as not following.
        if (attentBean == null) {
            return false;
        }
        if (attentBean.followType == ActivityStartUtil.NO_RELATION) {
            return false;
        }
        if (attentBean.followType == ActivityStartUtil.START_MY_FANS) {
            return false;
        }
        if (attentBean.followType == ActivityStartUtil.START_MY_ATTENT) {
            return true;
        }
        //互相关注
        if (attentBean.followType == ActivityStartUtil.START_MY_FRIENDS) {
            return true;
        }
        return false;
    }

    /**
     * Styles the header button and the action-bar button the same way, so any change must be made
     * to both. NO_RELATION and START_MY_FANS share the filled gradient "follow" look.
     * START_MY_ATTENT and START_MY_FRIENDS share the outlined look with different labels. Any
     * other type leaves both buttons as they are.
     */
    private void setAttentBtnState(int type) {
        if (type == ActivityStartUtil.NO_RELATION) {
            headerBinding.attentBtn.setText(resource.getString(R.string.attent));
            headerBinding.attentBtn.setBorder(0, 0);
            headerBinding.attentBtn.setBgColors(new int[]{Color.parseColor("#FFDCAE"), Color.parseColor("#FFC77D")}, GradientDrawable.Orientation.LEFT_RIGHT);
            headerBinding.attentBtn.setTextColor(resource.getColor(R.color.dark));
            binding.actionbarAttentBtn.setText(resource.getString(R.string.attent));
            binding.actionbarAttentBtn.setBorder(0, 0);
            binding.actionbarAttentBtn.setBgColors(new int[]{Color.parseColor("#FFDCAE"), Color.parseColor("#FFC77D")}, GradientDrawable.Orientation.LEFT_RIGHT);
            binding.actionbarAttentBtn.setTextColor(resource.getColor(R.color.dark));
        } else if (type == ActivityStartUtil.START_MY_FANS) {
            headerBinding.attentBtn.setText(resource.getString(R.string.attent));
            headerBinding.attentBtn.setBorder(0, 0);
            headerBinding.attentBtn.setBgColors(new int[]{Color.parseColor("#FFDCAE"), Color.parseColor("#FFC77D")}, GradientDrawable.Orientation.LEFT_RIGHT);
            headerBinding.attentBtn.setTextColor(resource.getColor(R.color.dark));
            binding.actionbarAttentBtn.setText(resource.getString(R.string.attent));
            binding.actionbarAttentBtn.setBorder(0, 0);
            binding.actionbarAttentBtn.setBgColors(new int[]{Color.parseColor("#FFDCAE"), Color.parseColor("#FFC77D")}, GradientDrawable.Orientation.LEFT_RIGHT);
            binding.actionbarAttentBtn.setTextColor(resource.getColor(R.color.dark));
        } else if (type == ActivityStartUtil.START_MY_ATTENT) {
            headerBinding.attentBtn.setText(resource.getString(R.string.already_attent));
            headerBinding.attentBtn.setBorder((int) MyUtil.mm2px(resource, 3.0F), Color.parseColor("#707070"));
            headerBinding.attentBtn.setBgWithDownColor( resource.getColor(R.color.transparent));
            headerBinding.attentBtn.setTextColor(Color.parseColor("#707070"));
            binding.actionbarAttentBtn.setText(resource.getString(R.string.already_attent));
            binding.actionbarAttentBtn.setBorder((int) MyUtil.mm2px(resource, 3.0F), Color.parseColor("#707070"));
            binding.actionbarAttentBtn.setBgWithDownColor( resource.getColor(R.color.transparent));
            binding.actionbarAttentBtn.setTextColor(Color.parseColor("#707070"));
        } else if (type == ActivityStartUtil.START_MY_FRIENDS) {
            headerBinding.attentBtn.setText(resource.getString(R.string.each_attent));
            headerBinding.attentBtn.setBorder((int) MyUtil.mm2px(resource, 3.0F), Color.parseColor("#707070"));
            headerBinding.attentBtn.setBgWithDownColor( resource.getColor(R.color.transparent));
            headerBinding.attentBtn.setTextColor(Color.parseColor("#707070"));
            binding.actionbarAttentBtn.setText(resource.getString(R.string.each_attent));
            binding.actionbarAttentBtn.setBorder((int) MyUtil.mm2px(resource, 3.0F), Color.parseColor("#707070"));
            binding.actionbarAttentBtn.setBgWithDownColor( resource.getColor(R.color.transparent));
            binding.actionbarAttentBtn.setTextColor(Color.parseColor("#707070"));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes dataList directly, and the row's itemType decides which views the click
        // can come from.
        int viewType = dataList.get(position).itemType;
        switch (viewType) {
            case ArticleDetailItemBean.ITEM_TYPE_DETAIL_RICH:
                int id = view.getId();
                if (id == R.id.image_view){
                    // Finds the gallery index by comparing the row's media path with each entry,
                    // and the last match wins. If no entry matches, the gallery opens at 0. With a
                    // gallery of [a, b, c] and a row for b, it opens at 1.
                    int galleryIndex = 0;
                    for (int a = 0; a < mediaStringList.size(); a++) {
                        if (TextUtils.equals(ImageVideoUtils.getMediaPath(dataList.get(position).contentRichBean.richContent), mediaStringList.get(a))) {
                            galleryIndex = a;
                        }
                    }
                    ImageDetailActivity.startActivity(this, galleryIndex, mediaStringList, true);
                } else if (id == R.id.gif_view){
                    int galleryIndex = 0;
                    for (int a = 0; a < mediaStringList.size(); a++) {
                        if (TextUtils.equals(ImageVideoUtils.getMediaPath(dataList.get(position).contentRichBean.richContent), mediaStringList.get(a))) {
                            galleryIndex = a;
                        }
                    }
                    ImageDetailActivity.startActivity(this, galleryIndex, mediaStringList, true);
                } else if (id == R.id.video_play){
                    // Videos in HTML articles play from the row's own path and do not use the
                    // gallery.
                    VideoNewActivity.startActivity(this, ImageVideoUtils.getMediaPath(dataList.get(position).contentRichBean.richContent), true);
                }
                break;
            case ArticleDetailItemBean.ITEM_TYPE_DETAIL_BOTTOM:
                // The function row's report button opens the same report editor as the more menu.
                if (view.getId() == R.id.article_report) {
                    if (ActivityStartUtil.isLogin(ArticleDetailActivity.this)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("editType", EditActivity.EDIT_REPORT);
                        bundle.putInt("report_article", articleId);
                        EditActivityNew.startActivity(ArticleDetailActivity.this, bundle);
                    }
                }
                break;

            case ArticleDetailItemBean.ITEM_TYPE_COMMENT:
                int viewId = view.getId();
                // The avatar and name of a comment open that commenter's home page. No login is
                // needed.
                if (viewId == R.id.comment_avatar || viewId == R.id.comment_user) {
                    MeHomePageActivity.startActivity(ArticleDetailActivity.this, dataList.get(position).commentBean.userId);
                } else if (viewId == R.id.comment_reply_num) {
                    if (ActivityStartUtil.isLogin(ArticleDetailActivity.this)) {
                        // The reply count opens the full thread for that commentId, and login is
                        // required.
                        ArticleCommentDetailActivityNew.startActivity(this, dataList.get(position).commentBean.commentId);
                    }
                } else if (viewId == R.id.comment_content) {
                    if (ActivityStartUtil.isLogin(ArticleDetailActivity.this)) {
                        if (TextUtils.isEmpty(getSharePreferenceUtil().getUserPhone())) {
                            MyUtil.bindPhone(this, "根据国家相关规定，评论文章需绑定手机号");
                        } else {
                            String hintReply = "回复“" + dataList.get(position).commentBean.userName + "”";
                            // The main reply dialog is rebuilt only when none exists or it was
                            // built for another position. Tapping the same comment again reuses
                            // the existing dialog.
                            if (inputMainReplyDialog == null) {
                                initMainReplyDialog(position, hintReply);
                            } else {
                                if (inputMainReplyDialog.getSymbol() != position) {
                                    initMainReplyDialog(position, hintReply);
                                }
                            }
                            inputMainReplyDialog.setHint(hintReply);
                            inputMainReplyDialog.show();
                        }
                    }
                } else if (viewId == R.id.comment_btn) {
                    if (ActivityStartUtil.isLogin(ArticleDetailActivity.this)) {
                        if (TextUtils.isEmpty(getSharePreferenceUtil().getUserPhone())) {
                            MyUtil.bindPhone(this, "根据国家相关规定，评论文章需绑定手机号");
                        } else {
                            String hintReply = "回复“" + dataList.get(position).commentBean.userName + "”";
                            if (inputMainReplyDialog == null) {
                                initMainReplyDialog(position, hintReply);
                            } else {
                                if (inputMainReplyDialog.getSymbol() != position) {
                                    initMainReplyDialog(position, hintReply);
                                }
                            }
                            inputMainReplyDialog.setHint(hintReply);
                            inputMainReplyDialog.show();
                        }
                    }
                }
                break;
        }
    }

    private void initMainReplyDialog(int position, String hintReply){
        // The symbol stores the dataList index. commentId is looked up through dialog.getSymbol()
        // only at send time, so it reads whichever row is at that index when the text is sent.
        inputMainReplyDialog = new InputTextMsgDialog(ArticleDetailActivity.this, R.style.dialog_center);
        inputMainReplyDialog.setBtnText("回复");
        inputMainReplyDialog.setHint(hintReply);
        inputMainReplyDialog.setSymbol(position);
        inputMainReplyDialog.setTagText("回复评论需审核");
        inputMainReplyDialog.setMaxNumber(200);

        inputMainReplyDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg, InputTextMsgDialog dialog) {

                issueComment(dialog, getSharePreferenceUtil().getUserId(),   getSharePreferenceUtil().getToken(), articleId, dataList.get(dialog.getSymbol()).commentBean.commentId, 0, msg);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {

        return false;
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

        // Only this screen's adapter is handled. Images offer save and QR scan, and gifs offer
        // only save. Comment text offers copy to everyone and delete only to its author. Returns
        // true, so the press is consumed and no tap follows it.
        if (adapter == recyclerAdapter) {
            if (dataList.get(position).itemType == ArticleDetailItemBean.ITEM_TYPE_DETAIL_RICH) {
                int id = view.getId();
                if (id == R.id.image_view){

                    List<BottomDialogBean> list = new ArrayList<>();
                    list.add(new BottomDialogBean("保存图片", ""));
                    list.add(new BottomDialogBean("识别图中二维码", ""));
                    bottomImgDialog.setTag(MEDIA_PATH, ImageVideoUtils.getMediaPath(dataList.get(position).contentRichBean.richContent));
                    bottomImgDialog.notifyData(list);
                    bottomImgDialog.showDialog();
                } else if (id == R.id.gif_view){
                    List<BottomDialogBean> list = new ArrayList<>();
                    list.add(new BottomDialogBean("保存图片", ""));
                    bottomImgDialog.setTag(MEDIA_PATH, ImageVideoUtils.getMediaPath(dataList.get(position).contentRichBean.richContent));
                    bottomImgDialog.notifyData(list);
                    bottomImgDialog.showDialog();
                }

            } else if (dataList.get(position).itemType == ArticleDetailItemBean.ITEM_TYPE_COMMENT) {
                int viewId = view.getId();
                if (viewId == R.id.comment_content) {
                    List<BottomDialogBean> list = new ArrayList<>();
                    list.add(new BottomDialogBean("复制", "复制评论到剪切板"));
                    if (getSharePreferenceUtil().getUserId() == dataList.get(position).commentBean.userId) {
                        list.add(new BottomDialogBean("删除", "删除该评论"));
                    }
                    // Stores the dataList index for the comment sheet's copy and delete handlers.
                    bottomCommentDialog.setTag(COMMENT_POSITION, position);
                    bottomCommentDialog.notifyData(list);
                    bottomCommentDialog.showDialog();
                }
            }
        }
        return true;
    }

    @Override
    public void onLoadMoreRequested() {
        // With no page loaded yet, load-more is marked complete without a request, so the adapter
        // can ask again later.
        if (pageListBean == null) {
            MyUtil.DLog("QWEQW", "onLoadMoreRequested");
            recyclerAdapter.loadMoreComplete();
            return;
        }
        // When the last known page has no next page, load-more ends for good.
        if (!pageListBean.hasNextPage) {
            recyclerAdapter.loadMoreEnd();
            return;
        }
        // Fetches nextPage and appends it. An empty or null page ends paging, and errors call
        // loadMoreFail so the user can retry. Swipe refresh is off meanwhile and turned back on
        // in every outcome.
        binding.swipeRefreshLayout.setEnabled(false);
        HttpTask.getCommentListInArticle(articleId, getSharePreferenceUtil().getUserId(), pageListBean.nextPage, new HttpTask.OnResponseListener<PageListBean<ArticleDetailItemBean>>() {
            @Override
            public void onSuccess(PageListBean<ArticleDetailItemBean> pageListBean) {

                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                if (pageListBean != null) {
                    ArticleDetailActivity.this.pageListBean = pageListBean;
                    if (pageListBean.list != null && pageListBean.list.size() > 0) {
                        recyclerAdapter.addData(pageListBean.list);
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
                recyclerAdapter.loadMoreFail();
                MyToast.showText(ArticleDetailActivity.this, msg);
            }

            @Override
            public void onFailure(int status, String msg) {

                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                binding.swipeRefreshLayout.setEnabled(true);
                recyclerAdapter.loadMoreFail();
                MyToast.showText(ArticleDetailActivity.this, msg);
            }
        });
    }
}
