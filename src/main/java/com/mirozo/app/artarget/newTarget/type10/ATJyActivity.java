/*
 * Runs a camera-based shooting drill: each camera frame goes to a ParseImgServiceKnnJy instance,
 * and the service calls back with detected marker codes, single shots, countdown ticks and
 * end-of-round signals. A round starts when the shot region is tapped or the service fires
 * onBtnCallBack. prepareShot clears the previous round, runs a three-second countdown that locks
 * the camera, and then tells the service to start. Each shot is stored in scoreList. When the
 * round ends, showEndView works out the final score into matchBean, and only after that are the
 * result voice and submission run. The activity resets to its ready state one second later.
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
import com.mirozo.app.databinding.ActivityArTargetJyBinding;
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
 * 监墙靶
 */
public class ATJyActivity extends BaseArTargetActivity implements View.OnClickListener, ParseImgServiceKnnJy.ScoreCallBack, TapeVerticalView.OnValueChangeListener {
    /**
     * Created in onCreate and used by every callback and click handler; closed in onDestroy and
     * again on both exit buttons.
     */
    private ParseImgServiceKnnJy parseImgService;
    /**
     * Shots of the current round in arrival order. prepareShot clears it; handleScore appends to
     * it; the end-of-round code reads it.
     */
    private List<ATScoreBean> scoreList = new ArrayList<>();
    /**
     * Built once on first use and then reused: cancelPrepareTimer stops it but never sets it to
     * null, so later rounds restart the same instance.
     */
    private CountDownTimer prepareTimer;
    private ATParamBean matchBean;
    /**
     * Set while the 600 ms delay and the countdown run, so a second prepare request cannot start a
     * second countdown. Cleared 100 ms after the countdown ends, or by the re-prepare button.
     */
    private boolean isPrepare = false;
    /**
     * Digit shown on the countdown overlay. onTick decrements it, and it is reset to 3 on finish
     * or cancel so the next round starts from 3 again.
     */
    private int countDownNum = 3;
    private boolean isAnalyzeSuccessClick = false;//是否已点击确认校正

    /**
     * File written from the service's effective Mat during prepareShot. It is loaded into the
     * result panel and passed to the submission.
     */
    private String scoreImgPath;

    private ActivityArTargetJyBinding binding;

