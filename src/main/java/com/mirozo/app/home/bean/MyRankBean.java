/*
 * Holds the current user's club score and ranking, with an unpaged list of RankingBean entries.
 */
package com.mirozo.app.home.bean;

import java.util.List;

public class MyRankBean {
    public int clubId;
    public String userName;
    public int userId;
    public String userPhoto;
    public int score;
    public String level;
    public int rankingScore;
    public int ranking;
    public List<RankingBean> rankList;
}
