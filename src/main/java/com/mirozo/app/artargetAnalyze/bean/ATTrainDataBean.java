/*
 * Holds a user's overall training totals and turns a duration in seconds into short display text
 * with an h, m or s unit.
 */
package com.mirozo.app.artargetAnalyze.bean;

import java.math.BigDecimal;

public class ATTrainDataBean {
    public BigDecimal gunAge;          //枪龄/天
    public int sumHits;                //总命中环/环
    public int sumBullets;             //总发射子弹/枚
    public BigDecimal allTrainTime;                //训练总时长
    public int allGames;               //射击总局数/局
    public BigDecimal avgShootSpeed;   //平均射速/秒

    /**
     * Treats the input as seconds and must not be null. Above 60 it shows hours rounded half up to
     * two places: 90 gives 90/3600 = 0.025, which rounds to 0.03h. Exactly 60 is not above 60, so
     * it gives 60s.
     */
    public static String getTimeShow1(BigDecimal timeBigDecimal){
        double time = timeBigDecimal.doubleValue();
        String timestr = "";
        if (time / 60 > 1){
            timestr = timeBigDecimal.divide(new BigDecimal(3600),2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()+"h";
            return timestr;
        } else {
            timestr = timeBigDecimal.stripTrailingZeros().toPlainString()+"s";
            return timestr;
        }
    }

    /**
     * Picks the largest whole unit that fits. For example, 7200 gives 2.00, and stripping the
     * zeros leaves 2h; 150 gives 2.5m; 45 gives 45s. Values under a minute keep their own
     * decimals.
     */
    public static String getTimeShow(BigDecimal timeBigDecimal){
        double time = timeBigDecimal.doubleValue();
        int h  = (int) (time/3600);
        int m = (int) (time/60);

        String timestr = "";
        if (h > 0){
            timestr = timeBigDecimal.divide(new BigDecimal(3600),2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()+"h";
            return timestr;
        } else if (m > 0){
            timestr = timeBigDecimal.divide(new BigDecimal(60),2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()+"m";
            return timestr;
        } else {
            timestr = timeBigDecimal.stripTrailingZeros().toPlainString()+"s";
            return timestr;
        }
    }
}
