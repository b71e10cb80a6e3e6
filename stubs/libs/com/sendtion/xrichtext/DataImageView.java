// Stand-in for the XRichText fork's DataImageView: an ImageView that carries its media bean and the width it is laid out to.
package com.sendtion.xrichtext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DataImageView extends ImageView {
    private int cusWidth;
    private DataImageBean imageBean = new DataImageBean();

    public DataImageView(Context context) {
        super(context);
    }

    public DataImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCusWidth() {
        return cusWidth;
    }

    public void setCusWidth(int cusWidth) {
        this.cusWidth = cusWidth;
    }

    public DataImageBean getImageBean() {
        return imageBean;
    }

    void setImageBean(DataImageBean imageBean) {
        this.imageBean = imageBean;
    }
}
