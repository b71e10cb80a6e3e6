/*
 * Runs one timed shooting session on a target paper: camera frames go to a
 * ParseImgServiceKnnZhanWoNu instance, and the service reports back through ScoreCallBack to show
 * the target, count down, record hits, and score the round. Control moves through these stages:
 * the service finds an ArucoCode and the user confirms the target. A tap on the shot region starts
 * preparation, and a timer counts 3-2-1 before the service starts play. Each hit then arrives in
 * onScoreCallBack and is stored in scoreList. The round ends in onScoreFinishCallBack, or in
 * onTimerStopCallBack on timeout; both fill matchBean, show the result panel, speak the summary
 * and submit it.
 */
package com.mirozo.app.artarget.newTarget.type15;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.mirozo.app.artarget.newTarget.bean.BulletPointBean;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.databinding.ActivityArTargetZhanwonuBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.tapeView.TapeVerticalView;
import com.mirozo.cvtarget.utils.ArucoCode;
import com.mirozo.cvtarget.utils.KnnScorePoint;
import com.mirozo.cvtarget.utils.MatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity receives hit, timer, correction and button callbacks from the service, and exposure
 * values from the tape ruler. The UI-facing work in those callbacks is done on the main thread.
 */
public class ATZhanWoNuActivity extends BaseArTargetActivity implements View.OnClickListener, ParseImgServiceKnnZhanWoNu.ScoreCallBack, TapeVerticalView.OnValueChangeListener {
    private ActivityArTargetZhanwonuBinding binding;
    private ParseImgServiceKnnZhanWoNu parseImgService;
    private ATParamBean matchBean;

    /**
     * Holds every shot of the current round in arrival order, misses included; prepareShot clears
     * it before a new countdown, and scoring, averages and the saved shot JSON are all derived
     * from it.
     */
    private List<ATScoreBean> scoreList = new ArrayList<>();

    /**
     * Set when a countdown begins and cleared only once play starts or re-prepare is pressed, so
     * repeated prepare callbacks cannot start a second countdown.
     */
    private boolean isPrepare = false;
    /**
     * Counts down 3, 2, 1 across timer ticks; it is reset to 3 both when the countdown completes
     * and when it is cancelled by re-prepare.
     */
    private int countDownNum = 3;
    private Timer prepareTimer;
    /**
     * Path of the frame snapshot saved at countdown start; the result panel loads it and
     * submitResult uploads it with matchBean.
     */
    private String scoreImgPath;
    /**
     * Once the confirm delay succeeds, this stays true so later losses or re-detections of the
     * code no longer toggle the confirm prompt.
     */
    private boolean isAnalyzeSuccessClick = false;

