/*
 * An activity that lets the user compose an article from text, images, GIFs and at most two
 * videos, then publishes it as HTML. Media reach the RichTextEditor from two places: the picture
 * picker through pictureSelectCallBack, and the camera through ShotPresenter's onGetImage and
 * onGetVideo. Video cover frames arrive as EventBus VideoFrameChange events. Category tags are
 * chosen in a bottom dialog that edits cacheList, a working copy of dataList. On publish,
 * getContentMediaHtml turns the editor blocks into HTML with placeholder sources and a matching
 * mediaList; the form is then validated, getCategory maps tag names to ids, and HttpTask uploads
 * everything.
 */
package com.mirozo.app.communityNew.issue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.base.MainApplication;
import com.mirozo.app.communityNew.bean.ArticleCategoryBean;
import com.mirozo.app.communityNew.bean.ArticleCategoryMsgBean;
import com.mirozo.app.communityNew.detail.ArticleDetailActivity;
import com.mirozo.app.databinding.ActivityIssueRichArticleNewBinding;
import com.mirozo.app.eventbus.article.ArticleListRefresh;
import com.mirozo.app.eventbus.article.VideoFrameChange;
import com.mirozo.app.http.HttpResultData.ArticleIssueResultBean;
import com.mirozo.app.http.HttpResultData.Media;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.imageDetail.ImageDetailActivity;
import com.mirozo.app.widget.keyBoard.GlobalLayoutListener;
import com.mirozo.app.widget.keyBoard.OnKeyboardChangedListener;
import com.mirozo.camerax_lib.ShotPresenter;
import com.sendtion.xrichtext.DataImageBean;
import com.sendtion.xrichtext.R;
import com.sendtion.xrichtext.RichTextEditor;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//发布文章（HTML），将编辑框的内容上传到服务器
public class IssueRichActivityInside extends MMBaseImmersiveActivity implements View.OnClickListener , ShotPresenter.OnGetResult {
    private ActivityIssueRichArticleNewBinding binding;
    /**
     * Set on each publish tap: 0 when mediaList is empty, 1 when it holds any media. It is passed
     * to issueArticlesFrame.
     */
    private int selectType; //0--纯文本 1--图文/视频
    /**
     * HTML built by getContentMediaHtml. It is empty when the editor yields no text or media
     * blocks, and that blocks publishing.
     */
    private String content;
    private WaitDialogUtil waitDialogUtil;  //等待弹窗

    private ArticleCategoryBottomDialogNew bottomDialog; //底部类别弹窗
    /**
     * dataList holds the committed category selections, while cacheList is the copy the dialog
     * edits. Both are filled and sorted the same way in refreshData, so indices [i].category[j]
     * name the same subcategory in each; onClick and onSureClick copy isSelect across by those
     * indices alone.
     */
    private List<ArticleCategoryBean> dataList = new ArrayList<>();
    private List<ArticleCategoryBean> cacheList = new ArrayList<>();

    /**
     * Rebuilt on every publish tap, in the same order as the placeholder names written into
     * content.
     */
    private List<Media> mediaList = new ArrayList<>();

