/*
 * Lets a user write an article made of a title, category tags and a body of text blocks mixed with
 * images, GIFs and videos, and then publish it or keep it as a local draft. onCreate wires the
 * editor, the category bottom dialog and the camera presenter. refreshData then fills two category
 * lists from the global list and, after a short delay, restores a saved draft if there is one.
 * Media from the picture selector, the camera callbacks or a draft all end up as blocks in the
 * RichTextEditor. On publish or back, getContentMediaHtml turns the blocks into an HTML string
 * with placeholder names and a matching mediaList; publishing sends both to HttpTask, and backing
 * out can serialize the blocks as JSON into the draft table.
 */
package com.mirozo.app.communityNew.issue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.base.MainApplication;
import com.mirozo.app.communityNew.bean.ArticleCategoryBean;
import com.mirozo.app.communityNew.bean.ArticleCategoryMsgBean;
import com.mirozo.app.communityNew.detail.ArticleDetailActivity;
import com.mirozo.app.communityNew.issue.Bean.ArticleContentCacheBean;
import com.mirozo.app.communityNew.issue.Bean.ArticleDraftBean;
import com.mirozo.app.databinding.ActivityIssueRichArticleNewBinding;
import com.mirozo.app.eventbus.article.ArticleListRefresh;
import com.mirozo.app.eventbus.article.VideoFrameChange;
import com.mirozo.app.http.HttpResultData.ArticleIssueResultBean;
import com.mirozo.app.http.HttpResultData.Media;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sql.ArticleDraftSqlBean;
import com.mirozo.app.utils.sql.ArticleDraftSqlUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.imageDetail.ImageDetailActivity;
import com.mirozo.app.widget.keyBoard.GlobalLayoutListener;
import com.mirozo.app.widget.keyBoard.OnKeyboardChangedListener;
import com.mirozo.camerax_lib.ShotPresenter;
import com.sendtion.xrichtext.DataImageBean;
import com.sendtion.xrichtext.RichTextEditor;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnClickListener for every toolbar button and ShotPresenter.OnGetResult, so camera
 * results come back through onGetImage and onGetVideo.
 */
public class IssueRichActivityNew extends MMBaseImmersiveActivity implements View.OnClickListener, ShotPresenter.OnGetResult {

    private ActivityIssueRichArticleNewBinding binding;

    private ArticleCategoryBottomDialogNew bottomDialog;
    /**
     * Committed category selection: its isSelect flags change only when the dialog is confirmed
     * or a draft is restored, and getCategory resolves tag names against this list.
     */
    private List<ArticleCategoryBean> dataList = new ArrayList<>();
    /**
     * Working copy handed to the category dialog; it is reset from dataList each time the dialog
     * opens, so changes left unconfirmed are dropped. Draft restore marks its restored tags here.
     */
    private List<ArticleCategoryBean> cacheList = new ArrayList<>();

    private WaitDialogUtil waitDialogUtil;

    /**
     * Rebuilt by getContentMediaHtml; each entry's name equals one placeholder src inside content.
     */
    private List<Media> mediaList = new ArrayList<>();
    /**
     * HTML body built from the editor blocks; it is empty when no block holds text or media.
     */
    private String content;
    /**
     * 0 when the article has no media, 1 otherwise; it is recomputed on every publish attempt.
     */
    private int selectType;

    private ShotPresenter shotPresenter;

    /**
     * Draft row loaded at start. When it is non-null, saving updates that row and publishing or
     * discarding deletes it; when it is null, saving inserts a new row.
     */
    private ArticleDraftSqlBean saveBean;

