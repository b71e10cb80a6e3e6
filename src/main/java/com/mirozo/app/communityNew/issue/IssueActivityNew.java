/*
 * Screen for composing a short post: a title, body text, category tags, and either images or one
 * video, sent through HttpTask.issueArticlesFrame. Category data is copied into two parallel
 * lists. dataList holds the committed tag choices, and cacheList is handed to the bottom dialog,
 * whose confirm callback copies selections back by index and rebuilds the tag layout. Media
 * arrives from the picture picker callback or from ShotPresenter's image and video callbacks, all
 * feeding selectMedia and the grid adapter. selectType records which kind of media the list holds
 * and decides both preview behaviour and upload MIME types.
 */
package com.mirozo.app.communityNew.issue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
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
import com.mirozo.app.databinding.ActivityIssueArticleNewBinding;
import com.mirozo.app.eventbus.article.ArticleListRefresh;
import com.mirozo.app.http.HttpResultData.ArticleIssueResultBean;
import com.mirozo.app.http.HttpResultData.Media;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.imageDetail.ImageDetailActivity;
import com.mirozo.app.widget.pictureSeletor.GridImageAdapter;
import com.mirozo.app.widget.popwindow.AddPhotoPopWindow;
import com.mirozo.app.widget.recycleviewTool.manager.FullyGridLayoutManager;
import com.mirozo.camerax_lib.ShotPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description：发帖
 */
public class IssueActivityNew extends MMBaseImmersiveActivity implements View.OnClickListener, ShotPresenter.OnGetResult {
    /**
     * Needs only a Context and passes no extras, so the screen always opens with an empty form.
     */
    public static void startActivity(Context context){
        context.startActivity(new Intent(context, IssueActivityNew.class));
    }

    private ActivityIssueArticleNewBinding binding;
    private WaitDialogUtil waitDialogUtil;
    private ArticleCategoryBottomDialogNew bottomDialog;
    private GridImageAdapter adapter;
    private AddPhotoPopWindow popWindow;//选择图片popwindow
    private ShotPresenter shotPresenter;

    /**
     * Media shown in the grid and uploaded on publish; the picker callback replaces this reference
     * wholesale, while the camera callbacks append to it or reset it.
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();
    private int selectType;//0文本 1图片 2视频
    /**
     * Committed category selections; only the bottom dialog's confirm callback writes isSelect
     * here, and publishing looks tag names up in it to find ids.
     */
    private List<ArticleCategoryBean> dataList = new ArrayList<>();
    /**
     * Working copy given to the category dialog and reset from dataList each time the dialog
     * opens, so changes made and then abandoned in the dialog never reach dataList. It must keep
     * the same group and item order as dataList, because the two lists are matched by index.
     */
    private List<ArticleCategoryBean> cacheList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIssueArticleNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarDarkTheme(true);

        waitDialogUtil = new WaitDialogUtil(this);
        // The presenter comes from getInstance and is told to report results here; onDestroy
        // clears the listener again so later results do not reach a finished screen.
        shotPresenter = ShotPresenter.getInstance();
        shotPresenter.setOnGetResult(this);

        initView();
        initBottomDialog();
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        shotPresenter.setOnGetResult(null);

