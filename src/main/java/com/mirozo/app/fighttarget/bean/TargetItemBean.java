/*
 * Plain data holder for one target's club, group, id, name and connection state, plus two local
 * selection flags.
 */
package com.mirozo.app.fighttarget.bean;

public class TargetItemBean {

    public int clubId;
    public boolean connect;
    public int groupId;
    public int targetId;
    public String targetName;

    public boolean isCanShoot = false;//是否可以打靶了
    public boolean isSelect = false;//用于选择的时候打靶判断
}
