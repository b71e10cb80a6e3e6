/*
 * One-method callback that receives a step count as an int.
 */
package com.mirozo.app.utils.stepUtils;

/**
 * Description : 步数变化监听
 */

public interface StepValuePassListener {
    void stepChanged(int steps);
}
