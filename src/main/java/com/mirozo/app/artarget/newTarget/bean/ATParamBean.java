/*
 * Holds the settings and results of one target-training session: target type code and names, paper
 * size, time and repeat settings, gun and distance, and the scores and timings filled in after
 * shooting. Only eight of these fields survive a Parcel round trip, and writeToParcel and the
 * Parcel constructor must keep them in the same order. getDataMap and getDataRequestMap turn the
 * fields into key/value maps for upload, leaving out null objects and certain zero ints; the
 * second wraps each value as text in an OkHttp RequestBody. The static constants list target, mode
 * and recognition codes, and getTargetTypeNameByType maps a target code back to its display name.
 */
package com.mirozo.app.artarget.newTarget.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 支持靶训练新参数
 */
public class ATParamBean implements Parcelable {
    public static final String IS_TRAIN = "isTrain";
    public static final String BEAN_NAME = "ATParamBean";

    // 靶标类型
    public static final int TARGET_TYPE_0 = 0; // 精度胸环靶训练
    /**
     * Codes 1 to 3 are deprecated and have no case in getTargetTypeNameByType, so looking them up
     * (or code 0) returns an empty string.
     */
    @Deprecated
    public static final int TARGET_TYPE_1 = 1;
    @Deprecated
    public static final int TARGET_TYPE_2 = 2;
    @Deprecated
    public static final int TARGET_TYPE_3 = 3;
    /**
     * Codes 4 through 15 each have a display name in getTargetTypeNameByType; there 11 and 12 are
     * matched by literal numbers rather than these constants, so renumbering TARGET_TYPE_11 or
     * TARGET_TYPE_12 would not update the lookup.
     */
    public static final int TARGET_TYPE_4 = 4;          // 快反钢靶
    public static final int TARGET_TYPE_5 = 5;          // 快反胸靶
    public static final int TARGET_TYPE_6 = 6;          // 几何随机靶
    public static final int TARGET_TYPE_7 = 7;          // 人质靶
    public static final int TARGET_TYPE_8 = 8;          // 莫桑比克靶
    public static final int TARGET_TYPE_9 = 9;          // 路面反劫持靶
    public static final int TARGET_TYPE_10 = 10;        // 监墙靶
    public static final int TARGET_TYPE_11 = 11;        // 菱形靶
    public static final int TARGET_TYPE_12 = 12;        // 菱形限制靶
    public static final int TARGET_TYPE_13 = 13;        // 动态展示靶
    public static final int TARGET_TYPE_14 = 14;        // 劫持套靶
    public static final int TARGET_TYPE_15 = 15;        // 斩倭奴靶
    /**
     * Codes 101, 102 and 103 all map to the same display name in getTargetTypeNameByType and share
     * one pair of name constants below.
     */
    public static final int TARGET_TYPE_101 = 101;       // 精度胸环靶
    public static final int TARGET_TYPE_102 = 102;      // 精度胸环靶
    public static final int TARGET_TYPE_103 = 103;      // 精度胸环靶
    /**
     * Of the deprecated codes 121, 123 and 125, none has a case in getTargetTypeNameByType; only
     * 122 and 124 resolve to the air pistol and air rifle names.
     */
    @Deprecated
    public static final int TARGET_TYPE_121 = 121;      // 精度环型靶
    public static final int TARGET_TYPE_122 = 122;      // 10米气手枪靶
    @Deprecated
    public static final int TARGET_TYPE_123 = 123;      // 10米气手枪靶
    public static final int TARGET_TYPE_124 = 124;      // 10米气步枪靶
    @Deprecated
    public static final int TARGET_TYPE_125 = 125;      // 10米气步枪靶
    /**
     * Code 130 and code 140 below have name constants but no case in getTargetTypeNameByType, so
     * they look up as an empty string; 131 to 133 share one name.
     */
    public static final int TARGET_TYPE_130 = 130;       // 半身环靶训练
    public static final int TARGET_TYPE_131 = 131;      // 半身环靶
    public static final int TARGET_TYPE_132 = 132;      // 半身环靶
    public static final int TARGET_TYPE_133 = 133;      // 半身环靶

