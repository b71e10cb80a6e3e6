/*
 * Runs a timed group drill on a combined head target from the live camera feed, scoring each
 * detected bullet hole as a hit or a miss. Camera frames go to ParseImgServiceKnnGroupHead, which
 * calls back when it finds the target border, when it scores a shot, on each timer tick and when
 * the drill ends. The user confirms the border, taps the shot region to prepare, and then goes
 * through a spoken 3-2-1 countdown before the service starts scoring. Shots gather in scoreList
 * until finish or timeout, when showEndView totals them into matchBean and shows the saved target
 * image with the bullet marks.
 */
package com.mirozo.app.artarget.newTarget.type10011;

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
import com.mirozo.app.databinding.ActivityArTargetGroupHeadBinding;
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

public class ATGroupHeadActivity extends BaseArTargetActivity implements View.OnClickListener, ParseImgServiceKnnGroupHead.ScoreCallBack, TapeVerticalView.OnValueChangeListener {

    /**
     * View binding inflated in onCreate; every view reference in this class goes through it.
     */
    private ActivityArTargetGroupHeadBinding binding;

    /**
     * Analysis service created in onCreate and closed in onDestroy or on exit; all score and timer
     * callbacks come from it.
     */
    private ParseImgServiceKnnGroupHead parseImgService;

    /**
     * Every scored shot of the current round, misses included, in arrival order; prepareShot
     * clears it and showEndView reads it.
     */
    private List<ATScoreBean> scoreList = new ArrayList<>();
    /**
     * Drill parameters passed in through the intent; showEndView also writes the round's results
     * into it.
     */
    private ATParamBean matchBean;
    /**
     * File path of the target image saved at the start of each countdown, later loaded into the
     * end view.
     */
    private String scoreImgPath;
    /**
     * Guards prepareShot so a second trigger cannot start another countdown; it goes back to false
     * only after startPlay or a re-prepare.
     */
    private boolean isPrepare = false;
    /**
     * Remaining countdown digits; the timer task decrements it and resets it to 3 when the
     * countdown ends or is cancelled.
     */
    private int countDownNum = 3;
    private Timer prepareTimer;
    /**
     * Count of shots with a positive score in this round, shown as the hit counter.
     */
    private int nowInCount;

