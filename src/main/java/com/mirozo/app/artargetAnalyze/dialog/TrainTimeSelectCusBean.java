/*
 * Holds one row for the selection dialog. A null type makes the row draw as a header.
 */
package com.mirozo.app.artargetAnalyze.dialog;

public class TrainTimeSelectCusBean {

    public Integer[] modeArr;    //枪枪数据
    public Integer type;         //Q:统计类别
    public String title;         //类型名称
    public TrainTimeSelectCusBean(Integer[] modeArr, Integer type, String title) {
        this.modeArr = modeArr;
        this.type = type;
        this.title = title;
    }
}
