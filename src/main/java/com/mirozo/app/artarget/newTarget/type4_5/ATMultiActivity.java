/*
 * Runs a timed quick-reaction drill on a steel or chest target using a live camera feed. onCreate
 * picks a reference image by target type and hands it to ParseImgServiceMulti, which receives
 * every camera frame through onImageGetData. The user first calibrates (adjustClick), then
 * confirms with start_analyze, which switches frame handling on. A tap on the shot region asks the
 * service to prepare; its onBtnCallBack starts a three-second countdown, after which timing
 * begins. Each detected shot arrives in onScoreCallBack and is appended to scoreList; the round
 * ends through onScoreFinishCallBack or onTimerStopCallBack, which score the round in showEndView
 * and submit it. The flags isPrepare and isStartShot, the shared countDownNum and scoreList tie
 * these callbacks together.
 */
package com.mirozo.app.artarget.newTarget.type4_5;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mirozo.app.R;
import com.mirozo.app.artarget.base.BaseArTargetActivity;
import com.mirozo.app.artarget.newTarget.bean.ATParamBean;
import com.mirozo.app.artarget.newTarget.bean.ATScoreBean;
import com.mirozo.app.artarget.newTarget.bean.BulletPointBean;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.databinding.ActivityArTargetMultiBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.tapeView.TapeVerticalView;
import com.mirozo.cvtarget.utils.MatUtils;
import com.mirozo.cvtarget.utils.ScorePoint;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

/**
 * 快反模式-钢靶/胸靶
 */
