/*
 * TextureView for the camera preview that takes exactly the size set by setAspectRatio (the
 * preview's width and height in pixels), so the whole preview is shown unscaled.
 */
package com.mirozo.app.artarget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class FullScreenTextureView extends TextureView {

    private int mRatioWidth = 0;
    private int mRatioHeight = 0;

    public FullScreenTextureView(Context context) {
        this(context, null);
    }

    public FullScreenTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        mRatioWidth = width;
        mRatioHeight = height;
        requestLayout();
    }

    public int getmRatioWidth() {
        return mRatioWidth;
    }

    public int getmRatioHeight() {
        return mRatioHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mRatioWidth > 0 && mRatioHeight > 0) {
            setMeasuredDimension(mRatioWidth, mRatioHeight);
        }
    }
}
