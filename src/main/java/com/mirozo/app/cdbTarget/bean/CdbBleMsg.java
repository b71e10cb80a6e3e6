/*
 * Builds the command byte arrays sent to the gateway and to targets. Commands with no argument are
 * fixed arrays. Commands with arguments are static methods that return a new array each call.
 * Framed commands start with 0x02 and end with 0x03. Gateway and all-target commands put 0x01,
 * 0x01 next. Single-target commands put 0x02 and then the target address. Each int argument is
 * narrowed with a byte cast, which keeps only its low eight bits, so 300 is sent as 44. The
 * version, reset and OTA commands use a three-byte form with no 0x02 or 0x03 markers.
 */
package com.mirozo.app.cdbTarget.bean;

import com.mirozo.app.utils.MyUtil;

public class CdbBleMsg {
    /**
     * Device kind codes 1 to 4, alongside the match-filter codes below.
     */
    public static final int GATEWAY = 1;
    public static final int TARGET = 2;
    public static final int GRENADE = 3;
    public static final int POP_UP_TARGET = 4;

    public static int NO_LIMIT = 0;
    public static int MATCH = 1;
    public static int UN_MATCH = 2;

    //查询网关参数
    public static byte[] GATEWAY_GET_PARAM = new byte[]{0x02, 0x01, 0x01, 0x00 - 0x05, 0x03};
    //查询网关目标列表
    public static byte[] GATEWAY_GET_TARGET_LIST = new byte[]{0x02, 0x01, 0x01, 0x1a, 0x03};
    //查询网关单个功能指令
    public static byte[] GATEWAY_GET_SINGLE_FUN_NUM = new byte[]{0x02, 0x01, 0x01, 0x23, 0x03};
    //查询网关在线目标
    public static byte[] GATEWAY_GET_TARGET_ONLINE = new byte[]{0x02, 0x01, 0x01, 0x1d, 0x03};
    //设置网关参数
    public static byte[] setGatewayParam(int param) {
        // Sends the whole parameter value as one byte, so every flag bit is replaced at once.
        return new byte[]{0x02, 0x01, 0x01, 0x04, (byte) param, 0x03};
    }
    //设置网关音量0-0xff
    public static byte[] setGatewayVolume(int param) {
        // Only values 0 to 255 arrive as given; 256 would be sent as 0 after the byte cast.
        return new byte[]{0x02, 0x01, 0x01, 0x13, (byte) param, 0x03};
    }
    //网关播放声音
    public static byte[] playGatewayVoice(int voiceNum) {
        return new byte[]{0x02, 0x01, 0x01, 0x1f, (byte) voiceNum, 0x03};
    }
    //网关工作模式
    public static byte[] setGatewayWorkMode(int mode) {
        return new byte[]{0x02, 0x01, 0x01, 0x17, (byte) mode, 0x03};
    }
    //射击时发出声音的类型
    public static byte[] setGatewayShootVoiceType(int type) {
        return new byte[]{0x02, 0x01, 0x01, 0x22, (byte) type, 0x03};
    }

    //所有靶射击数清零
    public static byte[] SET_ALL_TARGET_SHOOT_ZERO = new byte[]{0x02, 0x01, 0x01, 0x74, 0x03};

    //设置网关编号
    public static byte[] setGatewayNumber(int number) {
        // The opcode expression 0x00 - 0x06 is the constant -6, stored as the byte 0xFA.
        return new byte[]{0x02, 0x01, 0x01, 0x00 - 0x06, (byte) number, 0x03};
    }

    //设置所有靶参数
    public static byte[] setALLTargetParam(int param) {
        // One byte replaces every flag of every target's parameter at once.
        return new byte[]{0x02, 0x01, 0x01, 0x70, (byte) param, 0x03};
    }

    //设置所有靶参数 单个位操作
    public static byte[] setALLTargetParam(boolean isOn, int bitNumber) {
        // Unlike the one-argument overload, this sends a flag (1 or 0) and a bit number instead of
        // the whole value. For example, (true, 3) yields 0x02, 0x01, 0x01, 0x71, 0x01, 0x03, 0x03.
        return new byte[]{0x02, 0x01, 0x01, 0x71, (byte) (isOn ? 1 : 0), (byte) bitNumber, 0x03};
    }

    //设置所有靶亮度
    public static byte[] setALLTargetBrightness(int brightness) {
        return new byte[]{0x02, 0x01, 0x01, 0x72, (byte) brightness, 0x03};
    }

    //设置所有靶颜色
    public static byte[] setALLTargetColor(int color) {
        int[] rgb = MyUtil.hexToRgb(color);
        // hexToRgb must return at least three entries; they are sent in the order r, g, b.
        return new byte[]{0x02, 0x01, 0x01, 0x73, (byte) rgb[0], (byte) rgb[1], (byte) rgb[2], 0x03};
    }

