/*
 * Runs a Camera2 preview for the AR target screens and hands every preview frame, as YUV bytes, to
 * subclasses through onImageGetData. A subclass sets mTextureView and calls initTextureView. When
 * the surface is ready and permissions are held, initCamera2 picks a camera and a size and opens
 * the device. stateCallback.onOpened then calls takePreview, which builds the capture session and
 * wires pinch zoom. mPreviewRequestBuilder and mCameraCaptureSession are shared by zoom, lock,
 * exposure and flash: each edits the builder and re-issues the repeating request, so they do
 * nothing before the session exists. The class also caches user settings, plays sounds and
 * animations, and uploads results.
 */
package com.mirozo.app.artarget.base;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.bean.ATParamBean;
import com.mirozo.app.artarget.newTarget.setting.ATSettingMoreUtil;
import com.mirozo.app.artarget.view.FullScreenTextureView;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseActivity;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.PermissionsUtil;
import com.mirozo.app.utils.sharepreference.IsFirstUseUtil;
import com.mirozo.app.utils.sound.MediaPlayerImpl;
import com.mirozo.app.utils.sound.SoundImpl;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.cvtarget.utils.MatUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Mat;

/**
 * Implements OnImageAvailableListener so the ImageReader built in initCamera2 can deliver frames
 * to onImageAvailable on mainHandler.
 */
public class BaseArTargetActivity extends MMBaseActivity implements ImageReader.OnImageAvailableListener {

    protected final String TAG = "CameraActivity";
    protected WaitDialogUtil waitDialogUtil;
    protected PermissionsUtil permissionsUtil; //申请权限
    protected IsFirstUseUtil isFirstUseUtil;
    protected ATSettingMoreUtil settingMoreUtil;
    protected String token;
    protected int userId;
    protected final String IMAGE_GET_TAG = "image_get_tag";
    /**
     * Set from OpenCVLoader.initDebug() in onCreate; when false, onImageAvailable discards frames
     * instead of converting them.
     */
    protected boolean load_success = false;
    protected boolean isUseGunSound = true;
    protected boolean isUseGunFire = true;
    /**
     * Mirrors identifyMode == 1 and seeds the outdoor switch; the switch listeners keep both
     * values in step.
     */
    private boolean isUseOutdoor = false;
    /**
     * The outdoor switch only ever writes 0 or 1, and refreshOutdoorTip shows the tip only for 1.
     */
    protected int identifyMode = 0;  //0 普通  1 户外 默认普通模式
    protected String gunType;
    protected boolean isTrain = false;
    protected String shootDistance;

    protected SoundImpl sound;
    protected MediaPlayerImpl mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content view is set, so subclasses have to
        // set their layout after calling super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Runs before any surface callback, so the height offset is already in place when
        // onSurfaceTextureAvailable computes textureHeight.
        setTextureHeightAdapter();

        load_success = OpenCVLoader.initDebug();

        permissionsUtil = new PermissionsUtil();
        waitDialogUtil = new WaitDialogUtil(this);
        isFirstUseUtil = IsFirstUseUtil.getInstance(this);
        // token and userId are sent with every postUserBehavior and submitResult call.
        token = getSharePreferenceUtil().getToken();
        userId = getSharePreferenceUtil().getUserId();


        // These preference values are cached in fields; the settings listeners update both the
        // field and the stored value, so the next onCreate reads the change back.
        isUseGunSound = IsFirstUseUtil.getInstance(this).getUseGunSound();
        isUseGunFire = IsFirstUseUtil.getInstance(this).getUseGunFire();
        identifyMode = IsFirstUseUtil.getInstance(this).getIdentifyMode();
        gunType = IsFirstUseUtil.getInstance(this).getGunType();
        shootDistance = IsFirstUseUtil.getInstance(this).getShootDistance();

        // Derived from the stored mode rather than from the identifyMode field, though both hold
        // the same value here.
        isUseOutdoor = IsFirstUseUtil.getInstance(this).getIdentifyMode() == 1;

        //音效
        sound = SoundImpl.getInstance(this);
        // The play-state callbacks are empty; playMediaList and stopMediaList drive this player,
        // and onDestroy releases it.
        mediaPlayer = new MediaPlayerImpl(this, new MediaPlayerImpl.OnVoicePlayState() {
            @Override
            public void onPlay() {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds the settings dialog with five controls, each seeded from the current field. Every
     * listener updates the field and persists the value at once. This, or initSettingMoreUtilBase,
     * must run before showSetting, which otherwise does nothing.
     */
    protected void initSettingMoreUtil(ViewGroup vgMain, ATSettingMoreUtil.OnCancelListener onCancelListener){
        settingMoreUtil = new ATSettingMoreUtil(this, vgMain);
        settingMoreUtil.useVoiceSwitch((buttonView, isChecked) -> {
            isUseGunSound = isChecked;
            IsFirstUseUtil.getInstance(this).putUseGunSound(isChecked);
        }, isUseGunSound);

        settingMoreUtil.useGunFireSwitch((buttonView, isChecked) -> {
            isUseGunFire = isChecked;
            IsFirstUseUtil.getInstance(this).putUseGunFire(isChecked);
        }, isUseGunFire);

        // Checked maps to identifyMode 1 and unchecked to 0, so isUseOutdoor and identifyMode stay
        // consistent and refreshOutdoorTip follows them.
        settingMoreUtil.useOutdoorSwitch((buttonView, isChecked) -> {
            isUseOutdoor = isChecked;
            if (isChecked) {
                identifyMode = 1;
            }else{
                identifyMode = 0;
            }
            IsFirstUseUtil.getInstance(this).putIdentifyMode(identifyMode);
        }, isUseOutdoor);

        settingMoreUtil.useGunTypeSwitch(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The radio id is mapped back to a string by settingMoreUtil, which is already
                // assigned when this listener can fire.
                gunType = settingMoreUtil.getGunTypeByCheckId(checkedId);
                isFirstUseUtil.putGunType(gunType);
            }
        }, isFirstUseUtil.getGunType());

        settingMoreUtil.useShootDistanceSwitch(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                shootDistance = settingMoreUtil.getShootDistanceByCheckId(checkedId);
                isFirstUseUtil.putShootDistance(shootDistance);
            }
        }, isFirstUseUtil.getShootDistance());

