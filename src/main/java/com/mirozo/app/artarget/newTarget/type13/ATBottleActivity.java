/*
 * Runs a timed five-bottle shooting round from the camera. Each preview frame goes to a
 * ParseImgServiceKnnBottle, which reports the marker state, the timer ticks, each detected shot
 * and the end of the round through callbacks. A round starts when the service calls onBtnCallBack:
 * prepareShot clears the last round, countDown321 counts 3-2-1 while locking the camera, and then
 * the service's startPlay begins detection. When the service reports the last shot or the timeout,
 * showEndView fills matchBean and the summary panel, the result is submitted outside training
 * mode, and one second later frame analysis resumes for the next round.
 */
package com.mirozo.app.artarget.newTarget.type13;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mirozo.app.R;
import com.mirozo.app.artarget.base.BaseArTargetActivity;
import com.mirozo.app.artarget.newTarget.bean.ATParamBean;
import com.mirozo.app.artarget.newTarget.bean.ATScoreBean;
import com.mirozo.app.artarget.newTarget.bean.BulletPointBean;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.databinding.ActivityArTargetBottleBinding;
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
 * isPrepare, prepareTimer and countDownNum are shared by prepareShot, countDown321 and the
 * re_prepare button, and only change on the UI thread.
 */
public class ATBottleActivity extends BaseArTargetActivity implements View.OnClickListener, ParseImgServiceKnnBottle.ScoreCallBack, TapeVerticalView.OnValueChangeListener {

    private ActivityArTargetBottleBinding binding;
    /**
     * Filled in bottle order by initView, so view k shows the break animation for a shot scored k.
     */
    private List<ImageView> bottleGifViewList = new ArrayList<>();//瓶子破碎动画的图

    private boolean isTrain = false;//是否是训练模式，如果是true，就不计分、不生成报告
    private ATParamBean matchBean;//比赛参数bean

    private List<ATScoreBean> scoreList = new ArrayList<>();//分数的列表

    private ParseImgServiceKnnBottle parseImgService;//分析服务

    private String scoreImgPath;//result的图片地址

    /**
     * Stays true from the start click until detection starts, so repeated start callbacks are
     * ignored during the countdown.
     */
    private boolean isPrepare = false;
    private Timer prepareTimer;
    /**
     * Next number to show in the countdown; it is set back to 3 when the countdown ends or is
     * cancelled.
     */
    private int countDownNum = 3;

    /**
     * Once the user has confirmed a detected marker, the confirm overlay is never shown again in
     * this activity.
     */
    private boolean isAnalyzeSuccessClick = false;//是否点击过确认按钮

