/*
 * One shot tagged with its device's id and name.
 */
package com.mirozo.app.artargetMore.bean;

public class MDScoreResultAllBean {
    public String deviceId;
    public String deviceName; //靶纸deviceName
    public MDScoreBean score;
}
