/*
 * Holds the label and drawable resource id for one share-target cell.
 */
package com.mirozo.app.widget.CustomDialog.shareDialog;

public class ShareListBean {
    public String name;
    public int img;
    public ShareListBean(String name, int img){
        this.name = name;
        this.img = img;
    }
}
