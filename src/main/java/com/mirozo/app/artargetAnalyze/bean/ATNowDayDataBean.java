/*
 * Holds the current day's totals of chest-ring hits, bullets fired, training time and games, all
 * as BigDecimal.
 */
package com.mirozo.app.artargetAnalyze.bean;

import java.math.BigDecimal;

public class ATNowDayDataBean {
    public BigDecimal sumHits;         //命中胸环总数
    public BigDecimal sumBullets;      //总发射子弹/次
    public BigDecimal allTrainTime;    //训练总时长
    public BigDecimal games;           //局数/次
}
