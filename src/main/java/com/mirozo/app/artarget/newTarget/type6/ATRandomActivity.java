/*
 * Runs a timed, camera-scored drill in which the shooter must hit coloured shapes in a random
 * order. The user first calibrates through adjustClick and confirms with start_analyze. A tap on
 * the shot region, or onBtnCallBack from the service, then starts prepareShot. A chain of timers
 * follows: a 600 ms pause, then a colour sequence of 500 ms per colour, then a 3-2-1 countdown
 * that locks the camera, after which ParseImgServiceRandom begins scoring. Each hit comes back
 * through onScoreCallBack into scoreList, and either finish callback computes the end summary,
 * submits it and re-arms the UI. isPrepare, isStartShot, colorNum and countDownNum carry state
 * between these asynchronous steps.
 */
package com.mirozo.app.artarget.newTarget.type6;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mirozo.app.R;
import com.mirozo.app.artarget.base.BaseArTargetActivity;
import com.mirozo.app.artarget.newTarget.bean.ATParamBean;
import com.mirozo.app.artarget.newTarget.bean.ATScoreBean;
import com.mirozo.app.artarget.newTarget.bean.BulletPointBean;
import com.mirozo.app.artarget.newTarget.bean.ColorBean;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.databinding.ActivityArTargetRandomBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.tapeView.TapeVerticalView;
import com.mirozo.cvtarget.utils.MatUtils;
import com.mirozo.cvtarget.utils.ScorePoint;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;


public class ATRandomActivity extends BaseArTargetActivity implements View.OnClickListener, ParseImgServiceRandom.ScoreCallBack, TapeVerticalView.OnValueChangeListener {
    //界面
    private ActivityArTargetRandomBinding binding;

    /**
     * Created in onCreate and used for the whole lifetime; it takes camera frames and drives every
     * callback this activity implements.
     */
    private ParseImgServiceRandom parseImgServiceRandom;

    /**
     * Built once on first use and restarted for every later round, so its duration comes from the
     * colour list size when it was first created.
     */
    private CountDownTimer colorTimer;

    /**
     * Shows the service's colour list; it is refreshed after the colour sequence ends and after
     * every shot.
     */
    private ColorAdapter adapter;

    //成绩数据
    private List<ATScoreBean> scoreList = new ArrayList<>();

    /**
     * Read from the launching intent; onCreate and the settings callback fill it, showEndView
     * writes the results into it, and submitResult sends it.
     */
    private ATParamBean matchBean;

    /**
     * Drives the 3-2-1 countdown; like colorTimer it is created once and then restarted.
     */
    private CountDownTimer prepareTimer;

    /**
     * Set when the countdown finishes, from the saved compare Mat, and passed along with matchBean
     * when the result is submitted.
     */
    private String scoreImgPath;

    //防止连点
    private boolean isPrepare = false;

    /**
     * True from prepareShot until either finish callback; while it is set, start_analyze does not
     * bring back the shot region.
     */
    private boolean isStartShot = false;

    /**
     * Index of the colour that the next colorTimer tick shows; onFinish resets it to 0.
     */
    private int colorNum = 0;

    /**
     * Digit shown by the next prepare tick; it counts down 3, 2, 1 and is reset to 3 on finish or
     * when re_prepare cancels.
     */
    private int countDownNum = 3;

