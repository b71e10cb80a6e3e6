/*
 * Data holder for a share action: an int type and a remark text.
 */
package com.mirozo.app.communityNew.bean;

public class ArticleShareAddBean {

    public int type;
    public String remark;// 转发文章说
}
