/*
 * Lets the user pick one image and enter a name, then uploads them as a new map for the current
 * club. Both select_map and add_map open the picker, whose callback stores the chosen media, swaps
 * the placeholder text for the add button and previews the first image with Glide. upload_map
 * checks that an image and a name exist, shows a wait dialog and calls uploadClubMap with the
 * first item's path. On success it posts ClubMapChange so the map list reloads, opens the new
 * map's screen and closes, and onDestroy clears the picker's cache files.
 */
package com.mirozo.app.event.club.map;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.event.club.map.bean.ClubMapBean;
import com.mirozo.app.eventbus.clubMap.ClubMapChange;
import com.mirozo.app.http.HttpResultData.Media;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.roundView.ShapeImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传俱乐部地图
 */
public class ClubUploadMapActivity extends BaseActivity implements View.OnClickListener {


    private ImageView actionbarBack;
    private ShapeImageView mapImg;
    private EditText mapName;
    private TextView selectMap;
    private ImageView addMap;
    private TextView uploadMap;

    private WaitDialogUtil waitDialogUtil;
    /**
     * Starts empty, which upload_map treats as no image chosen; the picker result replaces it as a
     * whole and it is passed back into the picker as the current selection.
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waitDialogUtil = new WaitDialogUtil(this);
        setContentView(R.layout.activity_upload_club_map);
        initView();
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        mapImg = findViewById(R.id.map_img);
        mapName = findViewById(R.id.map_name);
        selectMap = findViewById(R.id.select_map);
        addMap = findViewById(R.id.add_map);
        uploadMap = findViewById(R.id.upload_map);

        actionbarBack.setOnClickListener(this);
        selectMap.setOnClickListener(this);
        addMap.setOnClickListener(this);
        uploadMap.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Runs on every exit, so it covers both a finished upload and a cancelled one.
        PictureFileUtils.deleteAllCacheDirFile(getApplicationContext());
        super.onDestroy();
    }

    /**
     * The name is read from the field at the moment the request is sent, so an edit made after
     * pressing upload is still included.
     */
    private void uploadClubMap(String mapImg) {
        RetrofitHttpTask.uploadClubMap(this,
                SharePreferenceUtil.getInstance(ClubUploadMapActivity.this).getClubId(),
                mapName.getText().toString(),
                mapImg,
                new RetrofitHttpTask.OnResponseListener<ClubMapBean>() {
                    @Override
                    public void onSuccess(ClubMapBean data) {
                        if (!ActivityCollector.isActivityExist(nowClass))
                            return;
                        MyToast.showText(ClubUploadMapActivity.this, "上传成功");
                        waitDialogUtil.cancelDialog();
                        // Posting before finish lets ClubMapSelectListActivity, which is
                        // registered for this event, refresh while it is still in the back stack.
                        EventBus.getDefault().post(new ClubMapChange());
                        ActivityStartUtil.startClubFightMapActivity(ClubUploadMapActivity.this,
                                data.mapId,0,false ,true);
                        finish();
                    }

                    @Override
                    public void onError(Throwable t, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass))
                            return;
                        MyToast.showText(ClubUploadMapActivity.this, msg);
                        // The dialog is closed on both error paths and the screen stays open, so
                        // the user can change the input and press upload again.
                        waitDialogUtil.cancelDialog();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass))
                            return;
                        MyToast.showText(ClubUploadMapActivity.this, msg);
                        waitDialogUtil.cancelDialog();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.select_map) {
            showPhotoPick();
        } else if (id == R.id.add_map) {
            showPhotoPick();
        } else if (id == R.id.upload_map) {
            // The image is checked before the name; a name made only of spaces passes, because
            // TextUtils.isEmpty only rejects a zero length.
            if (selectMedia.size() == 0) {
                MyToast.showText(this, "没有选择地图");
            } else {
                if (!TextUtils.isEmpty(mapName.getText().toString())){
                    waitDialogUtil.showProgressDialog("");
                    List<Media> mediaList = MyUtil.localMediaToMedia(selectMedia);
                    // Only the path of the first converted media is sent, even though the whole
                    // selection is converted.
                    uploadClubMap(mediaList.get(0).path);
                }else {
                    MyToast.showText(this, "没有填写地图名称");
                }
            }
        }
    }


    private OnResultCallbackListener<LocalMedia> pictureSelectCallBack
            = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> result) {
            selectMap.setVisibility(View.GONE);
            addMap.setVisibility(View.VISIBLE);
            // The new result replaces the earlier selection instead of adding to it, and the
            // preview shows only its first entry.
            selectMedia = result;
            RequestOptions options = new RequestOptions()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(getApplicationContext())
                    .load(result.get(0).getPath())
                    .apply(options)
                    .into(mapImg);
        }

        @Override
        public void onCancel() {

        }
    };


    /**
     * 显示图片选择页面
     */
    public void showPhotoPick() {
        // Passes the current selectMedia so the picker can show what is already chosen, and the
        // choices come back through pictureSelectCallBack, not through onActivityResult.
        MyUtil.getPictureConfig(this, PictureMimeType.ofImage(), 1,
                9, 1, false, false,
                selectMedia, pictureSelectCallBack);
    }


    /**
     * Only calls super, because the picker returns its choices through pictureSelectCallBack.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
