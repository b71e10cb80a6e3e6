/*
 * Runs a camera-driven shooting session on two targets at once. Preview frames go to a
 * ParseImgServiceKnnTwoAccuracy, which calls back here when the marker is found or lost, when a
 * hit is scored on the left (type 0) or right target, and when a round ends by count or by timer.
 * A round runs in this order: onBtnCallBack calls prepareShot, which clears the last results,
 * waits 600 ms and then runs a three-step countdown that locks the camera. After that the service
 * starts in timed or untimed mode. Either end callback releases the lock and, one second later,
 * brings back the shot region and the exposure tape.
 */
package com.mirozo.app.artarget.newTarget.type151;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.mirozo.app.R;
import com.mirozo.app.artarget.base.BaseArTargetActivity;
import com.mirozo.app.artarget.newTarget.bean.ATParamBean;
import com.mirozo.app.artarget.newTarget.bean.ATScoreBean;
import com.mirozo.app.artarget.newTarget.bean.ATScoreMsgBean;
import com.mirozo.app.artarget.newTarget.bean.BulletPointBean;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.databinding.ActivityArTargetKnnTwoAccuracyBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.tapeView.TapeVerticalView;
import com.mirozo.cvtarget.utils.ArucoCode;
import com.mirozo.cvtarget.utils.KnnScorePoint;
import com.mirozo.cvtarget.utils.MatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;


public class ATKnnTwoAccuracyActivity extends BaseArTargetActivity implements View.OnClickListener, ParseImgServiceKnnTwoAccuracy.ScoreCallBack, TapeVerticalView.OnValueChangeListener {

    private ActivityArTargetKnnTwoAccuracyBinding binding;

