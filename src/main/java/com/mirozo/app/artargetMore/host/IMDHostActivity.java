/*
 * Callbacks a host screen implements to show a multi-device room: connection and reconnection
 * results, devices added, removed or refreshed by index, a replaced device list, room and
 * start/end state updates, time text, a prepare notice, room closing, and sound playback either
 * singly or as a list without a time limit.
 */
package com.mirozo.app.artargetMore.host;

import com.mirozo.app.artargetMore.bean.MDDeviceBean;
import com.mirozo.app.artargetMore.bean.MDRoomBean;

import java.util.List;

public interface IMDHostActivity {
    void connectFail();

    void reConnectSuccess();

    void reConnectFail();

    void disConnect();

    void connectSuccess();

    void addDevice(MDDeviceBean deviceBean, int index);


    void removeDevice(int index);


    void errorMsg(String msg);

    /**
     * 刷新房间信息
     *
     * @param roomBean
     */
    void refreshRoom(MDRoomBean roomBean);

    /**
     * 刷新开始/结束状态
     *
     * @param roomBean
     */
    void refreshStartEnd(MDRoomBean roomBean);

    void refreshTime(String time);

    void refreshDevice(int index);

    void playSound(int soundId);

    void refreshDeviceList(List<MDDeviceBean> deviceBeans);

    void closeRoom();

    void refresh321(int m);

    void receivePrepare(MDRoomBean point);

    /**
     * 播放
     *
     * @param soundId
     */
    void playSoundNoLimit(int soundId);

    /**
     * 播放一个列表，不限制时间
     *
     * @param soundIds
     */
    void playSoundListNoLimit(int... soundIds);
}
