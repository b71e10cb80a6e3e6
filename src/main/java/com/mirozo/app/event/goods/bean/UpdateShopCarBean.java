/*
 * Holds a cart update for one user and one club, with its item lines.
 */
package com.mirozo.app.event.goods.bean;

import java.util.List;

public class UpdateShopCarBean {
    public int user;
    public int club;
    public List<UpdateShopCarGoodsBean> items;
}
