/*
 * One score entry: id, amount, type id, type name, time.
 */
package com.mirozo.app.me.bean;

public class ScoreBean {

    public int scoreId;
    public int score;
    public int scoreType;
    public String scoreTypeName;
    public String createTime;

}
