/*
 * Declares the callbacks a device screen implements so room logic can drive it: refreshing time,
 * device and room views, closing the room, reacting to server start, end and prepare notices,
 * reporting socket connect, disconnect and reconnect outcomes, removing a device, showing
 * scrolling error text and playing sounds.
 */
package com.mirozo.app.artargetMore.device;

import com.mirozo.app.artargetMore.bean.MDDeviceBean;
import com.mirozo.app.artargetMore.bean.MDRoomBean;

/**
 * Has no default methods, so every implementer must handle all of these callbacks.
 */
public interface IMDDeviceActivity {

    /**
     * 刷新时间
     */
    void refreshTime(String currentTime);

    /**
     * 刷新设备信息
     */
    void refreshDevice(MDDeviceBean deviceBean);

    /**
     * 刷新房间信息
     */
    void refreshRoom(MDRoomBean roomBean);

    /**
     * 关闭房间
     */
    void closeRoom();

    /**
     * 接受到服务器通知开始
     */
    void receiveStart();

    /**
     * 接受到服务器通知结束
     */
    void receiveEnd();

    /**
     * 接受到服务器通知准备
     */
    void receivePrepare();

    /**
     * Socket断开
     */
    void disConnect();

    /**
     * Socket连接失败
     */
    void connectFail();

    /**
     * Socket连接成功
     */
    void connectSuccess();

    /**
     * Socket断开后重连成功
     */
    void reConnectSuccess();

    /**
     * Socket断开后重连失败
     */
    void reConnectFail();

    /**
     * 移除设备
     */
    void removeDevice();

    /**
     * 跑馬灯
     */
    void errorMsg(String Msg);

    /**
     * 播放声音
     */
    void playSound(int type);

    void playSoundOrder(int type);

    void refresh321(int second);
}
