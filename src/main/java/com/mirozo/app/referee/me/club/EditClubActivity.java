/*
 * Loads the current club's details into an edit form and lets the user change the logo, phone,
 * introduction, city and map location, then sends the changes with changeClubData. Shared fields
 * carry the data. refreshData fills the views and lat, lng, addr and city. The dialogs and
 * activity results update the views, and the map result also writes latitude and longitude into
 * dataMap. On save, a non-empty phone, address, city and description are added to dataMap, which
 * is sent with imgUrl, the cropped path of a newly picked logo. Each network callback first checks
 * that the activity still exists, because responses can arrive after it has closed.
 */
package com.mirozo.app.referee.me.club;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.event.club.bean.ClubBean;
import com.mirozo.app.event.club.map.ClubMapListActivity;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.CustomDialog.EditDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑球会页
 */
public class EditClubActivity extends BaseActivity implements View.OnClickListener {

    private ImageView actionbarBack;
    private Button actionbarSave;

    private LinearLayout logoLayout;
    private ImageView clubImg;
    private TextView clubName;
    private EditText clubPhone;
    private EditText clubCity;
    private EditText clubLocate;
    private EditText clubIntroduce;
    private LinearLayout editClubMap;
    private LinearLayout editClubFence;

    /**
     * Null until a picture is picked; save passes it as it stands, so a save without a new logo
     * sends null.
     */
    private String imgUrl;
    /**
     * Filled from the club detail; lat, lng and addr are later replaced by the map result.
     */
    private String lat,lng,addr,city;
    /**
     * Holds the fields to update, keyed by the names the save request uses. Entries are only
     * added, never removed, while this screen lives.
     */
    private Map<String,Object> dataMap = new HashMap<>();

    private LoadingViewUtil loadingViewUtil;
    private WaitDialogUtil waitDialogUtil;
    private EditDialog editDialog;