    /**
     * Passes the parameters under the "ATParamBean" key, the same key onCreate reads back.
     */
    public static void startActivity(Context activity, ATParamBean atParamBean) {
        Intent intent = new Intent(activity, ATRandomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ATParamBean", atParamBean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityArTargetRandomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        matchBean = getIntent().getExtras().getParcelable("ATParamBean");
        initPreviewSize(960, 540);
        // The service must be configured here, before initColorRecyclerView, because the adapter
        // is built from the service's colour list.
        parseImgServiceRandom = new ParseImgServiceRandom();
        parseImgServiceRandom.setMaxSecond(matchBean.getTargetSecond());
        parseImgServiceRandom.setIdentifyMode(identifyMode);
        parseImgServiceRandom.setScoreCallBack(this);
        initView();
        initColorRecyclerView();
        initEndView();
        // The settings callback writes the new gun type and distance into matchBean, so results
        // submitted later carry the changed values, not the ones passed at launch.
        initSettingMoreUtil(binding.outsideLayout, () -> {
            parseImgServiceRandom.setIdentifyMode(identifyMode);
            refreshOutdoorTip(binding.outdoorTip);
            matchBean.setGunType(gunType);
            binding.gunType.setText("枪支类型：" + matchBean.getGunType());
            matchBean.setShootDistance(shootDistance);
            binding.shootDistance.setText("射击距离：" + matchBean.getShootDistance());
        });
        refreshOutdoorTip(binding.outdoorTip);
        binding.countDownTime.setText("计时：0s");
        postUserBehavior("开始使用", "几何随机靶");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        postUserBehavior("结束使用", "几何随机靶");
        // Detaches this activity as the score callback before the service is closed.
        parseImgServiceRandom.setScoreCallBack(null);
        parseImgServiceRandom.closeService();
        cancelPrepareTimer();
        cancelColorTimer();
    }

    private void initView(){
        binding.tapeView.setOnValueChangeListener(this);
        binding.shotRegion.setOnClickListener(this);
        binding.outBtn.setOnClickListener(this);
        binding.correctBtn.setOnClickListener(this);
        binding.startAnalyze.setOnClickListener(this);
        binding.restartCorrect.setOnClickListener(this);

        // mTextureView has to be assigned before initTextureView, which the base class uses to set
        // up the preview.
        mTextureView = binding.textureView;
        initTextureView();
        binding.targetType.setText("打靶模式：" + matchBean.getTargetTypeName());
        binding.gunType.setText("枪支类型：" + matchBean.getGunType());
        binding.shootDistance.setText("射击距离：" + matchBean.getShootDistance());
        binding.targetPaperType.setText("靶纸类型：" + matchBean.getTargetPaperName());
        binding.flashBtn.setOnClickListener(this);
        binding.settingBtn.setOnClickListener(this);
        binding.rePrepare.setOnClickListener(this);
    }

    private void initColorRecyclerView(){
        binding.colorRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.colorRecyclerView.addItemDecoration(new VerticalItemDecoration((int) MyUtil.mm2px(getResources(),26),
                getResources().getColor(R.color.transparent),0,false));
        // The adapter holds the list the service returns at this point; later refreshes go through
        // setNewData.
        adapter = new ColorAdapter(parseImgServiceRandom.getColorList());
        binding.colorRecyclerView.setAdapter(adapter);
    }

    private void initEndView(){
        binding.endOut.setOnClickListener(this);
        binding.endClose.setOnClickListener(this);
        binding.endTitle.setTypeface(MyUtil.getTypeface(this));
    }

    private boolean isEndViewShow(){
        return binding.endLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Builds the round summary from scoreList and the service timing, stores it in matchBean and
     * shows it. It runs before submitResult in both finish paths.
     */
    private void showEndView(){
        if (!isEndViewShow()) {
            mTextureView.setVisibility(View.INVISIBLE);
            binding.endLayout.setVisibility(View.VISIBLE);
            binding.endLayoutBg.setVisibility(View.VISIBLE);
        }
        // Elapsed time in milliseconds becomes seconds with 2 decimals, truncated: 4567 ms gives
        // 4.56.
        BigDecimal bigTimeDistance = MyUtil.divBigDecimal(parseImgServiceRandom.getTimeDistance(),1000,2,BigDecimal.ROUND_DOWN);
        double score;
        // Example: 4.00 s and 6 shots give 100 - 15 - 10 = 75. 2.00 s and 5 shots give 105, which
        // is clamped to 100. Over 10 s or over 10 shots always scores 0.
        if (bigTimeDistance.doubleValue() > 10d || scoreList.size() > 10) {
            score = 0;
        } else {
            score = 100 - (bigTimeDistance.doubleValue() - 2.5) * 10 - (scoreList.size() - 5) * 10;
        }
        if (score < 0) {
            score = 0;
        } else if (score > 100) {
            score = 100;
        }
        BigDecimal bigScore = BigDecimal.valueOf(score).setScale(2, BigDecimal.ROUND_DOWN);
        matchBean.setShootAllTime(bigTimeDistance);
        matchBean.setShootScore(bigScore);
        //统计有效子弹数
        int count = 0;
        for (int i = 0; i < scoreList.size(); i++) {
            // Only shots with a positive score count as effective; setTotalBullets below counts
            // every shot.
            if (scoreList.get(i).score.compareTo(BigDecimal.valueOf(0)) > 0) {
                count++;
            }
        }
        matchBean.setShootAllCount(count);
        //计算全部平均射速
        BigDecimal avgShootSpeed = null;
        // The average interval needs at least two shots. With shots at 1000 ms and 4000 ms out of
        // 4 shots, it is 3000 / 3000 = 1.00 s.
        if (scoreList.size() > 1) {
            avgShootSpeed = MyUtil.divBigDecimal(scoreList.get(scoreList.size() - 1).time - scoreList.get(0).time,
                    (scoreList.size() - 1) * 1000, 2, BigDecimal.ROUND_DOWN);
        }
        //计算首枪时间
        BigDecimal firstShootTime = null;
        if (scoreList.size() > 0) {
            // Time of the first shot after the service's start time, kept to 3 decimals, finer
            // than the other values.
            firstShootTime = MyUtil.divBigDecimal(scoreList.get(0).time - parseImgServiceRandom.getEveryStartTime(),
                    1000, 3, BigDecimal.ROUND_DOWN);
        }
        matchBean.setAvgShootSpeed(avgShootSpeed);
        matchBean.setTotalBullets(scoreList.size());
        matchBean.setFirstGunTime(firstShootTime);
        matchBean.setTrainTime(parseImgServiceRandom.getTrainTime());
        // HTML escaping is disabled so the JSON stored in matchBean keeps its characters literally
        // rather than as unicode escapes.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        matchBean.setShootData(gson.toJson(scoreList));
        // The random order is stored only when the service has a non-empty colour key list;
        // otherwise matchBean keeps whatever value it had.
        if (parseImgServiceRandom.getColorKeyList() != null && parseImgServiceRandom.getColorKeyList().size() > 0) {
            matchBean.setRandomOrder(gson.toJson(parseImgServiceRandom.getColorKeyList()));
        }
        binding.endScoreTime.setText(bigTimeDistance.stripTrailingZeros().toPlainString() + "s");
        binding.endScoreAll.setText(bigScore.stripTrailingZeros().toPlainString());
        if (avgShootSpeed != null) {
            binding.endAverageAll.setText("平均射速" + avgShootSpeed.stripTrailingZeros().toPlainString() + "s");
        } else {
            binding.endAverageAll.setText("平均射速0s");
        }
        binding.endCountAll.setText(scoreList.size() + "");
    }

    /**
     * Brings back the camera preview only if the summary is showing, so calling it twice does
     * nothing extra.
     */
    private void closeEndView(){
        if (isEndViewShow()) {
            mTextureView.setVisibility(View.VISIBLE);
            binding.endLayout.setVisibility(View.GONE);
            binding.endLayoutBg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChange(float progress) {
        // The tape reports a float, which is cut to an int exposure value.
        changeExposure((int)progress);
    }

    @Override
    protected void initCamera2Success() {
        // The exposure tape appears only when the camera reports a non-zero range, and it starts
        // at half the upper bound.
        if (exposureAeRanges != null
                && exposureAeRanges.getLower() != 0
                && exposureAeRanges.getUpper() != 0) {
            binding.tapeLayout.setVisibility(View.VISIBLE);
            binding.tapeView.setValue(0,exposureAeRanges.getLower(),exposureAeRanges.getUpper(),1,
                    exposureAeRanges.getUpper() / 2);
        }
        parseImgServiceRandom.setPrepareWidth(prepareWidth);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.shotRegion.getLayoutParams();
        // Scales prepareWidth from camera pixels to view pixels. With a ratio height of 1080,
        // prepareWidth 270 and a selected height of 540, the width is 540 px; multiplying before
        // dividing keeps the integer result exact.
        layoutParams.width = mTextureView.getmRatioHeight() * prepareWidth / mSelectSize.getHeight();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.shotRegion.setLayoutParams(layoutParams);
    }

    @Override
    protected void onImageGetData(MatUtils.YuvByte yuvByte) {
        super.onImageGetData(yuvByte);
        // Rotation is displayRotation * 90 minus the sensor orientation; for example 0 and 90 give
        // -90.
        parseImgServiceRandom.setParseImg(yuvByte,displayRotation * 90 - mCameraSensorOrientation);
    }

    @Override
    protected void onCameraOpened() {
        // Gives the parameter panel all the width left beside the preview, but only when that
        // exceeds the mm2px size of 404.
        int residueWidth = binding.outsideLayout.getWidth() - mTextureView.getmRatioWidth();
        if (residueWidth > (int)MyUtil.mm2px(getResources(),404)) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)binding.paramLayout.getLayoutParams();
            layoutParams.width = residueWidth;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.paramLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onScoreCallBack(ScorePoint scorePoint, int count) {
        //播放枪响或者有效击中音效
        if (scorePoint.score.compareTo(BigDecimal.valueOf(0)) > 0) {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_in : R.raw.target_shoot_in);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
        } else {
            playSound(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
        }
        ATScoreBean atScore = new ATScoreBean();
        atScore.score = scorePoint.score;
        atScore.x = scorePoint.x;
        atScore.y = scorePoint.y;
        atScore.time = scorePoint.time;
        scoreList.add(atScore);
        // The point is given together with the camera frame size so the bullet layout can place it
        // relative to the analysed image.
        binding.bulletLayout.setPoint(new BulletPointBean(scorePoint.x,scorePoint.y,atScore.score),
                mSelectSize.getWidth(),mSelectSize.getHeight());
        binding.shootAllCount.setText(scoreList.size() + "");
        adapter.setNewData(parseImgServiceRandom.getColorList());

        if (isUseGunFire) {
            // The fire animation is chosen only for these two gun-type strings; for any other type
            // the image keeps the resource it had before.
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

    @Override
    public void onScoreFinishCallBack() {
        playSoundOrder(R.raw.start_shot_target);
        isStartShot = false;
        binding.colorRecyclerView.setVisibility(View.GONE);
        showEndView();
        binding.correctBtn.setVisibility(View.VISIBLE);
        submitResult();
        releaseFixedCamera();
        // The shot region, the exposure tape and re-analysis come back only after a one-second
        // delay.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setShotRegion(true);
                showTapeIfSupported(binding.tapeLayout);
                parseImgServiceRandom.setAgainAnalyze(false);
            }
        },1000);
    }

    @Override
    public void onBtnCallBack() {
        prepareShot();
    }

    /**
     * The isPrepare guard drops repeated starts. It is cleared only 100 ms after the countdown
     * hands over to the service, or by re_prepare, so a start during the colour sequence is
     * ignored.
     */
    private void prepareShot(){
        if (isPrepare) {
            return;
        }
        isPrepare = true;
        isStartShot = true;
        setShotRegion(false);
        scoreList.clear();
        binding.shootAllCount.setText("0");
        binding.bulletLayout.clearPoint();
        // Clears the previous round's shots and timing before the colour sequence begins, so
        // showEndView sees only this round.
        parseImgServiceRandom.resetTimeDistance();
        binding.countDownTime.setText("计时：0");
        closeEndView();
        binding.correctBtn.setVisibility(View.INVISIBLE);
        //等待准备
        playSound(R.raw.score_prepare);
        // The 600 ms delay lets the prepare sound start before the colour voices are queued.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startColorTimer();
            }
        },600);
    }

