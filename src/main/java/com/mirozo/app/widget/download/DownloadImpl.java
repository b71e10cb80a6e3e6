/*
 * Queues an APK download through the system DownloadManager and, when a completion broadcast
 * arrives, calls DownloadUtils.installAPK. The receiver field is registered lazily on a call and
 * cleared once it fires, so each registration reacts to one completion broadcast.
 */
package com.mirozo.app.widget.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

public class DownloadImpl {
    private BroadcastReceiver downloadReceiver;
    public void downloadApk(final Context context, String url) {
        // While a receiver is still registered, later calls enqueue without adding another, so the
        // first completion among their downloads triggers install handling.
        if (downloadReceiver==null){
            downloadReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, final Intent intent) {
                    String action = intent.getAction();
                    if (TextUtils.equals(action,DownloadManager.ACTION_DOWNLOAD_COMPLETE)){
                        DownloadUtils.installAPK(context);
                        // Unregistering and clearing the field lets the next downloadApk call
                        // register a fresh receiver.
                        context.unregisterReceiver(downloadReceiver);
                        downloadReceiver = null;
                    }
                }
            };
            context.registerReceiver(downloadReceiver,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
        Log.d("DownloadImpl",url);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);

        // 表示下载进行中和下载完成的通知栏是否显示。VISIBILITY_VISIBLE_NOTIFY_COMPLETED表示下载中和下载完成后都显示通知栏提示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        request.setTitle("抢战圈更新包下载");
        request.setDescription("安装包下载中");
        request.setAllowedOverRoaming(false);

//       设置文件存放路径  getExternalFilesDir()得到的是  sdcard/Android/data/包名/Files路径
        request.setDestinationInExternalFilesDir(context, "", "mirozo.apk");

        DownloadManager downloadManager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The returned id is only logged; the receiver does not compare it with the completion
        // broadcast.
        long downloadId = downloadManager.enqueue(request);
        Log.d("DownloadImpl","id:"+downloadId);
    }
}
