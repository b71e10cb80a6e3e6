/*
 * Wraps one GATT connection: connect opens it with this object as the callback, and Android's GATT
 * callbacks then update the shared mBluetoothGatt, characteristic and receiveCharacteristic
 * fields. Events reach the caller indirectly: notifications and disconnection are posted as
 * Messages to handler, which calls BleStateCallBack on the handler's thread. Outgoing data goes
 * through sendMsg, which writes the characteristic field and so needs both a live GATT and a
 * characteristic set. Static helpers convert between byte, int and long forms and hex text for
 * logging and payloads.
 */
package com.mirozo.app.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class BaseBleConnector extends BluetoothGattCallback {
    /**
     * May be null; handler checks it before every call.
     */
    protected BleStateCallBack bleStateCallBack;
    /**
     * Write target for all sendMsg overloads; connect and disconnection clear it, so sendMsg
     * returns false until it is set again.
     */
    protected BluetoothGattCharacteristic characteristic;
    protected BluetoothGatt mBluetoothGatt;

    protected BluetoothGattCharacteristic receiveCharacteristic;

    protected static final String TAG = "BaseBleConnector";
    /**
     * Values for Message.what, read by handler to choose the callback.
     */
    public static final int CONNECTED = 0;
    public static final int NOTIFY = 1;
    public static final int DISCONNECTED = 2;


    public BaseBleConnector(BaseBleConnector.BleStateCallBack callBack) {
        this.bleStateCallBack = callBack;
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the connector, so
     * GATT callbacks arriving on Binder threads reach BleStateCallBack on that thread;
     * constructing on a thread without a Looper throws.
     */
    protected Handler handler = new Handler() {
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


    public boolean connect(Context context, BluetoothDevice device) {
        // Closing the old GATT and dropping its characteristics first keeps writes from reaching a
        // characteristic of the previous connection and stops the old object's callbacks.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        if (characteristic != null) {
            characteristic = null;
        }
        if (receiveCharacteristic != null) {
            receiveCharacteristic = null;
        }
        // autoConnect false requests a direct attempt; the returned boolean reflects only whether
        // connect() was accepted, and the real link state arrives later in
        // onConnectionStateChange.
        mBluetoothGatt = device.connectGatt(context, false, this);
        boolean connected = false;
        if (mBluetoothGatt != null)
            connected = mBluetoothGatt.connect();
        Log.w(TAG, "================== Connector connect ================== " + connected + "    " + device.getName());
        return connected;
    }

    /**
     * Keeps the GATT object; it is closed and dropped when onConnectionStateChange reports the
     * disconnect, which also posts DISCONNECTED.
     */
    public void disconnect() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
            Log.w(TAG, "================== Connector disconnect ================== ");
        }
    }

    /**
     * Closes at once without waiting for the link to drop; a closed GATT delivers no more
     * callbacks, so no DISCONNECTED message follows this call.
     */
    public void release() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
            Log.w(TAG, "================== Connector close ================== ");
        }
    }

    /**
     * Asks the system rather than this instance, so it reports a GATT link to the device held by
     * any client.
     */
    public boolean isConnect(Context context, BluetoothDevice device) {
        BluetoothManager mBluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return mBluetoothManager.getConnectionState(device, BluetoothProfile.GATT) == BluetoothProfile.STATE_CONNECTED;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        // The label tests only for 0, which is STATE_DISCONNECTED, so connecting and disconnecting
        // states also log as "connect".
        Log.w(TAG, "================== onConnectionStateChange: " + (newState == BluetoothProfile.STATE_DISCONNECTED ? "disconnect" : "connect") +
                "      newState:" + newState);
        switch (newState) {
            case BluetoothGatt.STATE_CONNECTED:
                // Discovery results arrive in onServicesDiscovered, which does nothing in this
                // class.
                mBluetoothGatt.discoverServices();
                break;
            case BluetoothGatt.STATE_DISCONNECTED:
                // Fields are cleared before the message is posted, so when bleDisConnect runs a
                // new connect starts from an empty state.
                mBluetoothGatt.close();
                mBluetoothGatt = null;
                characteristic = null;
                receiveCharacteristic = null;
                Message message = Message.obtain();
                message.what = DISCONNECTED;
                handler.sendMessage(message);
                break;
        }
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        Log.w(TAG, "================== onMtuChanged status: " + status + "   mtu: " + mtu);
        super.onMtuChanged(gatt, mtu, status);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {

    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        Log.w(TAG, "================== onCharacteristicRead value: " + byte2HexStr(characteristic.getValue()));
        super.onCharacteristicRead(gatt, characteristic, status);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        Log.w(TAG, "================== notification value: " + byte2HexStr(characteristic.getValue()));
        Message message = Message.obtain();
        message.what = NOTIFY;
        // The value array travels as message.obj, so onGetBleMsg receives it on the handler thread
        // after this callback returns.
        message.obj = characteristic.getValue();
        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorRead(gatt, descriptor, status);
        Log.w(TAG, "================== onDescriptorRead value: " + byte2HexStr(characteristic.getValue()));

    }

    /**
     * byte[] to string
     *
     * @param bytes
     * @return
     */
    public static String byte2HexStr(byte... bytes) {
        if (bytes == null) {
            return "NULL";
        }
        // Each byte becomes two uppercase hex digits plus a space, negatives shown as two's
        // complement: {0x0A, -1} gives "0A FF" once trim removes the last space; an empty array
        // gives "".
        StringBuilder stringBuffer = new StringBuilder();
        for (byte item : bytes) {
            stringBuffer.append(String.format("%02X ", item));
        }
        return stringBuffer.toString().toUpperCase().trim();
    }

    /**
     * int[] to hexString
     *
     * @param ints
     * @return
     */
    public static String int2HexStr(int... ints) {
        if (ints == null) {
            return "NULL";
        }
        StringBuilder stringBuffer = new StringBuilder();
        for (int item : ints) {
            // Values above 0xFF print with more digits and negatives as eight: {10, 300, -1} gives
            // "0A 12C FFFFFFFF".
            stringBuffer.append(String.format("%02X ", item));
        }
        return stringBuffer.toString().toUpperCase().trim();
    }

    /**
     * 字节数组转为int数组
     *
     * @param buf
     * @return
     */
    public static int[] byte2int(byte... buf) {
        int[] data = new int[buf.length];
        for (int i = 0; i < buf.length; i++) {
            // Masking removes sign extension, so each entry lies in 0..255: byte -1 becomes 255.
            data[i] = buf[i] & 0xFF;
        }
        return data;
    }

    /**
     * 字节数组转换为整型
     * @param buf
     * @return
     */
    public static long byte2long(byte[] buf) {
        if (buf == null) {
            return 0;
        }
        // An empty array skips the loop and returns 0, the same as null.
        long res = 0;
        int i = 0;
        int iteration = 0;
        int len = buf.length;
        while (len > 0) {
            // The first chunk is the leftover len % 4 bytes, then whole 4-byte chunks; each chunk
            // shifts the earlier bits up and is ORed in big-endian. For {0x01, 0x02}: iteration 2,
            // 0x01 << 8 | 0x02 gives 258.
            iteration = (len % 4 != 0) ? len % 4 : 4;
            res <<= (iteration * 8);
            for (int j = 0; j < iteration; j++) {
                res |= ((long) (buf[i + j] & 0xFF) << (((iteration - j) - 1) * 8));
            }
            len -= iteration;
            i += iteration;
        }
        return res;
    }

    /** long to byte[]*/
    public static byte[] long2byte(long data) {
        int aim = 4;
        byte[] bytes;
        // Values that fit 32 bits get 4 bytes, larger ones 8; a negative value stays negative
        // after the arithmetic shift, so it gets 4 bytes holding only its low 32 bits. 258 gives
        // {0, 0, 1, 2}; 1L << 32 gives {0, 0, 0, 1, 0, 0, 0, 0}.
        if (data >> 32 > 0) {
            //超过32位了
            aim = 8;
        }
        bytes = new byte[aim];
        for (int ix = 0; ix < aim; ++ix) {
            int offset = (aim - ix - 1) * 8;
            bytes[ix] = (byte) ((data >> offset) & 0xff);
        }
        return bytes;
    }


    /** int to byte[] */
    public static byte[] int2byte(int n) {
        // Big-endian, high byte first: 258 gives {0, 0, 1, 2}.
        byte[] b = new byte[4];
        b[0] = (byte) (n >> 24 & 0xff);
        b[1] = (byte) (n >> 16 & 0xff);
        b[2] = (byte) (n >> 8 & 0xff);
        b[3] = (byte) (n & 0xff);
        return b;
    }


    //发送String型数据
    public boolean sendMsg(String msg) {
        if (mBluetoothGatt != null && characteristic != null) {
            Log.w(TAG, "sendMsgstring:" + msg);
            // getBytes uses the platform default charset; the returned boolean says whether the
            // write was started, not that the peripheral received it.
            characteristic.setValue(msg.getBytes());
            return mBluetoothGatt.writeCharacteristic(characteristic);
        }
        return false;
    }

    //发送byte型数据
    public boolean sendMsg(byte[] data) {
        if (mBluetoothGatt != null && characteristic != null) {
            characteristic.setValue(data);
            boolean result = mBluetoothGatt.writeCharacteristic(characteristic);
            Log.w(TAG, "sendMsgbyte:" + byte2HexStr(data) + "    result：" + result);
            return result;
        }
        return false;
    }

    //发送long型数据
    public boolean sendMsg(long data) {
        if (mBluetoothGatt != null && characteristic != null) {
            Log.w(TAG, "sendMsglong:" + data);
            // Sends 4 or 8 bytes, following long2byte's size rule.
            characteristic.setValue(long2byte(data));
            return mBluetoothGatt.writeCharacteristic(characteristic);
        }
        return false;
    }


    /**
     * Its methods are called from handler, on the thread that constructed the connector.
     */
    public interface BleStateCallBack {
        void bleConnectResult(BluetoothDevice device);

        void bleDisConnect();

        void onGetBleMsg(byte[] value);
    }

}
