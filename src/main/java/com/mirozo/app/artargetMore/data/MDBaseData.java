/*
 * Base socket message carrying a device id and room id.
 */
package com.mirozo.app.artargetMore.data;

import com.mirozo.app.socket.data.SocketData;

public class MDBaseData extends SocketData {
    public String deviceId;//靶纸号地址
    public long roomId;//房间号

}
