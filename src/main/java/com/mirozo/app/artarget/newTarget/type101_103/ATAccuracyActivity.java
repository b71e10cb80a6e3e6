/*
 * Runs a camera-based precision chest-ring shooting session: frames from the base camera activity
 * go to a ParseImgServiceAccuracy, which calls back with each scored hit, countdown ticks and the
 * end of a round. A session moves through calibration (adjustClick grabs a reference image),
 * confirmation (start_analyze turns on analysis and shows the shot region), a three-second prepare
 * countdown, live scoring, and an end screen that fills matchBean with the round's totals. The
 * flags isPrepare and isStartShot, plus scoreList and scoreMsgBean, carry the round's state
 * between the click handlers, the timers and the service callbacks.
 */
package com.mirozo.app.artarget.newTarget.type101_103;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mirozo.app.R;
import com.mirozo.app.artarget.base.BaseArTargetActivity;
import com.mirozo.app.artarget.newTarget.bean.ATParamBean;
import com.mirozo.app.artarget.newTarget.bean.ATScoreBean;
import com.mirozo.app.artarget.newTarget.bean.ATScoreMsgBean;
import com.mirozo.app.artarget.newTarget.bean.BulletPointBean;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.databinding.ActivityArTargetAccuracyBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.tapeView.TapeVerticalView;
import com.mirozo.cvtarget.utils.MatUtils;
import com.mirozo.cvtarget.utils.ScorePoint;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.opencv.core.Mat;

