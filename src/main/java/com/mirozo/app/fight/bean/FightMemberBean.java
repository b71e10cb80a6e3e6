/*
 * Holds one player's state in a fight: identity, position, team, score and hp counters, life and
 * voltage, status flags, achievements, helmet and armor stats, gun values, equipment count and
 * death data. All fields are public and have no logic, so any code can read or change them, and
 * nothing checks that values such as a durability stay within the matching full durability.
 */
package com.mirozo.app.fight.bean;

public class FightMemberBean {
    public String role;
    public int user;
    public String userName;
    /**
     * Defaults to 2 so that an unset value can be told apart from the codes 1 and 0.
     */
    public int sex = 2; // 1->男 0->女  默认值为2
    public String level;
    public int score;
    public int hp;
    public int hpCount;
    public int hpPasswordCount;
    public String hpTime;
    public String userPhoto;
    public String bleName;
    /**
     * Position is kept as strings, like dieLng and dieLat, so it needs parsing before any distance
     * math.
     */
    public String lng;
    public String lat;
    public String team;
    /**
     * These three strings share one declaration and all start null.
     */
    public String createTime,updateTime,pointName;
    /**
     * 血
     */
    public int life;
    /**
     * 电量
     */
    public int voltage;
    /**
     * 战斗状态->淘汰
     */
    public int out;
    /**
     * 战斗状态->当前玩家吃药状态
     */
    public int run;
    /**
     * 战斗状态->是否中毒
     */
    public int poison;
    /**
     * 成就->胜利
     */
    public int win;
    /**
     * 成就->MVP
     */
    public int mvp;
    /**
     * 防暴头盔->等级
     */
    public int helmetLevel;
    /**
     * 防暴头盔->当前耐久
     */
    public int helmetDurability;
    /**
     * 防暴头盔->总耐久
     */
    public int helmetFullDurability;
    /**
     * 防暴头盔->伤害吸收值
     */
    public int helmetPoints;
    /**
     * 防爆头盔->防爆值
     */
    public int helmetBombHurt;
    /**
     * 护甲->等级
     */
    public int armorLevel;
    /**
     * 护甲->当前耐久
     */
    public int armorDurability;
    /**
     * 护甲->总耐久
     */
    public int armorFullDurability;
    /**
     * 护甲->伤害吸收值
     */
    public int armorPoints;
    /**
     * 护甲->防爆值
     */
    public int armorBombHurt;
    /**
     * 枪锁
     */
    public int gunLock;
    /**
     * 枪枝攻击力
     */
    public int gunDamage;
    /**
     * 行动->上一枪被爆头
     */
    public int hitDamage;

    /**
     * 装备数量
     */
    public int equipsCount;

    /**
     * 死亡次数
     */
    public int dieCount;

    /**
     * 死亡经纬度->lng
     */
    public String dieLng;
    /**
     * 死亡经纬度->lat
     */
    public String dieLat;
}
