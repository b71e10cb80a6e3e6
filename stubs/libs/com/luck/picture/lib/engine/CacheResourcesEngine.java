// Stand-in for PictureSelector 2.x CacheResourcesEngine: gives the local cache file of a remote image.
package com.luck.picture.lib.engine;

import android.content.Context;

public interface CacheResourcesEngine {
    String onCachePath(Context context, String url);
}
