/*
 * Carries one shooting result record for a multi-type list adapter, with shot counts, ring total,
 * score, time, photo, raw shot data and per-shot ATScoreBean entries.
 */
package com.mirozo.app.http.HttpResultData;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mirozo.app.artarget.newTarget.bean.ATScoreBean;

import java.math.BigDecimal;
import java.util.List;

public class ATCdbResultBean implements MultiItemEntity {
    public static final int TYPE_AI = 1;
    public static final int TYPE_CDB = 2;

    public int type;
    public long id;
    public long userId;
    public int targetType;
    public String targetTypeName;
    public int shootAllCount;
    public BigDecimal shootAllRing;
    public BigDecimal shootScore;
    public BigDecimal shootAllTime;
    public String photo;
    public String shootData;
    public String createTime;
    public String updateTime;

    public List<ATScoreBean> scoreList;

    /**
     * Returns the type field unchanged, so the adapter needs a layout for whatever value was set;
     * only TYPE_AI and TYPE_CDB are named here, and the default 0 is neither.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
