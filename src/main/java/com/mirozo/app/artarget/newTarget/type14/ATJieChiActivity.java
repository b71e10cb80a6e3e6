/*
 * Runs one timed hostage-target shooting round on the live camera feed and turns the detected hits
 * into a scored, spoken and submitted result. Camera frames go to ParseImgServiceKnnJieChi, which
 * reports marker detection through onCorrectCallBack, each hit through onScoreCallBack, and the
 * end of a round through the finish or timer-stop callbacks. A round always runs in this order:
 * the shot-region tap asks the service to prepare, onBtnCallBack starts prepareShot, a three-step
 * countdown locks the camera and calls startPlay, hits build scoreList, and the end callback
 * scores the round, shows the end panel, speaks the result and submits it. matchBean is the shared
 * record that collects target settings and results before submission.
 */
package com.mirozo.app.artarget.newTarget.type14;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.mirozo.app.artarget.newTarget.bean.BulletPointBean;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.databinding.ActivityArTargetJiechiBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.tapeView.TapeVerticalView;
import com.mirozo.cvtarget.utils.ArucoCode;
import com.mirozo.cvtarget.utils.KnnScorePoint;
import com.mirozo.cvtarget.utils.MatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as its own click, score-callback and exposure-tape listener, so every UI event and every
 * service event comes back into this one object, mostly on the main thread.
 */
public class ATJieChiActivity extends BaseArTargetActivity implements View.OnClickListener, ParseImgServiceKnnJieChi.ScoreCallBack, TapeVerticalView.OnValueChangeListener {
    private ActivityArTargetJiechiBinding binding;

    /**
     * Carries the launch parameters, is updated when the detected target paper or the settings
     * change, and is filled with the round's results before submitResult.
     */
    private ATParamBean matchBean;

    private ParseImgServiceKnnJieChi parseImgService;

    /**
     * Hits in the order they arrive. The first entry alone decides the first-hit label and the
     * base score, and the first and last times give the average shot interval.
     */
    private List<ATScoreBean> scoreList = new ArrayList<>();