    /**
     * Puts the parameters under the key "ATParamBean". onCreate reads the same key, so the two
     * strings must stay identical.
     */
    public static void startActivity(Context context, ATParamBean paramBean) {
        Intent intent = new Intent(context, ATJyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ATParamBean", paramBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityArTargetJyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Requests a 960x540 preview before initView, which calls initTextureView for the camera
        // surface.
        matchBean = getIntent().getExtras().getParcelable("ATParamBean");
        initPreviewSize(960, 540);
        initView();
        initEndView();

        // Settings callback: pushes the new identify mode into the service and copies the gun type
        // and distance into matchBean and the labels.
        initSettingMoreUtil(binding.outsideLayout, () -> {
            parseImgService.setIdentifyMode(identifyMode);
            refreshOutdoorTip(binding.outdoorTip);
            matchBean.setGunType(gunType);
            binding.gunType.setText("枪支类型：" + matchBean.getGunType());
            matchBean.setShootDistance(shootDistance);
            binding.shootDistance.setText("射击距离：" + matchBean.getShootDistance());
        });

        refreshOutdoorTip(binding.outdoorTip);
        // The service gets this activity as its score callback and the current identify mode
        // before any frame can reach it.
        parseImgService = new ParseImgServiceKnnJy(this);
        parseImgService.setScoreCallBack(this);
        parseImgService.setIdentifyMode(identifyMode);
        postUserBehavior("开始使用","监墙靶");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        postUserBehavior("结束使用","监墙靶");
        // Stops recognition and the prepare countdown so neither keeps calling into the destroyed
        // views.
        parseImgService.closeService();
        cancelPrepareTimer();
    }

    private void initView() {
        binding.tapeView.setOnValueChangeListener(this);

        //设置已打枪区域点击打枪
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

    /**
     * The result panel counts as open when its root layout is visible. Open and close use this to
     * avoid toggling views that are already in the requested state.
     */
    private boolean isEndViewShow() {
        return binding.endLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * 展示成绩界面
     */
    private void showEndView() {
        if (!isEndViewShow()) {
            binding.endLayout.setVisibility(View.VISIBLE);
            binding.endLayoutBg.setVisibility(View.VISIBLE);
        }

        // Elapsed round time in ms. It is shown in seconds with two decimals, truncated; for
        // example 12345 ms becomes 12.34.
        long time = parseImgService.getTimeDistance();
        BigDecimal timeDistance = MyUtil.divBigDecimal(time, 1000.00, 2, BigDecimal.ROUND_DOWN);
        matchBean.setShootAllTime(timeDistance);

        boolean isShootInvalid = false;
        int shootInNum = 0;
        //总成绩
        BigDecimal shootScore;
        // An invalid shot anywhere voids the round, so the loop stops at the first one; until then
        // it counts SHOT_IN hits.
        for (int i = 0; i < scoreList.size(); i++) {
            if (scoreList.get(i).score.compareTo(ParseImgServiceKnnJy.SHOT_INVALID) == 0) {
                isShootInvalid = true;
                break;
            } else if (scoreList.get(i).score.compareTo(ParseImgServiceKnnJy.SHOT_IN) == 0) {
                shootInNum++;
            }
        }
        if (isShootInvalid) {//打枪无效
            shootScore = BigDecimal.valueOf(0);
        } else if (parseImgService.getTargetNum() > 0) {//有目标数
            // Fewer shots than targets always scores 0, whatever the time.
            if (scoreList.size() < parseImgService.getTargetNum()) {
                shootScore = BigDecimal.valueOf(0);
            } else {
                // Example with 4 targets, 6 shots and 3 hits: extra = 2 and missed = 1. defNum =
                // (int)(100/4) = 25. Each miss costs defNum and each extra shot costs 5.
                int scoreListSize = scoreList.size() - parseImgService.getTargetNum();//多余发数
                int targetListSize = parseImgService.getTargetNum() - shootInNum;//未命中目标数
                int defNum = (int) (100.00 / parseImgService.getTargetNum());
                double score;
                //射击时间小于最优时间
                if (time < parseImgService.getBestTime()) {
                    score = 100 - targetListSize * defNum - scoreListSize * 5;
                } else {
                    score = (1000.00 - (time - parseImgService.getBestTime())) * 100.00 / 1000.00 - targetListSize * defNum - scoreListSize * 5;
                }
                // Negative results are clamped to 0, then truncated to two decimals.
                shootScore = BigDecimal.valueOf(score < 0 ? 0 : score).setScale(2, BigDecimal.ROUND_DOWN);
            }
        } else {//无目标数传递
            shootScore = BigDecimal.valueOf(0);
        }
        matchBean.setTargetTimes(parseImgService.getTargetNum());
        matchBean.setShootScore(shootScore);

        //打枪总发数
        int shootInValidNum = 0;
        // Counts only shots whose score value is above zero as the shot total; the bullet total
        // below counts every recorded shot.
        for (int i = 0; i < scoreList.size(); i++) {
            if (scoreList.get(i).score.compareTo(BigDecimal.valueOf(0)) > 0) {
                shootInValidNum++;
            }
        }
        matchBean.setShootAllCount(shootInValidNum);
        //平均弹速
        BigDecimal avgShootSpeed = null;
        // Average seconds between shots: (last time - first time) / ((n - 1) * 1000). For 4 shots
        // spread over 3000 ms this is 1.00. It stays null below two shots and is then shown as 0s.
        if (scoreList.size() > 1) {
            avgShootSpeed = MyUtil.divBigDecimal(scoreList.get(scoreList.size() - 1).time - scoreList.get(0).time, (scoreList.size() - 1) * 1000, 2, BigDecimal.ROUND_DOWN);
        }

        //第一枪时间
        BigDecimal firstGunTime = null;
        if (scoreList.size() > 0) {
            // Time from the service's start timestamp to the first shot, in seconds with three
            // decimals.
            firstGunTime = MyUtil.divBigDecimal(scoreList.get(0).time - parseImgService.getEveryStartTime(), 1000.00, 3, BigDecimal.ROUND_DOWN);
        }
        matchBean.setAvgShootSpeed(avgShootSpeed);
        matchBean.setTotalBullets(scoreList.size());
        matchBean.setFirstGunTime(firstGunTime);
        matchBean.setTrainTime(parseImgService.getTrainTime());
        // Serializes the raw shot list into matchBean for the submission; HTML escaping is
        // disabled so characters are written as-is.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        matchBean.setShootData(gson.toJson(scoreList));
        // compareTo(...) > -1 means score >= threshold, so exactly 90 already rates as excellent.
        // The same bands are used again by playEndSound.
        if (matchBean.getShootScore().compareTo(BigDecimal.valueOf(90)) > -1) {
            binding.endResultAll.setText("优秀");
        } else if (matchBean.getShootScore().compareTo(BigDecimal.valueOf(80)) > -1) {
            binding.endResultAll.setText("良好");
        } else if (matchBean.getShootScore().compareTo(BigDecimal.valueOf(70)) > -1) {
            binding.endResultAll.setText("中等");
        } else if (matchBean.getShootScore().compareTo(BigDecimal.valueOf(60)) > -1) {
            binding.endResultAll.setText("及格");
        } else {
            binding.endResultAll.setText("不及格");
        }
        binding.endScoreTime.setText(timeDistance.stripTrailingZeros().toPlainString() + "s");
        binding.endScoreAll.setText(shootScore.stripTrailingZeros().toPlainString());
        if (avgShootSpeed != null) {
            binding.endAverageAll.setText("平均射速" + avgShootSpeed.stripTrailingZeros().toPlainString() + "s");
        } else {
            binding.endAverageAll.setText("平均射速0s");
        }

        // Disk caching is off so each round's image is read from the file rather than from a
        // cached copy.
        RequestOptions options = new RequestOptions().dontAnimate()
                .placeholder(R.mipmap.load_default_s)
                .error(R.mipmap.load_empty_s)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(scoreImgPath)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        MyUtil.DLog("CameraActivity", "照片宽高：" + resource.getWidth() + "    " + resource.getHeight());
                        binding.endScoreImg.setImageBitmap(resource);
                        // Shot points are laid out against the loaded bitmap's own size. The live
                        // bullet layout instead uses the camera image size.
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

    /**
     * 播放成绩界面语音
     */
    private void playEndSound() {
        // Must run after showEndView, which sets the shootScore and shootAllTime read here; the
        // callers delay it by 504 ms for this.
        long distance = parseImgService.getTimeDistance();

        int shootResultSize = 0;
        // An invalid shot plays only the invalid message and returns, matching the zero score
        // given in showEndView.
        for (int i = 0; i < scoreList.size(); i++) {
            if (scoreList.get(i).score.compareTo(ParseImgServiceKnnJy.SHOT_INVALID) == 0) {
                playMediaList(new int[]{R.raw.target_invalidshoot});
                return;
            } else if (scoreList.get(i).score.compareTo(ParseImgServiceKnnJy.SHOT_IN) == 0) {
                shootResultSize++;
            }
        }

        // The timeout message wins over the fail message. A zero score that is not a timeout plays
        // the fail message, and only a non-zero score gets the full spoken breakdown.
        if (distance >= parseImgService.getMaxTime()) {
            playMediaList(new int[]{R.raw.target_timeout});
        } else if (matchBean.getShootScore().compareTo(BigDecimal.ZERO) == 0) {
            playMediaList(new int[]{R.raw.target_missionfail});
        } else {
            // Builds one sequence: time in seconds, number of hits, total score and grade, with
            // each number spoken digit by digit through MyUtil.
            List<Integer> voiceList = new ArrayList<>();
            voiceList.add(MyUtil.getVoiceId("用时"));
            MyUtil.addNumberWithDecVoice(voiceList, matchBean.getShootAllTime().stripTrailingZeros().toPlainString());
            voiceList.add(MyUtil.getVoiceId("秒"));
            voiceList.add(MyUtil.getVoiceId("命中"));
            MyUtil.addNumberVoice(voiceList, shootResultSize);
            voiceList.add(MyUtil.getVoiceId("个目标"));
            voiceList.add(MyUtil.getVoiceId("总分数"));
            MyUtil.addNumberWithDecVoice(voiceList, matchBean.getShootScore().stripTrailingZeros().toPlainString());
            voiceList.add(MyUtil.getVoiceId("分"));
            voiceList.add(MyUtil.getVoiceId("成绩评定"));
            if (matchBean.getShootScore().compareTo(BigDecimal.valueOf(90)) > -1) {
                voiceList.add(MyUtil.getVoiceId("优秀"));
            } else if (matchBean.getShootScore().compareTo(BigDecimal.valueOf(80)) > -1) {
                voiceList.add(MyUtil.getVoiceId("良好"));
            } else if (matchBean.getShootScore().compareTo(BigDecimal.valueOf(70)) > -1) {
                voiceList.add(MyUtil.getVoiceId("中等"));
            } else if (matchBean.getShootScore().compareTo(BigDecimal.valueOf(60)) > -1) {
                voiceList.add(MyUtil.getVoiceId("及格"));
            } else {
                voiceList.add(MyUtil.getVoiceId("不及格"));
            }
            playMediaList(voiceList);
        }
    }

    //===================曝光参数===================//

    /**
     * 曝光调节
     */
    @Override
    public void onChange(float pos) {
        // The tape value is truncated to an int before being applied as the exposure setting.
        changeExposure((int) pos);
    }

    @Override
    protected void initCamera2Success() {
        // The exposure tape is shown only when the camera reports a range with both bounds
        // non-zero. It starts at half the upper bound.
        if (exposureAeRanges != null && exposureAeRanges.getLower() != 0 && exposureAeRanges.getUpper() != 0) {
            binding.tapeLayout.setVisibility(View.VISIBLE);
            binding.tapeView.setValue(0, exposureAeRanges.getLower(), exposureAeRanges.getUpper(), 1, exposureAeRanges.getUpper() / 2);
        }

        parseImgService.setPrepareWidth(prepareWidth);
        // Converts the service's prepare width from camera-image pixels to view pixels:
        // prepareWidth * viewHeight / imageHeight. For example, 200 * 1080 / 540 = 400 px.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.shotRegion.getLayoutParams();
        layoutParams.width = prepareWidth * mTextureView.getmRatioHeight() / mSelectSize.getHeight();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.shotRegion.setLayoutParams(layoutParams);
    }

    //======================标准部分======================//

    @Override
    protected void onImageGetData(MatUtils.YuvByte yuvByte) {
        super.onImageGetData(yuvByte);
        // Rotation passed to the service is display rotation in degrees minus the sensor
        // orientation. With display 0 and sensor 90 this is -90.
        parseImgService.setParseImg(yuvByte, displayRotation * 90 - mCameraSensorOrientation, matchBean.getTargetType());
    }

    @Override
    protected void onCameraOpened() {
        // Width left beside the camera view. The parameter panel is stretched to fill it only when
        // it exceeds what MyUtil.mm2px returns for 404.
        int paramWidth = binding.outsideLayout.getWidth() - mTextureView.getmRatioWidth();
        if (paramWidth > (int) MyUtil.mm2px(getResources(), 404)) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.paramLayout.getLayoutParams();
            layoutParams.width = paramWidth;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.paramLayout.setLayoutParams(layoutParams);
        }
    }

    //===================识别服务返回打枪结果===================//

    /**
     * 接收识别服务传来的实时成绩
     */
    @Override
    public void onScoreCallBack(KnnScorePoint scorePoint) {
        // Each of the three known outcomes gets its own sound and flash colour and is recorded.
        // Any other score value is not recorded, but the shot animation below still plays.
        if (scorePoint.score.compareTo(ParseImgServiceKnnJy.SHOT_OUT) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
            handleScore(scorePoint);
        } else if (scorePoint.score.compareTo(ParseImgServiceKnnJy.SHOT_IN) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_jianyu_in : R.raw.target_shoot_jianyu_in);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
            handleScore(scorePoint);
        } else if (scorePoint.score.compareTo(ParseImgServiceKnnJy.SHOT_INVALID) == 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_jianyu_invalid : R.raw.target_shoot_jianyu_invalid);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));

            handleScore(scorePoint);
        }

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
     * 成绩处理
     */
    private void handleScore(KnnScorePoint scorePoint) {
        // Copies the service's point into a bean that is kept in scoreList and later serialized
        // into shootData.
        ATScoreBean scoreBean = new ATScoreBean();
        scoreBean.score = scorePoint.score;
        scoreBean.x = scorePoint.pointX;
        scoreBean.y = scorePoint.pointY;
        scoreBean.targetNum = scorePoint.num;
        scoreBean.time = scorePoint.time;
        scoreList.add(scoreBean);

        //展示成绩item
        binding.bulletLayout.setPoint(new BulletPointBean(scorePoint.pointX, scorePoint.pointY, scoreBean.score), mSelectSize.getWidth(), mSelectSize.getHeight());
        //设置打枪发数
        binding.shotCountAll.setText(scoreList.size() + "");
    }

