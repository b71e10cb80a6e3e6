/*
 * List row entry holding a name and content pair tagged VIEW_EMPTY or VIEW_NORMAL; getItemType
 * returns that tag so a multi-type adapter can pick the matching layout for each row.
 */
package com.mirozo.app.me.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MeInformationListType implements MultiItemEntity {
    public final static int VIEW_EMPTY=1;
    public final static int VIEW_NORMAL=2;

    private int itemType;

    public String itemName;
    public String itemContent;


    public MeInformationListType(int itemType, String itemName, String itemContent){
        this.itemType=itemType;
        this.itemName=itemName;
        this.itemContent=itemContent;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
