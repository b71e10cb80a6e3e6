/*
 * Socket message carrying a start or end role value for targetDeviceId.
 */
package com.mirozo.app.artargetMore.data;

public class MDDeviceRoleStartEndData extends MDBaseData {
    public String targetDeviceId;//靶纸号地址

    public Integer roleStartEnd;//roleStartEnd(0默认 1开始 2结束)
}
