/*
 * Java side of the BulletHole native library, which the static block loads the first time the
 * class is used. Each public method passes the native address of an OpenCV Mat, with box corners
 * and a threshold, to a private native method. It then turns the returned int array into
 * ScorePoint objects, or wraps a returned native address in a new Mat. getPointsDiff compares an
 * old and a new frame, and getPoints searches the box given by two corners.
 */
package com.mirozo.cvtarget;

import com.mirozo.cvtarget.utils.ScorePoint;

import java.util.ArrayList;

import org.opencv.core.Mat;

public class BulletHold {
    static {
        System.loadLibrary("BulletHole");
    }

    /**
     * Both Mats must still hold native data when this is called, since only their addresses cross
     * to native code; a null result from native becomes an empty list.
     */
    public static ArrayList<ScorePoint> getPointsDiff(Mat oldMat, Mat newMat, int threshold) {
        long old_mat = oldMat.nativeObj;
        long new_mat = newMat.nativeObj;
        return array2List(getPointsDiff(old_mat, new_mat, threshold));
    }

    /**
     * Returns null unless native code gives back exactly one valid x,y pair.
     */
    public static ScorePoint getPoints(Mat newMat, int ldx, int ldy, int rux, int ruy, boolean addCenter, int threshold) {
        long mat_addr = newMat.nativeObj;
        return array2Point(getPoints(mat_addr, ldx, ldy, rux, ruy, addCenter, threshold));
    }

    public static Mat getPointsTest(Mat newMat, int ldx, int ldy, int rux, int ruy, boolean addCenter) {
        long mat_addr = newMat.nativeObj;
        return new Mat(getPointsTest(mat_addr, ldx, ldy, rux, ruy, addCenter));
    }

    //原getPointsDiff函数中返回的int数组
    //格式：x1,y1,x2,y2,x3,y3,......
    private static ArrayList<ScorePoint> array2List(int[] array) {
        ArrayList<ScorePoint> pList = new ArrayList<>();

        // point is null while an x is awaited and holds the last added point while its y is
        // awaited; e.g. [3,4,5] gives (3,4) and then a point with x=5 whose y is never set.
        ScorePoint point = null;
        if (array != null) {
            for (int value : array) {
                if (point == null) {
                    point = new ScorePoint();
                    pList.add(point);
                    point.x = value;
                } else {
                    point.y = value;
                    point = null;
                }
            }
        }
        return pList;
    }

    //原getPoints函数中返回的int数组
    //格式：x,y
    private static ScorePoint array2Point(int[] array) {
        // A -1 in either slot means no point, so [-1,7], [5,-1] or a three-element array all give
        // null.
        if (array != null && array.length == 2 && array[0] != -1 && array[1] != -1) {
            ScorePoint point = new ScorePoint();
            point.x = array[0];
            point.y = array[1];
            return point;
        }
        return null;
    }

    private static native int[] getPointsDiff(long oldMat, long newMat, int threshold);

    private static native int[] getPoints(long newMat, int ldx, int ldy, int rux, int ruy, boolean addCenter, int threshold);

    private static native long getPointsTest(long newMat, int ldx, int ldy, int rux, int ruy, boolean addCenter);
}
