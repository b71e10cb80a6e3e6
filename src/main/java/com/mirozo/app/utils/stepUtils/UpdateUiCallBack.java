/*
 * One-method callback that passes a step value and a newSteps value.
 */
package com.mirozo.app.utils.stepUtils;

/**
 * description: Ui update interface --callback
 */

public interface UpdateUiCallBack {

    void updateUi(int step, int newSteps);
}
