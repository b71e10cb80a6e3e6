/*
 * Runs one rhombus-target shooting drill from the camera. Each preview frame goes to
 * ParseImgServiceKnnRhombus, which calls back to this activity: onCorrectCallBack when the target
 * marker is found or lost, onBtnCallBack to start preparing, onScoreCallBack for each shot,
 * onTimerCountCallBack as time counts down, and onScoreFinishCallBack or onTimerStopCallBack when
 * the round ends. A round moves from marker correction to a tap on the shot region, then
 * prepareShot, then the countDown321 timer, then startPlay, then shots collected in scoreList, and
 * finally showEndView, which fills matchBean and the result panel before submitResult. The fields
 * isPrepare, countDownNum, prepareTimer and codeType carry state between these steps, and codeType
 * is captured when the countdown starts.
 */
package com.mirozo.app.artarget.newTarget.type11_12;

import static com.mirozo.app.artarget.newTarget.type11_12.ParseImgServiceKnnRhombus.REGION_A_1;
import static com.mirozo.app.artarget.newTarget.type11_12.ParseImgServiceKnnRhombus.REGION_A_2;
import static com.mirozo.app.artarget.newTarget.type11_12.ParseImgServiceKnnRhombus.REGION_A_3;
import static com.mirozo.app.artarget.newTarget.type11_12.ParseImgServiceKnnRhombus.REGION_C_1;
import static com.mirozo.app.artarget.newTarget.type11_12.ParseImgServiceKnnRhombus.REGION_C_2;
import static com.mirozo.app.artarget.newTarget.type11_12.ParseImgServiceKnnRhombus.REGION_C_3;
import static com.mirozo.app.artarget.newTarget.type11_12.ParseImgServiceKnnRhombus.REGION_D_1;
import static com.mirozo.app.artarget.newTarget.type11_12.ParseImgServiceKnnRhombus.REGION_D_2;
import static com.mirozo.app.artarget.newTarget.type11_12.ParseImgServiceKnnRhombus.REGION_D_3;
import static com.mirozo.app.artarget.newTarget.type11_12.ParseImgServiceKnnRhombus.RESIST_A_1;
import static com.mirozo.app.artarget.newTarget.type11_12.ParseImgServiceKnnRhombus.RESIST_A_2;
import static com.mirozo.app.artarget.newTarget.type11_12.ParseImgServiceKnnRhombus.RESIST_C_1;
import static com.mirozo.app.artarget.newTarget.type11_12.ParseImgServiceKnnRhombus.RESIST_C_2;
import static com.mirozo.app.artarget.newTarget.type11_12.ParseImgServiceKnnRhombus.RESIST_D_1;
import static com.mirozo.app.artarget.newTarget.type11_12.ParseImgServiceKnnRhombus.RESIST_D_2;
import static com.mirozo.app.artarget.newTarget.type11_12.ParseImgServiceKnnRhombus.RESIST_HOSTAGE;
import static com.mirozo.app.artarget.newTarget.type11_12.ParseImgServiceKnnRhombus.RESIST_WALL;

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
import com.mirozo.app.databinding.ActivityArTargetRhombusBinding;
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
 * Receives the service's callbacks, view clicks and exposure tape changes. All UI changes happen
 * here, while frame analysis stays in parseImgService.
 */
