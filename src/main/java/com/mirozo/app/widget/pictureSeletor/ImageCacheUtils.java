/*
 * Finds (downloading if needed) the local file Glide 4 keeps for an image URL. Blocks, so it is
 * called off the main thread.
 */
package com.mirozo.app.widget.pictureSeletor;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

public class ImageCacheUtils {

    public static File getCacheFileTo4x(Context context, String url) {
        try {
            return Glide.with(context).downloadOnly().load(url).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
