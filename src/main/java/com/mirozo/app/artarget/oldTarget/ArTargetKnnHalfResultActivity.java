/*
 * Shows a finished smart-target result in landscape full screen: it reads a result id from the
 * launching intent, fetches that result over HTTP and fills the screen from it. The response
 * carries JSON strings that are parsed into match settings and a list of shot scores. The settings
 * fill the info panel, and the scores are tallied per ring for the bottom statistics. The photo is
 * loaded as a bitmap, and the shots are then drawn over it. The refresh button repeats the whole
 * fetch, and the back button closes the screen.
 */
package com.mirozo.app.artarget.oldTarget;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.mirozo.app.artarget.newTarget.bean.ATScoreMsgBean;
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
 * 智能靶-数据结果-默认
 */

public class ArTargetKnnHalfResultActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shows a progress dialog while a fetch runs; every callback of the request cancels it again.
     */
    private SimpleTarget<Bitmap> photoTarget;
    private WaitDialogUtil waitDialogUtil;

    // 参数
    private int resultId;
    // 数据
    private List<ATScoreBean> scoreList = new ArrayList<>(); // 着弹点
    private ArTargetResultBean arTargetResultBean;
    /**
     * The same instance is reused on every refresh and the counting loop only increments its ring
     * counters, so clearRing runs before each tally.
     */
    private ATScoreMsgBean scoreMsgBean = new ATScoreMsgBean();
    /**
     * Holds an empty bean until the first response arrives, then is replaced by the parsed mode
     * parameters on each successful fetch.
     */
    private ArTargetMatchBean matchBean = new ArTargetMatchBean();

    // 视图
    private FrameLayout topBar;
    private TextView title;
    private LinearLayout contentLayout; // 整个内容分为上中下三块
    // 上方
    private LinearLayout scoreLayout; // 得分图
    private ImageView resultImg; // 底图
    private ResultBulletLayout bulletLayout; // 绘制着弹点的view
    // 中间
    private LinearLayout resultMsgLayout; // 赛事信息
    /**
     * Filled from matchBean fields on every successful fetch.
     */
    private TextView arTargetMode, arTargetTime, arTargetDistance, arTargetGunType, arTargetPaperType;

    // 下方
    private TextView targetScore10;
    private TextView targetScore9;
    private TextView targetScore8;
    private TextView targetScore7;
    private TextView targetScore6;
    private TextView targetScore5;
    private TextView targetCountAll; // 目标次数统计
    private TextView targetScoreAll; // 总环数
    private TextView targetAverageAll; // 平均发所需时间
    // 底部
    private LinearLayout btnLayout;
    private ImageView refreshBtn;
    private ImageView backBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why these window calls
        // come first in onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE); // 去除标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); // 全屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); // 横屏

        // 参数
        resultId = getIntent().getIntExtra("ar_target_result_id", 0);

        setContentView(R.layout.activity_ar_target_half_result);
        waitDialogUtil = new WaitDialogUtil(this);
        initView(); // 初始化视图
        refreshData();
    }

    private void initView() {
        topBar = findViewById(R.id.top_bar);
        // On screens wider than 1920 pixels only margins are passed, through the NoSize variant;
        // narrower screens also pass the 1920 and 117 values to setMarginLayoutParams.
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
        // Bottom padding is 10 pixels at a height of 1080 and uses integer division, so a
        // 720-pixel-high screen gets 7200 / 1080 = 6.
        title.setPadding(0, 0, 0, 10 * screenHeight / 1080);

        // 整体布局
        contentLayout = findViewById(R.id.content_layout);
        MyUtil.setMarginLayoutParamsNoSize(contentLayout, screenHeight, 224, 0, 0, 0);
        // 上方
        scoreLayout = findViewById(R.id.score_layout);
        MyUtil.setMarginLayoutParamsNoSize(scoreLayout, screenHeight, 750, 0, 0, 0);
        resultImg = findViewById(R.id.result_img);
        MyUtil.setMarginLayoutParams(resultImg, screenHeight, 337, 480, 0, 10, 0, 0);
        // Draws the shot markers over resultImg, but only once the photo has loaded in
        // refreshData.
        bulletLayout = findViewById(R.id.bulletLayout);
        // 中间
        resultMsgLayout = findViewById(R.id.result_msg_layout);
        MyUtil.setMarginLayoutParamsWidth(resultMsgLayout,screenHeight, 640, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 10, 0, 0);
        arTargetMode = findViewById(R.id.ar_target_mode);
        arTargetTime = findViewById(R.id.ar_target_time);
        arTargetDistance = findViewById(R.id.ar_target_distance);
        arTargetGunType = findViewById(R.id.ar_target_gun_type);
        arTargetPaperType = findViewById(R.id.ar_target_paper_type);
        // 下方
        targetScore10 = findViewById(R.id.target_score_10);
        targetScore9 = findViewById(R.id.target_score_9);
        targetScore8 = findViewById(R.id.target_score_8);
        targetScore7 = findViewById(R.id.target_score_7);
        targetScore6 = findViewById(R.id.target_score_6);
        targetScore5 = findViewById(R.id.target_score_5);
        targetCountAll = findViewById(R.id.target_count_all);
        targetScoreAll = findViewById(R.id.target_score_all);
        targetAverageAll = findViewById(R.id.target_average_all);

        // 底部
        btnLayout = findViewById(R.id.btn_layout);
        MyUtil.setMarginLayoutParamsNoSize(btnLayout, screenHeight, 0, 50, 0, 0);
        refreshBtn = findViewById(R.id.refresh_btn);
        MyUtil.setMarginLayoutParams(refreshBtn, screenHeight, 303, 112, 0, 0, 0, 100);
        refreshBtn.setOnClickListener(this);
        backBtn = findViewById(R.id.back_btn);
        MyUtil.setMarginLayoutParams(backBtn, screenHeight, 303, 112, 0, 0, 0, 0);
        backBtn.setOnClickListener(this);
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Both the first load from onCreate and every refresh-button press go through here.
        waitDialogUtil.showProgressDialog("加载中...");
        // resultId comes from the intent extra and is 0 when the extra is absent.
        HttpTask.getArTargetResult(resultId, new HttpTask.OnResponseListener<ArTargetResultBean>() {
            @Override
            public void onSuccess(ArTargetResultBean data) {
                Gson gson = new Gson();
                // modeParam and data are JSON strings inside the response and are parsed
                // separately, the second through a TypeToken so Gson builds a List of ATScoreBean
                // rather than untyped maps.
                matchBean = gson.fromJson(data.modeParam, ArTargetMatchBean.class);
                Type typeATScoreBeans = new TypeToken<List<ATScoreBean>>(){}.getType();
                scoreList = new Gson().fromJson(data.data, typeATScoreBeans);
                if (scoreList == null) {
                    scoreList = new ArrayList<>();
                }

                // 整体赛事记录
                arTargetMode.setText(matchBean.getTargetTypeName());
                // stripTrailingZeros plus toPlainString turn a value such as 30.00 into "30"
                // instead of "30.00" or "3E+1", and then the seconds suffix is appended.
                arTargetTime.setText(matchBean.getTargetSecond().stripTrailingZeros().toPlainString()+"秒");
                arTargetDistance.setText(matchBean.getShootDistance());
                arTargetGunType.setText(matchBean.getGunType());
                arTargetPaperType.setText(matchBean.getTargetPaperName());

                // 底部环数统计
                scoreMsgBean.clearRing();
                // Each shot is tested against every ring from 5 to 10. compareTo ignores scale, so
                // 9 and 9.0 both count as ring 9. A fractional score such as 9.5, or any score
                // below 5, lands in no counter.
                for (int i = 0; i < scoreList.size(); i++) {
                    final ATScoreBean score = scoreList.get(i);
                    // 统计各环着弹次数

                    if (score.score.compareTo(new BigDecimal(5)) == 0) {
                        scoreMsgBean.ringTime5++;
                    }
                    if (score.score.compareTo(new BigDecimal(6)) == 0) {
                        scoreMsgBean.ringTime6++;
                    }
                    if (score.score.compareTo(new BigDecimal(7)) == 0) {
                        scoreMsgBean.ringTime7++;
                    }
                    if (score.score.compareTo(new BigDecimal(8)) == 0) {
                        scoreMsgBean.ringTime8++;
                    }
                    if (score.score.compareTo(new BigDecimal(9)) == 0) {
                        scoreMsgBean.ringTime9++;
                    }
                    if (score.score.compareTo(new BigDecimal(10)) == 0) {
                        scoreMsgBean.ringTime10++;
                    }
                }
                // Counters are turned into strings with +"" because setText with a bare int would
                // be read as a string resource id.
                targetScore5.setText(scoreMsgBean.ringTime5+"");
                targetScore6.setText(scoreMsgBean.ringTime6+"");
                targetScore7.setText(scoreMsgBean.ringTime7+"");
                targetScore8.setText(scoreMsgBean.ringTime8+"");
                targetScore9.setText(scoreMsgBean.ringTime9+"");
                targetScore10.setText(scoreMsgBean.ringTime10+"");
                targetCountAll.setText(scoreMsgBean.getAllCount()+"");

                targetScoreAll.setText(scoreMsgBean.getAllRing()+"");
                // The average interval is the span between the first and last shot times divided
                // by the number of gaps times 1000, at two-place scale. For example, 5 shots with
                // times 0 and 8000 give 8000 / 4000 = 2. With one shot or none there is no gap, so
                // "0s" is shown instead of dividing by zero.
                if (scoreList.size() > 1) {
                    targetAverageAll.setText(MyUtil.div(scoreList.get(scoreList.size() - 1).time - scoreList.get(0).time, (scoreList.size() - 1) * 1000, 2) + "s");
                } else {
                    targetAverageAll.setText("0s");
                }


                // 绘制着弹点
                RequestOptions optionsCommon = new RequestOptions()
                        .dontAnimate()
                        .placeholder(R.mipmap.load_default_s)
                        .error(R.mipmap.load_empty_s)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                // Disk caching is off, so every refresh loads the photo again. Markers are drawn
                // only in onResourceReady, so a failed load leaves the shots undrawn over the
                // error image.
                photoTarget = Glide.with(getApplicationContext())
                .asBitmap()
                .load(ImageVideoUtils.getMediaPath(data.photo))
                        .apply(optionsCommon)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                resultImg.setImageBitmap(resource);
                                // Draws from whatever scoreList holds when the bitmap arrives; the
                                // two numbers are passed to setPoints as they stand.
                                bulletLayout.setPoints(scoreList, 386, 550); // 绘制弹点
                            }
                        });
                // The dialog closes as soon as the image request is started, not when the photo
                // finishes loading.
                waitDialogUtil.cancelDialog();
            }

            @Override
            public void onError(Throwable throwable, String msg) {
                // Both failure paths only show the message and close the dialog, so any data shown
                // by an earlier fetch stays on screen.
                MyToast.showText(ArTargetKnnHalfResultActivity.this, msg);
                waitDialogUtil.cancelDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                MyToast.showText(ArTargetKnnHalfResultActivity.this, msg);
                waitDialogUtil.cancelDialog();
            }
        });
    }
    @Override
    public void onClick(View v) {
        // Only the refresh and back buttons register this listener; refresh repeats the full
        // fetch, parse and redraw.
        int resId = v.getId();
        if (resId == R.id.refresh_btn) {
            refreshData();
        } else if (resId == R.id.back_btn) {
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
