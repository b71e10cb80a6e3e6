/*
 * Wraps one WaitDialog per Activity to show a waiting message, either until it is cancelled or for
 * a fixed number of seconds, after which a callback runs. showProgressDialog and the timed variant
 * share the same dialog. cancelTimer stops the countdown stored in timer and hides the dialog.
 */
package com.mirozo.app.widget.CustomDialog.waitDialog;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.mirozo.app.R;

public class WaitDialogUtil {

    private WaitDialog waitingDialog;

    public WaitDialogUtil(Activity activity) {
        if (waitingDialog == null) {
            waitingDialog = new WaitDialog(activity, R.style.dialog);
        }
    }

    private CountDownTimer timer;

    // start执行前cancel一次
    public void showDialogWithTime(String msg, int second, final TimerFinishCallBack callBack) {
        //加载前先取消上一个
        showProgressDialog(msg);
        // second is in whole seconds, so 3 gives a 3000 ms countdown. Ticks do nothing; in
        // onFinish the dialog closes before the callback runs.
        timer = new CountDownTimer(second * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                cancelDialog();
                callBack.onFinish();
            }
        }.start();
    }

    public interface TimerFinishCallBack {
        void onFinish();
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            // The dialog is hidden here only when a timer existed; cancelDialog hides an untimed
            // one.
            cancelDialog();
        }
    }

    public void cancelDialog() {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.cancel();
        }
    }

    public boolean isShowing() {
        return waitingDialog.isShowing();
    }

    public void showProgressDialog(String msg) {
        cancelTimer();
        cancelDialog();
        if (!TextUtils.isEmpty(msg)) {
            waitingDialog.setWaitText(msg);

        } else {
            waitingDialog.setWaitText("");
        }
        waitingDialog.show();
    }

    public void setBgColor(int color) {
        waitingDialog.setBgColor(color);
    }
}
