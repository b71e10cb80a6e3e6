/*
 * Event that pairs a video path with its thumbnail bitmap; the constructor takes the path first
 * and the bitmap second.
 */
package com.mirozo.app.eventbus.article;

import android.graphics.Bitmap;

/**
 * 视频缩略图改变
 */

public class VideoFrameChange {
    /**
     * 缩略图bitmap
     */
    public Bitmap bitmap;
    /**
     * 视频地址
     */
    public String path;

    public VideoFrameChange(String path, Bitmap bitmap){
        this.bitmap = bitmap;
        this.path = path;
    }
}