public class ATAccuracyActivity extends BaseArTargetActivity implements View.OnClickListener, ParseImgServiceAccuracy.ScoreCallBack,
        TapeVerticalView.OnValueChangeListener {

    //绑定控件
    private ActivityArTargetAccuracyBinding binding;

    //打靶参数
    private ATParamBean matchBean;

    //解析图像服务
    private ParseImgServiceAccuracy parseImgService;

    //环数信息
    private ATScoreMsgBean scoreMsgBean = new ATScoreMsgBean();
    //临时保存
    private List<ATScoreBean> scoreList = new ArrayList<>();

    //准备Timer
    private CountDownTimer prepareTimer;
    //是否已经准备
    private boolean isPrepare = false;
    //是否开始打靶
    private boolean isStartShot = false;
    //准备倒计时
    private int countDownNum = 3;

    //击打结果图像的保存路径
    private String scoreImgPath;

    /**
     * Starts the screen without the isTrain extra, so onCreate reads it as false and runs a scored
     * match rather than training.
     */
    public static void startActivity(Context context, ATParamBean matchBean) {
        Intent intent = new Intent(context, ATAccuracyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ATParamBean", matchBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above, but also passes isTrain, which decides whether a zero time limit
     * is allowed and whether results are submitted at the end.
     */
    public static void startActivity(Context context, ATParamBean matchBean, boolean isTrain) {
        Intent intent = new Intent(context, ATAccuracyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ATParamBean", matchBean);
        intent.putExtra("isTrain", isTrain);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityArTargetAccuracyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        isTrain = getIntent().getBooleanExtra("isTrain", false);
        // The bean must be present, since almost every later step reads from it.
        matchBean = getIntent().getExtras().getParcelable("ATParamBean");

        //设置预览大小
        initPreviewSize(960, 540);
        initView();
        initEndView();
        // When settings change, the new identify mode, gun type and distance are pushed to both
        // the service and the matching labels, so the two stay in agreement.
        initSettingMoreUtil(binding.outsideLayout, () -> {
            parseImgService.setIdentifyMode(identifyMode);
            refreshOutdoorTip(binding.outdoorTip);
            matchBean.setGunType(gunType);
            binding.gunType.setText("枪支类型：" + matchBean.getGunType());
            matchBean.setShootDistance(shootDistance);
            binding.shootDistance.setText("射击距离：" + matchBean.getShootDistance());
        });
        refreshOutdoorTip(binding.outdoorTip);

        parseImgService = new ParseImgServiceAccuracy();
        parseImgService.setScoreCallBack(this);

        // In training a zero time limit hides the countdown label; a match always shows it.
        // stripTrailingZeros turns a limit of 30.00 into "30s".
        if (isTrain) {
            if (matchBean.getTargetSecond().compareTo(BigDecimal.valueOf(0)) == 0) {
                binding.countDownTime.setVisibility(View.GONE);
            } else {
                binding.countDownTime.setVisibility(View.VISIBLE);
                binding.countDownTime.setText("倒计时：" + matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");
            }
        } else {
            binding.countDownTime.setVisibility(View.VISIBLE);
            binding.countDownTime.setText("倒计时：" + matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");
        }
        // A max count of 0 is treated below as no shot limit, so the counter shows only the number
        // fired with no "/max" part.
        parseImgService.setMaxCount(matchBean.getTargetTimes());
        parseImgService.setMaxSecond(matchBean.getTargetSecond());
        parseImgService.setIdentifyMode(identifyMode);

        if (matchBean.getTargetTimes() == 0) {
            binding.targetNowShoot.setText("击发数：" + scoreList.size());
        } else {
            binding.targetNowShoot.setText("击发数：" + scoreList.size() + "/" + matchBean.getTargetTimes());
        }
        if (isTrain) {
            postUserBehavior("开始使用", "精度胸环靶训练");
        } else {
            postUserBehavior("开始使用", "精度胸环靶");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isTrain) {
            postUserBehavior("结束使用", "精度胸环靶训练");
        } else {
            postUserBehavior("结束使用", "精度胸环靶");
        }
        // Stops the image service and any pending prepare countdown so neither keeps running after
        // the screen is gone.
        parseImgService.closeService();
        cancelPrepareTimer();
    }

    private void initView() {
        binding.tapeView.setOnValueChangeListener(this);

        binding.shotRegion.setOnClickListener(this);
        binding.outBtn.setOnClickListener(this);
        binding.correctBtn.setOnClickListener(this);

        binding.startAnalyze.setOnClickListener(this);
        binding.restartCorrect.setOnClickListener(this);
        //设置开启预览的textView
        mTextureView = binding.textureView;
        //设置TextureView初始化时的监听
        initTextureView();
        binding.targetType.setText("打靶模式：" + matchBean.getTargetTypeName());
        binding.gunType.setText("枪支类型：" + matchBean.getGunType());
        binding.shootDistance.setText("射击距离：" + matchBean.getShootDistance());
        binding.targetPaperType.setText("靶纸类型：" + matchBean.getTargetPaperName());

        binding.flashBtn.setOnClickListener(this);
        binding.settingBtn.setOnClickListener(this);
        binding.rePrepare.setOnClickListener(this);
    }

    private void initEndView() {
        binding.endOut.setOnClickListener(this);
        binding.endClose.setOnClickListener(this);
        binding.endTitle.setTypeface(MyUtil.getTypeface(this));

        SpannableStringBuilder builder = new SpannableStringBuilder("射击左边区域可再来一局");
        // Colours the characters from index 2 up to index 6 (end 7 is exclusive), which is five
        // characters of the tip text.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#EEB545")), 2, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.endScoreTips.setText(builder);
        binding.endScoreAllTitle.setText("总环数");
        binding.endCountAllTitle.setText("上靶数");
    }

    //结束界面是否显示
    private boolean isEndViewShow() {
        return binding.endLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Copies the round's totals into matchBean (which submitResult later sends) and fills in the
     * end-screen labels. This only reads the service's timings and scoreList, so it relies on
     * prepareShot having cleared both lists at the start of the round.
     */
    private void showEndView() {
        if (!isEndViewShow()) {
            binding.endLayout.setVisibility(View.VISIBLE);
            binding.endLayoutBg.setVisibility(View.VISIBLE);
        }
        matchBean.setShootAllRing(BigDecimal.valueOf(scoreMsgBean.getAllRing()));
        matchBean.setShootAllCount(scoreMsgBean.getAllCount());
        binding.endScoreAll.setText(scoreMsgBean.getAllRing() + "");
        binding.endCountAll.setText(scoreMsgBean.getAllCount() + "");
        // Total time comes from the service in milliseconds and is scaled to seconds to two places
        // with ROUND_DOWN, so 12345 ms shows as 12.34.
        BigDecimal allTime = MyUtil.divBigDecimal(parseImgService.getTimeDistance(), 1000.0, 2, BigDecimal.ROUND_DOWN);
        matchBean.setShootAllTime(allTime);
        BigDecimal avgShootSpeed = null;
        // Average speed needs at least two shots: it is the span from the first to the last shot
        // divided by the number of gaps. For shots at 1000, 3000 and 6500 ms this is 5500 / (2 ×
        // 1000) = 2.75 s. With fewer shots it stays null and the label shows 0s.
        if (scoreList.size() > 1) {
            avgShootSpeed = MyUtil.divBigDecimal(scoreList.get(scoreList.size() - 1).time - scoreList.get(0).time,
                    (scoreList.size() - 1) * 1000, 2, BigDecimal.ROUND_DOWN);
        }
        BigDecimal firstGunTime = null;
        // First-shot time is measured from the service's start time to the first recorded shot,
        // kept to three decimal places.
        if (scoreList.size() > 0) {
            firstGunTime = MyUtil.divBigDecimal(scoreList.get(0).time - parseImgService.getEveryStartTime(), 1000.0, 3, BigDecimal.ROUND_DOWN);
        }
        matchBean.setAvgShootSpeed(avgShootSpeed);
        matchBean.setTotalBullets(scoreList.size());
        matchBean.setFirstGunTime(firstGunTime);
        matchBean.setTrainTime(parseImgService.getTrainTime());
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        // The full shot list, misses included, is stored as JSON on the bean. HTML escaping is
        // turned off so the characters are written out as they are.
        matchBean.setShootData(gson.toJson(scoreList));
        // Training shows how long the round actually took; a match shows the configured time
        // limit.
        if (isTrain) {
            binding.endScoreTime.setText(allTime.stripTrailingZeros().toPlainString() + "s");
        } else {
            binding.endScoreTime.setText(matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");
        }

        if (avgShootSpeed != null) {
            binding.endAverageAll.setText("平均射速" + avgShootSpeed.stripTrailingZeros().toPlainString() + "s");
        } else {
            binding.endAverageAll.setText("平均射速" + "0s");
        }
        binding.endScore10.setText(scoreMsgBean.ringTime10 + "");
        binding.endScore9.setText(scoreMsgBean.ringTime9 + "");
        binding.endScore8.setText(scoreMsgBean.ringTime8 + "");
        binding.endScore7.setText(scoreMsgBean.ringTime7 + "");
        binding.endScore6.setText(scoreMsgBean.ringTime6 + "");
        binding.endScore5.setText(scoreMsgBean.ringTime5 + "");
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .placeholder(R.mipmap.load_default_s)
                .error(R.mipmap.load_empty_s)
                .diskCacheStrategy(DiskCacheStrategy.NONE); //不缓存到SD卡
        // The image saved when the countdown ended is loaded as a bitmap with no disk cache. The
        // hit points are then drawn scaled to that bitmap's own width and height, not the camera
        // size that handleScore uses.
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(scoreImgPath)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        MyUtil.DLog("CameraActivity", "照片宽高：" + resource.getWidth() + "    " + resource.getHeight());
                        binding.endScoreImg.setImageBitmap(resource);
                        binding.endBulletLayout.setPoints(scoreList, resource.getWidth(), resource.getHeight());
                    }
                });
    }

    //停止按钮后关闭界面
    private void closeEndView() {
        if (isEndViewShow()) {
            binding.endLayout.setVisibility(View.GONE);
            binding.endLayoutBg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChange(float value) {
        //曝光--当前值
        changeExposure((int) value);
    }

    //设置环数统计的View
    private void setScoreMsgView() {
        binding.targetScore10.setText(scoreMsgBean.ringTime10 + "次");
        binding.targetScore9.setText(scoreMsgBean.ringTime9 + "次");
        binding.targetScore8.setText(scoreMsgBean.ringTime8 + "次");
        binding.targetScore7.setText(scoreMsgBean.ringTime7 + "次");
        binding.targetScore6.setText(scoreMsgBean.ringTime6 + "次");
        binding.targetScore5.setText(scoreMsgBean.ringTime5 + "次");
        binding.targetCountAll.setText(scoreMsgBean.getAllCount() + "次");
        binding.targetScoreAll.setText(scoreMsgBean.getAllRing() + "环");
        // Same counter format as in onCreate: no "/max" part when the target shot count is 0.
        if (matchBean.getTargetTimes() == 0) {
            binding.targetNowShoot.setText("击发数：" + scoreList.size());
        } else {
            binding.targetNowShoot.setText("击发数：" + scoreList.size() + "/" + matchBean.getTargetTimes());
        }
    }

    @Override
    protected void initCamera2Success() {
        // The exposure tape is shown only when the camera reports a range with both bounds
        // non-zero. It starts at half of the upper bound.
        if (exposureAeRanges != null && exposureAeRanges.getLower() != 0 && exposureAeRanges.getUpper() != 0) {
            binding.tapeLayout.setVisibility(View.VISIBLE);
            binding.tapeView.setValue(0, exposureAeRanges.getLower(),
                    exposureAeRanges.getUpper(), 1, exposureAeRanges.getUpper() / 2);
        }
        parseImgService.setPrepareWidth(prepareWidth);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.shotRegion.getLayoutParams();
        // Maps prepareWidth from camera pixels to view pixels by scaling with the preview height
        // ratio. Multiplication comes before the integer division, so only the final result is
        // truncated; for example 1080 × 200 / 540 = 400.
        layoutParams.width = mTextureView.getmRatioHeight() * prepareWidth / mSelectSize.getHeight();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.shotRegion.setLayoutParams(layoutParams);
    }

    //接收图像数据
    @Override
    protected void onImageGetData(MatUtils.YuvByte imgByte) {
        super.onImageGetData(imgByte);
        // The rotation passed on is the display rotation index times 90, minus the sensor
        // orientation; an index of 1 with a sensor at 90 gives 0.
        parseImgService.setParseImg(imgByte, displayRotation * 90 - mCameraSensorOrientation);
    }

    @Override
    protected void onCameraOpened() {
        super.onCameraOpened();
        // Any width left beside the preview goes to the parameter panel, but only when it is
        // larger than 404 mm converted to pixels; otherwise the layout keeps its own width.
        int paramWidth = binding.outsideLayout.getWidth() - mTextureView.getmRatioWidth();
        if (paramWidth > (int) MyUtil.mm2px(getResources(), 404)) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.paramLayout.getLayoutParams();
            layoutParams.width = paramWidth;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.paramLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onScoreCallBack(ScorePoint scorePoint) {
        // Scores are compared with compareTo, so 7.0 and 7 match. A score of 0 counts as a miss:
        // it is recorded and counts toward the shots fired, but no ring counter goes up. A score
        // outside 0 and 5–10 plays no sound and is not recorded, yet the shot animation below
        // still runs.
        if (scorePoint.score.compareTo(BigDecimal.valueOf(0)) == 0) {//脱靶
            playSound(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
            handleScore(scorePoint);
        } else if (scorePoint.score.compareTo(BigDecimal.valueOf(5)) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_5 : R.raw.target_shoot_5);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
            scoreMsgBean.ringTime5++;
            handleScore(scorePoint);
        } else if (scorePoint.score.compareTo(BigDecimal.valueOf(6)) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_6 : R.raw.target_shoot_6);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
            scoreMsgBean.ringTime6++;
            handleScore(scorePoint);
        } else if (scorePoint.score.compareTo(BigDecimal.valueOf(7)) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_7 : R.raw.target_shoot_7);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
            scoreMsgBean.ringTime7++;
            handleScore(scorePoint);
        } else if (scorePoint.score.compareTo(BigDecimal.valueOf(8)) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_8 : R.raw.target_shoot_8);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
            scoreMsgBean.ringTime8++;
            handleScore(scorePoint);
        } else if (scorePoint.score.compareTo(BigDecimal.valueOf(9)) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_9 : R.raw.target_shoot_9);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
            scoreMsgBean.ringTime9++;
            handleScore(scorePoint);
        } else if (scorePoint.score.compareTo(BigDecimal.valueOf(10)) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_10 : R.raw.target_shoot_10);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
            scoreMsgBean.ringTime10++;
            handleScore(scorePoint);
        }
        // With gun-fire images on, the image is chosen by gun type and any other type leaves the
        // previous image in place; with them off, the image is cleared and only the colour shows.
        if (isUseGunFire) {
            if (TextUtils.equals(matchBean.getGunType(), "手枪")) {
                binding.shootAnimaImg.setImageResource(getAnimaPistolShootRes());
            } else if (TextUtils.equals(matchBean.getGunType(), "步枪")) {
                binding.shootAnimaImg.setImageResource(getAnimaRifleShootRes());
            }
        } else {
            binding.shootAnimaImg.setImageResource(0);
        }
        setAnima(binding.shootAnimaImg);
    }

    /**
     * Copies the hit into the round's list, draws it on the live overlay using the camera's
     * selected size, and refreshes the counters. The ring counter must already be updated before
     * this call.
     */
    private void handleScore(ScorePoint scorePoint) {
        ATScoreBean scoreBean = new ATScoreBean();
        scoreBean.score = scorePoint.score;
        scoreBean.x = scorePoint.x;
        scoreBean.y = scorePoint.y;
        scoreBean.time = scorePoint.time;

        scoreList.add(scoreBean);
        binding.bulletLayout.setPoint(new BulletPointBean(scorePoint.x, scorePoint.y, scorePoint.score), mSelectSize.getWidth(), mSelectSize.getHeight());
        setScoreMsgView();
    }

    private void setShotRegion(boolean isRegionShow) {
        if (isRegionShow) {
            binding.shotRegion.setVisibility(View.VISIBLE);
        } else {
            binding.shotRegion.setVisibility(View.GONE);
        }
    }

    /**
     * Entry point from the service for a shot on the shot region; it starts the prepare sequence.
     */
    @Override
    public void onBtnCallBack() {
        prepareShot();
    }

    //开始准备打靶
    private void prepareShot() {
        // isPrepare blocks repeat calls until the service has actually started. It is cleared only
        // 100 ms after play starts, or by re_prepare.
        if (isPrepare) return;
        isPrepare = true;
        isStartShot = true;
        setShotRegion(false);
        playSound(R.raw.score_prepare);
        // The round's list, overlay points and ring counts are cleared here, so the end screen
        // reflects only this round.
        scoreList.clear();
        binding.bulletLayout.clearPoint();
        scoreMsgBean.clearRing();
        setScoreMsgView();
        binding.countDownTime.setText("倒计时：" + matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");
        closeEndView();
        if (!isTrain) {
            binding.correctBtn.setVisibility(View.INVISIBLE);
        }
        // Waits 600 ms before the visible countdown starts. The timer object is created once and
        // reused; cancelling it first makes sure an earlier countdown is not still running when
        // start() restarts it.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cancelPrepareTimer();
                if (prepareTimer == null) {
                    prepareTimer = new CountDownTimer(3000, 1000) {
                        @Override
                        public void onTick(long l) {
                            // Timer callbacks check that the activity still exists before touching
                            // views, since they can fire after the screen has closed.
                            if (!ActivityCollector.isActivityExist(nowClass)) return;
                            // The camera settings are fixed, and the exposure tape hidden, on the
                            // tick that displays 2. Each tick shows countDownNum and then lowers
                            // it by one.
                            if (countDownNum == 2) {
                                fixedCamera();
                                binding.tapeLayout.setVisibility(View.INVISIBLE);
                            }
                            binding.countDownTextLayout.setVisibility(View.VISIBLE);
                            binding.countDownText.setText("" + countDownNum);
                            countDownNum--;
                        }

                        @Override
                        public void onFinish() {
                            if (!ActivityCollector.isActivityExist(nowClass)) return;
                            binding.countDownTextLayout.setVisibility(View.GONE);
                            // countDownNum is reset here and in re_prepare so the next round
                            // counts down from 3 again.
                            countDownNum = 3;
                            playSoundOrder(R.raw.start_shot_target);
                            mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // In training with a zero time limit the service runs without
                                    // a countdown; every other case uses the timed mode.
                                    if (isTrain) {
                                        if (matchBean.getTargetSecond().compareTo(BigDecimal.valueOf(0)) > 0) {
                                            parseImgService.startCountDownPlay();
                                        } else {
                                            parseImgService.startPlay();
                                        }
                                    } else {
                                        parseImgService.startCountDownPlay();
                                    }
                                    isPrepare = false;
                                }
                            }, 100);
                            // The service's comparison image is saved now, and its path is what
                            // showEndView loads for the end-screen picture.
                            Mat mat = parseImgService.getCompareMat();
                            scoreImgPath = saveBitmap(mat);
                        }
                    };
                }
                prepareTimer.start();
            }
        }, 600);

    }

    /**
     * Ends a round that the service finishes itself. It shows results and unlocks the camera at
     * once, then after one second shows the shot region again and clears the service's
     * again-analyze flag so another round can begin. Unlike the timer path, it does not submit
     * results or restore the calibrate button.
     */
    @Override
    public void onScoreFinishCallBack() {
        playSoundOrder(R.raw.start_shot_target);
        isStartShot = false;
        showEndView();
        releaseFixedCamera();
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setShotRegion(true);
                showTapeIfSupported(binding.tapeLayout);
                parseImgService.setAgainAnalyze(false);
            }
        }, 1000);
    }

    @Override
    public void onTimerCountCallBack(long timeDistance) {
        // Posts to the UI thread before updating the label. The remaining time arrives in
        // milliseconds and is shown to two places, rounded down.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.countDownTime.setText("倒计时：" + MyUtil.divBigDecimal(timeDistance, 1000.0, 2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "s");
            }
        });
    }

    /**
     * Ends a round when its time runs out. It does the same as onScoreFinishCallBack and also
     * brings back the calibrate button that prepareShot hid. Results are submitted only for a
     * match, after showEndView has filled matchBean.
     */
    @Override
    public void onTimerStopCallBack() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                playSoundOrder(R.raw.start_shot_target);
                isStartShot = false;
                showEndView();
                binding.correctBtn.setVisibility(View.VISIBLE);
                releaseFixedCamera();
                if (!isTrain) {
                    submitResult();
                }
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setShotRegion(true);
                        showTapeIfSupported(binding.tapeLayout);
                        parseImgService.setAgainAnalyze(false);
                    }
                }, 1000);
            }
        });
    }

    /**
     * Only cancels; the timer is kept so prepareShot can start it again.
     */
    private void cancelPrepareTimer() {
        if (prepareTimer != null) {
            prepareTimer.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Before finishing, the calibrate button's image is reset and the calibration preview
        // cleared.
        if (id == R.id.out_btn) {
            playSound(R.raw.sound_click);
            binding.correctBtn.setImageResource(R.mipmap.ar_target_start_correct);
            binding.correctImg.setImageBitmap(null);
            finish();
        } else if (id == R.id.correct_btn) {
            adjustClick();
        } else if (id == R.id.start_analyze) {
            playSound(R.raw.sound_click);
            binding.judgeAnalyzeLayout.setVisibility(View.GONE);
            // The shot region is shown only when no round is in progress, so confirming
            // calibration during a round does not bring back the start target.
            if (!isStartShot) {
                setShotRegion(true);
            }
            parseImgService.setHandleMsg(true);
        } else if (id == R.id.restart_correct) {
            binding.judgeAnalyzeLayout.setVisibility(View.GONE);
            adjustClick();
        } else if (id == R.id.flash_btn) {
            playSound(R.raw.sound_click);
            // setFlash returns the new flash state, and the button icon is changed to match it.
            boolean flash = setFlash();
            if (flash) {
                binding.flashBtn.setImageResource(R.mipmap.ar_target_flash_d);
            } else {
                binding.flashBtn.setImageResource(R.mipmap.ar_target_flash_u);
            }
        } else if (id == R.id.setting_btn) {
            playSound(R.raw.sound_click);
            showSetting();
        } else if (id == R.id.end_close) {
            playSound(R.raw.sound_click);
            closeEndView();
        } else if (id == R.id.end_out) {
            playSound(R.raw.sound_click);
            binding.correctBtn.setImageResource(R.mipmap.ar_target_start_correct);
            binding.correctImg.setImageBitmap(null);
            finish();
        } else if (id == R.id.shot_region) {
            // Asks the service to check for a shot on the start region, which leads to
            // onBtnCallBack and prepareShot.
            parseImgService.prepare();
        } else if (id == R.id.re_prepare) {
            // Cancelling takes effect only while the countdown numbers are on screen. During the
            // first 600 ms delay or after play has started, this does nothing.
            if (binding.countDownTextLayout.getVisibility() == View.VISIBLE) {
                cancelPrepareTimer();
                binding.countDownTextLayout.setVisibility(View.GONE);
                countDownNum = 3;
                isPrepare = false;
                setShotRegion(true);
                showTapeIfSupported(binding.tapeLayout);
                binding.correctBtn.setVisibility(View.VISIBLE);
                releaseFixedCamera();
            }
        }
    }

    //校准间隔时间
    private void adjustClick() {
        // The button's tag holds the time of the last press, and any press within 500 ms of it is
        // ignored. The tag is updated on every press, even ignored ones, so presses at 1000 and
        // 1300 ms only let a third press through at 1800 ms or later.
        long nowTime = System.currentTimeMillis();
        boolean isAgain = true;
        if (binding.correctBtn.getTag() != null) {
            long oldTime = (long) binding.correctBtn.getTag();
            if ((nowTime - oldTime) < 500) {
                isAgain = false;
            }
        }
        binding.correctBtn.setTag(nowTime);
        if (!isAgain) return;
        //停止解析图像
        parseImgService.setHandleMsg(false);
        playSound(R.raw.sound_click);
        binding.correctText.setText("校准中...");
        // The callback shows whatever bitmap it is given. A null start point means calibration
        // failed and the confirm panel stays hidden; otherwise the panel appears so the user can
        // start analysis or calibrate again.
        parseImgService.setCompareMat(0, new ParseImgImplAccuracy.CompareMatCallBack() {
            @Override
            public void onCallBack(int[] startPoint, Bitmap bitmap) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                if (bitmap != null) {
                    binding.correctImg.setImageBitmap(bitmap);
                } else {
                    binding.correctImg.setImageBitmap(null);
                }
                if (startPoint == null) {
                    MyToast.showText(ATAccuracyActivity.this, "校准失败,请重试");
                    binding.correctText.setText("校准失败");
                } else {
                    binding.correctTips.setVisibility(View.GONE);
                    binding.judgeAnalyzeLayout.setVisibility(View.VISIBLE);
                    binding.correctText.setText("已获取校准图");
                }
            }
        });
    }

    /**
     * Submits the matchBean filled by showEndView together with the saved result image path.
     */
    private void submitResult() {
        submitResult(matchBean, scoreImgPath);
    }
}