    /**
     * onCreate reads the bean back under the same "ATParamBean" key, so the two keys must stay
     * equal or matchBean will be null.
     */
    public static void startActivity(Context context, ATParamBean bean) {
        Intent intent = new Intent(context, ATKnnTwoAccuracyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ATParamBean", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Holds the session parameters from the launching intent; the settings panel later overwrites
     * its gun type and shoot distance.
     */
    private ATParamBean matchBean;
    /**
     * The settings lambda in onCreate reads this field, so it must be assigned before that
     * callback first runs; it is assigned further down in onCreate.
     */
    private ParseImgServiceKnnTwoAccuracy parseImgService;
    /**
     * Holds the ring counts shown by setScoreMsgView; prepareShot clears them at the start of
     * every round.
     */
    private ATScoreMsgBean scoreMsgBean = new ATScoreMsgBean();

    // 左、右两靶的成绩
    private List<ATScoreBean> scoreList = new ArrayList<>();
    /**
     * Takes every hit whose type is anything other than 0.
     */
    private List<ATScoreBean> rightScoreList = new ArrayList<>();

    /**
     * Holds the path that saveBitmap returns for the service's effective frame, captured as the
     * countdown starts.
     */
    private String scoreImgPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityArTargetKnnTwoAccuracyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // If the extras are missing, getExtras returns null and this line throws.
        matchBean = getIntent().getExtras().getParcelable("ATParamBean");

        initPreviewSize(960, 540);

        initView();
        initEndView();
        // 设置其他内容
        initSettingMoreUtil(binding.outsideLayout, () -> {
            parseImgService.setIdentifyMode(identifyMode);

            refreshOutdoorTip(binding.outdoorTip);
            matchBean.setGunType(gunType);
            binding.gunType.setText("枪支类型：" + matchBean.getGunType());
            matchBean.setShootDistance(shootDistance);
            binding.shootDistance.setText("射击距离：" + matchBean.getShootDistance());
        });
        refreshOutdoorTip(binding.outdoorTip);

        parseImgService = new ParseImgServiceKnnTwoAccuracy(this);
        parseImgService.setScoreCallBack(this);
        // A targetSecond of zero means an untimed round, in which only the count limit ends play
        // (see the branch in prepareShot).
        parseImgService.setMaxCount(matchBean.getTargetTimes());
        parseImgService.setMaxSecond(matchBean.getTargetSecond());

        // compareTo is used rather than equals because BigDecimal.equals also compares scale, so
        // 0.0 would not equal 0.
        if (matchBean.getTargetSecond().compareTo(BigDecimal.valueOf(0)) == 0) {
            binding.countDownTime.setVisibility(View.INVISIBLE);
        } else {
            binding.countDownTime.setVisibility(View.VISIBLE);
            // stripTrailingZeros plus toPlainString turns 30.00 into "30" and 1.50 into "1.5", and
            // avoids the "3E+1" that stripTrailingZeros alone would print for 30.
            binding.countDownTime.setText("倒计时：" + matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the prepare timer here stops later onTick calls from touching views after the
        // activity is gone.
        parseImgService.closeService();
        cancelPrepareTimer();
    }

    private void initView() {
        binding.tapeView.setOnValueChangeListener(this);

        binding.shotRegion.setOnClickListener(this);
        binding.outBtn.setOnClickListener(this);
        // mTextureView has to be set before initTextureView uses it.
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

    private void closeEndView() {
        if (isEndViewShow()) {
            binding.endLayout.setVisibility(View.GONE);
            binding.endLayoutBg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChange(float value) {
        // The tape value is truncated toward zero, so 3.7 becomes exposure step 3.
        changeExposure((int) value);
    }

    private void setScoreMsgView() {
        binding.targetScore10.setText(scoreMsgBean.ringTime10 + "次");
        binding.targetScore9.setText(scoreMsgBean.ringTime9 + "次");
        binding.targetScore8.setText(scoreMsgBean.ringTime8 + "次");
        binding.targetScore7.setText(scoreMsgBean.ringTime7 + "次");
        binding.targetScore6.setText(scoreMsgBean.ringTime6 + "次");
        binding.targetScore5.setText(scoreMsgBean.ringTime5 + "次");

        binding.targetCountAll.setText(scoreMsgBean.getAllCount() + "次");
        binding.targetScoreAll.setText(scoreMsgBean.getAllRing() + "环");
    }

    @Override
    protected void initCamera2Success() {
        // The tape is shown only when both ends of the exposure range are known and non-zero; it
        // starts at half the upper bound.
        if (exposureAeRanges != null && exposureAeRanges.getLower() != 0 && exposureAeRanges.getUpper() != 0) {
            binding.tapeLayout.setVisibility(View.VISIBLE);
            binding.tapeView.setValue(0, exposureAeRanges.getLower(), exposureAeRanges.getUpper(), 1, exposureAeRanges.getUpper() / 2);
        }

        // 设置预览宽度
        parseImgService.setPrepareWidth(prepareWidth);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.shotRegion.getLayoutParams();
        // Scales prepareWidth from camera pixels to view pixels. For example, a ratio height of
        // 1080, a prepareWidth of 270 and a frame height of 540 give 1080*270/540 = 540 px;
        // multiplying before dividing keeps integer precision.
        layoutParams.width = mTextureView.getmRatioHeight() * prepareWidth / mSelectSize.getHeight();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.shotRegion.setLayoutParams(layoutParams);

    }

    @Override
    protected void onImageGetData(MatUtils.YuvByte data) {
        super.onImageGetData(data);
        // Gives the service the frame rotation. For example, displayRotation 1 with a sensor
        // orientation of 90 gives 1*90-90 = 0.
        parseImgService.setParseImg(data, displayRotation * 90 - mCameraSensorOrientation);
    }

    @Override
    protected void onCameraOpened() {
        // 用预览右侧剩余空间调整参数栏宽度
        int viewWidth = binding.outsideLayout.getWidth();
        // The texture's ratio width is what is subtracted from the outer width.
        int cameraWidth = mTextureView.getmRatioWidth();
        int spaceWidth = viewWidth - cameraWidth;

        // The parameter panel is widened only when the leftover space is more than 48+64+52 = 164
        // dp.
        if (spaceWidth > MyUtil.dip2px(this, 48 + 64 + 52)) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.paramLayout.getLayoutParams();
            layoutParams.width = spaceWidth;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.paramLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onScoreCallBack(int type, KnnScorePoint scorePoint) {
        // Plays the sound, records the hit, then picks the animation. Resource 0 clears the image
        // when gun fire is off, and a gun type other than the two named ones keeps the previous
        // image.
        playSound(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
        handleScore(type, scorePoint);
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
     * The stored bean keeps the target-space coordinates (scoreX/scoreY), while the drawn mark
     * uses the frame-pixel pointX/pointY scaled by the selected preview size.
     */
    private void handleScore(int type, KnnScorePoint scorePoint) {
        ATScoreBean bean = new ATScoreBean();
        bean.score = scorePoint.score;
        bean.x = scorePoint.scoreX;
        bean.y = scorePoint.scoreY;
        bean.time = scorePoint.time;

        binding.bulletLayout.setPoint(new BulletPointBean(scorePoint.pointX, scorePoint.pointY, scorePoint.score), mSelectSize.getWidth(), mSelectSize.getHeight());

        if (type == 0) {
            scoreList.add(bean);
        } else {
            rightScoreList.add(bean);
        }
        // Both targets count into the one ring tally; a miss (0) counts under no ring.
        switch (scorePoint.score.intValue()) {
            case 10: scoreMsgBean.ringTime10++; break;
            case 9: scoreMsgBean.ringTime9++; break;
            case 8: scoreMsgBean.ringTime8++; break;
            case 7: scoreMsgBean.ringTime7++; break;
            case 6: scoreMsgBean.ringTime6++; break;
            case 5: scoreMsgBean.ringTime5++; break;
            case 4: scoreMsgBean.ringTime4++; break;
        }
        setScoreMsgView();
        binding.targetNowShoot.setText("左：" + scoreList.size() + "   右：" + rightScoreList.size());

    }

    private void setShotRegion(boolean isRegionShow) {
        if (isRegionShow) {
            binding.shotRegion.setVisibility(View.VISIBLE);
        } else {
            binding.shotRegion.setVisibility(View.GONE);
        }
    }

    /**
     * Blocks prepareShot from running again until the round actually starts or re-prepare resets
     * it.
     */
    private boolean isPrepare = false;
    /**
     * Shared by onTick, onFinish and the re-prepare handler; it must be back at 3 before each
     * countdown.
     */
    private int countDownNum = 3;

    @Override
    public void onBtnCallBack() {
        prepareShot();
    }

    @Override
    public void onScoreFinishCallBack() {
        // Ends a round once the count limit is reached; onTimerStopCallBack repeats the same steps
        // for the timer case.
        playSoundOrder(R.raw.start_shot_target);
        showEndView();
        submitResult();
        releaseFixedCamera();
        // The one-second delay keeps the shot region and exposure tape hidden briefly before
        // prepare analysis is turned back on.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setShotRegion(true);
                showTapeIfSupported(binding.tapeLayout);
                parseImgService.setUsePrepareAnalyze(true);
                MyUtil.DLog("htthadba", "左：" + scoreList.size() + "发");
                MyUtil.DLog("htthadba", "右：" + rightScoreList.size() + "发");
            }
        }, 1000);

    }

    private void prepareShot() {
        if (!isPrepare) {
            isPrepare = true;
            setShotRegion(false);
            playSoundOrder(R.raw.score_prepare);
            // Wipes the previous round from both lists, the drawn marks and the ring counters
            // before a new one begins.
            scoreList.clear();
            rightScoreList.clear();
            binding.bulletLayout.clearPoint();
            scoreMsgBean.clearRing();
            setScoreMsgView();
            closeEndView();

            binding.countDownTime.setText("倒计时：" + matchBean.getTargetSecond().stripTrailingZeros().toPlainString() + "s");

            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // cancel does not null the field, so the timer is built only on the first
                    // round and every later round restarts that same object.
                    cancelPrepareTimer();
                    if (prepareTimer == null) {
                        // A three-second timer with one-second ticks; each tick shows countDownNum
                        // and decrements it, and the camera is locked and the tape hidden on the
                        // tick that shows 2.
                        prepareTimer = new CountDownTimer(3000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // The timer can outlive the activity, so each callback first
                                // checks that nowClass is still registered.
                                if (!ActivityCollector.isActivityExist(nowClass)) return;
                                if (countDownNum == 2) {
                                    fixedCamera();
                                    binding.tapeLayout.setVisibility(View.INVISIBLE);
                                }
                                binding.countDownTextLayout.setVisibility(View.VISIBLE);
                                binding.countDownText.setText("" + countDownNum);
                                --countDownNum;
                            }

                            @Override
                            public void onFinish() {
                                if (!ActivityCollector.isActivityExist(nowClass))
                                    return;
                                binding.countDownTextLayout.setVisibility(View.GONE);
                                countDownNum = 3;
                                playSoundOrder(R.raw.start_shot_target);
                                // After a 100 ms pause, a positive targetSecond starts timed play
                                // and zero starts untimed play; isPrepare is cleared only at this
                                // point.
                                mainHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (matchBean.getTargetSecond().compareTo(BigDecimal.valueOf(0)) > 0) {
                                            parseImgService.startCountDownPlay();
                                        } else {
                                            parseImgService.startPlay();
                                        }
                                        isPrepare = false;
                                    }
                                }, 100);
                            }
                        };
                    }
                    prepareTimer.start();
                    // The service's effective frame is saved as the countdown begins, not when the
                    // round ends.
                    scoreImgPath = saveBitmap(parseImgService.getEffectiveMat());
                }
            }, 600);

        }
    }

    @Override
    public void onTimerCountCallBack(long timeDistance) {
        // Posts the update to the UI thread so the label is only changed there; if the call is
        // already on that thread, it runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Converts the remaining milliseconds to seconds before printing them with
                // trailing zeros removed.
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

    // 调整环靶
    @Override
    public void onCorrectCallBack(ArucoCode code) {
        // A null code means the marker is lost: the move hint shows, shooting is hidden, and the
        // confirm panel is hidden unless the user has already confirmed.
        binding.codeAdjustView.refreshView(code, mSelectSize.getWidth(), mSelectSize.getHeight());
        if (code == null) {
            binding.moveText.setVisibility(View.VISIBLE);
            setShotRegion(false);
            if (!isAnalyzeSuccessClick) {
                binding.confirmBg.setVisibility(View.GONE);
            }
        } else {
            // The adjust sound and the confirm panel fire only while the service still has no
            // stored code, which marks the change from lost to found.
            if (parseImgService.getArucoCode() == null) {
                playSoundOrder(R.raw.target_new_adjust);
                if (!isAnalyzeSuccessClick) {
                    binding.confirmBg.setVisibility(View.VISIBLE);
                }
            }
            binding.moveText.setVisibility(View.GONE);

            // The shot region comes back only after prepare analysis has been enabled by confirm
            // or by the end of a round.
            if (parseImgService.isUsePrepareAnalyze()) {
                setShotRegion(true);
            }
        }
    }

    private void showEndView() {

    }

    private CountDownTimer prepareTimer;

    private void cancelPrepareTimer() {
        if (prepareTimer != null) {
            prepareTimer.cancel();
        }
    }

    private void submitResult() {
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
            parseImgService.prepare();
        } else if (id == R.id.re_prepare) {
            // Acts only while the countdown digits are visible. It then undoes everything the
            // countdown set up: timer, counter, guard flag, camera lock, tape and the service's
            // prepare state.
            if (binding.countDownTextLayout.getVisibility() != View.VISIBLE) return;
            cancelPrepareTimer();
            binding.countDownTextLayout.setVisibility(View.GONE);
            countDownNum = 3;
            isPrepare = false;
            setShotRegion(true);
            showTapeIfSupported(binding.tapeLayout);
            releaseFixedCamera();
            parseImgService.stopPrepare();
        } else if (id == R.id.confirm_btn) {
            // After three seconds, analysis is enabled only if the marker is still detected; the
            // confirm panel is hidden right away in either case.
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
     * Set once by a successful confirm and never reset in this class, so the confirm panel is not
     * shown again afterwards.
     */
    private boolean isAnalyzeSuccessClick = false;
}
