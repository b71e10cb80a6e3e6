/*
 * One game in a room: its time span and the per-device results in list.
 */
package com.mirozo.app.artargetMore.bean;

import java.util.List;

public class MDGameBean {
    public long gameId;
    public long roomId;
    public String deviceId;
    public long startTime;//项目开始时间
    public long endTime;//项目结束时间
    public String createTime;
    public List<MDGameDeviceBean> list;
}
