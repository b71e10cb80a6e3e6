/*
 * Shows the stored result of one AR target session in fullscreen landscape. On creation it reads a
 * result id from the intent, sizes the views in proportion to the screen height, and fetches that
 * result from the server. The response holds two JSON strings: the match settings and the shot
 * list. Both are parsed with Gson and written into the labels. The result photo is loaded as a
 * bitmap, and once it is ready it sets the image size and feeds the bullet overlay. Refresh
 * repeats the fetch and back closes the screen; a wait dialog covers every fetch and is dismissed
 * on every outcome.
 */
package com.mirozo.app.artarget.oldTarget;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.bean.ATScoreBean;
import com.mirozo.app.artarget.oldTarget.bean.ArTargetMatchBean;
import com.mirozo.app.artarget.oldTarget.bean.ArTargetResultBean;
import com.mirozo.app.artarget.view.ResultBulletLayout;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ArTargetRandomResultActivity extends BaseActivity implements View.OnClickListener {

    private FrameLayout topBar;
    private TextView title;


    private LinearLayout contentLayout;
    private ImageView resultImg;

    private ResultBulletLayout bulletLayout;


    private LinearLayout endCenterLayout;
    private TextView endScoreAll;
    private TextView endScoreTime;
    private TextView endCountAll;
    private TextView endAverageAll;


    private LinearLayout resultMsgLayout;
    private TextView arTargetMode;
    private TextView arTargetDistance;
    private TextView arTargetGunType;
    private TextView arTargetType;


    private LinearLayout btnLayout;
    private ImageView refreshBtn;
    private ImageView backBtn;


    /**
     * Replaced by the parsed list on each successful fetch. The photo callback and the
     * average-interval label both read it, so the overlay uses whichever list is current when the
     * bitmap arrives.
     */
    private List<ATScoreBean> scoreList = new ArrayList<>();
    /**
     * Starts as an empty instance so the field is never null before the first response; each
     * success overwrites it.
     */
    private ArTargetMatchBean matchBean = new ArTargetMatchBean();
    private int resultId;
    private ArTargetResultBean arTargetResultBean;
    private SimpleTarget<Bitmap> photoTarget;
    private WaitDialogUtil waitDialogUtil;
    private final int MAX_PREVIEW_WIDTH = 1280;
    private final int MAX_PREVIEW_HEIGHT = 720;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this stays ahead of the
        // layout call below.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Falls back to 0 when the intent carries no id, and that 0 is still sent to the server.
        resultId = getIntent().getIntExtra("ar_target_result_id", 0);
        setContentView(R.layout.activity_ar_target_random_result);
        // Must exist before refreshData runs, because refreshData shows the dialog straight away.
        this.waitDialogUtil = new WaitDialogUtil(this);
        initView();
        refreshData();
    }

    private void initView() {
        topBar = findViewById(R.id.top_bar);
        // Screens wider than 1920 px use the variant that passes no explicit size. Narrower
        // screens pass the 1920 by 117 size together with the same margins.
        if (screenWidth > 1920) {
            MyUtil.setMarginLayoutParamsNoSize(topBar, screenHeight, 37, 10, 0, 0);
        } else {
            MyUtil.setMarginLayoutParams(topBar, screenHeight, 1920, 117, 37, 10, 0, 0);
        }
        title = findViewById(R.id.title);
        title.setTypeface(MyUtil.getTypeface(this));
        if (screenWidth > 1920) {
            MyUtil.setMarginLayoutParamsNoSize(title, screenHeight, 37, 10, 0, 0);
        } else {
            MyUtil.setMarginLayoutParams(title, screenHeight, 1920, 117, 37, 10, 0, 0);
        }
        // Bottom padding is scaled from a 1080-high design: a 720 px screen gets 720*10/1080 = 6
        // px after integer division.
        title.setPadding(0, 0, 0, screenHeight * 10 / 1080);

        contentLayout = findViewById(R.id.content_layout);
        MyUtil.setMarginLayoutParamsNoSize(contentLayout, screenHeight, 224, 0, 0, 0);
        resultImg = findViewById(R.id.result_img);
        // Initial 853 by 480 box shown while the photo loads; onResourceReady replaces it with the
        // photo's real aspect ratio.
        MyUtil.setMarginLayoutParams(resultImg, screenHeight, 853, 480, 0, 10, 0, 0);
        bulletLayout = findViewById(R.id.bulletLayout);
        endCenterLayout = findViewById(R.id.end_center_layout);
        MyUtil.setMarginLayoutParamsWidth(endCenterLayout, screenHeight, 883, -1, 0, 0, 0, 0);
        endScoreAll = findViewById(R.id.end_score_all);
        endScoreTime = findViewById(R.id.end_score_time);
        endCountAll = findViewById(R.id.end_count_all);
        endAverageAll = findViewById(R.id.end_average_all);
        resultMsgLayout = findViewById(R.id.result_msg_layout);
        MyUtil.setMarginLayoutParamsNoSize(resultMsgLayout, screenHeight, 0, 210, 0, 0);
        arTargetMode = findViewById(R.id.ar_target_mode);
        arTargetDistance = findViewById(R.id.ar_target_distance);
        arTargetGunType = findViewById(R.id.ar_target_gun_type);
        arTargetType = findViewById(R.id.ar_target_type);
        btnLayout = findViewById(R.id.btn_layout);
        MyUtil.setMarginLayoutParamsNoSize(btnLayout, screenHeight, 0, 50, 0, 0);
        refreshBtn = findViewById(R.id.refresh_btn);
        MyUtil.setMarginLayoutParams(refreshBtn, screenHeight, 303, 112, 0, 0, 0, 100);
        refreshBtn.setOnClickListener(this);
        backBtn = findViewById(R.id.back_btn);
        MyUtil.setMarginLayoutParams(backBtn, screenHeight, 303, 112, 0, 0, 0, 0);
        backBtn.setOnClickListener(this);
    }

    private void refreshData() {
        // Shown on every fetch, including refreshes; each of the three callbacks below cancels it.
        waitDialogUtil.showProgressDialog("加载中...");
        HttpTask.getArTargetResult(resultId, new HttpTask.OnResponseListener<ArTargetResultBean>() {
            @Override
            public void onSuccess(ArTargetResultBean bean) {
                Gson gson = new Gson();
                // The response embeds the settings and the shots as JSON strings, so each is
                // parsed separately from the same Gson instance.
                matchBean = gson.fromJson(bean.modeParam, ArTargetMatchBean.class);
                // The anonymous TypeToken subclass keeps the generic List<ATScoreBean> type at
                // runtime, so Gson builds ATScoreBean elements instead of generic maps.
                Type listType = new TypeToken<List<ATScoreBean>>() {
                }.getType();
                scoreList = gson.fromJson(bean.data, listType);
                if (scoreList == null) {
                    scoreList = new ArrayList<>();
                }
                arTargetMode.setText("打靶模式：" + matchBean.getTargetTypeName());
                arTargetDistance.setText("射击距离：" + matchBean.getShootDistance());
                arTargetGunType.setText("枪支类型：" + matchBean.getGunType());
                arTargetType.setText("靶纸类型：" + matchBean.getTargetPaperName());
                // With disk caching disabled, every refresh fetches the photo again. The
                // placeholder shows while it loads and the error image replaces it if loading
                // fails.
                RequestOptions options = new RequestOptions()
                        .dontAnimate()
                        .placeholder(R.mipmap.load_default_s)
                        .error(R.mipmap.load_empty_s)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                // Using the application context means the request is not tied to this activity's
                // lifecycle, so it is not cancelled when the activity stops; onDestroy clears it.
                photoTarget = Glide.with(getApplicationContext())
                        .asBitmap()
                        .load(ImageVideoUtils.getMediaPath(bean.photo))
                        .apply(options)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                resultImg.setImageBitmap(resource);
                                // Keeps the height at 480 and scales the width to match: a 1280 by
                                // 720 photo gives 1280*480/720 = 853.
                                MyUtil.setMarginLayoutParams(resultImg, screenHeight, resource.getWidth() * 480 / resource.getHeight(), 480, 0, 10, 0, 0);
                                // The overlay receives the bitmap's native pixel size, so shot
                                // positions are mapped against the full photo and not the scaled
                                // view.
                                bulletLayout.setPoints(scoreList, resource.getWidth(), resource.getHeight());
                            }
                        });
                // stripTrailingZeros drops padding such as 12.50 to 12.5. toPlainString keeps
                // 10.00 as "10" instead of the exponent form 1E+1.
                if (matchBean.getShootAllTime() != null) {
                    endScoreTime.setText(matchBean.getShootAllTime().stripTrailingZeros().toPlainString() + "s");
                }
                if (matchBean.getShootScore() != null) {
                    endScoreAll.setText(matchBean.getShootScore().stripTrailingZeros().toPlainString());
                }
                // The average interval needs at least two shots; with fewer, the divisor (size -
                // 1) * 1000 would be zero, so the average shows 0 and the count shows the size.
                if (scoreList.size() > 1) {
                    endCountAll.setText(scoreList.size() + "");
                    // Shot times are divided by 1000 to give seconds between consecutive shots.
                    // For example, 5 shots with the first at 0 and the last at 8000 give 8000 /
                    // (4*1000) = 2s.
                    endAverageAll.setText("平均射速" + MyUtil.div(scoreList.get(scoreList.size() - 1).time -
                            scoreList.get(0).time, (scoreList.size() - 1) * 1000, 2) + "s");
                } else {
                    endAverageAll.setText("平均射速0s");
                    endCountAll.setText(scoreList.size() + "");
                }
                // Dismissed once the labels are filled, even though the photo may still be loading
                // in the background.
                waitDialogUtil.cancelDialog();
            }


            @Override
            public void onError(Throwable e, String errorMsg) {
                // Both failure paths show the server or error message as a toast and dismiss the
                // dialog. The previous labels stay as they were.
                MyToast.showText(ArTargetRandomResultActivity.this, errorMsg);
                waitDialogUtil.cancelDialog();
            }


            @Override
            public void onFailure(int code, String msg) {
                MyToast.showText(ArTargetRandomResultActivity.this, msg);
                waitDialogUtil.cancelDialog();
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so the handler tells them apart by view id.
        int id = v.getId();
        if (id == R.id.refresh_btn) {
            // Fetches the same resultId again and overwrites matchBean, scoreList and all labels.
            refreshData();
        } else if (id == R.id.back_btn) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (photoTarget != null) {
            Glide.with(getApplicationContext()).clear(photoTarget);
        }
        super.onDestroy();
    }
}
