/*
 * Plain data holder for one finished practice session: paper size and type, shot count, total and
 * first-shot times, average speed, ring total, per-shot records in scoreList, and the random order
 * both as a string and as a list. BigDecimal keeps scores and times exact.
 */
package com.mirozo.app.artarget.newTarget.bean;

import java.math.BigDecimal;
import java.util.List;

public class ATResultBean {
    public long id;
    public long userId;
    public String playTime;
    public String createTime;
    public String updateTime;
    public String targetPaperName;
    public int targetPaperWidth;//靶纸宽度
    public int targetPaperHeight;//靶纸高度
    public String shootDistance;
    public String shootData;
    public BigDecimal shootScore;
    public int shootAllCount;
    public BigDecimal shootAllTime;
    public BigDecimal firstGunTime;
    public BigDecimal avgShootSpeed;
    public BigDecimal shootAllRing;
    public int targetTimes;//第几次练习
    public BigDecimal targetSecond;
    public String targetTypeName;//人形或八环
    public int targetType;//类型
    public String targetSize;
    public String randomOrder;
    public List<Integer> randomOrderList;
    public String photo;
    public int identifyType;
    public List<ATScoreBean> scoreList;
    public BigDecimal trainTime;//训练时间
    public String gunType;//枪型
    public int sightNum;//瞄准环数
    public int totalBullets;//装弹数
}
