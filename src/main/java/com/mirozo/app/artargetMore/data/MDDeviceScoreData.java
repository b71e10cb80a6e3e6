/*
 * Socket message reporting one shot: ring score, millimetre and pixel position, and time, without
 * a type field.
 */
package com.mirozo.app.artargetMore.data;

import java.math.BigDecimal;

public class MDDeviceScoreData extends MDBaseData {
    public BigDecimal     score   = new BigDecimal(0);//环
    public int x;//毫米
    public int y;
    public int tableX;
    public int tableY;
    public long time;
}