    /**
     * The "ATParamBean" key must match the one onCreate reads, or matchBean is null and onCreate
     * fails at the first use.
     */
    public static void startActivity(Context context, ATParamBean matchBean) {
        Intent intent = new Intent(context, ATZhanWoNuActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ATParamBean", matchBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityArTargetZhanwonuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        matchBean = getIntent().getExtras().getParcelable("ATParamBean");

        // The preview height keeps a 16:9 ratio: 960 * 9 / 16 = 540.
        initPreviewSize(960,960 * 9 / 16);
        initView();
        initEndView();
        // The settings callback runs only after the user changes settings. By then parseImgService
        // has been assigned further down, so it re-applies identify mode, gun type and distance to
        // both the service and the labels.
        initSettingMoreUtil(binding.outsideLayout, () -> {
            parseImgService.setIdentifyMode(identifyMode);
            refreshOutdoorTip(binding.outdoorTip);

            matchBean.setGunType(gunType);
            binding.gunType.setText("枪支类型：" + matchBean.getGunType());
            matchBean.setShootDistance(shootDistance);
            binding.shootDistance.setText("射击距离：" + matchBean.getShootDistance());
        });
        refreshOutdoorTip(binding.outdoorTip);

        parseImgService = new ParseImgServiceKnnZhanWoNu(this);
        parseImgService.setScoreCallBack(this);
        parseImgService.setIdentifyMode(identifyMode);
        // The service gets the round's time and shot limits from matchBean before any frames
        // arrive; the countdown label starts at the full time limit, e.g. a BigDecimal 10.00 shows
        // as "10s".
        parseImgService.setMaxSecond(matchBean.getTargetSecond());
        parseImgService.setMaxCount(matchBean.getTargetTimes());
        binding.countDownTime.setText("倒计时：" + matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");

        postUserBehavior("开始使用", "斩倭奴靶");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        postUserBehavior("结束使用", "斩倭奴靶");

        // Closes the frame service and cancels any running countdown timer so no tick posts work
        // to a destroyed activity.
        parseImgService.closeService();
        cancelPrepareTimer();
    }

    private void initView() {
        binding.tapeView.setOnValueChangeListener(this);
        binding.shotRegion.setOnClickListener(this);
        binding.outBtn.setOnClickListener(this);
        // mTextureView is the base class's preview surface; it has to be assigned before
        // initTextureView so the camera draws into this layout's view.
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
        binding.endTitle.setTypeface(MyUtil.getTypeface(this));
    }

    private boolean isEndViewShow() {
        return binding.endLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Fills matchBean's result fields from the service and scoreList, then renders the panel; both
     * end paths call this before submitResult, so the submitted bean carries these values.
     */
    private void showEndView() {
        if (!isEndViewShow()) {
            binding.endLayout.setVisibility(View.VISIBLE);
            binding.endLayoutBg.setVisibility(View.VISIBLE);
        }
        matchBean.setTargetPaperWidth(parseImgService.getImgWidth());
        matchBean.setTargetPaperHeight(parseImgService.getImgHeight());
        // Total time is the service's elapsed milliseconds divided by 1000, kept to 2 decimals and
        // rounded down: 4567 ms gives 4.56.
        BigDecimal allTime = MyUtil.divBigDecimal(parseImgService.getTimeDistance(), 1000.0, 2, BigDecimal.ROUND_DOWN);
        matchBean.setShootAllTime(allTime);
        int validBulletCount = 0;
        // Only shots scoring above zero count as valid hits, while setTotalBullets below records
        // every shot.
        for (int i = 0; i < scoreList.size(); i++) {
            if (scoreList.get(i).score.compareTo(BigDecimal.valueOf(0)) > 0){
                validBulletCount++;
            }
        }
        matchBean.setShootAllCount(validBulletCount);

        // Average interval spans first to last shot over n-1 gaps: times 1000, 2500, 4000 ms give
        // 3000 / (1000 * 2) = 1.50 s; with fewer than two shots it stays null and the panel shows
        // 0s.
        BigDecimal averageGunTimeBig = scoreList.size() > 1 ? MyUtil.divBigDecimal(
                scoreList.get(scoreList.size() - 1).time - scoreList.get(0).time,
                1000 * (scoreList.size() - 1), 2, BigDecimal.ROUND_DOWN) : null;
        // First-shot time is measured from the service's round start time, to 3 decimals: a first
        // hit 1234 ms after the start gives 1.234.
        BigDecimal firstGunTimeBig = scoreList.size() > 0 ? MyUtil.divBigDecimal(
                scoreList.get(0).time - parseImgService.getEveryStartTime(), 1000.0, 3, BigDecimal.ROUND_DOWN) : null;
        matchBean.setAvgShootSpeed(averageGunTimeBig);
        matchBean.setTotalBullets(scoreList.size());
        matchBean.setFirstGunTime(firstGunTimeBig);
        matchBean.setTrainTime(parseImgService.getTrainTime());

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        matchBean.setShootData(gson.toJson(scoreList));

        // An empty scoreList is shown as a timeout rather than a shooting time.
        if (scoreList.size() > 0) {
            binding.endScoreTime.setText("射击时间" + allTime.stripTrailingZeros().toPlainString() + "秒");
        } else {
            binding.endScoreTime.setText("射击超时");
        }
        binding.endScoreAll.setText(matchBean.getShootScore().stripTrailingZeros().toPlainString());
        if (averageGunTimeBig != null) {
            binding.endAverageAll.setText("平均射速" + averageGunTimeBig.stripTrailingZeros().toPlainString() + "s");
        } else {
            binding.endAverageAll.setText("平均射速0s");
        }
        // compareTo > -1 means greater than or equal. The grades therefore split at 90, 80, 70 and
        // 60: 89.99 is 良好 and exactly 60 is 及格. playEndSound uses the same thresholds.
        if (matchBean.getShootScore().compareTo(BigDecimal.valueOf(90)) > -1) {
            binding.endMissionResult.setText("优秀");
        } else if (matchBean.getShootScore().compareTo(BigDecimal.valueOf(80)) > -1) {
            binding.endMissionResult.setText("良好");
        } else if (matchBean.getShootScore().compareTo(BigDecimal.valueOf(70)) > -1) {
            binding.endMissionResult.setText("中等");
        } else if (matchBean.getShootScore().compareTo(BigDecimal.valueOf(60)) > -1) {
            binding.endMissionResult.setText("及格");
        } else {
            binding.endMissionResult.setText("不及格");
        }

        // Disk caching is off, so the snapshot is read from scoreImgPath on each load rather than
        // from a cached copy.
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
                        Log.d("CameraActivity", "照片宽高：" + resource.getWidth() + "    " + resource.getHeight());
                        binding.endScoreImg.setImageBitmap(resource);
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

    /**
     * The tape ruler's float value is truncated to an int exposure step; 12.7 becomes 12.
     */
    @Override
    public void onChange(float value) {
        changeExposure((int) value);
    }

    @Override
    protected void initCamera2Success() {
        // The exposure ruler appears only when the camera reports a range with non-zero ends. It
        // starts at the midpoint, e.g. range -12..12 gives 12 / 2 = 6.
        if (exposureAeRanges != null && exposureAeRanges.getLower() != 0 && exposureAeRanges.getUpper() != 0) {
            binding.tapeLayout.setVisibility(View.VISIBLE);
            binding.tapeView.setValue(0, exposureAeRanges.getLower(),
                    exposureAeRanges.getUpper(), 1, exposureAeRanges.getUpper() / 2);
        }

        parseImgService.setPrepareWidth(prepareWidth);

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.shotRegion.getLayoutParams();
        // Converts the service's prepare width from camera pixels to view pixels. With a view
        // height of 1080, prepareWidth 270 and a camera height of 540, the result is 1080 * 270 /
        // 540 = 540; height -1 is MATCH_PARENT.
        marginLayoutParams.width = mTextureView.getmRatioHeight() * prepareWidth / mSelectSize.getHeight();
        marginLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.shotRegion.setLayoutParams(marginLayoutParams);
    }

    @Override
    protected void onImageGetData(MatUtils.YuvByte yuvBytes) {
        super.onImageGetData(yuvBytes);
        // The rotation passed is the display rotation in degrees minus the sensor orientation:
        // display rotation 1 with a 90 degree sensor gives 90 - 90 = 0.
        parseImgService.setParseImg(yuvBytes, displayRotation * 90 - mCameraSensorOrientation);
    }

    @Override
    protected void onCameraOpened() {
        // Width left beside the preview is given to the parameter panel only when it exceeds 404
        // mm converted to pixels; otherwise the panel keeps its layout size.
        int paramWidth = binding.outsideLayout.getWidth() - mTextureView.getmRatioWidth();
        if (paramWidth > (int) MyUtil.mm2px(getResources(), 404)) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.paramLayout.getLayoutParams();
            marginLayoutParams.width = paramWidth;
            marginLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.paramLayout.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * The four scoring regions all get the same hit sound and fire colour; any other score,
     * including the invalid value, gets the miss sound (the gun variant when isUseGunSound) and
     * the invalid colour. The shot count that follows includes misses.
     */
    @Override
    public void onScoreCallBack(KnnScorePoint point) {
        // 声音播放
        if (point.score.compareTo(ParseImgServiceKnnZhanWoNu.REGION_A) == 0) {
            playSound(R.raw.target_shoot_dog);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
        } else if (point.score.compareTo(ParseImgServiceKnnZhanWoNu.REGION_B) == 0) {
            playSound(R.raw.target_shoot_dog);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
        } else if (point.score.compareTo(ParseImgServiceKnnZhanWoNu.REGION_C) == 0) {
            playSound(R.raw.target_shoot_dog);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
        } else if (point.score.compareTo(ParseImgServiceKnnZhanWoNu.REGION_BODY) == 0) {
            playSound(R.raw.target_shoot_dog);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
        } else {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_bullet_out : R.raw.target_shoot_out);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
        }

        // 射击数据处理
        handleScore(point);
        // 界面更新
        binding.shootAllCount.setText("" + scoreList.size());
        // Only the gun types 手枪 and 步枪 have fire animations; any other type leaves the current
        // image unchanged before setAnima runs.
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
     * Keeps the service's score-space coordinates and timestamp for results and JSON, while the
     * live overlay uses the point in camera-frame pixels scaled by the selected preview size.
     */
    private void handleScore(KnnScorePoint point) {
        ATScoreBean bean = new ATScoreBean();
        bean.score = point.score;
        bean.x = point.scoreX;
        bean.y = point.scoreY;
        bean.time = point.time;

        binding.bulletLayout.setPoint(new BulletPointBean(point.pointX, point.pointY, point.score), mSelectSize.getWidth(), mSelectSize.getHeight());

        scoreList.add(bean);

    }

    /**
     * Scoring: the first hit in each region earns its own value (A 35, B 35, C 30, body 10), and
     * each later hit in an already-scored region adds 10. Invalid shots are skipped, and scores
     * matching no region add nothing. Example: A, A, C, body gives 35 + 10 + 30 + 10 = 85.
     */
    @Override
    public void onScoreFinishCallBack() {
        BigDecimal score = BigDecimal.valueOf(0);
        Map<BigDecimal, BigDecimal> calculateMap = new HashMap<>();
        for (int i = 0; i < scoreList.size(); i++) {
            BigDecimal bulletScore = scoreList.get(i).score;
            if (bulletScore.compareTo(ParseImgServiceKnnZhanWoNu.INVALID) == 0) {
                continue;
            }

            if (calculateMap.get(bulletScore) == null) {
                MyUtil.DLog("asdfw", "aaa-" + score.toString());
                if (bulletScore.compareTo(ParseImgServiceKnnZhanWoNu.REGION_A) == 0) {
                    calculateMap.put(bulletScore, new BigDecimal(35));
                    score = score.add(calculateMap.get(bulletScore));
                } else if (bulletScore.compareTo(ParseImgServiceKnnZhanWoNu.REGION_B) == 0) {
                    calculateMap.put(bulletScore, new BigDecimal(35));
                    score = score.add(calculateMap.get(bulletScore));
                } else if (bulletScore.compareTo(ParseImgServiceKnnZhanWoNu.REGION_C) == 0) {
                    calculateMap.put(bulletScore, new BigDecimal(30));
                    score = score.add(calculateMap.get(bulletScore));
                } else if (bulletScore.compareTo(ParseImgServiceKnnZhanWoNu.REGION_BODY) == 0) {
                    calculateMap.put(bulletScore, new BigDecimal(10));
                    score = score.add(calculateMap.get(bulletScore));
                }
            } else {
                score = score.add(new BigDecimal(10));
            }
        }
        MyUtil.DLog("asdfw", score.toString());
        // Time beyond 2500 ms is penalised in proportion to the remaining allowance. With maxTime
        // 10000 and 4000 ms elapsed, (1500 * 100) / 7500 = 20.00, so a raw 85 becomes 65.00. Below
        // 2500 ms there is no deduction.
        if (parseImgService.getTimeDistance() >= 2500) {
            long maxTime = parseImgService.getMaxTime() - 2500;
            long lastTime = parseImgService.getTimeDistance() - 2500;
            score = score.subtract(new BigDecimal(lastTime).multiply(BigDecimal.valueOf(100))
                    .divide(new BigDecimal(maxTime), 2, BigDecimal.ROUND_DOWN));
        }
        // A large time penalty cannot produce a negative result; the score is floored at 0.
        if (score.compareTo(BigDecimal.valueOf(0)) < 0) {
            score = BigDecimal.valueOf(0);
        }

        matchBean.setShootScore(score);
        // showEndView must run before submitResult so matchBean carries the times and shot data.
        // The spoken summary is delayed 504 ms behind the start sound.
        showEndView();
        playSoundOrder(R.raw.start_shot_target);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playEndSound();
            }
        }, 504L);
        submitResult();
        releaseFixedCamera();
        // A second later the camera is unlocked and the shot region and prepare analysis return,
        // so the next round can be prepared without reopening the screen.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setShotRegion(true);
                showTapeIfSupported(binding.tapeLayout);
                parseImgService.setUsePrepareAnalyze(true);
            }
        }, 1000);
    }

    private void setShotRegion(boolean isShow) {
        if (isShow) {
            binding.shotRegion.setVisibility(View.VISIBLE);
        } else {
            binding.shotRegion.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBtnCallBack() {
        prepareShot();
    }

    /**
     * Resets the previous round's count, points and result panel, and stops queued voice. The 600
     * ms delay lets the prepare sound start before the countdown timer begins.
     */
    private void prepareShot() {
        if (!isPrepare) {
            isPrepare = true;

            setShotRegion(false);
            binding.countDownTime.setText("倒计时：" + matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");
            binding.shootAllCount.setText("0");
            scoreList.clear();
            binding.bulletLayout.clearPoint();
            closeEndView();
            stopMediaList();

            playSoundOrder(R.raw.score_prepare);
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    countDown321();
                }
            }, 600L);

        }
    }

    private void countDown321() {
        cancelPrepareTimer();
        // The snapshot is taken from the service's current frame before counting starts, and it is
        // the image later shown and submitted with the result.
        scoreImgPath = saveBitmap(parseImgService.getEffectiveMat());
        // cancelPrepareTimer just set the field to null, so a new Timer is always created here; a
        // cancelled Timer cannot accept new tasks.
        prepareTimer = prepareTimer == null ? new Timer() : prepareTimer;
        // Ticks run at 0, 1000, 2000 and 3000 ms on the timer thread and are moved to the UI
        // thread. The first three show 3, 2, 1, with the camera fixed and the ruler hidden at the
        // 2 tick; the fourth cancels the timer and starts play 100 ms later.
        prepareTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A tick that lands after this activity has gone skips all work.
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }

                        if (countDownNum > 0) {
                            if (countDownNum == 2) {
                                fixedCamera();
                                binding.tapeLayout.setVisibility(View.INVISIBLE);
                            }
                            binding.countDownTextLayout.setVisibility(View.VISIBLE);
                            binding.countDownText.setText("" + countDownNum);
                            countDownNum--;
                        } else {
                            cancelPrepareTimer();
                            countDownNum = 3;

                            playSoundOrder(R.raw.start_shot_target);
                            binding.countDownTextLayout.setVisibility(View.GONE);
                            mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    parseImgService.startPlay();
                                    isPrepare = false;
                                }
                            }, 100);

                        }
                    }
                });
            }
        }, 0, 1000);
    }

    private void cancelPrepareTimer() {
        if (prepareTimer != null) {
            prepareTimer.cancel();
            prepareTimer = null;
        }
    }

    /**
     * Service timer updates are posted to the UI thread; the millisecond value shows with up to
     * two decimals, so 8350 ms reads as 8.35s.
     */
    @Override
    public void onTimerCountCallBack(long time) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.countDownTime.setText("倒计时：" + MyUtil.divBigDecimal(time, 1000.0, 2,
                        BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "s");
            }
        });
    }

    /**
     * Timeout path: the score is forced to 0, but the end sequence otherwise matches
     * onScoreFinishCallBack, including submitting whatever shots were recorded.
     */
    @Override
    public void onTimerStopCallBack() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                matchBean.setShootScore(BigDecimal.valueOf(0));
                showEndView();
                playSoundOrder(R.raw.start_shot_target);
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playEndSound();
                    }
                }, 504L);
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
        // The alignment overlay is refreshed on every result, null included, so it clears when the
        // code is lost.
        binding.codeAdjustView.refreshView(code, mSelectSize.getWidth(), mSelectSize.getHeight());

        if (code == null) {
            binding.moveText.setVisibility(View.VISIBLE);
            setShotRegion(false);
            if (!isAnalyzeSuccessClick) {
                binding.confirmBg.setVisibility(View.GONE);
            }
        } else {
            // The sound and confirm prompt fire only while the service reports no stored code, so
            // a steady detection does not repeat the sound on every frame.
            if (parseImgService.getArucoCode() == null) {
                playSoundOrder(R.raw.target_new_adjust);
                if (!isAnalyzeSuccessClick) {
                    binding.confirmBg.setVisibility(View.VISIBLE);
                }
            }
            binding.moveText.setVisibility(View.GONE);
            // The shot region returns only after analysis has been enabled by confirm or by the
            // end of a round.
            if (parseImgService.isUsePrepareAnalyze()) {
                setShotRegion(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.out_btn) {
            playSound(R.raw.sound_click);
            parseImgService.closeService();
            finish();
        } else if (id == R.id.flash_btn) {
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
            // A tap on the shot region asks the service to prepare; the countdown itself starts
            // only when the service calls onBtnCallBack.
            parseImgService.prepare();
        } else if (id == R.id.re_prepare) {
            // Re-prepare acts only while the 3-2-1 digits are visible. It cancels the timer,
            // restores the count, clears isPrepare and unlocks the camera; once play has started
            // it does nothing.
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
            binding.keepStableTip.setVisibility(View.VISIBLE);
            // After 3000 ms, analysis is enabled only if the service still holds a code then;
            // otherwise the user must confirm again when the prompt returns. The tip hides then.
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

    private void playEndSound() {
        // The spoken summary is built as a list of voice clips in order: "用时", the time digits,
        // "秒", "总分数", the score digits, "分", "成绩评定", then the grade. Digits come from the
        // plain-string form, so 65.00 is spoken as 65.
        List<Integer> voiceList = new ArrayList<>();
        voiceList.add(MyUtil.getVoiceId("用时"));
        MyUtil.addNumberWithDecVoice(voiceList, matchBean.getShootAllTime().stripTrailingZeros().toPlainString());
        voiceList.add(MyUtil.getVoiceId("秒"));
        voiceList.add(MyUtil.getVoiceId("总分数"));
        MyUtil.addNumberWithDecVoice(voiceList, matchBean.getShootScore().stripTrailingZeros().toPlainString());
        voiceList.add(MyUtil.getVoiceId("分"));
        voiceList.add(MyUtil.getVoiceId("成绩评定"));
        if (matchBean.getShootScore().compareTo(BigDecimal.valueOf(90)) > -1) {
            voiceList.add(MyUtil.getVoiceId("优秀"));
        } else if (matchBean.getShootScore().compareTo(BigDecimal.valueOf(80)) > -1) {
            voiceList.add(MyUtil.getVoiceId("良好"));
        } else if (matchBean.getShootScore().compareTo(BigDecimal.valueOf(70)) > -1) {
            voiceList.add(MyUtil.getVoiceId("中等"));
        } else if (matchBean.getShootScore().compareTo(BigDecimal.valueOf(60)) > -1) {
            voiceList.add(MyUtil.getVoiceId("及格"));
        } else {
            voiceList.add(MyUtil.getVoiceId("不及格"));
        }
        playMediaList(voiceList);
    }

    /**
     * Sends matchBean with the snapshot path; callers fill matchBean through showEndView first.
     */
    private void submitResult() {
        submitResult(matchBean, scoreImgPath);
    }
}
