/*
 * Downloads an update APK with HttpTask and mirrors its progress in an ongoing notification. A
 * lazily created singleton holds the shared context, notification builder and manager, so init
 * must run before download, whose callbacks read them. Progress callbacks are posted as messages
 * to a main-looper Handler, which turns byte counts into a percentage and re-posts the
 * notification only when that percentage changes. Error and completion set the notification's tap
 * action to a broadcast for InstallReceiver, either to retry with the same URL or to install.
 */
package com.mirozo.app.widget.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.mirozo.app.R;
import com.mirozo.app.http.download.DownloadListener;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.utils.MyUtil;

public class UpdateImpl {
    public String TAG = "UpdateImpl";
    private static UpdateImpl updateImpl;
    /**
     * Message.what code the handler acts on; messages with other codes are ignored.
     */
    private final int NOTIFY_PROGRESS = 500;
    private Context context;
    private NotificationCompat.Builder builder;
    private NotificationManager notifyManager;
    private Bitmap largeIcon;
    /**
     * Blocks a second transfer; set when one starts and cleared only in onError or onComplete.
     */
    private boolean isDownloading;
    /**
     * Last percentage posted to the notification, reset to 0 at each start.
     */
    private int progress;

    /**
     * Creates the single instance on the first call; every later call returns that object with its
     * current state.
     */
    public static UpdateImpl getInstance() {
        if (updateImpl == null) {
            updateImpl = new UpdateImpl();
        }
        return updateImpl;
    }

    private UpdateImpl() {
        // Bound to the main looper, so builder and notification updates from progress callbacks
        // run on the UI thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                int percent;
                if (msg.what == NOTIFY_PROGRESS) {
                    ProgressBean progressBean = (ProgressBean) msg.obj;
                    // Both sizes zero marks the start of a transfer: an empty bar at 0% is set on
                    // the builder, but notifyShow is not called here.
                    if (progressBean.totalSize == 0 && progressBean.currentSize == 0) {
                        builder.setContentTitle("更新中");
                        builder.setProgress(100, 0, false);
                        builder.setContentText("0%");
                        builder.setAutoCancel(false);
                    } else {
                        //通过进度条notify可以显示下载进度(nMax != 0)
                        percent = (int) ((double) (progressBean.currentSize * 100) / (progressBean.totalSize));
                        // The percentage just computed is truncated: 2,500,000 of 10,000,000 bytes
                        // gives 25, and 9,999,999 gives 99, so 100 appears only when currentSize
                        // equals totalSize.
                        MyUtil.DLog(TAG, "onNext===" + percent + "    " + Looper.getMainLooper().getThread().getId() + "   " + Thread.currentThread().getId());
                        builder.setProgress(100, percent, false);
                        builder.setContentText(percent + "%");
                        builder.setAutoCancel(false);

                        // 只在百分比变化时刷新通知
                        if (progress != percent) {
                            notifyShow();
                            // Because download resets progress to 0, a first callback at 0% posts
                            // nothing; the first visible update is at 1%.
                            progress = percent;
                        }
                    }
                }
            }
        };
    }

    /**
     * Carries one callback's byte counts to the handler; each message gets its own instance, so
     * queued messages never share counts.
     */
    class ProgressBean {
        long totalSize;
        long currentSize;
    }

    private Handler handler;

    /**
     * Keeps the first context it receives, but every call rebuilds the manager, channel and
     * builder from the argument, discarding whatever was set on the previous builder.
     */
    public void init(Context context) {
        if (this.context == null) {
            this.context = context;
        }
        this.notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8.0 and later the builder's channel id must exist; low importance means
            // no sound, and VISIBILITY_SECRET hides it on the lock screen.
            NotificationChannel channel = new NotificationChannel("update_id", "update_name", NotificationManager.IMPORTANCE_LOW);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            channel.canShowBadge();
            notifyManager.createNotificationChannel(channel);
        }
        // Requires the launcher mipmap to load as a BitmapDrawable, otherwise the cast throws
        // ClassCastException.
        this.largeIcon = ((BitmapDrawable) context.getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
        builder = new NotificationCompat.Builder(context, "update_id");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        // Ongoing keeps the notification from being swiped away while one id is reused for
        // progress, error and completion.
        builder.setOngoing(true);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setCategory(NotificationCompat.CATEGORY_PROGRESS);
    }

    /**
     * A call made while a transfer is running is ignored; its URL is not queued.
     */
    public void download(final String downloadUrl) {
        if (!isDownloading) {
            isDownloading = true;
            progress = 0;
            HttpTask.downloadApk(downloadUrl, DownloadUtils.getInstallApkFile(context), new DownloadListener() {
                @Override
                public void onDownloading(long totalSize, long currentSize) {
                    MyUtil.DLog(TAG, "onDownloading:" + totalSize + "    " + currentSize);
                    // Message.obtain takes a message from the pool instead of allocating; the
                    // handler receives the counts through obj.
                    Message message = Message.obtain();
                    message.what = NOTIFY_PROGRESS;
                    ProgressBean progressBean = new ProgressBean();
                    progressBean.totalSize = totalSize;
                    progressBean.currentSize = currentSize;
                    message.obj = progressBean;
                    handler.sendMessage(message);
                }

                @Override
                public void onError(Throwable e) {
                    MyUtil.DLog(TAG, "onError===" + e.getMessage());
                    // The bar is reset, and tapping the notification broadcasts
                    // DOWNLOAD_ERROR_ACTION with this URL, which InstallReceiver passes back to
                    // download.
                    builder.setProgress(100, 0, false);
                    builder.setContentText("下载出错，请重新下载");
                    Intent intent = new Intent(InstallReceiver.DOWNLOAD_ERROR_ACTION);
                    intent.putExtra(InstallReceiver.DOWNLOAD_URL, downloadUrl);
                    // With request code -1 and FLAG_UPDATE_CURRENT, a later error reuses the
                    // existing PendingIntent and replaces its URL extra rather than creating
                    // another.
                    PendingIntent pintent = PendingIntent.getBroadcast(context.getApplicationContext(), -1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    builder.setContentIntent(pintent);
                    notifyShow();
                    // Cleared only after the notification is posted, so a retry from the
                    // notification is accepted by the guard in download.
                    isDownloading = false;
                }

                @Override
                public void onComplete(Uri data) {
                    MyUtil.DLog(TAG, "onComplete===");
                    builder.setContentTitle("下载完成");
                    builder.setProgress(100, 100, false);
                    builder.setContentText("点击安装");
                    Intent intent = new Intent(InstallReceiver.INSTALL_APK_ACTION);
                    PendingIntent pintent = PendingIntent.getBroadcast(context.getApplicationContext(), -1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    builder.setContentIntent(pintent);
                    notifyShow();
                    // Installation starts right away; the notification's tap action is a second
                    // route to the same call through InstallReceiver.
                    DownloadUtils.installAPK(context);
                    isDownloading = false;
                }
            });
        }
    }

    private void notifyShow() {
        // The fixed id -1 means each call replaces the same single notification.
        notifyManager.notify(-1, builder.build());
    }


    public boolean isDownloading() {
        return isDownloading;
    }

}
