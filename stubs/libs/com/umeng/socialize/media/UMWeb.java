// Stand-in for Umeng share's UMWeb: a web link with title, description and thumbnail.
package com.umeng.socialize.media;

public class UMWeb {
    protected final String url;
    protected String title;
    protected String description;
    protected UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
