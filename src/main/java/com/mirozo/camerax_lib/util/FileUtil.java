/*
 * Public storage helpers: MIME types by file extension, the app's "QZQ" folder inside a public
 * directory (a plain file before Android Q, a MediaStore item from Q on), lookups of files saved
 * there earlier, and saving a bitmap to Pictures/QZQ.
 */
package com.mirozo.camerax_lib.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FileUtil {

    private static final String APP_DIR = "QZQ";

    /**
     * The extension is taken after the last dot and lowercased, so "a.tar.GZ" is looked up as
     * "gz". A null name, a name without a dot, or an extension MimeTypeMap doesn't know all fall
     * back to application/octet-stream.
     */
    public static String getMIMEType(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        if (dot >= 0) {
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase(Locale.ROOT));
            if (!TextUtils.isEmpty(type)) {
                return type;
            }
        }
        return "application/octet-stream";
    }

    /**
     * Android 9及以下的公共目录，如 Environment.DIRECTORY_DOWNLOADS
     */
    public static File getPublicDiskFileDirAndroid9(String type) {
        return Environment.getExternalStoragePublicDirectory(type);
    }

    /**
     * Android 9及以下：公共目录/QZQ 下文件名（不含后缀）为 name 的文件，没有则为null
     */
    public static Uri getPublicFileUriAndroid9(String dir, String name) {
        // listFiles gives null when the QZQ folder is missing or can't be read, and the method
        // then returns null as for no match. Files come in listFiles order, so if "x.png" and
        // "x.jpg" both exist, whichever is listed first wins.
        File[] files = new File(getPublicDiskFileDirAndroid9(dir), APP_DIR).listFiles();
        if (files == null) {
            return null;
        }
        for (File file : files) {
            // stripExtension cuts only the last extension, so "a.b.png" matches name "a.b" but not
            // "a".
            if (file.isFile() && TextUtils.equals(stripExtension(file.getName()), name)) {
                return Uri.fromFile(file);
            }
        }
        return null;
    }

    /**
     * Android Q及以上：MediaStore 中 公共目录/QZQ 下文件名（不含后缀）为 name 的条目，没有则为null
     */
    public static Uri getPublicFileUriAndroidQ(Context context, String dir, String name) {
        // Collections other than Pictures, Movies and Music resolve to the Downloads collection.
        Uri collection = getCollection(dir);
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME};
        String selection = MediaStore.MediaColumns.RELATIVE_PATH + "=? AND " + MediaStore.MediaColumns.DISPLAY_NAME + " LIKE ?";
        // RELATIVE_PATH is matched with a trailing separator, e.g. "Pictures/QZQ/". LIKE "name%"
        // is only a prefix pre-filter: name "12" also selects "123.png", and '%' or '_' in name
        // act as wildcards. The exact comparison below rejects those rows.
        String[] args = {dir + File.separator + APP_DIR + File.separator, name + "%"};
        try (Cursor cursor = context.getContentResolver().query(collection, projection, selection, args, null)) {
            while (cursor != null && cursor.moveToNext()) {
                if (TextUtils.equals(stripExtension(cursor.getString(1)), name)) {
                    return ContentUris.withAppendedId(collection, cursor.getLong(0));
                }
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    /**
     * Android Q及以上：MediaStore Uri 对应的绝对路径
     */
    public static String getUriAbsolutePathAndroidQ(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The DATA column is preferred. When it is empty, the path is rebuilt from RELATIVE_PATH
        // and DISPLAY_NAME under the external storage root, e.g. "Pictures/QZQ/" and "123.png"
        // give <root>/Pictures/QZQ/123.png.
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.DISPLAY_NAME};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String data = cursor.getString(0);
                if (!TextUtils.isEmpty(data)) {
                    return data;
                }
                if (!TextUtils.isEmpty(cursor.getString(2))) {
                    String relative = cursor.getString(1) == null ? "" : cursor.getString(1);
                    return new File(new File(Environment.getExternalStorageDirectory(), relative), cursor.getString(2)).getAbsolutePath();
                }
            }
        } catch (RuntimeException e) {
            // On a query failure, or when no row or name is found, the URI's own path component is
            // returned; for a content URI this is not a file-system path.
            return uri.getPath();
        }
        return uri.getPath();
    }

    /**
     * 保存图片到 Pictures/QZQ，在io线程写入，结果Uri在主线程交给observer
     */
    public static void saveBitmap(final Activity activity, final Bitmap bitmap, Observer<Uri> observer) {
        // The lambda below uses only this application context, so the background work holds no
        // reference to the activity.
        final Context context = activity.getApplicationContext();
        // The body runs on an io thread, and the Uri or any thrown IOException reaches the
        // observer on the main thread as onNext/onComplete or onError.
        Observable.<Uri>create(emitter -> {
            // The name is the current epoch milliseconds plus ".png". Two saves in the same
            // millisecond share a name; before Q the second write replaces the first file.
            String fileName = System.currentTimeMillis() + ".png";
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, getMIMEType(fileName));
                values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + APP_DIR);
                // Android Q and later write through a MediaStore row in Pictures/QZQ rather than a
                // raw path.
                uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    throw new IOException("insert failed");
                }
                try (OutputStream os = context.getContentResolver().openOutputStream(uri)) {
                    // The quality argument does not affect lossless PNG output. A false result
                    // from compress, or a null stream, becomes an IOException.
                    if (os == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                        throw new IOException("write failed");
                    }
                }
            } else {
                File file = new File(new File(getPublicDiskFileDirAndroid9(Environment.DIRECTORY_PICTURES), APP_DIR), fileName);
                // The result of mkdirs isn't checked. If the folder can't be made, the
                // FileOutputStream below throws and the observer gets onError.
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                try (OutputStream os = new FileOutputStream(file)) {
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                        throw new IOException("write failed");
                    }
                }
                uri = Uri.fromFile(file);
            }
            emitter.onNext(uri);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static Uri getCollection(String dir) {
        if (Environment.DIRECTORY_PICTURES.equals(dir)) {
            return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (Environment.DIRECTORY_MOVIES.equals(dir)) {
            return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if (Environment.DIRECTORY_MUSIC.equals(dir)) {
            return MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        // MediaStore.Downloads exists only from API 29, so this fallback is reachable only on
        // Android Q and later.
        return MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    }

    private static String stripExtension(String fileName) {
        if (fileName == null) {
            return null;
        }
        int dot = fileName.lastIndexOf('.');
        // Requiring dot > 0 keeps dot-files whole, so ".nomedia" stays ".nomedia". A null name
        // passes through as null.
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }
}
