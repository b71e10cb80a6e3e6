/*
 * A shot with a selection flag, usable wherever MDScoreBean is.
 */
package com.mirozo.app.artargetMore.bean;

public class MDScoreSelectBean extends MDScoreBean {
    public boolean isSelect;
}
