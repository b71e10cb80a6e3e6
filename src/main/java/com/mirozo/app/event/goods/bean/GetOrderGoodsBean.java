/*
 * Holds one goods line of an order: goods, schedule, quantity, unit and original price, comment
 * text and media list.
 */
package com.mirozo.app.event.goods.bean;

import com.mirozo.app.http.HttpResultData.Media;

import java.util.List;

public class GetOrderGoodsBean {
    public int goodsId;
    public String goodsName;
    public int scheduleId;
    public String scheduleName;
    public String scheduleTime;
    public int num;
    /**
     * These prices are primitive doubles that default to 0, unlike the nullable Double prices on
     * GetOrderBean.
     */
    public double unitPrice;
    public double originalPrice;
    public String comment;
    public int orderItemId;
    public String goodsTagName;
    public List<Media> media;
}
