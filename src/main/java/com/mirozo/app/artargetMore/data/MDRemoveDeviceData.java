/*
 * Socket message naming targetDeviceId, the device to remove.
 */
package com.mirozo.app.artargetMore.data;

public class MDRemoveDeviceData extends MDBaseData {

    /**
     * 目标设备地址
     */
    public String targetDeviceId;
}
