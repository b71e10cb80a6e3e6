/*
 * Plain data holder for one category: id, name, photo and two boolean flags.
 */
package com.mirozo.app.communityNew.bean;

public class ArticleCategoryMsgBean {
    public int id;
    public String name;
    public String photo;

    public boolean isSelect;
    public boolean review;
}