    public static final int TARGET_TYPE_140 = 140;      // 侧身靶训练
    public static final int TARGET_TYPE_141 = 141;      // 侧身靶

    public static final int TARGET_TYPE_151 = 151;      // 双胸环靶

    public static final int TARGET_TYPE_191 = 191;      // 实弹胸环靶

    // 新增靶标
    public static final int TARGET_TYPE_10001 = 10001;      // 头靶
    public static final int TARGET_TYPE_10002 = 10002;      // 迷彩色头靶
    public static final int TARGET_TYPE_10003 = 10003;      // 基本色胸靶
    public static final int TARGET_TYPE_10004 = 10004;      // 基本色身靶
    public static final int TARGET_TYPE_10005 = 10005;      // SPD靶
    public static final int TARGET_TYPE_10006 = 10006;      // IPSC人型靶
    public static final int TARGET_TYPE_10011 = 10011;      // 组合头靶


    /**
     * Code -1 has no case in getTargetTypeNameByType and looks up as an empty string.
     */
    public static final int TARGET_TYPE_MINUS_1 = -1;      // 辅助靶纸的识别类型 也是靶标的一种

    // 靶标类型 名称
    public static final String TARGET_TYPE_0_NAME = "精度胸环靶训练";
    public static final String TARGET_TYPE_10001_NAME = "头靶";
    public static final String TARGET_TYPE_10001_PAPER_NAME = "头靶";
    public static final String TARGET_TYPE_10002_NAME = "迷彩色头靶";
    public static final String TARGET_TYPE_10002_PAPER_NAME = "迷彩色头靶";
    public static final String TARGET_TYPE_10011_NAME = "组合头靶";
    public static final String TARGET_TYPE_10011_PAPER_NAME = "组合头靶";
    public static final String TARGET_TYPE_10003_NAME = "基本色胸靶";
    public static final String TARGET_TYPE_10003_PAPER_NAME = "基本色胸靶";
    public static final String TARGET_TYPE_10004_NAME = "基本色身靶";
    public static final String TARGET_TYPE_10004_PAPER_NAME = "基本色身靶";
    public static final String TARGET_TYPE_10005_NAME = "SPD靶";
    public static final String TARGET_TYPE_10005_PAPER_NAME = "SPD靶";
    public static final String TARGET_TYPE_10006_NAME = "IPSC人型靶";
    public static final String TARGET_TYPE_10006_PAPER_NAME = "IPSC人型靶";

