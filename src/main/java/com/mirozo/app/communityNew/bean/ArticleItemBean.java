/*
 * Data holder for one article in a list, covering author, counters, favourite and review info. It
 * implements MultiItemEntity, so getItemType gives the adapter itemType, and ARTICLE_MORE,
 * ARTICLE_ONE and ARTICLE_VIDEO supply the values 1 to 3 for it. Nothing in this class sets
 * itemType, so it must be assigned before the item reaches a multi-type adapter.
 */
package com.mirozo.app.communityNew.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mirozo.app.http.HttpResultData.Media;

import java.util.ArrayList;
import java.util.List;

public class ArticleItemBean implements MultiItemEntity {

    public static final int ARTICLE_MORE = 1;
    public static final int ARTICLE_ONE = 2;
    public static final int ARTICLE_VIDEO = 3;



    /**
     * Starts as an empty list, so code reading it on a fresh instance sees size zero instead of
     * null.
     */
    public ArrayList<Media> media = new ArrayList<>();
    public List<String> categoryList;
    public String title;
    public int userId;
    public String userPhoto;
    public String userName;

    public int articleId;
    public int readCount;
    public int upvoteCount;
    public int commentCount;
    public int favoritesId;
    public String favoritesTime;
    public String createTime;

    public int articleType;

    public int itemType;
    public String reviewTime;
    public String reviewMsg;


    @Override
    public int getItemType() {
        return itemType;
    }
}
