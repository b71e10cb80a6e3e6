/*
 * Pairs a processed Mat with either one scored point or a list of them, plus a long t; each
 * constructor leaves the other point field null, so callers check which one is set.
 */
package com.mirozo.app.artarget.newTarget.bean;

import com.mirozo.cvtarget.utils.KnnScorePoint;

import java.util.List;

import org.opencv.core.Mat;

public class KnnMatResult {
    public Mat mat;
    public KnnScorePoint point;
    public List<KnnScorePoint> pointList;

    public long t;

    public KnnMatResult(Mat mat, KnnScorePoint point, long t) {
        this.mat = mat;
        this.point = point;
        this.t = t;
    }

    public KnnMatResult(Mat mat, List<KnnScorePoint> pointList, long t) {
        this.mat = mat;
        this.pointList = pointList;
        this.t = t;
    }
}
