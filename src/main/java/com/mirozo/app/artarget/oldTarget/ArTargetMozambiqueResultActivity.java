/*
 * Shows the saved result of one AR target session in Mozambique mode, full screen and in
 * landscape. The activity reads a result id from the launching intent and sizes its views against
 * the screen height. It then asks the server for that result and decodes two JSON strings from the
 * reply, one for the session settings and one for the shot list. It fills the labels and totals
 * from them and loads the target photo, and only once that bitmap arrives are the shot points laid
 * over it. The refresh button repeats the fetch for the same id.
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

public class ArTargetMozambiqueResultActivity extends BaseActivity implements View.OnClickListener {

    private FrameLayout topBar;
    private TextView title;
    private LinearLayout contentLayout;
    private ImageView resultImg;//结果图片
    private ResultBulletLayout bulletLayout;
    private LinearLayout endCenterLayout;
    private TextView endScoreAll, endScoreTime, endAverageAll, endCountAll;
    private LinearLayout resultMsgLayout;
    private TextView arTargetMode; //打靶模式
    private TextView arTargetDistance; //射击距离
    private TextView arTargetGunType; //枪支类型
    private TextView arTargetType; //靶纸类型

    private LinearLayout btnLayout;
    private ImageView refreshBtn, backBtn;


    /**
     * Starts empty and is replaced as a whole on each successful fetch, so the Glide callback
     * reads whichever list the last fetch stored.
     */
    private List<ATScoreBean> scoreList = new ArrayList<>();
    private ArTargetMatchBean matchBean = new ArTargetMatchBean();
    /**
     * Falls back to 0 when the intent carries no "ar_target_result_id" extra, and the request is
     * still sent with that value.
     */
    private int resultId;
    private SimpleTarget<Bitmap> photoTarget;
    private WaitDialogUtil waitDialogUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature and the flags are set before setContentView, since a window feature
        // has to be requested before the content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //隐藏状态栏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏模式
        resultId = getIntent().getIntExtra("ar_target_result_id", 0);
        setContentView(R.layout.activity_ar_target_mozambique_result);
        waitDialogUtil = new WaitDialogUtil(this);
        initView();
        refreshData();
    }

    private void initView() {
        topBar = findViewById(R.id.top_bar);
        // Screens wider than 1920 pixels take the MyUtil call that passes no width and height
        // pair, while narrower ones pass 1920 by 117 along with the same margins.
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
        // The bottom padding scales from a 1080-pixel-high layout, multiplying before the integer
        // division: at a height of 720 this is 7200 / 1080 = 6 pixels.
        title.setPadding(0, 0, 0, 10 * screenHeight / 1080);
        contentLayout = findViewById(R.id.content_layout);
        MyUtil.setMarginLayoutParamsNoSize(contentLayout, screenHeight, 224, 0, 0, 0);

        resultImg = findViewById(R.id.result_img);
        // The 386 by 550 size given here is the same pair later passed to bulletLayout.setPoints,
        // so the shot points line up with this image.
        MyUtil.setMarginLayoutParams(resultImg, screenHeight, 386, 550, 0, 10, 0, 0);

        bulletLayout = findViewById(R.id.bulletLayout);


        endCenterLayout = findViewById(R.id.end_center_layout);
        MyUtil.setMarginLayoutParamsWidth(endCenterLayout, screenHeight, 1093, -1, 0, 0, 0, 0);
        endScoreAll = findViewById(R.id.end_score_all);
        endScoreTime = findViewById(R.id.end_score_time);
        endAverageAll = findViewById(R.id.end_average_all);
        endCountAll = findViewById(R.id.end_count_all);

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

    /**
     * Each call shows the wait dialog, and every callback path closes it again, whether success,
     * error or failure.
     */
    private void refreshData() {
        waitDialogUtil.showProgressDialog("加载中...");
        HttpTask.getArTargetResult(resultId, new HttpTask.OnResponseListener<ArTargetResultBean>() {
            @Override
            public void onSuccess(ArTargetResultBean arTargetResultBean) {
                Gson gson = new Gson();
                // The session settings come as a JSON string inside the reply, and they are
                // decoded into a new ArTargetMatchBean that replaces the default one.
                matchBean = gson.fromJson(arTargetResultBean.modeParam, ArTargetMatchBean.class);
                // The anonymous TypeToken subclass keeps the generic List<ATScoreBean> type so
                // Gson can build typed elements rather than maps.
                Type typeListShot = new TypeToken<List<ATScoreBean>>() {
                }.getType();
                scoreList = gson.fromJson(arTargetResultBean.data, typeListShot);
                if (scoreList == null) {
                    scoreList = new ArrayList<>();
                }
                arTargetMode.setText("打靶模式：" + matchBean.getTargetTypeName());
                arTargetDistance.setText("射击距离：" + matchBean.getShootDistance());
                arTargetGunType.setText("枪支类型：" + matchBean.getGunType());
                arTargetType.setText("靶纸类型：" + matchBean.getTargetPaperName());
                RequestOptions mOptions = new RequestOptions()
                        .dontAnimate()
                        .placeholder(R.mipmap.load_default_s)
                        .error(R.mipmap.load_empty_s)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                photoTarget = Glide.with(getApplicationContext())
                        .asBitmap()
                        .load(ImageVideoUtils.getMediaPath(arTargetResultBean.photo))
                        .apply(mOptions)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                resultImg.setImageBitmap(resource);
                                // Points are set only inside onResourceReady, after the photo has
                                // been shown. If the load fails this method does not run, and no
                                // points are drawn.
                                bulletLayout.setPoints(scoreList, 386, 550);
                            }
                        });
                if (matchBean.getShootAllTime() != null) {
                    // stripTrailingZeros with toPlainString drops padding zeros without switching
                    // to exponent form: 12.500 shows as "12.5s", and 100.00 shows as "100s" rather
                    // than "1E+2s".
                    endScoreTime.setText(matchBean.getShootAllTime().stripTrailingZeros().toPlainString() + "s");
                }
                if (matchBean.getShootScore() != null) {
                    endScoreAll.setText(matchBean.getShootScore().stripTrailingZeros().toPlainString());
                }
                // With fewer than two shots there is no interval between shots, so the else branch
                // shows 0 for the average and the actual count of shots.
                if (scoreList.size() > 1) {
                    endCountAll.setText(scoreList.size() + "");
                    // average interval between first and last shot, in seconds
                    endAverageAll.setText("平均射速" + MyUtil.div(scoreList.get(scoreList.size() - 1).time - scoreList.get(0).time, (scoreList.size() - 1) * 1000, 2) + "s");
                } else {
                    endAverageAll.setText("平均射速0s");
                    endCountAll.setText(scoreList.size() + "");
                }
                waitDialogUtil.cancelDialog();
            }

            @Override
            public void onError(Throwable ex, String errorMsg) {
                // The message text comes from the listener's errorMsg argument, and the views keep
                // whatever the last successful load put in them.
                MyToast.showText(ArTargetMozambiqueResultActivity.this, errorMsg);
                waitDialogUtil.cancelDialog();
            }

            @Override
            public void onFailure(int errorNum, String errorMsg) {
                MyToast.showText(ArTargetMozambiqueResultActivity.this, errorMsg);
                waitDialogUtil.cancelDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The braces only scope each case, and the break after each block stops it falling
            // through to the next case.
            case R.id.refresh_btn: {
                refreshData();
            }
            break;
            case R.id.back_btn: {
                finish();
            }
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
