/*
 * Data holder for a creation time and a comment count.
 */
package com.mirozo.app.communityNew.bean;

public class ArticleFunctionBean {

    public String createTime;
    public int bottomCommentNum;
}
