/*
 * Runs one camera-based Mozambique target drill: it feeds camera frames to
 * ParseImgServiceKnnMozambique, plays sound and animation for each detected hit, then scores the
 * run and shows a result panel. The service reports back through ScoreCallBack methods:
 * onCorrectCallBack tracks marker detection, onBtnCallBack starts the 3-2-1 countdown,
 * onScoreCallBack records each shot into scoreList, and onScoreFinishCallBack or
 * onTimerStopCallBack ends the run. A run must go through the marker confirm step, then prepare,
 * countdown and startPlay, before any shot is counted. matchBean collects the settings and results
 * and is passed to submitResult together with the snapshot saved at the start of the countdown.
 */
package com.mirozo.app.artarget.newTarget.type8;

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
import com.mirozo.app.databinding.ActivityArTargetMozambiqueBinding;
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

public class ATMozambiqueActivity extends BaseArTargetActivity implements View.OnClickListener, ParseImgServiceKnnMozambique.ScoreCallBack, TapeVerticalView.OnValueChangeListener {
    private ActivityArTargetMozambiqueBinding binding;
    private ParseImgServiceKnnMozambique parseImgService;

    /**
     * One entry per detected shot in arrival order; cleared only in prepareShot, so the end panel
     * and the scoring always see just the latest run.
     */
    private List<ATScoreBean> scoreList = new ArrayList<>();
    private ATParamBean matchBean;
    /**
     * Path of the target snapshot taken when the countdown starts; the end panel loads it and
     * submitResult sends it.
     */
    private String scoreImgPath;
    /**
     * Blocks a second prepareShot until startPlay has been posted or re_prepare cancels the
     * countdown.
     */
    private boolean isPrepare = false;
    private Timer prepareTimer;
    /**
     * Counts down 3, 2, 1 on successive timer ticks and is set back to 3 both when the countdown
     * ends and when it is cancelled.
     */
    private int countDownNum = 3;
    /**
     * Once the confirm button has led to a usable marker, this stays true so that later marker
     * losses and finds no longer show or hide the confirm overlay.
     */
    private boolean isAnalyzeSuccessClick = false;


