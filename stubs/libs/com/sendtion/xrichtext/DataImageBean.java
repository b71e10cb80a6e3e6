// Stand-in for the XRichText fork's DataImageBean: the file behind one image, GIF or video block.
package com.sendtion.xrichtext;

import android.graphics.Bitmap;

public class DataImageBean {
    String absolutePath;
    String uriPath;
    long videoDuration;
    long fileSize;
    Bitmap bitmap;

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public void setUriPath(String uriPath) {
        this.uriPath = uriPath;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
