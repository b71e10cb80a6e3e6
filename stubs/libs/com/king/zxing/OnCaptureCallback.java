// Stand-in for ZXingLite's OnCaptureCallback: receives the decoded text; true means the app handled it.
package com.king.zxing;

public interface OnCaptureCallback {
    boolean onResultCallback(String result);
}
