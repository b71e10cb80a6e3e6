/*
 * Holds one team's data within a multi-team record. It carries a gameId, team-level totals and
 * timings, and its own target and score lists.
 */
package com.mirozo.app.cdbTarget.bean;

import java.math.BigDecimal;
import java.util.List;

public class CdbMultiModeTeamBean {
    public long id;
    public long gameId;
    public String targetData;
    public String shootData;
    public String createTime;
    public BigDecimal trainTime;
    public int shootAllCount;
    public int userId;
    public BigDecimal shootAllTime;
    public BigDecimal shootScore;
    public BigDecimal avgShootSpeed;
    public int dataType;
    public BigDecimal firstGunTime;
    public List<CdbTargetDataBean> targetList;
    public List<CdbTargetScoreResultBean> scoreList;
}