    /**
     * Shows each colour for 500 ms; four colours give a 2000 ms timer ticking every 500 ms.
     * onFinish then shows the order list and starts the countdown.
     */
    private void startColorTimer(){
        cancelColorTimer();
        //生成颜色序列
        parseImgServiceRandom.getRandomColorList();
        for (int i = 0; i < parseImgServiceRandom.getColorList().size(); i++) {
            //播放语音
            playSoundOrder(parseImgServiceRandom.getColorList().get(i).colorRaw);
        }
        if (colorTimer == null) {
            colorTimer = new CountDownTimer(500 * (parseImgServiceRandom.getColorList().size()), 500) {
                @Override
                public void onTick(long l) {
                    // Skips UI updates once the activity is no longer registered in
                    // ActivityCollector.
                    if (!ActivityCollector.isActivityExist(nowClass)) {
                        return;
                    }
                    // Guards against an extra tick reading past the end of the colour list.
                    if (colorNum >= parseImgServiceRandom.getColorList().size()) {
                        return;
                    }
                    binding.colorTipsBg.setBackgroundColor(parseImgServiceRandom.getColorList().get(colorNum).color);
                    binding.colorTipsText.setText(parseImgServiceRandom.getColorList().get(colorNum).colorName);
                    binding.colorTipsBg.setVisibility(View.VISIBLE);
                    colorNum++;
                }

                @Override
                public void onFinish() {
                    binding.colorTipsBg.setVisibility(View.GONE);
                    colorNum = 0;
                    //显示顺序列表
                    adapter.setNewData(parseImgServiceRandom.getColorList());
                    binding.colorRecyclerView.setVisibility(View.VISIBLE);
                    startPrepareTimer();
                }
            };
        }
        colorTimer.start();
    }

