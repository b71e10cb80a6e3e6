/*
 * A Handler base class that keeps its activity only through a weak reference. This way, queued
 * messages alone cannot keep the activity from being garbage collected.
 */
package com.mirozo.app.widget.handler;

import android.app.Activity;
import android.os.Handler;

import java.lang.ref.WeakReference;

public class RecyclerHandler extends Handler {
    public WeakReference<Activity> activityWeakReference;

    public RecyclerHandler(Activity activity) {
        this.activityWeakReference = new WeakReference<>(activity);
    }
}
