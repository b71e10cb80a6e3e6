/*
 * Holds one schedule of a goods item with its limit and sold count, plus a selected count and
 * flag.
 */
package com.mirozo.app.event.goods.bean;

public class SchedulesBean {
    public int scheduleId;
    public String scheduleName;
    public String scheduleTime;
    public int numLimit;
    public int soldNum;

    public int selectNum;
    public boolean isSelect;
}
