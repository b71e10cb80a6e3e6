/*
 * Runs a camera-based shooting session on a custom target layout: camera frames go to
 * ParseImgServiceKnnJyCus, which reports marker calibration, hits and timer ticks back through
 * ScoreCallBack. The user confirms calibration, taps the shot region to arm the service, and
 * prepareShot then runs a three-second countdown, locks the camera and starts play. Each reported
 * hit is stored in scoreList and drawn on the preview overlay. When the service reports the end of
 * the session, showEndView turns scoreList into totals on matchBean and shows a per-target summary
 * over the saved target snapshot.
 */
package com.mirozo.app.artarget.newTarget.type10;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mirozo.app.R;
import com.mirozo.app.artarget.base.BaseArTargetActivity;
import com.mirozo.app.artarget.newTarget.bean.ATParamBean;
import com.mirozo.app.artarget.newTarget.bean.ATScoreBean;
import com.mirozo.app.artarget.newTarget.bean.BulletPointBean;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.databinding.ActivityArTargetJyCusBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.tapeView.TapeVerticalView;
import com.mirozo.cvtarget.utils.ArucoCode;
import com.mirozo.cvtarget.utils.KnnScorePoint;
import com.mirozo.cvtarget.utils.MatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.opencv.core.Mat;

/**
 * 自定义靶型打靶
 */
public class ATJyCusActivity extends BaseArTargetActivity implements View.OnClickListener, ParseImgServiceKnnJyCus.ScoreCallBack, TapeVerticalView.OnValueChangeListener {

