/*
 * Holds one goods item with its price, description, tag, club, comment and sold counts, and media.
 */
package com.mirozo.app.event.goods.bean;

import com.mirozo.app.http.HttpResultData.Media;

import java.util.ArrayList;
import java.util.List;

public class GoodsRightBean {
    public int goodsId;
    public String goodsName;
    public double unitPrice;
    public String description;
    public int commentCount;
    public int goodsTagId;
    public String goodsTagName;
    public int clubId;
    public String clubName;
    public String clubPhoto;
    public String createTime;
    public int soldNum;
    public List<Media> media;

    /**
     * Both lists start as empty ArrayLists, so callers can iterate or add to them without a null
     * check unless null is assigned later.
     */
    public List<SchedulesBean> schedules = new ArrayList<>();
    public List<ShopCarGoodsBean> sameGoodsList = new ArrayList<>();
}
