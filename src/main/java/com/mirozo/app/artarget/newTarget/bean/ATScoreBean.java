/*
 * One scored shot: time, position, target number and a score that starts at zero.
 */
package com.mirozo.app.artarget.newTarget.bean;

import java.math.BigDecimal;

public class ATScoreBean {
    public long time;
    public int x;
    public int y;
    public int targetNum;
    public BigDecimal score = new BigDecimal(0);
}
