/*
 * Throttles clicks. enableClick accepts a click and records its time only if more than millis have
 * passed since the last accepted click; nowTime starts at 0, so the first call passes.
 */
package com.mirozo.app.widget.widgetUtils;

public class MultiClickLimit {

    private long nowTime;

    public boolean enableClick(long millis) {
        if ((System.currentTimeMillis() - nowTime) > millis) {
            nowTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

}
