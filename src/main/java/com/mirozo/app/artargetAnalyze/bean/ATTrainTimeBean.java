/*
 * Holds one training-time record for a user and target type, with its duration, timestamps and
 * delete flag.
 */
package com.mirozo.app.artargetAnalyze.bean;

import java.math.BigDecimal;

public class ATTrainTimeBean {
    public int userId;            //Q:用户Id
    public int targetType;        //Q:靶法
    public String targetTypeName;      //靶法名称
    public BigDecimal trainTime;  //训练时间
    public String createTime;
    public String updateTime;     //日期
    public boolean isDelete;
}
