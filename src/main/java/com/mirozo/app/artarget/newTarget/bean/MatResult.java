/*
 * Pairs a Mat with one scored point and a long t; score is not set by the constructor and stays 0
 * until assigned.
 */
package com.mirozo.app.artarget.newTarget.bean;

import com.mirozo.cvtarget.utils.ScorePoint;

import org.opencv.core.Mat;

public class MatResult {
    public Mat mat;
    public ScorePoint point;
    public long t;
    public int score;

    public MatResult(Mat mat, ScorePoint point, long t) {
        this.mat = mat;
        this.point = point;
        this.t = t;
    }
}
