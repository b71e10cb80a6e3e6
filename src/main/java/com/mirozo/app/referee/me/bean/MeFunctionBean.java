/*
 * Menu entry holding a label and a boxed image resource id; msgCount is not set by the constructor
 * and starts at zero.
 */
package com.mirozo.app.referee.me.bean;

public class MeFunctionBean {
    public int msgCount;

    public String itemName;

    public Integer imgId;

    public MeFunctionBean(String itemName, Integer imgId){
        this.itemName = itemName;
        this.imgId = imgId;
    }

    public String getItemName(){
        return itemName;
    }

}
