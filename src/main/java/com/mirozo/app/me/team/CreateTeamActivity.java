/*
 * Collects a new team's name, location, description and photo, then creates the team on the
 * server. The photo picker writes its choice into selectMedia through pictureSelectCallBack and
 * shows the first image as a round preview. The location field is filled from the city picker
 * result in onActivityResult instead of by typing. On submit the four inputs are checked in order,
 * and only when all are present is createTeam called. Success saves the new team id in
 * SharePreferenceUtil, which is the value the team list checks to decide if the user already has a
 * team, then opens the user's own team screen.
 */
package com.mirozo.app.me.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.mirozo.app.http.HttpResultData.Media;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.me.team.adapter.TeamPageBean;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.roundView.RoundEditTextView;

import java.util.ArrayList;
import java.util.List;

public class CreateTeamActivity extends BaseActivity implements View.OnClickListener {
    private ImageView actionbarBack;
    private ImageView takeImg;
    private RoundEditTextView editTeamName;
    private RoundEditTextView editTeamLocate;
    private RoundEditTextView editTeamMsg;
    private TextView teamBtn;
    /**
     * Holds the picker's current selection; it is passed back into the picker so earlier choices
     * stay selected, and index 0 is used as the team photo.
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();

    private OnResultCallbackListener<LocalMedia> pictureSelectCallBack = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> media) {
            // The list is replaced by the picker's result rather than merged with it, so the
            // latest pick always wins.
            selectMedia = media;
            if (selectMedia != null && selectMedia.size() > 0) {
                // The add-avatar image stays as the placeholder while loading and on error, so a
                // failed load looks the same as no choice.
                RequestOptions options = new RequestOptions()
                        .circleCrop()
                        .placeholder(R.mipmap.add_team_avator)
                        .error(R.mipmap.add_team_avator);
                Glide.with(CreateTeamActivity.this).load(selectMedia.get(0).getPath())
                        .apply(options).into(takeImg);
            }
        }

        @Override
        public void onCancel() {
            // 取消
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_team);
        initView();
    }

    @Override
    protected void onDestroy() {
        //清空图片缓存
        PictureFileUtils.deleteAllCacheDirFile(getApplicationContext());
        super.onDestroy();
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        takeImg = findViewById(R.id.take_img);
        editTeamName = findViewById(R.id.edit_team_name);
        editTeamLocate = findViewById(R.id.edit_team_locate);
        editTeamMsg = findViewById(R.id.edit_team_msg);
        teamBtn = findViewById(R.id.team_btn);

        actionbarBack.setOnClickListener(this);
        takeImg.setOnClickListener(this);
        editTeamLocate.setOnClickListener(this);
        teamBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.take_img) {
            // The numeric and boolean picker settings are passed through to
            // MyUtil.getPictureConfig unchanged; the result arrives in pictureSelectCallBack.
            MyUtil.getPictureConfig(CreateTeamActivity.this, PictureMimeType.ofImage(),
                    1, 9, 1,
                    false, false,
                    selectMedia, pictureSelectCallBack);
        } else if (id == R.id.edit_team_locate) {
            // The chosen place comes back through onActivityResult and is written into the locate
            // field.
            ActivityStartUtil.startLocateActivity(this, false);
        } else if (id == R.id.team_btn) {
            // Checks run in this order and stop at the first blank field: name, location,
            // description, then photo; only one warning toast is shown per tap.
            if (TextUtils.isEmpty(editTeamName.getText().toString())) {
                MyToast.showText(CreateTeamActivity.this, resource.getString(R.string.warn_team_name));
            } else if (TextUtils.isEmpty(editTeamLocate.getText().toString())) {
                MyToast.showText(CreateTeamActivity.this, resource.getString(R.string.warn_team_locate));
            } else if (TextUtils.isEmpty(editTeamMsg.getText().toString())) {
                MyToast.showText(CreateTeamActivity.this, resource.getString(R.string.warn_team_msg));
            } else if (selectMedia.size() == 0) {
                MyToast.showText(CreateTeamActivity.this, resource.getString(R.string.warn_team_photo));
            } else {
                RetrofitHttpTask.createTeam(this,
                        SharePreferenceUtil.getInstance(this).getUserId(),
                        editTeamName.getText().toString(),
                        editTeamLocate.getText().toString(),
                        editTeamMsg.getText().toString(),
                        MyUtil.localMediaToMedia(selectMedia).get(0).path,
                        new RetrofitHttpTask.OnResponseListener<TeamPageBean>() {
                            @Override
                            public void onSuccess(TeamPageBean data) {
                                if (!ActivityCollector.isActivityExist(nowClass)) {
                                    return;
                                }
                                // Saving the team id here makes the team list treat the user as
                                // already in a team, hiding apply buttons and blocking join
                                // requests.
                                SharePreferenceUtil.getInstance(CreateTeamActivity.this).setTeamId(data.teamId);
                                MyToast.showText(CreateTeamActivity.this,
                                        resource.getString(R.string.create_success));
                                ActivityStartUtil.startMeTeamActivity(CreateTeamActivity.this, data.teamId,
                                        SharePreferenceUtil.getInstance(CreateTeamActivity.this).getUserId());
                                // The create screen is closed after the team screen starts, so
                                // back does not return to the filled-in form.
                                finish();
                            }

                            @Override
                            public void onError(Throwable throwable, String error) {
                                if (!ActivityCollector.isActivityExist(nowClass)) {
                                    return;
                                }
                                MyToast.showText(CreateTeamActivity.this, error);
                            }

                            @Override
                            public void onFailure(int status, String statusMsg) {
                                if (!ActivityCollector.isActivityExist(nowClass)) {
                                    return;
                                }
                                MyToast.showText(CreateTeamActivity.this, statusMsg);
                            }
                        });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with request code 2001 and an intent is handled.
        if (requestCode == ValueBean.REQUEST_CODE_PICK_CITY
                && resultCode == RESULT_OK && data != null) {
            String city = data.getStringExtra("picked_city");
            String province = data.getStringExtra("picked_province");
            // Equal city and province give the city alone; otherwise they are joined, so province
            // "P" and city "C" give "PC". Unlike the team list, there is no special case for the
            // nationwide choice here.
            if (city.equals(province)) {
                editTeamLocate.setText(city);
            } else {
                editTeamLocate.setText(province + city);
            }
        }
    }
}
