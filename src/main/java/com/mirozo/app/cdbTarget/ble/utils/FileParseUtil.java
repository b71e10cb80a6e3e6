/*
 * Reads OTA firmware files for CdbBleService. A .bin file is the raw image; a .hex file is Intel
 * HEX, whose data records are laid out from the lowest address they use, with gaps filled by 0xFF.
 * The parsers return null when a file cannot be read or is malformed.
 */
package com.mirozo.app.cdbTarget.ble.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 升级文件解析
 */
public class FileParseUtil {

    /**
     * Matches on the file name's extension only, ignoring case. A null file gives false.
     */
    public static boolean isBinFile(File file) {
        return file != null && file.getName().toLowerCase(Locale.ROOT).endsWith(".bin");
    }

    public static boolean isHexFile(File file) {
        return file != null && file.getName().toLowerCase(Locale.ROOT).endsWith(".hex");
    }

    /**
     * hex文件中最低的数据地址，即擦除起始地址；文件无效时为0
     */
    public static int getHexFileEraseAddr(File file) {
        // Parses the whole file again. A missing, malformed or data-free file also gives 0.
        TreeMap<Long, byte[]> records = readHexRecords(file);
        if (records == null || records.isEmpty()) {
            return 0;
        }
        // The TreeMap keeps keys sorted, so firstKey is the lowest data address. Addresses built
        // from 04 records fit in 32 bits.
        return (int) (long) records.firstKey();
    }

    /**
     * 解析hex文件，得到从最低地址到最高地址的连续镜像
     */
    public static ByteBuffer parseHexFile(File file) {
        TreeMap<Long, byte[]> records = readHexRecords(file);
        if (records == null || records.isEmpty()) {
            return null;
        }
        long start = records.firstKey();
        // The end is the maximum of key plus length over all records, not just the last one, since
        // an earlier and longer record may reach further. Example: 16 bytes at 0x1000 and 16 at
        // 0x1010 give a 32-byte image.
        long end = start;
        for (Map.Entry<Long, byte[]> entry : records.entrySet()) {
            end = Math.max(end, entry.getKey() + entry.getValue().length);
        }
        if (end - start > Integer.MAX_VALUE) {
            return null;
        }
        byte[] image = new byte[(int) (end - start)];
        Arrays.fill(image, (byte) 0xFF);
        for (Map.Entry<Long, byte[]> entry : records.entrySet()) {
            // Overlapping records are copied in ascending address order, so a higher record
            // overwrites the bytes of a lower one it overlaps.
            System.arraycopy(entry.getValue(), 0, image, (int) (entry.getKey() - start), entry.getValue().length);
        }
        return ByteBuffer.wrap(image);
    }

    /**
     * 读取bin文件，其内容从startAddr开始写入；地址须按8字节对齐
     */
    public static ByteBuffer parseBinFile2(File file, int startAddr) {
        // startAddr is checked only for being non-negative and a multiple of 8. The returned
        // buffer holds the file bytes from offset 0.
        if (file == null || !file.isFile() || startAddr < 0 || startAddr % 8 != 0) {
            return null;
        }
        long length = file.length();
        // Empty files, and files too large for one array, give null.
        if (length <= 0 || length > Integer.MAX_VALUE) {
            return null;
        }
        byte[] image = new byte[(int) length];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            // read may return fewer bytes than asked for, so the loop continues. An early end of
            // stream gives null.
            while (read < image.length) {
                int n = in.read(image, read, image.length - read);
                if (n < 0) {
                    return null;
                }
                read += n;
            }
        } catch (IOException e) {
            return null;
        }
        return ByteBuffer.wrap(image);
    }

    /**
     * Data records by absolute address. Types: 00 data, 01 end of file, 02 extended segment
     * address, 04 extended linear address; 03 and 05 (start addresses) are skipped. Each line's
     * checksum must make the byte sum zero.
     */
    private static TreeMap<Long, byte[]> readHexRecords(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        TreeMap<Long, byte[]> records = new TreeMap<>();
        long base = 0;
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }
                // 11 characters is the colon plus 5 bytes: count, two address bytes, type and
                // checksum. An odd number of hex digits is rejected.
                if (line.charAt(0) != ':' || line.length() < 11 || (line.length() - 1) % 2 != 0) {
                    return null;
                }
                byte[] bytes = new byte[(line.length() - 1) / 2];
                int sum = 0;
                for (int i = 0; i < bytes.length; i++) {
                    // A non-hex pair throws NumberFormatException, which the outer catch turns
                    // into null.
                    int value = Integer.parseInt(line.substring(1 + i * 2, 3 + i * 2), 16);
                    bytes[i] = (byte) value;
                    sum += value;
                }
                int count = bytes[0] & 0xFF;
                // Example: ":00000001FF" gives bytes 00 00 00 01 FF, which sum to 0x100, so the
                // low byte is 0. Its length is 0 + 5, so it passes and is read as end of file.
                if ((sum & 0xFF) != 0 || bytes.length != count + 5) {
                    return null;
                }
                int offset = ((bytes[1] & 0xFF) << 8) | (bytes[2] & 0xFF);
                int type = bytes[3] & 0xFF;
                if (type == 0x00) {
                    // A later record at the same address replaces an earlier one. Example: after
                    // an 04 record of 0x0800, offset 0x0010 is stored at 0x08000010.
                    records.put(base + offset, Arrays.copyOfRange(bytes, 4, 4 + count));
                } else if (type == 0x01) {
                    // Lines after the end-of-file record are not read.
                    break;
                } else if (type == 0x02 && count == 2) {
                    // A segment base is the value times 16, so 0xFFFF gives 0xFFFF0 and still fits
                    // in an int.
                    base = (((bytes[4] & 0xFF) << 8) | (bytes[5] & 0xFF)) << 4;
                } else if (type == 0x04 && count == 2) {
                    // The cast to long comes before the shift, so 0x8000 becomes 0x80000000 rather
                    // than a negative int.
                    base = ((long) (((bytes[4] & 0xFF) << 8) | (bytes[5] & 0xFF))) << 16;
                } else if (type != 0x03 && type != 0x05) {
                    // Unknown types, or 02 and 04 records whose count is not 2, make the whole
                    // file invalid.
                    return null;
                }
            }
        } catch (IOException | NumberFormatException e) {
            return null;
        }
        return records;
    }
}