        //清空图片缓存，包括裁剪、压缩后的图片
        PictureFileUtils.deleteAllCacheDirFile(getApplicationContext());
    }

    /**
     * Creates the dialog once; the null check stops repeated calls from replacing it and its
     * confirm listener.
     */
    private void initBottomDialog(){
        if(bottomDialog == null){
            bottomDialog = new ArticleCategoryBottomDialogNew(this);
            bottomDialog.setOnBottomSureClick(new ArticleCategoryBottomDialogNew.OnBottomSureClick() {
                @Override
                public void onSureClick(View contentView, List<ArticleCategoryBean> dataList) {
                    // Tags are rebuilt from scratch on each confirm, so the layout mirrors exactly
                    // the selected items, in group order and then item order.
                    binding.tagLayout.cleanTags();
                    for (int i=0;i<dataList.size();i++){
                        for (int j=0;j<dataList.get(i).category.size();j++){
                            ArticleCategoryMsgBean categoryBean = dataList.get(i).category.get(j);
                            // Copies the choice into dataList at the same indices i and j. This
                            // relies on the dialog's list having the same shape as dataList, which
                            // holds because both are filled from the same source and sorted the
                            // same way.
                            IssueActivityNew.this.dataList.get(i).category.get(j).isSelect = categoryBean.isSelect;
                            if(categoryBean.isSelect){
                                binding.tagLayout.addTag(categoryBean.name);
                            }
                        }
                    }

                    if(binding.tagLayout.getTagLists().size() > 0){
                        binding.typeHint.setVisibility(View.GONE);
                    }else {
                        binding.typeHint.setVisibility(View.VISIBLE);
                    }
                    bottomDialog.cancel();
                }
            });
        }
    }

    /**
     * Fills both lists from the shared category list and applies the same sort to each, so an
     * index pair (i, j) names the same category in both. The index-based copying in the dialog
     * callback and in onClick depends on this.
     */
    private void refreshData(){
        MyUtil.copyArticleCategoryList(dataList, MainApplication.articleCategoryList);
        MyUtil.copyArticleCategoryList(cacheList, MainApplication.articleCategoryList);
        MyUtil.getArticleCategorySort(dataList);
        MyUtil.getArticleCategorySort(cacheList);
    }

    private void initView(){
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.actionbarIssue.setOnClickListener(this);
        binding.typeLayout.setOnClickListener(this);

        //recycleview
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        // Tapping the add-picture tile calls onAddPicClickListener, which opens the media pop-up.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setSelectMax(9);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Preview depends on selectType: images open the full gallery at the tapped
                // position, while a video previews the first item. On Android 10 and later,
                // AndroidQToPath is used instead of the plain path whenever it is set.
                if(selectType == 1){
                    List<String> list = new ArrayList<>();
                    for(int i=0;i<selectMedia.size();i++){
                        String path = selectMedia.get(i).getPath();
                        if(SdkVersionUtils.checkedAndroid_Q() && !TextUtils.isEmpty(selectMedia.get(i).getAndroidQToPath())){
                            path = selectMedia.get(i).getAndroidQToPath();
                        }
                        list.add(path);
                    }
                    ImageDetailActivity.startActivity(IssueActivityNew.this, position,list,false);
                }else if(selectType == 2){
                    // Always previews the first item, whatever position was tapped.
                    String path = selectMedia.get(0).getPath();
                    if(SdkVersionUtils.checkedAndroid_Q() && !TextUtils.isEmpty(selectMedia.get(0).getAndroidQToPath())){
                        path = selectMedia.get(0).getAndroidQToPath();
                    }
                    MyUtil.previewLocalVideo(IssueActivityNew.this,path);
                }
            }
        });

        //选择上传图片popupwindow
        popWindow = new AddPhotoPopWindow(this);
        //设置popupwindow关闭事件
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity however the pop-up closes, undoing the dimming applied in
                // onAddPicClick.
                popWindow.backgroundAlpha(IssueActivityNew.this,1.0f);
            }
        });
        //设置popupwindow点击事件
        popWindow.setOnTypeItemClickListener(new AddPhotoPopWindow.OnTypeItemClickListener() {
            @Override
            public void OnSelectPhoto() {
                // Switching from video to photos drops the video. Staying on photos keeps the
                // current list, which is passed to the picker along with the callback.
                if(selectType == 2){
                    selectMedia.clear();
                }
                selectType = 1;
                MyUtil.getPictureConfig(IssueActivityNew.this, PictureMimeType.ofImage(),PictureConfig.MULTIPLE,9,1,
                        false,false,selectMedia,pictureSelectCallBack);
                popWindow.dismiss();
            }

            @Override
            public void OnSelectVideo() {
                // Choosing video always discards the previous selection, images included.
                selectMedia.clear();
                selectType = 2;
                MyUtil.getPictureConfig(IssueActivityNew.this, PictureMimeType.ofVideo(),PictureConfig.SINGLE,9,1,
                        false,false,selectMedia,pictureSelectCallBack);
                popWindow.dismiss();
            }

            @Override
            public void OnShoot() {
                // Capture results come back later through onGetImage or onGetVideo, not from this
                // call.
                shotPresenter.startShotActivity(IssueActivityNew.this,ShotPresenter.BUTTON_STATE_BOTH);
                popWindow.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.type_layout:
                // Resets the dialog's working copy to the committed selections before showing it,
                // so anything left unconfirmed last time is discarded.
                for (int i=0;i<cacheList.size();i++){
                    for (int j=0;j<cacheList.get(i).category.size();j++){
                        cacheList.get(i).category.get(j).isSelect = dataList.get(i).category.get(j).isSelect;
                    }
                }
                bottomDialog.notifyData(cacheList);
                bottomDialog.show();
                break;
            case R.id.actionbar_issue:
                // With no media left, the post is sent as text, whatever type was chosen earlier.
                if(selectMedia.size()==0){
                    selectType = 0;
                }
                // Checks run in order: tags, then empty title, then a title longer than 50
                // characters. Only the first failure is shown, and nothing is sent.
                if(binding.tagLayout.getTagLists().size() == 0){
                    MyToast.showText(this,"标签不能为空");
                }else if(TextUtils.isEmpty(binding.title.getText().toString())){
                    MyToast.showText(this,"标题不能为空");
                }else if(binding.title.getText().toString().length() > 50){
                    MyToast.showText(this,"标题不得超过25个字");
                }else {
                    // The progress dialog stays up until one of the three response callbacks
                    // cancels it.
                    waitDialogUtil.showProgressDialog("发布中...");
                    List<Media> medias = new ArrayList<>();
                    // Builds one upload descriptor per selected item; images are named image0,
                    // image1 and so on, while a video is always named video.
                    for (int i=0;i<selectMedia.size();i++){
                        Media media = new Media();
                        if (selectType == 1) {
                            media.mime = "image/jpeg";
                            media.name = "image" + i;
                        } else if (selectType == 2) {
                            media.mime = "video/mp4";
                            media.name = "video";
                        }

                        media.path = selectMedia.get(i).getPath();
                        //Android 10特殊处理 用于区分 如果是裁剪或是压缩过，则取裁剪或是压缩路径
                        if (SdkVersionUtils.checkedAndroid_Q()
                                && !TextUtils.isEmpty(selectMedia.get(i).getAndroidQToPath())) {
                            media.path = selectMedia.get(i).getAndroidQToPath();
                        }

                        media.fileSize = selectMedia.get(i).getSize();
                        media.videoDuration = selectMedia.get(i).getDuration();
                        medias.add(media);
                    }

                    //按标签名查找对应分类id
                    int[] categoryId = new int[binding.tagLayout.getTagLists().size()];
                    // Maps each tag back to a category id by name. The labelled break leaves both
                    // inner loops at the first match, so duplicate names resolve to the first
                    // category in sort order. A tag with no match leaves its slot at Java's
                    // default of 0.
                    for (int i=0;i<categoryId.length;i++){
                        search:
                        for (int j=0;j<dataList.size();j++){
                            for (int k=0;k<dataList.get(j).category.size();k++){
                                if(TextUtils.equals(binding.tagLayout.getTagLists().get(i).getText(),dataList.get(j).category.get(k).name)){
                                    categoryId[i] = dataList.get(j).category.get(k).id;
                                    break search;
                                }
                            }
                        }
                    }

                    // Sends the text format constant, the user id, the title, the ids, the body,
                    // selectType and the media list in one request.
                    HttpTask.issueArticlesFrame(this, ValueBean.ARTICLE_FORMAT_TEXT, getSharePreferenceUtil().getUserId(),
                            binding.title.getText().toString(), categoryId, binding.content.getText().toString(), selectType, medias,
                            new HttpTask.OnResponseListener<ArticleIssueResultBean>() {
                                @Override
                                public void onSuccess(ArticleIssueResultBean resultBean) {
                                    // The response can arrive after the user has left. Each
                                    // callback returns early unless ActivityCollector still
                                    // reports nowClass, so no dialog or toast is touched on a
                                    // closed screen.
                                    if(!ActivityCollector.isActivityExist(nowClass)) return;

                                    waitDialogUtil.cancelDialog();
                                    EventBus.getDefault().post(new ArticleListRefresh());
                                    // Finishes this screen before opening the new article's detail
                                    // page, so going back from the detail page does not return to
                                    // the composer.
                                    finish();
                                    MyToast.showText(IssueActivityNew.this, resource.getString(R.string.issue)
                                            + resource.getString(R.string.success));

                                    ArticleDetailActivity.startActivity(IssueActivityNew.this, resultBean.articleId);
                                }

                                @Override
                                public void onError(Throwable e, String msg) {
                                    if(!ActivityCollector.isActivityExist(nowClass)) return;

                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(IssueActivityNew.this, msg);
                                }

                                @Override
                                public void onFailure(int status, String msg) {
                                    if(!ActivityCollector.isActivityExist(nowClass)) return;

                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(IssueActivityNew.this, msg);
                                }
                            });
                }
                break;
        }
    }

    /**
     * This field initializer runs before onCreate, but the listener only reads popWindow when
     * clicked, after initView has created it.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Centres the pop-up over the issue_layout view and dims the window to half opacity.
            popWindow.showAtLocation((View) findViewById(R.id.issue_layout), Gravity.CENTER, 0, 0);
            popWindow.backgroundAlpha(IssueActivityNew.this,0.5f);
        }

        @Override
        public void onDeleteClick(int position) {
        }
    };

    private OnResultCallbackListener<LocalMedia> pictureSelectCallBack = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> result) {
            //相册选择后的资源
            selectMedia = result;
            if(selectMedia != null){
                //设置媒体list
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
        }
    };

    @Override
    public void onGetImage(String uriPath, String path) {
        // A camera photo replaces a selected video, otherwise it is appended to the existing
        // selection, and switches the type to image; its num and position are its index in the list.
        if(selectType == 2){
            selectMedia.clear();
        }
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setNum(selectMedia.size());
        media.setPosition(selectMedia.size());
        selectType = 1;
        media.setMimeType("image/jpeg");
        selectMedia.add(media);
        if(selectMedia != null){
            //设置媒体list
            adapter.setList(selectMedia);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetVideo(String uriPath, String path, long recordTime) {
        // A recorded video replaces the whole selection and carries the recording time as its
        // duration, which the upload later reads through getDuration.
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setNum(selectMedia.size());
        media.setPosition(selectMedia.size());
        media.setDuration(recordTime);
        selectType = 2;
        media.setMimeType("video/mp4");
        selectMedia.clear();
        selectMedia.add(media);
        if(selectMedia != null){
            //设置媒体list
            adapter.setList(selectMedia);
            adapter.notifyDataSetChanged();
        }
    }
}
