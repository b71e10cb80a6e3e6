/*
 * Touch listener that reports two taps within DOUBLE_TIME ms as one double click.
 */
package com.mirozo.app.widget.widgetUtils;

import android.view.MotionEvent;
import android.view.View;

public class OnDoubleClickListener implements View.OnTouchListener {

    private static final int DOUBLE_TIME = 300;
    private long lastDownTime;
    private final DoubleClickCallback callback;

    public interface DoubleClickCallback {
        void onDoubleClick();
    }

    public OnDoubleClickListener(DoubleClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long now = event.getEventTime();
            if (lastDownTime != 0 && now - lastDownTime < DOUBLE_TIME) {
                lastDownTime = 0;
                if (callback != null) {
                    callback.onDoubleClick();
                }
            } else {
                lastDownTime = now;
            }
        }
        // The touch stays unconsumed so the views under the bar keep their own clicks.
        return false;
    }
}
