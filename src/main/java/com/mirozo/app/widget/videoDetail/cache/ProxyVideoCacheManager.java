/*
 * Declares a class with no fields or methods, so it holds no state and does nothing yet.
 */
package com.mirozo.app.widget.videoDetail.cache;

public class ProxyVideoCacheManager {
}
