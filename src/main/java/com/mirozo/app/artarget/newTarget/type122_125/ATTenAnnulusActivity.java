/*
 * Runs one camera-scored shooting session on a ten-ring paper target, driven by an ATParamBean
 * taken from the launching intent. Camera frames go to a ParseImgServiceKnnTenAnnulus configured
 * with the target type, time limit and shot count, and every result comes back through the
 * service's callbacks. The flow runs as follows: marker detection enables the confirm button,
 * confirming arms the shot region, and tapping the region asks the service to prepare. The
 * service's button callback then runs prepareShot and a 3-2-1 countdown before startPlay. Each
 * scored shot is appended to scoreList. When the shot count is reached or the timer runs out, the
 * result panel is filled, totals are written into matchBean, and the result is submitted unless
 * this is a training round.
 */
package com.mirozo.app.artarget.newTarget.type122_125;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.mirozo.app.databinding.ActivityArTargetKnnTenAnnulusBinding;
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
 * Implements the service's score callbacks, clicks for all buttons, and the exposure slider's
 * listener, so every event of a round arrives on this activity.
 */
public class ATTenAnnulusActivity extends BaseArTargetActivity implements
        View.OnClickListener, ParseImgServiceKnnTenAnnulus.ScoreCallBack, TapeVerticalView.OnValueChangeListener {

    /**
     * Created in onCreate from the bean's target type; onDestroy and both exit buttons call
     * closeService on it.
     */
    private ParseImgServiceKnnTenAnnulus parseImgService;
    private ActivityArTargetKnnTenAnnulusBinding binding;
    /**
     * Fires once per second only while the 3-2-1 countdown runs; null whenever no countdown is
     * active, which cancelPrepareTimer relies on.
     */
    private Timer prepareTimer;
    /**
     * Shots of the current round in arrival order; prepareShot clears it, and showEndView sums it
     * and serialises it to JSON.
     */
    private List<ATScoreBean> scoreList = new ArrayList<>();
    /**
     * Blocks a second prepareShot until the countdown finishes and startPlay is posted, or until
     * re_prepare aborts the countdown.
     */
    private boolean isPrepare = false;
    /**
     * Next digit to display; counts 3, 2, 1 and is reset to 3 when the countdown ends or is
     * aborted.
     */
    private int countDownNum = 3;
    //打靶最终成绩图片地址
    private String scoreImgPath;
    //打靶参数
    private ATParamBean matchBean;
    /**
     * The ten per-shot result labels, filled in index order by showEndView in match mode.
     */
    private List<TextView> endScoreList = new ArrayList<>();
    /**
     * Becomes true once a confirm press finds a marker; afterwards onCorrectCallBack stops showing
     * or hiding confirmBg.
     */
    private boolean isAnalyzeSuccessClick = false;


    /**
     * The bean travels in a Bundle under "ATParamBean" and isTrain as a plain boolean extra;
     * onCreate reads both keys back, so the names must stay in step.
     */
    public static void startActivity(Context context, ATParamBean matchBean, boolean isTrain) {
        Intent intent = new Intent(context, ATTenAnnulusActivity.class);
        Bundle extras = new Bundle();
        extras.putParcelable("ATParamBean", matchBean);
        intent.putExtra("isTrain", isTrain);
        intent.putExtras(extras);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityArTargetKnnTenAnnulusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing extra means false, which is match mode: the end panel's bottom area is shown
        // and results are submitted.
        isTrain = getIntent().getBooleanExtra("isTrain", false);
        matchBean = getIntent().getExtras().getParcelable("ATParamBean");

        //设置预览尺寸
        initPreviewSize(960, 540);

        initView();
        initEndView();

        // When settings change, the new identifyMode is pushed into the service and the outdoor
        // tip is redrawn.
        initSettingMoreUtilBase(binding.outsideLayout, () -> {
            parseImgService.setIdentifyMode(identifyMode);
            refreshOutdoorTip(binding.outdoorTip);
        });
        refreshOutdoorTip(binding.outdoorTip);

        //初始化打靶（图片识别）服务
        parseImgService = new ParseImgServiceKnnTenAnnulus(matchBean.getTargetType());
        parseImgService.setScoreCallBack(this);
        parseImgService.setIdentifyMode(identifyMode);
        parseImgService.setMaxSecond(matchBean.getTargetSecond());
        parseImgService.setMaxCount(matchBean.getTargetTimes());

        // stripTrailingZeros plus toPlainString turns, for example, 60.00 into "60s" and not
        // "6E+1s".
        binding.countDownTime.setText("倒计时：" + matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");

        // Only types 122 and 124 report usage; any other type posts nothing, and onDestroy mirrors
        // this check.
        if (matchBean.getTargetType() == 122) {
            postUserBehavior("开始使用", "10米气手枪靶");
        } else if (matchBean.getTargetType() == 124) {
            postUserBehavior("开始使用", "10米气步枪靶");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (matchBean.getTargetType() == 122) {
            postUserBehavior("结束使用", "10米气手枪靶");
        } else if (matchBean.getTargetType() == 124) {
            postUserBehavior("结束使用", "10米气步枪靶");
        }

        // Closing the service and cancelling the countdown timer keeps pending ticks and analysis
        // from touching a destroyed view.
        parseImgService.closeService();
        cancelPrepareTimer();
    }

    /**
     * Wires listeners and fills the parameter panel; mTextureView is assigned before
     * initTextureView because the base class works on that field.
     */
    private void initView() {
        binding.tapeView.setOnValueChangeListener(this);
        binding.shotRegion.setOnClickListener(this);

        binding.outBtn.setOnClickListener(this);
        mTextureView = binding.textureView;
        initTextureView();

        binding.targetType.setText("打靶模式：" + matchBean.getTargetTypeName());
        binding.gunType.setText("枪支类型：" + matchBean.getGunType());
        binding.shootDistance.setText("射击距离：" + matchBean.getShootDistance());
        binding.targetPaperType.setText("靶纸类型：" + matchBean.getTargetPaperName());
        binding.shootAllCount.setText(matchBean.getTargetTimes() + "");

        binding.flashBtn.setOnClickListener(this);
        binding.settingBtn.setOnClickListener(this);

        binding.rePrepare.setOnClickListener(this);
        binding.confirmBtn.setOnClickListener(this);
    }

    /**
     * Prepares the result panel: listeners, title font and the ordered list of the ten score
     * labels.
     */
    private void initEndView() {
        binding.endOut.setOnClickListener(this);
        binding.endClose.setOnClickListener(this);
        binding.endTitle.setTypeface(MyUtil.getTypeface(ATTenAnnulusActivity.this));

        endScoreList.add(binding.endScore1);
        endScoreList.add(binding.endScore2);
        endScoreList.add(binding.endScore3);
        endScoreList.add(binding.endScore4);
        endScoreList.add(binding.endScore5);
        endScoreList.add(binding.endScore6);
        endScoreList.add(binding.endScore7);
        endScoreList.add(binding.endScore8);
        endScoreList.add(binding.endScore9);
        endScoreList.add(binding.endScore10);

        // The bottom area holding per-shot scores is shown only in match mode, matching the loop
        // in showEndView that fills those labels only when not training.
        if (!isTrain) {
            binding.endBottomLayout.setVisibility(View.VISIBLE);
        } else {
            binding.endBottomLayout.setVisibility(View.GONE);
        }
    }

    private boolean isEndViewShow() {
        return binding.endLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Builds the round summary from scoreList and the service, stores it in matchBean for
     * submission, and renders it on the result panel.
     */
    private void showEndView() {
        if (!isEndViewShow()) {
            binding.endLayout.setVisibility(View.VISIBLE);
            binding.endLayoutBg.setVisibility(View.VISIBLE);
        }

        int endScoreCount = 0;
        BigDecimal allRing = BigDecimal.valueOf(0);
        // Only shots scoring above zero count as hits, but every shot adds to the total rings;
        // e.g. 10.5, 0 and 9.8 give endScoreCount 2, allRing 20.3 and totalBullets 3.
        for (int i = 0; i < scoreList.size(); i++) {
            if (scoreList.get(i).score.compareTo(BigDecimal.valueOf(0)) > 0) {
                endScoreCount = endScoreCount + 1;
            }
            allRing = allRing.add(scoreList.get(i).score);
        }

        // Records the service's image size so the stored shot coordinates can be scaled later.
        matchBean.setTargetPaperWidth(parseImgService.getImgWidth());
        matchBean.setTargetPaperHeight(parseImgService.getImgHeight());

        matchBean.setShootAllRing(allRing);
        matchBean.setShootAllCount(endScoreCount);
        //用时
        BigDecimal shootAllTime = MyUtil.divBigDecimal(parseImgService.getTimeDistance(),
                1000, 2, BigDecimal.ROUND_DOWN);
        matchBean.setShootAllTime(shootAllTime);

        //平均射速
        BigDecimal shootSpeed = null;
        // Average interval is the first-to-last span over size-1 gaps; shot times of 1000, 4000
        // and 10000 ms give 9000 / 2000 = 4.50 s. With fewer than two shots it stays null and is
        // shown as "0s".
        if (scoreList.size() > 1) {
            shootSpeed = MyUtil.divBigDecimal(scoreList.get(scoreList.size() - 1).time - scoreList.get(0).time,
                    1000 * (scoreList.size() - 1), 2, BigDecimal.ROUND_DOWN);
        }

        //首枪用时
        BigDecimal firstGunTime = null;
        // First-shot delay is measured from the service's start time and truncated to three
        // places, e.g. a gap of 2345 ms gives 2.345.
        if (scoreList.size() > 0) {
            firstGunTime = MyUtil.divBigDecimal(scoreList.get(0).time - parseImgService.getEveryStartTime(),
                    1000, 3, BigDecimal.ROUND_DOWN);
        }

        matchBean.setAvgShootSpeed(shootSpeed);
        matchBean.setTotalBullets(scoreList.size());
        matchBean.setFirstGunTime(firstGunTime);
        matchBean.setTrainTime(parseImgService.getTrainTime());

        // HTML escaping is disabled so characters such as '<' or '=' appear literally in the
        // stored JSON.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        matchBean.setShootData(gson.toJson(scoreList));

        binding.endScoreTime.setText(shootAllTime.stripTrailingZeros().toPlainString() + "s");
        binding.endCountAll.setText(endScoreCount + "");
        binding.endScoreAll.setText(allRing.toString() + "");

        // Only the first ten shots get a label; labels beyond the shot count read "0环".
        if (!isTrain) {
            for (int i = 0; i < endScoreList.size(); i++) {
                if (i < scoreList.size()) {
                    endScoreList.get(i).setText(scoreList.get(i).score.stripTrailingZeros().toPlainString() + "环");
                } else {
                    endScoreList.get(i).setText("0环");
                }
            }
        }
        if (shootSpeed != null) {
            binding.endAverageAll.setText("平均射速" + shootSpeed.stripTrailingZeros().toPlainString() + "s");
        } else {
            binding.endAverageAll.setText("平均射速0s");
        }


        // Disk caching is off, so each round's snapshot is read from scoreImgPath itself and not
        // from a cached copy of an earlier round.
        RequestOptions options = new RequestOptions().dontAnimate()
                .placeholder(R.mipmap.load_default_s)
                .error(R.mipmap.load_empty_s)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(getApplicationContext()).asBitmap().load(scoreImgPath)
                .apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                MyUtil.DLog("CameraActivity", "照片宽高：" + resource.getWidth() + "    " + resource.getHeight());
                binding.endScoreImg.setImageBitmap(resource);

                // The hit overlay is drawn only after the bitmap arrives, scaled to the service's
                // image size, with the pistol or rifle layout chosen by target type.
                if (matchBean.getTargetType() == 122) {
                    binding.endBulletLayout.setTenPistolPoints(scoreList, parseImgService.getImgWidth(),
                            parseImgService.getImgHeight());
                } else if (matchBean.getTargetType() == 124) {
                    binding.endBulletLayout.setTenRiflePoints(scoreList, parseImgService.getImgWidth(),
                            parseImgService.getImgHeight());
                }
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
     * The slider's float value is truncated to an int exposure step.
     */
    @Override
    public void onChange(float value) {
        changeExposure((int) value);
    }

    @Override
    protected void initCamera2Success() {
        // The exposure slider appears only when the camera reports an AE range whose two ends are
        // both non-zero.
        if (exposureAeRanges != null && exposureAeRanges.getLower().intValue() != 0 &&
                exposureAeRanges.getUpper().intValue() != 0) {
            binding.tapeLayout.setVisibility(View.VISIBLE);
            binding.tapeView.setValue(0, exposureAeRanges.getLower().intValue(),
                    exposureAeRanges.getUpper().intValue(), 1, exposureAeRanges.getUpper().intValue() / 2);
        }

        // The shot region's width converts prepareWidth from preview pixels to view pixels; e.g.
        // view height 1080, prepareWidth 300 and preview height 540 give 600 px.
        parseImgService.setPrepareWidth(prepareWidth);

        ViewGroup.MarginLayoutParams regionMLayoutParams = (ViewGroup.MarginLayoutParams) binding.shotRegion.getLayoutParams();
        regionMLayoutParams.width = mTextureView.getmRatioHeight() * prepareWidth / mSelectSize.getHeight();
        regionMLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.shotRegion.setLayoutParams(regionMLayoutParams);

    }


    @Override
    protected void onImageGetData(MatUtils.YuvByte data) {
        super.onImageGetData(data);
        // The rotation passed on is displayRotation*90 minus the sensor orientation; e.g.
        // displayRotation 1 with a 90-degree sensor gives 0.
        parseImgService.setParseImg(data, (displayRotation * 90 - mCameraSensorOrientation));
    }

    @Override
    protected void onCameraOpened() {
        // The parameter panel takes the width left beside the preview only when that width exceeds
        // 404 mm converted to pixels.
        int paramWidth = binding.outsideLayout.getWidth() - mTextureView.getmRatioWidth();
        if (paramWidth > (int) MyUtil.mm2px(getResources(), 404)) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.paramLayout.getLayoutParams();
            layoutParams.width = paramWidth;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.paramLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onScoreCallBack(KnnScorePoint scorePoint) {
        BigDecimal hundredths = scorePoint.score.multiply(BigDecimal.valueOf(100));
        BigDecimal wholeHundredths = BigDecimal.valueOf(hundredths.intValue());
        int effectiveScorePlace = wholeHundredths.intValue() / 10 % 10;
        int scoreRingText = wholeHundredths.scaleByPowerOfTen(-2).intValue();
        // A score above zero plays the ring announcement and the hit colour; zero plays the miss
        // sound and the invalid colour.
        if (scorePoint.score.compareTo(BigDecimal.valueOf(0)) > 0) {
            playSoundList(getPistol(scoreRingText), R.raw.score_dian, getNumSound(effectiveScorePlace));
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
        } else {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
        }
        // The muzzle animation is chosen by the gun type text; with gun fire on and any other
        // type, the previous image is kept.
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


        // The bean keeps scoreX/scoreY, while the live overlay below uses pointX/pointY scaled
        // against the preview size.
        ATScoreBean newScore = new ATScoreBean();
        newScore.score = scorePoint.score;
        newScore.x = scorePoint.scoreX;
        newScore.y = scorePoint.scoreY;
        newScore.time = scorePoint.time;
        scoreList.add(newScore);
        // The overlay needs a current marker; the width passed is the current code's ruX minus the
        // luX of the effective code's ArucoCode data.
        if (parseImgService.getArucoCode() != null) {
            binding.bulletLayout.setTenAnnulusPoint(new BulletPointBean(scorePoint.pointX, scorePoint.pointY,
                            scorePoint.score),
                    parseImgService.getArucoCode().ruX - parseImgService.getEffectiveCodeBean().data.luX,
                    mSelectSize.getWidth(), mSelectSize.getHeight());
        }

        binding.shootNowRing.setText(newScore.score.toString() + "环");
        binding.shootNowCount.setText(scoreList.size() + "");
    }


    /**
     * Maps a digit 0..10 to its spoken sound; any other value returns 0.
     */
    private int getNumSound(int scoreDian) {
        int sound = 0;
        if (scoreDian == 0) {
            sound = R.raw.score_0;
        } else if (scoreDian == 1) {
            sound = R.raw.score_1;
        } else if (scoreDian == 2) {
            sound = R.raw.score_2;
        } else if (scoreDian == 3) {
            sound = R.raw.score_3;
        } else if (scoreDian == 4) {
            sound = R.raw.score_4;
        } else if (scoreDian == 5) {
            sound = R.raw.score_5;
        } else if (scoreDian == 6) {
            sound = R.raw.score_6;
        } else if (scoreDian == 7) {
            sound = R.raw.score_7;
        } else if (scoreDian == 8) {
            sound = R.raw.score_8;
        } else if (scoreDian == 9) {
            sound = R.raw.score_9;
        } else if (scoreDian == 10) {
            sound = R.raw.score_10;
        }

        return sound;
    }

    /**
     * Rings 1..10 map to their shot sound; anything else, such as ring 0 from a score like 0.5,
     * plays the generic "in" sound.
     */
    private int getPistol(int shootScore) {
        if (shootScore == 1) {
            return isUseGunSound ? R.raw.target_gun_shoot_1 : R.raw.target_shoot_1;
        } else if (shootScore == 2) {
            return isUseGunSound ? R.raw.target_gun_shoot_2 : R.raw.target_shoot_2;
        } else if (shootScore == 3) {
            return isUseGunSound ? R.raw.target_gun_shoot_3 : R.raw.target_shoot_3;
        } else if (shootScore == 4) {
            return isUseGunSound ? R.raw.target_gun_shoot_4 : R.raw.target_shoot_4;
        } else if (shootScore == 5) {
            return isUseGunSound ? R.raw.target_gun_shoot_5 : R.raw.target_shoot_5;
        } else if (shootScore == 6) {
            return isUseGunSound ? R.raw.target_gun_shoot_6 : R.raw.target_shoot_6;
        } else if (shootScore == 7) {
            return isUseGunSound ? R.raw.target_gun_shoot_7 : R.raw.target_shoot_7;
        } else if (shootScore == 8) {
            return isUseGunSound ? R.raw.target_gun_shoot_8 : R.raw.target_shoot_8;
        } else if (shootScore == 9) {
            return isUseGunSound ? R.raw.target_gun_shoot_9 : R.raw.target_shoot_9;
        } else if (shootScore == 10) {
            return isUseGunSound ? R.raw.target_gun_shoot_10 : R.raw.target_shoot_10;
        } else {
            return isUseGunSound ? R.raw.target_gun_shoot_in : R.raw.target_shoot_in;
        }
    }

    /**
     * The round ended by reaching the shot count. Unlike onTimerStopCallBack, this does not zero
     * shootScore and does not wrap its work in runOnUiThread.
     */
    @Override
    public void onScoreFinishCallBack() {
        playSoundOrder(R.raw.start_shot_target);
        showEndView();
        if (isTrain == false) {
            submitResult();
        }
        releaseFixedCamera();

        // After one second the shot region and the slider return and prepare analysis is
        // re-enabled, so the next round can be armed.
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
     * Resets the display and scoreList for a new round, hides the result panel, and starts the
     * countdown 600 ms after the prepare sound begins.
     */
    private void prepareShot() {
        if (!isPrepare) {
            isPrepare = true;
            setShotRegion(false);
            binding.shootNowCount.setText("0");
            binding.shootNowRing.setText("0.0环");
            binding.countDownTime.setText("倒计时：" + matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");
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
     * The effective frame is saved first, so the result image shows the target before any shots.
     * The timer ticks at once and then every second: three ticks show 3, 2, 1, and the fourth
     * (about 3 s in) starts play.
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
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The tick runs after a hop from the timer thread, so it does nothing if
                        // the activity has already gone.
                        if (ActivityCollector.isActivityExist(nowClass) == false) {
                            return;
                        }
                        if (countDownNum > 0) {
                            // The camera is fixed and the slider hidden on the "2" tick, one
                            // second before shooting starts.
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

                            // isPrepare is cleared only when startPlay runs, 100 ms after the
                            // start sound, so a press in between is ignored.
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

    /**
     * Nulling the field lets countDown321 create a fresh Timer, since a cancelled Timer cannot
     * schedule again.
     */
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
                BigDecimal surplusTime = MyUtil.divBigDecimal(timeDistance, 1000, 2, BigDecimal.ROUND_DOWN);
                binding.countDownTime.setText("倒计时：" + surplusTime.stripTrailingZeros().toPlainString() + "s");
            }
        });
    }

    /**
     * The time limit ran out: the score is zeroed, then the same end, submit and re-arm steps as
     * onScoreFinishCallBack run on the UI thread.
     */
    @Override
    public void onTimerStopCallBack() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                matchBean.setShootScore(BigDecimal.valueOf(0));
                showEndView();
                if (isTrain == false) {
                    submitResult();
                }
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

    /**
     * A null code shows the move prompt and hides the shot region. A new code while the service
     * holds none plays the adjust sound. Until confirmed, confirmBg follows marker presence.
     */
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
            if (parseImgService.getArucoCode() == null) {
                playSoundOrder(R.raw.target_new_adjust);
                if (!isAnalyzeSuccessClick) {
                    binding.confirmBg.setVisibility(View.VISIBLE);
                }
            }
            binding.moveText.setVisibility(View.GONE);
            // The shot region is shown again only once prepare analysis has been enabled by
            // confirm or by a finished round.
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
            // Tapping the region only asks the service to prepare; the round itself starts when
            // onBtnCallBack calls prepareShot.
            parseImgService.prepare();
        } else if (id == R.id.re_prepare) {
            // Works only while the countdown digits are visible, undoing every countdown effect:
            // the timer, the digit, isPrepare, the region, the slider and the fixed camera.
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
            // The confirm button hides at once; after 3 s the region is enabled only if the
            // service still has a marker, otherwise it waits for the next onCorrectCallBack to
            // show confirm again.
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
     * Submits matchBean together with the snapshot path saved when the countdown began.
     */
    private void submitResult() {
        submitResult(matchBean, scoreImgPath);
    }
}
