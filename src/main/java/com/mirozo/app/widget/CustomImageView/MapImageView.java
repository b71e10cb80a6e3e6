/*
 * ImageView for a map whose height follows its width: height = width / xyScale, with xyScale the
 * width-to-height ratio of the area it is to fill.
 */
package com.mirozo.app.widget.CustomImageView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MapImageView extends ImageView {

    private float xyScale;

    public MapImageView(Context context) {
        super(context);
    }

    public MapImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setXyScale(float xyScale) {
        this.xyScale = xyScale;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (xyScale > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, (int) (width / xyScale));
        }
    }
}