    /**
     * Each NAME constant is the display name of a target type and each PAPER_NAME the name of its
     * paper; types 10, 11, 12 and 14 list several numbered papers under one type name.
     */
    public static final String TARGET_TYPE_4_NAME = "快反钢靶";   // 靶标中文名称
    public static final String TARGET_TYPE_4_PAPER_NAME = "钢靶";   // 对应的靶纸
    public static final String TARGET_TYPE_5_NAME = "快反胸靶";
    public static final String TARGET_TYPE_5_PAPER_NAME = "胸靶";
    public static final String TARGET_TYPE_6_NAME = "几何随机靶";
    public static final String TARGET_TYPE_6_PAPER_NAME = "随机靶";
    public static final String TARGET_TYPE_7_NAME = "人质靶";
    public static final String TARGET_TYPE_7_PAPER_NAME = "人质靶";
    public static final String TARGET_TYPE_8_NAME = "莫桑比克靶";
    public static final String TARGET_TYPE_8_PAPER_NAME = "莫桑比克靶";
    public static final String TARGET_TYPE_9_NAME = "路面反劫持靶";
    public static final String TARGET_TYPE_9_PAPER_NAME = "路面反劫持靶";
    public static final String TARGET_TYPE_10_NAME = "监墙靶";
    public static final String TARGET_TYPE_10_1_PAPER_NAME = "背面爬墙靶";
    public static final String TARGET_TYPE_10_2_PAPER_NAME = "侧面爬墙靶";
    public static final String TARGET_TYPE_10_3_PAPER_NAME = "侧面跑步靶";
    public static final String TARGET_TYPE_10_4_PAPER_NAME = "翻墙靶";
    public static final String TARGET_TYPE_11_NAME = "菱形靶";   // 包含三个靶纸
    public static final String TARGET_TYPE_11_1_PAPER_NAME = "单菱形靶";
    public static final String TARGET_TYPE_11_2_PAPER_NAME = "双菱形靶";
    public static final String TARGET_TYPE_11_3_PAPER_NAME = "三菱形靶";
    public static final String TARGET_TYPE_12_NAME = "菱形限制靶";   // 包含5个靶纸
    public static final String TARGET_TYPE_12_1_PAPER_NAME = "菱形掩体靶（一）";
    public static final String TARGET_TYPE_12_2_PAPER_NAME = "菱形掩体靶（二）";
    public static final String TARGET_TYPE_12_3_PAPER_NAME = "菱形反劫持靶（一）";
    public static final String TARGET_TYPE_12_4_PAPER_NAME = "菱形反劫持靶（二）";
    public static final String TARGET_TYPE_12_5_PAPER_NAME = "菱形反劫持靶（三）";
    public static final String TARGET_TYPE_13_NAME = "动态展示靶"; // 靶标类型名称
    public static final String TARGET_TYPE_13_PAPER_NAME = "爆瓶靶";   // 对应的靶纸
    public static final String TARGET_TYPE_14_NAME = "劫持套靶";
    public static final String TARGET_TYPE_14_1_PAPER_NAME = "左头靶";
    public static final String TARGET_TYPE_14_2_PAPER_NAME = "上头靶";
    public static final String TARGET_TYPE_14_3_PAPER_NAME = "右头靶";
    public static final String TARGET_TYPE_14_4_PAPER_NAME = "劫持人质靶";
    public static final String TARGET_TYPE_14_5_PAPER_NAME = "劫持人质双头靶";
    public static final String TARGET_TYPE_15_NAME = "斩倭奴靶";
    public static final String TARGET_TYPE_15_PAPER_NAME = "斩倭奴靶";
    /**
     * One name pair serves codes 101 to 103, matching the grouped cases in
     * getTargetTypeNameByType.
     */
    public static final String TARGET_TYPE_101_103_NAME = "精度胸环靶";
    public static final String TARGET_TYPE_101_103_PAPER_NAME = "胸环靶";


    public static final String TARGET_TYPE_MINUS_0_NAME = "辅助启动靶";
    public static final String TARGET_TYPE_121_NAME = "精度环型靶";
    public static final String TARGET_TYPE_122_123_NAME = "10米气手枪靶";
    public static final String TARGET_TYPE_122_123_PAPER_NAME = "10米气手枪靶";
    public static final String TARGET_TYPE_124_125_NAME = "10米气步枪靶";
    public static final String TARGET_TYPE_124_125_PAPER_NAME = "10米气步枪靶";

    public static final String TARGET_TYPE_130_NAME = "半身环靶训练";
    public static final String TARGET_TYPE_131_133_NAME = "半身环靶";
    public static final String TARGET_TYPE_131_133_PAPER_NAME = "半身环靶";

    public static final String TARGET_TYPE_140_NAME = "侧身靶训练";
    public static final String TARGET_TYPE_141_NAME = "侧身靶";
    public static final String TARGET_TYPE_141_PAPER_NAME = "侧身靶";

    public static final String TARGET_TYPE_151_NAME = "双胸环靶";

    public static final String TARGET_TYPE_191_NAME = "实弹胸环靶";
    public static final String TARGET_TYPE_191_PAPER_NAME = "实弹胸环靶";


