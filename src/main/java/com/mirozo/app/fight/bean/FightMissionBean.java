/*
 * Holds one mission message of a fight with its type, text, url, mime type and sender.
 */
package com.mirozo.app.fight.bean;

/**
 * 任务数据Bean
 */

public class FightMissionBean {

    public String createTime;
    public int msgId;
    public int fight;
    public int type;
    public String text;
    public String url;
    public String mime;
    public int userId;
}
