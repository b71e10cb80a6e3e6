/*
 * Runs one timed shooting round on a camera-tracked paper target for target types 10001 to 10006
 * and then shows the result. Camera frames go through onImageGetData into ParseImgServiceKnnBd.
 * That service reports marker detection, shots, timer ticks and the end of the round back through
 * its ScoreCallBack methods. A round follows a fixed order: the marker is detected and confirmed,
 * and the shot region is tapped. Then onBtnCallBack starts a 3-2-1 countdown that saves the
 * reference image and fixes the camera, and startPlay begins scoring. Each shot is appended to
 * scoreList and counted in scoreMsgBean or nowInCount. When the service reports the round finished
 * or its timer stopped, showEndView copies the totals into matchBean and displays them.
 */
package com.mirozo.app.artarget.newTarget.type10001_10006;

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
import com.mirozo.app.artarget.newTarget.bean.ATScoreMsgBean;
import com.mirozo.app.artarget.newTarget.bean.BulletPointBean;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.databinding.ActivityArTargetKnnBdBinding;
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
 * Acts as its own click handler, service callback and exposure tape listener, so all three paths
 * work on the same fields below.
 */
public class ATBdActivity extends BaseArTargetActivity implements View.OnClickListener, ParseImgServiceKnnBd.ScoreCallBack, TapeVerticalView.OnValueChangeListener {

    private ActivityArTargetKnnBdBinding binding;

    /**
     * Read from the intent extras and changed throughout: settings update gun type and distance,
     * and showEndView writes every result field into it, so it holds the last finished round.
     */
    private ATParamBean matchBean;
    private String scoreImgPath;
    /**
     * Per-ring counters and ring total for the ring-scored types; cleared only by clearRing in
     * prepareShot.
     */
    private ATScoreMsgBean scoreMsgBean = new ATScoreMsgBean();
    /**
     * Every shot of the current round in arrival order, cleared in prepareShot; showEndView relies
     * on this order for first-shot time and average speed and serializes the list as shootData.
     */
    private List<ATScoreBean> scoreList = new ArrayList<>();
    private ParseImgServiceKnnBd parseImgService;

    /**
     * True from the start of prepareShot until startPlay has run after the countdown, or until
     * re_prepare cancels; blocks a second prepare while one is pending.
     */
    private boolean isPrepare = false;
    private Timer prepareTimer;
    /**
     * Next countdown digit to display; the timer shows 3, 2, 1 and then resets it to 3, as
     * re_prepare also does when cancelling.
     */
    private int countDownNum = 3;
    /**
     * Set once the confirm button's delayed check finds a marker; afterwards onCorrectCallBack no
     * longer shows or hides confirmBg.
     */
    private boolean isAnalyzeSuccessClick = false;

    /**
     * Hits in the current round for the count-scored types 10003 to 10006; reset in prepareShot
     * and left untouched by ring-scored shots.
     */
    private int nowInCount;

