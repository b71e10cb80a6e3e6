// Stand-in for ZXingLite's CameraManager: opens and releases the android.hardware.Camera behind the scanner.
package com.king.zxing.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

public class CameraManager {
    private OpenCamera openCamera;

    /**
     * Also starts the preview, which ZXing leaves to startPreview; open failures are printed, not
     * thrown as IOException.
     */
    public synchronized void openDriver(SurfaceHolder holder) {
        if (openCamera != null) return;
        try {
            Camera camera = Camera.open();
            if (camera == null) return;
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            openCamera = new OpenCamera(camera);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void closeDriver() {
        if (openCamera == null) return;
        openCamera.camera.stopPreview();
        openCamera.camera.release();
        openCamera = null;
    }

    public synchronized OpenCamera getOpenCamera() {
        return openCamera;
    }

    public static class OpenCamera {
        private final Camera camera;

        OpenCamera(Camera camera) {
            this.camera = camera;
        }

        public Camera getCamera() {
            return camera;
        }
    }
}
