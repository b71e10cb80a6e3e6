/*
 * Connector variant for devices that send on ffe1 and notify on ffe2, with packet sizes based on
 * the negotiated MTU. After discovery it requests an MTU of mtu and records both characteristics.
 * When both are found it sends CONNECTED through the inherited handler. onMtuChanged runs next: it
 * sets max_packet and maxOTAPacket and then writes the notification descriptor. That puts MTU
 * negotiation before enabling peer notifications. Until onMtuChanged runs, the sizes keep their
 * 23-byte-MTU defaults of 20.
 */
package com.mirozo.app.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Message;
import android.util.Log;

import java.util.List;
import java.util.UUID;

/**
 * Ble连接,收发消息管理，包含CB升级BLE
 */
public class BleConnectorCDB extends BaseBleConnector {

    /**
     * Requested MTU. setMtu changes it only for the next onServicesDiscovered.
     */
    private int mtu = 512;
    /**
     * Bytes of each ATT packet taken by the header (opcode plus handle), subtracted to get the
     * payload size.
     */
    private int mtuOffset = 3;
    private int max_packet = 20;
    private int maxOTAPacket = 20;

    public BleConnectorCDB(BaseBleConnector.BleStateCallBack cb) {
        super(cb);
    }

    // 连接状态回调
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
    }

    // 获得设备服务服务(Service)和特征值(Characteristic)
    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        Log.w(TAG, "================== onServicesDiscovered status: " + status);

        if (status == BluetoothGatt.GATT_SUCCESS) {

            // max_packet = 实际发送、接收数据最大长度
            boolean mtuRequested = mBluetoothGatt.requestMtu(mtu);

            List<BluetoothGattService> services = gatt.getServices();
            for (BluetoothGattService service : services) {

                if (service.getUuid().toString().startsWith("0000ffe0-")) {

                    List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                    Log.w(TAG, "================== characteristics.size: " + characteristics.size());

                    for (BluetoothGattCharacteristic characteristic : characteristics) {

                        Log.w(TAG, "================== find service: " + service.getUuid().toString());
                        Log.w(TAG, "================== find characteristic: " + characteristic.getUuid().toString());
                        Log.w(TAG, "================== characteristic value: " + byte2HexStr(characteristic.getValue()));

                        // ffe1 write
                        if (characteristic.getUuid().toString().startsWith("0000ffe1-")) {
                            this.characteristic = characteristic;
                            // No-response writes let sends go out without waiting for the device
                            // to confirm each write.
                            this.characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                        }

                        // ffe2 notify
                        if (characteristic.getUuid().toString().startsWith("0000ffe2-")) {

                            // 设置Notification通知
                            boolean isEnableNotification = gatt.setCharacteristicNotification(characteristic, true);
                            Log.w(TAG, "==================setCharacteristicNotification " + characteristic.getUuid().toString() + "-------" + isEnableNotification);
                            receiveCharacteristic = characteristic;
                        }

                        // CONNECTED is sent as soon as both the write and notify characteristics
                        // are known, whatever order they are listed in.
                        if (this.characteristic != null && receiveCharacteristic != null) {
                            Message message = Message.obtain();
                            message.what = CONNECTED;
                            message.obj = gatt.getDevice();
                            handler.sendMessage(message);
                            // onMtuChanged will not run if the request was not sent
                            if (!mtuRequested) {
                                enableNotification(gatt);
                            }
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        super.onMtuChanged(gatt, mtu, status);

        // These are recomputed whatever the status is. With mtu 512, max_packet becomes 509.
        max_packet = mtu - mtuOffset;
        maxOTAPacket = getSpecificMaxPacketForOTAAlign(mtu);

        // Writing the standard Client Characteristic Configuration descriptor (0x2902) makes the
        // peer start sending notifications. It is written whether or not the MTU exchange succeeds.
        enableNotification(gatt);
    }

    private void enableNotification(BluetoothGatt gatt) {
        // 使能接收通知
        BluetoothGattDescriptor clientCharacterConfig = receiveCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
        clientCharacterConfig.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        gatt.writeDescriptor(clientCharacterConfig);
    }

    /**
     * 获取 OTA 最大包长(按16字节对齐)
     */
    public int getSpecificMaxPacketForOTAAlign(int mtu) {
        // Keeps the payload after 4 leading bytes at a multiple of 16. With mtu 512: (512-3-4)/16
        // = 31, so 31*16+4 = 500. With mtu 23: (23-7)/16 = 1, giving 20.
        int blockCount = (mtu - mtuOffset - 4) / 16;
        return blockCount * 16 + 4;
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        Log.w(TAG, "================== onCharacteristicRead value: " + byte2HexStr(characteristic.getValue()));
        super.onCharacteristicRead(gatt, characteristic, status);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorRead(gatt, descriptor, status);
    }

    public int getMax_packet() {
        return max_packet;
    }

    public int getMtu() {
        // Rebuilds the MTU from max_packet, so it gives the negotiated value after onMtuChanged
        // and 23 before it, not the requested mtu.
        return max_packet + mtuOffset;
    }

    public void setMtu(int mtu) {
        this.mtu = mtu;
    }
}
