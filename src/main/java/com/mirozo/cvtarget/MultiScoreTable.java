/*
 * Holds the address of a native table object made by the MultiTarget native library and sends
 * every query on to native code through that address. createLollipop and createNormal build the
 * table from two Mats and return null when native code returns 0. The instance methods then read a
 * value at x,y, a count, split points, or a debug image turned into a Bitmap.
 */
package com.mirozo.cvtarget;

import android.graphics.Bitmap;

import com.mirozo.cvtarget.utils.MatUtils;

import org.opencv.core.Mat;

public class MultiScoreTable {
    static {
        System.loadLibrary("MultiTarget");
    }

    /**
     * Native address fixed at construction; zero is never stored because the factory methods
     * return null instead.
     */
    private final long nativeObj;

    private MultiScoreTable(long nativeObj) {
        this.nativeObj = nativeObj;
    }

    /**
     * Native code returns the address of a debug Mat, which is wrapped and converted with
     * MatUtils.mat2bmp.
     */
    public synchronized Bitmap toBitmap() {
        long nativeAddr = debug(nativeObj);
        Mat mat = new Mat(nativeAddr);
        return MatUtils.mat2bmp(mat);
    }

    private static native long debug(long obj);

    public synchronized int get(int x, int y) {
        return get(nativeObj, x, y);
    }

    private static native int get(long obj, int x, int y);

    public synchronized int getCount() {
        return getCount(nativeObj);
    }

    private static native int getCount(long obj);

    public synchronized int[] ltrbSplitPoints() {
        return ltrbSplitPoints(nativeObj);
    }

    private static native int[] ltrbSplitPoints(long obj);

    /**
     * A native result of 0 means the table could not be built, and this method then returns null
     * instead of an object.
     */
    public static MultiScoreTable createLollipop(Mat mat, Mat lollipop) {
        long nativeObj = createLollipop(mat.nativeObj, lollipop.nativeObj);
        if (nativeObj == 0) return null;
        return new MultiScoreTable(nativeObj);
    }

    public static MultiScoreTable createNormal(Mat mat, Mat lollipop) {
        long nativeObj = createNormal(mat.nativeObj, lollipop.nativeObj);
        if (nativeObj == 0) return null;
        return new MultiScoreTable(nativeObj);
    }

    private static native long createLollipop(long mat, long lollipop);

    private static native long createNormal(long mat, long lollipop);

    /**
     * Frees the native table once the object is unreachable. It and the queries above lock the
     * object, so the object stays reachable, and the table alive, until a running query returns.
     */
    @Override
    protected synchronized void finalize() throws Throwable {
        try {
            nativeRelease(nativeObj);
        } finally {
            super.finalize();
        }
    }

    private static native void nativeRelease(long obj);
}
