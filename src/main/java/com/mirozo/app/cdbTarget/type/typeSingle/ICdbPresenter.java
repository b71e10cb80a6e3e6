/*
 * Callback contract through which the presenter pushes target, timer, BLE and playback events back
 * to the screen running a session. Methods taking itemID concern one target, while the others
 * refresh the whole list or report the host link, charge, toasts and the media to play.
 */
package com.mirozo.app.cdbTarget.type.typeSingle;

import android.bluetooth.BluetoothDevice;

import com.mirozo.app.cdbTarget.bean.CdbGateWayBean;

import java.util.List;

public interface ICdbPresenter {
    void notifyTarget(int itemID);//通知界面更新单个目标

    void notifyTargetList();//通知界面更新列表

    void onTimerCountCallBack(long disTime);//计时器 计时返回 界面展示实时时长

    void onTimerStopCallBack();//计时器 停止返回 界面通知已完成比赛

    void onRefreshOnline();

    void onShoot(int itemID);

    void onBombSuccess(int itemID);

    void onSetParamSuccess(int itemID);

    void onSetBrightnessSuccess(int itemID);

    void onSetColorSuccess(int itemID);

    void onSetReceiveModeSuccess(int position);

    void onBomb(int itemID, int delay);

    void onGateWayChargeChange(CdbGateWayBean data);

    void showToast(String text);

    void onPlayPrepare();

    void onPlayStart();

    void onPlayEnd(int mode);


    void bleConnectResult(BluetoothDevice device);

    void bleDisConnect();

    void bleReconnectFailure();

    void playMediaList(List<Integer> idList);
}