    private void cancelColorTimer(){
        if (colorTimer != null) {
            colorTimer.cancel();
        }
    }

    /**
     * A countdown of 3000 ms with 1000 ms ticks shows 3, 2, 1. At the finish it captures the
     * reference image and starts scoring in the service.
     */
    private void startPrepareTimer() {
        cancelPrepareTimer();
        if (prepareTimer == null) {
            prepareTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (!ActivityCollector.isActivityExist(nowClass)) {
                        return;
                    }
                    // On the second tick the camera is fixed and the exposure tape hidden, so
                    // exposure cannot change once the reference image is near.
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
                    // The compare Mat is saved at the moment shooting starts, and its path becomes
                    // scoreImgPath for the submitted result.
                    scoreImgPath = saveBitmap(parseImgServiceRandom.getCompareMat());
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // isPrepare is released only after the service has started, so a new
                            // start cannot overlap this one.
                            parseImgServiceRandom.startCountDownPlay();
                            isPrepare = false;
                        }
                    },100);
                }
            };
        }
        prepareTimer.start();
    }

    private void cancelPrepareTimer(){
        if (prepareTimer != null) {
            prepareTimer.cancel();
        }
    }

    @Override
    public void onTimerCountCallBack(long time) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Milliseconds become seconds with 2 truncated decimals and no trailing zeros:
                // 12345 shows 12.34s and 5000 shows 5s.
                binding.countDownTime.setText("倒计时：" + MyUtil.divBigDecimal(time,1000,2,BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "s");
            }
        });
    }

    @Override
    public void onTimerStopCallBack() {
        // Posted to the UI thread so the view updates run there whatever thread calls this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                playSoundOrder(R.raw.start_shot_target);
                binding.colorRecyclerView.setVisibility(View.GONE);
                isStartShot = false;
                showEndView();
                submitResult();
                binding.correctBtn.setVisibility(View.VISIBLE);
                releaseFixedCamera();
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setShotRegion(true);
                        showTapeIfSupported(binding.tapeLayout);
                        parseImgServiceRandom.setAgainAnalyze(false);
                    }
                },1000);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.out_btn) {
            playSound(R.raw.sound_click);
            // Before leaving, the calibrate button image and the calibration preview are reset.
            binding.correctBtn.setImageResource(R.mipmap.ar_target_mutil_start_correct_u);
            binding.correctImg.setImageBitmap(null);
            finish();
        } else if (view.getId() == R.id.correct_btn) {
            adjustClick();
            binding.keepStableTip.setVisibility(View.GONE);
        } else if (view.getId() == R.id.start_analyze) {
            playSound(R.raw.sound_click);
            binding.judgeAnalyzeLayout.setVisibility(View.GONE);
            binding.keepStableTip.setVisibility(View.VISIBLE);
            // Message handling is switched on either way, but the shot region is shown only when
            // no round is running.
            if (!isStartShot) {
                setShotRegion(true);
            }
            parseImgServiceRandom.setHandleMsg(true);
        } else if (view.getId() == R.id.restart_correct) {
            binding.judgeAnalyzeLayout.setVisibility(View.GONE);
            adjustClick();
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
            binding.correctBtn.setImageResource(R.mipmap.ar_target_mutil_start_correct_u);
            binding.correctImg.setImageBitmap(null);
            finish();
        } else if (view.getId() == R.id.shot_region) {
            // A tap on the shot region only calls the service's prepare.
            parseImgServiceRandom.prepare();
        } else if (view.getId() == R.id.re_prepare) {
            // Cancelling works only during the numeric countdown. It undoes everything prepareShot
            // set up and releases the fixed camera.
            if (binding.countDownTextLayout.getVisibility() == View.VISIBLE) {
                cancelPrepareTimer();
                binding.countDownTextLayout.setVisibility(View.GONE);
                countDownNum = 3;
                isPrepare = false;
                setShotRegion(true);
                showTapeIfSupported(binding.tapeLayout);
                binding.correctBtn.setVisibility(View.VISIBLE);
                releaseFixedCamera();
            }
        }
    }

    private void setShotRegion(boolean showRegion){
        if (showRegion) {
            binding.shotRegion.setVisibility(View.VISIBLE);
        } else {
            binding.shotRegion.setVisibility(View.GONE);
        }
    }

    /**
     * Starts calibration; the result comes back asynchronously through CompareMatCallBack.
     */
    private void adjustClick(){
        //防止连点启动多个相同服务
        boolean canClick = true;
        long nowClickTime = System.currentTimeMillis();
        if (binding.correctBtn.getTag() != null) {
            // The time of the last click is kept as the button's tag. It is updated even when a
            // click is rejected, so with clicks at 0, 300 and 900 ms only the one at 300 is
            // dropped.
            long lastClickTime = ((long) binding.correctBtn.getTag());
            if (nowClickTime - lastClickTime < 500) {
                canClick = false;
            }
        }
        binding.correctBtn.setTag(nowClickTime);
        if (!canClick) {
            return;
        }
        // Turns off message handling while calibrating; start_analyze turns it back on once the
        // user accepts the result.
        parseImgServiceRandom.setHandleMsg(false);
        playSound(R.raw.sound_click);
        binding.correctText.setText("校准中...");
        parseImgServiceRandom.setCompareMat(1, new ParseImgImplRandom.CompareMatCallBack() {
            @Override
            public void onCallBack(int count, Bitmap bitmap) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                if (bitmap != null) {
                    binding.correctImg.setImageBitmap(bitmap);
                } else {
                    binding.correctImg.setImageBitmap(null);
                }
                // A zero identify score means calibration failed. A non-empty unidentifiable array
                // means some shapes were not found. Only a full match shows the confirm layout.
                if (count == 0) {
                    MyToast.showText(ATRandomActivity.this,"校准失败,请重试");
                    binding.correctText.setText("校准失败");
                } else {
                    if (parseImgServiceRandom.getUnidentifiableScore() != null && parseImgServiceRandom.getUnidentifiableScore().length > 0) {
                        MyToast.showText(ATRandomActivity.this,"缺少图形");
                        binding.correctText.setText("校准缺失");
                    } else {
                        binding.judgeAnalyzeLayout.setVisibility(View.VISIBLE);
                        binding.correctText.setText("已获取校准图");
                    }
                }
            }
        });
    }

    private void submitResult(){
        submitResult(matchBean,scoreImgPath);
    }

    /**
     * Draws each colour entry from its drawable resource in the order the service's list gives.
     */
    public class ColorAdapter extends BaseQuickAdapter<ColorBean, BaseViewHolder> {

        public ColorAdapter(List<ColorBean> data) {
            super(R.layout.item_ar_target_random_color, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ColorBean item) {
            ImageView colorImg = helper.getView(R.id.color_img);
            // The resource is decoded every time a row is bound, and its pixel size and
            // screenHeight give the image's layout size.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),item.colorImg);
            MyUtil.setMarginLayoutParams(colorImg,screenHeight,bitmap.getWidth(),bitmap.getHeight(),0,0,0,0);
            colorImg.setImageBitmap(bitmap);
        }
    }
}
