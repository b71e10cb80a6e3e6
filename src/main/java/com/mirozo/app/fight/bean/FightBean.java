/*
 * Holds the state of one fight as public fields: type, club, creator, timing, play area circle,
 * map and fence, damage settings, kill count, level and the current player.
 */
package com.mirozo.app.fight.bean;

public class FightBean {
    public int fight;
    public int fightTypeId;
    public String fightType;
    public int clubId;
    public String clubName;
    public String clubPhoto;
    public int user;
    public String userName;
    public String userPhoto;
    public String mobile;
    public int duration;
    public int tryMode;
    public int stopType;
    public int event;
    public int playerCount;
    public int life;
    public String createTime;
    public String startTime;
    public String stopTime;
    /**
     * The circle centre is kept as strings while circleR is an int, so the coordinates need
     * parsing before any distance math.
     */
    public String circleLat;
    public String circleLng;
    public int circleR;
    public int distance;
    public int voltage;
    public int intervals;
    public int hitDamage;
    public int gunDamage;
    public int gps;
    public String curTime;
    public int mapId;
    public String mapPhoto;
    public String mapName;
    public String nextLat;
    public String nextLng;
    public String mapFence;
    public int killCount;
    /**
     * The current player's own member data, which stays null until assigned.
     */
    public FightMemberBean player;
    public String mapStyle;
    public String level;
}