    /**
     * Obtained from ShotPresenter.getInstance, so the instance is shared. This activity registers
     * as its result listener in onCreate and removes itself in onDestroy.
     */
    private ShotPresenter shotPresenter;  //拍摄

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, IssueRichActivityInside.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        // Registration lets onVideoFrameChange receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        binding = ActivityIssueRichArticleNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        waitDialogUtil = new WaitDialogUtil(this);
        shotPresenter = ShotPresenter.getInstance();
        // Routes camera results to onGetImage and onGetVideo. It is set back to null in onDestroy
        // so the shared presenter stops calling this activity.
        shotPresenter.setOnGetResult(this);
        initView();
        initBottomDialog();
        // Fills both category lists before any click can open the dialog, which relies on them
        // having matching shapes.
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        shotPresenter.setOnGetResult(null);
        // Clears the picture library's cache directory once the screen is gone.
        PictureFileUtils.deleteAllCacheDirFile(getApplicationContext());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Finds the first editor media entry whose path equals msg.path. It stores the bitmap on that
     * view's image bean and shows it with Glide. If no path matches, nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false, priority = 0)
    public void onVideoFrameChange(VideoFrameChange msg) {
        for (int i = 0; i < binding.richTextEditor.getImagePaths().size(); i++) {
            RichTextEditor.MediaDataBean mediaDataBean = binding.richTextEditor.getImagePaths().get(i);
            if (TextUtils.equals(mediaDataBean.path, msg.path)) {
                mediaDataBean.view.getImageBean().setBitmap(msg.bitmap);
                RequestOptions options = new RequestOptions().centerCrop()
                        .placeholder(R.drawable.img_load_fail)
                        .error(R.drawable.img_load_fail);
                Glide.with(getApplicationContext()).load(msg.bitmap).apply(options).into(mediaDataBean.view);
                break;
            }
        }
    }

    private void initView() {
        // Pads the bottom of issueLayout by the reported keyboard height, so the content and
        // toolbar are pushed up above the keyboard while it is shown.
        binding.issueLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new GlobalLayoutListener(binding.issueLayout, new OnKeyboardChangedListener() {  //键盘弹出回调监听
                    @Override
                    public void onChange(boolean isShow, int keyboardHeight, int screenWidth, int oldHeight) {
                        MyUtil.DLog("agdger", isShow + "  " + keyboardHeight + "  " + screenWidth + "  " + oldHeight);
                        binding.issueLayout.setPadding(0, 0, 0, keyboardHeight);
                    }
                })
        );

        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.actionbarIssue.setOnClickListener(this);
        binding.typeLayout.setOnClickListener(this);

        binding.accountEdit.setVisibility(View.VISIBLE);

        binding.addPhoto.setOnClickListener(this);
        binding.addVideo.setOnClickListener(this);
        binding.takePhoto.setOnClickListener(this);
        binding.closeKeyboard.setOnClickListener(this);

