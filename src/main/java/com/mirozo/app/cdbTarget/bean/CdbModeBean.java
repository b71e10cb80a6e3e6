/*
 * Holds one mode record with its settings, aggregate results, and per-target and score lists. The
 * default helpers look up CdbDataBean by this record's targetType.
 */
package com.mirozo.app.cdbTarget.bean;

import java.math.BigDecimal;
import java.util.List;

public class CdbModeBean {
    public long id;
    public String targetData;
    public String shootData;
    public String createTime;
    public int userId;
    public int targetType;
    public BigDecimal trainTime;
    public String targetTypeName;
    public int shootAllCount;
    public int grenadeAllCount;
    public BigDecimal shootAllTime;
    public BigDecimal firstGunTime;
    public BigDecimal targetSecond;
    public int shootMaxCount;
    public BigDecimal avgShootSpeed;
    public BigDecimal shootScore;
    public List<CdbTargetDataBean> targetList;
    public List<CdbTargetScoreResultBean> scoreList;

    public int getDefaultMaxCount(){
        return  CdbDataBean.getDefaultMaxCount(targetType);
    }
    public long getDefaultMaxTime(){
        return  CdbDataBean.getDefaultMaxTime(targetType);
    }
    /**
     * Multiplies targetSecond by 1000. Null gives 0 and 1.5 gives 1500. longValue drops any
     * remaining fraction, so 1.2345 gives 1234.
     */
    public long getTargetTime(){
        return  targetSecond==null?0:targetSecond.multiply(BigDecimal.valueOf(1000)).longValue();
    }
}
