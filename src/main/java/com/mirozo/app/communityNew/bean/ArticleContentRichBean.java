/*
 * Data holder for one rich content block, with an int type code, a thumbnail string and a content
 * string; the DETAIL_RICH constants give the values 0 to 3 for that code.
 */
package com.mirozo.app.communityNew.bean;

public class ArticleContentRichBean {

    public static final int DETAIL_RICH_TEXT = 0;
    public static final int DETAIL_RICH_IMAGE = 1;
    public static final int DETAIL_RICH_VIDEO = 2;
    public static final int DETAIL_RICH_GIF = 3;


    public int richType;
    public String thumb;
    public String richContent;
}
