/*
 * Describes one target device in a room, deriving host status from the id's last underscore
 * segment and checking roles against NORMAL_ROLE, START_ROLE and END_ROLE.
 */
package com.mirozo.app.artargetMore.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MDDeviceBean {
    public String deviceName;
    public String deviceId;//设备id，以_分隔，最后一段为0表示主机
    public List<MDScoreBean> scoreList = new ArrayList<>();
    public List<Integer> roles;//角色 0：正常 1：可开始 2：可停止
    public int roleStartEnd;//是开始还是结束？ 0默认 1开始 2结束
    public int targetPaperType;
    public String photo;

    public static final int NORMAL_ROLE = 0;
    public static final int START_ROLE = 1;
    public static final int END_ROLE = 2;

    /**
     * 是否是主机
     */
    public boolean isHostDevices() {
        if (!TextUtils.isEmpty(deviceId)) {
            String[] tempArray = deviceId.split("_");
            // split drops trailing empty segments, so an id made only of underscores yields no
            // segments; "a_b_0" returns true, "a_b_10" returns false.
            if (tempArray.length > 0) {
                if (TextUtils.equals(tempArray[tempArray.length - 1], "0")) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isRole(int role) {
        if(roles == null)
            return false;
        for (Integer roleTmp : roles) {
            // Compares unboxed values, and a null roles list simply means the device holds no
            // role.
            if (roleTmp == role) {
                return true;
            }
        }
        return false;
    }
}
