/*
 * Runs a live camera session on a chest-ring target and scores each shot found in the camera
 * frames. Every frame goes to ParseImgServiceKnnAccuracy, which calls back through ScoreCallBack
 * when it finds the target, when a shot is scored, on each timer tick and when a round ends. A
 * round runs in this order. The target is detected and confirmed, and tapping the shot region asks
 * the service to prepare. The service's onBtnCallBack then starts a three-second countdown that
 * locks the camera and starts play. Each scored shot is added to scoreList and scoreMsgBean.
 * Finally a finish or timer-stop callback fills matchBean, shows the result panel, submits the
 * result in formal mode and re-enables preparation. matchBean carries the launch parameters in and
 * the round's results out.
 */
package com.mirozo.app.artarget.newTarget.type101_103knn;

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

import org.opencv.core.Mat;

/**
 * 精度胸环靶 - KNN识别
 */
public class ATKnnAccuracyActivity extends BaseArTargetActivity implements View.OnClickListener, ParseImgServiceKnnAccuracy.ScoreCallBack, TapeVerticalView.OnValueChangeListener {
    /**
     * View binding inflated in onCreate. Every UI update below goes through it, so none of it may
     * run before onCreate.
     */
    private ActivityArTargetKnnAccuracyBinding binding;

    /**
     * Parameters read from the intent in onCreate. showEndView later writes the finished round's
     * statistics and serialized shots back into the same object, which submitResult then sends.
     */
    private ATParamBean matchBean;
    /**
     * Per-ring hit counters and totals for the current round. prepareShot clears them and
     * onScoreCallBack increments them.
     */
    private ATScoreMsgBean scoreMsgBean = new ATScoreMsgBean();
    /**
     * Shots in the order the service reported them. showEndView relies on this order: the first
     * entry gives the first-shot time and the first and last entries give the average interval.
     */
    private List<ATScoreBean> scoreList = new ArrayList<>();
    /**
     * Created once on first use and reused, so cancelPrepareTimer only stops it and never discards
     * it.
     */
    private CountDownTimer prepareTimer;
    private ParseImgServiceKnnAccuracy parseImgService;
    /**
     * Guard against a second prepareShot while one is in progress. It is set at the start of
     * prepareShot and cleared only after play starts or when re-prepare cancels the countdown.
     */
    private boolean isPrepare = false;
    /**
     * Digit shown on the countdown overlay. It counts 3, 2, 1 and is reset to 3 on finish or
     * cancel, so every countdown starts from 3.
     */
    private int countDownNum = 3;

    /**
     * Path of the frame saved during preparation. The result panel loads it and formal submissions
     * send it.
     */
    private String scoreImgPath;
    /**
     * Set once the confirm button's delayed check finds the target. After that, detection changes
     * no longer show or hide the confirm overlay.
     */
    private boolean isAnalyzeSuccessClick = false;

