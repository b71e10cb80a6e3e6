/*
 * Holds a multi-team mode record: shared settings plus a teamList of CdbMultiModeTeamBean entries,
 * each with its own results.
 */
package com.mirozo.app.cdbTarget.bean;

import java.math.BigDecimal;
import java.util.List;

public class CdbMultiModeBean {
    public long id;
    public int targetType;
    public String targetTypeName;
    public BigDecimal trainTime;
    public BigDecimal targetSecond;
    public int shootMaxCount;
    public int userId;
    public String createTime;
    public List<CdbMultiModeTeamBean> teamList;
}
