/*
 * Turns an NDEF record into a Uri. parse picks a path by the record's TNF: absolute-URI records
 * are read straight from their UTF-8 payload, and well-known URI records have their first payload
 * byte swapped for the prefix string found in UriPrefix.URI_PREFIX_MAP. Well-known records of any
 * other type give null, and any other TNF throws.
 */
package com.mirozo.app.widget.nfc.tool;

import android.net.Uri;
import android.nfc.NdefRecord;

import java.nio.charset.Charset;
import java.util.Arrays;

public class AnalyzeNfcUtil {
    /**
     * 解析NDEF Record
     *
     * @param record
     * @return
     */
    public static Uri parse(NdefRecord record) {
        short tnf =record.getTnf();

        if (tnf== NdefRecord.TNF_WELL_KNOWN){
            return parseWellKnown(record);
        }else if (tnf== NdefRecord.TNF_ABSOLUTE_URI){
            return parseAbsolute(record);
        }else {
            // Callers must be ready to catch IllegalArgumentException for records that are neither
            // well-known nor absolute URI.
            throw new IllegalArgumentException("Unknown TNF " + tnf);
        }
    }


    /**
     * 绝对路径解析
     * @param ndefRecord
     * @return
     */
    private static Uri parseAbsolute(NdefRecord ndefRecord) {
        byte[] payload = ndefRecord.getPayload();
        String raw = new String(payload, Charset.forName("UTF-8"));
        return Uri.parse(raw);
    }

    /**
     * 解析已知NFC类型
     *
     * @param ndefRecord
     * @return
     */
    private static Uri parseWellKnown(NdefRecord ndefRecord) {
        //判断URI类型
        if (!Arrays.equals(ndefRecord.getType(), NdefRecord.RTD_URI)) {
            return null;
        }

        //解析实体
        byte[] payload = ndefRecord.getPayload();
        byte prefix = payload[0];
        String prefixString = UriPrefix.URI_PREFIX_MAP.get(prefix);
        byte[] uriBytes = prefixString.getBytes(Charset.forName("UTF-8"));
        // The first payload byte is the prefix code, so it is dropped. For example, a 4-byte
        // prefix string and a 10-byte payload give 4 + 10 - 1 = 13 bytes.
        byte[] fullUri = new byte[uriBytes.length + payload.length - 1];

        System.arraycopy(uriBytes, 0, fullUri, 0, uriBytes.length);
        System.arraycopy(payload, 1, fullUri, uriBytes.length, payload.length - 1);

        return Uri.parse(new String(fullUri, Charset.forName("UTF-8")));
    }
}