    /**
     * Starts the screen with no extras; all initial content comes from the draft table and the
     * global category list.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, IssueRichActivityNew.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        // Subscribes to VideoFrameChange events for onVideoFrameChange; onDestroy undoes this so
        // the bus drops its reference to the activity.
        EventBus.getDefault().register(this);
        binding = ActivityIssueRichArticleNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        waitDialogUtil = new WaitDialogUtil(this);
        shotPresenter = ShotPresenter.getInstance();
        // The presenter comes from getInstance, and its callback is pointed at this screen;
        // onDestroy sets it back to null so no result reaches a destroyed activity.
        shotPresenter.setOnGetResult(this);
        initView();
        initBottomDialog();
        // Runs last because draft restore writes into views and lists that initView,
        // initBottomDialog and the field initializers have already set up.
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        shotPresenter.setOnGetResult(null);
        // Clears the picture selector's cache directory when the screen goes away.
        PictureFileUtils.deleteAllCacheDirFile(getApplicationContext());
    }

    @Override
    public void onBackPressed() {
        // Rebuilds content first so the emptiness test sees the current editor. The screen closes
        // without a prompt only when body, title and tags are all empty.
        getContentMediaHtml();
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(binding.title.getText().toString()) && binding.tagLayout.getTagLists().size() <= 0) {
            super.onBackPressed();
        } else {
            // Otherwise asks whether to keep this edit as a draft.
            CustomDialog dialog = new CustomDialog(this, R.style.dialog);
            dialog.setTitle("提示")
                    .setContent("是否保留此次编辑")
                    .setPositiveButton("保留", new CustomDialog.OnPositiveListener() {

                        @Override
                        public void onPositiveClick(Dialog dialog) {
                            // Writes or updates the draft before leaving.
                            saveMediaHtml();
                            dialog.cancel();
                            // The qualified super call goes straight to the base back handling, so
                            // this override and its dialog do not run again.
                            IssueRichActivityNew.super.onBackPressed();
                        }
                    }).setNegativeButton("不保留", new CustomDialog.OnNegativeListener() {

                @Override
                public void onNegativeClick(Dialog dialog) {
                    // Discarding removes the draft that was loaded at start, so the next launch
                    // opens blank; an edit that was never saved has no row to delete.
                    if (saveBean != null) {
                        ArticleDraftSqlUtil.deleteArticleDraft(IssueRichActivityNew.this, saveBean.id);
                    }
                    IssueRichActivityNew.super.onBackPressed();
                }
            }).show();
            dialog.setCancelOutside(true);
        }
    }

    /**
     * Delivered on the main thread. It finds the editor media whose path equals msg.path, stores
     * the new bitmap on that media's image bean, and reloads the thumbnail with Glide. Only the
     * first match is updated because of the break.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoFrameChange(VideoFrameChange msg) {
        for (int i = 0; i < binding.richTextEditor.getImagePaths().size(); i++) {
            RichTextEditor.MediaDataBean bean = binding.richTextEditor.getImagePaths().get(i);
            if (TextUtils.equals(bean.path, msg.path)) {
                bean.view.getImageBean().setBitmap(msg.bitmap);
                RequestOptions mOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(com.sendtion.xrichtext.R.drawable.img_load_fail)
                        .error(com.sendtion.xrichtext.R.drawable.img_load_fail);
                Glide.with(getApplicationContext()).load(msg.bitmap).apply(mOptions).into(bean.view);
                break;
            }
        }
    }

    private void initView() {

        // The keyboard listener reports a height, and that height becomes the bottom padding of
        // the layout, so the content and toolbar are pushed above the keyboard.
        binding.issueLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(binding.issueLayout, new OnKeyboardChangedListener() {
            @Override
            public void onChange(boolean show, int height, int width, int oldHeight) {
                MyUtil.DLog("agdger", show + "  " + height + "  " + width + "  " + oldHeight);
                binding.issueLayout.setPadding(0, 0, 0, height);
            }
        }));

        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.actionbarIssue.setOnClickListener(this);
        binding.typeLayout.setOnClickListener(this);
        binding.addPhoto.setOnClickListener(this);
        binding.addVideo.setOnClickListener(this);
        binding.takePhoto.setOnClickListener(this);
        binding.closeKeyboard.setOnClickListener(this);

        // While the title has focus, the three media buttons show greyed icons and ignore taps, so
        // media can only be inserted while the body editor is being edited.
        binding.title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocused) {
                if (hasFocused) {
                    binding.addPhoto.setImageResource(R.mipmap.article_issue_img_d);
                    binding.addPhoto.setClickable(false);
                    binding.addVideo.setImageResource(R.mipmap.article_issue_video_d);
                    binding.addVideo.setClickable(false);
                    binding.takePhoto.setImageResource(R.mipmap.article_issue_takephoto_d);
                    binding.takePhoto.setClickable(false);
                } else {
                    binding.addPhoto.setImageResource(R.mipmap.article_issue_img);
                    binding.addPhoto.setClickable(true);
                    binding.addVideo.setImageResource(R.mipmap.article_issue_video);
                    binding.addVideo.setClickable(true);
                    binding.takePhoto.setImageResource(R.mipmap.article_issue_takephoto);
                    binding.takePhoto.setClickable(true);
                }
            }
        });

        // Image and GIF taps open the viewer over every path returned by getImagePaths, in editor
        // order. The viewer starts at the tapped path: for paths [a, b, c], tapping b gives
        // position 1. With duplicate paths the last match wins, and with no match it starts at 0.
        binding.richTextEditor.setOnRtImageClickListener(new RichTextEditor.OnRtImageClickListener() {
            @Override
            public void onRtImageClick(String imagePath) {
                List<String> mediaList = new ArrayList<>();
                int position = 0;
                for (int i = 0; i < binding.richTextEditor.getImagePaths().size(); i++) {
                    if (TextUtils.equals(binding.richTextEditor.getImagePaths().get(i).path, imagePath))
                        position = i;
                    mediaList.add(binding.richTextEditor.getImagePaths().get(i).path);
                }
                ImageDetailActivity.startActivity(IssueRichActivityNew.this, position, mediaList, false);
            }

            @Override
            public void onRtGifClick(String imagePath) {
                List<String> mediaList = new ArrayList<>();
                int position = 0;
                for (int i = 0; i < binding.richTextEditor.getImagePaths().size(); i++) {
                    if (TextUtils.equals(binding.richTextEditor.getImagePaths().get(i).path, imagePath))
                        position = i;
                    mediaList.add(binding.richTextEditor.getImagePaths().get(i).path);
                }
                ImageDetailActivity.startActivity(IssueRichActivityNew.this, position, mediaList, false);
            }

            @Override
            public void onPlayVideoClick(String videoPath) {
                MyUtil.previewLocalVideo(IssueRichActivityNew.this, videoPath);
            }

            // Opens frame selection for this video; a VideoFrameChange carrying the same path is
            // what updates the thumbnail in onVideoFrameChange.
            @Override
            public void onSelectFrameClick(String videoPath) {
                SelectVideoFrameActivity.startActivity(IssueRichActivityNew.this, videoPath);
            }

            @Override
            public void onDeleteClick(String tag, String path) {

            }
        });
    }

    /**
     * The null guard makes the dialog and its listener be built only once.
     */
    private void initBottomDialog() {
        if (bottomDialog == null) {
            bottomDialog = new ArticleCategoryBottomDialogNew(this);
            bottomDialog.setOnBottomSureClick(new ArticleCategoryBottomDialogNew.OnBottomSureClick() {
                @Override
                public void onSureClick(View view, List<ArticleCategoryBean> list) {
                    binding.tagLayout.cleanTags();
                    for (int i = 0; i < list.size(); i++) {
                        for (int k = 0; k < list.get(i).category.size(); k++) {
                            ArticleCategoryMsgBean bean = list.get(i).category.get(k);
                            dataList.get(i).category.get(k).isSelect = bean.isSelect;
                            if (bean.isSelect) {
                                binding.tagLayout.addTag(bean.name);
                            }
                        }
                    }
                    // The hint is visible only while no tag is chosen.
                    if (binding.tagLayout.getTagLists().size() > 0) {
                        binding.typeHint.setVisibility(View.GONE);
                    } else {
                        binding.typeHint.setVisibility(View.VISIBLE);
                    }
                    bottomDialog.cancel();
                }
            });
        }
    }

