/*
 * User profile as returned by the server: login tokens, personal details, follower and fight
 * statistics, club and team membership, VIP expiry, club role flags, and switches for showing
 * target scores and ranking.
 */
package com.mirozo.app.http.HttpResultData;

import com.mirozo.app.me.team.adapter.TeamPageBean;

public class ResultUserBean {
    public int deviceType;
    public String serverTime;
    public int userId;
    public String clubTypeName;
    public String account;
    public String token;
    public String rcToken;

    public String userName;
    /**
     * bio starts as an empty string, unlike the other String fields, which stay null until set.
     */
    public String bio = "";
    public String userPhoto;
    public int sex;
    public String city;
    public String mobile;

    public String wxName;
    public String wxUnionId;

    public String email;
    public String huya;
    public String hobbies;
    public String birthday;
    public String rmb;

    public String password;
    public String level;

    public int fansCount;
    public int followsCount;
    public int fightTimes;
    public int fightSuccessTimes;
    public int fightFailTimes;
    public int score;

    public int clubId;
    public String clubName;
    public String clubPhoto;
    public int clubType;

    public int certType;

    public boolean shiDang;

    public int teamId;
    public String teamName;
    public int teamCount;
    /**
     * team holds a TeamPageBean next to the flat teamId, teamName and teamCount fields.
     */
    public TeamPageBean team;

    public String vipExpTime;
    public boolean clubOwner;
    public boolean clubContact;
    public boolean clubFight;
    public boolean clubFinance;
    public boolean showTargetScore;
    public boolean showRanking;

    /**
     * Lists only profile display fields and the two show flags; token, rcToken, password, account
     * and the club and team fields never appear in the string.
     */
    @Override
    public String toString() {
        return "ResultUserBean{" +
                "userPhoto='" + userPhoto + '\'' +
                "userName='" + userName + '\'' +
                ", city='" + city + '\'' +
                ", sex='" + sex + '\'' +
                ", mobile='" + mobile + '\'' +
                ", birthday='" + birthday + '\'' +
                ", email='" + email + '\'' +
                ", hobbies=" + hobbies +
                ", bio=" + bio +
                ", showTargetScore=" + showTargetScore +
                ", showRanking=" + showRanking +
                '}';
    }
}
