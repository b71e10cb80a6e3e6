/*
 * Plain data holder for a selectable device's id and display name.
 */
package com.mirozo.app.referee.me.bean;

public class SelectEquipmentBean {
    public String deviceId, deviceName;
}
