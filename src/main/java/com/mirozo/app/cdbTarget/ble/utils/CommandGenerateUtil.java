/*
 * Builds the byte frames for an over-the-air update of a node: version query, data piece,
 * verification piece and end. Every frame starts with a one-byte command code followed by the node
 * address, reversed and fitted to two bytes. The update and verify frames then add a two-byte
 * starting address, low byte first, and a slice of the firmware image. Each buffer is allocated at
 * the exact frame size, so array() returns the whole frame with no unused tail. The class keeps no
 * state, and each method builds its frame independently.
 */
package com.mirozo.app.cdbTarget.ble.utils;

import java.nio.ByteBuffer;

public class CommandGenerateUtil {
    /**
     * Field widths in bytes; each buffer size is a sum of these.
     */
    private final static int CONTROL_CODE_LEN = 1;
    private final static int ADDRESS_LEN = 2;
    private final static int UPDATE_ADDRESS_LEN = 2;
    private final static int IV_INDEX_LEN = 4;
    private final static int PERIPHERAL_CMD_LEN = 1;
    private final static int FLAG_LEN = 1;
    private final static int STATUS_CODE_LEN = 1;
    private final static int PROVISION_NET_KEY_LEN = 16;
    //触发远程OTA update的命令
    private final static byte CMD_UPDATE = (byte) 0xAA;
    //校验的命令
    private final static byte CMD_VERIFY = (byte) 0xAC;

    //结束升级的命令
    private final static byte CMD_END_INFO = (byte) 0xAE;

    //查询单个节点的版本信息
    private final static byte CMD_IMAGE_INFO = (byte) 0xA8;

    //查询单个节点的版本信息
    public static byte[] getOTAQueryNodeImageCommand(byte[] node_address) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(CONTROL_CODE_LEN + UPDATE_ADDRESS_LEN);
        byteBuffer.put(CMD_IMAGE_INFO);
        // An address of {0x00,0x01} flips to {0x01,0x00}, giving the frame {0xA8,0x01,0x00}. A
        // longer address is flipped first and then cut to its first two bytes, which are the
        // original's last two in reverse.
        byteBuffer.put(trimByteArray(flipByteArray(node_address),UPDATE_ADDRESS_LEN));
        return byteBuffer.array();
    }

    //触发节点的OTA update
    public static byte[] getOTAUpdateCommand(byte[] node_address,int startingAddress,byte[] firmware,int currentAddressOffset,int currentPieceLength) {
        // The extra 2 bytes hold startingAddress, so a 64-byte piece gives a 69-byte frame.
        ByteBuffer byteBuffer = ByteBuffer.allocate(CONTROL_CODE_LEN + UPDATE_ADDRESS_LEN + 2 + currentPieceLength);
        byteBuffer.put(CMD_UPDATE);
        byteBuffer.put(trimByteArray(flipByteArray(node_address),UPDATE_ADDRESS_LEN));
        // Low byte first: startingAddress 0x1234 is written as 0x34 then 0x12, and bits above 16
        // are dropped.
        byteBuffer.put((byte)(startingAddress & 0xFF));
        byteBuffer.put((byte)((startingAddress & 0xFF00) >> 8));
        // Copies currentPieceLength bytes of firmware from currentAddressOffset. A slice running
        // past the end of firmware throws IndexOutOfBoundsException, so no frame is returned.
        byteBuffer.put(firmware,currentAddressOffset,currentPieceLength);
        return byteBuffer.array();
    }

    //对节点的OTA update进行校验
    public static byte[] getOTAVerifyCommand(byte[] node_address,int startingAddress,byte[] firmware,int currentAddressOffset,int currentPieceLength) {
        // Same layout as the update frame; only the leading command byte differs.
        ByteBuffer byteBuffer = ByteBuffer.allocate(CONTROL_CODE_LEN + UPDATE_ADDRESS_LEN + 2 + currentPieceLength);
        byteBuffer.put(CMD_VERIFY);
        byteBuffer.put(trimByteArray(flipByteArray(node_address),UPDATE_ADDRESS_LEN));
        byteBuffer.put((byte)(startingAddress & 0xFF));
        byteBuffer.put((byte)((startingAddress & 0xFF00) >> 8));
        byteBuffer.put(firmware,currentAddressOffset,currentPieceLength);
        return byteBuffer.array();
    }

    //结束OTA update
    public static byte[] getOTAEndCommand(byte[] node_address) {
        // Same three-byte layout as the image query, with the end command code.
        ByteBuffer byteBuffer = ByteBuffer.allocate(CONTROL_CODE_LEN + UPDATE_ADDRESS_LEN);
        byteBuffer.put(CMD_END_INFO);
        byteBuffer.put(trimByteArray(flipByteArray(node_address),UPDATE_ADDRESS_LEN));
        return byteBuffer.array();
    }

    //把一个byte array扩大或者裁剪，使其成为新的byte array
    private static byte[] trimByteArray(byte[] src,int expectLength)
    {
        // A null input yields a zero-filled array of expectLength.
        if (src == null)
            return new byte[expectLength];
        // At the same length, src itself is returned, not a copy; the callers here always pass a
        // fresh array from flipByteArray.
        if (expectLength == src.length)
            return src;
        else
        {
            // Shorter input is padded with trailing zeros and longer input keeps its leading
            // bytes, so {0x05} becomes {0x05,0x00}.
            byte[] result = new byte[expectLength];
            System.arraycopy(src,0,result,0,Math.min(src.length,expectLength));
            return result;
        }
    }

    //将一个byte array中的数值顺序颠倒（index 0 的成为index length -1)，其它以此类推
    public static byte[] flipByteArray(byte[] src) {
        // Always returns a new array and leaves src untouched, so {0x01,0x02,0x03} becomes
        // {0x03,0x02,0x01}.
        byte[] result = new byte[src.length];
        for (int i = 0; i < src.length; i++) {
            result[i] = src[src.length - 1 - i];
        }
        return result;
    }
}
