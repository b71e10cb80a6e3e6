/*
 * Runs one camera-based target device inside a multi-device shooting room: camera frames go to
 * ParseImgServiceKnnDevice, which reports calibration through onCorrectCallBack and scored hits
 * through onScoreCallBack. The shared MDDevicePresenter holds the room and device state and relays
 * socket events back through the IMDDeviceActivity methods (refreshRoom, receivePrepare,
 * receiveStart, receiveEnd and the connection callbacks). Each hit is routed by the device role
 * (start, end or regular target) and by the room state. It is then uploaded through the presenter,
 * drawn on the bullet layout and voiced with a sound chosen by the recognised target code type.
 * Recognition only runs after calibration has produced an effective code, and starting it fixes
 * the camera while stopping it releases the camera.
 */
package com.mirozo.app.artargetMore.device;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.bean.BulletPointBean;
import com.mirozo.app.artarget.newTarget.type10.ParseImgServiceKnnJy;
import com.mirozo.app.artarget.newTarget.type11_12.ParseImgServiceKnnRhombus;
import com.mirozo.app.artarget.newTarget.type13.ParseImgServiceKnnBottle;
import com.mirozo.app.artarget.newTarget.type15.ParseImgServiceKnnZhanWoNu;
import com.mirozo.app.artarget.newTarget.type7.ParseImgServiceKnnHostage;
import com.mirozo.app.artarget.newTarget.type8.ParseImgServiceKnnMozambique;
import com.mirozo.app.artarget.newTarget.type9.ParseImgServiceKnnThreeGangster;
import com.mirozo.app.artarget.view.FullScreenTextureView;
import com.mirozo.app.artargetMore.bean.MDDeviceBean;
import com.mirozo.app.artargetMore.bean.MDRoomBean;
import com.mirozo.app.artargetMore.device.base.MDBaseArTargetActivity;
import com.mirozo.app.databinding.ActivityMdDeviceBinding;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.tapeView.TapeVerticalView;
import com.mirozo.cvtarget.utils.ArucoCode;
import com.mirozo.cvtarget.utils.KnnScorePoint;
import com.mirozo.cvtarget.utils.MatUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

/**
 * Works as the view side of MDDevicePresenter: the presenter keeps room and device beans and calls
 * back into this activity, while this activity turns image-service results into presenter uploads
 * and UI updates.
 */
public class MDDeviceActivity extends MDBaseArTargetActivity implements View.OnClickListener, ParseImgServiceKnnDevice.ScoreCallBack, TapeVerticalView.OnValueChangeListener, IMDDeviceActivity {
    /**
     * Intent extra key under which startActivity stores the room id and onCreate reads it back.
     */
    public static String ROOM_ID = "roomId";

    /**
     * Starts this screen for a given room; the id travels as a long extra under ROOM_ID.
     */
    public static void startActivity(Context context, long roomId) {
        Intent intent = new Intent(context, MDDeviceActivity.class);
        intent.putExtra(ROOM_ID, roomId);
        context.startActivity(intent);
    }

    private ActivityMdDeviceBinding binding;
    private long roomId;

    /**
     * Created in onCreate and used by every later callback; handlePlay is the only method that
     * checks it for null.
     */
    private ParseImgServiceKnnDevice parseImgService;
    /**
     * Obtained from a shared instance in onCreate and released with clearInstance in onDestroy, so
     * one presenter serves this activity for its whole lifetime.
     */
    private MDDevicePresenter presenter;
    /**
     * Counts only hits with a score above zero since the last prepare or start; misses are still
     * drawn but not counted here.
     */
    private int nowInCount;// 命中次数
    /**
     * Ensures the calibration-success sound plays only the first time a code is recognised, not on
     * every later correction callback.
     */
    private boolean isAdjust = false;// 校正是否播放过识别成功
    /**
     * Set when a start target sends prepare, so further hits before the room starts do not send
     * prepare again; receiveStart clears it.
     */
    private boolean isPrepare = false;// 是否进入预备阶段
    /**
     * Picks between the target_gun_* and target_shoot_* resource families in every sound branch
     * below.
     */
    private boolean isUseGunSound = false;       // 是否使用枪声音效

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMdDeviceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Falls back to 0 when the extra is missing.
        roomId = getIntent().getLongExtra(ROOM_ID, 0);

        // The preview size must be set before initView, because initView calls initTextureView.
        initPreviewSize(960, 540);
        initView();
        // The callback passed here forwards the current identifyMode to parseImgService; the
        // service is created a few lines later, and the lambda only dereferences it when it is
        // invoked.
        initSettingMoreUtil(binding.outsideLayout, () -> parseImgService.setIdentifyMode(identifyMode));

        parseImgService = new ParseImgServiceKnnDevice(this);
        parseImgService.setScoreCallBack(this);
        // The score callback and identify mode are set before any frame reaches the service
        // through onImageGetData.
        parseImgService.setIdentifyMode(identifyMode);

