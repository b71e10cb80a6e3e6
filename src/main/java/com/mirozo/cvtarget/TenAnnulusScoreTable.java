/*
 * Wraps a native score map built from an OpenCV Mat. createTenAnnulus returns null for a 0 handle.
 * Otherwise get gives a score per pixel, and the split-point and toBitmap calls pass the same
 * handle. No release method is exposed.
 */
package com.mirozo.cvtarget;

import android.graphics.Bitmap;

import com.mirozo.cvtarget.utils.MatUtils;

import org.opencv.core.Mat;

public class TenAnnulusScoreTable {
    private final long nativeObj;

    static {
        System.loadLibrary("TenAnnulusTarget");
    }

    private TenAnnulusScoreTable(long nativeObj) {
        this.nativeObj = nativeObj;
    }

    /**
     * TenAnnulusTarget创建十环靶
     */
    public static TenAnnulusScoreTable createTenAnnulus(Mat src) {
        long nativeObj = createTenAnnulus(src.nativeObj);
        if (nativeObj == 0){
            return null;
        }
        return new TenAnnulusScoreTable(nativeObj);
    }

    /**
     * Unlike ScoreTable and RandomScoreTable, scores come back as float rather than int.
     */
    public synchronized float get(int x, int y){
        return get(nativeObj, x, y);
    }

    public synchronized int[] tenAnnulusSplitPoints(){
        return tenAnnulusSplitPoints(nativeObj);
    }

    public synchronized int[] ltrbSplitPoints(){
        return ltrbSplitPoints(nativeObj);
    }

    public synchronized Bitmap toBitmap(){
        Mat mat = new Mat(debug(nativeObj));
        return MatUtils.mat2bmp(mat);
    }

    /**
     * Frees the native score map once the object is unreachable. It and the queries above lock the
     * object, so the object stays reachable, and the map alive, until a running query returns.
     */
    @Override
    protected synchronized void finalize() throws Throwable {
        try {
            nativeRelease(nativeObj);
        } finally {
            super.finalize();
        }
    }

    private static native long createTenAnnulus(long matNativeObj);
    private static native float get(long nativeObj, int x, int y);
    private static native int[] tenAnnulusSplitPoints(long nativeObj);
    private static native int[] ltrbSplitPoints(long nativeObj);
    private static native long debug(long nativeObj);
    private static native void nativeRelease(long nativeObj);
}