    /**
     * The extra key "ATParamBean" must match the key onCreate reads, or matchBean is null and
     * onCreate throws.
     */
    public static void startActivity(Context context, ATParamBean atParamBean) {
        Intent intent = new Intent(context, ATGroupHeadActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ATParamBean", atParamBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityArTargetGroupHeadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        matchBean = getIntent().getExtras().getParcelable("ATParamBean");
        // Must run before initView, because initTextureView and the camera setup it starts depend
        // on the preview size.
        initPreviewSize(960, 540);
        initView();
        initEndView();
        // Runs when the settings panel applies changes: it pushes the new identify mode to the
        // service and refreshes the gun type and distance in matchBean and on screen.
        initSettingMoreUtil(binding.outsideLayout, () -> {
            parseImgService.setIdentifyMode(identifyMode);
            //室外模式提示
            refreshOutdoorTip(binding.outdoorTip);
            matchBean.setGunType(gunType);
            binding.gunType.setText("枪支类型：" + matchBean.getGunType());
            matchBean.setShootDistance(shootDistance);
            binding.shootDistance.setText("射击距离：" + matchBean.getShootDistance());
        });
        //室外模式提示
        refreshOutdoorTip(binding.outdoorTip);

        // The service is built after the views exist because its callbacks write straight to the
        // binding.
        parseImgService = new ParseImgServiceKnnGroupHead(this);
        parseImgService.setScoreCallBack(this);
        parseImgService.setIdentifyMode(identifyMode);
        // The time limit and shot count come from matchBean, so the service can end the round on
        // whichever limit it reaches.
        parseImgService.setMaxSecond(matchBean.getTargetSecond());
        parseImgService.setMaxCount(matchBean.getTargetTimes());
        binding.countDownTime.setText("倒计时：" + matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");
        //这里发送用户行为
        postUserBehavior("开始使用", "组合头靶");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        postUserBehavior("结束使用", "组合头靶");
        // Stops frame analysis, then cancels the countdown timer, so no pending tick touches views
        // after destruction.
        parseImgService.closeService();
        cancelPrepareTimer();
    }

    private void initView() {
        binding.tapeView.setOnValueChangeListener(this);
        binding.shotRegion.setOnClickListener(this);
        binding.outBtn.setOnClickListener(this);
        // The texture view is fetched by id and stored in the base-class field mTextureView that
        // initTextureView and the layout math use.
        mTextureView = findViewById(R.id.textureView);
        initTextureView();
        binding.targetType.setText("打靶模式：" + matchBean.getTargetTypeName());
        binding.gunType.setText("枪支类型：" + matchBean.getGunType());
        binding.shootDistance.setText("射击距离：" + matchBean.getShootDistance());
        binding.targetPaperType.setText("靶纸类型：" + matchBean.getTargetPaperName());
        binding.shootAllCount.setText("" + matchBean.getTargetTimes());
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
     * Shows the result overlay if hidden, then fills matchBean from the service and scoreList
     * before drawing the results.
     */
    private void showEndView() {
        if (!isEndViewShow()) {
            binding.endLayout.setVisibility(View.VISIBLE);
            binding.endLayoutBg.setVisibility(View.VISIBLE);
        }
        //填充数据
        matchBean.setTargetPaperWidth(parseImgService.getImgWidth());
        matchBean.setTargetPaperHeight(parseImgService.getImgHeight());
        // Total elapsed time converted from milliseconds to seconds, truncated to 2 decimals; for
        // example 12345 ms gives 12.34.
        BigDecimal allTime = MyUtil.divBigDecimal(parseImgService.getTimeDistance(), 1000.0, 2, BigDecimal.ROUND_DOWN);
        matchBean.setShootAllTime(allTime);
        int allCount = 0;
        // Only shots scoring above zero count as hits; misses stay in scoreList but are not
        // counted here.
        for (int i = 0; i < scoreList.size(); i++) {
            if (scoreList.get(i).score.compareTo(BigDecimal.valueOf(0)) > 0) {
                allCount++;
            }
        }
        matchBean.setShootAllCount(allCount);
        // Each hit is worth 25 points, so 3 hits give 75 and 4 hits give the top score of 100.
        matchBean.setShootScore(BigDecimal.valueOf(allCount * 25));
        BigDecimal avgTime = null;
        // Average interval between consecutive shots needs at least two shots; for example times
        // 1000, 2500 and 4000 ms give (4000-1000)/(2*1000) = 1.5 s. With fewer shots it stays
        // null.
        if (scoreList.size() > 1) {
            avgTime = MyUtil.divBigDecimal(scoreList.get(scoreList.size() - 1).time - scoreList.get(0).time, (scoreList.size() - 1) * 1000, 2, BigDecimal.ROUND_DOWN);

        }
        BigDecimal firstGunTime = null;
        if (scoreList.size() > 0) {
            // Delay from the start of the round to the first shot, in seconds truncated to 3
            // decimals.
            firstGunTime = MyUtil.divBigDecimal(scoreList.get(0).time - parseImgService.getEveryStartTime(), 1000.0, 3, BigDecimal.ROUND_DOWN);
        }
        matchBean.setAvgShootSpeed(avgTime);
        matchBean.setTotalBullets(scoreList.size());
        matchBean.setFirstGunTime(firstGunTime);
        matchBean.setTrainTime(parseImgService.getTrainTime());

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        // HTML escaping is off so the JSON of the shot list keeps characters such as '<' and '='
        // as they are.
        String result = gson.toJson(scoreList);
        matchBean.setShootData(result);


        // An empty shot list is reported as a timeout rather than as a time of zero.
        if (scoreList.size() > 0) {
            binding.endScoreTime.setText("射击时间" + allTime.stripTrailingZeros().toPlainString() + "秒");
        } else {
            binding.endScoreTime.setText("射击超时");
        }
        binding.endScoreAll.setText(matchBean.getShootScore().stripTrailingZeros().toPlainString());
        if (avgTime != null) {
            binding.endAverageAll.setText("平均射速" + avgTime.stripTrailingZeros().toPlainString() + "s");
        } else {
            binding.endAverageAll.setText("平均射速0s");
        }
        //结果评级
        if (allCount == 4) {
            binding.endMissionResult.setText("优秀");
        } else if (allCount == 3) {
            binding.endMissionResult.setText("良好");
        } else if (allCount == 2) {
            binding.endMissionResult.setText("及格");
        } else {
            binding.endMissionResult.setText("不及格");
        }

        RequestOptions requestOptions = new RequestOptions()
                .dontAnimate()
                .placeholder(R.mipmap.load_default_s)
                .error(R.mipmap.load_empty_s)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(scoreImgPath)
                .apply(requestOptions)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        MyUtil.DLog("CameraActivity", "照片宽高：" + resource.getWidth() + "    " + resource.getHeight());
                        binding.endScoreImg.setImageBitmap(resource);
                        // Bullet marks are laid over the loaded image using the service's image
                        // size, so they scale to the image rather than to the camera frame.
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
        // The tape value is truncated to an int exposure step before it goes to the camera.
        changeExposure((int) value);
    }

    @Override
    protected void initCamera2Success() {
        // The exposure tape is shown only when the camera reports a range with both ends nonzero;
        // it starts at half the upper bound.
        if (exposureAeRanges != null && exposureAeRanges.getLower().intValue() != 0 && exposureAeRanges.getUpper().intValue() != 0) {
            binding.tapeLayout.setVisibility(View.VISIBLE);
            binding.tapeView.setValue(0, exposureAeRanges.getLower().intValue(), exposureAeRanges.getUpper().intValue(), 1, exposureAeRanges.getUpper().intValue() / 2);
        }
        parseImgService.setPrepareWidth(prepareWidth);
        //设置定位格子的大小
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.shotRegion.getLayoutParams();
        // Scales prepareWidth from camera-frame pixels to view pixels using the preview height
        // ratio; for example view height 1080, frame height 540 and prepareWidth 270 give a width
        // of 540. Integer division truncates the result.
        layoutParams.width = (mTextureView.getmRatioHeight() * prepareWidth) / mSelectSize.getHeight();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.shotRegion.setLayoutParams(layoutParams);
    }

    @Override
    protected void onImageGetData(MatUtils.YuvByte yuvByte) {
        super.onImageGetData(yuvByte);
        // The rotation given to the service is the display rotation in degrees minus the sensor
        // orientation; for example display rotation 1 with a 90-degree sensor gives 0.
        parseImgService.setParseImg(yuvByte, displayRotation * 90 - mCameraSensorOrientation);
    }

    @Override
    protected void onCameraOpened() {
        //设置匹配弹窗宽度
        int diff = binding.outsideLayout.getWidth() - mTextureView.getmRatioWidth();
        if (diff > (int) MyUtil.mm2px(getResources(), 404)) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.paramLayout.getLayoutParams();
            layoutParams.width = diff;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.paramLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onScoreCallBack(KnnScorePoint knnScorePoint) {
        // A positive score counts as a hit: it raises the hit count and plays the hit sound and
        // colour. Zero or less plays the miss feedback.
        if (knnScorePoint.score.compareTo(BigDecimal.valueOf(0)) > 0) {
            nowInCount++;
            playSound(isUseGunSound ? R.raw.target_gun_shoot_in : R.raw.target_shoot_in);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
        } else {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
        }
        //显示动画效果
        if (TextUtils.equals(matchBean.getGunType(), "手枪")) {
            binding.shootAnimaImg.setImageResource(getAnimaPistolShootRes());
        } else if (TextUtils.equals(matchBean.getGunType(), "步枪")) {
            binding.shootAnimaImg.setImageResource(getAnimaRifleShootRes());
        }

        // When gun fire is off the image is cleared to 0, so setAnima runs with only the hit or
        // miss background colour.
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


        // handleScore must run before the counters update, because the shot total shown is
        // scoreList's size after the add.
        handleScore(knnScorePoint);
        binding.shootNowRing.setText(nowInCount + "");
        binding.shootNowCount.setText(scoreList.size() + "");
    }

    /**
     * Converts a service score point into a stored bean and draws the mark; the bullet layout gets
     * the raw frame coordinates scaled by the camera frame size, while the bean keeps the score
     * coordinates and time.
     */
    private void handleScore(KnnScorePoint knnScorePoint) {
        ATScoreBean scoreBean = new ATScoreBean();
        scoreBean.score = knnScorePoint.score;
        scoreBean.x = knnScorePoint.scoreX;
        scoreBean.y = knnScorePoint.scoreY;
        scoreBean.time = knnScorePoint.time;
        binding.bulletLayout.setPoint(new BulletPointBean(knnScorePoint.pointX, knnScorePoint.pointY, knnScorePoint.score), mSelectSize.getWidth(), mSelectSize.getHeight());
        scoreList.add(scoreBean);
    }

    @Override
    public void onScoreFinishCallBack() {
        playSoundOrder(R.raw.start_shot_target);
        showEndView();
        submitResult();
        releaseFixedCamera();
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setShotRegion(true);
                showTapeIfSupported(binding.tapeLayout);
                parseImgService.setUsePrepareAnalyze(false);
            }
        }, 1000);
    }

    private void setShotRegion(boolean show) {
        if (show) {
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
     * Resets the round state (counters, shot list, marks, end view), then plays the prepare cue
     * and starts the countdown 600 ms later.
     */
    private void prepareShot() {
        if (!isPrepare) {
            isPrepare = true;
            setShotRegion(false);
            nowInCount = 0;
            binding.shootNowRing.setText(nowInCount + "");
            binding.countDownTime.setText("倒计时：" + matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");
            binding.shootNowCount.setText("0");
            scoreList.clear();
            binding.bulletLayout.clearPoint();
            closeEndView();
            playSoundOrder(R.raw.score_prepare);
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    countDown321();
                }
            }, 600);
        }
    }

    /**
     * Saves the current target image for the end view, then runs a one-second timer whose first
     * tick fires at once: ticks show 3, 2 and 1, and the fourth tick ends the countdown.
     */
    private void countDown321() {
        cancelPrepareTimer();
        scoreImgPath = saveBitmap(parseImgService.getEffectiveMat());
        if (prepareTimer == null) {
            prepareTimer = new Timer();
        }
        prepareTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on a background thread, so view updates go to the UI thread, and
                // they are skipped when the activity is no longer registered.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //验证页面可用
                        if (ActivityCollector.isActivityExist(nowClass)) {
                            if (countDownNum > 0) {
                                // The camera is fixed and the exposure tape hidden at the "2"
                                // tick, so exposure cannot change during scoring.
                                if (countDownNum == 2) {
                                    fixedCamera();
                                    binding.tapeLayout.setVisibility(View.INVISIBLE);
                                }
                                binding.countDownTextLayout.setVisibility(View.VISIBLE);
                                binding.countDownText.setText(countDownNum + "");
                                countDownNum--;
                            } else {
                                cancelPrepareTimer();
                                countDownNum = 3;
                                playSoundOrder(R.raw.start_shot_target);
                                binding.countDownTextLayout.setVisibility(View.GONE);
                                // Analysis starts 100 ms after the start sound, and only then is
                                // isPrepare cleared, so prepareShot cannot restart during the
                                // countdown.
                                mainHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        parseImgService.startPlay();
                                        isPrepare = false;
                                    }
                                }, 100);
                            }
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * Cancels and drops the timer so countDown321 always builds a new one; Timer cannot be
     * rescheduled after cancel.
     */
    private void cancelPrepareTimer() {
        if (prepareTimer != null) {
            prepareTimer.cancel();
            prepareTimer = null;
        }
    }

