/*
 * Screen for editing the current team's photo, name, city and description. On create it fetches
 * the team page for the stored team and user ids and fills the fields; tapping the error view of
 * the loading overlay reruns that fetch. Tapping the photo opens a picture selector whose cropped
 * path is kept in imgUrl and shown as a preview, and tapping the city field opens a locate screen
 * whose answer comes back through onActivityResult. Save checks the fields, copies them into
 * dataMap and sends them with imgUrl through modifyTeam; on success it posts TeamPageRefresh on
 * EventBus and closes.
 */
package com.mirozo.app.me.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.eventbus.me.TeamPageRefresh;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.me.team.adapter.TeamPageBean;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditTeamActivity extends BaseActivity implements View.OnClickListener {

    private ImageView actionbarBack;
    private Button actionbarSave;

    private ImageView teamImg;
    private EditText teamName;
    private EditText teamLocate;
    private EditText teamIntroduction;

    /**
     * Path of the cropped image from the last non-empty pick; null until then, and passed to
     * modifyTeam either way.
     */
    private String imgUrl;
    /**
     * Kept for the life of the screen, so each save overwrites the same three keys.
     */
    private Map<String, Object> dataMap = new HashMap<>();

    private WaitDialogUtil waitDialogUtil;
    private LoadingViewUtil loadingViewUtil;
    /**
     * Given to the picker as the current selection and replaced by every result it returns.
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_team);

        // Created before refreshData starts because every fetch and save callback cancels this
        // dialog.
        waitDialogUtil = new WaitDialogUtil(this);
        initView();
        refreshData();
        // The fetch callbacks report to this overlay, and its error click starts the same fetch
        // again.
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
        loadingViewUtil.setActionbar(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, resource.getString(R.string.edit_team));
    }

    @Override
    protected void onDestroy() {
        if(loadingViewUtil!=null)
            loadingViewUtil.onDestroy();
        // Removes the picture selector's cache directory, which includes the cropped file that
        // imgUrl may point to.
        PictureFileUtils.deleteAllCacheDirFile(getApplicationContext());
        super.onDestroy();
    }

    private void refreshData() {
        RetrofitHttpTask.getTeamPage(SharePreferenceUtil.getInstance(EditTeamActivity.this).getTeamId(), SharePreferenceUtil.getInstance(EditTeamActivity.this).getUserId(), new RetrofitHttpTask.OnResponseListener<TeamPageBean>() {
            @Override
            public void onSuccess(TeamPageBean result) {
                // Network results can arrive after the screen has closed, so each callback returns
                // early unless ActivityCollector still lists nowClass.
                if(!ActivityCollector.isActivityExist(nowClass))return;
                MyUtil.setAvatar(getApplicationContext(),result.teamPhoto,teamImg);
                teamName.setText(result.teamName);
                teamIntroduction.setText(result.description);
                teamLocate.setText(result.city);
                waitDialogUtil.cancelDialog();
                // Hides the loading overlay only after all four fields are filled.
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String msg) {
                if(!ActivityCollector.isActivityExist(nowClass))return;
                MyToast.showText(EditTeamActivity.this, msg);
                waitDialogUtil.cancelDialog();
                // Shows the overlay's error state; its click handler is the listener that calls
                // refreshData again.
                loadingViewUtil.loadError();
            }

            @Override
            public void onFailure(int status, String msg) {
                if(!ActivityCollector.isActivityExist(nowClass))return;
                MyToast.showText(EditTeamActivity.this, msg);
                waitDialogUtil.cancelDialog();
                loadingViewUtil.loadError();
            }
        });
    }

    private void initView() {

        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarSave = findViewById(R.id.actionbar_save);

        teamImg = findViewById(R.id.team_img);
        teamName = findViewById(R.id.team_name);
        teamLocate = findViewById(R.id.team_locate);
        teamIntroduction = findViewById(R.id.team_introduction);

        actionbarBack.setOnClickListener(this);
        actionbarSave.setOnClickListener(this);
        teamLocate.setOnClickListener(this);
        teamImg.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back: {
                finish();
            }
            break;
            case R.id.team_img: {
                // Passes selectMedia so the picker opens with the last choice; results arrive in
                // pictureSelectCallBack.
                MyUtil.getPictureConfig(EditTeamActivity.this,PictureMimeType.ofImage(),1,9,1,false,false, selectMedia,pictureSelectCallBack);
            }
            break;
            case R.id.team_locate: {
                // The chosen place is written into teamLocate by onActivityResult.
                ActivityStartUtil.startLocateActivity(this, false);
            }
            break;
            case R.id.actionbar_save: {
                // Checks run in order and the first failure shows its toast and stops the save,
                // for example an 11-character name fails here with overflow_words even if the city
                // is blank; the name may have up to 10 characters and the description up to 200.
                if (TextUtils.isEmpty(teamName.getText().toString())) {
                    MyToast.showText(this, resource.getString(R.string.warn_team_name));

                }else if(teamName.getText().toString().length() > 10){
                    MyToast.showText(this, resource.getString(R.string.overflow_words));
                }else if (TextUtils.isEmpty(teamLocate.getText().toString())) {
                    MyToast.showText(this, resource.getString(R.string.warn_team_locate));

                }else if (TextUtils.isEmpty(teamIntroduction.getText().toString())) {
                    MyToast.showText(this, resource.getString(R.string.warn_team_msg));

                } else if(teamIntroduction.getText().toString().length() > 200){
                    MyToast.showText(this, resource.getString(R.string.overflow_words));

                } else {

                    // Text is copied only after every check passes, so dataMap never holds a
                    // rejected value.
                    dataMap.put("teamName", teamName.getText().toString());
                    dataMap.put("description", teamIntroduction.getText().toString());
                    dataMap.put("city",teamLocate.getText().toString());

                    waitDialogUtil.showProgressDialog("修改中...");
                    // imgUrl is still null when no new photo was picked in this session.
                    RetrofitHttpTask.modifyTeam(this, SharePreferenceUtil.getInstance(this).getTeamId(), dataMap, imgUrl, new RetrofitHttpTask.OnResponseListener() {
                        @Override
                        public void onSuccess(Object result) {
                            if(!ActivityCollector.isActivityExist(nowClass))return;
                            // Posted before finish so screens subscribed to TeamPageRefresh reload
                            // the changed team.
                            EventBus.getDefault().post(new TeamPageRefresh());
                            MyToast.showText(EditTeamActivity.this, resource.getString(R.string.password_modify_success));
                            waitDialogUtil.cancelDialog();
                            finish();
                        }

                        @Override
                        public void onError(Throwable e, String msg) {
                            if(!ActivityCollector.isActivityExist(nowClass))return;
                            // On error the screen stays open with the entered text, so the user
                            // can tap save again.
                            MyToast.showText(EditTeamActivity.this, msg);
                            waitDialogUtil.cancelDialog();
                        }

                        @Override
                        public void onFailure(int status, String msg) {
                            if(!ActivityCollector.isActivityExist(nowClass))return;
                            MyToast.showText(EditTeamActivity.this, msg);
                            waitDialogUtil.cancelDialog();
                        }
                    });
                }
            }
            break;
        }
    }

    private OnResultCallbackListener<LocalMedia> pictureSelectCallBack = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> result) {
            selectMedia = result;
            // An empty result leaves imgUrl and the preview unchanged.
            if (selectMedia.size()>0) {
                // Uses the cropped file, not the original, for both the preview and the upload.
                imgUrl = selectMedia.get(0).getCutPath();
                RequestOptions options = new RequestOptions().circleCrop()
                        .placeholder(R.mipmap.ic_avator)
                        .error(R.mipmap.ic_avator);
                // The placeholder and error image both fall back to the default avatar while the
                // cropped file loads.
                Glide.with(getApplicationContext()).load(imgUrl).apply(options).into(teamImg);

            }
        }

        @Override
        public void onCancel() {
            
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 2001 that carries data is applied; other
        // results are ignored.
        if (requestCode == ValueBean.REQUEST_CODE_PICK_CITY && resultCode == RESULT_OK && data != null) {
            String city = data.getStringExtra("picked_city");
            String province = data.getStringExtra("picked_province");
            // When city and province are the same string it is shown once; otherwise province
            // comes first, so province "A" and city "B" give "AB".
            if (city.equals(province))
                teamLocate.setText(city);
            else {
                teamLocate.setText(province + city);
            }
        }
    }
}
