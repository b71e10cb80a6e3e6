/*
 * Marker event with no fields; receiving it is the whole message.
 */
package com.mirozo.app.eventbus.clubMap;

/**
 * 重新拉取俱乐部地图列表
 */

public class ClubMapChange {

    public ClubMapChange() {
    }

}
