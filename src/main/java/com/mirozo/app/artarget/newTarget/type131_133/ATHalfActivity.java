/*
 * Runs a half-body ring-target shooting session on a camera preview: the activity feeds each
 * camera frame to ParseImgServiceKnnHalf and reacts to its callbacks for marker alignment, hit
 * scores, the countdown and the end of the round. The flow is that the service detects the marker
 * and onCorrectCallBack shows the confirm button. Confirming enables preparation, a tap on the
 * shot region goes to the service, and onBtnCallBack runs a 3-2-1 countdown before scoring starts.
 * Each scored hit is added to scoreList and scoreMsgBean, which are cleared at every preparation.
 * When the timer stops, the totals are written into matchBean, shown in the end panel and, outside
 * training, submitted.
 */
package com.mirozo.app.artarget.newTarget.type131_133;

import android.annotation.SuppressLint;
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
import com.mirozo.app.databinding.ActivityArTargetHalfBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.tapeView.TapeVerticalView;
import com.mirozo.cvtarget.utils.ArucoCode;
import com.mirozo.cvtarget.utils.KnnScorePoint;
import com.mirozo.cvtarget.utils.MatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;


public class ATHalfActivity extends BaseArTargetActivity implements View.OnClickListener, ParseImgServiceKnnHalf.ScoreCallBack, TapeVerticalView.OnValueChangeListener {

    /**
     * View binding inflated in onCreate; every view access in this class goes through it, so no
     * method may run before onCreate sets it.
     */
    private ActivityArTargetHalfBinding binding;
    /**
     * Created in onCreate after initSettingMoreUtil, which is safe only because the settings
     * lambda that uses it runs later, when settings change.
     */
    private ParseImgServiceKnnHalf parseImgService;
    private CountDownTimer prepareTimer;
    /**
     * Session parameters passed in through the intent; they are updated from settings and filled
     * with the results in showEndView before submission.
     */
    private ATParamBean matchBean;
    /**
     * Per-ring hit counters and totals for the current round, reset by clearRing at each
     * preparation.
     */
    private ATScoreMsgBean scoreMsgBean = new ATScoreMsgBean();
    /**
     * Every recorded shot of the current round in arrival order; showEndView relies on that order
     * to take the first and last shot times.
     */
    private List<ATScoreBean> scoreList = new ArrayList<>();
    /**
     * Set when preparation begins and cleared only once scoring starts or the countdown is
     * cancelled, so repeated taps can't start a second countdown.
     */
    private boolean isPrepare = false;//是否处于准备状态
    /**
     * Number shown on the next countdown tick; it goes 3, 2, 1 and is reset to 3 when the
     * countdown finishes or is cancelled.
     */
    private int countDownNum = 3;
    /**
     * Path of the frame saved at the start of the countdown, later loaded in the end panel and
     * submitted with the result.
     */
    private String scoreImgPath;
    /**
     * Becomes true once a confirm succeeds; after that, marker callbacks no longer show or hide
     * the confirm button.
     */
    private boolean isAnalyzeSuccessClick = false;

