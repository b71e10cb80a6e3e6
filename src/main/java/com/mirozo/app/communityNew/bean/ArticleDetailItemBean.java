/*
 * One row of a multi-type list, with one field for each row kind (short body, rich block, bottom
 * bar, comment); getItemType hands itemType to the BaseRecyclerViewAdapterHelper adapter so it can
 * pick the layout. Nothing here ties itemType to which field is filled, so callers must keep the
 * two consistent.
 */
package com.mirozo.app.communityNew.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ArticleDetailItemBean implements MultiItemEntity {

    public static final int ITEM_TYPE_DETAIL_SHORT = 1;
    public static final int ITEM_TYPE_DETAIL_RICH = 2;

    public static final int ITEM_TYPE_DETAIL_BOTTOM = 3;
    public static final int ITEM_TYPE_COMMENT = 4;

    public int itemType;

    public ArticleContentShortBean contentShortBean;

    public ArticleContentRichBean contentRichBean;

    public ArticleFunctionBean functionBean;

    public ArticleCommentBean commentBean;

    @Override
    public int getItemType() {
        return itemType;
    }
}
