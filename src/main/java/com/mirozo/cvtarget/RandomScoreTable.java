/*
 * Wraps a native score map that is built from an OpenCV Mat and held through a handle.
 * createRandom returns null when the native side gives back a 0 handle. Otherwise every query
 * passes the stored handle on to the native code, and release frees the native object once.
 */
package com.mirozo.cvtarget;

import android.graphics.Bitmap;

import com.mirozo.cvtarget.utils.MatUtils;

import org.opencv.core.Mat;

public class RandomScoreTable {
    private final long nativeObj;
    /**
     * Set after the first release, so the native release call runs at most once for this handle.
     */
    private boolean release = false;

    static {
        System.loadLibrary("RandomTarget");
    }

    private RandomScoreTable(long nativeObj) {
        this.nativeObj = nativeObj;
    }

    /**
     * RandomTarget创建随机靶
     */
    public static RandomScoreTable createRandom(Mat src) {
        long nativeObj = createRandom(src.nativeObj);
        if (nativeObj == 0){
            return null;
        }
        return new RandomScoreTable(nativeObj);
    }

    /**
     * 释放对象内存
     */
    public synchronized void release(){
        if (!release){
            release(nativeObj);
            release = true;
        }
    }

    /**
     * Wraps the native debug Mat address in a Mat and converts it to an ARGB_8888 bitmap.
     */
    public synchronized Bitmap toBitmap(){
        Mat mat = new Mat(debug(nativeObj));
        return MatUtils.mat2bmp(mat);
    }

    public synchronized int get(int x, int y){
        return get(nativeObj, x, y);
    }

    public synchronized int getCount(){
        return getCount(nativeObj);
    }

    public synchronized int[] getUnidentifiableScore(){
        return getUnidentifiableScore(nativeObj);
    }

    public synchronized int[] ltrbSplitPoints(){
        return ltrbSplitPoints(nativeObj);
    }

    /**
     * Frees the native object when no caller released it. It and the methods above lock the
     * object, so the object stays reachable, and the table alive, until a running query returns.
     */
    @Override
    protected synchronized void finalize() throws Throwable {
        try {
            release();
        } finally {
            super.finalize();
        }
    }

    private static native long createRandom(long matNativeObj);
    private static native int get(long nativeObj, int x, int y);
    private static native void release(long nativeObj);
    private static native long debug(long nativeObj);
    private static native int getCount(long nativeObj);
    private static native int[] getUnidentifiableScore(long nativeObj);
    private static native int[] ltrbSplitPoints(long nativeObj);
}
