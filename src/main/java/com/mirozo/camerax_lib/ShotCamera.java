/*
 * Back camera of the shot screens through Camera2: preview on a TextureView, photos taken from the
 * preview's YUV frames (ImageReader) and saved as JPEG, videos recorded with MediaRecorder. All
 * callbacks run on the main thread.
 */
package com.mirozo.camerax_lib;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

/**
 * open starts an asynchronous chain (surface ready, camera opened, session configured), and close
 * tears down whatever part of it exists so far.
 */
class ShotCamera {

    interface Callback {
        void onError(String msg);
    }

    interface PictureCallback {
        void onPicture(File file);
    }

    /**
     * Request code passed to requestPermissions; the activities compare against it in
     * onRequestPermissionsResult.
     */
    static final int PERMISSION_REQUEST = 0x301;

    private final Activity activity;
    private final TextureView textureView;
    private final Callback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraDevice device;
    private CameraCaptureSession session;
    /**
     * Surfaces of the current session, reused by repeat to target each new repeating request.
     */
    private List<Surface> targets;
    private ImageReader imageReader;
    private MediaRecorder recorder;
    /**
     * Created once from the TextureView and kept across sessions, so preview and recording
     * sessions share it until close releases it.
     */
    private Surface previewSurface;
    /**
     * Fallback when the camera reports no YUV sizes, otherwise replaced in openCamera; used for
     * the preview buffer, the frame reader and the video.
     */
    private Size size = new Size(1280, 720);
    private int sensorOrientation;
    private boolean torch;
    /**
     * Set by takePicture and cleared by the next frame or by close; while it is null, frames are
     * dropped.
     */
    private File pictureFile;
    private PictureCallback pictureCallback;
    /**
     * Whether the camera is wanted; async callbacks check it again, so a close made while opening
     * takes effect.
     */
    private boolean opened;

    ShotCamera(Activity activity, TextureView textureView, Callback callback) {
        this.activity = activity;
        this.textureView = textureView;
        this.callback = callback;
    }

