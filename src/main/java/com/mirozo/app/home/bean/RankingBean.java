/*
 * One leaderboard row: member identity, photo, score, level and ranking score.
 */
package com.mirozo.app.home.bean;

public class RankingBean {
    public int clubId;
    public String userName;
    public int userId;
    public String userPhoto;
    public int score;
    public String level;
    public int rankingScore;
}
