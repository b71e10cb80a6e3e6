/*
 * List item model for a multi-type BaseQuickAdapter: getItemType returns itemType, which picks
 * between the empty and normal row layouts.
 */
package com.mirozo.app.referee.me.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class IssueEventType implements MultiItemEntity {
    public int itemType;
    //发布类型id
    public String content;
    //发布类型名字
    public String itemName;

    //item类型
    public final static int VIEW_EMPTY = 1;
    public final static int VIEW_NORMAL = 2;

    public IssueEventType(){}

    /**
     * The arguments come in a different order from the field declarations: itemName comes before
     * content.
     */
    public IssueEventType(int itemType, String itemName, String content){
        this.itemType = itemType;
        this.itemName = itemName;
        this.content = content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
