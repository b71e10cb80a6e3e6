/*
 * Mutable point with x, y, a time, and a BigDecimal score that defaults to zero.
 */
package com.mirozo.cvtarget.utils;

import java.math.BigDecimal;

public class ScorePoint {
    public int x;
    public int y;
    public BigDecimal score = new BigDecimal(0);
    public long time;

    public ScorePoint() {
    }

    /**
     * Sets score exactly as given, so passing null replaces the zero default.
     */
    public ScorePoint(int x, int y, BigDecimal score) {
        this.x = x;
        this.y = y;
        this.score = score;
    }

    @Override
    public String toString() {
        // time is left out of this text.
        return "ScorePoint{" +
                "score=" + score +
                "，x=" + x +
                ", y=" + y +
                '}';
    }
}
