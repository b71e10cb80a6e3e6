/*
 * Handles taps on the update notification. The install action calls DownloadUtils.installAPK, and
 * the error action restarts the download through the UpdateImpl singleton with the URL carried in
 * the intent extra; any other action is only logged.
 */
package com.mirozo.app.widget.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mirozo.app.utils.MyUtil;

public class InstallReceiver extends BroadcastReceiver {
    public static final String INSTALL_APK_ACTION = "install_apk";
    public static final String DOWNLOAD_ERROR_ACTION = "download_error";
    public static final String DOWNLOAD_URL = "download_url";

    @Override
    public void onReceive(Context context, Intent intent) {
        MyUtil.DLog("InstallReceiver",intent.getAction());
        if (TextUtils.equals(intent.getAction(), INSTALL_APK_ACTION)){
            DownloadUtils.installAPK(context);
        }
        else if(TextUtils.equals(intent.getAction(),DOWNLOAD_ERROR_ACTION)){
            String downloadUrl = intent.getStringExtra(DOWNLOAD_URL);
            // An absent or empty URL extra is ignored, so no retry starts.
            if(!TextUtils.isEmpty(downloadUrl)) {
                UpdateImpl.getInstance().download(downloadUrl);
            }
        }
    }
}
