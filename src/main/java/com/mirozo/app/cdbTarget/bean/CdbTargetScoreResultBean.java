/*
 * Has the same fields as CdbTargetScoreBean, except that time is held as a String.
 */
package com.mirozo.app.cdbTarget.bean;

public class CdbTargetScoreResultBean {
    public int address;
    public int r;
    public int g;
    public int b;
    public int scoreType;
    public String time;
}
