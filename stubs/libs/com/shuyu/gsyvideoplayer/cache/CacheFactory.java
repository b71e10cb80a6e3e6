// Stand-in for GSYVideoPlayer's CacheFactory: the video cache manager, whose cache lives under the app cache dir.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import java.io.File;

public final class CacheFactory {
    private static final CacheManager MANAGER = new CacheManager();

    private CacheFactory() {
    }

    public static CacheManager getCacheManager() {
        return MANAGER;
    }

    public static final class CacheManager {
        // Deletes the cached file of url in cacheDir, or the whole cache when url is null
        // (cacheDir null = the default video-cache dir).
        public void clearCache(Context context, File cacheDir, String url) {
            File dir = cacheDir != null ? cacheDir : new File(context.getCacheDir(), "video-cache");
            File[] files = dir.listFiles();
            if (files == null) {
                return;
            }
            for (File file : files) {
                if (url == null || file.getName().equals(Integer.toHexString(url.hashCode()))) {
                    file.delete();
                }
            }
        }
    }
}
