/*
 * Holds the image resource id for a single card.
 */
package com.mirozo.app.widget.gallery;

public class CardItem {

    private int mImgRes;

    public CardItem(int imgRes) {
        this.mImgRes = imgRes;
    }
    public int getImgRes() {
        return mImgRes;
    }
}