    /**
     * The "ATParamBean" extra key must match the key that onCreate reads back with getParcelable.
     */
    public static void startActivity(Context context, ATParamBean bean) {
        Intent intent = new Intent(context, ATJieChiActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ATParamBean", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Set by prepareShot and cleared only when play starts or the countdown is cancelled. This
     * stops repeated button callbacks from starting a second countdown.
     */
    private boolean isPrepare = false;
    private Timer prepareTimer;
    /**
     * Starts at 3 and counts down once per timer tick. It is reset to 3 when the countdown
     * finishes or is cancelled, so the next round starts from 3 again.
     */
    private int countDownNum = 3;
    /**
     * Becomes true once the confirm step succeeds. After that, marker loss or regain no longer
     * toggles the confirm background.
     */
    private boolean isAnalyzeSuccessClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityArTargetJiechiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // getExtras() is dereferenced without a check, so the activity must be started with the
        // bundle from startActivity.
        matchBean = getIntent().getExtras().getParcelable("ATParamBean");
        initPreviewSize(960, 540);
        initView();
        initEndView();
        // The lambda dereferences parseImgService, which is assigned a few lines below. It only
        // works if the settings callback runs after onCreate has finished.
        initSettingMoreUtil(binding.outsideLayout, () -> {
            parseImgService.setIdentifyMode(identifyMode);
            refreshOutdoorTip(binding.outdoorTip);
            matchBean.setGunType(gunType);
            binding.gunType.setText("枪支类型：" + matchBean.getGunType());
            matchBean.setShootDistance(shootDistance);
            binding.shootDistance.setText("射击距离：" + matchBean.getShootDistance());
        });
        refreshOutdoorTip(binding.outdoorTip);
        parseImgService = new ParseImgServiceKnnJieChi(this);
        parseImgService.setScoreCallBack(this);
        parseImgService.setIdentifyMode(identifyMode);
        // Records the start of use together with the one at onDestroy, so each visit is logged as
        // a start/end pair.
        postUserBehavior("开始使用", "劫持套靶");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        postUserBehavior("结束使用", "劫持套靶");
        // Closing the service and cancelling the countdown timer stops further score callbacks and
        // timer ticks from reaching views that are being torn down.
        parseImgService.closeService();
        cancelPrepareTimer();
    }

    private void initView() {
        binding.tapeView.setOnValueChangeListener(this);
        binding.shotRegion.setOnClickListener(this);
        binding.outBtn.setOnClickListener(this);
        mTextureView = binding.textureView;
        initTextureView();
        binding.targetType.setText(matchBean.getTargetTypeName());
        binding.gunType.setText(matchBean.getGunType());
        binding.shootDistance.setText(matchBean.getShootDistance());
        binding.targetPaperType.setText(matchBean.getTargetPaperName());
        binding.flashBtn.setOnClickListener(this);
        binding.settingBtn.setOnClickListener(this);
        binding.rePrepare.setOnClickListener(this);
        binding.confirmBtn.setOnClickListener(this);
    }

    private void initEndView() {
        binding.endOut.setOnClickListener(this);
        binding.endClose.setOnClickListener(this);
        binding.endTitle.setTypeface(MyUtil.getTypeface(this));
        // Scales the minimum height to the screen against a 1080 reference. For example, a
        // 720-pixel screen gives 720*550/1080 = 366.
        binding.endCenterLayout.setMinimumHeight(screenHeight * 550 / 1080);
    }

    private boolean isEndViewShow() {
        return binding.endLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Fills matchBean with every result field, then renders them. onScoreFinishCallBack and
     * onTimerStopCallBack set the shoot score before calling this, because the score label and
     * grade read matchBean.getShootScore().
     */
    private void showEndView() {
        if (!isEndViewShow()) {
            binding.endLayout.setVisibility(View.VISIBLE);
            binding.endLayoutBg.setVisibility(View.VISIBLE);
        }
        matchBean.setTargetPaperWidth(parseImgService.getImgWidth());
        matchBean.setTargetPaperHeight(parseImgService.getImgHeight());
        // getTimeDistance is in milliseconds and is truncated to two decimals. For example, 4567
        // ms gives 4.56 s.
        BigDecimal shootSeconds = MyUtil.divBigDecimal(parseImgService.getTimeDistance(), 1000.0, 2, BigDecimal.ROUND_DOWN);
        matchBean.setShootAllTime(shootSeconds);
        // Counts only hits with a score above zero. totalBullets below counts every recorded
        // entry, including zero-score ones.
        int allCount = 0;
        for (int i = 0; i < scoreList.size(); i++) {
            if (scoreList.get(i).score.compareTo(BigDecimal.valueOf(0)) > 0) {
                allCount++;
            }
        }
        matchBean.setShootAllCount(allCount);
        BigDecimal avgSpeed = null;
        // The average interval needs at least two hits: the time span divided by the number of
        // gaps. For example, times 1000, 1600 and 2400 give 1400/(1000*2) = 0.70 s per shot.
        if (scoreList.size() > 1) {
            avgSpeed = MyUtil.divBigDecimal((scoreList.get(scoreList.size() - 1).time - scoreList.get(0).time), 1000 * (scoreList.size() - 1), 2, BigDecimal.ROUND_DOWN);
        }
        BigDecimal firstGunSeconds = null;
        // Time from the service's round start to the first hit, kept to three decimals. It stays
        // null when nothing was hit.
        if (scoreList.size() > 0) {
            firstGunSeconds = MyUtil.divBigDecimal(scoreList.get(0).time - parseImgService.getEveryStartTime(), 1000.0, 3, BigDecimal.ROUND_DOWN);
        }
        matchBean.setAvgShootSpeed(avgSpeed);
        matchBean.setTotalBullets(scoreList.size());
        matchBean.setFirstGunTime(firstGunSeconds);
        matchBean.setTrainTime(parseImgService.getTrainTime());
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        // HTML escaping is disabled so the JSON keeps characters such as < and > literally.
        matchBean.setShootData(gson.toJson(scoreList));
        if (scoreList.size() > 0) {
            binding.endScoreTime.setText("射击时间" + shootSeconds.stripTrailingZeros().toPlainString() + "秒");
            // The hit-part label looks only at the first hit, which is the same entry that
            // countShootScore scores.
            if (scoreList.get(0).score.compareTo(ParseImgServiceKnnJieChi.INVALID) == 0) {
                binding.endShootPart.setText("击中部位：脱靶");
            } else if (scoreList.get(0).score.compareTo(ParseImgServiceKnnJieChi.REGION_BOOM) == 0) {
                binding.endShootPart.setText("击中部位：人质");
            } else if (scoreList.get(0).score.compareTo(ParseImgServiceKnnJieChi.REGION_HOSTAGE) == 0) {
                binding.endShootPart.setText("击中部位：人质");
            } else {
                binding.endShootPart.setText("击中部位：" + scoreList.get(0).score.stripTrailingZeros().toPlainString() + "环");
            }
        } else {
            binding.endScoreTime.setText("射击超时");
            binding.endShootPart.setText("击中部位：脱靶");
        }
        binding.endScoreAll.setText(matchBean.getShootScore().stripTrailingZeros().toPlainString());
        // A compareTo result above -1 means greater than or equal, so the grade bands are 90+,
        // 80+, 70+, 60+ and below. For example, 85 gets the second band.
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
        RequestOptions myOptions = new RequestOptions()
                .dontAnimate()
                .placeholder(R.mipmap.load_default_s)
                .error(R.mipmap.load_empty_s)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(scoreImgPath)
                .apply(myOptions)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        MyUtil.DLog("CameraActivity", "照片宽高：" + resource.getWidth() + "    " + resource.getHeight());
                        binding.endScoreImg.setImageBitmap(resource);
                        // End-panel bullets are placed against the service's image size, while the
                        // live overlay in handleScore uses the preview size.
                        binding.endBulletLayout.setPoints(scoreList, parseImgService.getImgWidth(), parseImgService.getImgHeight());
                    }
                });
    }

    /**
     * Scores only the first hit, as its score times ten. The result is zero if the round timed
     * out, nothing was hit, or the first score equals 1 or 2. After a 3-second free window, the
     * score loses a share of 100 equal to the overrun's share of the remaining time. For example,
     * with getMaxTime 5000, an elapsed time of 4000 and a first score of 9: 90 minus 1000*100/2000
     * = 40.00. The result is floored at zero.
     */
    private BigDecimal countShootScore() {
        BigDecimal maxScore = BigDecimal.valueOf(100);
        // Checked before the list is read, so a timed-out round scores zero even if it has hits.
        if (parseImgService.getTimeDistance() >= parseImgService.getMaxTime()) {
            return BigDecimal.ZERO;
        }
        if (scoreList.size() == 0) {
            return BigDecimal.ZERO;
        }
        ATScoreBean scoreBean = scoreList.get(0);
        if (scoreBean.score.compareTo(ParseImgServiceKnnJieChi.REGION_BOOM) == 0) {
            return BigDecimal.ZERO;
        } else if (scoreBean.score.compareTo(ParseImgServiceKnnJieChi.REGION_HOSTAGE) == 0) {
            return BigDecimal.ZERO;
        }
        BigDecimal score = new BigDecimal(10).multiply(scoreBean.score);
        //超过3秒后，按超出时间占剩余时间的比例扣分
        if (parseImgService.getTimeDistance() >= 3000) {
            long freeTime = 3000;
            long maxTime = parseImgService.getMaxTime() - freeTime;
            long nowTime = parseImgService.getTimeDistance() - freeTime;
            // Rounded down to two decimals before subtracting, so deductions never exceed the
            // exact proportional value.
            BigDecimal scoreDown = (new BigDecimal(nowTime).multiply(maxScore)).divide(new BigDecimal(maxTime), 2, BigDecimal.ROUND_DOWN);
            score = score.subtract(scoreDown);
        }
        if (score.compareTo(BigDecimal.valueOf(0)) < 0) {
            score = BigDecimal.ZERO;
        }
        return score;
    }

    private void closeEndView() {
        if (isEndViewShow()) {
            binding.endLayout.setVisibility(View.GONE);
            binding.endLayoutBg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChange(float value) {
        // The tape value is truncated toward zero, so only whole exposure steps reach the camera.
        changeExposure((int) value);
    }

    @Override
    protected void initCamera2Success() {
        // The exposure tape is shown only when the camera reports a range with both bounds
        // non-zero. It starts at half the upper bound, using integer division.
        if (exposureAeRanges != null && exposureAeRanges.getLower() != 0 && exposureAeRanges.getUpper() != 0) {
            binding.tapeLayout.setVisibility(View.VISIBLE);
            binding.tapeView.setValue(0, exposureAeRanges.getLower(), exposureAeRanges.getUpper(),
                    1, exposureAeRanges.getUpper() / 2);
        }
        parseImgService.setPrepareWidth(prepareWidth);
        ViewGroup.MarginLayoutParams shotParams = (ViewGroup.MarginLayoutParams) binding.shotRegion.getLayoutParams();
        // Converts the prepare width from preview-frame pixels to on-screen pixels. For example,
        // ratio height 1080, prepareWidth 270 and preview height 540 give 540. A height of -1 is
        // MATCH_PARENT.
        shotParams.width = (mTextureView.getmRatioHeight() * prepareWidth) / mSelectSize.getHeight();
        shotParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.shotRegion.setLayoutParams(shotParams);
    }

    @Override
    protected void onImageGetData(MatUtils.YuvByte yuvByte) {
        super.onImageGetData(yuvByte);
        // The rotation passed to the service is the display rotation in degrees minus the sensor
        // orientation. For example, displayRotation 1 with a 90° sensor gives 0.
        parseImgService.setParseImg(yuvByte, displayRotation * 90 - mCameraSensorOrientation);
    }

    @Override
    protected void onCameraOpened() {
        int leftWidth = binding.outsideLayout.getWidth() - mTextureView.getmRatioWidth();
        // The parameter panel is widened to fill the space beside the preview only when that space
        // is wider than 404 mm converted to pixels. Otherwise it keeps its layout width.
        if (leftWidth > (int) MyUtil.mm2px(getResources(), 404)) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.paramLayout.getLayoutParams();
            layoutParams.width = leftWidth;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.paramLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Chooses the hit sound and the flash colour from the exact score value. The two hostage-type
     * values share a sound, and scores from 4 to 10 each have their own clip. The hit is recorded,
     * the count refreshed and the muzzle animation played afterwards, so the count already
     * includes this hit.
     */
    @Override
    public void onScoreCallBack(KnnScorePoint scorePoint) {
        if (scorePoint.score.compareTo(ParseImgServiceKnnJieChi.INVALID) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
        } else if (scorePoint.score.compareTo(ParseImgServiceKnnJieChi.REGION_BOOM) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_hostage : R.raw.target_shoot_hostage);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
        } else if (scorePoint.score.compareTo(ParseImgServiceKnnJieChi.REGION_HOSTAGE) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_hostage : R.raw.target_shoot_hostage);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
        } else if (scorePoint.score.compareTo(BigDecimal.valueOf(4)) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_4 : R.raw.target_shoot_4);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
        } else if (scorePoint.score.compareTo(BigDecimal.valueOf(5)) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_5 : R.raw.target_shoot_5);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
        } else if (scorePoint.score.compareTo(BigDecimal.valueOf(6)) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_6 : R.raw.target_shoot_6);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
        } else if (scorePoint.score.compareTo(BigDecimal.valueOf(7)) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_7 : R.raw.target_shoot_7);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
        } else if (scorePoint.score.compareTo(BigDecimal.valueOf(8)) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_8 : R.raw.target_shoot_8);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
        } else if (scorePoint.score.compareTo(BigDecimal.valueOf(9)) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_9 : R.raw.target_shoot_9);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
        } else if (scorePoint.score.compareTo(BigDecimal.valueOf(10)) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_10 : R.raw.target_shoot_10);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
        }

        handleScore(scorePoint);
        binding.shootAllCount.setText("" + scoreList.size());
        if (isUseGunFire) {
            // The muzzle image is picked by gun-type text. Any other gun type keeps whatever image
            // was set before.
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
     * The bean stores the score coordinates, while the live overlay gets the pixel point scaled to
     * the preview size.
     */
    private void handleScore(KnnScorePoint scorePoint) {
        ATScoreBean scoreBean = new ATScoreBean();
        scoreBean.score = scorePoint.score;
        scoreBean.x = scorePoint.scoreX;
        scoreBean.y = scorePoint.scoreY;
        scoreBean.time = scorePoint.time;
        binding.bulletLayout.setPoint(new BulletPointBean(scorePoint.pointX, scorePoint.pointY, scorePoint.score),
                mSelectSize.getWidth(), mSelectSize.getHeight());
        scoreList.add(scoreBean);
    }

    @Override
    public void onScoreFinishCallBack() {
        playSoundOrder(R.raw.start_shot_target);
        // Must run before showEndView, which displays and grades matchBean's score.
        matchBean.setShootScore(countShootScore());
        showEndView();
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playEndSound();
            }
        }, 504);
        submitResult();
        releaseFixedCamera();
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //提交成绩后才显示出分按钮和调色
                setShotRegion(true);
                showTapeIfSupported(binding.tapeLayout);
                parseImgService.setUsePrepareAnalyze(true);
            }
        }, 1000L);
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

    /**
     * Resets the previous round's hits, overlay and end panel, stops queued voice clips and plays
     * the prepare sound. The countdown waits 600 ms, which gives the prepare sound time to start
     * first.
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
                    //开始准备倒计时
                    countDown321();
                }
            }, 600);
        }
    }

    /**
     * 开始321倒计时
     */
    private void countDown321() {
        // Cancelling first ensures two timers never decrement the same counter.
        cancelPrepareTimer();
        // Captures the target image now, before shooting. The end panel and submitResult both use
        // this path.
        scoreImgPath = saveBitmap(parseImgService.getEffectiveMat());
        codeType = parseImgService.getArucoCode() == null ? 0 : parseImgService.getArucoCode().type;
        if (prepareTimer == null) {
            prepareTimer = new Timer();
        }
        prepareTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so all view work is posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips UI work once the activity is no longer registered, because the
                        // timer can still fire after the activity closes.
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
                                    // Cleared only after play has started, so a button callback
                                    // during the countdown is ignored.
                                    isPrepare = false;
                                }
                            }, 100);
                        }
                    }
                });
            }
        }, 0, 1000L);
    }

    private void cancelPrepareTimer() {
        if (prepareTimer != null) {
            prepareTimer.cancel();
            prepareTimer = null;
        }
    }

    @Override
    public void onTimerCountCallBack(long timeDistance) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.countDownTime.setText("倒计时：" + MyUtil.divBigDecimal(timeDistance, 1000.0, 2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "s");
            }
        });
    }

    @Override
    public void onTimerStopCallBack() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                playSoundOrder(R.raw.start_shot_target);
                matchBean.setShootScore(BigDecimal.valueOf(0));
                showEndView();
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playEndSound();
                    }
                }, 504);
                submitResult();
                releaseFixedCamera();
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //提交成绩后才显示出分按钮和调色
                        setShotRegion(true);
                        showTapeIfSupported(binding.tapeLayout);
                        parseImgService.setUsePrepareAnalyze(true);
                    }
                }, 1000L);
            }
        });
    }

    @Override
    public void onCorrectCallBack(ArucoCode arucoCode) {
        // The adjust overlay is refreshed before the checks below, so it also clears when the
        // marker is lost.
        binding.codeAdjustView.refreshView(arucoCode, mSelectSize.getWidth(), mSelectSize.getHeight());
        //当靶纸码为空的时候，隐藏开始按钮
        if (arucoCode == null) {
            binding.moveText.setVisibility(View.VISIBLE);
            setShotRegion(false);
            if (!isAnalyzeSuccessClick) {
                binding.confirmBg.setVisibility(View.GONE);
            }
        } else {
            // The service is asked for its code before the decision is made, so the adjust sound
            // and confirm prompt fire only when the service holds no code while this callback
            // brings one.
            if (parseImgService.getArucoCode() == null) {
                //只在没有码，突然有了码的时候播放动作调节音
                playSoundOrder(R.raw.target_new_adjust);
                if (!isAnalyzeSuccessClick) {
                    binding.confirmBg.setVisibility(View.VISIBLE);
                }
            }
            binding.moveText.setVisibility(View.GONE);
            if (parseImgService.isUsePrepareAnalyze()) {
                //当发现靶纸码，且进入识别模式，显示得分按钮
                setShotRegion(true);
            }
            BigDecimal targetSecond = BigDecimal.ZERO;
            int targetTimes = 0;
            String targetPaperName = "";
            // Each recognised marker type sets the paper name, a 5-second limit and a single shot.
            // The last type swaps the end-image dimensions to 550 by 386; the others use 386 by
            // 550.
            if (arucoCode.type == 12330) {
                targetPaperName = "左头靶";
                targetSecond = BigDecimal.valueOf(5);
                targetTimes = 1;
                MyUtil.setMarginLayoutParams(binding.endScoreImg, screenHeight, 386, 550, 0, 0, 0, 0);
                binding.targetPaperType.setText(targetPaperName);
            } else if (arucoCode.type == 12331) {
                targetPaperName = "上头靶";
                targetSecond = BigDecimal.valueOf(5);
                targetTimes = 1;
                MyUtil.setMarginLayoutParams(binding.endScoreImg, screenHeight, 386, 550, 0, 0, 0, 0);
                binding.targetPaperType.setText(targetPaperName);
            } else if (arucoCode.type == 12332) {
                targetPaperName = "右头靶";
                targetSecond = BigDecimal.valueOf(5);
                targetTimes = 1;
                MyUtil.setMarginLayoutParams(binding.endScoreImg, screenHeight, 386, 550, 0, 0, 0, 0);
                binding.targetPaperType.setText(targetPaperName);
            } else if (arucoCode.type == 12333) {
                targetPaperName = "劫持人质靶";
                targetSecond = BigDecimal.valueOf(5);
                targetTimes = 1;
                MyUtil.setMarginLayoutParams(binding.endScoreImg, screenHeight, 386, 550, 0, 0, 0, 0);
                binding.targetPaperType.setText(targetPaperName);
            } else if (arucoCode.type == 12334) {
                targetPaperName = "劫持人质双头靶";
                targetSecond = BigDecimal.valueOf(5);
                targetTimes = 1;
                MyUtil.setMarginLayoutParams(binding.endScoreImg, screenHeight, 550, 386, 0, 0, 0, 0);
                binding.targetPaperType.setText(targetPaperName);
            }
            // The service limits are pushed only when the paper name changes, so repeated
            // callbacks for the same paper do not reset the countdown text.
            if (!TextUtils.equals(targetPaperName, matchBean.getTargetPaperName())) {
                matchBean.setTargetSecond(targetSecond);
                matchBean.setTargetTimes(targetTimes);
                matchBean.setTargetPaperName(targetPaperName);
                parseImgService.setMaxSecond(matchBean.getTargetSecond());
                parseImgService.setMaxCount(matchBean.getTargetTimes());
                binding.countDownTime.setText("倒计时：" + matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.out_btn) {
            playSound(R.raw.sound_click);
            // Closes the service before finish so no more callbacks arrive while the activity
            // winds down. onDestroy closes it again.
            parseImgService.closeService();
            finish();
        } else if (v.getId() == R.id.flash_btn) {
            playSound(R.raw.sound_click);
            if (setFlash()) {
                binding.flashBtn.setImageResource(R.mipmap.ar_target_flash_d);
            } else {
                binding.flashBtn.setImageResource(R.mipmap.ar_target_flash_u);
            }
        } else if (v.getId() == R.id.setting_btn) {
            playSound(R.raw.sound_click);
            showSetting();
        } else if (v.getId() == R.id.end_close) {
            playSound(R.raw.sound_click);
            closeEndView();
        } else if (v.getId() == R.id.end_out) {
            playSound(R.raw.sound_click);
            parseImgService.closeService();
            finish();
        } else if (v.getId() == R.id.shot_region) {
            //开始准备
            parseImgService.prepare();
        } else if (v.getId() == R.id.re_prepare) {
            // Cancelling is allowed only while the 3-2-1 overlay is visible. It undoes each thing
            // the countdown set up: the timer, the counter, the isPrepare guard, the camera lock,
            // and the hidden shot region and tape.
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
        } else if (v.getId() == R.id.confirm_btn) {
            binding.keepStableTip.setVisibility(View.VISIBLE);
            // Enables analysis after 3 seconds, and only if a marker is still detected then. If
            // the marker is lost, the confirm background stays hidden until onCorrectCallBack
            // shows it again.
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
     * Builds a voice-clip sequence of time, seconds, total score, points and grade. Numbers are
     * expanded digit by digit with decimals through MyUtil. The grade uses the same thresholds as
     * the end panel, so the spoken and displayed grades always agree.
     */
    private void playEndSound() {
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


    private String scoreImgPath;
    private int codeType;



    /**
     * Sends matchBean together with the image captured when the countdown began. It must run after
     * showEndView has filled matchBean.
     */
    private void submitResult() {
        submitResult(matchBean, scoreImgPath);

    }
}
