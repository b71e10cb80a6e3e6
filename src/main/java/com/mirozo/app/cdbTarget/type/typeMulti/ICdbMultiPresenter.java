/*
 * Defines the callbacks a two-sided presenter uses to report host link state, per-target events
 * keyed by side and position, play start and end, timer ticks and toast text back to its screen.
 * Implementers only receive these calls, and nothing here fixes their thread or order.
 */
package com.mirozo.app.cdbTarget.type.typeMulti;

import android.bluetooth.BluetoothDevice;

import com.mirozo.app.cdbTarget.bean.CdbGateWayBean;

public interface ICdbMultiPresenter {
    void bleConnectResult(BluetoothDevice bluetoothDevice);

    void bleDisConnect();

    void bleReconnectFailure();

    void notifyTarget(int side, int position);

    void notifyTargetList(int side);

    void onBomb(int side, int position, int value);

    void onBombSuccess(int side);

    void onGateWayChargeChange(CdbGateWayBean gateWayBean);

    void onPlayEnd(int side);

    void onPlayPrepare();

    void onPlayStart();

    void onRefreshOnline();

    void onSetBrightnessSuccess(int side, int position);

    void onSetColorSuccess(int side, int position);

    void onSetParamSuccess(int side, int position);

    void onSetReceiveModeSuccess(int side, int position);

    void onShoot(int side, int position);

    /**
     * Timer ticks arrive already split into hours, minutes and seconds.
     */
    void onTimerCountCallBack(long hours, long minutes, long seconds);

    void onTimerStopCallBack();

    void showToast(String message);
}
