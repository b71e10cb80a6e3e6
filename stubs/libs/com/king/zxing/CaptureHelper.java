// Stand-in for ZXingLite's CaptureHelper: runs the camera with the activity and decodes the frames FrameSource hands it.
package com.king.zxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.king.zxing.camera.CameraManager;
import com.king.zxing.util.CodeUtils;

public class CaptureHelper {
    private final Activity activity;
    private final SurfaceView surfaceView;
    private final ViewfinderView viewfinderView;
    private final CameraManager cameraManager = new CameraManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnCaptureCallback callback;
    private boolean playBeep, vibrate, supportVerticalCode, continuousScan;
    private boolean decoding;
    private ToneGenerator tone;
    private float lastSpacing;

    private final Runnable frameShown = new Runnable() {
        @Override
        public void run() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    decodeFrame();
                }
            });
        }
    };

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        this.callback = callback;
        return this;
    }

    public CaptureHelper playBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    /** Also try each frame turned a quarter, for codes held sideways. */
    public CaptureHelper supportVerticalCode(boolean support) {
        this.supportVerticalCode = support;
        return this;
    }

    /** False: decoding stops after one result until restartPreviewAndDecode. */
    public CaptureHelper continuousScan(boolean continuous) {
        this.continuousScan = continuous;
        return this;
    }

    public void onCreate() {
        if (playBeep) tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
    }

    public void onResume() {
        cameraManager.openDriver(surfaceView.getHolder());
        decoding = true;
        FrameSource.watch(frameShown);
        decodeFrame();
    }

    public void onPause() {
        decoding = false;
        FrameSource.unwatch(frameShown);
        cameraManager.closeDriver();
    }

    public void onDestroy() {
        if (tone != null) tone.release();
        tone = null;
    }

    public void restartPreviewAndDecode() {
        decoding = true;
        viewfinderView.invalidate();
        decodeFrame();
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /** Two-finger pinch zooms the camera in or out. */
    public boolean onTouchEvent(MotionEvent event) {
        CameraManager.OpenCamera open = cameraManager.getOpenCamera();
        if (open == null || event.getPointerCount() < 2) return false;
        float dx = event.getX(0) - event.getX(1), dy = event.getY(0) - event.getY(1);
        float spacing = (float) Math.sqrt(dx * dx + dy * dy);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && lastSpacing > 0) {
            Camera camera = open.getCamera();
            Camera.Parameters p = camera.getParameters();
            if (p.isZoomSupported() && Math.abs(spacing - lastSpacing) > 6) {
                int zoom = p.getZoom() + (spacing > lastSpacing ? 1 : -1);
                p.setZoom(Math.max(0, Math.min(p.getMaxZoom(), zoom)));
                camera.setParameters(p);
            }
        }
        lastSpacing = action == MotionEvent.ACTION_POINTER_UP ? 0 : spacing;
        return true;
    }

    private void decodeFrame() {
        if (!decoding || cameraManager.getOpenCamera() == null) return;
        String path = FrameSource.take();
        if (path == null) return;
        Bitmap frame = BitmapFactory.decodeFile(path);
        String text = CodeUtils.parseCode(frame);
        if (text == null && supportVerticalCode && frame != null) {
            Matrix m = new Matrix();
            m.postRotate(90);
            text = CodeUtils.parseCode(Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), m, true));
        }
        if (text != null) onResult(text);
    }

    private void onResult(String text) {
        if (!continuousScan) decoding = false;
        if (playBeep && tone != null) tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        if (vibrate) {
            Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (v != null) v.vibrate(200);
        }
        if (callback == null || !callback.onResultCallback(text)) {
            Intent data = new Intent();
            data.putExtra("SCAN_RESULT", text);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
