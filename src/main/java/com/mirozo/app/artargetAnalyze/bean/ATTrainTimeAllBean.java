/*
 * Groups the training-time records of one target mode under its name, along with a total duration.
 */
package com.mirozo.app.artargetAnalyze.bean;

import java.math.BigDecimal;
import java.util.List;

public class ATTrainTimeAllBean {
    public String targetModeName;  // 靶法名称
    public BigDecimal allTrainTime;  //时长
    public List<ATTrainTimeBean> list;

}