    /**
     * 开启界面
     */
    public static void startActivity(Context activity, ATParamBean bean, boolean isTrain) {
        // The bean goes in a Bundle as a Parcelable, and the flag as a plain extra; onCreate reads
        // both back under the same keys.
        Intent intent = new Intent(activity, ATBottleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ATParamBean", bean);
        intent.putExtras(bundle);
        intent.putExtra("isTrain", isTrain);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityArTargetBottleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        isTrain = getIntent().getBooleanExtra("isTrain", false);
        // There is no null check, so this activity must be opened with an ATParamBean extra, as
        // startActivity does.
        matchBean = getIntent().getExtras().getParcelable("ATParamBean");

        initPreviewSize(960, 540);
        initView();
        initBottleAnim();
        initEndView();
        initSettingMoreUtil(binding.outsideLayout, () -> {
            parseImgService.setIdentifyMode(identifyMode);
            refreshOutdoorTip(binding.outdoorTip);
        });
        refreshOutdoorTip(binding.outdoorTip);

        // The settings callback above uses parseImgService, which is assigned here, after
        // initSettingMoreUtil has been called.
        parseImgService = new ParseImgServiceKnnBottle(this);
        parseImgService.setScoreCallBack(this);

        parseImgService.setIdentifyMode(identifyMode);

        // The service gets the round's time limit and shot limit. A shot limit of 0 means no cap,
        // which is why the shot counter below leaves out the "/max" part.
        parseImgService.setMaxSecond(matchBean.getTargetSecond());
        parseImgService.setMaxCount(matchBean.getTargetTimes());

        binding.countDownTime.setText("倒计时：" + matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");
        if (matchBean.getTargetTimes() == 0) {
            binding.targetNowShoot.setText("击发数：" + scoreList.size());
        } else {
            binding.targetNowShoot.setText("击发数：" + scoreList.size() + "/" + matchBean.getTargetTimes());
        }


        postUserBehavior("开始使用", "动态展示靶");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each view holds the AnimationDrawable that initBottleAnim set. Its frames' callbacks are
        // cleared before the service is closed.
        for (ImageView bottleGifView : bottleGifViewList) {
            AnimationDrawable animDrawable = (AnimationDrawable) bottleGifView.getDrawable();
            animDrawable.stop();
            for (int i = 0; i < animDrawable.getNumberOfFrames(); i++) {
                Drawable frame = animDrawable.getFrame(i);
                frame.setCallback(null);
            }
            animDrawable.setCallback(null);
        }
        postUserBehavior("结束使用", "动态展示靶");
        parseImgService.closeService();
        cancelPrepareTimer();
    }

    //region 初始化显示，包括cameraview、param、upbtn
    private void initView() {
        binding.tapeView.setOnValueChangeListener(this);
        binding.shotRegion.setOnClickListener(this);
        binding.outBtn.setOnClickListener(this);

        // mTextureView must be set before initTextureView, which the base class uses to show the
        // camera preview.
        mTextureView = binding.textureView;
        initTextureView();

        if (isTrain) {
            binding.targetType.setText("打靶模式：" + matchBean.getTargetTypeName() + "-训练");
        } else {
            binding.targetType.setText("打靶模式：" + matchBean.getTargetTypeName());
        }
        binding.gunType.setText("枪支类型：" + matchBean.getGunType());
        binding.shootDistance.setText("射击距离：" + matchBean.getShootDistance());
        binding.targetPaperType.setText("靶纸类型：" + matchBean.getTargetPaperName());
        binding.flashBtn.setOnClickListener(this);
        binding.settingBtn.setOnClickListener(this);
        binding.rePrepare.setOnClickListener(this);
        binding.confirmBtn.setOnClickListener(this);

        bottleGifViewList.add(binding.bottleGif1);
        bottleGifViewList.add(binding.bottleGif2);
        bottleGifViewList.add(binding.bottleGif3);
        bottleGifViewList.add(binding.bottleGif4);
        bottleGifViewList.add(binding.bottleGif5);
    }
    //endregion

    private void initBottleAnim() {
        for (int i = 0; i < bottleGifViewList.size(); i++) {
            Log.d("VQDWQE", "2");
            // Every bottle view gets its own copy of the break animation, which startBottleAnim
            // and showBottleAnimAll later cast back to AnimationDrawable.
            bottleGifViewList.get(i).setImageResource(R.drawable.at_bottle_boom_anim);
        }
    }

    private void startBottleAnim(ImageView v) {
        AnimationDrawable drawable = (AnimationDrawable) v.getDrawable();
        drawable.start();
    }

    private void showBottleAnimAll() {
        for (int i = 0; i < bottleGifViewList.size(); i++) {
            AnimationDrawable drawable = (AnimationDrawable) bottleGifViewList.get(i).getDrawable();
            // Passing restart=true makes each break animation visible again from its first frame,
            // so the bottles look whole before a new round.
            drawable.setVisible(true, true);
        }
    }

    private void initEndView() {
        binding.endOut.setOnClickListener(this);
        if (isTrain) {
            binding.endScoreTitle.setVisibility(View.GONE);
            binding.endScore.setVisibility(View.GONE);
        }
    }

    private boolean isEndViewShow() {
        return binding.endLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Collects the round's statistics into matchBean, which submitResult sends, and shows them in
     * the end panel. It must run after the service has stopped timing.
     */
    private void showEndView() {
        if (!isEndViewShow()) {
            binding.endLayout.setVisibility(View.VISIBLE);
        }
        matchBean.setTargetPaperWidth(parseImgService.getImgWidth());
        matchBean.setTargetPaperHeight(parseImgService.getImgHeight());

        //计算总用时间(s)
        BigDecimal shootAllSeconds = MyUtil.divBigDecimal(parseImgService.getTimeDistance(), 1000d,
                2, BigDecimal.ROUND_DOWN);
        matchBean.setShootAllTime(shootAllSeconds);

        //计算总破坏瓶子数量
        int shootAllCount = 0;
        // A hit counts only when the score is above 0 and below BOTTLE_TABLE, the same rule
        // onScoreCallBack uses to pick a bottle. Table hits and misses are not counted.
        for (int i = 0; i < scoreList.size(); i++) {
            if (scoreList.get(i).score.compareTo(BigDecimal.ZERO) > 0
                    && scoreList.get(i).score.compareTo(ParseImgServiceKnnBottle.BOTTLE_TABLE) < 0) {
                shootAllCount++;
            }
        }
        matchBean.setShootAllCount(shootAllCount);

        //计算得分，得分模式时生效
        BigDecimal score = BigDecimal.valueOf(0);
        // Time score: 0 if the round reached the limit, 100 within 5000 ms, and otherwise a linear
        // drop. For example, with maxTime 20000 and 12500 ms used, 7500*100/15000 = 50.00.
        if (!isTrain) {
            if (parseImgService.getTimeDistance() >= parseImgService.getMaxTime()) {
                score = BigDecimal.ZERO;
            } else if (parseImgService.getTimeDistance() <= 5000) {
                score = score.add(BigDecimal.valueOf(100));
            } else {
                score = score.add(BigDecimal.valueOf(parseImgService.getMaxTime()
                        - parseImgService.getTimeDistance())
                        .multiply(BigDecimal.valueOf(100))
                        .divide(BigDecimal.valueOf(parseImgService.getMaxTime() - 5000), 2, BigDecimal.ROUND_DOWN));
            }
            // Each of the five bottles left standing costs 20. In the example above, 4 bottles hit
            // gives 50 - 20 = 30, and a negative total is raised to 0.
            score = score.subtract(BigDecimal.valueOf((5 - shootAllCount) * 20));//没有打中的瓶子，每个-20分。

            if (score.compareTo(BigDecimal.ZERO) < 0) {
                score = BigDecimal.ZERO;
            }
        }
        matchBean.setShootScore(score);

        //平均速度
        BigDecimal avgShootSpeed = null;
        // Average interval between shots. For shots at 1000, 3000 and 5000 ms it is
        // (5000-1000)/(2*1000) = 2 s. With fewer than two shots it stays null and the panel shows
        // "0s".
        if (scoreList.size() > 1) {
            avgShootSpeed = MyUtil.divBigDecimal(scoreList.get(scoreList.size() - 1).time - scoreList.get(0).time,
                    (scoreList.size() - 1) * 1000, 2, BigDecimal.ROUND_DOWN);
        }

        //第一枪击发时间
        BigDecimal firstShotTime = null;
        if (scoreList.size() > 0) {
            // Time from the service's start time to the first shot, kept to three decimals.
            firstShotTime = MyUtil.divBigDecimal(scoreList.get(0).time - parseImgService.getEveryStartTime(),
                    1000d, 3, BigDecimal.ROUND_DOWN);
        }
        matchBean.setAvgShootSpeed(avgShootSpeed);//平均速度
        matchBean.setTotalBullets(scoreList.size());//总枪数
        matchBean.setFirstGunTime(firstShotTime);//第一枪时间
        matchBean.setTrainTime(parseImgService.getTrainTime());//训练时长
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        // The per-shot list (score, target-image x/y, time) is stored in the bean as JSON without
        // HTML escaping.
        matchBean.setShootData(gson.toJson(scoreList));

        // With no shots the time is shown as a timeout text rather than a number.
        if (scoreList.size() > 0) {
            binding.endScoreTime.setText(shootAllSeconds.stripTrailingZeros().toPlainString() + "s");//用时
        } else {
            binding.endScoreTime.setText("射击超时");//用时
        }
        if (!isTrain) {
            binding.endScore.setText(matchBean.getShootScore().stripTrailingZeros().toPlainString());//得分
        }
        if (avgShootSpeed != null) {
            binding.endAverageAll.setText(avgShootSpeed.stripTrailingZeros().toPlainString() + "s");//平均速度s
        } else {
            binding.endAverageAll.setText("0s");//平均速度
        }
        binding.endTargetTimes.setText(scoreList.size() + "");//总枪数
        binding.endShootCount.setText(shootAllCount + "");//击落数
    }

    //region 关闭结束页面
    private void closeEndView() {
        if (isEndViewShow()) {
            binding.endLayout.setVisibility(View.GONE);
        }
    }
    //endregion

    @Override
    public void onChange(float newValue) {
        // The tape value is cut to an int before it is used as the exposure compensation step.
        changeExposure((int) newValue);
    }

    @Override
    protected void initCamera2Success() {
        // The exposure tape is shown only when the camera gives a non-zero range at both ends, and
        // it starts at half the upper bound.
        if (exposureAeRanges != null && exposureAeRanges.getLower() != 0 && exposureAeRanges.getUpper() != 0) {
            binding.tapeLayout.setVisibility(View.VISIBLE);
            binding.tapeView.setValue(0, exposureAeRanges.getLower(), exposureAeRanges.getUpper(), 1, exposureAeRanges.getUpper() / 2);
        }

        parseImgService.setPrepareWidth(prepareWidth);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.shotRegion.getLayoutParams();
        // Scales the analysis width from camera pixels to view pixels by the height ratio. For
        // example, prepareWidth 300 with a 1080-high preview and a 540-high capture size gives
        // 600.
        marginLayoutParams.width = prepareWidth * mTextureView.getmRatioHeight() / mSelectSize.getHeight();
        marginLayoutParams.height = ViewGroup.MarginLayoutParams.MATCH_PARENT;
        binding.shotRegion.setLayoutParams(marginLayoutParams);
    }

    @Override
    protected void onImageGetData(MatUtils.YuvByte data) {
        super.onImageGetData(data);

        // The rotation passed is the display rotation in degrees minus the sensor orientation, for
        // example 1*90 - 90 = 0.
        parseImgService.setParseImg(data, displayRotation * 90 - mCameraSensorOrientation);
    }

    @Override
    protected void onCameraOpened() {
        // The parameter panel takes the space beside the preview only when that space is wider
        // than the threshold MyUtil.mm2px gives.
        int paramWidth = binding.outsideLayout.getWidth() - mTextureView.getmRatioWidth();
        if (paramWidth > (int) MyUtil.mm2px(getResources(), 101f * 4f)) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.paramLayout.getLayoutParams();
            marginLayoutParams.width = paramWidth;
            marginLayoutParams.height = ViewGroup.MarginLayoutParams.MATCH_PARENT;
            binding.paramLayout.setLayoutParams(marginLayoutParams);
        }
    }

    @Override
    public void onScoreCallBack(KnnScorePoint point) {
        // Scores are sorted into three cases: equal to BOTTLE_TABLE is a table hit, above 0 and
        // below it is a bottle hit, and anything else is a miss. Each case has its own sound and
        // flash colour.
        if (point.score.compareTo(ParseImgServiceKnnBottle.BOTTLE_TABLE) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_table : R.raw.target_shoot_table);
        } else if (point.score.compareTo(BigDecimal.ZERO) > 0
                && point.score.compareTo(ParseImgServiceKnnBottle.BOTTLE_TABLE) < 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_bottle : R.raw.target_shoot_bottle);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
            // The score doubles as a 1-based bottle number, so a score of 3 plays the animation in
            // bottleGif3.
            startBottleAnim(bottleGifViewList.get(point.score.intValue() - 1));
        } else {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
        }

        handleScore(point);

        //播放枪火动画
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

    private void handleScore(KnnScorePoint ptAndScore) {
        ATScoreBean bean = new ATScoreBean();
        bean.score = ptAndScore.score;
        bean.x = ptAndScore.scoreX;
        bean.y = ptAndScore.scoreY;
        bean.time = ptAndScore.time;

        // The camera overlay uses frame coordinates scaled by the capture size, while the bottle
        // overlay uses the service's corrected coordinates scaled by its image size.
        binding.bulletLayout.setPoint(new BulletPointBean(ptAndScore.pointX, ptAndScore.pointY, ptAndScore.score)
                , mSelectSize.getWidth(), mSelectSize.getHeight());
        binding.bottleBulletLayout.setPoint(new BulletPointBean(ptAndScore.scoreX, ptAndScore.scoreY, ptAndScore.score)
                , parseImgService.getImgWidth(), parseImgService.getImgHeight());
        scoreList.add(bean);
        if (matchBean.getTargetTimes() == 0) {
            binding.targetNowShoot.setText("击发数：" + scoreList.size());
        } else {
            binding.targetNowShoot.setText("击发数：" + scoreList.size() + "/" + matchBean.getTargetTimes());
        }
    }

    @Override
    public void onScoreFinishCallBack() {
        // Same steps as onTimerStopCallBack, but this one is called directly rather than posted to
        // the UI thread.
        playSoundOrder(R.raw.start_shot_target);
        showEndView();
        submitResult();
        releaseFixedCamera();
        // The one-second delay keeps the shot region hidden and analysis off briefly after the end
        // panel appears.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                setShotRegion(true);
                showTapeIfSupported(binding.tapeLayout);
                //重新分析画面
                parseImgService.setUsePrepareAnalyze(true);
            }
        }, 1000);
    }

    //region 设置靶框是否显示
    private void setShotRegion(boolean show) {
        if (show) {
            binding.shotRegion.setVisibility(View.VISIBLE);
        } else {
            binding.shotRegion.setVisibility(View.GONE);
        }
    }
    //endregion

    @Override
    public void onBtnCallBack() {
        prepareShot();
    }

    //region 重新开始分析画面，包括计时和画面清屏
    private void prepareShot() {
        // Only the countdown's final step or the re_prepare button sets this back to false.
        if (isPrepare)          //防止重复点击开始按钮
            return;
        isPrepare = true;

        setShotRegion(false);
        binding.countDownTime.setText("倒计时：" + matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");

        // Clearing the list before closing the end panel means each round's statistics cover only
        // its own shots.
        scoreList.clear();

        binding.bulletLayout.clearPoint();
        binding.bottleBulletLayout.clearPoint();
        binding.templateLayout.setVisibility(View.VISIBLE);
        showBottleAnimAll();
        if (matchBean.getTargetTimes() == 0) {
            binding.targetNowShoot.setText("击发数：" + scoreList.size());
        } else {
            binding.targetNowShoot.setText("击发数：" + scoreList.size() + "/" + matchBean.getTargetTimes());
        }

        closeEndView();

        playSoundOrder(R.raw.score_prepare);

        // The 600 ms delay before counting down comes after the prepare sound starts.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                countDown321();   //点击开始后，执行321的逻辑
            }
        }, 600);
    }

    private void countDown321() {
        cancelPrepareTimer();
        // The effective image is saved once per round, at countdown start, and submitResult later
        // sends this path.
        scoreImgPath = saveBitmap(parseImgService
                .getEffectiveMat());

        if (prepareTimer == null)
            prepareTimer = new Timer();
        // Fires every 1000 ms starting now. Ticks show 3, 2 and 1, the camera is locked on the "2"
        // tick, and the fourth tick starts detection, so play begins about 3 s after the countdown
        // starts.
        prepareTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Ticks can still arrive after the activity is gone, so the UI is left
                        // untouched when it no longer exists.
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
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
                                    // isPrepare is cleared only here, once detection has started,
                                    // so a start request during the 100 ms wait is still ignored.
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
        // Cancelling and setting to null lets countDown321 create a new Timer, since a cancelled
        // Timer cannot schedule again.
        if (prepareTimer != null) {
            prepareTimer.cancel();
            prepareTimer = null;
        }
    }
    //endregion

    @Override
    public void onTimerCountCallBack(long timeDistance) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The service's millisecond count is shown in seconds with trailing zeros removed,
                // for example 12340 shows as "12.34s".
                binding.countDownTime.setText("倒计时：" + MyUtil.divBigDecimal(timeDistance, 1000d,
                        2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "s");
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
                        //重新分析画面
                        parseImgService.setUsePrepareAnalyze(true);
                    }
                }, 1000);
            }
        });
    }

    //region 角落以及各种功能点击事件
    @Override
    public void onCorrectCallBack(final ArucoCode code) {
        // The marker overlay is redrawn on every report, including when the marker is lost.
        binding.codeAdjustView.refreshView(code, mSelectSize.getWidth(), mSelectSize.getHeight());
        if (code == null) {
            binding.moveText.setVisibility(View.VISIBLE);
            setShotRegion(false);
            if (!isAnalyzeSuccessClick) {
                binding.confirmBg.setVisibility(View.GONE);
            }
        } else {
            // The confirm sound and overlay happen only while the service still reports no stored
            // code, so a marker that stays visible does not repeat them.
            if (parseImgService.getArucoCode() == null) {
                playSoundOrder(R.raw.target_new_adjust);
                if (!isAnalyzeSuccessClick) {
                    binding.confirmBg.setVisibility(View.VISIBLE);
                }
            }
            binding.moveText.setVisibility(View.GONE);

            // The shot region comes back only while analysis is on; it stays hidden during a
            // running round.
            if (parseImgService.isUsePrepareAnalyze()) {
                setShotRegion(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Leaving from either exit button closes the service before finish; onDestroy closes it
        // again.
        if (id == R.id.out_btn) {
            playSound(R.raw.sound_click);
            parseImgService.closeService();
            finish();
        } else if (id == R.id.flash_btn) {
            playSound(R.raw.sound_click);
            // setFlash's result picks the icon, so the icon follows whatever the base class
            // reports.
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
        } else if (id == R.id.shot_region) {//点击分析靶框
            // A tap on the shot region asks the service to prepare analysis of the framed area.
            parseImgService.prepare();
        } else if (id == R.id.re_prepare) {
            // This only acts while the countdown is visible. It undoes what countDown321 set up
            // (timer, number, guard flag, camera lock, tape) and tells the service to stop
            // preparing.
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
            // The overlay hides at once. Three seconds later analysis and the shot region are
            // turned on, and the confirmation is recorded, but only if the service still has a
            // marker then.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (parseImgService.getArucoCode() != null) {
                        //重新分析画面
                        parseImgService.setUsePrepareAnalyze(true);
                        setShotRegion(true);
                        isAnalyzeSuccessClick = true;
                    }
                }
            }, 3000);
            binding.confirmBg.setVisibility(View.GONE);
        }
    }
    //endregion

    /**
     * 提交结果
     */
    private void submitResult() {
        // Training rounds are never submitted; other rounds send the bean and the image saved at
        // countdown start.
        if (!isTrain) {
            submitResult(matchBean, scoreImgPath);
        }
    }

}
