/*
 * Holds the gateway's settings as plain fields. Helpers pack a colour into one int and read or
 * change bits of param.
 */
package com.mirozo.app.cdbTarget.bean;

import com.mirozo.app.utils.MyUtil;

public class CdbGateWayBean {
    public int param;
    public int volume;
    public int workMode;
    public int shootVoiceType;
    public int color;
    public int charge;
    public int brightness;

    /**
     * Stores the packed value from MyUtil.rgbToInt and logs it.
     */
    public void setColor(int r, int g, int b) {
        color = MyUtil.rgbToInt(r, g, b);
        MyUtil.DLog("nfghutr", color + "       setColor");
    }

    /**
     * Tests one bit of param. For example, param 5 (0b101) gives true for bits 0 and 2.
     */
    public boolean  getParamState(int bitNumber){
        return  ((param & (1<<bitNumber)) > 0);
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
     * changeData is a mask. With param 0b0101 and mask 0b0011, on gives 0b0111 and off gives
     * 0b0100. A call with one int argument binds here, not to the varargs overload.
     */
    public void setParamOnOff(boolean isOn, int changeData) {
        if (isOn) {
            param = (param | changeData);
        } else {
            param = (param & (~changeData));
        }
    }
}
