/*
 * Checks that BLE scanning can run, then starts and stops scans through an Impl. init must return
 * INIT_OK first: it checks hardware support, runtime permissions for the SDK level and whether the
 * adapter is on. Only then does it create the Impl_21 scanner. Until then startLeScan and
 * stopLeScan do nothing. Scan hits reach the caller through the ScanCallback defined here.
 */
package com.mirozo.app.ble;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class BleScanCompat {

    public static final int INIT_OK = 0;

    public static final int ERROR_DEVICE = -1;
    public static final int ERROR_SDK = -2;
    public static final int ERROR_POWER = -3;
    public static final int ERROR_PERMISSION = -4;

    private BluetoothAdapter mBluetoothAdapter;
    private Impl impl;

    public BleScanCompat() {

    }

    /**
     * The checks run in a fixed order, and the first failure decides the code returned;
     * mBluetoothAdapter and impl are only set when the earlier checks pass.
     */
    public int init(Context activity) {

        boolean isSupported = activity.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le");
        if (!isSupported) {
            return ERROR_DEVICE;
        }

        // Android 12 (S) added the BLUETOOTH_SCAN/CONNECT runtime permissions. Versions from M up
        // to S check location and BLUETOOTH instead, and versions before M skip the runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (activity.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED
                    || (activity.checkSelfPermission(Manifest.permission.BLUETOOTH_ADVERTISE) != PackageManager.PERMISSION_GRANTED
                    && activity.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
                    && activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                return ERROR_PERMISSION;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                    || activity.checkSelfPermission(Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
                return ERROR_PERMISSION;
            }
        }

        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Both a missing adapter and a switched-off adapter are reported as ERROR_POWER.
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            return ERROR_POWER;
        }

        impl = new Impl_21();

        return INIT_OK;
    }

    /**
     * Maps an init code to a user-facing message; any code not listed returns the generic
     * unknown-error text.
     */
    public static String getError(int result) {
        switch (result) {
            case INIT_OK:
                return "蓝牙加载成功";
            case ERROR_DEVICE:
                return "硬件不支持蓝牙BLE";
            case ERROR_SDK:
                return "手机系统版本太低";
            case ERROR_POWER:
                return "没有开启蓝牙";
            case ERROR_PERMISSION:
                return "没有权限";
        }
        return "未知错误";
    }

    public void startLeScan(ScanCallback callback) {
        if (impl != null) {
            impl.setListener(callback);
            impl.startLeScan(mBluetoothAdapter);
        }
    }

    /**
     * The listener is cleared after stopping, so results still in flight are dropped instead of
     * delivered.
     */
    public void stopLeScan() {
        if (impl != null) {
            impl.stopLeScan(mBluetoothAdapter);
            impl.setListener(null);
        }
    }

    /**
     * Turns off the system Bluetooth adapter itself, which affects every app, not just this scan.
     */
    public void closeBle() {
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.disable();
        }
    }

    public boolean isBleEnabled() {
        if (mBluetoothAdapter != null) {
            return mBluetoothAdapter.isEnabled();
        }
        else {
            return false;
        }
    }

    public interface ScanCallback {
        /**
         * scanResult may be null; Impl_18 always passes null because the legacy API has no
         * ScanResult.
         */
        void onLeScan(BluetoothDevice device, ScanResult scanResult);
    }
}
