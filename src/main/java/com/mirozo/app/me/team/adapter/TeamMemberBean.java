/*
 * Holds one team member's data as plain public fields on top of the inherited user fields, with no
 * logic.
 */
package com.mirozo.app.me.team.adapter;

import com.mirozo.app.http.HttpResultData.ResultUserBean;

public class TeamMemberBean extends ResultUserBean {
    public int memberId;
    public String alias;
	public int teamAdmin;
	public String userPassTime;
	public String adminPassTime;
	public String applyText;
}
