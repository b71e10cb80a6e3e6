// Stand-in for OpenCV's Android OpenCVLoader: loads Debian's OpenCV Java JNI library (libopencv_java460.so).
package org.opencv.android;

public class OpenCVLoader {
    private static boolean loaded;

    public static synchronized boolean initDebug() {
        if (!loaded) {
            try {
                System.loadLibrary("opencv_java460");
                loaded = true;
            } catch (UnsatisfiedLinkError e) {
                return false;
            }
        }
        return true;
    }
}
