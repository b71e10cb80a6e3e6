/*
 * Holds one entry of a multi-type list: itemType, one of the CG_MORE_ constants, is returned by
 * getItemType to pick the row kind, and modeList carries that row's integer values.
 */
package com.mirozo.app.chuangguan.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CGModeBean implements MultiItemEntity {

    public static final int CG_MORE_1 = 1;
    public static final int CG_MORE_2 = 2;
    public static final int CG_MORE_3 = 3;
    public static final int CG_MORE_4 = 4;
    public static final int CG_MORE_5 = 5;

    public int itemType;

    public List<Integer> modeList;

    @Override
    public int getItemType() {
        return itemType;
    }
}
