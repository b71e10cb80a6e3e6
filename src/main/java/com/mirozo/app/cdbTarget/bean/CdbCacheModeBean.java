/*
 * Holds one cached mode setting: its type, name, repeat count, time limit and training flag.
 */
package com.mirozo.app.cdbTarget.bean;

public class CdbCacheModeBean {
    public int targetType;
    public String targetTypeName;
    public int targetTimes;
    public long maxTime;
    public boolean isTrain;
}
