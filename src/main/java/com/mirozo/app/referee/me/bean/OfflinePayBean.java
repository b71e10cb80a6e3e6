/*
 * Plain data holder pairing an event id with a secret, its time and duration.
 */
package com.mirozo.app.referee.me.bean;

public class OfflinePayBean {
    public String secret, secretTime;
    public int eventId, secretDuration;
}