    /**
     * The extra key "ATParamBean" must match the one onCreate reads, otherwise matchBean is null
     * and onCreate fails where it is first dereferenced.
     */
    public static void startActivity(Context context, ATParamBean param) {
        Intent intent = new Intent(context, ATBdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ATParamBean", param);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityArTargetKnnBdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        matchBean = getIntent().getExtras().getParcelable("ATParamBean");

        initPreviewSize(960, 540);
        initView();
        initEndView();

        // The callback dereferences parseImgService, which is only assigned further down in
        // onCreate, so it must not run before that assignment; it pushes the changed identify
        // mode, gun type and distance into the service and matchBean and refreshes their labels.
        initSettingMoreUtil(binding.outsideLayout, () -> {
            // 识别模式
            parseImgService.setIdentifyMode(identifyMode);
            refreshOutdoorTip(binding.outdoorTip);
            // 枪支类型
            matchBean.setGunType(gunType);
            binding.gunType.setText("枪支类型：" + matchBean.getGunType());
            // 射击距离
            matchBean.setShootDistance(shootDistance);
            binding.shootDistance.setText("射击距离：" + matchBean.getShootDistance());
        });

        refreshOutdoorTip(binding.outdoorTip);

        // The service gets the target type and is limited by the configured seconds and shot count
        // from matchBean; this activity registers itself for all of its callbacks.
        parseImgService = new ParseImgServiceKnnBd(this, matchBean.getTargetType());
        parseImgService.setScoreCallBack(this);
        parseImgService.setIdentifyMode(identifyMode);
        parseImgService.setMaxSecond(matchBean.getTargetSecond());
        parseImgService.setMaxCount(matchBean.getTargetTimes());

        // The configured seconds are shown without trailing zeros, e.g. a value of 30.00 is shown
        // as 30s.
        binding.countDownTime.setText("倒计时：" + matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");

        // 用户操作打点
        if (matchBean.getTargetType() == 10001) {
            postUserBehavior("开始使用", "头靶");
        } else if (matchBean.getTargetType() == 10002) {
            postUserBehavior("开始使用", "迷彩色头靶");
        } else if (matchBean.getTargetType() == 10003) {
            postUserBehavior("开始使用", "基本色胸靶");
        } else if (matchBean.getTargetType() == 10004) {
            postUserBehavior("开始使用", "基本色身靶");
        } else if (matchBean.getTargetType() == 10005) {
            postUserBehavior("开始使用", "SPD靶");
        } else if (matchBean.getTargetType() == 10006) {
            postUserBehavior("开始使用", "IPSC人型靶");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 用户操作打点
        if (matchBean.getTargetType() == 10001) {
            postUserBehavior("结束使用", "头靶");
        } else if (matchBean.getTargetType() == 10002) {
            postUserBehavior("结束使用", "迷彩色头靶");
        } else if (matchBean.getTargetType() == 10003) {
            postUserBehavior("结束使用", "基本色胸靶");
        } else if (matchBean.getTargetType() == 10004) {
            postUserBehavior("结束使用", "基本色身靶");
        } else if (matchBean.getTargetType() == 10005) {
            postUserBehavior("结束使用", "SPD靶");
        } else if (matchBean.getTargetType() == 10006) {
            postUserBehavior("结束使用", "IPSC人型靶");
        }

        // The countdown timer is cancelled here so its task stops posting UI updates once the
        // activity is destroyed.
        parseImgService.closeService();
        cancelPrepareTimer();
    }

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

        binding.shootAllCount.setText("" + matchBean.getTargetTimes());
        // Types 10001 and 10002 are scored in rings, so the live counter starts as "0环"; every
        // other type shows a hit count starting at 0.
        if (matchBean.getTargetType() == 10001 || matchBean.getTargetType() == 10002) {
            binding.shootNowRingTitle.setText("当前环数");
            binding.shootNowRing.setText("0环");
        } else {
            binding.shootNowRingTitle.setText("上靶数");
            binding.shootNowRing.setText("0");
        }
        binding.flashBtn.setOnClickListener(this);
        binding.settingBtn.setOnClickListener(this);

        binding.rePrepare.setOnClickListener(this);

        binding.confirmBtn.setOnClickListener(this);
    }

    private void initEndView() {
        binding.endOut.setOnClickListener(this);
        binding.endClose.setOnClickListener(this);

        binding.endTitle.setTypeface(MyUtil.getTypeface(ATBdActivity.this));

        // 靶纸图片
        if (matchBean.getTargetType() == 10001 || matchBean.getTargetType() == 10002) {
            // The end image box gets different sizes for the ring-scored types and the others.
            MyUtil.setMarginLayoutParams(binding.endScoreImg, screenHeight, 550, 386, 0, 0, 0, 0);
        } else {
            MyUtil.setMarginLayoutParams(binding.endScoreImg, screenHeight, 316, 450, 0, 0, 0, 0);
        }
        if (matchBean.getTargetType() == 10001 || matchBean.getTargetType() == 10002) {
            binding.endScoreAllTitle.setText("总环数");
        } else {
            binding.endScoreAllTitle.setText("上靶数");
        }
    }

    private boolean isEndViewShow() {
        return (binding.endLayout.getVisibility() == View.VISIBLE);
    }

    private void showEndView() {
        // The layouts are only made visible if hidden, but all results below are recomputed on
        // every call.
        if (!isEndViewShow()) {
            binding.endLayout.setVisibility(View.VISIBLE);
            binding.endLayoutBg.setVisibility(View.VISIBLE);
        }

        // Paper image size is stored with the result next to shootData; the end view uses the same
        // size when drawing the stored shot coordinates.
        matchBean.setTargetPaperWidth(parseImgService.getImgWidth());
        matchBean.setTargetPaperHeight(parseImgService.getImgHeight());

        // 总数或总环数
        if (matchBean.getTargetType() == 10001 || matchBean.getTargetType() == 10002) {
            binding.endCountAll.setText("" + scoreMsgBean.getAllRing());
            matchBean.setShootAllRing(BigDecimal.valueOf(scoreMsgBean.getAllRing()));
        } else {
            // Recounts hits from scoreList with the same rules as onScoreCallBack rather than
            // using nowInCount. For 10003 a hit is any score above 0 except exactly 3, for 10004
            // above 0 except exactly 4, and for 10005 and 10006 any score above 0. Example for
            // 10003: scores 0, 3, 2, 5 give a count of 2.
            int count = 0;
            for (int i = 0; i < scoreList.size(); i++) {
                if (matchBean.getTargetType() == 10003) {
                    if (scoreList.get(i).score.compareTo(BigDecimal.valueOf(0)) > 0 && scoreList.get(i).score.compareTo(BigDecimal.valueOf(3)) != 0) {
                        count++;
                    }
                } else if (matchBean.getTargetType() == 10004) {
                    if (scoreList.get(i).score.compareTo(BigDecimal.valueOf(0)) > 0 && scoreList.get(i).score.compareTo(BigDecimal.valueOf(4)) != 0) {
                        count++;
                    }
                } else if (matchBean.getTargetType() == 10005) {
                    if (scoreList.get(i).score.compareTo(BigDecimal.valueOf(0)) > 0) {
                        count++;
                    }
                } else if (matchBean.getTargetType() == 10006) {
                    if (scoreList.get(i).score.compareTo(BigDecimal.valueOf(0)) > 0) {
                        count++;
                    }
                }
            }
            binding.endCountAll.setText("" + count);
            matchBean.setShootAllCount(count);
        }

        // 射击总用时
        BigDecimal shootTime = MyUtil.divBigDecimal(parseImgService.getTimeDistance(), 1000.0, 2, BigDecimal.ROUND_DOWN);
        matchBean.setShootAllTime(shootTime);

        // 平均射速
        BigDecimal avgShootSpeed = null;
        if (scoreList.size() > 1) {
            avgShootSpeed = MyUtil.divBigDecimal(
                    scoreList.get(scoreList.size() - 1).time - scoreList.get(0).time,
                    1000 * (scoreList.size() - 1),
                    2, BigDecimal.ROUND_DOWN);
        }
        // 首枪时间
        BigDecimal firstGunTime = null;
        if (scoreList.size() > 0) {
            firstGunTime = MyUtil.divBigDecimal(scoreList.get(0).time - parseImgService.getEveryStartTime(),
                    1000.0, 3, BigDecimal.ROUND_DOWN);
        }

        matchBean.setAvgShootSpeed(avgShootSpeed);
        matchBean.setTotalBullets(scoreList.size());
        matchBean.setFirstGunTime(firstGunTime);
        matchBean.setTrainTime(parseImgService.getTrainTime());
        // HTML escaping is off so characters such as <, > and = in the serialized list are written
        // as they are.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        matchBean.setShootData(gson.toJson(scoreList));

        binding.endScoreTime.setText(shootTime.stripTrailingZeros().toPlainString() + "s");
        binding.endCountMax.setText("" + scoreList.size());
        if (avgShootSpeed != null) {
            binding.endAverageAll.setText("平均射速" + avgShootSpeed.stripTrailingZeros().toPlainString() + "s");
        } else {
            binding.endAverageAll.setText("平均射速0s");
        }

        // Only ring-scored types show the per-ring breakdown, which covers rings 10 down to 5.
        if (matchBean.getTargetType() == 10001 || matchBean.getTargetType() == 10002) {
            binding.endBottomLayout.setVisibility(View.VISIBLE);

            binding.endScore10.setText("" + scoreMsgBean.ringTime10);
            binding.endScore9.setText("" + scoreMsgBean.ringTime9);
            binding.endScore8.setText("" + scoreMsgBean.ringTime8);
            binding.endScore7.setText("" + scoreMsgBean.ringTime7);
            binding.endScore6.setText("" + scoreMsgBean.ringTime6);
            binding.endScore5.setText("" + scoreMsgBean.ringTime5);
        } else {
            binding.endBottomLayout.setVisibility(View.GONE);
        }

        // The disk cache is off so the image is read from the file countDown321 saved rather than
        // from a cached copy.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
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

                        // 设置子弹窟窿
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
        // The tape view reports a float, and the fractional part is dropped before the exposure
        // changes.
        changeExposure((int) value);
    }

    @Override
    protected void initCamera2Success() {
        // The exposure tape is shown only when an AE range exists with both bounds non-zero;
        // otherwise it keeps its layout visibility.
        if (exposureAeRanges != null && exposureAeRanges.getLower() != 0 && exposureAeRanges.getUpper() != 0) {
            binding.tapeLayout.setVisibility(View.VISIBLE);
            binding.tapeView.setValue(0, exposureAeRanges.getLower(), exposureAeRanges.getUpper(), 1, exposureAeRanges.getUpper() / 2);
        }

        parseImgService.setPrepareWidth(prepareWidth);
        // 设置标靶点击宽度
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.shotRegion.getLayoutParams();
        // Scales prepareWidth by the view height over the selected preview height, multiplying
        // before the integer division to keep precision, e.g. 300 * 1080 / 540 = 600.
        layoutParams.width = prepareWidth * mTextureView.getmRatioHeight() / mSelectSize.getHeight();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.shotRegion.setLayoutParams(layoutParams);
    }

    @Override
    protected void onImageGetData(MatUtils.YuvByte yuvByte) {
        super.onImageGetData(yuvByte);
        // Rotation passed to the service is displayRotation quarter turns minus
        // mCameraSensorOrientation, e.g. 1 and 90 give 0, and 0 and 90 give -90.
        parseImgService.setParseImg(yuvByte, displayRotation * 90 - mCameraSensorOrientation);
    }

    @Override
    protected void onCameraOpened() {
        // Width left beside the camera preview; paramLayout is widened to fill it only when it
        // exceeds what MyUtil.mm2px returns for 404.
        int left = binding.outsideLayout.getWidth() - mTextureView.getmRatioWidth();

        if (left > (int) MyUtil.mm2px(getResources(), 404)) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.paramLayout.getLayoutParams();
            layoutParams.width = left;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.paramLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onScoreCallBack(KnnScorePoint scorePoint) {
        // Each shot is recorded before any scoring branch runs, so scoreList.size() counts every
        // shot, hits and misses alike.
        ATScoreBean scoreBean = new ATScoreBean();
        scoreBean.score = scorePoint.score;
        scoreBean.x = scorePoint.scoreX;
        scoreBean.y = scorePoint.scoreY;
        scoreBean.time = scorePoint.time;
        scoreList.add(scoreBean);

        // The count-scored hit rules match the recount in showEndView. A hit plays the shoot-in
        // sound, uses the fire colour and increments nowInCount; anything else plays the shoot-out
        // sound with the invalid colour.
        if (matchBean.getTargetType() == 10003) {
            if (scorePoint.score.compareTo(BigDecimal.valueOf(0)) > 0 && scorePoint.score.compareTo(BigDecimal.valueOf(3)) != 0) {
                playSound(isUseGunSound ? R.raw.target_gun_shoot_in : R.raw.target_shoot_in);
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
                nowInCount++;
            } else {
                playSound(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
            }
            binding.shootNowRing.setText(nowInCount + "");
        } else if (matchBean.getTargetType() == 10004) {
            if (scorePoint.score.compareTo(BigDecimal.valueOf(0)) > 0 && scorePoint.score.compareTo(BigDecimal.valueOf(4)) != 0) {
                playSound(isUseGunSound ? R.raw.target_gun_shoot_in : R.raw.target_shoot_in);
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
                nowInCount++;
            } else {
                playSound(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
            }
            binding.shootNowRing.setText(nowInCount + "");
        } else if (matchBean.getTargetType() == 10005) {
            if (scorePoint.score.compareTo(BigDecimal.valueOf(0)) > 0) {
                playSound(isUseGunSound ? R.raw.target_gun_shoot_in : R.raw.target_shoot_in);
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
                nowInCount++;
            } else {
                playSound(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
            }
            binding.shootNowRing.setText(nowInCount + "");
        } else if (matchBean.getTargetType() == 10006) {
            if (scorePoint.score.compareTo(BigDecimal.valueOf(0)) > 0) {
                playSound(isUseGunSound ? R.raw.target_gun_shoot_in : R.raw.target_shoot_in);
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
                nowInCount++;
            } else {
                playSound(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
            }
            binding.shootNowRing.setText(nowInCount + "");
        } else {
            if (scorePoint.score.compareTo(BigDecimal.valueOf(0)) == 0) {
                playSound(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
            } else if (scorePoint.score.compareTo(BigDecimal.valueOf(4)) == 0) {
                playSound(isUseGunSound ? R.raw.target_gun_shoot_4 : R.raw.target_shoot_4);
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
                scoreMsgBean.ringTime4++;
            } else if (scorePoint.score.compareTo(BigDecimal.valueOf(5)) == 0) {
                playSound(isUseGunSound ? R.raw.target_gun_shoot_5 : R.raw.target_shoot_5);
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
                scoreMsgBean.ringTime5++;
            } else if (scorePoint.score.compareTo(BigDecimal.valueOf(6)) == 0) {
                playSound(isUseGunSound ? R.raw.target_gun_shoot_6 : R.raw.target_shoot_6);
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
                scoreMsgBean.ringTime6++;
            } else if (scorePoint.score.compareTo(BigDecimal.valueOf(7)) == 0) {
                playSound(isUseGunSound ? R.raw.target_gun_shoot_7 : R.raw.target_shoot_7);
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
                scoreMsgBean.ringTime7++;
            } else if (scorePoint.score.compareTo(BigDecimal.valueOf(8)) == 0) {
                playSound(isUseGunSound ? R.raw.target_gun_shoot_8 : R.raw.target_shoot_8);
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
                scoreMsgBean.ringTime8++;
            } else if (scorePoint.score.compareTo(BigDecimal.valueOf(9)) == 0) {
                playSound(isUseGunSound ? R.raw.target_gun_shoot_9 : R.raw.target_shoot_9);
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
                scoreMsgBean.ringTime9++;
            } else if (scorePoint.score.compareTo(BigDecimal.valueOf(10)) == 0) {
                playSound(isUseGunSound ? R.raw.target_gun_shoot_10 : R.raw.target_shoot_10);
                binding.shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
                scoreMsgBean.ringTime10++;
            }
            binding.shootNowRing.setText(scorePoint.score.stripTrailingZeros().toPlainString() + "环");
        }

        //********** 设置子弹窟窿 **********
        binding.bulletLayout.setPoint(new BulletPointBean(scorePoint.pointX, scorePoint.pointY, scoreBean.score), mSelectSize.getWidth(), mSelectSize.getHeight());
        binding.shootNowCount.setText("" + scoreList.size());

        //********** 设置射击动画 **********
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

    @Override
    public void onScoreFinishCallBack() {
        // Round finished: show and upload the result and release the fixed camera. After one
        // second the shot region, the exposure tape and the service's prepare analysis come back
        // so a new round can be started.
        playSoundOrder(R.raw.start_shot_target);
        showEndView();
        submitResult();
        releaseFixedCamera();
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 显示射击区域、参数选项卡
                setShotRegion(true);
                showTapeIfSupported(binding.tapeLayout);
                parseImgService.setUsePrepareAnalyze(true);
            }
        }, 1000);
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

    private void prepareShot() {
        // Ignores repeated triggers while a countdown is pending; isPrepare is only cleared once
        // startPlay has run or re_prepare cancels.
        if (!isPrepare) {
            isPrepare = true;

            // 隐藏射击区域
            setShotRegion(false);
            nowInCount = 0;
            if (matchBean.getTargetType() == 10001 || matchBean.getTargetType() == 10002) {
                binding.shootNowRing.setText("0环");
            } else {
                binding.shootNowRing.setText(nowInCount + "");
            }
            binding.shootNowCount.setText("0");
            binding.countDownTime.setText("倒计时：" + matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");

            // 重置数据
            scoreList.clear();
            binding.bulletLayout.clearPoint();
            scoreMsgBean.clearRing();

            closeEndView();
            playSoundOrder(R.raw.score_prepare);
            // The countdown starts 600 ms after the prepare sound is queued.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    countDown321();
                }
            }, 600);
        }
    }

    private void countDown321() {
        // Any previous timer is cancelled first; because cancelPrepareTimer sets the field to
        // null, a new Timer is always created below.
        cancelPrepareTimer();
        // The reference image is saved before the countdown, and this path is what showEndView
        // later loads.
        scoreImgPath = saveBitmap(parseImgService.getEffectiveMat());

        if (prepareTimer == null) {
            prepareTimer = new Timer();
        }
        // Ticks at 0, 1000, 2000 and 3000 ms. The first three show 3, 2 and 1, and the "2" tick
        // fixes the camera and hides the exposure tape. The fourth stops the timer, resets the
        // digit and starts play 100 ms later. Each tick is posted to the UI thread because
        // TimerTask runs on the timer's own thread.
        prepareTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the tick when ActivityCollector no longer lists nowClass, so the
                        // views of a finished activity are not touched.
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
        if (prepareTimer != null) {
            prepareTimer.cancel();
            prepareTimer = null;
        }
    }

    @Override
    public void onTimerCountCallBack(long timeDistance) {
        // Both timer callbacks post to the UI thread before touching views. The value is shown
        // under the countdown label in seconds cut to two decimals, e.g. 4567 becomes 4.56s.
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
                playSoundOrder(R.raw.start_shot_target);
                // The time-out path also records a shoot score of 0 in matchBean before building
                // the end view; the score-finish path does not set it.
                matchBean.setShootScore(BigDecimal.valueOf(0));
                showEndView();
                submitResult();
                releaseFixedCamera();
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 显示射击区域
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
        // The overlay is refreshed on every result, including null, with the preview size.
        binding.codeAdjustView.refreshView(arucoCode, mSelectSize.getWidth(), mSelectSize.getHeight());

        // No marker: ask the user to move, hide the shot region and, until confirmed once, hide
        // the confirm prompt.
        if (arucoCode == null) {
            binding.moveText.setVisibility(View.VISIBLE);
            setShotRegion(false);
            if (!isAnalyzeSuccessClick) {
                binding.confirmBg.setVisibility(View.GONE);
            }
        } else {
            // A marker arrives while the service still holds none, so the adjust sound plays and,
            // before the first confirmation, the confirm prompt appears. The shot region reappears
            // only once prepare analysis is enabled.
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

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both exit buttons close the service before finish, and onDestroy closes it again.
        if (id == R.id.out_btn) {
            playSound(R.raw.sound_click);
            parseImgService.closeService();
            finish();
        } else if (id == R.id.flash_btn) {
            playSound(R.raw.sound_click);
            // The icon follows the boolean that setFlash returns.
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
            // Tapping the shot region only asks the service to prepare; the countdown itself
            // starts from onBtnCallBack.
            parseImgService.prepare();
        } else if (id == R.id.re_prepare) {
            // Acts only while the countdown digits are visible, and does nothing otherwise. It
            // restores what prepareShot and countDown321 changed and tells the service to stop
            // preparing.
            if (binding.countDownTextLayout.getVisibility() == View.VISIBLE) {
                cancelPrepareTimer();
                binding.countDownTextLayout.setVisibility(View.GONE);
                countDownNum = 3;
                isPrepare = false;

                // 显示射击区域、参数选项卡
                setShotRegion(true);
                showTapeIfSupported(binding.tapeLayout);
                releaseFixedCamera();
                parseImgService.stopPrepare();
            }
        } else if (id == R.id.confirm_btn) {
            // The tip shows at once and confirmBg is hidden right away. After 3000 ms the marker
            // is checked again, and prepare analysis and the confirmation are recorded only if the
            // service still holds a marker then. If not, nothing is enabled and confirmBg stays
            // hidden until onCorrectCallBack shows it again.
            binding.keepStableTip.setVisibility(View.VISIBLE);
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.keepStableTip.setVisibility(View.GONE);
                    if (parseImgService.getArucoCode() != null) {
                        // 靶纸分析完成
                        parseImgService.setUsePrepareAnalyze(true);
                        // 显示射击区域
                        setShotRegion(true);
                        isAnalyzeSuccessClick = true;
                    }
                }
            }, 3000);
            binding.confirmBg.setVisibility(View.GONE);
        }
    }

    private void submitResult() {
        submitResult(matchBean, scoreImgPath);
    }
}
