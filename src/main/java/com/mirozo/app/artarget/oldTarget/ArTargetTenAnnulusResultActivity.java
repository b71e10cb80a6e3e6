/*
 * Shows a full-screen landscape report for one finished AR shooting session, chosen by an id
 * passed in the starting intent. onCreate binds and sizes the views from the screen height, then
 * refreshData fetches the stored result, parses its two JSON strings (match settings and per-shot
 * scores) and fills the summary, settings and per-shot labels. The target photo loads separately;
 * when it arrives, its pixel size sets the image width and is passed with the shots to the bullet
 * overlay. The refresh button repeats the whole fetch, and the back button closes the screen.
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

/**
 * AR训练——十环报告
 */
public class ArTargetTenAnnulusResultActivity extends BaseActivity implements View.OnClickListener {
    private final int MAX_PREVIEW_WIDTH = 1280;
    private final int MAX_PREVIEW_HEIGHT = 720;

    /**
     * Read from the extra "ar_target_result_id", falling back to 0 when the extra is absent, and
     * sent to the server on every refresh.
     */
    private int resultId;
    private ArTargetResultBean arTargetResultBean;
    /**
     * Filled in initView so that index 0 holds endScore1 and index 9 holds endScore10; shot x in
     * scoreList is written to index x.
     */
    private List<TextView> endScoreViewList = new ArrayList<>();
    /**
     * Replaced on each successful fetch; the photo callback reads this field when the image
     * arrives, not when the request was made.
     */
    private List<ATScoreBean> scoreList = new ArrayList<>();
    /**
     * Starts as an empty bean so the field is never null before the first response arrives.
     */
    private ArTargetMatchBean matchBean = new ArTargetMatchBean();
    private SimpleTarget<Bitmap> photoTarget;
    private WaitDialogUtil waitDialogUtil;