        // While the title field has focus, the photo, video and camera buttons show greyed icons
        // and stop responding. Media can therefore only be added while the editor body is in use.
        binding.title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.addPhoto.setImageResource(com.mirozo.app.R.mipmap.article_issue_img_d);
                    binding.addPhoto.setClickable(false);
                    binding.addVideo.setImageResource(com.mirozo.app.R.mipmap.article_issue_video_d);
                    binding.addVideo.setClickable(false);
                    binding.takePhoto.setImageResource(com.mirozo.app.R.mipmap.article_issue_takephoto_d);
                    binding.takePhoto.setClickable(false);
                } else {
                    binding.addPhoto.setImageResource(com.mirozo.app.R.mipmap.article_issue_img);
                    binding.addPhoto.setClickable(true);
                    binding.addVideo.setImageResource(com.mirozo.app.R.mipmap.article_issue_video);
                    binding.addVideo.setClickable(true);
                    binding.takePhoto.setImageResource(com.mirozo.app.R.mipmap.article_issue_takephoto);
                    binding.takePhoto.setClickable(true);
                }
            }
        });

        //RichTextEditor的点击事件回调
        binding.richTextEditor.setOnRtImageClickListener(new RichTextEditor.OnRtImageClickListener() {
            @Override
            public void onRtImageClick(String tag_path) {//图片点击事件回调
                // Builds the path list of every editor media entry and the index of the tapped
                // one. For example, tapping the third entry opens the viewer at position 2. If no
                // path matches, the viewer starts at 0.
                List<String> paths = new ArrayList<>();
                int position = 0;
                for (int i = 0; i < binding.richTextEditor.getImagePaths().size(); i++) {
                    RichTextEditor.MediaDataBean mediaDataBean = binding.richTextEditor.getImagePaths().get(i);
                    if (TextUtils.equals(mediaDataBean.path, tag_path)) {
                        position = i;
                    }
                    paths.add(binding.richTextEditor.getImagePaths().get(i).path);
                }
                ImageDetailActivity.startActivity(IssueRichActivityInside.this, position, paths,false);
            }

            @Override
            public void onRtGifClick(String tag_path) {
                List<String> paths = new ArrayList<>();
                int position = 0;
                for (int i = 0; i < binding.richTextEditor.getImagePaths().size(); i++) {
                    RichTextEditor.MediaDataBean mediaDataBean = binding.richTextEditor.getImagePaths().get(i);
                    if (TextUtils.equals(mediaDataBean.path, tag_path)) {
                        position = i;
                    }
                    paths.add(binding.richTextEditor.getImagePaths().get(i).path);
                }
                ImageDetailActivity.startActivity(IssueRichActivityInside.this, position, paths,false);
            }

            @Override
            public void onPlayVideoClick(String tag_path) {
                MyUtil.previewLocalVideo(IssueRichActivityInside.this, tag_path);
            }

            @Override
            public void onSelectFrameClick(String tag_path) {
                // Opens frame selection for this video. onVideoFrameChange applies any
                // VideoFrameChange whose path matches an editor entry.
                SelectVideoFrameActivity.startActivity(IssueRichActivityInside.this, tag_path);
            }

            @Override
            public void onDeleteClick(String viewTag, String local_path) {//点击删除的回调
            }

        });
    }

    private void initBottomDialog() {
        // The null check creates the dialog and its confirm listener only once.
        if (bottomDialog == null) {
            bottomDialog = new ArticleCategoryBottomDialogNew(this); //弹窗，有二级类别
            bottomDialog.setOnBottomSureClick(new ArticleCategoryBottomDialogNew.OnBottomSureClick() {
                @Override
                public void onSureClick(View view, List<ArticleCategoryBean> dataList) {
                    // Tags are rebuilt from scratch. The dialog's isSelect flags are copied into
                    // the field dataList, which the parameter of the same name shadows, at the
                    // same indices. For example, if group 1, subcategory 0 is selected,
                    // dataList[1].category[0].isSelect becomes true and its name is added as a
                    // tag.
                    binding.tagLayout.cleanTags();
                    for (int i = 0; i < dataList.size(); i++) {
                        for (int j = 0; j < dataList.get(i).category.size(); j++) {
                            ArticleCategoryMsgBean bean = dataList.get(i).category.get(j);
                            IssueRichActivityInside.this.dataList.get(i).category.get(j).isSelect = bean.isSelect;
                            if (bean.isSelect) {
                                binding.tagLayout.addTag(bean.name);
                            }
                        }
                    }
                    // The hint stays visible only while no tag is chosen.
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
     * Both lists are copied from MainApplication.articleCategoryList and sorted with the same
     * routine, which keeps their indices aligned.
     */
    private void refreshData() {
        MyUtil.copyArticleCategoryList(dataList, MainApplication.articleCategoryList);
        MyUtil.copyArticleCategoryList(cacheList, MainApplication.articleCategoryList);
        MyUtil.getArticleCategorySort(dataList);
        MyUtil.getArticleCategorySort(cacheList);
    }

    /**
     * Each EditData block becomes one paragraph. Branches are tried in the order text, image, GIF,
     * video, so a block with text is always taken as text. Each media type keeps its own counter.
     * For the blocks text, image, video, image the output is the text paragraph, then image0,
     * video0 and image1, and each Media.name equals its placeholder src. mediaList is cleared
     * first so repeated taps on publish don't add duplicates.
     */
    private void getContentMediaHtml() {  //获取页面所有的数据，整理内容、文字、图片等信息
        List<RichTextEditor.EditData> editList = binding.richTextEditor.buildEditData();
        StringBuilder stringBuilder = new StringBuilder();
        mediaList.clear();
        int imgIndex = 0;
        int gifIndex = 0;
        int videoIndex = 0;
        for (RichTextEditor.EditData itemData : editList) {
            if (!TextUtils.isEmpty(itemData.inputStr)) {  //纯文字处理
                stringBuilder.append("<p>" + itemData.inputStr + "</p>");
            } else if (!TextUtils.isEmpty(itemData.imagePath)) {  //图片处理
                stringBuilder.append("<p><img src='image" + imgIndex + "'></img></p>");
                Media media = new Media();
                media.mime = "image/jpeg";
                media.path = itemData.imagePath;
                media.uriPath = itemData.imageUri;
                media.name = "image" + imgIndex;
                mediaList.add(media);
                imgIndex++;
            } else if (!TextUtils.isEmpty(itemData.gifPath)) {  //动图
                stringBuilder.append("<p><img src='gif" + gifIndex + "'></img></p>");
                Media media = new Media();
                media.mime = "image/gif";
                media.path = itemData.gifPath;
                media.uriPath = itemData.gifUri;
                media.name = "gif" + gifIndex;
                mediaList.add(media);
                gifIndex++;
            } else if (!TextUtils.isEmpty(itemData.videoPath)) { //视频处理
                stringBuilder.append("<p><video src='video" + videoIndex + "'></video></p>");
                Media media = new Media();
                media.mime = "video/mp4";
                media.path = itemData.videoPath;
                media.uriPath = itemData.videoUri;
                // Only video entries carry a duration, a bitmap and a file size.
                media.videoDuration = itemData.videoDuration;
                media.bitmap = itemData.bitmap;
                media.fileSize = itemData.fileSize;
                media.name = "video" + videoIndex;
                mediaList.add(media);
                videoIndex++;
            }
        }
        // Left empty when no block has text or a media path.
        content = stringBuilder.toString();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.mirozo.app.R.id.actionbar_back) {
            onBackPressed();
        } else if (id == com.mirozo.app.R.id.take_photo) {
            // Camera results come back through onGetImage and onGetVideo because this activity is
            // the presenter's listener.
            shotPresenter.startShotActivity(this, ShotPresenter.BUTTON_STATE_BOTH);
        } else if (id == com.mirozo.app.R.id.close_keyboard) {
            MyUtil.closeKeyboard(this);
        } else if (id == com.mirozo.app.R.id.type_layout) {
            // Before the dialog is shown, cacheList is reset to the committed selections, so
            // choices abandoned last time without confirming are dropped.
            for (int i = 0; i < cacheList.size(); i++) {
                for (int j = 0; j < cacheList.get(i).category.size(); j++) {
                    cacheList.get(i).category.get(j).isSelect = dataList.get(i).category.get(j).isSelect;
                }
            }
            bottomDialog.notifyData(cacheList);
            bottomDialog.show();
        } else if (id == com.mirozo.app.R.id.add_photo) {
            // The picker returns its selection through pictureSelectCallBack; the video button
            // below uses the same callback.
            MyUtil.getPictureConfig(this, PictureMimeType.ofImage(), PictureConfig.MULTIPLE,
                    9, 1,
                    false, true, new ArrayList<>(), pictureSelectCallBack);
        } else if (id == com.mirozo.app.R.id.add_video) {
            MyUtil.getPictureConfig(this, PictureMimeType.ofVideo(), PictureConfig.SINGLE,
                    9, 1,
                    false, true, new ArrayList<>(), pictureSelectCallBack);
        } else if (id == com.mirozo.app.R.id.actionbar_issue) {
            // Must run first, because both selectType and the empty-content check depend on the
            // fresh mediaList and content.
            getContentMediaHtml();
            if (mediaList.size() == 0) {  //选择类型
                selectType = 0;
            } else {
                selectType = 1;
            }
            // Checks run in order and only the first failure shows a toast: tags, account, empty
            // title, title length, then content.
            if (binding.tagLayout.getTagLists().size() == 0) {  //标签参数
                MyToast.showText(this, "标签不能为空");
            } else if (TextUtils.isEmpty(binding.accountEdit.getText().toString())) {
                MyToast.showText(this, "id");
            } else if (TextUtils.isEmpty(binding.title.getText().toString())) {
                MyToast.showText(this, "标题不能为空");
            } else if (binding.title.getText().toString().length() > 50) {
                MyToast.showText(this, "标题不得超过25个字");
            } else if (TextUtils.isEmpty(content)) {
                MyToast.showText(this, "内容不能为空");
            } else {
                // The progress message depends on whether media will be uploaded.
                if (mediaList.size() > 0) {
                    waitDialogUtil.showProgressDialog("视频/图片压缩上传中，请耐心等待");
                } else {
                    waitDialogUtil.showProgressDialog("发布中，请耐心等待");
                }
                int[] category = getCategory();
                // The account field text is parsed as an int. The article is sent in HTML format
                // along with the title, category ids, content, selectType and mediaList.
                HttpTask.issueArticlesFrame(this, ValueBean.ARTICLE_FORMAT_HTML,
                        Integer.parseInt(binding.accountEdit.getText().toString()),
                        binding.title.getText().toString(), category, content,
                        selectType, mediaList, new HttpTask.OnResponseListener<ArticleIssueResultBean>() {
                            @Override
                            public void onSuccess(ArticleIssueResultBean response) {
                                // Each callback returns early if ActivityCollector no longer has
                                // this activity, so no dialog or toast is touched after it is
                                // gone.
                                if (!ActivityCollector.isActivityExist(nowClass)) return;
                                waitDialogUtil.cancelDialog();
                                // On success, list screens are told to refresh, this screen
                                // finishes, and the detail page opens for the new articleId.
                                EventBus.getDefault().post(new ArticleListRefresh());
                                finish();
                                MyToast.showText(IssueRichActivityInside.this, resource.getString(com.mirozo.app.R.string.issue) + resource.getString(com.mirozo.app.R.string.success));
                                ArticleDetailActivity.startActivity(IssueRichActivityInside.this, response.articleId);
                            }

                            @Override
                            public void onError(Throwable throwable, String message) {
                                if (!ActivityCollector.isActivityExist(nowClass)) return;
                                waitDialogUtil.cancelDialog();
                                MyToast.showText(IssueRichActivityInside.this, message);
                            }

                            @Override
                            public void onFailure(int errorNo, String message) {
                                if (!ActivityCollector.isActivityExist(nowClass)) return;
                                waitDialogUtil.cancelDialog();
                                MyToast.showText(IssueRichActivityInside.this, message);
                            }
                        });
            }
        }
    }

    /**
     * For each tag in display order, every group is searched for the first subcategory whose name
     * equals the tag text, and its id is stored at the same index. A labelled break stops the
     * search at the first match, so a name shared by two groups gets the earlier group's id. A tag
     * with no match keeps the default 0.
     */
    private int[] getCategory() {
        int[] category = new int[binding.tagLayout.getTagLists().size()];
        for (int i = 0; i < category.length; i++) {
            //在所有类别中查找与标签同名的子类别
            search:
            for (int j = 0; j < dataList.size(); j++) {
                for (int k = 0; k < dataList.get(j).category.size(); k++) {
                    if (TextUtils.equals(binding.tagLayout.getTagLists().get(i).getText(), dataList.get(j).category.get(k).name)) {
                        category[i] = dataList.get(j).category.get(k).id;
                        break search;
                    }
                }
            }
        }
        return category;
    }

    @Override
    public void onGetImage(String fileUrl, String filePath) {
        // The 15-item cap is counted from getImagePaths. The camera and picker paths both check it
        // before inserting.
        if (binding.richTextEditor.getImagePaths().size() < 15) {  //只能放15张图片
            DataImageBean dataImageBean = new DataImageBean();
            dataImageBean.setAbsolutePath(filePath);
            dataImageBean.setUriPath(fileUrl);
            binding.richTextEditor.insertMedia("IMAGE_TAG", dataImageBean, binding.richTextEditor.getMeasuredWidth());
        } else {
            MyToast.showText(this, "图片数量不能超过15个");
        }
    }

    @Override
    public void onGetVideo(String fileUrl, String filePath, long recordTime) {
        // getVideoNum caps the editor at two videos; a third attempt only shows a toast.
        if (binding.richTextEditor.getVideoNum() < 2) { //最多只能放两个视频
            DataImageBean dataImageBean = new DataImageBean();
            dataImageBean.setAbsolutePath(filePath);
            dataImageBean.setUriPath(fileUrl);
            binding.richTextEditor.insertMedia("VIDEO_TAG", dataImageBean, binding.richTextEditor.getMeasuredWidth());
        } else {
            MyToast.showText(this, "视频数量不能超过两个");
        }
    }

    /**
     * Each picked item is handled on its own. On Android Q and later the AndroidQToPath is used as
     * the file path when it is present; otherwise getPath is used. uriPath is always getPath.
     * Because the caps are checked per item, a batch can be partly inserted, with a toast shown
     * for each item past the limit.
     */
    private OnResultCallbackListener<LocalMedia> pictureSelectCallBack = new OnResultCallbackListener<LocalMedia>() {  //照片类
        @Override
        public void onResult(List<LocalMedia> result) {
            for (int i = 0; i < result.size(); i++) {
                String mimeType = result.get(i).getMimeType();
                int mediaType = PictureMimeType.getMimeType(mimeType);
                String path;
                if (SdkVersionUtils.checkedAndroid_Q() && !TextUtils.isEmpty(result.get(i).getAndroidQToPath())) {
                    path = result.get(i).getAndroidQToPath();
                } else {
                    path = result.get(i).getPath();
                }

                String uriPath = result.get(i).getPath();

                if (mediaType == PictureConfig.TYPE_IMAGE) {
                    if (binding.richTextEditor.getImagePaths().size() < 15) { //只能放15张图片
                        // GIFs are inserted with GIF_TAG and other images with IMAGE_TAG.
                        boolean gif = PictureMimeType.isGif(mimeType);
                        DataImageBean dataImageBean = new DataImageBean();
                        dataImageBean.setAbsolutePath(path);
                        dataImageBean.setUriPath(uriPath);
                        if (gif) {
                            binding.richTextEditor.insertMedia("GIF_TAG", dataImageBean, binding.richTextEditor.getMeasuredWidth());
                        } else {
                            binding.richTextEditor.insertMedia("IMAGE_TAG", dataImageBean, binding.richTextEditor.getMeasuredWidth());
                        }
                    } else {
                        MyToast.showText(IssueRichActivityInside.this, "图片数量不能超过15个");
                    }
                } else if (mediaType == PictureConfig.TYPE_VIDEO) {
                    if (binding.richTextEditor.getVideoNum() < 2) { //最多只能放两个视频
                        DataImageBean dataImageBean = new DataImageBean();
                        dataImageBean.setAbsolutePath(path);
                        dataImageBean.setUriPath(uriPath);
                        // Videos from the picker carry their size and duration from LocalMedia;
                        // camera videos in onGetVideo set neither.
                        dataImageBean.setFileSize(result.get(i).getSize());
                        dataImageBean.setVideoDuration(result.get(i).getDuration());
                        binding.richTextEditor.insertMedia("VIDEO_TAG", dataImageBean, binding.richTextEditor.getMeasuredWidth());
                    } else {
                        MyToast.showText(IssueRichActivityInside.this, "视频数量不能超过两个");
                    }
                }
            }
        }

        @Override
        public void onCancel() {

        }
    };

}
