/*
 * Fills a static map, when the class loads, from an NFC URI record's identifier byte to the prefix
 * that goes before the rest of the payload.
 */
package com.mirozo.app.widget.nfc.tool;

import java.util.HashMap;
import java.util.Map;

/**
 * NFC Forum URI记录的前缀码（载荷第一个字节）与前缀字符串
 */
public class UriPrefix {

    public static final Map<Byte, String> URI_PREFIX_MAP = new HashMap<>();

    static {
        String[] prefixes = {"", "http://www.", "https://www.", "http://", "https://", "tel:", "mailto:",
                "ftp://anonymous:anonymous@", "ftp://ftp.", "ftps://", "sftp://", "smb://", "nfs://", "ftp://",
                "dav://", "news:", "telnet://", "imap:", "rtsp://", "urn:", "pop:", "sip:", "sips:", "tftp:",
                "btspp://", "btl2cap://", "btgoep://", "tcpobex://", "irdaobex://", "file://", "urn:epc:id:",
                "urn:epc:tag:", "urn:epc:pat:", "urn:epc:raw:", "urn:epc:", "urn:nfc:"};
        for (int i = 0; i < prefixes.length; i++) {
            URI_PREFIX_MAP.put((byte) i, prefixes[i]);
        }
    }
}