    /**
     * The bean travels under the key "ATParamBean", which onCreate reads back with the same
     * literal, so both must change together.
     */
    public static void startActivity(Context context, ATParamBean bean) {
        Intent intent = new Intent(context, ATJyCusActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ATParamBean", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private ActivityArTargetJyCusBinding binding;
    private ATParamBean matchBean;
    private ParseImgServiceKnnJyCus parseImgService;
    /**
     * Shots in arrival order; showEndView relies on that order to take the first and last shot
     * times.
     */
    private List<ATScoreBean> scoreList = new ArrayList<>();

    /**
     * Blocks a second prepareShot while one is counting down; cleared only once play has started
     * or the countdown is cancelled through re_prepare.
     */
    private boolean isPrepare = false;
    private CountDownTimer prepareTimer;
    /**
     * Digit shown on the next countdown tick; reset to 3 after every finished or cancelled
     * countdown.
     */
    private int countDownNum = 3;
    /**
     * File written from the service's effective Mat when the countdown starts, later loaded as the
     * end-screen image.
     */
    private String scoreImgPath;
    /**
     * Set once the user has confirmed calibration and markers were found, after which
     * onCorrectCallBack no longer shows the confirm background.
     */
    private boolean isAnalyzeSuccessClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityArTargetJyCusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        matchBean = getIntent().getExtras().getParcelable("ATParamBean");
        initPreviewSize(960, 540);
        initView();
        initEndView();
        // The settings callback uses parseImgService, which is only assigned a few lines below, so
        // it must not fire before onCreate finishes.
        initSettingMoreUtil(binding.outsideLayout, () -> {
            //同步给解析服务
            parseImgService.setIdentifyMode(identifyMode);
            //刷新室内外提示
            refreshOutdoorTip(binding.outdoorTip);
        });
        refreshOutdoorTip(binding.outdoorTip);
        parseImgService = new ParseImgServiceKnnJyCus(this);
        parseImgService.setScoreCallBack(this);
        parseImgService.setIdentifyMode(identifyMode);
        parseImgService.setMaxCount(matchBean.getTargetTimes());
        parseImgService.setMaxSecond(matchBean.getTargetSecond());
        // compareTo is used instead of equals so that values such as 0.00 also count as zero,
        // because BigDecimal.equals also compares scale.
        if (matchBean.getTargetSecond().compareTo(BigDecimal.valueOf(0)) == 0) {
            binding.countDownTime.setVisibility(View.INVISIBLE);
        } else {
            binding.countDownTime.setVisibility(View.VISIBLE);
            // stripTrailingZeros plus toPlainString turns 30.00 into "30", so the label reads
            // "倒计时：30s".
            binding.countDownTime.setText("倒计时：" + matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");
        }
        // A target count of zero shows the shot count alone; otherwise it shows "current/limit",
        // such as "击发数：2/10".
        if (matchBean.getTargetTimes() == 0) {
            binding.targetNowShoot.setText("击发数：" + scoreList.size());
        } else {
            binding.targetNowShoot.setText("击发数：" + scoreList.size() + "/" + matchBean.getTargetTimes());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the analysis service and any pending countdown so neither calls back into the
        // destroyed screen.
        parseImgService.closeService();
        cancelPrepareTimer();
    }

    private void initView() {
        binding.tapeView.setOnValueChangeListener(this);
        binding.shotRegion.setOnClickListener(this);
        binding.outBtn.setOnClickListener(this);
        // The inherited mTextureView is pointed at this layout's view before initTextureView runs.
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

    private ResultScoreAdapter resultScoreAdapter;

    /**
     * Sets up the end-screen list, one row per target, with 10 mm converted to pixels as
     * transparent spacing between rows.
     */
    private void initEndView() {
        binding.endOut.setOnClickListener(this);
        binding.endClose.setOnClickListener(this);
        binding.endTitle.setTypeface(MyUtil.getTypeface(this));
        binding.resultScoreRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.resultScoreRecycler.addItemDecoration(new VerticalItemDecoration((int) MyUtil.mm2px(getResources(), 10), resource.getColor(R.color.transparent), 0, false));
        resultScoreAdapter = new ResultScoreAdapter(new ArrayList<>());
        binding.resultScoreRecycler.setAdapter(resultScoreAdapter);
    }

    private boolean isEndViewShow() {
        return (binding.endLayout.getVisibility() == View.VISIBLE);
    }

    private void showEndView() {
        if (!isEndViewShow()) {
            binding.endLayout.setVisibility(View.VISIBLE);
            binding.endLayoutBg.setVisibility(View.VISIBLE);
        }
        // Elapsed milliseconds become seconds rounded down to two places, so 12345 ms gives 12.34.
        BigDecimal shootTime = MyUtil.divBigDecimal(parseImgService.getTimeDistance(), 1000d, 2, BigDecimal.ROUND_DOWN);
        //射击时间
        matchBean.setShootAllTime(shootTime);
        //上靶次数
        int inCount = 0;
        for (int i = 0; i < scoreList.size(); i++) {
            if (scoreList.get(i).score.compareTo(ParseImgServiceKnnJyCus.SHOT_IN) == 0) {
                inCount++;
            }
        }
        matchBean.setShootAllCount(inCount);
        //靶数
        matchBean.setTargetTimes(parseImgService.getTargetNum());
        //得分次数
        int allScore = 0;
        for (int i = 0; i < scoreList.size(); i++) {
            if (scoreList.get(i).score.compareTo(BigDecimal.valueOf(0)) > 0) {
                allScore++;
            }
        }
        // Counts every shot whose score is above zero.
        matchBean.setShootAllCount(allScore);
        //平均射击速度
        BigDecimal avgShootSpeed = null;
        // Average interval needs at least two shots: with shots at 1000, 2500 and 4000 ms it is
        // (4000 - 1000) / (2 × 1000) = 1.50 s; with fewer it stays null and the label shows "0s".
        if (scoreList.size() > 1) {
            avgShootSpeed = MyUtil.divBigDecimal(
                    scoreList.get(scoreList.size() - 1).time - scoreList.get(0).time,
                    (scoreList.size() - 1) * 1000, 2, BigDecimal.ROUND_DOWN);
        }
        //首枪时间
        BigDecimal firstGunTime = null;
        if (scoreList.size() > 0) {
            // First-shot delay measured from the service's start time, to three places: a first
            // shot 1234 ms after start gives 1.234 s.
            firstGunTime = MyUtil.divBigDecimal((scoreList.get(0).time - parseImgService.getEveryStartTime()), 1000d, 3, BigDecimal.ROUND_DOWN);
        }
        matchBean.setAvgShootSpeed(avgShootSpeed);
        matchBean.setTotalBullets(scoreList.size());
        //首枪时间
        matchBean.setFirstGunTime(firstGunTime);
        //训练时间
        matchBean.setTrainTime(parseImgService.getTrainTime());
        //设置射击坐标信息
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        matchBean.setShootData(gson.toJson(scoreList));
        //每个靶相关信息统计
        List<String> scoreTotalList = new ArrayList<>();
        List<ArucoCode> codeList = parseImgService.getEffectiveCodeBean().data;
        // For each marker the service kept, counts the shots tagged with its number. Every shot
        // that is not SHOT_IN counts as a miss, so invalid shots appear both as misses and as
        // invalid: 3 in, 1 invalid and 1 out gives "上靶3，脱靶2，无效区域1".
        for (int i = 0; i < codeList.size(); i++) {
            ArucoCode code = codeList.get(i);
            int scoreInCount = 0;
            int scoreAllCount = 0;
            int scoreInvalidCount = 0;
            for (int j = 0; j < scoreList.size(); j++) {
                if (scoreList.get(j).targetNum == code.number) {
                    scoreAllCount++;
                    if (scoreList.get(j).score.compareTo(ParseImgServiceKnnJyCus.SHOT_IN) == 0) {
                        scoreInCount++;
                    } else if (scoreList.get(j).score.compareTo(ParseImgServiceKnnJyCus.SHOT_INVALID) == 0) {
                        scoreInvalidCount++;
                    }
                }
            }
            scoreTotalList.add(getTargetName(code.number) + "：" + "上靶" + scoreInCount + "，脱靶" + (scoreAllCount - scoreInCount) + "，无效区域" + scoreInvalidCount);
        }
        resultScoreAdapter.setNewData(scoreTotalList);
        binding.endScoreTime.setText(shootTime.stripTrailingZeros().toPlainString() + "s");
        if (avgShootSpeed != null) {
            binding.endAverageAll.setText(avgShootSpeed.stripTrailingZeros().toPlainString() + "s");
        } else {
            binding.endAverageAll.setText("0s");
        }

        RequestOptions options = new RequestOptions().dontAnimate().
                placeholder(R.mipmap.load_default_s)
                .error(R.mipmap.load_empty_s).diskCacheStrategy(DiskCacheStrategy.NONE);
        // Disk caching is off, so the snapshot is decoded from the file as it is now. The overlay
        // gets the bitmap's own width and height so the shot points are scaled to that image.
        Glide.with(getApplicationContext()).asBitmap().load(scoreImgPath).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                MyUtil.DLog("CameraActivity", "照片宽高：" + resource.getWidth() + "    " + resource.getHeight());
                binding.endScoreImg.setImageBitmap(resource);
                binding.endBulletLayout.setPoints(scoreList, resource.getWidth(), resource.getHeight());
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
        // The tape's float value is truncated to a whole exposure step.
        changeExposure((int) value);
    }

    @Override
    protected void initCamera2Success() {
        // The exposure tape appears only when the camera reports an exposure range with both ends
        // nonzero, and it starts at the integer middle of the upper bound, such as 12 / 2 = 6.
        if (exposureAeRanges != null && exposureAeRanges.getLower() != 0 && exposureAeRanges.getUpper() != 0) {
            binding.tapeLayout.setVisibility(View.VISIBLE);
            binding.tapeView.setValue(0, exposureAeRanges.getLower(), exposureAeRanges.getUpper(), 1, exposureAeRanges.getUpper() / 2);
        }
        parseImgService.setPrepareWidth(prepareWidth);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.shotRegion.getLayoutParams();
        // Converts the service's prepare width from preview pixels to view pixels, multiplying
        // first to keep integer precision: 300 × 1080 / 540 = 600.
        params.width = prepareWidth * mTextureView.getmRatioHeight() / mSelectSize.getHeight();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.shotRegion.setLayoutParams(params);
    }

    @Override
    protected void onImageGetData(MatUtils.YuvByte yuvByte) {
        super.onImageGetData(yuvByte);
        // The frame rotation is the display rotation in degrees minus the sensor orientation, so
        // display rotation 1 with a 90° sensor gives 0.
        parseImgService.setParseImg(yuvByte, displayRotation * 90 - mCameraSensorOrientation, matchBean.getTargetType());
    }

    @Override
    protected void onCameraOpened() {
        // Space left beside the preview; the parameter panel takes all of it only when that
        // exceeds 404 mm converted to pixels.
        int paramWidth = binding.outsideLayout.getWidth() - mTextureView.getmRatioWidth();
        if (paramWidth > (int) MyUtil.mm2px(getResources(), 404)) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.paramLayout.getLayoutParams();
            params.width = paramWidth;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.paramLayout.setLayoutParams(params);
        }
    }

    @Override
    public void onScoreCallBack(KnnScorePoint score) {
        // Only the three known results play a sound, tint the flash and are recorded; any other
        // score skips them but still runs the animation below.
        if (score.score.compareTo(ParseImgServiceKnnJyCus.SHOT_OUT) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
            handleScore(score);
        } else if (score.score.compareTo(ParseImgServiceKnnJyCus.SHOT_IN) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_jianyu_in : R.raw.target_shoot_jianyu_in);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
            handleScore(score);
        } else if (score.score.compareTo(ParseImgServiceKnnJyCus.SHOT_INVALID) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_jianyu_invalid : R.raw.target_shoot_jianyu_invalid);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
            handleScore(score);
        }
        if (isUseGunFire) {
            // Gun types are matched on the exact strings "手枪" and "步枪"; any other type with gun
            // fire enabled leaves the previous image in place.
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
     * Copies the service's point into a stored bean. The live overlay is given the preview size
     * because the points are in preview-frame pixels.
     */
    private void handleScore(KnnScorePoint score) {
        ATScoreBean scoreBean = new ATScoreBean();
        scoreBean.score = score.score;
        scoreBean.x = score.pointX;
        scoreBean.y = score.pointY;
        scoreBean.targetNum = score.num;
        scoreBean.time = score.time;
        scoreList.add(scoreBean);
        binding.bulletLayout.setPoint(new BulletPointBean(score.pointX, score.pointY, scoreBean.score), mSelectSize.getWidth(), mSelectSize.getHeight());
        binding.shotCountAll.setText("" + scoreList.size());
        if (matchBean.getTargetTimes() == 0) {
            binding.targetNowShoot.setText("击发数：" + scoreList.size());
        } else {
            binding.targetNowShoot.setText("击发数：" + scoreList.size() + "/" + matchBean.getTargetTimes());
        }
    }

    @Override
    public void onScoreFinishCallBack() {
        // The session has ended: show the results and release the locked camera, then after one
        // second let the user arm the next round.
        playSoundOrder(R.raw.start_shot_target);
        showEndView();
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

    private void setShotRegion(boolean isVisible) {
        if (isVisible) {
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
     * Clears the previous round, then waits 600 ms before the countdown. The timer is built once
     * and restarted on later rounds; cancelling first stops any run still going.
     */
    private void prepareShot() {
        if (!isPrepare) {
            isPrepare = true;
            setShotRegion(false);
            stopMediaList();
            playSoundOrder(R.raw.score_prepare);
            //清空射击信息
            scoreList.clear();
            binding.bulletLayout.clearPoint();
            binding.shotCountAll.setText("0");
            binding.countDownTime.setText("倒计时：" + MyUtil.divBigDecimal(parseImgService.getMaxTime(), 1000d, 2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "s");
            closeEndView();
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cancelPrepareTimer();
                    if (prepareTimer == null) {
                        prepareTimer = new CountDownTimer(3000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Returns early when ActivityCollector no longer lists nowClass,
                                // so ticks after the screen has closed change nothing.
                                if (!ActivityCollector.isActivityExist(nowClass)) {
                                    return;
                                }
                                // The first tick shows 3 and decrements; the tick that finds 2
                                // locks the camera and hides the exposure tape, so exposure cannot
                                // change once shooting is near.
                                if (countDownNum == 2) {
                                    //开始打靶之前固定相机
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
                                // Play starts 100 ms after the start sound is queued, and only
                                // then is isPrepare released.
                                mainHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        parseImgService.startPlay();
                                        isPrepare = false;
                                    }
                                }, 100);
                            }
                        };
                    }
                    prepareTimer.start();

                    // Right after the countdown starts, the service's effective frame is saved as
                    // the snapshot that the end screen and result upload use.
                    Mat effectiveMat = parseImgService.getEffectiveMat();
                    scoreImgPath = saveBitmap(effectiveMat);
                }
            }, 600);
        }
    }

    @Override
    public void onTimerCountCallBack(long timeDistance) {
        // Posted to the UI thread so the label can be updated whichever thread the service reports
        // from; 8765 ms shows as "8.76s".
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.countDownTime.setText("倒计时：" + MyUtil.divBigDecimal(timeDistance, 1000d, 2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "s");
            }
        });
    }

    /**
     * Same end-of-session steps as onScoreFinishCallBack, but posted to the UI thread first.
     */
    @Override
    public void onTimerStopCallBack() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                playSoundOrder(R.raw.start_shot_target);
                showEndView();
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
    public void onCorrectCallBack(List<ArucoCode> codeList) {
        binding.codeAdjustView.refreshView(codeList, mSelectSize.getWidth(), mSelectSize.getHeight());
        // No markers: show the move hint, hide the shot region and zero the labels. The confirm
        // background is hidden only while calibration is still unconfirmed.
        if (codeList == null || codeList.size() == 0) {
            binding.moveText.setVisibility(View.VISIBLE);
            setShotRegion(false);
            //未识别到码子
            binding.targetCountAll.setText("0");
            binding.countDownTime.setText("倒计时：0s");
            if (!isAnalyzeSuccessClick) {
                //刷新校准状态
                binding.confirmBg.setVisibility(View.GONE);
            }
        } else {
            // With markers present in the service, the calibration sound plays, and before
            // confirmation the confirm background is shown.
            if (parseImgService.getArucoCodeList() != null && parseImgService.getArucoCodeList().size() > 0) {
                playSoundOrder(R.raw.target_new_adjust);//播放校准成功提示
                if (!isAnalyzeSuccessClick) {
                    //刷新校准状态
                    binding.confirmBg.setVisibility(View.VISIBLE);
                }
            }
            binding.moveText.setVisibility(View.GONE);
            // The shot region comes back only after prepare analysis has been enabled, either by
            // confirming or at the end of a session.
            if (parseImgService.isUsePrepareAnalyze()) {
                setShotRegion(true);
            }
            binding.targetCountAll.setText("" + codeList.size());
            binding.countDownTime.setText("倒计时：" + MyUtil.divBigDecimal(parseImgService.getMaxTime(), 1000d, 2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "s");
        }
    }

    /**
     * prepareTimer is null until the first countdown is built, hence the check.
     */
    private void cancelPrepareTimer() {
        if (prepareTimer != null) {
            prepareTimer.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.out_btn) {
            playSound(R.raw.sound_click);
            // The service is closed before finishing; onDestroy closes it again.
            parseImgService.closeService();
            finish();
        } else if (id == R.id.flash_btn) {
            playSound(R.raw.sound_click);
            boolean flashOpen = setFlash();
            if (flashOpen) {            //手电已打开
                binding.flashBtn.setImageResource(R.mipmap.ar_target_flash_d);
            } else {                    //手电已关闭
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
            // Acts only while the countdown digits are visible. It undoes the prepare state: it
            // resets the digit, clears isPrepare, shows the shot region and tape again, releases
            // the camera lock and stops the service's prepare.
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
            //显示保持稳定提示
            binding.keepStableTip.setVisibility(View.VISIBLE);
            // After three seconds of the hold-steady hint, prepare analysis is enabled only if the
            // service still holds markers. Otherwise nothing is enabled and the confirm background
            // returns through onCorrectCallBack, because isAnalyzeSuccessClick is still false.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.keepStableTip.setVisibility(View.GONE);
                    if (parseImgService.getArucoCodeList() != null && parseImgService.getArucoCodeList().size() > 0) {
                        parseImgService.setUsePrepareAnalyze(true);//开启验证是否允许开始打靶
                        setShotRegion(true);
                        isAnalyzeSuccessClick = true;
                    }
                }
            }, 3000);
            //隐藏背景
            binding.confirmBg.setVisibility(View.GONE);
        }
    }

    private void submitResult() {
        // Results are uploaded only when the service found at least four targets, together with
        // the saved snapshot path.
        if (parseImgService.getTargetNum() < 4) {
            return;
        }
        //上传成绩
        submitResult(matchBean, scoreImgPath);
    }

    /**
     * Maps marker numbers 1 to 4 to target names; any other number gives an empty name, so its
     * summary row starts with "：".
     */
    private String getTargetName(int type) {
        if (type == 1) {
            return "背面爬墙靶";
        } else if (type == 2) {
            return "侧面爬墙靶";
        } else if (type == 3) {
            return "侧面跑步靶";
        } else if (type == 4) {
            return "翻墙靶";
        }
        return "";
    }

    /**
     * Shows each per-target summary string from showEndView as one row in R.id.text.
     */
    private class ResultScoreAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ResultScoreAdapter(List<String> data) {
            super(R.layout.item_jy_cus_score, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.text, item);
        }
    }
}