public class ATRhombusActivity extends BaseArTargetActivity implements View.OnClickListener,
        ParseImgServiceKnnRhombus.ScoreCallBack, TapeVerticalView.OnValueChangeListener {

    /**
     * Built in onCreate and given this activity as its ScoreCallBack. It is closed both on exit
     * clicks and in onDestroy.
     */
    private ParseImgServiceKnnRhombus parseImgService;
    /**
     * Path of the bitmap saved from the service's effective image when the countdown starts. The
     * end panel loads it, and submitResult sends it with the bean.
     */
    private String scoreImgPath;
    private ATParamBean matchBean;
    /**
     * Shots of the current round in arrival order. prepareShot clears it. showEndView uses its
     * first and last entries for timing, so the order matters.
     */
    private List<ATScoreBean> scoreList = new ArrayList<>();
    /**
     * Blocks prepareShot from running again until the round has started (cleared 100 ms after
     * startPlay is posted) or re-prepare cancels the countdown.
     */
    private boolean isPrepare = false;
    /**
     * Counts down 3, 2, 1 on timer ticks. The tick that sees 0 starts the round and resets it to
     * 3, and re-prepare resets it too.
     */
    private int countDownNum = 3;//准备倒计时
    /**
     * Created lazily in countDown321. cancelPrepareTimer sets it back to null so the next
     * countdown gets a fresh Timer, because a cancelled java.util.Timer cannot be scheduled again.
     */
    private Timer prepareTimer;
    /**
     * Set once a confirm succeeds. After that, later correction callbacks stop showing or hiding
     * the confirm overlay.
     */
    private boolean isAnalyzeSuccessClick = false;

    private ActivityArTargetRhombusBinding binding;

    /**
     * Puts the bean in the extras under "ATParamBean", the same key onCreate reads. Launching the
     * activity any other way gives onCreate no bean.
     */
    public static void startActivity(Context context, ATParamBean matchBean) {
        Intent intent = new Intent(context, ATRhombusActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ATParamBean", matchBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityArTargetRhombusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Expects the extras bundle that startActivity adds. getExtras() returns null without it,
        // and this line would then throw.
        matchBean = getIntent().getExtras().getParcelable("ATParamBean");

        initPreviewSize(960, 540);
        initView();
        initEndView();

        // The callback pushes changed settings into the service and the bean, then rewrites the
        // gun and distance labels with their prefixes.
        initSettingMoreUtil(binding.outsideLayout, () -> {
            parseImgService.setIdentifyMode(identifyMode);
            refreshOutdoorTip(binding.outdoorTip);
            matchBean.setGunType(gunType);
            binding.gunType.setText("枪支类型：" + matchBean.getGunType());
            matchBean.setShootDistance(shootDistance);
            binding.shootDistance.setText("射击距离：" + matchBean.getShootDistance());
        });

        refreshOutdoorTip(binding.outdoorTip);

        // The service is set up with its callback, identify mode and target type. After this,
        // frames passed through onImageGetData can be analysed and reported back here.
        parseImgService = new ParseImgServiceKnnRhombus(this);
        parseImgService.setScoreCallBack(this);
        parseImgService.setIdentifyMode(identifyMode);
        parseImgService.setTargetType(matchBean.getTargetType());

        // Target type 11 and 12 are the two variants this screen handles. Only the text logged
        // with the usage event differs here.
        if (matchBean.getTargetType() == 11) {
            postUserBehavior("开始使用", "菱形靶");
        } else if (matchBean.getTargetType() == 12) {
            postUserBehavior("开始使用", "菱形限制靶");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Any type other than 11 is logged under the second variant's name.
        if (matchBean.getTargetType() == 11) {
            postUserBehavior("结束使用", "菱形靶");
        } else {
            postUserBehavior("结束使用", "菱形限制靶");
        }
        parseImgService.closeService();
        // Cancelling the timer stops countdown ticks from reaching views after destroy. The ticks
        // also check ActivityCollector themselves.
        cancelPrepareTimer();
    }

    private void initView() {
        binding.tapeView.setOnValueChangeListener(this);
        binding.shotRegion.setOnClickListener(this);
        binding.outBtn.setOnClickListener(this);
        // The base-class texture view field is assigned before initTextureView runs.
        mTextureView = binding.textureView;
        initTextureView();

        binding.targetType.setText(matchBean.getTargetTypeName());
        binding.gunType.setText(matchBean.getGunType());
        binding.shootDistance.setText(matchBean.getShootDistance());
        binding.targetPaperType.setText(matchBean.getTargetPaperName());

        binding.flashBtn.setOnClickListener(this);
        binding.settingBtn.setOnClickListener(this);
        binding.rePrepare.setOnClickListener(this);
        binding.confirmBtn.setOnClickListener(this);
    }

    private void initEndView() {
        binding.endOut.setOnClickListener(this);
        binding.endClose.setOnClickListener(this);
        binding.endTitle.setTypeface(MyUtil.getTypeface(this));

        // Scales a 550-pixel height from a 1080-tall layout to this screen. For example,
        // screenHeight 720 gives 720*550/1080 = 366 after integer division.
        binding.endCenterLayout.setMinimumHeight(screenHeight * 550 / 1080);
    }

    private boolean isEndViewShow() {
        return binding.endLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Copies the round's results into matchBean and shows them on the end panel. It must run
     * before submitResult, which sends the fields filled here.
     */
    private void showEndView() {
        if (!isEndViewShow()) {
            binding.endLayout.setVisibility(View.VISIBLE);
            binding.endLayoutBg.setVisibility(View.VISIBLE);
        }

        matchBean.setTargetPaperWidth(parseImgService.getImgWidth());
        matchBean.setTargetPaperHeight(parseImgService.getImgHeight());
        // Converts the elapsed time from milliseconds to seconds, rounded down to two places. For
        // example, 2345 ms becomes 2.34.
        BigDecimal shootTime = MyUtil.divBigDecimal(parseImgService.getTimeDistance(), 1000.0, 2, BigDecimal.ROUND_DOWN);
        matchBean.setShootAllTime(shootTime);
        // Counts only shots whose score value is above zero. totalBullets below counts every
        // recorded shot.
        int shootCount = 0;
        for (int i = 0; i < scoreList.size(); i++) {
            if (scoreList.get(i).score.compareTo(BigDecimal.valueOf(0)) > 0) {
                shootCount += 1;
            }
        }
        matchBean.setShootAllCount(shootCount);
        matchBean.setShootScore(countShootScore());

        BigDecimal averageShootSpeed = null;
        BigDecimal firstShootTime = null;
        // Average gap between shots in seconds: (last time − first time) / ((n − 1) × 1000). For
        // example, times 1000, 1800 and 2600 give 1600/2000 = 0.80. It needs at least two shots,
        // otherwise it stays null and the label shows 0s.
        if (scoreList.size() > 1) {
            averageShootSpeed = MyUtil.divBigDecimal((scoreList.get(scoreList.size() - 1).time - scoreList.get(0).time), (scoreList.size() - 1) * 1000, 2, BigDecimal.ROUND_DOWN);
        }
        if (scoreList.size() > 0) {
            // Time to the first shot, measured from the service's round start time and kept to
            // three places. For example, 1234 ms later becomes 1.234.
            firstShootTime = MyUtil.divBigDecimal((scoreList.get(0).time - parseImgService.getEveryStartTime()), 1000.0, 3, BigDecimal.ROUND_DOWN);
        }
        matchBean.setAvgShootSpeed(averageShootSpeed);
        matchBean.setTotalBullets(scoreList.size());
        matchBean.setFirstGunTime(firstShootTime);
        matchBean.setTrainTime(parseImgService.getTrainTime());
        // HTML escaping is turned off so the Chinese text and symbols in the shot beans are
        // serialised as they are.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        matchBean.setShootData(gson.toJson(scoreList));

        // An empty scoreList means no shot was recorded before the round ended, so the timeout
        // text is shown instead of a time.
        if (scoreList.size() > 0) {
            binding.endScoreTime.setText("射击时间" + shootTime.stripTrailingZeros().toPlainString() + "秒");
        } else {
            binding.endScoreTime.setText("射击超时");
        }
        binding.endScoreAll.setText(matchBean.getShootScore().stripTrailingZeros().toPlainString());
        if (averageShootSpeed != null) {
            binding.endAverageAll.setText("平均射速" + averageShootSpeed.stripTrailingZeros().toPlainString() + "s");
        } else {
            binding.endAverageAll.setText("平均射速0s");
        }
        // compareTo(...) > -1 means the score is at least the threshold. The rating steps down at
        // 90, 80, 70 and 60, so 85.50 falls on the second branch.
        if (matchBean.getShootScore().compareTo(BigDecimal.valueOf(90)) > -1) {
            binding.endMissionResult.setText("优秀");
        } else if (matchBean.getShootScore().compareTo(BigDecimal.valueOf(80)) > -1) {
            binding.endMissionResult.setText("良好");
        } else if (matchBean.getShootScore().compareTo(BigDecimal.valueOf(70)) > -1) {
            binding.endMissionResult.setText("中等");
        } else if (matchBean.getShootScore().compareTo(BigDecimal.valueOf(60)) > -1) {
            binding.endMissionResult.setText("及格");
        } else {
            binding.endMissionResult.setText("不及格");
        }

        RequestOptions options = new RequestOptions()
                .dontAnimate()//去淡入动画
                .placeholder(R.mipmap.load_default_s)//加载默认图，占位图
                .error(R.mipmap.load_empty_s)//加载错误后的图片
                .diskCacheStrategy(DiskCacheStrategy.NONE);//禁用硬盘缓存
        // Loads the saved image with Glide. When it is ready, shows it and draws the shots using
        // the processed image size, not the preview size used by the live overlay.
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(scoreImgPath)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        MyUtil.DLog("CameraActivity", "照片宽高：" + bitmap.getWidth() + "    " + bitmap.getHeight());

                        binding.endScoreImg.setImageBitmap(bitmap);
                        binding.endBulletLayout.setPoints(scoreList, parseImgService.getImgWidth(), parseImgService.getImgHeight());
                    }
                });
    }

    /**
     * Score = a time score minus penalties for each hit by region. The time score depends on
     * codeType, which is captured at countdown start. A codeType not in this list, including 0
     * when no marker was found, scores zero.
     */
    private BigDecimal countShootScore() {
        BigDecimal score = BigDecimal.valueOf(100);
        long timeStandard = 1200;
        if (codeType == 12317) {
            timeStandard = 1200;
        } else if (codeType == 12318) {
            timeStandard = 2000;
        } else if (codeType == 12319) {
            timeStandard = 3000;
        } else if (codeType == 12322) {
            timeStandard = 1200;
        } else if (codeType == 12323) {
            timeStandard = 1200;
        } else if (codeType == 12324) {
            timeStandard = 1200;
        } else if (codeType == 12325) {
            timeStandard = 2000;
        } else if (codeType == 12326) {
            timeStandard = 2000;
        } else {
            return BigDecimal.ZERO;
        }

        // timeDistance is compared with both the service's maxTime and timeStandard, so all three
        // use the same units as the elapsed time.
        if (parseImgService.getTimeDistance() >= parseImgService.getMaxTime()) {
            return BigDecimal.ZERO;
        } else if (parseImgService.getTimeDistance() <= timeStandard) {
            score = BigDecimal.valueOf(100);
        } else {
            // Linear drop from 100 at timeStandard to 0 at maxTime, rounded down to two places.
            // For example, with standard 2000, max 3000 and elapsed 2500: 500*100/1000 = 50.00.
            score = BigDecimal.valueOf(parseImgService.getMaxTime() - parseImgService.getTimeDistance()).multiply(BigDecimal.valueOf(100)).
                    divide(BigDecimal.valueOf(parseImgService.getMaxTime() - timeStandard), 2, BigDecimal.ROUND_DOWN);
        }

        // Penalties apply only when the time score is positive. One shot outside the listed
        // regions sets the score to zero and stops the loop. For example, 50.00 with one C hit
        // ends at 40.00.
        if (score.compareTo(BigDecimal.valueOf(0)) > 0) {
            for (int i = 0; i < scoreList.size(); i++) {
                if (matchBean.getTargetType() == 11) {
                    //C区扣10分，D区扣15分，其他区域记零分
                    if (scoreList.get(i).score.compareTo(REGION_A_1) == 0 ||
                            scoreList.get(i).score.compareTo(REGION_A_2) == 0 ||
                            scoreList.get(i).score.compareTo(REGION_A_3) == 0) {
                        //正常得分
                    } else if (scoreList.get(i).score.compareTo(REGION_C_1) == 0) {
                        score = score.subtract(BigDecimal.valueOf(10));
                    } else if (scoreList.get(i).score.compareTo(REGION_C_2) == 0) {
                        score = score.subtract(BigDecimal.valueOf(10));
                    } else if (scoreList.get(i).score.compareTo(REGION_C_3) == 0) {
                        score = score.subtract(BigDecimal.valueOf(10));
                    } else if (scoreList.get(i).score.compareTo(REGION_D_1) == 0) {
                        score = score.subtract(BigDecimal.valueOf(15));
                    } else if (scoreList.get(i).score.compareTo(REGION_D_2) == 0) {
                        score = score.subtract(BigDecimal.valueOf(15));
                    } else if (scoreList.get(i).score.compareTo(REGION_D_3) == 0) {
                        score = score.subtract(BigDecimal.valueOf(15));
                    } else {
                        score = BigDecimal.valueOf(0);
                        break;
                    }
                } else if (matchBean.getTargetType() == 12) {
                    //C区扣10分，D区扣15分，击中墙体或人质扣30分，其他区域记零分
                    if (scoreList.get(i).score.compareTo(RESIST_A_1) == 0 ||
                            scoreList.get(i).score.compareTo(RESIST_A_2) == 0) {
                        //正常得分
                    } else if (scoreList.get(i).score.compareTo(RESIST_C_1) == 0) {
                        score = score.subtract(BigDecimal.valueOf(10));
                    } else if (scoreList.get(i).score.compareTo(RESIST_C_2) == 0) {
                        score = score.subtract(BigDecimal.valueOf(10));
                    } else if (scoreList.get(i).score.compareTo(RESIST_D_1) == 0) {
                        score = score.subtract(BigDecimal.valueOf(15));
                    } else if (scoreList.get(i).score.compareTo(RESIST_D_2) == 0) {
                        score = score.subtract(BigDecimal.valueOf(15));
                    } else if (scoreList.get(i).score.compareTo(RESIST_WALL) == 0) {
                        score = score.subtract(BigDecimal.valueOf(30));
                    } else if (scoreList.get(i).score.compareTo(RESIST_HOSTAGE) == 0) {
                        score = score.subtract(BigDecimal.valueOf(30));
                    } else {
                        score = BigDecimal.valueOf(0);
                        break;
                    }
                }
            }
        }

        // Penalties can push the score below zero. For example, 20 minus two D hits is −10, which
        // is clamped to 0 here.
        if (score.compareTo(BigDecimal.valueOf(0)) < 0) {
            score = BigDecimal.valueOf(0);
        }
        return score;
    }

    private void closeEndView() {
        if (isEndViewShow()) {
            binding.endLayout.setVisibility(View.GONE);
            binding.endLayoutBg.setVisibility(View.GONE);
        }
    }

    /**
     * The tape's float value is cut to an int before it is passed to the exposure setting.
     */
    @Override
    public void onChange(float v) {
        changeExposure((int) v);
    }

    @Override
    protected void initCamera2Success() {
        // The exposure tape is shown only when the camera reports an AE range whose two bounds are
        // both non-zero.
        if (exposureAeRanges != null && exposureAeRanges.getLower() != 0 && exposureAeRanges.getUpper() != 0) {
            binding.tapeLayout.setVisibility(View.VISIBLE);
            binding.tapeView.setValue(0, exposureAeRanges.getLower(), exposureAeRanges.getUpper(), 1, exposureAeRanges.getUpper() / 2);
        }
        parseImgService.setPrepareWidth(prepareWidth);

        ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams) binding.shotRegion.getLayoutParams();
        // Converts prepareWidth to screen pixels by the ratio of displayed height to selected
        // preview height. For example, 1080 × 200 / 540 = 400 px.
        lps.width = mTextureView.getmRatioHeight() * prepareWidth / mSelectSize.getHeight();
        lps.height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.shotRegion.setLayoutParams(lps);
    }

    @Override
    protected void onImageGetData(MatUtils.YuvByte yuvByte) {
        super.onImageGetData(yuvByte);
        // Rotation passed to the service is displayRotation × 90 minus the sensor orientation. For
        // example, displayRotation 1 with a 90° sensor gives 0.
        parseImgService.setParseImg(yuvByte, displayRotation * 90 - mCameraSensorOrientation);
    }

    @Override
    protected void onCameraOpened() {

        // The parameter panel gets the width left beside the texture view, but only when that
        // width is larger than 404 converted by MyUtil.mm2px.
        int paramLayoutWidth = binding.outsideLayout.getWidth() - mTextureView.getmRatioWidth();
        if (paramLayoutWidth > (int) MyUtil.mm2px(getResources(), 404)) {
            ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams) binding.paramLayout.getLayoutParams();
            lps.width = paramLayoutWidth;
            lps.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.paramLayout.setLayoutParams(lps);
        }
    }

    /**
     * Chooses a sound and a flash colour from the shot's region value, then records the shot. Type
     * 11 counts any A, C or D region as a hit. Type 12 also has hostage and wall values, each with
     * its own sound. A hostage hit uses the fire colour, and a wall hit uses the invalid colour.
     */
    @Override
    public void onScoreCallBack(KnnScorePoint point) {
        if (matchBean.getTargetType() == 11) {
            if (point.score.compareTo(REGION_A_1) == 0 ||
                    point.score.compareTo(REGION_C_1) == 0 ||
                    point.score.compareTo(REGION_D_1) == 0 ||
                    point.score.compareTo(REGION_A_2) == 0 ||
                    point.score.compareTo(REGION_C_2) == 0 ||
                    point.score.compareTo(REGION_D_2) == 0 ||
                    point.score.compareTo(REGION_A_3) == 0 ||
                    point.score.compareTo(REGION_C_3) == 0 ||
                    point.score.compareTo(REGION_D_3) == 0) {
                playSound(isUseGunSound ? R.raw.target_gun_shoot_bullet_in : R.raw.target_shoot_in);
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
            } else {
                playSound(isUseGunSound ? R.raw.target_gun_shoot_bullet_out : R.raw.target_shoot_out);
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
            }
        } else if (matchBean.getTargetType() == 12) {
            if (point.score.compareTo(RESIST_A_1) == 0 ||
                    point.score.compareTo(RESIST_C_1) == 0 ||
                    point.score.compareTo(RESIST_D_1) == 0 ||
                    point.score.compareTo(RESIST_A_2) == 0 ||
                    point.score.compareTo(RESIST_C_2) == 0 ||
                    point.score.compareTo(RESIST_D_2) == 0) {
                playSound(isUseGunSound ? R.raw.target_gun_shoot_bullet_in : R.raw.target_shoot_in);
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
            } else if (point.score.compareTo(RESIST_HOSTAGE) == 0) {
                playSound(isUseGunSound ? R.raw.target_gun_shoot_resist_hostage : R.raw.target_shoot_resist_hostage);
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
            } else if (point.score.compareTo(RESIST_WALL) == 0) {
                playSound(isUseGunSound ? R.raw.target_gun_shoot_wall : R.raw.target_shoot_wall);
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
            } else {
                playSound(isUseGunSound ? R.raw.target_gun_shoot_bullet_out : R.raw.target_shoot_out);
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
            }
        }
        handleScore(point);
        // Set after handleScore so the count includes this shot.
        binding.shootAllCount.setText(scoreList.size() + "");

        // With gun fire on, only the pistol and rifle types set an animation image. For any other
        // gun type the previous image stays.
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
     * Stores the shot in target coordinates (scoreX/scoreY) for the end panel and JSON. The live
     * overlay is drawn from the preview-pixel point (pointX/pointY) against the selected preview
     * size.
     */
    private void handleScore(KnnScorePoint point) {
        ATScoreBean scoreBean = new ATScoreBean();
        scoreBean.score = point.score;
        scoreBean.x = point.scoreX;
        scoreBean.y = point.scoreY;
        scoreBean.time = point.time;
        binding.bulletLayout.setPoint(new BulletPointBean(point.pointX, point.pointY, point.score), mSelectSize.getWidth(), mSelectSize.getHeight());
        scoreList.add(scoreBean);
    }

    /**
     * Marker type captured in countDown321. It stays 0 when the service has no marker, which makes
     * countShootScore return zero.
     */
    private int codeType;

    /**
     * Ends the round. showEndView fills matchBean before submitResult sends it, and
     * releaseFixedCamera undoes the lock applied at countdown 2. One second later the shot region,
     * exposure tape and prepare analysis are turned back on for the next round.
     */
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

    /**
     * The service calls this to start a round, and this activity asks for it through
     * parseImgService.prepare() when the shot region is clicked.
     */
    @Override
    public void onBtnCallBack() {
        prepareShot();
    }

    /**
     * Resets the round's views and list once per round, guarded by isPrepare. It queues the two
     * voice prompts, then waits 1831 ms before starting the countdown.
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

            playSoundOrder(R.raw.target_load_and_make_ready);
            playSoundOrder(R.raw.target_standby);
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    countDown321();
                }
            }, 1831);
        }
    }

    /**
     * Cancels any earlier countdown, then captures the target image and marker type for this
     * round. Then runs a 1-second timer that starts immediately, whose ticks show 3, 2, 1 on the
     * UI thread. The tick that sees 0 stops the timer, resets the count, plays the start sound and
     * calls startPlay 100 ms later, about three seconds after the first tick.
     */
    private void countDown321() {
        cancelPrepareTimer();

        scoreImgPath = saveBitmap(parseImgService.getEffectiveMat());
        codeType = parseImgService.getArucoCode() == null ? 0 : parseImgService.getArucoCode().type;
        if (prepareTimer == null) {
            prepareTimer = new Timer();
        }
        prepareTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Ticks that arrive after the activity has left ActivityCollector do
                        // nothing.
                        if (!ActivityCollector.isActivityExist(nowClass))
                            return;
                        if (countDownNum > 0) {
                            if (countDownNum == 2) {
                                //倒计时到2时锁焦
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
     * Setting the field to null makes countDown321 create a new Timer, since a cancelled one
     * throws if it is scheduled again.
     */
    private void cancelPrepareTimer() {
        if (prepareTimer != null) {
            prepareTimer.cancel();
            prepareTimer = null;
        }
    }

    @Override
    public void onTimerCountCallBack(long leftTime) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The milliseconds left are shown in seconds rounded down to two places, for
                // example 1875 becomes 1.87. runOnUiThread keeps the label update on the UI thread
                // whatever thread calls this.
                binding.countDownTime.setText("倒计时：" + MyUtil.divBigDecimal(leftTime, 1000.0, 2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "s");
            }
        });
    }

    @Override
    public void onTimerStopCallBack() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs the same end-of-round sequence as onScoreFinishCallBack, with the same
                // order for the same reasons.
                playSoundOrder(R.raw.start_shot_target);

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
     * A null code means correction failed: hide the shot region and ask the user to move. A
     * non-null code found while the service still holds no code plays the new-target prompt and
     * offers confirm. Each listed code type sets the time limit, the end image's orientation, the
     * paper name and the shot count.
     */
    @Override
    public void onCorrectCallBack(ArucoCode code) {
        binding.codeAdjustView.refreshView(code, mSelectSize.getWidth(), mSelectSize.getHeight());

        int targetTime = 0;
        if (code == null) {//矫正失败
            binding.moveText.setVisibility(View.VISIBLE);
            setShotRegion(false);

            if (!isAnalyzeSuccessClick) {
                binding.confirmBg.setVisibility(View.GONE);
            }
        } else {
            if (parseImgService.getArucoCode() == null) {
                //未矫正过
                playSoundOrder(R.raw.target_new_adjust);

                if (!isAnalyzeSuccessClick) {
                    binding.confirmBg.setVisibility(View.VISIBLE);
                }
            }

            binding.moveText.setVisibility(View.GONE);
            if (parseImgService.isUsePrepareAnalyze()) {//只有准备后可使用射击区域
                setShotRegion(true);
            }

            // An unlisted code type leaves maxSecond at zero and targetTime at 0. These are pushed
            // below whenever the bean's count is not 0.
            BigDecimal maxSecond = BigDecimal.ZERO;
            if (code.type == 12317) {
                maxSecond = BigDecimal.valueOf(2.2);
                MyUtil.setMarginLayoutParams(binding.endScoreImg, screenHeight, 386, 550, 0, 0, 0, 0);
                matchBean.setTargetPaperName("单菱形靶");
                binding.targetPaperType.setText(matchBean.getTargetPaperName());

                targetTime = 2;
            } else if (code.type == 12318) {//双菱形靶
                maxSecond = BigDecimal.valueOf(3);
                MyUtil.setMarginLayoutParams(binding.endScoreImg, screenHeight, 550, 386, 0, 0, 0, 0);
                matchBean.setTargetPaperName("双菱形靶");
                binding.targetPaperType.setText(matchBean.getTargetPaperName());

                targetTime = 4;
            } else if (code.type == 12319) {//三菱形靶
                maxSecond = BigDecimal.valueOf(4);
                MyUtil.setMarginLayoutParams(binding.endScoreImg, screenHeight, 550, 386, 0, 0, 0, 0);
                matchBean.setTargetPaperName("三菱形靶");
                binding.targetPaperType.setText(matchBean.getTargetPaperName());

                targetTime = 6;
            } else if (code.type == 12322) {//菱形掩体靶（一）
                maxSecond = BigDecimal.valueOf(2.2);
                MyUtil.setMarginLayoutParams(binding.endScoreImg, screenHeight, 386, 550, 0, 0, 0, 0);
                matchBean.setTargetPaperName("菱形掩体靶（一）");
                binding.targetPaperType.setText(matchBean.getTargetPaperName());

                targetTime = 2;
            } else if (code.type == 12323) {//菱形掩体靶（二）
                maxSecond = BigDecimal.valueOf(2.2);
                MyUtil.setMarginLayoutParams(binding.endScoreImg, screenHeight, 386, 550, 0, 0, 0, 0);
                matchBean.setTargetPaperName("菱形掩体靶（二）");
                binding.targetPaperType.setText(matchBean.getTargetPaperName());

                targetTime = 2;
            } else if (code.type == 12324) {//菱形反劫持靶（一）
                maxSecond = BigDecimal.valueOf(2.2);
                MyUtil.setMarginLayoutParams(binding.endScoreImg, screenHeight, 386, 550, 0, 0, 0, 0);
                matchBean.setTargetPaperName("菱形反劫持靶（一）");
                binding.targetPaperType.setText(matchBean.getTargetPaperName());

                targetTime = 2;
            } else if (code.type == 12325) {//菱形反劫持靶（二）
                maxSecond = BigDecimal.valueOf(3);
                MyUtil.setMarginLayoutParams(binding.endScoreImg, screenHeight, 386, 550, 0, 0, 0, 0);
                matchBean.setTargetPaperName("菱形反劫持靶（二）");
                binding.targetPaperType.setText(matchBean.getTargetPaperName());

                targetTime = 4;
            } else if (code.type == 12326) {//菱形反劫持靶（三）
                maxSecond = BigDecimal.valueOf(3);
                MyUtil.setMarginLayoutParams(binding.endScoreImg, screenHeight, 550, 386, 0, 0, 0, 0);
                matchBean.setTargetPaperName("菱形反劫持靶（三）");
                binding.targetPaperType.setText(matchBean.getTargetPaperName());

                targetTime = 4;
            }

            // Only the shot count is compared. Among the listed types each count goes with one
            // limit (2 → 2.2 s, 4 → 3 s, 6 → 4 s), so a change of count is enough to detect a new
            // limit.
            if (targetTime != matchBean.getTargetTimes()) {
                matchBean.setTargetSecond(maxSecond);
                matchBean.setTargetTimes(targetTime);
                parseImgService.setMaxSecond(matchBean.getTargetSecond());
                parseImgService.setMaxCount(matchBean.getTargetTimes());
                binding.countDownTime.setText("倒计时：" + matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Both exit buttons close the service before finish(). onDestroy closes it again as well.
        final int i = view.getId();
        if (i == R.id.out_btn) {
            playSound(R.raw.sound_click);
            parseImgService.closeService();
            finish();
        } else if (i == R.id.flash_btn) {
            playSound(R.raw.sound_click);
            // setFlash returns the new flash state, and the icon follows it.
            if (setFlash()) {//开启
                binding.flashBtn.setImageResource(R.mipmap.ar_target_flash_d);
            } else {//关闭
                binding.flashBtn.setImageResource(R.mipmap.ar_target_flash_u);
            }
        } else if (i == R.id.setting_btn) {
            playSound(R.raw.sound_click);
            showSetting();
        } else if (i == R.id.end_close) {
            playSound(R.raw.sound_click);
            closeEndView();
        } else if (i == R.id.end_out) {
            playSound(R.raw.sound_click);
            parseImgService.closeService();
            finish();
        } else if (i == R.id.shot_region) {
            // Starts preparation in the service, which then calls onBtnCallBack to begin the
            // countdown.
            parseImgService.prepare();
        } else if (i == R.id.re_prepare) {
            // Re-prepare acts only while the countdown number is visible. It stops the timer,
            // resets countDownNum and isPrepare, shows the shot region and exposure tape again,
            // unlocks the camera and stops the service's preparation.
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
        } else if (i == R.id.confirm_btn) {
            // Prepare analysis is enabled 3 s after the click, and only if the service still holds
            // a marker then. The overlay is hidden at once; the stability tip shows until then.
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
     * Passes the bean and the saved image path to the base class. It must run after showEndView
     * has filled the bean.
     */
    private void submitResult() {
        submitResult(matchBean, scoreImgPath);
    }
}
