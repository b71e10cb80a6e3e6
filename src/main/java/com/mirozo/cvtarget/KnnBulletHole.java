/*
 * Bridges to the KnnBulletHole native library, which the static block loads on first use of the
 * class. Each public method passes the native address of an OpenCV Mat, and usually four corner
 * points plus tuning numbers, to a private native method. The returned int array is unpacked into
 * ArucoCode or KnnScorePoint objects, or a returned native address is wrapped in a new Mat. Every
 * unpacker returns null when the array is null or has an unexpected length, so callers must check
 * for null.
 */
package com.mirozo.cvtarget;

import com.mirozo.cvtarget.utils.ArucoCode;
import com.mirozo.cvtarget.utils.KnnScorePoint;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.Mat;

public class KnnBulletHole {
    static {
        System.loadLibrary("KnnBulletHole");
    }

    /**
     * Result corners come back in lu, ld, ru, rd order, which array2ArucoCode maps field by field.
     */
    public static ArucoCode extractArucoCode(Mat newMat) {
        long mat_addr = newMat.nativeObj;
        return array2ArucoCode(nativeExtractArucoCode(mat_addr));
    }

    /**
     * Only an array of exactly eight values (four x,y corners) is accepted; any other length, or
     * null, gives null.
     */
    private static ArucoCode array2ArucoCode(int[] array) {
        if (array != null && array.length == 8) {
            ArucoCode arucoCode = new ArucoCode();

            arucoCode.luX = array[0];
            arucoCode.luY = array[1];
            arucoCode.ldX = array[2];
            arucoCode.ldY = array[3];
            arucoCode.ruX = array[4];
            arucoCode.ruY = array[5];
            arucoCode.rdX = array[6];
            arucoCode.rdY = array[7];

            return arucoCode;
        }
        return null;
    }

    private static native int[] nativeExtractArucoCode(long newMat);

    /**
     * Same as extractArucoCode, but native code also reports a type value as a ninth element.
     */
    public static ArucoCode typeExtractArucoCode(Mat newMat) {
        long mat_addr = newMat.nativeObj;
        return array2TypeArucoCode(nativeTypeExtractArucoCode(mat_addr));
    }

    /**
     * Needs exactly nine values: the eight corner coordinates in lu, ld, ru, rd order, then the
     * type at index 8.
     */
    private static ArucoCode array2TypeArucoCode(int[] array) {
        if (array != null && array.length == 9) {
            ArucoCode arucoCode = new ArucoCode();

            arucoCode.luX = array[0];
            arucoCode.luY = array[1];
            arucoCode.ldX = array[2];
            arucoCode.ldY = array[3];
            arucoCode.ruX = array[4];
            arucoCode.ruY = array[5];
            arucoCode.rdX = array[6];
            arucoCode.rdY = array[7];
            arucoCode.type = array[8];

            return arucoCode;
        }
        return null;
    }

    private static native int[] nativeTypeExtractArucoCode(long newMat);

    /**
     * The four corners are passed as floats in lu, ru, ld, rd order, which differs from the order
     * the ArucoCode unpackers read them in, so callers must pick the fields by name.
     */
    public static KnnScorePoint getPoints(Mat mat, float luX, float luY, float ruX, float ruY, float ldX, float ldY, float rdX, float rdY, boolean addCenter, int thresh, int min_dist, int circleRadius) {
        long mat_addr = mat.nativeObj;
        return array2Point(nativeGetPoints(mat_addr, luX, luY, ruX, ruY, ldX, ldY, rdX, rdY, addCenter, thresh, min_dist, circleRadius));
    }

    /**
     * Takes a minObjSize instead of min_dist and circleRadius, but unpacks its result the same way
     * as getPoints.
     */
    public static KnnScorePoint getLivePoints(Mat mat, float luX, float luY, float ruX, float ruY, float ldX, float ldY, float rdX, float rdY, boolean addCenter, int thresh, int minObjSize) {
        long mat_addr = mat.nativeObj;
        return array2Point(nativeGetLivePoints(mat_addr, luX, luY, ruX, ruY, ldX, ldY, rdX, rdY, addCenter, thresh, minObjSize));
    }

    private static native int[] nativeGetPoints(long mat, float luX, float luY, float ruX, float ruY, float ldX, float ldY, float rdX, float rdY, boolean addCenter, int thresh, int min_dist, int circleRadius);

    private static native int[] nativeGetLivePoints(long mat, float luX, float luY, float ruX, float ruY, float ldX, float ldY, float rdX, float rdY, boolean addCenter, int thresh, int minObjSize);

    /**
     * A result of four values becomes one point, laid out as pointX, pointY, scoreX, scoreY; any
     * other length gives null.
     */
    private static KnnScorePoint array2Point(int[] array) {
        if (array != null && array.length == 4) {
            KnnScorePoint point = new KnnScorePoint();
            point.pointX = array[0];
            point.pointY = array[1];
            point.scoreX = array[2];
            point.scoreY = array[3];
            return point;
        }
        return null;
    }