        settingMoreUtil.setCancelListener(onCancelListener);
    }


    /**
     * Reduced variant with only the voice and outdoor switches; gun fire, gun type and shooting
     * distance keep the values read in onCreate.
     */
    protected void initSettingMoreUtilBase(ViewGroup vgMain, ATSettingMoreUtil.OnCancelListener onCancelListener){
        settingMoreUtil = new ATSettingMoreUtil(this, vgMain);
        settingMoreUtil.useVoiceSwitch((buttonView, isChecked) -> {
            isUseGunSound = isChecked;
            IsFirstUseUtil.getInstance(this).putUseGunSound(isChecked);
        }, isUseGunSound);

        settingMoreUtil.useOutdoorSwitch((buttonView, isChecked) -> {
            isUseOutdoor = isChecked;
            if (isChecked) {
                identifyMode = 1;
            }else{
                identifyMode = 0;
            }
            IsFirstUseUtil.getInstance(this).putIdentifyMode(identifyMode);
        }, isUseOutdoor);

        settingMoreUtil.setCancelListener(onCancelListener);
    }

    protected void showSetting(){
        if (settingMoreUtil != null) {
            settingMoreUtil.showDialog();
        }
    }

    /**
     * 户外模式刷新提醒View
     * @param view  公用outdoorTip
     */
    protected void refreshOutdoorTip(View view){
        // A null view is ignored in both branches.
        if (identifyMode == 1) {
            if (view != null) { view.setVisibility(View.VISIBLE); }
        }else{
            if (view != null) { view.setVisibility(View.GONE); }
        }
    }

    /**
     * 适配特殊手机
     */
    private void setTextureHeightAdapter(){
        // Only when Build.MODEL equals this exact string is the offset set, which makes
        // textureHeight one pixel less than the surface height.
        if (TextUtils.equals(Build.MODEL,"V2301A")){
           textureHeightAdapter = -1;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The keep-screen-on flag is held only between onResume and onPause.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //设置屏幕常亮
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //取消屏幕常亮
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Teardown order: the texture and its Surface are released first, then the repeating
        // request is stopped, then the device is closed and the handlers are cleared.
        if (texture != null){
            texture.release();
            texture = null;
        }
        if (textureSurface != null){
            textureSurface.release();
            textureSurface = null;
        }
        // stopRepeating is tried only while both session and device exist; a CameraAccessException
        // is logged and teardown goes on.
        try {
            if (mCameraCaptureSession != null && mCameraDevice != null) {
                mCameraCaptureSession.stopRepeating();
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        if (mCameraDevice != null){
            mCameraDevice.close();
            mCameraDevice = null;
        }
        // Removing all pending callbacks keeps queued camera work from running after teardown; the
        // handlers are nulled so initCamera2 builds fresh ones.
        if (childHandler != null){ childHandler.removeCallbacksAndMessages(null); childHandler.getLooper().quitSafely(); childHandler = null; }
        if (mImageReader != null){ mImageReader.close(); mImageReader = null; }
        if (mainHandler != null){ mainHandler.removeCallbacksAndMessages(null); mainHandler = null; }

        // Only mediaPlayer is released here; sound comes from SoundImpl.getInstance and is left as
        // it is.
        if (mediaPlayer != null) {
            mediaPlayer.onDestroy();
        }
    }

    /**
     * 重置相机
     */
    protected void resetCamera2(){
        // Repeats onDestroy's camera teardown but keeps the SurfaceTexture, then calls
        // initCamera2. That starts a new HandlerThread and wraps the view's current texture in a
        // new Surface.
        try {
            if (mCameraCaptureSession != null && mCameraDevice != null) {
                mCameraCaptureSession.stopRepeating();
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        if (mCameraDevice != null){
            mCameraDevice.close();
            mCameraDevice = null;
        }
        if (childHandler != null){ childHandler.removeCallbacksAndMessages(null); childHandler.getLooper().quitSafely(); childHandler = null; }
        if (mainHandler != null){ mainHandler.removeCallbacksAndMessages(null); mainHandler = null; }
        if (mImageReader != null){ mImageReader.close(); mImageReader = null; }
        initCamera2();
    }

    /**
     * Hook called right after openCamera is requested, before onOpened runs, so mCameraDevice and
     * the session may still be null here.
     */
    protected void initCamera2Success(){

    }

    protected void playSound(int soundId){
        // All playSound variants use sound, which onCreate sets, so they must not be called
        // earlier.
        sound.playSound(soundId);
    }

    protected void playSoundOrder(int soundId){
        sound.playSoundOrder(soundId);
    }

    protected void playSoundOrder2(int soundId){
        sound.playSoundOrder2(soundId);
    }

    protected void playSoundList(List<Integer> soundIds){
        sound.playSoundList(soundIds);
    }

    protected void playSoundList(int... soundIds){
        sound.playSoundList(soundIds);
    }

    //播放音频
    protected void playMediaList(int... soundIds){
        // Audio is queued on mediaPlayer; stopMediaList stops whatever is queued.
        if (mediaPlayer != null) {
            mediaPlayer.addVoice(soundIds);
        }
    }

    protected void playMediaList(List<Integer> soundIds){
        if (mediaPlayer != null) {
            mediaPlayer.addVoice(soundIds);
        }
    }

    protected void stopMediaList(){
        if (mediaPlayer != null) {
            mediaPlayer.stopVoice();
        }
    }


    protected FullScreenTextureView mTextureView;
    protected CameraManager mCameraManager; //摄像头管理器
    /**
     * childHandler runs session and capture callbacks on the "Camera2" background thread.
     * mainHandler delivers device state and ImageReader callbacks on the UI thread.
     */
    protected Handler childHandler, mainHandler;

    protected CaptureRequest.Builder mPreviewRequestBuilder;
    protected CameraCharacteristics mCharacteristics;
    protected String mCameraId;
    protected ImageReader mImageReader;
    protected Size mSelectSize;
    protected SurfaceTexture texture;
    protected Surface textureSurface;

    /**
     * View size in pixels: textureHeight comes from the surface callback, and textureWidth is
     * derived from it in initCamera2 using the selected size's ratio.
     */
    protected int textureWidth, textureHeight;
    /**
     * Added to the reported surface height in onSurfaceTextureAvailable.
     */
    private int textureHeightAdapter = 0; //textureHeightAdapter = -1 调整显示
    /**
     * previewWidth and previewHeight are the targets for size selection and must be set through
     * initPreviewSize before initCamera2 runs. prepareWidth is recomputed there as a quarter of
     * the selected width.
     */
    protected int prepareWidth = 300, previewWidth = 1280, previewHeight = 720, mCameraSensorOrientation = 0, displayRotation = 0;

    protected CameraCaptureSession mCameraCaptureSession;
    protected CameraDevice mCameraDevice;
    /**
     * Read from the preview template in onConfigured so releaseFixedCamera can restore it.
     */
    protected int afMode;  //自动对焦模式
    protected int aeExposure; //AE曝光补偿
    protected int nowIso;  //当前ISO
    protected long nowExposureTime; //当前曝光时间
    protected float nowFocus; //当前对焦距离
    protected long nowFrameDuration; //当前帧持续时间

    /**
     * Current zoom step; zoomCamera keeps it within 0..MAX_ZOOM.
     */
    private int mZoom; //缩放参数
    /**
     * Number of steps between no crop and the sensor's maximum digital zoom; initCamera2 divides
     * by it to compute the step sizes.
     */
    protected int MAX_ZOOM = 80; //最大缩放值,数值越大放得越大
    /**
     * Pixels cropped from each side of the active array per zoom step, computed once in
     * initCamera2.
     */
    private float mStepWidth, mStepHeight; //放大缩放步长
    private float mOldDistance; //放大两手指距离


    protected Range<Integer>[] fpsRanges; //帧频范围
    protected Range<Long> exposureTimeRanges; //硬件支持的曝光时间范围，单位纳秒
    protected Range<Integer> exposureAeRanges; // 硬件支持的 AE 曝光补偿范围
    protected Rational rational; // AE 曝光补偿步长
    protected Long maxFrameRanges; //最大帧持续时间
    protected Range<Integer> isoRanges; //ISO 范围

    protected int nowExposure; //AE曝光补偿
    protected Range<Integer> nowFpsRanges;

    private Random random = new Random();

    /**
     * Records ISO, exposure time, focus distance and frame duration from each completed frame on
     * childHandler's thread; fixedCamera reuses the latest values.
     */
    protected CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureStarted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, long timestamp, long frameNumber) {
            super.onCaptureStarted(session, request, timestamp, frameNumber);
        }

        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
            try {
                // A missing key returns null, and unboxing it throws the NullPointerException
                // caught below. Fields assigned before that point keep their new values; the rest
                // keep the old ones.
                nowIso = result.get(CaptureResult.SENSOR_SENSITIVITY);
                nowExposureTime = result.get(CaptureResult.SENSOR_EXPOSURE_TIME);
                nowFocus = result.get(CaptureResult.LENS_FOCUS_DISTANCE);
                nowFrameDuration = result.get(CaptureResult.SENSOR_FRAME_DURATION);

                Log.d("onCaptureCompleted", "SENSOR_EXPOSURE_TIME:" + result.get(CaptureResult.SENSOR_EXPOSURE_TIME));
                Log.d("onCaptureCompleted", "SENSOR_FRAME_DURATION:" + result.get(CaptureResult.SENSOR_FRAME_DURATION));
                Log.d("onCaptureCompleted", "SENSOR_SENSITIVITY:" + result.get(CaptureResult.SENSOR_SENSITIVITY));
            }catch (NullPointerException e){

            }

        }
    };

    /**
     * Delivered on mainHandler, because openCamera is passed that handler.
     */
    protected CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            // The device must be stored before takePreview, which builds its request and session
            // from mCameraDevice.
            mCameraDevice = camera;
            // 加载预览画面到texture
            takePreview();
            // texture双指放大和缩小
            setTextureViewTouch();

            // createCaptureSession is asynchronous, so when this hook runs the session may not be
            // configured yet.
            onCameraOpened();
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            if (mCameraDevice != null){
                mCameraDevice.close();
                mCameraDevice = null;
            }
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            camera.close();
            mCameraDevice = null;
            Toast.makeText(BaseArTargetActivity.this,"摄像头开启失败",Toast.LENGTH_SHORT).show();
        }
    };

    protected void onCameraOpened(){

    }


    /**
     * Must be called after mTextureView is assigned. Camera setup starts only from
     * onSurfaceTextureAvailable, because initCamera2 needs the view's SurfaceTexture.
     */
    protected void initTextureView() {
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                Log.d(TAG,"onSurfaceTextureAvailable" +
                        "    width:" + width +
                        "     height:" + height +
                        "     screenHeight:" + screenHeight +
                        "     screenWidth:" + screenWidth);
                // On the adjusted model a 1080-pixel surface gives 1080 + (-1) = 1079; elsewhere
                // the height is used as is.
                textureHeight = height + textureHeightAdapter;
                // Both camera and storage permissions are required; otherwise a dialog asks for
                // them with request code 1101.
                if (permissionsUtil.checkPermissions(BaseArTargetActivity.this, Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    initCamera2();
                }else {
                    showNeedPermissionDialog();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false tells TextureView not to release the SurfaceTexture itself;
                // onDestroy releases it through the texture field.
                if (mCameraDevice != null){
                    mCameraDevice.close();
                    mCameraDevice = null;
                }
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles only code 1101, from showNeedPermissionDialog. Any denied entry leads to the
        // settings dialog. An empty result array leaves hasAllGranted true, but initCamera2 then
        // re-checks CAMERA and returns early if it is missing.
        if (Build.VERSION.SDK_INT >= 23) {
            if (requestCode == 1101) {
                boolean hasAllGranted = true;
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        hasAllGranted = false;
                    }
                }
                if (hasAllGranted) {
                    initCamera2();
                } else {
                    showGetPermissionDialog();
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void showGetPermissionDialog(){
        // Both buttons finish the activity, so a user who is denied never returns to a
        // half-started camera.
        MyUtil.showPermissionDialog(this,"您已拒绝了该功能所需权限的授权，如需继续使用该功能可前往应用权限设置页面重新授权再使用该功能。", "前往授权", (dialog, which) -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The "package:" URI opens this app's own details page in system settings.
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }, "退出", (dialog, which) -> finish());
    }

    private void showNeedPermissionDialog(){
        MyUtil.showPermissionDialog(this,"当前功能需要获取“相机权限”和“手机存储权限”，用于打靶时从相机获取预览帧分析，需要授权才能正常使用，是否授权？", "授权", (dialog, which) -> {
            // Uses code 1101, the only code onRequestPermissionsResult reacts to.
            permissionsUtil.requestAllPermission(BaseArTargetActivity.this,1101,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }, "退出", (dialog, which) -> finish());
    }

    /**
     * 初始化预览尺寸
     * @param previewWidth  宽
     * @param previewHeight 高
     */
    protected void initPreviewSize(int previewWidth, int previewHeight){
        //NX729J 机型固定使用 1280*960
        if (TextUtils.equals(Build.MODEL, "NX729J")){
            // On this exact model the arguments are ignored and a fixed 1280x960 target is used.
            // That is a 4:3 target, so size selection looks for 4:3 outputs.
            this.previewWidth = 1280;
            this.previewHeight = 960;
        }else {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
        }
    }

    protected void initCamera2() {
        // A new HandlerThread and both handlers are created on every call, before the permission
        // check, so the early return below still leaves them assigned.
        if (childHandler != null){ childHandler.getLooper().quitSafely(); }
        HandlerThread handlerThread = new HandlerThread("Camera2");
        handlerThread.start();
        childHandler = new Handler(handlerThread.getLooper());
        mainHandler = new Handler(getMainLooper());
        mCameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        try {
            // This first pass only logs each camera's facing, with a toast for an external one;
            // any exception here aborts initCamera2 before a camera is chosen.
            String[] ids = mCameraManager.getCameraIdList();
            for (String id : ids) {
                CameraCharacteristics cc = mCameraManager.getCameraCharacteristics(id);
                Integer facing = cc.get(CameraCharacteristics.LENS_FACING);
                if (facing == null) {
                    System.out.println(id + "   none");
                }else if (facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    System.out.println(id + "   FRONT");
                } else if (facing == CameraCharacteristics.LENS_FACING_BACK) {
                    System.out.println(id + "   BACK");
                } else if (facing == CameraCharacteristics.LENS_FACING_EXTERNAL) {
                    Toast.makeText(this,"找到摄像头",Toast.LENGTH_SHORT).show();
                    System.out.println(id + "   EXTERNAL");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // This second pass takes the first camera that is not front-facing and has a stream
        // configuration map. A null facing is not skipped; if nothing qualifies, no camera is
        // opened.
        try {
            String[] ids = mCameraManager.getCameraIdList();
            for (String id : ids) {
                CameraCharacteristics cc = mCameraManager.getCameraCharacteristics(id);
                Integer facing = cc.get(CameraCharacteristics.LENS_FACING);
                //跳过前置摄像头
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    continue;
                }
                StreamConfigurationMap map = cc.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP); //输出尺寸配置
                if (map == null) {
                    continue;
                }
                mCharacteristics = cc;
                // With a 4000x3000 active array and maxZoom 4, the cropped size is 1000x750. The
                // steps are (4000-1000)/80/2 = 18.75 and (3000-750)/80/2 = 14.0625, so at step 80
                // a 1500-pixel crop per side leaves a quarter of the width.
                float maxZoom = cc.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);//获取支持的放大倍数
                Rect rect = mCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                float mScaleWidth = rect.width() / maxZoom;
                float mScaleHeight = rect.height() / maxZoom;
                mStepWidth = (rect.width() - mScaleWidth) / MAX_ZOOM / 2;  //放大缩放步长
                mStepHeight = (rect.height() - mScaleHeight) / MAX_ZOOM / 2;    //放大缩放步长

                //帧频率范围，可由此分析帧率，AE_TARGET_FPS_RANGE 英文单词直译是目标FPS帧率范围
                fpsRanges = cc.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
                //硬件支持的曝光时间范围，单位纳秒
                exposureTimeRanges = cc.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
                //硬件支持的 AE 曝光补偿范围
                exposureAeRanges = cc.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
                // AE 曝光补偿步长
                rational = cc.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
                //最大帧持续时间
                maxFrameRanges = cc.get(CameraCharacteristics.SENSOR_INFO_MAX_FRAME_DURATION);
                //ISO 范围
                isoRanges = cc.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);

                Integer sensorOrientation = cc.get(CameraCharacteristics.SENSOR_ORIENTATION);
                mCameraSensorOrientation = sensorOrientation != null ? sensorOrientation : 0;
                WindowManager wm = getWindowManager();
                // One of the Surface.ROTATION_* values 0..3, used by the transform below and by
                // JPEG_ORIENTATION in takePreview.
                displayRotation = wm.getDefaultDisplay().getRotation();

                // Picks from the SurfaceTexture output sizes using the targets set by
                // initPreviewSize or the field defaults.
                mSelectSize = selectCameraSize(map.getOutputSizes(SurfaceTexture.class), previewWidth, previewHeight);

                // Integer math: textureHeight 1079 with a 1280x720 size gives 1079*1280/720 =
                // 1918, and prepareWidth = 1280/4 = 320.
                textureWidth = textureHeight * mSelectSize.getWidth() / mSelectSize.getHeight();
                prepareWidth = mSelectSize.getWidth() / 4;

                Log.d(TAG, "textureWidth: "+ textureWidth +"  textureHeight: " + textureHeight + "  textureHeightAdapter: " +textureHeightAdapter + "  mSelectSize.getWidth: "+ mSelectSize.getWidth() +"  mSelectSize.getHeight: " + mSelectSize.getHeight());

                texture = mTextureView.getSurfaceTexture();
                // The buffer is set to the chosen output size so the preview stream renders at
                // that size.
                texture.setDefaultBufferSize(mSelectSize.getWidth(), mSelectSize.getHeight());  //设置相机的宽高
                textureSurface = new Surface(texture);

                // Landscape branch, for ROTATION_90 or ROTATION_270.
                if (displayRotation != Surface.ROTATION_0 && displayRotation != Surface.ROTATION_180) {
                    mTextureView.setAspectRatio(textureWidth, textureHeight);

                    Log.d(TAG, "screenHeight: " + screenHeight + "  screenWidth: " + screenWidth +" textureHeight: "+ textureHeight+ "  textureWidth: "+textureWidth);

                    // 横屏时旋转预览画面
                    Matrix transform = new Matrix();
                    // The view rect is mapped onto a rect with swapped sides centred at the same
                    // point, then rotated by (rotation - 2) * 90 degrees: -90 for ROTATION_90 and
                    // +90 for ROTATION_270.
                    RectF viewRect = new RectF(0, 0, textureWidth, textureHeight);
                    RectF bufferRect = new RectF(0, 0, textureHeight, textureWidth);
                    float centerX = viewRect.centerX();
                    float centerY = viewRect.centerY();
                    bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
                    transform.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
                    transform.postRotate((float) ((displayRotation -2) * 90), centerX, centerY);
                    mTextureView.setTransform(transform);
                } else {
                    // In portrait the sides are passed swapped and no transform is set.
                    mTextureView.setAspectRatio(textureHeight, textureWidth);
                }

                // Same size as the preview and at most one image, so each image must be closed
                // before the next can be acquired; onImageAvailable closes it on both paths.
                mImageReader = ImageReader.newInstance(mSelectSize.getWidth(), mSelectSize.getHeight(), ImageFormat.YUV_420_888, 1);
                // Frames arrive on mainHandler, so YUV conversion in onImageAvailable runs on the
                // UI thread.
                mImageReader.setOnImageAvailableListener(this, mainHandler);

                mCameraId = id;
                // Asynchronous: the result arrives through stateCallback, and initCamera2Success
                // runs before the device is open.
                mCameraManager.openCamera(id, stateCallback, mainHandler);
                initCamera2Success();

                // Stops after the first suitable camera, so later ids are never inspected.
                return;
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 双指放大和缩小
     */
    private void setTextureViewTouch(){
        // Reacts only to two-pointer events but returns true for every touch, so the view consumes
        // all touches.
        mTextureView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getPointerCount() == 2) {
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_POINTER_DOWN://多点触摸
                            // The second finger going down records the baseline spacing.
                            mOldDistance = getFingerSpacing(event);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            float newDistance = getFingerSpacing(event);
                            // Each move event changes zoom by at most one step, however far the
                            // fingers moved.
                            if (newDistance > mOldDistance) {
                                //放大
                                zoomCamera(true);
                            } else if (newDistance < mOldDistance) {
                                //缩小
                                zoomCamera(false);
                            }
                            // Same effect as storing newDistance, so the next move is compared
                            // against this one.
                            mOldDistance = newDistance == mOldDistance ? mOldDistance : newDistance;
                            break;
                    }
                }
                return true;
            }
        });
    }

    /**
     * 两手指间距离
     */
    private static float getFingerSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 设置texture放大或者缩小
     * @param isZoom false 缩小，反之
     */
    protected void zoomCamera(boolean isZoom) {
        // mPreviewRequestBuilder is set only in takePreview, so zoom does nothing before the
        // camera opens.
        if (mCameraDevice == null || mCharacteristics == null || mPreviewRequestBuilder == null || mCameraCaptureSession == null) {
            return;
        }
        // mZoom never goes above MAX_ZOOM or below 0.
        if (isZoom) {
            if (mZoom < MAX_ZOOM) {
                mZoom++;
            }
        } else if (mZoom > 0) {
            mZoom--;
        }
        // With step width 18.75 and mZoom 10, 187.5 truncates to cropW = 187, removed from both
        // the left and right edges.
        int cropW = (int) (mStepWidth * mZoom);
        int cropH = (int) (mStepHeight * mZoom);
        Rect rect = mCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        Rect zoomRect = new Rect(rect.left + cropW, rect.top + cropH, rect.right - cropW, rect.bottom - cropH);
        // The crop is written into the shared builder, so requests later re-issued by fixedCamera,
        // changeExposure or setFlash keep the zoom.
        mPreviewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, zoomRect);

        CaptureRequest request = this.mPreviewRequestBuilder.build();
        try {
            this.mCameraCaptureSession.setRepeatingRequest(request, captureCallback, childHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择不小于限制宽高且比例一致的分辨率，优先宽度相等的
     *
     * @param sizes 可选分辨率
     * @param wideLimit 限制宽
     * @param heightLimit 限制高
     * @return 选中的分辨率
     */
    protected Size selectCameraSize(Size[] sizes, int wideLimit, int heightLimit) {
        // Keeps sizes at least as large as the target whose truncated ratio matches it exactly. It
        // returns the first with width equal to wideLimit, otherwise the last match in the order
        // the array gave. With no match it falls back to selectCameraSizeNext.
        List<Size> selectList = new ArrayList<>();
        for (int i = 0; i < sizes.length; i++) {
            int width = sizes[i].getWidth();
            int height = sizes[i].getHeight();
            Log.d(TAG, "selectCameraSize: " + width +"x"+ height + "   limitWidth:" +wideLimit + "  limitHeight:"+heightLimit);
            if (width >= wideLimit && height >= heightLimit) {
                //比例一致
                BigDecimal scale = new BigDecimal(width).divide(new BigDecimal(height), 4, BigDecimal.ROUND_DOWN);
                BigDecimal scaleIn = new BigDecimal(wideLimit).divide(new BigDecimal(heightLimit), 4, BigDecimal.ROUND_DOWN);
                if (scale.compareTo(scaleIn) == 0) {
                    selectList.add(sizes[i]);
                }
            }
        }
        if (selectList.size() > 0) {
            for (int j = 0; j < selectList.size(); j++) {
              if (selectList.get(j).getWidth() == wideLimit){
                  return selectList.get(j);
              }
            }
            return selectList.get(selectList.size()-1);
        }else {
            return selectCameraSizeNext(sizes, wideLimit, heightLimit);
        }
    }

    /**
     * Same ratio test without the minimum-size condition, so a smaller size with a matching ratio
     * can be chosen.
     */
    protected Size selectCameraSizeNext(Size[] sizes, int wideLimit, int heightLimit) {
        List<Size> selectList = new ArrayList<>();
        for (int i = 0; i < sizes.length; i++) {
            int width = sizes[i].getWidth();
            int height = sizes[i].getHeight();
            Log.d(TAG, "selectCameraSize2: " + width +"x"+ height + "   limitWidth:" +wideLimit + "  limitHeight:"+heightLimit);
                //比例一致
                BigDecimal scale = new BigDecimal(width).divide(new BigDecimal(height), 4, BigDecimal.ROUND_DOWN);
                BigDecimal scaleIn = new BigDecimal(wideLimit).divide(new BigDecimal(heightLimit), 4, BigDecimal.ROUND_DOWN);
                if (scale.compareTo(scaleIn) == 0) {
                    selectList.add(sizes[i]);
                }
        }
        if (selectList.size() > 0) {
            for (int j = 0; j < selectList.size(); j++) {
                if (selectList.get(j).getWidth() == wideLimit){
                    return selectList.get(j);
                }
            }
            return selectList.get(selectList.size()-1);
        }else {
            // With no ratio match the requested size is returned even if the camera does not list
            // it.
            return new Size(wideLimit,heightLimit);
        }
    }

    @Deprecated
    protected Size selectPreviewSize(Size[] sizes, int wideLimit, int heightLimit){
        // Keeps a size no larger than the limits whose ratio matches, replacing the kept one only
        // when both sides are at least as large; it falls back to selectOutputSize and can return
        // null.
        Size saveSize = null;
        for (int i = 0; i < sizes.length; i++) {
            int width = sizes[i].getWidth();
            int height = sizes[i].getHeight();
            Log.d(TAG, "getPreviewSize: " + width +"x"+ height + "   limitWidth:" +wideLimit + "  limitHeight:"+heightLimit);
            if (width <= wideLimit && height <= heightLimit) {
                // Integer check: with limits 1280x720, a 960x540 size gives 540*1280/720 = 960,
                // which matches.
                if ((height * wideLimit / heightLimit == width)) { //比例一致
                    if (saveSize == null) {
                        saveSize = sizes[i];
                    } else {
                        if (width >= saveSize.getWidth() && height >= saveSize.getHeight()) {
                            saveSize = sizes[i];
                        }
                    }
                }
            }
        }
        if (saveSize == null) {
            saveSize = selectOutputSize(sizes, wideLimit,heightLimit);
        }
        return saveSize;
    }

    @Deprecated
    protected Size selectOutputSize(Size[] sizes,int wideLimit, int heightLimit){
        // No ratio test; returns null when no size fits within both limits.
        Size saveSize = null;
        for (int i = 0; i < sizes.length; i++) {
            int width = sizes[i].getWidth();
            int height = sizes[i].getHeight();
            Log.d(TAG, "getOutputSize: " + width +"x"+ height + "   limitWidth:" +wideLimit + "  limitHeight:"+heightLimit);
            if (width <= wideLimit && height <= heightLimit) {
                if (saveSize == null) {
                    saveSize = sizes[i];
                } else {
                    if (width >= saveSize.getWidth() && height >= saveSize.getHeight()) {
                        saveSize = sizes[i];
                    }
                }
            }
        }
        return saveSize;
    }

    protected void takePreview() {
        try {
            // Relies on textureSurface and mImageReader from initCamera2, which must have run
            // first.
            mPreviewRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW); //创建预览捕获请求
            Log.d(TAG, "setUpCameraOutputs: isoRanges = "+(isoRanges));
            Log.d(TAG, "setUpCameraOutputs: fpsRanges = "+ Arrays.toString(fpsRanges));
            Log.d(TAG, "setUpCameraOutputs:  maxFrameRanges= "+maxFrameRanges);
            Log.d(TAG, "setUpCameraOutputs:  exposureAeRanges= "+exposureAeRanges);
            Log.d(TAG, "setUpCameraOutputs:  rational= "+rational.doubleValue());
            Log.d(TAG, "setUpCameraOutputs:  exposureTimeRanges= "+exposureTimeRanges);
            Log.d(TAG, "setUpCameraOutputs:  displayRotation= "+displayRotation+"   mCameraSensorOrientation"+mCameraSensorOrientation);

            // Display rotation in degrees: ROTATION_90, value 1, gives 90.
            mPreviewRequestBuilder.set(CaptureRequest.JPEG_ORIENTATION, displayRotation * 90);  //录像照片与屏幕旋转设置相同

            // Every target of the request must also be an output of the session, hence the same
            // two surfaces in both places.
            mPreviewRequestBuilder.addTarget(textureSurface);   //将texture的Surface作为CaptureRequest.Builder的目标
            mPreviewRequestBuilder.addTarget(mImageReader.getSurface());   //将ImageReader 回调数据的Surface作为CaptureRequest.Builder的目标
            mCameraDevice.createCaptureSession(Arrays.asList(textureSurface, mImageReader.getSurface()), new CameraCaptureSession.StateCallback() {  //创建相机捕获会话，设置图片一些数据
                @Override
                public void onConfigured(@NonNull final CameraCaptureSession cameraCaptureSession) {
                    // The device can be closed and nulled before configuration finishes, as in
                    // onDestroy or onDisconnected; the new session is then ignored.
                    if (mCameraDevice == null){
                        return;
                    }
                    mCameraCaptureSession = cameraCaptureSession;
                    try {
                        // 默认是自动模式
                        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                        // The template's default AF mode and exposure compensation are read back
                        // for later restore and comparison.
                        afMode = mPreviewRequestBuilder.get(CaptureRequest.CONTROL_AF_MODE);
                        aeExposure = mPreviewRequestBuilder.get(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION);
                        CaptureRequest request = mPreviewRequestBuilder.build();
                        Log.d(TAG, "setUpCameraOutputs:  JPEG_ORIENTATION= "+request.get(CaptureRequest.JPEG_ORIENTATION));
                        // Callbacks go to childHandler, so the now* fields are written on the
                        // background thread.
                        mCameraCaptureSession.setRepeatingRequest(request, captureCallback, childHandler);  //设置反复捕获数据的请求
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession cameraCaptureSession) {
                    Toast.makeText(BaseArTargetActivity.this,"配置失败",Toast.LENGTH_SHORT).show();

                }
            }, childHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 预览帧回调，转为YUV数据后交给 onImageGetData
     *
     * @param reader
     */
    @Override
    public void onImageAvailable(ImageReader reader) {
        // After conversion the image is closed before onImageGetData runs, which frees the
        // reader's single slot early. Without OpenCV the latest frame is still acquired and
        // closed, so the reader keeps producing frames.
        if (load_success) {
            Image image = reader.acquireNextImage();
            if (image == null) return;
            int imageWidth = image.getWidth();
            int imageHeight = image.getHeight();
            byte[] data = MatUtils.getYuv420Byte(image, imageWidth, imageHeight);
            image.close();
            onImageGetData(new MatUtils.YuvByte(data, imageWidth, imageHeight));

        } else {
            Image image = reader.acquireLatestImage();
            if (image != null) {
                image.close();
            }
        }
    }

    /**
     * Subclass hook; receives a copy of the frame bytes plus its width and height.
     */
    protected void onImageGetData(@NonNull MatUtils.YuvByte yuvByte){

    }

    /**
     * 锁定当前ISO、曝光时间与对焦距离
     */
    protected void fixedCamera(){
        // nowIso is 0 until the first capture result arrives, so locking waits for measured
        // values.
        if (mCameraCaptureSession == null || mPreviewRequestBuilder == null || nowIso == 0){
            return;
        }
        // Acts only while AE is on, so repeated calls keep the first locked values. AE and AF are
        // turned off and the last measured ISO, exposure time and focus distance are applied by
        // hand.
        if (mPreviewRequestBuilder.get(CaptureRequest.CONTROL_AE_MODE) == CaptureRequest.CONTROL_AE_MODE_ON) {
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF);
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);
            mPreviewRequestBuilder.set(CaptureRequest.SENSOR_SENSITIVITY, nowIso);
            mPreviewRequestBuilder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, nowExposureTime);
            mPreviewRequestBuilder.set(CaptureRequest.LENS_FOCUS_DISTANCE, nowFocus);

            CaptureRequest request = this.mPreviewRequestBuilder.build();
            try {
                this.mCameraCaptureSession.setRepeatingRequest(request, captureCallback, childHandler);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }

    protected void releaseFixedCamera(){
        if (mCameraCaptureSession == null || mPreviewRequestBuilder == null){
            return;
        }
        // Turns AE back on and restores the AF mode saved in onConfigured; the manual ISO,
        // exposure and focus values stay in the builder.
        if (mPreviewRequestBuilder.get(CaptureRequest.CONTROL_AE_MODE) == CaptureRequest.CONTROL_AE_MODE_OFF) {
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, afMode);

            CaptureRequest request = this.mPreviewRequestBuilder.build();
            try {
                this.mCameraCaptureSession.setRepeatingRequest(request, captureCallback, childHandler);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the exposure tape only where the camera reports an exposure range with both bounds
     * non-zero; elsewhere it stays hidden, as initCamera2Success left it.
     */
    protected void showTapeIfSupported(View tapeLayout) {
        if (exposureAeRanges != null && exposureAeRanges.getLower() != 0 && exposureAeRanges.getUpper() != 0) {
            tapeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 调节曝光补偿
     * @param exposure AE 曝光补偿值
     */
    protected void changeExposure(int exposure){
        Log.d(TAG, "exposure:"+exposure);
        // The value is in steps of the rational step size: with a 1/3 step, 3 means +1 EV. It is
        // not clamped to exposureAeRanges here.
        if (mCameraCaptureSession == null || mPreviewRequestBuilder == null){
            return ;
        }
        // Unchanged values are skipped so the repeating request is not rebuilt needlessly.
        if (exposure == mPreviewRequestBuilder.get(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION)){
            return ;
        }
        // Forcing AE on also undoes the AE part of fixedCamera's lock; AF stays as fixedCamera
        // left it.
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, exposure);//调节曝光补偿
        CaptureRequest request = this.mPreviewRequestBuilder.build();
        try {
            this.mCameraCaptureSession.setRepeatingRequest(request, captureCallback, childHandler);  //设置反复捕获数据的请求
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换手电筒，返回切换后是否开启
     */
    protected boolean setFlash(){
        boolean flashOn = false;
        if (mPreviewRequestBuilder != null && mCameraCaptureSession != null) {
            try {
                // FLASH_MODE_OFF is 0, so any higher mode counts as on. A read failure, such as
                // unboxing null, returns false without changing anything.
                flashOn = mPreviewRequestBuilder.get(CaptureRequest.FLASH_MODE) > 0;
            }catch (Exception e){
                return flashOn;
            }
            if (flashOn) {
                mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
            } else {
                //手电筒模式
                mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
            }
            try {
                // This request has no capture callback, so the now* fields stop updating until
                // another method re-issues the request with captureCallback.
                mCameraCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, childHandler);//设置反复捕获数据的请求，这样预览界面就会一直有数据显示
            } catch (CameraAccessException e) {
                e.printStackTrace();
                return flashOn;
            }
            // Returns the new state; a failed request returns the previous state, and no session
            // returns false.
            return !flashOn;
        }
        return flashOn;
    }

    /**
     * random.nextInt(3) gives indexes 0..2, so each array must hold at least three entries.
     */
    private int[] animaRifleShootRes = {
            R.mipmap.at_shoot_anima_img_rifle_1,
            R.mipmap.at_shoot_anima_img_rifle_2,
            R.mipmap.at_shoot_anima_img_rifle_3
    };

    private int[] animaPistolShootRes = {
            R.mipmap.at_shoot_anima_img_pistol_1,
            R.mipmap.at_shoot_anima_img_pistol_2,
            R.mipmap.at_shoot_anima_img_pistol_3
    };

    protected int getAnimaRifleShootRes(){
        int index = random.nextInt(3);
        return animaRifleShootRes[index];
    }

    protected int getAnimaPistolShootRes(){
        int index = random.nextInt(3);
        return animaPistolShootRes[index];
    }

    private ObjectAnimator anima;
    /**
     * Any running fade is cancelled first; the view's alpha then goes from 1 to 0 over 150 ms
     * once, leaving it transparent.
     */
    protected void setAnima(ImageView i){
        stopAnima();

        anima = ObjectAnimator.ofFloat( i, "alpha", 1f, 0f);
        anima.setDuration(150).setRepeatCount(0);
        anima.start();
    }

    protected void stopAnima(){
        if (anima != null) {
            anima.cancel();
            anima = null;
        }
    }

    protected void postUserBehavior(String pageName, String action){
        HttpTask.postUserBehavior(userId, token, pageName, action,null);
    }

    protected void submitResult(ATParamBean bean, String filePath) {
        HttpTask.upLoadATResultWithLogin(
            this.getApplicationContext(),
            token,
            userId,
            bean,
            filePath,
            new HttpTask.OnResponseListener<BaseResultNewBean>() {
                @Override
                public void onSuccess(BaseResultNewBean result) {
                    // Every callback returns early if the activity is gone, so no dialog is
                    // touched after it finishes. Error and failure both cancel the wait dialog and
                    // offer a retry.
                    if (!ActivityCollector.isActivityExist(nowClass)) return;
                    waitDialogUtil.cancelDialog();
                }

                @Override
                public void onError(Throwable e, String error) {
                    if (!ActivityCollector.isActivityExist(nowClass)) return;
                    waitDialogUtil.cancelDialog();
                    submitError(bean, filePath);
                }

                @Override
                public void onFailure(int errorCode, String error) {
                    if (!ActivityCollector.isActivityExist(nowClass)) return;
                    waitDialogUtil.cancelDialog();
                    submitError(bean,filePath);
                }
            }
        );
    }

    protected void submitError(ATParamBean bean, String filePath) {
        // 提示上传失败
        CustomDialog dialog = new CustomDialog(this, R.style.dialog);
        // Retry shows the progress dialog and calls submitResult again, so each failure raises a
        // fresh dialog; the negative button finishes the activity.
        dialog.setTitle("上传失败").setContent("打靶结果上传失败，是否重新上传？")
                .setPositiveButton("重新上传", new CustomDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        // 重传
                        waitDialogUtil.showProgressDialog("");
                        submitResult(bean, filePath);
                        dialog.cancel();
                    }
                }).setNegativeButton("退出重玩", new CustomDialog.OnNegativeListener() {
            @Override
            public void onNegativeClick(Dialog dialog) {
                dialog.cancel();
                finish();
            }
        }).show();
        dialog.setCancelOutside(false);
    }

    /**
     * 保存Mat图片
     */
    protected String saveBitmap(Mat scoreCardMat) {
        if (scoreCardMat == null) return "";
        // The bitmap takes the Mat's own dimensions, because Utils.matToBitmap needs both to be
        // the same size.
        Bitmap bitmap = Bitmap.createBitmap(scoreCardMat.width(), scoreCardMat.height(), Bitmap.Config.ARGB_8888);
        // A fixed name in the cache directory, so each save overwrites the last.
        String filePath = getCacheDir() + "/upload_artarget.jpg";
        File f = new File(filePath);
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
            Utils.matToBitmap(scoreCardMat, bitmap,true); // 图片应为4通道的 ARGB_8888
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }finally {
            if (fOut != null) {
                try {
                    fOut.close();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        // The path is returned only when writing succeeded; a null Mat or an IOException returns
        // an empty string.
        return f.getPath();
    }

}
