/*
 * Score type option: a numeric id paired with its display name.
 */
package com.mirozo.app.me.bean;

public class ScoreTypeBean {
    public int id;
    public String name;
}
