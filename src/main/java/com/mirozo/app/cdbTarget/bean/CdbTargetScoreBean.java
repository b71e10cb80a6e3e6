/*
 * Holds one hit record for a target: its colour, a SCORE_SHOOT or SCORE_GRENADE type, and a long
 * time.
 */
package com.mirozo.app.cdbTarget.bean;

public class CdbTargetScoreBean {

    public static final int SCORE_SHOOT = 0;
    public static final int SCORE_GRENADE = 1;

    public int address;
    public int r;
    public int g;
    public int b;
    public int scoreType;
    public long time;
}
