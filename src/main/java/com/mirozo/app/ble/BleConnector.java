/*
 * Keeps one GATT client link to a BLE device and passes its events to a BleStateCallBack. connect
 * opens the client, and the stack then calls onConnectionStateChange, which starts service
 * discovery. onServicesDiscovered picks the ffe0/ffe1 characteristic, which then carries both
 * sends and notifications. Every stack callback becomes a Message sent through handler, so the
 * BleStateCallBack methods run on the thread that built the connector. sendMsg works only after
 * discovery has set both mBluetoothGatt and characteristic, and a disconnect clears the client.
 */
package com.mirozo.app.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.List;

/**
 * Ble连接,收发消息管理
 */
public class BleConnector extends BluetoothGattCallback {

    /**
     * Receiver of connection events; every method is called from handler, never directly from a
     * Bluetooth callback.
     */
    public interface BleStateCallBack {

        void bleConnectResult(BluetoothDevice device);

        void bleDisConnect();

        void onGetBleMsg(byte[] value);
    }

    private static final String TAG = "BleConnector";

    /**
     * Message.what codes shared by the GATT callbacks (senders) and handler (receiver).
     */
    public static final int CONNECTED = 0;
    public static final int NOTIFY = 1;
    public static final int DISCONNECTED = 2;

    private BluetoothGatt mBluetoothGatt;
    /**
     * Set by onServicesDiscovered and cleared on disconnect; it is both the write target of sendMsg
     * and the source of notifications.
     */
    private BluetoothGattCharacteristic characteristic;
    private BleStateCallBack bleStateCallBack;

    public BleConnector(BleStateCallBack cb) {
        bleStateCallBack = cb;
    }

    /**
     * Built during construction with the no-argument Handler constructor, so it is bound to that
     * thread's Looper; a thread without a Looper cannot create a BleConnector.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONNECTED:
                    if (bleStateCallBack != null) {
                        bleStateCallBack.bleConnectResult((BluetoothDevice) msg.obj);
                    }
                    break;
                case NOTIFY:
                    byte[] value = (byte[]) msg.obj;
                    if (bleStateCallBack != null) {
                        bleStateCallBack.onGetBleMsg(value);
                    }
                    break;
                case DISCONNECTED:
                    if (bleStateCallBack != null) {
                        bleStateCallBack.bleDisConnect();
                    }
                    break;
            }
        }
    };

    /**
     * Returns the result of BluetoothGatt.connect(), which only means the request was accepted;
     * real success is reported later through bleConnectResult once the service is found.
     */
    public boolean connect(Context context, BluetoothDevice bluetoothDevice) {

        boolean result = false;
        // Closing the old client first keeps at most one open GATT client per connector, so a
        // reconnect does not leave the previous one registered.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }

        // autoConnect is false, so the stack makes a direct connection attempt instead of waiting
        // in the background for the device.
        mBluetoothGatt = bluetoothDevice.connectGatt(context, false, this);
        if (mBluetoothGatt != null) {
            result = mBluetoothGatt.connect();
        }

        Log.w(TAG, "================== Connector connect ================== " + result + "    " + bluetoothDevice.getName());
        return result;
    }

