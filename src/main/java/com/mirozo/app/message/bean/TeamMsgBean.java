/*
 * Holds one team message as public fields: the applicant user, the team, inviter and admin
 * details, and score and level.
 */
package com.mirozo.app.message.bean;

public class TeamMsgBean {
    public int userId;
    public String userName;
    public String userPhoto;
    public String description;
    public String applyText;
    /**
     * Unset int fields stay 0, so a 0 id cannot be told apart from a missing one.
     */
    public int teamId;
    public String teamName;
    public String teamPhoto;
    public int memberCount;
    public int inviterId;
    public String inviterName;
    public String adminPassTime;
    public int adminUserId;
    public String userPassTime;
    public String level;
    public int score;
    public int clubId;
    public int memberId;
    public int teamAdmin;
}
