/*
 * Holds one day's score for one target type.
 */
package com.mirozo.app.artargetAnalyze.bean;

import java.math.BigDecimal;

public class ATFiveDayScoreBean {

    public String playDay;
    public int targetType;
    public BigDecimal score;         //分数
}