    /**
     * Starts the activity without the training flag, so onCreate reads isTrain as false.
     */
    public static void startActivity(Context mContext, ATParamBean param) {
        Intent intent = new Intent(mContext, ATHalfActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ATParamBean", param);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Same as the other overload, but also passes isTrain, which selects untimed training when the
     * target seconds are zero.
     */
    public static void startActivity(Context mContext, ATParamBean param, boolean isTrain) {
        Intent intent = new Intent(mContext, ATHalfActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ATParamBean", param);
        intent.putExtra("isTrain",isTrain);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityArTargetHalfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The parameter bean is read without a null check, so callers must start this screen
        // through one of the startActivity helpers.
        isTrain = getIntent().getBooleanExtra("isTrain", false);
        matchBean = getIntent().getExtras().getParcelable("ATParamBean");
        // The preview size is set before initView, because initView calls initTextureView.
        initPreviewSize(960, 540);
        initView();
        initEndView();
        // When settings change, the new identify mode, gun type and shooting distance are pushed
        // to the service, matchBean and the labels.
        initSettingMoreUtil(binding.outsideLayout, () -> {
            parseImgService.setIdentifyMode(identifyMode);
            refreshOutdoorTip(binding.outdoorTip);

            matchBean.setGunType(gunType);
            binding.gunType.setText("枪支类型：" + matchBean.getGunType());
            matchBean.setShootDistance(shootDistance);
            binding.shootDistance.setText("射击距离：" + matchBean.getShootDistance());
        });
        refreshOutdoorTip(binding.outdoorTip);

        parseImgService = new ParseImgServiceKnnHalf(this);
        parseImgService.setScoreCallBack(this);
        parseImgService.setIdentifyMode(identifyMode);
        // The round length in seconds bounds the service's timed play.
        parseImgService.setMaxSecond(matchBean.getTargetSecond());

        // In training, a target time of zero means no time limit, so the countdown label is
        // hidden; a match always shows it, e.g. 30.00 displays as "倒计时：30s" after
        // stripTrailingZeros.
        if (isTrain) {
            if(matchBean.getTargetSecond().compareTo(BigDecimal.valueOf(0))==0){//判断是否为限时模式
                binding.countDownTime.setVisibility(View.GONE);
            }else{
                binding.countDownTime.setVisibility(View.VISIBLE);
                binding.countDownTime.setText("倒计时：" + matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");
            }
        } else {
            binding.countDownTime.setVisibility(View.VISIBLE);
            binding.countDownTime.setText("倒计时：" + matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");
        }
        // A target shot count of zero means unlimited, so only the current count is shown;
        // otherwise it reads as a fraction, e.g. "击发数：0/10".
        if (matchBean.getTargetTimes() == 0) {
            binding.targetNowShoot.setText("击发数：" + scoreList.size());
        } else {
            binding.targetNowShoot.setText("击发数：" + scoreList.size() + "/" + matchBean.getTargetTimes());
        }
        if (isTrain) {
            postUserBehavior("开始使用", "半身环靶训练");
        } else {
            postUserBehavior("开始使用", "半身环靶");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //行为采集
        if (isTrain) {
            postUserBehavior("开始使用", "半身环靶训练");
        } else {
            postUserBehavior("开始使用", "半身环靶");
        }
        // Stops the image service and any pending countdown so no callback reaches views after
        // destruction.
        parseImgService.closeService();
        cancelPrepareTimer();
    }

    private void initView() {
        binding.tapeView.setOnValueChangeListener(this);
        binding.shotRegion.setOnClickListener(this);
        binding.outBtn.setOnClickListener(this);

        // The texture view is assigned to the inherited field before initTextureView, which works
        // on mTextureView.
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

    private void initEndView() {
        binding.endOut.setOnClickListener(this);

        binding.endClose.setOnClickListener(this);

        binding.endTitle.setTypeface(MyUtil.getTypeface(this)); //设置字体

        binding.endScoreAllTitle.setText("总环数");
        binding.endCountAllTitle.setText("上靶数");
    }

    /**
     * The end panel is treated as open whenever its main layout is visible; the background layer
     * is toggled with it.
     */
    private boolean isEndViewShow() {
        return binding.endLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Fills matchBean with the round's results, shows them in the end panel and draws the hits
     * over the saved target image; submitResult depends on this having run first.
     */
    private void showEndView() {
        if (!isEndViewShow()) {
            binding.endLayout.setVisibility(View.VISIBLE);
            binding.endLayoutBg.setVisibility(View.VISIBLE);
        }
        matchBean.setTargetPaperWidth(parseImgService.getImgWidth());
        matchBean.setTargetPaperHeight(parseImgService.getImgHeight());
        matchBean.setShootAllRing(BigDecimal.valueOf(scoreMsgBean.getAllRing()));
        matchBean.setShootAllCount(scoreMsgBean.getAllCount());
        // The elapsed time in ms is divided by 1000 at scale 2 rounding down, e.g. 12345 ms gives
        // 12.34 s.
        BigDecimal shootAllTime = MyUtil.divBigDecimal(parseImgService.getTimeDistance(), 1000, 2, BigDecimal.ROUND_DOWN);
        matchBean.setShootAllTime(shootAllTime);
        BigDecimal avgShootSpeed = null;
        // The average interval needs at least two shots: with times 1000, 2500, 4000 and 5800 ms
        // it is (5800 - 1000) / (1000 * 3) = 1.60, shown as "1.6s".
        if (scoreList.size() > 1) {
            avgShootSpeed = MyUtil.divBigDecimal(
                    scoreList.get(scoreList.size() - 1).time - scoreList.get(0).time, 1000 * (scoreList.size() - 1), 2, BigDecimal.ROUND_DOWN);
        }
        BigDecimal timeFirstShot = null;
        // The first-shot time is measured from the service's start time of this round at scale 3;
        // with no shots it stays null.
        if (scoreList.size() > 0) {
            timeFirstShot = MyUtil.divBigDecimal(scoreList.get(0).time - parseImgService.getEveryStartTime(), 1000, 3, BigDecimal.ROUND_DOWN);
        }
        matchBean.setAvgShootSpeed(avgShootSpeed);
        matchBean.setTotalBullets(scoreList.size());
        matchBean.setFirstGunTime(timeFirstShot);
        matchBean.setTrainTime(parseImgService.getTrainTime());//训练时间
        // HTML escaping is disabled so the shot JSON keeps characters such as < and = literally.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        matchBean.setShootData(gson.toJson(scoreList));

        binding.endScore10.setText("" + scoreMsgBean.ringTime10);
        binding.endScore9.setText("" + scoreMsgBean.ringTime9);
        binding.endScore8.setText("" + scoreMsgBean.ringTime8);
        binding.endScore7.setText("" + scoreMsgBean.ringTime7);
        binding.endScore6.setText("" + scoreMsgBean.ringTime6);
        binding.endScore5.setText("" + scoreMsgBean.ringTime5);
        binding.endScore4.setText("" + scoreMsgBean.ringTime4);
        binding.endScoreAll.setText("" + scoreMsgBean.getAllRing());
        binding.endCountAll.setText("" + scoreMsgBean.getAllCount());
        binding.endScoreTime.setText("" + shootAllTime.stripTrailingZeros().toPlainString() + "s");
        if (avgShootSpeed != null) {
            binding.endAverageAll.setText("平均射速" + avgShootSpeed.stripTrailingZeros().toPlainString() + "s");
        } else {
            // With fewer than two shots the average is shown as 0s.
            binding.endAverageAll.setText("平均射速" + 0 + "s");
        }
        // Disk caching is off because the same saved image path may hold a different frame each
        // round.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .placeholder(R.mipmap.load_default_s)  //占位加载图片
                .error(R.mipmap.load_empty_s)    //加载失败显示图片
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
                        // Hit markers are placed only once the bitmap is ready, scaled to the
                        // service's image size and not to the preview size.
                        binding.endBulletLayout.setPoints(scoreList, parseImgService.getImgWidth(), parseImgService.getImgHeight());
                    }
                });
    }

    private void closeEndView() {
        if (isEndViewShow()) {
            binding.endLayout.setVisibility(View.GONE);
            binding.endLayoutBg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChange(float value) {
        // The tape's float value is truncated to an int exposure step.
        changeExposure((int) value);
    }

    /**
     * Refreshes the live per-ring counters, totals and shot count from scoreMsgBean and scoreList.
     */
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
        //曝光范围
        if (exposureAeRanges != null && exposureAeRanges.getLower() != 0 && exposureAeRanges.getUpper() != 0) {
            binding.tapeLayout.setVisibility(View.VISIBLE);
            binding.tapeView.setValue(0, exposureAeRanges.getLower(),
                    exposureAeRanges.getUpper(), 1, exposureAeRanges.getUpper() / 2);
        }

        parseImgService.setPrepareWidth(prepareWidth);
        //半身环靶整个布局
        ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) binding.shotRegion.getLayoutParams();
        mp.width = mTextureView.getmRatioHeight() * prepareWidth / mSelectSize.getHeight();
        mp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.shotRegion.setLayoutParams(mp);
    }

    @Override
    protected void onImageGetData(MatUtils.YuvByte data) {
        super.onImageGetData(data);
        // Each frame goes to the service along with the rotation between display and sensor in
        // degrees, e.g. display rotation 1 with sensor 90 gives 0.
        parseImgService.setParseImg(data, displayRotation * 90 - mCameraSensorOrientation);
    }

    /**
     * 相机成功开启后相关操作
     */
    @Override
    protected void onCameraOpened() {
        // The parameter panel is widened to fill the space beside the camera preview, but only
        // when that space exceeds 404 mm converted to pixels.
        int viewWidth = binding.outsideLayout.getWidth();
        int cameraWidth = mTextureView.getmRatioWidth();
        int paramWidth = viewWidth - cameraWidth;
        if (paramWidth > (int) MyUtil.mm2px(getResources(), 404)) {
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) binding.paramLayout.getLayoutParams();
            mp.width = paramWidth;
            mp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.paramLayout.setLayoutParams(mp);
        }
    }

    /**
     * Maps a hit's ring score to its sound, flash colour and counter. Score 0 is recorded as a
     * shot without a ring counter, and a score outside 0 and 4 to 10 records nothing but still
     * plays the animation.
     */
    @Override
    public void onScoreCallBack(KnnScorePoint scorePoint) {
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
        // The shot animation image is chosen by gun type; another gun type keeps the previous
        // image, and with gun fire off the image is cleared.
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
     * Stores the shot in target coordinates (scoreX/scoreY) for the result, while the live bullet
     * layer gets the frame coordinates (pointX/pointY) scaled by the preview size.
     */
    private void handleScore(KnnScorePoint scorePoint) {
        ATScoreBean bean = new ATScoreBean();
        bean.score = scorePoint.score;
        bean.x = scorePoint.scoreX;
        bean.y = scorePoint.scoreY;
        bean.time = scorePoint.time;
        scoreList.add(bean);
        binding.bulletLayout.setPoint(new BulletPointBean(scorePoint.pointX, scorePoint.pointY, scorePoint.score)
                , mSelectSize.getWidth(), mSelectSize.getHeight());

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
     * Called back through the service interface, after a tap on the shot region has gone to
     * parseImgService.prepare().
     */
    @Override
    public void onBtnCallBack() {
        prepareShot();
    }

    /**
     * Clears the previous round and, after 600 ms, runs a 3-second countdown ticking each second.
     * On the tick that shows 2, camera settings are fixed and the exposure tape is hidden. 100 ms
     * after the finish sound, the service starts scoring.
     */
    private void prepareShot() {
        if (!isPrepare) {
            isPrepare = true;
            setShotRegion(false);
            playSoundOrder(R.raw.score_prepare);
            scoreList.clear();
            binding.bulletLayout.clearPoint();
            scoreMsgBean.clearRing();
            setScoreMsgView();
            closeEndView();
            binding.countDownTime.setText("倒计时：" + matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The timer is created once and reused; cancelling first stops a countdown
                    // that is still running before it is restarted.
                    cancelPrepareTimer();
                    if (prepareTimer == null) {
                        prepareTimer = new CountDownTimer(3000, 1000) {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Timer callbacks can outlive the activity, so they return early
                                // once this screen no longer exists.
                                if (!ActivityCollector.isActivityExist(nowClass)) {
                                    return;
                                }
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
                                countDownNum = 3;
                                playSoundOrder(R.raw.start_shot_target);
                                mainHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        //开始倒计时
                                        if (isTrain) {//是否为训练模式
                                            // Training with a positive target time uses timed
                                            // play; training with zero time plays without a limit,
                                            // and a match is always timed.
                                            if(matchBean.getTargetSecond().compareTo(BigDecimal.valueOf(0))>0){
                                                parseImgService.startCountDownPlay();
                                            }else{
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
                    // The frame is saved right when the countdown starts; its path is used later
                    // by the end panel and by submitResult.
                    scoreImgPath = saveBitmap(parseImgService.getEffectiveMat());
                }
            }, 600);
        }
    }

    @Override
    public void onTimerCountCallBack(long timeDistance) {
        // Posted to the UI thread because it touches views; the remaining time is shown like the
        // elapsed time, e.g. 9876 ms as "9.87s".
        runOnUiThread(new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                binding.countDownTime.setText("倒计时：" + MyUtil.divBigDecimal(timeDistance, 1000, 2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "s");
            }
        });
    }

    @Override
    public void onTimerStopCallBack() {
        // Ends the round on the UI thread: results are shown and submitted, the camera is
        // unlocked, and 1 s later the shot region and exposure tape return and prepare analysis is
        // re-enabled.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                playSoundOrder(R.raw.start_shot_target);
                showEndView();
                //提交打靶结果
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
        binding.codeAdjustView.refreshView(code, mSelectSize.getWidth(), mSelectSize.getHeight());
        if (code == null) {
            binding.moveText.setVisibility(View.VISIBLE);
            setShotRegion(false);
            if (!isAnalyzeSuccessClick) {
                binding.confirmBg.setVisibility(View.GONE);
            }
        } else {
            // While the service still reports no code, a fresh detection plays the adjust sound
            // and offers the confirm button, unless a confirm has already succeeded.
            if (parseImgService.getArucoCode() == null) {
                playSoundOrder(R.raw.target_new_adjust);
                if(!isAnalyzeSuccessClick){
                    binding.confirmBg.setVisibility(View.VISIBLE);
                }
            }
            binding.moveText.setVisibility(View.GONE);
            // The shot region is shown again only after prepare analysis has been enabled by a
            // confirm or by a finished round.
            if (parseImgService.isUsePrepareAnalyze()) {
                setShotRegion(true);
            }
        }
    }

    /**
     * Cancels without clearing the field, so prepareShot can restart the same timer.
     */
    private void cancelPrepareTimer() {
        if (prepareTimer != null) {
            prepareTimer.cancel();
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.out_btn) {
            playSound(R.raw.sound_click);
            parseImgService.closeService();
            finish();
        } else if (id == R.id.flash_btn) {//闪光灯开关
            playSound(R.raw.sound_click);
            if (setFlash()) {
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
            parseImgService.closeService();
            finish();
        } else if (id == R.id.shot_region) {
            parseImgService.prepare();
        } else if (id == R.id.re_prepare) {
            // Cancellation only acts while the 3-2-1 overlay is visible; it restores the
            // pre-countdown state and tells the service to stop preparing.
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
        } else if (id == R.id.confirm_btn) {
            // Confirming waits 3 s with a hold-still tip, then enables preparation only if the
            // service still holds a marker code; the button hides at once either way.
            binding.keepStableTip.setVisibility(View.VISIBLE);
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.keepStableTip.setVisibility(View.GONE);
                    if (parseImgService.getArucoCode() != null) {
                        parseImgService.setUsePrepareAnalyze(true);
                        setShotRegion(true);
                        isAnalyzeSuccessClick = true;
                    }
                }
            }, 3000);
            binding.confirmBg.setVisibility(View.GONE);
        }
    }


    /**
     * 提交打靶结果
     */
    private void submitResult() {
        // Only a match is submitted; a training round is shown in the end panel but not sent.
        if (!isTrain) {
            submitResult(matchBean, scoreImgPath);
        }
    }
}
