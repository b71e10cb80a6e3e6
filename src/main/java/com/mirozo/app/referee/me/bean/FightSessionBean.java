/*
 * Plain data holder for one schedule's id, name, time and numLimit.
 */
package com.mirozo.app.referee.me.bean;

public class FightSessionBean {
    public String numLimit, scheduleName, scheduleTime;
    public int scheduleId;
}