    /**
     * Starts the activity in formal mode, because it puts no isTrain extra and onCreate falls back
     * to false.
     */
    public static void startActivity(Context context, ATParamBean matchBean) {
        Intent intent = new Intent(context, ATKnnAccuracyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ATParamBean", matchBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    // 是否是训练模式
    public static void startActivity(Context context, ATParamBean matchBean, boolean isTrain) {
        // Same as the two-argument launcher, but the isTrain flag picks free training, which may
        // run with no time limit and never submits a result.
        Intent intent = new Intent(context, ATKnnAccuracyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ATParamBean", matchBean);
        intent.putExtra("isTrain", isTrain);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The order matters here. The binding must exist before initView reads matchBean and the
     * views, and the service is built after the settings callback is registered. The service is
     * configured before the first frame, with the shot limit and time limit taken from matchBean.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityArTargetKnnAccuracyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // isTrain is a field of the base class. Reading it here, before the labels are set,
        // decides which countdown text and usage labels appear.
        isTrain = getIntent().getBooleanExtra("isTrain", false);
        matchBean = getIntent().getExtras().getParcelable("ATParamBean");

        // 初始化
        initPreviewSize(960, 540); // 用于预览的尺寸
        initView();
        initEndView();

        // Runs when the settings panel changes values. It pushes the base class's identifyMode,
        // gunType and shootDistance into the service and matchBean and refreshes the labels, so
        // the saved result matches the new settings.
        initSettingMoreUtil(binding.outsideLayout, () -> {
            parseImgService.setIdentifyMode(identifyMode); // 设置识别模式
            refreshOutdoorTip(binding.outdoorTip);

            matchBean.setGunType(gunType);
            binding.gunType.setText("枪支类型：" + matchBean.getGunType()); // 枪支类型
            matchBean.setShootDistance(shootDistance);
            binding.shootDistance.setText("射击距离：" + matchBean.getShootDistance()); // 距离
        });
        refreshOutdoorTip(binding.outdoorTip);

        parseImgService = new ParseImgServiceKnnAccuracy(this);
        parseImgService.setScoreCallBack(this);
        parseImgService.setIdentifyMode(identifyMode); // 设置识别模式
        // A target count of 0 is treated as no shot limit in the labels. For example, 3 shots with
        // a limit of 10 shows "击发数：3/10", while a limit of 0 shows "击发数：3".
        parseImgService.setMaxCount(matchBean.getTargetTimes());
        parseImgService.setMaxSecond(matchBean.getTargetSecond());

        // Free training hides the countdown label when the time limit is zero; formal mode always
        // shows it. compareTo ignores scale, so 0 and 0.00 both count as zero. stripTrailingZeros
        // plus toPlainString turns 30.00 into "30" and not "3E+1".
        if (isTrain) {
            // 自由训练模式
            if (matchBean.getTargetSecond().compareTo(BigDecimal.valueOf(0)) == 0) {
                binding.countDownTime.setVisibility(View.GONE);
            } else {
                binding.countDownTime.setVisibility(View.VISIBLE);
                binding.countDownTime.setText("倒计时：" + matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");
            }
        } else {
            binding.countDownTime.setVisibility(View.VISIBLE);
            binding.countDownTime.setText("倒计时：" + matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");
        }

        if (matchBean.getTargetTimes() == 0) {
            binding.targetNowShoot.setText("击发数：" + scoreList.size());
        } else {
            binding.targetNowShoot.setText("击发数：" + scoreList.size() + "/" + matchBean.getTargetTimes());
        }

        if (isTrain) {
            postUserBehavior("开始使用", "精度胸环靶训练");
        } else {
            postUserBehavior("开始使用", "精度胸环靶");
        }
    }

    /**
     * Closes the image service and stops the countdown, so no callback or timer tick reaches the
     * views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isTrain) {
            // 自由训练模式
            postUserBehavior("结束使用", "精度胸环靶训练");
        } else {
            postUserBehavior("结束使用", "精度胸环靶");
        }
        parseImgService.closeService();
        cancelPrepareTimer();
    }

    /**
     * Hands the preview TextureView to the base class before initTextureView, which works on
     * mTextureView. It also wires every clickable control to onClick.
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
        binding.endScoreAllTitle.setText("总环数");
        binding.endCountAllTitle.setText("上靶数");
    }

    private boolean isEndViewShow() {
        return binding.endLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Copies the round's results into matchBean, then shows them. Total time is the service's
     * getTimeDistance in milliseconds divided by 1000. The first-shot time is the first shot's
     * time minus the service's getEveryStartTime. The average interval is the span between the
     * first and last shot over the number of gaps: shots at 1000, 4000 and 7000 ms give 6000 /
     * (1000 × 2), which is 3 s. With fewer than two shots the average stays null and the panel
     * shows 0s. With no shots the first-shot time stays null.
     */
    private void showEndView() {
        if (!isEndViewShow()) {
            binding.endLayout.setVisibility(View.VISIBLE);
            binding.endLayoutBg.setVisibility(View.VISIBLE);
        }
        matchBean.setTargetPaperWidth(parseImgService.getImgWidth());
        matchBean.setTargetPaperHeight(parseImgService.getImgHeight());

        matchBean.setShootAllRing(BigDecimal.valueOf(scoreMsgBean.getAllRing()));
        matchBean.setShootAllCount(scoreMsgBean.getAllCount());
        BigDecimal shootAllTime = MyUtil.divBigDecimal(parseImgService.getTimeDistance(), 1000.0, 2, BigDecimal.ROUND_DOWN);
        matchBean.setShootAllTime(shootAllTime);
        BigDecimal averageTime = null;
        if (scoreList.size() > 1) {
            averageTime = MyUtil.divBigDecimal(scoreList.get(scoreList.size() - 1).time - scoreList.get(0).time,
                    1000 * (scoreList.size() - 1), 2, BigDecimal.ROUND_DOWN);
        }
        BigDecimal shootFirstTime = null;
        if (scoreList.size() > 0) {
            shootFirstTime = MyUtil.divBigDecimal(scoreList.get(0).time - parseImgService.getEveryStartTime(),
                    1000.0, 3, BigDecimal.ROUND_DOWN);
        }
        matchBean.setAvgShootSpeed(averageTime);
        matchBean.setTotalBullets(scoreList.size());
        matchBean.setFirstGunTime(shootFirstTime);
        matchBean.setTrainTime(parseImgService.getTrainTime());

        Gson gson = new GsonBuilder()
                .disableHtmlEscaping()
                .create();
        matchBean.setShootData(gson.toJson(scoreList));

        binding.endScore10.setText("" + scoreMsgBean.ringTime10);
        binding.endScore9.setText("" + scoreMsgBean.ringTime9);
        binding.endScore8.setText("" + scoreMsgBean.ringTime8);
        binding.endScore7.setText("" + scoreMsgBean.ringTime7);
        binding.endScore6.setText("" + scoreMsgBean.ringTime6);
        binding.endScore5.setText("" + scoreMsgBean.ringTime5);
        binding.endScoreAll.setText("" + scoreMsgBean.getAllRing());
        binding.endCountAll.setText("" + scoreMsgBean.getAllCount());

        binding.endScoreTime.setText(shootAllTime.stripTrailingZeros().toPlainString() + "s");
        if (averageTime != null) {
            binding.endAverageAll.setText("平均射速" + averageTime.stripTrailingZeros().toPlainString() + "s");
        } else {
            binding.endAverageAll.setText("平均射速" + "0s");
        }

        // 图片
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .placeholder(R.mipmap.load_default_s) // 正在加载默认图
                .error(R.mipmap.load_empty_s) // 加载失败显示图片
                .diskCacheStrategy(DiskCacheStrategy.NONE); // 缓存策略：禁用文件缓存
        // The disk cache is disabled for the saved frame image. The end overlay is drawn only
        // after the bitmap arrives, scaled to the service's image width and height. The live
        // overlay uses preview-size coordinates instead.
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(scoreImgPath)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        MyUtil.DLog("CameraActivity", "照片宽高：" + resource.getWidth() + "    " + resource.getHeight());
                        binding.endScoreImg.setImageBitmap(resource);
                        binding.endBulletLayout.setPoints(scoreList, parseImgService.getImgWidth(), parseImgService.getImgHeight());
                    }
                });
    }

    /**
     * Hides the panel and its background only when they are visible. The panel's fields are left
     * as they were until the next showEndView.
     */
    private void closeEndView() {
        if (isEndViewShow()) {
            binding.endLayout.setVisibility(View.GONE);
            binding.endLayoutBg.setVisibility(View.GONE);
        }
    }

    /**
     * The exposure tape reports a float, which is truncated to int before it is passed to the base
     * class's changeExposure.
     */
    @Override
    public void onChange(float value) {
        changeExposure((int) value);
    }

    /**
     * Refreshes the live counters. It runs after every scored shot and after prepareShot clears
     * the round, so the labels never show the last round's values.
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

    /**
     * The exposure tape is shown only when the camera reports a range whose bounds are both
     * nonzero. The shot region's width converts prepareWidth from preview pixels to view pixels.
     * For example, a view height of 1080, a preview height of 540 and a prepareWidth of 200 give
     * 1080 × 200 / 540 = 400. Multiplying before dividing keeps integer division from truncating
     * the ratio to zero.
     */
    @Override
    protected void initCamera2Success() {
        if (exposureAeRanges == null || exposureAeRanges.getLower() == 0 || exposureAeRanges.getUpper() == 0) {
            // 当前相机不支持相机曝光调节
        } else {
            binding.tapeLayout.setVisibility(View.VISIBLE);
            binding.tapeView.setValue(0, exposureAeRanges.getLower(), exposureAeRanges.getUpper(), 1, exposureAeRanges.getUpper() / 2);
        }
        // 设置准备区域
        parseImgService.setPrepareWidth(prepareWidth);
        ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams)
                binding.shotRegion.getLayoutParams();
        lps.width = mTextureView.getmRatioHeight() * prepareWidth / mSelectSize.getHeight();
        lps.height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.shotRegion.setLayoutParams(lps);
    }

    /**
     * Passes every frame to the service with a rotation of displayRotation times 90 minus the
     * sensor orientation. For example, displayRotation 1 with sensor orientation 90 gives 0.
     */
    @Override
    protected void onImageGetData(MatUtils.YuvByte yuv) {
        super.onImageGetData(yuv);
        parseImgService.setParseImg(yuv, displayRotation * 90 - mCameraSensorOrientation);
    }

    /**
     * Widens the parameter panel to fill the space the preview leaves, but only when that space is
     * wider than MyUtil.mm2px of 404. Otherwise the layout's own width stays.
     */
    @Override
    protected void onCameraOpened() {
        int previewWidth = mTextureView.getmRatioWidth();
        int showWidth = binding.outsideLayout.getWidth() - previewWidth;
        if (showWidth > (int) MyUtil.mm2px(getResources(), 404)) {
            ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams)
                    binding.paramLayout.getLayoutParams();
            lps.width = showWidth;
            lps.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.paramLayout.setLayoutParams(lps);
        }
    }

