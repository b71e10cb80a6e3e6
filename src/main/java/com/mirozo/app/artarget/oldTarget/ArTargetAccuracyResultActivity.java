/*
 * Shows a fullscreen landscape result screen for one AR target session. It reads a result id from
 * the launching intent, requests the stored result over HTTP, and fills in the mode details,
 * per-ring hit counts, totals, average shot interval and the target photo with bullet marks.
 * onCreate runs initView before refreshData, so every view the response callback writes to is
 * already looked up. The refresh button runs refreshData again and reuses the same scoreMsgBean;
 * the back button finishes the activity.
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

public class ArTargetAccuracyResultActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Read once from the intent extra "ar_target_result_id", with 0 as the default when the extra
     * is absent, and sent unchanged with every request.
     */
    private int resultId;

    private SimpleTarget<Bitmap> photoTarget;
    private WaitDialogUtil waitDialogUtil;

    private FrameLayout topBar;
    private TextView title;
    private LinearLayout contentLayout;

    private LinearLayout scoreLayout;
    private ImageView resultImg;
    private ResultBulletLayout bulletLayout;
    private LinearLayout resultMsgLayout;

    private TextView arTargetMode;
    private TextView arTargetTime;
    private TextView arTargetDistance;
    private TextView arTargetGunType;
    private TextView arTargetPaperType;

    private TextView targetScore10;
    private TextView targetScore9;
    private TextView targetScore8;
    private TextView targetScore7;
    private TextView targetScore6;
    private TextView targetScore5;
    private TextView targetCountAll;
    private TextView targetScoreAll;
    private TextView targetAverageAll;

    private LinearLayout btnLayout;
    private ImageView refreshBtn;
    private ImageView backBtn;

    private List<ATScoreBean> scoreList = new ArrayList<>();
    /**
     * Kept across refreshes; scoreList and matchBean are instead replaced by freshly parsed
     * objects on each successful response.
     */
    private ATScoreMsgBean scoreMsgBean = new ATScoreMsgBean();
    private ArTargetMatchBean matchBean = new ArTargetMatchBean();
    private ArTargetResultBean arTargetResultBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this comes ahead
        // of the layout inflation below.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//设置成横屏
        resultId = getIntent().getIntExtra("ar_target_result_id", 0);
        setContentView(R.layout.activity_ar_target_accuracy_result);

        waitDialogUtil = new WaitDialogUtil(this);

        initView();
        refreshData();
    }

    private void initView() {
        topBar = findViewById(R.id.top_bar);
        // On screens up to 1920 wide the bar also gets the sized call with 1920 by 117; wider
        // screens use the variant that only sets the scaled margins.
        if (screenWidth > 1920)
            MyUtil.setMarginLayoutParamsNoSize(topBar, screenHeight, 37, 10, 0, 0);
        else
            MyUtil.setMarginLayoutParams(topBar, screenHeight, 1920, 117, 37, 10, 0, 0);
        title = findViewById(R.id.title);
        title.setTypeface(MyUtil.getTypeface(this));
        // Bottom padding is 10 units of a 1080-high design scaled to the real height, e.g. 720 *
        // 10 / 1080 = 6 after integer division.
        title.setPadding(0, 0, 0, screenHeight * 10 / 1080);
        contentLayout = findViewById(R.id.content_layout);
        MyUtil.setMarginLayoutParamsNoSize(contentLayout, screenHeight, 224, 0, 0, 0);

        scoreLayout = findViewById(R.id.score_layout);
        MyUtil.setMarginLayoutParamsNoSize(scoreLayout, screenHeight, 750, 0, 0, 0);
        resultImg = findViewById(R.id.result_img);
        // Initial 854 by 480 size shown until a photo arrives; onResourceReady replaces it with a
        // width that matches the photo's aspect ratio.
        MyUtil.setMarginLayoutParams(resultImg, screenHeight, 854, 480, 0, 10, 0, 0);
        bulletLayout = findViewById(R.id.bulletLayout);
        resultMsgLayout = findViewById(R.id.result_msg_layout);
        MyUtil.setMarginLayoutParamsWidth(resultMsgLayout, screenHeight, 640, -2, 0, 10, 0, 0);

        arTargetMode = findViewById(R.id.ar_target_mode);
        arTargetTime = findViewById(R.id.ar_target_time);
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
        targetScoreAll = findViewById(R.id.target_score_all);
        targetAverageAll = findViewById(R.id.target_average_all);

        btnLayout = findViewById(R.id.btn_layout);
        MyUtil.setMarginLayoutParamsNoSize(btnLayout, screenHeight, 0, 50, 0, 0);

        refreshBtn = findViewById(R.id.refresh_btn);
        MyUtil.setMarginLayoutParams(refreshBtn, screenHeight, 303, 112, 0, 0,0, 100);
        refreshBtn.setOnClickListener(this);
        backBtn = findViewById(R.id.back_btn);
        MyUtil.setMarginLayoutParams(backBtn, screenHeight, 303, 112, 0, 0,0, 0);
        backBtn.setOnClickListener(this);
    }

    private final int MAX_PREVIEW_WIDTH = 640;
    /**
     * Fixed preview height in design units; the photo's displayed width is derived from it.
     */
    private final int MAX_PREVIEW_HEIGHT = 480;

    private void refreshData() {
        // Every callback path below cancels this dialog, so it never stays up after a response,
        // error or failure.
        waitDialogUtil.showProgressDialog("加载中...");
        HttpTask.getArTargetResult(resultId, new HttpTask.OnResponseListener<ArTargetResultBean>(){

            @Override
            public void onSuccess(ArTargetResultBean arTargetResultBean) {
                Gson gson = new Gson();

                // The response carries the mode settings and the shot list as separate JSON
                // strings, parsed here one after the other.
                matchBean = gson.fromJson(arTargetResultBean.modeParam, ArTargetMatchBean.class);

                Type listType = new TypeToken<List<ATScoreBean>>(){}.getType();
                scoreList = new Gson().fromJson(arTargetResultBean.data, listType);
                if (scoreList == null) {
                    scoreList = new ArrayList<>();
                }

                arTargetMode.setText(matchBean.getTargetTypeName());
                // stripTrailingZeros plus toPlainString turns 30.00 into "30"; without
                // toPlainString the stripped value would print as "3E+1".
                arTargetTime.setText(matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "秒");
                arTargetDistance.setText(matchBean.getShootDistance());
                arTargetGunType.setText(matchBean.getGunType());
                arTargetPaperType.setText(matchBean.getTargetPaperName());

                // The loop below only increments counters, and this object is shared between
                // refreshes, so the counts are reset first.
                scoreMsgBean.clearRing();
                for(int j = 0; j < scoreList.size(); j++) {
                    ATScoreBean bean = scoreList.get(j);
                    // compareTo is used instead of equals so that scores such as 10.0 and 10 match
                    // despite different scales; a score outside 5 to 10 or a fractional one
                    // increments no counter.
                    if (bean.score.compareTo(new BigDecimal(5)) == 0) scoreMsgBean.ringTime5++;
                    if (bean.score.compareTo(new BigDecimal(6)) == 0) scoreMsgBean.ringTime6++;
                    if (bean.score.compareTo(new BigDecimal(7)) == 0) scoreMsgBean.ringTime7++;
                    if (bean.score.compareTo(new BigDecimal(8)) == 0) scoreMsgBean.ringTime8++;
                    if (bean.score.compareTo(new BigDecimal(9)) == 0) scoreMsgBean.ringTime9++;
                    if (bean.score.compareTo(new BigDecimal(10)) == 0) scoreMsgBean.ringTime10++;
                }
                targetScore5.setText(""+scoreMsgBean.ringTime5);
                targetScore6.setText(""+scoreMsgBean.ringTime6);
                targetScore7.setText(""+scoreMsgBean.ringTime7);
                targetScore8.setText(""+scoreMsgBean.ringTime8);
                targetScore9.setText(""+scoreMsgBean.ringTime9);
                targetScore10.setText(""+scoreMsgBean.ringTime10);
                targetCountAll.setText(""+scoreMsgBean.getAllCount());
                targetScoreAll.setText(""+scoreMsgBean.getAllRing());
                // The average is the time between first and last shot divided by the number of
                // gaps, with the 1000 factor giving seconds: shots at 0, 1500, 3000 and 4500 give
                // 4500 / (3 * 1000) = 1.5. With fewer than two shots there is no gap to divide by.
                if (scoreList.size() > 1) {
                    targetAverageAll.setText(MyUtil.div(scoreList.get(scoreList.size()-1).time - scoreList.get(0).time, (scoreList.size()-1) * 1000, 2) +"s");
                } else {
                    targetAverageAll.setText("0s");
                }

                // Disk caching is off, so a refresh loads the photo from its source again; the
                // placeholder shows while loading and the empty image on error.
                RequestOptions options = new RequestOptions()
                        .dontAnimate()
                        .placeholder(R.mipmap.load_default_s)
                        .error(R.mipmap.load_empty_s)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);

                photoTarget = Glide.with(getApplicationContext())
                        .asBitmap()
                        .load(ImageVideoUtils.getMediaPath(arTargetResultBean.photo))
                        .apply(options)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                resultImg.setImageBitmap(resource);
                                // Width is scaled to keep the photo's shape at the fixed height,
                                // e.g. a 1280 by 720 photo gives 480 * 1280 / 720 = 853 after
                                // integer division.
                                MyUtil.setMarginLayoutParams(resultImg, screenHeight, MAX_PREVIEW_HEIGHT * resource.getWidth()/resource.getHeight(), MAX_PREVIEW_HEIGHT, 0, 10, 0, 0);

                                // The bullet overlay gets the bitmap's pixel size together with
                                // the shots parsed from the same response, so the marks line up
                                // with this photo.
                                bulletLayout.setPoints(scoreList, resource.getWidth(), resource.getHeight());
                            }
                        });
                // Runs right after the image request is queued, so the texts are visible while the
                // photo may still be loading behind its placeholder.
                waitDialogUtil.cancelDialog();
            }

            @Override
            public void onError(Throwable throwable, String message) {
                // On error the message is shown and the views keep whatever the previous load put
                // in them.
                MyToast.showText(ArTargetAccuracyResultActivity.this, message);
                waitDialogUtil.cancelDialog();
            }

            @Override
            public void onFailure(int statusCode, String message) {
                // A failed status is handled the same way as an error: message shown, dialog
                // closed, views unchanged.
                MyToast.showText(ArTargetAccuracyResultActivity.this, message);
                waitDialogUtil.cancelDialog();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the two buttons registered in initView reach this listener; any other id falls
        // through without action.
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
