/*
 * Pairs one shot with the id of its device.
 */
package com.mirozo.app.artargetMore.bean;

public class MDScoreForwardBean {
    public String deviceId;
    public MDScoreBean score;//单个 MDScoreBean 对象
}
