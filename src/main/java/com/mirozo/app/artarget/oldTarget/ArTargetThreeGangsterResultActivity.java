/*
 * Shows the result of one shooting session on a full-screen landscape screen. It reads a result id
 * from the launching intent and sizes its views relative to the screen. It then fetches the result
 * and fills in the mode details, total score, total time, shot count and average interval. The
 * response carries two JSON strings: one is parsed into an ArTargetMatchBean for the session
 * settings and totals, and one into a list of ATScoreBean shots, which are drawn over the target
 * photo once it has downloaded. The refresh button repeats the fetch, and the back button closes
 * the screen.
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

public class ArTargetThreeGangsterResultActivity extends BaseActivity implements View.OnClickListener {
    private SimpleTarget<Bitmap> photoTarget;
    private WaitDialogUtil waitDialogUtil;
    /**
     * Id passed to HttpTask.getArTargetResult; it is 0 when the intent carries no
     * "ar_target_result_id" extra.
     */
    private int resultId;
    /**
     * Shots parsed from the response's data string; each refresh replaces the whole list, and the
     * image callback reads whatever list is current when the photo arrives.
     */
    private List<ATScoreBean> scoreList = new ArrayList<>();
    /**
     * The empty instance only stands in until the first successful fetch assigns one parsed from
     * modeParam.
     */
    private ArTargetMatchBean matchBean = new ArTargetMatchBean();
    // View
    private FrameLayout topBar;
    private TextView title;
    private LinearLayout contentLayout, endCenterLayout, resultMsgLayout, btnLayout;
    private TextView endScoreAll, endScoreTime, endAverageAll, endCountAll, arTargetMode, arTargetDistance, arTargetGunType, arTargetType;
    private ImageView resultImg, refreshBtn, backBtn;
    private ResultBulletLayout bulletLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, which is why the title and
        // fullscreen settings come first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        resultId = getIntent().getIntExtra("ar_target_result_id", 0);
        setContentView(R.layout.activity_ar_target_three_ganster_result);
        waitDialogUtil = new WaitDialogUtil(this);

        // Views are looked up before refreshData runs so that its callbacks can write into them.
        initView();
        refreshData();
    }

    private void initView() {
        // 头部
        topBar = findViewById(R.id.top_bar);
        // screenWidth and screenHeight are inherited from BaseActivity, and every layout call here
        // passes screenHeight so that the values follow the display height.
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
        // The bottom padding scales 10 against a 1080 height using integer division: a height of
        // 1080 gives 10, and a height of 720 gives 7200 / 1080 = 6.
        title.setPadding(0, 0, 0, screenHeight * 10 / 1080);
        // 内容
        contentLayout = findViewById(R.id.content_layout);
        MyUtil.setMarginLayoutParamsNoSize(contentLayout, screenHeight, 264, 0, 0, 0);
        resultImg = findViewById(R.id.result_img);
        // The same 550 and 386 are passed to bulletLayout.setPoints once the photo loads, so
        // change both places together.
        MyUtil.setMarginLayoutParams(resultImg, screenHeight, 550, 386, 0, 10, 0, 0);
        bulletLayout = findViewById(R.id.bulletLayout);
        MyUtil.setMarginLayoutParamsWidth(endCenterLayout = findViewById(R.id.end_center_layout), screenHeight, 1093, -1, 0, 0, 0, 0);
        endScoreAll = findViewById(R.id.end_score_all);
        endScoreTime = findViewById(R.id.end_score_time);
        endAverageAll = findViewById(R.id.end_average_all);
        endCountAll = findViewById(R.id.end_count_all);
        MyUtil.setMarginLayoutParamsNoSize(resultMsgLayout = findViewById(R.id.result_msg_layout), screenHeight, 0, 210, 0, 0);
        arTargetMode = findViewById(R.id.ar_target_mode);
        arTargetDistance = findViewById(R.id.ar_target_distance);
        arTargetGunType = findViewById(R.id.ar_target_gun_type);
        arTargetType = findViewById(R.id.ar_target_type);
        // 底部
        MyUtil.setMarginLayoutParamsNoSize(btnLayout = findViewById(R.id.btn_layout), screenHeight, 0, 50, 0, 0);
        MyUtil.setMarginLayoutParams(refreshBtn = findViewById(R.id.refresh_btn), screenHeight, 303, 112, 0, 0, 0, 100);
        refreshBtn.setOnClickListener(this);
        MyUtil.setMarginLayoutParams(backBtn = findViewById(R.id.back_btn), screenHeight, 303, 112, 0, 0, 0, 0);
        backBtn.setOnClickListener(this);

    }

    private void refreshData() {
        // Each of the three callbacks below closes this dialog.
        waitDialogUtil.showProgressDialog("加载中...");
        HttpTask.getArTargetResult(resultId, new HttpTask.OnResponseListener<ArTargetResultBean>() {
            @Override
            public void onSuccess(ArTargetResultBean arTargetResultBean) {
                Gson gson = new Gson();
                // modeParam and data are JSON strings inside the response, each parsed here in a
                // separate Gson pass.
                matchBean = gson.fromJson(arTargetResultBean.modeParam, ArTargetMatchBean.class);
                // An anonymous TypeToken subclass keeps the generic List<ATScoreBean> type, which
                // a plain List.class would lose at runtime.
                Type type = new TypeToken<List<ATScoreBean>>() {
                }.getType();
                scoreList = new Gson().fromJson(arTargetResultBean.data, type);
                if (scoreList == null) {
                    scoreList = new ArrayList<>();
                }
                // 显示数据
                arTargetMode.setText("打靶模式：" + matchBean.getTargetTypeName());
                arTargetDistance.setText("射击距离：" + matchBean.getShootDistance());
                arTargetGunType.setText("枪支类型：" + matchBean.getGunType());
                arTargetType.setText("靶纸类型：" + matchBean.getTargetPaperName());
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
                                // Markers are set only after the bitmap is ready, so they go over
                                // a loaded photo; if the load fails, setPoints is never called.
                                resultImg.setImageBitmap(resource);
                                bulletLayout.setPoints(scoreList, 550, 386);
                            }
                        });
                // Either total may be missing from modeParam, and in that case the earlier text
                // stays on screen.
                if (matchBean.getShootAllTime() != null) {
                    // stripTrailingZeros followed by toPlainString turns 12.50 into 12.5, and
                    // turns 10.00 into 10 rather than the exponent form 1E+1.
                    endScoreTime.setText(matchBean.getShootAllTime().stripTrailingZeros().toPlainString() + "s");
                }
                if (matchBean.getShootScore() != null) {
                    endScoreAll.setText(matchBean.getShootScore().stripTrailingZeros().toPlainString());
                }

                // The average interval is the time between the first and last shots, divided by
                // the number of gaps times 1000, to two places. For example, 5 shots with times
                // 1000 and 9000 give 8000 / 4000 = 2, shown as 平均射速2s.
                if (scoreList.size() > 1) {
                    endCountAll.setText("" + scoreList.size());
                    endAverageAll.setText("平均射速" + MyUtil.div(scoreList.get(scoreList.size() - 1).time - scoreList.get(0).time, (scoreList.size() - 1) * 1000, 2) + "s");
                } else {
                    // With fewer than two shots there is no gap to average, so 0 is shown.
                    endAverageAll.setText("平均射速" + 0 + "s");
                    endCountAll.setText("" + scoreList.size());
                }
                waitDialogUtil.cancelDialog();
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                MyToast.showText(ArTargetThreeGangsterResultActivity.this, errorMsg);
                waitDialogUtil.cancelDialog();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                MyToast.showText(ArTargetThreeGangsterResultActivity.this, strMsg);
                waitDialogUtil.cancelDialog();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Refresh repeats the whole fetch, so matchBean and scoreList are replaced.
        if (id == R.id.refresh_btn) {// 重新获取数据
            refreshData();
        } else if (id == R.id.back_btn) {// 返回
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
