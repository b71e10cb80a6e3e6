/*
 * Drives a Camera2 back-facing (or non-front) camera that previews into a TextureView and also
 * feeds every frame to a YUV ImageReader, hands each frame to subclasses as NV21 bytes through
 * onImageGetData, and offers pinch zoom, exposure locking, exposure compensation and torch
 * control. The setup path runs in order: initTextureView waits for the surface, the permission
 * check runs, initCamera2 picks a camera and sizes the view, openCamera reports to stateCallback,
 * and takePreview starts the repeating request once the session is configured. All control methods
 * share one request builder, mutate it and reissue the repeating request, so their settings
 * accumulate. captureCallback records the last measured ISO, exposure time and focus distance,
 * which fixedCamera later replays as manual values. Sound, fade-animation, JPEG-saving and
 * upload-retry helpers sit alongside for subclasses.
 */
package com.mirozo.app.artarget.testTarget;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.text.TextUtils;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.bean.ATParamBean;
import com.mirozo.app.artarget.view.FullScreenTextureView;
import com.mirozo.app.base.MMBase.MMBaseActivity;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.PermissionsUtil;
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

import org.opencv.android.OpenCVLoader;
import org.opencv.core.Mat;

/**
 * Registers itself as the ImageReader listener, so onImageAvailable below receives every preview
 * frame on the main handler.
 */
public class TestBaseArTargetActivity extends MMBaseActivity implements ImageReader.OnImageAvailableListener {
    /**
     * childHandler runs on the "Camera2" HandlerThread and carries session callbacks and
     * repeating-request results; mainHandler carries the openCamera state callbacks and image
     * callbacks. Both are recreated by every initCamera2 call and nulled by resetCamera2 and
     * onDestroy.
     */
    protected Handler childHandler, mainHandler;

    protected FullScreenTextureView mTextureView;
    /**
     * Taken from mTextureView in initCamera2 and released in onDestroy, because
     * onSurfaceTextureDestroyed returns false and leaves release to this activity.
     */
    protected SurfaceTexture texture;
    protected Surface textureSurface;
    protected CameraManager mCameraManager;
    protected String mCameraId;
    /**
     * Created in takePreview and reused by zoom, exposure, lock and flash calls; each call edits
     * it, rebuilds and reissues, so for example a zoom crop survives a later exposure change.
     */
    protected CaptureRequest.Builder mPreviewRequestBuilder;
    protected CameraDevice mCameraDevice;
    protected CameraCaptureSession mCameraCaptureSession;
    protected ImageReader mImageReader;
    /**
     * Built from previewWidth and previewHeight; it sizes both the texture buffer and the
     * ImageReader, so preview and analysed frames share one resolution.
     */
    protected Size mSelectSize;
    /**
     * Overwritten in initCamera2 with a quarter of the selected width, e.g. 1280 becomes 320.
     */
    protected int prepareWidth = 300;
    protected int textureWidth, textureHeight;
    protected CameraCharacteristics mCharacteristics;
    /**
     * displayRotation holds a Surface.ROTATION_* value from 0 to 3, used both for the view
     * transform and for JPEG_ORIENTATION.
     */
    protected int mCameraSensorOrientation, displayRotation;

    private ObjectAnimator anima;
    protected SoundImpl sound;

    protected final String TAG = "CameraActivity";
    protected final String IMAGE_GET_TAG = "image_get_tag";
    /**
     * Decides in onImageAvailable whether frames are converted and passed on or only drained.
     */
    protected boolean load_success = false;
    protected PermissionsUtil permissionsUtil;
    protected WaitDialogUtil waitDialogUtil;
    protected String token;
    protected int userId;
    protected MediaPlayerImpl mediaPlayer;
    /**
     * Added to screenHeight to get textureHeight; set it through setTextureHeightAdapter before
     * initCamera2 runs, since later changes are not applied to an open camera.
     */
    private int textureHeightAdapter = 0;//Texture适配某些手机的补偿高度
    /**
     * Defaults used unless initPreviewSize is called before initCamera2, which copies them into
     * mSelectSize.
     */
    protected int previewWidth = 1280, previewHeight = 720;

    /**
     * 最大放大的次数
     */
    protected int MAX_ZOOM = 80;
    /**
     * 放大一次的距离
     */
    private float mStepWidth, mStepHeight;
    /**
     * 当前放大的次数
     */
    private int mZoom;
    /**
     * 上次两点间的距离
     */
    private float mOldDistance;

    protected Range<Integer>[] fpsRanges;//帧率取值范围
    protected Range<Long> exposureTimeRanges;//曝光时长取值范围
    protected Range<Integer> exposureAeRanges;//曝光补偿取值范围
    protected Long maxFrameRanges;//最大帧持续时长
    protected Range<Integer> isoRanges;//ISO取值范围

