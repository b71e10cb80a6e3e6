/*
 * Shows the result of one scored target session, with request, parsing and view setup following
 * the same path as the hostage result screen. Its summary adds an average shot interval and a
 * grade band. onCreate goes fullscreen landscape, reads the result id from the intent, binds and
 * sizes views, then calls refreshData. The success callback fills matchBean and scoreList from
 * JSON strings inside the response, and these fields feed the info labels, the time, score,
 * average and grade texts, and the bullet overlay drawn once the photo loads. Refresh repeats the
 * request; back finishes the activity.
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

public class ArTargetJyResultActivity extends BaseActivity implements View.OnClickListener {
    private FrameLayout topBar;
    private TextView title;

    private LinearLayout contentLayout;
    private ImageView resultImg;
    private ResultBulletLayout bulletLayout;
    private LinearLayout endCenterLayout;
    private TextView endScoreAll;
    private TextView endScoreTime;
    private TextView endAverageAll;
    private TextView endResultAll;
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
     * This is 0 when "ar_target_result_id" is absent, and the value is passed to the request
     * unchanged.
     */
    private int resultId;
    /**
     * Both this field and matchBean are reassigned on every successful load, including refreshes.
     */
    private List<ATScoreBean> scoreList = new ArrayList<>();
    private ArTargetMatchBean matchBean = new ArTargetMatchBean();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window feature and flag changes must happen before setContentView, hence this order.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//设置为横屏
        resultId = getIntent().getIntExtra("ar_target_result_id", 0);
        setContentView(R.layout.activity_ar_target_jy_result);
        waitDialogUtil = new WaitDialogUtil(this);
        initView();
        refreshData();
    }

    private void initView() {
        topBar = findViewById(R.id.top_bar);
        // Above 1920 pixels wide, only margins are set; otherwise a 1920 x 117 size is applied as
        // well.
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
        // The padding scales by screen height over 1080 with integer division: 1080 gives 10 px,
        // and 720 gives 6 px.
        title.setPadding(0, 0, 0, 10 * screenHeight / 1080);
        contentLayout = findViewById(R.id.content_layout);
        // Unlike the hostage screen, this content area is given a height of 487 as well as a top
        // margin of 264.
        MyUtil.setMarginLayoutParamsHeight(contentLayout, screenHeight, -1, 487, 264, 0, 0, 0);

        resultImg = findViewById(R.id.result_img);
        // 652 x 367 is the photo's layout size, but the overlay does not use it, because setPoints
        // below receives the bitmap's own pixel dimensions.
        MyUtil.setMarginLayoutParams(resultImg, screenHeight, 652, 367, 0, 10, 0, 0);

        bulletLayout = findViewById(R.id.bulletLayout);

        endCenterLayout = findViewById(R.id.end_center_layout);
        MyUtil.setMarginLayoutParamsWidth(endCenterLayout, screenHeight, 1093, -1, 0, 0, 0, 0);

        endScoreAll = findViewById(R.id.end_score_all);
        endScoreTime = findViewById(R.id.end_score_time);
        endAverageAll = findViewById(R.id.end_average_all);
        endResultAll = findViewById(R.id.end_result_all);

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
        // Every callback below dismisses this dialog, whatever the outcome.
        waitDialogUtil.showProgressDialog("加载中...");
        HttpTask.getArTargetResult(resultId, new HttpTask.OnResponseListener<ArTargetResultBean>() {
            @Override
            public void onSuccess(ArTargetResultBean bean) {
                Gson gson = new Gson();
                // modeParam and data are JSON strings inside the response, so each is parsed a
                // second time, into settings and into the shot list.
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
                // Loaded through the application context with disk caching off, so each refresh
                // downloads the photo again.
                photoTarget = Glide.with(getApplicationContext())
                        .asBitmap()
                        .load(ImageVideoUtils.getMediaPath(bean.photo))
                        .apply(options)//请求参数
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                resultImg.setImageBitmap(resource);
                                // Points are placed against the decoded image's width and height
                                // rather than the view's size, and this runs after the rest of
                                // onSuccess has finished.
                                bulletLayout.setPoints(scoreList, resource.getWidth(), resource.getHeight());
                            }
                        });
                if (matchBean.getShootAllTime() != null) {
                    // The total time is shown without trailing zeros or exponent notation: 30.50
                    // becomes "30.5s".
                    endScoreTime.setText(matchBean.getShootAllTime().stripTrailingZeros().toPlainString() + "s");
                }
                if (matchBean.getShootScore() != null) {
                    endScoreAll.setText(matchBean.getShootScore().stripTrailingZeros().toPlainString());
                }
                // The average interval needs at least two shots: the span between the last and
                // first entries' time is divided by the number of gaps times 1000, with 2 passed
                // as MyUtil.div's third argument. With 5 entries at times 1000 and 9000, the span
                // of 8000 is divided by 4 x 1000 = 4000, giving 2 before "s" is appended.
                if (scoreList.size() > 1) {
                    long timeLength = scoreList.get(scoreList.size() - 1).time - scoreList.get(0).time;
                    endAverageAll.setText("平均射速" + MyUtil.div(timeLength, (scoreList.size() - 1) * 1000, 2) + "s");
                } else {
                    // With zero or one shot there are no gaps to divide by, so 0 is shown.
                    endAverageAll.setText("平均射速" + 0 + "s");
                }
                // The grade is set only when a score is present; otherwise the grade text keeps
                // its previous content.
                if (matchBean.getShootScore() != null) {
                    // compareTo(...) > -1 means greater than or equal to, so each threshold is
                    // inclusive: 90 gives "优秀", 85 fails the 90 check and lands on "良好", and
                    // anything below 60 is "不及格".
                    if (matchBean.getShootScore().compareTo(new BigDecimal(90)) > -1) {
                        endResultAll.setText("优秀");
                    } else if (matchBean.getShootScore().compareTo(new BigDecimal(80)) > -1) {
                        endResultAll.setText("良好");
                    } else if (matchBean.getShootScore().compareTo(new BigDecimal(70)) > -1) {
                        endResultAll.setText("中等");
                    } else if (matchBean.getShootScore().compareTo(new BigDecimal(60)) > -1) {
                        endResultAll.setText("及格");
                    } else {
                        endResultAll.setText("不及格");
                    }
                }

                waitDialogUtil.cancelDialog();
            }

            @Override
            public void onError(Throwable throwable, String msg) {
                // On error or failure only a toast appears, and previously loaded values stay on
                // screen.
                MyToast.showText(ArTargetJyResultActivity.this, msg);
                waitDialogUtil.cancelDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                MyToast.showText(ArTargetJyResultActivity.this, msg);
                waitDialogUtil.cancelDialog();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Refresh repeats the full request and parse, replacing both shared fields.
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
