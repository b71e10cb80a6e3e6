/*
 * Groups one club's shopping cart items under that club's id, name and photo.
 */
package com.mirozo.app.event.goods.bean;

import java.util.List;

public class ShopCarBean {
    public int clubId;
    public String clubName;
    public String clubPhoto;
    public List<ShopCarGoodsBean> items;
}