    //当前用的参数
    protected long nowExposureTime;//当前曝光时长
    /**
     * These values are written by captureCallback on the child thread after each frame; nowIso
     * staying 0 means no result has been recorded yet, which fixedCamera treats as nothing to
     * lock.
     */
    protected long nowFrameDuration;//当前帧持续
    protected int nowIso;
    protected int nowExposure;
    protected Range<Integer> nowFpsRanges;
    protected float nowFocus;

    //当前自动对焦和曝光补偿参数
    protected int afMode;
    /**
     * Snapshot of the preview template's AF mode and exposure compensation taken when the session
     * is configured; releaseFixedCamera restores afMode from it.
     */
    protected int aeExposure;


    /**
     * Receives results for every repeating request issued with it and keeps the latest sensor
     * values so fixedCamera can freeze exposure and focus at what auto mode last chose.
     */
    protected CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
            super.onCaptureStarted(session, request, timestamp, frameNumber);
        }

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
            // A key missing from the result unboxes null and throws; the catch leaves the later
            // fields at their previous values instead of stopping the callback.
            try {
                nowIso = result.get(CaptureResult.SENSOR_SENSITIVITY);
                nowExposureTime = result.get(CaptureResult.SENSOR_EXPOSURE_TIME);
                nowFocus = result.get(CaptureResult.LENS_FOCUS_DISTANCE);
                nowFrameDuration = result.get(CaptureResult.SENSOR_FRAME_DURATION);
                Log.d("onCaptureCompleted", "SENSOR_EXPOSURE_TIME:" + result.get(CaptureResult.SENSOR_EXPOSURE_TIME));
                Log.d("onCaptureCompleted", "SENSOR_FRAME_DURATION:" + result.get(CaptureResult.SENSOR_FRAME_DURATION));
                Log.d("onCaptureCompleted", "SENSOR_SENSITIVITY:" + result.get(CaptureResult.SENSOR_SENSITIVITY));
            } catch (NullPointerException e) {
            }
        }
    };

    /**
     * Runs on mainHandler because openCamera is given that handler.
     */
    protected CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice cameraDevice) {
            // The device must be stored before takePreview, which builds the request from
            // mCameraDevice; zoom touch is installed afterwards and onCameraOpened lets subclasses
            // react last.
            mCameraDevice = cameraDevice;
            takePreview();
            setTextureViewTouch();
            onCameraOpened();
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice cameraDevice) {
            // Closing on disconnect leaves mCameraDevice null, which makes onConfigured,
            // zoomCamera and onDestroy skip work on the lost device.
            if (mCameraDevice != null) {
                mCameraDevice.close();
                mCameraDevice = null;
            }
        }

        @Override
        public void onError(@NonNull CameraDevice cameraDevice, int error) {
            cameraDevice.close();
            mCameraDevice = null;
            Toast.makeText(TestBaseArTargetActivity.this, "摄像头开启失败", Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Loads the OpenCV native library in-process; a false result makes onImageAvailable drop
        // frames instead of converting them.
        load_success = OpenCVLoader.initDebug();
        permissionsUtil = new PermissionsUtil();
        waitDialogUtil = new WaitDialogUtil(this);
        token = getSharePreferenceUtil().getToken();
        userId = getSharePreferenceUtil().getUserId();
        sound = SoundImpl.getInstance(this);
        // The play-state callbacks are empty, so playback start and end do not trigger anything
        // here.
        mediaPlayer = new MediaPlayerImpl(this, new MediaPlayerImpl.OnVoicePlayState() {
            @Override
            public void onPlay() {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//页面处于屏幕常亮状态
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//取消屏幕常亮
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown runs in order: release the preview surfaces, stop the repeating request, close
        // the device, then drop queued handler work and the media player.
        if (texture != null) {
            texture.release();
            texture = null;
        }
        if (textureSurface != null) {
            textureSurface.release();
            textureSurface = null;
        }
        try {
            // stopRepeating is only attempted while both session and device exist; an access
            // failure is logged and the device is still closed below.
            if (mCameraCaptureSession != null && mCameraDevice != null) {
                mCameraCaptureSession.stopRepeating();
            }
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
        // removeCallbacksAndMessages(null) clears every pending message and runnable, so no queued
        // camera work runs after the activity is gone.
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
     * 重置Camera
     */
    protected void resetCamera2() {
        // Stops the session, closes the device and drops both handlers, then runs initCamera2
        // again, which builds new handlers, picks the camera again and opens it.
        try {
            if (mCameraCaptureSession != null && mCameraDevice != null) {
                mCameraCaptureSession.stopRepeating();
            }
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
        // The TextureView surface is not released here, so initCamera2 can wrap the same
        // SurfaceTexture in a new Surface.
        initCamera2();
    }

    /**
     * 播放语音
     *
     * @param rawId
     */
    protected void playSound(int rawId) {
        // Delegates to the shared SoundImpl instance created in onCreate.
        sound.playSound(rawId);
    }

    /**
     * 按照顺序播放语音
     *
     * @param rawId
     */
    protected void playSoundOrder(int rawId) {
        sound.playSoundOrder(rawId);
    }

    protected void playSoundOrder2(int rawId) {
        sound.playSoundOrder2(rawId);
    }

    /**
     * 播放多个语音
     *
     * @param rawIds
     */
    protected void playSoundList(List<Integer> rawIds) {
        sound.playSoundList(rawIds);
    }

    /**
     * 播放多个语音
     *
     * @param rawIds
     */
    protected void playSoundList(int... rawIds) {
        sound.playSoundList(rawIds);
    }

    /**
     * 循环播放多个声音
     *
     * @param rawIds
     */
    protected void playMediaList(int... rawIds) {
        // The null check keeps these calls harmless after onDestroy or if creation failed.
        if (mediaPlayer != null) {
            mediaPlayer.addVoice(rawIds);
        }
    }

    /**
     * 循环播放多个声音
     *
     * @param rawIds
     */
    protected void playMediaList(List<Integer> rawIds) {
        if (mediaPlayer != null) {
            mediaPlayer.addVoice(rawIds);
        }
    }

    /**
     * 停止循环播放声音
     */
    protected void stopMediaList() {
        if (mediaPlayer != null) {
            mediaPlayer.stopVoice();
        }
    }

    /**
     * 初始化textureView
     */
    protected void initTextureView() {
        // mTextureView must already be assigned by the subclass; camera setup waits for
        // onSurfaceTextureAvailable because initCamera2 reads getSurfaceTexture and sets its
        // buffer size.
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                Log.d(TAG, "onSurfaceTextureAvailable");
                //检查权限
                if (permissionsUtil.checkPermissions(TestBaseArTargetActivity.this, Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    //摄像头
                    initCamera2();
                } else {
                    // Without both permissions the rationale dialog offers the request; its result
                    // returns through onRequestPermissionsResult.
                    showNeedPermissionDialog();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Closing the device here stops frames going to a surface that no longer exists.
                if (mCameraDevice != null) {
                    mCameraDevice.close();
                    mCameraDevice = null;
                }
                // Returning false tells TextureView not to release the SurfaceTexture itself;
                // onDestroy releases it.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    /**
     * 获取结果
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1101 is the one passed by showNeedPermissionDialog, so only that request
        // restarts the camera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestCode == 1101) {
                boolean isNext = true;
                // One denied entry is enough to block startup; the loop continues but the outcome
                // is already fixed.
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        isNext = false;
                    }
                }
                // With everything granted the camera is initialised here, since
                // onSurfaceTextureAvailable already ran and will not fire again.
                if (isNext) {
                    initCamera2();
                } else {
                    showGetPermissionDialog();
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 显示拒绝权限后的处理方式
     */
    private void showGetPermissionDialog() {
        // Shown after a denial: one button opens this app's system settings page, the other exits;
        // both finish the activity, so returning from settings starts a new one.
        MyUtil.showPermissionDialog(this, "您已拒绝了该功能所需权限的授权，如需继续使用该功能可前往应用权限设置页面重新授权再使用该功能。",
                "前往授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //需要重新授权
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        // The "package:" URI selects this app's own details page in the settings
                        // screen.
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                        finish();
                    }
                },
                "退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
    }

    /**
     * 显示需要该权限的操作
     */
    private void showNeedPermissionDialog() {
        // Explains why camera and storage access are needed before asking; declining finishes the
        // activity.
        MyUtil.showPermissionDialog(this, "当前功能需要获取“相机权限”和“手机存储权限”，用于打靶时从相机获取预览帧分析，需要授权才能正常使用，是否授权？",
                "授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses request code 1101 so the answer is routed to the matching branch of
                        // onRequestPermissionsResult.
                        permissionsUtil.requestAllPermission(TestBaseArTargetActivity.this, 1101,
                                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                },
                "退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
    }

    /**
     * Must run before initCamera2 to affect the preview size; one device model always gets
     * 1280x960 regardless of the arguments.
     */
    protected void initPreviewSize(int width, int height) {
        if (TextUtils.equals(Build.MODEL, "NX729J")) {
            //该机型固定使用1280*960
            previewWidth = 1280;
            previewHeight = 960;
        } else {
            previewWidth = width;
            previewHeight = height;
        }
    }

    /**
     * 初始化Camera2
     */
    @SuppressLint("MissingPermission")
    protected void initCamera2() {
        // A new HandlerThread is started on every call, giving a fresh child looper for session
        // callbacks and repeating-request results; the previous one is quit first.
        if (null != childHandler) {
            childHandler.getLooper().quitSafely();
        }
        HandlerThread handlerThread = new HandlerThread("Camera2");
        handlerThread.start();
        childHandler = new Handler(handlerThread.getLooper());
        mainHandler = new Handler(getMainLooper());
        mCameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        // Returns before touching cameras when the permission is missing; the handlers created
        // above remain set.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        String[] cameraIds;
        try {
            // This first pass only logs each camera's facing and shows a toast for an external
            // camera; any exception here aborts the whole setup.
            cameraIds = mCameraManager.getCameraIdList();
            for (String cameraId : cameraIds) {
                CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(cameraId);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing == null) {
                    //出现未知情况
                    System.out.println(cameraId + "   none");
                } else if (facing == CameraCharacteristics.LENS_FACING_FRONT) {//前置摄像头
                    System.out.println(cameraId + "   FRONT");
                } else if (facing == CameraCharacteristics.LENS_FACING_BACK) {//后置摄像头
                    System.out.println(cameraId + "   BACK");
                } else if (facing == CameraCharacteristics.LENS_FACING_EXTERNAL) {//外置摄像头
                    Toast.makeText(this, "找到摄像头", Toast.LENGTH_SHORT).show();
                    System.out.println(cameraId + "   EXTERNAL");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // The second pass picks the first camera that is not front-facing and has a stream
            // configuration map, so back, external and unknown-facing cameras all qualify in list
            // order.
            cameraIds = mCameraManager.getCameraIdList();
            for (String cameraId : cameraIds) {
                CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(cameraId);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {//前置摄像头
                    continue;
                }
                StreamConfigurationMap map = characteristics.get(
                        CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (map == null) {
                    continue;
                }
                //初始化CharacteristicsMap
                mCharacteristics = characteristics;
                // Zoom steps divide the border between the full sensor and the maximum-zoom crop
                // into MAX_ZOOM parts per side. Example: a 4000-wide array with max zoom 8 gives a
                // 500 crop width and mStepWidth = (4000 - 500) / 80 / 2 = 21.875.
                float maxFocus = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
                Rect m = mCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                float cropWidth = m.width() / maxFocus;
                float cropHeight = m.height() / maxFocus;
                mStepWidth = (m.width() - cropWidth) / MAX_ZOOM / 2;
                mStepHeight = (m.height() - cropHeight) / MAX_ZOOM / 2;

                // These ranges are only logged in takePreview; nothing in this class clamps
                // requests to them.
                fpsRanges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
                exposureTimeRanges = characteristics.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
                exposureAeRanges = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
                maxFrameRanges = characteristics.get(CameraCharacteristics.SENSOR_INFO_MAX_FRAME_DURATION);
                isoRanges = characteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);

                //初始化设置camera的旋转角度
                Integer sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                // A missing orientation key falls back to 0 rather than failing.
                mCameraSensorOrientation = sensorOrientation == null ? 0 : sensorOrientation;
                displayRotation = getWindowManager().getDefaultDisplay().getRotation();
                mSelectSize = new Size(previewWidth, previewHeight);
                // The texture fills the screen height and keeps the preview aspect: with 1280x720,
                // screenHeight 1080 and adapter 0, textureWidth = 1280 * 1080 / 720 = 1920.
                textureHeight = screenHeight + textureHeightAdapter;
                textureWidth = mSelectSize.getWidth() * textureHeight / mSelectSize.getHeight();
                prepareWidth = mSelectSize.getWidth() / 4;//准备区域宽度
                Log.d(TAG, "textureWidth: " + textureWidth + "  textureHeight: " + textureHeight + "  textureHeightAdapter: " + textureHeightAdapter + "  mSelectSize.getWidth: " + mSelectSize.getWidth() + "  mSelectSize.getHeight: " + mSelectSize.getHeight());
                // Relies on being reached only after the surface exists, which holds for the
                // texture-available, permission-result and reset paths.
                texture = mTextureView.getSurfaceTexture();
                // Makes the camera output to the TextureView at exactly mSelectSize instead of the
                // view's pixel size.
                texture.setDefaultBufferSize(mSelectSize.getWidth(), mSelectSize.getHeight());
                if (textureSurface != null) {
                    textureSurface.release();
                }
                textureSurface = new Surface(texture);
                // In landscape rotations the view takes textureWidth by textureHeight; in portrait
                // the two are swapped to match the rotated buffer.
                if (displayRotation != Surface.ROTATION_0 && displayRotation != Surface.ROTATION_180) {
                    mTextureView.setAspectRatio(textureWidth, textureHeight);
                } else {
                    mTextureView.setAspectRatio(textureHeight, textureWidth);
                }
                if (displayRotation != Surface.ROTATION_0 && displayRotation != Surface.ROTATION_180) {
                    //横屏（动态调整textureView）
                    Log.d(TAG, "screenHeight: " + screenHeight + "  screenWidth: " + screenWidth + " textureHeight: " + textureHeight + "  textureWidth: " + textureWidth);
                    //矩阵动画相关
                    Matrix matrix = new Matrix();
                    // The buffer rectangle is the view rectangle with sides swapped, centred on
                    // the view, so mapping one onto the other and rotating about the centre fills
                    // the view without distortion.
                    RectF viewRectF = new RectF(0, 0, textureWidth, textureHeight);
                    RectF bufferRectF = new RectF(0, 0, textureHeight, textureWidth);
                    float centerX = viewRectF.centerX();
                    float centerY = viewRectF.centerY();
                    bufferRectF.offset(centerX - bufferRectF.centerX(), centerY - bufferRectF.centerY());
                    matrix.setRectToRect(viewRectF, bufferRectF, Matrix.ScaleToFit.FILL);
                    // Surface.ROTATION_90 is 1, giving 90 * (1 - 2) = -90 degrees; ROTATION_270 is
                    // 3, giving +90 degrees.
                    matrix.postRotate(90 * (displayRotation - 2), centerX, centerY);
                    mTextureView.setTransform(matrix);
                }
                // maxImages is 1, so each frame must be closed before the next one can be
                // acquired; onImageAvailable closes every image it takes.
                if (mImageReader != null) {
                    mImageReader.close();
                }
                mImageReader = ImageReader.newInstance(mSelectSize.getWidth(), mSelectSize.getHeight(), ImageFormat.YUV_420_888, 1);
                // Image callbacks run on the main looper, so onImageGetData executes on the UI
                // thread.
                mImageReader.setOnImageAvailableListener(this, mainHandler);
                mCameraId = cameraId;
                // openCamera returns at once; the device arrives later in stateCallback.onOpened
                // on mainHandler.
                mCameraManager.openCamera(cameraId, stateCallback, mainHandler);//重点
                // Runs right after the open request is queued, before onOpened, so subclasses get
                // sizes here but not yet a device or session.
                initCamera2Success();
                // Only the first qualifying camera is opened.
                break;
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 相机初始化完成后的回调
     */
    protected void initCamera2Success() {
    }

    /**
     * 用户放大缩小预览
     */
    private void setTextureViewTouch() {
        // Pinch gestures step the digital zoom in or out once per move event, depending on whether
        // the fingers moved apart or together.
        mTextureView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only events with exactly two pointers are handled; every event is still consumed
                // because the listener returns true.
                if (event.getPointerCount() == 2) {
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:
                            break;
                        case MotionEvent.ACTION_POINTER_DOWN:
                            // The second finger landing sets the baseline distance for the
                            // following moves.
                            mOldDistance = getFingerSpacing(event);
                            break;
                        case MotionEvent.ACTION_MOVE:

                            float newDistance = getFingerSpacing(event);
                            // An unchanged distance leaves the zoom as is; the baseline always
                            // updates, so each move compares with the previous one.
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
     * 用于计算两个手指之间的距离
     *
     * @param event
     * @return
     */
    private static float getFingerSpacing(MotionEvent event) {
        // Euclidean distance between pointers 0 and 1, e.g. (0,0) and (30,40) gives 50.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    protected void zoomCamera(boolean isZoomIn) {
        // Does nothing until the device is open, characteristics are known, takePreview has
        // built the request and the session is configured.
        if (mCameraDevice == null || mCharacteristics == null || mPreviewRequestBuilder == null
                || mCameraCaptureSession == null) {
            return;
        }
        //判断放大或缩小
        if (isZoomIn && mZoom < MAX_ZOOM) {
            //放大
            mZoom++;
        } else if (!isZoomIn && mZoom > 0) {
            //缩小
            mZoom--;
        }
        // The crop is trimmed equally from every side: with mStepWidth 21.875 at mZoom 80 the crop
        // is 1750 per side, leaving 4000 - 3500 = 500, the maximum-zoom width.
        int cropWidth = (int) (mStepWidth * mZoom);
        int cropHeight = (int) (mStepHeight * mZoom);
        //获得相机的取景范围
        Rect displayRect = mCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        //计算缩小后的取景范围
        Rect zoomRect = new Rect(displayRect.left + cropWidth, displayRect.top + cropHeight,
                displayRect.right - cropWidth, displayRect.bottom - cropHeight);
        //将缩小后的取景范围设置给相机
        mPreviewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, zoomRect);
        // Reissuing with captureCallback keeps the ISO, exposure and focus tracking active after
        // zooming.
        CaptureRequest mPreviewRequest = mPreviewRequestBuilder.build();
        try {
            mCameraCaptureSession.setRepeatingRequest(mPreviewRequest, captureCallback, childHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择一个镜头符合条件的尺寸（宽高范围），不足则选择其它符合长宽比的尺寸即可
     *
     * @param allSize
     * @param width
     * @param height
     * @return
     */
    protected Size selectCameraSize(Size[] allSize, int width, int height) {
        // Keeps sizes at least width by height whose ratio matches the requested one to four
        // decimals, then returns the one with exactly the requested width, or else the last match
        // in array order.
        List<Size> size168List = new ArrayList<>();
        for (Size size : allSize) {
            int itemSizeW = size.getWidth();
            int itemSizeH = size.getHeight();
            Log.d(TAG, "selectCameraSize: " + itemSizeW + "x" + itemSizeH + "   limitWidth:" + width + "  limitHeight:" + height);
            if (itemSizeW >= width && itemSizeH >= height) {
                //长宽比相等
                BigDecimal ratioItem = new BigDecimal(itemSizeW).divide(new BigDecimal(itemSizeH), 4, BigDecimal.ROUND_DOWN);
                BigDecimal ratioParam = new BigDecimal(width).divide(new BigDecimal(height), 4, BigDecimal.ROUND_DOWN);
                if (ratioItem.compareTo(ratioParam) == 0) {
                    size168List.add(size);
                }
            }
        }
        if (size168List.size() > 0) {
            //已经是长宽比相等的情况下，选择最接近的
            for (int i = 0; i < size168List.size(); i++) {
                if (size168List.get(i).getWidth() == width) {
                    return size168List.get(i);
                }
            }
            return size168List.get(size168List.size() - 1);
        } else {
            // When no size meets both the minimum and the ratio, the ratio-only search runs next.
            return selectCameraSizeNext(allSize, width, height);
        }
    }

    /**
     * Same ratio test as selectCameraSize but without the minimum size, so smaller sizes of the
     * same shape also qualify.
     */
    protected Size selectCameraSizeNext(Size[] allSize, int width, int height) {
        List<Size> size168List = new ArrayList<>();
        for (Size size : allSize) {
            int itemSizeW = size.getWidth();
            int itemSizeH = size.getHeight();
            Log.d(TAG, "selectCameraSize2: " + itemSizeW + "x" + itemSizeH + "   limitWidth:" + width + "  limitHeight:" + height);
            //长宽比相等
            BigDecimal ratioItem = new BigDecimal(itemSizeW).divide(new BigDecimal(itemSizeH), 4, BigDecimal.ROUND_DOWN);
            BigDecimal ratioParam = new BigDecimal(width).divide(new BigDecimal(height), 4, BigDecimal.ROUND_DOWN);
            if (ratioItem.compareTo(ratioParam) == 0) {
                size168List.add(size);
            }
        }
        if (size168List.size() > 0) {
            //已经是长宽比相等的情况下，选择最接近的
            for (int i = 0; i < size168List.size(); i++) {
                if (size168List.get(i).getWidth() == width) {
                    return size168List.get(i);
                }
            }
            // Without an exact width match the last matching size in array order is used, whatever
            // its dimensions.
            Size bestSize = size168List.get(size168List.size() - 1);
            return bestSize;
        } else {
            //如果什么都没有只能手动指定
            return new Size(width, height);
        }
    }

    /**
     * 选择sizeMap中不大于并且最接近width和height的同比例size
     *
     * @return
     */
    @Deprecated
    protected Size selectPreviewSize(Size[] allSize, int width, int height) {
        // Looks for the largest size no bigger than width by height with the same shape, falling
        // back to selectOutputSize when none matches.
        Size bestSize = null;
        for (Size size : allSize) {
            int itemSizeW = size.getWidth();
            int itemSizeH = size.getHeight();
            Log.d(TAG, "getPreviewSize: " + itemSizeW + "x" + itemSizeH + "   limitWidth:" + width + "  limitHeight:" + height);
            if (itemSizeW <= width && itemSizeH <= height) {
                // The shape test uses integer math: for 1280x720, a 640x360 size gives 1280 * 360
                // / 720 = 640 and passes.
                if (itemSizeW == width * itemSizeH / height) {
                    if (bestSize == null) {
                        bestSize = size;
                    } else {
                        // A candidate replaces the current best only when it is at least as large
                        // in both dimensions.
                        if (itemSizeW >= bestSize.getWidth() && itemSizeH >= bestSize.getHeight()) {
                            bestSize = size;
                        }
                    }
                }
            }
        }
        if (bestSize == null) {
            bestSize = selectOutputSize(allSize, width, height);
        }
        return bestSize;
    }

    /**
     * 选择sizeMap中不大于并且最接近width和height的size
     *
     * @return
     */
    @Deprecated
    protected Size selectOutputSize(Size[] allSize, int width, int height) {
        // Returns null when every size exceeds the limits.
        Size bestSize = null;
        for (Size size : allSize) {
            int itemSizeW = size.getWidth();
            int itemSizeH = size.getHeight();
            Log.d(TAG, "getOutputSize: " + itemSizeW + "x" + itemSizeH + "   limitWidth:" + width + "  limitHeight:" + height);
            if (itemSizeW <= width && itemSizeH <= height) {
                if (bestSize == null) {
                    bestSize = size;
                } else {
                    if (itemSizeW >= bestSize.getWidth() && itemSizeH >= bestSize.getHeight()) {
                        bestSize = size;
                    }
                }
            }
        }
        return bestSize;
    }

    protected void takePreview() {
        try {
            // The preview template supplies the default AF mode and exposure compensation read
            // later in onConfigured.
            mPreviewRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            Log.d(TAG, "setUpCameraOutputs: isoRanges = " + isoRanges);
            Log.d(TAG, "setUpCameraOutputs: fpsRanges = " + Arrays.toString(fpsRanges));
            Log.d(TAG, "setUpCameraOutputs:  maxFrameRanges= " + maxFrameRanges);
            Log.d(TAG, "setUpCameraOutputs:  exposureAeRanges= " + exposureAeRanges);
            Log.d(TAG, "setUpCameraOutputs:  exposureTimeRanges= " + exposureTimeRanges);
            Log.d(TAG, "setUpCameraOutputs:  displayRotation= " + displayRotation + "   mCameraSensorOrientation" +
                    mCameraSensorOrientation);
            // 90 degrees per rotation step, e.g. ROTATION_90 (1) gives 90.
            mPreviewRequestBuilder.set(CaptureRequest.JPEG_ORIENTATION, 90 * displayRotation);
            // Targeting both surfaces sends each repeating frame to the screen and to the
            // ImageReader for analysis.
            mPreviewRequestBuilder.addTarget(textureSurface);
            mPreviewRequestBuilder.addTarget(mImageReader.getSurface());
            //创建相机捕获会话
            mCameraDevice.createCaptureSession(Arrays.asList(textureSurface,
                    mImageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                // Runs on childHandler; if the device was closed while the session was being
                // created, the session is left unused.
                @Override
                public void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession) {
                    //如果相机是闭着的就啥也不做
                    if (null == mCameraDevice) {
                        return;
                    }
                    //否则向上赋值
                    mCameraCaptureSession = cameraCaptureSession;
                    try {
                        //自动曝光
                        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest
                                .CONTROL_AE_MODE_ON);
                        // Captures the template's defaults before any lock changes them, so
                        // releaseFixedCamera can return to the original AF mode.
                        afMode = mPreviewRequestBuilder.get(CaptureRequest.CONTROL_AF_MODE);
                        aeExposure = mPreviewRequestBuilder.get(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION);
                        CaptureRequest mPreviewRequest = mPreviewRequestBuilder.build();
                        Log.d(TAG, "setUpCameraOutputs:  JPEG_ORIENTATION= " + mPreviewRequest.get
                                (CaptureRequest.JPEG_ORIENTATION));
                        // Starting the repeating request begins both preview and frame delivery,
                        // and captureCallback starts filling the now* fields.
                        mCameraCaptureSession.setRepeatingRequest(mPreviewRequest, captureCallback, childHandler);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession cameraCaptureSession) {
                    Toast.makeText(TestBaseArTargetActivity.this, "配置失败", Toast.LENGTH_SHORT).show();
                }
            }, childHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

    }

    /**
     * 图片有效数据
     *
     * @param yuvByte
     */
    protected void onImageGetData(MatUtils.YuvByte yuvByte) {
    }

    protected void onCameraOpened() {
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        // Without OpenCV the newest frame is taken and closed only to free the single reader slot.
        if (!load_success) {
            Image image = reader.acquireLatestImage();
            if (image != null) {
                image.close();
            }
        } else {
            // Returns early on null so a callback with no available frame is harmless.
            Image image = reader.acquireNextImage();
            if (image == null) {
                return;
            }
            int width = image.getWidth();
            int height = image.getHeight();
            // MatUtils copies the YUV planes into one NV21 array, so the data no longer depends on
            // the Image.
            byte[] nv21 = MatUtils.getYuv420Byte(image, width, height);
            // Closing before the callback frees the reader's only slot while the subclass
            // processes the copy.
            image.close();
            onImageGetData(new MatUtils.YuvByte(nv21, width, height));
        }
    }

    /**
     * Freezes exposure and focus at the last values the camera chose: AE and AF are switched off
     * and the last measured ISO, exposure time and focus distance are sent as manual settings.
     */
    protected void fixedCamera() {
        if (mCameraCaptureSession == null) {
            return;
        }
        if (mPreviewRequestBuilder == null) {
            return;
        }
        // nowIso is 0 until captureCallback has stored a result, and locking with no measured
        // values is skipped.
        if (nowIso == 0) {
            return;
        }
        // Acts only while AE is on, so repeated calls do not overwrite an existing lock.
        if (mPreviewRequestBuilder.get(CaptureRequest.CONTROL_AE_MODE) == CaptureRequest
                .CONTROL_AE_MODE_ON) {
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest
                    .CONTROL_AE_MODE_OFF);
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_OFF);
            mPreviewRequestBuilder.set(CaptureRequest.SENSOR_SENSITIVITY, nowIso);
            mPreviewRequestBuilder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, nowExposureTime);
            mPreviewRequestBuilder.set(CaptureRequest.LENS_FOCUS_DISTANCE, nowFocus);
            CaptureRequest mPreviewRequest = mPreviewRequestBuilder.build();
            try {
                mCameraCaptureSession.setRepeatingRequest(mPreviewRequest, captureCallback, childHandler);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Undoes fixedCamera by turning AE back on and restoring the AF mode saved at session setup;
     * with AE on the camera chooses sensitivity and exposure time again.
     */
    protected void releaseFixedCamera() {
        if (mCameraCaptureSession == null) {
            return;
        }
        if (mPreviewRequestBuilder == null) {
            return;
        }
        // Acts only while AE is off, which is the state fixedCamera leaves.
        if (mPreviewRequestBuilder.get(CaptureRequest.CONTROL_AE_MODE) == CaptureRequest
                .CONTROL_AE_MODE_OFF) {
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest
                    .CONTROL_AE_MODE_ON);
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                    afMode);
            CaptureRequest mPreviewRequest = mPreviewRequestBuilder.build();
            try {
                mCameraCaptureSession.setRepeatingRequest(mPreviewRequest, captureCallback, childHandler);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets exposure compensation in steps and turns AE back on, which also ends a lock made by
     * fixedCamera.
     */
    protected void changeExposure(int exposure) {
        Log.d(TAG, "exposure:" + exposure);
        if (mCameraCaptureSession == null) {
            return;
        }
        if (mPreviewRequestBuilder == null) {
            return;
        }
        // An unchanged value is skipped to avoid reissuing the same request.
        if (exposure == mPreviewRequestBuilder.get(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION)) {
            return;
        }
        //开启自动曝光模式
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest
                .CONTROL_AE_MODE_ON);
        //设置曝光值
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, exposure);
        //请求预览
        CaptureRequest mPreviewRequest = mPreviewRequestBuilder.build();
        try {
            mCameraCaptureSession.setRepeatingRequest(mPreviewRequest, captureCallback, childHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles between torch and off and returns whether the torch is now requested; if reissuing
     * fails the previous state is returned.
     */
    protected boolean setFlash() {
        if (mPreviewRequestBuilder == null) {
            return false;
        }
        if (mCameraCaptureSession == null) {
            return false;
        }
        //根据当前闪光灯模式，设置开启和关闭
        boolean isFlashOffValue;
        try {
            // FLASH_MODE_OFF is 0, so any larger mode counts as on; a builder without a flash mode
            // unboxes null, throws and makes the method return false.
            isFlashOffValue = mPreviewRequestBuilder.get(CaptureRequest.FLASH_MODE) > 0;
        } catch (Exception e) {
            return false;
        }
        if (isFlashOffValue) {
            // 关闭闪光灯
            mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest
                    .FLASH_MODE_OFF);
        } else {
            // 开启闪光灯
            mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest
                    .FLASH_MODE_TORCH);
        }
        //发送请求
        try {
            // This request is reissued with a null callback, so captureCallback stops receiving
            // results until another method reissues the request with it.
            mCameraCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, childHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
            return isFlashOffValue;
        }
        return !isFlashOffValue;
    }

    //===============动画===============

    protected void setAnima(ImageView img) {
        // Cancels any running fade, then fades the view from 0.3 alpha to 0 once over 500 ms.
        stopAnima();
        anima = ObjectAnimator.ofFloat(img, "alpha", 0.3f, 0f);
        anima.setDuration(500).setRepeatCount(0);
        anima.start();
    }

    //停止动画
    protected void stopAnima() {
        if (anima != null) {
            anima.cancel();
            anima = null;
        }
    }

    /**
     * Converts the Mat to an ARGB bitmap and writes it as JPEG at quality 100 to a fixed cache
     * file, so every call overwrites the previous image.
     */
    protected String saveBitmap(Mat mat) {
        if (mat == null) {
            // A null Mat returns an empty path without writing anything.
            return "";
        }
        Bitmap resultingImage = Bitmap.createBitmap(mat.width(), mat.height(),
                Bitmap.Config.ARGB_8888);
        File path = new File(getCacheDir(), "upload_artarget.jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            // The true flag asks OpenCV for premultiplied alpha in the output bitmap.
            org.opencv.android.Utils.matToBitmap(mat, resultingImage, true);
            resultingImage.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The path is returned only when writing succeeded; a write error returns an empty path.
        return path.getPath();
    }

    /**
     * Offers a retry that shows a progress dialog and calls submitResult again with the same data,
     * or exits; outside taps cannot dismiss it.
     */
    protected void submitError(ATParamBean matchBean, String scoreSavePath) {
        CustomDialog myDialog = new CustomDialog(TestBaseArTargetActivity.this, R.style.dialog);
        myDialog.setTitle("上传失败")
                .setContent("打靶结果上传失败，是否重新上传？")
                .setPositiveButton("重新上传", new CustomDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        waitDialogUtil.showProgressDialog("");
                        submitResult(matchBean, scoreSavePath);
                        dialog.cancel();
                    }
                }).setNegativeButton("退出重玩", new CustomDialog.OnNegativeListener() {
            @Override
            public void onNegativeClick(Dialog dialog) {
                dialog.cancel();
                finish();
            }
        }).show();
        myDialog.setCancelOutside(false);
    }

    /**
     * Subclasses put the upload here; submitError calls it again on retry.
     */
    protected void submitResult(ATParamBean matchBean, String scoreSavePath) {
    }


    /**
     * Only affects texture sizing the next time initCamera2 runs.
     */
    protected void setTextureHeightAdapter(int textureHeightAdapter) {
        this.textureHeightAdapter = textureHeightAdapter;
    }

    /**
     * Empty hook for subclasses.
     */
    protected void postUserBehavior(String name, String test) {

    }
}
