/*
 * Plain data holder for one club password record and its type.
 */
package com.mirozo.app.referee.me.bean;

public class ClubHpBean {
    public int club;
    public int clubPasswordId;
    public String createTime, password, type;
}