    /**
     * Both lists are copied from the same global list and sorted the same way, so the index-based
     * syncing in onClick and in the dialog confirm lines up group by group and child by child.
     */
    private void refreshData() {
        MyUtil.copyArticleCategoryList(dataList, MainApplication.articleCategoryList);
        MyUtil.copyArticleCategoryList(cacheList, MainApplication.articleCategoryList);
        MyUtil.getArticleCategorySort(dataList);
        MyUtil.getArticleCategorySort(cacheList);
        readSaveMediaHtml();
    }

    private void readSaveMediaHtml() {
        // Restore is posted 500 ms later on the main thread, after the first layout pass, so the
        // editor's getMeasuredWidth() passed to insertMedia is normally no longer zero.
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Returns the stored draft row or null; saveMediaHtml writes rows with the value 1
                // through setArticleDraft.
                ArticleDraftSqlBean articleDraftSqlBean = ArticleDraftSqlUtil.getArticleDraft(IssueRichActivityNew.this);
                if (articleDraftSqlBean != null) {
                    saveBean = articleDraftSqlBean;
                    String json = articleDraftSqlBean.json;
                    ArticleDraftBean bean = new Gson().fromJson(json, ArticleDraftBean.class);
                    binding.title.setText(bean.saveTitle);
                    binding.tagLayout.cleanTags();
                    // saveCategory holds category ids. Each id is compared with every child in
                    // cacheList; a match is marked selected in both lists and added as a tag, and
                    // ids with no match are skipped.
                    for (int i = 0; i < bean.saveCategory.length; i++) {
                        for (int m = 0; m < cacheList.size(); m++) {
                            for (int n = 0; n < cacheList.get(m).category.size(); n++) {
                                if (bean.saveCategory[i] == cacheList.get(m).category.get(n).id) {
                                    ArticleCategoryMsgBean childBean = cacheList.get(m).category.get(n);
                                    childBean.isSelect = true;
                                    dataList.get(m).category.get(n).isSelect = true;
                                    binding.tagLayout.addTag(childBean.name);
                                }
                            }
                        }
                    }
                    if (binding.tagLayout.getTagLists().size() > 0) {
                        binding.typeHint.setVisibility(View.GONE);
                    } else {
                        binding.typeHint.setVisibility(View.VISIBLE);
                    }
                    readSaveMediaContentHtml(bean.saveContent);
                } else {
                    // With no draft, the editor starts with one empty text block that shows the
                    // initial hint.
                    binding.richTextEditor.addEditTextAtIndex(binding.richTextEditor.getLastIndex(), binding.richTextEditor.getRtTextInitHint(), "");
                }
            }
        }, 500);
    }

    /**
     * Parses the stored block list on an io thread, turns stored URIs into usable file paths
     * there, then rebuilds the editor on the main thread behind a loading dialog.
     */
    private void readSaveMediaContentHtml(String content) {
        MyUtil.DLog("kjfkjnkjlfsa", content);
        waitDialogUtil.showProgressDialog("加载中");
        Observable.just(content).subscribeOn(Schedulers.io()).map(new Function<String, List<ArticleContentCacheBean>>() {
            @Override
            public List<ArticleContentCacheBean> apply(String s) throws Exception {
                Type type = new TypeToken<List<ArticleContentCacheBean>>() {
                }.getType();
                // Gson returns null for the empty string that saveMediaHtml stores when there were
                // no blocks, so list.size() throws and the flow ends in onError with a single
                // blank text block.
                List<ArticleContentCacheBean> list = new Gson().fromJson(s, type);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    for (int i = 0; i < list.size(); i++) {
                        ArticleContentCacheBean item = list.get(i);
                        if (!TextUtils.isEmpty(item.imageUri)) {
                            Uri path = Uri.parse(item.imageUri);
                            if (path == null) {
                                item.imagePath = "";
                            } else {
                                String absolutePath = "";
                                String scheme = path.getScheme();
                                if (scheme == null) {
                                    absolutePath = "";
                                } else if ("file".equals(scheme)) {
                                    absolutePath = path.getPath();
                                } else if ("content".equals(scheme)) {
                                    absolutePath = MyUtil.copyFileToAndroidQ(IssueRichActivityNew.this, path, "");
                                } else {
                                    absolutePath = "";
                                }
                                item.imagePath = absolutePath;
                            }
                        }
                        if (!TextUtils.isEmpty(item.gifUri)) {
                            Uri path = Uri.parse(item.gifUri);
                            if (path == null) {
                                item.gifPath = "";
                            } else {
                                String absolutePath = "";
                                String scheme = path.getScheme();
                                if (scheme == null) {
                                    absolutePath = "";
                                } else if ("file".equals(scheme)) {
                                    absolutePath = path.getPath();
                                } else if ("content".equals(scheme)) {
                                    absolutePath = MyUtil.copyFileToAndroidQ(IssueRichActivityNew.this, path, "");
                                } else {
                                    absolutePath = "";
                                }
                                item.gifPath = absolutePath;
                            }
                        }
                        if (!TextUtils.isEmpty(item.videoUri)) {
                            Uri path = Uri.parse(item.videoUri);
                            if (path == null) {
                                item.videoPath = "";
                            } else {
                                String absolutePath = "";
                                String scheme = path.getScheme();
                                if (scheme == null) {
                                    absolutePath = "";
                                } else if ("file".equals(scheme)) {
                                    absolutePath = path.getPath();
                                } else if ("content".equals(scheme)) {
                                    absolutePath = MyUtil.copyFileToAndroidQ(IssueRichActivityNew.this, path, "");
                                } else {
                                    absolutePath = "";
                                }
                                item.videoPath = absolutePath;
                            }
                        }
                    }
                } else {
                    // Below API 29, the stored URI strings are used directly as the paths.
                    for (int i = 0; i < list.size(); i++) {
                        ArticleContentCacheBean item = list.get(i);
                        item.imagePath = item.imageUri;
                        item.gifPath = item.gifUri;
                        item.videoPath = item.videoUri;
                    }
                }
                return list;
            }
        }).observeOn(AndroidSchedulers.mainThread()).safeSubscribe(new Observer<List<ArticleContentCacheBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<ArticleContentCacheBean> list) {
                // Each cached entry becomes one editor block in saved order: text goes through
                // Html.fromHtml, and image, GIF and video entries go through insertMedia with the
                // tag that matches their type.
                for (int i = 0; i < list.size(); i++) {
                    ArticleContentCacheBean item = list.get(i);
                    if (!TextUtils.isEmpty(item.inputStr)) {
                        binding.richTextEditor.addEditTextAtIndex(binding.richTextEditor.getLastIndex(), "插入文字", Html.fromHtml(item.inputStr));
                    } else if (!TextUtils.isEmpty(item.imagePath)) {
                        // When the first entry is media, an empty text block is added ahead of it
                        // so the editor still starts with a text field.
                        if (i == 0) {
                            binding.richTextEditor.addEditTextAtIndex(binding.richTextEditor.getLastIndex(), binding.richTextEditor.getRtTextInitHint(), "");
                        }
                        DataImageBean imageBean = new DataImageBean();
                        imageBean.setAbsolutePath(item.imagePath);
                        imageBean.setUriPath(item.imageUri);
                        binding.richTextEditor.insertMedia("IMAGE_TAG", imageBean, binding.richTextEditor.getMeasuredWidth());
                    } else if (!TextUtils.isEmpty(item.gifPath)) {
                        if (i == 0) {
                            binding.richTextEditor.addEditTextAtIndex(binding.richTextEditor.getLastIndex(), binding.richTextEditor.getRtTextInitHint(), "");
                        }
                        DataImageBean imageBean = new DataImageBean();
                        imageBean.setAbsolutePath(item.gifPath);
                        imageBean.setUriPath(item.gifUri);
                        binding.richTextEditor.insertMedia("GIF_TAG", imageBean, binding.richTextEditor.getMeasuredWidth());
                    } else if (!TextUtils.isEmpty(item.videoPath)) {
                        if (i == 0) {
                            binding.richTextEditor.addEditTextAtIndex(binding.richTextEditor.getLastIndex(), binding.richTextEditor.getRtTextInitHint(), "");
                        }
                        DataImageBean videoBean = new DataImageBean();
                        videoBean.setAbsolutePath(item.videoPath);
                        videoBean.setUriPath(item.videoUri);
                        videoBean.setVideoDuration(item.videoDuration);
                        videoBean.setFileSize(item.fileSize);
                        binding.richTextEditor.insertMedia("VIDEO_TAG", videoBean, binding.richTextEditor.getMeasuredWidth());
                    } else {
                        binding.richTextEditor.addEditTextAtIndex(binding.richTextEditor.getLastIndex(), "插入文字", Html.fromHtml(item.inputStr));
                    }
                }
                waitDialogUtil.cancelDialog();
            }

            @Override
            public void onError(Throwable e) {
                // On any parse or path failure, the body is replaced by one blank text block and
                // the loading dialog closes; the title and tags already restored stay.
                binding.richTextEditor.addEditTextAtIndex(binding.richTextEditor.getLastIndex(), binding.richTextEditor.getRtTextInitHint(), "");
                waitDialogUtil.cancelDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Each editor block keeps only the first non-empty of text, image URI, GIF URI or video URI
     * (plus duration and size), and blocks with none of these are dropped. Only URIs are stored,
     * and readSaveMediaContentHtml turns them back into paths. disableHtmlEscaping keeps the HTML
     * in inputStr readable in the JSON.
     */
    private void saveMediaHtml() {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        List<RichTextEditor.EditData> editList = binding.richTextEditor.buildEditData();
        List<ArticleContentCacheBean> contentList = new ArrayList<>();
        for (int i = 0; i < editList.size(); i++) {
            RichTextEditor.EditData item = editList.get(i);
            ArticleContentCacheBean bean = new ArticleContentCacheBean();
            if (!TextUtils.isEmpty(item.inputStr)) {
                bean.inputStr = item.inputStr;
                contentList.add(bean);
            } else if (!TextUtils.isEmpty(item.imageUri)) {
                bean.imageUri = item.imageUri;
                contentList.add(bean);
            } else if (!TextUtils.isEmpty(item.gifUri)) {
                bean.gifUri = item.gifUri;
                contentList.add(bean);
            } else if (!TextUtils.isEmpty(item.videoUri)) {
                bean.videoUri = item.videoUri;
                bean.videoDuration = item.videoDuration;
                bean.fileSize = item.fileSize;
                contentList.add(bean);
            }
        }

        ArticleDraftBean bean = new ArticleDraftBean();

        // An empty block list is stored as "" rather than "[]".
        if (contentList.size() > 0) {
            bean.saveContent = gson.toJson(contentList);
        } else {
            bean.saveContent = "";
        }

        MyUtil.DLog("kjfkjnkjlfsa", bean.saveContent);

        bean.saveTitle = binding.title.getText().toString();
        bean.saveCategory = getCategory();

        // The first save inserts a row with the value 1 and a "yyyy-MM-dd HH:mm:ss" timestamp;
        // later saves update the loaded row's json and timestamp.
        if (saveBean == null) {
            ArticleDraftSqlUtil.setArticleDraft(IssueRichActivityNew.this, 1, gson.toJson(bean), MyUtil.getDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            ArticleDraftSqlUtil.updateArticleDraft(IssueRichActivityNew.this, saveBean.id, gson.toJson(bean), MyUtil.getDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
        }
    }

    /**
     * 以HTML形式获取编辑内容
     */
    private void getContentMediaHtml() {
        // Cleared so repeated calls, from back and from publish, do not pile up duplicate media
        // entries.
        mediaList.clear();
        List<RichTextEditor.EditData> editList = binding.richTextEditor.buildEditData();
        StringBuilder html = new StringBuilder();
        // Each media type has its own counter, so keys are unique within a type. For blocks text,
        // image, video, image the result is "<p>text</p>" followed by image0, video0 and image1
        // placeholders, and mediaList holds image0, video0 and image1 in that order.
        int imagecount = 0;
        int gifcount = 0;
        int videocount = 0;
        for (RichTextEditor.EditData itemData : editList) {
            if (!TextUtils.isEmpty(itemData.inputStr)) {
                // Text goes in as is, so any HTML already in inputStr passes straight into
                // content.
                html.append("<p>" + itemData.inputStr + "</p>");
            } else if (!TextUtils.isEmpty(itemData.imagePath)) {
                String replaceImgKey = "image" + imagecount;
                html.append("<p><img src='" + replaceImgKey + "'></img></p>");

                Media bean = new Media();
                // The mime type is fixed per block type and does not depend on the real file
                // format.
                bean.mime = "image/jpeg";
                bean.path = itemData.imagePath;
                bean.uriPath = itemData.imageUri;
                bean.name = replaceImgKey;
                mediaList.add(bean);
                imagecount++;
            } else if (!TextUtils.isEmpty(itemData.gifPath)) {
                String replaceImgKey = "gif" + gifcount;
                html.append("<p><img src='" + replaceImgKey + "'></img></p>");

                Media bean = new Media();
                bean.mime = "image/gif";
                bean.path = itemData.gifPath;
                bean.uriPath = itemData.gifUri;
                bean.name = "gif" + gifcount;
                mediaList.add(bean);
                gifcount++;
            } else if (!TextUtils.isEmpty(itemData.videoPath)) {
                String replaceImgKey = "video" + videocount;
                html.append("<p><video src='" + replaceImgKey + "'></video></p>");

                Media bean = new Media();
                bean.mime = "video/mp4";
                bean.path = itemData.videoPath;
                bean.uriPath = itemData.videoUri;
                bean.videoDuration = itemData.videoDuration;
                bean.bitmap = itemData.bitmap;
                bean.fileSize = itemData.fileSize;
                bean.name = "video" + videocount;
                mediaList.add(bean);
                videocount++;
            }
        }
        content = html.toString();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.actionbar_back) {
            onBackPressed();
        } else if (id == R.id.take_photo) {
            // Opens the camera through the presenter; results return through onGetImage or
            // onGetVideo rather than onActivityResult here.
            shotPresenter.startShotActivity(this, ShotPresenter.BUTTON_STATE_BOTH);
        } else if (id == R.id.close_keyboard) {
            MyUtil.closeKeyboard(this);
        } else if (id == R.id.type_layout) {
            // Resets the dialog's working copy from the committed selection by position, so the
            // dialog always opens on the last confirmed tags.
            for (int i = 0; i < cacheList.size(); i++) {
                for (int k = 0; k < cacheList.get(i).category.size(); k++) {
                    cacheList.get(i).category.get(k).isSelect = dataList.get(i).category.get(k).isSelect;
                }
            }
            bottomDialog.notifyData(cacheList);
            bottomDialog.show();
        } else if (id == R.id.add_photo) {
            // Opens the image picker in multiple mode; selected items reach pictureSelectCallBack.
            MyUtil.getPictureConfig(this
                    , PictureMimeType.ofImage()
                    , PictureConfig.MULTIPLE
                    , 9
                    , 1
                    , false
                    , true
                    , new ArrayList<LocalMedia>()
                    , pictureSelectCallBack);
        } else if (id == R.id.add_video) {
            // Same picker in single mode for videos, using the same callback.
            MyUtil.getPictureConfig(this
                    , PictureMimeType.ofVideo()
                    , PictureConfig.SINGLE
                    , 9
                    , 1
                    , false
                    , true
                    , new ArrayList<LocalMedia>()
                    , pictureSelectCallBack);
        } else if (id == R.id.actionbar_issue) {
            getContentMediaHtml();

            if (mediaList.size() == 0)
                selectType = 0;
            else
                selectType = 1;

            // Checks run in order: tags, empty title, title over 50 characters, empty content. The
            // first failure shows a toast and nothing is sent.
            if (binding.tagLayout.getTagLists().size() == 0) {
                MyToast.showText(this, "标签不能为空");
            } else if (TextUtils.isEmpty(binding.title.getText().toString())) {
                MyToast.showText(this, "标题不能为空");
            } else if (binding.title.getText().toString().length() > 50) {
                MyToast.showText(this, "标题不得超过25个字");
            } else if (TextUtils.isEmpty(content)) {
                MyToast.showText(this, "内容不能为空");
            } else {
                // The progress text depends on whether media files have to be uploaded.
                if (mediaList.size() > 0) {
                    waitDialogUtil.showProgressDialog("视频/图片压缩上传中，请耐心等待");
                } else {
                    waitDialogUtil.showProgressDialog("发布中，请耐心等待");
                }
                int[] category = getCategory();
                HttpTask.issueArticlesFrame(this
                        , ValueBean.ARTICLE_FORMAT_HTML
                        , getSharePreferenceUtil().getUserId()
                        , binding.title.getText().toString()
                        , category
                        , content
                        , selectType
                        , mediaList
                        , new HttpTask.OnResponseListener<ArticleIssueResultBean>() {
                            @Override
                            public void onSuccess(ArticleIssueResultBean articleIssueResultBean) {
                                // The base field nowClass is checked against ActivityCollector so
                                // a late response does nothing once this screen is gone.
                                if (!ActivityCollector.isActivityExist(nowClass))
                                    return;
                                waitDialogUtil.cancelDialog();
                                // A successful publish deletes the loaded draft, tells article
                                // lists to refresh, closes this screen and opens the new article's
                                // detail page.
                                if (saveBean != null) {
                                    ArticleDraftSqlUtil.deleteArticleDraft(IssueRichActivityNew.this, saveBean.id);
                                }
                                EventBus.getDefault().post(new ArticleListRefresh());
                                finish();
                                MyToast.showText(IssueRichActivityNew.this, resource.getString(R.string.issue) + resource.getString(R.string.success));
                                ArticleDetailActivity.startActivity(IssueRichActivityNew.this, articleIssueResultBean.articleId);
                            }

                            @Override
                            public void onError(Throwable e, String des) {
                                if (!ActivityCollector.isActivityExist(nowClass))
                                    return;
                                waitDialogUtil.cancelDialog();
                                MyToast.showText(IssueRichActivityNew.this, des);
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                if (!ActivityCollector.isActivityExist(nowClass))
                                    return;
                                waitDialogUtil.cancelDialog();
                                MyToast.showText(IssueRichActivityNew.this, msg);
                            }
                        });
            }
        }
    }

    /**
     * For each tag in order, the dataList groups are searched for the first child whose name
     * equals the tag text, and that child's id is taken. A tag with no match leaves 0 in its slot.
     * Example: tags [A, C] with A id 3 and C id 7 give {3, 7}.
     */
    private int[] getCategory() {
        int[] result = new int[binding.tagLayout.getTagLists().size()];
        for (int i = 0; i < result.length; i++) {
            for (int m = 0; m < dataList.size(); m++) {
                boolean found = false;
                for (int k = 0; k < dataList.get(m).category.size(); k++) {
                    if (TextUtils.equals(binding.tagLayout.getTagLists().get(i).getText(), dataList.get(m).category.get(k).name)) {
                        result[i] = dataList.get(m).category.get(k).id;
                        found = true;
                        break;
                    }
                }
                if (found)
                    break;
            }
        }
        return result;
    }

    /**
     * For each picked item, the type comes from its mime type and the path prefers
     * getAndroidQToPath on Android Q when present. Images are limited to 15 by the getImagePaths
     * count and videos to 2 by getVideoNum, checked per item: with 10 items already there, 9
     * picked images insert 5 and show a toast for each of the other 4.
     */
    private OnResultCallbackListener<LocalMedia> pictureSelectCallBack = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> result) {
            for (int i = 0; i < result.size(); i++) {
                String pictureType = result.get(i).getMimeType();
                int mediaType = PictureMimeType.getMimeType(pictureType);
                String path = result.get(i).getPath();

                // 是否开启了沙盒模式，是否有值
                if (SdkVersionUtils.checkedAndroid_Q() && !TextUtils.isEmpty(result.get(i).getAndroidQToPath())) {
                    path = result.get(i).getAndroidQToPath();
                }

                // The original getPath value is kept as the URI even when path was replaced above;
                // saveMediaHtml stores only this value.
                String uriPath = result.get(i).getPath();//uri路径

                switch (mediaType) {
                    case PictureConfig.TYPE_IMAGE:
                        if (binding.richTextEditor.getImagePaths().size() < 15) {
                            boolean isGif = PictureMimeType.isGif(pictureType);
                            if (isGif) {
                                DataImageBean imageBean = new DataImageBean();
                                imageBean.setAbsolutePath(path);
                                imageBean.setUriPath(uriPath);
                                binding.richTextEditor.insertMedia("GIF_TAG", imageBean, binding.richTextEditor.getMeasuredWidth());
                            } else {
                                DataImageBean imageBean = new DataImageBean();
                                imageBean.setAbsolutePath(path);
                                imageBean.setUriPath(uriPath);
                                binding.richTextEditor.insertMedia("IMAGE_TAG", imageBean, binding.richTextEditor.getMeasuredWidth());
                            }
                        } else {
                            MyToast.showText(IssueRichActivityNew.this, "图片数量不能超过15个");
                        }
                        break;
                    case PictureConfig.TYPE_VIDEO:
                        if (binding.richTextEditor.getVideoNum() < 2) {
                            DataImageBean videoBean = new DataImageBean();
                            videoBean.setAbsolutePath(path);
                            videoBean.setUriPath(uriPath);
                            videoBean.setFileSize(result.get(i).getSize());
                            videoBean.setVideoDuration(result.get(i).getDuration());
                            binding.richTextEditor.insertMedia("VIDEO_TAG", videoBean, binding.richTextEditor.getMeasuredWidth());
                        } else {
                            MyToast.showText(IssueRichActivityNew.this, "视频数量不能超过两个");
                        }
                        break;
                }
            }
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * Camera photos follow the same limit of 15 as picked images.
     */
    @Override
    public void onGetImage(String uriPath, String absolutePath) {
        if (binding.richTextEditor.getImagePaths().size() < 15) {
            DataImageBean imageBean = new DataImageBean();
            imageBean.setAbsolutePath(absolutePath);
            imageBean.setUriPath(uriPath);
            binding.richTextEditor.insertMedia("IMAGE_TAG", imageBean, binding.richTextEditor.getMeasuredWidth());
        } else {
            MyToast.showText(IssueRichActivityNew.this, "图片数量不能超过15个");
        }
    }

    /**
     * recordTime is not stored, so camera videos get no duration or file size, unlike videos from
     * the picker.
     */
    @Override
    public void onGetVideo(String uriPath, String absolutePath, long recordTime) {
        if (binding.richTextEditor.getVideoNum() < 2) {
            DataImageBean videoBean = new DataImageBean();
            videoBean.setAbsolutePath(absolutePath);
            videoBean.setUriPath(uriPath);
            binding.richTextEditor.insertMedia("VIDEO_TAG", videoBean, binding.richTextEditor.getMeasuredWidth());
        } else {
            MyToast.showText(IssueRichActivityNew.this, "视频数量不能超过两个");
        }
    }
}
