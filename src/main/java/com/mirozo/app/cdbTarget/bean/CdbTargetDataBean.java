/*
 * Holds a per-target summary: address, role codes, and grenade and shot counts, as in
 * CdbTargetBean.
 */
package com.mirozo.app.cdbTarget.bean;

public class CdbTargetDataBean {
    public int address;
    public int role;
    public int roleStartEnd;
    public int grenade;
    public int shoot;
}