    /**
     * True when the camera may be used; otherwise asks for it (and the microphone) and the
     * activity opens the camera from onRequestPermissionsResult.
     */
    static boolean checkPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, PERMISSION_REQUEST);
        return false;
    }

    void open() {
        // A second open before close does nothing.
        if (opened) return;
        opened = true;
        // The surface may not exist yet; the camera then opens from onSurfaceTextureAvailable,
        // unless close ran first.
        if (textureView.isAvailable()) {
            openCamera();
            return;
        }
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                if (opened) openCamera();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    @SuppressLint("MissingPermission")
    private void openCamera() {
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            String cameraId = null;
            // The first back-facing camera wins; until one is found, the first id listed is kept
            // as a fallback. With id 0 front and id 1 back, 1 is picked; with only id 0 front, 0
            // is used.
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    cameraId = id;
                    break;
                }
                if (cameraId == null) {
                    cameraId = id;
                }
            }
            if (cameraId == null) {
                callback.onError("未找到相机");
                return;
            }
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            sensorOrientation = orientation == null ? 0 : orientation;
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // Sizes are read for YUV_420_888, the reader's format, and the chosen size also feeds
            // the preview and the recorder.
            Size[] sizes = map == null ? null : map.getOutputSizes(ImageFormat.YUV_420_888);
            if (sizes != null && sizes.length > 0) {
                // The largest size up to 1080p, else the first one offered.
                Size best = null;
                for (Size s : sizes) {
                    // With 3840x2160, 1920x1080 and 1280x720 offered, 1920x1080 is picked; with
                    // only 3840x2160, sizes[0] is used.
                    if (s.getWidth() <= 1920 && s.getHeight() <= 1080
                            && (best == null || s.getWidth() * s.getHeight() > best.getWidth() * best.getHeight())) {
                        best = s;
                    }
                }
                size = best != null ? best : sizes[0];
            }
            // Two buffers, the minimum acquireLatestImage needs to skip older frames.
            imageReader = ImageReader.newInstance(size.getWidth(), size.getHeight(), ImageFormat.YUV_420_888, 2);
            imageReader.setOnImageAvailableListener(this::onImageAvailable, handler);
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    // close ran while the device was opening, so the device is closed at once
                    // instead of kept.
                    if (!opened) {
                        camera.close();
                        return;
                    }
                    device = camera;
                    // The first session pairs the preview with the frame reader.
                    startSession(null, null);
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    camera.close();
                    device = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    camera.close();
                    device = null;
                    callback.onError("相机打开失败");
                }
            }, handler);
        } catch (CameraAccessException | RuntimeException e) {
            callback.onError("相机打开失败");
        }
    }

    /**
     * Preview plus either the frame reader or the recorder; onReady runs once the session works.
     */
    private void startSession(Surface recorderSurface, final Runnable onReady) {
        // Nothing happens without an open device and a live surface texture.
        if (device == null || textureView.getSurfaceTexture() == null) return;
        if (previewSurface == null) {
            textureView.getSurfaceTexture().setDefaultBufferSize(size.getWidth(), size.getHeight());
            previewSurface = new Surface(textureView.getSurfaceTexture());
        }
        // Two outputs only: the recorder surface replaces the frame reader while recording, so no
        // photo can be taken then.
        final List<Surface> surfaces = Arrays.asList(previewSurface, recorderSurface != null ? recorderSurface : imageReader.getSurface());
        try {
            device.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession captureSession) {
                    session = captureSession;
                    // Stored with the session so repeat targets exactly the surfaces it was
                    // configured with.
                    targets = surfaces;
                    repeat();
                    // startRecord uses this to call MediaRecorder.start only after frames flow to
                    // its surface.
                    if (onReady != null) onReady.run();
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession captureSession) {
                    callback.onError("相机预览失败");
                }
            }, handler);
        } catch (CameraAccessException | RuntimeException e) {
            callback.onError("相机预览失败");
        }
    }

    private void repeat() {
        if (session == null || device == null) return;
        try {
            // Uses the record template while a recorder exists, else the preview template, and
            // targets every session surface.
            CaptureRequest.Builder builder = device.createCaptureRequest(recorder != null ? CameraDevice.TEMPLATE_RECORD : CameraDevice.TEMPLATE_PREVIEW);
            for (Surface surface : targets) {
                builder.addTarget(surface);
            }
            // Torch mode is read from the field, so rebuilding the request is how setTorch takes
            // effect.
            builder.set(CaptureRequest.FLASH_MODE, torch ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
            session.setRepeatingRequest(builder.build(), null, handler);
        } catch (CameraAccessException | RuntimeException e) {
            callback.onError("相机预览失败");
        }
    }

    private void closeSession() {
        if (session != null) {
            session.close();
            session = null;
        }
    }

    /**
     * Takes effect at once when a session exists; otherwise the state is kept for the next repeat.
     */
    void setTorch(boolean on) {
        torch = on;
        repeat();
    }

    /**
     * Saves the next preview frame to file and reports it to pictureCallback.
     */
    void takePicture(File file, PictureCallback pictureCallback) {
        // No capture request is sent: the repeating request already feeds the reader, so the file
        // is written from the next frame that arrives.
        this.pictureCallback = pictureCallback;
        pictureFile = file;
    }

    private void onImageAvailable(ImageReader reader) {
        // Takes the newest frame and drops older ones; every frame is closed in finally, whether
        // saved or not.
        Image image = reader.acquireLatestImage();
        if (image == null) return;
        File file = pictureFile;
        // Cleared before saving, so each takePicture call writes only one frame.
        pictureFile = null;
        try {
            if (file != null) {
                saveJpeg(image, file);
                pictureCallback.onPicture(file);
            }
        } catch (IOException | RuntimeException e) {
            callback.onError("保存照片失败");
        } finally {
            image.close();
        }
    }

    private void saveJpeg(Image image, File file) throws IOException {
        int w = image.getWidth();
        int h = image.getHeight();
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer yBuf = planes[0].getBuffer();
        ByteBuffer uBuf = planes[1].getBuffer();
        ByteBuffer vBuf = planes[2].getBuffer();
        int yRow = planes[0].getRowStride(), yPixel = planes[0].getPixelStride();
        // Strides give byte offsets per row and per pixel, so the loops handle both planar and
        // interleaved U/V layouts.
        int uvRow = planes[1].getRowStride(), uvPixel = planes[1].getPixelStride();
        int[] argb = new int[w * h];
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                int y = yBuf.get(j * yRow + i * yPixel) & 0xFF;
                // Chroma is subsampled 2x2: pixels (4,6), (5,6), (4,7) and (5,7) all read U and V
                // at chroma row 3, column 2.
                int uv = (j / 2) * uvRow + (i / 2) * uvPixel;
                int u = (uBuf.get(uv) & 0xFF) - 128;
                int v = (vBuf.get(uv) & 0xFF) - 128;
                // Full-range BT.601 YUV to RGB; each channel is rounded and clamped to 0..255.
                int r = clamp(y + 1.402f * v);
                int g = clamp(y - 0.344f * u - 0.714f * v);
                int b = clamp(y + 1.772f * u);
                // Packed as opaque ARGB in row-major order, the layout createBitmap expects.
                argb[j * w + i] = 0xFF000000 | (r << 16) | (g << 8) | b;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
        int rotation = getRotation();
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            // For 90 and 270 degrees the rotated copy swaps width and height.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        }
        try (OutputStream os = new FileOutputStream(file)) {
            // JPEG at quality 90; try-with-resources closes the stream even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
    }

    private static int clamp(float value) {
        // Rounds to the nearest integer, then limits the result: 260.6 becomes 255 and -3.2
        // becomes 0.
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    /**
     * Degrees the sensor image is turned to stand upright on the current display.
     */
    private int getRotation() {
        // Display rotation constants 0..3 become 0, 90, 180 and 270 degrees.
        int display = activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
        // A sensor at 90 gives 90 on display 0, 0 on display 90, and (90 - 270 + 360) % 360 = 180
        // on display 270; adding 360 keeps the result non-negative.
        return (sensorOrientation - display + 360) % 360;
    }

    /**
     * Starts recording to file; false when the recorder cannot be set up.
     */
    boolean startRecord(File file) {
        // Recording needs an open device because a new session must be created.
        if (device == null) return false;
        recorder = new MediaRecorder();
        // Without microphone permission the video is recorded without sound.
        boolean audio = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        try {
            // Calls follow MediaRecorder's required order: sources, then output format, then file,
            // rate, size and encoders, then prepare.
            if (audio) recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.setVideoEncodingBitRate(5000000);
            recorder.setVideoFrameRate(30);
            recorder.setVideoSize(size.getWidth(), size.getHeight());
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            if (audio) recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // The rotation is stored as a hint in the MP4 rather than applied to the frames.
            recorder.setOrientationHint(getRotation());
            recorder.prepare();
            // The frame-reader session is replaced by one that feeds the recorder surface.
            closeSession();
            final MediaRecorder started = recorder;
            // true is returned before the new session is configured; start runs in onReady, and a
            // failure there reaches only callback.onError.
            startSession(recorder.getSurface(), () -> {
                try {
                    started.start();
                } catch (RuntimeException e) {
                    callback.onError("录像失败");
                }
            });
            return true;
        } catch (IOException | RuntimeException e) {
            // Any setup failure releases the recorder, so repeat goes back to the preview
            // template.
            recorder.release();
            recorder = null;
            return false;
        }
    }

    /**
     * Stops recording and returns to the preview; false when nothing usable was recorded.
     */
    boolean stopRecord() {
        if (recorder == null) return false;
        boolean ok = false;
        try {
            // ok stays false when stop throws, which the callers treat as no usable video.
            recorder.stop();
            ok = true;
        } catch (RuntimeException e) {
            // stop() throws when no data was recorded
        }
        recorder.release();
        recorder = null;
        // A fresh preview session with the frame reader follows, so photos work again.
        closeSession();
        startSession(null, null);
        return ok;
    }

    /**
     * A new file in the app's own external directory of the given type, e.g. IMG_1700000000000.jpg.
     */
    static File newFile(Context context, String type, String prefix, String suffix) {
        File dir = context.getExternalFilesDir(type);
        // Falls back to internal storage when the external directory is unavailable.
        if (dir == null) dir = context.getFilesDir();
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + suffix);
    }

    void close() {
        // Cleared first so callbacks still in flight, such as surface or device open, close or
        // skip their work.
        opened = false;
        pictureFile = null;
        // Released without stop, so a recording still running here is not finalized.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        closeSession();
        if (device != null) {
            device.close();
            device = null;
        }
        if (imageReader != null) {
            // The next openCamera builds a new reader.
            imageReader.close();
            imageReader = null;
        }
        if (previewSurface != null) {
            previewSurface.release();
            previewSurface = null;
        }
    }
}