    /**
     * Maps the score to a sound and a counter. A score of 0 is a miss: it is recorded in scoreList
     * but no ring counter grows, and the flash uses the invalid colour. Scores of 4 to 10 raise
     * their ring counter before handleScore refreshes the labels. A score outside 0 and 4 to 10 is
     * not recorded, yet the animation below still plays.
     */
    @Override
    public void onScoreCallBack(KnnScorePoint scorePoint) {
        if (scorePoint.score.compareTo(BigDecimal.valueOf(0)) == 0) {
            // 脱靶
            playSound(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            handleScore(scorePoint);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
        } else if (scorePoint.score.compareTo(BigDecimal.valueOf(4)) == 0) {
            // 4环
            playSound(isUseGunSound ? R.raw.target_gun_shoot_4 : R.raw.target_shoot_4);
            scoreMsgBean.ringTime4++;
            handleScore(scorePoint);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
        } else if (scorePoint.score.compareTo(BigDecimal.valueOf(5)) == 0) {
            // 5环
            playSound(isUseGunSound ? R.raw.target_gun_shoot_5 : R.raw.target_shoot_5);
            scoreMsgBean.ringTime5++;
            handleScore(scorePoint);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
        } else if (scorePoint.score.compareTo(BigDecimal.valueOf(6)) == 0) {
            // 6环
            playSound(isUseGunSound ? R.raw.target_gun_shoot_6 : R.raw.target_shoot_6);
            scoreMsgBean.ringTime6++;
            handleScore(scorePoint);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
        } else if (scorePoint.score.compareTo(BigDecimal.valueOf(7)) == 0) {
            // 7环
            playSound(isUseGunSound ? R.raw.target_gun_shoot_7 : R.raw.target_shoot_7);
            scoreMsgBean.ringTime7++;
            handleScore(scorePoint);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
        } else if (scorePoint.score.compareTo(BigDecimal.valueOf(8)) == 0) {
            // 8环
            playSound(isUseGunSound ? R.raw.target_gun_shoot_8 : R.raw.target_shoot_8);
            scoreMsgBean.ringTime8++;
            handleScore(scorePoint);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
        } else if (scorePoint.score.compareTo(BigDecimal.valueOf(9)) == 0) {
            // 9环
            playSound(isUseGunSound ? R.raw.target_gun_shoot_9 : R.raw.target_shoot_9);
            scoreMsgBean.ringTime9++;
            handleScore(scorePoint);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
        } else if (scorePoint.score.compareTo(BigDecimal.valueOf(10)) == 0) {
            // 10环
            playSound(isUseGunSound ? R.raw.target_gun_shoot_10 : R.raw.target_shoot_10);
            scoreMsgBean.ringTime10++;
            handleScore(scorePoint);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
        }
        // The gun-fire image is chosen by gun type. A type other than pistol or rifle keeps the
        // previous image. Turning gun fire off clears the image, so only the coloured flash
        // animates.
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

    /**
     * Stores scoreX and scoreY in the saved shot bean, which is later serialized and drawn on the
     * result image. The live overlay gets pointX and pointY, scaled by the preview size. The bean
     * is appended before the labels refresh, so the shot count already includes this shot.
     */
    private void handleScore(KnnScorePoint scorePoint) {
        ATScoreBean scoreBean = new ATScoreBean();
        scoreBean.score = scorePoint.score;
        scoreBean.x = scorePoint.scoreX;
        scoreBean.y = scorePoint.scoreY;
        scoreBean.time = scorePoint.time;

        scoreList.add(scoreBean);
        binding.bulletLayout.setPoint(new BulletPointBean(scorePoint.pointX, scorePoint.pointY,
                        scorePoint.score), mSelectSize.getWidth(), mSelectSize.getHeight());
        setScoreMsgView();
    }

    private void setShotRegion(boolean isRegionShow) {
        if (isRegionShow) {
            binding.shotRegion.setVisibility(View.VISIBLE);
        } else {
            binding.shotRegion.setVisibility(View.GONE);
        }
    }

    /**
     * The service's button callback only starts preparation. prepareShot's isPrepare guard ignores
     * repeated calls.
     */
    @Override
    public void onBtnCallBack() {
        prepareShot();
    }

    /**
     * Ends a round when the service reports it finished. Results are shown and submitted before
     * the camera lock is released. The shot region and target detection come back one second
     * later, which delays starting a new round.
     */
    @Override
    public void onScoreFinishCallBack() {
        playSoundOrder(R.raw.start_shot_target);
        // 弹出成绩弹窗，释放相机固定
        showEndView();
        submitResult();
        releaseFixedCamera();
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setShotRegion(true); // 显示打靶区域
                showTapeIfSupported(binding.tapeLayout);
                parseImgService.setUsePrepareAnalyze(true); // 允许检测标识
            }
        }, 1000);
    }

    /**
     * Resets the round at once. After 600 ms it starts the 3-second countdown and saves the
     * current frame, which becomes the result image. Ticks at 3000 ms intervals of 1000 show 3, 2,
     * 1. The camera is locked and the exposure tape hidden on the tick that shows 2. When the
     * countdown finishes, play starts 100 ms later, and only then is isPrepare cleared.
     */
    private void prepareShot() {
        if (isPrepare) {
            return;
        }
        isPrepare = true;
        setShotRegion(false); // 隐藏打靶区域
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
                // Cancel comes first so a running countdown never overlaps a new one. The null
                // check means the timer object is built once and then reused.
                cancelPrepareTimer();
                if (prepareTimer == null) {
                    prepareTimer = new CountDownTimer(3000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Skips UI work if the activity is no longer registered, because the
                            // timer can still fire after the screen has closed.
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            if (countDownNum == 2) {
                                // 倒数到2时，固定相机
                                fixedCamera();
                                binding.tapeLayout.setVisibility(View.INVISIBLE);
                            }
                            binding.countDownTextLayout.setVisibility(View.VISIBLE);
                            binding.countDownText.setText("" + countDownNum);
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
                                    // Training with a positive time limit and every formal round
                                    // start the timed play; training with no limit starts untimed
                                    // play.
                                    if (isTrain) {
                                        // 自由训练模式
                                        if (matchBean.getTargetSecond().compareTo(BigDecimal.valueOf(0)) > 0) {
                                            // 有倒计时
                                            parseImgService.startCountDownPlay();
                                        } else {
                                            // 无倒计时,直接开始
                                            parseImgService.startPlay();
                                        }
                                    } else {
                                        // 正式训练
                                        parseImgService.startCountDownPlay();
                                    }
                                    isPrepare = false;
                                }
                            }, 100);
                        }
                    };
                }
                prepareTimer.start();
                // The frame saved here is the one shown in the result panel and submitted. It is
                // taken when the countdown starts, not when the round ends.
                Mat realImg = parseImgService.getEffectiveMat();
                scoreImgPath = saveBitmap(realImg);
            }
        }, 600);
    }

    /**
     * timeDistance is in milliseconds and is divided by 1000 for the label; 12345 ms shows about
     * 12.3s. The update is posted to the UI thread because the call may arrive from elsewhere.
     */
    @Override
    public void onTimerCountCallBack(long timeDistance) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.countDownTime.setText("倒计时：" +
                        MyUtil.divBigDecimal(timeDistance, 1000D, 2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "s");
            }
        });
    }

    /**
     * Runs the same end-of-round sequence as onScoreFinishCallBack, but posted to the UI thread.
     */
    @Override
    public void onTimerStopCallBack() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                playSoundOrder(R.raw.start_shot_target);
                // 弹出成绩弹窗，释放相机固定
                showEndView();
                submitResult();
                releaseFixedCamera();
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setShotRegion(true); // 显示打靶区域
                        showTapeIfSupported(binding.tapeLayout);
                        parseImgService.setUsePrepareAnalyze(true); // 允许检测标识
                    }
                }, 1000);
            }
        });
    }

    /**
     * A null code means the target is not visible: the move hint shows and the shot region hides.
     * The adjust sound plays, and the confirm overlay shows if not yet confirmed, only while the
     * service reports no stored code. The shot region returns only after preparation analysis has
     * been enabled.
     */
    @Override
    public void onCorrectCallBack(ArucoCode arucoCode) {
        binding.codeAdjustView.refreshView(arucoCode, mSelectSize.getWidth(), mSelectSize.getHeight());
        if (arucoCode == null) {
            // 未检测到靶纸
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

    /**
     * Only cancels. The timer object is kept, so prepareShot's null check reuses it.
     */
    private void cancelPrepareTimer() {
        if (prepareTimer != null) {
            prepareTimer.cancel();
        }
    }

    /**
     * Both exit buttons close the service before finish, so frame analysis stops without waiting
     * for onDestroy. The flash icon follows the state that setFlash returns.
     */
    @Override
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
        } else if (view.getId() == R.id.end_close) {
            playSound(R.raw.sound_click);
            closeEndView();
        } else if (view.getId() == R.id.end_out) {
            playSound(R.raw.sound_click);
            parseImgService.closeService();
            finish();
        } else if (view.getId() == R.id.shot_region) {
            parseImgService.prepare();
        } else if (view.getId() == R.id.re_prepare) {
            // Re-prepare works only while the countdown digits are showing. It undoes what the
            // countdown did: it stops the timer, resets the digit to 3, clears isPrepare, unlocks
            // the camera and tells the service to stop preparing.
            if (binding.countDownTextLayout.getVisibility() == View.VISIBLE) {
                // 重新准备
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
            binding.keepStableTip.setVisibility(View.VISIBLE);
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.keepStableTip.setVisibility(View.GONE);
                    if (parseImgService.getArucoCode() != null) {
                        // 成功检测到靶纸
                        parseImgService.setUsePrepareAnalyze(true); // 允许检测标识
                        setShotRegion(true); // 显示打靶区域
                        isAnalyzeSuccessClick = true;
                    }
                }
            }, 3000);
            binding.confirmBg.setVisibility(View.GONE);
        }
    }

    /**
     * Only formal rounds are sent, through the base class's overload, with the filled matchBean
     * and the saved frame path. A training round is shown but not submitted.
     */
    private void submitResult() {
        if (!isTrain) {
            submitResult(matchBean, scoreImgPath);
        }
    }
}
