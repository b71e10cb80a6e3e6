/*
 * Holds one team page's data as plain public fields: the team's own details, a single member entry
 * and a list of member entries, with no logic.
 */
package com.mirozo.app.me.team.adapter;

import java.util.List;

public class TeamPageBean {
    public int teamId;
    public int adminUserId;
    public int teamScore;
    public String teamName;
    public String teamPhoto;
    public String notify;
    public String description;
    public String city;
    public String createTime;
    public int memberCount;
	public TeamMemberBean member;
    public List<TeamMemberBean> teamMemberList;
	public int teamAdmin;
}
