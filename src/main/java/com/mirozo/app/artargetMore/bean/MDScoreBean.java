/*
 * One shot: ring score, position in millimetres and in pixels, type and time.
 */
package com.mirozo.app.artargetMore.bean;

import java.math.BigDecimal;

public class MDScoreBean {
    public BigDecimal score = new BigDecimal(0);//环数
    public int x;//毫米
    public int y;
    public int tableX;//像素
    public int tableY;
    public int type;
    public long time;

}
