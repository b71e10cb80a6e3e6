/*
 * Holds the settings and totals of one shooting session: the mode id and name, time limit, gun,
 * distance, target size, paper name and sight count, plus the total time, score, rings and shot
 * count. Gson fills it from the result's modeParam JSON by field name. Because the class has a
 * no-argument constructor, sightNum keeps its default of 1 when the JSON leaves it out. It can
 * also be passed as a Parcelable; the settings fields, sightNum and the totals are all written
 * and read.
 */
package com.mirozo.app.artarget.oldTarget.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class ArTargetMatchBean implements Parcelable {
    public static String BEAN_NAME = "ArTargetMatchBean";
    /**
     * Id values for targetType; 1 to 3 are marked deprecated, and the class itself never compares
     * targetType against any of them.
     */
    public static final int TARGET_TYPE_0 = 0;
    @Deprecated
    public static final int TARGET_TYPE_1 = 1;
    @Deprecated
    public static final int TARGET_TYPE_2 = 2;
    @Deprecated
    public static final int TARGET_TYPE_3 = 3;
    public static final int TARGET_TYPE_4 = 4;
    public static final int TARGET_TYPE_5 = 5;
    public static final int TARGET_TYPE_6 = 6;
    public static final int TARGET_TYPE_7 = 7;
    public static final int TARGET_TYPE_8 = 8;
    public static final int TARGET_TYPE_9 = 9;
    public static final int TARGET_TYPE_10 = 10;
    public static final int TARGET_TYPE_10001 = 10001;
    public static final int TARGET_TYPE_10002 = 10002;
    public static final int TARGET_TYPE_10003 = 10003;
    public static final int TARGET_TYPE_10004 = 10004;
    public static final int TARGET_TYPE_10005 = 10005;
    public static final int TARGET_TYPE_101 = 101;
    public static final int TARGET_TYPE_102 = 102;
    public static final int TARGET_TYPE_103 = 103;
    public static final int TARGET_TYPE_121 = 121;
    public static final int TARGET_TYPE_122 = 122;
    public static final int TARGET_TYPE_123 = 123;
    public static final int TARGET_TYPE_124 = 124;
    public static final int TARGET_TYPE_125 = 125;
    public static final int TARGET_TYPE_131 = 131;
    public static final int TARGET_TYPE_132 = 132;
    public static final int TARGET_TYPE_133 = 133;
    public static final int TARGET_TYPE_141 = 141;
    public static final int TARGET_TYPE_191 = 191;

    /**
     * Sight type ids; the class stores no sight type of its own, only the sightNum count.
     */
    public static final int SIGHT_TYPE_KILL = 1;// 标准击杀目镜
    public static final int SIGHT_TYPE_ARREST = 2;// 标准抓捕目镜
    private int targetType;// 打靶模式
    private String targetTypeName;// 打靶模式名称
    /**
     * Kept as a BigDecimal so that decimal seconds are not rounded, and sent through a Parcel as a
     * string.
     */
    private BigDecimal targetSecond;// 时间秒
    private int targetTimes;
    private String gunType;// 枪支类型
    private String shootDistance;// 射击距离
    private String targetSize;// 目标大小
    private String targetPaperName;// 目标名称
    private int sightNum = 1;// 目镜数量

    /**
     * Session totals shown by the result screen; the BigDecimal ones stay null when the JSON lacks
     * them, so callers check them before use.
     */
    private BigDecimal shootAllTime;
    private BigDecimal shootScore;
    private BigDecimal shootAllRing;
    private int shootAllCount;

    public ArTargetMatchBean() {
    }

    /**
     * Reads fields in exactly the order that writeToParcel writes them, so a new field has to go
     * in the same position in both methods. BigDecimal fields that were null come back as null.
     */
    protected ArTargetMatchBean(Parcel in) {
        this.targetType = in.readInt();
        this.targetTypeName = in.readString();
        // The string written by toString is parsed back into an equal BigDecimal.
        this.targetSecond = readDecimal(in);
        this.targetTimes = in.readInt();
        this.gunType = in.readString();
        this.shootDistance = in.readString();
        this.targetSize = in.readString();
        this.targetPaperName = in.readString();
        this.sightNum = in.readInt();
        this.shootAllTime = readDecimal(in);
        this.shootScore = readDecimal(in);
        this.shootAllRing = readDecimal(in);
        this.shootAllCount = in.readInt();
    }

    private static BigDecimal readDecimal(Parcel in) {
        String value = in.readString();
        return value == null ? null : new BigDecimal(value);
    }

    private static String decimalToString(BigDecimal value) {
        return value == null ? null : value.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.targetType);
        dest.writeString(this.targetTypeName);
        // targetSecond is written as its toString value, or null when it is not set.
        dest.writeString(decimalToString(this.targetSecond));
        dest.writeInt(this.targetTimes);
        dest.writeString(this.gunType);
        dest.writeString(this.shootDistance);
        dest.writeString(this.targetSize);
        dest.writeString(this.targetPaperName);
        dest.writeInt(this.sightNum);
        dest.writeString(decimalToString(this.shootAllTime));
        dest.writeString(decimalToString(this.shootScore));
        dest.writeString(decimalToString(this.shootAllRing));
        dest.writeInt(this.shootAllCount);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the Parcel.
        return 0;
    }

    /**
     * The Parcelable contract requires this to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ArTargetMatchBean> CREATOR = new Parcelable.Creator<ArTargetMatchBean>() {
        @Override
        public ArTargetMatchBean createFromParcel(Parcel source) {
            return new ArTargetMatchBean(source);
        }

        @Override
        public ArTargetMatchBean[] newArray(int size) {
            return new ArTargetMatchBean[size];
        }
    };

    public String getGunType() {
        return gunType;
    }

    public int getShootAllCount() {
        return shootAllCount;
    }

    public BigDecimal getShootAllRing() {
        return shootAllRing;
    }

    public BigDecimal getShootAllTime() {
        return shootAllTime;
    }

    public String getShootDistance() {
        return shootDistance;
    }

    public BigDecimal getShootScore() {
        return shootScore;
    }

    public int getSightNum() {
        return sightNum;
    }

    public String getTargetPaperName() {
        return targetPaperName;
    }

    public BigDecimal getTargetSecond() {
        return targetSecond;
    }

    public String getTargetSize() {
        return targetSize;
    }

    public int getTargetTimes() {
        return targetTimes;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getTargetTypeName() {
        return targetTypeName;
    }

    public void setGunType(String gunType) {
        this.gunType = gunType;
    }

    public void setShootAllCount(int shootAllCount) {
        this.shootAllCount = shootAllCount;
    }

    public void setShootAllRing(BigDecimal shootAllRing) {
        this.shootAllRing = shootAllRing;
    }

    public void setShootAllTime(BigDecimal shootAllTime) {
        this.shootAllTime = shootAllTime;
    }

    public void setShootDistance(String shootDistance) {
        this.shootDistance = shootDistance;
    }

    public void setShootScore(BigDecimal shootScore) {
        this.shootScore = shootScore;
    }

    public void setSightNum(int sightNum) {
        this.sightNum = sightNum;
    }

    public void setTargetPaperName(String targetPaperName) {
        this.targetPaperName = targetPaperName;
    }

    public void setTargetSecond(BigDecimal targetSecond) {
        this.targetSecond = targetSecond;
    }

    public void setTargetSize(String targetSize) {
        this.targetSize = targetSize;
    }

    public void setTargetTimes(int targetTimes) {
        this.targetTimes = targetTimes;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setTargetTypeName(String targetTypeName) {
        this.targetTypeName = targetTypeName;
    }
}