    //设置所有靶闪烁
    public static byte[] setALLTargetFlash(int count, int param, int time) {
        // time is split into two bytes by MyUtil.getBitByHexInt, with index 0 placed before index
        // 1, after count and param.
        return new byte[]{0x02, 0x01, 0x01, 0x77, (byte) count, (byte) param, (byte) MyUtil.getBitByHexInt(time, 0), (byte) MyUtil.getBitByHexInt(time, 1), 0x03};
    }

    //设置所有靶接收模式
    public static byte[] setALLTargetReceiveMode(int mode) {
        return new byte[]{0x02, 0x01, 0x01, 0x76, (byte) mode, 0x03};
    }

    //设置目标靶
    //设置目标靶参数 单个参数
    public static byte[] setTargetParam(int address, int param) {
        // address takes a single byte, so any address above 255 is truncated to its low eight
        // bits.
        return new byte[]{0x02, 0x02, (byte) address, 0x04, (byte) param, 0x03};
    }

    //设置目标靶亮度 单个参数
    public static byte[] setTargetBrightnessMsg(int address, int b) {
        return new byte[]{0x02, 0x02, (byte) address, 0x0d, (byte) b, 0x03};
    }

    //设置目标靶颜色 三个参数
    public static byte[] setTargetColorMsg(int address, int r, int g, int b) {
        return new byte[]{0x02, 0x02, (byte) address, 0x09, (byte) r, (byte) g, (byte) b, 0x03};
    }

    //设置目标靶集合功能
    public static byte[] setTargetAll(int address, int param, int brightness, int r, int g, int b, int receiveMode) {
        // Sends param, brightness, colour and receive mode in one frame. The opcode byte is -3,
        // stored as 0xFD.
        return new byte[]{0x02, 0x02, (byte) address, 0x00 - 0x03, (byte) param, (byte) brightness, (byte) r, (byte) g, (byte) b, (byte) receiveMode, 0x03};
    }

    //设置目标靶集合功能 颜色值
    public static byte[] setTargetAll(int address, int param, int brightness, int color, int receiveMode) {
        // Builds the same frame as the seven-argument overload, with r, g and b taken from the
        // packed colour.
        int[] rgb = MyUtil.hexToRgb(color);
        return new byte[]{0x02, 0x02, (byte) address, 0x00 - 0x03, (byte) param, (byte) brightness, (byte) rgb[0], (byte) rgb[1], (byte) rgb[2], (byte) receiveMode, 0x03};
    }

    //设置目标靶颜色 颜色值
    public static byte[] setTargetColorMsg(int address, int color) {
        int[] rgb = MyUtil.hexToRgb(color);
        return new byte[]{0x02, 0x02, (byte) address, 0x09, (byte) rgb[0], (byte) rgb[1], (byte) rgb[2], 0x03};
    }

    //设置目标靶单个闪烁
    public static byte[] setTargetFlashMsg(int address, int count, int param, int time) {
        // Uses the same count, param and two-byte time layout as setALLTargetFlash, but is
        // addressed to one target.
        return new byte[]{0x02, 0x02, (byte) address, 0x0a, (byte) count, (byte) param, (byte) MyUtil.getBitByHexInt(time, 0), (byte) MyUtil.getBitByHexInt(time, 1), 0x03};
    }

    //读取目标靶参数
    public static byte[] getTargetParam(int address) {
        // The opcode is -5, stored as 0xFB. This is the same opcode as GATEWAY_GET_PARAM, but
        // addressed to one target.
        return new byte[]{0x02, 0x02, (byte) address, 0x00 - 0x05, 0x03};
    }

    //读取目标靶接收模式
    public static byte[] getTargetReceiveMode(int address) {
        return new byte[]{0x02, 0x02, (byte) address, 0x10, 0x03};
    }

    //读取目标靶充电状态
    public static byte[] getTargetCharge(int address) {
        return new byte[]{0x02, 0x02, (byte) address, 0x05, 0x03};
    }

    //设置目标靶接收模式
    public static byte[] setTargetReceiveMode(int address, int param) {
        return new byte[]{0x02, 0x02, (byte) address, 0x12, (byte) param, 0x03};
    }

    //读取目标靶版本
    public static byte[] getVersion(int address) {
        // This form has no 0x02 or 0x03 markers: a leading command byte, then two address bytes
        // from MyUtil.getBitByHexInt, index 0 before index 1.
        return new byte[]{(byte) 0xb2, (byte) MyUtil.getBitByHexInt(address, 0), (byte) MyUtil.getBitByHexInt(address, 1)};
    }

    //靶机初始化
    public static byte[] reset(int address) {
        // Uses the same three-byte layout as getVersion, with a different leading byte.
        return new byte[]{(byte) 0xb0, (byte) MyUtil.getBitByHexInt(address, 0), (byte) MyUtil.getBitByHexInt(address, 1)};
    }

    //OTA信息
    public static byte[] getOtaInfo(int address) {
        // Uses the same three-byte layout as getVersion and reset.
        return new byte[]{(byte) 0xa8, (byte) MyUtil.getBitByHexInt(address, 0), (byte) MyUtil.getBitByHexInt(address, 1)};
    }
}
