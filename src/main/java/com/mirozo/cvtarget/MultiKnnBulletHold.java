/*
 * Uses the MultiKnnBulletHole native library to handle several targets in one frame.
 * extractArucoCode stores the raw native result in the static field attr and unpacks it into one
 * ArucoCode per group of nine ints. getPoints then sends that same stored array back to native
 * code with a new frame, and returns null until an extraction has stored a non-null result.
 * Because attr is static, every caller shares the most recent extraction.
 */
package com.mirozo.cvtarget;

import com.mirozo.cvtarget.utils.ArucoCode;
import com.mirozo.cvtarget.utils.KnnScorePoint;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.Mat;

public class MultiKnnBulletHold {
    static {
        System.loadLibrary("MultiKnnBulletHole");
    }

    /**
     * 需知：需先调用该函数提取反光码信息后，再调用获取弹孔函数
     *
     * @param mat           ：原始的图像帧
     * @param number        ：目标数量
     */
    public static List<ArucoCode> extractArucoCode(Mat mat,int number) {
        long mat_addr = mat.nativeObj;
        // Each call overwrites the stored result, even with null, so a failed extraction makes
        // later getPoints calls return null until the next successful one.
        attr = nativeExtractMultiArucoCode(mat_addr, number);
        return array2ArucoCodeList(attr);
    }
    private static native int[] nativeExtractMultiArucoCode(long mat, int number);
    //反光码序号、变换后的四个点
    private static int[] attr;//函数extractArucoCode结果，用于getPoints

    /**
     * isBlack, threshold and the area bounds go straight to native code together with the stored
     * extraction result.
     */
    public static KnnScorePoint getPoints(Mat mat, boolean isBlack, int threshold, int area_min, int area_max){
        if(null == attr){
            return null;
        }
        long mat_addr = mat.nativeObj;
        return array2Point(nativeGetPoints(mat_addr, attr, isBlack, threshold, area_min, area_max));
    }
    private static native int[] nativeGetPoints(long mat, int[] attr, boolean black, int threshold, int area_min, int area_max);

    private static List<ArucoCode> array2ArucoCodeList(int[] array) {
        // Fewer than nine values cannot form even one code, so the result is null rather than an
        // empty list.
        if (array == null || array.length < 9) {
            return null;
        }
        List<ArucoCode> arucoCodeList = new ArrayList<ArucoCode>();
        // Each code takes nine values, e.g. 18 values give two codes, read from indexes 0–8 and
        // 9–17.
        int number = array.length / 9;
        for (int i = 0; i < number; i++) {
            ArucoCode arucoCode = new ArucoCode();
            arucoCodeList.add(arucoCode);
        }

        if (array != null && array.length > 0) {
            for (int i = 0; i < array.length; i++) {
                int a = i / 9;//确定是第几个aruco码
                // Within each group, index 0 is the code's number, followed by corner pairs in lu,
                // ru, rd, ld order, which differs from the KnnBulletHole layout.
                int b = i % 9;
                if (b == 0) {
                    arucoCodeList.get(a).number = array[i];
                } else if (b == 1) {
                    arucoCodeList.get(a).luX = array[i];
                } else if (b == 2) {
                    arucoCodeList.get(a).luY = array[i];
                } else if (b == 3) {
                    arucoCodeList.get(a).ruX = array[i];
                } else if (b == 4) {
                    arucoCodeList.get(a).ruY = array[i];
                } else if (b == 5) {
                    arucoCodeList.get(a).rdX = array[i];
                } else if (b == 6) {
                    arucoCodeList.get(a).rdY = array[i];
                } else if (b == 7) {
                    arucoCodeList.get(a).ldX = array[i];
                } else if (b == 8) {
                    arucoCodeList.get(a).ldY = array[i];
                }
            }
        }
        return arucoCodeList;
    }

    /**
     * Needs five values: the two point pairs and then num, taken from index 4.
     */
    private static KnnScorePoint array2Point(int[] array) {
        if (array != null && array.length == 5) {
            KnnScorePoint point = new KnnScorePoint();
            point.pointX = array[0];
            point.pointY = array[1];
            point.scoreX = array[2];
            point.scoreY = array[3];
            point.num = array[4];
            return point;
        }
        return null;
    }
}
