/*
 * Shows short or long toast messages. On API 30 and later, each call builds a fresh system toast
 * and swallows any exception. On older versions, one custom-layout toast per duration is built
 * once, kept behind a SoftReference and reused by swapping its text.
 */
package com.mirozo.app.widget;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mirozo.app.R;

import java.lang.ref.SoftReference;

/**
 * Description: 自定义Toast
 */
public class MyToast {
    /**
     * Cached toast for showText. The soft reference lets the system reclaim it under memory
     * pressure, after which get returns null and the next call rebuilds it.
     */
    private static SoftReference<Toast> ref = new SoftReference<>(null);
    private static SoftReference<Toast> refLong = new SoftReference<>(null);
    private static SoftReference<Toast> refOther = new SoftReference<>(null);
    private static SoftReference<Toast> refLongOther = new SoftReference<>(null);

    public static void showText(Context context, CharSequence message) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {// API 30+: plain system toast
            try {
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                toast.show();
            } catch (Exception e) {
                // failures are ignored
            }
        } else {
            Toast toast = ref.get();
            if (toast != null) {
                // Reuse path: the text of the same toast object is replaced and shown again, so no
                // new toast is built.
                toast.setText(message);
                toast.show();
            } else {
                // Build path, taken on the first call or after the reference was cleared. The
                // message goes into the layout's android.R.id.message TextView.
                View layout = View.inflate(context, R.layout.view_toast, null);
                TextView textView = layout.findViewById(android.R.id.message);
                textView.setText(message);
                // No duration is set, so this toast keeps the default short duration of a new
                // Toast.
                toast = new Toast(context);
                toast.setView(layout);
                // Centred horizontally at the bottom, offset 60 pixels upward.
                toast.setGravity(Gravity.BOTTOM, 0, 60);
                toast.show();
                // Caching the new toast sends later calls down the reuse branch until it is
                // reclaimed.
                ref = new SoftReference<>(toast);
            }
        }
    }

    public static void showLongText(Context context, CharSequence message) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {// API 30+: plain system toast
            try {
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
                toast.show();
            } catch (Exception e) {
                // failures are ignored
            }
        } else {
            // Long toasts use their own cache, refLong, so a short toast built by showText is
            // never reused for a long message.
            Toast toast = refLong.get();
            if (toast != null) {
                toast.setText(message);
                toast.show();
            } else {
                View layout = View.inflate(context, R.layout.view_toast, null);
                TextView textView = layout.findViewById(android.R.id.message);
                textView.setText(message);
                toast = new Toast(context);
                toast.setView(layout);
                toast.setGravity(Gravity.BOTTOM, 0, 60);
                toast.setDuration(Toast.LENGTH_LONG);//设置持续时间
                toast.show();
                refLong = new SoftReference<>(toast);
            }
        }
    }

}
