/*
 * Runs a live-fire scoring screen: camera frames go to a ParseImgServiceKnnReal, which reports
 * marker detection, per-shot scores, timer ticks and the end of a round back through
 * ScoreCallBack. Each reported shot is added to scoreList and to the ring counters in
 * scoreMsgBean, then drawn on the live overlay. A round starts when the service calls
 * onBtnCallBack; prepareShot then clears old data and runs a three-second countdown before telling
 * the service to start. When the shot limit or the time limit ends the round, showEndView turns
 * the collected shots into timing statistics and JSON on matchBean and shows the summary panel.
 */
package com.mirozo.app.artarget.newTarget.type191;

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
import com.mirozo.app.databinding.ActivityArTargetKnnAccuracyBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.tapeView.TapeVerticalView;
import com.mirozo.cvtarget.utils.ArucoCode;
import com.mirozo.cvtarget.utils.KnnScorePoint;
import com.mirozo.cvtarget.utils.MatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;


public class ATKnnRealActivity extends BaseArTargetActivity implements View.OnClickListener,
    ParseImgServiceKnnReal.ScoreCallBack, TapeVerticalView.OnValueChangeListener {

    private ActivityArTargetKnnAccuracyBinding binding;
    /**
     * Round settings read from the launching Intent; the settings dialog can change gun type and
     * distance, and showEndView writes the results back into it.
     */
    private ATParamBean matchBean;
    private ATScoreMsgBean scoreMsgBean = new ATScoreMsgBean(); // 环数统计对象
    /**
     * Every recorded shot in arrival order, misses included; the average shot interval, first-shot
     * time and shot count are all taken from its first and last entries.
     */
    private List<ATScoreBean> scoreList = new ArrayList<>();
    private ParseImgServiceKnnReal parseImgService;
    /**
     * Set while a countdown is pending so repeated button callbacks cannot start a second
     * countdown; it is cleared only once play starts or the countdown is cancelled.
     */
    private boolean isPrepare = false;
    /**
     * Number shown on the next countdown tick; it must go back to 3 both when the countdown
     * finishes and when it is cancelled, or the next round starts from a stale value.
     */
    private int countDownNum = 3;
    private CountDownTimer prepareTimer;
    /**
     * File saved from the service's effective frame when the countdown starts; the end view shows
     * it and submitResult sends it.
     */
    private String scoreImgPath;
    /**
     * Once true, the confirm prompt is never shown again, even after the marker is lost and found
     * again.
     */
    private boolean isAnalyzeSuccessClick = false; // 是否点击过识别成功的按钮了

    /**
     * The extra key must match the one read in onCreate, because the screen cannot work without a
     * parameter bean.
     */
    public static void startActivity(Context context, ATParamBean param) {
        Intent intent = new Intent(context, ATKnnRealActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ATParamBean", param);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityArTargetKnnAccuracyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // matchBean has to be loaded before initView, which reads it straight away to fill the
        // parameter labels.
        matchBean = getIntent().getExtras().getParcelable("ATParamBean");
        initPreviewSize(960, 540);
        initView();
        initEndView();

        // The lambda reads parseImgService only when it runs, so it depends on the service
        // assigned just below already existing by the time a setting changes.
        initSettingMoreUtil(binding.outsideLayout, () -> {
            parseImgService.setIdentifyMode(identifyMode);
            refreshOutdoorTip(binding.outdoorTip);
            matchBean.setGunType(gunType);
            binding.gunType.setText("枪支类型：" + matchBean.getGunType());
            matchBean.setShootDistance(shootDistance);
            binding.shootDistance.setText("射击距离：" + matchBean.getShootDistance());
        });
        refreshOutdoorTip(binding.outdoorTip);

        // 启动服务
        parseImgService = new ParseImgServiceKnnReal(this);
        parseImgService.setScoreCallBack(this);
        parseImgService.setIdentifyMode(identifyMode);
        parseImgService.setMaxCount(matchBean.getTargetTimes());
        parseImgService.setMaxSecond(matchBean.getTargetSecond());
        // compareTo ignores scale, so "0" and "0.00" both count as no time limit;
        // BigDecimal.equals would treat them as different.
        if (matchBean.getTargetSecond().compareTo(new BigDecimal(0)) == 0) {
            binding.countDownTime.setVisibility(View.GONE);
        } else {
            binding.countDownTime.setVisibility(View.VISIBLE);
            binding.countDownTime.setText("倒计时：" + matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");
        }
        // A shot target of 0 means no limit, so only the running count is shown; otherwise it
        // reads, for example, "3/10".
        if (matchBean.getTargetTimes() == 0) {
            binding.targetNowShoot.setText("击发数：" + scoreList.size());
        } else {
            binding.targetNowShoot.setText("击发数：" + scoreList.size() + "/" + matchBean.getTargetTimes());
        }

        // 记录开始使用靶子
        postUserBehavior("开始使用", "实弹胸环靶");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        postUserBehavior("结束使用", "实弹胸环靶");

        // Stops frame analysis and any pending countdown so neither calls back into views that
        // have been destroyed.
        parseImgService.closeService();
        cancelPrepareTimer();
    }

    private void initView() {
        binding.tapeView.setOnValueChangeListener(this);
        binding.shotRegion.setOnClickListener(this);
        binding.outBtn.setOnClickListener(this);

        // 相机设置
        mTextureView = binding.textureView;
        initTextureView();

        // 靶子设置
        binding.targetType.setText("打靶模式：" + matchBean.getTargetTypeName());
        binding.gunType.setText("枪支类型：" + matchBean.getGunType());
        binding.shootDistance.setText("射击距离：" + matchBean.getShootDistance());
        binding.targetPaperType.setText("靶纸类型：" + matchBean.getTargetPaperName());

        // 控制按钮
        binding.flashBtn.setOnClickListener(this);
        binding.settingBtn.setOnClickListener(this);
        binding.rePrepare.setOnClickListener(this);
        binding.confirmBtn.setOnClickListener(this);
    }

    private void initEndView() {
        binding.endOut.setOnClickListener(this);
        binding.endClose.setOnClickListener(this);
        binding.endTitle.setTypeface(MyUtil.getTypeface(this));
        binding.endScoreAllTitle.setText("总环数");
        binding.endCountAllTitle.setText("上靶数");
    }

    private boolean isEndViewShow() {
        return binding.endLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Fills matchBean with the round results and shows the summary; it is called when the service
     * reports that the shot limit or the time limit has been reached.
     */
    private void showEndView() {
        if (!isEndViewShow()) {
            binding.endLayout.setVisibility(View.VISIBLE);
            binding.endLayoutBg.setVisibility(View.VISIBLE);
        }

        // 解析成绩
        matchBean.setTargetPaperWidth(parseImgService.getImgWidth());
        matchBean.setTargetPaperHeight(parseImgService.getImgHeight());
        matchBean.setShootAllRing(BigDecimal.valueOf(scoreMsgBean.getAllRing()));
        matchBean.setShootAllCount(scoreMsgBean.getAllCount());
        // Elapsed time arrives in milliseconds and is cut, not rounded, to two decimals: 12345 ms
        // becomes 12.34 s.
        BigDecimal shootAllTime = MyUtil.divBigDecimal(parseImgService.getTimeDistance(), 1000.0, 2, BigDecimal.ROUND_DOWN);
        matchBean.setShootAllTime(shootAllTime);

        BigDecimal avgShootSpeed = null, firstGunTime = null;
        // At least two shots are needed for an interval. Shots at 1000, 2500 and 4000 ms give
        // (4000 - 1000) / (2 * 1000) = 1.50 s.
        if (scoreList.size() > 1) {
            // 平均射速, (最后一次枪响和第一次枪响的时间差值) / (枪响次数 - 1)
            avgShootSpeed = MyUtil.divBigDecimal(scoreList.get(scoreList.size() - 1).time - scoreList.get(0).time, (scoreList.size() - 1) * 1000, 2, BigDecimal.ROUND_DOWN);
        }
        // Time from the service's round start to the first shot, kept to three decimals; it stays
        // null when nothing was recorded.
        if (scoreList.size() > 0) {
            // 第一次枪响和开始时间之间的时间差值
            firstGunTime = MyUtil.divBigDecimal(scoreList.get(0).time - parseImgService.getEveryStartTime(), 1000.0, 3, BigDecimal.ROUND_DOWN);
        }
        // 平均射速
        matchBean.setAvgShootSpeed(avgShootSpeed);
        // 子弹总数
        matchBean.setTotalBullets(scoreList.size());
        // 首枪时间
        matchBean.setFirstGunTime(firstGunTime);
        // 训练耗时
        matchBean.setTrainTime(parseImgService.getTrainTime());

        // 记录每次弹孔数据
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        matchBean.setShootData(gson.toJson(scoreList));

        // 填充内容
        binding.endScore10.setText(scoreMsgBean.ringTime10 + "");
        binding.endScore9.setText(scoreMsgBean.ringTime9 + "");
        binding.endScore8.setText(scoreMsgBean.ringTime8 + "");
        binding.endScore7.setText(scoreMsgBean.ringTime7 + "");
        binding.endScore6.setText(scoreMsgBean.ringTime6 + "");
        binding.endScore5.setText(scoreMsgBean.ringTime5 + "");
        binding.endScoreAll.setText(scoreMsgBean.getAllRing() + "");
        binding.endCountAll.setText(scoreMsgBean.getAllCount() + "");
        // The time label shows the measured duration held in shootAllTime.
        binding.endScoreTime.setText(shootAllTime.stripTrailingZeros().toPlainString() + "s");
        if (avgShootSpeed != null) {
            binding.endAverageAll.setText("平均射速" + avgShootSpeed.stripTrailingZeros().toPlainString() + "s");
        } else {
            binding.endAverageAll.setText("平均射速" + "0s");
        }

        // 设置照片
        RequestOptions options = new RequestOptions()
            .dontAnimate()
            .placeholder(R.mipmap.load_default_s)
            .error(R.mipmap.load_empty_s)
            .diskCacheStrategy(DiskCacheStrategy.NONE);
        // The disk cache is off because each round saves a new image; once the bitmap loads, the
        // shots are plotted in the service's image coordinates, which match the saved frame rather
        // than the preview.
        Glide.with(getApplicationContext())
            .asBitmap()
            .load(scoreImgPath)
            .apply(options)
            .into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    MyUtil.DLog("CameraActivity", "照片宽高：" + resource.getWidth() + "    " + resource.getHeight());
                    binding.endScoreImg.setImageBitmap(resource);
                    binding.endBulletLayout.setPoints(scoreList,
                        parseImgService.getImgWidth(),
                        parseImgService.getImgHeight());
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
        // The tape reports a float but exposure steps are whole numbers, so the fraction is
        // dropped: 2.7 becomes 2.
        changeExposure((int) value);
    }

    /**
     * Refreshes the live ring tally and shot counter; it is called after every recorded shot and
     * after a reset.
     */
    private void setScoreMsgView() {
        binding.targetScore10.setText(scoreMsgBean.ringTime10 + "次");
        binding.targetScore9.setText(scoreMsgBean.ringTime9 + "次");
        binding.targetScore8.setText(scoreMsgBean.ringTime8 + "次");
        binding.targetScore7.setText(scoreMsgBean.ringTime7 + "次");
        binding.targetScore6.setText(scoreMsgBean.ringTime6 + "次");
        binding.targetScore5.setText(scoreMsgBean.ringTime5 + "次");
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
        // 初始化曝光补偿调节
        if (exposureAeRanges != null && exposureAeRanges.getLower() != 0 && exposureAeRanges.getUpper() != 0) {
            binding.tapeLayout.setVisibility(View.VISIBLE);
            binding.tapeView.setValue(0, exposureAeRanges.getLower(), exposureAeRanges.getUpper(),
                1, exposureAeRanges.getUpper() / 2);
        }

        // 设置准备待击发区域
        parseImgService.setPrepareWidth(prepareWidth);
        ViewGroup.MarginLayoutParams shotRegionParam = (ViewGroup.MarginLayoutParams) binding.shotRegion.getLayoutParams();
        // prepareWidth is in camera-frame pixels and is scaled to view pixels. With 240, a view
        // height of 1080 and a frame height of 540, the region is 480 px wide. Multiplying first
        // keeps integer division from cutting the ratio to zero.
        shotRegionParam.width = prepareWidth * mTextureView.getmRatioHeight() / mSelectSize.getHeight();
        shotRegionParam.height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.shotRegion.setLayoutParams(shotRegionParam);
    }

    @Override
    protected void onImageGetData(MatUtils.YuvByte yuvByte) {
        super.onImageGetData(yuvByte);
        // 开始识别画面
        parseImgService.setParseImg(yuvByte, (90 * displayRotation - mCameraSensorOrientation));
    }

    @Override
    protected void onCameraOpened() {
        // 设置右侧布局大小信息
        int paramLayoutWidth = binding.outsideLayout.getWidth() - mTextureView.getmRatioWidth();
        if (paramLayoutWidth > (int) MyUtil.mm2px(getResources(), 404)) {
            // 表示可以显示右侧布局
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.paramLayout.getLayoutParams();
            params.width = paramLayoutWidth;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.paramLayout.setLayoutParams(params);
        }
    }

    @Override
    public void onScoreCallBack(KnnScorePoint scorePoint) {
        // Scores are compared with compareTo so their scale does not matter. 0 is a miss: it gets
        // its own sound and colour and is recorded, but no ring counter changes. Only 0 and 4 to
        // 10 are recorded; any other value adds nothing, although the animation below still plays.
        if (scorePoint.score.compareTo(new BigDecimal(0)) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
            // 脱靶
            handleScore(scorePoint);
        } else if (scorePoint.score.compareTo(new BigDecimal(4)) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_4 : R.raw.target_shoot_4);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
            scoreMsgBean.ringTime4++;
            handleScore(scorePoint);
        } else if (scorePoint.score.compareTo(new BigDecimal(5)) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_5 : R.raw.target_shoot_5);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
            scoreMsgBean.ringTime5++;
            handleScore(scorePoint);
        } else if (scorePoint.score.compareTo(new BigDecimal(6)) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_6 : R.raw.target_shoot_6);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
            scoreMsgBean.ringTime6++;
            handleScore(scorePoint);
        } else if (scorePoint.score.compareTo(new BigDecimal(7)) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_7 : R.raw.target_shoot_7);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
            scoreMsgBean.ringTime7++;
            handleScore(scorePoint);
        } else if (scorePoint.score.compareTo(new BigDecimal(8)) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_8 : R.raw.target_shoot_8);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
            scoreMsgBean.ringTime8++;
            handleScore(scorePoint);
        } else if (scorePoint.score.compareTo(new BigDecimal(9)) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_9 : R.raw.target_shoot_9);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
            scoreMsgBean.ringTime9++;
            handleScore(scorePoint);
        } else if (scorePoint.score.compareTo(new BigDecimal(10)) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_10 : R.raw.target_shoot_10);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
            scoreMsgBean.ringTime10++;
            handleScore(scorePoint);
        }

        // 设置枪口火焰动画
        if (isUseGunFire) {
            if (TextUtils.equals(matchBean.getGunType(), "手枪")) {
                binding.shootAnimaImg.setImageResource(getAnimaPistolShootRes());
            } else if (TextUtils.equals(matchBean.getGunType(), "步枪")) {
                binding.shootAnimaImg.setImageResource(getAnimaRifleShootRes());
            }
        } else {
            binding.shootAnimaImg.setImageResource(0);
        }
        // 播放动画
        setAnima(binding.shootAnimaImg);
    }

    /**
     * The score-image coordinates go into the bean that is saved to JSON and drawn on the end
     * view, while the preview coordinates are scaled to the camera frame size for the live
     * overlay.
     */
    private void handleScore(KnnScorePoint scorePoint) {
        ATScoreBean scoreBean = new ATScoreBean();
        scoreBean.score = scorePoint.score;
        scoreBean.x = scorePoint.scoreX;
        scoreBean.y = scorePoint.scoreY;
        scoreBean.time = scorePoint.time; // 枪响时间戳
        scoreList.add(scoreBean);
        binding.bulletLayout.setPoint(new BulletPointBean(scorePoint.pointX, scorePoint.pointY, scorePoint.score),
            mSelectSize.getWidth(), mSelectSize.getHeight());
        setScoreMsgView();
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

    @Override
    public void onScoreFinishCallBack() {
        playSoundOrder(R.raw.start_shot_target);
        showEndView();
        releaseFixedCamera();
        // 初始化标志
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setShotRegion(true);
                showTapeIfSupported(binding.tapeLayout);
                parseImgService.setUsePrepareAnalyze(true);
            }
        }, 1000);
    }

    /**
     * Resets the previous round, then after 600 ms starts a three-second countdown. At the tick
     * that shows 2 the camera is locked and the exposure tape is hidden. When the countdown
     * finishes, play starts 100 ms later, timed if a limit is set and untimed otherwise.
     */
    private void prepareShot() {
        if (!isPrepare) {
            isPrepare = true;
            setShotRegion(false);
            // 清除所有数据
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
                    // The timer is created once and reused; it is cancelled first so a running
                    // countdown cannot overlap a restarted one.
                    cancelPrepareTimer();
                    if (prepareTimer == null) {
                        prepareTimer = new CountDownTimer(3000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // The timer can outlive the screen, so ticks and finish do nothing
                                // when ActivityCollector reports nowClass absent.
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
                                        if (matchBean.getTargetSecond().compareTo(new BigDecimal(0)) > 0) {
                                            parseImgService.startCountDownPlay();
                                        } else {
                                            parseImgService.startPlay();
                                        }
                                        // isPrepare is cleared only after the service has started,
                                        // so a button callback during the countdown cannot start
                                        // another round.
                                        isPrepare = false;
                                    }
                                }, 100);
                            }
                        };
                    }
                    prepareTimer.start();
                    // 保存图片
                    scoreImgPath = saveBitmap(parseImgService.getEffectiveMat());
                }
            }, 600);
        }
    }

    @Override
    public void onTimerCountCallBack(long timeDistance) {
        // 设置倒计时
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.countDownTime.setText("倒计时：" + MyUtil.divBigDecimal(timeDistance, 1000.0, 2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "s");
            }
        });
    }

    @Override
    public void onTimerStopCallBack() {
        // End of a timed round; it takes the same path as onScoreFinishCallBack, with the whole
        // sequence posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                playSoundOrder(R.raw.start_shot_target);
                showEndView();
                releaseFixedCamera();
                // 初始化标志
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
    public void onCorrectCallBack(ArucoCode arucoCode) {
        // 展示矫正码
        binding.codeAdjustView.refreshView(arucoCode,
            mSelectSize.getWidth(),
            mSelectSize.getHeight());
        if (arucoCode == null) {
            binding.moveText.setVisibility(View.VISIBLE);
            setShotRegion(false);
            if (!isAnalyzeSuccessClick) {
                binding.confirmBg.setVisibility(View.GONE);
            }
        } else {
            if (parseImgService.getArucoCode() == null) {
                playSoundOrder(R.raw.target_new_adjust);
                if (!isAnalyzeSuccessClick) {
                    binding.confirmBg.setVisibility(View.VISIBLE);
                }
            }
            binding.moveText.setVisibility(View.GONE);
            if (parseImgService.isUsePrepareAnalyze()) {
                setShotRegion(true);
            }
        }
    }

    private void cancelPrepareTimer() {
        if (prepareTimer != null) {
            prepareTimer.cancel();
        }
    }

    private void submitResult() {
        if (matchBean.getTargetType() == 101 || matchBean.getTargetType() == 102 || matchBean.getTargetType() == 103) {
            submitResult(matchBean, scoreImgPath);
        }
    }


    @Override
    public void onClick(View v) {
        // Both exit buttons close the service before finish; onDestroy closes it again.
        int vId = v.getId();
        if (vId == R.id.out_btn) {
            playSound(R.raw.sound_click);
            parseImgService.closeService();
            finish();
        } else if (vId == R.id.flash_btn) {
            playSound(R.raw.sound_click);
            // setFlash returns the new torch state, and the icon follows it.
            if (setFlash()) {
                binding.flashBtn.setImageResource(R.mipmap.ar_target_flash_d);
            } else {
                binding.flashBtn.setImageResource(R.mipmap.ar_target_flash_u);
            }
        } else if (vId == R.id.setting_btn) {
            playSound(R.raw.sound_click);
            showSetting();
        } else if (vId == R.id.end_close) {
            playSound(R.raw.sound_click);
            closeEndView();
        } else if (vId == R.id.end_out) {
            playSound(R.raw.sound_click);
            parseImgService.closeService();
            finish();
        } else if (vId == R.id.shot_region) {
            // Tapping the region only asks the service to prepare; the round itself starts when
            // the service replies through onBtnCallBack.
            parseImgService.prepare();
        } else if (vId == R.id.re_prepare) {
            // Cancelling works only while the countdown number is visible; a tap during the 600 ms
            // before the first tick changes nothing.
            if (binding.countDownTextLayout.getVisibility() == View.VISIBLE) {
                // 正在准备中，此时应该停止准备
                cancelPrepareTimer();
                binding.countDownTextLayout.setVisibility(View.GONE);
                countDownNum = 3;
                isPrepare = false;

                setShotRegion(true);
                showTapeIfSupported(binding.tapeLayout);
                releaseFixedCamera();
                // This undoes what the countdown set up: the counter and the guard are reset, the
                // region and the tape come back, the camera lock is released and the service stops
                // preparing.
                parseImgService.stopPrepare();
            }
        } else if (vId == R.id.confirm_btn) {
            // The prompt is hidden at once. After three seconds, analysis is enabled only if the
            // marker is still detected; otherwise the user must wait for the prompt to appear
            // again.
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
}
