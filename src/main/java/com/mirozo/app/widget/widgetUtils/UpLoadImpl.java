/*
 * Shows fight-video upload progress as an ongoing notification plus toasts. A lazily created
 * singleton keeps one builder configured in init. upLoad resets progress, posts the notification
 * and hands observer callbacks to the HTTP task, which update that builder and repost it under the
 * same id. Success and failure post a final state and then cancel the id, so the notification goes
 * away once the upload ends.
 */
package com.mirozo.app.widget.widgetUtils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.mirozo.app.R;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.http.upLoad.FileUploadObserver;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.MyToast;

import okhttp3.ResponseBody;

/**
 * 上传进度通知类
 */
public class UpLoadImpl {

	private static UpLoadImpl upLoadImpl;
	private int progress;
	private NotificationCompat.Builder builder;
	private Context context;
	private NotificationManager notifyManager;
	private Bitmap largeIcon;

	public String TAG = "UpdateImpl";

	/**
	 * Not synchronized; once the instance exists, the context passed on later calls is ignored.
	 */
	public static UpLoadImpl getInstance(Context context) {
		if (upLoadImpl == null) {
			upLoadImpl = new UpLoadImpl(context);
		}
		return upLoadImpl;
	}

	private UpLoadImpl(Context context) {
		init(context);
	}

	public void init(Context context) {
		// Keeps only the first context, though the manager, icon and builder below are built from
		// the argument.
		if (this.context == null){
			this.context = context;
		}
		notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// Channels exist only from API 26, while the builder below names the "update_id" channel
		// on every version.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
			NotificationChannel channel = new NotificationChannel("update_id","update_name", NotificationManager.IMPORTANCE_LOW);
			channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
			// 报告导通道上的警报是否应该显示点。
			channel.canShowBadge();
			// 创建通知渠道
			notifyManager.createNotificationChannel(channel);
		}

		// The cast requires the launcher icon to resolve to a BitmapDrawable.
		largeIcon = ((BitmapDrawable) context.getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();

		builder = new NotificationCompat.Builder(context,"update_id");
		builder.setSmallIcon(R.mipmap.ic_launcher);
		if (largeIcon !=null) {
			builder.setLargeIcon(largeIcon);
		}
		// 设置为常驻通知，用户无法滑动删除
		builder.setOngoing(true);
		// 设置优先级（备注）
		builder.setPriority(NotificationCompat.PRIORITY_MAX);
		// 设置通知类别
		builder.setCategory(NotificationCompat.CATEGORY_PROGRESS);
	}


	/*上传对战视频*/
	public  void upLoad(int user, int fight, String url) {
		MyToast.showText(context,"上传中");
		// Resetting to 0 lets the first nonzero progress callback repost the notification.
		progress = 0;
		builder.setContentTitle("上传中");
		builder.setProgress(100, 0, false);
		builder.setContentText("0%");
		notifyShow();
		// 监听上传进度
		RetrofitHttpTask.uploadFightVideo(user, fight, url, new FileUploadObserver<ResponseBody>() {
			@Override
			public void onUpLoadSuccess(ResponseBody responseBody) {

				builder.setContentTitle("上传完成");
				builder.setProgress(100, 100, false);
				builder.setContentText("100%");
				notifyShow();
				// The final state is cancelled right after it is posted, so the toast is what the
				// user is left with.
				notifyManager.cancel(-2);
				MyToast.showText(context,"上传完成");
			}

			@Override
			public void onUpLoadFail(Throwable e) {


				builder.setContentTitle("上传失败");
				notifyShow();
				notifyManager.cancel(-2);
				MyToast.showText(context,"上传失败");
			}

			@Override
			public void onProgress(int progress) {

				// Logs the previously shown value, not the incoming one.
				MyUtil.DLog("uploadFightVideo","onProgress:"+UpLoadImpl.this.progress);

				builder.setProgress(100, progress, false);
				builder.setContentText(progress + "%");
				builder.setAutoCancel(false);
				// Reposts only on a change: callbacks 5, 5, 6 give two notify calls, although the
				// builder is updated each time.
				if (UpLoadImpl.this.progress!=progress) {
					notifyShow();
					UpLoadImpl.this.progress = progress;
				}

			}
		});



	}



	// 通知栏显示
	private void notifyShow() {
		// The fixed id -2 makes each call replace the earlier notification rather than add one.
		notifyManager.notify(-2, builder.build());
	}
}
