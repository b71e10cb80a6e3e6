/*
 * Holds a named map fence with a selection flag used while editing.
 */
package com.mirozo.app.event.club.bean;

public class FenceBean {
    public int mapId;
    public int mapType;
    public String mapFence;
    public String mapName;
    //编辑用
    public boolean isCheck;//围栏选择
}
