/*
 * Holds cached per-target settings keyed by address, matching the configurable fields of
 * CdbTargetBean.
 */
package com.mirozo.app.cdbTarget.bean;

public class CdbCacheTargetBean {
    public int address;
    public int param;
    public int brightness;
    public int r;
    public int g;
    public int b;
    public int role;
    public int receiveMode;
    public int roleStartEnd;
}
