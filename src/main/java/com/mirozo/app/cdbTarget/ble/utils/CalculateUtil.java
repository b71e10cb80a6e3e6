/*
 * Converts between Java ints and raw byte arrays in either byte order. Each method shifts one byte
 * at a time and masks it with 0xff, so the sign of Java's signed byte never spills into higher
 * bits.
 */
package com.mirozo.app.cdbTarget.ble.utils;

/**
 * 计算工具
 */
public class CalculateUtil {
    /**
     * 小端序将一个byte数组转换成int
     *
     * @param src
     * @return
     */
    public static int littleEndianByteArray2Int(byte[] src) {
        // Byte i lands at bits 8*i, so {0x01,0x02} gives 0x0201 = 513. Only the first four bytes
        // are read, and an empty array gives 0.
        int value = 0;
        for (int i = 0; i < src.length; i++) {
            if (i <= 3)
                value |= (src[i] & 0xff) << (8 * i);
        }
        return value;
    }

    /**
     * 小端序将一个byte数组的一部分转换成int
     *
     * @param src
     * @return
     */
    public static int littleEndianByteArray2Int(byte[] src, int start, int subLength) {
        int value = 0;
        // The caller must keep start + subLength within src; the byte at start lands in the lowest
        // bits.
        for (int i = 0; i < subLength; i++) {
            value |= (src[start + i] & 0xff) << (8 * i);
        }
        return value;
    }

    /**
     * 大端序将一个byte数组转换成int
     *
     * @param src
     * @return
     */
    public static int bigEndianByteArray2Int(byte[] src) {
        int value = 0;
        for (int i = 0; i < src.length; i++) {
            // Indexing from the array's end makes the last byte the lowest, so {0x01,0x02} gives
            // 0x0102 = 258, and a longer array contributes only its last four bytes.
            if (i <= 3)
                value |= (src[src.length - i - 1] & 0xff) << (8 * i);
        }
        return value;
    }

    /**
     * 将int转为字节数组，最低字节放在数组末尾
     *
     * @param value
     * @return
     */
    public static byte[] int2ByteArrayLittleEndian(int value, int expectLength) {
        byte[] result = new byte[expectLength];
        for (int i = 0; i < expectLength; i++) {
            // The lowest byte goes to the last slot: 0x1234 with length 2 gives {0x12,0x34}, and
            // with length 1 only 0x34 is kept.
            result[expectLength - i - 1] = (byte) ((value >> (8 * i)) & 0xFF);
        }
        return result;
    }

    /**
     * 将int转为字节数组，最低字节放在数组开头，超过4字节的部分为0
     *
     * @param value
     * @return
     */
    public static byte[] int2ByteArrayBigEndian(int value, int expectLength) {
        byte[] result = new byte[expectLength];
        for (int i = 0; i < expectLength; i++) {
            if (i > 3)
                continue;

            // 0x1234 with length 3 gives {0x34,0x12,0x00}; slots past index 3 stay zero from the
            // allocation.
            result[i] = (byte) ((value >> (8 * i)) & 0xFF);
        }

        return result;
    }
}
