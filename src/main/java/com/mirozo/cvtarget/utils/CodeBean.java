/*
 * Pairs an OpenCV Mat with a typed payload in two public fields.
 */
package com.mirozo.cvtarget.utils;

import org.opencv.core.Mat;

public class CodeBean<T> {
    public Mat mat;
    public T data;
}
