/*
 * Collects a referee application made of six text fields, a city chosen on a separate locate
 * screen, and up to nine images, then submits everything with the stored user id. Picked images
 * arrive through the picture selector callback, which stores them in selectMedia and pushes them
 * into the grid adapter. The add tile, the preview click and the submit call all read that same
 * list. The city field cannot be typed into; its value comes back from the locate screen through
 * onActivityResult under request code 2001. Nothing is sent until every text field passes an
 * emptiness check, taken in form order.
 */
package com.mirozo.app.me.apply;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.pictureSeletor.GridImageAdapter;
import com.mirozo.app.widget.recycleviewTool.manager.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ApplyRefereeActivity extends BaseActivity implements View.OnClickListener {

    private ImageView actionbarBack;
    private EditText refereeUser, refereeName, refereePhone, refereeCity, refereeAddress, refereeIntroduction;
    private Button actionbarApply;

    /**
     * Current image picks. Each selector result replaces the whole list. The list is passed into
     * the selector every time it opens and is converted with localMediaToMedia on submit.
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Uses exactly the same arguments as the referee_img branch in onClick, so both entry
            // points open the selector the same way.
            MyUtil.getPictureConfig(ApplyRefereeActivity.this, PictureMimeType.ofImage(), 2, 9, 1, false, false, selectMedia, pictureSelectCallBack);
        }

        @Override
        public void onDeleteClick(int position) {

        }
    };
    private RecyclerView recyclerView;
    private GridImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_referee);
        initView();
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        // Runs on every destroy, whether or not an application was submitted; the cache is cleared
        // before the base class teardown.
        PictureFileUtils.deleteAllCacheDirFile(getApplicationContext());
        super.onDestroy();
    }


    /**
     * 图片选择的回调
     */
    private OnResultCallbackListener<LocalMedia> pictureSelectCallBack = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> medias) {
            // The selector hands back the full selection, not only the new picks, so the list is
            // replaced rather than appended to; a null result skips the grid refresh.
            selectMedia = medias;
            if (selectMedia != null) {
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
        }
    };


    private void initRecyclerView() {
        // 图片选择
        recyclerView = findViewById(R.id.recycler_view);
        // Five images per row, laid out vertically.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // Caps the grid at nine, the same count passed to the selector when it opens.
        adapter.setSelectMax(9);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                //预览图片
                MyUtil.previewLocalImg(ApplyRefereeActivity.this, position, selectMedia);
            }
        });
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        refereeUser = findViewById(R.id.referee_user);
        refereeName = findViewById(R.id.referee_name);
        refereePhone = findViewById(R.id.referee_phone);
        refereeCity = findViewById(R.id.referee_city);
        refereeAddress = findViewById(R.id.referee_address);
        refereeIntroduction = findViewById(R.id.referee_introduction);

        actionbarApply = findViewById(R.id.actionbar_apply);


        actionbarApply.setOnClickListener(this);
        actionbarBack.setOnClickListener(this);
        refereeCity.setOnClickListener(this);
        // With focus turned off, a tap fires onClick instead of opening the keyboard, so the text
        // can only be set by onActivityResult.
        refereeCity.setFocusable(false);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.referee_img) {
            MyUtil.getPictureConfig(this, PictureMimeType.ofImage(), 2, 9, 1, false, false, selectMedia, pictureSelectCallBack);
        } else if (id == R.id.referee_city) {
            // The picked area comes back in onActivityResult under request code 2001.
            ActivityStartUtil.startLocateActivity(this, false);
        } else if (id == R.id.actionbar_apply) {
            // Checks stop at the first empty field and show its warning; the phone check reuses
            // the account warning string. TextUtils.isEmpty passes a field that holds only spaces.
            // The request goes out only when all six fields are non-empty; images are optional and
            // may be an empty list.
            if (TextUtils.isEmpty(refereeUser.getText().toString()))
                MyToast.showText(this, resource.getString(R.string.edit_referee_warn0));
            else if (TextUtils.isEmpty(refereeName.getText().toString()))
                MyToast.showText(this, resource.getString(R.string.edit_referee_warn1));
            else if (TextUtils.isEmpty(refereePhone.getText().toString()))
                MyToast.showText(this, resource.getString(R.string.account_warn));
            else if (TextUtils.isEmpty(refereeCity.getText().toString()))
                MyToast.showText(this, resource.getString(R.string.edit_referee_warn2));
            else if (TextUtils.isEmpty(refereeAddress.getText().toString()))
                MyToast.showText(this, resource.getString(R.string.edit_referee_warn3));
            else if (TextUtils.isEmpty(refereeIntroduction.getText().toString()))
                MyToast.showText(this, resource.getString(R.string.edit_referee_warn4));
            else
                RetrofitHttpTask.applyReferee(this, SharePreferenceUtil.getInstance(this).getUserId(), MyUtil.localMediaToMedia(selectMedia), refereeUser.getText().toString(), refereeName.getText().toString(), refereePhone.getText().toString(),
                        refereeCity.getText().toString(), refereeAddress.getText().toString(), refereeIntroduction.getText().toString(), new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                            @Override
                            public void onSuccess(BaseResultBean result) {
                                // The response can arrive after the screen has closed. Each
                                // callback therefore returns early if the activity is gone, so no
                                // toast or finish runs against a finished activity.
                                if (!ActivityCollector.isActivityExist(nowClass))
                                    return;
                                MyToast.showLongText(ApplyRefereeActivity.this, resource.getString(R.string.edit_referee_commit)
                                        + resource.getString(R.string.success) + "，请耐心等待工作人员联系");
                                finish();
                            }

                            @Override
                            public void onError(Throwable e, String errorMsg) {
                                if (!ActivityCollector.isActivityExist(nowClass))
                                    return;
                                MyToast.showText(ApplyRefereeActivity.this, resource.getString(R.string.edit_referee_commit) + resource.getString(R.string.failure));
                            }

                            @Override
                            public void onFailure(int error_code, String msg) {
                                if (!ActivityCollector.isActivityExist(nowClass))
                                    return;
                                // Every onFailure result, whatever its error_code, is shown as
                                // "already applied"; onError shows a generic commit-failed message
                                // instead.
                                MyToast.showLongText(ApplyRefereeActivity.this, resource.getString(R.string.already_apply));
                            }
                        });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful locate result with request code 2001 and data present is used; any
        // other result leaves the city field unchanged.
        if (requestCode == ValueBean.REQUEST_CODE_PICK_CITY && resultCode == RESULT_OK && data != null) {
            String areaStr = "";
            String city = data.getStringExtra("picked_city");
            String province = data.getStringExtra("picked_province");
            // Example: province "A" and city "A" give "A"; province "B" and city "C" give "BC",
            // joined with no separator.
            if (city.equals(province))
                areaStr = city;
            else
                areaStr = province + city;
            refereeCity.setText(areaStr);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
