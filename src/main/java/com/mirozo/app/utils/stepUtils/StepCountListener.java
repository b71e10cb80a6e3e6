/*
 * One-method callback with no arguments or result, for step counting.
 */
package com.mirozo.app.utils.stepUtils;

/**
 * Description : StepCount Listener
 */

public interface StepCountListener {
    void countStep();
}
