/*
 * An image or video item that also serves as an XBanner entry; path is the source, and display and
 * thumbnail paths come from ImageVideoUtils.
 */
package com.mirozo.app.http.HttpResultData;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.mirozo.app.utils.ImageVideoUtils;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public class Media extends SimpleBannerInfo {

    /**
     * 源文件地址
     */
    public String path;

    /**
     * 文件名
     */
    public String name;

    /**
     * 原文件视频路径
     */
    public String uriPath;

    /**
     * MimeType
     */
    public String mimeType;

    /**
     * 文件的类型（image/jpeg，video/mp4）
     */
    public String mime;

    /**
     * 文件大小
     */
    public long fileSize;

    /**
     * 视频时长
     */
    @SuppressWarnings("unused")
    public long videoDuration;


    /**
     * 视频封面图地址
     */
    public String thumb;


    public Bitmap bitmap;

    /**
     * Uses an explicit thumb when one is set; otherwise a video/mp4 item gets a thumbnail derived
     * from its media path, and any other mime, null included, returns the media path itself.
     */
    public String getMediaThumb() {
        if (!TextUtils.isEmpty(thumb))
            return thumb;
        if (TextUtils.equals(mime,"video/mp4"))
            return ImageVideoUtils.getThumbPath(getMediaPath());
        else
            return getMediaPath();
    }

    public String getMediaPath() {
        return ImageVideoUtils.getMediaPath(path);
    }

    /**
     * XBanner gets the raw path, not the resolved getMediaPath form.
     */
    @Override
    public Object getXBannerUrl() {
        return path;
    }
}
