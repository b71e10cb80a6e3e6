/*
 * Shows one saved shooting result in a full-screen landscape view. It asks the server for the
 * record by its id, decodes the JSON text fields into match settings and a shot list, counts shots
 * per ring from 5 to 10, fills the text views, and loads the target photo before drawing the hit
 * points over it. onCreate binds the views in initView before refreshData starts the request,
 * because the response callback writes into those views. The refresh button runs refreshData again
 * and the back button finishes the activity. scoreList, scoreMsgBean and matchBean are replaced or
 * reset on each successful response and are also read by the later image callback.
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
 * 功能：环形结果
 */
public class ArTargetKnnCsAnnulusResultActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in onCreate before the first request; every response branch cancels it, so the
     * dialog never outlives a finished call.
     */
    private SimpleTarget<Bitmap> photoTarget;
    private WaitDialogUtil waitDialogUtil;
    private LinearLayout contentLayout;
    private LinearLayout scoreLayout;
    private ImageView resultImg;

    private TextView targetScore10, targetScore9, targetScore8, targetScore7, targetScore6, targetScore5, targetCountAll;
    private TextView targetRingAll;
    private TextView targetScoreAll, targetAverageAll, targetTime;
    private TextView arTargetMode, arTargetDistance, arTargetGunType, arTargetPaperType;

    private ImageView refreshBtn, backBtn;
    private LinearLayout btnLayout;
    private ResultBulletLayout bulletLayout;

    private FrameLayout topBar;
    private TextView title;
    private ArTargetResultBean arTargetResultBean;
    private List<ATScoreBean> scoreList = new ArrayList<>();
    /**
     * Reused across refreshes; refreshData clears its counts before each tally so repeated
     * refreshes do not pile up.
     */
    private ATScoreMsgBean scoreMsgBean = new ATScoreMsgBean();
    private ArTargetMatchBean matchBean = new ArTargetMatchBean();

    /**
     * Falls back to 0 when the intent has no extra, and is passed unchanged to every request.
     */
    private int resultId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, which is why this
        // runs first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //设置横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        resultId = getIntent().getIntExtra("ar_target_result_id", 0);
        setContentView(R.layout.activity_ar_target_cs_annulus_result);

        // Views are bound before refreshData so that the success callback never writes into
        // unbound fields.
        waitDialogUtil = new WaitDialogUtil(this);
        initView();
        refreshData();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        topBar = findViewById(R.id.top_bar);
        // Screens wider than 1920 pixels use the NoSize helper with margin values only; narrower
        // screens also pass 1920 and 117. Both scale by screenHeight.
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
        // Bottom padding is 10 units on a 1080 base, using integer division: a screenHeight of 720
        // gives 7200 / 1080 = 6 px.
        title.setPadding(0, 0, 0, (screenHeight * 10) / 1080);
        contentLayout = findViewById(R.id.content_layout);
        MyUtil.setMarginLayoutParamsNoSize(contentLayout, screenHeight, 224, 0, 0, 0);

        scoreLayout = findViewById(R.id.score_layout);
        MyUtil.setMarginLayoutParamsNoSize(scoreLayout, screenHeight, 750, 0, 0, 0);
        resultImg = findViewById(R.id.result_img);
        MyUtil.setMarginLayoutParams(resultImg, screenHeight, 337, 480, 0, 10, 0, 0);
        bulletLayout = findViewById(R.id.bulletLayout);

        targetScoreAll = findViewById(R.id.target_score_all);
        targetAverageAll = findViewById(R.id.target_average_all);
        targetRingAll = findViewById(R.id.target_ring_all);
        targetTime = findViewById(R.id.target_time);
        arTargetMode = findViewById(R.id.ar_target_mode);
        arTargetDistance = findViewById(R.id.ar_target_distance);
        arTargetGunType = findViewById(R.id.ar_target_gun_type);
        arTargetPaperType = findViewById(R.id.ar_target_paper_type);
        targetScore10 = findViewById(R.id.target_score_10);
        targetScore9 = findViewById(R.id.target_score_9);
        targetScore8 = findViewById(R.id.target_score_8);
        targetScore7 = findViewById(R.id.target_score_7);
        targetScore6 = findViewById(R.id.target_score_6);
        targetScore5 = findViewById(R.id.target_score_5);
        targetCountAll = findViewById(R.id.target_count_all);
        btnLayout = findViewById(R.id.btn_layout);
        MyUtil.setMarginLayoutParamsNoSize(btnLayout, screenHeight, 0, 50, 0, 0);
        refreshBtn = findViewById(R.id.refresh_btn);
        MyUtil.setMarginLayoutParams(refreshBtn, screenHeight, 303, 112, 0, 0, 0, 100);
        // Both buttons share this activity's onClick and are told apart there by view id.
        refreshBtn.setOnClickListener(this);
        backBtn = findViewById(R.id.back_btn);
        MyUtil.setMarginLayoutParams(backBtn, screenHeight, 303, 112, 0, 0, 0, 0);
        backBtn.setOnClickListener(this);
    }

    /**
     * 刷新界面
     */
    private void refreshData() {
        // Shown before the request; each of the three callbacks closes it.
        waitDialogUtil.showProgressDialog("加载中...");
        HttpTask.getArTargetResult(resultId, new HttpTask.OnResponseListener<ArTargetResultBean>() {
            @Override
            public void onSuccess(ArTargetResultBean value) {
                Gson gson = new Gson();
                //成绩参数
                matchBean = gson.fromJson(value.modeParam, ArTargetMatchBean.class);
                //射击成绩
                Type type = new TypeToken<List<ATScoreBean>>() {
                }.getType();
                scoreList = gson.fromJson(value.data, type);
                if (scoreList == null) {
                    scoreList = new ArrayList<>();
                }

                arTargetMode.setText(matchBean.getTargetTypeName());
                arTargetDistance.setText(matchBean.getShootDistance());
                arTargetGunType.setText(matchBean.getGunType());
                arTargetPaperType.setText(matchBean.getTargetPaperName());
                scoreMsgBean.clearRing();
                // Each shot matches at most one ring. compareTo ignores scale, so 10 and 10.0 both
                // count as ring 10. Scores such as 9.5, or values outside 5 to 10, are counted in
                // no ring.
                for (int i = 0; i < scoreList.size(); i++) {
                    ATScoreBean scoreBean = scoreList.get(i);
                    if (scoreBean.score.compareTo(new BigDecimal(5)) == 0) {
                        scoreMsgBean.ringTime5++;
                    }
                    if (scoreBean.score.compareTo(new BigDecimal(6)) == 0) {
                        scoreMsgBean.ringTime6++;
                    }
                    if (scoreBean.score.compareTo(new BigDecimal(7)) == 0) {
                        scoreMsgBean.ringTime7++;
                    }
                    if (scoreBean.score.compareTo(new BigDecimal(8)) == 0) {
                        scoreMsgBean.ringTime8++;

                    }
                    if (scoreBean.score.compareTo(new BigDecimal(9)) == 0) {
                        scoreMsgBean.ringTime9++;
                    }
                    if (scoreBean.score.compareTo(new BigDecimal(10)) == 0) {
                        scoreMsgBean.ringTime10++;
                    }
                }
                targetScore5.setText(scoreMsgBean.ringTime5 + "");
                targetScore6.setText(scoreMsgBean.ringTime6 + "");
                targetScore7.setText(scoreMsgBean.ringTime7 + "");
                targetScore8.setText(scoreMsgBean.ringTime8 + "");
                targetScore9.setText(scoreMsgBean.ringTime9 + "");
                targetScore10.setText(scoreMsgBean.ringTime10 + "");
                targetRingAll.setText(scoreMsgBean.getAllRing() + "");
                // The average gap is the time from the first shot to the last, divided by the
                // number of gaps times 1000 and rounded to 2 places. For example, 4 shots from
                // time 1000 to 7000 give 6000 / 3000 = 2. With fewer than two shots there is no
                // gap, so the else branch shows 0 and no division by zero happens.
                if (scoreList.size() > 1) {
                    targetAverageAll.setText("平均射速：" + MyUtil.div(scoreList.get(scoreList.size() - 1).time - scoreList.get(0).time, (scoreList.size() - 1) * 1000, 2) + "s");
                } else {
                    targetAverageAll.setText("平均射速：0s");
                }
                // When a value is null the view keeps whatever text it had. For example,
                // stripTrailingZeros followed by toPlainString turns 95.50 into "95.5" and 100.00
                // into "100" rather than "1E+2".
                if (matchBean.getShootScore() != null) {
                    targetScoreAll.setText(matchBean.getShootScore().stripTrailingZeros().toPlainString());
                }
                if (matchBean.getShootAllTime() != null) {
                    targetTime.setText(matchBean.getShootAllTime().stripTrailingZeros().toPlainString() + "s");
                }
                targetCountAll.setText(scoreMsgBean.getAllCount() + "");
                // Disk caching is off, so each refresh loads the photo again. The placeholder
                // shows during loading and the error image shows if loading fails.
                RequestOptions options = new RequestOptions()
                        .dontAnimate()
                        .placeholder(R.mipmap.load_default_s)
                        .error(R.mipmap.load_empty_s)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                photoTarget = Glide.with(getApplicationContext())
                        .asBitmap()
                        .load(ImageVideoUtils.getMediaPath(value.photo))
                        .apply(options)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Hit points are drawn only once the bitmap arrives; if Glide
                                // fails to load it, this method is not called and no points
                                // appear.
                                resultImg.setImageBitmap(resource);
                                bulletLayout.setPoints(scoreList, 386, 550);
                            }
                        });
                // The dialog closes as soon as the image load starts, not when the image arrives.
                waitDialogUtil.cancelDialog();
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                // The error path shows the message and leaves all previously shown values in
                // place.
                MyToast.showText(ArTargetKnnCsAnnulusResultActivity.this, errorMsg);
                waitDialogUtil.cancelDialog();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // The failure path behaves like onError: it shows the message, closes the dialog
                // and changes no displayed data.
                MyToast.showText(ArTargetKnnCsAnnulusResultActivity.this, errorMsg);
                waitDialogUtil.cancelDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons registered in initView reach this switch; any other id falls
        // through and does nothing.
        switch (v.getId()) {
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
