/*
 * Shows the outcome of one hostage-scenario target session, fetched from the server by the id
 * passed in the launching intent. onCreate sets up a fullscreen landscape window, binds and sizes
 * the views in initView, then calls refreshData, which shows a wait dialog and requests the result
 * asynchronously. On success, the JSON strings inside the response are parsed into the shared
 * matchBean and scoreList fields. These fields drive the text labels, the mission verdict and the
 * bullet overlay, which is drawn once the photo finishes loading. The refresh button repeats the
 * same request, and the back button closes the screen.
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
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ArTargetHostageResultActivity extends BaseActivity implements View.OnClickListener {
    private FrameLayout topBar;
    private TextView title;

    private LinearLayout contentLayout;
    private ImageView resultImg;
    private ResultBulletLayout bulletLayout;
    private LinearLayout endCenterLayout;
    private TextView endScoreAll;
    private TextView endScoreTime;
    private TextView endMissionType;
    private TextView endMissionResult;
    private LinearLayout resultMsgLayout;
    private TextView arTargetMode;
    private TextView arTargetDistance;
    private TextView arTargetGunType;
    private TextView arTargetType;

    private LinearLayout btnLayout;
    private ImageView refreshBtn;
    private ImageView backBtn;



    private SimpleTarget<Bitmap> photoTarget;
    private WaitDialogUtil waitDialogUtil;
    /**
     * Result record id read from the intent extra "ar_target_result_id"; it stays 0 when the extra
     * is absent, and that 0 is passed on to the request unchanged.
     */
    private int resultId;
    /**
     * Both this field and matchBean are replaced wholesale on each successful load; the initial
     * empty values only cover the time before the first response.
     */
    private List<ATScoreBean> scoreList = new ArrayList<>();
    private ArTargetMatchBean matchBean = new ArTargetMatchBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window feature requests must come before setContentView, which is why these calls
        // precede it below.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//设置为横屏
        resultId = getIntent().getIntExtra("ar_target_result_id", 0);
        setContentView(R.layout.activity_ar_target_hostage_result);
        waitDialogUtil = new WaitDialogUtil(this);
        initView();
        refreshData();
    }

    private void initView() {
        topBar = findViewById(R.id.top_bar);
        // When the screen is wider than 1920 pixels, the top bar and title only get margins;
        // otherwise a fixed 1920 x 117 size is also applied through MyUtil.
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
        // Bottom padding scales 10 units by screen height against 1080 using integer division:
        // 1080 gives 10 px, and 720 gives 7200/1080 = 6 px.
        title.setPadding(0, 0, 0, 10 * screenHeight / 1080);

        contentLayout = findViewById(R.id.content_layout);
        MyUtil.setMarginLayoutParamsNoSize(contentLayout, screenHeight, 224, 0, 0, 0);

        resultImg = findViewById(R.id.result_img);
        // The 386 by 550 here matches the fixed size handed to bulletLayout.setPoints when the
        // photo arrives, so the overlay is laid out against these same numbers rather than the
        // bitmap's pixel size.
        MyUtil.setMarginLayoutParams(resultImg, screenHeight, 386, 550, 0, 10, 0, 0);

        bulletLayout = findViewById(R.id.bulletLayout);

        endCenterLayout = findViewById(R.id.end_center_layout);
        MyUtil.setMarginLayoutParamsWidth(endCenterLayout, screenHeight, 1093, -1, 0, 0, 0, 0);

        endScoreAll = findViewById(R.id.end_score_all);
        endScoreTime = findViewById(R.id.end_score_time);
        endMissionType = findViewById(R.id.end_mission_type);
        endMissionResult = findViewById(R.id.end_mission_result);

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
        // The dialog is closed in every callback below: success, error and failure alike.
        waitDialogUtil.showProgressDialog("加载中...");
        HttpTask.getArTargetResult(resultId, new HttpTask.OnResponseListener<ArTargetResultBean>() {
            @Override
            public void onSuccess(ArTargetResultBean bean) {
                Gson gson = new Gson();
                // modeParam and data arrive as JSON strings nested in the response, so each needs
                // a second parse, one into the match settings and one into the per-shot score
                // list.
                matchBean = gson.fromJson(bean.modeParam, ArTargetMatchBean.class);
                Type listType = new TypeToken<List<ATScoreBean>>() {
                }.getType();
                Gson gson2 = new Gson();
                scoreList = gson2.fromJson(bean.data, listType);
                if (scoreList == null) {
                    scoreList = new ArrayList<>();
                }
                arTargetMode.setText("打靶模式：" + matchBean.getTargetTypeName());
                arTargetDistance.setText("射击距离：" + matchBean.getShootDistance());
                arTargetGunType.setText("枪支类型：" + matchBean.getGunType());
                arTargetType.setText("靶纸类型：" + matchBean.getTargetPaperName());

                RequestOptions options = new RequestOptions()
                        .dontAnimate()
                        .placeholder(R.mipmap.load_default_s)
                        .error(R.mipmap.load_empty_s)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                // Glide is tied to the application context, so the load is not bound to this
                // activity's lifecycle and onDestroy clears it; disk caching is off, so every
                // refresh fetches the photo anew.
                photoTarget = Glide.with(getApplicationContext())
                        .asBitmap()
                        .load(ImageVideoUtils.getMediaPath(bean.photo))
                        .apply(options)//请求参数
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                resultImg.setImageBitmap(resource);
                                // Runs only after the bitmap is decoded, later than the rest of
                                // onSuccess, and reads scoreList as it is at that moment.
                                bulletLayout.setPoints(scoreList, 386, 550);
                            }
                        });
                if (matchBean.getShootAllTime() != null) {
                    // stripTrailingZeros plus toPlainString drops extra decimals without
                    // scientific notation: 12.50 shows as "12.5", and 100 shows as "100" rather
                    // than "1E+2".
                    endScoreTime.setText("射击时间" + matchBean.getShootAllTime().stripTrailingZeros().toPlainString() + "秒");
                }
                if (matchBean.getShootScore() != null) {
                    endScoreAll.setText(matchBean.getShootScore().stripTrailingZeros().toPlainString());
                }

                // A sightNum of 2 labels the mission as capture; any other value, not just 1,
                // labels it as kill.
                if (matchBean.getSightNum() == 2) {
                    endMissionType.setText("抓捕");
                } else {
                    endMissionType.setText("击毙");
                }
                // Only the first score entry decides the verdict, and compareTo is used so that a
                // parsed 9.0 matches 9 even though its scale differs. For example, a first score
                // of 9 with sightNum 1 yields "击毙匪徒", while 9 with sightNum 2 yields "执行失误"; a
                // score of 6 succeeds only with sightNum 2.
                if (scoreList.size() > 0) {
                    BigDecimal shootScore = scoreList.get(0).score;
                    if (shootScore.compareTo(new BigDecimal(9)) == 0) {
                        if (matchBean.getSightNum() == 1) {
                            endMissionResult.setText("击毙匪徒");
                        } else {
                            endMissionResult.setText("执行失误");
                        }
                    } else if (shootScore.compareTo(new BigDecimal(6)) == 0) {
                        if (matchBean.getSightNum() == 2) {
                            endMissionResult.setText("抓捕匪徒");
                        } else {
                            endMissionResult.setText("执行失误");
                        }
                    } else if (shootScore.compareTo(new BigDecimal(5)) == 0) {
                        endMissionResult.setText("误杀人质");
                    } else if (shootScore.compareTo(new BigDecimal(3)) == 0) {
                        endMissionResult.setText("执行失误");
                    } else {
                        // Any first score other than 9, 6, 5 or 3 falls through to this label.
                        endMissionResult.setText("场面失控");
                    }
                } else {
                    // An empty score list means no shot was recorded, so the timeout text is
                    // shown.
                    endMissionResult.setText("射击超时");
                }

                waitDialogUtil.cancelDialog();
            }

            @Override
            public void onError(Throwable throwable, String msg) {
                // On error or failure only a toast is shown, and the views keep whatever the
                // previous successful load put there.
                MyToast.showText(ArTargetHostageResultActivity.this, msg);
                waitDialogUtil.cancelDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                MyToast.showText(ArTargetHostageResultActivity.this, msg);
                waitDialogUtil.cancelDialog();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Refresh re-runs the whole request and re-parse, overwriting both shared fields.
        switch (view.getId()) {
            case R.id.refresh_btn:
                refreshData();
                break;
            case R.id.back_btn:
                finish();
                break;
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
