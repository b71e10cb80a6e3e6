/*
 * Holds one target's live state, plus lookups that turn role and receive-mode codes into display
 * names. The state covers address, roles, colour, charge, online flag, receive mode, and shot and
 * grenade counters. Colour is kept as separate r, g and b fields, filled from a packed int or
 * three ints and read back as a packed int. param is a bit set, read and changed with the same
 * helpers as CdbGateWayBean.
 */
package com.mirozo.app.cdbTarget.bean;

import android.graphics.Color;

import com.mirozo.app.utils.MyUtil;

public class CdbTargetBean {
    /**
     * NORMAL_ROLE and BANDIT_ROLE share 0, and HOSTAGE_ROLE and START_ROLE share 1. role and
     * roleStartEnd are separate fields, so the same number means different things in each.
     */
    public static final int NORMAL_ROLE = 0;
    public static final int BANDIT_ROLE = 0;
    public static final int HOSTAGE_ROLE = 1;
    public static final int START_ROLE = 1;
    public static final int END_ROLE = 2;

    /**
     * These are the receive-mode codes that getReceiveModeName recognises; any other value gives
     * an empty name.
     */
    public static final int LASER_QZQ_1 = 0;//使用的枪战圈单个
    public static final int LASER_4K = 1;//4K红外单个
    public static final int LASER_ALL = 240;//4K红外与枪战圈混

    public int address;
    public int role;
    public int roleStartEnd;
    public int param;
    public int brightness;
    public int r;
    public int g;
    public int b;
    public int charge;
    public boolean online;
    public int receiveMode;
    public int addressType;
    public int shoot;
    public int grenade;

    /**
     * Unpacks the colour via MyUtil.hexToRgb into the three channel fields.
     */
    public void setColor(int color) {
        int[] rgb = MyUtil.hexToRgb(color);
        r = rgb[0];
        g = rgb[1];
        b = rgb[2];

    }

    /**
     * Color.rgb packs the channels with alpha 0xFF, so 255, 0, 0 gives 0xFFFF0000.
     */
    public int getColor() {
        return Color.rgb(r, g, b);
    }

    public static String getReceiveModeName(int receiveMode) {
        if (receiveMode == LASER_4K) {
            return "4K通用载波";
        } else if (receiveMode == LASER_QZQ_1) {
            return "枪战圈载波-1";
        } else if (receiveMode == LASER_ALL) {
            return "混合载波";
        }
        return "";
    }

    /**
     * HOSTAGE_ROLE is tested first. Because BANDIT_ROLE equals NORMAL_ROLE, both give the same
     * name, and any other value gives an empty string.
     */
    public static String getRoleName(int role) {
        if (role == HOSTAGE_ROLE) {
            return "限制靶";
        } else if (role == NORMAL_ROLE) {
            return "目标靶";
        }
        return "";
    }

    /**
     * Reads a roleStartEnd value: 0, 1 and 2 map to names, and anything else maps to an empty
     * string.
     */
    public static String getRoleStartEndName(int roleStartEnd) {
        if (roleStartEnd == NORMAL_ROLE) {
            return "普通靶";
        } else if (roleStartEnd == START_ROLE) {
            return "开始靶";
        } else if (roleStartEnd == END_ROLE) {
            return "结束靶";
        }
        return "";
    }

    /**
     * The counters only grow here, with no upper bound checked, until clearGrenade or clearShoot
     * resets them to 0.
     */
    public void addGrenade() {
        this.grenade++;
    }

    public void addShoot() {
        this.shoot++;
    }

    public void clearGrenade() {
        this.grenade = 0;
    }

    public void clearShoot() {
        this.shoot = 0;
    }

    public void setColor(int r, int g, int b) {
        this.r = r;
        this.g = g;
        this.b = b;
    }

    /**
     * Any positive value counts as online; 0 and negative values count as offline.
     */
    public void setOnline(int online) {
        if (online > 0) {
            this.online = true;
        } else {
            this.online = false;
        }
    }

    /**
     * Tests one bit of param, the same way as CdbGateWayBean.getParamState.
     */
    public boolean getParamState(int bitNumber) {
        return ((param & (1 << bitNumber)) > 0);
    }

    //按位号设置参数位
    @Deprecated
    public void setParamOnOff(boolean isOn, int... bitNumber) {
        if (isOn) {
            for (int i : bitNumber) {
                param = param | (1 << i);
            }
        } else {
            for (int i : bitNumber) {
                param = param & (~(1 << i));
            }
        }
    }

    /**
     * This is the mask form. A single int argument binds here rather than to the varargs overload,
     * so setParamOnOff(true, 3) sets bits 0 and 1, not bit 3.
     */
    public void setParamOnOff(boolean isOn, int changeData) {
        if (isOn) {
            param = param | changeData;
        } else {
            param = (param & (~changeData));
        }
    }
}