    // 训练模式
    public static final int TARGET_MODE_1 = 1;        // 精度射击
    public static final String TARGET_MODE_1_NAME = "精度射击";
    public static final int TARGET_MODE_2 = 2;        // 快反射击
    public static final String TARGET_MODE_2_NAME = "快反射击";
    public static final int TARGET_MODE_3 = 3;        // 场景射击
    public static final String TARGET_MODE_3_NAME = "场景射击";

    public static final int TARGET_MODE_4 = 4;         // 来稿测试
    public static final String TARGET_MODE_4_NAME = "来稿测试";

    /**
     * Mode -1 sits outside the positive training modes 1 to 4.
     */
    public static final int TARGET_MODE_MINUS_1 = -1;        // 各种辅助靶纸 不属于任何训练模式的靶纸
    public static final String TARGET_MODE_MINUS_1_NAME = "辅助靶纸";
    // 识别模式
    public static final int IDENTIFY_MODE_INDOOR = 0;  // 户内
    public static final int IDENTIFY_MODE_OUTDOOR = 1; // 户外


    // 射击距离与枪类型
    public static final String SHOOT_DISTANCE_5 = "5米";
    public static final String SHOOT_DISTANCE_10 = "10米";
    public static final String GUN_TYPE_PISTOL = "手枪";
    public static final String GUN_TYPE_RIFLE = "步枪";


    // 瞄准环类型 瞄准击杀环  瞄准制服环
    public static final int SIGHT_TYPE_KILL = 1; // 瞄准击杀
    public static final int SIGHT_TYPE_ARREST = 2; // 瞄准制服


    /**
     * Both identifier codes are nonzero, so either one passes the identifyType != 0 check that
     * decides whether the key is uploaded.
     */
    public static final int IDENTIFY_TYPE_DEFAULT = 1; // 默认识别器
    public static final int IDENTIFY_TYPE_KNN = 2; // KNN训练模式


    /**
     * Written to the parcel as its decimal string; a null value is written as "0", so after a
     * round trip null comes back as BigDecimal zero.
     */
    private BigDecimal targetSecond;    // 训练时间
    private int targetTimes;            // 训练次数
    private int targetType;             // 训练的靶标类型
    private String targetTypeName;   // 训练的靶标类型名称
    private String targetPaperName; // 靶标靶纸名称
    private int targetPaperWidth;       // 靶纸宽度
    private int targetPaperHeight;      // 靶纸高度
    /**
     * Passed through unchanged as a single string value in both upload maps.
     */
    private String shootData;       // 射击数据

    private String randomOrder; // 随机顺序

    private BigDecimal shootAllRing; // 总环数


    private int shootAllCount; // 射击总数

    private BigDecimal trainTime; // 训练用时

    private BigDecimal shootScore; // 射击得分

    private BigDecimal firstGunTime; // 第一枪用时
    private BigDecimal shootAllTime; // 总的射击用时
    private BigDecimal avgShootSpeed; // 平均射击速度
    private String gunType; // 枪类型 手枪/步枪

    private String shootDistance; // 射击距离

    /**
     * The default 0 doubles as "not set": both maps skip the sightNum key when it is 0, so a real
     * value of 0 cannot be sent.
     */
    private int sightNum = 0; // 瞄准环环数
    /**
     * Parceled and uploaded; both maps leave the key out while it is 0.
     */
    private int identifyType = 0; // 识别类型，0 表示未设置

    /**
     * Always included in both maps, even when 0.
     */
    private int totalBullets; // 总子弹弹孔数量



    /**
     * Leaves every object field null and every int 0, so until setters run the maps hold only the
     * unconditional int keys.
     */
    public ATParamBean() {
    }




