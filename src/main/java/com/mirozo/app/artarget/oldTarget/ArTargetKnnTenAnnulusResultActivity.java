/*
 * Shows the result of one target-shooting session, fetched by the result id passed in the intent.
 * onCreate forces a fullscreen landscape window, sizes every view against the screen height in
 * initView, then calls refreshData. refreshData asks HttpTask for the result, parses its JSON
 * fields into matchBean and scoreList, fills the labels, and loads the session photo through
 * Glide. Shot points are drawn over the photo only once its bitmap arrives. The refresh button
 * repeats the whole fetch and replaces both fields; the back button closes the screen.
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
import com.mirozo.app.artarget.view.TenAnnulusResultBulletLayout;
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

public class ArTargetKnnTenAnnulusResultActivity extends BaseActivity implements View.OnClickListener {

    private SimpleTarget<Bitmap> photoTarget;
    private WaitDialogUtil waitDialogUtil;
    /**
     * Read once from the intent, with 0 when the extra is absent, and sent unchanged with every
     * request, including refreshes.
     */
    private int resultId;

    private ImageView backBtn;
    private ImageView refreshBtn;
    private LinearLayout btnLayout;
    private TextView title;
    private FrameLayout topBar;
    private TextView endScoreTime;
    private TextView endScoreAll;
    private TextView endCountAll;
    private TextView endAverageAll;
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

    private TextView arTargetMode;
    private TextView arTargetDistance;
    private TextView arTargetGunType;
    private TextView arTargetType;
    private LinearLayout resultMsgLayout;
    private LinearLayout contentLayout;
    private ImageView resultImg;
    private LinearLayout endBottomLayout;
    private LinearLayout endCenterLayout;
    /**
     * Holds the ring views in ascending order, so index 0 is endScore1 and index 9 is endScore10;
     * shot i of scoreList is written into view i.
     */
    private List<TextView> endScoreViewList = new ArrayList<>();
    /**
     * Replaced wholesale on each successful response. The Glide callback reads this field when the
     * bitmap arrives, not when the request was made.
     */
    private List<ATScoreBean> scoreList = new ArrayList<>();
    /**
     * Stays an empty default instance until the first successful response replaces it.
     */
    private ArTargetMatchBean matchBean = new ArTargetMatchBean();
    private TenAnnulusResultBulletLayout bulletLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this runs before
        // the layout is inflated.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        resultId = getIntent().getIntExtra("ar_target_result_id", 0);
        setContentView(R.layout.activity_ar_target_knn_ten_annulus_result);
        waitDialogUtil = new WaitDialogUtil(ArTargetKnnTenAnnulusResultActivity.this);
        // initView must run before refreshData, because the response callback writes into the
        // views it looks up.
        initView();
        refreshData();
    }

    private void initView() {
        topBar = findViewById(R.id.top_bar);
        // On screens wider than 1920 px only the margins are applied; otherwise the 1920 by 117
        // size is passed as well.
        if (screenWidth > 1920) {
            MyUtil.setMarginLayoutParamsNoSize(topBar, screenHeight, 37, 10, 0, 0);
        } else {
            MyUtil.setMarginLayoutParams(topBar, screenHeight, 1920, 117, 37, 10, 0, 0);
        }
        title = findViewById(R.id.title);
        title.setTypeface(MyUtil.getTypeface(ArTargetKnnTenAnnulusResultActivity.this));
        if (screenWidth > 1920) {
            MyUtil.setMarginLayoutParamsNoSize(title, screenHeight, 37, 10, 0, 0);
        } else {
            MyUtil.setMarginLayoutParams(title, screenHeight, 1920, 117, 37, 10, 0, 0);
        }
        // Scales a 10 px padding from a 1080-high design; for example, a 720 px screen gives 720 *
        // 10 / 1080 = 6 after integer division.
        title.setPadding(0, 0, 0, screenHeight * 10 / 1080);

        contentLayout = findViewById(R.id.content_layout);
        MyUtil.setMarginLayoutParamsNoSize(contentLayout, screenHeight, 224, 0, 0, 0);
        resultImg = findViewById(R.id.result_img);
        MyUtil.setMarginLayoutParams(resultImg, screenHeight, 500, 500, 0, 10, 0, 0);

        bulletLayout = findViewById(R.id.bulletLayout);
        endCenterLayout = findViewById(R.id.end_center_layout);
        MyUtil.setMarginLayoutParamsWidth(endCenterLayout, screenHeight, 883, -1, 0, 0, 0, 0);
        endScoreAll = findViewById(R.id.end_score_all);
        endScoreTime = findViewById(R.id.end_score_time);
        endCountAll = findViewById(R.id.end_count_all);
        endAverageAll = findViewById(R.id.end_average_all);
        endBottomLayout = findViewById(R.id.end_bottom_layout);
        MyUtil.setMarginLayoutParamsWidth(endBottomLayout, screenHeight, 1736, -2, 0, 290, 0, 0);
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
        // Added in reverse of the lookup order above so that list position matches shot order, not
        // ring number.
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
        // Shown on every fetch; each of the three callbacks cancels it, so no path leaves it open.
        waitDialogUtil.showProgressDialog("加载中...");
        HttpTask.getArTargetResult(resultId, new HttpTask.OnResponseListener<ArTargetResultBean>() {
            @Override
            public void onSuccess(ArTargetResultBean responseBean) {
                Gson gson = new Gson();
                // modeParam carries a JSON string that holds the session settings shown in the
                // labels below.
                matchBean = gson.fromJson(responseBean.modeParam, ArTargetMatchBean.class);

                // An anonymous TypeToken subclass keeps the List<ATScoreBean> element type, which
                // a plain class literal would lose to erasure.
                Type listType = new TypeToken<List<ATScoreBean>>() {
                }.getType();
                scoreList = new Gson().fromJson(responseBean.data, listType);
                if (scoreList == null) {
                    scoreList = new ArrayList<>();
                }

                arTargetMode.setText("打靶模式：" + matchBean.getTargetTypeName());
                arTargetDistance.setText("射击距离：" + matchBean.getShootDistance());
                arTargetGunType.setText("枪支类型：" + matchBean.getGunType());
                arTargetType.setText("靶纸类型：" + matchBean.getTargetPaperName());

                // With DiskCacheStrategy.NONE nothing is written to Glide's disk cache, and the
                // placeholder and error images cover the time while the photo loads.
                RequestOptions options = new RequestOptions().dontAnimate()
                        .placeholder(R.mipmap.load_default_s).error(R.mipmap.load_empty_s).diskCacheStrategy(DiskCacheStrategy.NONE);
                // The application context ties the load to the application rather than to this
                // activity's lifecycle, so onDestroy clears it.
                photoTarget = Glide.with(ArTargetKnnTenAnnulusResultActivity.this.getApplicationContext())
                        .asBitmap().load(ImageVideoUtils.getMediaPath(responseBean.photo)).apply(options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(
                            Bitmap resource, Transition<? super Bitmap> transition) {
                        resultImg.setImageBitmap(resource);
                        // Points are placed only after the photo is shown, with 800 by 800 passed
                        // as the dimensions for the layout.
                        bulletLayout.setPoints(scoreList, 800, 800);

                    }
                });

                // The total time is optional. stripTrailingZeros turns, for example, 12.50 into
                // "12.5s".
                if (matchBean.getShootAllTime() != null) {
                    endScoreTime.setText(matchBean.getShootAllTime().stripTrailingZeros().toPlainString() + "s");

                }
                // Counts shots that scored above zero, so misses are left out; for example, scores
                // 9.5, 0 and 8 give hitCount = 2.
                int hitCount = 0;
                for (int i = 0; i < scoreList.size(); i++) {
                    if (scoreList.get(i).score.compareTo(new BigDecimal(0)) > 0) {
                        hitCount++;
                    }
                }
                if (matchBean.getShootAllRing() != null) {
                    endScoreAll.setText(matchBean.getShootAllRing() + "");
                }
                // An average interval needs at least two shots. For example, four shots timed 1000
                // and 7000 give 6000 / (3 * 1000) at scale 2 = 2, shown in seconds. With zero or
                // one shot, the average shows 0.
                if (scoreList.size() > 1) {
                    endCountAll.setText(hitCount + "");
                    endAverageAll.setText("平均射速" + MyUtil.div(scoreList.get(scoreList.size() - 1).time - scoreList.get(0).time, (scoreList.size() - 1) * 1000, 2) + "s");
                } else {
                    endAverageAll.setText("平均射速0s");
                    endCountAll.setText(hitCount + "");
                }
                // Expects no more than ten entries, one for each ring view. The score is truncated
                // to two decimals and then trimmed, so 9.876 shows as "9.87环" and 9.00 as "9环".
                for (int i = 0; i < scoreList.size(); i++) {
                    endScoreViewList.get(i).setText(scoreList.get(i).score.setScale(2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "环");
                }
                // Cancelled once the labels are filled, even though the photo and points may still
                // be loading.
                waitDialogUtil.cancelDialog();
            }

            @Override
            public void onError(Throwable ex, String errorMsg) {
                // Shows the error message and dismisses the dialog. The labels keep whatever an
                // earlier load put there.
                MyToast.showText(ArTargetKnnTenAnnulusResultActivity.this, errorMsg);
                waitDialogUtil.cancelDialog();
            }

            @Override
            public void onFailure(int errorNo, String errorMsg) {
                // Handled the same way as onError: toast the message, then dismiss the dialog.
                MyToast.showText(ArTargetKnnTenAnnulusResultActivity.this, errorMsg);
                waitDialogUtil.cancelDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, and the branch is chosen by view id.
        int id = v.getId();
        if (id == R.id.refresh_btn) {
            // Runs the full fetch again, so matchBean, scoreList and all labels are rebuilt from
            // the new response.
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