        presenter = MDDevicePresenter.getInstance(this);
        presenter.setIATMoreDeviceActivity(this);
        // The room id is handed to the presenter before initSocket, which may call joinRoom right
        // away.
        presenter.setRoomId(roomId);
        initSocket();
    }

    private void initSocket() {
        // The status label changes and joinRoom runs only when the presenter reports that the
        // socket was set up; otherwise the label keeps its current text.
        if (presenter.initSocket(true)) {
            binding.socketState.setText("已连接");
            binding.socketState.setTextColor(Color.parseColor("#239A00"));
            presenter.joinRoom();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity is detached from the presenter first, so presenter callbacks that arrive
        // during teardown no longer reach this activity's views before the service is closed and
        // the shared instance is cleared.
        presenter.setIATMoreDeviceActivity(null);
        parseImgService.closeService();
        presenter.clearInstance();
    }

    private void initView() {
        binding.tapeView.setOnValueChangeListener(this);

        binding.outBtn.setOnClickListener(this);
        mTextureView = findViewById(R.id.textureView);
        initTextureView();
        binding.flashBtn.setOnClickListener(this);
        binding.settingBtn.setOnClickListener(this);
        binding.confirmBtn.setOnClickListener(this);
        binding.refreshBtn.setOnClickListener(this);
        binding.outsideLayout.setOnClickListener(this);
    }

    /**
     * Receives values from the exposure tape; the float is truncated toward zero, so 3.7 becomes
     * exposure 3.
     */
    @Override
    public void onChange(float value) {
        changeExposure((int) value);
    }

    @Override
    protected void initCamera2Success() {
        // The exposure tape appears only when the camera reports a range with both bounds
        // non-zero. Its initial value is half the upper bound with integer division, so for a
        // range of -12..13 it starts at 6.
        if (exposureAeRanges != null && exposureAeRanges.getLower() != 0 && exposureAeRanges.getUpper() != 0) {
            binding.tapeLayout.setVisibility(View.VISIBLE);
            binding.tapeView.setValue(0, exposureAeRanges.getLower(), exposureAeRanges.getUpper(), 1, exposureAeRanges.getUpper() / 2);
        }
    }

    @Override
    protected void onImageGetData(MatUtils.YuvByte yuvByte) {
        super.onImageGetData(yuvByte);
        // The rotation passed with each frame is displayRotation times 90 minus the sensor
        // orientation; for example displayRotation 1 with a sensor orientation of 90 gives 0.
        parseImgService.setParseImg(yuvByte, displayRotation * 90 - mCameraSensorOrientation);
    }

    @Override
    protected void onCameraOpened() {
        // Width left over beside the preview. When it exceeds the 337 threshold converted by
        // MyUtil.mm2px, the parameter panel stretches to fill it; for example a 1920 px outer
        // layout with a 960 px preview gives the panel 960 px at full height.
        int remainWidth = binding.outsideLayout.getWidth() - mTextureView.getmRatioWidth();
        if (remainWidth > (int) MyUtil.mm2px(resource, 337)) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.paramLayout.getLayoutParams();
            layoutParams.width = remainWidth;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.paramLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onScoreCallBack(KnnScorePoint scorePoint) {
        parseImgService.getImgWidth();
        parseImgService.getImgHeight();
        MDRoomBean room = presenter.getRoomBean();
        MDDeviceBean device = presenter.getDeviceBean();
        // Hits are ignored until the presenter has both a room and a device bean, because every
        // branch below reads the role and the room state.
        if (room == null || device == null) return;
        // Role 1 treats the first hit before the room starts as the trigger for prepare. Once the
        // room runs, every hit is uploaded and then drawn.
        if (presenter.getDeviceBean().roleStartEnd == MDDeviceBean.START_ROLE) {// 开始靶
            if (presenter.getRoomBean().getState() == MDRoomBean.END_STATE) {// 还没开始
                // 通知可以进入开始阶段
                if (!isPrepare) {
                    presenter.prepare();
                }
                // Stays true until receiveStart resets it, so only the first pre-start hit calls
                // prepare.
                isPrepare = true;
            } else {// 已经开始
                // The upload goes out before handleScore, so the server receives the hit even if
                // drawing or sound selection fails later.
                upLoadScore(scorePoint);
                handleScore(scorePoint);
            }
        } else if (presenter.getDeviceBean().roleStartEnd == MDDeviceBean.END_ROLE) {// 结束靶
            // Role 2 ends the shoot while the room is running. A hit that lands while no bullet
            // has been drawn yet is shown locally without being uploaded, and endShoot is called
            // for every hit in state 1, not only the first.
            if (presenter.getRoomBean().getState() == MDRoomBean.START_STATE) {// 还没结束
                // 还没有弹孔时先记录这一枪，然后通知结束
                if (binding.bulletLayout.getPoints().size() < 1) {
                    handleScore(scorePoint);
                }
                presenter.endShoot();
            }
        } else {// 常规靶
            // Regular targets ignore hits unless the room state is 1; state 0 and any other value
            // drop the hit entirely.
            if (presenter.getRoomBean().getState() == MDRoomBean.START_STATE) {// 开始阶段才处理命中
                upLoadScore(scorePoint);
                handleScore(scorePoint);
            }
        }
    }

    private void upLoadScore(KnnScorePoint scorePoint) {
        // Sends the score together with both score coordinates and the current image dimensions,
        // so the receiver can relate the coordinates to the image size.
        presenter.upLoadTargetData(scorePoint.score, scorePoint.scoreX, scorePoint.scoreY, parseImgService.getImgWidth(), parseImgService.getImgHeight());
    }


    private void handleScore(KnnScorePoint scorePoint) {
        // Only strictly positive scores increase the hit counter; a score of 0 is drawn but not
        // counted.
        if (scorePoint.score.compareTo(new BigDecimal(0)) > 0) {
            nowInCount++;
        }

        // Without a recognised code, the hit gets the fallback sound (type 0) and the plain point
        // drawing.
        if (parseImgService.getArucoCode() != null) {
            int type = parseImgService.getArucoCode().type;
            handleShootSound(type, scorePoint);
            // For the ten-ring types, the point is drawn with an extra width measure: the current
            // code's ruX minus the luX of the effective code bean's ArucoCode data.
            if (type == 1238 || type == 12329) {// 十环靶
                binding.bulletLayout.setTenAnnulusPoint(new BulletPointBean(scorePoint.pointX, scorePoint.pointY, scorePoint.score),
                        parseImgService.getArucoCode().ruX - parseImgService.getEffectiveCodeBean().data.luX, mSelectSize.getWidth(), mSelectSize.getHeight());
            } else {
                binding.bulletLayout.setPoint(new BulletPointBean(scorePoint.pointX, scorePoint.pointY, scorePoint.score), mSelectSize.getWidth(), mSelectSize.getHeight());
            }
        } else {
            handleShootSound(0, scorePoint);
            binding.bulletLayout.setPoint(new BulletPointBean(scorePoint.pointX, scorePoint.pointY, scorePoint.score), mSelectSize.getWidth(), mSelectSize.getHeight());
        }

        // The first label shows hits that scored, the second shows every drawn point; for example,
        // two hits and one miss display 2 and 3.
        binding.shootNowBullets.setText(nowInCount + "");
        binding.shootNowCount.setText(binding.bulletLayout.getPoints().size() + "");
    }

    /**
     * Maps a target code type and its score to one sound clip. Types not listed here, including 0
     * when no code is recognised, reach the last branch, which only tells a score above zero from
     * one that is not and ignores isUseGunSound.
     */
    public void handleShootSound(int type, KnnScorePoint scoreBean) {
        // Numeric-ring types: 0 plays the out sound and exact values 4 to 10 play the matching
        // number. Any other value, such as 3 or 8.5, plays nothing because there is no final else.
        if (type == 1234 || type == 1239 || type == 12410 || type == 12311 || type == 12312 || type == 12315) {
            if (scoreBean.score.compareTo(new BigDecimal(0)) == 0) {
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            } else if (scoreBean.score.compareTo(new BigDecimal(4)) == 0) {
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_4 : R.raw.target_shoot_4);
            } else if (scoreBean.score.compareTo(new BigDecimal(5)) == 0) {
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_5 : R.raw.target_shoot_5);
            } else if (scoreBean.score.compareTo(new BigDecimal(6)) == 0) {
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_6 : R.raw.target_shoot_6);
            } else if (scoreBean.score.compareTo(new BigDecimal(7)) == 0) {
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_7 : R.raw.target_shoot_7);
            } else if (scoreBean.score.compareTo(new BigDecimal(8)) == 0) {
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_8 : R.raw.target_shoot_8);
            } else if (scoreBean.score.compareTo(new BigDecimal(9)) == 0) {
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_9 : R.raw.target_shoot_9);
            } else if (scoreBean.score.compareTo(new BigDecimal(10)) == 0) {
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_10 : R.raw.target_shoot_10);
            }
        } else if (type == 1235) {// 人质靶
            if (scoreBean.score.compareTo(ParseImgServiceKnnHostage.KILL) == 0) {// 打死
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bullet_in : R.raw.target_shoot_in);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnHostage.ARREST) == 0) {
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bullet_in : R.raw.target_shoot_in);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnHostage.HOSTAGE) == 0) {// 打人质
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_hostage : R.raw.target_shoot_hostage);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnHostage.GANGSTER_BODY) == 0) {// 嫌疑人身体命中
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bullet_gunmen : R.raw.target_shoot_gunmen);
            } else {
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bullet_out : R.raw.target_shoot_out);
            }
        } else if (type == 1236) {// 莫桑比克靶
            if (scoreBean.score.compareTo(ParseImgServiceKnnMozambique.HEADER_CENTER) == 0) {// 头部中心
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bullet_in : R.raw.target_shoot_in);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnMozambique.HEADER_EDGE) == 0) {// 头部边缘
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bullet_gunmen : R.raw.target_shoot_gunmen);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnMozambique.TORSO_CENTER) == 0) {// 躯干中心
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bullet_in : R.raw.target_shoot_in);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnMozambique.TORSO_EDGE) == 0) {// 躯干边缘
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bullet_gunmen : R.raw.target_shoot_gunmen);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnMozambique.TORSO_OUTSIDE) == 0) {// 躯干外
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bullet_gunmen : R.raw.target_shoot_gunmen);
            } else {
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bullet_out : R.raw.target_shoot_out);
            }
        } else if (type == 1237) {// 三歹徒靶
            if (scoreBean.score.compareTo(ParseImgServiceKnnThreeGangster.INVALID) == 0) {// 无效区域
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnThreeGangster.CAR_GLASS) == 0) {// 车窗
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_glass : R.raw.target_shoot_glass);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnThreeGangster.CAR_PLATE) == 0) {// 车牌
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_plate : R.raw.target_shoot_plate);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnThreeGangster.CAR_TYRE) == 0) {// 车轮
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_tyre : R.raw.target_shoot_tyre);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnThreeGangster.MIDDLE_GANGSTER) == 0) {// 中间嫌疑人
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_gunmen : R.raw.target_shoot_gunmen);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnThreeGangster.LEFT_GANGSTER) == 0) {// 左侧嫌疑人
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_gunmen : R.raw.target_shoot_gunmen);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnThreeGangster.RIGHT_GANGSTER) == 0) {// 右侧嫌疑人
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_gunmen : R.raw.target_shoot_gunmen);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnThreeGangster.RIGHT_GANGSTER_GLASS) == 0) {// 右侧嫌疑人车窗玻璃
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_gunmen_glass : R.raw.target_shoot_gunmen_glass);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnThreeGangster.HOSTAGE) == 0) {// 人质
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_hostage : R.raw.target_shoot_hostage);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnThreeGangster.HOSTAGE_GLASS) == 0) {// 人质车窗玻璃
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_hostage_glass : R.raw.target_shoot_hostage_glass);
            } else {
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            }
        } else if (type == 1238 || type == 12329) {// 十环靶
            // Splits a decimal ring score into its whole part and its first decimal digit. For
            // 9.75, scaledScore = 975, tenthsDigit = 97 % 10 = 7 and pistolNum = 9, so the sequence is 9, the
            // decimal-point clip, then 7; the second decimal is dropped. For 10.0, scaledScore = 1000,
            // tenthsDigit = 0 and pistolNum = 10.
            int scaledScore = BigDecimal.valueOf(scoreBean.score.multiply(new BigDecimal(100)).intValue()).intValue();
            int tenthsDigit = (scaledScore / 10) % 10;
            int pistolNum = BigDecimal.valueOf(scaledScore).scaleByPowerOfTen(-2).intValue();
            if (scoreBean.score.compareTo(new BigDecimal(0)) > 0) {// 打中得分
                playSoundListNoLimit(getPistol(pistolNum), R.raw.score_dian, getNumSound(tenthsDigit));
            } else {// 未命中分数
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            }
        } else if (type == 2345 || type == 6789 || type == 10111213 || type == 14151617) {
            if (scoreBean.score.compareTo(ParseImgServiceKnnJy.SHOT_OUT) == 0) {// 脱靶
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnJy.SHOT_IN) == 0) {// 命中
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_jianyu_in : R.raw.target_shoot_jianyu_in);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnJy.SHOT_INVALID) == 0) {// 无效
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_jianyu_invalid : R.raw.target_shoot_jianyu_invalid);
            }
        } else if (type == 12313) {
            // Every positive score except exactly 3 counts as a hit; 3, zero and negative scores
            // play the out sound.
            if (scoreBean.score.compareTo(new BigDecimal(0)) > 0 && scoreBean.score.compareTo(new BigDecimal(3)) != 0) {
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_in : R.raw.target_shoot_in);
            } else {
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            }
        } else if (type == 12314) {
            // Same rule as the previous type, but the excluded positive value is 4.
            if (scoreBean.score.compareTo(new BigDecimal(0)) > 0 && scoreBean.score.compareTo(new BigDecimal(4)) != 0) {
                playSoundNoLimit(isUseGunSound ?  R.raw.target_gun_shoot_in : R.raw.target_shoot_in);
            } else {
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            }
        } else if (type == 12317 || type == 12318 || type == 12319) {
            // Only the A, C and D regions of levels 1 to 3 count as hits; any other rhombus value,
            // including other regions, plays the out sound.
            if (scoreBean.score.compareTo(ParseImgServiceKnnRhombus.REGION_A_1) == 0
                    || scoreBean.score.compareTo(ParseImgServiceKnnRhombus.REGION_C_1) == 0
                    || scoreBean.score.compareTo(ParseImgServiceKnnRhombus.REGION_D_1) == 0
                    || scoreBean.score.compareTo(ParseImgServiceKnnRhombus.REGION_A_2) == 0
                    || scoreBean.score.compareTo(ParseImgServiceKnnRhombus.REGION_C_2) == 0
                    || scoreBean.score.compareTo(ParseImgServiceKnnRhombus.REGION_D_2) == 0
                    || scoreBean.score.compareTo(ParseImgServiceKnnRhombus.REGION_A_3) == 0
                    || scoreBean.score.compareTo(ParseImgServiceKnnRhombus.REGION_C_3) == 0
                    || scoreBean.score.compareTo(ParseImgServiceKnnRhombus.REGION_D_3) == 0) {
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bullet_in : R.raw.target_shoot_in);
            } else {
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bullet_out : R.raw.target_shoot_out);
            }
        } else if (type == 12320 || type == 12328) {
            // Hit or miss only: any positive score plays the hit sound.
            if (scoreBean.score.compareTo(BigDecimal.valueOf(0)) > 0) {// 打中得分
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_in : R.raw.target_shoot_in);
            } else {// 未命中分数
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            }
        } else if (type == 12322 || type == 12323 || type == 12324 || type == 12325 || type == 12326) {
            // The A, C and D resist regions of levels 1 and 2 are hits. The hostage and wall
            // regions have their own clips, and everything else is out.
            if (scoreBean.score.compareTo(ParseImgServiceKnnRhombus.RESIST_A_1) == 0
                    || scoreBean.score.compareTo(ParseImgServiceKnnRhombus.RESIST_C_1) == 0
                    || scoreBean.score.compareTo(ParseImgServiceKnnRhombus.RESIST_D_1) == 0
                    || scoreBean.score.compareTo(ParseImgServiceKnnRhombus.RESIST_A_2) == 0
                    || scoreBean.score.compareTo(ParseImgServiceKnnRhombus.RESIST_C_2) == 0
                    || scoreBean.score.compareTo(ParseImgServiceKnnRhombus.RESIST_D_2) == 0) {
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bullet_in : R.raw.target_shoot_in);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnRhombus.RESIST_HOSTAGE) == 0) {
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_resist_hostage : R.raw.target_shoot_resist_hostage);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnRhombus.RESIST_WALL) == 0) {
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_wall : R.raw.target_shoot_wall);
            } else {
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bullet_out : R.raw.target_shoot_out);
            }
        } else if (type == 12327) {// 瓶子靶
            // An exact BOTTLE_TABLE value plays the table clip, and positive values below it play
            // the bottle clip. Zero, negative values and values above BOTTLE_TABLE play the out
            // sound.
            if (scoreBean.score.compareTo(ParseImgServiceKnnBottle.BOTTLE_TABLE) == 0) {// 桌面
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_table : R.raw.target_shoot_table);
            } else if (scoreBean.score.compareTo(BigDecimal.ZERO) > 0 && scoreBean.score.compareTo(ParseImgServiceKnnBottle.BOTTLE_TABLE) < 0) {// 瓶子
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bottle : R.raw.target_shoot_bottle);
            } else {// 桌面外
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            }
        } else if (type == 12330 || type == 12331 || type == 12332 || type == 12333 || type == 12334) {
            // 0 is out, 1 and 2 share the hostage clip and 4 to 10 play their number. Exactly 3,
            // or any non-integer value, plays nothing.
            if (scoreBean.score.compareTo(BigDecimal.valueOf(0)) == 0) {
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            } else if (scoreBean.score.compareTo(BigDecimal.valueOf(1)) == 0) {
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_hostage : R.raw.target_shoot_hostage);
            } else if (scoreBean.score.compareTo(BigDecimal.valueOf(2)) == 0) {
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_hostage : R.raw.target_shoot_hostage);
            } else if (scoreBean.score.compareTo(BigDecimal.valueOf(4)) == 0) {
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_4 : R.raw.target_shoot_4);
            } else if (scoreBean.score.compareTo(BigDecimal.valueOf(5)) == 0) {
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_5 : R.raw.target_shoot_5);
            } else if (scoreBean.score.compareTo(BigDecimal.valueOf(6)) == 0) {
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_6 : R.raw.target_shoot_6);
            } else if (scoreBean.score.compareTo(BigDecimal.valueOf(7)) == 0) {
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_7 : R.raw.target_shoot_7);
            } else if (scoreBean.score.compareTo(BigDecimal.valueOf(8)) == 0) {
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_8 : R.raw.target_shoot_8);
            } else if (scoreBean.score.compareTo(BigDecimal.valueOf(9)) == 0) {
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_9 : R.raw.target_shoot_9);
            } else if (scoreBean.score.compareTo(BigDecimal.valueOf(10)) == 0) {
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_10 : R.raw.target_shoot_10);
            }
        } else if (type == 12339) {// 战窝奴
            // The A, B, C and body regions all play the same clip in both sound modes; only the
            // unmatched case depends on isUseGunSound.
            if (scoreBean.score.compareTo(ParseImgServiceKnnZhanWoNu.REGION_A) == 0) {// A区
                playSoundNoLimit(isUseGunSound ? R.raw.target_shoot_dog : R.raw.target_shoot_dog);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnZhanWoNu.REGION_B) == 0) {// B区
                playSoundNoLimit(isUseGunSound ? R.raw.target_shoot_dog : R.raw.target_shoot_dog);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnZhanWoNu.REGION_C) == 0) {// C区
                playSoundNoLimit(isUseGunSound ? R.raw.target_shoot_dog : R.raw.target_shoot_dog);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnZhanWoNu.REGION_BODY) == 0) {// 身体命中区域
                playSoundNoLimit(isUseGunSound ? R.raw.target_shoot_dog : R.raw.target_shoot_dog);
            } else {// 外围
                playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bullet_out : R.raw.target_shoot_out);
            }
        } else {// 兜底音效
            // Compares against a zero BigDecimal, so any positive fraction such as 0.5 already
            // plays the hit sound.
            if (scoreBean.score.compareTo(BigDecimal.valueOf(0L)) > 0) {// 打中得分
                playSoundNoLimit(R.raw.target_shoot_in);
            } else {// 未命中分数
                playSoundNoLimit(R.raw.target_shoot_out);
            }
        }
    }

    /**
     * 获取整数环数音效
     */
    private int getPistol(int score) {
        // Receives the whole part of a ten-ring score; values outside 1 to 10, such as 0 from a
        // score of 0.3, get the generic hit clip instead of a number.
        if (score == 1) {// 1
            return isUseGunSound ? R.raw.target_gun_shoot_1 : R.raw.target_shoot_1;
        } else if (score == 2) {// 2
            return isUseGunSound ? R.raw.target_gun_shoot_2 : R.raw.target_shoot_2;
        } else if (score == 3) {// 3
            return isUseGunSound ? R.raw.target_gun_shoot_3 : R.raw.target_shoot_3;
        } else if (score == 4) {// 4
            return isUseGunSound ? R.raw.target_gun_shoot_4 : R.raw.target_shoot_4;
        } else if (score == 5) {// 5
            return isUseGunSound ? R.raw.target_gun_shoot_5 : R.raw.target_shoot_5;
        } else if (score == 6) {// 6
            return isUseGunSound ? R.raw.target_gun_shoot_6 : R.raw.target_shoot_6;
        } else if (score == 7) {// 7
            return isUseGunSound ? R.raw.target_gun_shoot_7 : R.raw.target_shoot_7;
        } else if (score == 8) {// 8
            return isUseGunSound ? R.raw.target_gun_shoot_8 : R.raw.target_shoot_8;
        } else if (score == 9) {// 9
            return isUseGunSound ? R.raw.target_gun_shoot_9 : R.raw.target_shoot_9;
        } else if (score == 10) {// 10
            return isUseGunSound ? R.raw.target_gun_shoot_10 : R.raw.target_shoot_10;
        } else {
            return isUseGunSound ? R.raw.target_gun_shoot_in : R.raw.target_shoot_in;
        }
    }

    /**
     * 获取数字音效
     */
    private int getNumSound(int num) {
        // Receives a single decimal digit, so only 0 to 9 occur from the ten-ring path; values
        // outside 0 to 10 return 0, which is not a sound resource.
        if (num == 0) {// 0
            return R.raw.score_0;
        } else if (num == 1) {// 1
            return R.raw.score_1;
        } else if (num == 2) {// 2
            return R.raw.score_2;
        } else if (num == 3) {// 3
            return R.raw.score_3;
        } else if (num == 4) {// 4
            return R.raw.score_4;
        } else if (num == 5) {// 5
            return R.raw.score_5;
        } else if (num == 6) {// 6
            return R.raw.score_6;
        } else if (num == 7) {// 7
            return R.raw.score_7;
        } else if (num == 8) {// 8
            return R.raw.score_8;
        } else if (num == 9) {// 9
            return R.raw.score_9;
        } else if (num == 10) {// 10
            return R.raw.score_10;
        } else {
            return 0;
        }
    }


    @Override
    public void onCorrectCallBack(ArucoCode arucoCode, String msg) {
        // arucoCode is null when calibration fails, so the success sound waits for the first
        // non-null code and isAdjust keeps it from repeating.
        if (!isAdjust && arucoCode != null) {
            playSoundOrder(R.raw.target_new_adjust);
            isAdjust = true;
        }
        // The adjust view is refreshed with null as well, so a lost code also reaches that view.
        binding.codeAdjustView.refreshView(arucoCode, mSelectSize.getWidth(), mSelectSize.getHeight());
        if (arucoCode == null) {
            binding.moveText.setVisibility(View.VISIBLE);
            // On failure the service's message, such as a hint to move the device, is shown in
            // place of the adjust overlay.
            binding.moveText.setText(msg);
        } else {
            binding.moveText.setVisibility(View.GONE);

            MDRoomBean room = presenter.getRoomBean();
            if (room != null) {
                // A fresh code re-applies the room state, which can start recognition now that
                // handlePlay finds an effective code.
                refreshRoom(room);
            }
            MDDeviceBean device = presenter.getDeviceBean();
            if (device != null) {
                MyUtil.DLog("vsdgwer", "111     " + device.targetPaperType + "   " + parseImgService.getArucoCode().type);
                // The recognised code type is uploaded when the device has no paper type yet (0)
                // or a different one. A successful upload stores the type on the device bean,
                // which stops repeat uploads on later callbacks with the same type.
                if (device.targetPaperType == 0 || device.targetPaperType != parseImgService.getArucoCode().type) {
                    upLoadPhoto(null, parseImgService.getArucoCode().type);
                }
            }
        }
    }

    /**
     * Starting is skipped while the service has no effective code, so recognition can only begin
     * after calibration. Starting hides the exposure tape and fixes the camera, and stopping
     * reverses both (the tape only where the camera reports an exposure range).
     */
    private void handlePlay(boolean isStart) {
        if (parseImgService != null) {
            if (isStart) {// 打开识别
                if (parseImgService.getEffectiveCodeBean() != null) {
                    parseImgService.startPlay();
                    binding.tapeLayout.setVisibility(View.INVISIBLE);
                    fixedCamera();
                }
            } else {// 关闭识别
                parseImgService.stopPlay();
                if (exposureAeRanges != null && exposureAeRanges.getLower() != 0 && exposureAeRanges.getUpper() != 0) {
                    binding.tapeLayout.setVisibility(View.VISIBLE);
                }
                releaseFixedCamera();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.outside_layout) {
            // Tapping the outer layout restores the system brightness, which receiveStart sets to
            // 0 when a round begins.
            MyUtil.setActivityBrightness(this, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
        } else if (id == R.id.out_btn) {
            playSound(R.raw.sound_click);
            parseImgService.closeService();
            finish();
        } else if (id == R.id.refresh_btn) {
            // Re-sends the join request without rebuilding the socket.
            presenter.joinRoom();
        } else if (id == R.id.flash_btn) {
            playSound(R.raw.sound_click);
            // setFlash returns the new torch state, and the icon follows it.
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
        } else if (id == R.id.end_out) {
            playSound(R.raw.sound_click);
            parseImgService.closeService();
            finish();
        } else if (id == R.id.confirm_btn) {
            // Calibration starts only after the user confirms; the confirm button is made visible
            // by refreshDevice once the device bean is known.
            parseImgService.setStartCorrect(true);
            binding.confirmBg.setVisibility(View.GONE);
        }
    }

    /**
     * Start targets always run recognition, because their first hit is what triggers prepare.
     * Other roles run only in state 1 and stop in state 0, while any other state leaves
     * recognition as it is.
     */
    @Override
    public void refreshRoom(MDRoomBean room) {
        MDDeviceBean device = presenter.getDeviceBean();
        if (device == null) return;
        if (device.roleStartEnd == MDDeviceBean.START_ROLE) {// 如果是开始位,不需要等待靶房开始
            MyUtil.DLog("getPointsTest", "1_" + device.roleStartEnd);
            handlePlay(true);
        } else {
            MyUtil.DLog("getPointsTest", "2_" + device.roleStartEnd);
            switch (room.getState()) {
                case 0:// 没开始
                    handlePlay(false);
                    break;
                case 1:// 开始
                    handlePlay(true);
                    break;
            }
        }
    }

    @Override
    public void refreshTime(String time) {
        // Posted to the UI thread because this may be called from outside it, and the label is a
        // view.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.countTime.setText("计时：" + time);
            }
        });
    }

    /**
     * Touches views without posting to the UI thread, so the presenter must call it on the main
     * thread. A value of 0 hides the countdown, and any other value shows it as text.
     */
    @Override
    public void refresh321(int time) {
        if (time == 0) {
            binding.countdownTextLayout.setVisibility(View.GONE);
        } else {
            binding.countdownTextLayout.setVisibility(View.VISIBLE);
            binding.countdownText.setText(time + "");
        }
    }

    /**
     * The label for role 1 is the start target and for role 2 the end target; every other value is
     * shown as the regular target, matching the else branch in onScoreCallBack.
     */
    @Override
    public void refreshDevice(MDDeviceBean device) {
        if (device == null) return;
        binding.deviceName.setText(device.deviceName);
        if (device.roleStartEnd == MDDeviceBean.START_ROLE) {
            binding.deviceRole.setText("开始靶");
        } else if (device.roleStartEnd == MDDeviceBean.END_ROLE) {
            binding.deviceRole.setText("结束靶");
        } else {
            binding.deviceRole.setText("常规靶");
        }
        // Showing the confirm button here means calibration can only be started once the device
        // bean exists.
        binding.confirmBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Called when the presenter reports that this device was removed from the room; the screen
     * simply closes.
     */
    @Override
    public void removeDevice() {
        // 自己已被删除
        finish();
    }

    @Override
    public void receivePrepare() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clears the hit counter and the drawn points and turns recognition on for the new
                // round. Unlike receiveStart, it leaves isPrepare and the brightness unchanged.
                nowInCount = 0;
                binding.bulletLayout.clearPoint();
                binding.shootNowBullets.setText(nowInCount + "");
                binding.shootNowCount.setText(binding.bulletLayout.getPoints().size() + "");
                handlePlay(true);
            }
        });
    }

    @Override
    public void receiveStart() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing isPrepare lets a start target send prepare again in the next round. The
                // screen brightness drops to 0 until the outer layout is tapped.
                isPrepare = false;
                nowInCount = 0;
                binding.bulletLayout.clearPoint();
                binding.shootNowBullets.setText(nowInCount + "");
                binding.shootNowCount.setText(binding.bulletLayout.getPoints().size() + "");
                handlePlay(true);
                MyUtil.setActivityBrightness(MDDeviceActivity.this, 0);
                // Uploads the current code type at every start, even if it matches the stored
                // paper type, so the room receives it for each round.
                if (parseImgService.getArucoCode() != null) {
                    upLoadPhoto(null, parseImgService.getArucoCode().type);
                }
            }
        });
    }

    private void upLoadPhoto(String img, int type) {
        // The image argument is null from both shown callers, so only the code type and the
        // presenter's room and device ids carry meaning here.
        HttpTask.upLoadMDImg(this, presenter.getRoomId(), presenter.getDeviceId(), type, img, new HttpTask.OnResponseListener<BaseResultNewBean>() {
            @Override
            public void onSuccess(BaseResultNewBean result) {
                // Storing the uploaded type on the device bean is what onCorrectCallBack compares
                // against to avoid repeated uploads.
                presenter.getDeviceBean().targetPaperType = type;
                MyToast.showText(MDDeviceActivity.this, "识别成功");

            }

            @Override
            public void onFailure(int errCode, String msg) {
                // Failures are only shown as a toast; targetPaperType keeps its old value, so the
                // next correction callback tries the upload again.
                MyToast.showText(MDDeviceActivity.this, msg);
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                MyToast.showText(MDDeviceActivity.this, errorMsg);
            }
        });
    }

    private String saveBitmap(Mat src) {
        if (src == null) return "";
        Bitmap bmp = Bitmap.createBitmap(src.width(), src.height(), Bitmap.Config.ARGB_8888);
        FileOutputStream fos = null;
        File cacheFile = new File(getCacheDir(), "upload_artarget" + ".jpg");
        try {
            fos = new FileOutputStream(cacheFile);
            Utils.matToBitmap(src, bmp, true);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return cacheFile.getPath();
    }

    @Override
    public void receiveEnd() {
        // Stops recognition on the UI thread, which releases the fixed camera and shows the
        // exposure tape again.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handlePlay(false);
            }
        });
    }

    /**
     * Closes the screen when the room closes; onDestroy then detaches from the presenter and
     * closes the image service.
     */
    @Override
    public void closeRoom() {
        finish();
    }

    @Override
    public void errorMsg(String error) {
        // Touches a toast without posting to the UI thread, so the presenter must call it from the
        // main thread.
        MyToast.showText(this, error);
    }

    /**
     * Overridden only to expose the base class sound method through the IMDDeviceActivity
     * interface used by the presenter.
     */
    @Override
    public void playSound(int id) {
        super.playSound(id);
    }

    @Override
    public void playSoundOrder(int id) {
        super.playSoundOrder(id);
    }

    /**
     * The connection callbacks below update the socket status label directly, so they must run on
     * the main thread; connected states and disconnected states each share one label text and
     * colour.
     */
    @Override
    public void connectSuccess() {
        binding.socketState.setText("已连接");
        binding.socketState.setTextColor(Color.parseColor("#239A00"));
    }

    @Override
    public void connectFail() {
        binding.socketState.setText("已断开");
        binding.socketState.setTextColor(Color.parseColor("#FF5733"));
    }

    @Override
    public void disConnect() {
        binding.socketState.setText("已断开");
        binding.socketState.setTextColor(Color.parseColor("#FF5733"));
    }

    @Override
    public void reConnectSuccess() {
        binding.socketState.setText("已连接");
        binding.socketState.setTextColor(Color.parseColor("#239A00"));
    }

    @Override
    public void reConnectFail() {
        binding.socketState.setText("已断开");
        binding.socketState.setTextColor(Color.parseColor("#FF5733"));
    }
}
