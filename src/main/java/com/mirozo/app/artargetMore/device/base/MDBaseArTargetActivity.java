/*
 * Runs a full-screen rear-camera preview with Camera2 and hands every YUV frame to subclasses
 * through onImageGetData once OpenCV has loaded. The flow is initTextureView, then permission
 * checks, then initCamera2, then stateCallback.onOpened, then takePreview, which starts a
 * repeating request feeding both the TextureView and an ImageReader. captureCallback records the
 * latest ISO, exposure time, focus distance and frame duration. fixedCamera, releaseFixedCamera,
 * changeExposure, zoomCamera and setFlash all edit the shared mPreviewRequestBuilder and resubmit
 * it. Sound and media helpers, a settings dialog and a fade animation are thin wrappers for
 * subclasses.
 */
package com.mirozo.app.artargetMore.device.base;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.util.Size;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.mirozo.app.artarget.newTarget.setting.ATSettingMoreUtil;
import com.mirozo.app.artarget.view.FullScreenTextureView;
import com.mirozo.app.base.MMBase.MMBaseActivity;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.PermissionsUtil;
import com.mirozo.app.utils.sharepreference.IsFirstUseUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.utils.sound.MediaPlayerImpl;
import com.mirozo.app.utils.sound.SoundImpl;
import com.mirozo.app.widget.switchButton.SwitchButton;
import com.mirozo.cvtarget.utils.MatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.opencv.android.OpenCVLoader;

public class MDBaseArTargetActivity extends MMBaseActivity implements ImageReader.OnImageAvailableListener {
    /**
     * Stays null until initSettingMoreUtil runs, and showSetting checks for that.
     */
    private ATSettingMoreUtil settingMoreUtil;

    protected final String TAG = "CameraActivity";

    protected final String IMAGE_GET_TAG = "image_get_tag";

    protected Handler childHandler;

    protected Handler mainHandler;

    protected CameraManager mCameraManager;

    protected CameraDevice mCameraDevice;

    protected String mCameraId;

    protected FullScreenTextureView mTextureView;

    protected ImageReader mImageReader;

    /**
     * Chosen by selectCameraSize in initCamera2; its width and height size the preview buffer, the
     * ImageReader and textureWidth.
     */
    protected Size mSelectSize;//相机支持的最适合预览和照片的宽高比例

    protected CaptureRequest.Builder mPreviewRequestBuilder;

    protected CameraCaptureSession mCameraCaptureSession;

    protected SurfaceTexture texture;

    protected Surface textureSurface;

    protected int userId;

    protected SoundImpl sound;
    protected MediaPlayerImpl mediaPlayer;

    protected PermissionsUtil permissionsUtil;

    /**
     * Result of OpenCVLoader.initDebug; while false, onImageAvailable discards frames instead of
     * converting them.
     */
    protected boolean load_success = false;

    //预览画面宽高
    protected int textureHeight;
    /**
     * textureHeight is the view height reported when the surface became available, plus
     * textureHeightAdapter; textureWidth is then derived from it in initCamera2.
     */
    protected int textureWidth;

    private boolean isUseOutdoor = false;

    /**
     * 1 when the outdoor switch is on, 0 otherwise; persisted through IsFirstUseUtil.
     */
    protected int identifyMode = 0;

    /**
     * Added to the reported surface height; only setTextureHeightAdapter changes it, to -1, for
     * one device model.
     */
    private int textureHeightAdapter = 0;//适配宽高
    /**
     * Overwritten in initCamera2 with a quarter of the selected width, for example 1280 becomes
     * 320.
     */
    protected int prepareWidth = 300;

    protected CameraCharacteristics mCharacteristics;

    /**
     * Current zoom level, kept by zoomCamera between 0 and MAX_ZOOM inclusive.
     */
    private int mZoom;
    /**
     * Finger distance seen on the last two-pointer event; pinch direction is judged against it.
     */
    private float mOldDistance;

    /**
     * Minimum size and target aspect ratio passed to selectCameraSize; initPreviewSize may replace
     * them and must run before initCamera2 to take effect.
     */
    protected int previewWidth = 1280, previewHeight = 720;

    protected int mCameraSensorOrientation, displayRotation;