    /**
     * Reads in exactly the order writeToParcel writes: int, string, string, int, string, string,
     * string, int. Any change on one side must be mirrored on the other, or later fields read the
     * wrong values. Fields not parceled (scores, timings, paper size, shootData, randomOrder,
     * sightNum, totalBullets) come back at their defaults.
     */
    protected ATParamBean(Parcel in) {
        targetType = in.readInt();
        targetTypeName = in.readString();
        // The writer never writes null here, only BigDecimal.toString output or "0", both of which
        // the BigDecimal string constructor accepts, including exponent forms such as "1E+3".
        targetSecond = new BigDecimal(in.readString());
        targetTimes = in.readInt();
        gunType = in.readString();
        shootDistance = in.readString();
        targetPaperName = in.readString();
        identifyType = in.readInt();

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order must match the Parcel constructor.
        parcel.writeInt(targetType);
        parcel.writeString(targetTypeName);
        // Null becomes "0" so the reader always has parseable text; example: an unset targetSecond
        // arrives as 0 on the other side.
        parcel.writeString(targetSecond==null?"0":targetSecond.toString());
        parcel.writeInt(targetTimes);
        parcel.writeString(gunType);
        parcel.writeString(shootDistance);
        parcel.writeString(targetPaperName);
        parcel.writeInt(identifyType);
    }

    // 根据以上的属性生成 Map
    public Map<String, Object> getDataMap() {
        Map<String, Object> map = new HashMap<>();

        if (avgShootSpeed != null) map.put("avgShootSpeed", avgShootSpeed);
        if (firstGunTime != null) map.put("firstGunTime", firstGunTime);
        if (gunType != null) map.put("gunType", gunType);
        map.put("shootAllCount", shootAllCount);
        if (shootAllRing != null) map.put("shootAllRing", shootAllRing);
        if (shootAllTime != null) map.put("shootAllTime", shootAllTime);
        if (shootDistance != null) map.put("shootDistance", shootDistance);
        if (shootScore != null) map.put("shootScore", shootScore);
        // The int fields sightNum and identifyType are skipped when 0; the other ints are put
        // unconditionally.
        if (sightNum != 0) map.put("sightNum", sightNum);
        if (targetPaperName != null) map.put("targetPaperName", targetPaperName);
        // Unlike getDataRequestMap, paper width and height are put here even when 0, so the two
        // maps can differ in their keys for the same bean.
        map.put("targetPaperWidth", targetPaperWidth);
        map.put("targetPaperHeight", targetPaperHeight);
        if (targetSecond != null) map.put("targetSecond", targetSecond);
        map.put("targetTimes", targetTimes);
        map.put("targetType", targetType);
        if (targetTypeName != null) map.put("targetTypeName", targetTypeName);
        map.put("totalBullets", totalBullets);
        if (trainTime != null) map.put("trainTime", trainTime);
        if (shootData != null) map.put("shootData", shootData);
        if (randomOrder != null) map.put("randomOrder", randomOrder);

        if (identifyType != 0 ) map.put("identifyType", identifyType);

        // Logs the whole map, including shootData, at debug level under a fixed tag.
        Log.d("qweuywq", map.toString());

        return map;
    }

