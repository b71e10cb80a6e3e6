/*
 * Gives the picture selector a local file path for a URL through ImageCacheUtils.getCacheFileTo4x,
 * using one shared instance built by createCacheEngine.
 */
package com.mirozo.app.widget.pictureSeletor;

import android.content.Context;

import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

/**
 * 缓存加载引擎
 */
public class GlideCacheEngine implements CacheResourcesEngine {
    private static final int GLIDE_VERSION = 4;
    private static GlideCacheEngine instance;

    @Override
    public String onCachePath(Context context, String url) {
        File cacheFile = ImageCacheUtils.getCacheFileTo4x(context, url);
        if (cacheFile != null) {
            return cacheFile.getAbsolutePath();
        }
        // An empty string, not null, means no cached file was found.
        return "";
    }

    private GlideCacheEngine() {

    }

    public static GlideCacheEngine createCacheEngine() {
        // The outer check skips the lock once the instance exists, and the inner check stops two
        // threads from both building one.
        if (instance == null) {
            synchronized (GlideCacheEngine.class) {
                if (instance == null) {
                    instance = new GlideCacheEngine();
                }
            }
        }
        return instance;
    }
}
