/*
 * Logs each ITestPresenter lifecycle callback under the tag "TestPresenter" and does nothing else;
 * the owner and event arguments are ignored.
 */
package com.mirozo.app.base.test;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.mirozo.app.utils.MyUtil;

public class TestPresenter implements ITestPresenter {
    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        MyUtil.DLog("TestPresenter", "onCreate");
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        MyUtil.DLog("TestPresenter", "onDestroy");
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        MyUtil.DLog("TestPresenter", "onLifecycleChanged");

    }
}