    private FrameLayout topBar;
    private TextView title;
    private ImageView backBtn;
    /*内容*/
    private LinearLayout contentLayout;
    private ImageView resultImg;
    private ResultBulletLayout bulletLayout;
    private LinearLayout endCenterLayout;
    private TextView endScoreAll;
    private TextView endScoreTime;
    private TextView endCountAll;
    private TextView endAverageAll;
    private LinearLayout endBottomLayout;
    private TextView endScore10;
    private TextView endScore9;
    private TextView endScore8;
    private TextView endScore7;
    private TextView endScore6;
    private TextView endScore5;
    private TextView endScore4;
    private TextView endScore3;
    private TextView endScore2;
    private TextView endScore1;
    /*底部*/
    private LinearLayout resultMsgLayout;
    private TextView arTargetMode;
    private TextView arTargetDistance;
    private TextView arTargetGunType;
    private TextView arTargetType;
    private LinearLayout btnLayout;
    private ImageView refreshBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, so this pair must stay ahead
        // of the layout call.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //1是竖屏，0是横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        resultId = getIntent().getIntExtra("ar_target_result_id", 0);
        setContentView(R.layout.activity_ar_target_tenannulus_result);
        waitDialogUtil = new WaitDialogUtil(this);
        //搜索控件
        initView();
        // Must follow initView, because the response callbacks write into the views that initView
        // looks up.
        refreshData();
    }

    private void initView() {
        topBar = findViewById(R.id.top_bar);
        // The size arguments 1920 and 117 are passed only when screenWidth is at most 1920; wider
        // screens go through the NoSize variant with the same margins.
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
        // Padding scales with screen height using integer math: 1080 px gives 10, while 720 px
        // gives 7200/1080, which truncates to 6.
        title.setPadding(0, 0, 0, 10 * screenHeight / 1080);

        contentLayout = findViewById(R.id.content_layout);
        MyUtil.setMarginLayoutParamsNoSize(contentLayout, screenHeight, 224, 0, 0, 0);
        resultImg = findViewById(R.id.result_img);
        // Starting width assumes a 16:9 photo at height 480: 480*1280/720 = 853. It is replaced
        // once the real photo size is known.
        MyUtil.setMarginLayoutParams(resultImg, screenHeight, 480 * 1280 / 720, 480, 0, 10, 0, 0);
        bulletLayout = findViewById(R.id.bulletLayout);
        endCenterLayout = findViewById(R.id.end_center_layout);
        MyUtil.setMarginLayoutParamsWidth(endCenterLayout, screenHeight, 883, FrameLayout.LayoutParams.MATCH_PARENT, 0, 0, 0, 0);
        endScoreAll = findViewById(R.id.end_score_all);
        endScoreTime = findViewById(R.id.end_score_time);
        endCountAll = findViewById(R.id.end_count_all);
        endAverageAll = findViewById(R.id.end_average_all);
        endBottomLayout = findViewById(R.id.end_bottom_layout);
        MyUtil.setMarginLayoutParamsWidth(endBottomLayout, screenHeight, 1736, FrameLayout.LayoutParams.WRAP_CONTENT, 0, 290, 0, 0);
        endScore10 = findViewById(R.id.end_score_10);
        endScore9 = findViewById(R.id.end_score_9);
        endScore8 = findViewById(R.id.end_score_8);
        endScore7 = findViewById(R.id.end_score_7);
        endScore6 = findViewById(R.id.end_score_6);
        endScore5 = findViewById(R.id.end_score_5);
        endScore4 = findViewById(R.id.end_score_4);
        endScore3 = findViewById(R.id.end_score_3);
        endScore2 = findViewById(R.id.end_score_2);
        endScore1 = findViewById(R.id.end_score_1);
        endScoreViewList.add(endScore1);
        endScoreViewList.add(endScore2);
        endScoreViewList.add(endScore3);
        endScoreViewList.add(endScore4);
        endScoreViewList.add(endScore5);
        endScoreViewList.add(endScore6);
        endScoreViewList.add(endScore7);
        endScoreViewList.add(endScore8);
        endScoreViewList.add(endScore9);
        endScoreViewList.add(endScore10);

        resultMsgLayout = findViewById(R.id.result_msg_layout);
        MyUtil.setMarginLayoutParamsNoSize(resultMsgLayout, screenHeight, 0, 200, 0, 0);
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
        waitDialogUtil.showProgressDialog("加载中...");
        // The listener runs after the request completes, so every view update and the dialog
        // dismissal happen inside these callbacks.
        HttpTask.getArTargetResult(resultId, new HttpTask.OnResponseListener<ArTargetResultBean>() {
            @Override
            public void onSuccess(ArTargetResultBean result) {
                Gson gson = new Gson();
                // modeParam arrives as a JSON string and is parsed again into the match settings
                // bean.
                matchBean = gson.fromJson(result.modeParam, ArTargetMatchBean.class);
                // The anonymous TypeToken subclass keeps the generic type, so Gson builds
                // ATScoreBean elements instead of generic maps.
                Type listType = new TypeToken<List<ATScoreBean>>() {
                }.getType();
                Gson gson2 = new Gson();
                scoreList = gson2.fromJson(result.data, listType);
                if (scoreList == null) {
                    scoreList = new ArrayList<>();
                }

                arTargetMode.setText("打靶模式：" + matchBean.getTargetTypeName());

                arTargetDistance.setText("射击距离：" + matchBean.getShootDistance());

                arTargetGunType.setText("枪支类型：" + matchBean.getGunType());

                arTargetType.setText("靶纸类型：" + matchBean.getTargetPaperName());

                // Shows the placeholder while loading and the error image on failure. The disk
                // cache is bypassed, so each refresh downloads the photo again.
                RequestOptions options = new RequestOptions()
                        .dontAnimate()
                        .placeholder(R.mipmap.load_default_s)
                        .error(R.mipmap.load_empty_s)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                photoTarget = Glide.with(getApplicationContext())
                        .asBitmap()
                        .load(ImageVideoUtils.getMediaPath(result.photo))
                        .apply(options)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                resultImg.setImageBitmap(resource);
                                // Width keeps the photo's aspect ratio at a height of 480; for
                                // example, a 1280×720 photo gives 1280*480/720 = 853.
                                MyUtil.setMarginLayoutParams(resultImg, screenHeight, resource.getWidth() * 480 / resource.getHeight(), 480, 0, 10, 0, 0);
                                // The overlay receives the shots together with the photo's pixel
                                // size rather than the on-screen size.
                                bulletLayout.setPoints(scoreList, resource.getWidth(), resource.getHeight());
                            }
                        });

                // The total time is optional. stripTrailingZeros turns 12.50 into 12.5, and
                // toPlainString prevents 100 from printing as 1E+2 after the zeros are stripped.
                if (matchBean.getShootAllTime() != null) {
                    endScoreTime.setText("射击时间" + matchBean.getShootAllTime().stripTrailingZeros().toPlainString() + "秒");
                }
                // Counts only shots scoring strictly above zero, so zero-score entries are left
                // out of the displayed count.
                int lineCount = 0;
                for (int i = 0; i < scoreList.size(); i++) {
                    if (scoreList.get(i).score.compareTo(new BigDecimal(0)) > 0) {
                        lineCount += 1;
                    }
                }
                if (matchBean.getShootAllRing() != null) {
                    endScoreAll.setText(matchBean.getShootAllRing().toString());
                }
                // Fewer than two entries leave no interval to average, so the average shows 0
                // while the count still shows the scoring shots.
                if (scoreList.size() > 1) {
                    endCountAll.setText(lineCount + "");
                    // Average gap in seconds between first and last shot timestamps, assuming
                    // millisecond times. For example, 5 shots spanning 0 to 8000 gives 8000 /
                    // (4*1000) = 2, at scale 2.
                    endAverageAll.setText(MyUtil.div(scoreList.get(scoreList.size() - 1).time - scoreList.get(0).time, (scoreList.size() - 1) * 1000, 2) + "s");
                } else {
                    endAverageAll.setText("0s");
                    endCountAll.setText(lineCount + "");
                }

                // Writes each shot's score in order. Labels beyond the number of shots keep
                // whatever text they already had.
                for (int x = 0; x < scoreList.size(); x++) {
                    endScoreViewList.get(x).setText(scoreList.get(x).score.toString() + "环");
                }
                // Closed only after every field has been filled. The photo may still be loading at
                // this point.
                waitDialogUtil.cancelDialog();
            }

            @Override
            public void onError(Throwable e, String msg) {
                // Both failure paths show the server or error message and close the dialog, so the
                // spinner never stays up after a failed request.
                MyToast.showText(ArTargetTenAnnulusResultActivity.this, msg);
                waitDialogUtil.cancelDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                MyToast.showText(ArTargetTenAnnulusResultActivity.this, msg);
                waitDialogUtil.cancelDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refresh_btn:
                // Runs the full fetch again, which re-parses both JSON fields, resets every label
                // and reloads the photo.
                refreshData();
                break;
            case R.id.back_btn:
                // Ends this screen and returns to whatever started it.
                ArTargetTenAnnulusResultActivity.this.finish();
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
