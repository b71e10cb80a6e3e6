/*
 * Receives startOTAUpdate progress: the update stages, then the verify stages, then end, with
 * error, cancel or information possible at any point.
 */
package com.mirozo.app.cdbTarget.ble;

public interface IOTAUpdateProgress {
    void onError(String msg);
    void onUpdateStart();
    void onUpdateProgress(int completed, int total);
    void onUpdateFinish();
    void onVerifyStart();
    void onVerifyProgress(int completed, int total);
    void onVerifyFinish();
    void onEnd();
    void onCancel();
    void onInformation(String msg);

}
