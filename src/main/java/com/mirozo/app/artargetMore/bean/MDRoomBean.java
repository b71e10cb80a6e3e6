/*
 * Room snapshot whose state comes from its start and end times.
 */
package com.mirozo.app.artargetMore.bean;

public class MDRoomBean {
    public long roomId;
    public String deviceId;
    public long startTime;
    public long endTime;
    public long currentTime;

    public static final int END_STATE = 0;
    public static final int START_STATE = 1;

    public long getCurrentTime() {
        return currentTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getState() {
        // Running only once started and not yet ended: startTime 1000 with endTime 0 gives
        // START_STATE, while both zero give END_STATE.
        if (startTime != 0 && endTime == 0) {
            return START_STATE;
        } else {
            return END_STATE;
        }
    }
}
