/*
 * Links one goods tag id and name to a club id.
 */
package com.mirozo.app.event.goods.bean;

public class GoodsTagBean {
    public int clubId;
    public int goodsTagId;
    public String goodsTagName;
}
