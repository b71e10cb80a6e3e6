/*
 * Builds a native per-pixel score map from an OpenCV Mat and answers queries against it through
 * the handle in nativeObj. create is the only way in: it runs the constructor, which reads the Mat
 * size and calls nativeCreate, then returns null for the failure handles 0 through -4. After that,
 * get, the split-point queries and toBitmap all pass that handle to the native library loaded when
 * the class initializes. Two drawing helpers render debug images: one marks split points over a
 * bitmap, and the other paints every scoring pixel.
 */
package com.mirozo.cvtarget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.mirozo.cvtarget.utils.MatUtils;

import org.opencv.core.Mat;

public class ScoreTable {
    private Mat src;
    /**
     * w and h are the source Mat's size, captured once and used by debugBitmap as its scan bounds.
     */
    private int w;
    private int h;
    // native对象句柄
    private long nativeObj;

    static {
        //加载so
        System.loadLibrary("qzq_target");
    }

    /**
     * nativeCreate 返回 0、-1、-2、-3、-4 时创建失败，返回 null
     */
    public static ScoreTable create(Mat src) {
        ScoreTable scoreTable = new ScoreTable(src);
        if (scoreTable.nativeObj == 0) {
            return null;
        }
        if (scoreTable.nativeObj == -1) {
            return null;
        }
        if (scoreTable.nativeObj == -2) {
            return null;
        }
        if (scoreTable.nativeObj == -3) {
            return null;
        }
        if (scoreTable.nativeObj == -4) {
            return null;
        }
        return scoreTable;
    }

    private ScoreTable(Mat src) {
        this.src = src;
        this.w = src.width();
        this.h = src.height();
        System.out.println("w = " + w + ", h = " + h);

        nativeObj = nativeCreate(src.nativeObj);
    }
    /**
     * Returns the native score for one pixel; debugBitmap colours values 5 through 10 and ignores
     * all others.
     */
    public synchronized int get(int x, int y){
        return nativeGet(this.nativeObj, x, y);
    }

    public synchronized int[] nativeSplitPoints(){
        return nativeSplitPoints(this.nativeObj);
    }

    public synchronized int[] ltrbSplitPoints(){
        return ltrbSplitPoints(this.nativeObj);
    }

    public synchronized Bitmap toBitmap(){
        Mat mat = new Mat(debug(nativeObj));
        return MatUtils.mat2bmp(mat);
    }

    /**
     * Frees the native score map once the object is unreachable; a failed build's handle (0 to -4)
     * names no map, so native code frees nothing for it. It and the queries above lock the object,
     * so the object stays reachable, and the map alive, until a running query returns.
     */
    @Override
    protected synchronized void finalize() throws Throwable {
        try {
            nativeRelease(nativeObj);
        } finally {
            super.finalize();
        }
    }

    /**
     * Draws src onto a new RGB_565 bitmap of the same size and marks 17 points with red circles of
     * radius 5. The points are read as x,y pairs from the first 34 ints of the native array, which
     * must therefore hold at least 34 values.
     */
    public static Bitmap debugSplitPoints(Bitmap src, Mat mat){
        Paint mPaint = new Paint();
        mPaint.setColor(Color.RED);

        Bitmap bitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, mPaint);
        int[] nativeSplitPoints = nativeSplitPoints(mat.nativeObj);
        for (int i = 0; i < 34; i+=2) {
            canvas.drawCircle(nativeSplitPoints[i], nativeSplitPoints[i+1], 5, mPaint);
        }
        canvas.save();
        return bitmap;
    }

    public Bitmap debugBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // 透明白色背景
        canvas.drawColor(0x00FFFFFF);
        Paint paint = new Paint();
        int s = 0;
        // Calls get once per pixel, so a 1920x1080 Mat costs about two million native calls.
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                s = get(x, y);
                switch (s) {
                    case 5:
                        paint.setColor(0xB3FFAB19);
                        break;
                    case 6:
                        paint.setColor(0xB33697D8);
                        break;
                    case 7:
                        paint.setColor(0xB3005B60);
                        break;
                    case 8:
                        paint.setColor(0xB300DC0B);
                        break;
                    case 9:
                        paint.setColor(0xB3FFF100);
                        break;
                    case 10:
                        paint.setColor(0xB3DE1C31);
                        break;
                    // continue here moves on to the next x, so pixels with any other score stay
                    // unpainted.
                    default:
                        continue;
                }
                canvas.drawPoint(x, y, paint);
            }
        }
        canvas.save();
        return bitmap;
    }

    // 根据Mat创建本地native对象
    private static native long nativeCreate(long matAddrRgba);
    // native得到调试用Mat
    private static native long debug(long nativeObj);
    // 取坐标对应的值
    private static native int nativeGet(long nativeObj, int x, int y);

    private static native int[] nativeSplitPoints(long nativeObj);

    private static native int[] ltrbSplitPoints(long nativeObj);

    private static native void nativeRelease(long nativeObj);
}
