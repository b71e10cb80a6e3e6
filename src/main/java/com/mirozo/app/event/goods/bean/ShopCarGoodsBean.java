/*
 * Holds one shopping cart row: goods, price, tag, club, schedule, quantity, whether it can be
 * bought, and media.
 */
package com.mirozo.app.event.goods.bean;

import com.mirozo.app.http.HttpResultData.Media;

import java.util.List;

public class ShopCarGoodsBean {
    public int goodsCartId;
    public int goodsId;
    public String goodsName;
    /**
     * unitPrice is a boxed Double and may be null, so unboxing it to total a cart can throw
     * NullPointerException.
     */
    public Double unitPrice;
    public int goodsTagId;
    public String goodsTagName;
    public int clubId;
    public String clubName;
    public String clubPhoto;
    public int scheduleId;
    public String scheduleName;
    public String scheduleTime;
    public int num;
    public boolean onSale;      //是否可购买
    public List<Media> media;

    /**
     * The selection flag defaults to false until set.
     */
    public boolean selected;
}
