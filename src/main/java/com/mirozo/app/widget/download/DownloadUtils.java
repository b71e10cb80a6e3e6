/*
 * Where the app update and the firmware images are downloaded, and the APK install through
 * MyFileProvider.
 */
package com.mirozo.app.widget.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class DownloadUtils {
    /** Authority of MyFileProvider, the same value as in the manifest. */
    public static final String AUTHORITY = "com.mirozo.app.fileprovider";

    private static File file(Context context, String name) {
        File dir = context.getExternalFilesDir(null);
        return new File(dir != null ? dir : context.getFilesDir(), name);
    }

    /** The update APK; DownloadImpl's DownloadManager request saves to the same place. */
    public static File getInstallApkFile(Context context) {
        return file(context, "mirozo.apk");
    }

    /** Target firmware image. */
    public static File getCdbBinFile(Context context) {
        return file(context, "cdb_target.bin");
    }

    /** Gateway (host) firmware image. */
    public static File getZJBinFile(Context context) {
        return file(context, "zj_host.bin");
    }

    /** Grenade firmware image. */
    public static File getGrenadeBinFile(Context context) {
        return file(context, "cdb_grenade.bin");
    }

    /** Hands the downloaded APK to the package installer. */
    public static void installAPK(Context context) {
        File apk = getInstallApkFile(context);
        if (!apk.exists()) return;
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
