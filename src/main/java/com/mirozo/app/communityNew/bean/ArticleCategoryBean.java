/*
 * Plain data holder pairing a group name with its list of category entries.
 */
package com.mirozo.app.communityNew.bean;

import java.util.List;

public class ArticleCategoryBean {
    public String name;
    public List<ArticleCategoryMsgBean> category;
}
