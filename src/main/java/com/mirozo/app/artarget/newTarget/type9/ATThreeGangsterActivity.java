/*
 * Runs one timed session on a road anti-hijack target that has three gangsters, a hostage and car
 * parts, using camera frames that are analysed by ParseImgServiceKnnThreeGangster. Frames go from
 * onImageGetData to the service. The service calls back with marker alignment (onCorrectCallBack),
 * each hit (onScoreCallBack), countdown ticks, and the finish, failure or timeout of the round.
 * The user confirms alignment, then taps the shot region. prepareShot and countDown321 run a 3-2-1
 * countdown before parseImgService.startPlay(). Shots build up in scoreList, and at the end
 * showEndView turns them into statistics on matchBean, which submitResult then sends along with
 * the saved target image.
 */
package com.mirozo.app.artarget.newTarget.type9;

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
import com.mirozo.app.databinding.ActivityArTargetThreeGangsterBinding;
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

//路面反劫持靶
public class ATThreeGangsterActivity extends BaseArTargetActivity implements View.OnClickListener ,
        ParseImgServiceKnnThreeGangster.ScoreCallBack, TapeVerticalView.OnValueChangeListener {

    /**
     * Inflated in onCreate before any other view work, so every method below assumes it is
     * non-null.
     */
    private ActivityArTargetThreeGangsterBinding binding;

    /**
     * Assigned in onCreate after initSettingMoreUtil, and released by closeService in onDestroy
     * and on both exit buttons.
     */
    private ParseImgServiceKnnThreeGangster parseImgService;
    /**
     * Read from the launching intent and then filled with results (score, timings, shot JSON) in
     * showEndView before it is submitted.
     */
    private ATParamBean matchBean;
    /**
     * Holds one entry per score callback, whatever the hit category; prepareShot clears it at the
     * start of each round.
     */
    private List<ATScoreBean> scoreList = new ArrayList<>();
    /**
     * Set in countDown321 to the saved pre-shot image; showEndView displays it and submitResult
     * uploads it.
     */
    private String scoreImgPath;
    /**
     * Blocks a second prepareShot while a countdown is running; it goes back to false only after
     * startPlay or when re-prepare aborts the countdown.
     */
    private boolean isPrepare = false;

    /**
     * The "ATParamBean" key must match the one onCreate reads, and matchBean must be Parcelable.
     */
    public static void startActivity(Context activity, ATParamBean matchBean) {
        Intent intent = new Intent(activity, ATThreeGangsterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ATParamBean", matchBean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityArTargetThreeGangsterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // Works only when the activity was launched through startActivity; with no extras,
        // getExtras() returns null and this line throws.
        matchBean = getIntent().getExtras().getParcelable("ATParamBean");
        initPreviewSize(960, 540);
        initView();
        initEndView();

        // The settings callback dereferences parseImgService, which is assigned a few lines below,
        // so it must not run before that assignment.
        initSettingMoreUtil(binding.outsideLayout, () -> {
            parseImgService.setIdentifyMode(identifyMode);
            refreshOutdoorTip(binding.outdoorTip);

            matchBean.setGunType(gunType);
            binding.gunType.setText("枪支类型：" + matchBean.getGunType());
            matchBean.setShootDistance(shootDistance);
            binding.shootDistance.setText("射击距离：" + matchBean.getShootDistance());
        });
        refreshOutdoorTip(binding.outdoorTip);

        parseImgService = new ParseImgServiceKnnThreeGangster(this);
        parseImgService.setScoreCallBack(this);
        parseImgService.setIdentifyMode(identifyMode);
        // The service's time limit comes from the bean. The label below shows the same value with
        // trailing zeros removed, so 10.00 displays as "10".
        parseImgService.setMaxSecond(matchBean.getTargetSecond());

        binding.countDownTime.setText("倒计时：" + matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");

        postUserBehavior("开始使用", "路面反劫持靶");
    }


    protected void onDestroy() {
        super.onDestroy();
        postUserBehavior("结束使用", "路面反劫持靶");
        // Stops frame analysis, and cancelPrepareTimer prevents a pending countdown tick from
        // touching views after destruction.
        parseImgService.closeService();
        cancelPrepareTimer();
    }


    //初始化控件
    private void initView() {
        binding.tapeView.setOnValueChangeListener(this);
        binding.shotRegion.setOnClickListener(this);

        binding.outBtn.setOnClickListener(this);

        // The base class's mTextureView must be set before initTextureView, which works on that
        // field.
        mTextureView = binding.textureView;
        initTextureView();

        binding.targetType.setText("打靶模式：" + matchBean.getTargetTypeName());
        binding.gunType.setText("枪支类型：" + matchBean.getGunType());
        binding.shootDistance.setText("射击距离：" + matchBean.getShootDistance());
        binding.targetPaperType.setText("靶纸类型：" + matchBean.getTargetPaperName());


        binding.flashBtn.setOnClickListener(this);

        binding.settingBtn.setOnClickListener(this);

        binding.powerBtn.setOnClickListener(this);

        binding.rePrepare.setOnClickListener(this);

        binding.confirmBtn.setOnClickListener(this);
    }

    private void initEndView() {

        binding.endOut.setOnClickListener(this);
        binding.endClose.setOnClickListener(this);

        binding.endTitle.setTypeface(MyUtil.getTypeface(this));
    }


    /**
     * The end panel counts as shown purely from endLayout's visibility, which show/closeEndView
     * keep in step with endLayoutBg.
     */
    private boolean isEndViewShow() {
        if (binding.endLayout.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Expects matchBean's shoot score to be set beforehand; all three end callbacks set it before
     * calling here. It fills the bean with statistics, picks the result text and sound, and loads
     * the saved image with the shot overlay.
     */
    private void showEndView() {
        if (!isEndViewShow()) {
            binding.endLayout.setVisibility(View.VISIBLE);
            binding.endLayoutBg.setVisibility(View.VISIBLE);
        }

        matchBean.setTargetPaperWidth(parseImgService.getImgWidth());
        matchBean.setTargetPaperHeight(parseImgService.getImgHeight());

        // Converts the elapsed milliseconds to seconds at 2 decimals, rounding down; 12345 ms
        // becomes 12.34.
        BigDecimal shootSecond = MyUtil.divBigDecimal(parseImgService.getTimeDistance(), 1000, 2, BigDecimal.ROUND_DOWN);
        matchBean.setShootAllTime(shootSecond);

        // Only shots with a score above zero count as valid hits; zero-score categories are left
        // out.
        int validAll = 0;//有效命中数
        for (int i = 0; i < scoreList.size(); i++) {
            if (scoreList.get(i).score.compareTo(BigDecimal.valueOf(0)) > 0) {
                validAll++;
            }
        }
        matchBean.setShootAllCount(validAll);

        //平均射击时间
        BigDecimal averageTime = null;
        // The mean gap between shots spans the first to the last shot over n-1 intervals. Shots at
        // 1000, 2500, 4000 and 5200 ms give 4200 / 3000 = 1.40 s. With fewer than two shots it
        // stays null.
        if (scoreList.size() > 1) {
            averageTime = MyUtil.divBigDecimal(scoreList.get(scoreList.size() - 1).time - scoreList.get(0).time, (scoreList.size() - 1) * 1000, 2, BigDecimal.ROUND_DOWN);

        }

        // The first-shot delay is measured from the service's round start time, at 3 decimals; a
        // first shot 1850 ms after start gives 1.850. It stays null when there were no shots.
        BigDecimal firstGunTime = null;
        if (scoreList.size() > 0) {
            firstGunTime = MyUtil.divBigDecimal(scoreList.get(0).time - parseImgService.getEveryStartTime(), 1000, 3, BigDecimal.ROUND_DOWN);
        }
        matchBean.setAvgShootSpeed(averageTime);
        matchBean.setTotalBullets(scoreList.size());
        matchBean.setFirstGunTime(firstGunTime);
        matchBean.setTrainTime(parseImgService.getTrainTime());

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        matchBean.setShootData(gson.toJson(scoreList));

        // A timeout is detected by comparing elapsed time with the service's limit, not from the
        // score.
        if (parseImgService.getTimeDistance() >= parseImgService.getMaxTime()) {
            binding.endScoreTime.setText("射击超时");
        } else {
            binding.endScoreTime.setText("射击时间" + shootSecond.stripTrailingZeros().toPlainString() + "秒");
        }
        binding.endScoreAll.setText(matchBean.getShootScore().stripTrailingZeros().toPlainString());

        binding.endAverageAll.setText("击发数：" + scoreList.size());

        // Any positive score counts as mission success. A zero score is explained as a timeout, a
        // hostage hit, or otherwise an execution error. The same timeout text is used when no shot
        // was fired at all.
        if (matchBean.getShootScore().compareTo(BigDecimal.valueOf(0)) > 0) {
            playSoundOrder(R.raw.target_new_mission_success);
            binding.endMissionResult.setText("成功");
        } else {
            if (parseImgService.getTimeDistance() >= parseImgService.getMaxTime()) {
                binding.endMissionResult.setText("失败（射击超时）");
            } else if (scoreList.size() > 0) {
                // Scans every recorded shot, so a hostage hit anywhere in the round decides the
                // failure reason.
                boolean killHostage = false;

                for (int i = 0; i < scoreList.size(); i++) {
                    if (scoreList.get(i).score.compareTo(ParseImgServiceKnnThreeGangster.HOSTAGE) == 0
                            || scoreList.get(i).score.compareTo(ParseImgServiceKnnThreeGangster.HOSTAGE_GLASS) == 0) {
                        killHostage = true;
                        break;
                    }
                }

                if (killHostage) {
                    binding.endMissionResult.setText("失败（误杀人质）");
                } else {
                    binding.endMissionResult.setText("失败（执行失误）");
                }
            } else {
                binding.endMissionResult.setText("失败（射击超时）");
            }
            playSoundOrder(R.raw.target_new_mission_fail);
        }

        // Glide's disk cache is skipped, so the image is decoded from the file at scoreImgPath
        // rather than from a disk-cached copy.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .placeholder(R.mipmap.load_default_s)
                .error(R.mipmap.load_empty_s)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(getApplicationContext()).asBitmap().load(scoreImgPath).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                MyUtil.DLog("CameraActivity", "照片宽高：" + resource.getWidth() + "    " + resource.getHeight());
                binding.endScoreImg.setImageBitmap(resource);
                // The bullet overlay is drawn only once the bitmap is ready, scaled against the
                // service's image size, so the dots line up with the displayed photo.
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
     * The tape's float value is truncated to an int exposure step; 3.7 becomes 3.
     */
    @Override
    public void onChange(float value) {
        changeExposure((int) value);
    }


    @Override
    protected void initCamera2Success() {
        // Exposure control is offered only when the camera reports a range and neither bound is
        // zero.
        if (exposureAeRanges != null && exposureAeRanges.getLower() != 0 && exposureAeRanges.getUpper() != 0) {
            binding.tapeLayout.setVisibility(View.VISIBLE);
            binding.tapeView.setValue(0, exposureAeRanges.getLower(), exposureAeRanges.getUpper()
                    , 1, exposureAeRanges.getUpper() / 2);
        }

        // The service and the overlay share the same prepareWidth, so the tappable area matches
        // the region the service analyses.
        parseImgService.setPrepareWidth(prepareWidth);
        ViewGroup.MarginLayoutParams shotParams = (ViewGroup.MarginLayoutParams) binding.shotRegion.getLayoutParams();
        // Maps prepareWidth from camera pixels to view pixels. For example, 200 × 1080 / 540 gives
        // 400. Multiplying first keeps the integer division from losing precision.
        shotParams.width = ((prepareWidth * mTextureView.getmRatioHeight()) / mSelectSize.getHeight());
        shotParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.shotRegion.setLayoutParams(shotParams);
    }

    @Override
    protected void onImageGetData(MatUtils.YuvByte yuvByte) {
        // Each frame is passed on with a relative rotation of 90 × displayRotation minus the
        // sensor orientation; displayRotation 1 with a 90° sensor gives 0.
        super.onImageGetData(yuvByte);
        //将处理好的YUV数据传递给我们的处理函数里
        parseImgService.setParseImg(yuvByte, 90 * displayRotation - mCameraSensorOrientation);
    }


    @Override
    protected void onCameraOpened() {
        // The width left beside the preview goes to the parameter panel, but only when it exceeds
        // MyUtil.mm2px(…, 404); otherwise the layout's own width stays.
        int paramWidth = binding.outsideLayout.getWidth() - mTextureView.getmRatioWidth();
        if (paramWidth > (int) MyUtil.mm2px(getResources(), 404)) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.paramLayout.getLayoutParams();
            layoutParams.width = paramWidth;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.paramLayout.setLayoutParams(layoutParams);
        }
    }


    /**
     * Picks a sound and a flash colour for each score category, records the shot, updates the
     * count and plays the shot animation.
     */
    @Override
    public void onScoreCallBack(KnnScorePoint scoreBean, boolean success) {
        if (scoreBean.score.compareTo(ParseImgServiceKnnThreeGangster.INVALID) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
        } else if (scoreBean.score.compareTo(ParseImgServiceKnnThreeGangster.CAR_GLASS) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_glass : R.raw.target_shoot_glass);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
        } else if (scoreBean.score.compareTo(ParseImgServiceKnnThreeGangster.CAR_PLATE) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_plate : R.raw.target_shoot_plate);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
        } else if (scoreBean.score.compareTo(ParseImgServiceKnnThreeGangster.CAR_TYRE) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_tyre : R.raw.target_shoot_tyre);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
        } else if (scoreBean.score.compareTo(ParseImgServiceKnnThreeGangster.MIDDLE_GANGSTER) == 0) {
            // For gangster scores, success picks the hit sound and fire colour; otherwise the
            // gunmen sound with the invalid colour is used.
            if (success) {
                playSound(isUseGunSound ? R.raw.target_gun_shoot_in : R.raw.target_shoot_in);
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
            } else {
                playSound(isUseGunSound ? R.raw.target_gun_shoot_gunmen : R.raw.target_shoot_gunmen);
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
            }
        } else if (scoreBean.score.compareTo(ParseImgServiceKnnThreeGangster.LEFT_GANGSTER) == 0) {
            if (success) {
                playSound(isUseGunSound ? R.raw.target_gun_shoot_in : R.raw.target_shoot_in);
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
            } else {
                playSound(isUseGunSound ? R.raw.target_gun_shoot_gunmen : R.raw.target_shoot_gunmen);
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
            }
        } else if (scoreBean.score.compareTo(ParseImgServiceKnnThreeGangster.RIGHT_GANGSTER) == 0) {
            if (success) {
                playSound(isUseGunSound ? R.raw.target_gun_shoot_in : R.raw.target_shoot_in);
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
            } else {
                playSound(isUseGunSound ? R.raw.target_gun_shoot_gunmen : R.raw.target_shoot_gunmen);
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
            }
        } else if (scoreBean.score.compareTo(ParseImgServiceKnnThreeGangster.RIGHT_GANGSTER_GLASS) == 0) {
            // The glass-covered right gangster follows the same success split, but with the
            // glass-specific sounds.
            if (success) {
                playSound(isUseGunSound ? R.raw.target_gun_shoot_gunmen_glass : R.raw.target_shoot_gunmen_glass);
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
            } else {
                playSound(isUseGunSound ? R.raw.target_gun_shoot_glass : R.raw.target_shoot_glass);
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
            }
        } else if (scoreBean.score.compareTo(ParseImgServiceKnnThreeGangster.HOSTAGE) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_hostage : R.raw.target_shoot_hostage);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
        } else if (scoreBean.score.compareTo(ParseImgServiceKnnThreeGangster.HOSTAGE_GLASS) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_hostage_glass : R.raw.target_shoot_hostage_glass);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
        } else {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
        }
        // Every callback is recorded, including misses and hostage hits, so scoreList.size()
        // counts all shots fired.
        handleScoreList(scoreBean);

        binding.shootAllCount.setText("" + scoreList.size());

        // With gun fire enabled, only "手枪" and "步枪" get a muzzle image; any other gun type keeps
        // the current image.
        if (isUseGunFire) {
            if (TextUtils.equals(matchBean.getGunType(), "手枪")) {
                binding.shootAnimaImg.setImageResource(getAnimaPistolShootRes());
            } else if (TextUtils.equals(matchBean.getGunType(), "步枪")) {
                binding.shootAnimaImg.setImageResource(getAnimaRifleShootRes());
            }
        } else {
            // Resource 0 clears the image, so only the background flash colour animates.
            binding.shootAnimaImg.setImageResource(0);
        }
        setAnima(binding.shootAnimaImg);
    }

    /**
     * The stored entry keeps the score coordinates (scoreX/scoreY) for the JSON. The live overlay
     * uses pointX/pointY scaled against the camera frame size.
     */
    private void handleScoreList(KnnScorePoint scoreBean) {
        ATScoreBean atScoreBean = new ATScoreBean();
        atScoreBean.score = scoreBean.score;
        atScoreBean.x = scoreBean.scoreX;
        atScoreBean.y = scoreBean.scoreY;
        atScoreBean.time = scoreBean.time;

        binding.bulletLayout.setPoint(new BulletPointBean(scoreBean.pointX, scoreBean.pointY, scoreBean.score)
                , mSelectSize.getWidth(), mSelectSize.getHeight());

        scoreList.add(atScoreBean);
    }

    @Override
    public void onScoreFailureCallBack() {
        // The body touches views, so it is posted to the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A failure always scores zero, which makes showEndView choose a failure reason.
                matchBean.setShootScore(BigDecimal.valueOf(0));
                showEndView();
                submitResult();
                releaseFixedCamera();

                // After one second the round can be re-armed: the shot region and exposure tape
                // come back and prepare-analysis is switched on.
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
     * Updates views and matchBean directly, so it relies on being called on the main thread.
     */
    @Override
    public void onScoreFinishCallBack() {
        // The time score is 100 at or under 2000 ms and 0 at or past the limit, with a linear
        // fall-off in between.
        BigDecimal timeScore = BigDecimal.valueOf(100);
        if (parseImgService.getTimeDistance() >= parseImgService.getMaxTime()) {//超时
            timeScore = BigDecimal.valueOf(0);
        } else if (parseImgService.getTimeDistance() <= 2000) {
            timeScore = BigDecimal.valueOf(100);
        } else {
            // With a limit of 10000 ms and 6000 ms elapsed, leftTime is 4000 and needTime is 8000,
            // giving 4000 × 100 / 8000 = 50.00, rounded down at 2 decimals.
            long leftTime = parseImgService.getMaxTime() - parseImgService.getTimeDistance();
            long needTime = parseImgService.getMaxTime() - 2000;
            timeScore = BigDecimal.valueOf(leftTime).multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(needTime), 2, BigDecimal.ROUND_DOWN);
        }

        matchBean.setShootScore(timeScore);
        showEndView();
        releaseFixedCamera();
        submitResult();

        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setShotRegion(true);
                showTapeIfSupported(binding.tapeLayout);
                // As on the failure and timeout paths, prepare-analysis is switched back on.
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

    //点击准备区域
    @Override
    public void onBtnCallBack() {
        // Any further calls are ignored while a countdown is already under way, because of the
        // isPrepare guard.
        prepareShot();
    }

    private void prepareShot() {
        // Resets the count, the shot list, the overlay and the end panel before a new round, so no
        // data from an earlier round remains.
        if (!isPrepare) {
            isPrepare = true;
            setShotRegion(false);
            binding.countDownTime.setText("倒计时：" + matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");
            binding.shootAllCount.setText("0");
            scoreList.clear();
            binding.bulletLayout.clearPoint();
            closeEndView();

            playSoundOrder(R.raw.score_prepare);
            // The 600 ms delay gives the prepare sound time to play before the countdown starts.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    countDown321();
                }
            }, 600);
        }
    }

    /**
     * Counts down from 3 once per timer tick; it is reset to 3 when the countdown ends or is
     * aborted.
     */
    private int countDownNum = 3;
    /**
     * Runs on its own thread, so every tick posts its work to the UI thread.
     */
    private Timer prepareTimer;

    private void countDown321() {
        // Cancels any earlier timer so two countdowns never tick at once. The current frame is
        // then saved as the reference image before counting starts.
        cancelPrepareTimer();

        //保存当前预处理照片
        scoreImgPath = saveBitmap(parseImgService.getEffectiveMat());

        // A cancelled java.util.Timer cannot schedule again, which is why cancelPrepareTimer nulls
        // the field and a fresh one is created here.
        if (prepareTimer == null) {
            prepareTimer = new Timer();
        }
        // The first tick fires at once and then every second: "3", then "2" (which also locks the
        // camera and hides exposure), then "1". On the fourth tick play starts, about 3 s in.
        prepareTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Ticks that arrive after the activity is gone are dropped, so views are
                        // not touched on a finished screen.
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        // The number is shown before it is decremented, so the tick that finds 0
                        // is the one that starts the round.
                        if (countDownNum > 0) {
                            if (countDownNum == 2) {
                                fixedCamera();
                                binding.tapeLayout.setVisibility(View.INVISIBLE);
                            }
                            binding.countDownTextLayout.setVisibility(View.VISIBLE);
                            binding.countDownText.setText("" + countDownNum);
                            countDownNum--;
                        } else {
                            // Stops the timer and restores the counter to 3, then waits 100 ms
                            // after the start sound before play begins and isPrepare is released.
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

    /**
     * Safe to call repeatedly; it does nothing when no timer is running.
     */
    private void cancelPrepareTimer() {
        if (prepareTimer != null) {
            prepareTimer.cancel();
            prepareTimer = null;
        }
    }


    /**
     * Receives the remaining milliseconds and shows them as seconds on the UI thread.
     */
    @Override
    public void onTimerCountCallBack(long countDownTime) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Rounded down to 2 decimals with trailing zeros stripped: 4567 ms shows "4.56"
                // and 5000 ms shows "5".
                BigDecimal decimal = MyUtil.divBigDecimal(countDownTime, 1000, 2, BigDecimal.ROUND_DOWN);
                binding.countDownTime.setText("倒计时：" + decimal.stripTrailingZeros().toPlainString() + "s");
            }
        });
    }

    /**
     * A timeout is handled like a failure: zero score, end panel, submission, camera release, then
     * re-arming after one second.
     */
    @Override
    public void onTimerStopCallBack() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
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
                }, 1000);
            }
        });
    }


    /**
     * Once the user has confirmed alignment, confirmBg is never shown or hidden again by
     * onCorrectCallBack; nothing in this code resets the flag.
     */
    private boolean isAnalyzeSuccessClick = false;

    /**
     * Receives null when no marker is found, which hides the shot region and asks the user to
     * move. A found marker is drawn on the adjust view in camera-frame coordinates.
     */
    @Override
    public void onCorrectCallBack(ArucoCode arucoCode) {
        binding.codeAdjustView.refreshView(arucoCode, mSelectSize.getWidth(), mSelectSize.getHeight());

        if (arucoCode == null) {
            binding.moveText.setVisibility(View.VISIBLE);
            setShotRegion(false);
            if (!isAnalyzeSuccessClick) {
                binding.confirmBg.setVisibility(View.GONE);
            }
        } else {
            // When the service has no code yet, the adjust sound plays and the confirm panel is
            // offered, unless the user already confirmed.
            if (parseImgService.getArucoCode() == null) {
                playSoundOrder(R.raw.target_new_adjust);

                if (!isAnalyzeSuccessClick) {
                    binding.confirmBg.setVisibility(View.VISIBLE);
                }
            }

            binding.moveText.setVisibility(View.GONE);
            // The shot region is shown only while prepare-analysis is enabled, so a marker seen
            // during a round does not bring it back.
            if (parseImgService.isUsePrepareAnalyze()) {
                //没有结果则正常开始准备射击
                setShotRegion(true);
            }
        }
    }


    /**
     * Closing, exiting and confirming are all routed through this one listener, chosen by view id.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.out_btn) {
            playSound(R.raw.sound_click);
            parseImgService.closeService();
            finish();
        } else if (view.getId() == R.id.flash_btn) {
            playSound(R.raw.sound_click);
            if (setFlash()) {
                binding.flashBtn.setImageResource(R.mipmap.ar_target_flash_d);
            } else {
                binding.flashBtn.setImageResource(R.mipmap.ar_target_flash_u);
            }
        } else if (view.getId() == R.id.setting_btn) {
            playSound(R.raw.sound_click);
            showSetting();
        } else if (view.getId() == R.id.power_btn) {

        } else if (view.getId() == R.id.end_close) {
            playSound(R.raw.sound_click);
            closeEndView();
        } else if (view.getId() == R.id.end_out) {
            playSound(R.raw.sound_click);
            parseImgService.closeService();
            finish();
        } else if (view.getId() == R.id.shot_region) {
            // A tap on the shot region only asks the service to prepare; the countdown starts from
            // onBtnCallBack, not from here.
            parseImgService.prepare();
        } else if (view.getId() == R.id.re_prepare) {
            // Re-prepare acts only while the 3-2-1 overlay is visible. It undoes the countdown
            // state, restores the exposure tape and camera, and tells the service to stop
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
        } else if (view.getId() == R.id.confirm_btn) {
            // Asks the user to hold still, then checks three seconds later whether the service
            // holds a marker.
            binding.keepStableTip.setVisibility(View.VISIBLE);
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.keepStableTip.setVisibility(View.GONE);
                    // Prepare-analysis and the shot region are enabled only if a marker is present
                    // at that moment; otherwise nothing changes and the user must confirm again.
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
     * Submits the shared matchBean together with the image saved before the countdown.
     */
    private void submitResult() {
        submitResult(matchBean, scoreImgPath);
    }

}