public class ATMultiActivity extends BaseArTargetActivity implements View.OnClickListener,
        ParseImgServiceMulti.ScoreCallBack, TapeVerticalView.OnValueChangeListener {

    private ActivityArTargetMultiBinding binding;
    private ATParamBean matchBean;
    /**
     * Shots of the current round in arrival order; cleared only in prepareShot, read by
     * showEndView for scoring and serialized into the match data.
     */
    private List<ATScoreBean> scoreList = new ArrayList<>();
    private ParseImgServiceMulti parseImgServiceMulti;
    /**
     * Path of the comparison frame saved when the countdown ends; passed with the result in
     * submitResult.
     */
    private String scoreImgPath;
    /**
     * True from the start of prepareShot until 100 ms after the countdown finishes (or until
     * re_prepare cancels it), so repeated prepare callbacks during the countdown are ignored.
     */
    private boolean isPrepare = false;
    /**
     * True while a round is being prepared or shot; start_analyze uses it to avoid re-showing the
     * shot region mid-round.
     */
    private boolean isStartShot = false;
    private CountDownTimer prepareTimer;
    /**
     * Number shown on the next countdown tick; decremented on every tick and reset to 3 when the
     * countdown finishes or is cancelled.
     */
    private int countDownNum = 3;

    /**
     * The extra key must match the one read in onCreate, which calls getParcelable on it without a
     * null check.
     */
    public static void startActivity(Context context, ATParamBean matchBean) {
        Intent intent = new Intent(context, ATMultiActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ATParamBean", matchBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityArTargetMultiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        matchBean = getIntent().getExtras().getParcelable("ATParamBean");
        // Set before initView, whose initTextureView call sets up the texture view that the camera
        // preview uses.
        initPreviewSize(960, 540);

        initView();
        initEndView();
        // Runs when settings change: pushes the new identify mode to the service and mirrors gun
        // type and distance into matchBean and the on-screen labels.
        initSettingMoreUtil(binding.outsideLayout, () -> {
            parseImgServiceMulti.setIdentifyMode(identifyMode);
            refreshOutdoorTip(binding.outdoorTip);
            matchBean.setGunType(gunType);
            binding.gunType.setText("枪支类型：" + matchBean.getGunType());
            matchBean.setShootDistance(shootDistance);
            binding.shootDistance.setText("射击距离：" + matchBean.getShootDistance());
        });
        refreshOutdoorTip(binding.outdoorTip);
        Mat templateMat = new Mat();
        // Target type 4 is the steel target and loads its reference image; every other type falls
        // back to the chest-target image.
        if (matchBean.getTargetType() == 4) {
            Utils.bitmapToMat(MyUtil.getBitmap(this, R.mipmap.multiple_target_lollipop_img), templateMat);
            postUserBehavior("开始使用", "快反钢靶");
        } else {
            Utils.bitmapToMat(MyUtil.getBitmap(this, R.mipmap.multiple_target_ring_img), templateMat);
            postUserBehavior("开始使用", "快反胸靶");
        }
        parseImgServiceMulti = new ParseImgServiceMulti(templateMat);

        // The service ends the round by itself once the configured shot count or time limit is
        // reached.
        parseImgServiceMulti.setMaxCount(matchBean.getTargetTimes());
        parseImgServiceMulti.setMaxSecond(matchBean.getTargetSecond());
        parseImgServiceMulti.setIdentifyMode(identifyMode);
        parseImgServiceMulti.setScoreCallBack(this);

        binding.countDownTime.setText("计时：0s");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (matchBean.getTargetType() == 4) {
            postUserBehavior("结束使用", "快反钢靶");
        } else {
            postUserBehavior("结束使用", "快反胸靶");
        }
        // The callback is cleared before the service is closed, and the countdown timer is
        // cancelled so it stops ticking after the activity is gone.
        parseImgServiceMulti.setScoreCallBack(null);
        parseImgServiceMulti.closeService();
        cancelPrepareTimer();
    }


    private void initView() {
        binding.tapeView.setOnValueChangeListener(this);
        binding.shotRegion.setOnClickListener(this);
        binding.outBtn.setOnClickListener(this);
        binding.correctBtn.setOnClickListener(this);
        binding.startAnalyze.setOnClickListener(this);
        binding.restartCorrect.setOnClickListener(this);
        mTextureView = binding.textureView;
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
    }

    private boolean isEndViewShow() {
        return binding.endLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Builds the end-of-round summary: total time in seconds (scale 2, rounded down), valid hits,
     * score, average interval and first-hit time, all stored in matchBean before submitResult
     * sends it.
     */
    private void showEndView() {
        if (!isEndViewShow()) {
            mTextureView.setVisibility(View.INVISIBLE);
            binding.endLayout.setVisibility(View.VISIBLE);
            binding.endLayoutBg.setVisibility(View.VISIBLE);
        }

        BigDecimal allTime = MyUtil.divBigDecimal(parseImgServiceMulti.getTimeDistance(), 1000.0, 2, BigDecimal.ROUND_DOWN);
        BigDecimal allScore = BigDecimal.valueOf(0);
        // Only entries with a positive score count; misses still add to totalBullets and to the
        // interval average.
        int count = 0;//有效弹-有效靶的数量
        //计算有效靶的数量
        for (int i = 0; i < scoreList.size(); i++) {
            if (scoreList.get(i).score.compareTo(BigDecimal.valueOf(0)) > 0) {
                count++;
            }
        }
        // A score is possible only for a round of at most 4 s with at least 3 hits; otherwise it
        // stays 0.
        if (allTime.compareTo(BigDecimal.valueOf(4)) <= 0) {
            if (count < 3) {
                allScore = BigDecimal.valueOf(0);
            } else {
                // Under 1 s with 3 or more hits scores the maximum. Otherwise 40 × hits / seconds:
                // 3 hits in 2.40 s gives 50.00, 3 hits in 4.00 s gives 30.00 (kept), 5 hits in
                // 1.50 s gives 133.33, capped to 100.
                if (allTime.compareTo(BigDecimal.valueOf(1)) < 0) {
                    allScore = BigDecimal.valueOf(100);
                } else {
                    allScore = BigDecimal.valueOf(40 * count).divide(allTime, 2, BigDecimal.ROUND_DOWN);
                    if (allScore.compareTo(BigDecimal.valueOf(30)) < 0) {
                        allScore = BigDecimal.valueOf(0);
                    } else if (allScore.compareTo(BigDecimal.valueOf(100)) > 0) {
                        allScore = BigDecimal.valueOf(100);
                    }
                }
            }
        }

        matchBean.setShootAllTime(allTime);
        matchBean.setShootScore(allScore);
        matchBean.setShootAllCount(count);

        BigDecimal avgSpeed = null;
        // Average gap between the first and last entries in seconds. Entries at 1000, 1600 and
        // 2500 ms give 1500 / (1000 × 2) = 0.75 s; with one entry or none it stays null.
        if (scoreList.size() > 1) {//最后一发减第一发的时间/(count-1)
            avgSpeed = MyUtil.divBigDecimal(scoreList.get(scoreList.size() - 1).time - scoreList.get(0).time,
                    1000 * (scoreList.size() - 1), 2, BigDecimal.ROUND_DOWN);
        }
        BigDecimal firstGunTime = null;
        // Time from the service's start mark to the first entry, in seconds with three decimals;
        // null when nothing was recorded.
        if (scoreList.size() > 0) {//中首靶时间=第一发枪响的时间-出枪时间
            firstGunTime = MyUtil.divBigDecimal(scoreList.get(0).time - parseImgServiceMulti.getEveryStartTime(),
                    1000.0, 3, BigDecimal.ROUND_DOWN);
        }
        matchBean.setAvgShootSpeed(avgSpeed);//平均射速
        matchBean.setTotalBullets(scoreList.size());
        matchBean.setFirstGunTime(firstGunTime);//首靶时间
        matchBean.setTrainTime(parseImgServiceMulti.getTrainTime());//训练时长
        // HTML escaping is off so characters such as < or = in the JSON are written literally.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        matchBean.setShootData(gson.toJson(scoreList));

        binding.endCountAll.setText(count + "");
        binding.endScoreTime.setText(allTime.stripTrailingZeros().toPlainString() + "s");
        binding.endScoreAll.setText(allScore.stripTrailingZeros().toPlainString());
        if (avgSpeed != null) {
            binding.endAverageAll.setText("平均射速" + avgSpeed.stripTrailingZeros().toPlainString() + "s");
        } else {
            binding.endAverageAll.setText("平均射速0s");
        }
    }

    private void closeEndView() {
        if (isEndViewShow()) {
            mTextureView.setVisibility(View.VISIBLE);
            binding.endLayout.setVisibility(View.GONE);
            binding.endLayoutBg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChange(float value) {
        changeExposure((int) value);
    }

    @Override
    protected void initCamera2Success() {
        // The exposure tape is shown only when the camera reports a range with nonzero bounds; it
        // starts at half of the upper bound.
        if (exposureAeRanges != null && exposureAeRanges.getLower() != 0 && exposureAeRanges.getUpper() != 0) {
            binding.tapeLayout.setVisibility(View.VISIBLE);
            binding.tapeView.setValue(0, exposureAeRanges.getLower(), exposureAeRanges.getUpper(), 1, exposureAeRanges.getUpper() / 2);
        }
        parseImgServiceMulti.setPrepareWidth(prepareWidth);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.shotRegion.getLayoutParams();
        // Scales prepareWidth from preview pixels to on-screen pixels, e.g. a view height of 1080,
        // prepareWidth 200 and preview height 540 give a 400 px wide region.
        layoutParams.width = mTextureView.getmRatioHeight() * prepareWidth / mSelectSize.getHeight();
        layoutParams.height = ViewGroup.MarginLayoutParams.MATCH_PARENT;
        binding.shotRegion.setLayoutParams(layoutParams);
    }

    @Override
    protected void onImageGetData(MatUtils.YuvByte data) {
        super.onImageGetData(data);
        // Rotation passed with each frame is displayRotation × 90 minus the sensor orientation;
        // display rotation 1 with a 90° sensor gives 0.
        parseImgServiceMulti.setParseImg(data, displayRotation * 90 - mCameraSensorOrientation);
    }

    @Override
    protected void onCameraOpened() {
        super.onCameraOpened();
        //设置参数布局的宽
        int paramWidth = binding.outsideLayout.getWidth() - mTextureView.getmRatioWidth();
        if (paramWidth > (int) MyUtil.mm2px(getResources(), 404.0f)) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.paramLayout.getLayoutParams();
            layoutParams.width = paramWidth;
            layoutParams.height = ViewGroup.MarginLayoutParams.MATCH_PARENT;
            binding.paramLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onScoreCallBack(ScorePoint scorePoint, int multiScoreCount) {
        // A positive score counts as a hit, with the hit sound and fire colour; zero or less is a
        // miss with the invalid colour.
        if (scorePoint.score.compareTo(BigDecimal.valueOf(0)) > 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_ding_in : R.raw.target_shoot_ding_in);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
        } else {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
        }
        //处理分数
        handleScore(scorePoint);
        //是否使用开枪动画
        if (isUseGunFire) {
            // With the fire animation enabled, only the two listed gun types change the image; any
            // other type keeps the previous frame image.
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

    private void handleScore(ScorePoint scorePoint) {
        // Copies the score, position and time fields into a bean that showEndView later
        // serializes.
        ATScoreBean scoreBean = new ATScoreBean();
        scoreBean.score = scorePoint.score;
        scoreBean.x = scorePoint.x;
        scoreBean.y = scorePoint.y;
        scoreBean.time = scorePoint.time;
        scoreList.add(scoreBean);

        // Preview width and height are passed so the layout can map the point from frame
        // coordinates to its own size.
        binding.bulletLayout.setPoint(new BulletPointBean(scorePoint.x, scorePoint.y, scorePoint.score),
                mSelectSize.getWidth(), mSelectSize.getHeight());

        binding.shootAllCount.setText(scoreList.size() + "");
    }

    /**
     * Ends the round: summary, submission, camera released from its fixed state, then after one
     * second the shot region and exposure tape return and re-analysis is turned off for the next
     * round.
     */
    @Override
    public void onScoreFinishCallBack() {
        playSoundOrder(R.raw.start_shot_target);
        isStartShot = false;
        showEndView();
        submitResult();
        binding.correctBtn.setVisibility(View.VISIBLE);
        releaseFixedCamera();
        //重置到初始状态
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setShotRegion(true);
                showTapeIfSupported(binding.tapeLayout);
                parseImgServiceMulti.setAgainAnalyze(false);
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

    /**
     * Fired by the service after a tap on the shot region called prepare.
     */
    @Override
    public void onBtnCallBack() {
        //准备开始
        prepareShot();
    }

    /**
     * Clears the previous round, waits 600 ms, then runs a 3 s countdown ticking each second. On
     * the tick where countDownNum is 2 the camera is fixed and the exposure tape hidden. On finish
     * the comparison frame is saved and, 100 ms later, the service timer starts and isPrepare is
     * released.
     */
    private void prepareShot() {
        if (!isPrepare) {
            isPrepare = true;
            isStartShot = true;
            setShotRegion(false);//隐藏炸响区域
            playSound(R.raw.score_prepare);
            scoreList.clear();
            binding.shootAllCount.setText("0");
            binding.bulletLayout.clearPoint();
            parseImgServiceMulti.resetTimeDistance();
            binding.countDownTime.setText("计时：0s");
            closeEndView();
            binding.correctBtn.setVisibility(View.INVISIBLE);
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The timer is built once and reused, so a running countdown is cancelled
                    // before start() restarts it.
                    cancelPrepareTimer();
                    if (prepareTimer == null) {
                        prepareTimer = new CountDownTimer(3000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Ticks and the finish can still arrive after the activity is
                                // closed; they return early instead of touching its views.
                                if (!ActivityCollector.isActivityExist(nowClass)) {
                                    return;
                                }
                                if (countDownNum == 2) {
                                    fixedCamera();
                                    binding.tapeLayout.setVisibility(View.INVISIBLE);
                                }
                                binding.countDownTextLayout.setVisibility(View.VISIBLE);
                                binding.countDownText.setText(countDownNum + "");
                                countDownNum = countDownNum - 1;
                            }

                            @Override
                            public void onFinish() {
                                if (!ActivityCollector.isActivityExist(nowClass)) {
                                    return;
                                }
                                binding.countDownTextLayout.setVisibility(View.GONE);
                                countDownNum = 3;
                                playSoundOrder(R.raw.start_shot_target);
                                scoreImgPath = saveBitmap(parseImgServiceMulti.getCompareMat());
                                mainHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        parseImgServiceMulti.startCountDownPlay();
                                        isPrepare = false;
                                    }
                                }, 100);
                            }
                        };
                    }
                    prepareTimer.start();
                }
            }, 600);
        }
    }

    private void cancelPrepareTimer() {
        if (prepareTimer != null) {
            prepareTimer.cancel();
        }
    }

    /**
     * Wrapped in runOnUiThread so the label update runs on the main thread whatever thread invokes
     * the callback; the value is milliseconds shown as seconds with two decimals.
     */
    @Override
    public void onTimerCountCallBack(long timeDistance) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.countDownTime.setText("计时：" + MyUtil.div(timeDistance, 1000.0, 2, BigDecimal.ROUND_DOWN) + "s");
            }
        });
    }

    /**
     * Same end-of-round sequence as onScoreFinishCallBack, posted to the main thread first.
     */
    @Override
    public void onTimerStopCallBack() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                playSoundOrder(R.raw.start_shot_target);
                isStartShot = false;
                showEndView();
                submitResult();
                binding.correctBtn.setVisibility(View.VISIBLE);
                releaseFixedCamera();
                //重置到初始状态
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setShotRegion(true);
                        showTapeIfSupported(binding.tapeLayout);
                        parseImgServiceMulti.setAgainAnalyze(false);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both exit buttons reset the calibration button icon and clear the calibration preview
        // before finishing.
        if (id == R.id.out_btn) {
            playSound(R.raw.sound_click);
            binding.correctBtn.setImageResource(R.mipmap.ar_target_mutil_start_correct_u);
            binding.correctImg.setImageBitmap(null);
            finish();
        } else if (id == R.id.correct_btn) {
            adjustClick();
            binding.keepStableTip.setVisibility(View.GONE);
        } else if (id == R.id.start_analyze) {
            playSound(R.raw.sound_click);
            binding.judgeAnalyzeLayout.setVisibility(View.GONE);
            binding.keepStableTip.setVisibility(View.VISIBLE);
            // Enables frame handling in the service; adjustClick turns it off again while
            // recalibrating.
            if (!isStartShot) {//没有开始的时候才开启
                setShotRegion(true);
            }
            parseImgServiceMulti.setHandleMsg(true);
        } else if (id == R.id.restart_correct) {
            binding.judgeAnalyzeLayout.setVisibility(View.GONE);
            adjustClick();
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
            binding.correctBtn.setImageResource(R.mipmap.ar_target_mutil_start_correct_u);
            binding.correctImg.setImageBitmap(null);
            finish();
        } else if (id == R.id.shot_region) {
            parseImgServiceMulti.prepare();
        } else if (id == R.id.re_prepare) {
            // Only acts while the countdown is visible: cancels it, resets countDownNum and
            // isPrepare, restores the pre-round controls and releases the fixed camera.
            if (binding.countDownTextLayout.getVisibility() == View.VISIBLE) {
                cancelPrepareTimer();
                binding.countDownTextLayout.setVisibility(View.GONE);
                countDownNum = 3;
                isPrepare = false;
                //显示炸响区域
                setShotRegion(true);
                //重新显示参数调节界面
                showTapeIfSupported(binding.tapeLayout);
                binding.correctBtn.setVisibility(View.VISIBLE);
                releaseFixedCamera();
            }
        }
    }

    /**
     * Debounced: the button tag holds the last click time and is updated even for ignored clicks.
     * Clicks at 0, 300 and 700 ms run only the first, because each later click is within 500 ms of
     * the one before it.
     */
    private void adjustClick() {
        long nowTime = System.currentTimeMillis();
        boolean canClick = true;
        if (binding.correctBtn.getTag() != null) {
            long time = (long) binding.correctBtn.getTag();
            if (nowTime - time < 500) {
                canClick = false;
            }
        }
        binding.correctBtn.setTag(nowTime);
        if (!canClick) {
            return;
        }
        //图片识别停止
        parseImgServiceMulti.setHandleMsg(false);
        playSound(R.raw.sound_click);
        binding.correctText.setText("校准中...");
        // Maps target type 4 to 1 and 5 to 2 for the service; any other type passes 0.
        int targetType = 0;
        if (matchBean.getTargetType() == 4) {
            targetType = ParseImgImplMulti.LOLLIPOP;
        } else if (matchBean.getTargetType() == 5) {
            targetType = ParseImgImplMulti.NORMAL;
        }
        parseImgServiceMulti.setCompareMat(1, targetType, new ParseImgImplMulti.CompareMatCallBack() {
            @Override
            public void onCallBack(int count, Bitmap bitmap) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                if (bitmap != null) {
                    binding.correctImg.setImageBitmap(bitmap);
                } else {
                    binding.correctImg.setImageBitmap(null);
                }
                // Count 0 means calibration failed; any other count opens the confirm panel, where
                // start_analyze accepts and restart_correct retries.
                if (count == 0) {
                    MyToast.showText(ATMultiActivity.this, "校准失败,请重试");
                    binding.correctText.setText("校准失败");
                } else {
                    binding.judgeAnalyzeLayout.setVisibility(View.VISIBLE);
                    binding.correctText.setText("已获取校准图");
                }
            }
        });
    }

    //提交成绩
    private void submitResult() {
        // Sends the summary stored in matchBean by showEndView together with the image saved at
        // the end of the countdown, which is null if no countdown has finished yet.
        submitResult(matchBean, scoreImgPath);
    }

}
