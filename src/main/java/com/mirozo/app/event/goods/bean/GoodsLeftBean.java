/*
 * Holds one goods group entry: its position, its name, and a selection flag that starts false.
 */
package com.mirozo.app.event.goods.bean;

public class GoodsLeftBean {
    public int typePosition;
    public String typeName;
    public boolean isSelect = false;// 该分组是否选中

    public GoodsLeftBean(int typePosition, String typeName) {
        this.typePosition = typePosition;
        this.typeName = typeName;
    }

}