    //更新计数器的时间
    @Override
    public void onTimerCountCallBack(long timeDistance) {
        // Views can only be changed on the UI thread, so the text update is posted there. The
        // elapsed milliseconds are shown as seconds truncated to 2 decimals.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.countDownTime.setText("计时：" + MyUtil.divBigDecimal(timeDistance, 1000.0, 2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "s");
            }
        });
    }

    @Override
    public void onTimerStopCallBack() {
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
                        parseImgService.setUsePrepareAnalyze(false);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onCorrectCallBack(ArucoCode arucoCode) {
        // The overlay is refreshed on every call, with a null code when no border is found, so old
        // corner markers are cleared.
        binding.codeAdjustView.refreshView(arucoCode, mSelectSize.getWidth(), mSelectSize.getHeight());
        if (arucoCode == null) {
            //没有识别到靶纸边框
            binding.moveText.setVisibility(View.VISIBLE);
            setShotRegion(false);
            // Once the user has confirmed analysis, the confirm button is never shown again by
            // these callbacks.
            if (!isAnalyzeSuccessClick) {
                binding.confirmBg.setVisibility(View.GONE);
            }
        } else {
            // The found-target cue and the confirm button appear only while the service still
            // reports no code.
            if (parseImgService.getArucoCode() == null) {
                //提醒用户靶子找到了
                playSoundOrder(R.raw.target_new_adjust);
                if (!isAnalyzeSuccessClick) {
                    binding.confirmBg.setVisibility(View.VISIBLE);
                }
            }
            binding.moveText.setVisibility(View.GONE);
            // The shot region comes back only when prepare analysis is on, which the confirm
            // button turns on.
            if (parseImgService.isUsePrepareAnalyze()) {
                setShotRegion(true);
            }
        }

    }

    /**
     * Set true only after a confirm whose delayed check finds a target; nothing in this class sets
     * it back to false.
     */
    private boolean isAnalyzeSuccessClick = false;

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.out_btn) {
            playSound(R.raw.sound_click);
            parseImgService.closeService();
            this.finish();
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
        } else if (viewId == R.id.end_out) {//退出页面
            playSound(R.raw.sound_click);
            parseImgService.closeService();
            this.finish();
        } else if (viewId == R.id.shot_region) {
            // Tapping the shot region asks the service to prepare; the service answers through
            // onBtnCallBack, which starts prepareShot.
            parseImgService.prepare();
        } else if (viewId == R.id.re_prepare) {//重新准备
            // Re-prepare acts only while the countdown overlay is visible. It undoes what
            // countDown321 set up: timer, counter, camera lock, tape, and the service's prepare
            // state.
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
        } else if (viewId == R.id.confirm_btn) {//开始分析
            // The user is asked to hold still for 3 s; only if the service still has a target code
            // then is prepare analysis turned on. The confirm button hides at once either way.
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

    private void submitResult() {
        // Uploads the filled matchBean together with the saved target image path through the base
        // class.
        submitResult(matchBean, scoreImgPath);
    }
}
