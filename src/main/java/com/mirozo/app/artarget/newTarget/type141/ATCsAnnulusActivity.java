/*
 * Runs one side-body target shooting session: it opens the camera preview, passes every frame to
 * ParseImgServiceKnnCsAnnulus, and reacts to that service's callbacks for marker alignment, each
 * scored hit, timer ticks and the end of a round. A round begins when the shot region is tapped,
 * which calls prepare() on the service; the service answers through onBtnCallBack, and prepareShot
 * then runs a three-second countdown, locks the camera, saves the reference image and starts
 * playback. Hits go into scoreList and the ring tallies in scoreMsgBean. When the shot limit or
 * the time limit is reached, showEndView fills matchBean and the result panel, submitResult
 * uploads the result outside training mode, and the shot region is enabled again for the next
 * round.
 */
package com.mirozo.app.artarget.newTarget.type141;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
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
import com.mirozo.app.databinding.ActivityArTargetCsAnnulusBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.tapeView.TapeVerticalView;
import com.mirozo.cvtarget.utils.ArucoCode;
import com.mirozo.cvtarget.utils.KnnScorePoint;
import com.mirozo.cvtarget.utils.MatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;


public class ATCsAnnulusActivity extends BaseArTargetActivity implements
        View.OnClickListener, ParseImgServiceKnnCsAnnulus.ScoreCallBack,
        TapeVerticalView.OnValueChangeListener {

    /**
     * View binding inflated in onCreate; every view reference in this class goes through it, so it
     * must be set before initView runs.
     */
    private ActivityArTargetCsAnnulusBinding binding;

    /**
     * Frame analyser and scorer. It is created in onCreate after the views exist and closed in
     * onDestroy or when the user leaves.
     */
    private ParseImgServiceKnnCsAnnulus parseImgService;

    //计时器（这个类就是CountDownTimer）
    private CountDownTimer prepareTimer;

    //检测的结果数据实体类
    private ATParamBean matchBean;
    /**
     * Ring tallies for the current round (ringTime4 to ringTime10, plus totals); cleared at the
     * start of each round in prepareShot.
     */
    private ATScoreMsgBean scoreMsgBean = new ATScoreMsgBean();
    /**
     * One entry per recorded shot in the current round, in arrival order; showEndView relies on
     * that order for first-shot and average-interval timing.
     */
    private List<ATScoreBean> scoreList = new ArrayList<>();
    /**
     * File path of the reference image saved when the countdown starts; it is loaded into the
     * result panel and submitted with the result.
     */
    private String scoreImgPath;

    // 是否准备
    private boolean isPrepare = false;

    // 准备计时器
    private int countDownNum = 3;

    /**
     * Becomes true once the user has confirmed alignment while a marker was present; after that
     * the confirm overlay is never shown again.
     */
    private boolean isAnalyzeSuccessClick = false;

    /**
     * 入口
     */
    public static void startActivity(Context context, ATParamBean matchBean) {
        // Starts the activity without an isTrain extra, so onCreate reads false and the session
        // runs in scored mode.
        Intent intent = new Intent(context, ATCsAnnulusActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ATParamBean", matchBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 入口
     */
    public static void startActivity(Context context, ATParamBean matchBean, boolean isTrain) {
        // The same launch, but it also passes isTrain, which selects training labels, skips result
        // submission and can allow untimed play.
        Intent intent = new Intent(context, ATCsAnnulusActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ATParamBean", matchBean);
        intent.putExtra("isTrain", isTrain);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityArTargetCsAnnulusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // isTrain is an inherited field; it has to be read before the label and behaviour branches
        // further down in onCreate.
        isTrain = getIntent().getBooleanExtra("isTrain", false);
        matchBean = getIntent().getExtras().getParcelable("ATParamBean");

        // Asks the base class for a 960x540 preview; the chosen size later arrives as mSelectSize
        // and drives the point and marker overlays.
        initPreviewSize(960, 540);

        initView();
        initEndView();

        // Runs after the settings panel changes. It pushes the identify mode to the service and
        // writes the new gun type and distance back into matchBean, so the submitted result
        // matches what is shown on screen.
        initSettingMoreUtil(binding.outsideLayout, () -> {
            parseImgService.setIdentifyMode(identifyMode);
            refreshOutdoorTip(binding.outdoorTip);
            matchBean.setGunType(gunType);
            binding.gunType.setText("枪支类型：" + matchBean.getGunType());
            matchBean.setShootDistance(shootDistance);
            binding.shootDistance.setText("射击距离：" + matchBean.getShootDistance());
        });
        refreshOutdoorTip(binding.outdoorTip);

        parseImgService = new ParseImgServiceKnnCsAnnulus(this);
        parseImgService.setScoreCallBack(this);
        parseImgService.setIdentifyMode(identifyMode);
        // The time and shot limits come from matchBean; the service uses them to decide when to
        // fire onTimerStopCallBack or onScoreFinishCallBack.
        parseImgService.setMaxSecond(matchBean.getTargetSecond());
        parseImgService.setMaxCount(matchBean.getTargetTimes());

        // A time limit of zero means the round is untimed, so the countdown label is hidden.
        // compareTo is used so that 0 and 0.00 are treated as equal.
        if (matchBean.getTargetSecond().compareTo(BigDecimal.valueOf(0)) == 0) {
            binding.countDownTime.setVisibility(View.GONE);
        } else {
            binding.countDownTime.setVisibility(View.VISIBLE);
            binding.countDownTime.setText("倒计时：" + matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");
        }

        // A target count of 0 means no shot limit, so only the running count is shown; otherwise
        // it reads as, for example, 3/10.
        if (matchBean.getTargetTimes() == 0) {
            binding.targetNowShoot.setText("击发数：" + scoreList.size());
        } else {
            binding.targetNowShoot.setText("击发数：" + scoreList.size() + "/" + matchBean.getTargetTimes());
        }

        // In training the two summary slots show total rings and hits; in scored mode they show
        // the computed score and total rings, matching the branches in showEndView.
        if (isTrain) {
            binding.endScoreAllTitle.setText("总环数");
            binding.endRingAllTitle.setText("上靶数");
            postUserBehavior("开始使用", "侧身靶训练");
        } else {
            binding.endScoreAllTitle.setText("总分数");
            binding.endRingAllTitle.setText("总环数");
            postUserBehavior("开始使用", "侧身靶");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isTrain) {
            postUserBehavior("结束使用", "侧身靶训练");
        } else {
            postUserBehavior("结束使用", "侧身靶");
        }

        // Closes the analyser and stops any pending countdown, so neither keeps running after the
        // views are gone.
        parseImgService.closeService();
        cancelPrepareTimer();
    }

    // 初始化界面
    private void initView() {

        binding.tapeView.setOnValueChangeListener(this);

        // 注册点击事件
        binding.shotRegion.setOnClickListener(this);
        binding.outBtn.setOnClickListener(this);

        // mTextureView is a base-class field; it must be assigned before initTextureView so the
        // base class attaches the camera preview to this view.
        mTextureView = binding.textureView;
        initTextureView();

        binding.targetType.setText("打靶模式：" + matchBean.getTargetTypeName());
        binding.gunType.setText("枪支类型：" + matchBean.getGunType());
        binding.shootDistance.setText("射击距离：" + matchBean.getShootDistance());
        binding.targetPaperType.setText("靶纸类型：" + matchBean.getTargetPaperName());

        binding.flashBtn.setOnClickListener(this);
        binding.settingBtn.setOnClickListener(this);

        binding.rePrepare.setOnClickListener(this);

        binding.confirmBtn.setOnClickListener(this);

    }

    // 初始化完成界面
    private void initEndView() {
        binding.endOut.setOnClickListener(this);
        binding.endClose.setOnClickListener(this);
        binding.endTitle.setTypeface(MyUtil.getTypeface(this));
    }

    // 完成结果界面是否显示
    private boolean isEndViewShow() {
        return binding.endLayout.getVisibility() == View.VISIBLE;
    }

    // 显示完成结果界面
    private void showEndView() {
        // Only toggles visibility when the panel is hidden. The result data below is recomputed on
        // every call.
        if (!isEndViewShow()) {
            binding.endLayout.setVisibility(View.VISIBLE);
            binding.endLayoutBg.setVisibility(View.VISIBLE);
        }
        matchBean.setTargetPaperWidth(parseImgService.getImgWidth());
        matchBean.setTargetPaperHeight(parseImgService.getImgHeight());
        long timeDistance = parseImgService.getTimeDistance();
        // Elapsed round time, passed as milliseconds over 1000 with scale 2 and ROUND_DOWN, and
        // stored as seconds.
        BigDecimal timeBigDecimal = MyUtil.divBigDecimal(timeDistance, 1000.0, 2, BigDecimal.ROUND_DOWN);
        matchBean.setShootAllTime(timeBigDecimal);
        double sumScore = 0;
        // Scored mode only: a time score of 100 at 2 s or less, falling 0.1 per extra millisecond
        // and reaching 0 at 3 s, then 2 points off for each ring short of 50. For example, 2500 ms
        // gives (1000-500)*100/1000 = 50, and 45 rings subtract 10, for 40. Reaching getMaxTime
        // forces the time part to 0. Training leaves the score at 0.
        if (!isTrain) {
            if (timeDistance >= parseImgService.getMaxTime()) {
                sumScore = 0;
            } else if (timeDistance <= 2000) {
                sumScore = 100;
            } else {
                sumScore = 1000 - (timeDistance - 2000);
                sumScore = sumScore * 100 / 1000;
            }
            sumScore = sumScore - (((50 - scoreMsgBean.getAllRing()) * 2));
            // A time part that is zero or negative minus the ring penalty can fall below zero, so
            // the total is clamped to 0.
            if (sumScore < 0) {
                sumScore = 0;
            }
        }
        BigDecimal scoreBigDecimal = BigDecimal.valueOf(sumScore).setScale(2, BigDecimal.ROUND_DOWN);
        matchBean.setShootScore(scoreBigDecimal);

        matchBean.setShootAllRing(BigDecimal.valueOf(scoreMsgBean.getAllRing()));
        matchBean.setShootAllCount(scoreMsgBean.getAllCount());

        BigDecimal avgShootSpeed = null;
        // Average interval between shots, from the first to the last shot divided by the number of
        // gaps. Shots at 1000, 2500 and 4000 ms give 3000/(2*1000) = 1.5 s. With fewer than two
        // shots the value stays null.
        if (scoreList.size() > 1) {
            avgShootSpeed = MyUtil.divBigDecimal(
                    scoreList.get(scoreList.size() - 1).time - scoreList.get(0).time,
                    (scoreList.size() - 1) * 1000, 2, BigDecimal.ROUND_DOWN);
        }

        BigDecimal readyTimeBigDecimal = null;
        // Time from the round start reported by the service to the first shot, in seconds to 3
        // places; null when no shot was recorded.
        if (scoreList.size() > 0) {
            readyTimeBigDecimal = MyUtil.divBigDecimal(
                    scoreList.get(0).time - parseImgService.getEveryStartTime(),
                    1000.0, 3, BigDecimal.ROUND_DOWN);
        }
        matchBean.setAvgShootSpeed(avgShootSpeed);
        matchBean.setTotalBullets(scoreList.size());
        matchBean.setFirstGunTime(readyTimeBigDecimal);
        matchBean.setTrainTime(parseImgService.getTrainTime());
        // HTML escaping is off, so characters such as < and = appear as written in the shot JSON
        // stored on matchBean.
        Gson gson = new GsonBuilder()
                .disableHtmlEscaping()
                .create();
        matchBean.setShootData(gson.toJson(scoreList));

        binding.endScore10.setText(scoreMsgBean.ringTime10 + "");
        binding.endScore9.setText(scoreMsgBean.ringTime9 + "");
        binding.endScore8.setText(scoreMsgBean.ringTime8 + "");
        binding.endScore7.setText(scoreMsgBean.ringTime7 + "");
        binding.endScore6.setText(scoreMsgBean.ringTime6 + "");
        binding.endScore5.setText(scoreMsgBean.ringTime5 + "");
        binding.endScore4.setText(scoreMsgBean.ringTime4 + "");

        binding.endScoreTime.setText(timeBigDecimal.stripTrailingZeros().toPlainString() + "s");
        if (!isTrain) {
            binding.endScoreAll.setText(scoreBigDecimal.stripTrailingZeros().toPlainString());
            binding.endRingAll.setText(scoreMsgBean.getAllRing() + "");
        } else {
            binding.endScoreAll.setText(scoreMsgBean.getAllRing() + "");
            binding.endRingAll.setText(scoreMsgBean.getAllCount() + "");
        }
        binding.endCountAll.setText(scoreMsgBean.getAllCount() + "");
        binding.endShootAll.setText(scoreList.size() + "");
        if (avgShootSpeed != null) {
            binding.endAverageAll.setText("平均射速" + avgShootSpeed.stripTrailingZeros().toPlainString() + "s");
        } else {
            binding.endAverageAll.setText("平均射速0s");
        }

        // Disk caching is off, so the image is always read from the file saved in this session.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .placeholder(R.mipmap.load_default_s)
                .error(R.mipmap.load_empty_s)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(getApplicationContext())
                .asBitmap()
                .load(scoreImgPath)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        MyUtil.DLog("CameraActivity", "照片宽高：" + resource.getWidth() + "    " + resource.getHeight());
                        binding.endScoreImg.setImageBitmap(resource);
                        // Points are drawn only after the image has loaded, scaled to the
                        // service's image size, because scoreX and scoreY are in that coordinate
                        // space. The live overlay in handleScore uses preview coordinates instead.
                        binding.endBulletLayout.setPoints(scoreList, parseImgService.getImgWidth(), parseImgService.getImgHeight());
                    }
                });

    }

    // 关闭完成结果界面
    private void closeEndView() {
        if (isEndViewShow()) {
            binding.endLayout.setVisibility(View.GONE);
            binding.endLayoutBg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChange(float value) {
        // The tape view reports a float, which is truncated to an int exposure step.
        changeExposure((int) value);
    }

    // 设置环数分布视图
    private void setScoreMsgView() {
        binding.targetScore10.setText(scoreMsgBean.ringTime10 + "次");
        binding.targetScore9.setText(scoreMsgBean.ringTime9 + "次");
        binding.targetScore8.setText(scoreMsgBean.ringTime8 + "次");
        binding.targetScore7.setText(scoreMsgBean.ringTime7 + "次");
        binding.targetScore6.setText(scoreMsgBean.ringTime6 + "次");
        binding.targetScore5.setText(scoreMsgBean.ringTime5 + "次");
        binding.targetScore4.setText(scoreMsgBean.ringTime4 + "次");

        binding.targetCountAll.setText(scoreMsgBean.getAllCount() + "次");
        binding.targetScoreAll.setText(scoreMsgBean.getAllRing() + "环");

        if (matchBean.getTargetTimes() == 0) {
            binding.targetNowShoot.setText("击发数：" + scoreList.size());
        } else {
            binding.targetNowShoot.setText("击发数：" + scoreList.size() + "/" + matchBean.getTargetTimes());
        }


    }

    @Override
    protected void initCamera2Success() {
        // The exposure ruler is shown only when the camera reports a usable AE range, with both
        // bounds non-zero; it starts at the midpoint of the upper bound.
        if (exposureAeRanges != null && exposureAeRanges.getLower() != 0 && exposureAeRanges.getUpper() != 0) {
            binding.tapeLayout.setVisibility(View.VISIBLE);
            binding.tapeView.setValue(0, exposureAeRanges.getLower(), exposureAeRanges.getUpper(),
                    1, exposureAeRanges.getUpper() / 2);
        }
        parseImgService.setPrepareWidth(prepareWidth);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.shotRegion.getLayoutParams();
        // Scales the service's prepare width from preview pixels to on-screen pixels. With a ratio
        // height of 1080, prepareWidth 270 and a selected height of 540, the region is 540 px
        // wide. A height of -1 is MATCH_PARENT.
        layoutParams.width = mTextureView.getmRatioHeight() * prepareWidth / mSelectSize.getHeight();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.shotRegion.setLayoutParams(layoutParams);
    }

    @Override
    protected void onImageGetData(MatUtils.YuvByte data) {
        super.onImageGetData(data);
        // Rotation in degrees between the display and the sensor, for example displayRotation 1
        // with a 90-degree sensor gives 0, so the service can rotate frames upright before
        // analysing them.
        parseImgService.setParseImg(data, displayRotation * 90 - mCameraSensorOrientation);
    }

    @Override
    protected void onCameraOpened() {

        // Width left beside the preview. The parameter panel is widened to fill it only when it
        // exceeds MyUtil.mm2px of 404; otherwise the layout's own width is kept.
        int paramWidth = binding.outsideLayout.getWidth() - mTextureView.getmRatioWidth();
        if (paramWidth > (int) MyUtil.mm2px(getResources(), 404.0F)) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.paramLayout.getLayoutParams();
            layoutParams.width = paramWidth;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.paramLayout.setLayoutParams(layoutParams);
        }

    }

    @Override
    public void onScoreCallBack(KnnScorePoint scorePoint) {
        // 开火动画加在这里
        if (scorePoint.score.compareTo(BigDecimal.valueOf(0)) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
            handleScore(scorePoint);
        } else if (scorePoint.score.compareTo(BigDecimal.valueOf(4)) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_4 : R.raw.target_shoot_4);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
            scoreMsgBean.ringTime4++;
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

        // The muzzle image depends on the gun type; a gun type matching neither branch leaves the
        // previous image in place, and with gun fire off the image is cleared.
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
     * Copies the hit into scoreList, using scoreX and scoreY in service image space, and draws it
     * live with pointX and pointY against the preview size, then refreshes the tallies and the
     * shot count.
     */
    private void handleScore(KnnScorePoint scorePoint) {
        ATScoreBean scoreBean = new ATScoreBean();
        scoreBean.score = scorePoint.score;
        scoreBean.x = scorePoint.scoreX;
        scoreBean.y = scorePoint.scoreY;
        scoreBean.time = scorePoint.time;
        scoreList.add(scoreBean);
        binding.bulletLayout.setPoint(new BulletPointBean(scorePoint.pointX, scorePoint.pointY, scorePoint.score),
                mSelectSize.getWidth(), mSelectSize.getHeight());
        setScoreMsgView();
    }

    @Override
    public void onScoreFinishCallBack() {
        // Order matters here: showEndView fills matchBean before submitResult sends it, and the
        // camera lock is released before the shot region reappears one second later.
        playSoundOrder(R.raw.start_shot_target);
        showEndView();
        submitResult();
        releaseFixedCamera();
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setShotRegion(true);
                showTapeIfSupported(binding.tapeLayout);
                parseImgService.setUsePrepareAnalyze(true);
            }
        }, 1000);
    }

    private void setShotRegion(boolean isRegionShow) {
        if (isRegionShow) {
            binding.shotRegion.setVisibility(View.VISIBLE);
        } else {
            binding.shotRegion.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBtnCallBack() {
        prepareShot();
    }

    // 准备打靶
    private void prepareShot() {
        // isPrepare blocks repeated starts while a countdown is pending; it is cleared only once
        // playback has started or the countdown is cancelled.
        if (!isPrepare) {
            isPrepare = true;
            setShotRegion(false);
            playSoundOrder(R.raw.score_prepare);
            // Clears the previous round's shots, tallies and overlay, and closes the result panel,
            // before the new countdown begins.
            scoreList.clear();
            binding.bulletLayout.clearPoint();
            scoreMsgBean.clearRing();
            setScoreMsgView();
            closeEndView();
            binding.countDownTime.setText("倒计时：" + matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The timer is created once and then reused. Cancelling first stops any
                    // countdown already running before start() restarts it from 3 s.
                    cancelPrepareTimer();
                    if (prepareTimer == null) {
                        prepareTimer = new CountDownTimer(3000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Ticks and finish are ignored if this activity has already been
                                // removed from ActivityCollector.
                                if (!ActivityCollector.isActivityExist(nowClass)) {
                                    return;
                                }
                                // A 3000 ms timer with 1000 ms steps shows 3, 2, 1. On the tick
                                // that shows 2, exposure is locked and the exposure ruler is
                                // hidden so the light stays fixed during the round.
                                if (countDownNum == 2) {
                                    fixedCamera();
                                    binding.tapeLayout.setVisibility(View.INVISIBLE);
                                }
                                binding.countDownTextLayout.setVisibility(View.VISIBLE);
                                binding.countDownText.setText(countDownNum + "");
                                countDownNum--;
                            }

                            @Override
                            public void onFinish() {
                                if (!ActivityCollector.isActivityExist(nowClass)) {
                                    return;
                                }
                                binding.countDownTextLayout.setVisibility(View.GONE);
                                // Reset so the next countdown starts again from 3.
                                countDownNum = 3;

                                playSoundOrder(R.raw.start_shot_target);

                                mainHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Training without a time limit starts untimed playback.
                                        // Every scored round, and every timed training round, uses
                                        // the countdown mode that ends through
                                        // onTimerStopCallBack.
                                        if (isTrain) {
                                            if (matchBean.getTargetSecond().compareTo(BigDecimal.ZERO) > 0) {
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
                            }
                        };
                    }
                    prepareTimer.start();

                    // The reference frame is saved right after the countdown starts; showEndView
                    // and submitResult later use its path.
                    scoreImgPath = saveBitmap(parseImgService.getEffectiveMat());
                }
            }, 600);
        }
    }

    @Override
    public void onTimerCountCallBack(long timeDistance) {
        // Posted with runOnUiThread because this callback changes views; the label shows the
        // remaining time in seconds, rounded down to 2 places.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.countDownTime.setText("倒计时：" + MyUtil.divBigDecimal(timeDistance, 1000.0, 2, BigDecimal.ROUND_DOWN)
                        .stripTrailingZeros().toPlainString() + "s");
            }
        });
    }

    @Override
    public void onTimerStopCallBack() {
        // Ends a timed round with the same steps as onScoreFinishCallBack, run on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                playSoundOrder(R.raw.start_shot_target);
                showEndView();
                submitResult();
                releaseFixedCamera();
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setShotRegion(true);
                        showTapeIfSupported(binding.tapeLayout);
                        parseImgService.setUsePrepareAnalyze(true);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onCorrectCallBack(ArucoCode code) {
        // The marker overlay is redrawn on every call, including with null, which goes to
        // refreshView as it is.
        binding.codeAdjustView.refreshView(code, mSelectSize.getWidth(), mSelectSize.getHeight());
        // No marker is visible: the move hint is shown and the shot region is hidden. The confirm
        // overlay is also hidden, unless the user has already confirmed once.
        if (code == null) {
            binding.moveText.setVisibility(View.VISIBLE);
            setShotRegion(false);
            if (!isAnalyzeSuccessClick) {
                binding.confirmBg.setVisibility(View.GONE);
            }
        } else {
            // When the service holds no code yet, this counts as a new detection: the adjust
            // prompt plays and, before the first confirmation, the confirm overlay appears.
            if (parseImgService.getArucoCode() == null) {
                playSoundOrder(R.raw.target_new_adjust);
                if (!isAnalyzeSuccessClick) {
                    binding.confirmBg.setVisibility(View.VISIBLE);
                }
            }
            binding.moveText.setVisibility(View.GONE);
            // The shot region comes back only after prepare analysis has been enabled, by
            // confirm_btn or at the end of a round.
            if (parseImgService.isUsePrepareAnalyze()) {
                setShotRegion(true);
            }
        }
    }

    // 停止计时器事件
    private void cancelPrepareTimer() {
        if (prepareTimer != null) {
            prepareTimer.cancel();
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Closes the analysis service before finish(); onDestroy calls closeService again.
        if (viewId == R.id.out_btn) {
            playSound(R.raw.sound_click);
            parseImgService.closeService();
            finish();
        } else if (viewId == R.id.flash_btn) {
            playSound(R.raw.sound_click);
            if (setFlash()) {
                binding.flashBtn.setImageResource(R.mipmap.ar_target_flash_d);
            } else {
                binding.flashBtn.setImageResource(R.mipmap.ar_target_flash_u);
            }
        } else if (viewId == R.id.setting_btn) {
            playSound(R.raw.sound_click);
            showSetting();
        } else if (viewId == R.id.end_close) {
            playSound(R.raw.sound_click);
            closeEndView();
        } else if (viewId == R.id.end_out) {
            playSound(R.raw.sound_click);
            parseImgService.closeService();
            finish();
        } else if (viewId == R.id.shot_region) {
            // Only asks the service to prepare; the countdown itself starts when the service calls
            // onBtnCallBack.
            parseImgService.prepare();
        } else if (viewId == R.id.re_prepare) {
            // Cancelling works only while the 3-2-1 overlay is visible. It undoes what prepareShot
            // and onTick set up: the timer, the counter, the isPrepare flag, the hidden region and
            // ruler, and the exposure lock.
            if (binding.countDownTextLayout.getVisibility() == View.VISIBLE) {
                cancelPrepareTimer();
                binding.countDownTextLayout.setVisibility(View.GONE);
                countDownNum = 3;
                isPrepare = false;
                setShotRegion(true);
                showTapeIfSupported(binding.tapeLayout);
                releaseFixedCamera();
                parseImgService.stopPrepare();
            }
        } else if (viewId == R.id.confirm_btn) {
            // The overlay hides at once, but shooting is enabled only if a marker is still
            // detected 3 s later; if the marker is lost, nothing changes and isAnalyzeSuccessClick
            // stays false.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (parseImgService.getArucoCode() != null) {
                        // 允许打靶
                        parseImgService.setUsePrepareAnalyze(true);
                        setShotRegion(true);
                        isAnalyzeSuccessClick = true;
                    }
                }
            }, 3000);
            binding.confirmBg.setVisibility(View.GONE);
        }
    }

    // 提交成绩
    private void submitResult() {
        // Only scored rounds are submitted, through the two-argument overload, using matchBean as
        // filled by showEndView and the saved image path.
        if (!isTrain) {
            submitResult(matchBean, scoreImgPath);
        }
    }

}