    /**
     * 识别服务返回打枪失败的结果
     */
    @Override
    public void onScoreFailureCallBack() {
        // Shows the result panel first because it computes matchBean's score, which submitResult
        // and the delayed playEndSound both read.
        playSoundOrder(R.raw.start_shot_target);
        showEndView();

        submitResult();
        //播放成绩语音
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playEndSound();
            }
        }, 504);

        // The camera is released straight away. The shot region, exposure tape and pre-round
        // analysis come back after 1 s, so a new round cannot be requested before that.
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

    /**
     * 识别服务返回打枪结束的结果
     */
    @Override
    public void onScoreFinishCallBack() {
        // Same end-of-round sequence as the failure callback, apart from the order of the delayed
        // voice and the submission.
        playSoundOrder(R.raw.start_shot_target);
        showEndView();
        //播放成绩语音
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playEndSound();
            }
        }, 504);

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

    /**
     * 设置已打枪区域显示与否
     *
     * @param isRegionShow 是否显示已打枪区域
     */
    private void setShotRegion(boolean isRegionShow) {
        // Hiding the region removes the tap target that starts a round; it is hidden while a round
        // is prepared or when no markers are visible.
        if (isRegionShow) {
            binding.shotRegion.setVisibility(View.VISIBLE);
        } else {
            binding.shotRegion.setVisibility(View.GONE);
        }
    }

    /**
     * 无校正点的控制灯控制按钮回调
     */
    @Override
    public void onBtnCallBack() {
        prepareShot();
    }

    /**
     * 点击打枪区域或者控制灯准备打枪
     */
    private void prepareShot() {
        // Only the first request goes through; later taps are ignored until isPrepare is cleared.
        if (!isPrepare) {
            isPrepare = true;
            setShotRegion(false);
            stopMediaList();
            playSoundOrder(R.raw.score_prepare);

            // The old shots and on-screen points are cleared before the countdown, so the result
            // panel only ever shows the latest round.
            scoreList.clear();
            binding.bulletLayout.clearPoint();
            binding.shotCountAll.setText("0");
            // Shows the service's maximum round time as the starting countdown value, in seconds.
            binding.countDownTime.setText("倒计时：" + MyUtil.divBigDecimal(parseImgService.getMaxTime(), 1000.00, 2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "s");

            closeEndView();

            // Everything after this waits 600 ms, after the prepare sound has started.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Stops a timer that may still be running from an interrupted round before
                    // restarting it.
                    cancelPrepareTimer();
                    if (prepareTimer == null) {
                        prepareTimer = new CountDownTimer(3000, 1000) {
                            @Override
                            public void onTick(long l) {
                                // Ticks and the finish are skipped if the activity identified by
                                // nowClass is no longer alive, so views of a closed screen are not
                                // touched.
                                if (!ActivityCollector.isActivityExist(nowClass)) {
                                    return;
                                }
                                // The camera is locked and the exposure tape hidden on the tick
                                // that shows 2, before the round starts.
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

                                // Recognition starts 100 ms after the start sound; isPrepare is
                                // cleared at the same moment to allow the next round.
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

                    // Saves the service's current effective image as the picture used for this
                    // round's result and submission.
                    Mat effectiveMat = parseImgService.getEffectiveMat();
                    scoreImgPath = saveBitmap(effectiveMat);
                }
            }, 600);
        }
    }

    /**
     * 倒计时回调
     */
    @Override
    public void onTimerCountCallBack(final long timeDistance) {
        // May be called off the UI thread, so the label update is posted with runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.countDownTime.setText("倒计时：" + MyUtil.divBigDecimal(timeDistance, 1000.00, 2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "s");
            }
        });

    }

    /**
     * 不打了
     */
    @Override
    public void onTimerStopCallBack() {
        // Runs the same end-of-round sequence as the finish callback, but inside runOnUiThread
        // because it touches views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                playSoundOrder(R.raw.start_shot_target);
                showEndView();

                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playEndSound();
                    }
                }, 504);

                releaseFixedCamera();
                submitResult();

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
     * 接收校正点回调
     */
    @Override
    public void onCorrectCallBack(List<ArucoCode> codeList) {
        // Drawn against the camera image size so marker outlines line up with the preview.
        binding.codeAdjustView.refreshView(codeList, mSelectSize.getWidth(), mSelectSize.getHeight());
        // With no markers in view, shooting is blocked and the counters read zero. The confirm
        // overlay is hidden only while confirmation has not yet been given.
        if (codeList == null || codeList.size() == 0) {
            binding.moveText.setVisibility(View.VISIBLE);
            setShotRegion(false);
            binding.targetCountAll.setText("0");
            binding.countDownTime.setText("倒计时：0s");

            if (!isAnalyzeSuccessClick) {
                binding.confirmBg.setVisibility(View.GONE);
            }
        } else {
            // A null stored list means the service has not yet kept any markers, so the adjust
            // prompt and confirm overlay show only on the first sighting.
            if (parseImgService.getArucoCodeList() == null) {
                playSoundOrder(R.raw.target_new_adjust);
                if (!isAnalyzeSuccessClick) {
                    binding.confirmBg.setVisibility(View.VISIBLE);
                }
            }

            binding.moveText.setVisibility(View.GONE);

            // The shot region comes back only once pre-round analysis is enabled, which happens
            // through the confirm button or at the end of a round.
            if (parseImgService.isUsePrepareAnalyze()) {
                setShotRegion(true);
            }
            // The number of visible marker codes is shown as the target count.
            binding.targetCountAll.setText(codeList.size() + "");
            binding.countDownTime.setText("倒计时：" + MyUtil.divBigDecimal(parseImgService.getMaxTime(), 1000.00, 2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "s");
        }
    }

    /**
     * 取消倒计时器
     */
    private void cancelPrepareTimer() {
        if (prepareTimer != null) {
            prepareTimer.cancel();
        }
    }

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
            // The tap is handed to the service; nothing here starts the countdown directly.
            parseImgService.prepare();
        } else if (view.getId() == R.id.re_prepare) {
            // Acts only while the countdown digits are shown. It undoes prepareShot's state and
            // camera lock, then tells the service to stop preparing.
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
            // After a 3 s hold, pre-round analysis is enabled only if the service holds at least
            // one marker; otherwise nothing changes and the overlay stays hidden.
            binding.keepStableTip.setVisibility(View.VISIBLE);
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.keepStableTip.setVisibility(View.GONE);
                    if (parseImgService.getArucoCodeList() != null && parseImgService.getArucoCodeList().size() > 0) {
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
     * 提交成绩
     */
    private void submitResult() {
        // Rounds with fewer than 4 targets are shown and voiced but never submitted.
        if (parseImgService.getTargetNum() < 4) {
            return;
        }
        submitResult(matchBean, scoreImgPath);
    }
}
