/*
 * Event that carries one BLE device name string, stored as given.
 */
package com.mirozo.app.eventbus.ble;

/**
 * 成功获取到ble名称
 */

public class OnBleGet {

    public String bleName;
    public OnBleGet(String bleName){
        this.bleName = bleName;
    }
}
