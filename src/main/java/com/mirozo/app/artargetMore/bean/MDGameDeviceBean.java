/*
 * One device's result within a game, linked by gameId, carrying raw shootData plus parsed scores,
 * role, paper type and photo.
 */
package com.mirozo.app.artargetMore.bean;

import java.util.List;

public class MDGameDeviceBean {
    public long id;
    public long gameId;
    public String shootData;//每个局的打靶数据
    public int type;//图标类型
    public String deviceId;
    public String deviceName;
    public int roleStartEnd;
    public int paperType;
    public List<MDScoreBean> scoreList;
    public String photo;
    public String createTime;
}