    // 根据以上的属性生成 Map
    public Map<String, RequestBody> getDataRequestMap() {
        Map<String, RequestBody> map = new HashMap<>();

        if (avgShootSpeed != null) map.put("avgShootSpeed", RequestBody.create(null, avgShootSpeed.toPlainString()));
        if (firstGunTime != null) map.put("firstGunTime", RequestBody.create(null, firstGunTime.toPlainString()));
        if (gunType != null) map.put("gunType", RequestBody.create(null, gunType));
        map.put("shootAllCount", RequestBody.create(null, String.valueOf(shootAllCount)));
        if (shootAllRing != null) map.put("shootAllRing", RequestBody.create(null, shootAllRing.toPlainString()));
        if (shootAllTime != null) map.put("shootAllTime", RequestBody.create(null, shootAllTime.toPlainString()));
        if (shootDistance != null) map.put("shootDistance", RequestBody.create(null, shootDistance));
        if (shootScore != null) map.put("shootScore", RequestBody.create(null, shootScore.toPlainString()));
        if (sightNum != 0) map.put("sightNum", RequestBody.create(null, String.valueOf(sightNum)));
        if (targetPaperName != null) map.put("targetPaperName", RequestBody.create(null, targetPaperName));
        // Here zero width or height is left out, whereas getDataMap always includes both.
        if (targetPaperWidth != 0) map.put("targetPaperWidth", RequestBody.create(null, String.valueOf(targetPaperWidth)));
        if (targetPaperHeight != 0) map.put("targetPaperHeight", RequestBody.create(null, String.valueOf(targetPaperHeight)));
        if (targetSecond != null) map.put("targetSecond", RequestBody.create(null,targetSecond.toPlainString()));
        // targetTimes and targetType, like shootAllCount and totalBullets, are always sent, with 0
        // when unset.
        map.put("targetTimes", RequestBody.create(null, String.valueOf(targetTimes)));
        map.put("targetType", RequestBody.create(null, String.valueOf(targetType)));
        if (targetTypeName != null) map.put("targetTypeName", RequestBody.create(null, targetTypeName));
        map.put("totalBullets", RequestBody.create(null, String.valueOf(totalBullets)));
        if (trainTime != null) map.put("trainTime", RequestBody.create(null, trainTime.toPlainString()));
        if (shootData != null) map.put("shootData", RequestBody.create(null, shootData));
        if (randomOrder != null) map.put("randomOrder", RequestBody.create(null, randomOrder));

        // Left out while unset (0), the same rule as getDataMap.
        if (identifyType != 0 ) map.put("identifyType", RequestBody.create(null, String.valueOf(identifyType)));

        // Logs the map of RequestBody objects, not their text contents.
        Log.d("qweuywq", map.toString());

        return map;
    }


    /**
     * Returns the display name for a target code, never null: codes without a case (0, 1 to 3,
     * 121, 123, 125, 130, 140, -1 and any unknown value) give an empty string. The names are
     * literals that repeat the NAME constants, so editing a constant does not change what this
     * returns.
     */
    public static String getTargetTypeNameByType(int type) {
        switch (type) {
            case TARGET_TYPE_4:
                return "快反钢靶";   // 靶标中文名称
            case TARGET_TYPE_5:
                return "快反胸靶";
            case TARGET_TYPE_6:
                return "几何随机靶";
            case TARGET_TYPE_7:
                return "人质靶";
            case TARGET_TYPE_8:
                return "莫桑比克靶";
            case TARGET_TYPE_9:
                return "路面反劫持靶";
            case TARGET_TYPE_10:
                return "监墙靶";
            case TARGET_TYPE_11:                // 菱形靶
                return "菱形靶";
            case TARGET_TYPE_12:                // 菱形限制靶
                return "菱形限制靶";
            case TARGET_TYPE_13:
                return "动态展示靶";
            case TARGET_TYPE_14:
                return "劫持套靶";
            case TARGET_TYPE_15:
                return "斩倭奴靶";
            // Three codes fall through to one shared name.
            case TARGET_TYPE_101:
            case TARGET_TYPE_102:
            case TARGET_TYPE_103:
                return "精度胸环靶";
            case TARGET_TYPE_122:
                return "10米气手枪靶";
            case TARGET_TYPE_124:
                return "10米气步枪靶";
            // Codes 131 to 133 share one name; 130 has no case.
            case TARGET_TYPE_131:
            case TARGET_TYPE_132:
            case TARGET_TYPE_133:
                return "半身环靶";

            case TARGET_TYPE_141:
                return "侧身靶";

            case TARGET_TYPE_151:
                return "双胸环靶";

            case TARGET_TYPE_191:
                return "实弹胸环靶";



            case TARGET_TYPE_10001:
                return "头靶";
            case TARGET_TYPE_10002:
                return "迷彩色头靶";
            case TARGET_TYPE_10003:
                return "基本色胸靶";

            case TARGET_TYPE_10004:
                return "基本色身靶";
            case TARGET_TYPE_10005:
                return "SPD靶";
            case TARGET_TYPE_10006:
                return "IPSC人型靶";
            case TARGET_TYPE_10011:
                return "组合头靶";
        }
        // Reached for every code without a case; callers get "" rather than null.
        return "";
    }

