/*
 * Holds five ability scores for one user and hands them out together as an array.
 */
package com.mirozo.app.artargetAnalyze.bean;

public class ATAbilityBean {
    float hitRate;        //命中率
    float reaction;       //反应能力
    float endurance;      //耐力
    float perseverance;   //毅力
    float speed;          //速度


    /**
     * The array order is fixed as hit rate, reaction, endurance, perseverance, speed, so callers
     * read each ability by its position.
     */
    public float[] getAbilitys(){
        return new float[]{hitRate,reaction,endurance,perseverance,speed};
    }
}
