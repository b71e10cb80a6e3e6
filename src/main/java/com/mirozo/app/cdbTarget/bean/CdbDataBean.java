/*
 * Defines the numeric mode type codes with their display names. It maps each code to a default
 * time limit and a default count through two chains of equality checks. The 500xx and 510xx
 * families pair the same names with the same defaults. 50006 and 51101 exist in only one family
 * each. CdbModeBean calls both lookups with its own targetType.
 */
package com.mirozo.app.cdbTarget.bean;

public class CdbDataBean {

    /**
     * Each type code is paired with a display name string, and names repeat between the
     * 50001-50005 and 51001-51005 codes.
     */
    public static final int TARGET_TYPE_50001 = 50001;
    public static final String TARGET_TYPE_50001_NAME = "自由射击";

    public static final int TARGET_TYPE_50002 = 50002;
    public static final String TARGET_TYPE_50002_NAME = "循环隐显";

    public static final int TARGET_TYPE_50003 = 50003;
    public static final String TARGET_TYPE_50003_NAME = "随机隐显";

    public static final int TARGET_TYPE_50004 = 50004;
    public static final String TARGET_TYPE_50004_NAME = "夜间射击";

    public static final int TARGET_TYPE_50005 = 50005;
    public static final String TARGET_TYPE_50005_NAME = "手雷训练";

    public static final int TARGET_TYPE_50006 = 50006;
    public static final String TARGET_TYPE_50006_NAME = "反劫持";

    public static final int TARGET_MODE_10 = 10;

    public static final int TARGET_TYPE_51001 = 51001;
    public static final String TARGET_TYPE_51001_NAME = "自由射击";

    public static final int TARGET_TYPE_51002 = 51002;
    public static final String TARGET_TYPE_51002_NAME = "循环隐显";

    public static final int TARGET_TYPE_51003 = 51003;
    public static final String TARGET_TYPE_51003_NAME = "随机隐显";

    public static final int TARGET_TYPE_51004 = 51004;
    public static final String TARGET_TYPE_51004_NAME = "夜间射击";

    public static final int TARGET_TYPE_51005 = 51005;
    public static final String TARGET_TYPE_51005_NAME = "手雷训练";

    public static final int TARGET_TYPE_51101 = 51101;
    public static final String TARGET_TYPE_51101_NAME = "敌明我暗";

    /**
     * Compares targetType against each code in turn. For example, 50003 yields 15000 and 50005
     * yields 60000.
     */
    public static long getDefaultMaxTime(int targetType) {
        if (targetType == TARGET_TYPE_50001) {
            return 8000;
        } else if (targetType == TARGET_TYPE_50002) {
            return 10000;
        } else if (targetType == TARGET_TYPE_50003) {
            return 15000;
        } else if (targetType == TARGET_TYPE_50004) {
            return 8000;
        } else if (targetType == TARGET_TYPE_50005) {
            return 60000;
        } else if (targetType == TARGET_TYPE_50006) {
            // 50006 and 51101 yield 0 rather than a positive limit.
            return 0;
        } else if (targetType == TARGET_TYPE_51001) {
            return 8000;
        } else if (targetType == TARGET_TYPE_51002) {
            return 10000;
        } else if (targetType == TARGET_TYPE_51003) {
            return 15000;
        } else if (targetType == TARGET_TYPE_51004) {
            return 8000;
        } else if (targetType == TARGET_TYPE_51005) {
            return 60000;
        } else if (targetType == TARGET_TYPE_51101) {
            return 0;
        }
        // Any unlisted code, including 0, falls back to 8000, the same as 50001.
        return 8000;
    }

    /**
     * Uses the same chain as getDefaultMaxTime. The first four codes of each family yield 10.
     */
    public static int getDefaultMaxCount(int targetType) {
        if (targetType == TARGET_TYPE_50001) {
            return 10;
        } else if (targetType == TARGET_TYPE_50002) {
            return 10;
        } else if (targetType == TARGET_TYPE_50003) {
            return 10;
        } else if (targetType == TARGET_TYPE_50004) {
            return 10;
        } else if (targetType == TARGET_TYPE_50005) {
            // 50005, 50006, 51005 and 51101 all yield 0.
            return 0;
        } else if (targetType == TARGET_TYPE_50006) {
            return 0;
        } else if (targetType == TARGET_TYPE_51001) {
            return 10;
        } else if (targetType == TARGET_TYPE_51002) {
            return 10;
        } else if (targetType == TARGET_TYPE_51003) {
            return 10;
        } else if (targetType == TARGET_TYPE_51004) {
            return 10;
        } else if (targetType == TARGET_TYPE_51005) {
            return 0;
        } else if (targetType == TARGET_TYPE_51101) {
            return 0;
        }
        // Unlisted codes fall back to 10.
        return 10;
    }
}
