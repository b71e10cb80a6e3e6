/*
 * Data holder for a group session with its club, owner, start, stop and current times, lock value
 * and target list, plus a caller-typed extra slot.
 */
package com.mirozo.app.fighttarget.bean;

import java.util.List;

public class UGroupItemBean<T> {

    public int clubId;
    public String clubName;
    public int groupId;
    public String groupName;
    public String groupType;
    public int groupTypeId;
    public String startTime;
    public String stopTime;
    public String curTime;
    public int lock;
    public int userId;
    public String userName;
    public String userPhoto;
    public List<TargetItemBean> targets;

    public T extra;//扩展

    /**
     * Copies only the scalar group fields. targets and extra are left as they are, so the target
     * list and extension survive a refresh from another bean. The raw parameter type accepts a
     * source with any extra type.
     */
    public void setData(UGroupItemBean data) {
        this.clubId = data.clubId;
        this.clubName = data.clubName;
        this.groupId = data.groupId;
        this.groupName = data.groupName;
        this.groupType = data.groupType;
        this.startTime = data.startTime;
        this.stopTime = data.stopTime;
        this.curTime = data.curTime;
        this.groupTypeId = data.groupTypeId;
        this.lock = data.lock;
        this.userId = data.userId;
        this.userName = data.userName;
        this.userPhoto = data.userPhoto;
    }

}
