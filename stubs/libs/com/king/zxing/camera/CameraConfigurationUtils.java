// Stand-in for ZXingLite's CameraConfigurationUtils: switches the torch among the flash modes the camera supports.
package com.king.zxing.camera;

import android.hardware.Camera;

import java.util.List;

public class CameraConfigurationUtils {
    public static void setTorch(Camera.Parameters parameters, boolean on) {
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes == null) return;
        String mode = null;
        if (on) {
            if (modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) mode = Camera.Parameters.FLASH_MODE_TORCH;
            else if (modes.contains(Camera.Parameters.FLASH_MODE_ON)) mode = Camera.Parameters.FLASH_MODE_ON;
        } else if (modes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
            mode = Camera.Parameters.FLASH_MODE_OFF;
        }
        if (mode != null && !mode.equals(parameters.getFlashMode())) parameters.setFlashMode(mode);
    }
}
