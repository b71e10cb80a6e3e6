/*
 * Holder with public fields for cached article content: a path and URI for each kind of media, the
 * input text, a tag, the size and the video duration.
 */
package com.mirozo.app.communityNew.issue.Bean;

public class ArticleContentCacheBean {
    public String imagePath;
    public String imageUri;
    public String videoPath;
    public String videoUri;
    public String gifPath;
    public String gifUri;
    public String inputStr;
    public String mediaTag;
    public long fileSize;
    public long videoDuration;
}