    /**
     * Leaves mBluetoothGatt open; the STATE_DISCONNECTED callback that follows closes it, nulls it
     * and reports bleDisConnect.
     */
    public void disconnect() {

        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
            Log.w(TAG, "================== Connector disconnect ================== ");
        }
    }

    /**
     * Closes the client at once without waiting for a disconnect callback, so later sendMsg calls
     * return false.
     */
    public void release() {

        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
            Log.w(TAG, "================== Connector close ================== ");
        }
    }

    /**
     * Asks the system BluetoothManager, so the answer reflects any GATT link to the device, not
     * just the one this object holds.
     */
    public boolean isConnect(Context ctx, BluetoothDevice device) {

        BluetoothManager bluetoothManager = (BluetoothManager) ctx.getSystemService(Context.BLUETOOTH_SERVICE);
        int bleState = bluetoothManager.getConnectionState(device, BluetoothProfile.GATT);
        return bleState == BluetoothProfile.STATE_CONNECTED;
    }

    // 连接状态回调
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        Log.w(TAG, "================== onConnectionStateChange: " + (newState == BluetoothProfile.STATE_DISCONNECTED ? "disconnect" : "connect") + "      newState:" + newState);

        // Uses the stored mBluetoothGatt rather than the gatt argument. On connect it only starts
        // discovery; the CONNECTED message is sent later from onServicesDiscovered.
        switch (newState) {
            case BluetoothProfile.STATE_CONNECTED:
                // 蓝牙连接成功
                mBluetoothGatt.discoverServices();
                break;
            case BluetoothProfile.STATE_DISCONNECTED:
                // 蓝牙连接断开
                mBluetoothGatt.close();
                mBluetoothGatt = null;
                characteristic = null;

                Message message = Message.obtain();
                message.what = DISCONNECTED;
                handler.sendMessage(message);
                break;
            default:
                break;
        }

    }

    // 获得设备服务服务(Service)和特征值(Characteristic)
    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        Log.w(TAG, "================== onServicesDiscovered status: " + status);

        // A failed discovery sends no message, so the caller gets neither bleConnectResult nor
        // bleDisConnect for it.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            List<BluetoothGattService> services = gatt.getServices();
            for (BluetoothGattService service : services) {
                // UUIDs are matched by the string prefix, so only the first 16-bit part (ffe0 /
                // ffe1) of the standard base UUID is compared.
                if (service.getUuid().toString().startsWith("0000ffe0-")) {
                    List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                    for (BluetoothGattCharacteristic characteristic : characteristics) {
                        if (characteristic.getUuid().toString().startsWith("0000ffe1-")) {

                            // 设置Notification通知
                            gatt.setCharacteristicNotification(characteristic, true);
                            this.characteristic = characteristic;
                            Log.w(TAG, "================== find service: " + service.getUuid().toString());
                            Log.w(TAG, "================== find characteristic: " + characteristic.getUuid().toString());
                            Log.w(TAG, "================== characteristic value: " + byte2HexStr(characteristic.getValue()));


                            // CONNECTED carries the BluetoothDevice in obj; handler casts it back
                            // before calling bleConnectResult.
                            Message message = Message.obtain();
                            message.what = CONNECTED;
                            message.obj = gatt.getDevice();
                            handler.sendMessage(message);

                            // Stops at the first matching characteristic, so later ffe1
                            // characteristics in other ffe0 services are ignored.
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        byte[] value = characteristic.getValue();
        Message message = Message.obtain();

        message.what = NOTIFY;
        // The array returned by getValue at this moment is posted as-is and delivered later on the
        // handler thread.
        message.obj = characteristic.getValue();
        if (handler != null) {
            handler.sendMessage(message);
        }
        Log.w(TAG, "================== notification value: " + byte2HexStr(characteristic.getValue()));
    }

    /**
     * Formats each byte as two hex digits followed by a space and trims the last space; for
     * example {0x0A, 0xFF} gives "0A FF". Null gives "NULL" and an empty array gives "".
     */
    public static String byte2HexStr(byte[] values) {

        if (values == null)
            return "NULL";

        StringBuilder sb = new StringBuilder();
        for (byte b : values) {
            sb.append(String.format("%02X ", b));
        }

        return sb.toString().toUpperCase().trim();
    }

    /**
     * Reads bytes as a big-endian number. The first chunk takes len % 4 bytes (or 4 when that is
     * 0), then whole 4-byte chunks follow. For {01,02,03,04,05}: chunk 1 gives 0x01, then it
     * shifts by 32 and ORs 0x02030405, giving 0x0102030405. Null or empty gives 0. With more than
     * 8 bytes, the leading ones are shifted out.
     */
    public static long byte2long(byte[] bytes) {
        int len = bytes == null ? 0 : bytes.length;
        long result = 0;
        int offset = 0;

        while (len > 0) {
            int tmpLen = len % 4;
            tmpLen = (tmpLen == 0 ? 4 : tmpLen);
            // Makes room for the chunk about to be ORed in. On the first pass result is 0, so the
            // shift has no effect.
            result <<= 8 * tmpLen;
            for (int i = 0; i < tmpLen; ++i) {
                result |= ((long) (bytes[offset + i] & 0xFF)) << ((tmpLen - i - 1) * 8);
            }

            len -= tmpLen;
            offset += tmpLen;
        }

        return result;
    }

    /**
     * Writes data big-endian into 4 or 8 bytes: 0x1234 gives 00 00 12 34, and 0x100000001 gives 00
     * 00 00 01 00 00 00 01.
     */
    public static byte[] long2byte(long data) {
        // Takes 8 bytes only when the arithmetically shifted upper 32 bits are greater than zero;
        // otherwise it keeps the low 4 bytes.
        int tmplen = (data >> 32) > 0 ? 8 : 4;
        byte[] tmpData = new byte[tmplen];

        for (int i = 0; i < tmplen; ++i) {
            byte tmp = (byte) ((data >> ((tmplen - i - 1) * 8)) & 0xFF);
            tmpData[i] = tmp;
        }

        return tmpData;
    }

    /**
     * Returns false before discovery has found characteristic. Otherwise it returns whether the
     * stack accepted the write, not whether the device received it.
     */
    public boolean sendMsg(long msg) {

        if (mBluetoothGatt != null && characteristic != null) {
            Log.w(TAG, "sendMsglong:" + msg);
            characteristic.setValue(long2byte(msg));
            return mBluetoothGatt.writeCharacteristic(characteristic);
        }

        return false;
    }

    public boolean sendMsg(byte[] msg) {

        if (mBluetoothGatt != null && characteristic != null) {
            Log.w(TAG, "sendMsgbyte:" + byte2HexStr(msg));
            characteristic.setValue(msg);
            return mBluetoothGatt.writeCharacteristic(characteristic);
        }

        return false;
    }

    public boolean sendMsg(String msg) {

        if (mBluetoothGatt != null && characteristic != null) {
            Log.w(TAG, "sendMsgstring:" + msg);
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            characteristic.setValue(msg.getBytes());
            return mBluetoothGatt.writeCharacteristic(characteristic);
        }

        return false;
    }
}
