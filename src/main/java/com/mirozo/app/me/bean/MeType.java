/*
 * List row entry holding a name and an image id, tagged VIEW_EMPTY or VIEW_NORMAL; getItemType
 * returns the tag so a multi-type adapter picks the row layout.
 */
package com.mirozo.app.me.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MeType implements MultiItemEntity {
    public final static int VIEW_EMPTY = 1;
    public final static int VIEW_NORMAL = 2;

    private int itemType;

    private String itemName;
    private Integer imgId;

    /**
     * Public and not set by the constructor, so it stays 0 until assigned.
     */
    public int msgCount;

    public MeType(int itemType, String itemName, Integer imgId) {
        this.itemType = itemType;
        this.itemName = itemName;
        this.imgId = imgId;
    }

    public Integer getImgId() {
        return imgId;
    }

    public String getItemName() {
        return itemName;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