    /**
     * Passed back into the picker config each time it opens.
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_club);
        // Dialog helpers are created before initView, so the click handlers can use them.
        waitDialogUtil = new WaitDialogUtil(EditClubActivity.this);
        editDialog = new EditDialog(EditClubActivity.this,getLayoutInflater());
        initView();
        // Must follow initView, because the callbacks use loadingViewUtil and the views bound
        // there.
        refreshData();
    }

    @Override
    protected void onDestroy() {
        // Null only if onDestroy runs before initView has created it.
        if (loadingViewUtil!=null){
            loadingViewUtil.onDestroy();
        }
        //清空缓存
        PictureFileUtils.deleteAllCacheDirFile(getApplicationContext());
        super.onDestroy();
    }

    //图片选择回调
    private OnResultCallbackListener<LocalMedia> pictureSelectCallBack = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> resultList) {
            // Replaces the earlier selection rather than adding to it.
            selectMedia = resultList;
            // An empty result keeps the old imgUrl and the image already shown.
            if (selectMedia.size()>0){
                // Only the first picked item is used, and the save uploads its cropped path.
                imgUrl = selectMedia.get(0).getCutPath();
                // A circle-cropped preview with ic_avator while loading or on error; nothing is
                // sent until save.
                RequestOptions options = new RequestOptions()
                        .circleCrop()
                        .placeholder(R.mipmap.ic_avator)
                        .error(R.mipmap.ic_avator);
                Glide.with(getApplicationContext())
                        .load(imgUrl)
                        .apply(options)
                        .into(clubImg);
            }
        }

        @Override
        public void onCancel() {
        }
    };


    private void refreshData(){
        RetrofitHttpTask.getClubDetail(SharePreferenceUtil.getInstance(EditClubActivity.this).getUserId()
                , SharePreferenceUtil.getInstance(EditClubActivity.this).getToken()
                , SharePreferenceUtil.getInstance(EditClubActivity.this).getClubId()
                , new RetrofitHttpTask.OnResponseListener<ClubBean>() {
                    @Override
                    public void onSuccess(ClubBean result) {
                        // A late response must not touch the views of a screen that has already
                        // finished.
                        if (!ActivityCollector.isActivityExist(nowClass)){return;}
                        MyUtil.setAvatar(getApplicationContext(),result.clubPhoto,clubImg);
                        // The name gets a no_edit suffix and has no click listener, so it stays
                        // read-only.
                        clubName.setText(result.clubName+"   ("+resource.getString(R.string.no_edit)+")");
                        clubPhone.setText(result.tel);
                        clubLocate.setText(result.addr);
                        clubIntroduce.setText(result.description);

                        // Stored without going into dataMap; only a map result adds latitude and
                        // longitude to the request.
                        lat = result.latitude;
                        lng = result.longitude;
                         addr = result.addr;
                         city = result.city;

                        // The loading overlay is removed only after every field is filled.
                        loadingViewUtil.cancelLoadingDelay();
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)){return;}
                        MyToast.showText(EditClubActivity.this,msg);
                        // Shows the overlay's error state; tapping it calls refreshData again
                        // through the listener set in initView.
                        loadingViewUtil.loadError();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)){return;}
                        MyToast.showText(EditClubActivity.this,msg);
                        loadingViewUtil.loadError();
                    }
                });
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarSave = findViewById(R.id.actionbar_save);
        logoLayout = findViewById(R.id.logo_layout);
        clubImg = findViewById(R.id.club_img);
        clubName = findViewById(R.id.club_name);
        clubPhone = findViewById(R.id.club_phone);
        clubCity = findViewById(R.id.club_city);
        clubLocate = findViewById(R.id.club_location);
        clubIntroduce = findViewById(R.id.club_introduction);
        editClubMap = findViewById(R.id.edit_club_map);
        editClubFence = findViewById(R.id.edit_club_fence);

        actionbarBack.setOnClickListener(this);
        actionbarSave.setOnClickListener(this);
        clubPhone.setOnClickListener(this);
        clubCity.setOnClickListener(this);
        clubLocate.setOnClickListener(this);
        clubIntroduce.setOnClickListener(this);
        logoLayout.setOnClickListener(this);
        editClubMap.setOnClickListener(this);
        editClubFence.setOnClickListener(this);

        loadingViewUtil = new LoadingViewUtil(EditClubActivity.this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
        // Gives the overlay a back action and the edit_club title, so the screen can be closed
        // while loading or after an error.
        loadingViewUtil.setActionbar(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                finish();
            }
        },resource.getString(R.string.edit_club));

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();

        if (i == R.id.actionbar_back) {
            this.finish();

        } else if (i == R.id.logo_layout) {  //头像选择
            // Opens the picker with the current selection; the result arrives in
            // pictureSelectCallBack.
            MyUtil.getPictureConfig(EditClubActivity.this, PictureMimeType.ofImage(),1,9,1,true,false,selectMedia, pictureSelectCallBack);

        }else if (i ==  R.id.club_city) {  //选择城市
            // The result comes back in onActivityResult, in the branch that reads picked_city.
            ActivityStartUtil.startLocateActivity(EditClubActivity.this,false);

        } else if (i ==  R.id.club_phone) {  //联系电话
            // The dialog is prefilled with the current phone number. onSure only writes to the
            // field, and the value reaches the server when the user saves.
            editDialog.init(resource.getString(R.string.phone_num), clubPhone.getText().toString(),
                    resource.getString(R.string.edit_referee_phone), InputType.TYPE_CLASS_NUMBER, 0,
                    new EditDialog.OnEditDialogCallBack() {
                        @Override
                        public void onSure(DialogInterface dialog, String text) {
                            clubPhone.setText(text);
                            dialog.cancel();
                        }
                    }).show();

        } else if (i ==  R.id.club_location) {  //详细地址不可直接编辑
        } else if (i ==  R.id.club_introduction) {   //球会简介
            editDialog.init(resource.getString(R.string.edit_referee_introduction), clubIntroduce.getText().toString(),
                    resource.getString(R.string.event_detail_hint2), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, 100, new EditDialog.OnEditDialogCallBack() {
                        @Override
                        public void onSure(DialogInterface dialog, String text) {
                            clubIntroduce.setText(text);
                            dialog.cancel();
                        }
                    }).show();
        }else if (i ==  R.id.actionbar_save) {   //确定
            // Empty fields are skipped, so clearing a field sends nothing for it. A value put in
            // during an earlier failed save stays in dataMap.
            if (!TextUtils.isEmpty(clubPhone.getText().toString())){
                dataMap.put("tel",clubPhone.getText().toString());
            }
            if (!TextUtils.isEmpty(clubLocate.getText().toString())){
                dataMap.put("address",clubLocate.getText().toString());
            }
            if (!TextUtils.isEmpty(clubCity.getText().toString())){
                dataMap.put("city",clubCity.getText().toString());
            }

            if (!TextUtils.isEmpty(clubIntroduce.getText().toString())){
                dataMap.put("description",clubIntroduce.getText().toString());
            }

            // Every callback closes the progress dialog, and a successful save also finishes the
            // screen.
            waitDialogUtil.showProgressDialog("修改中...");
            // Token, user id and club id go in this order here, while getClubDetail takes user id
            // first. Keep each call's order when editing.
            RetrofitHttpTask.changeClubData(EditClubActivity.this,
                    SharePreferenceUtil.getInstance(EditClubActivity.this).getToken(),
                    SharePreferenceUtil.getInstance(EditClubActivity.this).getUserId(),
                    SharePreferenceUtil.getInstance(EditClubActivity.this).getClubId(),
                    dataMap, imgUrl, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                        @Override
                        public void onSuccess(BaseResultBean result) {
                            if (!ActivityCollector.isActivityExist(nowClass)){return;}
                            MyToast.showText(EditClubActivity.this,resource.getString(R.string.password_modify_success));
                            waitDialogUtil.cancelDialog();
                            finish();
                        }

                        @Override
                        public void onError(Throwable e, String msg) {
                            if (!ActivityCollector.isActivityExist(nowClass)){return;}
                            MyToast.showText(EditClubActivity.this,msg);
                            waitDialogUtil.cancelDialog();
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            if (!ActivityCollector.isActivityExist(nowClass)){return;}
                            MyToast.showText(EditClubActivity.this,msg);
                            waitDialogUtil.cancelDialog();
                        }
                    });
        } else if (i == R.id.edit_club_map) {  //球会地图
            ActivityStartUtil.startActivity(EditClubActivity.this,ClubMapListActivity.class);
        } else if (i == R.id.edit_club_fence) {  //电子围栏

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and RESULT_OK must match; a cancelled pick changes nothing.
        if (requestCode == ValueBean.REQUEST_CODE_PICK_CITY && resultCode== RESULT_OK){  //城市选择
            if (data != null){
                String pickCity = data.getStringExtra("picked_city");
                String provice = data.getStringExtra("picked_province");
                // The province is put in front of the city. For example, extras X and Y show as
                // XY. Only the field changes here; save puts it into dataMap as city.
                clubCity.setText(provice+pickCity);
            }
        }else if (requestCode == ValueBean.EDIT_CLUB_LOCATE_RESULT && resultCode== RESULT_OK){   //球会地图编辑
            if (data!=null){
                // getStringExtra returns null for a missing extra, so lat, lng and addr are
                // overwritten even when the result lacks them.
                lat = data.getStringExtra("club_lat");
                lng = data.getStringExtra("club_lng");
                addr = data.getStringExtra("club_addr");
                // Empty values reach neither the view nor dataMap, so a partial result keeps what
                // was already there.
                if (!TextUtils.isEmpty(addr)){
                    clubLocate.setText(addr);
                }
                if (!TextUtils.isEmpty(lat)){
                    dataMap.put("latitude",lat);
                }
                if (!TextUtils.isEmpty(lng)){
                    dataMap.put("longitude",lng);
                }
            }
        }
    }
}
