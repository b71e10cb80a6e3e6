/*
 * Plain data holder for one club map, its picture, its saved battle points and a selection flag.
 */
package com.mirozo.app.event.club.map.bean;

import java.util.List;

public class ClubMapBean {
    public int mapId;//地图id
    public int club;//所属社
    public String mapName;//地图名称
    public String mapPhoto;//地图图片
    public List<ClubMapPoint> mapPoints;//有效作战地图坐标点
    public boolean isCheck;//是否选中
}
