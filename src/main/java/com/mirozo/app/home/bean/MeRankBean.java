/*
 * Holds one member's own club score, level and ranking, plus one page of RankingBean entries and a
 * membership expiry string.
 */
package com.mirozo.app.home.bean;

import com.mirozo.app.http.newHttp.bean.PageListBean;

public class MeRankBean {
    public int clubId;
    public String userName;
    public int userId;
    public String userPhoto;
    public int score;
    public String level;
    public int rankingScore;
    public int ranking;
    public PageListBean<RankingBean> pageList;

    //会员过期时间
    public String vipexptime;
}