    /**
     * Adds two Canny parameters to the getPoints inputs; its result has its own unpacker because
     * it arrives as five values.
     */
    public static KnnScorePoint getPointsOutdoor(Mat mat, float luX, float luY, float ruX, float ruY, float ldX, float ldY, float rdX, float rdY, boolean addCenter, int thresh, int min_dist, int circleRadius, int cannyThresh, int cannyMulti) {
        long mat_addr = mat.nativeObj;
        return array2PointOutDoor(nativeGetPointsOutdoor(mat_addr, luX, luY, ruX, ruY, ldX, ldY, rdX, rdY, addCenter, thresh, min_dist, circleRadius, cannyThresh, cannyMulti));
    }

    private static native int[] nativeGetPointsOutdoor(long mat, float luX, float luY, float ruX, float ruY, float ldX, float ldY, float rdX, float rdY, boolean addCenter, int thresh, int min_dist, int circleRadius, int cannyThresh, int cannyMulti);

    /**
     * Accepts only a five-element array and fills pointX, pointY, scoreX and scoreY from indexes 0
     * to 3.
     */
    private static KnnScorePoint array2PointOutDoor(int[] array) {
        if (array != null && array.length == 5) {
            KnnScorePoint point = new KnnScorePoint();
            point.pointX = array[0];
            point.pointY = array[1];
            point.scoreX = array[2];
            point.scoreY = array[3];
            return point;
        }
        return null;
    }

    /**
     * Can report several points from one frame, returned as a list.
     */
    public static List<KnnScorePoint> getPointsMoreLaser(Mat mat, float luX, float luY, float ruX, float ruY, float ldX, float ldY, float rdX, float rdY, boolean addCenter, int thresh, int circleRadius) {
        long mat_addr = mat.nativeObj;
        return array2PointMoreLaser(nativeGetPointsMoreLaser(mat_addr, luX, luY, ruX, ruY, ldX, ldY, rdX, rdY, addCenter, thresh, circleRadius));
    }

    private static native int[] nativeGetPointsMoreLaser(long mat, float luX, float luY, float ruX, float ruY, float ldX, float ldY, float rdX, float rdY, boolean addCenter, int thresh, int circleRadius);

    /**
     * Null stays the result for a null array or a length that is not a multiple of four, so an
     * empty list (length 0) and null mean different things.
     */
    private static List<KnnScorePoint> array2PointMoreLaser(int[] array) {
        List<KnnScorePoint> pointList = null;
        if (array != null && array.length % 4 == 0) {
            pointList = new ArrayList<>();
            // Each group of four values becomes one point; e.g. length 8 gives two points, read
            // from indexes 0–3 and 4–7.
            for (int j = 0; j < (array.length / 4); j++) {
                KnnScorePoint point = new KnnScorePoint();
                point.pointX = array[j * 4 + 0];
                point.pointY = array[j * 4 + 1];
                point.scoreX = array[j * 4 + 2];
                point.scoreY = array[j * 4 + 3];
                pointList.add(point);
            }
        }
        return pointList;
    }

    /**
     * Wraps the native address that native code returns in a new Mat, so that Mat refers to memory
     * created on the native side.
     */
    public static Mat getPointsTest(Mat mat, float luX, float luY, float ruX, float ruY, float ldX, float ldY, float rdX, float rdY, boolean addCenter) {
        long mat_addr = mat.nativeObj;
        return new Mat(nativeGetPointsTest(mat_addr, luX, luY, ruX, ruY, ldX, ldY, rdX, rdY, addCenter));
    }

    private static native long nativeGetPointsTest(long mat, float luX, float luY, float ruX, float ruY, float ldX, float ldY, float rdX, float rdY, boolean addCenter);

    public static Mat getLivePointsTest(Mat mat, float luX, float luY, float ruX, float ruY, float ldX, float ldY, float rdX, float rdY, boolean addCenter) {
        long mat_addr = mat.nativeObj;
        return new Mat(nativeGetLivePointsTest(mat_addr, luX, luY, ruX, ruY, ldX, ldY, rdX, rdY, addCenter));
    }

    private static native long nativeGetLivePointsTest(long mat, float luX, float luY, float ruX, float ruY, float ldX, float ldY, float rdX, float rdY, boolean addCenter);

    /**
     * width and height are passed with the corner points to native code, which returns the address
     * of a new native Mat that is wrapped here.
     */
    public static Mat getCodeMat(Mat srcMat, float luX, float luY, float ruX, float ruY, float ldX, float ldY, float rdX, float rdY, int width, int height) {
        long mat_addr = srcMat.nativeObj;
        return new Mat(nativeCodeMat(mat_addr, luX, luY, ruX, ruY, ldX, ldY, rdX, rdY, width, height));
    }

    private static native long nativeCodeMat(long mat, float luX, float luY, float ruX, float ruY, float ldX, float ldY, float rdX, float rdY, int width, int height);

    /**
     * Builds a Mat on the native side from raw bytes and the given width and height; the byte
     * layout is left to native code.
     */
    public static Mat byteToMat(byte[] data, int width, int height) {
        return new Mat(nativeByteToMat(data, width, height));
    }

    private static native long nativeByteToMat(byte[] data, int width, int height);
}
