/*
 * Runs one hostage-target shooting round on top of the camera base activity. Camera frames go to
 * ParseImgServiceKnnHostage, which reports calibration, hits, countdown ticks and the end of a
 * round back through the callbacks implemented here. A round begins in onBtnCallBack, which calls
 * prepareShot: earlier shots are cleared, a 3-2-1 timer picks a random mission (1 kill, 2 arrest),
 * and then the service starts play. Each hit sets matchBean's score and is appended to scoreList.
 * The round ends through onScoreFinishCallBack or onTimerStopCallBack, which both fill the end
 * view, submit the result, release the fixed camera and re-enable the shot region a second later.
 */
package com.mirozo.app.artarget.newTarget.type7;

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
import com.mirozo.app.databinding.ActivityArTargetHostageBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.tapeView.TapeVerticalView;
import com.mirozo.cvtarget.utils.ArucoCode;
import com.mirozo.cvtarget.utils.KnnScorePoint;
import com.mirozo.cvtarget.utils.MatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ATHostageActivity extends BaseArTargetActivity implements View.OnClickListener, ParseImgServiceKnnHostage.ScoreCallBack, TapeVerticalView.OnValueChangeListener {
    private ActivityArTargetHostageBinding binding;
    //判图
    private ParseImgServiceKnnHostage parseImgService;
    //分数信息
    private List<ATScoreBean> scoreList = new ArrayList<>();
    /**
     * Created in countDown321 and set back to null by cancelPrepareTimer, so it is non-null only
     * while a countdown is running.
     */
    private Timer prepareTimer;
    /**
     * Path of the frame saved when a countdown starts. The end view loads it and submitResult
     * sends it; it stays null until the first countdown.
     */
    private String scoreImgPath;
    //是否正在准备中
    private boolean isPrepare = false;
    //显示倒计
    private int countDownNum = 3;
    //是否点击了识别成功
    private boolean isAnalyzeSuccessClick=false;
    //倒计时结束后延时开始射击
    private Runnable startPlayRunnable;

    /**
     * Stores the bean as a Parcelable under the "ATParamBean" key, which onCreate reads back.
     * onCreate and initView call getters on it without a null check, so the caller must pass a
     * non-null bean.
     */
    public static void startActivity(Context context, ATParamBean matchBean) {
        Intent intent = new Intent(context, ATHostageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ATParamBean", matchBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private ATParamBean matchBean;

    /**
     * The settings callback uses parseImgService, which is assigned only after initSettingMoreUtil
     * returns. It therefore relies on the callback not running during onCreate itself.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityArTargetHostageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        matchBean = getIntent().getExtras().getParcelable("ATParamBean");
        initPreviewSize(960, 540);
        initView();
        initEndView();
        initSettingMoreUtil(binding.outsideLayout, () -> {
            parseImgService.setIdentifyMode(identifyMode);
            refreshOutdoorTip(binding.outdoorTip);
            matchBean.setGunType(gunType);
            binding.gunType.setText("枪支类型：" + matchBean.getGunType());
            matchBean.setShootDistance(shootDistance);
            binding.shootDistance.setText("射击距离：" + matchBean.getShootDistance());
        });
        refreshOutdoorTip(binding.outdoorTip);
        parseImgService = new ParseImgServiceKnnHostage(this);
        parseImgService.setScoreCallBack(this);
        parseImgService.setIdentifyMode(identifyMode);
        // The countdown label shows the target seconds without trailing zeros, so a value of 5.00
        // appears as "5s".
        parseImgService.setMaxSecond(matchBean.getTargetSecond());
        binding.countDownTime.setText("倒计时：" + matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");
        postUserBehavior("开始使用", "人质靶");
    }

    /**
     * Closing the service and cancelling the timer stops further frame analysis and countdown
     * ticks; a tick that still runs also checks ActivityCollector before touching views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        postUserBehavior("结束使用", "人质靶");
        parseImgService.closeService();
        cancelPrepareTimer();
    }

    /**
     * mTextureView must be assigned before initTextureView runs, because the base class works on
     * that field.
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
     * Fills matchBean with the round's statistics, then shows the result. Times from the service
     * are divided by 1000 and labelled in seconds. The shot count is 1 only when the score is
     * positive, because a round counts a single decisive shot. The result text depends on the
     * first recorded shot, while the score is whatever the last callback set.
     */
    private void showEndView() {
        if (!isEndViewShow()) {
            binding.endLayout.setVisibility(View.VISIBLE);
            binding.endLayoutBg.setVisibility(View.VISIBLE);
        }
        // The paper size comes from the service's image size, the same size later used to place
        // the bullet points on the saved image.
        matchBean.setTargetPaperWidth(parseImgService.getImgWidth());
        matchBean.setTargetPaperHeight(parseImgService.getImgHeight());
        BigDecimal targetTime = MyUtil.divBigDecimal(parseImgService.getTimeDistance(), 1000.0, 2, BigDecimal.ROUND_DOWN);
        matchBean.setShootAllTime(targetTime);
        if (matchBean.getShootScore().compareTo(BigDecimal.valueOf(0)) > 0) {
            matchBean.setShootAllCount(1);
        }else {
            matchBean.setShootAllCount(0);
        }
        BigDecimal avgTime = null;
        // The average interval needs at least two shots. With times 1000, 2000 and 3000 it is
        // (3000 - 1000) / (1000 * 2) = 1.00 seconds.
        if (scoreList.size() > 1) {
            avgTime = MyUtil.divBigDecimal(scoreList.get(scoreList.size() - 1).time - scoreList.get(0).time, 1000 * (scoreList.size() - 1), 2, BigDecimal.ROUND_DOWN);
        }
        BigDecimal firstTime = null;
        if (scoreList.size() > 0) {
            // Delay from the service's round start to the first shot, kept to 3 decimals. For
            // example, a start at 10000 and a first shot at 10850 gives 0.850 s.
            firstTime = MyUtil.divBigDecimal(scoreList.get(0).time - parseImgService.getEveryStartTime(), 1000.0, 3, BigDecimal.ROUND_DOWN);
        }
        matchBean.setAvgShootSpeed(avgTime);
        matchBean.setTotalBullets(scoreList.size());
        matchBean.setFirstGunTime(firstTime);
        matchBean.setTrainTime(parseImgService.getTrainTime());
        // disableHtmlEscaping keeps characters such as < > = & literal in the JSON stored in
        // shootData.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        matchBean.setShootData(gson.toJson(scoreList));
        // With no shots the score was zeroed by onTimerStopCallBack, so the label reports a
        // timeout instead of a time.
        if (scoreList.size() > 0) {
            binding.endScoreTime.setText("射击时间" + targetTime.stripTrailingZeros().toPlainString() + "秒");
        } else {
            binding.endScoreTime.setText("射击超时");
        }
        binding.endScoreAll.setText("" + matchBean.getShootScore().stripTrailingZeros().toPlainString());
        if (matchBean.getSightNum() == 2) {
            binding.endMissionType.setText("任务目标：抓捕");

        } else {
            binding.endMissionType.setText("任务目标：击毙");
        }
        if (matchBean.getShootScore().compareTo(BigDecimal.valueOf(0)) > 0) {
            playSoundOrder(R.raw.target_new_mission_success);
        } else {
            playSoundOrder(R.raw.target_new_mission_fail);
        }
        // Only the first shot decides the mission result. A kill or arrest hit succeeds only when
        // it matches the random sightNum (1 kill, 2 arrest). A hostage hit, a body hit or any
        // other score is a failure, each with its own reason text.
        if (scoreList.size()>0) {
            BigDecimal score=scoreList.get(0).score;
            if (score.compareTo(ParseImgServiceKnnHostage.KILL)==0){
                if (matchBean.getSightNum() == 1) {
                    binding.endMissionResult.setText("成功（击毙匪徒）");
                } else {
                    binding.endMissionResult.setText("失败（执行失误）");
                }
            }else if (score.compareTo(ParseImgServiceKnnHostage.ARREST)==0){
                if (matchBean.getSightNum() == 2) {
                    binding.endMissionResult.setText("成功（抓捕匪徒）");
                } else {
                    binding.endMissionResult.setText("失败（执行失误）");
                }
            }else if (score.compareTo(ParseImgServiceKnnHostage.HOSTAGE)==0){
                binding.endMissionResult.setText("失败（误杀人质）");
            }else if (score.compareTo(ParseImgServiceKnnHostage.GANGSTER_BODY)==0){
                binding.endMissionResult.setText("失败（执行失误）");
            }else {
                binding.endMissionResult.setText("失败（场面失控）");
            }
        }else {
            binding.endMissionResult.setText("失败（射击超时）");
        }
        // Disk caching is off, so the picture is always read from the file just saved rather than
        // from an earlier cached copy.
        RequestOptions options = new RequestOptions().dontAnimate().placeholder(R.mipmap.load_default_s).error(R.mipmap.load_empty_s).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(getApplicationContext()).asBitmap().load(scoreImgPath).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                MyUtil.DLog("CameraActivity", "照片宽高：" + resource.getWidth() + "    " + resource.getHeight());
                binding.endScoreImg.setImageBitmap(resource);
                // The points are scaled by the service's image size, matching the x and y that
                // handleScore stores in each ATScoreBean.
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

    //曝光调整
    @Override
    public void onChange(float value) {
        // The tape's value is truncated to an int before it becomes the exposure setting.
        changeExposure((int) value);
    }

    /**
     * The exposure tape appears only when the camera reports a range with both bounds non-zero,
     * and it starts at upper / 2. For a range of -12..12 it starts at 6.
     */
    @Override
    protected void initCamera2Success() {
        if (exposureAeRanges == null || exposureAeRanges.getLower().intValue() == 0 || exposureAeRanges.getUpper().intValue() == 0) {
        } else {
            binding.tapeLayout.setVisibility(View.VISIBLE);
            binding.tapeView.setValue(0, exposureAeRanges.getLower().intValue(), exposureAeRanges.getUpper().intValue(), 1, exposureAeRanges.getUpper().intValue() / 2);
        }
        parseImgService.setPrepareWidth(prepareWidth);
        ViewGroup.MarginLayoutParams shotParams= (ViewGroup.MarginLayoutParams) binding.shotRegion.getLayoutParams();
        // Converts prepareWidth from preview pixels to view pixels by the ratio of view height to
        // preview height. For example, 200 * 1080 / 540 = 400. Multiplying before dividing keeps
        // the integer result from losing precision early.
        shotParams.width=prepareWidth*mTextureView.getmRatioHeight()/mSelectSize.getHeight();
        shotParams.height=ViewGroup.LayoutParams.MATCH_PARENT;
        binding.shotRegion.setLayoutParams(shotParams);
    }

    @Override
    protected void onImageGetData(MatUtils.YuvByte yuvByte) {
        super.onImageGetData(yuvByte);
        // Passes 90 * displayRotation minus the sensor orientation as the rotation to apply. For
        // displayRotation 1 and a sensor at 90 this gives 0.
        parseImgService.setParseImg(yuvByte, 90 * displayRotation - mCameraSensorOrientation);
    }

    @Override
    protected void onCameraOpened() {
        // Only when the width left beside the preview exceeds 404 mm (converted to pixels) does
        // the parameter panel stretch to fill that width; otherwise it keeps its layout size.
        int emptyWidth = binding.outsideLayout.getWidth() - mTextureView.getmRatioWidth();
        if (emptyWidth > (int) MyUtil.mm2px(getResources(), 404)) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.paramLayout.getLayoutParams();
            layoutParams.width = emptyWidth;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.paramLayout.setLayoutParams(layoutParams);
        }
    }

    //得分回调
    @Override
    public void onScoreCallBack(final KnnScorePoint scorePoint) {
        // A hit that matches the mission scores by speed. Within 600 ms it scores 100; after that,
        // (maxTime - t) * 100 / (maxTime - 600), truncated to 2 decimals. For maxTime 5000 and t
        // 2800: 2200 * 100 / 4400 = 50.00. A mismatched mission or any other zone scores 0 and
        // uses the invalid colour.
        if (scorePoint.score.compareTo(ParseImgServiceKnnHostage.KILL)==0){
            //命中匪徒
            if (matchBean.getSightNum()==1){
                //击毙
                playSound(isUseGunSound ? R.raw.target_gun_shoot_bullet_in : R.raw.target_shoot_in);
                if (parseImgService.getTimeDistance()<=600){
                    matchBean.setShootScore(BigDecimal.valueOf(100));
                }else {
                    matchBean.setShootScore((BigDecimal.valueOf(parseImgService.getMaxTime()-parseImgService.getTimeDistance()).multiply(BigDecimal.valueOf(100))).divide(BigDecimal.valueOf(parseImgService.getMaxTime()-600),2, BigDecimal.ROUND_DOWN));
                }
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
            }else {
                //误击毙，击中匪徒
                playSound(isUseGunSound ? R.raw.target_gun_shoot_bullet_gunmen : R.raw.target_shoot_gunmen);
                matchBean.setShootScore(BigDecimal.valueOf(0));
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
            }
        }else if (scorePoint.score.compareTo(ParseImgServiceKnnHostage.ARREST)==0){
            //命中匪徒
            if (matchBean.getSightNum()==2){
                //抓捕
                playSound(isUseGunSound ? R.raw.target_gun_shoot_bullet_in : R.raw.target_shoot_in);
                if (parseImgService.getTimeDistance()<=600){
                    matchBean.setShootScore(BigDecimal.valueOf(100));
                }else {
                    matchBean.setShootScore((BigDecimal.valueOf(parseImgService.getMaxTime()-parseImgService.getTimeDistance()).multiply(BigDecimal.valueOf(100))).divide(BigDecimal.valueOf(parseImgService.getMaxTime()-600),2, BigDecimal.ROUND_DOWN));
                }
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
            }else {
                //误抓捕，击中匪徒
                playSound(isUseGunSound ? R.raw.target_gun_shoot_bullet_gunmen : R.raw.target_shoot_gunmen);
                matchBean.setShootScore(BigDecimal.valueOf(0));
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
            }
        }else if (scorePoint.score.compareTo(ParseImgServiceKnnHostage.HOSTAGE)==0){
            //误击人质
            playSound(isUseGunSound ? R.raw.target_gun_shoot_hostage : R.raw.target_shoot_hostage);
            matchBean.setShootScore(BigDecimal.valueOf(0));
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
        }else if (scorePoint.score.compareTo(ParseImgServiceKnnHostage.GANGSTER_BODY)==0){
            //非致命部位
            playSound(isUseGunSound ? R.raw.target_gun_shoot_bullet_gunmen : R.raw.target_shoot_gunmen);
            matchBean.setShootScore(BigDecimal.valueOf(0));
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
        }else{
            //错误区域
            playSound(isUseGunSound ? R.raw.target_gun_shoot_bullet_out : R.raw.target_shoot_out);
            matchBean.setShootScore(BigDecimal.valueOf(0));
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
        }
        // Recording happens after the score is set, whatever zone was hit, so scoreList holds
        // every reported shot, including misses.
        handleScore(scorePoint);
        //开枪动画
        if (isUseGunFire) {
            // Only "手枪" and "步枪" pick an animation. Any other gun type leaves the image that was
            // set before.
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


    //射击结束回调
    @Override
    public void onScoreFinishCallBack() {
        // Unlike the timer-stop path, the score set by onScoreCallBack is kept here. One second
        // later, restoring the shot region and the tape and turning prepare analysis back on lets
        // the next round be started.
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
        },1000);
    }

    /**
     * Keeps two coordinate sets. pointX and pointY are drawn live against the preview size, while
     * scoreX and scoreY go into ATScoreBean for the end view, which scales them by the service's
     * image size.
     */
    private void handleScore(KnnScorePoint scorePoint) {
        ATScoreBean newBean = new ATScoreBean();
        newBean.score = scorePoint.score;
        newBean.x = scorePoint.scoreX;
        newBean.y = scorePoint.scoreY;
        newBean.time = scorePoint.time;
        binding.bulletLayout.setPoint(new BulletPointBean(scorePoint.pointX, scorePoint.pointY, scorePoint.score), mSelectSize.getWidth(), mSelectSize.getHeight());
        scoreList.add(newBean);
    }

    //射击区域的显示和隐藏
    private void setShotRegion(boolean isRegionShow) {
        if (isRegionShow){
            binding.shotRegion.setVisibility(View.VISIBLE);
        }else{
            binding.shotRegion.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBtnCallBack() {
        // Routes the service's button callback into the same preparation path; prepareShot ignores
        // it while a preparation is already running.
        prepareShot();
    }

    //准备射击，延时后开始倒计时
    public void prepareShot() {
        // isPrepare is cleared only when play starts or when the countdown is aborted through
        // re_prepare, so repeated triggers in between do nothing.
        if (!isPrepare) {
            isPrepare = true;
            //隐藏射击区域
            setShotRegion(false);
            binding.countDownTime.setText("倒计时：" + matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");
            binding.missionType.setText("");
            scoreList.clear();
            binding.bulletLayout.clearPoint();
            closeEndView();
            playSoundOrder2(R.raw.score_prepare);
            // The 600 ms delay lets the prepare sound play before the countdown begins.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    countDown321();
                }
            }, 600);
        }
    }

    /**
     * The timer ticks every 1000 ms starting at once, and each tick runs on the UI thread. The
     * ticks show 3 at 0 s and 2 at 1 s (fixing the camera and hiding the tape), then 1 at 2 s. At
     * 3 s the timer stops, the mission word is shown, and 806 ms later the service starts and
     * isPrepare is cleared.
     */
    private void countDown321() {
        //随机任务目标：1击毙，2抓捕
        int sightNum=new Random().nextInt(2)+1;
        matchBean.setSightNum(sightNum);
        cancelPrepareTimer();
        // The frame is saved before the countdown, so the end view shows the paper as it looked at
        // preparation, not after the shots.
        scoreImgPath = saveBitmap(parseImgService.getEffectiveMat());
        // This check always passes, because cancelPrepareTimer has just set the field to null.
        if (prepareTimer == null) {
            prepareTimer = new Timer();
        }
        prepareTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Ticks can still be queued after the activity is gone, so a tick returns
                        // without touching views when the activity no longer exists.
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        if (countDownNum > 0) {
                            if (countDownNum==2){
                                fixedCamera();
                                binding.tapeLayout.setVisibility(View.INVISIBLE);
                            }
                            binding.countDownTextLayout.setVisibility(View.VISIBLE);
                            binding.countDownText.setText("" + countDownNum);
                            countDownNum--;
                        } else if (countDownNum == 0) {
                            cancelPrepareTimer();
                            // countDownNum is reset here and on re_prepare, so every countdown
                            // starts again at 3.
                            countDownNum = 3;
                            if (matchBean.getSightNum() == 2) {
                                binding.countDownText.setText("抓捕");
                                binding.missionType.setText("抓捕");
                                playSoundOrder2(R.raw.target_new_arrest);
                            } else {
                                binding.countDownText.setText("击毙");
                                binding.missionType.setText("击毙");
                                playSoundOrder2(R.raw.target_new_kill);
                            }
                            startPlayRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    binding.countDownTextLayout.setVisibility(View.GONE);
                                    parseImgService.startPlay();
                                    isPrepare = false;
                                }
                            };
                            mainHandler.postDelayed(startPlayRunnable, 806);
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

    //倒计时时间回调
    @Override
    public void onTimerCountCallBack(long timeDistance) {
        // The callback may arrive off the main thread, so the label update is posted to the UI
        // thread. A value of 2500 is shown as "2.5s" once trailing zeros are stripped.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.countDownTime.setText("倒计时：" + MyUtil.divBigDecimal(timeDistance, 1000.0, 2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "s");
            }
        });
    }

    //倒计时停止回调
    @Override
    public void onTimerStopCallBack() {
        //显示结束弹框
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A timeout always scores 0, overriding any score set by a hit. When no shot was
                // recorded, the end view reports a timeout.
                matchBean.setShootScore(BigDecimal.valueOf(0));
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
                },1000);
            }
        });
    }

    //校准信息回调
    @Override
    public void onCorrectCallBack(ArucoCode arucoCode) {
        //显示校准信息
        binding.codeAdjustView.refreshView(arucoCode, mSelectSize.getWidth(), mSelectSize.getHeight());
        // With no code detected, the move hint is shown and the shot region is hidden. The confirm
        // prompt is hidden as well, unless the user already confirmed.
        if (arucoCode == null) {
            binding.moveText.setVisibility(View.VISIBLE);
            //隐藏射击区域
            setShotRegion(false);
            if (!isAnalyzeSuccessClick) {
                binding.confirmBg.setVisibility(View.GONE);
            }
        } else {
            // The success sound and confirm prompt depend on the service not yet holding a code
            // when this runs, so they fire only on that transition, not on every frame.
            if (parseImgService.getArucoCode() == null) {
                //识别成功时播放语音
                playSoundOrder(R.raw.target_new_adjust);
                if (!isAnalyzeSuccessClick) {
                    binding.confirmBg.setVisibility(View.VISIBLE);
                }
            }
            binding.moveText.setVisibility(View.GONE);
            // The shot region returns only once prepare analysis is enabled, which happens after a
            // confirm or at the end of a round.
            if (parseImgService.isUsePrepareAnalyze()) {
                //显示射击区域
                setShotRegion(true);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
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
            parseImgService.prepare();
        } else if (id == R.id.re_prepare) {
            // Re-prepare acts only while the countdown overlay is visible. It undoes everything
            // countDown321 set: it stops the timer, resets the counter and flag, restores the
            // region and tape, releases the fixed camera and stops the service's preparation.
            if (binding.countDownTextLayout.getVisibility()==View.VISIBLE){
                cancelPrepareTimer();
                mainHandler.removeCallbacks(startPlayRunnable);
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
            // After 3000 ms, analysis is enabled only if a code is still detected; otherwise the
            // confirm has no effect. The prompt itself is hidden right away.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.keepStableTip.setVisibility(View.GONE);
                    if (parseImgService.getArucoCode() != null) {
                        parseImgService.setUsePrepareAnalyze(true);
                        setShotRegion(true);
                        isAnalyzeSuccessClick=true;
                    }
                }
            }, 3000);
            binding.confirmBg.setVisibility(View.GONE);
        }
    }

    /**
     * Hands the current bean and the path of the saved image to the base class's submitResult.
     */
    private void submitResult() {
        submitResult(matchBean, scoreImgPath);
    }
}
