// Stand-in for JPush's JPushMessageReceiver: turns the intents a push host would deliver into its callbacks.
// Action "cn.jpush.android.intent." + MESSAGE (extras "msg_id", "message", "extra"); NOTIFICATION_ARRIVED,
// NOTIFICATION_OPENED, NOTIFICATION_DISMISSED, NOTIFICATION_UNSHOW ("notification_id" int, "title", "content",
// "extras" = the JSON extras); NOTIFICATION_ACTION (the intent itself); REGISTRATION ("registration_id");
// CONNECTION ("connected" boolean); COMMAND ("cmd" int, "error_code" int, "msg"); TAG_RESULT, CHECK_TAG_RESULT,
// ALIAS_RESULT, MOBILE_RESULT ("alias", "sequence" int, "error_code" int); SETTINGS_CHECK ("is_on" boolean, "source" int).
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    private static final String PREFIX = "cn.jpush.android.intent.";

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null || !action.startsWith(PREFIX)) return;
        switch (action.substring(PREFIX.length())) {
            case "MESSAGE":
                CustomMessage m = new CustomMessage();
                m.messageId = intent.getStringExtra("msg_id");
                m.message = intent.getStringExtra("message");
                m.extra = intent.getStringExtra("extra");
                onMessage(context, m);
                break;
            case "NOTIFICATION_ARRIVED":
                onNotifyMessageArrived(context, notification(intent));
                break;
            case "NOTIFICATION_OPENED":
                onNotifyMessageOpened(context, notification(intent));
                break;
            case "NOTIFICATION_DISMISSED":
                onNotifyMessageDismiss(context, notification(intent));
                break;
            case "NOTIFICATION_UNSHOW":
                onNotifyMessageUnShow(context, notification(intent));
                break;
            case "NOTIFICATION_ACTION":
                onMultiActionClicked(context, intent);
                break;
            case "REGISTRATION":
                onRegister(context, intent.getStringExtra("registration_id"));
                break;
            case "CONNECTION":
                onConnected(context, intent.getBooleanExtra("connected", false));
                break;
            case "COMMAND":
                CmdMessage c = new CmdMessage();
                c.cmd = intent.getIntExtra("cmd", 0);
                c.errorCode = intent.getIntExtra("error_code", 0);
                c.msg = intent.getStringExtra("msg");
                onCommandResult(context, c);
                break;
            case "TAG_RESULT":
                onTagOperatorResult(context, result(intent));
                break;
            case "CHECK_TAG_RESULT":
                onCheckTagOperatorResult(context, result(intent));
                break;
            case "ALIAS_RESULT":
                onAliasOperatorResult(context, result(intent));
                break;
            case "MOBILE_RESULT":
                onMobileNumberOperatorResult(context, result(intent));
                break;
            case "SETTINGS_CHECK":
                onNotificationSettingsCheck(context, intent.getBooleanExtra("is_on", false), intent.getIntExtra("source", 0));
                break;
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage n = new NotificationMessage();
        n.notificationId = intent.getIntExtra("notification_id", 0);
        n.notificationTitle = intent.getStringExtra("title");
        n.notificationContent = intent.getStringExtra("content");
        n.notificationExtras = intent.getStringExtra("extras");
        return n;
    }

    private static JPushMessage result(Intent intent) {
        return new JPushMessage(intent.getStringExtra("alias"),
                intent.getIntExtra("sequence", 0), intent.getIntExtra("error_code", 0));
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    /** Default for a tapped notification: bring the app up through its launcher activity. */
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) return;
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launch);
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageUnShow(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }
}
