/*
 * Mutable record of one scored point: a number, point and score coordinates, a time, and a
 * BigDecimal score that starts at zero.
 */
package com.mirozo.cvtarget.utils;

import java.math.BigDecimal;

public class KnnScorePoint {
    public int num;
    public BigDecimal score = new BigDecimal(0);
    public int pointX;
    public int pointY;
    public int scoreX;
    public int scoreY;
    public long time;

    @Override
    public String toString() {
        // Output is labelled CodeScorePoint and prints score last, after time.
        return "CodeScorePoint{" +
                "num=" + num +
                ",pointX=" + pointX +
                ", pointY=" + pointY +
                ", scoreX=" + scoreX +
                ", scoreY=" + scoreY +
                ", time=" + time +
                ", score=" + score.toString() +
                '}';
    }
}
