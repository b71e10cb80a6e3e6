/*
 * Runs the runnable on the calling thread, logs its elapsed-realtime span at verbose level, and
 * returns that span in milliseconds.
 */
package com.mirozo.app.widget.framesurfaceview;

import android.os.SystemClock;
import android.util.Log;

public class MethodUtil {

	public static long time(Runnable runnable) {
		long start = SystemClock.elapsedRealtime();
		runnable.run();
		long end = SystemClock.elapsedRealtime();
		long time = end - start;
		Log.v("ttaylor", "MethodUtil.time() time span = "+time+" ms");
		return time;
	}
}
