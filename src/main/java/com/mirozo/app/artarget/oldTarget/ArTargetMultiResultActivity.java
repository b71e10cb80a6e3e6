/*
 * Loads one stored AR shooting result by id and shows it full screen in landscape: the session
 * settings, the target photo with shot markers, total score, total time, the number of scoring
 * shots and the average interval between shots. onCreate reads the id, lays out the views in
 * initView, then calls refreshData. Its success callback parses two JSON payloads into matchBean
 * and scoreList, fills the text views and starts an asynchronous photo load whose callback sizes
 * the image and passes the shots to bulletLayout. Refresh repeats the same request and back closes
 * the screen; getViewBitmap and saveBitmap snapshot a view into a JPEG.
 */
package com.mirozo.app.artarget.oldTarget;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ArTargetMultiResultActivity extends BaseActivity implements View.OnClickListener {
    private FrameLayout topBar;
    private TextView title;
    private LinearLayout contentLayout;
    private ImageView resultImg;
    private RelativeLayout resultLayout;
    private ResultBulletLayout bulletLayout;
    private LinearLayout endCenterLayout;
    private TextView endScoreAll, endScoreTime, endCountAll, endAverageAll;
    private LinearLayout resultMsgLayout;
    private LinearLayout btnLayout;

    /**
     * 射击模式,射击距离,枪支类型,靶纸类型
     */
    private TextView arTargetMode, arTargetDistance, arTargetGunType, arTargetType;
    /**
     * 刷新和返回
     */
    private ImageView refreshBtn, backBtn;

    private SimpleTarget<Bitmap> photoTarget;
    private WaitDialogUtil waitDialogUtil;
    /**
     * Id sent to HttpTask.getArTargetResult; the intent extra "ar_target_result_id" defaults to 0
     * when absent, and that 0 is requested as-is.
     */
    private int resultId;
    private ArTargetResultBean arTargetResultBean;
    /**
     * Replaced on every successful load; the photo callback reads it later, so it must already
     * hold the parsed shots by the time the bitmap arrives.
     */
    private List<ATScoreBean> scoreList = new ArrayList<>();
    private ArTargetMatchBean matchBean = new ArTargetMatchBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why these run ahead of
        // it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //横屏
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        resultId = getIntent().getIntExtra("ar_target_result_id", 0);
        setContentView(R.layout.activity_ar_target_multi_result);
        waitDialogUtil = new WaitDialogUtil(this);
        initView();
        refreshData();
    }

    @Override
    protected void onDestroy() {
        if (photoTarget != null) {
            Glide.with(getApplicationContext()).clear(photoTarget);
        }
        super.onDestroy();
    }

    private void initView() {
        topBar = findViewById(R.id.top_bar);
        // screenWidth and screenHeight are inherited; above 1920 px wide a different MyUtil helper
        // is used that is given no design size, otherwise the bar gets a 1920x117 design size
        // scaled by screenHeight.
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
        // Ten units on a 1080-high design scaled to the real height, e.g. a 720 px screen gives
        // 720*10/1080 = 6 px.
        title.setPadding(0, 0, 0, (int) (screenHeight * 10 / 1080));

        contentLayout = findViewById(R.id.content_layout);
        MyUtil.setMarginLayoutParamsNoSize(contentLayout, screenHeight, 224, 0, 0, 0);

        resultImg = findViewById(R.id.result_img);
        // Starting 853x480 size, replaced once the photo loads by a width that keeps the bitmap's
        // aspect ratio at 480 high.
        MyUtil.setMarginLayoutParams(resultImg, screenHeight, 853, 480, 0, 10, 0, 0);
        resultLayout = findViewById(R.id.result_layout);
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
        // Every callback path below cancels this dialog, so a request that never returns leaves it
        // showing.
        waitDialogUtil.showProgressDialog("加载中...");
        HttpTask.getArTargetResult(resultId, new HttpTask.OnResponseListener<ArTargetResultBean>() {
            @Override
            public void onSuccess(ArTargetResultBean data) {
                Gson gson = new Gson();
                // modeParam holds the session settings and data holds the per-shot list, both as
                // JSON parsed separately from the response bean.
                matchBean = gson.fromJson(data.modeParam, ArTargetMatchBean.class);
                Type listType = new TypeToken<List<ATScoreBean>>() {
                }.getType();
                scoreList = new Gson().fromJson(data.data, listType);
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
                // With the application context, the load follows the application's lifecycle
                // rather than this activity's, so onDestroy clears it; DiskCacheStrategy.NONE
                // makes each refresh fetch the photo again instead of reading a disk copy.
                photoTarget = Glide.with(getApplicationContext())
                        .asBitmap()
                        .load(ImageVideoUtils.getMediaPath(data.photo))
                        .apply(options)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                resultImg.setImageBitmap(resource);
                                // Width scaled to a fixed height of 480, e.g. a 1920x1080 photo
                                // gives 1920*480/1080 = 853 after integer division.
                                MyUtil.setMarginLayoutParams(resultImg, screenHeight, resource.getWidth() * 480 / resource.getHeight(), 480, 0, 10, 0, 0);
                                // Shots are passed with the photo's original pixel size, not the
                                // displayed size.
                                bulletLayout.setPoints(scoreList, resource.getWidth(), resource.getHeight());
                            }
                        });
                // stripTrailingZeros trims the decimal, e.g. 12.50 shows as "12.5s"; when the
                // value is null the earlier text stays.
                if (matchBean.getShootAllTime() != null) {
                    endScoreTime.setText(matchBean.getShootAllTime().stripTrailingZeros().toPlainString() + "s");
                }
                // Counts only shots with a score strictly above zero, so zero-score shots are left
                // out of the count.
                int count = 0;
                for (int i = 0; i < scoreList.size(); i++) {
                    if (scoreList.get(i).score.compareTo(new BigDecimal(0)) > 0) {
                        count++;
                    }
                }
                if (matchBean.getShootScore() != null) {
                    endScoreAll.setText(matchBean.getShootScore().stripTrailingZeros().toPlainString());
                }
                // The average uses intervals between first and last shot: time span over
                // (n-1)*1000, rounded to two places by MyUtil.div. E.g. shots at 0, 1500, 3200 and
                // 4500 ms give 4500/3000 = 1.5s. With zero or one shot the average shows 0s while
                // the count still shows the scoring shots.
                if (scoreList.size() > 1) {
                    endCountAll.setText(count + "");
                    endAverageAll.setText("平均射速" + MyUtil.div(scoreList.get(scoreList.size() - 1).time - scoreList.get(0).time, (scoreList.size() - 1) * 1000, 2) + "s");
                } else {
                    endAverageAll.setText("平均射速0s");
                    endCountAll.setText(count + "");
                }
                // Closed once the text is filled; the photo may still be loading.
                waitDialogUtil.cancelDialog();
            }

            @Override
            public void onError(Throwable e, String desc) {
                // onError reports desc while onFailure reports message; both leave the previous
                // data on screen.
                MyToast.showText(ArTargetMultiResultActivity.this, desc);
                waitDialogUtil.cancelDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                MyToast.showText(ArTargetMultiResultActivity.this, message);
                waitDialogUtil.cancelDialog();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refresh_btn:
                refreshData();
                break;
            case R.id.back_btn:
                finish();
                break;
        }

    }


    /**
     * Temporarily turns on the drawing cache with a transparent background, copies the cached
     * bitmap, then puts back the view's earlier cache setting and background color.
     */
    private Bitmap getViewBitmap(View v) {
        v.clearFocus();
        v.setPressed(false);
        boolean willNotCache = v.willNotCacheDrawing();
        v.setWillNotCacheDrawing(false);
        int color = v.getDrawingCacheBackgroundColor();
        v.setDrawingCacheBackgroundColor(0);
        // A non-zero earlier background means an existing cache was drawn on that color, so it is
        // dropped and rebuilt on the transparent one.
        if (color != 0) {
            v.destroyDrawingCache();
        }
        v.buildDrawingCache();
        Bitmap cacheBitmap = v.getDrawingCache();
        // Returns null when the view cannot produce a cache, for example when it has no size.
        if (cacheBitmap == null) {
            return null;
        }
        // A copy is needed because destroyDrawingCache on the next line releases the cached
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        v.destroyDrawingCache();
        v.setWillNotCacheDrawing(willNotCache);
        v.setDrawingCacheBackgroundColor(color);
        return bitmap;
    }

    private String saveBitmap(Bitmap mBitmap, String savePath) {
        FileOutputStream fos = null;
        // Name comes from the current milliseconds, so two saves in the same millisecond write the
        // same file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(savePath, fileName);
        try {
            fos = new FileOutputStream(file);
            // Written as JPEG at quality 100.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            if (file.exists()) {
                try {
                    // Also registers the written file with the system image gallery under the same
                    // name.
                    MediaStore.Images.Media.insertImage(getContentResolver(), file.toString(), fileName, null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The path is returned even when writing failed, since IOExceptions are only printed.
        return file.getPath();
    }
}