    /**
     * 0 means the parcel holds no file descriptors; only ints and strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Accessors read and write the fields directly with no checks; setting an object to null or a
     * checked int to 0 removes its key from the maps.
     */
    public BigDecimal getAvgShootSpeed() {
        return avgShootSpeed;
    }

    public BigDecimal getFirstGunTime() {
        return firstGunTime;
    }

    public String getGunType() {
        return gunType;
    }


    public String getRandomOrder() {
        return randomOrder;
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

    public String getShootData() {
        return shootData;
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

    public int getTargetPaperHeight() {
        return targetPaperHeight;
    }

    public String getTargetPaperName() {
        return targetPaperName;
    }

    public int getTargetPaperWidth() {
        return targetPaperWidth;
    }

    /**
     * Returns null until set; it never returns null on a bean rebuilt from a parcel, because a
     * null is written as "0".
     */
    public BigDecimal getTargetSecond() {
        return targetSecond;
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

    public int getTotalBullets() {
        return totalBullets;
    }

    public BigDecimal getTrainTime() {
        return trainTime;
    }

    public void setAvgShootSpeed(BigDecimal avgShootSpeed) {
        this.avgShootSpeed = avgShootSpeed;
    }

    public void setFirstGunTime(BigDecimal firstGunTime) {
        this.firstGunTime = firstGunTime;
    }

    public void setGunType(String gunType) {
        this.gunType = gunType;
    }


    public void setRandomOrder(String randomOrder) {
        this.randomOrder = randomOrder;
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

    public void setShootData(String shootData) {
        this.shootData = shootData;
    }

    public void setShootDistance(String shootDistance) {
        this.shootDistance = shootDistance;
    }

    public void setShootScore(BigDecimal shootScore) {
        this.shootScore = shootScore;
    }


    /**
     * Passing 0 here makes both maps omit sightNum.
     */
    public void setSightNum(int sightNum) {
        this.sightNum = sightNum;
    }


    /**
     * Height and width of 0 are omitted only by getDataRequestMap.
     */
    public void setTargetPaperHeight(int targetPaperHeight) {
        this.targetPaperHeight = targetPaperHeight;
    }

    public void setTargetPaperName(String targetPaperName) {
        this.targetPaperName = targetPaperName;
    }

    public void setTargetPaperWidth(int targetPaperWidth) {
        this.targetPaperWidth = targetPaperWidth;
    }

    /**
     * A null set here is read back as zero after parceling.
     */
    public void setTargetSecond(BigDecimal targetSecond) {
        this.targetSecond = targetSecond;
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

    public void setTotalBullets(int totalBullets) {
        this.totalBullets = totalBullets;
    }

    public void setTrainTime(BigDecimal trainTime) {
        this.trainTime = trainTime;
    }

    public int getIdentifyType() {
        return identifyType;
    }

    /**
     * 0 marks the value as unset and keeps it out of both maps; it still round-trips through the
     * parcel.
     */
    public void setIdentifyType(int identifyType) {
        this.identifyType = identifyType;
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the protected Parcel constructor, so
     * the read order lives only there.
     */
    public static final Creator<ATParamBean> CREATOR = new Creator<ATParamBean>() {
        @Override
        public ATParamBean createFromParcel(Parcel in) {
            return new ATParamBean(in);
        }

        @Override
        public ATParamBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Creator contract expects.
            return new ATParamBean[size];
        }
    };
}