    /**
     * These stay zero until the first capture result arrives, and fixedCamera refuses to lock
     * while nowIso is still 0.
     */
    protected int nowIso;
    protected long nowExposureTime;
    protected float nowFocus;
    protected long nowFrameDuration;//帧间隔，单位纳秒

    protected Range<Integer> nowFpsRanges;
    protected Range<Long> exposureTimeRanges;
    protected Range<Integer>[] fpsRanges;
    protected Range<Integer> isoRanges;
    protected Range<Integer> exposureAeRanges;
    protected Long maxFrameRanges;

    /**
     * AF mode and exposure compensation that the preview template produced; releaseFixedCamera
     * restores afMode.
     */
    protected int afMode;
    protected int aeExposure;
    protected int nowExposure;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fullscreen and no-title flags are set after super.onCreate, so a subclass that calls
        // setContentView must do so afterwards for requestWindowFeature not to throw.
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);// 全屏显示

        setTextureHeightAdapter();
        // Restores the last saved mode, so the outdoor flag survives restarts.
        identifyMode = IsFirstUseUtil.getInstance(MDBaseArTargetActivity.this).getMDIdentifyMode();
        isUseOutdoor = identifyMode == 1;


        // Frame conversion depends on OpenCV, so a failed load turns frame delivery into a discard
        // loop rather than a crash.
        load_success = OpenCVLoader.initDebug();


        permissionsUtil = new PermissionsUtil();

        userId = SharePreferenceUtil.getInstance(MDBaseArTargetActivity.this).getUserId();

        sound = SoundImpl.getInstance(MDBaseArTargetActivity.this);
        // Both playback callbacks are empty; the player is used only to queue voice clips through
        // playMediaList.
        mediaPlayer = new MediaPlayerImpl(MDBaseArTargetActivity.this, new MediaPlayerImpl.OnVoicePlayState() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onPlay() {
            }
        });

        Log.d("tyad", Build.MODEL);

    }

    /**
     * Call with the layout that should host the dialog; toggling the outdoor switch updates
     * identifyMode at once and saves it, and the switch starts in the current isUseOutdoor state.
     */
    protected void initSettingMoreUtil(ViewGroup targetLayout, ATSettingMoreUtil.OnCancelListener onCancelListener) {
        settingMoreUtil = new ATSettingMoreUtil(MDBaseArTargetActivity.this, targetLayout);
        settingMoreUtil.useOutdoorSwitch(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isUseOutdoor = isChecked;//切换成功后标记
                if (isUseOutdoor) {
                    identifyMode = 1;
                } else {
                    identifyMode = 0;
                }
                IsFirstUseUtil.getInstance(MDBaseArTargetActivity.this).putMDIdentifyMode(identifyMode);
            }
        }, isUseOutdoor);

        settingMoreUtil.setCancelListener(onCancelListener);
    }

    protected void showSetting() {
        if (settingMoreUtil != null) settingMoreUtil.showDialog();
    }

    /**
     * Matches one exact Build.MODEL value; every other device keeps an adapter of 0.
     */
    private void setTextureHeightAdapter() {
        if (TextUtils.equals(Build.MODEL, "V2301A")) {
            textureHeightAdapter = -1;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The screen stays on only while the activity is resumed, and onPause removes the flag
        // again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the SurfaceTexture here because onSurfaceTextureDestroyed returns false, which
        // leaves releasing it to this class.
        if (null != texture) {
            texture.release();
            texture = null;
        }
        if (null != textureSurface) {
            textureSurface.release();
            textureSurface = null;
        }
        try {
            // The repeating request is stopped before the device is closed; the camera checks are
            // independent of the texture release above.
            if (null != mCameraCaptureSession && null != mCameraDevice)
                mCameraCaptureSession.stopRepeating();
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        if (null != mCameraDevice) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        if (null != mImageReader) {
            mImageReader.close();
            mImageReader = null;
        }
        // Clearing the handlers drops pending camera and image callbacks still queued for this
        // activity.
        if (null != childHandler) {
            childHandler.removeCallbacksAndMessages(null);
            childHandler.getLooper().quitSafely();
            childHandler = null;
        }
        if (null != mainHandler) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.onDestroy();
        }
    }

    /**
     * Tears down the open device and both handlers, then rebuilds everything through initCamera2,
     * which creates a new HandlerThread and new handlers.
     */
    protected void resetCamera2() {
        try {
            if (null != mCameraCaptureSession && null != mCameraDevice)
                mCameraCaptureSession.stopRepeating();
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        if (null != mCameraDevice) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        if (null != childHandler) {
            childHandler.removeCallbacksAndMessages(null);
            childHandler.getLooper().quitSafely();
            childHandler = null;
        }
        if (null != mainHandler) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        if (null != mImageReader) {
            mImageReader.close();
            mImageReader = null;
        }
        if (null != textureSurface) {
            textureSurface.release();
            textureSurface = null;
        }
        initCamera2();
    }

    /**
     * Each sound helper silently does nothing when the SoundImpl instance is null.
     */
    protected void playSound(int rawId) {
        if (null != sound) sound.playSound(rawId);
    }

    protected void playSoundOrder(int rawId) {
        if (null != sound) sound.playSoundOrder(rawId);
    }

    protected void playSoundOrder2(int rawId) {
        if (null != sound) sound.playSoundOrder2(rawId);
    }

    protected void playSoundList(List<Integer> rawIds) {
        if (null != sound) sound.playSoundList(rawIds);
    }

    protected void playSoundList(int... rawIds) {
        if (null != sound) sound.playSoundList(rawIds);
    }

    protected void playSoundNoLimit(int rawId) {
        if (null != sound) sound.playSoundNoLimit(rawId);
    }

    protected void playSoundListNoLimit(int... rawIds) {
        if (null != sound) sound.playSoundListNoLimit(rawIds);
    }

    /**
     * Clips go to MediaPlayerImpl's queue rather than SoundImpl, so stopMediaList affects only
     * these.
     */
    protected void playMediaList(int... rawIds) {
        if (null != mediaPlayer) mediaPlayer.addVoice(rawIds);
    }

    protected void playMediaList(List<Integer> rawIds) {
        if (null != mediaPlayer) mediaPlayer.addVoice(rawIds);
    }

    protected void stopMediaList() {
        if (null != mediaPlayer) mediaPlayer.stopVoice();
    }

    /**
     * mTextureView must already be assigned by the subclass; the camera starts only once the
     * surface exists, because initCamera2 reads its SurfaceTexture.
     */
    protected void initTextureView() {
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                Log.d(TAG, "onSurfaceTextureAvailable");
                // Height is captured here before initCamera2 runs, because textureWidth is derived
                // from it.
                textureHeight = height + textureHeightAdapter;
                // The same two permissions are requested in showNeedPermissionDialog, and the
                // request code there must match the one checked in onRequestPermissionsResult.
                if (permissionsUtil.checkPermissions(MDBaseArTargetActivity.this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    initCamera2();
                } else {
                    showNeedPermissionDialog();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (null != mCameraDevice) {
                    mCameraDevice.close();
                    mCameraDevice = null;
                }

                // Returning false means the texture is not released automatically; onDestroy
                // releases it.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    private void showNeedPermissionDialog() {
        MyUtil.showPermissionDialog(
                MDBaseArTargetActivity.this,
                "当前功能需要获取“相机权限”和“手机存储权限”，用于打靶时从相机获取预览帧分析，需要授权才能正常使用，是否授权？",
                "授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        permissionsUtil.requestAllPermission(MDBaseArTargetActivity.this, 1101, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }

                },
                "退出",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }

                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestCode == 1101) {
                // A single denied entry fails the whole request; an empty result array counts as
                // success, and initCamera2 then returns early at its own permission check.
                boolean isAllSuccess = true;
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        isAllSuccess = false;
                    }
                }
                if (isAllSuccess) {
                    initCamera2();
                } else {
                    showGetPermissionDialog();
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Shown after a denial; both buttons finish the activity, and one of them first opens this
     * app's system settings page.
     */
    private void showGetPermissionDialog() {
        MyUtil.showPermissionDialog(
                MDBaseArTargetActivity.this,
                "您已拒绝了该功能所需权限的授权，如需继续使用该功能可前往应用权限设置页面重新授权再使用该功能。",
                "前往授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                        finish();
                    }

                },
                "退出",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }

                });
    }

    /**
     * Forces 1280x960 for one exact device model and otherwise takes the caller's size; this
     * changes the aspect ratio that selectCameraSize must match.
     */
    protected void initPreviewSize(int defaultWidth, int defaultHeight) {
        if (TextUtils.equals(Build.MODEL, "NX729J")) {
            previewWidth = 1280;
            previewHeight = 960;
        } else {
            previewWidth = defaultWidth;
            previewHeight = defaultHeight;
        }
    }


    /**
     * Hook for subclasses; it runs on the main thread because the ImageReader listener is
     * registered with mainHandler.
     */
    protected void onImageGetData(MatUtils.YuvByte yuvByte) {
    }

    /**
     * Runs right after openCamera is requested, before the device has actually opened; code that
     * needs the device belongs in onCameraOpened.
     */
    protected void initCamera2Success() {

    }

    protected void initCamera2() {
        // Each call starts a new background thread whose looper runs capture callbacks and session
        // configuration.
        HandlerThread handlerThread = new HandlerThread("Camera2");
        handlerThread.start();
        childHandler = new Handler(handlerThread.getLooper());
        mainHandler = new Handler(getMainLooper());
        mCameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        // The handlers are created before this check, so a missing permission leaves them set but
        // opens no camera.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            // Uses the first camera that is not front-facing and has a stream map, so back and
            // external cameras qualify; the method returns after opening it.
            for (String id : mCameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    continue;
                }
                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (map == null) {
                    continue;
                }

                mCharacteristics = characteristics;
                // 按最大数码变焦计算每一级缩放的裁剪步长
                float maxZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
                Rect rect = mCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                float cropWidth = rect.width() / maxZoom;
                float cropHeight = rect.height() / maxZoom;
                // With a 4000-wide active array and a max digital zoom of 4, cropWidth is 1000 and
                // the step is (4000-1000)/80/2 = 18.75, so level 80 trims 1500 from each side and
                // leaves a 4x crop.
                mStepWidth = ((rect.width() - cropWidth) / MAX_ZOOM) / 2;
                mStepHeight = ((rect.height() - cropHeight) / MAX_ZOOM) / 2;

                fpsRanges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);

                exposureTimeRanges = characteristics.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);

                exposureAeRanges = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);

                maxFrameRanges = characteristics.get(CameraCharacteristics.SENSOR_INFO_MAX_FRAME_DURATION);

                isoRanges = characteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);

                Integer sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                mCameraSensorOrientation = sensorOrientation != null ? sensorOrientation : 0;

                displayRotation = getWindowManager().getDefaultDisplay().getRotation();


                Size[] outputSizes = map.getOutputSizes(SurfaceTexture.class);
                mSelectSize = selectCameraSize(outputSizes, previewWidth, previewHeight);

                // Keeps the selected size's ratio at the view's height, for example 1080 * 1280 /
                // 720 = 1920.
                textureWidth = textureHeight * mSelectSize.getWidth() / mSelectSize.getHeight();

                prepareWidth = mSelectSize.getWidth() / 4;
                Log.d(TAG, "textureWidth: " + textureWidth + "  textureHeight: " + textureHeight +
                        "  textureHeightAdapter: " + textureHeightAdapter +
                        "  mSelectSize.getWidth: " + mSelectSize.getWidth() +
                        "  mSelectSize.getHeight: " + mSelectSize.getHeight());

                texture = mTextureView.getSurfaceTexture();
                // The buffer must match the selected size; otherwise the preview and the
                // ImageReader stream would differ in shape.
                texture.setDefaultBufferSize(mSelectSize.getWidth(), mSelectSize.getHeight());
                textureSurface = new Surface(texture);

                // In portrait rotations the width and height are passed swapped to setAspectRatio;
                // landscape rotations instead use a matrix that rescales and rotates the content
                // about the view centre.
                if (displayRotation == Surface.ROTATION_0 || displayRotation == Surface.ROTATION_180) {
                    mTextureView.setAspectRatio(textureHeight, textureWidth);
                } else {
                    mTextureView.setAspectRatio(textureWidth, textureHeight);

                    Log.d(TAG, "screenHeight: " + screenHeight + "  screenWidth: " + screenWidth +
                            " textureHeight: " + textureHeight + "  textureWidth: " + textureWidth);

                    Matrix matrix = new Matrix();

                    RectF textureRectF = new RectF(0, 0, textureWidth, textureHeight);
                    RectF originalRectF = new RectF(0, 0, textureHeight, textureWidth);

                    float centerX = textureRectF.centerX();
                    float centerY = textureRectF.centerY();
                    originalRectF.offset(centerX - originalRectF.centerX(), centerY - originalRectF.centerY());
                    matrix.setRectToRect(textureRectF, originalRectF, Matrix.ScaleToFit.FILL);

                    // ROTATION_90 (1) gives -90 degrees and ROTATION_270 (3) gives 90.
                    float rotation = (displayRotation - 2) * 90;

                    matrix.postRotate(rotation, centerX, centerY);
                    mTextureView.setTransform(matrix);

                }

                // Only one image can be held at a time, so each frame must be closed before the
                // next is delivered; onImageAvailable handles that.
                mImageReader = ImageReader.newInstance(
                        mSelectSize.getWidth(), mSelectSize.getHeight(), ImageFormat.YUV_420_888, 1);
                mImageReader.setOnImageAvailableListener(this, mainHandler);

                mCameraId = id;
                // Open callbacks run on the main thread, so takePreview and onCameraOpened run
                // there too.
                mCameraManager.openCamera(mCameraId, stateCallback, mainHandler);
                initCamera2Success();
                return;
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }


    protected CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {

        @Override
        public void onCaptureStarted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, long timestamp, long frameNumber) {
            super.onCaptureStarted(session, request, timestamp, frameNumber);
        }

        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
            try {
                nowIso = result.get(CaptureResult.SENSOR_SENSITIVITY);
                nowExposureTime = result.get(CaptureResult.SENSOR_EXPOSURE_TIME);
                nowFocus = result.get(CaptureResult.LENS_FOCUS_DISTANCE);
                nowFrameDuration = result.get(CaptureResult.SENSOR_FRAME_DURATION);
                Log.d("onCaptureCompleted", "SENSOR_EXPOSURE_TIME:" + result.get(CaptureResult.SENSOR_EXPOSURE_TIME));
                Log.d("onCaptureCompleted", "SENSOR_FRAME_DURATION:" + result.get(CaptureResult.SENSOR_FRAME_DURATION));
                Log.d("onCaptureCompleted", "SENSOR_SENSITIVITY:" + result.get(CaptureResult.SENSOR_SENSITIVITY));

            } catch (NullPointerException ignore) {

            }

        }
    };

    /**
     * Number of pinch steps between no crop and the sensor's maximum digital zoom.
     */
    protected int MAX_ZOOM = 80;

    private float mStepWidth;

    private float mStepHeight;

    /**
     * Ignored until the device and builder exist. Each call moves one level, clamped to
     * 0..MAX_ZOOM, and crops the active array symmetrically by level times step, truncated to
     * whole pixels.
     */
    protected void zoomCamera(boolean isZoomIn) {
        if (null == mCameraDevice || mCharacteristics == null || mPreviewRequestBuilder == null || null == mCameraCaptureSession) {
            return;
        }

        if (isZoomIn) {
            if (mZoom < MAX_ZOOM) {
                mZoom++;
            }
        } else if (mZoom > 0) {
            mZoom--;
        }

        int cropWidth = (int) (mStepWidth * mZoom);
        int cropHeight = (int) (mStepHeight * mZoom);

        Rect rect = mCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        Rect zoomRect = new Rect(rect.left + cropWidth, rect.top + cropHeight,
                rect.right - cropWidth, rect.bottom - cropHeight);

        mPreviewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, zoomRect);
        CaptureRequest captureRequest = mPreviewRequestBuilder.build();
        try {
            // Resubmits the whole builder, so any manual exposure or flash settings already in it
            // carry over.
            mCameraCaptureSession.setRepeatingRequest(captureRequest, captureCallback, childHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * Installed on every camera open. Only two-finger events count; each move event changes zoom
     * by one level, however far the fingers travelled, and all touches are consumed.
     */
    private void setTextureViewTouch() {
        // 双指捏合缩放预览
        (mTextureView).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getPointerCount() == 2) {
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_POINTER_DOWN:
                            mOldDistance = getFingerSpacing(event);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            float newDistance = getFingerSpacing(event);
                            if (newDistance > mOldDistance) {
                                zoomCamera(true);
                            } else if (newDistance < mOldDistance) {
                                zoomCamera(false);
                            }
                            mOldDistance = newDistance;
                            break;
                    }
                }

                return true;
            }

        });
    }


    /**
     * Straight-line distance between pointers 0 and 1; callers must make sure two pointers are
     * down.
     */
    private static float getFingerSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Deprecated
    protected Size selectPreviewSize(Size[] outputSizes, int minWidth, int minHeight) {
        Size target = null;
        for (Size size : outputSizes) {

            int width = size.getWidth();
            int height = size.getHeight();
            Log.d(TAG, "getPreviewSize: " + width + "x" + height + "   limitWidth:" + minWidth + "  limitHeight:" + minHeight);
            if (width <= minWidth && height <= minHeight && width == minWidth * height / minHeight) {
                if (null == target) {
                    target = size;
                } else if (width >= target.getWidth() && height >= target.getHeight()) {
                    target = size;
                }
            }
        }
        if (target == null) {
            // 保底搜寻，找到一个小的size就可以了，不然没法预览。
            target = selectOutputSize(outputSizes, minWidth, minHeight);
        }
        return target;
    }

    @Deprecated
    protected Size selectOutputSize(Size[] sizes, int minWidth, int minHeight) {
        Size target = null;
        for (Size size : sizes) {
            int width = size.getWidth();
            int height = size.getHeight();
            Log.d(TAG, "getOutputSize: " + width + "x" + height + "   limitWidth:" + minWidth + "  limitHeight:" + minHeight);
            if (width <= minWidth && height <= minHeight) {
                if (null == target) {
                    target = size;
                } else if (width >= target.getWidth() && height >= target.getHeight()) {
                    target = size;
                }
            }
        }

        return target;

    }

    /**
     * Keeps sizes at least minWidth by minHeight whose ratio, cut to 4 decimals, equals the
     * target. For a 1280x720 target both 1280x720 and 1920x1080 give 1.7777, and the entry whose
     * width equals minWidth wins; otherwise the last match in array order is used.
     */
    protected Size selectCameraSize(Size[] outputSizes, int minWidth, int minHeight) {
        List<Size> sizeList = new ArrayList<>();
        for (Size size : outputSizes) {
            int width = size.getWidth();
            int height = size.getHeight();
            Log.d(TAG, "selectCameraSize: " + width + "x" + height + "   limitWidth:" + minWidth + "  limitHeight:" + minHeight);
            if (width < minWidth || height < minHeight) continue;

            int comparePre = new BigDecimal(width).divide(new BigDecimal(height), 4, BigDecimal.ROUND_DOWN).compareTo(new BigDecimal(minWidth).divide(new BigDecimal(minHeight), 4, BigDecimal.ROUND_DOWN));
            if (comparePre == 0) {
                sizeList.add(size);
                continue;
            }
        }
        if (sizeList.size() > 0) {
            for (int i = 0; i < sizeList.size(); i++) {
                if (sizeList.get(i).getWidth() == minWidth) {
                    return sizeList.get(i);
                }
            }
            return sizeList.get(sizeList.size() - 1);
        } else {
            // Used when no size is both large enough and the right shape.
            return selectCameraSizeNext(outputSizes, minWidth, minHeight);
        }
    }

    /**
     * Same ratio test with no minimum size. With no match it builds the requested size itself,
     * without checking it against outputSizes.
     */
    protected Size selectCameraSizeNext(Size[] outputSizes, int minWidth, int minHeight) {
        List<Size> sizeList = new ArrayList<>();
        for (Size size : outputSizes) {
            int width = size.getWidth();
            int height = size.getHeight();
            Log.d(TAG, "selectCameraSize2: " + width + "x" + height + "   limitWidth:" + minWidth + "  limitHeight:" + minHeight);

            int comparePre = new BigDecimal(width).divide(new BigDecimal(height), 4, BigDecimal.ROUND_DOWN).compareTo(new BigDecimal(minWidth).divide(new BigDecimal(minHeight), 4, BigDecimal.ROUND_DOWN));
            if (comparePre == 0) {
                sizeList.add(size);
            }
        }
        if (sizeList.size() > 0) {
            for (int i = 0; i < sizeList.size(); i++) {
                if (sizeList.get(i).getWidth() == minWidth) {
                    return sizeList.get(i);
                }
            }
            return sizeList.get(sizeList.size() - 1);

        } else {
            return new Size(minWidth, minHeight);
        }
    }


    /**
     * Called from onOpened; needs textureSurface and mImageReader from initCamera2, since both
     * surfaces are set as targets and declared in the session.
     */
    protected void takePreview() {
        try {
            mPreviewRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            Log.d(TAG, "setUpCameraOutputs: isoRanges = " + isoRanges);
            Log.d(TAG, "setUpCameraOutputs: fpsRanges = " + Arrays.toString(fpsRanges));
            Log.d(TAG, "setUpCameraOutputs:  maxFrameRanges= " + maxFrameRanges);
            Log.d(TAG, "setUpCameraOutputs:  exposureAeRanges= " + exposureAeRanges);
            Log.d(TAG, "setUpCameraOutputs:  exposureTimeRanges= " + exposureTimeRanges);
            Log.d(TAG, "setUpCameraOutputs:  displayRotation= " + displayRotation + "   mCameraSensorOrientation" + mCameraSensorOrientation);

            // Rotation index times 90, so ROTATION_90 gives 90.
            mPreviewRequestBuilder.set(CaptureRequest.JPEG_ORIENTATION, displayRotation * 90);
            //将imageReader的surface作为CaptureRequest.Builder的目标，加上这个，这样imageReader就可以收到Image了
            mPreviewRequestBuilder.addTarget(textureSurface);
            mPreviewRequestBuilder.addTarget(mImageReader.getSurface());
            mCameraDevice.createCaptureSession(Arrays.asList(textureSurface, mImageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession) {
                    // The device can close while the session is configuring; in that case no
                    // request is started.
                    if (null == mCameraDevice) {
                        return;
                    }
                    mCameraCaptureSession = cameraCaptureSession;
                    try {
                        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE,
                                CaptureRequest.CONTROL_AE_MODE_ON);
                        // Read from the template defaults before any manual change, so
                        // releaseFixedCamera can restore the original AF mode.
                        afMode = mPreviewRequestBuilder.get(CaptureRequest.CONTROL_AF_MODE);
                        aeExposure = mPreviewRequestBuilder.get(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION);


                        CaptureRequest mPreviewRequest = mPreviewRequestBuilder.build();
                        Log.d(TAG, "setUpCameraOutputs:  JPEG_ORIENTATION= " + mPreviewRequest.get(CaptureRequest.JPEG_ORIENTATION));

                        // captureCallback is attached here, so the now* fields begin updating only
                        // after this call.
                        mCameraCaptureSession.setRepeatingRequest(mPreviewRequest,
                                captureCallback, childHandler);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
                    Toast.makeText(MDBaseArTargetActivity.this, "配置失败", Toast.LENGTH_SHORT).show();
                }
            }, childHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    protected void onCameraOpened() {
    }


    protected CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {

        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            // Stored before takePreview, which reads mCameraDevice to build the request and the
            // session.
            mCameraDevice = camera;
            takePreview();
            setTextureViewTouch();
            onCameraOpened();
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            // Closes the stored device rather than the argument; after this, zoomCamera and the
            // session setup checks see null and do nothing.
            if (null != mCameraDevice) {
                mCameraDevice.close();
                mCameraDevice = null;
            }
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            Toast.makeText(MDBaseArTargetActivity.this, "摄像头开启失败", Toast.LENGTH_SHORT).show();
            camera.close();
            mCameraDevice = null;
        }
    };

    @Override
    public void onImageAvailable(ImageReader reader) {
        // Close comes right after the copy, which frees the single reader slot before the subclass
        // callback runs, so slow processing does not stall the stream.
        if (load_success) {
            Image image = reader.acquireNextImage();
            if (image == null) return;
            int width = image.getWidth();
            int height = image.getHeight();
            byte[] frame = MatUtils.getYuv420Byte(image, width, height);
            image.close();
            MyUtil.DLog(TAG, "onImageAvailable");
            MatUtils.YuvByte yuvByte = new MatUtils.YuvByte(frame, width, height);
            onImageGetData(yuvByte);
        } else {
            // Draining keeps the camera running while OpenCV is unavailable.
            Image image = reader.acquireLatestImage();
            image.close();
        }
    }


    /**
     * Toggles between off and torch and returns the new state; returns false when the session is
     * not ready or the mode can't be read, and the old state if submitting fails.
     */
    protected boolean setFlash() {
        if (null == mPreviewRequestBuilder || null == mCameraCaptureSession) {
            return false;
        }

        boolean flashOn;
        try {
            flashOn = mPreviewRequestBuilder.get(CaptureRequest.FLASH_MODE) > 0;
        } catch (Exception e) {
            return false;
        }
        if (flashOn) {
            mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
        } else {
            mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
        }
        try {
            mCameraCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), captureCallback, childHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
            return flashOn;
        }
        return !flashOn;
    }

    private ObjectAnimator anima;

    /**
     * Cancels any running fade first, then fades the view's alpha from 0.3 to 0 over 500 ms once.
     */
    protected void setAnima(ImageView img) {
        stopAnima();
        anima = ObjectAnimator.ofFloat(img, "alpha", 0.3f, 0.0f);
        anima.setDuration(500L).setRepeatCount(0);
        anima.start();
    }

    protected void stopAnima() {
        if (null != anima) {
            anima.cancel();
            anima = null;
        }
    }

    /**
     * Locks exposure and focus at the last values reported by captureCallback. It needs at least
     * one completed capture, shown by a nonzero nowIso, and acts only while auto-exposure is on,
     * so repeated calls don't re-lock.
     */
    protected void fixedCamera() {
        if (null == mCameraCaptureSession || null == mPreviewRequestBuilder || nowIso == 0)
            return;
        if (mPreviewRequestBuilder.get(CaptureRequest.CONTROL_AE_MODE) != CaptureRequest.CONTROL_AE_MODE_ON)
            return;
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE,
                CaptureRequest.CONTROL_AE_MODE_OFF);

        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);
        // With AE off, Camera2 uses these manual sensor values directly instead of metering.
        mPreviewRequestBuilder.set(CaptureRequest.SENSOR_SENSITIVITY, nowIso);
        mPreviewRequestBuilder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, nowExposureTime);
        mPreviewRequestBuilder.set(CaptureRequest.LENS_FOCUS_DISTANCE, nowFocus);

        CaptureRequest mPreviewRequest = mPreviewRequestBuilder.build();

        try {
            mCameraCaptureSession.setRepeatingRequest(mPreviewRequest,
                    captureCallback, childHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

    }

    /**
     * Undoes fixedCamera only while AE is off. AE on makes the stored manual sensor values
     * ignored, and AF returns to the mode the template had.
     */
    protected void releaseFixedCamera() {
        if (null == mCameraCaptureSession || null == mPreviewRequestBuilder)
            return;
        if (mPreviewRequestBuilder.get(CaptureRequest.CONTROL_AE_MODE) != CaptureRequest.CONTROL_AE_MODE_OFF)
            return;
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE,
                CaptureRequest.CONTROL_AE_MODE_ON);
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                afMode);

        CaptureRequest mPreviewRequest = mPreviewRequestBuilder.build();

        try {
            mCameraCaptureSession.setRepeatingRequest(mPreviewRequest,
                    captureCallback, childHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

    }


    /**
     * Skips a value equal to the current compensation. Forcing AE on here also drops a lock made
     * by fixedCamera, while the AF mode is left as it is.
     */
    protected void changeExposure(int newExposure) {
        Log.d(TAG, "exposure:" + newExposure);
        if (null == mCameraCaptureSession || null == mPreviewRequestBuilder)
            return;
        if (newExposure == mPreviewRequestBuilder.get(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION))
            return;

        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE,
                CaptureRequest.CONTROL_AE_MODE_ON);

        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, newExposure);

        CaptureRequest mPreviewRequest = mPreviewRequestBuilder.build();

        try {
            mCameraCaptureSession.setRepeatingRequest(mPreviewRequest,
                    captureCallback, childHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

    }



}