    /**
     * The extra key must match the one read in onCreate, which calls getParcelable on the extras
     * without a null check.
     */
    public static void startActivity(Context context, ATParamBean matchBean) {
        Intent intent = new Intent(context, ATMozambiqueActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ATParamBean", matchBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityArTargetMozambiqueBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        matchBean = getIntent().getExtras().getParcelable("ATParamBean");
        initPreviewSize(960, 540);
        initView();
        initEndView();
        // The lambda uses parseImgService, which is only assigned further down, so it works only
        // when the settings callback fires after onCreate has returned.
        initSettingMoreUtil(binding.outsideLayout, () -> {
            parseImgService.setIdentifyMode(identifyMode);
            refreshOutdoorTip(binding.outdoorTip);
            matchBean.setGunType(gunType);
            binding.gunType.setText("枪支类型：" + matchBean.getGunType());
            matchBean.setShootDistance(shootDistance);
            binding.shootDistance.setText("射击距离：" + matchBean.getShootDistance());
        });

        refreshOutdoorTip(binding.outdoorTip);
        parseImgService = new ParseImgServiceKnnMozambique(this);
        parseImgService.setScoreCallBack(this);
        parseImgService.setIdentifyMode(identifyMode);
        // The time limit and shot count come from the drill settings; the service uses them to
        // decide when to call onTimerStopCallBack or onScoreFinishCallBack.
        parseImgService.setMaxSecond(matchBean.getTargetSecond());
        parseImgService.setMaxCount(matchBean.getTargetTimes());
        binding.countDownTime.setText("倒计时：" + matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");
        postUserBehavior("开始使用", "莫桑比克靶");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        postUserBehavior("结束使用", "莫桑比克靶");
        // Stopping the service and the countdown timer keeps callbacks and timer ticks from
        // reaching views of a finished activity.
        parseImgService.closeService();
        cancelPrepareTimer();
    }


    private void initView() {
        binding.tapeView.setOnValueChangeListener(this);
        binding.shotRegion.setOnClickListener(this);
        binding.outBtn.setOnClickListener(this);
        binding.flashBtn.setOnClickListener(this);
        binding.settingBtn.setOnClickListener(this);
        binding.rePrepare.setOnClickListener(this);
        binding.confirmBtn.setOnClickListener(this);
        // mTextureView has to be set before initTextureView, which uses it as the preview surface.
        mTextureView = binding.textureView;
        initTextureView();
        binding.targetType.setText("打靶模式：" + matchBean.getTargetTypeName());
        binding.gunType.setText("枪支类型：" + matchBean.getGunType());
        binding.shootDistance.setText("射击距离：" + matchBean.getShootDistance());
        binding.targetPaperType.setText("靶纸类型：" + matchBean.getTargetPaperName());
    }


    private void initEndView() {
        binding.endOut.setOnClickListener(this);
        binding.endClose.setOnClickListener(this);
        binding.endTitle.setTypeface(MyUtil.getTypeface(this));
    }

    private boolean isEndViewShow() {
        return binding.endLayout.getVisibility() == View.VISIBLE;
    }

    private void showEndView() {
        if (!isEndViewShow()) {
            binding.endLayout.setVisibility(View.VISIBLE);
            binding.endLayoutBg.setVisibility(View.VISIBLE);
        }
        // Fills every result field of matchBean before submitResult reads it, so callers must run
        // this before submitting.
        matchBean.setTargetPaperWidth(parseImgService.getImgWidth());
        matchBean.setTargetPaperHeight(parseImgService.getImgHeight());
        BigDecimal timeDistance = MyUtil.divBigDecimal(parseImgService.getTimeDistance(), 1000.0, 2, BigDecimal.ROUND_DOWN);
        matchBean.setShootAllTime(timeDistance);
        // Counts only shots scoring above zero as hits, while totalBullets below counts every
        // recorded shot.
        int shootAllCount = 0;
        for (int i = 0; i < scoreList.size(); i++) {
            if (scoreList.get(i).score.compareTo(new BigDecimal(0)) > 0) {
                shootAllCount++;
            }
        }
        matchBean.setShootAllCount(shootAllCount);

        BigDecimal averageTime = null;
        // Average interval between shots in seconds, e.g. shot times of 1000, 1600 and 2200 ms
        // give 1200 / (2 * 1000) = 0.6; it stays null with fewer than two shots.
        if (scoreList.size() > 1) {
            averageTime = MyUtil.divBigDecimal((scoreList.get(scoreList.size() - 1).time - scoreList.get(0).time), (scoreList.size() - 1) * 1000, 2, BigDecimal.ROUND_DOWN);
        }
        BigDecimal firstGunTime = null;
        if (scoreList.size() > 0) {
            // First-shot reaction time, the gap between the run start reported by the service and
            // the first shot, kept to three decimals.
            firstGunTime = MyUtil.divBigDecimal(scoreList.get(0).time - parseImgService.getEveryStartTime(), 1000.0, 3, BigDecimal.ROUND_DOWN);
        }
        matchBean.setAvgShootSpeed(averageTime);
        matchBean.setTotalBullets(scoreList.size());
        matchBean.setFirstGunTime(firstGunTime);
        matchBean.setTrainTime(parseImgService.getTrainTime());
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        // The whole shot list is stored as JSON, with HTML escaping turned off so that characters
        // such as < and > are kept unescaped in the stored text.
        matchBean.setShootData(gson.toJson(scoreList));
        if (scoreList.size() > 0) {
            binding.endScoreTime.setText("射击时间" + timeDistance.stripTrailingZeros().toPlainString() + "秒");
        } else {
            binding.endScoreTime.setText("射击超时");
        }
        binding.endScoreAll.setText(matchBean.getShootScore().stripTrailingZeros().toPlainString());
        if (averageTime != null) {
            binding.endAverageAll.setText("平均射速" + averageTime.stripTrailingZeros().toPlainString() + "s");
        } else {
            binding.endAverageAll.setText("平均射速0s");
        }

        // Any score above zero counts as success; a timeout always has score zero and so always
        // shows failure.
        if (matchBean.getShootScore().compareTo(BigDecimal.valueOf(0L)) > 0) {
            playSoundOrder(R.raw.target_new_mission_success);
            binding.endMissionResult.setText("成功");
        } else {
            playSoundOrder(R.raw.target_new_mission_fail);
            binding.endMissionResult.setText("失败");
        }
        RequestOptions options = new RequestOptions().dontAnimate().placeholder(R.mipmap.load_default_s)
                .error(R.mipmap.load_empty_s).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(scoreImgPath)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Log.d("CameraActivity", "照片宽高：" + resource.getWidth() + "    " + resource.getHeight());
                        binding.endScoreImg.setImageBitmap(resource);
                        // The saved shot coordinates are drawn against the analysed image size
                        // from the service, not the camera preview size used by the live bullet
                        // layer.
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
        // The tape view reports a float value, which is cut to an int and used as the exposure
        // step.
        changeExposure((int) value);
    }


    @Override
    protected void initCamera2Success() {
        // The exposure tape is shown only when the camera reports a range with non-zero bounds,
        // and it starts at half the upper bound.
        if (exposureAeRanges != null && exposureAeRanges.getLower() != 0 && exposureAeRanges.getUpper() != 0) {
            binding.tapeLayout.setVisibility(View.VISIBLE);
            binding.tapeView.setValue(0.0f, exposureAeRanges.getLower(), exposureAeRanges.getUpper(), 1.0f, exposureAeRanges.getUpper() / 2);
        }
        parseImgService.setPrepareWidth(prepareWidth);
        ViewGroup.MarginLayoutParams shotParams = (ViewGroup.MarginLayoutParams) binding.shotRegion.getLayoutParams();
        // Scales prepareWidth from camera pixels to view pixels, e.g. view height 1080,
        // prepareWidth 270 and preview height 540 give a width of 540; a height of -1 is
        // MATCH_PARENT.
        shotParams.width = mTextureView.getmRatioHeight() * prepareWidth / mSelectSize.getHeight();
        shotParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.shotRegion.setLayoutParams(shotParams);
    }

    @Override
    protected void onImageGetData(MatUtils.YuvByte byteData) {
        super.onImageGetData(byteData);
        // The rotation passed on is 90 times displayRotation minus the sensor orientation, e.g.
        // displayRotation 0 with a sensor orientation of 90 gives -90.
        parseImgService.setParseImg(byteData, 90 * displayRotation - mCameraSensorOrientation);
    }


    @Override
    protected void onCameraOpened() {
        // Any width left beside the preview goes to the parameter panel, but only when it is wider
        // than 404 mm converted to pixels.
        int rest = binding.outsideLayout.getWidth() - mTextureView.getmRatioWidth();
        if (rest > (int) MyUtil.mm2px(getResources(), 404.0F)) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.paramLayout.getLayoutParams();
            layoutParams.width = rest;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.paramLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onScoreCallBack(KnnScorePoint knnScorePoint) {
        // compareTo is used instead of equals so that zone values with a different BigDecimal
        // scale still match. The centre zones get the hit sound and fire colour, the edge and
        // outside zones get the other sound and the invalid colour, and any other value counts as
        // a miss.
        if (knnScorePoint.score.compareTo(ParseImgServiceKnnMozambique.HEADER_CENTER) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_bullet_in : R.raw.target_shoot_in);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
        } else if (knnScorePoint.score.compareTo(ParseImgServiceKnnMozambique.HEADER_EDGE) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_bullet_gunmen : R.raw.target_shoot_gunmen);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
        } else if (knnScorePoint.score.compareTo(ParseImgServiceKnnMozambique.TORSO_CENTER) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_bullet_in : R.raw.target_shoot_in);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
        } else if (knnScorePoint.score.compareTo(ParseImgServiceKnnMozambique.TORSO_EDGE) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_bullet_gunmen : R.raw.target_shoot_gunmen);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
        } else if (knnScorePoint.score.compareTo(ParseImgServiceKnnMozambique.TORSO_OUTSIDE) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_bullet_gunmen : R.raw.target_shoot_gunmen);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
        } else {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_bullet_out : R.raw.target_shoot_out);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
        }
        // The shot is recorded before the counter text is set, so the count already includes this
        // shot.
        handleScore(knnScorePoint);
        binding.shootAllCount.setText(scoreList.size() + "");
        if (isUseGunFire) {
            // Only the two gun-type strings choose an animation; any other type keeps the image
            // set earlier.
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


    private void handleScore(KnnScorePoint mozambiqueScorePoint) {
        ATScoreBean bean = new ATScoreBean();
        bean.score = mozambiqueScorePoint.score;
        bean.x = mozambiqueScorePoint.scoreX;
        bean.y = mozambiqueScorePoint.scoreY;
        bean.time = mozambiqueScorePoint.time;
        // The live marker uses the raw point in preview coordinates, and the stored bean keeps the
        // separate score coordinates for the result panel.
        binding.bulletLayout.setPoint(new BulletPointBean(mozambiqueScorePoint.pointX, mozambiqueScorePoint.pointY, mozambiqueScorePoint.score), mSelectSize.getWidth(), mSelectSize.getHeight());
        scoreList.add(bean);
    }


    @Override
    public void onScoreFinishCallBack() {
        // Time score from the total time in ms: 1200 or less gives 100, 1201 to 1500 loses 0.05
        // per ms over 1200 (1400 gives 90.00), and longer times lose 0.0769 per ms with the
        // product cut to two decimals (2000 gives 100 - 61.52 = 38.48). 2500 or more gives 0.
        BigDecimal score;
        if (parseImgService.getTimeDistance() >= 2500) {
            score = BigDecimal.valueOf(0);
        } else if (parseImgService.getTimeDistance() <= 1200) {
            score = BigDecimal.valueOf(100L);
        } else if (parseImgService.getTimeDistance() <= 1500) {
            score = BigDecimal.valueOf(100L).subtract(BigDecimal.valueOf((parseImgService.getTimeDistance() - 1200)).multiply(BigDecimal.valueOf(0.05)));
        } else {
            score = BigDecimal.valueOf(100L).subtract(BigDecimal.valueOf((parseImgService.getTimeDistance() - 1200)).multiply(BigDecimal.valueOf(0.0769)).setScale(2, BigDecimal.ROUND_DOWN));
        }
        // Shot penalties apply only when the time score is positive. Shots one and two keep full
        // points at 7, lose 10 at 6 and 15 at 5, and any other value sets the score to 0. Shot
        // three keeps full points at 9, loses 10 at 8 and otherwise sets it to 0. Shots after the
        // third are ignored. For example 90 with shots 7, 6, 8 gives 70.
        if (score.compareTo(BigDecimal.valueOf(0L)) > 0) {
            for (int j = 0; j < scoreList.size(); j++) {
                if (j == 0) {
                    if (scoreList.get(j).score.compareTo(ParseImgServiceKnnMozambique.TORSO_CENTER) != 0) {
                        if (scoreList.get(j).score.compareTo(ParseImgServiceKnnMozambique.TORSO_EDGE) == 0) {
                            score = score.subtract(BigDecimal.valueOf(10L));
                        } else if (scoreList.get(j).score.compareTo(ParseImgServiceKnnMozambique.TORSO_OUTSIDE) == 0) {
                            score = score.subtract(BigDecimal.valueOf(15L));
                        } else {
                            score = BigDecimal.valueOf(0);
                        }
                    }
                } else if (j == 1) {
                    if (scoreList.get(j).score.compareTo(ParseImgServiceKnnMozambique.TORSO_CENTER) != 0) {
                        if (scoreList.get(j).score.compareTo(ParseImgServiceKnnMozambique.TORSO_EDGE) == 0) {
                            score = score.subtract(BigDecimal.valueOf(10L));
                        } else if (scoreList.get(j).score.compareTo(ParseImgServiceKnnMozambique.TORSO_OUTSIDE) == 0) {
                            score = score.subtract(BigDecimal.valueOf(15L));
                        } else {
                            score = BigDecimal.valueOf(0);
                        }
                    }
                } else if (j == 2) {
                    if (scoreList.get(j).score.compareTo(ParseImgServiceKnnMozambique.HEADER_CENTER) != 0) {
                        if (scoreList.get(j).score.compareTo(ParseImgServiceKnnMozambique.HEADER_EDGE) == 0) {
                            score = score.subtract(BigDecimal.valueOf(10L));
                        } else {
                            score = BigDecimal.valueOf(0);
                        }
                    }
                }
            }
        }
        // A zero from a miss can still lose 10 or 15 on a later shot, so the result is clamped
        // back to zero here.
        if (score.compareTo(BigDecimal.valueOf(0L)) < 0) {
            score = BigDecimal.valueOf(0);
        }
        matchBean.setShootScore(score);
        // showEndView must run before submitResult because it fills the result fields of matchBean
        // that are submitted.
        showEndView();
        submitResult();
        releaseFixedCamera();
        // The shot region, exposure tape and prepare analysis come back after one second, once the
        // result panel is up and the camera has been released.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setShotRegion(true);
                showTapeIfSupported(binding.tapeLayout);
                parseImgService.setUsePrepareAnalyze(true);
            }
        }, 1000);
    }

    private void setShotRegion(boolean canUse) {
        if (canUse) {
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
     * Resets the counter, the shot list and the live markers, hides the result panel, and waits
     * 600 ms after the prepare sound before starting the countdown.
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
            playSoundOrder(R.raw.score_prepare);
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    countDown321();
                }
            }, 600);
        }
    }

    private void countDown321() {
        // A cancelled java.util.Timer cannot schedule again, so any old timer is dropped and a
        // fresh one is made.
        cancelPrepareTimer();
        // The snapshot is taken before the countdown, so the result panel shows the target as it
        // was before the run.
        scoreImgPath = saveBitmap(parseImgService.getEffectiveMat());
        if (prepareTimer == null) {
            prepareTimer = new Timer();
        }
        // Ticks run on the Timer thread, so each tick moves to the UI thread, and it does nothing
        // if the activity is no longer registered as alive.
        prepareTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        // With a 1000 ms period from time 0, the ticks show 3, then 2, when the
                        // camera is locked and the exposure tape hidden, then 1. The fourth tick,
                        // about 3 s in, stops the timer and starts play 100 ms after the start
                        // sound.
                        if (countDownNum > 0) {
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
                            mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    parseImgService.startPlay();
                                    // isPrepare is cleared only after startPlay, so taps during
                                    // the countdown cannot start a second one.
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

    @Override
    public void onTimerCountCallBack(final long timeDistance) {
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
                // A timeout always scores zero and skips the time and shot rules, but it still
                // fills the result fields and submits like a finished run.
                matchBean.setShootScore(BigDecimal.valueOf(0L));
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
        // A null code means no marker is visible: firing is blocked and the confirm overlay is
        // hidden unless the user has already confirmed.
        binding.codeAdjustView.refreshView(code, mSelectSize.getWidth(), mSelectSize.getHeight());
        if (code == null) {
            binding.moveText.setVisibility(View.VISIBLE);
            setShotRegion(false);
            if (!isAnalyzeSuccessClick) {
                binding.confirmBg.setVisibility(View.GONE);
            }
        } else {
            // The prompt sound and confirm overlay appear only while the service has no code
            // stored yet, so they mark the first detection, not every frame.
            if (parseImgService.getArucoCode() == null) {
                playSoundOrder(R.raw.target_new_adjust);
                if (!isAnalyzeSuccessClick) {
                    binding.confirmBg.setVisibility(View.VISIBLE);
                }
            }
            binding.moveText.setVisibility(View.GONE);
            // The shot region comes back only once prepare analysis is enabled, which the confirm
            // step or the end of a run turns on.
            if (parseImgService.isUsePrepareAnalyze()) {
                setShotRegion(true);
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.out_btn) {
            playSound(R.raw.sound_click);
            // The service is closed before finish, and onDestroy closes it again.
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
            // Tapping the shot region only asks the service to prepare; the countdown starts
            // later, when the service calls onBtnCallBack.
            parseImgService.prepare();
        } else if (v.getId() == R.id.re_prepare) {
            // re_prepare works only while the countdown numbers are visible, and it rolls back
            // every step of prepareShot and countDown321, including the camera lock.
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
            // The marker is checked again after a 3 s wait, so prepare analysis is enabled only if
            // the marker is still found once the device is held steady.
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
        // Sends the filled matchBean together with the snapshot path saved at the start of the
        // countdown.
        submitResult(matchBean, scoreImgPath);
    }

}
