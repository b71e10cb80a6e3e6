/*
 * Bundles a lookup key with a color, image and raw values and a display name, all set once in the
 * constructor.
 */
package com.mirozo.app.artarget.newTarget.bean;

public class ColorBean {
    public int key;
    public int color;
    public int colorImg;
    public int colorRaw;
    public String colorName;

    public ColorBean(int key, int color, int colorImg, int colorRaw,String colorName){
        this.key = key;
        this.color = color;
        this.colorImg = colorImg;
        this.colorRaw = colorRaw;
        this.colorName = colorName;
    }
}
