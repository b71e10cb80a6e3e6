/*
 * Download callbacks: progress as total and received amounts, a failure, and the finished file's
 * Uri.
 */
package com.mirozo.app.http.download;

import android.net.Uri;

/**
 *<p>描    述：与业务相关的下载回调接口</p>
 */
public interface DownloadListener {
    void onDownloading(long total,long progress);

    void onError(Throwable throwable);

    void onComplete(Uri uri);
}
